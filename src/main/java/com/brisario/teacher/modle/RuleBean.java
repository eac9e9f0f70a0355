/*
 * Nests the rule groups three classes deep. RuleBean and DataBean have no fields of their own and
 * only scope AchievementRuleBean, which holds a group id, a group name and its list of ItemsBean
 * rows. Every level implements Serializable, so the rows can be serialized along with whatever
 * holds them.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Red-flower rule groups as the achievement rule screen shows them; built on the device from
 * NewRuleBean.
 */
public class RuleBean implements Serializable {
    /**
     * Neither RuleBean nor DataBean has fields, and the nested classes are static, so code can
     * create RuleBean.DataBean.AchievementRuleBean directly without instances of the outer
     * classes.
     */
    public static class DataBean implements Serializable {
        public static class AchievementRuleBean implements Serializable {
            private int group;
            private String groupName;
            private List<ItemsBean> items;

            public int getGroup() {
                return group;
            }

            public void setGroup(int group) {
                this.group = group;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean implements Serializable {
                private String ruleName;
                private String rewardDesc;
                /**
                 * rewardNum and myNum are Strings while targetNum is an int, so comparing progress
                 * with the target needs myNum parsed first. Integer.parseInt throws
                 * NumberFormatException on text such as "".
                 */
                private String rewardNum;
                private String myNum;
                private int targetNum;
                /**
                 * isAchieved is stored as set; it is not worked out from myNum and targetNum here.
                 */
                private boolean isAchieved;

                public String getRuleName() {
                    return ruleName;
                }

                public void setRuleName(String ruleName) {
                    this.ruleName = ruleName;
                }

                public String getRewardDesc() {
                    return rewardDesc;
                }

                public void setRewardDesc(String rewardDesc) {
                    this.rewardDesc = rewardDesc;
                }

                public String getRewardNum() {
                    return rewardNum;
                }

                public void setRewardNum(String rewardNum) {
                    this.rewardNum = rewardNum;
                }

                public String getMyNum() {
                    return myNum;
                }

                public void setMyNum(String myNum) {
                    this.myNum = myNum;
                }

                public int getTargetNum() {
                    return targetNum;
                }

                public void setTargetNum(int targetNum) {
                    this.targetNum = targetNum;
                }

                /**
                 * The accessor names follow the field name, which gives isIsAchieved and
                 * setIsAchieved.
                 */
                public boolean isIsAchieved() {
                    return isAchieved;
                }

                public void setIsAchieved(boolean isAchieved) {
                    this.isAchieved = isAchieved;
                }
            }
        }
    }
}
