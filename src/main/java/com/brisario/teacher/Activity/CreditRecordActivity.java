/*
 * Shows the credit records of one course. onCreate reads the course id from the launching intent,
 * sets up the title bar and requests that course's credit details. The JSON reply is parsed with
 * Gson into IncentiveRecordBean. On code 200 with data present, the data goes into creditData, and
 * renderRecords fills a vertical list, the empty hint and the total. Any other code shows the
 * server's message as a toast. The back icon closes the activity.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CardingIncentiveRecordAdapter;
import com.brisario.teacher.modle.IncentiveRecordBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

/**
 * 我的学分
 */
public class CreditRecordActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_credits)
    public TextView tvCredits;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    /**
     * Falls back to 0 when the intent has no "courseId" extra, and that 0 is then sent as the
     * request parameter.
     */
    private long courseId;
    /**
     * Set only by a successful response; renderRecords reads it, so it must run after the
     * assignment.
     */
    private IncentiveRecordBean.DataBean creditData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_record);
        // Binding must follow setContentView and come before setupTitleBar, which uses the bound
        // views.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0l);
        setupTitleBar();
        loadRecords();
    }

    private void loadRecords() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // tag(this) ties the request to this activity in OkGo; the callback runs with the response
        // body as a String.
        HttpRequests.get(ApiUrls.userCourseCreditsDetailUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                LogUtils.i("我的学分----", stringResponse.body());
                IncentiveRecordBean bean = new Gson().fromJson(stringResponse.body(), IncentiveRecordBean.class);
                if (bean.getCode() == 200) {
                    // A 200 reply without data leaves the screen unchanged: no list, no empty
                    // hint, no total.
                    if (null != bean.getData()) {
                        creditData = bean.getData();
                        renderRecords();
                    }
                } else {
                    CreditRecordActivity.this.showToast(bean.getMsg());
                }
            }
        });
    }

    private void renderRecords() {
        // A null or empty record list shows the empty hint; nothing in this class hides it again.
        if (creditData.getRecords() == null ||
                creditData.getRecords().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // An empty but non-null list still gets a layout manager and adapter, so an empty list
        // sits behind the hint.
        if (creditData.getRecords() != null) {
            List<IncentiveRecordBean.DataBean.RecordsBean> records = creditData.getRecords();
            LinearLayoutManager layoutManager = new LinearLayoutManager(CreditRecordActivity.this);
            //垂直还是水平
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvList.setLayoutManager(layoutManager);
            CardingIncentiveRecordAdapter cardingIncentiveRecordAdapter =
                    new CardingIncentiveRecordAdapter(R.layout.item_carding_incentive_record, records);
            rvList.setAdapter(cardingIncentiveRecordAdapter);
        }
        // The total is set whether or not there are any records.
        tvCredits.setText(creditData.getTotalCredits());
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        // The method reference routes the click to onBackClicked, which finishes the activity and
        // then reports the click to the SensorsData helper.
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("学分记录");
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
