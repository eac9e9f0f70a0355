/*
 * Holds a course-list response: an int code, a String msg, a long timestamp and a list of DataBean
 * entries, each describing one course with ids, flags, times, display strings and VIP and payment
 * state. Both the outer class and DataBean implement Serializable, so a whole response, list
 * included, can pass through Java serialization as long as the list instance is serializable too.
 * Three boxed fields (online, scholarShip, expireTime) have getters that turn null into a fixed
 * default, so those getters never return null. Every other accessor just reads or writes its
 * field.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyCourseListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Raw long that this class never interprets; its unit and reference point are set wherever it
     * is filled.
     */
    private long timestamp;
    /**
     * Null until setData is called. The setter keeps the reference it is given, so the list has to
     * be serializable for the whole bean to serialize.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One course in the list. Implementing Serializable is what lets it travel inside the outer
     * bean's list.
     */
    public static class DataBean implements Serializable {

        private long userCourseId;
        private long courseId;
        private int courseCate;
        private long goodsId;
        private int enableTop;
        private int enableDel;
        private long startTime;
        /**
         * Boxed so that "not provided" can be kept as null. getOnline maps that null to 1.
         */
        private Integer online;
        private int expired;
        private boolean day;
        private int status;
        private int top;
        /**
         * Boxed and nullable. getScholarShip maps null to 0.
         */
        private Integer scholarShip;
        /**
         * float, so fractional values keep only single precision.
         */
        private float rate;
        private long endTime;
        private String thumbnail;
        private String name;
        private String tag;
        private String channelTag;
        private String explainTag;
        private int presentCourse;
        private boolean showProgress;
        private boolean startLearning;

        /**
         * Boxed like online. getExpireTime maps null to 0L, and there are two setters: one takes
         * Long, the other takes long.
         */
        private Long expireTime;//有效期
        private boolean payComplated;
        /**
         * Backed by isVipExpired/setVipExpired; the capitalised field name matters only inside
         * this class.
         */
        private boolean VipExpired;
        /**
         * Read through isVip and written through setVip.
         */
        private boolean isVip;

        private long recentlyStartTime;
        private long recentlyEndTime;

        public long getUserCourseId() {
            return userCourseId;
        }

        public long getCourseId() {
            return courseId;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public int getEnableTop() {
            return enableTop;
        }

        public int getEnableDel() {
            return enableDel;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Returns 1 whenever the field is null. For example, setOnline(null) makes getOnline()
         * return 1, while setOnline(0) makes it return 0. Callers cannot tell a missing value from
         * an explicit 1.
         */
        public Integer getOnline() {
            if (online == null) {
                return 1;
            } else {
                return online;
            }

        }

        public int getExpired() {
            return expired;
        }

        public boolean isDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public int getTop() {
            return top;
        }

        /**
         * Returns 0 when the field is null, so an unset value and an explicit 0 look the same to
         * callers.
         */
        public Integer getScholarShip() {
            if (scholarShip == null) {
                return 0;
            } else {
                return scholarShip;
            }
        }

        public float getRate() {
            return rate;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getChannelTag() {
            return channelTag;
        }

        public String getExplainTag() {
            return explainTag;
        }

        public int getPresentCourse() {
            return presentCourse;
        }

        public void setUserCourseId(long userCourseId) {
            this.userCourseId = userCourseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setEnableTop(int enableTop) {
            this.enableTop = enableTop;
        }

        public void setEnableDel(int enableDel) {
            this.enableDel = enableDel;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setOnline(Integer online) {
            this.online = online;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }

        public void setDay(boolean day) {
            this.day = day;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setScholarShip(Integer scholarShip) {
            this.scholarShip = scholarShip;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setChannelTag(String channelTag) {
            this.channelTag = channelTag;
        }

        public void setExplainTag(String explainTag) {
            this.explainTag = explainTag;
        }

        public void setPresentCourse(int presentCourse) {
            this.presentCourse = presentCourse;
        }

        public boolean isShowProgress() {
            return showProgress;
        }

        public void setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
        }

        public boolean isStartLearning() {
            return startLearning;
        }

        public void setStartLearning(boolean startLearning) {
            this.startLearning = startLearning;
        }

        public long getRecentlyEndTime() {
            return recentlyEndTime;
        }

        public void setRecentlyEndTime(long recentlyEndTime) {
            this.recentlyEndTime = recentlyEndTime;
        }

        public long getRecentlyStartTime() {
            return recentlyStartTime;
        }

        public void setRecentlyStartTime(long recentlyStartTime) {
            this.recentlyStartTime = recentlyStartTime;
        }


        /**
         * Never returns null: an unset or null expireTime comes back as 0L. Callers comparing it
         * against a time therefore get 0 for "not provided".
         */
        public Long getExpireTime() {
            if (expireTime == null) {
                return 0L;
            } else {
                return expireTime;
            }
        }

        /**
         * Accepts null, which stores null; getExpireTime then reports 0L.
         */
        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Primitive overload. The argument is autoboxed into the same Long field, so
         * setExpireTime(5L) and setExpireTime(Long.valueOf(5)) leave identical state. A literal
         * null resolves to the Long overload.
         */
        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public boolean isVip() {
            return isVip;
        }

        /**
         * Writes the field isVip that isVip() reads.
         */
        public void setVip(boolean vip) {
            isVip = vip;
        }

        public boolean isVipExpired() {
            return VipExpired;
        }

        public void setVipExpired(boolean vipExpired) {
            VipExpired = vipExpired;
        }

        public boolean isPayComplated() {
            return payComplated;
        }

        public void setPayComplated(boolean payComplated) {
            this.payComplated = payComplated;
        }
    }
}
