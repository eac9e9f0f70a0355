/*
 * Shows the privacy policy page in a WebView under a white title bar. onCreate sets the layout,
 * styles the status bar with white color and dark icons, binds the views, and then initView styles
 * the bar, sets the title and loads the page with caching off. The back icon finishes the activity
 * through the @OnClick method. The binding is kept in unbinder and released in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.brisario.teacher.R;

import app.api.ApiUrls;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Provision2Activity extends AppCompatActivity {

    /**
     * Resolved once per instance when the field initializes, before onCreate runs.
     */
    public String privacyUrl = ApiUrls.privacyPolicyPageUrl();
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.wv_web_view)
    public WebView webView;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provision);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Must follow setContentView, since the views are looked up in the content just set. The
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("用户隐私政策");
        WebSettings webSettings = webView.getSettings();
        // Disables the cache, so each visit fetches the policy from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(privacyUrl);
        // Hands the same WebView and URL to the analytics helper after loading has already
        // started.
        SensorsDataAutoTrackHelper.loadUrl2(webView, privacyUrl);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and detaches the back-button listener.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
