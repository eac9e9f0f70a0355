/*
 * Shows a learner's reward progress and reward records for one course. onCreate binds the views,
 * reads courseId from the launching Intent, sets the title and back button, then calls
 * requestReward. The request's success callback parses the JSON into IncentiveRewardBean and hands
 * the stats list and the records list to two separate RecyclerView setups. The llRoot and llEmpty
 * containers work as a pair, and the stats branch decides which of them is visible. Tapping a
 * stats row opens a screen chosen by that row's prize type.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CardingIncentiveRewardAdapter;
import com.brisario.teacher.adapter.CourseMyRewardAdapter;
import com.brisario.teacher.modle.IncentiveRewardBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 课程我的奖励页面
 */
public class CourseMyRewardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.ry_detailslist)
    public RecyclerView ryDetailslist;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    /**
     * Course whose rewards are fetched. It is 0 when the Intent carries no "courseId" extra, and
     * it is passed on to the type-4 prize screen.
     */
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_my_reward);
        // Must come after setContentView, because binding looks up view IDs in the inflated
        // layout. It must also come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        initViews();
        // Both lists stay empty until the request's callback fills them.
        requestReward();
    }

    /**
     * 奖励达标情况
     */
    private void setupStatsList(List<IncentiveRewardBean.DataBean.StatsBean> statsBeans) {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryList.setLayoutManager(layoutManager);
        CardingIncentiveRewardAdapter adapter = new CardingIncentiveRewardAdapter(R.layout.item_carding_incentive_reward, statsBeans);
        ryList.setAdapter(adapter);
        // An empty but non-null list hides the content and shows the empty view. This undoes the
        // VISIBLE that the caller sets on llRoot just before this call.
        if (statsBeans.isEmpty()) {
            llRoot.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
        // The lambda captures statsBeans so the click handler can look up the tapped row by its
        // adapter position.
        adapter.setOnItemClickListener((adapter1, view, position) -> onStatsItemClick(statsBeans, adapter1, view, position));
    }

    /**
     * 奖励详情列表
     */
    private void setupRecordsList(List<IncentiveRewardBean.DataBean.RecordsBean> records) {
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryDetailslist.setLayoutManager(linearLayoutManager);
        CourseMyRewardAdapter myAdapter = new CourseMyRewardAdapter(R.layout.item_myreward_record, records);
        ryDetailslist.setAdapter(myAdapter);
    }

    /**
     * 奖励
     */
    private void requestReward() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);

        // Only a body whose code is 200 updates the screen. Any other code shows the server's msg
        // as a toast and leaves the views as they are.
        HttpRequests.get(ApiUrls.leaningPrizeDetailUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的奖励----", response.body());
                        IncentiveRewardBean bean = new Gson().fromJson(response.body(), IncentiveRewardBean.class);
                        if (bean.getCode() == 200) {
                            // A null data leaves both lists and both containers untouched.
                            if (bean.getData() != null) {
                                IncentiveRewardBean.DataBean data = bean.getData();
                                if (data.getStats() != null) {
                                    // Set before setupStatsList so that an empty stats list can
                                    // still switch the screen back to the empty view.
                                    llRoot.setVisibility(View.VISIBLE);
                                    List<IncentiveRewardBean.DataBean.StatsBean> stats = data.getStats();
                                    setupStatsList(stats);

                                } else {
                                    llRoot.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);

                                }
                                // Records are handled independently of stats, so the records list
                                // can be filled even while llEmpty is showing.
                                if (data.getRecords() != null) {
                                    List<IncentiveRewardBean.DataBean.RecordsBean> records = data.getRecords();
                                    setupRecordsList(records);
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }


    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);

        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的奖励");
    }

    /**
     * Maps prizeType to a screen: 1 opens ChallengeContractCarryCashActivity, 2 CouponActivity, 3
     * HoneyActionActivity and 4 PrizeInKindActivity. Any other value ignores the tap. Only type 4
     * passes courseId on. The raw list is cast back to StatsBean by position.
     */
    private void onStatsItemClick(List stats, BaseQuickAdapter adapter, View view, int position) {
        IncentiveRewardBean.DataBean.StatsBean item = (IncentiveRewardBean.DataBean.StatsBean) stats.get(position);
        if (item.getPrizeType() == 1) {
            //跳转超燃契约--提现超燃
            Intent intent = new Intent(this, ChallengeContractCarryCashActivity.class);
            startActivity(intent);
        } else if (item.getPrizeType() == 2) {
            Intent intent=new Intent(this, CouponActivity.class);
            startActivity(intent);
            //点击优惠券，跳转到 优惠券列表
        } else if (item.getPrizeType() == 3) {
            Intent intent=new Intent(this, HoneyActionActivity.class);
            startActivity(intent);
//            点击跳转到对应的精选内容--蜂蜜活动列表中
        } else if (item.getPrizeType() == 4) {
            Intent intent=new Intent(this, PrizeInKindActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
            //实物
//            打开页面  填写详细信息
        }
    }

    /**
     * Closes the screen, then reports the click to the Sensors Data SDK. The annotation marks the
     * method for that SDK's click tracking.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
