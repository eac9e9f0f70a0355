/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Written from the app's callers. One-tap login needs the SIM operator's gateway, which does not
 * exist here, so:
 * - checkVerifyEnable answers false;
 * - preLogin answers PRELOGIN_FAILED (7001) and loginAuth LOGIN_FAILED (6001), on the main thread;
 *   neither is 7000/6000 (success) nor 6002 (cancelled), so the app falls back to its phone + SMS page;
 * - the auth page is never shown, so dismissLoginAuthActivity has nothing to close.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    static final int PRELOGIN_FAILED = 7001;
    static final int LOGIN_FAILED = 6001;
    private static final String NO_GATEWAY = "no SIM operator gateway: one-tap login is not available";

    private static JVerifyUIConfig customUIConfig;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(PRELOGIN_FAILED, NO_GATEWAY);
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(LOGIN_FAILED, NO_GATEWAY, "");
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }
}
