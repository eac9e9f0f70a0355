/*
 * Plays a course video from an Intent-supplied URL in a WebView and reports viewing activity to
 * the server and to analytics. onCreate reads url, name, courseId and scheduleId, sets up the
 * title bar and WebView, then chains two GET requests (course config, then price) whose results
 * feed one start-video analytics event. onDestroy sends the matching end event with the watch time
 * built up by the attend reports. onResume posts action 100 and starts a Timer that posts action
 * 101 every minute; onPause posts a final 101 and cancels that Timer, so the two must run in
 * pairs. Requested orientation drives the layout: landscape hides the title bar and goes full
 * screen, and the page script calls the bridge to show the overlay back bar for three seconds.
 */
package com.brisario.teacher.duobei;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AttentBean;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.brisario.teacher.modle.CoursePriceInfoBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.lzy.okgo.callback.StringCallback;

public class DuobeiVodActivity extends AppCompatActivity {

    private View top;
    private ImageView iv_back;
    private TextView tv_titile;
    private TextView tv_left_title;

    private String title, url;


    private RelativeLayout ll_back;

    private Handler handler = new Handler();

    /**
     * Posted by the bridge with a 3000 ms delay to hide the landscape back bar; each bridge call
     * removes any pending copy first, so only the latest delay counts.
     */
    private Runnable hideBlock = new Runnable() {
        public void run() {
            ll_back.setVisibility(View.GONE);
        }
    };

    private long courseId;

    private double price;

    private String courseName;


    private long scheduleId;

    /**
     * Seconds passed to endVideo. It grows by 60 on every 101 report, both the timed ones and the
     * one sent from onPause. Example: resume, two timer ticks, then pause gives three 101 reports,
     * so 180.
     */
    private float watchTimeSecond;

    private Timer mTimer;

    /**
     * Starts empty and is replaced only by a non-null actionKey from a successful reply; every
     * later report sends the latest value. It is written in the HTTP callback and read by
     * reportAction, which also runs on the Timer thread, hence volatile.
     */
    private volatile String actionKey = "";

