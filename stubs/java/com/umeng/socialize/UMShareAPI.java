/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * Written from the app's callers. No platform app (WeChat, QQ, Weibo) is installed here and no
 * Umeng service is reached, so:
 * - getPlatformInfo answers onError(platform, ACTION_GET_PROFILE, Throwable) saying the app is missing,
 *   unless a test's own call, grantAuthorization, let the platform app authorize the next request:
 *   then it answers onComplete with {openid, uid, access_token, name}, once;
 * - deleteOauth answers onComplete(platform, ACTION_DELETE, null): no authorization is stored here;
 * - onActivityResult and release have nothing to hand on or free.
 * Answers are posted to the main thread, as the SDK delivers them after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static volatile Map<String, String> granted;

    /** A test's own call: the platform app authorizes the next getPlatformInfo as the account openId. */
    public static void grantAuthorization(String openId, String accessToken) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("access_token", accessToken);
        data.put("name", "微信用户");
        granted = data;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = granted;
                granted = null;
                if (data != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("没有安装" + ShareAction.label(platform) + "客户端 (no " + platform
                + " app is installed on this device)");
    }
}
