/*
 * Lists the questions of one feedback category, called a plate here, received as a serializable
 * FeedbackTypeBean.Data under the "feedbackList" extra. onCreate first builds the adapter with an
 * empty list, then bindPlateData sets the title to the plate name and swaps in the plate's
 * DescList entries. Tapping a row sends a plate-specific analytics event for plate ids 0 to 2,
 * then opens AdWebViewActivity. The page URL there carries the plate id and the row's desc id.
 * onResume starts, and onStop ends, an analytics timer whose name is chosen by the same plate id.
 * Back closes this screen; close opens MainActivity.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FeedbackTypeBean;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedbackListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.iv_close_right)
    public ImageView mIvClose;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rv_feedback_list)
    public RecyclerView mRvFeedbackList;

    /**
     * Null when the extra is absent. Rows exist only when it is non-null, so onItemClick, which
     * reads it without a check, is reached only after bindPlateData found data.
     */
    private FeedbackTypeBean.Data plateData;
    private CommonProblemAdapter2 adapter;
    /**
     * Starts empty so the adapter can be built before data arrives. onItemClick indexes this
     * field, so bindPlateData keeps it pointing at the same list handed to the adapter.
     */
    private List<FeedbackTypeBean.Data.DescList> descList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);

        plateData = (FeedbackTypeBean.Data) getIntent().getSerializableExtra("feedbackList");

        // Must come first: it creates the adapter that bindPlateData fills, and it wires the
        // title-bar views.
        initRecyclerView();
        bindPlateData();
    }

    /**
     * 绑定反馈问题列表数据
     */
    private void bindPlateData() {
        if (plateData != null) {
            tvTitle.setText(plateData.getPlateName());
            descList = plateData.getDescList();
            // A null or empty DescList leaves the adapter on its initial empty list, so nothing
            // can be tapped.
            if (descList != null && descList.size() > 0) {
                adapter.setNewData(descList);
            }
        }
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        line.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);

        // The handlers are attached here in code, which is why the binding class registers no
        // click listeners.
        ivBack.setOnClickListener(this::onBackClicked);
        mIvClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * 初始化反馈问题列表
     */
    private void initRecyclerView() {
        setupViews();
        mRvFeedbackList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter2(R.layout.item_common_problem, descList);
        mRvFeedbackList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The annotation together with trackViewOnClick reports this click to Sensors analytics. The
     * report is made after finish has already been requested.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // Starts MainActivity without calling finish, so this activity stays in the back stack.
        startActivity(new Intent(this, MainActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plate ids 0, 1 and 2 each send their own click event with the row's desc name. Any other
        // id sends no event, but the web page still opens below.
        switch (plateData.getPlateId()) {
            case 0:
                SensorsDataUtils.appFunctionClick(descList.get(position).getDescName());
                break;

            case 1:
                SensorsDataUtils.courseOfStudyClick(descList.get(position).getDescName());
                break;

            case 2:
                SensorsDataUtils.afterSaleViewClick(descList.get(position).getDescName());
                break;
        }

        Intent intent = new Intent(FeedbackListActivity.this, AdWebViewActivity.class);
        // The query carries fromChannel=0, the plate id and subType set to the tapped row's desc
        // id. For example, plate 1 and desc id 5 produce plateId=1&subType=5.
        String url = "https://h5.example/satisfaction?fromChannel=0&plateId=" + plateData.getPlateId() + "&subType=" + descList.get(position).getDescId();
        intent.putExtra("url", url);
        intent.putExtra("type", "1");
        intent.putExtra("satisfactionTitle", descList.get(position).getDescName());
        startActivity(intent);
    }

    /**
     * Inner, non-static adapter. Each row only gets its desc name written into tv_title.
     */
    public class CommonProblemAdapter2 extends BaseQuickAdapter<FeedbackTypeBean.Data.DescList, BaseViewHolder> {

        public CommonProblemAdapter2(int layoutResId, @Nullable List<FeedbackTypeBean.Data.DescList> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FeedbackTypeBean.Data.DescList item) {
            helper.setText(R.id.tv_title, item.getDescName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timer names must match the ones ended in onStop so each started timer is closed under
        // the same key.
        if (plateData != null) {
            switch (plateData.getPlateId()) {
                case 0:
                    SensorsDataUtils.trackTimerStart("AppFunctionView");
                    break;

                case 1:
                    SensorsDataUtils.trackTimerStart("CourseOfStudyView");
                    break;

                case 2:
                    SensorsDataUtils.trackTimerStart("AfterSaleView");
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception raised while building the properties or ending the timer is printed and
        // swallowed, so onStop always returns normally.
        try {
            // The properties are built from the current title text, this class's name and the
            // inherited lastScreenUrl.
            JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject(
                    tvTitle.getText().toString(),
                    getClass().getName(),
                    lastScreenUrl
            );
            if (plateData != null) {
                // Uses the same id-to-name mapping as onResume. Ids outside 0 to 2 started no
                // timer and end none.
                switch (plateData.getPlateId()) {
                    case 0:
                        SensorsDataUtils.trackTimerEnd("AppFunctionView", jsonObject);
                        break;

                    case 1:
                        SensorsDataUtils.trackTimerEnd("CourseOfStudyView", jsonObject);
                        break;

                    case 2:
                        SensorsDataUtils.trackTimerEnd("AfterSaleView", jsonObject);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
