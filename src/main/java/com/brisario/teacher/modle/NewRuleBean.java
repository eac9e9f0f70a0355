/*
 * Holds a three-level tree of plain values. An outer envelope carries an int code, a message, a
 * long timestamp and one DataBean. That DataBean groups a description with three rule sections,
 * each a label or rule name plus a list of entry beans. Every class only stores and returns what
 * it is given, and nothing parses, validates, sorts or copies. Reading goes top-down: getData(),
 * then a section getter, then that section's list. Any link in that chain is null until its setter
 * has run.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * This class does not implement Serializable, unlike NewTeacherEvaluateAllBean or NoviceGiftBean.
 * Writing a NewRuleBean through ObjectOutputStream therefore throws NotSerializableException.
 */
public class NewRuleBean {

    /**
     * Primitive, so an instance whose code was never set reads as 0 rather than null, and a caller
     * cannot tell an absent code from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Stored as a long exactly as set, with no unit or clock applied here; it is 0 when never set.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean; it is
     * null until setData runs.
     */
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
     * Static nested class, so it can be built without an outer NewRuleBean instance. Its three
     * sections are independent fields, and any of them may be null.
     */
    public static class DataBean {

        private AddUpLearningBean addUpLearning;
        private String description;
        private InsistLearingBean insistLearing;
        private RankingRuleBean rankingRule;

        /**
         * Each section getter returns the stored object or null. A caller reading addUpLearning,
         * insistLearing and rankingRule must null-check each one separately.
         */
        public AddUpLearningBean getAddUpLearning() {
            return addUpLearning;
        }

        public String getDescription() {
            return description;
        }

        public InsistLearingBean getInsistLearing() {
            return insistLearing;
        }

        public RankingRuleBean getRankingRule() {
            return rankingRule;
        }

        public void setAddUpLearning(AddUpLearningBean addUpLearning) {
            this.addUpLearning = addUpLearning;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setInsistLearing(InsistLearingBean insistLearing) {
            this.insistLearing = insistLearing;
        }

        public void setRankingRule(RankingRuleBean rankingRule) {
            this.rankingRule = rankingRule;
        }

        /**
         * One rule section: a section-level ruleName beside a list whose entries each carry their
         * own ruleName. The two names are separate fields, and nothing here keeps them in step.
         */
        public static class AddUpLearningBean {

            private String ruleName;
            private List<AddUpLearningInfoListBean> addUpLearningInfoList;

            /**
             * Hands back the list as stored, not a copy, so adding or removing entries through it
             * changes this bean. It is null, not empty, when never set.
             */
            public List<AddUpLearningInfoListBean> getAddUpLearningInfoList() {
                return addUpLearningInfoList;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setAddUpLearningInfoList(List<AddUpLearningInfoListBean> addUpLearningInfoList) {
                this.addUpLearningInfoList = addUpLearningInfoList;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            /**
             * Each entry pairs two counts, actionTimes and times, with a reward made of rewardNum
             * and rewardDesc. The numbers are plain ints with no range check, so zero or negative
             * values pass through unchanged.
             */
            public static class AddUpLearningInfoListBean {

                private int actionTimes;
                private String rewardDesc;
                private int rewardNum;
                private String ruleName;
                private int times;

                public int getActionTimes() {
                    return actionTimes;
                }

                public String getRewardDesc() {
                    return rewardDesc;
                }

                public int getRewardNum() {
                    return rewardNum;
                }

                public String getRuleName() {
                    return ruleName;
                }

                public int getTimes() {
                    return times;
                }

                public void setActionTimes(int actionTimes) {
                    this.actionTimes = actionTimes;
                }

                public void setRewardDesc(String rewardDesc) {
                    this.rewardDesc = rewardDesc;
                }

                public void setRewardNum(int rewardNum) {
                    this.rewardNum = rewardNum;
                }

                public void setRuleName(String ruleName) {
                    this.ruleName = ruleName;
                }

                public void setTimes(int times) {
                    this.times = times;
                }
            }
        }

        /**
         * Second rule section: a labelName plus a list of InsistLearingInfoiListBean entries. Like
         * the other sections, it stores and returns both exactly as given, with the list null
         * until set.
         */
        public static class InsistLearingBean {

            private String labelName;
            private List<InsistLearingInfoiListBean> insistLearingInfoiList;

            public List<InsistLearingInfoiListBean> getInsistLearingInfoiList() {
                return insistLearingInfoiList;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setInsistLearingInfoiList(List<InsistLearingInfoiListBean> insistLearingInfoiList) {
                this.insistLearingInfoiList = insistLearingInfoiList;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            /**
             * Each entry has a ruleName, a ruleDesc and an int rewardNum. Unlike
             * AddUpLearningInfoListBean, it carries no count fields.
             */
            public static class InsistLearingInfoiListBean {

                private String ruleName;
                private int rewardNum;
                private String ruleDesc;

                public int getRewardNum() {
                    return rewardNum;
                }

                public String getRuleDesc() {
                    return ruleDesc;
                }

                public String getRuleName() {
                    return ruleName;
                }

                public void setRewardNum(int rewardNum) {
                    this.rewardNum = rewardNum;
                }

                public void setRuleDesc(String ruleDesc) {
                    this.ruleDesc = ruleDesc;
                }

                public void setRuleName(String ruleName) {
                    this.ruleName = ruleName;
                }
            }
        }

        /**
         * Third rule section, shaped like the others: a labelName and a list named item of
         * ItemBean entries, returned by reference.
         */
        public static class RankingRuleBean {

            private String labelName;
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            /**
             * Each item holds a min and max int pair with a name and a description. Nothing here
             * requires limitMinValue to be at most limitMaxValue, so a caller that relies on that
             * order must check it itself.
             */
            public static class ItemBean {

                /**
                 * Both limits default to 0 when unset, so an item with neither set reads as min 0
                 * and max 0, not as missing.
                 */
                private int limitMaxValue;
                private int limitMinValue;
                private String ruleDesc;
                private String ruleName;

                public int getLimitMaxValue() {
                    return limitMaxValue;
                }

                public int getLimitMinValue() {
                    return limitMinValue;
                }

                public String getRuleDesc() {
                    return ruleDesc;
                }

                public String getRuleName() {
                    return ruleName;
                }

                public void setLimitMaxValue(int limitMaxValue) {
                    this.limitMaxValue = limitMaxValue;
                }

                public void setLimitMinValue(int limitMinValue) {
                    this.limitMinValue = limitMinValue;
                }

                public void setRuleDesc(String ruleDesc) {
                    this.ruleDesc = ruleDesc;
                }

                public void setRuleName(String ruleName) {
                    this.ruleName = ruleName;
                }
            }
        }
    }
}
