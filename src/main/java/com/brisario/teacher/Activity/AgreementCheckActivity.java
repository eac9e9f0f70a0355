/*
 * Shows a course's agreement review screen. On each resume it fetches the review for the intent's
 * courseId, stores the reply in agreementData, and refreshReportView switches between a "not yet
 * open" notice and the full transcript report. The report counts subjects by their eligible code
 * to choose a pass or fail summary; in the fail case it also compares red-flower totals and shows
 * a refund amount. The course link and the next button read the same agreementData to start the
 * follow-up screen. The activity registers with the default EventBus in onCreate, unregisters in
 * onDestroy, and finishes when a close message arrives.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.SubjectItemAdapter;
import com.brisario.teacher.modle.AgreementCheckBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class AgreementCheckActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.id_report_not_start)
    public LinearLayout layout_report_not_start;        //未开启协议审核
    @BindView(R.id.id_report_time)
    public TextView tv_report_time;
    @BindView(R.id.id_report_start)
    public LinearLayout layout_report_start;           //已开启协议审核
    @BindView(R.id.id_student_name)
    public TextView tv_student_name;
    @BindView(R.id.id_student_id)
    public TextView tv_student_id;
    @BindView(R.id.id_list_report)
    public RecyclerView subject_list;
    @BindView(R.id.id_report_status_img)
    public ImageView iv_report_status;
    @BindView(R.id.id_report_status)
    public TextView tv_report_status;
    @BindView(R.id.id_report_perfect)
    public LinearLayout layout_report_perfect;             //满足条件学生
    @BindView(R.id.id_course_id)
    public TextView tv_course;
    @BindView(R.id.id_report_not_pass)
    public LinearLayout layout_report_not_pass;            //不满足条件学生
    @BindView(R.id.id_your_red_flow_num)
    public TextView tv_your_red_num;
    @BindView(R.id.id_report_red_flow_num)
    public TextView tv_report_red_num;                        //协议审核红花数量
    @BindView(R.id.id_report_request_red_flow_img)
    public ImageView iv_red_flow_img;                         //协议审核红花图标
    @BindView(R.id.id_report_request_red_flow)
    public TextView tv_red_flow;                               //协议审核红花要求
    @BindView(R.id.id_report_result)
    public TextView tv_report_result;                         //协议审核结果
    @BindView(R.id.id_next)
    public TextView tv_next;                                  //下一步
    @BindView(R.id.sv_scrollview)
    public NestedScrollView scrollView;
    /**
     * Read from the intent, defaulting to 0 when absent; sent with the review request and
     * forwarded to every follow-up screen.
     */
    private long courseId;
    /**
     * title and time are never displayed here, only passed on to the selection and refund screens;
     * getStringExtra replaces these empty defaults with null when the extra is missing.
     */
    private String title = "";
    private String time = "";
    /**
     * Null until the first successful reply that carries data. The course and next listeners are
     * attached only inside refreshReportView after it is filled, so their handlers can read it
     * without a null check.
     */
    private AgreementCheckBean.DataBean agreementData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_report);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // life of the activity, including while follow-up screens cover it.
        EventBus.getDefault().register(this);
        initTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the review every time the user
        // returns from a follow-up screen, so a changed status or amount is shown.
        requestAgreementCheck();
    }

    //请求协议审核页面
    private void requestAgreementCheck() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.courseReviewContentUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("协议审核界面--", stringHttpResponse.body());
                Gson gson = new Gson();
                AgreementCheckBean bean = gson.fromJson(stringHttpResponse.body(), AgreementCheckBean.class);
                // Only code 200 counts as success; any other code shows the server's msg as a
                // toast. A 200 with null data leaves the previous agreementData and views
                // unchanged.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        agreementData = bean.getData();
                        refreshReportView();
                    }
                } else {
                    Toast.makeText(AgreementCheckActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("协议审核");
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void refreshReportView() {
        if (agreementData != null) {
            // startStatus 0 means the review has not opened yet; every other value shows the
            // report.
            if (agreementData.getStartStatus() == 0) {
                layout_report_not_start.setVisibility(View.VISIBLE);
                layout_report_start.setVisibility(View.GONE);
                tv_next.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(agreementData.getStartTime())) {
                    // startTime arrives as a numeric string and is parsed to a long before
                    // formatting; "日" in the formatted date is then replaced with "号".
                    String time = "协议审核功能将于" + TimeUtil.getInstance().getDateToStringFordot2(Long.parseLong(agreementData.getStartTime())) + "开启";
                    time = time.replace("日", "号");
                    tv_report_time.setText(time);
                }
            } else {
                layout_report_not_start.setVisibility(View.GONE);
                layout_report_start.setVisibility(View.VISIBLE);
                scrollView.setBackgroundResource(R.drawable.bg_report);
                if (!TextUtils.isEmpty(agreementData.getName())) {
                    tv_student_name.setText(agreementData.getName());
                }
                if (!TextUtils.isEmpty(agreementData.getIdCard())) {
                    tv_student_id.setText(agreementData.getIdCard());
                }
                // With a null or empty transcript the started layout shows only name and id:
                // neither result layout, status text, flower row nor refund row is filled.
                if (agreementData.getTranscript() != null && agreementData.getTranscript().size() > 0) {
                    // Nested scrolling is turned off so the list scrolls together with the outer
                    // NestedScrollView instead of on its own.
                    subject_list.setNestedScrollingEnabled(false);
                    subject_list.setLayoutManager(new LinearLayoutManager(this));
                    SubjectItemAdapter adapter = new SubjectItemAdapter(R.layout.item_subject_report, agreementData.getTranscript());
                    subject_list.setAdapter(adapter);
                    int absentCount = 0;
                    int failedCount = 0;
                    int passCount = 0;
                    // Eligible 0 counts as absent, 1 as failed and 2 as passed; any other code is
                    // counted nowhere. For example codes [2, 2, 1] give passCount 2 and
                    // failedCount 1.
                    for (AgreementCheckBean.DataBean.SubjectItemBean bean : agreementData.getTranscript()) {
                        if (bean.getEligible() == 0) {
                            ++absentCount;
                        } else if (bean.getEligible() == 1) {
                            ++failedCount;
                        } else if (bean.getEligible() == 2) {
                            ++passCount;
                        }
                    }
                    // The pass case needs no absent or failed subject and at least one pass, e.g.
                    // [2, 2] shows "恭喜你，2科成绩合格". The course link is wired only in this branch.
                    if (absentCount == 0 && failedCount == 0 && passCount > 0) { //满足条件
                        layout_report_perfect.setVisibility(View.VISIBLE);
                        iv_report_status.setImageResource(R.drawable.iv_report_smile);
                        tv_report_status.setText("恭喜你，" + passCount + "科成绩合格");
                        tv_course.setOnClickListener(this::onCourseClick);
                    } else { //不满足条件
                        layout_report_not_pass.setVisibility(View.VISIBLE);
                        iv_report_status.setImageResource(R.drawable.iv_report_angry);
                        // Example: failedCount 2 and absentCount 1 give "很遗憾，你有2科成绩不合格，1科缺考";
                        // lastIndexOf lands on the 科 before 缺考, so only "缺考" turns red.
                        if (absentCount > 0 && failedCount > 0) {
                            String str = "很遗憾，你有" + failedCount + "科成绩不合格，" + absentCount + "科缺考";
                            SpannableString ss = new SpannableString(str);
                            //把最后一个“科”之后的文字标红
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4242")), ss.toString().lastIndexOf("科") + 1, ss.toString().length(), 33);
                            tv_report_status.setText(ss);
                        } else if (absentCount > 0 && failedCount == 0) {
                            String str = "很遗憾，你有" + absentCount + "科缺考";
                            SpannableString ss = new SpannableString(str);
                            //把“科”之后的文字标红
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4242")), ss.toString().indexOf("科") + 1, ss.toString().length(), 33);
                            tv_report_status.setText(ss);
                        } else if (absentCount == 0 && failedCount > 0) {
                            String str = "很遗憾，你有" + failedCount + "科成绩不合格";
                            tv_report_status.setText(str);
                        }

                        tv_your_red_num.setText("你获得的红花数: " + agreementData.getSafflower() + "朵");
                        tv_report_red_num.setText("协议要求红花数: " + agreementData.getSafflowerTotal() + "朵");
                        // By Java precedence this reads as "more than required, or equal and not
                        // zero": 6 against 5 and 5 against 5 are met, while 0 against 0 is not.
                        if (agreementData.getSafflower() > agreementData.getSafflowerTotal() || (agreementData.getSafflower() == agreementData.getSafflowerTotal()) && agreementData.getSafflower() != 0) {
                            iv_red_flow_img.setImageResource(R.drawable.iv_report_smile);
                            tv_red_flow.setText("符合协议要求");
                        } else {
                            iv_red_flow_img.setImageResource(R.drawable.iv_report_angry);
                            tv_red_flow.setText("未达成协议要求");
                        }
                        // reMoney is a string parsed as a double; only a positive amount shows the
                        // refund line and the next button. An empty string or "0" shows "不符合退费条件"
                        // and hides the button.
                        if (!TextUtils.isEmpty(agreementData.getReMoney()) && Double.parseDouble(agreementData.getReMoney()) > 0) {
                            tv_report_result.setText("退费金额：¥" + agreementData.getReMoney());
                            tv_next.setVisibility(View.VISIBLE);
                            tv_next.setOnClickListener(this::onNextClick);
                        } else {
                            tv_report_result.setText("不符合退费条件");
                            tv_next.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    //查看课程
    @SensorsDataInstrumented
    private void onCourseClick(View v) {
        // Opens the course list using choiceGid as goodsGroupId; reachable only from the pass
        // branch.
        Intent intent = new Intent(this, SubCourseActivity.class);
        intent.putExtra("goodsGroupId", agreementData.getChoiceGid());
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //下一步
    @SensorsDataInstrumented
    private void onNextClick(View v) {
        // Status 0 opens agreement selection, 1 the revisit screen with type 1, and 2 the refund
        // screen with that status. Any other status starts nothing, though the click is still
        // tracked.
        if (agreementData.getStatus() == 0) { //选择协议
            Intent intent = new Intent(this, AgreementSelectionActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("activityId", agreementData.getActivityId());
            intent.putExtra("reMoney", agreementData.getReMoney());
            intent.putExtra("title", title);
            intent.putExtra("time", time);
            // The cast requires getReLearn to hold an ArrayList at runtime.
            intent.putStringArrayListExtra("reLearn", (ArrayList<String>) agreementData.getReLearn());
            startActivity(intent);
        } else if (agreementData.getStatus() == 1) {//协议重修
            Intent intent = new Intent(this, AgreementRevisited2Activity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("type", 1);
            intent.putExtra("activityId", agreementData.getActivityId());
            startActivity(intent);
        } else if (agreementData.getStatus() == 2) {//退款申请
            Intent intent = new Intent(this, AgreementRefundActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("status", agreementData.getStatus());
            intent.putExtra("title", title);
            intent.putExtra("reMoney", agreementData.getReMoney());
            intent.putExtra("time", time);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it calls finish. Priority 100 places it ahead of
     * lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage message) {
        // "退款重修关闭" is posted by AgreementRefundActivity; both messages close this screen, and msg
        // must be non-null for equals to be called.
        if (message.msg.equals("退款重修关闭")) {
            finish();
        }
        if (message.msg.equals("重修关闭")) {
            finish();
        }
    }
}
