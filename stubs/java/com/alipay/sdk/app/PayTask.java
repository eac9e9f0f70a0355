/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, alipaysdk-android), written from the
 * app's callers. payV2 opens Alipay's cashier (AlipayApp), which the user leaves unpaid: it answers
 * resultStatus 6001. Only a test's own call AlipayApp.payNext(notifyUrl) makes it pay the next order.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo (the back end's signed order string); blocks as the SDK does, so run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return AlipayApp.pay(orderInfo);
    }
}
