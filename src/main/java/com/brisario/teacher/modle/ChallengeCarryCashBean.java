package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ChallengeCarryCashBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String appId;
        /**
         * Has no default, so getBalance can return null while getWithdrawableBal cannot; code that
         * shows both must handle them differently.
         */
        private String balance;
        private String withdrawableBal;
        private String openId;
        /**
         * Null until set; the setter stores the given list reference.
         */
        private List<BonusLogDTOsBean> bonusLogDTOs;

        public String getAppId() {
            return appId;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * Returns "0" in place of null so callers can show or parse the value without a null
         * check. For example, never set gives "0", and setWithdrawableBal("15.20") gives "15.20";
         * the field itself stays null until set.
         */
        public String getWithdrawableBal() {
            return withdrawableBal==null ?  "0" : withdrawableBal;
        }

        public String getOpenId() {
            return openId;
        }

        public List<BonusLogDTOsBean> getBonusLogDTOs() {
            return bonusLogDTOs;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setWithdrawableBal(String withdrawableBal) {
            this.withdrawableBal = withdrawableBal;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setBonusLogDTOs(List<BonusLogDTOsBean> bonusLogDTOs) {
            this.bonusLogDTOs = bonusLogDTOs;
        }

        public static class BonusLogDTOsBean implements Serializable {

            /**
             * Kept as a String like the balances, so sums over entries need parsing; no sign or
             * format is checked here.
             */
            private String changeMoney;
            /**
             * createTime and modifyTime are stored as given; nothing here checks their order or
             * unit.
             */
            private long createTime;
            /**
             * Independent flag that defaults to false; it is not applied to balance or
             * withdrawableBal here.
             */
            private boolean frozen;
            private long id;
            private long modifyTime;
            private String title;
            /**
             * Plain int with no values defined here.
             */
            private int type;
            private int userId;

            public String getChangeMoney() {
                return changeMoney;
            }

            public long getCreateTime() {
                return createTime;
            }

            public boolean isFrozen() {
                return frozen;
            }

            public long getId() {
                return id;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public void setChangeMoney(String changeMoney) {
                this.changeMoney = changeMoney;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFrozen(boolean frozen) {
                this.frozen = frozen;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
