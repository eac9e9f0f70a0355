/*
 * Fetches a list of mock exams from the server and shows it in a pull-to-refresh RecyclerView.
 * When the list is missing or empty, it shows the rlNoTest layout instead. onCreate binds views
 * through ButterKnife, sets up the title bar and refresh listener, then calls fetchMokaoList.
 * Refresh gestures and onRetry call it again. Each successful fetch stores the list in examList
 * and builds a new MokaoAdapter, whose convert method chooses each row's title tag, labels, time
 * text and action button from the entry's fields. Tapping a row opens TestPaperActivity for that
 * entry's mock id, while checkStartExam sends the user to the paper, the introduction screen or a
 * dialog depending on the server's check result.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.DrawableSpan;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MokaoViewHolder;
import com.brisario.teacher.modle.CheckStartExamBean;
import com.brisario.teacher.modle.MyMokaoListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的模考页面
 */

public class MyMokaoActivity extends BaseErrorViewActivity {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it,
     * which nulls every bound view field.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.normal_view)
    public SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rl_notest)
    public RelativeLayout rlNoTest;
    /**
     * Last list response parsed under code 200; each later successful fetch replaces it.
     */
    private MyMokaoListBean listBean;

    /**
     * Entries handed to the adapter. It is replaced only when a response holds a non-empty list,
     * so an empty or null reply leaves the earlier list in place.
     */
    private List<MyMokaoListBean.DataBean.MockExamDtoListBean> examList;

    /**
     * 检查是否开始考试
     */
    private void checkStartExam(final int mockId) {

        // The request body is a JSON object with the single key mockExamId; for example, mockId 12
        // is sent as {"mockExamId":12}.
        Map<String, Integer> map = new HashMap<>();
        map.put("mockExamId", mockId);
        // Tagging the request with the activity groups it under this tag in OkGo, so it can be
        // matched or cancelled by the activity.
        HttpRequests.postJson(ApiUrls.checkStartExamUrl(), new Gson().toJson(map)).tag(this).execute(new JsonCallback(MyMokaoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("检查是否开始考试--", response.body());
                CheckStartExamBean start = new Gson().fromJson(response.body(), CheckStartExamBean.class);
                // Only code 200 is acted on, and any other code shows the server's msg as a toast.
                // A 200 reply whose data is null does nothing.
                if (start.getCode() == 200) {
                    if (start.getData() != null) {
                        CheckStartExamBean.DataBean data = start.getData();
                        // A true result opens the test paper at once. Otherwise the status
                        // decides: 0 or 1 opens the introduction screen, 2 shows an OK dialog, 3
                        // also opens the test paper, and any other value does nothing.
                        if (data.isResult()) {
                            Intent intent = new Intent(MyMokaoActivity.this, TestPaperActivity.class);
                            intent.putExtra("mockExamId", mockId);
                            startActivity(intent);
                        } else {
                            if (data.getStatus() == 0 || data.getStatus() == 1) {
                                //点击后跳入介绍页面
                                Intent intent = new Intent(MyMokaoActivity.this, MokaoIntroductionActivity.class);
                                // The introduction screen receives the id under the key mockId,
                                // whereas TestPaperActivity gets it under mockExamId.
                                intent.putExtra("mockId", mockId);
                                startActivity(intent);
                            } else if (data.getStatus() == 2) {
                                showMessageDialog("您已超过考试入场时间，下次请来早哦。");
                            } else if (data.getStatus() == 3) {
                                Intent intent = new Intent(MyMokaoActivity.this, TestPaperActivity.class);
                                intent.putExtra("mockExamId", mockId);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    showToast(start.getMsg());
                }
            }
        });
    }

    /**
     * Creates a new layout manager and adapter over the current examList on each call, so every
     * successful fetch replaces the adapter rather than updating the old one.
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(MyMokaoActivity.this));
        MokaoAdapter adapter = new MokaoAdapter(R.layout.item_mokao_base, examList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * Inner, non-static class, so convert can reach the activity's resources, startActivity and
     * antiShake. Each row is bound from one MockExamDtoListBean.
     */
    public class MokaoAdapter extends BaseQuickAdapter<MyMokaoListBean.DataBean.MockExamDtoListBean, MokaoViewHolder> {

        public MokaoAdapter(int layoutResId, @Nullable List<MyMokaoListBean.DataBean.MockExamDtoListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(MokaoViewHolder holder, final MyMokaoListBean.DataBean.MockExamDtoListBean bean) {
            holder.getLayoutPosition();
            //基础部分默认显示
            GlideApp.with(mContext).load(R.drawable.mokao_test_ing).centerCrop().into(holder.labelIcon);
            // When getNewMock is 1, the title text becomes "新 " plus the name, and the span over
            // index 0 to 1 draws the mock_new_tag drawable over that first character. The
            // following space separates the tag from the name.
            if (bean.getNewMock() == 1) {
                String s = "新 " + bean.getMockName();
                SpannableString ss = new SpannableString(s);
                Drawable d = getResources().getDrawable(R.drawable.mock_new_tag);
                int intrinsicHeight = d.getMinimumHeight();
                // The drawable's bounds are sized from its minimum width and height, so
                // DrawableSpan draws the tag at that size inside the text.
                d.setBounds(0, 0, d.getMinimumWidth(), intrinsicHeight);
                DrawableSpan drawableSpan = new DrawableSpan(d);
                ss.setSpan(drawableSpan, 0, 1, 1);
                holder.title.setText(ss);
            } else {
                holder.title.setText(bean.getMockName());

            }


            // A getTrueEstimate of 1 shows labelTi and hides the period label. Any other value
            // shows the period instead, built from getPeriods; for example, 5 gives "第5期". Both
            // branches then apply the same grade and subject rules.
            if (bean.getTrueEstimate() == 1) {
                //估分模考
                holder.labelTi.setVisibility(View.VISIBLE);
                holder.labelPeriod.setVisibility(View.GONE);
                // The grade and subject labels are hidden when the value is "" or "-" and show the
                // value otherwise. equals is called on the getter results, so these getters must
                // return non-null strings.
                if (bean.getUserJoinPeriod().equals("") || bean.getUserJoinPeriod().equals("-")) {
                    holder.labelGrade.setVisibility(View.GONE);
                } else {
                    holder.labelGrade.setVisibility(View.VISIBLE);
                    holder.labelGrade.setText(bean.getUserJoinPeriod());
                }

                if (bean.getUserJoinSubject().equals("") || bean.getUserJoinSubject().equals("-")) {
                    holder.labelSubject.setVisibility(View.GONE);
                } else {
                    holder.labelSubject.setVisibility(View.VISIBLE);
                    holder.labelSubject.setText(bean.getUserJoinSubject());
                }

            } else {
                holder.labelTi.setVisibility(View.GONE);
                holder.labelPeriod.setVisibility(View.VISIBLE);
                //设置此模考是第几期
                int periodsInt = bean.getPeriods();
                String periods = String.valueOf(periodsInt);
                holder.labelPeriod.setText("第" + periods + "期");

                if (bean.getUserJoinPeriod().equals("") || bean.getUserJoinPeriod().equals("-")) {
                    holder.labelGrade.setVisibility(View.GONE);
                } else {
                    holder.labelGrade.setVisibility(View.VISIBLE);
                    holder.labelGrade.setText(bean.getUserJoinPeriod());
                }

                if (bean.getUserJoinSubject().equals("") || bean.getUserJoinSubject().equals("-")) {
                    holder.labelSubject.setVisibility(View.GONE);
                } else {
                    holder.labelSubject.setVisibility(View.VISIBLE);
                    holder.labelSubject.setText(bean.getUserJoinSubject());
                }

            }

            //设置模考时间
            TimeUtil.getInstance().isSameDayOfMillis(bean.getApplyStartTime(), bean.getApplyEndTime());
            // result2 is TimeUtil's same-day test on the mock start and end times. It selects the
            // Fordot6 range format below when true and the Fordot4 format when false.
            boolean result2 = TimeUtil.getInstance().isSameDayOfMillis(bean.getMockStartTime(), bean.getMockEndTime());

            //设置签到和模考时间显示
            holder.signIcon.setVisibility(View.GONE);
            // With getInProgress 1, labelIcon (loaded above with mokao_test_ing) and mokaoTag are
            // shown and only time2 carries the "start ~ end" range. Otherwise both are hidden: a
            // same-day mock then shows the Fordot5 start in time plus the Fordot6 range in time2,
            // and any other mock shows only the Fordot4 range in time.
            if (bean.getInProgress() == 1) {
                holder.labelIcon.setVisibility(View.VISIBLE);
                holder.mokaoTag.setVisibility(View.VISIBLE);
                if (result2) {
                    holder.time.setVisibility(View.GONE);
                    holder.time2.setVisibility(View.VISIBLE);
                    String timeStart = TimeUtil.getInstance().getDateToStringFordot6(bean.getMockStartTime());
                    String timeEnd = TimeUtil.getInstance().getDateToStringFordot6(bean.getMockEndTime());
                    holder.time2.setText(timeStart + " ~ " + timeEnd);
                } else {
                    holder.time.setVisibility(View.GONE);
                    holder.time2.setVisibility(View.VISIBLE);
                    String timeStart = TimeUtil.getInstance().getDateToStringFordot4(bean.getMockStartTime());
                    String timeEnd = TimeUtil.getInstance().getDateToStringFordot4(bean.getMockEndTime());
                    holder.time2.setText(timeStart + " ~ " + timeEnd);
                }

            } else {
                holder.labelIcon.setVisibility(View.GONE);
                holder.mokaoTag.setVisibility(View.GONE);
                if (result2) {
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time2.setVisibility(View.VISIBLE);
                    String AllTime = TimeUtil.getInstance().getDateToStringFordot5(bean.getMockStartTime());
                    holder.time.setText(AllTime);
                    String timeStart = TimeUtil.getInstance().getDateToStringFordot6(bean.getMockStartTime());
                    String timeEnd = TimeUtil.getInstance().getDateToStringFordot6(bean.getMockEndTime());
                    holder.time2.setText(timeStart + " ~ " + timeEnd);
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time2.setVisibility(View.GONE);
                    String timeStart = TimeUtil.getInstance().getDateToStringFordot4(bean.getMockStartTime());
                    String timeEnd = TimeUtil.getInstance().getDateToStringFordot4(bean.getMockEndTime());
                    holder.time.setText(timeStart + " ~ " + timeEnd);
                }
            }


            //根据开考状态设置按钮状态
            int status = bean.getMockExamStatus();
            // The status picks the button text, text colour and background. Statuses 1 to 5 show
            // the enrolment count, while 6 shows the apply start time followed by "可报名". Holders
            // are recycled, so any other status keeps the button and count text left from the
            // holder's previous row.
            if (status == 3) {
                //等待开考
                holder.remainAndTotal.setText("已有" + bean.getEnrollementNum() + "人报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("等待开考");
                holder.button.setTextColor(Color.parseColor("#FFFFFF"));
                holder.button.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
            } else if (status == 2) {
                //开始答题
                holder.remainAndTotal.setText("已有" + bean.getEnrollementNum() + "人报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("开始答题");
                holder.button.setTextColor(Color.parseColor("#924B00"));
                holder.button.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            } else if (status == 4) {
                //查看成绩
                holder.remainAndTotal.setText("已有" + bean.getEnrollementNum() + "人报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("查看成绩");
                holder.button.setTextColor(Color.parseColor("#ffffff"));
                holder.button.setBackgroundResource(R.drawable.bg_button_green_gradient_corner);
            } else if (status == 5) {
                //立即报名
                holder.remainAndTotal.setText("已有" + bean.getEnrollementNum() + "人报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("立即报名");
                holder.button.setTextColor(Color.parseColor("#924B00"));
                holder.button.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            } else if (status == 1) {
                //参加补考
                holder.remainAndTotal.setText("已有" + bean.getEnrollementNum() + "人报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("参加补考");
                holder.button.setTextColor(Color.parseColor("#ffffff"));
                holder.button.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
            } else if (status == 6) {
                //报名未开始
                String startTimeString = TimeUtil.getInstance().getDateToStringFordot((bean.getApplyStartTime()));
                holder.remainAndTotal.setText(startTimeString + "可报名");
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("报名未开始");
                holder.button.setTextColor(Color.parseColor("#FFFFFF"));
                holder.button.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner_new);
            }

            //item点击事件
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When antiShake.check returns true for this view id, the click is only
                    // reported to SensorsData and no screen is opened.
                    if (antiShake.check(v.getId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent(MyMokaoActivity.this, TestPaperActivity.class);
                    intent.putExtra("mockExamId", bean.getMockId());
                    startActivity(intent);
                    // Both return paths call trackViewOnClick, so every click is reported whether
                    // or not it opened a screen.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Sends a GET with empty params to myMockListUrl. A network error switches to the error view.
     * A reply is parsed first as SimpleBean to read code and msg, then, only for code 200, again
     * as MyMokaoListBean.
     */
    private void fetchMokaoList() {
        HttpParams params = new HttpParams();

        HttpRequests.get(ApiUrls.myMockListUrl(), params).tag(this).execute(new JsonCallback(MyMokaoActivity.this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的模考列表--", response.body());
                // The normal view is shown and the refresh indicator stopped before the code is
                // checked, so a non-200 reply also ends the refresh and only adds a toast. The
                // null check covers a reply that arrives after onDestroy has unbound the views.
                showNormalView();
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.finishRefresh(true);

                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    //正确返回
                    listBean = gson.fromJson(response.body(), MyMokaoListBean.class);
                    if (listBean.getData() != null) {
                        // Only a non-empty list replaces examList and rebuilds the adapter. Null
                        // data or an empty list shows rlNoTest and leaves the previous adapter on
                        // rvList.
                        if (listBean.getData().getMockExamDtoList() != null && listBean.getData().getMockExamDtoList().size() > 0) {
                            examList = listBean.getData().getMockExamDtoList();
                            initRecyclerView();
                            rlNoTest.setVisibility(View.GONE);
                        } else {
                            rlNoTest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlNoTest.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Gives the title bar a white background and a light grey divider, and shows the back arrow
     * with the "我的模考" title.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的模考");
    }

    private void initRefreshListener() {
        // Each pull-to-refresh fetches the whole list again; fetchMokaoList's success path calls
        // finishRefresh to stop the indicator.
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchMokaoList();
            }
        });
    }

    /**
     * Shows a single OK dialog from DlsDialogutil whose positive button only dismisses it;
     * checkStartExam uses it for status 2.
     */
    private void showMessageDialog(String msg) {
        DlsDialogutil.showDialogOk(MyMokaoActivity.this, msg).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onRetry() {
        fetchMokaoList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_mokao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(MyMokaoActivity.this);
        initTitleBar();
        initRefreshListener();
        fetchMokaoList();
    }

    @Override
    public void onDestroy() {
        // unbind nulls the bound fields and clears the click listeners. The null check skips it if
        // bind never completed.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Both the back arrow and tv_other_period close the screen. Clicks reach here through the
     * debounced listeners set in MyMokaoActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.tv_other_period})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other_period:
                finish();
                break;
        }
    }
}
