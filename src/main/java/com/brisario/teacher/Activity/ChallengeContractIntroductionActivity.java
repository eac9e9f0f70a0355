/*
 * Shows the introduction page of a contract-money challenge. It reads challengeId, periodId and
 * fromType from the launching Intent, fetches the challenge detail from the server, and fills the
 * header, counters, countdown and a WebView description from the parsed DataBean. The bean is kept
 * in introData, which the click handler and onPause read later, so both see whatever the latest
 * successful response stored. The page is fetched again on three triggers: a retry from the error
 * view, a payment-success EventBus message, and three seconds after the countdown finishes. The
 * data's start value (0, 1 or 2) picks the labels, counters and bottom buttons, and what tapping
 * the start button opens.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CountDownTimerView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeIntrodectionBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Uses the inherited showNormalView, showNetworkErrorView and onRetry hooks to switch between the
 * content view and the network-error view around each request.
 */
public class ChallengeContractIntroductionActivity extends BaseErrorViewActivity {

    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public MyScrollView collapsingToolBarTestCtl;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_target)
    public TextView tvTarget;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.v_countdown_time_view)
    public CountDownTimerView countDownTimerView;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_back1)
    public ImageView ivBack1;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_enrolmentnum)
    public TextView tvEnrolmentnum;
    @BindView(R.id.tv_daynum)
    public TextView tvDaynum;
    @BindView(R.id.v_line2)
    public View vLine2;
    @BindView(R.id.ll_score)
    public LinearLayout llScore;
    /**
     * Root of the normal content; showIntroduction makes it visible once data has been parsed.
     */
    @BindView(R.id.normal_view)
    public RelativeLayout cotainer;
    @BindView(R.id.rl_btn)
    public RelativeLayout rlBtn;

    @BindView(R.id.rl_no_sign_up)
    public RelativeLayout rlNoSignUp;
    @BindView(R.id.rl_sign_up)
    public RelativeLayout rlSignUp;
    @BindView(R.id.tv_over_time)
    public TextView tvOverTime;
    @BindView(R.id.rl_over_time)
    public RelativeLayout rlOverTime;
    @BindView(R.id.rl_money)
    public RelativeLayout rlMoney;
    @BindView(R.id.tv_enrolled_price)
    public TextView tvEnrolledPrice;
    @BindView(R.id.tv_no_sign_up)
    public TextView tvNoSignUp;
    @BindView(R.id.tv_sign_tip)
    public TextView tvSignTip;
    @BindView(R.id.tv_challenge_tip)
    public TextView tvChallengeTip;
    @BindView(R.id.tv_contract_total_money)
    public TextView tvContractTotalMoney;
    @BindView(R.id.tv_contract_name)
    public TextView tvContractName;
    @BindView(R.id.tv_countdown_time_label)
    public TextView tvCountdownTimeLabel;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_score_tip)
    public TextView tvScoreTip;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    /**
     * Stays null until a response with code 200 and non-null data arrives, so any reader before
     * that point must check for null.
     */
    private ChallengeIntrodectionBean.DataBean introData;
    private long challengeId;//挑战 id
    private long periodId;//期 id
    private int fromType;//0：展示报名按钮区域，其他：隐藏

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_contract_introduction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra falls back to 0, and that 0 is then sent as the request parameter.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        fromType = getIntent().getIntExtra("fromType", 0);
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // onCreate path from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestIntroduction();
    }

    /**
     * 请求挑战介绍数据
     */
    private void requestIntroduction() {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        // Tags the request with this activity so OkGo can find or cancel it by that tag.
        HttpRequests.get(ApiUrls.challengeDetailUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("挑战契约金介绍==" + response.body());
                        // The error view is hidden before the code is checked, so a non-200 reply
                        // still shows the content area and only adds a toast with the server
                        // message.
                        showNormalView();
                        ChallengeIntrodectionBean challengeIntrodectionBean = new Gson().fromJson(response.body(), ChallengeIntrodectionBean.class);
                        if (challengeIntrodectionBean.getCode() == 200) {
                            // Null data leaves the previous introData and views unchanged, so a
                            // refresh with empty data keeps the old page.
                            if (null != challengeIntrodectionBean.getData()) {
                                introData = challengeIntrodectionBean.getData();
                                showIntroduction();
                            }
                        } else {
                            showToast(challengeIntrodectionBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Calls the parent callback first, then swaps in the network-error view,
                        // whose retry leads back here through onRetry.
                        showNetworkErrorView();
                    }
                });
    }

    private void showIntroduction() {
        cotainer.setVisibility(View.VISIBLE);
        // fromType 0 shows the bottom button bar; any other value hides it, so none of the
        // start-button branches can be reached.
        if (fromType == 0) {
            rlBtn.setVisibility(View.VISIBLE);
        } else {
            rlBtn.setVisibility(View.GONE);
        }
        // From Lollipop on, WebView blocks http content inside https pages by default; this
        // setting lets such pages load their mixed resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same WebView and returning true keeps navigation inside
                // the page instead of handing it to an external browser, and each navigation is
                // also reported to the analytics helper.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);

                return true;

            }
        });
        // The description page is addressed by challengeId alone, while the detail request also
        // sends periodId.
        String url = ApiUrls.challengeDescUrl(challengeId);
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        // Each scroll of the custom scroll view feeds its vertical offset into updateTitleAlpha,
        // which fades the title bar in as the header scrolls away.
        collapsingToolBarTestCtl.setOnScrollListener(scrollY -> {
            //根据滚动距离设置标题栏透明度
            updateTitleAlpha(scrollY);

        });
        tvContractName.setText("完成挑战可瓜分");
        tvTitile.setText("挑战介绍");
        // The medal amount goes through formatMoney, so "1000.00" shows as ¥1000 and "12.50" as
        // ¥12.5.
        tvContractTotalMoney.setText("¥" + formatMoney(introData.getMedal()));
        tvRole.setText(introData.getSummary());
        tvTarget.setText(introData.getChallengeTarget());
        // Glide refuses to load into a destroyed activity, and a response can arrive after the
        // user has left, so the image load is skipped in that case.
        if (!isFinishing() && !isDestroyed()) {
            GlideApp.with(ChallengeContractIntroductionActivity.this).load(introData.getBackgroundImg()).centerCrop().into(ivPhoto);
        }
        // 0 means not started, 1 in progress, 2 ended; any other value matches no case and leaves
        // the labels and buttons as they were.
        int start = introData.getStart();
        switch (start) {
            case 0:
                tvCountdownTimeLabel.setText("开始倒计时：");
                tvSignTip.setText("报名人数");
                tvEnrolmentnum.setText(introData.getEnrolledQuantity());
                tvChallengeTip.setText("挑战天数");
                tvDaynum.setText(introData.getDays());
                vLine2.setVisibility(View.GONE);
                llScore.setVisibility(View.GONE);
                // Before the start, an enrolled user gets a gray "waiting to start" button and no
                // deadline row, while an unenrolled user gets the sign-up button, the price and
                // the sign-up deadline taken from startTime.
                if (introData.isEnrolled()) {
                    rlSignUp.setVisibility(View.VISIBLE);
                    rlNoSignUp.setVisibility(View.GONE);
                    tvStart.setText("等待开始");
                    tvStart.setTextColor(Color.parseColor("#ffffff"));
                    tvStart.setBackgroundResource(R.drawable.default_contract_button_background_selector_gray);
                    tvEnrolledPrice.setText("已报名");
                    tvSign.setVisibility(View.GONE);
                    rlOverTime.setVisibility(View.GONE);
                } else {
                    rlSignUp.setVisibility(View.VISIBLE);
                    rlNoSignUp.setVisibility(View.GONE);
                    tvStart.setText("立即报名");
                    tvStart.setTextColor(Color.parseColor("#222222"));
                    tvStart.setBackgroundResource(R.drawable.default_button_background_selector);
                    tvEnrolledPrice.setText(formatMoney(introData.getEnrolledPrice()));
                    rlOverTime.setVisibility(View.VISIBLE);
                    tvOverTime.setText("报名截止时间：" + TimeUtil.getInstance().getMonthAndDayToString2(introData.getStartTime()));
                }
                break;
            case 1:
                tvCountdownTimeLabel.setText("结束倒计时：");
                tvSignTip.setText("剩余挑战（人）");
                tvEnrolmentnum.setText(introData.getSurplusCount());
                tvChallengeTip.setText("已淘汰（人）");
                tvDaynum.setText(introData.getOutCount());
                vLine2.setVisibility(View.VISIBLE);
                llScore.setVisibility(View.VISIBLE);
                tvScoreTip.setText("预计分得（元）");
                tvScore.setText(introData.getPrice());
                rlOverTime.setVisibility(View.GONE);
                // While in progress, enrolled users get the enter button and no share link, and
                // unenrolled users get the share link plus a disabled message in place of the
                // sign-up area.
                if (introData.isEnrolled()) {
                    tvShare.setVisibility(View.GONE);
                    rlSignUp.setVisibility(View.VISIBLE);
                    rlNoSignUp.setVisibility(View.GONE);
                    tvStart.setText("进入挑战");
                    tvStart.setTextColor(Color.parseColor("#222222"));
                    tvStart.setBackgroundResource(R.drawable.default_button_background_selector);
                    tvEnrolledPrice.setText("已报名");
                    tvSign.setVisibility(View.GONE);
                } else {
                    tvShare.setVisibility(View.VISIBLE);
                    rlSignUp.setVisibility(View.GONE);
                    rlNoSignUp.setVisibility(View.VISIBLE);
                    tvNoSignUp.setText("挑战进行中，不可报名");
                }
                break;
            // Once ended, every user sees the ended message instead of the start button, whether
            // enrolled or not; enrolled users reach the details through tv_no_sign_up.
            case 2:
                tvCountdownTimeLabel.setText("结束倒计时：");
                tvSignTip.setText("剩余挑战（人）");
                tvEnrolmentnum.setText(introData.getSurplusCount());
                tvChallengeTip.setText("已淘汰（人）");
                tvDaynum.setText(introData.getOutCount());
                vLine2.setVisibility(View.VISIBLE);
                llScore.setVisibility(View.VISIBLE);
                tvScoreTip.setText("预计分得（元）");
                tvScore.setText(introData.getPrice());
                rlOverTime.setVisibility(View.GONE);
                rlSignUp.setVisibility(View.GONE);
                rlNoSignUp.setVisibility(View.VISIBLE);
                tvNoSignUp.setText("挑战已结束");
                break;
        }
        // An ended challenge counts down from 0, while states 0 and 1 use the server's time value
        // as the remaining countdown.
        long start_time = 0;
        if (start != 2) {
            start_time = introData.getTime();
        }
        //倒计时
        countDownTimerView.setCountDownTimes(start_time);
        countDownTimerView.startTimer();
        // The finish listener is attached after startTimer, and each refetch runs showIntroduction
        // again, which restarts the timer and replaces this listener.
        countDownTimerView.setOnCountDownFinishListener(new CountDownTimerView.CountDownFinishListener() {
            @Override
            public void onFinish() {
                //倒计时结束，延时刷新界面
                new Handler().postDelayed(() -> reload(), 3000);
            }

            // Refetching rebuilds the whole page, so when a countdown ends the state moves from 0
            // to 1 or from 1 to 2 without user action, three seconds after the timer finishes.
            private void reload() {
                requestIntroduction();
            }
        });

    }

    /**
     * Unregisters so that EventBus no longer holds this activity or delivers messages to it after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus接收消息
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage messageEvent) {
        // Only this exact payment-success text triggers a refetch; priority 100 delivers it ahead
        // of lower-priority subscribers on the main thread.
        if (messageEvent.msg.equals("契约金支付成功")) {
            //刷新当前界面
            requestIntroduction();
        }
    }

    /**
     * Both back icons finish the page; the other three views branch on the loaded challenge state.
     */
    @OnClick({R.id.iv_back, R.id.iv_back1, R.id.tv_start, R.id.tv_share, R.id.tv_no_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                ChallengeContractIntroductionActivity.this.finish();
                break;
            case R.id.tv_start:
                // Taps before the first successful load do nothing here.
                if (introData != null) {
                    // Before the start, only unenrolled users are sent to the purchase page with
                    // the ids, price and title; taps from enrolled users are ignored.
                    if (introData.getStart() == 0) {
                        //未开始
                        if (!introData.isEnrolled()) {
                            Intent intent = new Intent(ChallengeContractIntroductionActivity.this, ChallengeContractBuyActivity.class);
                            intent.putExtra("challengeId", introData.getChallengeId());
                            intent.putExtra("periodId", introData.getPeriodId());
                            intent.putExtra("payMoney", introData.getEnrolledPrice());
                            intent.putExtra("contractTitle", introData.getTitle());
                            startActivity(intent);
                            // The analytics event uses the challengeId field from the Intent,
                            // while the purchase Intent uses the id from the response.
                            SensorsDataUtils.startChallengeClick(String.valueOf(challengeId), introData.getTitle(),"契约金");

                        }
                    } else if (introData.getStart() == 1) {
                        // 挑战进行中；
                        //判断是否报名
                        if (introData.isEnrolled()) {
                            //进入挑战详情
                            Intent intent = new Intent(ChallengeContractIntroductionActivity.this, ChallengeContractDetailsActivity.class);
                            intent.putExtra("challengeId", introData.getChallengeId());
                            intent.putExtra("periodId", introData.getPeriodId());
                            startActivity(intent);
                        }
                    } else if (introData.getStart() == 2) {
                        //挑战已结束
                        //判断是否报名
                        if (introData.isEnrolled()) {
                            //进入挑战详情
                            Intent intent = new Intent(ChallengeContractIntroductionActivity.this, ChallengeContractDetailsActivity.class);
                            intent.putExtra("challengeId", introData.getChallengeId());
                            intent.putExtra("periodId", introData.getPeriodId());
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_share:
                //跳转到挑战分享页面
                Intent intent = new Intent(ChallengeContractIntroductionActivity.this, ChallengeContractShareActivity.class);
                // Share uses the ids from the launching Intent rather than introData, so it does
                // not depend on a loaded response.
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("periodId", periodId);
                startActivity(intent);
                break;
            case R.id.tv_no_sign_up:
                // Only an ended challenge with an enrolled user opens the details; every other
                // case does nothing.
                if (introData.getStart() == 2) {
                    //挑战已结束
                    //判断是否报名
                    if (introData.isEnrolled()) {
                        //进入挑战详情
                        Intent intent1 = new Intent(ChallengeContractIntroductionActivity.this, ChallengeContractDetailsActivity.class);
                        intent1.putExtra("challengeId", introData.getChallengeId());
                        intent1.putExtra("periodId", introData.getPeriodId());
                        startActivity(intent1);
                    }
                }
                break;
        }
    }

    private void updateTitleAlpha(int scrollY) {
        // Float division maps scroll distance to opacity: a 150 px scroll over a 300 px header
        // gives alpha 0.5.
        float alpha = (float) scrollY / rlHeader.getMeasuredHeight();
        rlTitle.setAlpha(alpha);
        // At scroll offset 0 the alpha is 0, so the title bar is removed from layout rather than
        // left invisible over the header.
        if (alpha > 0) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Trims trailing zeros only when a dot is present after the first character: "12.500" becomes
     * "12.5", "12.00" becomes "12." and then "12", "100" stays "100", and null becomes an empty
     * string.
     */
    private String formatMoney(String s) {
        if (null != s) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");
                s = s.replaceAll("[.]$", "");
            }
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Retrying from the error view repeats the same request with the ids taken from the Intent.
     */
    @Override
    public void onRetry() {
        requestIntroduction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception here, including a days value that Integer.parseInt cannot read, is caught
        // and printed, and then the view event is not tracked for this pause.
        try {
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("挑战介绍", getClass().getName(), lastScreenUrl);
            baseViewJSONObject.put("challenge_id", String.valueOf(challengeId));
            baseViewJSONObject.put("challenge_type", "契约金");
            // Before data has loaded, the event carries only the id and type, without the name or
            // day count.
            if (null != introData) {
                baseViewJSONObject.put("challenge_name", introData.getTitle());
                baseViewJSONObject.put("challenge_days_count", Integer.parseInt(introData.getDays()));
            }

            SensorsDataUtils.trackTimerEnd("ChallengeIntroduceView", baseViewJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page-view timer that onPause ends, so each visible stretch of the page
        // produces one ChallengeIntroduceView event.
        SensorsDataUtils.trackTimerStart("ChallengeIntroduceView");
    }
}
