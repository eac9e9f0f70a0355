/*
 * Holds a response made of a code and a data object with two flags and one string. Unlike the
 * other response beans here, it has no msg or timestamp field and does not implement Serializable.
 */
package com.brisario.teacher.modle;

/**
 * FileName: ConFirmAuthorizeBean
 *
 */
public class ConFirmAuthorizeBean {


    /**
     * code : 0
     * data : {"alertFlag":true,"honeyValue":"","success":true}
     */

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The boolean fields default to false, so an unset success or alertFlag reads the same as an
     * explicit false.
     */
    public static class DataBean {
        /**
         * alertFlag : true
         * honeyValue :
         * success : true
         */

        private boolean alertFlag;
        private String honeyValue;
        private boolean success;

        public String getHoneyValue() {
            return honeyValue;
        }

        public boolean isAlertFlag() {
            return alertFlag;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setAlertFlag(boolean alertFlag) {
            this.alertFlag = alertFlag;
        }

        public void setHoneyValue(String honeyValue) {
            this.honeyValue = honeyValue;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
