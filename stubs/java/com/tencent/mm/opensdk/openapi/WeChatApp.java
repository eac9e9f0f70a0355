/*
 * Stand-in for the WeChat app on this device, which the WeChat OpenSDK stand-in hands requests to
 * (not a class of the SDK). A pay request opens WeChat's cashier, which the user leaves unpaid:
 * WeChat answers errCode -2 to the app's <package>.wxapi.WXPayEntryActivity. Only a test's own call
 * payNext(notifyUrl) makes it pay the next pay request: WeChat Pay's server first tells the merchant's
 * back end at notifyUrl (a form post "prepayId=..."), then WeChat answers errCode 0. Other requests
 * (mini programs, customer service chats, messages) are reported ("[wechat] ...") and taken.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class WeChatApp {

    /** The requests WeChat was handed, the last one last. */
    public static final List<BaseReq> requests = new ArrayList<>();

    private static String payNotifyUrl;

    private WeChatApp() {
    }

    /** A test's call: the next pay request is paid, and WeChat Pay notifies the back end at notifyUrl. */
    public static void payNext(String notifyUrl) {
        payNotifyUrl = notifyUrl;
    }

    /** Posts the form to the provider's notify URL on a thread of its own; true when it answered "success". */
    public static boolean notifyMerchant(String notifyUrl, String name, String value) {
        boolean[] ok = new boolean[1];
        Thread t = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write((name + "=" + URLEncoder.encode(value, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
                    ok[0] = "success".equals(in.readLine());
                }
            } catch (Exception e) {
                System.out.println("[pay] notify failed: " + e);
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return ok[0];
    }

    static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x28000000;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            requests.add(req);
            System.out.println("[wechat] " + req.getClass().getName() + " " + req.describe());
            if (!(req instanceof PayReq)) {
                return true;
            }
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            String notifyUrl = payNotifyUrl;
            payNotifyUrl = null;
            if (notifyUrl != null && notifyMerchant(notifyUrl, "prepayId", String.valueOf(pay.prepayId))) {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.errStr = "用户取消支付";
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
