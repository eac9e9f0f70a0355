package com.brisario.teacher.modle;

/**
 * Result of a finished deposit (契约金) challenge period: status 0 won, 1 lost, 2 everyone failed
 * (refund); first is 1 the first time the result is fetched; littleRedDot 1 marks unseen bonus.
 */
public class ChallengeContractResultsBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private int first;
        private int littleRedDot;
        private int enrolledQuantity;
        private int successQuantity;
        /**
         * Shown as it comes, e.g. "12.50".
         */
        private String price;

        public int getStatus() {
            return status;
        }

        public int getFirst() {
            return first;
        }

        public int getLittleRedDot() {
            return littleRedDot;
        }

        public int getEnrolledQuantity() {
            return enrolledQuantity;
        }

        public int getSuccessQuantity() {
            return successQuantity;
        }

        public String getPrice() {
            return price;
        }
    }
}
