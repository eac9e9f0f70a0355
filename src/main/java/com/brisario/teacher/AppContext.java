package com.brisario.teacher;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.brisario.teacher.utils.AppException;
import com.brisario.teacher.utils.SharedPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import app.AppLifecycle;
import app.api.ApiUrls;
import cookie.CookieStoreJar;
import okhttp3.OkHttpClient;

/**
 * The application. onCreate publishes the instance and its context through the static members
 * that screens and helpers read (appContext and context are the same application context),
 * installs AppException as the handler of uncaught exceptions and sets up the HTTP client: OkGo
 * with a cookie jar and, when a user is stored, that user's sessionId/userId as common headers.
 * No third-party SDK starts before the user accepts the privacy protocol: they wait for initSdks(),
 * configureSharePlatforms() and the Sensors start with createSensorsConfig(), which SplashActivity
 * calls (with Umeng's init) once the user agrees. AppLifecycle starts with the app and watches
 * which screens are started and in front.
 */
public class AppContext extends Application {

    public static Context appContext;
    public static Context context;

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
        initOkGo();
        registerActivityLifecycleCallbacks(AppLifecycle.getInstance());
    }

    /**
     * 初始化网络请求
     * A signed-in user's session travels with every request from the first screen on; sign-in
     * screens replace these headers when the user changes.
     */
    private void initOkGo() {
        OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient().newBuilder()
                .cookieJar(new CookieStoreJar(new MemoryCookieStore()))
                .build();
        HttpHeaders headers = new HttpHeaders();
        String userId = SharedPreferences.getInstance().getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            headers.put("sessionId", SharedPreferences.getInstance().getString("sessionId", ""));
            headers.put("userId", userId);
        }
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient).addCommonHeaders(headers);
    }

    /**
     * 同意隐私协议后初始化第三方SDK
     * Umeng Share is set up here; JPush, JVerification, the downloader and the live-class SDKs
     * start on first use, and Umeng's analytics and Sensors are started by SplashActivity itself.
     */
    public void initSdks() {
        UMShareAPI.get(this);
    }

    /**
     * 配置分享平台
     */
    public void configureSharePlatforms() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * 神策统计配置：数据发往 ApiUrls 的数据接收地址
     */
    public SAConfigOptions createSensorsConfig() {
        return new SAConfigOptions(ApiUrls.sensorsServerUrl());
    }
}
