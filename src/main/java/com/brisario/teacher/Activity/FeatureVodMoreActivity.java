/*
 * Shows a paged list of past live sessions, using the same request body, row type, adapter and
 * paging scheme as the upcoming-live screen but a different URL. onCreate binds the views, sets up
 * the title bar and adapter, then asks for page 1. requestVodList always fetches page 1 and
 * replaces the rows, while loadMore fetches the page in pageNum and appends to them. pageNum and
 * dataList are shared between the two callbacks and onItemClick. Unlike the upcoming-live screen,
 * it listens for no EventBus messages and gives the left title no action.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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

import com.lzy.okgo.model.Response;

public class FeatureVodMoreActivity extends BaseActivity {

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
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    /**
     * Starts at 2 because page 1 always comes from requestVodList; reset to 2 on each successful
     * refresh and raised only when loadMore gets rows back.
     */
    private int pageNum = 2; // 下一次上拉加载请求的页码
    /**
     * Same list the adapter shows; replaced on refresh, appended to by loadMore, and indexed by
     * onItemClick.
     */
    private List<FeatureLivingBean.DataBean> dataList;
    private FeatureLivingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_vod_more);
        // Has to come before initTitleBar and initRecyclerView, which use the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        // The adapter must exist before the first response arrives, since the callback fills it.
        initRecyclerView();
        requestVodList();
    }

    // 查询回放列表
    private void requestVodList() {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("pageNum", 1);
        postMap.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        postMap.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        postMap.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));

        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        // Province and city ids go into the body only when non-empty and not "0"; otherwise the
        // key is left out.
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            postMap.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            postMap.put("cityId", cityId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        HttpRequests.postJson(ApiUrls.recentPastLivesUrl(), json)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it stops even when the response code
                // is not 200.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                LogUtils.i("近期回放更多--", response.body());
                Gson gson = new Gson();
                FeatureLivingBean featureLivingBean = gson.fromJson(response.body(), FeatureLivingBean.class);
                // Any other code keeps the shown rows and pageNum and only shows the message.
                if (featureLivingBean.getCode() == 200) {
                    pageNum = 2;
                    if (featureLivingBean.getData() != null && featureLivingBean.getData().size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        dataList = featureLivingBean.getData();
                        adapter.setNewData(dataList);
                        // 用于上拉监听事件
                        if (dataList.size() > 9) {
                            adapter.setOnLoadMoreListener(() -> loadMore(), rvFeaturelivingList);
                        }
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        // An empty response shows the empty layout and gives the adapter a fresh
                        // list, so clicks and appends use the same object.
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
        tvTitile.setText("往期直播");
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Pulling down reruns the page-1 request, which also resets pageNum to 2.
        swipeRefreshLayout.setOnRefreshListener(() -> requestVodList());
        rvFeaturelivingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeatureLivingAdapter(R.layout.item_feature_living, dataList, this);
        rvFeaturelivingList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Works because the adapter displays dataList, so a row position is an index into it.
        FeatureLivingBean.DataBean dataBean = dataList.get(position);
        long cid = dataBean.getCourseId();
        long osid = dataBean.getScheduleId();
        // The schedule id is passed before the course id.
        ViewingCourses.getInstance().watchVideo(this, osid, cid);
    }

    // 上拉加载
    private void loadMore() {
        Map<String, Object> postMap = new HashMap<>();
        // Sends the current pageNum; a failed or empty reply leaves it unchanged.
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
        HttpRequests.postJson(ApiUrls.recentPastLivesUrl(), json)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                LogUtils.i("近期回放更多上拉加载--", response.body());
                Gson gson = new Gson();
                FeatureLivingBean featureLivingBean = gson.fromJson(response.body(), FeatureLivingBean.class);
                if (featureLivingBean.getCode() == 200) {
                    if (featureLivingBean.getData() != null && featureLivingBean.getData().size() > 0) {
                        // Only a page with rows moves pageNum on, e.g. from 2 to 3.
                        pageNum++;
                        List<FeatureLivingBean.DataBean> moreList = featureLivingBean.getData();
                        dataList.addAll(moreList);
                        adapter.notifyDataSetChanged();
                        // Signals the adapter that this load finished so the next scroll to the
                        // bottom can trigger loadMore again.
                        adapter.loadMoreComplete();
                    } else {
                        // No rows means no further pages; the adapter stops calling loadMore and a
                        // toast says so.
                        adapter.loadMoreEnd();
                        Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(featureLivingBean.getMsg());
                    // Marks the load-more attempt as failed after showing the server message.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