    /**
     * 上报观看行为：100 进入观看，101 离开（每分钟也按 101 上报一次）
     */
    private synchronized void reportAction(int action, int itemType) {
        // The 60 is added before the request is sent and whatever the reply. The 101 from onPause
        // adds it too, so a partial minute counts as a full one.
        if (action == 101) {
            watchTimeSecond += 60;
        }
        // itemType is 2 at every call site in this class; scheduleId and courseId are the Intent
        // values, 0 if absent.
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("courseId", courseId);
        params.put("itemType", itemType);
        params.put("scheduleId", scheduleId);
        params.put("actionKey", actionKey);
        // Sent as a JSON body. Only onSuccess is handled, so a failed report changes nothing but
        // the watch time already added.
        HttpRequests.postJson(ApiUrls.userAttendAddUrl(), new Gson().toJson(params)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("----直播统计");
                        AttentBean liveActionBean = new Gson().fromJson(stringHttpResponse.body(), AttentBean.class);
                        // The key is overwritten only when code is 200 and both data and its
                        // actionKey are non-null; otherwise the previous key stays.
                        if (liveActionBean.getCode() == 200) {
                            if (liveActionBean.getData() != null) {
                                if (liveActionBean.getData().getActionKey() != null) {
                                    actionKey = liveActionBean.getData().getActionKey();
                                }
                            }
                        }
                    }
                });
    }

    public class UiStatusBridge {
        private Context context;

        public UiStatusBridge(Context context) {
            this.context = context;
        }

        /**
         * 由页面脚本调用：横屏时根据进度条是否显示来显示返回栏，3秒后自动隐藏
         */
        @JavascriptInterface
        public void setData(final String json) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js---", json);
                    int screenStatus = getRequestedOrientation();
                    // Exact string match: only the literal {"progressBarIsVisible":true} with no
                    // spaces shows the bar. Any other payload, including the same JSON with
                    // spacing or extra keys, hides it.
                    if (json.equals("{\"progressBarIsVisible\":true}")) {
                        handler.removeCallbacks(hideBlock);
                        // Uses the requested orientation, not the sensor state. In either portrait
                        // mode the bar stays hidden; in any other mode it appears and hides after
                        // 3000 ms unless another true call resets the delay.
                        if (screenStatus == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                                || screenStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            ll_back.setVisibility(View.GONE);
                        } else {
                            ll_back.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideBlock, 3000);
                        }
                    } else {
                        ll_back.setVisibility(View.GONE);
                    }

                }
            });
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Going back to portrait also hides the overlay back bar so it cannot linger over the
        // shown title bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            top.setVisibility(View.GONE);
            setFullScreen(true);

        } else {//竖屏
            top.setVisibility(View.VISIBLE);
            ll_back.setVisibility(View.GONE);
            setFullScreen(false);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole life of this window, not only while the video
        // plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setContentView(R.layout.activity_duobei_vod);


        top = findViewById(R.id.top);
        iv_back = findViewById(R.id.iv_back);
        tv_titile = findViewById(R.id.tv_titile);
        tv_left_title = findViewById(R.id.tv_left_title);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("name");


        // Both ids default to 0 when the extras are missing, and that 0 is then sent in every
        // request and analytics event.
        courseId = getIntent().getLongExtra("courseId", 0);
        scheduleId = getIntent().getLongExtra("scheduleId", 0);

        // title must be read before these two calls, since both put it into title views.
        initTopBar();
        initWebView();

        loadCourseInfo();
    }

    /**
     * First step of the start chain. Both success and error go on to loadPriceInfo, so startVideo
     * is reached on either path. courseName stays null unless the reply has code 200 and data.
     */
    private void loadCourseInfo() {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", scheduleId);
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.listeningCourseConfigUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("课时观看--", stringHttpResponse.body());
                CourseCardingVideo courseCardingVideo = new Gson().fromJson(stringHttpResponse.body(), CourseCardingVideo.class);
                if (courseCardingVideo.getCode() == 200 && courseCardingVideo.getData() != null) {
                    courseName = courseCardingVideo.getData().getCourseName();
                }
                loadPriceInfo();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadPriceInfo();
            }
        });
    }

    /**
     * Second step of the chain. price stays 0.0 when the request fails or the reply is not code
     * 200 with data. Both branches call startVideo with whatever values were gathered so far.
     */
    private void loadPriceInfo() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.businessGetUrl(courseId), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("商品价格信息--", stringHttpResponse.body());
                CoursePriceInfoBean coursePriceInfoBean = new Gson().fromJson(stringHttpResponse.body(), CoursePriceInfoBean.class);
                if (coursePriceInfoBean != null) {
                    if (coursePriceInfoBean.getCode() == 200 && coursePriceInfoBean.getData() != null) {
                        price = coursePriceInfoBean.getData().getPrice();
                    }
                }

                SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), title, false, price);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), title, false, price);
            }
        });
    }

    private void initTopBar() {
        top.setBackgroundColor(Color.parseColor("#ffffff"));
        iv_back.setVisibility(View.VISIBLE);
        tv_titile.setVisibility(View.VISIBLE);
        tv_titile.setText(title);

        tv_left_title.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // from its minimum size.
        Drawable drawable2 = getResources().getDrawable(R.drawable.ic_duobei_full);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_left_title.setCompoundDrawables(drawable2, null, null, null);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirmation before leaving: the positive button dismisses and finishes the
                // activity, the negative one only dismisses.
                DlsDialogutil.showDialogBuilder(DuobeiVodActivity.this, "是否退出？").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                                finish();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                            }
                        })
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only requests landscape. Hiding the title bar and going full screen happen
                // later, in onConfigurationChanged, when the rotation takes effect.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private WebView webView;


    private void initWebView() {

        // ll_back is assigned here, and hideBlock and the bridge use it. The bridge is registered
        // further down, so it cannot run before this assignment.
        ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The overlay back arrow leaves full screen by asking for portrait; it does not
                // close the activity.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        webView = findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);//启用js加载
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        //大视图模式
        settings.setLoadWithOverviewMode(true);

        // Registered before the first loadUrl below, so the first page can already call the
        // bridge.
        webView.addJavascriptInterface(new UiStatusBridge(this), "dbyUIStatusForNative");
        // setMediaPlaybackRequiresUserGesture exists from API 17, so "> JELLY_BEAN" (16) is the same
        // check as ">= 17". It lets media start without a tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load subresources over plain http.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
         });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Third-party cookies are enabled for this WebView after each page finishes. The
                // string returned by getCookie is not used.
                CookieManager cookieManager = CookieManager.getInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
                }
                cookieManager.getCookie(url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation loads in this same WebView; returning true stops the system
                // from handing the URL elsewhere. loadUrl2 tells the analytics SDK about the load.
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                return true;
            }
        });
        // First load, using the URL from the Intent.
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }


    /**
     * FLAG_FULLSCREEN is set with |= and cleared with &= ~, changing only that bit. For example,
     * if other flags are set, only the full-screen bit moves. FLAG_LAYOUT_NO_LIMITS is added and
     * cleared to match.
     */
    private void setFullScreen(boolean full) {
        if (full) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    @Override
    public void onDestroy() {
        // Sends the accumulated watch time, truncated to int, along with the price and name the
        // start chain found (0.0 and null if it failed).
        SensorsDataUtils.endVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), title, false, 0, (int) watchTimeSecond, price);
        // The analytics call comes first; the WebView is then cleared, destroyed and dropped.
        webView.clearCache(true);
        webView.destroy();
        webView = null;
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The final 101 adds another 60 seconds. The Timer is cancelled so no tick fires while
        // paused, and it is rebuilt in onResume.
        reportAction(101, 2);
        mTimer.cancel();
        mTimer = null;
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts; auto-repeat events from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {//点击返回按钮
            int screenStatus = getRequestedOrientation();

            // In any requested mode other than the two portrait ones, back returns to portrait and
            // consumes the key instead of leaving.
            if (screenStatus != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    && screenStatus != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                return true;
            } else {
                // The onPositive callback closes the dialog and finishes; the onNegative callback only
                // closes the dialog.
                DlsDialogutil.showDialogBuilder(this, "是否退出？").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                                finish();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                            }
                        }).
                        show();
                return true;

            }
        } else { // 让父类处理
            return super.onKeyDown(keyCode, event);
        }


    }

    @Override
    public void onResume() {
        // Action 100 is sent on every resume, including a return from the background, not only on
        // first entry.
        reportAction(100, 2);
        // A new Timer is needed each time, because a cancelled java.util.Timer cannot schedule
        // further tasks.
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                reportAction(101, 2);
            }
        };
        // The first tick comes 60 s after resume, then every 60 s, on the Timer's own thread.
        // reportAction is synchronized because it can run on that thread and on the main thread at
        // the same time.
        mTimer.schedule(mTimerTask, 60 * 1000, 60 * 1000);//延时60秒后执行，之后每60秒执行一次
        super.onResume();

    }
}
