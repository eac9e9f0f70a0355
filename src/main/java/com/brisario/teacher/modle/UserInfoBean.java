/*
 * Holds one user's profile as a mutable, serializable record: identity, contact details, exam
 * region, type and period, and express delivery address. Callers fill it through setters and read
 * it through getters. For every String field except subjectId, the getter turns a stored null into
 * an empty string, and paperTypeNum reads as 0 when unset, so most reads need no null check. The
 * primitive fields registerType, userStatus and isNew read as 0, 0 and false until set.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Implements Serializable so a whole instance can be written with Java serialization. Every field
 * type here (String, int, boolean, Integer) is itself serializable, so no field stops that.
 */
public class UserInfoBean implements Serializable {


    /**
     * avatar : 用户头像
     * userStatus : 学员状态（0正常，1已绑定指定用户，2已提交抵扣券申请）
     * subjectId : 科目id
     * examPeriodId : 科次id
     * nickname : 昵称
     * gender : 性别（0男，1女）
     * examType : 试卷类型
     * telephone : 联系电话
     * uid : 用户id
     * isNew : 是否是新人（true是，false不是）
     * expressDetailPlace : 快递-具体地址
     * consignee : 快递-收件人
     * registerType : 注册类型（0普通，2快捷）
     * examCity : 考区
     * examCityId : 考区-市-id
     * age : 年龄
     * expressProvince : 快递-省
     * examProvince : 考区-省

     */


    private String age;
    private String avatar;
    private String consignee;

    private String detailPlace;
    private String examCity;
    private String examCityId;
    private String examPeriod;
    private String examPeriodId;
    private String examProvince;
    private String examProvinceId;
    private String examType;
    private String examTypeId;
    private String expressCity;
    private String expressCountry;
    private String expressDetailPlace;
    private String expressProvince;
    private String gender;
    /**
     * Primitive, so an unset value reads as false. Its accessors are isNew() and setNew(), which
     * the JavaBeans convention maps to a boolean property named new rather than isNew.
     */
    private boolean isNew;
    private String nickname;
    private String realname;
    /**
     * registerType and userStatus are primitive ints, so an object never given them reports 0. The
     * codes listed above also use 0 for a real state, so callers cannot tell unset from that
     * state.
     */
    private int registerType;
    private String subjectId;
    private String telephone;
    private String uid;
    private int userStatus;
    private String contactPhone;
    /**
     * Boxed, so the field itself may hold null; only its getter hides that by substituting 0.
     */
    private Integer paperTypeNum;


    public String getAge() {
        // A stored null comes back as an empty string. The same substitution is in each String
        // getter here except getSubjectId, so callers never see null from them, and an explicitly
        // set empty string looks the same as an unset field.
        return age == null ? "" : age;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getConsignee() {
        return consignee == null ? "" : consignee;
    }

    public String getDetailPlace() {
        return detailPlace == null ? "" : detailPlace;
    }

    public String getExamCity() {
        return examCity == null ? "" : examCity;
    }

    public String getExamCityId() {
        return examCityId == null ? "" : examCityId;
    }

    public String getExamPeriod() {
        return examPeriod == null ? "" : examPeriod;
    }

    public String getExamPeriodId() {
        return examPeriodId == null ? "" : examPeriodId;
    }

    public String getExamProvince() {
        return examProvince == null ? "" : examProvince;
    }

    public String getExamProvinceId() {
        return examProvinceId == null ? "" : examProvinceId;
    }

    public String getExamType() {
        return examType == null ? "" : examType;
    }

    public String getExamTypeId() {
        return examTypeId == null ? "" : examTypeId;
    }

    public String getExpressCity() {
        return expressCity == null ? "" : expressCity;
    }

    public String getExpressCountry() {
        return expressCountry == null ? "" : expressCountry;
    }

    public String getExpressDetailPlace() {
        return expressDetailPlace == null ? "" : expressDetailPlace;
    }

    public String getExpressProvince() {
        return expressProvince == null ? "" : expressProvince;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public int getRegisterType() {
        return registerType;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Setters store the reference unchanged, including null. The null-to-empty substitution
     * happens only on read, so the field can still hold null after a setter call.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDetailPlace(String detailPlace) {
        this.detailPlace = detailPlace;
    }

    public void setExamCity(String examCity) {
        this.examCity = examCity;
    }

    public void setExamCityId(String examCityId) {
        this.examCityId = examCityId;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public void setExamPeriodId(String examPeriodId) {
        this.examPeriodId = examPeriodId;
    }

    public void setExamProvince(String examProvince) {
        this.examProvince = examProvince;
    }

    public void setExamProvinceId(String examProvinceId) {
        this.examProvinceId = examProvinceId;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public void setExpressCity(String expressCity) {
        this.expressCity = expressCity;
    }

    public void setExpressCountry(String expressCountry) {
        this.expressCountry = expressCountry;
    }

    public void setExpressDetailPlace(String expressDetailPlace) {
        this.expressDetailPlace = expressDetailPlace;
    }

    public void setExpressProvince(String expressProvince) {
        this.expressProvince = expressProvince;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getSubjectId() {
        // Unlike the other String getters, returns the field unchanged, so this yields null when
        // subjectId was never set or was set to null.
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getPaperTypeNum() {
        // The conditional mixes int and Integer, so its type is int. A null field yields 0, and a
        // non-null value is unboxed and boxed again for return, so the result is never null.
        return paperTypeNum == null ? 0 : paperTypeNum;
    }

    public void setPaperTypeNum(Integer paperTypeNum) {
        this.paperTypeNum = paperTypeNum;
    }
}
