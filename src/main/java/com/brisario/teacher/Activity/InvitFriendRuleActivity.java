/*
 * Shows the invite activity's rule page: it binds a back button, a title and a WebView, then loads
 * the rule URL from ApiUrls into the WebView. onCreate binds the views before initViews and
 * loadWebView because both use the bound fields. Links tapped inside the page open in the same
 * WebView, and each load is also passed to the Sensors Data helper. onDestroy tears the WebView
 * down and nulls the field.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import androidx.annotation.Nullable;

import app.api.ApiUrls;

public class InvitFriendRuleActivity extends Activity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.id_web_view)
    public WebView mwebView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invit_friend_rule);
        // Fills ivBack, tvTitile and mwebView from the layout; calling initViews or loadWebView
        // before this would hit null fields.
        ButterKnife.bind(this);
        initViews();
        loadWebView();

    }

    private void loadWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mwebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mwebView.setWebViewClient(new WebViewClient() {
            /**
             * 处理https请求
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any certificate error, so a page whose certificate fails the
                // check is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView webView1 = view;
                String url1 = url;
                webView1.loadUrl(url1);
                // Passes the same view and URL to the analytics helper after each load.
                SensorsDataAutoTrackHelper.loadUrl2(webView1, url1);
                return true;
            }

        });
        {
            WebView webView = mwebView;
            String str = ApiUrls.inviteRuleUrl();
            webView.loadUrl(str);
            SensorsDataAutoTrackHelper.loadUrl2(webView, str);

        }


    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("活动规则");


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Delegates to onBackClicked, which closes the screen and records the click.
                InvitFriendRuleActivity.this.onBackClicked(v);

            }
        });


    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mwebView != null && mwebView != null) {
            try {
                // Child views are removed before destroy; the field is then nulled so nothing
                // later reuses the destroyed WebView.
                mwebView.removeAllViews();
                mwebView.destroy();
                mwebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the push tracking helper in addition to the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
