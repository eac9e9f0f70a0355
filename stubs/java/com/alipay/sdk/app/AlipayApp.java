/*
 * Stand-in for the Alipay app's cashier, which the PayTask stand-in hands orders to (not a class of
 * the SDK). The user leaves it unpaid: resultStatus 6001. Only a test's own call payNext(notifyUrl)
 * makes it pay the next order: Alipay's server first tells the merchant's back end at notifyUrl (a
 * form post "out_trade_no=..." taken from the order string), then the cashier answers 9000.
 */
package com.alipay.sdk.app;

import com.tencent.mm.opensdk.openapi.WeChatApp;

import java.util.HashMap;
import java.util.Map;

public final class AlipayApp {

    private static String payNotifyUrl;

    /** The order strings handed to the cashier, the last one last. */
    public static final java.util.List<String> orders = new java.util.ArrayList<>();

    private AlipayApp() {
    }

    /** A test's call: the next order is paid, and Alipay notifies the back end at notifyUrl. */
    public static void payNext(String notifyUrl) {
        payNotifyUrl = notifyUrl;
    }

    static synchronized Map<String, String> pay(String orderInfo) {
        orders.add(orderInfo);
        System.out.println("[alipay] order " + orderInfo);
        String tradeNo = "";
        for (String pair : String.valueOf(orderInfo).split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                tradeNo = pair.substring("out_trade_no=".length());
            }
        }
        String notifyUrl = payNotifyUrl;
        payNotifyUrl = null;
        Map<String, String> result = new HashMap<>();
        if (notifyUrl != null && WeChatApp.notifyMerchant(notifyUrl, "out_trade_no", tradeNo)) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + tradeNo + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
