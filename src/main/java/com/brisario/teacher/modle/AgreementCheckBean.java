/*
 * A Serializable data holder for a server reply: a code, a message and one DataBean. The DataBean
 * carries the review fields and a list of SubjectItemBean transcript rows. Every class here only
 * stores values through getters and setters and computes nothing. All nested types are
 * Serializable too, so the whole object can be written out, as long as the lists it holds are
 * serializable implementations.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Agreement review of a course (courseReviewContent): whether the review is open, the student's
 * transcript, red-flower counts, refund amount and the next step (status).
 */
public class AgreementCheckBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int startStatus;
        /**
         * Kept as the raw string; nothing here parses it.
         */
        private String startTime;
        private String name;
        private String idCard;
        private List<SubjectItemBean> transcript;
        /**
         * Two separate counts; nothing in this class relates one to the other.
         */
        private int safflower;
        private int safflowerTotal;
        /**
         * A String, not a number, so it must be parsed before any arithmetic.
         */
        private String reMoney;
        private int status;
        /**
         * Both ids are longs, wider than the int fields beside them.
         */
        private long choiceGid;
        private long activityId;
        /**
         * A list of plain strings with no structure imposed by this class.
         */
        private List<String> reLearn;

        public int getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(int startStatus) {
            this.startStatus = startStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public List<SubjectItemBean> getTranscript() {
            return transcript;
        }

        public void setTranscript(List<SubjectItemBean> transcript) {
            this.transcript = transcript;
        }

        public int getSafflower() {
            return safflower;
        }

        public void setSafflower(int safflower) {
            this.safflower = safflower;
        }

        public int getSafflowerTotal() {
            return safflowerTotal;
        }

        public void setSafflowerTotal(int safflowerTotal) {
            this.safflowerTotal = safflowerTotal;
        }

        public String getReMoney() {
            return reMoney;
        }

        public void setReMoney(String reMoney) {
            this.reMoney = reMoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getChoiceGid() {
            return choiceGid;
        }

        public void setChoiceGid(long choiceGid) {
            this.choiceGid = choiceGid;
        }

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public List<String> getReLearn() {
            return reLearn;
        }

        public void setReLearn(List<String> reLearn) {
            this.reLearn = reLearn;
        }

        public static class SubjectItemBean implements Serializable {
            private String subject;
            /**
             * The score is kept as text, so sorting or comparing needs a parse first.
             */
            private String score;
            /**
             * An int flag whose values this class does not define.
             */
            private int eligible;

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getEligible() {
                return eligible;
            }

            public void setEligible(int eligible) {
                this.eligible = eligible;
            }
        }
    }
}
