/*
 * Shows one day of a contract-money challenge and routes the user to signing in, make-up cards,
 * results, bonuses and group chats. requestPunchDetail fetches the details for challengeId,
 * periodId and day, stores them in challengeDetails and challengeData, then calls updateViews to
 * fill the header, HTML description, score block, sign button, make-up notice, video and
 * horizontal calendar. When the challenge is over, updateViews also calls requestContractResults,
 * which can open the result dialog and keeps the bonus red dot in step with a SharedPreferences
 * flag. Calendar cell taps, CalendarMessage and some MainMessage events change or reuse day and
 * run requestPunchDetail again. Click handlers check that challengeDetails and challengeData are
 * set before they use them.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.JzAvailableGestureVideoView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ChallengeCalendarViewHolder;
import com.brisario.teacher.modle.ChallengeContractResultsBean;
import com.brisario.teacher.modle.ChallengeDetailsBean;
import com.brisario.teacher.modle.ChallengeFullClockBean;
import com.brisario.teacher.modle.ChallengeResultAnalyzeBean;
import com.brisario.teacher.modle.JoinClassGroupBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.JZMediaExo;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

/**
 * Depends on BaseErrorViewActivity for showNetworkErrorView, showNormalView, onRetry and
 * getLayoutId. Every view field below is filled by ButterKnife.bind in onCreate, so none of them
 * may be touched before that call.
 */
