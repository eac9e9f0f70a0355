/*
 * Shows the detail screen for one mock exam and lets the user enrol in it or enter it. onCreate
 * binds the views, attaches a header to the ListView, reads the mock id from the Intent and
 * requests the detail. When that request succeeds it stores the result in mockDetail and fills the
 * screen through bindMockDetail. The confirm button's handler reads mockDetail to enter the exam,
 * enrol here with a JSON POST, or open a job-selection screen. A successful enrolment shows a
 * loading dialog and, one second later, posts a sticky event and opens the exam paper screen.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.Myview.CustomDigitalClock;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MokaoSubjectViewHolder;
import com.brisario.teacher.modle.MokaodetalBean3;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserOtherBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 模考简介详情
 */
public class MokaoIntroductionActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_listview)
    public ListView lv_listview;
    private TextView extraTextOne, timeStart, extraTextTwo, extraTextThree, contentText;

    @BindView(R.id.normal_view)
    public RelativeLayout rlIntroductionMain;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rl_mock_spec_course)
    public RelativeLayout rlMockSpecCourse;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rl_hint)
    public LinearLayout rlHint;
    @BindView(R.id.textConfirm)
    public TextView textConfirm;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_mock_spec_course)
    public TextView tvMockSpecCourse;
    @BindView(R.id.tv_mock_spec_course_price)
    public TextView tvMockSpecCoursePrice;
    @BindView(R.id.tv_title_content)
    public TextView tvTitleContent;
    @BindView(R.id.tv_period)
    public TextView tvPeriod;
    @BindView(R.id.tv_sign_people_num)
    public TextView tvSignPeopleNum;
    @BindView(R.id.v_location)
    public View vLocation;
    @BindView(R.id.v_location1)
    public View vLocation1;
    @BindView(R.id.tv_shadow)
    public TextView tvShadow;

    /**
     * Created in showLoadingAndJump; onStop and the delayed runnable each dismiss it only while it
     * is still showing.
     */
    private Dialog loadingDialog4; // 正在加载异步弹出框
    private boolean pending = false;

    private String startTimeText = "-";
    private String endTimeText = "-";

    private ArrayList<Integer> idList;
    private UserOtherBean.DataBean userOtherData;
    private int reservedValue;

    private Unbinder unbinder;
    //模考id
    private int mockId;
    private MokaodetalBean3.DataBean mockDetail;
    /**
     * Set only by bindMockCourse when the course has nonzero ids. goodsId, not courseId, is what a
     * tap on the course card sends as the "courseId" extra, and 0 means there is no course to
     * open.
     */
    private long courseId;
    private long goodsId;
    /**
     * Compared with userHoney in showHoneyPromptDialog: a cost greater than the balance selects
     * the not-enough panel.
     */
    private int honeyCost;
    private int userHoney = 0;
    /**
     * onCreate replaces this with the "type" extra, which falls back to 0 rather than this initial
     * 1 when the extra is absent.
     */
    private int examType = 1;

    /**
     * Requests the detail again for the same mockId; if it fails again, onError of that request
     * shows the network error view once more.
     */
    @Override
    public void onRetry() {
        loadMockDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mokao_introduction;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the next lines use lv_listview and the title bar
        // views.
        unbinder = ButterKnife.bind(this);
        // The header's TextViews are kept in fields because bindMockDetail writes the start time
        // and description into them after the request returns.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_mokaointroduction_header, null);
        timeStart = headerView.findViewById(R.id.timestart);
        contentText = headerView.findViewById(R.id.textContent);
        // The header is added here, before bindMockDetail calls setAdapter, which older ListView
        // versions require; it is the list's only visible content.
        lv_listview.addHeaderView(headerView);
        // Falls back to 0 when the extra is missing, and the detail request is still sent with
        // mockId 0.
        mockId = getIntent().getIntExtra("mockId", 0);
        examType = getIntent().getIntExtra("type", 0);
        initTitleBar();
        loadMockDetail();

    }

    private void loadMockDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mockId", mockId);
        // Sent as a GET with mockId as a query parameter and tagged with this activity.
        GetRequest<String> request = HttpRequests.get(ApiUrls.userMockDetailUrl(), httpParams).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模考详情--", response.body());
                showNormalView();
                Gson gson = new Gson();
                // The body is parsed twice: first into SimpleBean only to read the code and
                // message, and into the full MokaodetalBean3 only when the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    MokaodetalBean3 mockDetailBean = gson.fromJson(response.body(), MokaodetalBean3.class);
                    // Unbinding in onDestroy sets the bound fields to null, so a response that
                    // arrives after the activity is destroyed stops here.
                    if (rlIntroductionMain == null) return;
                    // A 200 response with no data hides the whole main layout instead of showing
                    // empty fields.
                    if (mockDetailBean.getData() != null) {
                        rlIntroductionMain.setVisibility(View.VISIBLE);
                        mockDetail = mockDetailBean.getData();
                        bindMockDetail();
                    } else {
                        rlIntroductionMain.setVisibility(View.GONE);
                    }
                } else {
                    // Any code other than 200 leaves the screen unchanged and only shows the
                    // server message.
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }


    /**
     * 初始化专题列表
     */
    private void initPaperList(List<MokaodetalBean3.DataBean.PaperDetailsBean> paperDetailsBeans) {
        // Nested scrolling is turned off so the paper list scrolls with its parent instead of on
        // its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built each time the detail is bound, so a retry replaces the old rows
        // completely.
        PaperAdapter adapter = new PaperAdapter(R.layout.item_mokao_subject, paperDetailsBeans);

        rvList.setAdapter(adapter);
    }

    /**
     * Each row shows a paper's name and its exam window, built from the paper's start and end
     * times in milliseconds.
     */
    public class PaperAdapter extends BaseQuickAdapter<MokaodetalBean3.DataBean.PaperDetailsBean, MokaoSubjectViewHolder> {
        public PaperAdapter(int layoutResId, @Nullable List<MokaodetalBean3.DataBean.PaperDetailsBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(MokaoSubjectViewHolder holder, MokaodetalBean3.DataBean.PaperDetailsBean item) {
            int position = holder.getLayoutPosition();
            holder.subject.setText(item.getPaperName());
            // When start and end fall on the same day, the row shows the start date plus its
            // weekday; otherwise it shows the start and end dates joined by "~".
            if (TimeUtil.getInstance().isSameDayOfMillis(item.getExamStartTime(), item.getExamEndTime())) {
                holder.time.setText(TimeUtil.getInstance().getDateToStringFordot7(item.getExamStartTime()) + " " + CustomDigitalClock.formatWeekday(item.getExamStartTime(), getApplicationContext()));

            } else {
                holder.time.setText(TimeUtil.getInstance().getDateToStringFordot7(item.getExamStartTime())
                        + "~" + TimeUtil.getInstance().getDateToStringFordot7(item.getExamEndTime()));

            }
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("模考详情");
    }


    /**
     * The course card is handled first, then the paper list, the confirm button, the list adapter
     * and the header texts, all from the mockDetail that the request callback stored.
     */
    private void bindMockDetail() {
        bindMockCourse();
        // A null or empty paper list hides the hint, both location views and the shadow together,
        // so all four always share the same visibility.
        if (mockDetail.getPaperDetails() != null && mockDetail.getPaperDetails().size() > 0) {
            rlHint.setVisibility(View.VISIBLE);
            initPaperList(mockDetail.getPaperDetails());
            vLocation.setVisibility(View.VISIBLE);
            vLocation1.setVisibility(View.VISIBLE);
            tvShadow.setVisibility(View.VISIBLE);
        } else {
            rlHint.setVisibility(View.GONE);
            vLocation.setVisibility(View.GONE);
            vLocation1.setVisibility(View.GONE);
            tvShadow.setVisibility(View.GONE);
        }


        // The button label follows the same tests as the confirm branch of onViewClicked. Evfalg 1
        // gives "进入考场", status 7 gives a blue "参加补考", and anything else gives "立即报名"; the two
        // places must change together.
        if (mockDetail.getEvfalg() == 1) {
            textConfirm.setText("进入考场");
            textConfirm.setTextColor(Color.parseColor("#924B00"));
            textConfirm.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
        } else {
            if (mockDetail.getMockExamStatus() == 7) {
                textConfirm.setText("参加补考");
                textConfirm.setTextColor(Color.parseColor("#ffffff"));
                textConfirm.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
            } else {
                textConfirm.setText("立即报名");
                textConfirm.setTextColor(Color.parseColor("#924B00"));
                textConfirm.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            }
        }

        // The adapter is set only after the header was added in onCreate; it reports zero rows, so
        // only the header shows.
        lv_listview.setAdapter(new EmptyListAdapter());
        tvTitleContent.setText(mockDetail.getMockName());
        // A TrueEstimate of 1 hides the season label; otherwise periods 3 would show as "第3季".
        if (mockDetail.getTrueEstimate() == 1) {
            tvPeriod.setVisibility(View.GONE);
        } else {
            tvPeriod.setVisibility(View.VISIBLE);
            tvPeriod.setText("第" + mockDetail.getPeriods() + "季");
        }

        contentText.setText(mockDetail.getTestDesc());
        // 设置已经报名的人数
        tvSignPeopleNum.setText(Html.fromHtml("<a><font color=\"#ff4a4a\">" +
                mockDetail.getActualEnrollement() + "</a>人已报名"));
    }

    @SensorsDataInstrumented
    private void onDailyTasksClick(final Dialog bottomDialog, View view) {
        Intent intent2 = new Intent(MokaoIntroductionActivity.this, DailyTasksActivity.class);
        startActivity(intent2);
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEnrollClick(final Dialog bottomDialog, View view) {
        enrollMock();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //报名接口
    private void enrollMock() {
        // The request body is the JSON object {"mockId": n}, serialised by Gson from a one-entry
        // map.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("mockId", mockId);
        String json = new Gson().toJson(hashMap);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.mockSignUpUrl(), json).tag(this);
        // A plain StringCallback is used here, unlike the JsonCallback(this) of the detail
        // request, so a failure only shows a toast.
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("报名失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模考报名--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                // Code 200 records the enrolment with GrowingIO and then hands over to
                // showLoadingAndJump; other codes show the server message and stay on this screen.
                if (simpleBean.getCode() == 200) {
                    GrowingIOUtil.EnrollMock();
                    showLoadingAndJump();
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Reports zero rows, so the ListView only ever shows its header; getView would inflate a row
     * and cache its two TextViews in the row's tag.
     */
    public class EmptyListAdapter extends BaseAdapter {
        private EmptyListAdapter() {
        }

        @Override
        public String getItem(int paramInt) {
            return "";
        }

        @Override
        public long getItemId(int paramInt) {
            return paramInt;
        }

        @Override
        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
            ItemHolder holder;
            // A recycled row reuses the holder stored in its tag instead of looking the views up
            // again.
            if (paramView == null) {
                paramView = LayoutInflater.from(MokaoIntroductionActivity.this).inflate(R.layout.mokao_item_introduction, null);
                holder = new ItemHolder();
                holder.jxkText = paramView.findViewById(R.id.tv_jxk);
                holder.gotoCourseText = paramView.findViewById(R.id.tv_gotocourse);
                paramView.setTag(holder);
            } else {
                holder = (ItemHolder) paramView.getTag();
            }
            return paramView;
        }

        @Override
        public int getCount() {
            return 0;
        }
    }

    public static class ItemHolder {
        public TextView jxkText, gotoCourseText;
    }


    /**
     * The course card appears only when a course exists and both of its ids are nonzero. The text
     * is the formatted start date followed by "开课，仅需", with the price in its own view, and the ids
     * are kept for the card's click.
     */
    private void bindMockCourse() {
        if (mockDetail.getMockCourse() != null
                && mockDetail.getMockCourse().getCourseId() != 0
                && mockDetail.getMockCourse().getGoodsId() != 0) {
            String startTime = TimeUtil.getInstance().getDateToStringFordot4(mockDetail.getMockCourse().getCourseStartTime());
            String price = mockDetail.getMockCourse().getPrice();
            String sb = startTime +
                    "开课，仅需";
            tvMockSpecCourse.setText(sb);
            tvMockSpecCoursePrice.setText(price);
            rlMockSpecCourse.setVisibility(View.VISIBLE);
            courseId = mockDetail.getMockCourse().getCourseId();
            goodsId = mockDetail.getMockCourse().getGoodsId();
        } else {
            rlMockSpecCourse.setVisibility(View.GONE);
        }
    }

    /**
     * antiShake.check returning true drops the click before any branch runs. The switch matches
     * by R.id values, so each id in the annotation needs a case below.
     */
    @OnClick({
            2131297103, 2131298550, 2131298193
    })
    public void onViewClicked(View paramView) {
        if (antiShake.check(Integer.valueOf(paramView.getId()))) return;
        switch (paramView.getId()) {
            // Back simply finishes this screen.
            case R.id.iv_back://返回
                finish();
                return;
            case R.id.rl_mock_spec_course://课程详情跳转

                // goodsId stays 0 when bindMockCourse found no usable course, and then the tap
                // does nothing.
                if (goodsId != 0) {
                    Intent intent = new Intent(this, CourseDetailsActivity.class);
                    intent.putExtra("courseId", goodsId);
                    startActivity(intent);
                }


                return;
            case R.id.textConfirm://立即报名
                // Taps that arrive before the detail has loaded are ignored.
                if (mockDetail == null) return;
                // Evfalg 1 opens the exam paper directly, and finish() keeps back navigation from
                // returning to this screen.
                if (mockDetail.getEvfalg() == 1) {
                    Intent intent = new Intent(this, TestPaperActivity.class);
                    intent.putExtra("mockExamId", mockId);
                    startActivity(intent);
                    finish();
                } else {
                    // An articleId of 0 enrols from here, tagging the analytics event "补考" for
                    // status 7 and "预报名" otherwise. A nonzero id passes the skip flag, ids, status
                    // and name to MockSelectJobActivity and closes this screen.
                    if (mockDetail.getArticleId() == 0) {
                        if (mockDetail.getMockExamStatus() == 7) {
                            SensorsDataUtils.signImitateExamClick(String.valueOf(mockId),mockDetail.getMockName(),"补考");//模考预报名时触发
                        }else {
                            SensorsDataUtils.signImitateExamClick(String.valueOf(mockId),mockDetail.getMockName(),"预报名");//模考预报名时触发
                        }
                        enrollMock();
                    } else {
                        Intent intent = new Intent(this, MockSelectJobActivity.class);
                        intent.putExtra("mockSkip", mockDetail.getIsSkip());
                        intent.putExtra("mockExamId", mockId);
                        intent.putExtra("articleId", mockDetail.getArticleId());
                        intent.putExtra("mockExamStatus",mockDetail.getMockExamStatus());
                        intent.putExtra("mockName",mockDetail.getMockName());
                        startActivity(intent);
                        finish();
                    }
                }
                return;
        }
    }


    private void showHoneyPromptDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        // Taps outside the dialog do not close it; only the close area, cancel and the two action
        // buttons do.
        bottomDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mokao_honey_prompt, null);

        LinearLayout honey_not_enough_linearLayout = view.findViewById(R.id.ll_honey_not_enough);
        LinearLayout honey_yes_enough_linearLayout = view.findViewById(R.id.ll_honey_yes_enough);
        RelativeLayout rl_close = view.findViewById(R.id.rl_close);
        TextView tv_i_know = view.findViewById(R.id.tv_i_know);
        TextView tvHomeyNeedMony = view.findViewById(R.id.tv_homey_num);
        TextView tvUserHoney = view.findViewById(R.id.tv_user_honey_num);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        if (honeyCost > userHoney) {
            honey_not_enough_linearLayout.setVisibility(View.VISIBLE);
            honey_yes_enough_linearLayout.setVisibility(View.GONE);

        } else {
            honey_not_enough_linearLayout.setVisibility(View.GONE);
            honey_yes_enough_linearLayout.setVisibility(View.VISIBLE);

            tvHomeyNeedMony.setText(Html.fromHtml("补考需消耗<a><font color=\"#ff4a4a\">" + honeyCost + "蜂蜜</a>哦"));
            tvUserHoney.setText("我的剩余蜂蜜：" + userHoney + "，蜂蜜扣除后可随时开考");
        }
        rl_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_i_know.setOnClickListener(v -> onDailyTasksClick(bottomDialog, v));
        tvConfirm.setOnClickListener(v -> onEnrollClick(bottomDialog, v));


        bottomDialog.setContentView(view);
        // The layout params are read after setContentView, which supplies them; a view inflated
        // with a null parent has none before that. The width is then stretched to the full screen
        // width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
    }

    /**
     * Everything from building the dialog to scheduling the jump is inside the try, so an
     * exception while building the dialog is only logged and no jump is scheduled.
     */
    private void showLoadingAndJump() {
        try {
            loadingDialog4 = new Dialog(this, R.style.myBottomDialog);
            loadingDialog4.setCanceledOnTouchOutside(false);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_mokao_loading, null);
            loadingDialog4.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
            loadingDialog4.getWindow().setGravity(Gravity.CENTER);
            loadingDialog4.show();
            // The Handler is created on the main thread, so the runnable runs there about 1000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onStop may already have dismissed the dialog, and the activity may be
                    // finishing. The event still posts after the 1000 ms delay, but the exam
                    // screen and finish() run only while the activity is not finishing.
                    if (loadingDialog4 != null && loadingDialog4.isShowing() && !isFinishing() && !isDestroyed()) {
                        loadingDialog4.dismiss();
                    }
                    // The event is posted as sticky, so a subscriber that registers after this
                    // post still receives it.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MockMessage("mokao"));
                    if (isFinishing() || isDestroyed()) return;
                    //跳转到交卷页面。
                    Intent intent = new Intent(MokaoIntroductionActivity.this, TestPaperActivity.class);
                    intent.putExtra("mockExamId", mockId);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            JSONObject imitateViewProperties = SensorsDataUtils.getBaseViewJSONObject("模考详情", this.getClass().getName(), lastScreenUrl);
            imitateViewProperties.put("imitate_exam_id", String.valueOf(mockId));//模考考试id
            imitateViewProperties.put("imitate_exam_name", mockDetail.getMockName());//模考考试标题
            SensorsDataUtils.trackTimerEnd("ExamDetailView", imitateViewProperties);//考试详情页面时触发
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("ExamDetailView");

    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }


}
