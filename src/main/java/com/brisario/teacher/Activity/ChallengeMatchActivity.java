/*
 * Shows the challenge match list, where one GET request fills a single RecyclerView. The list is
 * reloaded on every onResume, on pull-to-refresh and on the error view's retry. A tap on an item
 * is reported to two analytics helpers and then sent, by the item's type and userStatus, to one of
 * four screens. The title bar's left text opens the user's own challenge match list.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.AllChallengeAdapter;
import com.brisario.teacher.modle.AllChallengeBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

public class ChallengeMatchActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.rl_list)
    public RecyclerView rlList;

    @BindView(R.id.normal_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Replaced by each successful response and read by onItemClick by adapter position; it is the
     * same list the adapter shows.
     */
    private List<AllChallengeBean.DataBean> challengeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_match;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before the refresh listener and setupViews use them.
        ButterKnife.bind(this);
        //显示刷新指示器颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        //刷新控件
        mSwipeRefreshLayout.setOnRefreshListener(()->this.loadChallenges());

        setupViews();
    }

    @Override
    public void onRetry() {
        loadChallenges();
    }

    @Override
    public void onResume() {
        // Loading happens here rather than in onCreate, so it also runs on every return to this
        // screen.
        super.onResume();

        loadChallenges();
    }

    private void loadChallenges() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.challengeMatchListUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success stops the spinner and restores the normal view before parsing.
                        // Only code 200 with non-null data replaces the list; any other code shows
                        // the server message as a toast.
                        mSwipeRefreshLayout.setRefreshing(false);
                        LogUtils.i("列表---"+response.body());
                        showNormalView();

                        AllChallengeBean allChallengeBean = new Gson().fromJson(response.body(), AllChallengeBean.class);
                        if (allChallengeBean.getCode() == 200) {
                            if (allChallengeBean.getData() != null) {
                                challengeList = allChallengeBean.getData();
                                setupList();
                            }
                        } else {
                            showToast(allChallengeBean.getMsg());
                        }
                    }
                });
    }

    private void setupViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvLeftTitle.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(this::onBackClicked);

        tvTitile.setText("人气挑战赛");

        tvLeftTitle.setText("我的挑战赛");
        tvLeftTitle.setOnClickListener(this::onMyChallengeClicked);
    }

    /**
     * A new layout manager and adapter are made for each load, so the displayed list is always the
     * latest challengeList.
     */
    private void setupList() {
        rlList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new AllChallengeAdapter(R.layout.item_learning_plan, challengeList);
        rlList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private void onBackClicked(View v){
        // Closes the screen, then tracks the click.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 我的挑战赛
     */
    @SensorsDataInstrumented
    private void onMyChallengeClicked(View v){
        // A repeat tap flagged by antiShake.check() is still tracked as a view click, but it sends
        // no analytics event and opens nothing.
        if ( antiShake.check() ) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }

        // 埋点 // 我的挑战赛（人气列表）
        SensorsDataUtils.myChallengeMatchClick("人气挑战赛");

        Intent intent = new Intent(this, MyChallengeMatchActivity.class);
        startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeat taps are dropped before any tracking.
        if (antiShake.check()) return;
        // 区分挑战类型
        AllChallengeBean.DataBean dataBean = challengeList.get(position);
        GrowingIOUtil.studyCentreChallengeItemClick_list(dataBean.getType(), dataBean.getChallengeId(), dataBean.getUserStatus());
        // 人气挑战赛列表点击
        if (dataBean.getId() == 0) {
            SensorsDataUtils.popularChallengeMatchClick(String.valueOf(dataBean.getChallengeId()), dataBean.getName());
        } else {
            SensorsDataUtils.popularChallengeMatchClick(String.valueOf(dataBean.getId()),dataBean.getName());
        }

        // Type 3 items open challenge screens with challengeId and mark, and every other type
        // opens learning plan screens with id. Within each branch, userStatus 0 goes to the
        // introduction or start screen and any other value goes to the details screen.
        if (dataBean.getType() == 3) {
            if (dataBean.getUserStatus() == 0) {
                Intent intent = new Intent(this, ChallengeIntroductionActivity.class);
                intent.putExtra("challengeId", dataBean.getChallengeId());
                intent.putExtra("mark", dataBean.getMark());
                startActivity(intent);
            } else {//跳到挑战详情
                Intent intent = new Intent(this, ChallengeDetailsActivity.class);
                intent.putExtra("challengeId", dataBean.getChallengeId());
                intent.putExtra("mark", dataBean.getMark());
                startActivity(intent);
            }
        } else {
            if (dataBean.getUserStatus() == 0) {
                Intent intent = new Intent(this, LearningPlanStartActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LearningPlanDetailsActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        }
    }
}
