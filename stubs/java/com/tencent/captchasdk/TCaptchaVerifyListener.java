/*
 * Stand-in for Tencent TCaptcha (com.tencent.captchasdk; vendor AAR, not served by any registry here).
 * Result of a TCaptchaDialog: JSON with "ret" (0 passed) and, when passed, "ticket" and "randstr".
 */
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {

    void onVerifyCallback(JSONObject jsonObject);
}
