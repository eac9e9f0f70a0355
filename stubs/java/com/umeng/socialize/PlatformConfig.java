/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * Keeps the WeChat app id and secret the app registers before asking for authorization.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
