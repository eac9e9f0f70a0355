/*
 * Shows a course's signed agreement. onCreate reads courseId from the intent and requests the
 * signing details. A code-200 response with data goes to fillProtocol, which makes the root layout
 * visible, loads the agreement page for the same courseId into the WebView and fills in the signer
 * fields; any other code shows the server's msg. The WebView refuses mixed content, cancels loads
 * on any SSL error and keeps clicked links inside itself. Each URL load and the back click are
 * also reported through SensorsDataAutoTrackHelper.
 */
package com.brisario.teacher.Activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ViewProtocolBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.lzy.okgo.model.Response;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

/**
 * 查看协议详情
 */
public class ViewProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_protocol);
        ButterKnife.bind(this);
        // A missing extra yields 0, and 0 is still sent as courseId.
        courseId = getIntent().getLongExtra("courseId", 0);
        initViews();
        requestProtocol();
    }

    private void requestProtocol() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.courseSignContentUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("查看协议--", response.body());
                        ViewProtocolBean viewProtocolBean = new Gson().fromJson(response.body(), ViewProtocolBean.class);
                        // A 200 reply with null data changes nothing on screen, since only
                        // fillProtocol makes llRoot visible.
                        if (viewProtocolBean.getCode() == 200) {
                            if (viewProtocolBean.getData() != null) {
                                ViewProtocolBean.DataBean data = viewProtocolBean.getData();
                                fillProtocol(data);
                            }
                        } else
                            Toast.makeText(getApplicationContext(), viewProtocolBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        // The back arrow is wired here, not through ButterKnife, so the binding class attaches no
        // listeners.
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("协议内容");
    }

    private void fillProtocol(ViewProtocolBean.DataBean data) {
        llRoot.setVisibility(View.VISIBLE);
        // setMixedContentMode exists only from API 21; older devices keep the WebView's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load on any certificate error, so such a page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of passing it to another app.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
        String url = ApiUrls.courseAgreementUrl(courseId);
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        // Each line is set only when its value is present; a null value, or a signTime of 0,
        // leaves that view with its layout text.
        if (data.getUserName() != null)
            tvName.setText("签约人：" + data.getUserName());
        if (data.getIdCared() != null)
            tvId.setText("身份证号：" + data.getIdCared());
        if (data.getSignTime() != 0) {
            String showTime = TimeUtil.getInstance().getDateToStringFordot5(data.getSignTime());
            tvTime.setText("签约时间：" + showTime);
        }
        if (data.getSignMoney() != null) {
            tvMoney.setText("签约金额：¥" + NumCalutil.formatPrice(data.getSignMoney()));
        }

    }


    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // The screen is finished first, then the click is reported.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
