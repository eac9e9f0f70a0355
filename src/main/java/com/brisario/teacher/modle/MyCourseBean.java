/*
 * Holds one response as a plain object graph: MyCourseBean carries a code, a message and a
 * timestamp next to a DataBean payload. DataBean owns lists of CourseScheduleDetailBean and
 * InstallmentOptions entries and single KeysBean and WechatCustomerServiceBean objects, and each
 * schedule entry owns lists of Vods and Attachments. No type has logic beyond field access, so
 * values flow in through setters, public fields or deserialization and come back out unchanged to
 * whoever reads them. Several getters swap a null boxed or String field for a default such as 0,
 * false, "", "0", 1 or a fresh empty KeysBean, while the other getters can hand back null. Every
 * class implements Serializable, so the whole graph can pass through Java serialization as one
 * object.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose four fields are independent: nothing here checks that data agrees with
 * code or msg, so callers decide what a given code means and whether data is usable.
 */
public class MyCourseBean implements Serializable {
    /**
     * Primitive int, so a value never set reads as 0 rather than null.
     */
    private int code;
    /**
     * May be null, and getData returns it as is, unlike DataBean, where several getters guard
     * their fields.
     */
    private DataBean data;
    private String msg;
    /**
     * Stored as a plain long with no unit conversion in this class; 0 when never set.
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
     * Static nested, so it needs no MyCourseBean instance and can be built or deserialized alone.
     * Primitive fields (boolean, int, long) read false or 0 when never set, while the boxed
     * Integer and Boolean fields and the Strings start as null, which is why only some getters
     * below carry null checks.
     */
    public static class DataBean implements Serializable {
        private boolean alertWechat;
        private boolean allSchedulesNotShowTime;
        private int ascServiceType;
        private String classNo;
        /**
         * Held as a String, not a number; getCourseCount returns it with no default, so null
         * reaches the caller.
         */
        private String courseCount;
        private String courseImage;
        /**
         * Money amounts here and in finalMoney are text stored exactly as set; no parsing or
         * rounding happens in this class, and their getters return null when unset.
         */
        private String depositMoney;
        private String dividingClass;
        /**
         * Primitive long, so an unset value reads as 0; the same holds for startTime in this
         * class, unlike the boxed startTime in CourseScheduleDetailBean.
         */
        private long endTime;
        //优惠后总价格
        private String finalMoney;
        /**
         * Boxed, so the field itself can tell a missing value from 0, though getHaveServicePro
         * hides that difference from callers.
         */
        private Integer haveServicePro;
        /**
         * Nothing in this class creates a KeysBean for this field, so it stays null until setKeys
         * is called with a non-null value.
         */
        private KeysBean keys;
        private String name;
        private String passRateUrl;
        private int presentCourse;
        private String qq;
        /**
         * A String flag rather than a boolean; the getter supplies a default when it is null.
         */
        private String isShow;
        /**
         * Boxed Boolean read two ways: getNeedBuyerQQ returns it raw, null included, and
         * isNeedBuyerQQ turns null into false.
         */
        private Boolean needBuyerQQ;
        /**
         * Nullable, but getScholarShip never passes that null on.
         */
        private Integer scholarShip;
        private String scholarShipThumbnail;
        private long startTime;
        /**
         * Stored and returned by reference with no copy and no empty default, so a caller that
         * edits the returned list edits this bean's list, and an unset list comes back as null.
         */
        private List<CourseScheduleDetailBean> courseScheduleDetail;
        /**
         * The boolean flags from here on are primitives, so a flag missing from the source reads
         * as false, and nothing in this class ties one flag to another.
         */
        private boolean needClassOverHomeworkRed;
        private boolean needClassOverHomeworkShow;

        private WechatCustomerServiceBean wechatCustomerService;
        private boolean needHomework;
        private boolean needServiceRed;
        private boolean needShippingRed;
        private boolean needShippingShow;
        private boolean needVodRed;
        /**
         * Like courseScheduleDetail, exposed directly and null until set.
         */
        private List<InstallmentOptions> installmentOptions;
        private boolean needDatumShow;
        private boolean payComplated;//是否支付
        /**
         * The accessors are isCertificate and setCertificate, so accessor-based bean tools see a
         * property named certificate while field-based tools see isCertificate.
         */
        private boolean isCertificate;

