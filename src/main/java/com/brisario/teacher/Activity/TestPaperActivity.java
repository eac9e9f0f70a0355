/*
 * Shows the papers of one mock exam, loaded from the user mock detail endpoint by mock id, and
 * lets the user start, resume or make up a paper, or open its analysis, ranking and score report.
 * loadPaperDetail fills the shared mockDetail and paperDetails fields. bindPaperList, bindTopBar
 * and bindCourseBanner then redraw the list, the title and the course promotions from that state.
 * PaperListAdapter picks one of three row layouts from each paper's exam status and wires its
 * buttons to the next screen. A makeup that costs honey runs through fetchUserHoneyAndStart,
 * showHoneyPrompt and startSupplementExam before the exam screen opens, and every exam screen is
 * started with request code 108 so that coming back reloads the detail.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.CustomDigitalClock;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MokaoPaperBean;
import com.brisario.teacher.modle.MokaodetalBean3;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserOtherBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.callback.StringCallback;

/**
 * Builds on BaseErrorViewActivity for showNormalView, showNetworkErrorView, onRetry and the
 * antiShake click guard. Many members are static helpers that take the activity as a parameter,
 * and the anonymous callbacks and the inner adapter call them with TestPaperActivity.this.
 */
public class TestPaperActivity extends BaseErrorViewActivity {

    /**
     * Bound by ButterKnife in onCreate. unbind in onDestroy sets these fields back to null, so the
     * network callbacks that can arrive later check listView, swipeRefreshLayout, topLinearLayout
     * and ll_jiexi before using them.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.ll_jiexi)
    public RelativeLayout ll_jiexi;
    @BindView(R.id.tv_teacher_analy)
    public TextView tvTeacherAnaly;
    @BindView(R.id.tv_analyse_time)
    public TextView tvAnanlyseTime;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.normal_view)
    public SwipeRefreshLayout swipeRefreshLayout;

    private MokaoPaperBean mokaoPaper;
    /**
     * Data of the latest successful detail response, replaced on every load. It is null until the
     * first load succeeds, which is why onViewClicked and openMockCourse test it before reading
     * the mock course.
     */
    private MokaodetalBean3.DataBean mockDetail;
    /**
     * Backing list of PaperListAdapter. It is only replaced when a response carries at least one
     * paper, so an empty list in a later response leaves the previous rows in place.
     */
    private List<MokaodetalBean3.DataBean.PaperDetailsBean> paperDetails;
    /**
     * Per-user cache that the adapter asks for saved answers, keyed by the MD5 of the stored user
     * id followed by the paper id. A hit switches the button text from start to continue.
     */
    private ACache cache;
    /**
     * These views live in the footer inflated in onCreate. bindPaperList writes the description
     * and bindCourseBanner fills the course offer and the capsule image.
     */
    private TextView startTimeView, testDescView;
    private RelativeLayout specCourseLayout;
    private TextView specCourseText;
    private TextView specCoursePrice;
    private ImageView capsuleImage;
    private Unbinder unbinder;
    /**
     * Copied from the clicked row just before a paid makeup is checked, because
     * startSupplementExam only receives ids and a title and must still pass the exam end time to
     * the exam screen.
     */
    private long examEndTime;
    /**
     * Starts from the "paperId" extra, 0 when absent, and is overwritten by the type carried in a
     * "mokao" MockMessage.
     */
    private int paperId;

    /**
     * The initializer value 1 is replaced in onCreate by the "type" extra, which falls back to 0
     * when the extra is missing.
     */
    private int type = 1;
    /**
     * Set from the "iSubmit" extra, and set to true when a "mokao" MockMessage arrives.
     */
    private boolean submitted = false;

