/*
 * Lists study reports page by page, with pull-to-refresh and pull-up-to-load-more. loadFirstPage
 * requests the list with no paging parameters; when items come back, it rebuilds displayedReports
 * and creates a new StudyReportAdapter over it. loadNextPage sends pageNum and pageSize, appends
 * each non-empty page to displayedReports and then notifies the adapter. A refresh resets pageNum
 * to 2 and re-enables load-more before reloading the first page. Tapping a report that has a
 * non-empty URL opens AdWebViewActivity on it, and each row shows the report's start and end
 * dates.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.StudyRepotrListBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Description: 学习报告：下拉刷新，上拉加载更多
 */
public class TopicStudyReportListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.sl_swipe_refresh_layout)
    public SmartRefreshLayout slSwipeRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;

    /**
     * Stays null until a first-page request returns items. loadNextPage uses that null to fall
     * back to loading the first page.
     */
    private BaseQuickAdapter adapter;
    /**
     * Holds only the most recently received page, while displayedReports is the list the adapter
     * actually shows.
     */
    private List<StudyRepotrListBean.DataBean.ListBean> studyReports;
    private List<StudyRepotrListBean.DataBean.ListBean> displayedReports;

    /**
     * The page to request next. It starts at 2 because the first page comes from loadFirstPage,
     * and it rises by one for each non-empty page appended. Example: after the first page, a
     * load-more asks for pageNum 2 with pageSize 20, and the next one asks for 3 only if page 2
     * had items.
     */
    private int pageNum = 2;
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_study_report_list);
        ButterKnife.bind(this);
        initTitleBar();
        initRefreshLayout();
        loadFirstPage();
    }

    private void loadFirstPage() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.questionRecordPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("下拉学习报告列表--", response.body());
                        // The refresh animation ends before parsing, so it stops whether or not
                        // the response code is 200.
                        if (slSwipeRefreshLayout != null) {
                            slSwipeRefreshLayout.finishRefresh(true);
                        }
                        Gson gson = new Gson();
                        StudyRepotrListBean bean = gson.fromJson(response.body(), StudyRepotrListBean.class);
                        // A non-200 code shows the server message and leaves the current list
                        // untouched.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null
                                    && bean.getData().getList() != null
                                    && bean.getData().getList().size() > 0) {

                                llEmpty.setVisibility(View.GONE);

                                studyReports = bean.getData().getList();
                                // A fresh list is made on each first load, so a refresh replaces
                                // the shown items instead of adding to them.
                                displayedReports = new ArrayList<StudyRepotrListBean.DataBean.ListBean>();
                                displayedReports.addAll(studyReports);
                                initRecyclerView();
                            } else {
                                // An empty first page shows the empty view but does not touch
                                // adapter or displayedReports. If adapter is still null, a later
                                // load-more retries the first page.
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Called on every successful first load, so each refresh installs a new adapter over the
        // new displayedReports.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyReportAdapter(R.layout.item_topic_study_report, displayedReports);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a non-null, non-empty URL react to taps; taps on other rows do
                // nothing.
                if (displayedReports.get(position).getStudyReordUrl() != null
                        && !displayedReports.get(position).getStudyReordUrl().equals("")) {
                    Intent it = new Intent(TopicStudyReportListActivity.this, AdWebViewActivity.class);
                    it.putExtra("url", displayedReports.get(position).getStudyReordUrl());
                    it.putExtra("type", "1");
                    startActivity(it);
                }

            }
        });
        rvList.setAdapter(adapter);
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("学习报告");

        ivBack.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    private void initRefreshLayout() {
        slSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so the first load-more after a refresh asks for page 2 again. It
                // also clears the no-more-data flag that an earlier empty page may have set.
                pageNum = 2;
                if (slSwipeRefreshLayout != null) {
                    slSwipeRefreshLayout.setNoMoreData(false);
                }
                loadFirstPage();
            }
        });

        slSwipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (slSwipeRefreshLayout != null) {
                    // finishLoadMore(2000) closes the load-more footer after 2000 ms, and
                    // loadNextPage is posted with the same 2000 ms delay.
                    slSwipeRefreshLayout.finishLoadMore(2000);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadNextPage();
                    }
                }, 2000);
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Appends to what a successful first load set up; without one, the first page is loaded
     * instead.
     */
    private void loadNextPage() {
        if (adapter == null) {
            loadFirstPage();
            return;
        }
        HttpParams params = new HttpParams();
        // Paging parameters are sent only here; the first-page request carries none.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpRequests.get(ApiUrls.questionRecordPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("上拉学习报告列表--", response.body());
                        if (slSwipeRefreshLayout != null) {
                            slSwipeRefreshLayout.finishLoadMore();
                        }
                        Gson gson = new Gson();
                        StudyRepotrListBean bean = gson.fromJson(response.body(), StudyRepotrListBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null
                                    && bean.getData().getList() != null
                                    && bean.getData().getList().size() > 0) {
                                studyReports = bean.getData().getList();
                                // pageNum advances only after a page with items, so a non-200 or
                                // empty response leaves the same page to be requested next time.
                                pageNum++;
                                displayedReports.addAll(studyReports);
                                adapter.notifyDataSetChanged();
                            }else{
                                if (slSwipeRefreshLayout != null) {
                                    // An empty page marks the end, so the layout stops offering
                                    // load-more until a refresh clears the flag.
                                    slSwipeRefreshLayout.setNoMoreData(true);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Renders one text line per report row, built from that report's date range.
     */
    public class StudyReportAdapter extends BaseQuickAdapter<StudyRepotrListBean.DataBean.ListBean, BaseViewHolder> {

        public StudyReportAdapter(int layoutResId, @Nullable List<StudyRepotrListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, StudyRepotrListBean.DataBean.ListBean item) {
            int position = helper.getLayoutPosition();
            TextView tvTitle = helper.getView(R.id.tv_content);
            // Formats the start and end timestamps with TimeUtil's getDateToStringFordot2, joins
            // them with a dash and appends the report label.
            tvTitle.setText(TimeUtil.getInstance().getDateToStringFordot2(item.getStartDayTimeStamp())
                    + "—" + TimeUtil.getInstance().getDateToStringFordot2(item.getEndDayTimeStamp()) + " 学习报告");
        }
    }
}
