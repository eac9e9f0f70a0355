/*
 * Holds a course-detail response. The outer object carries code, msg and timestamp. DataBean
 * carries the class and period numbers, credit and rank counters, display flags, a KeysBean of
 * three strings, a list of LearndaysBean day entries, a LastRecord and a
 * WechatCustomerServiceBean. Every nested class implements Serializable, so a filled tree can be
 * serialized together as long as the List put into learndays is serializable. Nothing is computed
 * anywhere: each getter returns its stored field, and nested objects and the list stay null until
 * their setters run.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: CourseCardingDetailsBean
 *
 */
public class CourseCardingDetailsBean implements Serializable {

    /**
     * code : 0
     * data : {"attendDays":1,"classNo":11902,"credits":0,"darkNumber":"","gainNextGiftPackCreditsGap":0,"icon":"","keys":{"android":"","iphone":"","web":""},"learndays":[{}],"lookIcon":"","oldRanks":0,"periodNo":6,"presentCourse":1,"qrcodeUrl":"","qq":"","rankNum":0,"ranks":0,"ranksChange":0,"shipping":true,"showDayGroup":false,"showMotivate":false,"subtitle":"","title":""}
     * msg : string
     * timestamp : 0
     */

    private int code;
    /**
     * Null until setData is called, so every DataBean read has to guard against it.
     */
    private DataBean data;
    private String msg;
    /**
     * The sample timestamp is 0, which is also the long default when the key never arrives, so the
     * two cases cannot be told apart.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The sample lists icon, lookIcon and qrcodeUrl, but no DataBean field holds them, so those
     * values are not kept; needDatumShow, courseId, lastRecord, wechatCustomerService and
     * ascServiceType are fields that have no sample key.
     */
    public static class DataBean implements Serializable {
        /**
         * attendDays : 1
         * classNo : 11902
         * credits : 0
         * darkNumber :
         * gainNextGiftPackCreditsGap : 0
         * icon :
         * keys : {"android":"","iphone":"","web":""}
         * learndays : [{}]
         * lookIcon :
         * oldRanks : 0
         * periodNo : 6
         * presentCourse : 1
         * qrcodeUrl :
         * qq :
         * rankNum : 0
         * ranks : 0
         * ranksChange : 0
         * shipping : true
         * showDayGroup : false
         * showMotivate : false
         * subtitle :
         * title :
         */

        private int attendDays;
        /**
         * classNo is an int (sample value 11902) while courseId below is a long, so putting a
         * courseId into an int needs a range check.
         */
        private int classNo;
        private int credits;
        private String darkNumber;
        /**
         * Stored as sent; nothing in this class links it to credits or recomputes it when credits
         * changes.
         */
        private int gainNextGiftPackCreditsGap;
        private KeysBean keys;
        /**
         * oldRanks, ranks and ranksChange are independent fields; ranksChange is not worked out
         * from the other two, so setting one of them leaves the others as they were.
         */
        private int oldRanks;
        private int periodNo;
        private int presentCourse;
        private String qq;
        private int rankNum;
        private int ranks;
        private int ranksChange;
        /**
         * The boolean flags default to false when never set; in the sample, shipping is true while
         * showDayGroup and showMotivate are false.
         */
        private boolean shipping;
        private boolean showDayGroup;
        private boolean showMotivate;
        private String subtitle;
        private String title;
        private boolean needDatumShow;// 是否显示填写资料
        private long courseId;// 期数ID
        /**
         * Null when the payload carries no last record, so callers check it before reading
         * courseScheduleId or dayNo.
         */
        private LastRecord lastRecord;// 继续上次学习
        private List<LearndaysBean> learndays;
        /**
         * Null when absent; each of its fields can also be null on its own, so a non-null object
         * does not guarantee a qrcodeUrl.
         */
        private WechatCustomerServiceBean wechatCustomerService;// 微信客服
        /**
         * Defaults to 0 when absent; this class defines no named values for it.
         */
        private int ascServiceType;// 大神群运营服务类型
 public int getAscServiceType() {
            return ascServiceType;
        }

        public void setAscServiceType(int ascServiceType) {
            this.ascServiceType = ascServiceType;
        }

        public LastRecord getLastRecord() {
            return lastRecord;
        }

        public void setLastRecord(LastRecord lastRecord) {
            this.lastRecord = lastRecord;
        }

        public int getAttendDays() {
            return attendDays;
        }

        public int getClassNo() {
            return classNo;
        }

        public int getCredits() {
            return credits;
        }

        public String getDarkNumber() {
            return darkNumber;
        }

        public int getGainNextGiftPackCreditsGap() {
            return gainNextGiftPackCreditsGap;
        }

        /**
         * Returns the stored KeysBean, which is null until setKeys runs; each of its three strings
         * can be empty, as all three are in the sample.
         */
        public KeysBean getKeys() {
            return keys;
        }

        public int getOldRanks() {
            return oldRanks;
        }

        public int getPeriodNo() {
            return periodNo;
        }

        public int getPresentCourse() {
            return presentCourse;
        }

        public String getQq() {
            return qq;
        }

        public int getRankNum() {
            return rankNum;
        }

        public int getRanks() {
            return ranks;
        }

        public int getRanksChange() {
            return ranksChange;
        }

        public boolean isShipping() {
            return shipping;
        }

        public boolean isShowDayGroup() {
            return showDayGroup;
        }

