/*
 * Stand-in for Tencent TCaptcha (com.tencent.captchasdk; vendor AAR, not served by any registry here).
 * Written from the app's callers, which read "ret", "ticket" and "randstr" from the result. There is
 * no captcha service here: the dialog shows one button; tapping it answers
 * {"ret":0, "ticket":..., "randstr":..., "appid":...} with a ticket and random string made locally,
 * and cancelling the dialog (back key) answers {"ret":2} (the callers treat any ret other than 0
 * and -1001 as "closed without verifying"); dismiss() from the app answers nothing.
 */
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class TCaptchaDialog extends Dialog {

    static final int RET_PASSED = 0;
    static final int RET_CLOSED = 2;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String HEX = "0123456789abcdef";
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final String appId;
    private final TCaptchaVerifyListener listener;
    private boolean answered;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        setContentView(buildContent(context));
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                answer(RET_CLOSED);
            }
        });
    }

    private View buildContent(Context context) {
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("安全验证");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button verify = new Button(context);
        verify.setText("点击完成验证");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(RET_PASSED);
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(verify, lp);
        return root;
    }

    private void answer(int ret) {
        if (answered) {
            return;
        }
        answered = true;
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            if (ret == RET_PASSED) {
                result.put("ticket", "t03" + random(HEX, 64));
                result.put("randstr", "@" + random(LETTERS, 3));
                result.put("appid", appId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onVerifyCallback(result);
    }

    private static String random(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
