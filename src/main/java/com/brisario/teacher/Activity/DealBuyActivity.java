/*
 * Shows a course agreement page in a WebView and enables the continue button only once its
 * checkbox is ticked; the button then forwards the purchase context to PerfectUserInfoActivity.
 * onCreate binds the views, registers on the default EventBus and then calls initDealPage.
 * initDealPage reads the launching Intent's extras, restores the ticked state from a
 * SharedPreferences flag keyed by user and course, loads the agreement URL and attaches the
 * listeners. The checkbox listener writes that same flag, so a tick survives reopening the page
 * for the same user and course. The page closes on back, or when a MainMessage arrives whose text
 * ends with one of two fixed suffixes.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealBuyActivity extends BaseActivity {

    @BindView(R.id.id_deal_web)
    public WebView mwebView;
    @BindView(R.id.id_deal_bt)
    public TextView dealButton;
    @BindView(R.id.id_deal_checkbox)
    public CheckBox checkBox;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.id_layout)
    public LinearLayout bottomLayout;
    /**
     * Stays 0 when the Intent has no "courseId" extra; it feeds both the preference key and the
     * agreement URL.
     */
    private long courseId = 0;
    private String userId = "";
    /**
     * -1 marks "not supplied": goPerfectUserInfo forwards specIds only when it differs from -1, so
     * the next screen never receives the sentinel.
     */
    private long specIds=-1;
    /**
     * Read from the Intent in initDealPage and passed through to the next screen unchanged.
     */
    private int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run after ButterKnife.bind, because every step touches the bound view fields.
        initDealPage();
    }


    private void initDealPage() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("协议内容");
        courseId = getIntent().getLongExtra("courseId", 0);
        userId = SharedPreferences.getInstance().getString("userId", "");
        specIds = getIntent().getLongExtra("specIds",-1);
        mode = getIntent().getIntExtra("mode",0);
        int type = getIntent().getIntExtra("type",0);
        NewCourseDetailBean.DataBean dataBeans = (NewCourseDetailBean.DataBean) getIntent().getSerializableExtra("data");
        String qqkey = getIntent().getStringExtra("qqkey");
        // The bottom layout is hidden only when the bean, its goods and the goods' exists flag are
        // all present and true; a null bean or null goods leaves it visible.
        if (null != dataBeans && null != dataBeans.getGoods() && dataBeans.getGoods().isExist()) {
            bottomLayout.setVisibility(View.GONE);
        }
        // The key joins prefix, user and course, e.g. userId "42" and courseId 7 give
        // "is_deal427". The checkbox is ticked here, before its listener is attached at the end of
        // this method, so this restore neither rewrites the flag nor records a click.
        if (SharedPreferences.getInstance().getBoolean("is_deal" + userId + courseId, false)) {
            checkBox.setChecked(true);
            dealButton.setTextColor(Color.parseColor("#222222"));
            dealButton.setBackground(getResources().getDrawable(R.drawable.bg_deal_tx_selected));
            dealButton.setEnabled(true);
        } else {
            // Without a stored tick the button stays disabled, so goPerfectUserInfo cannot run
            // until the box is checked.
            dealButton.setEnabled(false);
        }
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mwebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view,url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        String url = ApiUrls.courseAgreementUrl(courseId);
        mwebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mwebView,url);
        checkBox.setOnCheckedChangeListener(this::onDealCheckChanged);

        dealButton.setOnClickListener(v -> {
            goPerfectUserInfo(dataBeans, qqkey,type,v);
        });
        ivBack.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void goPerfectUserInfo(NewCourseDetailBean.DataBean dataBeans, String qqkey, int type, View v) {
        Intent intent = new Intent(DealBuyActivity.this, PerfectUserInfoActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", dataBeans);
        intent.putExtra("qqkey", qqkey);
        intent.putExtra("type", type);
        intent.putExtra("mode",mode);
        if(-1!=specIds){
            intent.putExtra("specIds", specIds);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDealCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dealButton.setTextColor(Color.parseColor("#222222"));
            dealButton.setBackground(getResources().getDrawable(R.drawable.bg_deal_tx_selected));
            dealButton.setEnabled(true);
            SharedPreferences.getInstance().putBoolean("is_deal" + userId + courseId, true);
        } else {
            dealButton.setTextColor(Color.parseColor("#999999"));
            dealButton.setBackground(getResources().getDrawable(R.drawable.bg_deal_tx_nomal));
            dealButton.setEnabled(false);
            SharedPreferences.getInstance().putBoolean("is_deal" + userId + courseId, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage eventMessage) {
        if (eventMessage.msg.endsWith("加入心愿单成功")){
            finish();
        }else if (eventMessage.msg.endsWith("协议关闭")){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mwebView != null) {
            if (mwebView!=null){
                try {
                    mwebView.removeAllViews();
                    mwebView.destroy();
                    mwebView = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
