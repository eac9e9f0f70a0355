/*
 * Holds one course record as a plain data object. An outer envelope with a status code, message
 * and timestamp wraps a DataBean whose fields describe the course, its payment state, display
 * switches and three nested kinds of sub-object: KeysBean, ScheduleListBean entries and
 * InstallmentOptions entries. Every type implements Serializable, so the whole nested graph can be
 * written and read as one object. ScheduleListBean.getTeacherName is the only accessor that
 * computes anything; it swaps a null name for a fixed text. Every other accessor reads or writes
 * one field with no checks, so any field keeps its default (0, false or null) until it is set.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope around one DataBean. It does not check code before data is read, so getData returns
 * null whenever setData was never called. No serialVersionUID is declared here or in the nested
 * types, so the JVM derives one from each class's structure. Adding, removing or retyping a field
 * changes that value, and instances serialized before the change then fail to deserialize.
 */
public class NewMyCourseBean implements Serializable {

    private int code;
    /**
     * The only field that holds the payload. The other three envelope fields are stored exactly as
     * given and never interpreted by this class.
     */
    private DataBean data;
    private String msg;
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
     * Carries the course fields. Serializing it also serializes keys, wechatCustomerService,
     * installmentOptions and scheduleList. Each of these must be null or serializable at run time,
     * and so must every list element; a non-serializable List implementation or element throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private KeysBean keys;
        private NewWechatBean wechatCustomerService;
        /**
         * Money amounts are kept as text, so any sum or comparison must parse them first. Null and
         * non-numeric strings pass through the accessors unchanged.
         */
        private String depositMoney;
        private String finalMoney;
        private String classNo;
        private int courseCate;
        private int courseCount;
        private String courseImage;
        private String name;
        private boolean agtReview;
        private boolean allSchedulesNotShowTime;
        private boolean alertWechat;
        private long goodsId;
        /**
         * startTime and endTime are raw long values, and no unit is fixed by this class. Nothing
         * here checks that endTime is not before startTime.
         */
        private long startTime;
        private long endTime;
        private boolean playbackSortDesc;
        private int dividingClass;
        /**
         * depositPaid and finalPaid are int codes, while payComplated is a separate boolean. This
         * class does not keep the three consistent with one another; each holds whatever was last
         * set.
         */
        private int depositPaid;
        private int finalPaid;
        private boolean payComplated;//是否付款
        private int payType;
        /**
         * Boxed Integer initialised to 0 rather than left null, so unboxing getListenGift() is
         * safe until someone calls setListenGift(null).
         */
        private Integer listenGift=0;//是否购买试听课程
        private String listenGiftTips;//听课提示
        private boolean haveServicePro;//是否显示订单购买服务条款弹窗
        private String darkNumber;//暗盘课程
        private int scholarShip;//是否为奖学金课程，1是，0否
        private  int onlineService;//是否显示在线客服
        private String scholarShipThumbnail;//奖学金课程链接


        private boolean needServiceRed;//首页商品服务红点
        private boolean needDatumShow;//首页商品资料显示
        private boolean needShippingShow;//首页商品物流显示
        /**
         * An int, not a boolean, despite the is prefix. Its accessors are therefore
         * getIsProtocolCourse and setIsProtocolCourse, and unset reads 0, which matches neither
         * value in the comment.
         */
        private int isProtocolCourse;  //1内部课 2 常规课
        private boolean needVodRed;//商品签到点播红点
        private  int ascServiceType;// 免息期开关 0显示，1不显示
        /**
         * Bean-style accessors expose this field as the property certificate (isCertificate and
         * setCertificate), while the field itself is named isCertificate. A tool that binds by
         * field name and one that binds by property name see different keys.
         */
        private boolean isCertificate;
        /**
         * Null until setInstallmentOptions is called. The getter hands back this same list, so
         * callers should guard against null before iterating.
         */
        private List<InstallmentOptions> installmentOptions;

        /**
         * needBuyQq and qq are stored independently. A true flag does not guarantee that qq is
         * non-null.
         */
        private boolean needBuyQq;
        private String qq;
        private boolean needHomework;
        private boolean needClassOverHomeworkShow;
        private boolean needShippingRed; //物流红点
        private boolean needClassOverHomeworkRed; //毕业作业红点
        /**
         * Holds the nested schedule entries. Each entry keeps its own startTime, endTime and
         * courseImage, separate from this bean's fields of the same names.
         */
        private List<ScheduleListBean> scheduleList;

        private boolean oldClassData;
        private String passRateUrl;

        /**
         * isComplete and isShow are ints despite the is prefix, so they are read through
         * getIsComplete and getIsShow rather than boolean-style isX methods.
         */
        private  int isComplete;
        private  int isShow;

