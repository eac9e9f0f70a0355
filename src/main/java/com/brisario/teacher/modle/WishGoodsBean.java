/*
 * Describes one wish-list or demand-order goods entry: course and goods identifiers, display name,
 * prices, interest counts and integer flags for delivery, deposit type, contact requirement and
 * price display. It is a plain mutable bean whose accessors store and return values unchanged with
 * no defaults substituted. Unset String fields therefore read as null and numeric ones as 0.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class WishGoodsBean implements Serializable {


    /**
     * courseId : 课程id
     * redirectType : 云学堂或课程中心1.云学堂 2课程中心
     * online : 课程的线上数量
     * goodsSkuId : 商品sku
     * isFrontMoney : 是否是意向金类型
     * darkNumber : 意向单的意向人数
     * startLearning : 云学堂跳转，是否上课
     * price : 课程的最低价
     * needUserContact : 是否需要联系方式
     * isShip : 是否是快递包
     * wishNum : 需求单的意向人数--意向人数用了这个
     */

    private String discountValue;
    /**
     * The identifiers courseId, goodsId and goodsSkuId are primitive longs, so an entry built
     * without them reports 0 rather than null and cannot express absence any other way.
     */
    private long courseId;// 课程ID
    private String goodsName;// 课程名称
    private boolean startLearning;
    private long goodsId;// 商品ID
    /**
     * orgPrice and price are Strings, so any arithmetic or comparison on them needs parsing first,
     * and a null or non-numeric value fails that parse.
     */
    private String orgPrice;
    private String price;// 价格
    private int online;
    /**
     * isFrontMoney, needUserContact, isShip and priceFlag are yes/no values held as int. The
     * accessors do not restrict them to 0 and 1; whatever int is set passes straight through.
     */
    private int isFrontMoney;//是否是意向金类型
    private int redirectType;
    private int needUserContact;// 是否需要填写联系方式
    private int isShip;
    private int courseCate;
    private String androidKey;
    /**
     * Kept as a String, unlike the int online count, so it can be null and needs parsing before
     * arithmetic.
     */
    private String wishNum;
    private int priceFlag;// 是否显示原价
    private String predictDiscount;
    private String darkNumber;
    private long goodsSkuId;
    private int state;

    public String getDiscountValue() {
        return discountValue;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isStartLearning() {
        return startLearning;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getOnline() {
        return online;
    }

    public int getIsFrontMoney() {
        return isFrontMoney;
    }

    /**
     * Returns the stored code as is. The setter does not reject values other than the two listed
     * above.
     */
    public int getRedirectType() {
        return redirectType;
    }

    public int getNeedUserContact() {
        return needUserContact;
    }

    public int getIsShip() {
        return isShip;
    }

    public int getCourseCate() {
        return courseCate;
    }

    public String getAndroidKey() {
        return androidKey;
    }

    public String getWishNum() {
        return wishNum;
    }

    public int getPriceFlag() {
        return priceFlag;
    }

    public String getPredictDiscount() {
        return predictDiscount;
    }

    public String getDarkNumber() {
        return darkNumber;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getState() {
        return state;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setStartLearning(boolean startLearning) {
        this.startLearning = startLearning;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setIsFrontMoney(int isFrontMoney) {
        this.isFrontMoney = isFrontMoney;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public void setNeedUserContact(int needUserContact) {
        this.needUserContact = needUserContact;
    }

    public void setIsShip(int isShip) {
        this.isShip = isShip;
    }

    public void setCourseCate(int courseCate) {
        this.courseCate = courseCate;
    }

    public void setAndroidKey(String androidKey) {
        this.androidKey = androidKey;
    }

    public void setWishNum(String wishNum) {
        this.wishNum = wishNum;
    }

    public void setPriceFlag(int priceFlag) {
        this.priceFlag = priceFlag;
    }

    public void setPredictDiscount(String predictDiscount) {
        this.predictDiscount = predictDiscount;
    }

    public void setDarkNumber(String darkNumber) {
        this.darkNumber = darkNumber;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
