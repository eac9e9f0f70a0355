/*
 * Holds a course detail response as plain mutable data. The outer class is an envelope with a
 * numeric code, a message, a timestamp and a DataBean payload. The payload carries course, price,
 * sale-window, group-purchase, deposit, teacher, schedule and spec fields, with nested beans for
 * list entries and join keys. Nothing is computed or validated; eight getters replace a null field
 * with a default (0, 1, 0.00f, an empty string or a fresh empty key bean) when it is read, and
 * leave the stored field unchanged. Every other getter returns the stored value or reference as
 * is, and no order of calls is required.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Fields start at 0 or null and nothing ties code to data, so a caller that cares about a
 * particular code must check getCode itself before reading getData.
 */
public class CourseDetailBean implements Serializable {

    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * A plain long with no conversion, defaulting to 0 when never set; it is separate from the
     * payload's own time fields.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored payload reference, which is null until setData runs, so a chained read
     * such as getData().getCourseName() needs a null check on the first call.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Keeps prices as strings and counts and flags as int or boolean. Only totalNum, online and
     * favorableRate use wrapper types, so a missing value can stay null and their getters
     * substitute a default.
     */
    public static class DataBean  implements Serializable{
        /**
         * goodId is an int, while courseId, jobId and goodsGroupPurchaseFoundId are long. A larger
         * id range here means widening the field, getter and setter together.
         */
        private int goodId;
        private String courseName;
        private long courseId;
        /**
         * Kept as Integer so that null survives setTotalNum; the null-to-0 mapping happens only in
         * getTotalNum.
         */
        private Integer totalNum;
        private int productStatus;
        private String courseThumbnail;
        /**
         * Public as well as wrapped by isExist and setExist, so other code can write it directly
         * without the setter; both paths touch this one field.
         */
        public boolean exist ; //是否已经报名
        /**
         * The sale and course windows are raw long values and nothing here orders them, so a start
         * later than its end is stored as given.
         */
        private long sellStartTime;
        private long sellEndTime;
        private long courseStartTime;
        private long courseEndTime;
        private String description;
        /**
         * Nullable like totalNum, but its getter defaults null to 1, not 0.
         */
        private Integer online;
        private String teacherThumbnail;
        private String servicePhone;
        private int useServicePhone;
        private String qidianServiceUrl;
        private boolean enablePointsDeduct;
        private String deductPoints;
        private int ascServiceType;
        private String ascQQGroup;
        private String pscQQGroup;
        private int onlineService;
        private String courseCount;
        /**
         * Amounts are kept as text. orgMoney, money, couponMoney and realMoney, like the later
         * flash-sale, final, deposit, points-deduct and group-purchase amounts, must be parsed by
         * the caller before any arithmetic. No getter converts or defaults them, so each may be
         * null.
         */
        private String orgMoney;
        private String money;
        private String couponMoney;
        private String realMoney;
        private int integral;
        private boolean vip;
        private int vipPeculiar;
        private int agreement;
        private boolean coupon;
        private int limitCount;
        private int payCount;
        private String pointsDeductMoney;
        private String nick;
        private long jobId;
        private int jobProtect;
        private String jobDesc;
        private int needUserContact;
        private boolean startLearning;
        /**
         * Float rather than float so that an unset rate stays null; getFavorableRate turns that
         * into 0.00f.
         */
        private Float favorableRate;
        private boolean flashSale;
        private long flashSaleRemainSecond;
        private String flashSaleMoney;
        private String finalMoney;
        private int depositPay;
        private String depositMoney;
        private String depositNotice;
        /**
         * The accessors follow the JavaBeans boolean pattern as isGroupPurchase() and
         * setGroupPurchase(). Property introspection therefore sees a property named
         * groupPurchase, while reflection over fields sees isGroupPurchase.
         */
        private boolean isGroupPurchase;
        private int groupPurchaseStatus;
        private String groupPurchasePrice;
        private int groupPurchaseNum;
        private String groupPurchaseUrl;
        private int scheduleGroup;
        private int courseCate;
        private boolean objects;
        private int redirectType;
        private boolean needBuyerQQ;
        private int freeListen;
        private int goodsCostStatus;
        private String customServiceNum;
        private int jobSelected; // 老师帮改简历开关标识 0：关 1：开
        private int groupPurchaseCount;
        private String groupPurchaseShareUrl;
        private String courseShareUrl;
        private boolean hasPromGift;//是否有赠品
        private int promGiftNum;//赠品数量
        private List<String> promGiftTypeNames;//赠品类型
        /**
         * Lists stay null until their setter runs; none of their getters substitutes an empty
         * list.
         */
        private List<InstallmentOptions> installmentOptions;
        /**
         * Both join-key beans have the same shape but different null handling: only
         * getAscQQGroupJoinKeys replaces null, and getPscQQGroupJoinKeys returns it as stored.
         */
        private AscQQGroupJoinKeysBean ascQQGroupJoinKeys;
        private PscQQGroupJoinKeysBean pscQQGroupJoinKeys;
        private List<ScheduleBean> schedule;
        private List<TeachersBean> teachers;
        private List<SpecBean> spec;
        private List<SpecPricesBean> specPrices;
        private long goodsGroupPurchaseFoundId;
        private int depositPaid;
        /**
         * Typed with a class nested in MyCourseBean, so this bean depends on that class and any
         * change to it changes this field too.
         */
        private MyCourseBean.DataBean.WechatCustomerServiceBean wechatCustomerService;

