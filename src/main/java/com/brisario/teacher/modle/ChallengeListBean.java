/*
 * Holds a challenge listing as a plain mutable bean. The outer object carries code, msg, timestamp
 * and one DataBean, and DataBean keeps three separate lists, each of a different nested bean type.
 * CommonChallengeDtosBean and CommonProgressChallengeDtosBean share most field names but differ in
 * some getters. ContractGoldChallengeDtosBean holds a different set of fields that includes period
 * and price data. Every one of these classes is Serializable, so the whole listing serializes as
 * one object graph.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ChallengeListBean implements Serializable {

    private int code;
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
     * The three lists are independent: nothing here keeps them in step, and an entry in one is not
     * mirrored in the others. Any of them is null if its setter was never called.
     */
    public static class DataBean implements Serializable {
        private List<CommonChallengeDtosBean> commonChallengeDtos;
        private List<ContractGoldChallengeDtosBean> contractGoldChallengeDtos;
        private List<CommonProgressChallengeDtosBean> commonProgressChallengeDtos;

        /**
         * Returns the stored list itself, so callers that modify it change this DataBean's state.
         */
        public List<CommonChallengeDtosBean> getCommonChallengeDtos() {
            return commonChallengeDtos;
        }

        public List<CommonProgressChallengeDtosBean> getCommonProgressChallengeDtos() {
            return commonProgressChallengeDtos;
        }

        public List<ContractGoldChallengeDtosBean> getContractGoldChallengeDtos() {
            return contractGoldChallengeDtos;
        }

        public void setCommonChallengeDtos(List<CommonChallengeDtosBean> commonChallengeDtos) {
            this.commonChallengeDtos = commonChallengeDtos;
        }

        public void setCommonProgressChallengeDtos(List<CommonProgressChallengeDtosBean> commonProgressChallengeDtos) {
            this.commonProgressChallengeDtos = commonProgressChallengeDtos;
        }

        public void setContractGoldChallengeDtos(List<ContractGoldChallengeDtosBean> contractGoldChallengeDtos) {
            this.contractGoldChallengeDtos = contractGoldChallengeDtos;
        }

        /**
         * Holds one entry of the commonChallengeDtos list. Its title and thumbImg getters return
         * null when unset, unlike the same getters in CommonProgressChallengeDtosBean, which
         * return an empty string.
         */
        public static class CommonChallengeDtosBean implements Serializable {

            private String title;
            private long challengeId;
            /**
             * status is a bare int whose values this class neither checks nor limits; it reads as
             * 0 when unset.
             */
            private int status;
            /**
             * startTime and endTime are raw long values, and no order between them is enforced, so
             * endTime can be less than startTime if it is set that way.
             */
            private long endTime;
            private long startTime;
            private int enrolledQuantity;
            private String thumbImg;
            /**
             * Because it is a primitive, an unset value reads as false.
             */
            private boolean todayInsisted;
            /**
             * days and currDays are independent ints; nothing keeps currDays within the range 0 to
             * days.
             */
            private int days;
            private int currDays;
            /**
             * Boxed as an Integer so that null can be stored, unlike the other int fields.
             */
            private Integer mark;
            private boolean newChallenge;
            private int attendDays;

            public int getAttendDays() {
                return attendDays;
            }

            public boolean isNewChallenge() {
                return newChallenge;
            }

            public String getTitle() {
                return title;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public int getStatus() {
                return status;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getEnrolledQuantity() {
                return enrolledQuantity;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public boolean isTodayInsisted() {
                return todayInsisted;
            }

            public int getDays() {
                return days;
            }

            public int getCurrDays() {
                return currDays;
            }

            /**
             * Turns null into 0 before returning, so unboxing the result, as in int m = getMark(),
             * cannot throw. A stored 7 returns 7, and a stored null returns 0. The field itself
             * still holds null, so serialization writes null.
             */
            public Integer getMark() {
                return mark == null ? 0 : mark;
            }

            public void setAttendDays(int attendDays) {
                this.attendDays = attendDays;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEnrolledQuantity(int enrolledQuantity) {
                this.enrolledQuantity = enrolledQuantity;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }

            public void setTodayInsisted(boolean todayInsisted) {
                this.todayInsisted = todayInsisted;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setCurrDays(int currDays) {
                this.currDays = currDays;
            }

            /**
             * Accepts null. The getter masks it as 0, but the field keeps the null.
             */
            public void setMark(Integer mark) {
                this.mark = mark;
            }

            public void setNewChallenge(boolean newChallenge) {
                this.newChallenge = newChallenge;
            }
        }

        /**
         * Holds one entry of the contractGoldChallengeDtos list. It has period, price and text
         * fields that the two other entry types lack, and it has no days, startTime or endTime.
         */
        public static class ContractGoldChallengeDtosBean implements Serializable {

            /**
             * periods is a String while periodId is a long. The two are set separately, and
             * nothing keeps them consistent.
             */
            private String periods;
            private String title;
            private long challengeId;
            private int status;
            /**
             * enrollPrice and medal are doubles, whereas ChallengeIntrodectionBean.DataBean keeps
             * price and medal as Strings, so moving a value between the two needs a parse or
             * format step. As binary floating point, a value such as 0.1 is not held exactly.
             */
            private double enrollPrice;
            private double medal;
            private String thumbImg;
            private int currDays;
            private int attendDays;
            private boolean todayInsisted;
            private int enrolledQuantity;
            private long periodId;
            /**
             * Typed as Object, so it can hold a value of any type. Callers need an instanceof
             * check before casting, and for the listing to serialize, whatever is stored here must
             * itself be Serializable.
             */
            private Object description;
            private String challengeTarget;
            private String summary;

            public String getPeriods() {
                return periods;
            }

            public String getTitle() {
                return title;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public int getStatus() {
                return status;
            }

            public double getEnrollPrice() {
                return enrollPrice;
            }

            public double getMedal() {
                return medal;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public int getCurrDays() {
                return currDays;
            }

            public int getAttendDays() {
                return attendDays;
            }

            public boolean isTodayInsisted() {
                return todayInsisted;
            }

            public int getEnrolledQuantity() {
                return enrolledQuantity;
            }

            public long getPeriodId() {
                return periodId;
            }

            /**
             * Returns the stored object as-is, with no conversion or type check.
             */
            public Object getDescription() {
                return description;
            }

            public String getChallengeTarget() {
                return challengeTarget;
            }

            public String getSummary() {
                return summary;
            }

            public void setPeriods(String periods) {
                this.periods = periods;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setEnrollPrice(double enrollPrice) {
                this.enrollPrice = enrollPrice;
            }

            public void setMedal(double medal) {
                this.medal = medal;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }

            public void setCurrDays(int currDays) {
                this.currDays = currDays;
            }

            public void setAttendDays(int attendDays) {
                this.attendDays = attendDays;
            }

            public void setTodayInsisted(boolean todayInsisted) {
                this.todayInsisted = todayInsisted;
            }

            public void setEnrolledQuantity(int enrolledQuantity) {
                this.enrolledQuantity = enrolledQuantity;
            }

            public void setPeriodId(long periodId) {
                this.periodId = periodId;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setChallengeTarget(String challengeTarget) {
                this.challengeTarget = challengeTarget;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }

        /**
         * Holds one entry of the commonProgressChallengeDtos list. It has the same fields as
         * CommonChallengeDtosBean except mark, but its title and thumbImg getters substitute an
         * empty string for null.
         */
        public static class CommonProgressChallengeDtosBean implements Serializable {
            private String title;
            private long challengeId;
            private int status;
            private long endTime;
            private long startTime;
            private int enrolledQuantity;
            private String thumbImg;
            private boolean todayInsisted;
            private int days;
            private int currDays;
            /**
             * attendDays is set on its own, and no relation to days or currDays is enforced.
             */
            private int attendDays;
            private boolean newChallenge;

            public int getAttendDays() {
                return attendDays;
            }

            public boolean isNewChallenge() {
                return newChallenge;
            }

            public String getTitle() {
                // Returns "" for a null title, so string calls on the result need no null check;
                // the field itself stays null.
                return title == null ? "" : title;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public int getStatus() {
                return status;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getEnrolledQuantity() {
                return enrolledQuantity;
            }

            public String getThumbImg() {
                // Follows the same null-to-empty rule as getTitle, so a check for a missing
                // thumbnail must test isEmpty(), not == null.
                return thumbImg == null ? "" : thumbImg;
            }

            public boolean isTodayInsisted() {
                return todayInsisted;
            }

            public int getDays() {
                return days;
            }

            public int getCurrDays() {
                return currDays;
            }

            public void setAttendDays(int attendDays) {
                this.attendDays = attendDays;
            }

            /**
             * Stores null as given; only the getter applies the empty-string default.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEnrolledQuantity(int enrolledQuantity) {
                this.enrolledQuantity = enrolledQuantity;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }

            public void setTodayInsisted(boolean todayInsisted) {
                this.todayInsisted = todayInsisted;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setCurrDays(int currDays) {
                this.currDays = currDays;
            }

            public void setNewChallenge(boolean newChallenge) {
                this.newChallenge = newChallenge;
            }
        }
    }
}
