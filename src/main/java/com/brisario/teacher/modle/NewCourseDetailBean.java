/*
 * Holds the course detail reply as a tree of plain beans. An outer code/msg/data wrapper sits on
 * top, and data splits into a CourseBean and a GoodsBean. GoodsBean in turn holds lists of
 * instalment options, gifts, spec groups and skus. The classes only store fields behind getters
 * and setters, so nothing is computed here and every rule about a value lives with whoever reads
 * it. Every nested class is static, and each one declared here implements Serializable while the
 * outer wrapper does not, so the data part can be written out on its own.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Course (goods) detail: the course part and the goods (sale) part. The data part is Serializable
 * because it travels to the checkout screens in an Intent.
 */
public class NewCourseDetailBean {
    /**
     * code and msg carry the reply status. data stays null if the reply has no data part, so check
     * it before reaching course or goods.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance holds no link to an outer NewCourseDetailBean. That is why it can be
     * serialized alone even though the wrapper is not Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * course and goods are independent objects and neither refers to the other, so code that
         * needs both must take them from this DataBean.
         */
        private CourseBean course;
        private GoodsBean goods;
        /**
         * Both flags read false when the reply leaves them out, and groupDescription reads null.
         */
        private boolean experienceable;
        private boolean showGroupFlag;
        private String groupDescription;

        /**
         * Returns the stored object itself, not a copy, so changes made through it show up in this
         * bean. It is null when the reply had no course part.
         */
        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public boolean isExperienceable() {
            return experienceable;
        }

        public void setExperienceable(boolean experienceable) {
            this.experienceable = experienceable;
        }

        public boolean isShowGroupFlag() {
            return showGroupFlag;
        }

        public void setShowGroupFlag(boolean showGroupFlag) {
            this.showGroupFlag = showGroupFlag;
        }

        public String getGroupDescription() {
            return groupDescription;
        }

        public void setGroupDescription(String groupDescription) {
            this.groupDescription = groupDescription;
        }

        /**
         * Times are ms since the epoch. online 1 is an online course.
         */
        public static class CourseBean implements Serializable {
            /**
             * A long, so ids above 2147483647 fit. It is a separate value from GoodsBean.goodId,
             * and nothing in these classes ties the two together.
             */
            private long courseId;
            /**
             * Compare with 1 as the rule above says. A missing value reads 0 and so counts as not
             * online.
             */
            private int online;
            private int courseCate;
            /**
             * courseCount, totalNum and scheduleGroup are plain ints with no range checks, and all
             * read 0 when absent.
             */
            private int courseCount;
            /**
             * Millisecond times need a long, because an int tops out at 2147483647 ms, only about
             * 24.8 days after the epoch. A missing value reads 0, the epoch itself, so test for 0
             * before showing a date.
             */
            private long courseStartTime;
            private long courseEndTime;
            /**
             * agreement is an int and startLearning a boolean. They read 0 and false when absent.
             */
            private int agreement;
            private boolean startLearning;
            private int scheduleGroup;
            private int totalNum;
            /**
             * A float, so a value such as 0.1 is stored only approximately. Format it with a fixed
             * number of digits rather than printing it raw.
             */
            private float favorableRate;