        public boolean isShowMotivate() {
            return showMotivate;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setAttendDays(int attendDays) {
            this.attendDays = attendDays;
        }

        public void setClassNo(int classNo) {
            this.classNo = classNo;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public void setDarkNumber(String darkNumber) {
            this.darkNumber = darkNumber;
        }

        public void setGainNextGiftPackCreditsGap(int gainNextGiftPackCreditsGap) {
            this.gainNextGiftPackCreditsGap = gainNextGiftPackCreditsGap;
        }


        public void setKeys(KeysBean keys) {
            this.keys = keys;
        }

        public void setOldRanks(int oldRanks) {
            this.oldRanks = oldRanks;
        }

        public void setPeriodNo(int periodNo) {
            this.periodNo = periodNo;
        }

        public void setPresentCourse(int presentCourse) {
            this.presentCourse = presentCourse;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public void setRanks(int ranks) {
            this.ranks = ranks;
        }

        public void setRanksChange(int ranksChange) {
            this.ranksChange = ranksChange;
        }

        public void setShipping(boolean shipping) {
            this.shipping = shipping;
        }

        public void setShowDayGroup(boolean showDayGroup) {
            this.showDayGroup = showDayGroup;
        }

        public void setShowMotivate(boolean showMotivate) {
            this.showMotivate = showMotivate;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isNeedDatumShow() {
            return needDatumShow;
        }

        public void setNeedDatumShow(boolean needDatumShow) {
            this.needDatumShow = needDatumShow;
        }

        public WechatCustomerServiceBean getWechatCustomerService() {
            return wechatCustomerService;
        }

        public void setWechatCustomerService(WechatCustomerServiceBean wechatCustomerService) {
            this.wechatCustomerService = wechatCustomerService;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        /**
         * Returns the stored list; the sample holds a single empty object, and an entry built from
         * it with no setter called keeps dayNo 0, both statuses at 0 and current false.
         */
        public List<LearndaysBean> getLearndays() {
            return learndays;
        }

        public void setLearndays(List<LearndaysBean> learndays) {
            this.learndays = learndays;
        }

        /**
         * Three independent strings named android, iphone and web, each empty in the sample;
         * nothing here checks or combines them.
         */
        public static class KeysBean implements Serializable {
            /**
             * android :
             * iphone :
             * web :
             */

            private String android;
            private String iphone;
            private String web;

            public String getAndroid() {
                return android;
            }

            public String getIphone() {
                return iphone;
            }

            public String getWeb() {
                return web;
            }

            public void setAndroid(String android) {
                this.android = android;
            }

            public void setIphone(String iphone) {
                this.iphone = iphone;
            }

            public void setWeb(String web) {
                this.web = web;
            }
        }

        public static class WechatCustomerServiceBean implements Serializable {
            /*
             * nickName : 客服1
             * qrcodeUrl :
             * remark : 客服1
             * wechatId : kefu1
             * */
            private String avatar;// 头像
            private String nickName;// 名称
            private String qrcodeUrl;// 二维码
            private String remark;// 描述
            private String wechatId;// 微信号

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public void setQrcodeUrl(String qrcodeUrl) {
                this.qrcodeUrl = qrcodeUrl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }
        }

        /**
         * Holds the same kind of day entry as CourseCardingCalenderBean, but its accessor names
         * match the fields (getLearnStatus, getExpandLearnStatus), so the two classes are not
         * interchangeable by property name.
         */
        public static class LearndaysBean implements Serializable {
            /**
             * expandLearnStatus : 0
             * learnStatus : 0
             */

            private int dayNo;
            /**
             * current has no sample key; it stays false until setCurrent is called.
             */
            private boolean current;
            private int expandLearnStatus;
            private int learnStatus;

            public int getDayNo() {
                return dayNo;
            }

            public int getExpandLearnStatus() {
                return expandLearnStatus;
            }

            public int getLearnStatus() {
                return learnStatus;
            }

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public void setDayNo(int dayNo) {
                this.dayNo = dayNo;
            }

            public void setExpandLearnStatus(int expandLearnStatus) {
                this.expandLearnStatus = expandLearnStatus;
            }

            public void setLearnStatus(int learnStatus) {
                this.learnStatus = learnStatus;
            }
        }

        /**
         * Filled only through its setters; the sample gives courseScheduleId 174, taskId 503,
         * dayNo 1 and learningRate 0.
         */
        public static class LastRecord implements Serializable {
            /**
             * courseScheduleId : 174
             * courseScheduleName : 第8课
             * learningRate : 0
             * taskId : 503
             * dayNo : 1
             */

            private int courseScheduleId;
            private String courseScheduleName;
            /**
             * A double, so fractional rates are kept; no range is enforced, and any value passed
             * to setLearningRate is stored as given.
             */
            private double learningRate;
            private int taskId;
            private int dayNo;

            public int getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(int courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getCourseScheduleName() {
                return courseScheduleName;
            }

            public void setCourseScheduleName(String courseScheduleName) {
                this.courseScheduleName = courseScheduleName;
            }

            public double getLearningRate() {
                return learningRate;
            }

            public void setLearningRate(double learningRate) {
                this.learningRate = learningRate;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getDayNo() {
                return dayNo;
            }

            public void setDayNo(int dayNo) {
                this.dayNo = dayNo;
            }
        }
    }
}