        public int getAscServiceType() {
            return ascServiceType;
        }

        public boolean isNeedClassOverHomeworkRed() {
            return needClassOverHomeworkRed;
        }

        public void setNeedClassOverHomeworkRed(boolean needClassOverHomeworkRed) {
            this.needClassOverHomeworkRed = needClassOverHomeworkRed;
        }

        public boolean isNeedClassOverHomeworkShow() {
            return needClassOverHomeworkShow;
        }

        public void setNeedClassOverHomeworkShow(boolean needClassOverHomeworkShow) {
            this.needClassOverHomeworkShow = needClassOverHomeworkShow;
        }

        public boolean isAllSchedulesNotShowTime() {
            return allSchedulesNotShowTime;
        }

        public void setAllSchedulesNotShowTime(boolean allSchedulesNotShowTime) {
            this.allSchedulesNotShowTime = allSchedulesNotShowTime;
        }

        public void setAscServiceType(int ascServiceType) {
            this.ascServiceType = ascServiceType;
        }

        public String getClassNo() {
            return classNo;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public List<CourseScheduleDetailBean> getCourseScheduleDetail() {
            return courseScheduleDetail;
        }

        public void setCourseScheduleDetail(List<CourseScheduleDetailBean> courseScheduleDetail) {
            this.courseScheduleDetail = courseScheduleDetail;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDividingClass() {
            return dividingClass;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public void setDividingClass(String dividingClass) {
            this.dividingClass = dividingClass;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getFinalMoney() {
            return finalMoney;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        /**
         * Unboxes with a guard: null becomes 0 and any other value comes back as its int, so this
         * getter cannot throw a NullPointerException the way a bare unboxing of the field would.
         */
        public int getHaveServicePro() {
            return haveServicePro == null ? 0 : haveServicePro;
        }

        public void setHaveServicePro(Integer haveServicePro) {
            this.haveServicePro = haveServicePro;
        }

        /**
         * Example: with keys unset, two calls return two distinct new KeysBean objects, each
         * giving getAndroid() as ""; edits to either are never stored, and only setKeys makes a
         * value stick.
         */
        public KeysBean getKeys() {
            return keys == null ? new KeysBean() : keys;
        }

        public void setKeys(KeysBean keys) {
            this.keys = keys;
        }

        /**
         * Turns null into an empty string so callers can measure or join the name without a check;
         * the field itself still holds null.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the raw Boolean, so assigning the result straight to a boolean throws when the
         * field is unset; isNeedBuyerQQ is the null-free accessor.
         */
        public Boolean getNeedBuyerQQ() {
            return needBuyerQQ;
        }

        public void setNeedBuyerQQ(Boolean needBuyerQQ) {
            this.needBuyerQQ = needBuyerQQ;
        }

        public String getPassRateUrl() {
            return passRateUrl;
        }

        public void setPassRateUrl(String passRateUrl) {
            this.passRateUrl = passRateUrl;
        }

        public int getPresentCourse() {
            return presentCourse;
        }

        public void setPresentCourse(int presentCourse) {
            this.presentCourse = presentCourse;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * A null field yields the boxed value 0, so this getter never returns null even though its
         * declared type is Integer.
         */
        public Integer getScholarShip() {
            return scholarShip == null ? 0 : scholarShip;
        }

        public void setScholarShip(Integer scholarShip) {
            this.scholarShip = scholarShip;
        }

        /**
         * Null becomes "" here, while the field keeps null.
         */
        public String getScholarShipThumbnail() {
            return scholarShipThumbnail == null ? "" : scholarShipThumbnail;
        }

        public void setScholarShipThumbnail(String scholarShipThumbnail) {
            this.scholarShipThumbnail = scholarShipThumbnail;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * No default object is built here, unlike getKeys, so callers must check for null before
         * reading its fields.
         */
        public WechatCustomerServiceBean getWechatCustomerService() {
            return wechatCustomerService;
        }

        public void setWechatCustomerService(WechatCustomerServiceBean wechatCustomerService) {
            this.wechatCustomerService = wechatCustomerService;
        }

        public boolean isNeedServiceRed() {
            return needServiceRed;
        }

        public void setNeedServiceRed(boolean needServiceRed) {
            this.needServiceRed = needServiceRed;
        }

        public boolean isNeedShippingRed() {
            return needShippingRed;
        }

        public void setNeedShippingRed(boolean needShippingRed) {
            this.needShippingRed = needShippingRed;
        }

        public boolean isNeedShippingShow() {
            return needShippingShow;
        }

        public void setNeedShippingShow(boolean needShippingShow) {
            this.needShippingShow = needShippingShow;
        }

        public List<InstallmentOptions> getInstallmentOptions() {
            return installmentOptions;
        }

        public void setInstallmentOptions(List<InstallmentOptions> installmentOptions) {
            this.installmentOptions = installmentOptions;
        }

        public boolean isNeedDatumShow() {
            return needDatumShow;
        }

        public void setNeedDatumShow(boolean needDatumShow) {
            this.needDatumShow = needDatumShow;
        }

        public boolean isCertificate() {
            return isCertificate;
        }

        public void setCertificate(boolean certificate) {
            isCertificate = certificate;
        }

        public boolean isNeedHomework() {
            return needHomework;
        }

        public void setNeedHomework(boolean needHomework) {
            this.needHomework = needHomework;
        }

        public boolean isPayComplated() {
            return payComplated;
        }

        public void setPayComplated(boolean payComplated) {
            this.payComplated = payComplated;
        }

        public boolean isNeedVodRed() {
            return needVodRed;
        }

        public void setNeedVodRed(boolean needVodRed) {
            this.needVodRed = needVodRed;
        }


        /**
         * Example: with needBuyerQQ unset this returns false while getNeedBuyerQQ returns null;
         * after setNeedBuyerQQ(Boolean.TRUE) both report true.
         */
        public boolean isNeedBuyerQQ() {
            return needBuyerQQ == null ? false : needBuyerQQ;
        }

        /**
         * Defaults to the text "0", not "", when the field is null; any non-null value, an empty
         * string included, is returned unchanged.
         */
        public String getIsShow() {
            return isShow == null ? "0" : isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public boolean isAlertWechat() {
            return alertWechat;
        }

        public void setAlertWechat(boolean alertWechat) {
            this.alertWechat = alertWechat;
        }

        /**
         * Five plain String fields with no null defaults, so each getter returns null when its
         * field was never set.
         */
        public static class WechatCustomerServiceBean implements Serializable {
            private String avatar;
            private String nickName;
            private String qrcodeUrl;
            private String remark;
            private String wechatId;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public String getRemark() {
                return remark;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setQrcodeUrl(String qrcodeUrl) {
                this.qrcodeUrl = qrcodeUrl;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }
        }


        /**
         * Holds one String; because getAndroid maps null to "", the empty KeysBean that getKeys
         * falls back to reads as "" rather than null.
         */
        public static class KeysBean implements Serializable {
            private String android;

            public String getAndroid() {
                return android == null ? "" : android;
            }

            public void setAndroid(String android) {
                this.android = android;
            }
        }

        /**
         * Stores one option as given and computes nothing: the amounts stay as text for callers to
         * parse, and no relation between them and the installment count is enforced here.
         */
        public static class InstallmentOptions implements Serializable {
            /**
             * balanceMoeny : 50000.00
             * installment : 2
             * payMoeny : 25000.00
             * totalfinalMoeny : 50000.00
             */

            private String balanceMoeny;
            /**
             * Primitive int, 0 when unset; nothing here keeps it positive.
             */
            private int installment;
            private String payMoeny;
            private String totalfinalMoeny;

            /**
             * All three amount getters return the stored text unchanged, null included.
             */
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

        /**
         * One schedule entry. Most fields are primitives that read 0 or false when unset;
         * startTime and online are boxed, and only getCourseName, getLocation and getOnline
         * replace null with a default.
         */
        public static class CourseScheduleDetailBean implements Serializable {
            /**
             * allNum : 40
             * chat : 26     //开启聊天
             * commentNum : 1  //未读评论数5
             * courseScheduleId : 49
             * cumulateTime : 1
             * homeStatus : 1
             * key : 5d392b679a604394a1a7e544942eef78
             * name : 这节课的标题很长
             * raiseHands : 1  //是否启动举手功能
             * roomId : 25
             * roomType : 1  //是否拼教拼学2  3.一呼百应
             * startTime : 1579020867861
             * studentUrl : url地址
             * teacherAppear : 0   // 老师入场提示
             * techerThumbnail: "string",  //老师头像
             * thirdLiveType : 1// 三方直播类型1小班直播，2微吼直播
             */

            private int allNum;           //在线人数
            private int chat;             //是否开启提问聊天1开不开2 关闭
            private int commentNum;
            private long courseId;
            private String courseImage;
            private String courseName;
            private long courseScheduleId;
            private String cumulateTime;        //来课率
            private long endTime;  //课程结束时间戳
            private int homeStatus;  //是否有课后作业 0;//无 1; //是   2有回放作业
            private String key;
            private int liveStatus;
            private String location;
            private String name;  //小章节标题
            private int raiseHands;
            private String roomId;       //课程ID
            private int roomType;        //是否拼教拼学 2  3.一呼百应
            /**
             * Boxed Long, unlike the primitive endTime above, so it can hold null where endTime
             * would hold 0.
             */
            private Long startTime;  //课程开始时间戳
            private String studentUrl;
            private int teacherAppear;  //老师入场提示
            private String teacherName;
            private String techerThumbnail; //老师头像
            private int thirdLiveType; //三方直播类型1小班直播，2微吼直播
            private String uid;   //主讲老师ID
            private String userAvatar;   //主讲老师头像
            private String userName;     //主讲老师姓名
            private int video;           //是否有回放
            /**
             * Its accessors are isChecked and setChecked, and isDownloadPdf's are isDownloadPdf
             * and setDownloadPdf, so accessor-based tools see properties named checked and
             * downloadPdf.
             */
            private boolean isChecked;
            /**
             * Boxed and nullable; its getter substitutes 1, not 0, for null.
             */
            private Integer online;      //学生在线人数
            private boolean isDownloadPdf;
            private boolean today;                     //是否是今天的课程
            private boolean hasDownload;               //是否可以下载
            private boolean hasVod;
            private boolean showScheduleTime;          //显示时间
            private boolean hasDownloadList;
            private boolean needTaskRed;
            private String positionNum;            //物理教室位置编号
            /**
             * This list and attachments are returned and replaced by reference, with no copy and
             * no empty default.
             */
            private List<Vods> vods;
            private List<Attachments> attachments;

            public List<Attachments> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<Attachments> attachments) {
                this.attachments = attachments;
            }

            public int getAllNum() {
                return allNum;
            }

            public int getChat() {
                return chat;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public long getCourseId() {
                return courseId;
            }

            public String getCourseImage() {
                return courseImage;
            }

            /**
             * Null becomes "" so the name can be shown or compared without a check; other String
             * getters here, such as getName and getTeacherName, return null as is.
             */
            public String getCourseName() {
                return courseName == null ? "" : courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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

            public int getHomeStatus() {
                return homeStatus;
            }

            public String getKey() {
                return key;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            /**
             * Same null-to-"" rule as getCourseName; setLocation(null) still stores null, and only
             * this getter hides it.
             */
            public String getLocation() {
                return location == null ? "" : location;
            }

            public String getName() {
                return name;
            }

            /**
             * Example: when online was never set this returns 1; after setOnline(0) it returns 0,
             * since only null is replaced.
             */
            public Integer getOnline() {
                return online == null ? 1 : online;
            }

            public void setOnline(Integer online) {
                this.online = online;
            }

            public int getRaiseHands() {
                return raiseHands;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getRoomType() {
                return roomType;
            }

            /**
             * Returns the Long as stored, null included, so unboxing the result into a long throws
             * when it is unset; getEndTime cannot return null and gives 0 instead.
             */
            public Long getStartTime() {
                return startTime;
            }

            public String getStudentUrl() {
                return studentUrl;
            }

            public int getTeacherAppear() {
                return teacherAppear;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            public int getThirdLiveType() {
                return thirdLiveType;
            }

            public String getUid() {
                return uid;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getUserName() {
                return userName;
            }

            public int getVideo() {
                return video;
            }

            public List<Vods> getVods() {
                return vods;
            }

            public void setVods(List<Vods> vods) {
                this.vods = vods;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            public void setChat(int chat) {
                this.chat = chat;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseImage(String courseImage) {
                this.courseImage = courseImage;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCumulateTime(String cumulateTime) {
                this.cumulateTime = cumulateTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setHomeStatus(int homeStatus) {
                this.homeStatus = homeStatus;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRaiseHands(int raiseHands) {
                this.raiseHands = raiseHands;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public void setStartTime(Long startTime) {
                this.startTime = startTime;
            }


            public void setStudentUrl(String studentUrl) {
                this.studentUrl = studentUrl;
            }

            public void setTeacherAppear(int teacherAppear) {
                this.teacherAppear = teacherAppear;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }

            public void setThirdLiveType(int thirdLiveType) {
                this.thirdLiveType = thirdLiveType;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVideo(int video) {
                this.video = video;
            }


            public boolean isDownloadPdf() {
                return isDownloadPdf;
            }

            public void setDownloadPdf(boolean downloadPdf) {
                isDownloadPdf = downloadPdf;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isToday() {
                return today;
            }

            public void setToday(boolean today) {
                this.today = today;
            }

            public boolean isHasDownload() {
                return hasDownload;
            }

            public void setHasDownload(boolean hasDownload) {
                this.hasDownload = hasDownload;
            }

            public boolean isHasVod() {
                return hasVod;
            }

            public void setHasVod(boolean hasVod) {
                this.hasVod = hasVod;
            }

            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public boolean isHasDownloadList() {
                return hasDownloadList;
            }

            public void setHasDownloadList(boolean hasDownloadList) {
                this.hasDownloadList = hasDownloadList;
            }

            public boolean isNeedTaskRed() {
                return needTaskRed;
            }

            public void setNeedTaskRed(boolean needTaskRed) {
                this.needTaskRed = needTaskRed;
            }

            public String getPositionNum() {
                return positionNum;
            }

            public void setPositionNum(String positionNum) {
                this.positionNum = positionNum;
            }

            /**
             * The accessors are named getPdfurl and setPdfurl while the field is url, so
             * accessor-based tools see a property pdfurl and field-based tools see url; both reach
             * the same value.
             */
            public static class Attachments implements Serializable {
                private String url;
                /**
                 * Primitive long, 0 when unset; no unit is applied in this class.
                 */
                private long size;

                public String getPdfurl() {
                    return url;
                }

                public void setPdfurl(String url) {
                    this.url = url;
                }

                public long getSize() {
                    return size;
                }

                public void setSize(long size) {
                    this.size = size;
                }
            }

            /**
             * Plain public fields with no accessors, read and written directly; the String fields
             * start as null and the numeric ones as 0.
             */
            public static class Vods implements Serializable {
                /**
                 * courseScheduleId : 92
                 * fileKey : 5c486b3df019b53a308c04c6_9f662dfae6cd45c99a8bcf03af50c48a		文件名
                 * vodNumber : 9f662dfae6cd45c99a8bcf03af50c48a			播放凭证
                 * vodType : 10			1是腾讯云视频，2的AWS视频3国内腾讯云视频，5私密腾讯云视频
                 * token : 5c486b3df019b53a308c04c6			token
                 * subject : 			课的标题
                 * url : 						url地址
                 * vodId : 327
                 */

                public long courseScheduleId;
                public String fileName;
                public String subject;
                public String token;
                public int vodId;
                public String vodNumber;
                public String url;
                /**
                 * A plain int with no check against any set of values, so whatever number is
                 * assigned is kept.
                 */
                public int vodType;
            }
        }


    }
}
