/*
 * Holds the details of one challenge as a tree of plain serializable beans. An outer holder with
 * code, msg and timestamp wraps one DataBean. That DataBean holds a UserInfoBean, a
 * FirstNoSigninUserChallengeItem, an ItemScoreBean, a WarSituationInfo and a list of DateListBean
 * entries. Each method only stores or returns its own field and calls no other method, so setters
 * may run in any order. Only getTitle and getRecordId change what they return, replacing null with
 * a default. Every class implements Serializable, so the whole tree can go through Java
 * serialization together.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class shape. Changing
 * its fields or public methods makes earlier serialized copies fail to read back.
 */
public class ChallengeDetailsBean implements Serializable {

    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called. getData returns it unchecked, so callers must test for null
     * before reading any nested field.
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
     * Carries the challenge body itself. Primitive fields default to 0 or false when never set,
     * and reference fields stay null. Only getTitle and getRecordId guard against null.
     */
    public static class DataBean implements Serializable {

        /**
         * challengeItemId and challengeId are separate long ids, and each reads 0 when never set.
         */
        private long challengeItemId;
        private long challengeId;
        private String title;
        private String theme;
        private String summary;
        private String challengeTarget;
        /**
         * fulfills, insist, goDays and completeDays are ints that default to 0. No setter bounds
         * them or relates one to another.
         */
        private int fulfills;
        private int insist;
        private int goDays;
        private int completeDays;
        /**
         * Unlike completeDays, this is text and may be null, so code comparing the two must parse
         * it first.
         */
        private String unCompleteDays;
        private UserInfoBean userInfo;
        /**
         * Boxed Long, so the field itself can hold null. getRecordId hides that by reporting 0,
         * while setRecordId still stores null as given.
         */
        private Long recordId;
        /**
         * The four flags below are primitive booleans, so a flag that was never set reads false.
         * No setter keeps them consistent, so challengeSuccess and challengeOver can both be true
         * or both be false.
         */
        private boolean todaySigninUseCompensate;
        private boolean challengeSuccess;
        private boolean challengeOver;
        private boolean compensate;
        /**
         * startTime and endTime are stored as given, and nothing checks that endTime is not before
         * startTime.
         */
        private long startTime;
        private long endTime;
        private String desc;
        private String videoUrl;
        private String videoImg;
        /**
         * This nested item keeps its own challengeItemId and challengeId. Nothing ties them to the
         * fields of the same names on this DataBean.
         */
        private FirstNoSigninUserChallengeItem firstNoSigninUserChallengeItem;
        private String thumbImg;   // 挑战封面图片

        /**
         * The four counts below are Strings, not ints. Reading them as numbers needs a parse that
         * copes with null and with non-numeric text.
         */
        private String compensateNum;
        private String maxCompensateNum;
        private String myCompensateNum;
        private String myUseCompensateNum;
        /**
         * An int rather than a boolean, and the setter stores any value. Whatever meaning callers
         * give to its values lives outside this class.
         */
        private int showCompensateLine;
        private ItemScoreBean itemScore;
        private WarSituationInfo warSituationInfo;
        /**
         * Serializing this bean also writes the list. The list object passed to setDateList must
         * therefore be serializable itself, as ArrayList is.
         */
        private List<DateListBean> dateList;

        public long getChallengeItemId() {
            return challengeItemId;
        }

        public long getChallengeId() {
            return challengeId;
        }

        /**
         * Returns an empty string in place of null, so callers can use the title in string
         * operations without a null check. For example, after setTitle(null) this returns "" while
         * the field itself stays null.
         */
        public String getTitle() {
            if(title == null){
                return  "";
            }
            return title;
        }

        public String getTheme() {
            return theme;
        }

        public String getSummary() {
            return summary;
        }

        public String getChallengeTarget() {
            return challengeTarget;
        }

        public int getFulfills() {
            return fulfills;
        }

        public int getInsist() {
            return insist;
        }

        public int getGoDays() {
            return goDays;
        }

        public int getCompleteDays() {
            return completeDays;
        }

