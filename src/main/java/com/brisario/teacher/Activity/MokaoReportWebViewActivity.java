/*
 * Shows a mock-exam report web page in a WebView and passes page events back to native screens.
 * onCreate reads its settings from Intent extras. It may write the stored userId and sessionId as
 * cookies, then loads the page with the same two values as request headers. Page script calls the
 * bridge registered as dlsWebAppBridge with JSON; a MOCK_REPORT_JUMP action opens
 * MokaoAnalyseActivity at the reported question. Sharing runs through the Umeng share board or a
 * custom bottom dialog, and a static listener reports results by toast. onDestroy clears session
 * cookies, releases the share API, unbinds views and tears down the WebView.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.JsMockReportBean;
import com.brisario.teacher.modle.MokaodetalBean3;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class MokaoReportWebViewActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.wv_ad)
    public WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.top)
    public View top;
    /**
     * Page address from the "url" extra. onCreate calls contains() on it, so the extra must be
     * supplied.
     */
    private String url;
    private String title;
    /**
     * "0" makes the back icon and back key open LoginActivity before finishing. Both paths call
     * equals() on it, so the extra must be present.
     */
    private String type;
    /**
     * When 0, shareCurrentPage shares showLinkUrl instead of the last page that finished loading.
     * It defaults to 0 when the extra is absent.
     */
    private int showFlag;
    private String showImageUrl;
    private String showLinkUrl;
    private String shareTitle;
    private String subTitle;
    /**
     * Controls whether the share entry in the title bar is shown.
     */
    private boolean isShare;
    /**
     * wxShare and qqShare choose which platforms the share board lists; see shareCurrentPage for
     * the four combinations.
     */
    private boolean wxShare;
    private boolean qqShare;

    private Unbinder unbinder;

    /**
     * Set by onPageFinished to the last page that finished loading, and null until the first one
     * does.
     */
    private String currentUrl;

    /**
     * Data from the most recent bridge message, replaced on every non-empty message whatever its
     * action.
     */
    private JsMockReportBean.DataBean reportData;
    private String mockName;
    /**
     * Supplies the user paper id for the analysis screen and is forwarded unchanged to the share
     * screen.
     */
    private MokaodetalBean3.DataBean.PaperDetailsBean paperDetails;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so shares that return from another app can finish and
        // fire their listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokao_report_web_view);
        // Views must be bound before initWebView and updateTitleBar run, because both use the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        paperDetails = (MokaodetalBean3.DataBean.PaperDetailsBean) getIntent().getSerializableExtra("PaperDetailsBean");
        mockName = getIntent().getStringExtra("mockName");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        showFlag = getIntent().getIntExtra("showFlag", 0);
        showImageUrl = getIntent().getStringExtra("showImageUrl");
        showLinkUrl = getIntent().getStringExtra("showLinkUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        subTitle = getIntent().getStringExtra("subTitle");
        isShare = getIntent().getBooleanExtra("isShare", false);
        wxShare = getIntent().getBooleanExtra("wxShare", false);
        qqShare = getIntent().getBooleanExtra("qqShare", false);


        // Created here because the share dialog's click handlers call check() on it to drop
        // repeated taps.
        antiShake7 = new AntiShake();

        // Only URLs containing "example" get the login cookies. This must run before initWebView
        // so the first request already carries them.
        if (url.contains("example")) {
            syncCookies(url);
        }

        initWebView();
        updateTitleBar();

    }

    /**
     * Reads both values from SharedPreferences. If either one is empty, no cookie is written and
     * the page loads without them.
     */
    private void syncCookies(String url) {
        String userId = SharedPreferences.getInstance().getString("userId", "");
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionId)) {
            setCookies(this, url, userId, sessionId);
        }
    }

    private void updateTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        mWebView.getTitle();
        // Falls back to a fixed app title when the extra is null or empty.
        if (title != null && !title.equals("")) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("示例应用");
        }
        // tvLeftTitle serves as the share button. setCompoundDrawables draws nothing unless the
        // drawable has bounds, so they are set here from its minimum size.
        if (isShare) {
            tvLeftTitle.setVisibility(View.VISIBLE);
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_share_new);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLeftTitle.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tvLeftTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Request headers for the initial load, filled in initWebView.
     */
    private Map<String, String> headers;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        // 设置/获取是否支持WebView使用JavaScript脚本语言。
        settings.setJavaScriptEnabled(true);
        //设置可用户缩放
        settings.setBuiltInZoomControls(true);
        //设置图片自适应
        settings.setUseWideViewPort(true);

        // No cache, so every load fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, compatibility mode lets an HTTPS page load some HTTP subresources,
            // which the stricter default would block.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes a JsBridge as window.dlsWebAppBridge. Page script can only call methods marked
        // @JavascriptInterface, which here means option.
        mWebView.addJavascriptInterface(new JsBridge(this), "dlsWebAppBridge");

        // Each value is an empty string when it is not stored. The headers are sent even when the
        // cookie step in onCreate was skipped.
        headers = new HashMap<>();
        headers.put("userId", SharedPreferences.getInstance().getString("userId", ""));
        headers.put("sessionId", SharedPreferences.getInstance().getString("sessionId", ""));

        // The same URL and headers go first to loadUrl and then to the Sensors Data helper.
        WebView title = mWebView;
        String URL = url;
        Map<String, String> i = headers;
        title.loadUrl(URL, i);
        SensorsDataAutoTrackHelper.loadUrl2(title, URL, i);


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.i("正在加载的---", url);
                // Keeps the latest finished URL for shareCurrentPage.
                currentUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {

                // Any SSL error cancels that load, so the page is not shown.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // Null check because progress callbacks can still arrive after onDestroy has
                // unbound the views.
                if (progressBar != null) {
                    // At 100 the bar is hidden. Any other value, for example 40, shows the bar at
                    // 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }


            }
        });
    }

    /**
     * Bridge object called from page script. Its calls arrive on a WebView background thread, not
     * the UI thread.
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void option(final String json) {
            // Posts to the UI thread because the handler sets activity fields and starts an
            // activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("js---", json);
                    // An empty message is ignored. Anything else is parsed by Gson into
                    // JsMockReportBean, and its data replaces reportData.
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsMockReportBean viewBean = gson.fromJson(json, JsMockReportBean.class);
                        reportData = viewBean.getData();
                        // sortNum counts from 1 and jumpPosition from 0, so sortNum 3 becomes
                        // position 2. This branch needs paperDetails to be non-null.
                        if (viewBean.getAction().equals("MOCK_REPORT_JUMP")) {
                            Intent analyseIntent = new Intent(MokaoReportWebViewActivity.this, MokaoAnalyseActivity.class);
                            analyseIntent.putExtra("userExamPaperId", paperDetails.getUserPaperId());
                            analyseIntent.putExtra("jumpPosition", reportData.getSortNum() - 1);
                            startActivity(analyseIntent);
                        }
                    }

                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        // The back icon leaves just as the back key does when there is no page history. The share
        // button passes paper details, report URL and mock name to MokaoReportShareActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                if (type.equals("0")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_left_title:
                Intent shareIntent = new Intent(this, MokaoReportShareActivity.class);
                shareIntent.putExtra("PaperDetailsBean", paperDetails);
                shareIntent.putExtra("mockReportUrl", url);
                shareIntent.putExtra("mockName", mockName);
                startActivity(shareIntent);
                break;
        }
    }

    /**
     * Shares a web link. With showFlag 0 the link is showLinkUrl, otherwise the last finished
     * page. A link not starting with "http" (https also passes) stops with a toast.
     */
    private void shareCurrentPage() {
        if (showFlag == 0) currentUrl = showLinkUrl;
        if (!currentUrl.startsWith("http")) {
            showToast("网址错误");
            return;
        }
        // The thumbnail is always the app logo resource, whatever the page.
        UMImage image = new UMImage(this, R.mipmap.dls_logo);//资源文件


        UMWeb web = new UMWeb(currentUrl);

        // A null or empty shareTitle falls back to the activity title.
        if (shareTitle != null && !shareTitle.equals("")) {
            web.setTitle(shareTitle);//标题
        } else {
            web.setTitle(title);
        }
        web.setThumb(image);  //缩略图
        web.setDescription(subTitle);//描述

        final UMShareListener shareListener = new ShareListener(this);
        // With neither flag set the board lists WEIXIN and QQ. Both flags give five targets,
        // wxShare alone three, and qqShare alone two.
        SHARE_MEDIA[] shareMedia = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
        if (wxShare && qqShare) {
            shareMedia = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.WEIXIN_FAVORITE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE
            };
        } else if (wxShare) {
            shareMedia = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.WEIXIN_FAVORITE
            };
        } else if (qqShare) {
            shareMedia = new SHARE_MEDIA[]{
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
            };
        }


        // The board only shows the platforms. Tapping one starts a second ShareAction for that
        // platform with the web media and the listener.
        ShareAction shareAction = new ShareAction(MokaoReportWebViewActivity.this).setDisplayList(shareMedia)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(MokaoReportWebViewActivity.this).setPlatform(share_media).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                    }
                });

        // The board is centered and its items have no background shape.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }


    /**
     * Static and holding only a WeakReference, so a pending share callback does not keep a
     * finished activity alive. activityRef.get() can then return null.
     */
    public static class ShareListener implements UMShareListener {
        private WeakReference<MokaoReportWebViewActivity> activityRef;

        private ShareListener(MokaoReportWebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {


            // WEIXIN_FAVORITE gets a "saved" toast. Any other platform gets a success toast unless
            // it is one of the excluded platforms listed below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();

                }
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same excluded platforms get no failure toast. For the rest, the throwable's
            // message is also logged when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Cancel always shows a toast, for every platform.
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    }


    /**
     * Image to share or save. shareImage and the save button both do nothing while it is null.
     */
    private Bitmap shareBitmap;
    private AntiShake antiShake7;

    //调起分享
    private void shareImage(SHARE_MEDIA share_media) {
        // Returns early with no bitmap, so no share starts and the listener never fires.
        if (shareBitmap == null) return;
        UMImage image = new UMImage(this, shareBitmap);

        new ShareAction(this)
                .setPlatform(share_media)
                .setCallback(new ShareListener(this))
                .withMedia(image)
                .share();
    }

    //弹出分享框
    private void showShareDialog(boolean isShowWeixin, boolean isShowQq) {
        // The two flags each hide a pair of targets: WEIXIN with WEIXIN_CIRCLE, and QQ with QZONE.
        // The save entry always stays visible.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_custom_layout, null);
        RelativeLayout rl_close = (RelativeLayout) dialogView.findViewById(R.id.rl_close);
        ImageView iv_image_school_report = (ImageView) dialogView.findViewById(R.id.iv_image_school_report);

        final LinearLayout ll_weixin = (LinearLayout) dialogView.findViewById(R.id.ll_weixin);
        final LinearLayout ll_weixin_circle = (LinearLayout) dialogView.findViewById(R.id.ll_weixin_circle);
        final LinearLayout ll_qq = (LinearLayout) dialogView.findViewById(R.id.ll_qq);
        final LinearLayout ll_qzone = (LinearLayout) dialogView.findViewById(R.id.ll_qzone);

        final LinearLayout ll_save = (LinearLayout) dialogView.findViewById(R.id.ll_save);

        if (!isShowWeixin) {
            ll_weixin.setVisibility(View.GONE);
            ll_weixin_circle.setVisibility(View.GONE);
        }
        if (!isShowQq) {
            ll_qq.setVisibility(View.GONE);
            ll_qzone.setVisibility(View.GONE);
        }


        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every handler follows this pattern: when check() returns true the tap is
                // dropped, but the click is still reported to Sensors Data.
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareImage(SHARE_MEDIA.WEIXIN);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_weixin_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareImage(SHARE_MEDIA.QQ);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareImage(SHARE_MEDIA.QZONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake7.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // If the storage group is already granted, the bitmap is saved and its path shown.
                // Otherwise an explanatory dialog comes first, before any system request.
                if (Utils.checkPermissions(MokaoReportWebViewActivity.this, Permission.Group.STORAGE)) {
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(dialogView);
        // Layout params are read after setContentView because a view inflated with a null parent
        // has none until it is attached. The width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        // The dialog sits at the bottom, closes on an outside touch, and uses the slide animation
        // style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        dialog.show();

    }

    private void showPermissionDialog() {
        final PermissionDialog permissionDialog = new PermissionDialog(this, 1);
        // OK hands off to onPermissionDialogConfirmed. Cancel only dismisses the dialog and
        // records the click.
        permissionDialog.setOkListener(v -> onPermissionDialogConfirmed(permissionDialog, v));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // 取消
        });

        // Showing a dialog on a finishing or destroyed activity throws a window token error, so it
        // is skipped then.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onPermissionDialogConfirmed(PermissionDialog permissionDialog, View view) {
        // The system request starts before this dialog is dismissed. Its result arrives later
        // through the AndPermission callbacks.
        saveImageWithPermission();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On grant it saves the bitmap just as the save button does. On denial it opens the app's
     * settings page only when a permission is always denied, and otherwise does nothing.
     */
    private void saveImageWithPermission() {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (shareBitmap != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);

                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 被永久拒绝时跳转到设置页
                        if (AndPermission.hasAlwaysDeniedPermission(MokaoReportWebViewActivity.this, permissions)) {
                            AndPermission.permissionSetting(MokaoReportWebViewActivity.this).execute();
                        }
                    }
                })
                .start();
    }

    /**
     * Values are URL-encoded as UTF-8 so characters such as ';' or '=' cannot break the cookie
     * string; "a b" becomes "a+b". The checked encoding exception, like any other, is caught and
     * printed.
     */
    private void setCookies(Context context, String url, String userId, String sessionId) {

        try {
            // createInstance must come before CookieSyncManager.getInstance. sync() then flushes
            // the two cookies.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.setCookie(url, "userId=" + URLEncoder.encode(userId, "utf-8"));
            cookieManager.setCookie(url, "sessionId=" + URLEncoder.encode(sessionId, "utf-8"));
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cookies written by setCookies have no expiry, so they are session cookies, and
     * removeSessionCookie drops them.
     */
    private void clearCookies(Context context) {

        CookieSyncManager.createInstance(context);
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
    }

    @Override
    public void onDestroy() {
        // Cookies are cleared on every destroy, so the next launch writes them again in onCreate.
        super.onDestroy();
        clearCookies(this);
        UMShareAPI.get(this).release();
        if (unbinder != null) unbinder.unbind();


        if (mWebView != null) {
            if (mWebView != null) {
                try {
                    // Clears history and cache, including disk files, detaches child views, then
                    // destroys the WebView. Any exception is printed so the teardown does not
                    // throw.
                    mWebView.clearHistory();
                    mWebView.clearCache(true);
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. Only with no history does it leave the way the
        // back icon does. Returning true consumes the key; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (type.equals("0")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
