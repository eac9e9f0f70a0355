/*
 * Models a list of challenges. The outer class holds code, msg and timestamp beside a List of
 * DataBean entries, one entry per challenge as in the sample. Each method only stores or returns
 * its own field without changing it, so setters may run in any order. Any reference field that was
 * never set comes back null. Field names follow the keys in the sample comments, but some sample
 * numbers are kept as Strings and a quoted sample id is held as a long.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization computes one from the
 * class shape. Changing the fields makes earlier serialized copies unreadable.
 */
public class ChallengeForMeBean implements Serializable {


    /**
     * code : 0
     * msg : success
     * timestamp : 160808
     * data : [{"challengeId":"7","challengeUserType":2,"attendDays":40,"currDays":60,"todayInsisted":true,"newChallenge":false,"challengeType":4,"status":0,"title":"挑战标题","summary":"挑战摘要","thumbImg":"挑战封面图片","days":"5个月","startTime":1234,"endTime":1456,"totalBonus":"推荐","enrollPrice":"350.00","enrolledQuantity":"3000","successTxt":"闯关成功 通用文案","failTxt":"闯关失败 通用文案","allFailTxt":"全员挑战失败 通用文案"},{"challengeId":"9","challengeUserType":1,"attendDays":10,"currDays":20,"todayInsisted":false,"newChallenge":false,"challengeType":3,"status":2,"title":"挑战标题","summary":"挑战摘要","thumbImg":"挑战封面图片","days":"5个月","startTime":1234,"endTime":1456,"totalBonus":"推荐","enrollPrice":"350.00","enrolledQuantity":"3000","successTxt":"闯关成功 通用文案","failTxt":"闯关失败 通用文案","allFailTxt":"全员挑战失败 通用文案"}]
     */

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Holds a list rather than a single bean and is null until setData is called. The setter keeps
     * the caller's list object, which must be serializable for this class to serialize.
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
     * One challenge entry. The accessor order has no effect, since each accessor touches only its
     * own field.
     */
    public static class DataBean implements Serializable {
        /**
         * challengeId : 7
         * challengeUserType : 2
         * attendDays : 40
         * currDays : 60
         * todayInsisted : true
         * newChallenge : false
         * challengeType : 4
         * status : 0
         * title : 挑战标题
         * summary : 挑战摘要
         * thumbImg : 挑战封面图片
         * days : 5个月
         * startTime : 1234
         * endTime : 1456
         * totalBonus : 推荐
         * enrollPrice : 350.00
         * enrolledQuantity : 3000
         * successTxt : 闯关成功 通用文案
         * failTxt : 闯关失败 通用文案
         * allFailTxt : 全员挑战失败 通用文案
         */
        //挑战存活人数
        private String beingCount;
        //挑战期次
        private String period;
        //参赛规则
        private String description;
        private String compensateNum;//交刀片规则
        private String passCondition;//通过条件
        /**
         * The sample gives challengeId as quoted text such as "7", but the field is a long that
         * reads 0 when never set.
         */
        private long challengeId;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from a missing period.
         */
        private long periodId;
        private int challengeUserType;
        /**
         * attendDays and currDays are Strings even though the sample gives numbers such as 40 and
         * 60, so comparing them needs parsing first.
         */
        private String attendDays;
        private String currDays;
        /**
         * Both flags default to false when never set.
         */
        private boolean todayInsisted;
        private boolean newChallenge;
        /**
         * challengeType and status are bare int codes. The setters store any value, and no
         * constant here lists the valid ones.
         */
        private int challengeType;
        private int status;
        private String title;
        private String summary;
        private String thumbImg;
        private String days;
        private long startTime;
        private long endTime;
        private String totalBonus;
        /**
         * An int flag rather than a boolean, so setNeedEnroll accepts values other than the two
         * listed in the comment below.
         */
        private int needEnroll;
        /**
         * Kept as text, so a sample value such as 350.00 keeps both decimal places when displayed.
         */
        private String enrollPrice;
        /**
         * An int with no sample value and no stated meaning in this class.
         */
        private int enrollType;
        private String enrolledQuantity;
        private String successTxt;
        private String failTxt;
        private String allFailTxt;
        /**
         * An int code here, unlike the String challengeTarget in ChallengeDetailsBean.DataBean, so
         * a value cannot pass between the two without conversion.
         */
        private int challengeTarget;
        /**
         beingCount	存活人数	String
         period	挑战期次	String
         description	参赛规则	String
         compensateNum	交刀片规则	String
         passCondition	通过条件	String


         needEnroll	是否需要报名	int 1需要， 0不需要
         periodId	针对挑战赛中用户挑战期次信息	long 周期表的ID

         challengeTarget	挑战目标 	int   1.语文  2.数学  3.习惯 4.英语 5.听音考级

         */
        public String getBeingCount() {
            return beingCount;
        }

