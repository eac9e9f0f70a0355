/*
 * Shows the user's challenges in two tabs, in progress and ended, and gives each tab its own
 * RecyclerView. On resume, pull-to-refresh and retry, loadChallenges fetches the list and stores
 * the data block in challengeData. refreshTabs then updates the tab counts and the visible list,
 * and setupRecyclerViews rebuilds both adapters. currentTab is shared state: the tab clicks set
 * it, and refreshTabs reads it, so a reload stays on the user's tab. An item click reads the
 * tapped entry from challengeData by position and picks the next screen from the entry's type and
 * userStatus.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyendChallengeAdapter;
import com.brisario.teacher.adapter.MystartChallengeAdapter;
import com.brisario.teacher.modle.MyChallengeBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * 参加活动（参加的挑战）
 */
public class MyChallengeMatchActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.rl_list1)
    public RecyclerView rlList1;
    @BindView(R.id.tv_popularity)
    public TextView tvPopularity;
    @BindView(R.id.v_popularity)
    public View vPopularity;
    @BindView(R.id.ll_popularity)
    public LinearLayout llPopularity;
    @BindView(R.id.tv_famous)
    public TextView tvFamous;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.v_famous)
    public View vFamous;
    @BindView(R.id.ll_famous)
    public LinearLayout llFamous;
    @BindView(R.id.tag)
    public LinearLayout tag;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.tv_challenge)
    public TextView tvChallenge;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.normal_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the data block from the last load that returned code 200 with non-null data. It stays
     * null until then, and a later failed or empty load leaves the previous value in place.
     */
    private MyChallengeBean.DataBean challengeData;
    /**
     * Kept across reloads. Only the two tab click handlers change it, and refreshTabs reads it to
     * choose which list and empty state to show.
     */
    private int currentTab = 0; // 0-进行中, 1-已结束

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_challenge_match;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields before initToolbar and the refresh listener use them;
        // ButterKnife locates MyChallengeMatchActivity_ViewBinding by name to do this.
        ButterKnife.bind(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Pull-to-refresh uses the same load path, and the spinner is stopped in the success
        // callback.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChallenges();
            }
        });
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list again each time the screen returns
        // to the foreground, such as after coming back from a challenge or plan screen, so counts
        // and statuses reflect that visit.
        loadChallenges();
    }

    /**
     * 加载我的挑战列表
     */
    private void loadChallenges() {
        // No query parameters are added, so the request is sent with an empty params object.
        final HttpParams params = new HttpParams();
        // Tagging with the activity lets OkGo find or cancel this request by that tag.
        HttpRequests.get(ApiUrls.myChallengeMatchListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the base class's network error view replaces the list.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the spinner and restores the normal view before the body is
                        // parsed. Because of this, a non-200 code still leaves the list area
                        // visible under the toast.
                        mSwipeRefreshLayout.setRefreshing(false);
                        LogUtils.i( "列表---"+response.body());
                        showNormalView();
                        // Only code 200 with a non-null data block updates the screen. Any other
                        // code shows the server's msg as a toast and leaves the current lists as
                        // they are.
                        MyChallengeBean bean = new Gson().fromJson(response.body(), MyChallengeBean.class);
                        if (bean.getCode() == 200) {
                            // 成功
                            if (bean.getData() != null) {
                                challengeData = bean.getData();
                                // Must run after challengeData is assigned, because refreshTabs
                                // reads both lists and both counts from it.
                                refreshTabs();
                                setupRecyclerViews();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerViews() {
        // Every successful load builds fresh adapters over the current start and end lists. The
        // positions reported to the click handlers therefore index the same lists that
        // challengeData holds.
        rlList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new MystartChallengeAdapter(R.layout.item_learning_plan, challengeData.getStartList());
        rlList.setAdapter(adapter);
        // The handler looks the tapped entry up in challengeData by position rather than asking
        // the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> onStartItemClick(adapter1, view, position));

        rlList1.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter1 = new MyendChallengeAdapter(R.layout.item_learning_plan, challengeData.getEndList());
        rlList1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter2, view, position) -> onEndItemClick(adapter2, view, position));
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> onBackClick(view));
        tvTitile.setText("我的挑战赛");
    }

    /**
     * 刷新标签
     */
    private void refreshTabs() {
        // The labels show startCount and endCount as returned by the server, not the sizes of the
        // lists.
        tvPopularity.setText("进行中（" + challengeData.getStartCount() + "）");
        tvFamous.setText("已结束（" + challengeData.getEndCount() + "）");

        // Restores the list for the last chosen tab. For example, with currentTab 1 and an empty
        // end list, rlList is hidden, rlList1 is shown and the empty layout becomes visible.
        if (currentTab == 0) {
            rlList.setVisibility(View.VISIBLE);
            rlList1.setVisibility(View.GONE);
            if (challengeData.getStartList().size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);

            } else {
                llEmpty.setVisibility(View.GONE);
            }

        } else {
            rlList.setVisibility(View.GONE);
            rlList1.setVisibility(View.VISIBLE);
            if (challengeData.getEndList().size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }

        // The tab and empty-view listeners are attached only here, after challengeData is set, so
        // handlers that read its lists cannot run before the first successful load. Each reload
        // replaces the previous listeners.
        llPopularity.setOnClickListener(view -> onPopularityClick(view));
        llFamous.setOnClickListener(view -> onFamousClick(view));
        tvChallenge.setOnClickListener(view -> onChallengeClick(view));
    }

    /**
     * 处理进行中列表项点击
     *
     * @param adapter 适配器
     * @param view 被点击视图
     * @param position 位置
     */
    private void onStartItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When antiShake.check() is true the click is dropped before tracking or navigation.
        if (antiShake.check()) {
            return;
        }
        // position comes from an adapter built over this same start list, so it picks the entry
        // that was tapped.
        MyChallengeBean.DataBean.StartListBean bean = challengeData.getStartList().get(position);
        // 使用 GrowingIOUtil 上报点击事件
        GrowingIOUtil.studyCentreChallengeItemClick_my(
                bean.getType(),           // type
                bean.getChallengeId(),    // challengeId
                bean.getUserStatus()      // userStatus
        );
        // Type 3 entries open challenge screens and receive challengeId and mark; other types open
        // learning-plan screens and receive id. With type 3, userStatus 0 opens
        // ChallengeIntroductionActivity and any other status opens ChallengeDetailsActivity.
        if (bean.getType() == 3){
            if (bean.getUserStatus() == 0){
                Intent intent = new Intent(this,ChallengeIntroductionActivity.class);
                intent.putExtra("challengeId", bean.getChallengeId());
                intent.putExtra("mark",bean.getMark());
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, ChallengeDetailsActivity.class);
                intent.putExtra("challengeId", bean.getChallengeId());
                intent.putExtra("mark",bean.getMark());
                startActivity(intent);
            }

        }else {

            // For types other than 3, userStatus 0 opens the start screen and any other status
            // opens the plan details. Only id is passed.
            if (bean.getUserStatus() == 0){
                // = 跳入“开始学习”界面 =
                Intent intent = new Intent(this,LearningPlanStartActivity.class);
                intent.putExtra("id",bean.getId());
                startActivity(intent);
            }else {
                // = 跳入“学习计划详情”界面 =
                Intent intent = new Intent(this,LearningPlanDetailsActivity.class);
                intent.putExtra("id",bean.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * 处理已结束列表项点击
     *
     * @param adapter 适配器
     * @param view 被点击视图
     * @param position 位置
     */
    private void onEndItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the same repeat-click guard as the in-progress list, but ended items send no
        // GrowingIO event.
        if (antiShake.check()) {
            return;
        }
        MyChallengeBean.DataBean.EndListBean bean = challengeData.getEndList().get(position);
        // Unlike the in-progress list, an ended type 3 item always opens
        // ChallengeIntroductionActivity whatever its userStatus. Other types still split on
        // userStatus 0 as above.
        if (bean.getType() == 3){
            Intent intent = new Intent(this,ChallengeIntroductionActivity.class);
            intent.putExtra("challengeId", bean.getChallengeId());
            intent.putExtra("mark",bean.getMark());
            startActivity(intent);
        }else {
            if (bean.getUserStatus() == 0){
                // = 跳入“开始学习”界面 =
                Intent intent = new Intent(this,LearningPlanStartActivity.class);
                intent.putExtra("id",bean.getId());
                startActivity(intent);
            }else {
                // = 跳入“学习计划详情”界面 =
                Intent intent = new Intent(this,LearningPlanDetailsActivity.class);
                intent.putExtra("id",bean.getId());
                startActivity(intent);
            }
        }

    }

    @Override
    public void onRetry() {
        // Retry repeats the full load, and challengeData is replaced only if it succeeds.
        loadChallenges();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // finish only schedules the activity's destruction, so the tracking call after it still
        // runs with the clicked view.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopularityClick(View view) {
        // Switches to the in-progress tab: gold label and visible underline for it, grey for the
        // other, rlList shown. The empty view follows the start list's size, the same rule
        // refreshTabs applies for tab 0. challengeData is non-null here because this listener is
        // only attached after a successful load.
        currentTab = 0;
        tvPopularity.setTextColor(Color.parseColor("#BF9B00"));
        vPopularity.setVisibility(View.VISIBLE);
        tvFamous.setTextColor(Color.parseColor("#333333"));
        vFamous.setVisibility(View.GONE);
        rlList.setVisibility(View.VISIBLE);
        rlList1.setVisibility(View.GONE);
        if (challengeData.getStartList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);

        } else {
            llEmpty.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFamousClick(View view) {
        // Mirrors onPopularityClick for the ended tab: it switches to rlList1 and checks the end
        // list for emptiness.
        currentTab = 1;
        tvPopularity.setTextColor(Color.parseColor("#333333"));
        vPopularity.setVisibility(View.GONE);
        tvFamous.setTextColor(Color.parseColor("#BF9B00"));
        vFamous.setVisibility(View.VISIBLE);
        rlList.setVisibility(View.GONE);
        rlList1.setVisibility(View.VISIBLE);
        if (challengeData.getEndList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onChallengeClick(View view) {
        // The empty-state button closes this screen and opens nothing else.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
