/*
 * Shows a paged list of upcoming live sessions that a pull-to-refresh gesture reloads and
 * scrolling to the bottom extends. onCreate binds the views, registers for EventBus events, sets
 * up the title bar and adapter, then asks for page 1. requestLiveList always fetches page 1 and
 * replaces the rows; loadMore fetches the page held in pageNum and appends to them. Both requests
 * build the same JSON body from stored exam settings and post it to the same URL. The activity
 * reloads page 1 when a matching MainMessage arrives.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.FeatureLivingAdapter;
import com.brisario.teacher.modle.FeatureLivingBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.ThreadMode;

public class FeatureLivingMoreActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.rv_featureliving_list)
    public RecyclerView rvFeaturelivingList;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    /**
     * Starts at 2 because the first request always asks for page 1. Each successful refresh sets
     * it back to 2, and loadMore raises it only when a page comes back with rows, e.g. page 2
     * brings rows, so the next scroll asks for page 3.
     */
    private int pageNum = 2; // 下一次上拉加载请求的页码
    /**
     * Rows the adapter shows and onItemClick indexes into; a refresh swaps in the server's list,
     * loadMore appends to it, so it must stay the list last handed to the adapter.
     */
    private List<FeatureLivingBean.DataBean> dataList;
    private FeatureLivingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_living_more);
        // Fills the @BindView fields; every later step reads those views, so this has to follow
        // setContentView and come before the init calls.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        initTitleBar();
        // Must run before the first request, because the response callback writes into the adapter
        // created here.
        initRecyclerView();
        requestLiveList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 查询直播列表
    private void requestLiveList() {
        Map<String, Object> postMap = new HashMap<>();
        // This request always asks for page 1, so pull-to-refresh and the reload event both start
        // the list over.
        postMap.put("pageNum", 1);
        postMap.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        postMap.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        postMap.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));

        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        // Region ids are sent only when set and not "0": with examProvinceId "0" and examCityId ""
        // the body has neither key.
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            postMap.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            postMap.put("cityId", cityId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        HttpRequests.postJson(ApiUrls.recentLivesMoreUrl(), json)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("近期直播更多--", response.body());
                // Stops the pull-to-refresh spinner whatever the response code; the null check
                // covers views that are no longer bound.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Gson gson = new Gson();
                FeatureLivingBean featureLivingBean = gson.fromJson(response.body(), FeatureLivingBean.class);
                // On any other code the current rows and pageNum stay as they were; only the
                // server message is shown.
                if (featureLivingBean.getCode() == 200) {
                    // A fresh page 1 means the next scroll must ask for page 2 again.
                    pageNum = 2;
                    if (featureLivingBean.getData() != null && featureLivingBean.getData().size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        dataList = featureLivingBean.getData();
                        adapter.setNewData(dataList);
                        // 用于上拉监听事件
                        if (dataList.size() > 9) {
                            adapter.setOnLoadMoreListener(() -> loadMore(), rvFeaturelivingList);
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        // A new empty list keeps dataList and the adapter in step, so onItemClick
                        // never reads stale rows.
                        dataList = new ArrayList<>();
                        adapter.setNewData(dataList);
                    }
                } else {
                    showToast(featureLivingBean.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("近期直播");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("往期直播");
        // The left title opens the past-live list screen.
        tvLeftTitle.setOnClickListener(this::onPastLiveClick);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Pull-to-refresh reruns the page-1 request, which resets pageNum and the rows.
        swipeRefreshLayout.setOnRefreshListener(() -> requestLiveList());
        rvFeaturelivingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeatureLivingAdapter(R.layout.item_feature_living, dataList, this);
        rvFeaturelivingList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is an index into dataList, which works because the adapter shows
        // that same list.
        FeatureLivingBean.DataBean dataBean = dataList.get(position);
        long cid = dataBean.getCourseId();
        long osid = dataBean.getScheduleId();
        // Passes the schedule id first and the course id second.
        ViewingCourses.getInstance().watchVideo(this, osid, cid);
    }

    // 上拉加载
    private void loadMore() {
        Map<String, Object> postMap = new HashMap<>();
        // pageNum is raised only after a page returns rows, so an empty or failed response leaves
        // the same page to ask for again.
        postMap.put("pageNum", pageNum);
        postMap.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        postMap.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        postMap.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));

        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            postMap.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            postMap.put("cityId", cityId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        HttpRequests.postJson(ApiUrls.recentLivesMoreUrl(), json)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("近期直播更多上拉加载--", response.body());
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Gson gson = new Gson();
                FeatureLivingBean featureLivingBean = gson.fromJson(response.body(), FeatureLivingBean.class);
                if (featureLivingBean.getCode() == 200) {
                    if (featureLivingBean.getData() != null && featureLivingBean.getData().size() > 0) {
                        pageNum++;
                        List<FeatureLivingBean.DataBean> moreList = featureLivingBean.getData();
                        // Appends to the list the adapter holds, then redraws it; loadMoreComplete
                        // lets the adapter call loadMore again on the next scroll.
                        dataList.addAll(moreList);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page marks the end, so the adapter stops asking for more, and a
                        // toast tells the user.
                        adapter.loadMoreEnd();
                        Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 code marks the load-more attempt as failed and shows the server
                    // message.
                    adapter.loadMoreFail();
                    showToast(featureLivingBean.getMsg());
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onPastLiveClick(View view) {
        startActivity(new Intent(this, FeatureVodMoreActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on the main thread and, with priority 100, before lower-priority subscribers. Only the
     * one message text checked here reloads page 1; any other text is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("预约直播成功")) {
            requestLiveList();
        }
    }
}