            public long getCourseId() {
                return courseId;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public int getCourseCate() {
                return courseCate;
            }

            public void setCourseCate(int courseCate) {
                this.courseCate = courseCate;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public long getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(long courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public long getCourseEndTime() {
                return courseEndTime;
            }

            public void setCourseEndTime(long courseEndTime) {
                this.courseEndTime = courseEndTime;
            }

            public int getAgreement() {
                return agreement;
            }

            public void setAgreement(int agreement) {
                this.agreement = agreement;
            }

            public boolean isStartLearning() {
                return startLearning;
            }

            public void setStartLearning(boolean startLearning) {
                this.startLearning = startLearning;
            }

            public int getScheduleGroup() {
                return scheduleGroup;
            }

            public void setScheduleGroup(int scheduleGroup) {
                this.scheduleGroup = scheduleGroup;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public float getFavorableRate() {
                return favorableRate;
            }

            public void setFavorableRate(float favorableRate) {
                this.favorableRate = favorableRate;
            }

            /**
             * A static nested class, so it can be created and filled without any CourseBean
             * instance.
             */
            public static class TeacherBean implements Serializable {
                /**
                 * A long, like the other ids in these classes.
                 */
                private long teacherId;
                private String name;
                private String thumbnail;
                private String slogan;
                private String introduce;
                /**
                 * score is kept as a String, so any number in it must be parsed before it can be
                 * compared. famousTag is an int.
                 */
                private String score;
                private int famousTag;
                /**
                 * Because TeacherBean is Serializable, this list and its elements must also be
                 * serializable whenever a TeacherBean is written out. The field is null when the
                 * reply lacks it.
                 */
                private List<MajorInfo> majorInfo;

                public long getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(long teacherId) {
                    this.teacherId = teacherId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getSlogan() {
                    return slogan;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public int getFamousTag() {
                    return famousTag;
                }

                public void setFamousTag(int famousTag) {
                    this.famousTag = famousTag;
                }

                public List<MajorInfo> getMajorInfo() {
                    return majorInfo;
                }

                public void setMajorInfo(List<MajorInfo> majorInfo) {
                    this.majorInfo = majorInfo;
                }
            }
        }

        /**
         * Money values are decimal strings. productStatus 0 not on sale yet, 1 on sale, 2 stopped;
         * limitCount -1 means unlimited. frontMoney is the deposit amount and isFrontMoney whether the
         * goods takes a deposit.
         */
        public static class GoodsBean implements Serializable {
            /**
             * A long id. An absent id reads 0, so 0 cannot tell a missing id from a real one.
             */
            private long goodId;
            private String goodsName;
            private String banner;
            private String specName;
            /**
             * The amounts are strings kept exactly as sent, so no float rounding creeps in. Parse
             * them with BigDecimal before any arithmetic: "0.10" plus "0.20" gives exactly 0.30
             * there, but 0.30000000000000004 as doubles.
             */
            private String currentPrice;
            private String originalPrice;
            private String actualPayMoney;
            private String finalMoney;
            /**
             * Read frontMoney and frontMoneyMsg together with isFrontMoney. The class itself never
             * links the three.
             */
            private String frontMoney;
            /**
             * The field is named isFrontMoney, so its getter is isFrontMoney() while its setter is
             * setIsFrontMoney(). A boolean property named frontMoney would clash with the String
             * setter setFrontMoney.
             */
            private boolean isFrontMoney;
            private String frontMoneyMsg;
            /**
             * Both read false when absent.
             */
            private boolean depositPaid;
            private boolean userIsBatchPay;
            /**
             * One entry per instalment option. It is null, not empty, when the reply has none, so
             * guard before iterating.
             */
            private List<BatchMoneyBean> batchMoneyList;
            /**
             * coupon is a boolean and couponMoney a string amount. Nothing here makes sure
             * couponMoney is set when coupon is true.
             */
            private boolean coupon;
            private String couponMoney;
            /**
             * A boolean beside two string values, pointsDeductMoney and deductionHoneyNum. All
             * three come straight from the reply, and nothing here derives one from another.
             */
            private boolean enablePointsDeduct;
            private String pointsDeductMoney;
            private String deductionHoneyNum;
            private String darkNumber;
            /**
             * By the rule above, an absent productStatus reads 0, the same as not on sale yet, so
             * a missing field and a real 0 look alike.
             */
            private int productStatus;
            /**
             * Sell times are longs like the course times. A 0 means the reply left them out or
             * gave the epoch.
             */
            private long sellStartTime;
            private long sellEndTime;
            /**
             * Nothing here counts this value down. It holds only what the reply said when fetched,
             * so a countdown must subtract the time passed since then.
             */
            private long flashSaleRemainSecond;
            private int promotionType;
            /**
             * A check such as payCount >= limitCount treats -1 as already reached, since every
             * count is at least -1, so test for -1 first. An absent limitCount reads 0, not -1.
             */
            private int limitCount;
            private int payCount;
            /**
             * exist, vip and vipPeculiar are plain booleans and read false when absent.
             */
            private boolean exist;
            private boolean vip;
            private boolean vipPeculiar;
            /**
             * redirectType and reqNewOrder are int codes whose values are not defined in this
             * class. Both read 0 when absent.
             */
            private int redirectType;
            private int reqNewOrder;
            /**
             * needUserContact, needBuyerInfo and ship are booleans and read false when absent.
             */
            private boolean needUserContact;
            private boolean needBuyerInfo;
            private boolean ship;
            /**
             * jobProtect and jobSelected are ints, while jobId is a long. jobDesc is null when
             * absent.
             */
            private int jobProtect;
            private int jobSelected;
            private long jobId;
            private String jobDesc;
            /**
             * offlineCard, iconFlag and ascription are int codes with no values defined here, and
             * all read 0 when absent.
             */
            private int offlineCard;
            private int iconFlag;
            /**
             * isWish and isJoinWish are ints, so their accessors are getIsWish() and
             * getIsJoinWish(), not is-style boolean getters.
             */
            private int isWish;
            private int isJoinWish;
            private int ascription;
            /**
             * This androidKey is separate from the one in AdvisoryListBean. The two are set
             * independently and may differ.
             */
            private String androidKey;
            private String qidianServiceUrl;
            /**
             * Holds a single AdvisoryListBean, not a list. It is null when the reply has no
             * adviser part.
             */
            private AdvisoryListBean advisoryList;
            private String shareUrl;
            /**
             * The group purchase fields are independent values. Nothing here keeps the status,
             * price, counts or urls in step with the groupPurchase boolean.
             */
            private boolean groupPurchase;
            private int groupPurchaseStatus;
            private String groupPurchasePrice;
            private int groupPurchaseNum;
            private int groupPurchaseCount;
            private String groupPurchaseUrl;
            private String groupPurchaseShareUrl;
            /**
             * Stored apart from promGiftTypeNames and promGiftList, so it can be true while those
             * lists are null. Check the lists themselves before use.
             */
            private boolean hasPromGift;
            private List<String> promGiftTypeNames;
            private List<PromGiftListBean> promGiftList;
            /**
             * alertFlag and treasureFlag are booleans. treasureUrl and treasureNotUrl are two
             * separate strings, and the reader, not this class, chooses between them.
             */
            private boolean alertFlag;
            private boolean treasureFlag;
            private String treasureUrl;
            private String treasureNotUrl;
            /**
             * specItems lists spec groups with their items, and goodsSku lists sku rows. A reader
             * matches the picked item ids against each sku's specs string to find the price.
             */
            private List<SpecItemsBean> specItems;
            private List<GoodsSkuBean> goodsSku;

            public long getGoodId() {
                return goodId;
            }

            public void setGoodId(long goodId) {
                this.goodId = goodId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getActualPayMoney() {
                return actualPayMoney;
            }

            public void setActualPayMoney(String actualPayMoney) {
                this.actualPayMoney = actualPayMoney;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(String finalMoney) {
                this.finalMoney = finalMoney;
            }

            public String getFrontMoney() {
                return frontMoney;
            }

            public void setFrontMoney(String frontMoney) {
                this.frontMoney = frontMoney;
            }

            public boolean isFrontMoney() {
                return isFrontMoney;
            }

            /**
             * Takes a boolean, unlike setFrontMoney, which sets the String deposit amount.
             */
            public void setIsFrontMoney(boolean isFrontMoney) {
                this.isFrontMoney = isFrontMoney;
            }

            public String getFrontMoneyMsg() {
                return frontMoneyMsg;
            }

            public void setFrontMoneyMsg(String frontMoneyMsg) {
                this.frontMoneyMsg = frontMoneyMsg;
            }

            public boolean isDepositPaid() {
                return depositPaid;
            }

            public void setDepositPaid(boolean depositPaid) {
                this.depositPaid = depositPaid;
            }

            public boolean isUserIsBatchPay() {
                return userIsBatchPay;
            }

            public void setUserIsBatchPay(boolean userIsBatchPay) {
                this.userIsBatchPay = userIsBatchPay;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this bean too.
             */
            public List<BatchMoneyBean> getBatchMoneyList() {
                return batchMoneyList;
            }

            public void setBatchMoneyList(List<BatchMoneyBean> batchMoneyList) {
                this.batchMoneyList = batchMoneyList;
            }

            public boolean isCoupon() {
                return coupon;
            }

            public void setCoupon(boolean coupon) {
                this.coupon = coupon;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public boolean isEnablePointsDeduct() {
                return enablePointsDeduct;
            }

            public void setEnablePointsDeduct(boolean enablePointsDeduct) {
                this.enablePointsDeduct = enablePointsDeduct;
            }

            public String getPointsDeductMoney() {
                return pointsDeductMoney;
            }

            public void setPointsDeductMoney(String pointsDeductMoney) {
                this.pointsDeductMoney = pointsDeductMoney;
            }

            public String getDeductionHoneyNum() {
                return deductionHoneyNum;
            }

            public void setDeductionHoneyNum(String deductionHoneyNum) {
                this.deductionHoneyNum = deductionHoneyNum;
            }

            public String getDarkNumber() {
                return darkNumber;
            }

            public void setDarkNumber(String darkNumber) {
                this.darkNumber = darkNumber;
            }

            public int getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(int productStatus) {
                this.productStatus = productStatus;
            }

            public long getSellStartTime() {
                return sellStartTime;
            }

            public void setSellStartTime(long sellStartTime) {
                this.sellStartTime = sellStartTime;
            }

            public long getSellEndTime() {
                return sellEndTime;
            }

            public void setSellEndTime(long sellEndTime) {
                this.sellEndTime = sellEndTime;
            }

            public long getFlashSaleRemainSecond() {
                return flashSaleRemainSecond;
            }

            public void setFlashSaleRemainSecond(long flashSaleRemainSecond) {
                this.flashSaleRemainSecond = flashSaleRemainSecond;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public int getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(int limitCount) {
                this.limitCount = limitCount;
            }

            public int getPayCount() {
                return payCount;
            }

            public void setPayCount(int payCount) {
                this.payCount = payCount;
            }

            public boolean isExist() {
                return exist;
            }

            public void setExist(boolean exist) {
                this.exist = exist;
            }

            public boolean isVip() {
                return vip;
            }

            public void setVip(boolean vip) {
                this.vip = vip;
            }

            public boolean isVipPeculiar() {
                return vipPeculiar;
            }

            public void setVipPeculiar(boolean vipPeculiar) {
                this.vipPeculiar = vipPeculiar;
            }

            public int getRedirectType() {
                return redirectType;
            }

            public void setRedirectType(int redirectType) {
                this.redirectType = redirectType;
            }

            public int getReqNewOrder() {
                return reqNewOrder;
            }

            public void setReqNewOrder(int reqNewOrder) {
                this.reqNewOrder = reqNewOrder;
            }

            public boolean isNeedUserContact() {
                return needUserContact;
            }

            public void setNeedUserContact(boolean needUserContact) {
                this.needUserContact = needUserContact;
            }

            public boolean isNeedBuyerInfo() {
                return needBuyerInfo;
            }

            public void setNeedBuyerInfo(boolean needBuyerInfo) {
                this.needBuyerInfo = needBuyerInfo;
            }

            public boolean isShip() {
                return ship;
            }

            public void setShip(boolean ship) {
                this.ship = ship;
            }

            public int getJobProtect() {
                return jobProtect;
            }

            public void setJobProtect(int jobProtect) {
                this.jobProtect = jobProtect;
            }

            public int getJobSelected() {
                return jobSelected;
            }

            public void setJobSelected(int jobSelected) {
                this.jobSelected = jobSelected;
            }

            public long getJobId() {
                return jobId;
            }

            public void setJobId(long jobId) {
                this.jobId = jobId;
            }

            public String getJobDesc() {
                return jobDesc;
            }

            public void setJobDesc(String jobDesc) {
                this.jobDesc = jobDesc;
            }

            public int getOfflineCard() {
                return offlineCard;
            }

            public void setOfflineCard(int offlineCard) {
                this.offlineCard = offlineCard;
            }

            public int getIconFlag() {
                return iconFlag;
            }

            public void setIconFlag(int iconFlag) {
                this.iconFlag = iconFlag;
            }

            public int getIsWish() {
                return isWish;
            }

            public void setIsWish(int isWish) {
                this.isWish = isWish;
            }

            public int getIsJoinWish() {
                return isJoinWish;
            }

            public void setIsJoinWish(int isJoinWish) {
                this.isJoinWish = isJoinWish;
            }

            public int getAscription() {
                return ascription;
            }

            public void setAscription(int ascription) {
                this.ascription = ascription;
            }

            public String getAndroidKey() {
                return androidKey;
            }

            public void setAndroidKey(String androidKey) {
                this.androidKey = androidKey;
            }

            public String getQidianServiceUrl() {
                return qidianServiceUrl;
            }

            public void setQidianServiceUrl(String qidianServiceUrl) {
                this.qidianServiceUrl = qidianServiceUrl;
            }

            public AdvisoryListBean getAdvisoryList() {
                return advisoryList;
            }

            public void setAdvisoryList(AdvisoryListBean advisoryList) {
                this.advisoryList = advisoryList;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public boolean isGroupPurchase() {
                return groupPurchase;
            }

            public void setGroupPurchase(boolean groupPurchase) {
                this.groupPurchase = groupPurchase;
            }

            public int getGroupPurchaseStatus() {
                return groupPurchaseStatus;
            }

            public void setGroupPurchaseStatus(int groupPurchaseStatus) {
                this.groupPurchaseStatus = groupPurchaseStatus;
            }

            public String getGroupPurchasePrice() {
                return groupPurchasePrice;
            }

            public void setGroupPurchasePrice(String groupPurchasePrice) {
                this.groupPurchasePrice = groupPurchasePrice;
            }

            public int getGroupPurchaseNum() {
                return groupPurchaseNum;
            }

            public void setGroupPurchaseNum(int groupPurchaseNum) {
                this.groupPurchaseNum = groupPurchaseNum;
            }

            public int getGroupPurchaseCount() {
                return groupPurchaseCount;
            }

            public void setGroupPurchaseCount(int groupPurchaseCount) {
                this.groupPurchaseCount = groupPurchaseCount;
            }

            public String getGroupPurchaseUrl() {
                return groupPurchaseUrl;
            }

            public void setGroupPurchaseUrl(String groupPurchaseUrl) {
                this.groupPurchaseUrl = groupPurchaseUrl;
            }

            public String getGroupPurchaseShareUrl() {
                return groupPurchaseShareUrl;
            }

            public void setGroupPurchaseShareUrl(String groupPurchaseShareUrl) {
                this.groupPurchaseShareUrl = groupPurchaseShareUrl;
            }

            public boolean isHasPromGift() {
                return hasPromGift;
            }

            public void setHasPromGift(boolean hasPromGift) {
                this.hasPromGift = hasPromGift;
            }

            public List<String> getPromGiftTypeNames() {
                return promGiftTypeNames;
            }

            public void setPromGiftTypeNames(List<String> promGiftTypeNames) {
                this.promGiftTypeNames = promGiftTypeNames;
            }

            public List<PromGiftListBean> getPromGiftList() {
                return promGiftList;
            }

            public void setPromGiftList(List<PromGiftListBean> promGiftList) {
                this.promGiftList = promGiftList;
            }

            public boolean isAlertFlag() {
                return alertFlag;
            }

            public void setAlertFlag(boolean alertFlag) {
                this.alertFlag = alertFlag;
            }

            public boolean isTreasureFlag() {
                return treasureFlag;
            }

            public void setTreasureFlag(boolean treasureFlag) {
                this.treasureFlag = treasureFlag;
            }

            public String getTreasureUrl() {
                return treasureUrl;
            }

            public void setTreasureUrl(String treasureUrl) {
                this.treasureUrl = treasureUrl;
            }

            public String getTreasureNotUrl() {
                return treasureNotUrl;
            }

            public void setTreasureNotUrl(String treasureNotUrl) {
                this.treasureNotUrl = treasureNotUrl;
            }

            public List<SpecItemsBean> getSpecItems() {
                return specItems;
            }

            public void setSpecItems(List<SpecItemsBean> specItems) {
                this.specItems = specItems;
            }

            public List<GoodsSkuBean> getGoodsSku() {
                return goodsSku;
            }

            public void setGoodsSku(List<GoodsSkuBean> goodsSku) {
                this.goodsSku = goodsSku;
            }

            /**
             * The course adviser's contacts.
             */
            public static class AdvisoryListBean implements Serializable {
                /**
                 * Every contact field is a String and any of them may be null when absent. Check
                 * each one before offering that contact.
                 */
                private String qqId;
                private String androidKey;
                private String phone;
                private String wechatId;
                private String wechatName;
                private String wechatPhoto;
                /**
                 * wechatPhoto and wechatQrcode are strings, not image data.
                 */
                private String wechatQrcode;
                private String remark;

                public String getQqId() {
                    return qqId;
                }

                public void setQqId(String qqId) {
                    this.qqId = qqId;
                }

                public String getAndroidKey() {
                    return androidKey;
                }

                public void setAndroidKey(String androidKey) {
                    this.androidKey = androidKey;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getWechatId() {
                    return wechatId;
                }

                public void setWechatId(String wechatId) {
                    this.wechatId = wechatId;
                }

                public String getWechatName() {
                    return wechatName;
                }

                public void setWechatName(String wechatName) {
                    this.wechatName = wechatName;
                }

                public String getWechatPhoto() {
                    return wechatPhoto;
                }

                public void setWechatPhoto(String wechatPhoto) {
                    this.wechatPhoto = wechatPhoto;
                }

                public String getWechatQrcode() {
                    return wechatQrcode;
                }

                public void setWechatQrcode(String wechatQrcode) {
                    this.wechatQrcode = wechatQrcode;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }

            /**
             * One way of paying in instalments.
             */
            public static class BatchMoneyBean implements Serializable {
                /**
                 * installment is an int. payMoeny and balanceMoeny are decimal strings like the
                 * other amounts.
                 */
                private int installment;
                private String payMoeny;
                private String balanceMoeny;
                /**
                 * Unlike the other amounts this is an int, so it holds no fraction: a total of
                 * 99.5 cannot be stored here.
                 */
                private int totalfinalMoeny;

                public int getInstallment() {
                    return installment;
                }

                public void setInstallment(int installment) {
                    this.installment = installment;
                }

                public String getPayMoeny() {
                    return payMoeny;
                }

                public void setPayMoeny(String payMoeny) {
                    this.payMoeny = payMoeny;
                }

                public String getBalanceMoeny() {
                    return balanceMoeny;
                }

                public void setBalanceMoeny(String balanceMoeny) {
                    this.balanceMoeny = balanceMoeny;
                }

                public int getTotalfinalMoeny() {
                    return totalfinalMoeny;
                }

                public void setTotalfinalMoeny(int totalfinalMoeny) {
                    this.totalfinalMoeny = totalfinalMoeny;
                }
            }

            /**
             * specs lists the spec item ids of this sku, comma separated.
             */
            public static class GoodsSkuBean implements Serializable {
                /**
                 * A long, unlike the int ids of SpecItemsBean and ItemsBean.
                 */
                private long id;
                /**
                 * To test an item, split specs at commas and compare each part with the item id as
                 * text. A plain contains("3") on "13,7" would match wrongly.
                 */
                private String specs;
                /**
                 * A decimal string like the other amounts, so parse it before comparing prices.
                 */
                private String price;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getSpecs() {
                    return specs;
                }

                public void setSpecs(String specs) {
                    this.specs = specs;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * One entry of promGiftList: two strings and a long refId.
             */
            public static class PromGiftListBean implements Serializable {
                private String promGiftType;
                private String promGiftName;
                /**
                 * A long, so values above 2147483647 fit. It reads 0 when absent.
                 */
                private long refId;

                public String getPromGiftType() {
                    return promGiftType;
                }

                public void setPromGiftType(String promGiftType) {
                    this.promGiftType = promGiftType;
                }

                public String getPromGiftName() {
                    return promGiftName;
                }

                public void setPromGiftName(String promGiftName) {
                    this.promGiftName = promGiftName;
                }

                public long getRefId() {
                    return refId;
                }

                public void setRefId(long refId) {
                    this.refId = refId;
                }
            }

            /**
             * One spec group: an int id, a name and the items to pick from.
             */
            public static class SpecItemsBean implements Serializable {
                private int id;
                private String name;
                /**
                 * Null when absent, so guard before listing the items.
                 */
                private List<ItemsBean> items;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * One item that can be picked. Its int id is the value that appears in
                 * GoodsSkuBean.specs.
                 */
                public static class ItemsBean implements Serializable {
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