    /**
     * Sent as the "mockId" query parameter of every detail load and forwarded to the exam and rank
     * screens. It is 0 when the launching intent has no "mockExamId" extra.
     */
    private int mockExamId;
    private String paperTitle;
    /**
     * Honey cost of a makeup, copied from mockDetail each time fetchUserHoneyAndStart succeeds. A
     * value of 0 skips the payment prompt entirely.
     */
    private int supPaperHoney;
    /**
     * The user's honey balance from the profile count response. showHoneyPrompt compares it
     * against supPaperHoney to choose which panel to show.
     */
    private int pointsBalance = 0;
    private long elapsedTime;
    /**
     * Profile data from the last successful honey fetch. Only its points balance is read here.
     */
    private UserOtherBean.DataBean userInfo;
    private MokaoPaperBean.DataBeanX mokaoPaperData;
    private int pendingCount;
    private boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_paper;
    }

    /**
     * Binds views, subscribes to EventBus, reads the launch extras, builds the list footer and
     * starts the first load. The scroll listener limits pull-to-refresh to the moment the list
     * sits exactly at its top.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        cache = ACache.get(this);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        // EventBus throws when the same subscriber registers twice, so registration only happens
        // when this instance is not already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing extras fall back to 0 or false. A 0 mock id is still sent unchanged to the
        // detail request.
        mockExamId = getIntent().getIntExtra("mockExamId", 0);
        type = getIntent().getIntExtra("type", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        submitted = getIntent().getBooleanExtra("iSubmit", false);
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // A pull goes through reloadPaper to loadPaperDetail, and onSuccess of that request is
        // what stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> reloadPaper(TestPaperActivity.this));

        // Inflated without a parent and added with addFooterView, so the start time, description,
        // course offer and capsule image appear after the paper rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_mokaointroduction_header2, null);
        startTimeView = headView.findViewById(R.id.timestart);
        testDescView = headView.findViewById(R.id.textContent);
        capsuleImage = headView.findViewById(R.id.id_go_goods);
        specCourseLayout = headView.findViewById(R.id.rl_mock_spec_course);
        specCourseText = headView.findViewById(R.id.tv_mock_spec_course);
        specCoursePrice = headView.findViewById(R.id.tv_mock_spec_course_price);
        // The course offer row in the footer does the same as the teacher analysis button: it
        // opens the mock course only when the course and goods ids are both non-zero.
        specCourseLayout.setOnClickListener(v -> openMockCourse(v));
        listView.addFooterView(headView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            // Runs on every scroll. Keeping the refresh layout disabled away from the top stops a
            // downward drag in the middle of the list from starting a reload.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean localIsReach = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // 检查ListView的第一个item是否可见且其顶部对齐于列表视图的顶部
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // Position 0 can still count as first visible while partly scrolled off. A
                    // child top of, say, -40 keeps refresh disabled until the row is fully back at
                    // 0.
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    localIsReach = firstItemVisible && topOfFirstItemVisible;
                }
                swipeRefreshLayout.setEnabled(localIsReach);
            }
        });
        loadPaperDetail();
    }


    /**
     * Releases the ButterKnife bindings and the EventBus subscription that onCreate set up. Both
     * steps are guarded, so a second call or a missing binder is harmless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only a message whose msg is "mokao" changes state. Its type field is taken as the new paper
     * id, and submitted becomes true.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MockMessage messageEvent) {
        if (messageEvent.msg.equals("mokao")) {
            submitted = true;
            paperId = messageEvent.type;
        }

    }

    /**
     * Opens ImageGalleryActivity with the string list carried by the message under "images". A
     * message whose list is null is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainRealEventBus(RealTestMessage list) {
        if (list.list != null) {
            Log.i("大图--", list.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("images", list.list);
            startActivity(intent);
        }

    }

    /**
     * When antiShake.check() returns true the click is dropped. Back finishes the activity.
     * Teacher analysis opens course details only if the mock course has non-zero course and goods
     * ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_teacher_analy})
    public void onViewClicked(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_teacher_analy: {
                if (mockDetail != null && mockDetail.getMockCourse() != null && mockDetail.getMockCourse().getCourseId() != 0 && mockDetail.getMockCourse().getGoodsId() != 0) {
                    Intent intent = new Intent(this, CourseDetailsActivity.class);
                    // The goods id, not the course id, is sent under the "courseId" key, matching
                    // openMockCourse.
                    intent.putExtra("courseId", mockDetail.getMockCourse().getGoodsId());
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * The static helpers from here on read or write fields, or call private methods, of the
     * instance they are given. The setters return the value they stored.
     */
    public static void reloadPaper(TestPaperActivity activity) {
        activity.loadPaperDetail();
    }

    public static void startPaper(TestPaperActivity activity, int userPaperId, int paperId, String title) {
        activity.startSupplementExam(userPaperId, paperId, title);
    }

    public static int setSupPaperHoney(TestPaperActivity activity, int honey) {
        activity.supPaperHoney = honey;
        return honey;
    }

    public static void openHoneyPrompt(TestPaperActivity activity, int userPaperId, int paperId, String title) {
        activity.showHoneyPrompt(userPaperId, paperId, title);
    }

    public static int getSupPaperHoney(TestPaperActivity activity) {
        return activity.supPaperHoney;
    }

    public static List setPaperDetails(TestPaperActivity activity, List details) {
        activity.paperDetails = details;
        return details;
    }

    public static UserOtherBean.DataBean getUserInfo(TestPaperActivity activity) {
        return activity.userInfo;
    }

    public static int setPointsBalance(TestPaperActivity activity, int balance) {
        activity.pointsBalance = balance;
        return balance;
    }

    public static UserOtherBean.DataBean setUserInfo(TestPaperActivity activity, UserOtherBean.DataBean info) {
        activity.userInfo = info;
        return info;
    }

    /**
     * Trims trailing zeros only when a dot appears after the first character. "12.50" becomes
     * "12.5", "12.00" becomes "12." and then "12", and "100" or ".5" come back unchanged. null
     * gives an empty string.
     */
    private String formatPrice(String price) {
        if (price != null) {
            return price.indexOf(".") > 0 ? price.replaceAll("0+?$", "").replaceAll("[.]$", "") : price;
        }
        return "";
    }

    public static MokaodetalBean3.DataBean setMockDetail(TestPaperActivity activity, MokaodetalBean3.DataBean detail) {
        activity.mockDetail = detail;
        return detail;
    }

    public static MokaodetalBean3.DataBean getMockDetail(TestPaperActivity activity) {
        return activity.mockDetail;
    }

    public static void refreshCourseBanner(TestPaperActivity activity) {
        activity.bindCourseBanner();
    }

    public static void refreshTopBar(TestPaperActivity activity) {
        activity.bindTopBar();
    }

    public static List getPaperDetails(TestPaperActivity activity) {
        return activity.paperDetails;
    }

    public static void updatePaperList(TestPaperActivity activity) {
        activity.bindPaperList();
    }

    public static void fetchUserHoney(TestPaperActivity activity, int userPaperId, int paperId, String title) {
        activity.fetchUserHoneyAndStart(userPaperId, paperId, title);
    }

    public static ACache getCache(TestPaperActivity activity) {
        return activity.cache;
    }

    public static String formatPriceText(TestPaperActivity activity, String price) {
        return activity.formatPrice(price);
    }

    public static long getExamEndTime(TestPaperActivity activity) {
        return activity.examEndTime;
    }

    public static int getMockExamId(TestPaperActivity activity) {
        return activity.mockExamId;
    }

    /**
     * Called only from the confirm button that showCourseDialog wires after checking that the
     * toast course is not null. Online courses (online == 1) go to CourseDetailsActivity and all
     * others to OffLineCourseDetailsActivity, both with type 1. The click is tracked on both the
     * dropped path and the normal path.
     */
    @SensorsDataInstrumented
    private void openToastCourse(final Dialog bottomDialog, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (mockDetail.getToastCourse().getOnline() == 1) {
            Intent intent = new Intent(TestPaperActivity.this, CourseDetailsActivity.class);
            intent.putExtra("courseId", mockDetail.getToastCourse().getGoodsId());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(TestPaperActivity.this, OffLineCourseDetailsActivity.class);
            intent.putExtra("courseId", mockDetail.getToastCourse().getGoodsId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Course dialog built from mockDetail. It cannot be dismissed by touching outside, and the
     * close button always dismisses it.
     */
    private void showCourseDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        bottomDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(TestPaperActivity.this).inflate(R.layout.dialog_get_mokao_analysis_course, null);
        TextView tv_course_title = contentView.findViewById(R.id.tv_course_title);
        TextView tv_people_num = contentView.findViewById(R.id.tv_people_num);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        RelativeLayout rl_close = contentView.findViewById(R.id.rl_close);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView id_tip = contentView.findViewById(R.id.id_tip);
        rl_close.setOnClickListener((v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
        // Submit toast type 0 shows the mock course with a confirm button that only closes the
        // dialog. Type 1 shows the toast course, its note and a "去看看" button that opens the
        // course. Any other type, or a null course, leaves the layout's default texts in place.
        if (mockDetail.getSubmitToastType() == 0) {
            //mockCourse
            if (mockDetail.getMockCourse() != null) {
                tv_course_title.setText(mockDetail.getMockCourse().getCourseName());
                // The sign amount is shown with a "people have received it" suffix. For example,
                // 35 becomes "35人已领取".
                tv_people_num.setText(mockDetail.getMockCourse().getSignAmount() + "人已领取");
                tv_money.setText(formatPrice(mockDetail.getMockCourse().getPrice()));
                tv_confirm.setOnClickListener((v -> {
                    bottomDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }));
            }
        } else if (mockDetail.getSubmitToastType() == 1) {
            if (mockDetail.getToastCourse() != null) {
                tv_course_title.setText(mockDetail.getToastCourse().getCourseName());
                tv_people_num.setText(mockDetail.getToastCourse().getSignAmount() + "人已领取");
                tv_money.setText(formatPrice(mockDetail.getToastCourse().getPrice()));

                id_tip.setText(mockDetail.getSubmitToastNote());
                //toastCourse
                tv_confirm.setText("去看看");
                tv_confirm.setOnClickListener((view -> {
                    openToastCourse(bottomDialog, view);
                }));
            }

        }

        // The width is set after setContentView, because the inflated view has no layout params
        // until the dialog attaches it. This makes the content span the full screen width.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
    }

    /**
     * 蜜蜂补考
     *
     * @param userPaperId
     * @param paperId
     * @param title
     */
    private void showHoneyPrompt(int userPaperId, int paperId, String title) {
        final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        bottomDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(TestPaperActivity.this).inflate(R.layout.dialog_mokao_honey_prompt, null);
        LinearLayout ll_honey_not_enough = contentView.findViewById(R.id.ll_honey_not_enough);
        LinearLayout ll_honey_yes_enough = contentView.findViewById(R.id.ll_honey_yes_enough);
        RelativeLayout rl_close = contentView.findViewById(R.id.rl_close);
        TextView tv_i_know = contentView.findViewById(R.id.tv_i_know);
        TextView tv_homey_num = contentView.findViewById(R.id.tv_homey_num);
        TextView tv_user_honey_num = contentView.findViewById(R.id.tv_user_honey_num);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        // Uses a strict comparison, so a balance equal to the cost counts as enough. With a cost
        // of 5, a balance of 3 shows the not-enough panel and a balance of 5 shows the confirm
        // panel with both numbers.
        if (supPaperHoney > pointsBalance) {
            ll_honey_not_enough.setVisibility(View.VISIBLE);
            ll_honey_yes_enough.setVisibility(View.GONE);
        } else {
            ll_honey_not_enough.setVisibility(View.GONE);
            ll_honey_yes_enough.setVisibility(View.VISIBLE);

            String htmlText = "补考需消耗" + supPaperHoney + "蜂蜜";
            tv_homey_num.setText(Html.fromHtml(htmlText));
            tv_user_honey_num.setText("我的剩余蜂蜜：" + pointsBalance + "\n蜂蜜扣除后可随时开考");
        }

        rl_close.setOnClickListener((v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));

        tv_cancel.setOnClickListener((v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
        // tv_i_know sends the user to DailyTasksActivity and closes the prompt. tv_confirm starts
        // the makeup request through confirmHoneyPayment.
        tv_i_know.setOnClickListener((view -> {
            openDailyTasks(bottomDialog, view);
        }));

        tv_confirm.setOnClickListener(view -> {
            confirmHoneyPayment(userPaperId, paperId, title, bottomDialog, view);
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
    }

    @SensorsDataInstrumented
    private void openDailyTasks(final Dialog bottomDialog, View v) {
        Intent intent = new Intent(TestPaperActivity.this, DailyTasksActivity.class);

        startActivity(intent);
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog is dismissed right after the makeup request is sent, without waiting for its
     * result. A failure is reported only by the request's own toast.
     */
    @SensorsDataInstrumented
    private void confirmHoneyPayment(final int userPaperId, final int paperId, final String title, final Dialog bottomDialog, View v) {
        startSupplementExam(userPaperId, paperId, title);

        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Refreshes the user's honey balance before starting a makeup. With code 200 and data present,
     * it stores the profile, the balance and the makeup cost from mockDetail. It then starts at
     * once when the cost is 0 and otherwise shows the prompt. Code 200 with null data does
     * nothing, and any other code shows the server message.
     */
    private void fetchUserHoneyAndStart(int userPaperId, int paperId, String title) {
        final HashMap map = new HashMap();
        // Gson turns the empty map into the JSON body "{}". The request is tagged with this
        // activity, like the other requests here.
        PostRequest req = HttpRequests.postJson(ApiUrls.userProfileCountUrl(), new Gson().toJson(map));
        req.tag(this).execute(new JsonCallback(TestPaperActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的蜂蜜--", response.body());
                UserOtherBean userOtherBean = new Gson().fromJson(response.body(), UserOtherBean.class);
                if (userOtherBean.getCode() == 200) {
                    if (userOtherBean.getData() != null) {
                        setUserInfo(TestPaperActivity.this, userOtherBean.getData());
                        setPointsBalance(TestPaperActivity.this, TestPaperActivity.getUserInfo(TestPaperActivity.this).getPointsBalance());
                        // The cost comes from the current mockDetail rather than from the clicked
                        // paper, so it reflects the most recent detail load.
                        setSupPaperHoney(TestPaperActivity.this, getMockDetail(TestPaperActivity.this).getSupPaperHoney());
                        if (getSupPaperHoney(TestPaperActivity.this) == 0) {
                            startPaper(TestPaperActivity.this, userPaperId, paperId, title);
                        } else {
                            openHoneyPrompt(TestPaperActivity.this, userPaperId, paperId, title);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), userOtherBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to open a makeup for the given user paper. On code 200 it opens
     * MokaoItemActivity with submitType 0, the mock id, the examEndTime saved at click time and
     * the title. Request code 108 makes onActivityResult reload the list afterwards.
     */
    private void startSupplementExam(int userPaperId, int paperId, String title) {
        HashMap map = new HashMap();
        map.put("userMockPaperId", userPaperId);
        PostRequest request = HttpRequests.postJson(ApiUrls.makeupExamPaperUrl(), new Gson().toJson(map));
        // A plain StringCallback is used here, so this method itself handles a network error by
        // showing a retry toast.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模考试卷补考--", response.body());

                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    Intent intent = new Intent(TestPaperActivity.this, MokaoItemActivity.class);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("submitType", 0);
                    intent.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                    intent.putExtra("examEndTime", getExamEndTime(TestPaperActivity.this));
                    intent.putExtra("title", title);
                    startActivityForResult(intent, 108);
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike openToastCourse, this checks for a null capsule course first. If it is missing, the
     * click is only tracked. Otherwise it routes to the online or offline course screen by the
     * online flag, passing type 1.
     */
    @SensorsDataInstrumented
    private void openCapsuleCourse(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (mockDetail.getCapsuleCourse() != null) {
            if (mockDetail.getCapsuleCourse().getOnline() == 1) {
                Intent intent = new Intent(TestPaperActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", mockDetail.getCapsuleCourse().getGoodsId());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                Intent intent = new Intent(TestPaperActivity.this, OffLineCourseDetailsActivity.class);
                intent.putExtra("courseId", mockDetail.getCapsuleCourse().getGoodsId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openMockCourse(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (mockDetail != null && mockDetail.getMockCourse() != null && mockDetail.getMockCourse().getCourseId() != 0 && mockDetail.getMockCourse().getGoodsId() != 0) {
            Intent intent = new Intent(TestPaperActivity.this, CourseDetailsActivity.class);
            intent.putExtra("courseId", mockDetail.getMockCourse().getGoodsId());
            startActivity(intent);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The error view's retry repeats the same detail request.
     */
    @Override
    public void onRetry() {
        loadPaperDetail();
    }

    /**
     * Reloads after any request with code 108, which covers every exam screen started here. It
     * also reloads on a result code of 100 from any request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 || resultCode == 100) {
            //重新加载
            loadPaperDetail();
        }

    }

    /**
     * Installs a new adapter on each call, so the rows are rebuilt from paperDetails. It also
     * writes the test description from mockDetail, which callers set before calling this.
     */
    private void bindPaperList() {
        if (listView != null) {
            listView.setAdapter(new PaperListAdapter());
        }
        if (testDescView != null) {
            testDescView.setText(this.mockDetail.getTestDesc());
        }

    }

    /**
     * Fetches the mock detail by mockExamId. On error it switches to the network error view. On
     * success it shows the normal view, stops the refresh spinner and, when the code is 200,
     * updates the list, title and course banner. Any other code only shows the server message.
     */
    private void loadPaperDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mockId", mockExamId);
        GetRequest request = HttpRequests.get(ApiUrls.userMockDetailUrl(), httpParams);
        request.tag(this).execute(new JsonCallback(TestPaperActivity.this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模考试卷--", response.body());
                showNormalView();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Gson gson = new Gson();
                // The body is parsed twice. The first pass reads only the code and message, and
                // the full MokaodetalBean3 is parsed only when the code is 200.
                SimpleBean alph = gson.fromJson(response.body(), SimpleBean.class);
                if (alph.getCode() == 200) {
                    MokaodetalBean3 bean = gson.fromJson(response.body(), MokaodetalBean3.class);
                    if (bean.getData() != null) {
                        mockDetail = bean.getData();
                        if (mockDetail != null && mockDetail.getPaperDetails() != null && mockDetail.getPaperDetails().size() > 0) {
                            paperDetails = mockDetail.getPaperDetails();
                            TestPaperActivity.this.bindPaperList();
                        }
                        // These run whenever data is present, even when the paper list is empty
                        // and the rows keep their previous contents.
                        bindTopBar();
                        bindCourseBanner();
                    }
                } else {
                    Toast.makeText(TestPaperActivity.this, alph.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches the top bar to a white background with a grey divider and shows the mock name as
     * the title. The divider and title are touched only when the bar itself is still bound.
     */
    private void bindTopBar() {
        if (topLinearLayout != null) {
            topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            line.setBackgroundColor(Color.parseColor("#e4e4e4"));
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mockDetail.getMockName());
        }
    }

    /**
     * Shows the course offer in the footer, may pop the course dialog and controls the capsule
     * image, all from the current mockDetail.
     */
    private void bindCourseBanner() {
        if (ll_jiexi == null) return;

        if (mockDetail.getMockCourse() == null ||
                mockDetail.getMockCourse().getCourseId() == 0 ||
                mockDetail.getMockCourse().getGoodsId() == 0) {
            ll_jiexi.setVisibility(View.GONE);
            specCourseLayout.setVisibility(View.GONE);
        } else {
            // ll_jiexi is hidden on both branches. The offer appears only through
            // specCourseLayout, which becomes visible only when the mock course has non-zero
            // course and goods ids.
            ll_jiexi.setVisibility(View.GONE);
            String courseDate = TimeUtil.getInstance().getDateToStringFordot4(mockDetail.getMockCourse().getCourseStartTime());
            String coursePrice = mockDetail.getMockCourse().getPrice();

            // With a start date rendered as, for example, 5.20 and a price of 99, this reads
            // "模考解析课：5.20开课，仅需99元！". The footer shows the date and the price in separate views.
            String tvAnanlyseTimeStr = "模考解析课：" + courseDate + "开课，仅需" + coursePrice + "元！";
            tvAnanlyseTime.setText(Html.fromHtml(tvAnanlyseTimeStr));
            tvNum.setText("已有" + mockDetail.getMockCourse().getSignAmount() + "人购买");

            String specCourseStr = courseDate + "开课，仅需";
            specCourseText.setText(specCourseStr);
            specCoursePrice.setText(coursePrice);
            specCourseLayout.setVisibility(View.VISIBLE);
        }
        // This runs on every successful load, so a detail with sendCourseTip 1 shows the dialog
        // again after each refresh or return from an exam.
        if (mockDetail.getSendCourseTip() == 1) {
            showCourseDialog();
        }
        // A capsule status of 1 with a non-empty image URL loads, shows and wires the image.
        // Status 1 with an empty URL leaves the image as it was. Any other status hides it.
        if (mockDetail.getCapsuleStatus() == 1) {
            if (!TextUtils.isEmpty(mockDetail.getCapsuleImgUrl())) {
                GlideApp.with(this).load(mockDetail.getCapsuleImgUrl()).placeholder(R.drawable.ic_carding_course_unlock3).into(capsuleImage);
                capsuleImage.setVisibility(View.VISIBLE);
                capsuleImage.setOnClickListener((v -> openCapsuleCourse(v)));
            }
        } else {
            capsuleImage.setVisibility(View.GONE);
        }
    }

    /**
     * Inner adapter over the outer paperDetails list. It also uses the outer activity's antiShake
     * guard, helpers and startActivityForResult.
     */
    public class PaperListAdapter extends BaseAdapter {

        public final int typeReport = 0;
        public final int typeNormal = 1;
        public final int typeTime = 2;

        /**
         * Must stay equal to the number of distinct values that getItemViewType returns, 0 to 2.
         * The list recycles views per type, and getView casts each recycled view's tag to the
         * holder of that type.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getCount() {
            return paperDetails == null ? 0 : paperDetails.size();
        }

        @Override
        public MokaodetalBean3.DataBean.PaperDetailsBean getItem(int position) {
            return paperDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Status 1 uses the schedule-only row. Statuses 2, 3 and 4 use the row with an action
         * button. Statuses 5 and 6, and any other value such as 0 or 7, use the report row.
         */
        @Override
        public int getItemViewType(int position) {
            MokaodetalBean3.DataBean.PaperDetailsBean item = paperDetails.get(position);
            int viewType = typeReport;
            //待考试
            if (item.getExamStatus() == 1) {
                viewType = typeTime;
            } else if (item.getExamStatus() == 2 ||
                    item.getExamStatus() == 3 ||
                    item.getExamStatus() == 4) {
                viewType = typeNormal;
            } else if (item.getExamStatus() == 5 ||
                    item.getExamStatus() == 6) {
                viewType = typeReport;
            }
            return viewType;
        }

        /**
         * View holder pattern. A new view is inflated and tagged with its holder only when there
         * is nothing to recycle. Otherwise the holder is read back from the recycled view's tag.
         * Exactly one holder is non-null afterwards, matching the row type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportItemHolder reportHolder = null;
            PaperItemHolder holder = null;
            SimplePaperHolder timeHolder = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                if (type == typeTime) {
                    convertView = LayoutInflater.from(TestPaperActivity.this).inflate(R.layout.mokao_testpaper2_item, null);
                    timeHolder = new SimplePaperHolder();
                    timeHolder.titleText = convertView.findViewById(R.id.tv_title);
                    timeHolder.schoolGradeText = convertView.findViewById(R.id.tv_school_grade);
                    timeHolder.totalText = convertView.findViewById(R.id.rv_total);
                    timeHolder.mokaoTimeText = convertView.findViewById(R.id.tv_mokao_time);
                    convertView.setTag(timeHolder);
                } else if (type == typeNormal) {
                    convertView = LayoutInflater.from(TestPaperActivity.this).inflate(R.layout.mokao_testpaper_item, null);
                    holder = new PaperItemHolder();
                    holder.reportBg = convertView.findViewById(R.id.rl_mokao_report_bg);
                    holder.lineImage = convertView.findViewById(R.id.iv_mokao_line);
                    holder.titleText = convertView.findViewById(R.id.tv_title);
                    holder.descText = convertView.findViewById(R.id.tv_des);
                    holder.startText = convertView.findViewById(R.id.tv_start);
                    holder.endTimeText = convertView.findViewById(R.id.tv_end_time);
                    holder.schoolGradeText = convertView.findViewById(R.id.tv_school_grade);
                    holder.image = convertView.findViewById(R.id.iv_image);
                    holder.totalText = convertView.findViewById(R.id.rv_total);
                    convertView.setTag(holder);
                } else if (type == typeReport) {
                    convertView = LayoutInflater.from(TestPaperActivity.this).inflate(R.layout.mokao_testpaper1_item, null);
                    reportHolder = new ReportItemHolder();
                    reportHolder.reportBg = convertView.findViewById(R.id.rl_mokao_report_bg);

                    reportHolder.lineImage = convertView.findViewById(R.id.iv_mokao_line_1);
                    reportHolder.titleText = convertView.findViewById(R.id.tv_title);
                    reportHolder.schoolGradeText = convertView.findViewById(R.id.tv_school_grade);
                    reportHolder.myScoreText = convertView.findViewById(R.id.tv_my);
                    reportHolder.totalText = convertView.findViewById(R.id.rv_total);
                    reportHolder.beatText = convertView.findViewById(R.id.tv_beat);
                    reportHolder.analyseText = convertView.findViewById(R.id.tv_analyse);

                    reportHolder.evaluatingText = convertView.findViewById(R.id.tv_evaluating);
                    reportHolder.rankText = convertView.findViewById(R.id.tv_rank);
                    reportHolder.passImage = convertView.findViewById(R.id.iv_pass);
                    reportHolder.analyseImage = convertView.findViewById(R.id.iv_analyse);
                    reportHolder.evaluatingImage = convertView.findViewById(R.id.iv_evaluating);
                    reportHolder.rankImage = convertView.findViewById(R.id.iv_rank);
                    reportHolder.analyseLayout = convertView.findViewById(R.id.ll_analyse);
                    reportHolder.evaluatingLayout = convertView.findViewById(R.id.ll_evaluating);
                    reportHolder.rankLayout = convertView.findViewById(R.id.ll_rank);
                    reportHolder.scoreText = convertView.findViewById(R.id.tv_score);
                    reportHolder.fillSignText = convertView.findViewById(R.id.tv_fill_sign);
                    convertView.setTag(reportHolder);
                }
            } else {
                if (type == typeTime) {
                    timeHolder = (SimplePaperHolder) convertView.getTag();
                } else if (type == typeNormal) {
                    holder = (PaperItemHolder) convertView.getTag();
                } else if (type == typeReport) {
                    reportHolder = (ReportItemHolder) convertView.getTag();
                }
            }
            MokaodetalBean3.DataBean.PaperDetailsBean item = getItem(position);
            // The nested checks dispatch on the row type: the inner branch handles the time and
            // normal rows, and the outer else handles report rows.
            if (type != typeReport) {
                if (type != typeNormal) {
                    if (type == typeTime) {
                        timeHolder.titleText.setText(item.getPaperName());
                        // A start and end on the same day show the date, weekday and a time range.
                        // Otherwise both ends are shown as month and day.
                        boolean time = TimeUtil.getInstance().isSameDayOfMillis(item.getExamStartTime(), item.getExamEndTime());
                        if (time) {
                            timeHolder.mokaoTimeText.setText("考试时间：" + TimeUtil.getInstance().getDateToStringFordot2(item.getExamStartTime()) + "（" +
                                    CustomDigitalClock.formatWeekday(item.getExamStartTime(), TestPaperActivity.this.getApplicationContext()) + "）" +
                                    TimeUtil.getInstance().getDateToStringFordot6(item.getExamStartTime()) + " - "
                                    + TimeUtil.getInstance().getDateToStringFordot6(item.getExamEndTime()));
                        } else {
                            timeHolder.mokaoTimeText.setText("考试时间：" + TimeUtil.getInstance().getMonthAndDayToString3(item.getExamStartTime()) + " - "
                                    + TimeUtil.getInstance().getMonthAndDayToString3(item.getExamEndTime()));
                        }
                    }
                } else {
                    holder.titleText.setText(item.getPaperName());
                    boolean time = TimeUtil.getInstance().isSameDayOfMillis(item.getExamStartTime(), item.getExamEndTime());
                    if (time) {
                        holder.endTimeText.setText("考试时间：" + TimeUtil.getInstance().getDateToStringFordot2(item.getExamStartTime()) + "（" +
                                CustomDigitalClock.formatWeekday(item.getExamStartTime(), TestPaperActivity.this.getApplicationContext()) + "）" +
                                TimeUtil.getInstance().getDateToStringFordot6(item.getExamStartTime()) + " - "
                                + TimeUtil.getInstance().getDateToStringFordot6(item.getExamEndTime()));
                    } else {
                        holder.endTimeText.setText("考试时间：" + TimeUtil.getInstance().getMonthAndDayToString3(item.getExamStartTime()) + " - "
                                + TimeUtil.getInstance().getMonthAndDayToString3(item.getExamEndTime()));
                    }
                    // Status 2 shows the participant count, and status 3 or 4 hides it. For every
                    // status with a button, a cached entry under the user hash plus paper id
                    // changes the label from "开始答题" to "继续答题".
                    int examStatus = item.getExamStatus();
                    if (examStatus == 2) {
                        String userId = MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", ""));
                        Object resultPath = getCache(TestPaperActivity.this).getAsObject(userId + item.getPaperId());
                        holder.totalText.setVisibility(View.VISIBLE);
                        holder.totalText.setText(String.valueOf(item.getNumberOfParticipants()) + "人正在模考");
                        if (resultPath == null) {
                            holder.startText.setText("开始答题");
                        } else {
                            holder.startText.setText("继续答题");
                        }
                        holder.startText.setTextColor(Color.parseColor("#924B00"));
                        holder.startText.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    } else if (examStatus == 3) {
                        // Status 3 with isBeeHoney true behaves like status 4 and uses the blue
                        // button. Without it, the button reads "参加补考" and its click goes through
                        // the honey check.
                        if (item.isBeeHoney()) {
                            holder.totalText.setVisibility(View.GONE);
                            //有蜜蜂,有答案就是继续答题，否则开始答题
                            String userId = MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", ""));
                            Object resultPath = getCache(TestPaperActivity.this).getAsObject(userId + item.getPaperId());
                            if (resultPath == null) {
                                holder.startText.setText("开始答题");
                            } else {
                                holder.startText.setText("继续答题");
                            }
                            holder.startText.setTextColor(Color.parseColor("#ffffff"));
                            holder.startText.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
                        } else {
                            //没有蜜蜂
                            holder.totalText.setVisibility(View.GONE);
                            holder.startText.setText("参加补考");
                            holder.startText.setTextColor(Color.parseColor("#ffffff"));
                            holder.startText.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
                        }
                    } else if (examStatus == 4) {
                        holder.totalText.setVisibility(View.GONE);
                        //有答案就是继续答题，否则开始答题
                        String userId = MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", ""));
                        Object resultPath = getCache(TestPaperActivity.this).getAsObject(userId + item.getPaperId());
                        if (resultPath == null) {
                            holder.startText.setText("开始答题");
                        } else {
                            holder.startText.setText("继续答题");
                        }
                        holder.startText.setTextColor(Color.parseColor("#ffffff"));
                        holder.startText.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
                    }

                    // A new listener is set on every bind so that it captures the item of the
                    // current position rather than the item the recycled view showed before.
                    holder.startText.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            //参加考试
                            int examStatus = item.getExamStatus();
                            // Status 2 opens the exam with submitType 1, while status 3 with honey
                            // and status 4 use submitType 0. All of them use request code 108 so
                            // that a return reloads the list.
                            if (examStatus == 2) {
                                Intent intent = new Intent(TestPaperActivity.this, MokaoItemActivity.class);
                                intent.putExtra("paperId", item.getPaperId());
                                intent.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                                intent.putExtra("submitType", 1);
                                intent.putExtra("examEndTime", item.getExamEndTime());
                                intent.putExtra("title", item.getPaperName());
                                startActivityForResult(intent, 108);
                            } else if (examStatus == 3) {
                                if (item.isBeeHoney()) {
                                    Intent intent = new Intent(TestPaperActivity.this, MokaoItemActivity.class);
                                    intent.putExtra("paperId", item.getPaperId());
                                    intent.putExtra("submitType", 0);
                                    intent.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                                    intent.putExtra("examEndTime", item.getExamEndTime());
                                    intent.putExtra("title", item.getPaperName());
                                    startActivityForResult(intent, 108);
                                } else {
                                    // Saved on the activity because the later startSupplementExam
                                    // call no longer has access to this item.
                                    examEndTime = item.getExamEndTime();
                                    fetchUserHoney(TestPaperActivity.this, item.getUserPaperId(), item.getPaperId(), item.getPaperName());
                                }
                            } else if (examStatus == 4) {
                                Intent intent = new Intent(TestPaperActivity.this, MokaoItemActivity.class);
                                intent.putExtra("paperId", item.getPaperId());
                                intent.putExtra("submitType", 0);
                                intent.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                                intent.putExtra("examEndTime", item.getExamEndTime());
                                intent.putExtra("title", item.getPaperName());
                                startActivityForResult(intent, 108);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {

                reportHolder.titleText.setText(item.getPaperName());
                // Score and total are both passed through formatPrice. A total of 100.0 is shown
                // as "分/100分", and a score string of "85.50" as "85.5".
                reportHolder.myScoreText.setText(TestPaperActivity.this.formatPriceText(TestPaperActivity.this, item.getScore()));
                reportHolder.scoreText.setText("分" + "/" + TestPaperActivity.this.formatPriceText(TestPaperActivity.this, String.valueOf(item.getTotalScore())) + "分");


                int examStatus = item.getExamStatus();
                // getItemViewType sends statuses 1 to 4 to the other layouts, so this block runs
                // for every report row.
                if (examStatus != 1 && examStatus != 2 && examStatus != 3 && examStatus != 4) {
                    if (examStatus == 5) {

                        reportHolder.beatText.setText("补考成绩不参与排名");
                        reportHolder.rankImage.setImageResource(R.drawable.ic_rank);
                        reportHolder.rankLayout.setClickable(true);
                        reportHolder.fillSignText.setVisibility(View.GONE);
                        // The pass badge is visible only when the mock type is 1. Its image is
                        // still chosen from isPassed either way.
                        if (getMockDetail(TestPaperActivity.this).getMockType() == 1) {
                            reportHolder.passImage.setVisibility(View.VISIBLE);
                        } else {
                            reportHolder.passImage.setVisibility(View.GONE);
                        }
                        if (item.isPassed()) {
                            reportHolder.passImage.setImageResource(R.drawable.jige);
                        } else {
                            reportHolder.passImage.setImageResource(R.drawable.bujige);
                        }
                        if (item.getMockRecordUrl() != null && !item.getMockRecordUrl().equals("")) {
                            reportHolder.evaluatingLayout.setVisibility(View.VISIBLE);
                            reportHolder.evaluatingImage.setImageResource(R.drawable.ic_evaluating);
                        } else {
                            reportHolder.evaluatingLayout.setVisibility(View.GONE);
                        }
                    } else if (item.getRank() == -1) {
                        reportHolder.beatText.setText("考试结束后可查看我的排行");
                        reportHolder.rankImage.setImageResource(R.drawable.ic_rank_none);
                        reportHolder.rankLayout.setClickable(false);
                        reportHolder.fillSignText.setVisibility(View.GONE);
                        if (getMockDetail(TestPaperActivity.this).getMockType() == 1) {
                            reportHolder.passImage.setVisibility(View.VISIBLE);
                        } else {
                            reportHolder.passImage.setVisibility(View.GONE);
                        }
                        if (item.isPassed()) {
                            reportHolder.passImage.setImageResource(R.drawable.jige);
                        } else {
                            reportHolder.passImage.setImageResource(R.drawable.bujige);
                        }
                        reportHolder.evaluatingLayout.setVisibility(View.VISIBLE);
                        reportHolder.evaluatingImage.setImageResource(R.drawable.ic_evaluating_none);
                    } else {
                        int rank = item.getRank();
                        int totalNumberOfParticipants = item.getTotalNumberOfParticipants();
                        // A rank or participant total of 0 reports 0% instead of dividing by zero.
                        if (rank == 0 || totalNumberOfParticipants == 0) {
                            reportHolder.beatText.setText("我的排名：" + rank + "，击败了0%的的同学！");
                        } else {
                            // Counts the user's own place as beaten. Rank 3 of 10 gives 8 beaten
                            // and 80.0%, which formatPrice shows as "80". Rank 1 of 3 gives 100%,
                            // and rank 3 of 4 gives 50.0%, shown as "50".
                            double beatenCount = totalNumberOfParticipants - rank + 1;
                            double percent = ((beatenCount * 100) / totalNumberOfParticipants);
                            String format = String.format("%.1f", percent);
                            String format1 = TestPaperActivity.this.formatPriceText(TestPaperActivity.this, format);
                            reportHolder.beatText.setText("我的排名：" + rank + "，击败了" + format1 + "%的同学");
                        }
                        reportHolder.rankImage.setImageResource(R.drawable.ic_rank);
                        reportHolder.rankLayout.setClickable(true);
                        reportHolder.fillSignText.setVisibility(View.GONE);
                        if (getMockDetail(TestPaperActivity.this).getMockType() == 1) {
                            reportHolder.passImage.setVisibility(View.VISIBLE);
                        } else {
                            reportHolder.passImage.setVisibility(View.GONE);
                        }
                        if (item.isPassed()) {
                            reportHolder.passImage.setImageResource(R.drawable.jige);
                        } else {
                            reportHolder.passImage.setImageResource(R.drawable.bujige);
                        }
                        if (item.getMockRecordUrl() != null && !item.getMockRecordUrl().equals("")) {
                            reportHolder.evaluatingLayout.setVisibility(View.VISIBLE);
                            reportHolder.evaluatingImage.setImageResource(R.drawable.ic_evaluating);
                        } else {
                            reportHolder.evaluatingLayout.setVisibility(View.GONE);
                        }
                    }
                }
                reportHolder.analyseLayout.setVisibility(View.VISIBLE);

                // The analysis entry is shown on every report row and opens MokaoAnalyseActivity
                // by user paper id.
                reportHolder.analyseLayout.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent alph1 = new Intent(TestPaperActivity.this, MokaoAnalyseActivity.class);
                        alph1.putExtra("userExamPaperId", item.getUserPaperId());
                        startActivity(alph1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


                // Statuses 3 and 5 open the rank list directly. Status 6 first shows a toast while
                // the rank is still -1. Clicks on any other status only get tracked.
                reportHolder.rankLayout.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        int examStatus = item.getExamStatus();
                        if (examStatus == 3 || examStatus == 5) {
                            Intent alph1 = new Intent(TestPaperActivity.this, RankListActivity.class);
                            alph1.putExtra("examPaperId", item.getPaperId());
                            alph1.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                            alph1.putExtra("jobId", getMockDetail(TestPaperActivity.this).getJobId());
                            startActivity(alph1);
                        } else if (examStatus == 6) {
                            if (item.getRank() == -1) {
                                Toast.makeText(getApplicationContext(), "考试结束后可查看哦", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent alph1 = new Intent(TestPaperActivity.this, RankListActivity.class);
                                alph1.putExtra("examPaperId", item.getPaperId());
                                alph1.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                                alph1.putExtra("jobId", getMockDetail(TestPaperActivity.this).getJobId());
                                startActivity(alph1);
                            }
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Opens the exam screen with submitType 0 and request code 108, in the same way as
                // the makeup buttons on normal rows.
                reportHolder.fillSignText.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {

                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent intent = new Intent(TestPaperActivity.this, MokaoItemActivity.class);
                        intent.putExtra("paperId", item.getPaperId());
                        intent.putExtra("submitType", 0);
                        intent.putExtra("mockExamId", getMockExamId(TestPaperActivity.this));
                        intent.putExtra("examEndTime", item.getExamEndTime());
                        intent.putExtra("title", item.getPaperName());
                        startActivityForResult(intent, 108);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Opens the shareable web score report only when a record URL is present. For
                // status 6 it first requires a rank other than -1, otherwise it shows the wait
                // toast.
                reportHolder.evaluatingLayout.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (item.getExamStatus() == 5) {
                            if (item.getMockRecordUrl() != null && !item.getMockRecordUrl().equals("")) {
                                Intent alph1 = new Intent(TestPaperActivity.this, MokaoReportWebViewActivity.class);
                                alph1.putExtra("url", item.getMockRecordUrl());
                                alph1.putExtra("PaperDetailsBean", item);
                                alph1.putExtra("type", "1");
                                alph1.putExtra("title", "成绩报告");
                                alph1.putExtra("mockName", getMockDetail(TestPaperActivity.this).getMockName());
                                alph1.putExtra("isShare", true);
                                startActivity(alph1);
                            }
                        } else if (item.getExamStatus() == 6) {
                            if (item.getRank() == -1) {
                                Toast.makeText(getApplicationContext(), "考试结束后可查看哦", Toast.LENGTH_SHORT).show();
                            } else {
                                if (item.getMockRecordUrl() != null && !item.getMockRecordUrl().equals("")) {
                                    Intent alph1 = new Intent(TestPaperActivity.this, MokaoReportWebViewActivity.class);
                                    alph1.putExtra("url", item.getMockRecordUrl());
                                    alph1.putExtra("PaperDetailsBean", item);
                                    alph1.putExtra("type", "1");
                                    alph1.putExtra("title", "成绩报告");
                                    alph1.putExtra("mockName", getMockDetail(TestPaperActivity.this).getMockName());
                                    alph1.putExtra("isShare", true);
                                    startActivity(alph1);
                                }
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * Views of the action-button row (statuses 2 to 4), stored as the row's tag so that recycling
     * skips findViewById.
     */
    public static class PaperItemHolder {
        public RelativeLayout reportBg;
        public TextView titleText;
        public TextView startText;
        public TextView descText;
        public TextView extraText;
        public TextView endTimeText;
        public TextView schoolGradeText;
        public TextView totalText;
        public ImageView lineImage;
        public ImageView image;
    }

    /**
     * Views of the schedule-only row used for status 1.
     */
    public static class SimplePaperHolder {
        public TextView titleText;
        public TextView schoolGradeText;
        public TextView totalText;
        public TextView mokaoTimeText;
    }

    /**
     * Views of the report row used for statuses 5, 6 and any unrecognised status.
     */
    public static class ReportItemHolder {
        public RelativeLayout reportBg;
        public LinearLayout analyseLayout;
        public LinearLayout evaluatingLayout;
        public LinearLayout rankLayout;
        public TextView titleText;
        public TextView myScoreText;
        public TextView totalText;
        public TextView beatText;
        public TextView rankText;
        public TextView analyseText;
        public TextView schoolGradeText;
        public TextView evaluatingText;
        public TextView scoreText;
        public TextView fillSignText;
        public ImageView passImage;
        public ImageView lineImage;
        public ImageView analyseImage;
        public ImageView evaluatingImage;
        public ImageView rankImage;
    }
}
