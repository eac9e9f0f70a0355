/*
 * Shows a course agreement in a WebView with a checkbox gate, like DealBuyActivity, but in a
 * reduced form. initDealPage reads only the "courseId" extra, restores the ticked state from the
 * same kind of preference flag, loads the agreement URL and attaches the listeners. Once the box
 * is ticked, the button opens PerfectUserInfoActivity1 with just the course id. The page closes on
 * back, or when a MainMessage whose text exactly equals one fixed string arrives over EventBus.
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
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealBuyActivity1 extends BaseActivity {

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
     * Stays 0 when the Intent has no "courseId" extra; it is used for the preference key, the
     * agreement URL and the next screen's extra.
     */
    private long courseId = 0;
    private String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        // Registering twice would make EventBus throw, so registration happens only when the
        // subscriber is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDealPage();
    }


    private void initDealPage() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("协议内容");
        courseId = getIntent().getLongExtra("courseId", 0);
        // The stored tick is applied before the checkbox listener exists, so restoring it neither
        // writes the preference nor records a click.
        if (SharedPreferences.getInstance().getBoolean("is_deal" + userId + courseId, false)) {
            checkBox.setChecked(true);
            dealButton.setTextColor(Color.parseColor("#222222"));
            dealButton.setBackground(getResources().getDrawable(R.drawable.bg_deal_tx_selected));
            dealButton.setEnabled(true);
        } else {
            // The button stays disabled until the box is ticked, which is the only path that
            // enables it.
            dealButton.setEnabled(false);
        }
        // Mixed-content settings exist only from API 21 onward.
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
        // Attached last, after the restore step above.
        checkBox.setOnCheckedChangeListener(this::onDealCheckChanged);

        dealButton.setOnClickListener(v -> {
            goPerfectUserInfo(v);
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
    private void goPerfectUserInfo(View v) {
        // Only the course id travels to the next screen; no product data or spec id is passed
        // here.
        Intent intent = new Intent(DealBuyActivity1.this, PerfectUserInfoActivity1.class);
        intent.putExtra("courseId", courseId);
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
        if (eventMessage.msg.equals("补签成功")){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the WebView's children, destroys it and clears the field; an exception is
        // printed rather than thrown out of onDestroy.
        super.onDestroy();
        if (mwebView != null) {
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