        public void setBeingCount(String beingCount) {
            this.beingCount = beingCount;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCompensateNum() {
            return compensateNum;
        }

        public void setCompensateNum(String compensateNum) {
            this.compensateNum = compensateNum;
        }

        public String getPassCondition() {
            return passCondition;
        }

        public void setPassCondition(String passCondition) {
            this.passCondition = passCondition;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public long getPeriodId() {
            return periodId;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public int getChallengeTarget() {
            return challengeTarget;
        }

        public void setChallengeTarget(int challengeTarget) {
            this.challengeTarget = challengeTarget;
        }

        public int getNeedEnroll() {
            return needEnroll;
        }

        public void setNeedEnroll(int needEnroll) {
            this.needEnroll = needEnroll;
        }

        /**
         * This setter sits apart from getChallengeId but writes the same field.
         */
        public void setChallengeId(long challengeId) {
            this.challengeId = challengeId;
        }

        public int getChallengeUserType() {
            return challengeUserType;
        }

        public void setChallengeUserType(int challengeUserType) {
            this.challengeUserType = challengeUserType;
        }

        public String getAttendDays() {
            return attendDays;
        }

        public void setAttendDays(String attendDays) {
            this.attendDays = attendDays;
        }

        public String getCurrDays() {
            return currDays;
        }

        public void setCurrDays(String currDays) {
            this.currDays = currDays;
        }

        public boolean isTodayInsisted() {
            return todayInsisted;
        }

        public void setTodayInsisted(boolean todayInsisted) {
            this.todayInsisted = todayInsisted;
        }

        public boolean isNewChallenge() {
            return newChallenge;
        }

        public void setNewChallenge(boolean newChallenge) {
            this.newChallenge = newChallenge;
        }

        public int getChallengeType() {
            return challengeType;
        }

        public void setChallengeType(int challengeType) {
            this.challengeType = challengeType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public String getEnrollPrice() {
            return enrollPrice;
        }

        public void setEnrollPrice(String enrollPrice) {
            this.enrollPrice = enrollPrice;
        }

        public int getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(int enrollType) {
            this.enrollType = enrollType;
        }

        /**
         * Text like enrollPrice, so the sample value 3000 must be parsed before it can be counted
         * with.
         */
        public String getEnrolledQuantity() {
            return enrolledQuantity;
        }

        public void setEnrolledQuantity(String enrolledQuantity) {
            this.enrolledQuantity = enrolledQuantity;
        }

        public String getSuccessTxt() {
            return successTxt;
        }

        public void setSuccessTxt(String successTxt) {
            this.successTxt = successTxt;
        }

        public String getFailTxt() {
            return failTxt;
        }

        public void setFailTxt(String failTxt) {
            this.failTxt = failTxt;
        }

        public String getAllFailTxt() {
            return allFailTxt;
        }

        public void setAllFailTxt(String allFailTxt) {
            this.allFailTxt = allFailTxt;
        }
    }
}