        private int presentCourse;// 赠课属性


        public int getAscServiceType() {
            return ascServiceType;
        }

        public String getClassNo() {
            return classNo;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public String getDarkNumber() {
            return darkNumber;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public int getDepositPaid() {
            return depositPaid;
        }

        public int getDividingClass() {
            return dividingClass;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFinalMoney() {
            return finalMoney;
        }

        public int getFinalPaid() {
            return finalPaid;
        }

        public long getGoodsId() {
            return goodsId;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from it changes this
         * bean's contents.
         */
        public List<InstallmentOptions> getInstallmentOptions() {
            return installmentOptions;
        }
        public int getIsComplete() {
            return isComplete;
        }

        public int getIsProtocolCourse() {
            return isProtocolCourse;
        }

        public int getIsShow() {
            return isShow;
        }

        public KeysBean getKeys() {
            return keys;
        }

        /**
         * Returns the boxed value. It is 0 by default, but it is null after setListenGift(null),
         * and comparing it with == against another Integer compares references, not values.
         */
        public Integer getListenGift() {
            return listenGift;
        }

        public String getListenGiftTips() {
            return listenGiftTips;
        }

        public String getName() {
            return name;
        }

        public int getOnlineService() {
            return onlineService;
        }

        public String getPassRateUrl() {
            return passRateUrl;
        }


        public int getPayType() {
            return payType;
        }

        public int getPresentCourse() {
            return presentCourse;
        }

        public String getQq() {
            return qq;
        }

        /**
         * Returns the stored list itself, not a copy. It is null when no schedule list was set, so
         * callers should check for null before reading entries.
         */
        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public int getScholarShip() {
            return scholarShip;
        }

        public String getScholarShipThumbnail() {
            return scholarShipThumbnail;
        }

        public long getStartTime() {
            return startTime;
        }

        public NewWechatBean getWechatCustomerService() {
            return wechatCustomerService;
        }

        public boolean isAgtReview() {
            return agtReview;
        }

        public boolean isAlertWechat() {
            return alertWechat;
        }

        public boolean isAllSchedulesNotShowTime() {
            return allSchedulesNotShowTime;
        }

        /**
         * Getter for the isCertificate field. The bean property it defines is named certificate,
         * so reflection-based tools list it under that name.
         */
        public boolean isCertificate() {
            return isCertificate;
        }

        public boolean isHaveServicePro() {
            return haveServicePro;
        }

        public boolean isNeedBuyQq() {
            return needBuyQq;
        }

        public boolean isNeedClassOverHomeworkRed() {
            return needClassOverHomeworkRed;
        }

        public boolean isNeedClassOverHomeworkShow() {
            return needClassOverHomeworkShow;
        }

        public boolean isNeedDatumShow() {
            return needDatumShow;
        }

        public boolean isNeedHomework() {
            return needHomework;
        }

        public boolean isNeedServiceRed() {
            return needServiceRed;
        }

        public boolean isNeedShippingRed() {
            return needShippingRed;
        }

        public boolean isNeedShippingShow() {
            return needShippingShow;
        }

        public boolean isNeedVodRed() {
            return needVodRed;
        }

        public boolean isOldClassData() {
            return oldClassData;
        }

        public boolean isPayComplated() {
            return payComplated;
        }

        public boolean isPlaybackSortDesc() {
            return playbackSortDesc;
        }

        public void setAgtReview(boolean agtReview) {
            this.agtReview = agtReview;
        }

        public void setAlertWechat(boolean alertWechat) {
            this.alertWechat = alertWechat;
        }

        public void setAllSchedulesNotShowTime(boolean allSchedulesNotShowTime) {
            this.allSchedulesNotShowTime = allSchedulesNotShowTime;
        }

        public void setAscServiceType(int ascServiceType) {
            this.ascServiceType = ascServiceType;
        }

        /**
         * Assigns without a this. prefix; this works because the parameter is named certificate
         * and does not shadow the isCertificate field.
         */
        public void setCertificate(boolean certificate) {
            isCertificate = certificate;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public void setDarkNumber(String darkNumber) {
            this.darkNumber = darkNumber;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public void setDepositPaid(int depositPaid) {
            this.depositPaid = depositPaid;
        }

        public void setDividingClass(int dividingClass) {
            this.dividingClass = dividingClass;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        public void setFinalPaid(int finalPaid) {
            this.finalPaid = finalPaid;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setHaveServicePro(boolean haveServicePro) {
            this.haveServicePro = haveServicePro;
        }

        public void setInstallmentOptions(List<InstallmentOptions> installmentOptions) {
            this.installmentOptions = installmentOptions;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public void setIsProtocolCourse(int isProtocolCourse) {
            this.isProtocolCourse = isProtocolCourse;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setKeys(KeysBean keys) {
            this.keys = keys;
        }

        /**
         * Accepts null and overwrites the 0 default. After that, getListenGift() returns null and
         * any caller that unboxes it throws NullPointerException.
         */
        public void setListenGift(Integer listenGift) {
            this.listenGift = listenGift;
        }

        public void setListenGiftTips(String listenGiftTips) {
            this.listenGiftTips = listenGiftTips;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedBuyQq(boolean needBuyQq) {
            this.needBuyQq = needBuyQq;
        }

        public void setNeedClassOverHomeworkRed(boolean needClassOverHomeworkRed) {
            this.needClassOverHomeworkRed = needClassOverHomeworkRed;
        }

        public void setNeedClassOverHomeworkShow(boolean needClassOverHomeworkShow) {
            this.needClassOverHomeworkShow = needClassOverHomeworkShow;
        }

        public void setNeedDatumShow(boolean needDatumShow) {
            this.needDatumShow = needDatumShow;
        }

        public void setNeedHomework(boolean needHomework) {
            this.needHomework = needHomework;
        }

        public void setNeedServiceRed(boolean needServiceRed) {
            this.needServiceRed = needServiceRed;
        }

        public void setNeedShippingRed(boolean needShippingRed) {
            this.needShippingRed = needShippingRed;
        }

        public void setNeedShippingShow(boolean needShippingShow) {
            this.needShippingShow = needShippingShow;
        }

        public void setNeedVodRed(boolean needVodRed) {
            this.needVodRed = needVodRed;
        }

        public void setOldClassData(boolean oldClassData) {
            this.oldClassData = oldClassData;
        }

        public void setOnlineService(int onlineService) {
            this.onlineService = onlineService;
        }

        public void setPassRateUrl(String passRateUrl) {
            this.passRateUrl = passRateUrl;
        }

        public void setPayComplated(boolean payComplated) {
            this.payComplated = payComplated;
        }


        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPlaybackSortDesc(boolean playbackSortDesc) {
            this.playbackSortDesc = playbackSortDesc;
        }

        public void setPresentCourse(int presentCourse) {
            this.presentCourse = presentCourse;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list
         * appear in this bean as well.
         */
        public void setScheduleList(List<ScheduleListBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public void setScholarShip(int scholarShip) {
            this.scholarShip = scholarShip;
        }

        public void setScholarShipThumbnail(String scholarShipThumbnail) {
            this.scholarShipThumbnail = scholarShipThumbnail;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Stores the reference without checks. When this bean is serialized, the object must be
         * null or of a serializable type.
         */
        public void setWechatCustomerService(NewWechatBean wechatCustomerService) {
            this.wechatCustomerService = wechatCustomerService;
        }

        /**
         * Wraps a single string field named android. It is null until setAndroid is called, and
         * getKeys() itself is null until setKeys is called, so both levels need a null check.
         */
        public static class KeysBean implements Serializable {
            private String android;

            public String getAndroid() {
                return android;
            }

            public void setAndroid(String android) {
                this.android = android;
            }


        }

        /**
         * One schedule entry inside DataBean.scheduleList. Its plain accessors store values as
         * given, and getTeacherName alone substitutes a value.
         */
        public static class ScheduleListBean implements Serializable{

            private long courseId;
            private long courseScheduleId;
            private String courseImage;
            private String courseName;
            private String teacherName;
            private String teacherImg;
            private String scheduleName;
            private int convertStatus;//商品换购状态 0无 1申请换购中 2可换购 3已换购
            /**
             * giftFlag is a boolean kept apart from convertStatus. The class does not tie the two
             * together.
             */
            private boolean giftFlag;
            private int liveStatus;
            private String scheduleSupportId;
            private String positionNum;
            private int scene;
            private long startTime;
            private long endTime;
            private int redFlowerNum;
            private String roomId;
            private String cumulateTime;
            private int showTime;
            /**
             * Named with an is prefix, so its accessors are isAttachment and setAttachment, and
             * the bean property is attachment.
             */
            private boolean isAttachment;
            private int finishStatus;
            private int sort;
            private int isShow;
            private int courseExerciseType;
            /**
             * Same pattern as isAttachment: the accessors are isDownloadPdf and setDownloadPdf,
             * and the bean property is downloadPdf.
             */
            private boolean isDownloadPdf;
            private int supportType;
            private long exerciseId;
            private int allNum;
            private String place;
            private int commentNumber;
            /**
             * The boolean live and the int liveStatus are separate fields. Setting one does not
             * update the other.
             */
            private boolean live;
            private int homeStatus;


            public int getAllNum() {
                return allNum;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public int getConvertStatus() {
                return convertStatus;
            }

            public int getCourseExerciseType() {
                return courseExerciseType;
            }

            public long getCourseId() {
                return courseId;
            }

            public String getCourseImage() {
                return courseImage;
            }

            public String getCourseName() {
                return courseName;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public String getCumulateTime() {
                return cumulateTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getExerciseId() {
                return exerciseId;
            }

            public int getFinishStatus() {
                return finishStatus;
            }

            public int getHomeStatus() {
                return homeStatus;
            }

            public int getIsShow() {
                return isShow;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getPlace() {
                return place;
            }

            public String getPositionNum() {
                return positionNum;
            }

            public int getRedFlowerNum() {
                return redFlowerNum;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getScene() {
                return scene;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public String getScheduleSupportId() {
                return scheduleSupportId;
            }

            public int getShowTime() {
                return showTime;
            }

            public int getSort() {
                return sort;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getSupportType() {
                return supportType;
            }

            public String getTeacherImg() {
                return teacherImg;
            }

            /**
             * Replaces a missing name with a fixed placeholder, so this getter never returns null.
             * A null stored name comes back as the placeholder. An empty string comes back as the
             * empty string, because only null is tested, not blank text.
             */
            public String getTeacherName() {
                if (teacherName == null) {
                    return "当老师";
                }
                return teacherName;
            }

            public boolean isAttachment() {
                return isAttachment;
            }

            public boolean isDownloadPdf() {
                return isDownloadPdf;
            }

            public boolean isGiftFlag() {
                return giftFlag;
            }

            public boolean isLive() {
                return live;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            /**
             * Assigns the isAttachment field without a this. prefix; the parameter name attachment
             * leaves the field unshadowed.
             */
            public void setAttachment(boolean attachment) {
                isAttachment = attachment;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public void setConvertStatus(int convertStatus) {
                this.convertStatus = convertStatus;
            }

            public void setCourseExerciseType(int courseExerciseType) {
                this.courseExerciseType = courseExerciseType;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseImage(String courseImage) {
                this.courseImage = courseImage;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCumulateTime(String cumulateTime) {
                this.cumulateTime = cumulateTime;
            }

            /**
             * Writes the isDownloadPdf field. The parameter is named downloadPdf, so the
             * unprefixed assignment reaches the field.
             */
            public void setDownloadPdf(boolean downloadPdf) {
                isDownloadPdf = downloadPdf;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setExerciseId(long exerciseId) {
                this.exerciseId = exerciseId;
            }

            public void setFinishStatus(int finishStatus) {
                this.finishStatus = finishStatus;
            }

            public void setGiftFlag(boolean giftFlag) {
                this.giftFlag = giftFlag;
            }

            public void setHomeStatus(int homeStatus) {
                this.homeStatus = homeStatus;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setLive(boolean live) {
                this.live = live;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setPositionNum(String positionNum) {
                this.positionNum = positionNum;
            }

            public void setRedFlowerNum(int redFlowerNum) {
                this.redFlowerNum = redFlowerNum;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setScene(int scene) {
                this.scene = scene;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            public void setScheduleSupportId(String scheduleSupportId) {
                this.scheduleSupportId = scheduleSupportId;
            }

            public void setShowTime(int showTime) {
                this.showTime = showTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setSupportType(int supportType) {
                this.supportType = supportType;
            }

            public void setTeacherImg(String teacherImg) {
                this.teacherImg = teacherImg;
            }

            /**
             * Storing null is allowed, but getTeacherName then returns the placeholder. A
             * set-then-get round trip with null therefore does not give null back.
             */
            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }

        /**
         * One installment choice. The installment number is an int and the three amounts are
         * strings, stored as given. Nothing checks that the amounts agree with one another or with
         * DataBean.finalMoney.
         */
        public static class InstallmentOptions implements Serializable {

            private int installment;
            /**
             * Accessor names follow the field spelling (getPayMoeny, getBalanceMoeny,
             * getTotalfinalMoeny). Renaming a field without renaming its accessors splits the bean
             * property from the field.
             */
            private String payMoeny;
            private String balanceMoeny;
            private String totalfinalMoeny;

            public String getBalanceMoeny() {
                return balanceMoeny;
            }

            public int getInstallment() {
                return installment;
            }

            public String getPayMoeny() {
                return payMoeny;
            }

            public String getTotalfinalMoeny() {
                return totalfinalMoeny;
            }

            public void setBalanceMoeny(String balanceMoeny) {
                this.balanceMoeny = balanceMoeny;
            }

            public void setInstallment(int installment) {
                this.installment = installment;
            }

            public void setPayMoeny(String payMoeny) {
                this.payMoeny = payMoeny;
            }

            public void setTotalfinalMoeny(String totalfinalMoeny) {
                this.totalfinalMoeny = totalfinalMoeny;
            }
        }


    }
}
