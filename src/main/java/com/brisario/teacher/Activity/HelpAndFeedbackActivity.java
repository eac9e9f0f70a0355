/*
 * Shows help and feedback entry points fetched from the server, split by a grid-menu flag into a
 * two-column grid and a vertical list below it. initViews builds both adapters over empty lists,
 * and loadFeedbackTypes fills those lists and hands them back to the adapters. Clicks route by
 * plate type to a feedback list, the teacher evaluation flow, a survey web page or common
 * problems. A view-duration timer starts in onResume and ends in onStop.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FeedbackTypeBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.SensorsDataUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.dialog.GridSpacingItemDecoration;
import app.dialog.LineDividerDecoration;

/**
 * <p>
 * 功能描述：帮助与反馈
 */
public class HelpAndFeedbackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.tv_left_title)
    public TextView mTvTitleRight;
    @BindView(R.id.rvHelpAndFeedback)
    public RecyclerView mRvHelpAndFeedback;
    @BindView(R.id.rv_bottom)
    public RecyclerView mRvBottom;
    /**
     * Handed to the adapters at construction and filled only by the response handler.
     */
    private List<FeedbackTypeBean.Data> gridData = new ArrayList<>();
    private List<FeedbackTypeBean.Data> bottomData = new ArrayList<>();
    private GridAdapter gridAdapter;
    private BottomAdapter bottomAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
        ButterKnife.bind(this);
        // Order matters: the response handler calls setNewData on adapters that initViews creates.
        initViews();
        loadFeedbackTypes();
    }

    private void loadFeedbackTypes() {
        HttpParams body = new HttpParams();
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.feedbackJsonUrl(), body);
        stringGetRequest.tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                FeedbackTypeBean feedbackTypeBean = new Gson().fromJson(response.body(), FeedbackTypeBean.class);
                if (feedbackTypeBean.getCode() == 200 && feedbackTypeBean.getData() != null) {
                    // Each entry goes to exactly one list, depending on its grid-menu flag.
                    for (FeedbackTypeBean.Data data : feedbackTypeBean.getData()) {
                        if (data.isIsGridMenu()) {
                            gridData.add(data);
                        } else {
                            bottomData.add(data);
                        }
                    }
                    // Passes the same list objects back in so the adapters refresh with the new
                    // contents.
                    gridAdapter.setNewData(gridData);
                    bottomAdapter.setNewData(bottomData);
                } else {
                    showToast("网络异常，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 方法作用：初始化views
     */
    private void initViews() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("帮助与反馈");
        mTvTitleRight.setText("反馈记录");

        gridAdapter = new GridAdapter(R.layout.item_help_and_feedback, gridData);
        mRvHelpAndFeedback.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns, with 12dp and 13dp spacing converted to pixels for this device.
        mRvHelpAndFeedback.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(this, 12), DeviceUtil.dp2px(this, 13)));
        mRvHelpAndFeedback.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            SensorsDataUtils.feedbackClick(gridData.get(position).getPlateName());
            // Type 1 opens the feedback list with the whole entry as an extra, type 2 opens
            // teacher evaluation, and other types only record the click.
            if (gridData.get(position).getPlateType() == 1) {
                Intent intent = new Intent(this, FeedbackListActivity.class);
                intent.putExtra("feedbackList", gridData.get(position));
                startActivity(intent);
            } else if (gridData.get(position).getPlateType() == 2) {//老师评价反馈
                startActivity(new Intent(this, TeacherEvaluateTypeSelectActivity.class));
            }
        });

        mRvBottom.setLayoutManager(new LinearLayoutManager(this));
        mRvBottom.addItemDecoration(new LineDividerDecoration(this, RecyclerView.VERTICAL)
                .setColorAndHeight(R.color.line, 2));
        bottomAdapter = new BottomAdapter(R.layout.item_help_and_feedback_bottom, bottomData);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            SensorsDataUtils.feedbackClick(bottomData.get(position).getPlateName());
            // Type 3 opens a survey page in the web view and type 0 opens common problems; other
            // types only record the click.
            if (bottomData.get(position).getPlateType() == 3) {//满意度

                Intent intent = new Intent(this, AdWebViewActivity.class);
                // The survey URL carries the plate id and the id of the first description entry,
                // so a type 3 entry needs a non-empty description list.
                intent.putExtra("url", "https://survey.example/satisfaction?fromChannel="
                        + 0 + "&plateId=" + bottomData.get(position).getPlateId() + "&subType=" +
                        bottomData.get(position).getDescList().get(0).getDescId());
                intent.putExtra("type", "1");
                intent.putExtra("satisfactionTitle", bottomData.get(position).getDescList().get(0).getDescName());
                startActivity(intent);
            } else if (bottomData.get(position).getPlateType() == 0) {//常见问题
                startActivity(new Intent(this, CommonProblemActivity.class));
            }
        });
        mRvBottom.setAdapter(bottomAdapter);
    }

    public class GridAdapter extends BaseQuickAdapter<FeedbackTypeBean.Data, BaseViewHolder> {
        public GridAdapter(int layoutResId, @Nullable List<FeedbackTypeBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FeedbackTypeBean.Data item) {
            helper.setText(R.id.tv_help_and_feedback, item.getPlateName());
            ImageView ivFeedback = helper.getView(R.id.iv_help_and_feedback);
            ImageLoader.load(HelpAndFeedbackActivity.this, item.getPlateImg(), ivFeedback);
        }
    }

    public class BottomAdapter extends BaseQuickAdapter<FeedbackTypeBean.Data, BaseViewHolder> {
        public BottomAdapter(int layoutResId, @Nullable List<FeedbackTypeBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FeedbackTypeBean.Data item) {
            helper.setText(R.id.tv_title, item.getPlateName());
        }
    }

    /**
     * Ends the timer started in onResume. Any exception from building the properties is printed
     * and ignored so onStop still finishes.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            SensorsDataUtils.trackTimerEnd("FeedbackView", SensorsDataUtils.getBaseViewJSONObject("帮助与反馈", getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("FeedbackView");
    }

    /**
     * The back icon closes the screen and the right-hand title opens the feedback records.
     */
    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left_title:
                startActivity(new Intent(this, FeedbackRecordActivity.class));
                break;
            default:
                break;
        }
    }
}
