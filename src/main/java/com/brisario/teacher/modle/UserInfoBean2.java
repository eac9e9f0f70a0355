/*
 * Wraps one response as a status code, message and timestamp, plus a nested DataBean holding a
 * user's profile, exam region, type and period, and express delivery address. All accessors are
 * plain: getters return the stored value unchanged. Any field never set reads as null, or as 0 for
 * code and timestamp. Callers reach the profile through getData(), which is itself null until
 * setData is called, and then read the nested fields.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Serializable, and the type of its data field, DataBean, is Serializable too. If it were not,
 * writing an instance holding a non-null DataBean would throw NotSerializableException.
 */
public class UserInfoBean2 implements Serializable {
    private int code;
    private String msg;
    private long timestamp;

    /**
     * Null until set, so callers must check it before reading profile fields through it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with no enclosing UserInfoBean2 instance and
     * handed to setData as a standalone value.
     */
    public static class DataBean implements Serializable {
        /**
         * userId : 用户id
         * avatar : 用户头像
         * nickname : 昵称
         * age : 年龄
         * realname : 姓名
         * contactPhone : 联系电话
         * paperTypeNum : 电子资料试卷捆绑数量
         * consignee : 快递-收件人
         * gender : 性别(0男，1女)
         * expressCityId : 快递-市id
         * expressCountry : 快递-国家
         * examCity : 考区
         * expressCity : 快递-市
         * examCityId : 考区-市-id
         * detailPlace : 快递-具体地址
         * expressCountryId : 快递-国家id
         * expressProvinceId : 快递-省id
         * examProvince : 考区-省
         * examProvinceId : 考区-省-id
         * expressProvince : 快递-省
         */

        private String userId;
        private String avatar;
        private String nickname;
        private String age;
        private String realname;
        private String contactPhone;
        /**
         * A String here, whereas UserInfoBean holds paperTypeNum as Integer. Moving the value
         * between the two needs an explicit conversion such as Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String paperTypeNum;
        private String consignee;
        /**
         * Holds the codes listed above as text, for example "1" rather than the int 1.
         */
        private String gender;
        private String expressCityId;
        private String expressCountry;
        private String examCity;
        private String expressCity;
        private String examCityId;
        private String detailPlace;
        private String expressCountryId;
        private String expressProvinceId;
        private String examProvince;
        private String examProvinceId;
        private String expressProvince;

        /**
         * The exam type and period fields are outside the documented list above but follow the
         * same pattern: plain String storage, with getters that return null if unset.
         */
        private String examType;
        private String examTypeId;
        private String examPeriod;
        private String examPeriodId;

        public String getExamType() {
            return examType;
        }

        public String getExamTypeId() {
            return examTypeId;
        }

        public String getExamPeriod() {
            return examPeriod;
        }

        public String getExamPeriodId() {
            return examPeriodId;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setExamTypeId(String examTypeId) {
            this.examTypeId = examTypeId;
        }

        public void setExamPeriod(String examPeriod) {
            this.examPeriod = examPeriod;
        }

        public void setExamPeriodId(String examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

        /**
         * None of the getters in this class substitutes a default, so unlike those in UserInfoBean
         * each may return null.
         */
        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getRealname() {
            return realname;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getPaperTypeNum() {
            // Returns the raw text, which may be null or non-numeric; a caller that needs a count
            // must parse it and handle both cases.
            return paperTypeNum;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getGender() {
            return gender;
        }

        public String getExpressCityId() {
            return expressCityId;
        }

        public String getExpressCountry() {
            return expressCountry;
        }

        public String getExamCity() {
            return examCity;
        }

        public String getExpressCity() {
            return expressCity;
        }

        public String getExamCityId() {
            return examCityId;
        }

        public String getDetailPlace() {
            return detailPlace;
        }

        public String getExpressCountryId() {
            return expressCountryId;
        }

        public String getExpressProvinceId() {
            return expressProvinceId;
        }

        public String getExamProvince() {
            return examProvince;
        }

        public String getExamProvinceId() {
            return examProvinceId;
        }

        public String getExpressProvince() {
            return expressProvince;
        }


        /**
         * Setters accept any value, including null and empty strings, with no validation or
         * trimming.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setPaperTypeNum(String paperTypeNum) {
            this.paperTypeNum = paperTypeNum;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setExpressCityId(String expressCityId) {
            this.expressCityId = expressCityId;
        }

        public void setExpressCountry(String expressCountry) {
            this.expressCountry = expressCountry;
        }

        public void setExamCity(String examCity) {
            this.examCity = examCity;
        }

        public void setExpressCity(String expressCity) {
            this.expressCity = expressCity;
        }

        public void setExamCityId(String examCityId) {
            this.examCityId = examCityId;
        }

        public void setDetailPlace(String detailPlace) {
            this.detailPlace = detailPlace;
        }

        public void setExpressCountryId(String expressCountryId) {
            this.expressCountryId = expressCountryId;
        }

        public void setExpressProvinceId(String expressProvinceId) {
            this.expressProvinceId = expressProvinceId;
        }

        public void setExamProvince(String examProvince) {
            this.examProvince = examProvince;
        }


        public void setExamProvinceId(String examProvinceId) {
            this.examProvinceId = examProvinceId;
        }

        public void setExpressProvince(String expressProvince) {
            this.expressProvince = expressProvince;
        }
    }
}
