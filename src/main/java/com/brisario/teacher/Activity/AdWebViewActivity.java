/*
 * Shows one web page in a WebView under a title bar, with an optional share button. onCreate
 * copies every extra into fields, then runs initTitleBar and initWebView in that order, so both
 * see the extras. While the page loads, the WebView client keeps currentUrl up to date, and
 * share() reads it when showFlag is 1. Back walks the page's history before it closes the screen.
 * onDestroy releases the share SDK, the WebView and the view bindings.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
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

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 应用内网页（广告、活动、规则、报告等）
 * Loads the "url" extra. The title bar shows the "title" extra, else "satisfactionTitle", else the
 * page's own title once it arrives. With isShare the left title becomes a share button: it shares
 * showLinkUrl (or, with showFlag 1, the page now shown) under the title and subTitle, on the
 * platforms that wxShare/qqShare allow. Pages on the app's own hosts get the stored userId and
 * sessionId as headers and cookies; other pages get neither.
 */
public class AdWebViewActivity extends BaseActivity {

    @BindView(R.id.top)
    public View top;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.wv_ad)
    public WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Made by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    private String url;
    private String title;
    private String satisfactionTitle;
    /**
     * 0 shares showLinkUrl; any other value shares currentUrl.
     */
    private int showFlag;
    /**
     * An empty or missing value makes share() use the app logo as the thumbnail.
     */
    private String showImageUrl;
    private String showLinkUrl;
    private String subTitle;
    private boolean isShare;
    private boolean wxShare;
    private boolean qqShare;

    /**
     * 当前显示的网页地址
     */
    private String currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_web_view);
        unbinder = ButterKnife.bind(this);

        // A missing extra becomes "" so that isOwnPage and loadUrl never get null. For "",
        // Uri.parse gives no host, so no session is attached.
        url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        title = getIntent().getStringExtra("title");
        satisfactionTitle = getIntent().getStringExtra("satisfactionTitle");
        showFlag = getIntent().getIntExtra("showFlag", 0);
        showImageUrl = getIntent().getStringExtra("showImageUrl");
        showLinkUrl = getIntent().getStringExtra("showLinkUrl");
        subTitle = getIntent().getStringExtra("subTitle");
        isShare = getIntent().getBooleanExtra("isShare", false);
        wxShare = getIntent().getBooleanExtra("wxShare", false);
        qqShare = getIntent().getBooleanExtra("qqShare", false);
        // Starts as the requested address, so sharing with showFlag 1 works even before the first
        // page finishes.
        currentUrl = url;

        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // An empty title extra falls through to satisfactionTitle. If both are empty, the text
        // stays as it is until onReceivedTitle fills it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else if (!TextUtils.isEmpty(satisfactionTitle)) {
            tvTitle.setText(satisfactionTitle);
        }
        if (isShare) {
            tvLeftTitle.setVisibility(View.VISIBLE);
            Drawable shareIcon = getResources().getDrawable(R.drawable.ic_share_new);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // icon's minimum size first.
            shareIcon.setBounds(0, 0, shareIcon.getMinimumWidth(), shareIcon.getMinimumHeight());
            tvLeftTitle.setCompoundDrawables(shareIcon, null, null, null);
        } else {
            tvLeftTitle.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on because the pages are full web apps. Wide viewport
        // together with overview mode scales a page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Every load goes to the network, so a page never comes from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets an https page load some http content instead of blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.i("正在加载的---", url);
                // Follows each finished navigation, including redirects and back steps. share()
                // then sends the page the user actually sees.
                currentUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page does not open.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides at 100 and shows again as soon as a new load reports less.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title from the intent stays; otherwise the page names itself.
                if (tvTitle != null && TextUtils.isEmpty(title) && TextUtils.isEmpty(satisfactionTitle)
                        && !TextUtils.isEmpty(pageTitle)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });

        // Stays empty for pages on other hosts, or when either stored value is missing. The load
        // then goes out with no extra headers.
        Map<String, String> headers = new HashMap<>();
        if (isOwnPage(url)) {
            String userId = SharedPreferences.getInstance().getString("userId", "");
            String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
            // The session is attached only when both userId and sessionId are stored.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionId)) {
                headers.put("userId", userId);
                headers.put("sessionId", sessionId);
                // Cookies are set for the page's address before the load, so later requests from
                // the page to that host also carry the session. The headers go only with this
                // first request.
                setCookies(url, userId, sessionId);
            }
        }
        mWebView.loadUrl(url, headers);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url, headers);
    }

    /**
     * The app's own pages live on its "example" hosts; only those may see the session.
     */
    private boolean isOwnPage(String url) {
        String host = Uri.parse(url).getHost();
        return url.startsWith("http") && host != null && host.toLowerCase(Locale.ROOT).endsWith(".example");
    }

    private void setCookies(String url, String userId, String sessionId) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Values are URL-encoded as UTF-8 so that characters such as ';' or '=' can't break
            // the cookie string.
            cookieManager.setCookie(url, "userId=" + URLEncoder.encode(userId, "utf-8"));
            cookieManager.setCookie(url, "sessionId=" + URLEncoder.encode(sessionId, "utf-8"));
            // flush writes the cookies to storage right away. Any failure, such as an encoding
            // error, is only printed, and the page loads without cookies.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_left_title})
    @SensorsDataInstrumented
    public void onViewClicked(View view) {
        // The back arrow closes the screen; the left title, shown only with isShare, opens the
        // share board.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left_title:
                share();
                break;
        }
        // Reports every click, whichever case ran, to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 分享当前网页
     */
    private void share() {
        // showFlag is 0 when the caller gave a share link; 1 shares the page now shown.
        String shareUrl = showFlag == 0 ? showLinkUrl : currentUrl;
        // A missing link, or one that doesn't start with "http", stops the share with a toast and
        // opens no share board.
        if (shareUrl == null || !shareUrl.startsWith("http")) {
            showToast("网址错误");
            return;
        }
        UMImage image = TextUtils.isEmpty(showImageUrl)
                ? new UMImage(this, R.mipmap.dls_logo)
                : new UMImage(this, showImageUrl);
        final UMWeb web = new UMWeb(shareUrl);
        // Without a title extra, the text now in the title bar is used, which may be the page's
        // own title.
        web.setTitle(TextUtils.isEmpty(title) ? tvTitle.getText().toString() : title);
        web.setThumb(image);
        web.setDescription(subTitle);

        // With neither wxShare nor qqShare set, the board offers WeChat and QQ only. For example,
        // wxShare alone gives WeChat and its Moments, and both flags give all four platforms.
        SHARE_MEDIA[] shareMedia = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
        if (wxShare && qqShare) {
            shareMedia = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        } else if (wxShare) {
            shareMedia = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        } else if (qqShare) {
            shareMedia = new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        }
        final UMShareListener shareListener = new ShareListener(this);
        // The board only lists platforms. Tapping one builds a second ShareAction for that
        // platform, carrying the prepared UMWeb and the listener.
        ShareAction shareAction = new ShareAction(this).setDisplayList(shareMedia)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(AdWebViewActivity.this).setPlatform(share_media).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                    }
                });
        ShareBoardConfig config = new ShareBoardConfig();
        // The board opens in the middle of the screen, with no shape behind its items.
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * Reports the outcome of a share as a toast.
     */
    public static class ShareListener implements UMShareListener {
        /**
         * Weak, so a pending share callback does not keep the finished activity in memory.
         */
        private WeakReference<Context> contextRef;

        private ShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(contextRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(contextRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // The cause is logged only when the SDK hands one over.
                LogUtils.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(contextRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the platform app's screen to the share SDK, so it can call the
        // ShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken, and only while the page has history. Otherwise the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
        if (mWebView != null) {
            // Loading stops and child views are removed before destroy, so the WebView is torn
            // down while idle.
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // unbinder is null only if onCreate didn't reach the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