        public String getUnCompleteDays() {
            return unCompleteDays;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * A null field yields 0L, and any stored value is returned as it is. The conditional
         * unboxes the value and boxes it again, so the result may be a different Long object from
         * the stored one. For example, setRecordId(null) and setRecordId(0L) both make this return
         * 0, so callers cannot tell an absent record from id 0.
         */
        public Long getRecordId() {
            return recordId == null?0L:recordId;
        }

        public boolean isTodaySigninUseCompensate() {
            return todaySigninUseCompensate;
        }

        public boolean isChallengeSuccess() {
            return challengeSuccess;
        }

        public boolean isChallengeOver() {
            return challengeOver;
        }

        public boolean isCompensate() {
            return compensate;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public String getCompensateNum() {
            return compensateNum;
        }

        public String getMaxCompensateNum() {
            return maxCompensateNum;
        }

        public String getMyCompensateNum() {
            return myCompensateNum;
        }

        public String getMyUseCompensateNum() {
            return myUseCompensateNum;
        }

        public int getShowCompensateLine() {
            return showCompensateLine;
        }

        public ItemScoreBean getItemScore() {
            return itemScore;
        }

        public WarSituationInfo getWarSituationInfo() {
            return warSituationInfo;
        }

        /**
         * Returns the stored list itself, or null when none was set. Changes made through the
         * returned list alter this bean.
         */
        public List<DateListBean> getDateList() {
            return dateList;
        }

        public FirstNoSigninUserChallengeItem getFirstNoSigninUserChallengeItem() {
            return firstNoSigninUserChallengeItem;
        }

        public void setChallengeItemId(long challengeItemId) {
            this.challengeItemId = challengeItemId;
        }

        public void setChallengeId(long challengeId) {
            this.challengeId = challengeId;
        }

        /**
         * Accepts null; getTitle then substitutes an empty string.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setChallengeTarget(String challengeTarget) {
            this.challengeTarget = challengeTarget;
        }

        public void setFulfills(int fulfills) {
            this.fulfills = fulfills;
        }

        public void setInsist(int insist) {
            this.insist = insist;
        }

        public void setGoDays(int goDays) {
            this.goDays = goDays;
        }

        public void setCompleteDays(int completeDays) {
            this.completeDays = completeDays;
        }

        public void setUnCompleteDays(String unCompleteDays) {
            this.unCompleteDays = unCompleteDays;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Null is kept as null here; only the getter maps it to 0.
         */
        public void setRecordId(Long recordId) {
            this.recordId = recordId;
        }

        public void setTodaySigninUseCompensate(boolean todaySigninUseCompensate) {
            this.todaySigninUseCompensate = todaySigninUseCompensate;
        }

        public void setChallengeSuccess(boolean challengeSuccess) {
            this.challengeSuccess = challengeSuccess;
        }

        public void setChallengeOver(boolean challengeOver) {
            this.challengeOver = challengeOver;
        }

        public void setCompensate(boolean compensate) {
            this.compensate = compensate;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public void setFirstNoSigninUserChallengeItem(FirstNoSigninUserChallengeItem firstNoSigninUserChallengeItem) {
            this.firstNoSigninUserChallengeItem = firstNoSigninUserChallengeItem;
        }

        public void setCompensateNum(String compensateNum) {
            this.compensateNum = compensateNum;
        }

        public void setMaxCompensateNum(String maxCompensateNum) {
            this.maxCompensateNum = maxCompensateNum;
        }

        public void setMyCompensateNum(String myCompensateNum) {
            this.myCompensateNum = myCompensateNum;
        }

        public void setMyUseCompensateNum(String myUseCompensateNum) {
            this.myUseCompensateNum = myUseCompensateNum;
        }

        public void setShowCompensateLine(int showCompensateLine) {
            this.showCompensateLine = showCompensateLine;
        }

        public void setItemScore(ItemScoreBean itemScore) {
            this.itemScore = itemScore;
        }

        public void setWarSituationInfo(WarSituationInfo warSituationInfo) {
            this.warSituationInfo = warSituationInfo;
        }

        /**
         * Stores the caller's list reference directly, so later edits to that list show through
         * getDateList.
         */
        public void setDateList(List<DateListBean> dateList) {
            this.dateList = dateList;
        }

        /**
         * Flat record of primitive ids, a day number, a status and times, plus a String userId.
         * Every numeric field reads 0 until it is set.
         */
        public static class FirstNoSigninUserChallengeItem implements Serializable {

            /**
             * The getter and setter names repeat this field's spelling, so renaming the field
             * means renaming both accessors.
             */
            private long userChallengeItemReordId;
            private long challengeItemId;
            private String userId;
            private long challengeId;
            /**
             * A bare int code. The setter stores any value, and no constant here names the valid
             * ones.
             */
            private int status;
            private int dayNo;
            private long challengeMaterialId;
            /**
             * todayDate, finishTime, spendTime and createTime are longs stored without conversion.
             * This class does not fix their units.
             */
            private long todayDate;
            private long finishTime;
            private long spendTime;
            private long id;
            private long createTime;

            public long getUserChallengeItemReordId() {
                return userChallengeItemReordId;
            }

            public long getChallengeItemId() {
                return challengeItemId;
            }

            public String getUserId() {
                return userId;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public int getStatus() {
                return status;
            }

            public int getDayNo() {
                return dayNo;
            }

            public long getChallengeMaterialId() {
                return challengeMaterialId;
            }

            public long getTodayDate() {
                return todayDate;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public long getSpendTime() {
                return spendTime;
            }

            public long getId() {
                return id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setUserChallengeItemReordId(long userChallengeItemReordId) {
                this.userChallengeItemReordId = userChallengeItemReordId;
            }

            public void setChallengeItemId(long challengeItemId) {
                this.challengeItemId = challengeItemId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDayNo(int dayNo) {
                this.dayNo = dayNo;
            }

            public void setChallengeMaterialId(long challengeMaterialId) {
                this.challengeMaterialId = challengeMaterialId;
            }

            public void setTodayDate(long todayDate) {
                this.todayDate = todayDate;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public void setSpendTime(long spendTime) {
                this.spendTime = spendTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Holds two Strings, nickname and avatar. The getters substitute no default, so either may
         * come back null.
         */
        public static class UserInfoBean implements Serializable {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Apart from questions, every field is text. The sample correct value contains a slash and
         * spaces, and the sample useTime contains units, so neither fits a number type.
         */
        public static class ItemScoreBean implements Serializable {
            /**
             * score : 95
             * correct : 6 / 5
             * useTime : 5分30秒
             * questions : 6
             */

            private String score;
            private String correct;
            private String useTime;
            /**
             * The only int here, so it defaults to 0 when never set.
             */
            private int questions;

            public String getScore() {
                return score;
            }

            public String getCorrect() {
                return correct;
            }

            public String getUseTime() {
                return useTime;
            }

            public int getQuestions() {
                return questions;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setCorrect(String correct) {
                this.correct = correct;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public void setQuestions(int questions) {
                this.questions = questions;
            }
        }

        /**
         * All three values are Strings even though the sample values are whole numbers. Doing
         * arithmetic on them needs parsing and a null check.
         */
        public static class WarSituationInfo implements Serializable {
            /**
             * liveNum : 9
             * deadNum : 0
             * avgMoney : 89
             */

            private String liveNum;
            private String deadNum;
            private String avgMoney;

            public String getLiveNum() {
                return liveNum;
            }

            public String getDeadNum() {
                return deadNum;
            }

            public String getAvgMoney() {
                return avgMoney;
            }

            public void setLiveNum(String liveNum) {
                this.liveNum = liveNum;
            }

            public void setDeadNum(String deadNum) {
                this.deadNum = deadNum;
            }

            public void setAvgMoney(String avgMoney) {
                this.avgMoney = avgMoney;
            }
        }
        /**
         * Implements Serializable, as its sibling types do, so one instance can be
         * written with Java serialization on its own.
         */
        public static class DateListBean implements Serializable{
            /**
             * date : 1545413812572
             * dateStr : 2019-12-12
             * day : 1
             * week : 第一周
             * task : true
             * signin : true
             * compensate : false
             * cuur : false
             * end : false
             * start : false
             */

            private long date;
            /**
             * A text form kept beside the long date. The setters do not derive one from the other,
             * so both must be set for them to stay in step.
             */
            private String dateStr;
            /**
             * day is an int that defaults to 0, while week is free text.
             */
            private int day;
            private String week;
            /**
             * The six flags below default to false and are set independently. Nothing stops, for
             * example, start and end from both being true.
             */
            private boolean task;
            private boolean signin;
            private boolean compensate;
            private boolean cuur;
            private boolean end;
            private boolean start;

            public long getDate() {
                return date;
            }

            public String getDateStr() {
                return dateStr;
            }

            public int getDay() {
                return day;
            }

            public String getWeek() {
                return week;
            }

            public boolean isTask() {
                return task;
            }

            public boolean isSignin() {
                return signin;
            }

            public boolean isCompensate() {
                return compensate;
            }

            public boolean isCuur() {
                return cuur;
            }

            public boolean isEnd() {
                return end;
            }

            public boolean isStart() {
                return start;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setTask(boolean task) {
                this.task = task;
            }

            public void setSignin(boolean signin) {
                this.signin = signin;
            }

            public void setCompensate(boolean compensate) {
                this.compensate = compensate;
            }

            public void setCuur(boolean cuur) {
                this.cuur = cuur;
            }

            public void setEnd(boolean end) {
                this.end = end;
            }

            public void setStart(boolean start) {
                this.start = start;
            }
        }
    }
}
