/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Written from the app's callers. One-tap login needs the SIM operator's gateway, which does not
 * exist here, so:
 * - checkVerifyEnable answers false;
 * - preLogin answers PRELOGIN_FAILED (7001) and loginAuth LOGIN_FAILED (6001), on the main thread;
 *   neither is 7000/6000 (success) nor 6002 (cancelled), so the app falls back to its phone + SMS page;
 * - the auth page is never shown, so dismissLoginAuthActivity has nothing to close.
 * Only a test's own call, grantLoginToken, makes the gateway reachable for the next one-tap login:
 * then checkVerifyEnable answers true, preLogin PRELOGIN_OK (7000) and loginAuth hands over the
 * token with LOGIN_OK (6000), once, as if the user had tapped the auth page's login button.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    static final int PRELOGIN_OK = 7000;
    static final int PRELOGIN_FAILED = 7001;
    static final int LOGIN_OK = 6000;
    static final int LOGIN_FAILED = 6001;
    private static final String NO_GATEWAY = "no SIM operator gateway: one-tap login is not available";

    private static JVerifyUIConfig customUIConfig;
    private static volatile String grantedToken;

    /** A test's own call: the next one-tap login (or bind) hands over loginToken. */
    public static void grantLoginToken(String loginToken) {
        grantedToken = loginToken;
    }

    public static boolean checkVerifyEnable(Context context) {
        return grantedToken != null;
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
                if (grantedToken != null) {
                    listener.onResult(PRELOGIN_OK, "ok");
                } else {
                    listener.onResult(PRELOGIN_FAILED, NO_GATEWAY);
                }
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
                String token = grantedToken;
                grantedToken = null;
                if (token != null) {
                    listener.onResult(LOGIN_OK, token, "CM");
                } else {
                    listener.onResult(LOGIN_FAILED, NO_GATEWAY, "");
                }
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }
}