        public int getAgreement() {
            return agreement;
        }

        public String getAscQQGroup() {
            return ascQQGroup;
        }

        /**
         * When the field is null, a new empty bean is built on every call and never stored. Two
         * calls therefore return different objects, and anything set on the returned instance is
         * lost unless it is passed back through setAscQQGroupJoinKeys. On that fresh bean getKey
         * yields an empty string and getIdKey yields null.
         */
        public AscQQGroupJoinKeysBean getAscQQGroupJoinKeys() {
            return ascQQGroupJoinKeys==null?new AscQQGroupJoinKeysBean():ascQQGroupJoinKeys;
        }

        public int getAscServiceType() {
            return ascServiceType;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public long getCourseEndTime() {
            return courseEndTime;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseShareUrl() {
            return courseShareUrl;
        }

        public long getCourseStartTime() {
            return courseStartTime;
        }

        public String getCourseThumbnail() {
            return courseThumbnail;
        }

        public String getCustomServiceNum() {
            return customServiceNum;
        }

        public String getDeductPoints() {
            return deductPoints;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDepositNotice() {
            return depositNotice;
        }

        public int getDepositPaid() {
            return depositPaid;
        }

        public int getDepositPay() {
            return depositPay;
        }

        public String getDescription() {
            return description;
        }

        /**
         * A null rate becomes 0.00f and is boxed back to Float, so the result is never null. After
         * setFavorableRate(null) or no set at all the getter returns 0.0, the same as an explicit
         * 0.
         */
        public Float getFavorableRate() {
            return favorableRate == null? 0.00f : favorableRate;
        }

        public String getFinalMoney() {
            return finalMoney;
        }

        public String getFlashSaleMoney() {
            return flashSaleMoney;
        }

        public long getFlashSaleRemainSecond() {
            return flashSaleRemainSecond;
        }

        public int getFreeListen() {
            return freeListen;
        }

        public int getGoodId() {
            return goodId;
        }

        public int getGoodsCostStatus() {
            return goodsCostStatus;
        }

        public long getGoodsGroupPurchaseFoundId() {
            return goodsGroupPurchaseFoundId;
        }

        public int getGroupPurchaseCount() {
            return groupPurchaseCount;
        }

        public int getGroupPurchaseNum() {
            return groupPurchaseNum;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public String getGroupPurchaseShareUrl() {
            // Null maps to an empty string, so the result is never null and isEmpty() can be
            // called on it directly. An explicit empty value reads the same as an unset one.
            return groupPurchaseShareUrl==null?"":groupPurchaseShareUrl;
        }

        public int getGroupPurchaseStatus() {
            return groupPurchaseStatus;
        }

        public String getGroupPurchaseUrl() {
            // Same null-to-empty-string rule as getGroupPurchaseShareUrl.
            return groupPurchaseUrl==null?"":groupPurchaseUrl;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Adding or removing entries
         * through the result changes this bean.
         */
        public List<InstallmentOptions> getInstallmentOptions() {
            return installmentOptions;
        }

        public int getIntegral() {
            return integral;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public long getJobId() {
            return jobId;
        }

        public int getJobProtect() {
            return jobProtect;
        }

        public int getJobSelected() {
            return jobSelected;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public String getMoney() {
            return money;
        }

        public int getNeedUserContact() {
            return needUserContact;
        }

        public String getNick() {
            return nick;
        }

        /**
         * Only null is replaced: setOnline(null) then getOnline() gives 1, setOnline(0) gives 0,
         * and any other set value passes through unchanged.
         */
        public Integer getOnline() {
            return online==null?1:online;
        }

        public int getOnlineService() {
            return onlineService;
        }

        public String getOrgMoney() {
            return orgMoney;
        }

        public int getPayCount() {
            return payCount;
        }

        public String getPointsDeductMoney() {
            return pointsDeductMoney;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public int getPromGiftNum() {
            return promGiftNum;
        }

        public List<String> getPromGiftTypeNames() {
            return promGiftTypeNames;
        }

        public String getPscQQGroup() {
            return pscQQGroup;
        }

        /**
         * Unlike getAscQQGroupJoinKeys, this returns null when unset, so calling getKey on the
         * result without a check throws a NullPointerException.
         */
        public PscQQGroupJoinKeysBean getPscQQGroupJoinKeys() {
            return pscQQGroupJoinKeys;
        }

        public String getQidianServiceUrl() {
            return qidianServiceUrl;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public int getRedirectType() {
            return redirectType;
        }

        /**
         * Returns the stored schedule list with no copy and no empty default, so an unset schedule
         * reads as null and edits to the list reach this bean.
         */
        public List<ScheduleBean> getSchedule() {
            return schedule;
        }

        public int getScheduleGroup() {
            return scheduleGroup;
        }

        public long getSellEndTime() {
            return sellEndTime;
        }

        public long getSellStartTime() {
            return sellStartTime;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        /**
         * spec and specPrices are independent lists, and nothing here checks that they line up or
         * share ids.
         */
        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<SpecPricesBean> getSpecPrices() {
            return specPrices;
        }

        public String getTeacherThumbnail() {
            return teacherThumbnail;
        }

        /**
         * Returns the stored teacher list, or null if never set.
         */
        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        /**
         * setTotalNum(null) then getTotalNum() yields 0. The value is boxed back to Integer, so
         * the result is never null.
         */
        public Integer getTotalNum() {
            return totalNum==null?0:totalNum;
        }

        public int getUseServicePhone() {
            return useServicePhone;
        }

        public int getVipPeculiar() {
            return vipPeculiar;
        }

        public MyCourseBean.DataBean.WechatCustomerServiceBean getWechatCustomerService() {
            return wechatCustomerService;
        }

        public boolean isCoupon() {
            return coupon;
        }

        public boolean isEnablePointsDeduct() {
            return enablePointsDeduct;
        }

        /**
         * Reads the public exist field, so it reflects writes made directly to the field as well
         * as through setExist.
         */
        public boolean isExist() {
            return exist;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        /**
         * Returns the field isGroupPurchase; under bean naming this getter belongs to the property
         * groupPurchase.
         */
        public boolean isGroupPurchase() {
            return isGroupPurchase;
        }

        public boolean isHasPromGift() {
            return hasPromGift;
        }

        public boolean isNeedBuyerQQ() {
            return needBuyerQQ;
        }

        public boolean isObjects() {
            return objects;
        }

        public boolean isStartLearning() {
            return startLearning;
        }

        public boolean isVip() {
            return vip;
        }

        public void setAgreement(int agreement) {
            this.agreement = agreement;
        }

        public void setAscQQGroup(String ascQQGroup) {
            this.ascQQGroup = ascQQGroup;
        }

        public void setAscQQGroupJoinKeys(AscQQGroupJoinKeysBean ascQQGroupJoinKeys) {
            this.ascQQGroupJoinKeys = ascQQGroupJoinKeys;
        }

        public void setAscServiceType(int ascServiceType) {
            this.ascServiceType = ascServiceType;
        }

        public void setCoupon(boolean coupon) {
            this.coupon = coupon;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseEndTime(long courseEndTime) {
            this.courseEndTime = courseEndTime;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseShareUrl(String courseShareUrl) {
            this.courseShareUrl = courseShareUrl;
        }

        public void setCourseStartTime(long courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public void setCourseThumbnail(String courseThumbnail) {
            this.courseThumbnail = courseThumbnail;
        }

        public void setCustomServiceNum(String customServiceNum) {
            this.customServiceNum = customServiceNum;
        }

        public void setDeductPoints(String deductPoints) {
            this.deductPoints = deductPoints;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public void setDepositNotice(String depositNotice) {
            this.depositNotice = depositNotice;
        }

        public void setDepositPaid(int depositPaid) {
            this.depositPaid = depositPaid;
        }

        public void setDepositPay(int depositPay) {
            this.depositPay = depositPay;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnablePointsDeduct(boolean enablePointsDeduct) {
            this.enablePointsDeduct = enablePointsDeduct;
        }

        /**
         * Writes the same public field that other code may also assign directly.
         */
        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Stores null as given; the 0.00f default is applied only when reading.
         */
        public void setFavorableRate(Float favorableRate) {
            this.favorableRate = favorableRate;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public void setFlashSaleMoney(String flashSaleMoney) {
            this.flashSaleMoney = flashSaleMoney;
        }

        public void setFlashSaleRemainSecond(long flashSaleRemainSecond) {
            this.flashSaleRemainSecond = flashSaleRemainSecond;
        }

        public void setFreeListen(int freeListen) {
            this.freeListen = freeListen;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public void setGoodsCostStatus(int goodsCostStatus) {
            this.goodsCostStatus = goodsCostStatus;
        }

        public void setGoodsGroupPurchaseFoundId(long goodsGroupPurchaseFoundId) {
            this.goodsGroupPurchaseFoundId = goodsGroupPurchaseFoundId;
        }

        /**
         * Assigns the field isGroupPurchase; the argument name drops the is prefix to match the
         * bean property groupPurchase.
         */
        public void setGroupPurchase(boolean groupPurchase) {
            isGroupPurchase = groupPurchase;
        }

        public void setGroupPurchaseCount(int groupPurchaseCount) {
            this.groupPurchaseCount = groupPurchaseCount;
        }

        public void setGroupPurchaseNum(int groupPurchaseNum) {
            this.groupPurchaseNum = groupPurchaseNum;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        /**
         * Stores null as given; getGroupPurchaseShareUrl turns it into an empty string only on
         * read.
         */
        public void setGroupPurchaseShareUrl(String groupPurchaseShareUrl) {
            this.groupPurchaseShareUrl = groupPurchaseShareUrl;
        }

        public void setGroupPurchaseStatus(int groupPurchaseStatus) {
            this.groupPurchaseStatus = groupPurchaseStatus;
        }

        public void setGroupPurchaseUrl(String groupPurchaseUrl) {
            this.groupPurchaseUrl = groupPurchaseUrl;
        }

        public void setHasPromGift(boolean hasPromGift) {
            this.hasPromGift = hasPromGift;
        }

        public void setInstallmentOptions(List<InstallmentOptions> installmentOptions) {
            this.installmentOptions = installmentOptions;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public void setJobId(long jobId) {
            this.jobId = jobId;
        }

        public void setJobProtect(int jobProtect) {
            this.jobProtect = jobProtect;
        }

        public void setJobSelected(int jobSelected) {
            this.jobSelected = jobSelected;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNeedBuyerQQ(boolean needBuyerQQ) {
            this.needBuyerQQ = needBuyerQQ;
        }

        public void setNeedUserContact(int needUserContact) {
            this.needUserContact = needUserContact;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setObjects(boolean objects) {
            this.objects = objects;
        }

        /**
         * Stores null as given; the default of 1 is applied only in getOnline.
         */
        public void setOnline(Integer online) {
            this.online = online;
        }

        public void setOnlineService(int onlineService) {
            this.onlineService = onlineService;
        }

        public void setOrgMoney(String orgMoney) {
            this.orgMoney = orgMoney;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public void setPointsDeductMoney(String pointsDeductMoney) {
            this.pointsDeductMoney = pointsDeductMoney;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }

        public void setPromGiftNum(int promGiftNum) {
            this.promGiftNum = promGiftNum;
        }

        public void setPromGiftTypeNames(List<String> promGiftTypeNames) {
            this.promGiftTypeNames = promGiftTypeNames;
        }

        public void setPscQQGroup(String pscQQGroup) {
            this.pscQQGroup = pscQQGroup;
        }

        /**
         * Passing null here makes getPscQQGroupJoinKeys return null again, because this getter
         * applies no default.
         */
        public void setPscQQGroupJoinKeys(PscQQGroupJoinKeysBean pscQQGroupJoinKeys) {
            this.pscQQGroupJoinKeys = pscQQGroupJoinKeys;
        }

        public void setQidianServiceUrl(String qidianServiceUrl) {
            this.qidianServiceUrl = qidianServiceUrl;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public void setSchedule(List<ScheduleBean> schedule) {
            this.schedule = schedule;
        }

        public void setScheduleGroup(int scheduleGroup) {
            this.scheduleGroup = scheduleGroup;
        }

        public void setSellEndTime(long sellEndTime) {
            this.sellEndTime = sellEndTime;
        }

        public void setSellStartTime(long sellStartTime) {
            this.sellStartTime = sellStartTime;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public void setSpecPrices(List<SpecPricesBean> specPrices) {
            this.specPrices = specPrices;
        }

        public void setStartLearning(boolean startLearning) {
            this.startLearning = startLearning;
        }

        public void setTeacherThumbnail(String teacherThumbnail) {
            this.teacherThumbnail = teacherThumbnail;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        /**
         * Stores null as given; getTotalNum reports it as 0.
         */
        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        public void setUseServicePhone(int useServicePhone) {
            this.useServicePhone = useServicePhone;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public void setVipPeculiar(int vipPeculiar) {
            this.vipPeculiar = vipPeculiar;
        }

        /**
         * Keeps the given reference without copying it, so later changes to that object are seen
         * through this bean.
         */
        public void setWechatCustomerService(MyCourseBean.DataBean.WechatCustomerServiceBean wechatCustomerService) {
            this.wechatCustomerService = wechatCustomerService;
        }

        /**
         * One installment choice. installment and totalfinalMoeny are int, while payMoeny and
         * balanceMoeny are text, so combining them means parsing the strings first.
         */
        public static class InstallmentOptions  implements Serializable{

            private int installment;
            private String payMoeny;
            private String balanceMoeny;
            private int totalfinalMoeny;

            public String getBalanceMoeny() {
                return balanceMoeny;
            }

            public int getInstallment() {
                return installment;
            }

            public String getPayMoeny() {
                return payMoeny;
            }

            /**
             * Primitive int, so an unset value reads as 0.
             */
            public int getTotalfinalMoeny() {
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

            public void setTotalfinalMoeny(int totalfinalMoeny) {
                this.totalfinalMoeny = totalfinalMoeny;
            }
        }


        /**
         * The stored field is named android but exposed as key through getKey and setKey.
         * Reflection over fields sees android, while JavaBeans property introspection sees key.
         */
        public static class AscQQGroupJoinKeysBean  implements Serializable {
            private String idKey;

            private String android;

            public String getIdKey() {
                return idKey;
            }

            /**
             * Null becomes an empty string, so the result is never null; idKey has no such default
             * and may be null.
             */
            public String getKey() {
                return android==null ? "" : android;
            }

            public void setIdKey(String idKey) {
                this.idKey = idKey;
            }

            /**
             * Writes the android field; no other setter reaches it.
             */
            public void setKey(String key) {
                this.android = key;
            }
        }

        /**
         * Same shape and null rule as AscQQGroupJoinKeysBean, but a separate class, so instances
         * of one cannot be assigned to the other and a change to one must be repeated in the
         * other.
         */
        public static class PscQQGroupJoinKeysBean  implements Serializable {
            private String idKey;

            private String android;

            public String getIdKey() {
                return idKey;
            }

            /**
             * Like the asc variant, this maps a null android field to an empty string on read.
             */
            public String getKey() {
                return android==null ? "" : android;
            }

            public void setIdKey(String idKey) {
                this.idKey = idKey;
            }

            public void setKey(String key) {
                this.android = key;
            }
        }

        /**
         * Pairs a price string with a list of spec ids. The ids are boxed Integer, so a null
         * element throws a NullPointerException when unboxed to compare with an int.
         */
        public static class SpecPricesBean  implements Serializable {

            private String price;
            private List<Integer> specId;

            public String getPrice() {
                return price;
            }

            /**
             * Returns the stored id list, or null if never set.
             */
            public List<Integer> getSpecId() {
                return specId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSpecId(List<Integer> specId) {
                this.specId = specId;
            }
        }

        /**
         * A named mode with its list of selectable items; items stays null until setItems runs.
         */
        public static class SpecBean  implements Serializable {

            private String modeName;
            private List<ItemsBean> items;

            public String getModeName() {
                return modeName;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setModeName(String modeName) {
                this.modeName = modeName;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * id is a primitive int, so an unset id reads as 0.
             */
            public static class ItemsBean  implements Serializable {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * avgScore is kept as text like the money fields, so any numeric comparison means parsing
         * it first. teacherId is a long that defaults to 0.
         */
        public static class TeachersBean  implements Serializable {

            private String introduce;
            private String name;
            private String avgScore;
            private String slogan;
            private String thumbnail;
            private long teacherId;

            public String getAvgScore() {
                return avgScore;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public String getSlogan() {
                return slogan;
            }

            public long getTeacherId() {
                return teacherId;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public void setTeacherId(long teacherId) {
                this.teacherId = teacherId;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }


        /**
         * startTime and endTime are raw longs with no ordering check. showScheduleTime is a
         * primitive boolean, so it is false unless set.
         */
        public static class ScheduleBean  implements Serializable{

            private long endTime;
            private String name;
            private long startTime;
            private String teacherName;
            private boolean showScheduleTime;

            public long getEndTime() {
                return endTime;
            }

            public String getName() {
                return name;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            /**
             * Returns false when never set, because the field is a primitive boolean.
             */
            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }


    }

}
