package com.brisario.teacher.pay;

import java.util.Map;

/**
 * Result map of an Alipay payment as the SDK hands it back: resultStatus "9000" means paid, and
 * result holds the signed response to verify. A missing key reads as null.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * Reads resultStatus and result from the map. The constructor already does this; calling it
     * again reads the same values.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