public class ChallengeContractDetailsActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_home_notice_red)
    public ImageView ivHomeNoticeRed;
    /**
     * The whole parsed details response, kept even when its code is not 200. The click handlers
     * treat a non-null value, together with challengeData, as a sign that a load has finished.
     */
    private ChallengeDetailsBean challengeDetails;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.tv_for_sign_days)
    public TextView tvForSignDays;
    @BindView(R.id.tv_sign_days)
    public TextView tvSignDays;
    @BindView(R.id.tv_no_sign)
    public TextView tvNoSign;
    @BindView(R.id.tv_complete_num)
    public TextView tvCompleteNum;
    @BindView(R.id.tv_time_num)
    public TextView tvTimeNum;
    @BindView(R.id.tv_subject_num)
    public TextView tvSubjectNum;
    @BindView(R.id.tv_rate_num)
    public TextView tvRateNum;
    @BindView(R.id.tv_score_num)
    public TextView tvScoreNum;
    @BindView(R.id.rl_user_data)
    public RelativeLayout rlUserData;
    @BindView(R.id.iv_user_sign_num)
    public TextView ivUserSignNum;
    @BindView(R.id.tv_user_nickname)
    public TextView tvUserNickName;
    private Unbinder unbinder;
    @BindView(R.id.videoplayer)
    public JzAvailableGestureVideoView jzvdStd;
    /**
     * Comes from the "challengeId" intent extra, default 0. It is sent with every request and is
     * part of the red-dot preference key.
     */
    private long challengeId;
    private long periodId;
    /**
     * The day being shown. It starts from the "day" intent extra and is replaced by a
     * CalendarMessage or a calendar cell tap, so onRetry reloads whichever day was asked for last.
     */
    private int day;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.wv_challenge_des)
    public WebView mWebView;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.iv_challenge_state)
    public ImageView ivChallengeState;

    @BindView(R.id.myMainScrollView)
    public MyScrollView myMainScrollView;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.tv_mark_card_label)
    public TextView tvMarkCardLabel;
    @BindView(R.id.tv_titile)
    public TextView tvTitle2;
    @BindView(R.id.rl_video)
    public RelativeLayout rlVideo;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_check_analysis)
    public TextView tvCheckAnalysis;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_out_people)
    public TextView tvOutPeople;
    @BindView(R.id.tv_remain_people)
    public TextView tvRemainPeople;
    @BindView(R.id.tv_challenge)
    public TextView tvChallenge;

    @BindView(R.id.iv_open_image)
    public ImageView ivOpenImage;
    @BindView(R.id.tv_open_text)
    public TextView tvOpenText;
    @BindView(R.id.ll_open)
    public LinearLayout llOpen;
    @BindView(R.id.rl_notice)
    public RelativeLayout rlNotice;
    @BindView(R.id.tv_notice1)
    public TextView tvNotice1;
    @BindView(R.id.tv_notice2)
    public TextView tvNotice2;
    /**
     * The data part of the latest successful details response. updateViews, setupCalendar,
     * setupVideo and requestCheckAnalysis all dereference it, so they must only run after
     * requestPunchDetail has set it. A later response that has no data leaves the older value in
     * place.
     */
    private ChallengeDetailsBean.DataBean challengeData;
    private JoinClassGroupBean.DataBean.CommunityInfoBean communityInfo;
    private List<ChallengeResultAnalyzeBean.DataBean.ItemsBean> itemList;
    private ChallengeResultAnalyzeBean.DataBean analyzeData;
    /**
     * True while the description WebView is stretched to MATCH_PARENT, false while it is held at
     * 215dp. updateViews resets it to false on every refresh, and the ll_open click toggles it.
     */
    private boolean expanded = false;
    private String userId;
    /**
     * Starts true and becomes false after the first "make-up chance earned" toast. The toast
     * therefore appears at most once per activity instance, however many times updateViews runs.
     */
    private boolean compensateToastShown = true;
    @BindView(R.id.rl_foot)
    public LinearLayout rlFoot;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.rl_calendar)
    public RelativeLayout rlCalendar;
    /**
     * Set only by requestContractResults. showResultDialog and its button listener read it without
     * a null check, so the dialog may only be built after this field has been assigned.
     */
    private ChallengeContractResultsBean.DataBean contractResult;

    /**
     * Removes every occurrence of str, not only a trailing one. For example, "85%" with "%" gives
     * "85". A null oldStr throws.
     */
    private String removeText(String oldStr, String str) {
        String removeStr = oldStr.replace(str, "");
        return removeStr;
    }

    /**
     * Builds the end-of-challenge dialog from contractResult. Touches outside the dialog do not
     * close it, so the button is the way out. Status 0 means success, 1 failure and 2 everyone
     * failed. Any other status keeps the layout's default texts and images.
     */
    private void showResultDialog() {
        final Dialog dialog = new Dialog(ChallengeContractDetailsActivity.this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(ChallengeContractDetailsActivity.this).inflate(R.layout.dialog_challeng_contract_results, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tvSignPeoplenum = view.findViewById(R.id.tv_sign_people_num);
        TextView tvSuccessPeoplenum = view.findViewById(R.id.tv_success_people_num);
        ImageView ivJinbei = view.findViewById(R.id.iv_jinbei);
        TextView tvCarveUp = view.findViewById(R.id.tv_carve_up);
        TextView tvContractPrice = view.findViewById(R.id.tv_contract_price);
        TextView tvContractPriceUnit = view.findViewById(R.id.tv_contract_price_unit);
        TextView tvResultsButton = view.findViewById(R.id.tv_results_button);
        TextView tvCarveUpPrompt = view.findViewById(R.id.tv_carve_up_prompt);
        tvResultsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only on success does the button also open the bonus cash-out screen. In every
                // case it closes the dialog.
                if (contractResult.getStatus() == 0) {
                    Intent intent = new Intent(getApplicationContext(), ChallengeContractCarryCashActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The counts are joined into fixed Chinese labels. For example, an enrolled quantity of 12
        // gives "报名人数 12人".
        tvSignPeoplenum.setText("报名人数 " + contractResult.getEnrolledQuantity() + "人");
        tvSuccessPeoplenum.setText("挑战成功 " + contractResult.getSuccessQuantity() + "人");
        if (contractResult.getStatus() == 0) {
            tvTitle.setText("挑战成功");
            ivJinbei.setBackgroundResource(R.drawable.challenge_contract_success_jinbei);
            tvCarveUp.setText("每人瓜分");
            tvContractPrice.setText(contractResult.getPrice());
            tvResultsButton.setText("查看奖金");
            tvCarveUpPrompt.setText("奖金已发放至【我的奖金】中");
            tvContractPrice.setTextColor(Color.parseColor("#ff5555"));
            tvContractPriceUnit.setTextColor(Color.parseColor("#ff5555"));
        } else if (contractResult.getStatus() == 1) {
            tvTitle.setText("挑战失败");
            ivJinbei.setBackgroundResource(R.drawable.challenge_contract_fail_jinbei);
            tvCarveUp.setText("获胜者每人瓜分");
            tvContractPrice.setText(contractResult.getPrice());
            tvResultsButton.setText("我知道了");
            tvCarveUpPrompt.setText("");
            tvContractPrice.setTextColor(Color.parseColor("#222222"));
            tvContractPriceUnit.setTextColor(Color.parseColor("#222222"));
        } else if (contractResult.getStatus() == 2) {
            tvTitle.setText("全员失败");
            ivJinbei.setBackgroundResource(R.drawable.challenge_contract_fail_jinbei);
            tvCarveUp.setText("每人退款");
            tvContractPrice.setText(contractResult.getPrice());
            tvResultsButton.setText("我知道了");
            tvCarveUpPrompt.setText("退款将于7个工作日到账");
            tvContractPrice.setTextColor(Color.parseColor("#222222"));
            tvContractPriceUnit.setTextColor(Color.parseColor("#222222"));
        }

        // The root view gets layout params only once it has been added by setContentView, so the
        // width change has to come after that call. The width is then set to the full screen width
        // in pixels.
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }

    /**
     * Asks the server for a make-up share payload for this challenge and period. On code 200 with
     * data, it opens the share screen with that payload and both ids. A non-200 code shows the
     * server message, and showToast drops it when the message is empty.
     */
    private void requestMakeupCard(ChallengeDetailsBean.DataBean.FirstNoSigninUserChallengeItem firstNoSigninUserChallengeItem) {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        HttpRequests.get(ApiUrls.challengeCompensateShareUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("补卡分享==", response.body());
                        Gson gson = new Gson();
                        ChallengeFullClockBean makeupShareBean = gson.fromJson(response.body(), ChallengeFullClockBean.class);

                        if (makeupShareBean.getCode() == 200) {
                            if (makeupShareBean.getData() != null) {
                                ChallengeFullClockBean.DataBean makeupShareData = makeupShareBean.getData();
                                Intent intent = new Intent(getApplicationContext(), ChallengeContractCardShareActivity.class);
                                intent.putExtra("fullClockData", makeupShareData);
                                intent.putExtra("challengeId", challengeId);
                                intent.putExtra("periodId", periodId);
                                startActivity(intent);
                            }
                        } else {
                            showToast(makeupShareBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the answer analysis for the current challenge item and opens the full result list.
     * Nothing happens unless the response has code 200 and a non-empty item list.
     */
    private void requestCheckAnalysis() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.challengeItemAnalysisUrl(challengeData.getChallengeItemId()), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("未打卡打卡解析的数据：", response.body());
                        Gson gson = new Gson();
                        ChallengeResultAnalyzeBean userRecordDetailBean = gson.fromJson(response.body(), ChallengeResultAnalyzeBean.class);
                        if (userRecordDetailBean.getCode() == 200) {
                            if (userRecordDetailBean.getData() != null) {
                                analyzeData = userRecordDetailBean.getData();
                                if (analyzeData.getItems() != null && !analyzeData.getItems().isEmpty()) {

                                    itemList = analyzeData.getItems();
                                    if (itemList != null && !itemList.isEmpty()) {
                                        // Builds a display answer for each item. Item type 3 loses
                                        // only its double quotes, while other types also lose
                                        // their square brackets, so "[\"A\",\"B\"]" becomes "A,B".
                                        // The right-or-wrong verdict compares the raw answer with
                                        // the raw answerOption, not with this cleaned text.
                                        for (ChallengeResultAnalyzeBean.DataBean.ItemsBean itemsBean : itemList) {
                                            if (itemsBean.getItemType() == 3) {
                                                String myResult = itemsBean.getAnswerOption().replace("\"", "");
                                                itemsBean.setMyResult(myResult);
                                            } else {
                                                String myResult = itemsBean.getAnswerOption().replace("\"", "").replace("[", "").replace("]", "");
                                                itemsBean.setMyResult(myResult);
                                            }

                                            if (itemsBean.getAnswer().equals(itemsBean.getAnswerOption())) {
                                                itemsBean.setIsRight("你答对了");
                                            } else {
                                                itemsBean.setIsRight("你答错了");
                                            }
                                        }

                                        Intent intent = new Intent(getApplicationContext(), ChallengeAllResultActivity.class);
                                        // The list goes into the intent as Serializable, so the
                                        // list object Gson built must itself be serializable for
                                        // the extra to be written.
                                        intent.putExtra("listPager", (Serializable) itemList);
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            showToast(userRecordDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks a calendar date for make-up only when the make-up line mode is 1 and there is a first
     * unsigned item. Dates are matched by comparing the strings from getDateToStringFordot2, so
     * the match is exactly as fine as that format.
     */
    private void setupCalendar() {
        List<ChallengeDetailsBean.DataBean.DateListBean> dateList = challengeData.getDateList();
        if (challengeData.getShowCompensateLine() == 1 && challengeData.getFirstNoSigninUserChallengeItem() != null) {
            String todayDate = TimeUtil.getInstance().getDateToStringFordot2(challengeData.getFirstNoSigninUserChallengeItem().getTodayDate());
            for (int i = 0; i < dateList.size(); i++) {
                String date = TimeUtil.getInstance().getDateToStringFordot2(dateList.get(i).getDate());
                if (date.equals(todayDate)) {
                    // This changes the DateListBean objects inside challengeData, and
                    // CalendarAdapter.convert later reads that flag to show the make-up label.
                    dateList.get(i).setCompensate(true);
                }
            }

        }
        // A new horizontal manager and adapter are made on every refresh, replacing the old ones,
        // rather than updating the existing adapter's data.
        LinearLayoutManager manager = new LinearLayoutManager(ChallengeContractDetailsActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        CalendarAdapter adapter = new CalendarAdapter(R.layout.item_challenge_calendar, dateList);
        rvList.setAdapter(adapter);

    }

    /**
     * The central loader that every refresh path calls: onCreate, onRetry, event messages and
     * calendar cell taps. It sends challengeId, periodId and the given day.
     */
    private void requestPunchDetail(int day) {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        params.put("day", day);
        HttpRequests.get(ApiUrls.challengeInsistUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure swaps the page for the base class's error view. Its
                        // retry comes back through onRetry using the current day.
                        super.onError(response);
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡详情==", response.body());
                        // The normal view comes back before parsing, so a non-200 reply still
                        // shows the page that was there, with the server message as a toast.
                        showNormalView();
                        Gson gson = new Gson();
                        challengeDetails = gson.fromJson(response.body(), ChallengeDetailsBean.class);
                        if (challengeDetails.getCode() == 200) {
                            if (challengeDetails.getData() != null) {
                                challengeData = challengeDetails.getData();
                                updateViews();
                            }
                        } else {
                            showToast(challengeDetails.getMsg());
                        }
                    }
                });
    }

    /**
     * Only reached from updateViews after the URL has been checked to be non-empty and to contain
     * ".mp4", so the empty-path fallback here does not happen on that route. Player gestures are
     * turned off, and the poster image is stretched with FIT_XY and loaded by Glide from
     * getVideoImg.
     */
    private void setupVideo() {
        String videoPath = "";
        if (challengeData.getVideoUrl() != null && !challengeData.getVideoUrl().equals("")) {
            videoPath = challengeData.getVideoUrl();
        } else {
            videoPath = "";
        }
        jzvdStd.setAvailableGesture(false);
        jzvdStd.setUp(videoPath,
                "", 0, JZMediaExo.class);

        // This is a static Jzvd setting, so it applies to every Jzvd player, not just this one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);

        ImageView imageView = jzvdStd.posterImageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideApp.with(ChallengeContractDetailsActivity.this)
                .load(challengeData.getVideoImg())
                .into(imageView);
    }

    /**
     * Copies challengeData into the whole page. Refreshes can come from several places, so each
     * block sets every view it controls, apart from the sign-button states noted below.
     */
    private void updateViews() {
        if (challengeData.getWarSituationInfo() != null) {
            tvPrice.setText(challengeData.getWarSituationInfo().getAvgMoney());
            tvRemainPeople.setText(challengeData.getWarSituationInfo().getLiveNum());
            tvOutPeople.setText(challengeData.getWarSituationInfo().getDeadNum());
        }

        // Each refresh folds the description back to 215dp, matching the collapsed state of the
        // ll_open toggle.
        expanded = false;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        params.height = DeviceUtil.dp2px(getApplicationContext(), 215);
        mWebView.setLayoutParams(params);
        tvOpenText.setText("展开内容");
        ivOpenImage.setBackgroundResource(R.drawable.calendar_down_arrow);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The client makes SSL errors cancel the load instead of going on. Link taps are loaded
        // inside this same WebView, and returning true stops the system from handling them too.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
        WebView webView = mWebView;
        String html_str = challengeData.getTheme();

        // The theme HTML is loaded with a null base URL, so relative links in it have no base to
        // resolve against. The SensorsData call on the next line mirrors the load for its
        // tracking.
        webView.loadDataWithBaseURL(null, html_str, "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html_str, "text/html", "utf-8", null);


        tvTitle.setText(challengeData.getTitle());
        tvTitle2.setText(challengeData.getTitle());
        tvForSignDays.setText(String.valueOf(challengeData.getCompleteDays()));
        // getUnCompleteDays is a String that Integer.valueOf parses, so it must hold a plain
        // integer or a NumberFormatException is thrown. For example, "2" turns the text red and
        // "0" keeps it dark grey.
        tvSignDays.setText(challengeData.getUnCompleteDays());
        if (Integer.valueOf(challengeData.getUnCompleteDays()) > 0) {
            tvSignDays.setTextColor(Color.parseColor("#ff5555"));
        } else {
            tvSignDays.setTextColor(Color.parseColor("#333333"));
        }
        tvNoSign.setText(challengeData.getCompensateNum());
        tvCompleteNum.setText("");
        if (challengeData.getUserInfo() != null) {
            //头像
            GlideApp
                    .with(ChallengeContractDetailsActivity.this)
                    .load(challengeData.getUserInfo().getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.touxiang)
                    .into(ivAvatar);
            //昵称
            tvUserNickName.setText(challengeData.getUserInfo().getNickname());
            //已坚持天数
            ivUserSignNum.setText("已打卡" + String.valueOf(challengeData.getCompleteDays()) + "天");
        }
        // Rate text has its percent signs removed before display, so "90%" shows as "90". This
        // needs getCorrect to be non-null whenever getItemScore is present.
        if (challengeData.getItemScore() != null) {
            tvTimeNum.setText(challengeData.getItemScore().getUseTime());
            tvSubjectNum.setText(String.valueOf(challengeData.getItemScore().getQuestions()));
            tvRateNum.setText(removeText(challengeData.getItemScore().getCorrect(), "%"));
            tvScoreNum.setText(challengeData.getItemScore().getScore());
        }

        // The sign button's state comes from two things: whether the challenge is over and the
        // insist value. When it is over, 2 shows the daily-signature style and 1 shows the missed
        // style. When it is not over, 3 shows sign-in, 2 shows the daily signature, and 1 shows
        // sign-in with a make-up label or the missed style. Any other insist value leaves these
        // views as the last refresh set them.
        if (challengeData.isChallengeOver() == true) {
            if (challengeData.getInsist() == 2) {
                tvSign.setBackgroundResource(R.drawable.challenge_sign_after_bg);
                tvSign.setText("查看日签");
                tvSign.setTextColor(Color.parseColor("#ffffff"));
                rlUserData.setVisibility(View.VISIBLE);
                tvCompleteNum.setVisibility(View.VISIBLE);
                tvCheckAnalysis.setVisibility(View.GONE);

                // The make-up label is shown only when today's sign-in used a make-up chance.
                if (challengeData.isTodaySigninUseCompensate()) {
                    tvMarkCardLabel.setVisibility(View.VISIBLE);
                } else {
                    tvMarkCardLabel.setVisibility(View.GONE);
                }

            } else if (challengeData.getInsist() == 1) {
                tvMarkCardLabel.setVisibility(View.GONE);
                tvSign.setBackgroundResource(R.drawable.challenge_sign_overdue_bg);
                tvSign.setText("本次未打卡");
                tvSign.setTextColor(Color.parseColor("#999999"));
                rlUserData.setVisibility(View.GONE);
                tvCompleteNum.setVisibility(View.GONE);
                tvCheckAnalysis.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint flags with just the underline flag, instead
                // of adding to the flags already there.
                tvCheckAnalysis.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        } else {
            if (challengeData.getInsist() == 3) {

                tvSign.setBackgroundResource(R.drawable.challenge_sign_before_bg);
                tvSign.setText("打  卡");
                tvSign.setTextColor(Color.parseColor("#222222"));
                rlUserData.setVisibility(View.GONE);
                tvCompleteNum.setVisibility(View.VISIBLE);
                tvCheckAnalysis.setVisibility(View.GONE);
                tvMarkCardLabel.setVisibility(View.GONE);

            } else if (challengeData.getInsist() == 2) {
                tvSign.setBackgroundResource(R.drawable.challenge_sign_after_bg);
                tvSign.setText("查看日签");
                tvSign.setTextColor(Color.parseColor("#ffffff"));
                rlUserData.setVisibility(View.VISIBLE);
                tvCompleteNum.setVisibility(View.VISIBLE);
                tvCheckAnalysis.setVisibility(View.GONE);

                if (challengeData.isTodaySigninUseCompensate()) {
                    tvMarkCardLabel.setVisibility(View.VISIBLE);
                } else {
                    tvMarkCardLabel.setVisibility(View.GONE);
                }

            } else if (challengeData.getInsist() == 1) {

                // With insist 1 on a challenge that is still running, isCompensate decides whether
                // the user can still sign in with a make-up card. If not, the day is shown as
                // missed, with a link to the analysis.
                if (challengeData.isCompensate()) {
                    tvMarkCardLabel.setVisibility(View.VISIBLE);
                    tvSign.setBackgroundResource(R.drawable.challenge_sign_before_bg);
                    tvSign.setText("打  卡");
                    tvSign.setTextColor(Color.parseColor("#222222"));
                    rlUserData.setVisibility(View.GONE);
                    tvCompleteNum.setVisibility(View.VISIBLE);
                    tvCheckAnalysis.setVisibility(View.GONE);
                } else {
                    tvMarkCardLabel.setVisibility(View.GONE);
                    tvSign.setBackgroundResource(R.drawable.challenge_sign_overdue_bg);
                    tvSign.setText("本次未打卡");
                    tvSign.setTextColor(Color.parseColor("#999999"));
                    rlUserData.setVisibility(View.GONE);
                    tvCompleteNum.setVisibility(View.GONE);
                    tvCheckAnalysis.setVisibility(View.VISIBLE);
                    tvCheckAnalysis.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }

        // Each refresh of an ended challenge requests the contract results again. Whether the
        // dialog opens is left to the server's "first" flag.
        if (challengeData.isChallengeOver() == true) {
            ivChallengeState.setVisibility(View.VISIBLE);
            if (challengeData.isChallengeSuccess() == true) {
                ivChallengeState.setBackgroundResource(R.drawable.challenge_suc);
            } else {
                ivChallengeState.setBackgroundResource(R.drawable.challenge_fail);

            }
            requestContractResults();
        } else {
            ivChallengeState.setVisibility(View.GONE);
        }
        // The key joins userId, challengeId and periodId with no separators. For example, user
        // "u7", challenge 12 and period 3 give "contract_bonus_red_u7123". requestContractResults
        // and the rl_my_bonus click write this same key.
        boolean isShowReaPoint = SharedPreferences.getInstance().getBoolean("contract_bonus_red_" + userId + challengeId + periodId, false);

        if (isShowReaPoint == false) {
            ivHomeNoticeRed.setVisibility(View.INVISIBLE);
        } else {
            ivHomeNoticeRed.setVisibility(View.VISIBLE);
        }

        // Make-up line mode 1 offers to earn a make-up chance, and mode 2 means one has already
        // been earned. Both need a first unsigned item for their date text. Any other mode, or a
        // missing item, hides the notice.
        if (challengeData.getShowCompensateLine() == 1) {
            if (challengeData.getFirstNoSigninUserChallengeItem() != null) {
                String todayDate = TimeUtil.getInstance().getDateToStringFordot2(challengeData.getFirstNoSigninUserChallengeItem().getTodayDate());
                rlNotice.setVisibility(View.VISIBLE);
                tvNotice1.setText(todayDate + "未打卡，还可补卡1次");
                tvNotice2.setText("获取补卡机会");
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        } else if (challengeData.getShowCompensateLine() == 2) {
            if (challengeData.getFirstNoSigninUserChallengeItem() != null) {
                String todayDate = TimeUtil.getInstance().getDateToStringFordot2(challengeData.getFirstNoSigninUserChallengeItem().getTodayDate());
                rlNotice.setVisibility(View.VISIBLE);
                tvNotice1.setText(todayDate + "未打卡，已获得1次补卡机会");
                tvNotice2.setText("去打卡");
                if (compensateToastShown == true) {
                    Toast.makeText(getApplicationContext(), "已获得补卡机会，快去打卡吧", Toast.LENGTH_SHORT).show();
                    compensateToastShown = false;
                }
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        } else {
            rlNotice.setVisibility(View.GONE);
        }

        // The video block appears only for a non-empty URL that contains ".mp4" anywhere in it.
        // Other URLs hide the block and never set up the player.
        if (challengeData.getVideoUrl() != null && !challengeData.getVideoUrl().equals("")) {
            if (challengeData.getVideoUrl().contains(".mp4")) {
                rlVideo.setVisibility(View.VISIBLE);
                setupVideo();
            } else {
                rlVideo.setVisibility(View.GONE);
            }

        } else {
            rlVideo.setVisibility(View.GONE);
        }

        // The calendar is rebuilt only when a date list exists. Otherwise the old adapter stays in
        // place.
        if (challengeData.getDateList() != null) {
            setupCalendar();
        }
    }

    /**
     * Fetches the chat-group info for this challenge with a plain StringCallback, so no
     * JsonCallback error handling runs here. Status 1 opens the group, by WeChat details for
     * community type 1 or by QQ key for any other type. Any other status shows a "group is full"
     * toast.
     */
    private void requestJoinGroup() {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        HttpRequests.get(ApiUrls.challengeCommunityInfoUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("加群信息==", response.body());
                        Gson gson = new Gson();
                        JoinClassGroupBean joinClassGroupBean = gson.fromJson(response.body(), JoinClassGroupBean.class);

                        if (joinClassGroupBean.getCode() == 200) {
                            if (joinClassGroupBean.getData() != null) {
                                if (joinClassGroupBean.getData().getCommunityInfo() != null) {
                                    communityInfo = joinClassGroupBean.getData().getCommunityInfo();
                                    if (joinClassGroupBean.getData().getStatus() == 1) {
                                        if (communityInfo.getCommunityType() == 1) {
                                            //群类型（1=微信群；2=QQ群）
                                            openWeChatService(communityInfo);
                                        } else {
                                            openQqGroup(communityInfo.getAndroidKey());
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "群人数已满请联系管理员添加群信息", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            showToast(joinClassGroupBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Fades the compact title bar in as the app bar collapses. verticalOffset is 0 when fully
     * expanded and gets more negative as it collapses, so it is negated first. For example, a
     * 300px header and a 100px title give 200px, and an offset of -50 gives an alpha of 0.25. Any
     * positive alpha makes the bar visible.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // headGroupHeight is only written to the log.
        int headGroupHeight = collapsingToolBarTestCtl.getMeasuredHeight() - rlTitle.getMeasuredHeight();
        int headAlphaHeight = rlHeader.getMeasuredHeight() - rlTitle.getMeasuredHeight();
        LogUtils.i("高度==" + headGroupHeight);
        LogUtils.i("滑动的高度==" + verticalOffset);

        verticalOffset = -verticalOffset;
        float alphaValue = (float) verticalOffset / headAlphaHeight;
        LogUtils.i("渐变缩放值==" + alphaValue);
        if (alphaValue > 0) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        rlTitle.setAlpha(alphaValue);

        // Once the scrolled distance passes the collapsing toolbar's measured height, the app bar
        // is collapsed completely.
        if (verticalOffset > collapsingToolBarTestCtl.getMeasuredHeight()) {
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Playback is paused only while the video block is out of the scroll view's visible area and
     * the player is playing. It resumes when the block comes back and the player is paused.
     */
    private void onScrollChanged(int scrollY) {
        // getHitRect fills rect with the scroll view's bounds. getLocalVisibleRect then overwrites
        // it with the video block's visible part and returns whether any of the block is on
        // screen.
        Rect rect = new Rect();
        myMainScrollView.getHitRect(rect);
        if (rlVideo.getLocalVisibleRect(rect)) {
            LogUtils.i("=====", "onScrollChange:  第1个可见");
            if (jzvdStd.state == Jzvd.STATE_PAUSE) {
                // Both the media engine and the player's own state are switched, so the player's
                // UI matches actual playback.
                jzvdStd.mediaInterface.start();
                jzvdStd.onStatePlaying();
            }
        } else {
            LogUtils.i("=====", "onScrollChange:  第2个不可见");
            if (jzvdStd.state == Jzvd.STATE_PLAYING) {
                jzvdStd.mediaInterface.pause();
                jzvdStd.onStatePause();
            }

        }
    }

    /**
     * Posts {"challengeId":…,"periodId":…} as JSON and handles only a code 200 reply that has
     * data. When first is 1 the result dialog opens. A littleRedDot of 0 hides the bonus dot and
     * stores false under the shared key, and any other value shows it and stores true.
     */
    private void requestContractResults() {
        Map<String, Object> map = new HashMap<>();
        map.put("challengeId", challengeId);
        map.put("periodId", periodId);
        String jsonStr = new Gson().toJson(map);
        HttpRequests.postJson(ApiUrls.challengeAutoBouncedUrl(), jsonStr)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("挑战契约金结果==" + response.body());
                        Gson gson = new Gson();
                        ChallengeContractResultsBean contractResultsBean = gson.fromJson(response.body(), ChallengeContractResultsBean.class);

                        if (contractResultsBean.getCode() == 200) {
                            if (contractResultsBean.getData() != null) {
                                contractResult = contractResultsBean.getData();
                                if (contractResult.getFirst() == 1) {
                                    showResultDialog();
                                }
                                if (contractResult.getLittleRedDot() == 0) {
                                    ivHomeNoticeRed.setVisibility(View.INVISIBLE);
                                    SharedPreferences.getInstance().putBoolean("contract_bonus_red_" + userId + challengeId + periodId, false);
                                } else {
                                    ivHomeNoticeRed.setVisibility(View.VISIBLE);
                                    SharedPreferences.getInstance().putBoolean("contract_bonus_red_" + userId + challengeId + periodId, true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * @param millionSeconds 毫秒数
     * @return 分:秒
     */
    public String formatTime(long millionSeconds) {
        // Formats the millisecond value as a time of day, keeping only minutes and seconds. For
        // example, 125000 gives "02:05". Whole hours are dropped, so 3725000 also gives "02:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millionSeconds);
        return simpleDateFormat.format(calendar.getTime());
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped, so server replies without a message show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ChallengeContractDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRetry() {
        requestPunchDetail(day);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, such as leaving full
        // screen, and then nothing else happens.
        if (Jzvd.backPress()) {
            //全屏时处理全屏逻辑
            return;
        }
        // A landscape request is first turned back to sensor portrait. Only a back press made
        // while already in a portrait mode finishes the activity.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //切换全屏UI
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            rlHead.setVisibility(View.GONE);
            rlCalendar.setVisibility(View.GONE);
            rlFoot.setVisibility(View.GONE);
            tvChallenge.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            // A minimum height of zero lets the collapsing toolbar shrink away entirely while the
            // video fills the screen.
            collapsingToolBarTestCtl.setMinimumHeight(0);
        } else {
            rlHead.setVisibility(View.VISIBLE);
            rlCalendar.setVisibility(View.VISIBLE);
            rlFoot.setVisibility(View.VISIBLE);
            tvChallenge.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            collapsingToolBarTestCtl.setMinimumHeight(DeviceUtil.dp2px(this, 45));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlVideo.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DeviceUtil.getHeight(this);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DeviceUtil.dp2px(this, 188);
        }
        rlVideo.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_contract_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is set on the window for API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Binding must come before the listener lines below, because they use the bound app bar
        // and scroll view.
        ButterKnife.bind(this);
        // The isRegistered check keeps the activity from registering twice. Registering twice
        // would throw in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing extras become 0 for both ids and for day, and an empty string for userId. These
        // values go straight into the first request.
        challengeId = getIntent().getLongExtra("challengeId", 0l);
        periodId = getIntent().getLongExtra("periodId", 0l);
        day = getIntent().getIntExtra("day", 0);
        userId = SharedPreferences.getInstance().getString("userId", "");
        idAppbarlayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
        myMainScrollView.setOnScrollListener(scrollY -> onScrollChanged(scrollY));
        // The first load of the page. Everything shown comes from its callback.
        requestPunchDetail(day);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering with the same isRegistered guard means a second onDestroy path cannot
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A day chosen elsewhere replaces day and reloads the page, so a later retry uses that day as
     * well.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CalendarMessage msg) {
        day = msg.day;
        requestPunchDetail(day);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Only these two exact message strings cause a reload. Every other MainMessage is ignored
        // here.
        if (msg.msg.equals("打卡成功") || msg.msg.equals("消耗蜂蜜")) {
            requestPunchDetail(day);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video player when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();

        try {
            // Ends the "ChallengeDetailView" timer that onResume starts, with the challenge id and
            // type. The challenge name is added only once details have loaded. Any exception while
            // building or sending the event is caught and printed, so it cannot break onPause.
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("挑战详情", getClass().getName(), lastScreenUrl);
            baseViewJSONObject.put("challenge_id", String.valueOf(challengeId));
            baseViewJSONObject.put("challenge_type", "契约金");
            if (challengeData != null) {
                baseViewJSONObject.put("challenge_name", challengeData.getTitle());
            }
            SensorsDataUtils.trackTimerEnd("ChallengeDetailView", baseViewJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("ChallengeDetailView");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, so a recreated activity reads its ids and day from the intent
        // again.
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_join_class_group, R.id.iv_calendar, R.id.iv_help, R.id.iv_rules, R.id.ll_open, R.id.tv_record, R.id.tv_check_analysis, R.id.tv_practice,R.id.tv_sign, R.id.rl_my_bonus, R.id.rl_notice, R.id.iv_back, R.id.iv_back1, R.id.rl_user_main})
    public void onViewClicked(View view) {
        // Every target below that needs loaded data first checks challengeDetails and
        // challengeData, so taps made before the first successful load do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                finish();
                break;
            case R.id.tv_join_class_group:
                requestJoinGroup();
                break;
            case R.id.iv_calendar:
                if (challengeDetails != null) {
                    if (challengeData != null) {
                        Intent calendarIntent = new Intent(ChallengeContractDetailsActivity.this, ChallengeCalendarActivity.class);
                        calendarIntent.putExtra("challengeId", challengeId);
                        calendarIntent.putExtra("periodId", periodId);
                        calendarIntent.putExtra("contractType", 1);
                        // The date at index 3 is passed only when the list has more than four
                        // entries. For example, seven dates send the fourth date, while four dates
                        // send no chooseTime.
                        if (challengeData.getDateList() != null && challengeData.getDateList().size() > 4) {
                            calendarIntent.putExtra("chooseTime", challengeData.getDateList().get(3).getDate());
                        }
                        startActivity(calendarIntent);
                    }
                }

                break;
            case R.id.iv_help:
            case R.id.iv_rules:
                Intent intent = new Intent(ChallengeContractDetailsActivity.this, ChallengeContractIntroductionActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("periodId", periodId);
                intent.putExtra("fromType", 1);
                startActivity(intent);
                break;

            // Toggles between the 215dp collapsed height that updateViews also sets and
            // MATCH_PARENT, changing the label and arrow to match.
            case R.id.ll_open:
                if (expanded == false) {
                    expanded = true;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebView.setLayoutParams(params);
                    tvOpenText.setText("收起内容");
                    ivOpenImage.setBackgroundResource(R.drawable.calendar_up_arrow);
                } else {
                    expanded = false;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                    params.height = DeviceUtil.dp2px(getApplicationContext(), 215);
                    mWebView.setLayoutParams(params);
                    tvOpenText.setText("展开内容");
                    ivOpenImage.setBackgroundResource(R.drawable.calendar_down_arrow);
                }
                break;
            // Opening the bonus screen clears the red dot both on screen and in the shared
            // preference key that updateViews reads.
            case R.id.rl_my_bonus: {
                Intent intent1 = new Intent(getApplicationContext(), ChallengeContractCarryCashActivity.class);
                startActivity(intent1);
                ivHomeNoticeRed.setVisibility(View.INVISIBLE);
                SharedPreferences.getInstance().putBoolean("contract_bonus_red_" + userId + challengeId + periodId, false);
                break;
            }
            // Make-up line mode 1 asks for a share payload to earn a make-up chance. Mode 2 opens
            // the first unsigned item with mend 1 so it can be signed in with that chance.
            case R.id.rl_notice:
                if (challengeData != null && challengeData.getFirstNoSigninUserChallengeItem() != null) {
                    if (challengeData.getShowCompensateLine() == 1) {
                        requestMakeupCard(challengeData.getFirstNoSigninUserChallengeItem());
                    } else if (challengeData.getShowCompensateLine() == 2) {
                        Intent intent2 = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                        intent2.putExtra("challengeId", challengeId);
                        intent2.putExtra("challengeItemId", challengeData.getFirstNoSigninUserChallengeItem().getChallengeItemId());
                        intent2.putExtra("title", challengeData.getTitle());
                        intent2.putExtra("periodId", periodId);
                        intent2.putExtra("contractType", 1);
                        intent2.putExtra("mend", 1);
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.tv_check_analysis:
                if (challengeDetails != null && challengeData != null) {
                    requestCheckAnalysis();
                }
                break;
            // Matches the button states set in updateViews. An ended challenge opens the daily
            // signature only for insist 2. A running one opens the item for insist 3 with mend 0,
            // the signature for insist 2, and otherwise the item with mend 1 only when
            // isCompensate is true. The remaining cases do nothing on tap.
            case R.id.tv_sign:
                if (challengeDetails != null && challengeData != null) {
                    if (challengeData.isChallengeOver() == true) {
                        if (challengeData.getInsist() == 2) {
                            Intent intent1 = new Intent(getApplicationContext(), ChanllengeDailySignatureActivity.class);
                            intent1.putExtra("challengeId", challengeId);
                            intent1.putExtra("challengeItemId", challengeData.getChallengeItemId());
                            intent1.putExtra("periodId", periodId);
                            intent1.putExtra("contractType", 1);
                            startActivity(intent1);
                        }
                    } else {
                        if (challengeData.getInsist() == 3) {
                            SensorsDataUtils.challengeSignInClick(String.valueOf(challengeId), challengeData.getTitle(), "契约金", challengeData.getGoDays(), challengeData.getCompleteDays());
                            Intent intent2 = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                            intent2.putExtra("challengeId", challengeId);
                            intent2.putExtra("challengeItemId", challengeData.getChallengeItemId());
                            intent2.putExtra("title", challengeData.getTitle());
                            intent2.putExtra("periodId", periodId);
                            intent2.putExtra("contractType", 1);
                            intent2.putExtra("mend", 0);
                            startActivity(intent2);

                        } else if (challengeData.getInsist() == 2) {
                            Intent intent1 = new Intent(getApplicationContext(), ChanllengeDailySignatureActivity.class);
                            intent1.putExtra("challengeId", challengeId);
                            intent1.putExtra("challengeItemId", challengeData.getChallengeItemId());
                            intent1.putExtra("periodId", periodId);
                            intent1.putExtra("contractType", 1);
                            startActivity(intent1);
                        } else {
                            if (challengeData.isCompensate()) {
                                SensorsDataUtils.challengeSignInClick(String.valueOf(challengeId), challengeData.getTitle(), "契约金", challengeData.getGoDays(), challengeData.getCompleteDays());
                                Intent intent2 = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                                intent2.putExtra("challengeId", challengeId);
                                intent2.putExtra("challengeItemId", challengeData.getChallengeItemId());
                                intent2.putExtra("title", challengeData.getTitle());
                                intent2.putExtra("periodId", periodId);
                                intent2.putExtra("contractType", 1);
                                intent2.putExtra("mend", 1);
                                startActivity(intent2);
                            }
                        }
                    }
                }


                break;
            case R.id.tv_practice:
                if (challengeDetails != null && challengeData != null) {
                    Intent intent2 = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                    intent2.putExtra("challengeId", challengeId);
                    intent2.putExtra("challengeItemId", challengeData.getChallengeItemId());
                    intent2.putExtra("title", challengeData.getTitle());
                    intent2.putExtra("periodId", periodId);
                    intent2.putExtra("contractType", 1);
                    // mend tells the item screen whether this attempt counts as a make-up, taken
                    // straight from isCompensate.
                    if (challengeData.isCompensate() == true) {
                        intent2.putExtra("mend", 1);
                    } else {
                        intent2.putExtra("mend", 0);
                    }
                    startActivity(intent2);
                }
                break;
            case R.id.rl_user_main:
            case R.id.tv_record:
                if (challengeDetails != null && challengeData != null) {
                    Intent intent1 = new Intent(getApplicationContext(), ChallengeResultActivity.class);
                    // Opens the result screen by record id. The mend flag is chosen the same way
                    // as in tv_practice.
                    intent1.putExtra("userChallengeItemRecordId", challengeData.getRecordId());
                    intent1.putExtra("title", challengeData.getTitle());
                    intent1.putExtra("type", 1);
                    intent1.putExtra("contractType", 1);
                    if (challengeData.isCompensate() == true) {
                        intent1.putExtra("mend", 1);
                    } else {
                        intent1.putExtra("mend", 0);
                    }
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Adds the group key to the end of a fixed deep-link URI and starts whatever activity handles
     * it. It returns false and shows a toast when starting fails, for example when no installed
     * app handles that scheme.
     */
    public boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Copies the community's avatar, QR image, name, note and number into a NewWechatBean and
     * opens JoinWeChatActivity with it. "online" is set to 1.
     */
    public void openWeChatService(JoinClassGroupBean.DataBean.CommunityInfoBean communityInfoBean) {
        NewWechatBean wechatCustomerService = new NewWechatBean();
        wechatCustomerService.setAvatar(communityInfoBean.getWechatHead());
        wechatCustomerService.setQrcodeUrl(communityInfoBean.getWechatImg());
        wechatCustomerService.setNickName(communityInfoBean.getWechatName());
        wechatCustomerService.setRemark(communityInfoBean.getNote());
        wechatCustomerService.setWechatId(communityInfoBean.getCommunityNum());

        Intent intent = new Intent(this, JoinWeChatActivity.class);
        intent.putExtra("wechatCustomerService", wechatCustomerService);
        intent.putExtra("online", 1);
        startActivity(intent);
    }

    /**
     * Draws one horizontal calendar cell per DateListBean and turns a task-day tap into a reload
     * for that day. The styling branches on TimeUtil.convertTimeToFormatForFlower2: the 0 branch
     * labels the cell "今日" (today), the 1 branch can show the signed hook and the make-up label,
     * and every other result shows a plain cell.
     */
    public class CalendarAdapter extends BaseQuickAdapter<ChallengeDetailsBean.DataBean.DateListBean, ChallengeCalendarViewHolder> {
        public CalendarAdapter(int layoutResId, @Nullable List<ChallengeDetailsBean.DataBean.DateListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ChallengeCalendarViewHolder helper, ChallengeDetailsBean.DataBean.DateListBean item) {
            String dateTime = TimeUtil.getInstance().getDateToString2(item.getDate());
            helper.dayText.setText(TimeUtil.getInstance().getJsonParseShiJian(dateTime, 3));
            helper.weekText.setText(item.getWeek());
            // The triangle marks the item flagged by isCuur. Task days get a highlighted
            // background, and the hook appears only when the day has a sign-in.
            if (TimeUtil.convertTimeToFormatForFlower2(item.getDate()) == 0) {
                if (item.isCuur()) {
                    helper.triangleIcon.setVisibility(View.VISIBLE);
                } else {
                    helper.triangleIcon.setVisibility(View.INVISIBLE);
                }
                helper.weekText.setText("今日");
                helper.weekText.setTextColor(Color.parseColor("#f99e00"));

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

                helper.markCardLabel.setVisibility(View.GONE);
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
                        helper.markCardLabel.setVisibility(View.GONE);
                    } else {
                        helper.hookIcon.setVisibility(View.GONE);
                        // The make-up label depends on the compensate flag that setupCalendar sets
                        // on the date matching the first unsigned item.
                        if (item.isCompensate()) {
                            helper.markCardLabel.setVisibility(View.VISIBLE);
                        } else {
                            helper.markCardLabel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    helper.dayText.setBackgroundResource(R.color.white);
                    helper.dayText.setTextColor(Color.parseColor("#999999"));
                    helper.hookIcon.setVisibility(View.GONE);
                }
            } else {
                helper.hookIcon.setVisibility(View.GONE);
                helper.triangleIcon.setVisibility(View.INVISIBLE);

                if (item.isTask()) {
                    helper.dayText.setBackgroundResource(R.drawable.calendar_button_bg_gray);
                    helper.dayText.setTextColor(Color.parseColor("#555555"));
                } else {
                    helper.dayText.setBackgroundResource(R.color.white);
                    helper.dayText.setTextColor(Color.parseColor("#999999"));
                }

                helper.markCardLabel.setVisibility(View.GONE);
            }
            // Taps are ignored when the date check returns 2 or the date is not a task day.
            // Otherwise the cell's day becomes the shown day and the whole page reloads for it.
            helper.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (TimeUtil.convertTimeToFormatForFlower2(item.getDate()) != 2) {
                        if (item.isTask()) {
                            day = item.getDay();
                            requestPunchDetail(day);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
