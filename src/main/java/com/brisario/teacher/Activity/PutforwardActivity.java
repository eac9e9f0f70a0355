/*
 * Shows the user's scholarship amount for one course activity and lets them bind a WeChat account
 * and withdraw the money. onCreate reads courseId and scholarshipActivityId from the intent, then
 * loadWithdrawInfo fetches money, taked and wxBinded, and updateViews redraws the bind label and
 * the withdraw button from those three fields. Tapping the unbound label starts WeChat
 * authorization through UMShareAPI; authListener receives the user info, and uploadOpenId posts
 * the openid before calling loadWithdrawInfo again. requestWithdraw sends the withdrawal, posts a
 * sticky MainMessage on success and reloads the info, so each server-side change comes back
 * through the same fetch-and-redraw path.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.PutForwardBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class PutforwardActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_money_open)
    public TextView tvMoneyOpen;

    /**
     * Both ids come from the launching intent and are 0 when the extra is absent; every request on
     * this page sends them unchanged.
     */
    private long courseId;
    private long scholarshipActivityId;
    /**
     * Set only in loadWithdrawInfo's success path; updateViews and the button listener read money,
     * taked and wxBinded, so the views are meaningful only after a successful load.
     */
    private String money;
    private boolean taked;
    private boolean wxBinded;

    /**
     * Receives the results of deleteOauth and getPlatformInfo from the bind click, and of its own
     * retry; onStart opens the loading dialog and each of the other three callbacks dismisses it.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> platformInfo) {
            dismissLoadingDialog();

            if (platformInfo != null) {
                String openId = platformInfo.get("openid");
                LogUtils.i("第三方信息---", platformInfo.keySet().toString());
                // Only WeChat results are acted on. An errcode key in the returned map makes it
                // call getPlatformInfo again with this same listener; otherwise the openid is sent
                // to the server.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    String errcode = platformInfo.get("errcode");
                    if (errcode != null) {
                        UMShareAPI.get(PutforwardActivity.this).getPlatformInfo(PutforwardActivity.this, SHARE_MEDIA.WEIXIN, authListener);

                    } else {
                        uploadOpenId(openId);

                    }

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            dismissLoadingDialog();
            // The throwable's message is shown to the user as is.
            Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Gson serializes appId and openId into a JSON body for a POST tagged with this activity; only
     * on success is the page reloaded, so the label can switch to bound.
     */
    private void uploadOpenId(String openId) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("appId", "YOUR_WECHAT_APP_ID");
        bodyMap.put("openId", openId);
        String body = new Gson().toJson(bodyMap);
        HttpRequests.post(ApiUrls.scholarshipWeixinBindUrl(), body)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //绑定成功之后重新获取页面数据
                        loadWithdrawInfo();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to finish the WeChat authorization and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putforward);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0L);
        scholarshipActivityId = getIntent().getLongExtra("scholarshipActivityId", 0L);
        // initViews runs first because the load callback calls updateViews, which uses the bound
        // views.
        initViews();
        loadWithdrawInfo();
    }

    /**
     * On code 200 with data it copies the three values and redraws; on code 200 without data
     * nothing changes; on any other code it toasts the server's msg.
     */
    private void loadWithdrawInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scholarshipActivityId", scholarshipActivityId);
        HttpRequests.get(ApiUrls.scholarshipUserTakeInfoUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("--提现页面" + stringHttpResponse.body());
                        PutForwardBean bean = new Gson().fromJson(stringHttpResponse.body(), PutForwardBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                PutForwardBean.DataBean dataBean = bean.getData();
                                money = dataBean.getUserScholarshipMoney();
                                taked = dataBean.isTaked();
                                wxBinded = dataBean.isWxOauthBinded();
                                updateViews();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });


    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("奖学金提现授权");


    }

    /**
     * Runs after every successful load; setOnClickListener replaces the earlier listeners instead
     * of stacking them.
     */
    private void updateViews() {


        tvMoneyOpen.setText(money);
        if (!wxBinded) {
            tvBind.setText("未绑定");
            tvBind.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The WeChat credentials go to PlatformConfig before the two UMShareAPI calls
                    // that follow, both of which report to authListener.
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    // 先清除已有授权，再重新获取微信用户信息
                    UMShareAPI.get(PutforwardActivity.this).deleteOauth(PutforwardActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(PutforwardActivity.this).getPlatformInfo(PutforwardActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        } else {
            tvBind.setText("已绑定");
            tvBind.setClickable(false);
        }
        // The taked flag changes the button text and background. The button listener below is
        // still attached, and sends a request only when not yet taked and wxBinded.
        if (taked) {
            tvOk.setText("提现成功");
            tvOk.setBackgroundResource(R.drawable.putforward_ok_bg);

        } else {
            tvOk.setText("立即提现");
            tvOk.setBackgroundResource(R.drawable.default_button_background_selector);

        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The fields are read at click time, so a reload that changes taked or wxBinded
                // takes effect in the listener already attached.
                if (taked) {
                    showToast("提现成功");
                } else if (wxBinded) {
                    requestWithdraw();

                } else {
                    showToast("请先绑定微信号");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Sends the same two ids as loadWithdrawInfo; only the response code decides success or
     * failure.
     */
    private void requestWithdraw() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scholarshipActivityId", scholarshipActivityId);

        HttpRequests.get(ApiUrls.scholarshipWithdrawUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("--提现成功" + stringHttpResponse.body());

                        SimpleBean bean = new Gson().fromJson(stringHttpResponse.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            showToast("提现成功");


                            // The sticky MainMessage stays with EventBus for subscribers that
                            // register later; the reload that follows turns the button into its
                            // withdrawn state.
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MainMessage("红包"));
                            loadWithdrawInfo();
                        } else {
                            showToast(bean.getMsg());
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees what UMShareAPI holds for this activity.
        UMShareAPI.get(this).release();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
