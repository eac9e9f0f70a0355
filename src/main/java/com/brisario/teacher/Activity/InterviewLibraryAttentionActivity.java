/*
 * Shows an interview tips web page chosen by the topicType passed in the intent. onCreate picks
 * the title for types 1 and 2, opens a loading dialog, then configures the WebView and loads the
 * URL built from topicType. The WebViewClient keeps link navigation inside this WebView, reports
 * each load to the analytics SDK, cancels loads that hit an SSL error, and closes the dialog when
 * a page finishes. onDestroy tears the WebView down.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * description: 面试资源库常见问题
 */
public class InterviewLibraryAttentionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titile)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.topLinearLayout)
    RelativeLayout topLinearLayout;
    @BindView(R.id.id_interview_webView)
    WebView mWebView;
    /**
     * 话题类型：1流程解析2礼仪技巧
     */
    private int topicType;
    /**
     * Stays null for any topicType other than 1 or 2, which leaves the title text empty.
     */
    private String title;
    /**
     * The current loading dialog; a new instance replaces it whenever showLoadingDialog finds none
     * showing.
     */
    private LoadingProgress loadingDialog3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_attention);
        ButterKnife.bind(this);
        // Defaults to 0 when the intent has no topicType, and the value still goes into the URL.
        topicType = getIntent().getIntExtra("topicType", 0);
        if (topicType == 1) {
            title = "流程解析";
        } else if (topicType == 2) {
            title = "礼仪技巧";
        }
        // Shown before loading so it covers the first page load; onPageFinished dismisses it.
        showLoadingDialog();
        initWebView();
    }

    private void initWebView() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);// 开启本地DOM存储
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and returns true so the system does not also
                // handle it.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }
        });
        // The page is chosen only by topicType.
        String url = ApiUrls.interviewModuleDescUrl(topicType);
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The teardown is wrapped so a failure while destroying the WebView is printed instead of
        // crashing onDestroy.
        if (null != mWebView) {
            if (null != mWebView) {
                try {
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Avoids stacking a second dialog over one that is already visible.
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            return;
        }
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            //创建ProgressDialog对话框
            loadingDialog3 = new LoadingProgress(this,
                    R.style.LoadingProgressDialog);
            loadingDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog3.show();

        }
    }

    @Override
    public void dismissLoadingDialog() {
        //如果ProgressDialog对话框存在则取消ProgressDialog对话框
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            // Does nothing when no dialog exists or it is already hidden.
            loadingDialog3.dismiss();
        }
    }
}
