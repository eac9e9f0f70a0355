/*
 * Shows a challenge's introduction page and lets the user enroll in it or enter it. onCreate reads
 * fromType, challengeId and mark from the launching Intent, then requestIntroduction fetches the
 * detail, stores it in challengeDetail and calls bindViews to fill the header, member avatars,
 * description web page and start button. The mark value picks one of two flows: zero shows the
 * member list and a plain enroll-or-enter button, while any other value shows a countdown and a
 * button whose effect depends on the challenge's progress state. Enrolling goes through
 * joinChallenge, which either opens ChallengeDetailsActivity or fetches the detail again.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.http.SslError;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.CountDownTimerView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ChallengeMemberAdapter;
import com.brisario.teacher.modle.ChallengeIntrodectionBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONObject;

public class ChallengeIntroductionActivity extends BaseErrorViewActivity {



    @BindView(R.id.tv_enrolmentnum)
    public TextView tvEnrolmentnum;

    @BindView(R.id.tv_daynum)
    public TextView tvDaynum;

    @BindView(R.id.tv_chanllengenum)
    public TextView tvChanllengenum;

    @BindView(R.id.tv_role)
    public TextView tvRole;

    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.iv_share)
    public ImageView ivShare;

    @BindView(R.id.wv_coursedes)
    public WebView mWebView;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;

    @BindView(R.id.rl_countdown)
    public RelativeLayout rlCountDown;

    @BindView(R.id.rl_people_list)
    public RelativeLayout rlPeopleList;

    @BindView(R.id.v_countdown_time_view)
    public CountDownTimerView countDownTimerView;

    @BindView(R.id.tv_countdown_time_title)
    public TextView tvCountdownTimeTitle;

    @BindView(R.id.tv_start)
    public TextView tvStart;

    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;

    @BindView(R.id.userScroreRe)
    public LinearLayout userScroreRe;

    @BindView(R.id.mainLinearLayout)
    public LinearLayout mainLinearLayout;

    /**
     * Bound to the normal_view layout; bindViews makes it visible only once a detail has been
     * bound.
     */
    @BindView(R.id.normal_view)
    public RelativeLayout cotainer;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.iv_more)
    public ImageView ivMore;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_back1)
    public ImageView ivBack1;

    /**
     * Scroll container whose vertical offset drives the title bar's fade in onScrollChanged.
     */
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public MyScrollView collapsingToolBarTestCtl;

    @BindView(R.id.rl_btn)
    public RelativeLayout rlBtn;

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv)
    public TextView tv;


    /**
     * Zero, which is also the default when the extra is absent, shows the bottom button bar rlBtn;
     * any other value hides it.
     */
    private int fromType;
    /**
     * Defaults to 0 when the extra is missing; it is sent as the detail query parameter and built
     * into the description, enrollment and share requests.
     */
    private long challengeId;
    /**
     * Stays null until the first successful response with data. The start and share listeners are
     * attached only in bindViews, so their handlers always see it set; onPause checks it for null
     * itself.
     */
    private ChallengeIntrodectionBean.DataBean challengeDetail;
    /**
     * Zero selects the normal flow and any other value the public countdown flow. It is forwarded
     * to ChallengeDetailsActivity and sets the challenge_type analytics property.
     */
    private int mark;


    /**
     * Runs on create, on retry, 3000 ms after the countdown finishes, and after enrolling before
     * the challenge has started; each success rebinds the whole page. Tagging with this groups the
     * request under this activity.
     */
    private void requestIntroduction() {
        HttpParams params = new HttpParams();
        params.put("challengeId", challengeId);
        HttpRequests.get(ApiUrls.challengeDetailUrl(), params).tag(this).execute(new JsonCallback(this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Swaps in the error view; onRetry from that view calls this method again.
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("挑战介绍" + response.body());
                // The normal view is restored before parsing, so the error view is cleared even
                // when the server code is not 200.
                showNormalView();
                ChallengeIntrodectionBean introductionBean = new Gson().fromJson(response.body(), ChallengeIntrodectionBean.class);
                // A 200 code with null data leaves the previous views untouched and shows no
                // toast.
                if (introductionBean.getCode() == 200) {
                    if (introductionBean.getData() != null) {
                        // 设置数据
                        challengeDetail = introductionBean.getData();
                        bindViews();
                    }
                } else {
                    showToast(introductionBean.getMsg());
                }
            }


        });

    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        ivBack1.setOnClickListener(this::onBackOneClick);
    }


    /**
     * Runs after every successful fetch, so it replaces listeners, the adapter and the item
     * decoration each time instead of adding to them.
     */
    private void bindViews() {
        if (mark == 0) {
            rlCountDown.setVisibility(View.GONE);
            rlPeopleList.setVisibility(View.VISIBLE);
        } else {
            rlCountDown.setVisibility(View.VISIBLE);
            rlPeopleList.setVisibility(View.GONE);
            // For state 0, enrolled users get the gray style and unenrolled users the brown one.
            // State 1 always uses the brown style with a label chosen by enrollment. Every other
            // value uses the gray style.
            switch (challengeDetail.getCommonProgressStart()) {
                case 0:
                    tvCountdownTimeTitle.setText("开始倒计时");
                    if (challengeDetail.isEnrolled()) {
                        tvStart.setText("等待开始");
                        tvStart.setTextColor(Color.parseColor("#999999"));
                        tvStart.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
                    } else {
                        tvStart.setText("立即报名");
                        tvStart.setTextColor(Color.parseColor("#924B00"));
                        tvStart.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    }
                    break;
                case 1:
                    tvCountdownTimeTitle.setText("结束倒计时");
                    if (challengeDetail.isEnrolled()) {
                        tvStart.setText("开始挑战");
                        tvStart.setTextColor(Color.parseColor("#924B00"));
                        tvStart.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    } else {
                        tvStart.setText("立即报名");
                        tvStart.setTextColor(Color.parseColor("#924B00"));
                        tvStart.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    }
                    break;
                default:
                    tvCountdownTimeTitle.setText("结束倒计时");
                    tvStart.setText("挑战已结束");
                    tvStart.setTextColor(Color.parseColor("#999999"));
                    tvStart.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
                    break;
            }
            countDownTimerView.setTextColor(Color.parseColor("#c38d1b"));
            countDownTimerView.setTextBackgroundResource(R.drawable.shap_white_corners_bg);
            // The time comes from the freshly fetched detail, and startTimer is called again on
            // each rebind.
            countDownTimerView.setCountDownTimes(challengeDetail.getCommonProgressTime());
            countDownTimerView.startTimer();
            // 设置倒计时结束的的事件监听
            countDownTimerView.setOnCountDownFinishListener(new CountDownTimerView.CountDownFinishListener() {
                @Override
                public void onFinish() {
                    new Handler().postDelayed(() -> requestIntroduction(), 3000);
                }
            });
        }
        cotainer.setVisibility(View.VISIBLE);
        if (fromType == 0) {
            rlBtn.setVisibility(View.VISIBLE);
        } else {
            rlBtn.setVisibility(View.GONE);
        }

        // setMixedContentMode exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abandon any page whose certificate fails
                // validation.
                handler.cancel();// 证书无效时停止加载
            }

        });
        WebView webView = mWebView;
        // The description page is loaded only after the client is set, so redirects from the first
        // load also pass through it.
        String url = ApiUrls.challengeDescUrl(challengeId);
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        collapsingToolBarTestCtl.setOnScrollListener(this::onScrollChanged);

        // A horizontal layout set to reverse order and stack from the end; the scrollToPosition(0)
        // call below sets where the avatar row starts.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        rvList.setLayoutManager(manager);
        List<String> userAvatars = challengeDetail.getUserAcatars();

        //  渲染参与挑战的用户头像
        rvList.setAdapter(new ChallengeMemberAdapter(R.layout.challenge_members_item, userAvatars));
        // Exactly one decoration is added per bind, so removing index 0 keeps a single decoration
        // and stops the negative offsets from stacking on repeated binds.
        if (rvList.getItemDecorationCount() > 0) {
            rvList.removeItemDecorationAt(0);
        }
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With 4 avatars, positions 0 to 2 get a left offset of -7 dp converted to pixels
                // and position 3 gets none, so neighbouring avatars overlap.
                if (parent.getChildAdapterPosition(view) != userAvatars.size() - 1) {//除最后一个item外，左边距设为负值使头像重叠。
                    outRect.left = DeviceUtil.dp2px(ChallengeIntroductionActivity.this, -7);//注意ItemDecoration的getItemOffsets中的outRect的单位是像素。可以转换一下。
                }
            }
        });
        //  设置rv显示的默认的起始位置
        rvList.scrollToPosition(0);

        tvEnrolmentnum.setText(challengeDetail.getEnrolledQuantity());
        // The day count is kept as text; onPause parses the same value as an int for analytics.
        tvDaynum.setText(challengeDetail.getDays());
        tvChanllengenum.setText(challengeDetail.getActiveQuantity() + "人");
        tvRole.setText(challengeDetail.getSummary());

        // Mark 0 uses onStartClick; otherwise the inline listener below branches on the progress
        // state.
        if (mark == 0) {
            tvStart.setOnClickListener(this::onStartClick);
        } else {
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When antiShake.check returns true, the click is still reported to analytics
                    // but nothing else happens.
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // State 0: only unenrolled users enroll, and enrolled clicks do nothing. State
                    // 1: enrolled users enter the details page and this page closes; others
                    // enroll. Any other state: only enrolled users enter the details page.
                    switch (challengeDetail.getCommonProgressStart()) {
                        case 0:

                            if (!challengeDetail.isEnrolled()) {
                                joinChallenge();
                                // The enrollment request is asynchronous, so this event is sent
                                // right away and does not wait for the enrollment result.
                                SensorsDataUtils.startChallengeClick(String.valueOf(challengeId), challengeDetail.getTitle(), "公共");

                            }
                            break;

                        case 1:
                            if (challengeDetail.isEnrolled()) {
                                Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeDetailsActivity.class);
                                intent.putExtra("challengeId", challengeId);
                                intent.putExtra("mark", mark);
                                startActivity(intent);
                                finish();
                            } else {
                                SensorsDataUtils.startChallengeClick(String.valueOf(challengeId), challengeDetail.getTitle(), "公共");
                                //跳转报名
                                joinChallenge();
                            }
                            break;
                        default:
                            if (challengeDetail.isEnrolled()) {
                                Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeDetailsActivity.class);
                                intent.putExtra("challengeId", challengeId);
                                intent.putExtra("mark", mark);
                                startActivity(intent);
                                finish();
                            }
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        ivShare.setOnClickListener(this::onShareClick);
        tvLeftTitle.setOnClickListener(this::onLeftTitleClick);

        // bindViews is reached from asynchronous callbacks, so the image load is skipped once the
        // activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            GlideApp.with(this).load(challengeDetail.getBackgroundImg()).centerCrop().into(ivPhoto);
        }
    }


    // 点击返回关闭当前页面
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackOneClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 滚动效果实现
    private void onScrollChanged(int y) {
        // 获取头部的高度
        int titleHeight = rlHeader.getMeasuredHeight();
        // 根据滚动距离计算标题栏的透明度
        float alpha = (float) y / titleHeight;

        if (alpha > 0) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        rlTitle.setAlpha(alpha);
    }

    // 点击开始挑战
    @SensorsDataInstrumented
    private void onStartClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (challengeDetail.isEnrolled()) {
            Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeDetailsActivity.class);
            intent.putExtra("challengeId", challengeId);
            intent.putExtra("mark", mark);
            startActivity(intent);
            finish();
        } else {

            joinChallenge();
            SensorsDataUtils.startChallengeClick(String.valueOf(challengeId), challengeDetail.getTitle(), "普通");

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 点击分享打开分享页面
    @SensorsDataInstrumented
    private void onShareClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeShareActivity.class);
        intent.putExtra("challengeId", challengeId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLeftTitleClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeShareActivity.class);
        intent.putExtra("challengeId", challengeId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 报名加入当前挑战
    private void joinChallenge() {
        HttpRequests.post(ApiUrls.challengeEnrollmentUrl(challengeId), "").tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡按钮" + response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            showToast("加入该挑战成功");
                            // With mark 0, a successful enrollment leads straight into the details
                            // page.
                            if (mark == 0) {
                                Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeDetailsActivity.class);
                                intent.putExtra("challengeId", challengeId);
                                intent.putExtra("mark", mark);
                                startActivity(intent);
                                finish();
                            } else {
                                switch (challengeDetail.getCommonProgressStart()) {
                                    case 0:

                                        // challengeDetail is not updated before this check, so it
                                        // still reports not enrolled, and the refetch redraws the
                                        // button in its enrolled state.
                                        if (!challengeDetail.isEnrolled()) {
                                            requestIntroduction();
                                        }
                                        break;

                                    // In state 1 the challenge is under way, so the newly enrolled
                                    // user enters the details page at once.
                                    case 1:
                                        Intent intent = new Intent(ChallengeIntroductionActivity.this, ChallengeDetailsActivity.class);
                                        intent.putExtra("challengeId", challengeId);
                                        intent.putExtra("mark", mark);
                                        startActivity(intent);
                                        finish();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Any non-200 code shows the server message and leaves the page as it
                            // was.
                            showToast(simpleBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_introduction;
    }

    @Override
    public void onRetry() {
        requestIntroduction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before the extras are read, and challengeId is read before
        // requestIntroduction sends it. Only the back buttons get listeners here; the rest wait
        // for data.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", 0);
        challengeId = getIntent().getLongExtra("challengeId", 0);

        mark = getIntent().getIntExtra("mark", 0);
        requestIntroduction();
        bindClickListeners();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-view timer that onResume starts. The challenge name and day count are
        // added only once a detail has loaded.
        try {
            // 神策埋点 页面浏览（时长） 公共/普通限时挑战介绍页
            JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject("挑战介绍",
                    this.getClass().getName(),
                    lastScreenUrl);
            jsonObject.put("challenge_id", String.valueOf(challengeId));
            if (mark == 0) {
                jsonObject.put("challenge_type", "普通");
            } else {
                jsonObject.put("challenge_type", "公共");
            }
            if (challengeDetail != null) {
                jsonObject.put("challenge_name", challengeDetail.getTitle());
                // If the day text is not a valid integer, parseInt throws. The catch below then
                // skips trackTimerEnd, so no event is sent for that pause.
                jsonObject.put("challenge_days_count", Integer.parseInt(challengeDetail.getDays()));

            }
            SensorsDataUtils.trackTimerEnd("ChallengeIntroduceView", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer that onPause ends, so each visible period is measured separately.
        SensorsDataUtils.trackTimerStart("ChallengeIntroduceView");
    }
}
