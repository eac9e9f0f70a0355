/*
 * Shows one day of a check-in challenge: loadDetail sends a GET with challengeId and day, keeps
 * the parsed response in challengeDetails and challengeData, and refreshDetail binds it to the
 * header, the HTML description WebView, the score fields, the sign button and the horizontal date
 * strip. Tapping a date in the strip, or receiving a CalendarMessage, changes day and calls
 * loadDetail again. A MainMessage reading 打卡成功 reloads the current day. Most buttons in
 * onViewClicked act only after a load has succeeded, and open other challenge screens with
 * challengeId plus fields from challengeData. onResume starts an analytics page timer and onPause
 * ends it with the challenge properties.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ChallengeCalendarViewHolder;
import com.brisario.teacher.modle.ChallengeDetailsBean;
import com.brisario.teacher.modle.ChallengeResultAnalyzeBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:  打卡挑战  挑战详情
 */
public class ChallengeDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_for_sign_days)
    public TextView tvForSignDays;
    @BindView(R.id.tv_sign_days)
    public TextView tvSignDays;
    @BindView(R.id.tv_complete_num)
    public TextView tvCompleteNum;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private Unbinder unbinder;
    @BindView(R.id.tv_time_num)
    public TextView tvTimeNum;
    @BindView(R.id.tv_subject_num)
    public TextView tvSubjectNum;
    @BindView(R.id.tv_rate_num)
    public TextView tvRateNum;
    @BindView(R.id.tv_score_num)
    public TextView tvScoreNum;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tv_user_nickname)
    public TextView tvUserNickName;
    @BindView(R.id.iv_user_sign_num)
    public TextView ivUserSignNum;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.rl_user_data)
    public RelativeLayout rlUserData;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.tv_titile)
    public TextView tvTitle2;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.tv_check_analysis)
    public TextView tvCheckAnalysis;
    @BindView(R.id.wv_challenge_des)
    public WebView mWebView;
    @BindView(R.id.tv_open_text)
    public TextView tvOpenText;
    @BindView(R.id.iv_open_image)
    public ImageView ivOpenImage;
    @BindView(R.id.ll_open)
    public LinearLayout llOpen;

    /**
     * Stays null until the first successful load. Click handlers test it together with
     * challengeData before they read any challenge field.
     */
    private ChallengeDetailsBean challengeDetails;
    /**
     * Replaced on every successful load, so refreshDetail, the click handlers and onPause all read
     * whichever day was loaded last.
     */
    private ChallengeDetailsBean.DataBean challengeData;
    /**
     * Filled by loadResultAnalysis and sent as a whole to ChallengeAllResultActivity. Each entry
     * has its display fields set before it is sent.
     */
    private List<ChallengeResultAnalyzeBean.DataBean.ItemsBean> resultItems;
    private ChallengeResultAnalyzeBean.DataBean resultData;
    /**
     * Taken from the launching intent, 0 if absent, and sent as a query parameter on every detail
     * request.
     */
    private long challengeId;
    /**
     * Day currently shown. Calendar taps and CalendarMessage overwrite it before reloading, so a
     * later 打卡成功 reload asks for the same day.
     */
    private int day;
    /**
     * Only tested against 0: 0 is reported to analytics as 普通, and any other value as 公共. It is
     * also passed on to the introduction screen.
     */
    private int mark;
    /**
     * Mirrors whether the WebView is at full height. Kept in step by refreshDetail and the ll_open
     * toggle.
     */
    private boolean isWebViewExpanded = false;

    /**
     * 加载展开查看打卡结果解析的数据
     */
    private void loadResultAnalysis() {
        HttpParams httpParams = new HttpParams();
        // The analysis URL is built from the challengeItemId of the loaded day, so this must run
        // only after challengeData is set, as the tv_check_analysis handler ensures.
        String challengeUrl = ApiUrls.challengeItemAnalysisUrl(challengeData.getChallengeItemId());
        GetRequest<String> challengeItemAnalysis = HttpRequests.get(challengeUrl, httpParams);
        challengeItemAnalysis.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("未打卡打卡解析的数据：", response.body());
                        Gson gson = new Gson();
                        ChallengeResultAnalyzeBean userChallengeResultBean = gson.fromJson(response.body(), ChallengeResultAnalyzeBean.class);
                        // A code other than 200 shows the server message. A code of 200 with no
                        // data or an empty item list does nothing, so no screen opens.
                        if (userChallengeResultBean.getCode() == 200) {
                            if (userChallengeResultBean.getData() != null) {
                                resultData = userChallengeResultBean.getData();
                                if (resultData.getItems() != null && !resultData.getItems().isEmpty()) {
                                    resultItems = resultData.getItems();
                                    if (resultItems != null && !resultItems.isEmpty()) {
                                        // Builds display text from the raw answerOption. For
                                        // itemType 3 only the double quotes are removed. For other
                                        // types the brackets go too, so a value such as ["A","B"]
                                        // becomes A,B.
                                        for (ChallengeResultAnalyzeBean.DataBean.ItemsBean itemsBean : resultItems) {
                                            if (itemsBean.getItemType() == 3) {
                                                itemsBean.setMyResult(itemsBean.getAnswerOption().replace("\"", ""));
                                            } else {
                                                itemsBean.setMyResult(itemsBean.getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                                            }
                                            // The right/wrong verdict compares answer with the raw
                                            // answerOption, not with the cleaned text set just
                                            // above.
                                            if (itemsBean.getAnswer().equals(itemsBean.getAnswerOption())) {
                                                itemsBean.setIsRight("你答对了");
                                            } else {
                                                itemsBean.setIsRight("你答错了");
                                            }
                                        }
                                        // The list is passed as one Serializable extra under
                                        // listPager, so the item type must stay serializable for
                                        // this to work.
                                        Intent intent = new Intent(getApplicationContext()
                                                , ChallengeAllResultActivity.class);
                                        intent.putExtra("listPager", ((Serializable) resultItems));
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), userChallengeResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called from refreshDetail on each load. It builds a new horizontal layout manager and a new
     * adapter over the current dateList each time, rather than updating an existing adapter.
     */
    private void initCalendar() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        CalendarAdapter challengeInfoAdapter = new CalendarAdapter(R.layout.item_challenge_calendar, challengeData.getDateList());
        rvList.setAdapter(challengeInfoAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_details);
        unbinder = ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing extras default to 0 for the id, the day and mark.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        day = getIntent().getIntExtra("day", 0);
        mark = getIntent().getIntExtra("mark", 0);
        //设置滑动监听，改变标题栏的透明度，达到渐变的效果
        idAppbarlayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset));
        // Starts the first load with the day from the intent. The views are filled only when the
        // response arrives.
        loadDetail(day);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the ButterKnife-bound view fields to null. A response arriving after this
        // is stopped by the null check at the top of refreshDetail.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The day argument is the one sent to the server. Callers that want later reloads to keep that
     * day set the day field themselves first.
     */
    private void loadDetail(int day) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("challengeId", challengeId);
        httpParams.put("day", day);
        GetRequest<String> mVipListData = HttpRequests.get(ApiUrls.challengeInsistUrl(), httpParams);
        // Tags the request with this activity, which is the key OkGo uses when requests are
        // cancelled by tag.
        mVipListData.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡详情==", response.body());
                        Gson gson = new Gson();
                        challengeDetails = gson.fromJson(response.body(), ChallengeDetailsBean.class);
                        // On 200 with data the activity state is swapped and the views are
                        // refreshed. On 200 without data the previous state stays. On any other
                        // code only a toast with msg is shown.
                        if (challengeDetails.getCode() == 200) {
                            if (challengeDetails.getData() != null) {
                                challengeData = challengeDetails.getData();
                                refreshDetail();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), challengeDetails.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void refreshDetail() {
        // Returns early once the views are unbound, for example when a response arrives after
        // onDestroy.
        if (mWebView == null) {
            return;
        }
        // Every reload collapses the description back to 215dp and resets the toggle text, arrow
        // and flag. A day switched while expanded therefore starts collapsed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        layoutParams.height = DeviceUtil.dp2px(getApplicationContext(), 215);
        mWebView.setLayoutParams(layoutParams);
        isWebViewExpanded = false;
        tvOpenText.setText("展开内容");
        ivOpenImage.setBackgroundResource(R.drawable.calendar_down_arrow);
        // 支持https内容里加载http元素
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置Web视图
        mWebView.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时不加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

        });
        String theme = challengeData.getTheme();
        WebView webView = this.mWebView;
        // A null base URL makes the theme HTML load without a page origin, so relative links in it
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, theme, "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, theme, "text/html", "utf-8", null);
        tvTitle.setText(challengeData.getTitle());
        tvTitle2.setText(challengeData.getTitle());

        tvForSignDays.setText(String.valueOf(challengeData.getGoDays()));
        tvSignDays.setText(String.valueOf(challengeData.getCompleteDays()));

        tvCompleteNum.setText("已完成" + String.valueOf(challengeData.getFulfills()) + "人");

        if (challengeData.getUserInfo() != null) {
            ImageLoader.loadCircleCrop(this, challengeData.getUserInfo().getAvatar(), R.drawable.touxiang, ivAvatar);
            tvUserNickName.setText(challengeData.getUserInfo().getNickname());
            ivUserSignNum.setText("已打卡" + String.valueOf(challengeData.getCompleteDays()) + "天");
        }
        // The score block changes only when itemScore is present. Without it, the values from a
        // previously loaded day stay on screen.
        if (challengeData.getItemScore() != null) {
            tvTimeNum.setText(challengeData.getItemScore().getUseTime());
            tvSubjectNum.setText(String.valueOf(challengeData.getItemScore().getQuestions()));

            // The correct rate arrives as text and its percent sign is removed, so 85% shows as
            // 85.
            tvRateNum.setText(removeText(challengeData.getItemScore().getCorrect(), "%"));
            tvScoreNum.setText(challengeData.getItemScore().getScore());
        }
        // insist picks the sign button state. 3 shows 打卡 with the user card hidden. 2 shows 查看日签
        // with the user card shown. 1 shows 本次未打卡 and the underlined analysis link. Any other
        // value leaves these views as the previous load left them.
        if (challengeData.getInsist() == 3) {
            tvSign.setBackgroundResource(R.drawable.challenge_sign_before_bg);
            tvSign.setText("打  卡");
            tvSign.setTextColor(Color.parseColor("#222222"));
            rlUserData.setVisibility(View.GONE);
            tvCompleteNum.setVisibility(View.VISIBLE);
            tvCheckAnalysis.setVisibility(View.GONE);
        } else if (challengeData.getInsist() == 2) {
            tvSign.setBackgroundResource(R.drawable.challenge_sign_after_bg);
            tvSign.setText("查看日签");
            tvSign.setTextColor(Color.parseColor("#ffffff"));
            rlUserData.setVisibility(View.VISIBLE);
            tvCompleteNum.setVisibility(View.VISIBLE);
            tvCheckAnalysis.setVisibility(View.GONE);
        } else if (challengeData.getInsist() == 1) {
            tvSign.setBackgroundResource(R.drawable.challenge_sign_overdue_bg);
            tvSign.setText("本次未打卡");
            tvSign.setTextColor(Color.parseColor("#999999"));
            rlUserData.setVisibility(View.GONE);
            tvCompleteNum.setVisibility(View.GONE);
            tvCheckAnalysis.setVisibility(View.VISIBLE);
            //设置下划线
            tvCheckAnalysis.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        // Without a dateList the strip keeps its previous adapter.
        if (challengeData.getDateList() != null) {
            initCalendar();
        }
    }

    /**
     * Inner class, so it reads and writes the activity's day field and calls loadDetail directly.
     */
    public class CalendarAdapter extends BaseQuickAdapter<ChallengeDetailsBean.DataBean.DateListBean, ChallengeCalendarViewHolder> {
        public CalendarAdapter(int layoutResId, @Nullable List<ChallengeDetailsBean.DataBean.DateListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ChallengeCalendarViewHolder helper, final ChallengeDetailsBean.DataBean.DateListBean item) {
            // The date is formatted through TimeUtil, then a part of it is taken for the day
            // number. The weekday label comes from the server unless the date is today.
            String time = TimeUtil.getInstance().getDateToString2(item.getDate());
            helper.dayText.setText(TimeUtil.getInstance().getJsonParseShiJian(time, 3));
            helper.weekText.setText(item.getWeek());
            // convertTimeToFormatForFlower2 is called again for each branch and in the click
            // handler. Its 0 result is treated as today, which gets the 今日 label and the orange
            // colour. 1 and every other value get their own styling.
            if (TimeUtil.convertTimeToFormatForFlower2(item.getDate()) == 0) { //当天
                if (item.isCuur()) {
                    helper.triangleIcon.setVisibility(View.VISIBLE);
                } else {
                    helper.triangleIcon.setVisibility(View.INVISIBLE);
                }

                helper.weekText.setText("今日");
                helper.weekText.setTextColor(Color.parseColor("#f99e00"));

                // Only task days get a coloured background, and only task days that are signed
                // show the tick. isCuur alone decides the triangle marker in the first two
                // branches.
                if (item.isTask()) {
                    helper.dayText.setBackgroundResource(R.drawable.calendar_button_bg_yellow);
                    helper.dayText.setTextColor(Color.parseColor("#333333"));
                    if (item.isSignin()) {
                        helper.hookIcon.setVisibility(View.VISIBLE);
                    } else {
                        helper.hookIcon.setVisibility(View.GONE);
                    }
                } else {
                    helper.dayText.setBackgroundResource(R.color.white);
                    helper.hookIcon.setVisibility(View.GONE);
                }

            } else if (TimeUtil.convertTimeToFormatForFlower2(item.getDate()) == 1) {
                if (item.isCuur()) {
                    helper.triangleIcon.setVisibility(View.VISIBLE);
                } else {
                    helper.triangleIcon.setVisibility(View.INVISIBLE);
                }
                if (item.isTask()) {
                    helper.dayText.setBackgroundResource(R.drawable.calendar_button_bg_gray_ring);
                    helper.dayText.setTextColor(Color.parseColor("#555555"));
                    if (item.isSignin()) {
                        helper.hookIcon.setVisibility(View.VISIBLE);
                    } else {
                        helper.hookIcon.setVisibility(View.GONE);
                    }
                } else {
                    helper.dayText.setBackgroundResource(R.color.white);
                    helper.dayText.setTextColor(Color.parseColor("#999999"));
                    helper.hookIcon.setVisibility(View.GONE);
                }
            } else {
                // In this branch the tick and marker are always hidden, whatever signin or cuur
                // say.
                helper.hookIcon.setVisibility(View.GONE);
                helper.triangleIcon.setVisibility(View.INVISIBLE);
                if (item.isTask()) {
                    helper.dayText.setBackgroundResource(R.drawable.calendar_button_bg_gray);
                    helper.dayText.setTextColor(Color.parseColor("#555555"));
                } else {
                    helper.dayText.setBackgroundResource(R.color.white);
                    helper.dayText.setTextColor(Color.parseColor("#999999"));
                }
            }

            helper.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When antiShake.check() returns true the tap is dropped, but it is still
                    // reported to analytics before returning.
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Reloads only for task days whose TimeUtil result is not 2. The field day is
                    // updated first so later reloads stay on the tapped day.
                    if ((TimeUtil.convertTimeToFormatForFlower2(item.getDate()) != 2) && item.isTask()) {
                        day = item.getDay();
                        loadDetail(item.getDay());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @OnClick({R.id.iv_back,
            R.id.iv_back1,
            R.id.iv_share,
            R.id.iv_rules, R.id.iv_calendar,
            R.id.tv_left_title,
            R.id.rl_user_main,
            R.id.tv_record,
            R.id.tv_check_analysis,
            R.id.tv_sign,
            R.id.ll_open,
            R.id.iv_help,
            R.id.tv_practice
    })
    public void onViewClicked(View view) {
        // One debounce guards every button here. A rejected tap does nothing at all.
        if (antiShake.check()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                finish();
                break;
            case R.id.ll_open: {
                // Toggles between full height and the collapsed 215dp. refreshDetail resets the
                // flag when it collapses the view, so the next tap after a reload expands it.
                if (!isWebViewExpanded) {
                    isWebViewExpanded = true;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebView.setLayoutParams(layoutParams);
                    tvOpenText.setText("收起内容");
                    ivOpenImage.setBackgroundResource(R.drawable.calendar_up_arrow);
                } else {
                    isWebViewExpanded = false;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                    layoutParams.height = DeviceUtil.dp2px(getApplicationContext(), 215);
                    mWebView.setLayoutParams(layoutParams);
                    tvOpenText.setText("展开内容");
                    ivOpenImage.setBackgroundResource(R.drawable.calendar_down_arrow);
                }
                break;
            }
            case R.id.iv_help:
            case R.id.iv_rules:
                intent = new Intent(this, ChallengeIntroductionActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("fromType", 1);
                intent.putExtra("mark", mark);
                startActivity(intent);
                break;
            // Opens the full calendar only after a load. When dateList has more than four entries,
            // the fourth date is passed as chooseTime; otherwise that extra is left out.
            case R.id.iv_calendar:
                if (challengeDetails != null && challengeData != null) {
                    intent = new Intent(this, ChallengeCalendarActivity.class);
                    intent.putExtra("challengeId", challengeId);
                    if (challengeData.getDateList() != null && challengeData.getDateList().size() > 4) {
                        intent.putExtra("chooseTime", challengeData.getDateList().get(3).getDate());
                    }
                    startActivity(intent);
                }
                break;

            case R.id.tv_record:
            case R.id.rl_user_main:
                // The result screen is keyed by the recordId of the loaded day, with type fixed to
                // 1.
                if (challengeDetails != null && challengeData != null) {
                    intent = new Intent(getApplicationContext(), ChallengeResultActivity.class);
                    intent.putExtra("userChallengeItemRecordId", challengeData.getRecordId());
                    intent.putExtra("title", challengeData.getTitle());
                    intent.putExtra("type", 1);
                    intent.putExtra("challengeId", challengeId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_left_title:
            case R.id.iv_share:
                intent = new Intent(this, ChallengeShareActivity.class);
                intent.putExtra("challengeId", challengeId);
                startActivity(intent);
                break;
            case R.id.tv_check_analysis:
                if (challengeDetails != null && challengeData != null) {
                    loadResultAnalysis();
                }
                break;
            case R.id.tv_practice:
                if (challengeDetails != null && challengeData != null) {
                    intent = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                    intent.putExtra("challengeId", challengeId);
                    intent.putExtra("challengeItemId", challengeData.getChallengeItemId());
                    intent.putExtra("title", challengeData.getTitle());
                    startActivity(intent);
                }
                break;
            // Only insist values 3 and 2 act here; 1, shown as 本次未打卡, does nothing on tap. The 3
            // path records a sign-in click with the goal days and completed days, then opens the
            // same item screen as tv_practice.
            case R.id.tv_sign:
                if (challengeDetails != null && challengeData != null) {
                    if (challengeData.getInsist() == 3) { //去打卡
                        String challengeType;
                        if (mark == 0) {
                            challengeType = "普通";
                        } else {
                            challengeType = "公共";
                        }
                        SensorsDataUtils.challengeSignInClick(String.valueOf(challengeId), challengeData.getTitle(), challengeType, challengeData.getGoDays(), challengeData.getCompleteDays());
                        intent = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                        intent.putExtra("challengeId", challengeId);
                        intent.putExtra("challengeItemId", challengeData.getChallengeItemId());
                        intent.putExtra("title", challengeData.getTitle());
                        startActivity(intent);
                    } else if (challengeData.getInsist() == 2) { //去日签
                        intent = new Intent(getApplicationContext(), ChanllengeDailySignatureActivity.class);
                        intent.putExtra("challengeId", challengeId);
                        intent.putExtra("challengeItemId", challengeData.getChallengeItemId());
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 使标题渐变
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset listener can fire after the views are unbound, so it returns early when any
        // of them is null.
        if (collapsingToolBarTestCtl == null || rlTitle == null || rlHeader == null) {
            return;
        }
        int titleHeight = collapsingToolBarTestCtl.getMeasuredHeight() - rlTitle.getMeasuredHeight();
        int mSlideHeight = rlHeader.getMeasuredHeight() - rlTitle.getMeasuredHeight();//应该是滑动的高度
        LogUtils.i("高度==" + titleHeight);
        LogUtils.i("滑动的高度==" + verticalOffset);
        //verticalOffset为负，且 根据正负来设置标题的显示与隐藏
        float offsetAlpha = (-verticalOffset) / (float) mSlideHeight;
        LogUtils.i("渐变缩放值==" + offsetAlpha);
        // alpha = -verticalOffset / (header height - title height). With a 600px header and a
        // 100px title, an offset of -250 gives 0.5 and a visible title, and an offset of 0 gives 0
        // and hides the bar.
        if (offsetAlpha > 0) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        rlTitle.setAlpha(offsetAlpha);

        //滑动距离超过折叠栏高度时收起AppBarLayout
        if ((-verticalOffset) > collapsingToolBarTestCtl.getMeasuredHeight()) {
            // Collapses the app bar once the scroll goes past the full height of the collapsing
            // toolbar.
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Removes every occurrence of str, so 85%% becomes 85. A null oldStr throws
     * NullPointerException.
     */
    private String removeText(String oldStr, String str) {
        return oldStr.replace(str, "");
    }

    /**
     * Reloads only for a MainMessage whose text is 打卡成功, and keeps the day currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage message) {
        if (message.msg.equals("打卡成功")) {
            loadDetail(day);
        }
    }

    /**
     * Any CalendarMessage moves this screen to the day it carries, so later reloads use that day
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(CalendarMessage message) {
        day = message.day;
        loadDetail(day);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the ChallengeDetailView timer that onResume starts. challenge_name is added
            // only once a load has succeeded, and JSON errors are printed without stopping
            // onPause.
            JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject("挑战详情", this.getClass().getName(), lastScreenUrl);
            jsonObject.put("challenge_id", String.valueOf(challengeId));
            if (mark == 0) {
                jsonObject.put("challenge_type", "普通");
            } else {
                jsonObject.put("challenge_type", "公共");
            }
            if (challengeData != null) {
                jsonObject.put("challenge_name", challengeData.getTitle());
            }
            SensorsDataUtils.trackTimerEnd("ChallengeDetailView", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, so each visible period is timed on its own and closed by
        // onPause.
        SensorsDataUtils.trackTimerStart("ChallengeDetailView");
    }
}
