/*
 * Holds one coupon as a flat bean with no code/data wrapper: a name, several value fields, a
 * reference id and integer type, category and status codes. discountValue, magicValue,
 * studentPrice and worthValue are Strings, so any arithmetic on them needs parsing first.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * FileName: ConponBean
 *
 */
public class ConponBean implements Serializable {
    private String name;
    private String discountValue;
    /**
     * The explicit false is the same as the default for a boolean field, so it changes nothing at
     * construction; the value stays false until setMic is called.
     */
    private boolean mic = false;
    private String magicValue;// 魔法值
    private boolean maxDiscount;
    private String studentPrice;// 优惠价格
    /**
     * refId is a long while the code fields below are ints, so refId can hold ids beyond
     * 2147483647.
     */
    private long refId;
    private String worthValue;// 抵消魔法值
    private int refOnline;
    /**
     * couponType, couponCategory and status are bare ints; this class defines no named values for
     * them and checks no range.
     */
    private int couponType;//优惠券类型
    private int couponCategory;//优惠券种类
    private int status;//优惠券状态

    public String getName() {
        return name;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public boolean isMic() {
        return mic;
    }

    public String getMagicValue() {
        return magicValue;
    }

    public boolean isMaxDiscount() {
        return maxDiscount;
    }

    public String getStudentPrice() {
        return studentPrice;
    }

    public long getRefId() {
        return refId;
    }

    public String getWorthValue() {
        return worthValue;
    }

    public int getRefOnline() {
        return refOnline;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setMic(boolean mic) {
        this.mic = mic;
    }

    public void setMagicValue(String magicValue) {
        this.magicValue = magicValue;
    }

    public void setMaxDiscount(boolean maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setStudentPrice(String studentPrice) {
        this.studentPrice = studentPrice;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public void setWorthValue(String worthValue) {
        this.worthValue = worthValue;
    }

    public void setRefOnline(int refOnline) {
        this.refOnline = refOnline;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponCategory(int couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
