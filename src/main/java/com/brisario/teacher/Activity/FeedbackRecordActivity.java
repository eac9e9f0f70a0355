/*
 * Shows the user's feedback history as a paged list with pull-to-refresh and load-more.
 * loadFeedbackRecords sends a GET with pageNum and PAGE_SIZE. On refresh it starts from page 1; on
 * load-more it has already moved to the next page. The single callback either replaces the list
 * (page 1) or appends to it (later pages). It rolls pageNum back on failure and uses currPage
 * against totalPage to enable or stop load-more. An empty first page swaps the list area for an
 * empty-state group. Tapping a row opens AdWebViewActivity on a record page keyed by that row's
 * appFeedbackId.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FeedbackRecordBean;
import com.brisario.teacher.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FeedbackRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.line)
    public View mViewLine;
    @BindView(R.id.rv_feedback_record)
    public RecyclerView mRvFeedbackRecord;
    @BindView(R.id.group_empty)
    public Group mGroupEmpty;
    @BindView(R.id.srl_feedback_record)
    public SmartRefreshLayout mSmartRefreshLayout;

    private FeedbackRecordAdapter adapter;
    /**
     * The list the adapter displays. A page-1 response replaces this reference with the response's
     * own list, and later pages are appended to that instance before being set again.
     */
    private List<FeedbackRecordBean.Data.Feedback> feedbackList = new ArrayList<>();
    /**
     * 1-based. It is reset to 1 on refresh and incremented before each load-more request, and
     * taken back when that request fails.
     */
    private int pageNum = 1;
    /**
     * Sent with every request; the server's currPage and totalPage decide whether load-more
     * remains available.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_record);
        ButterKnife.bind(this);

        initViews();
        // initViews must run first because the callback uses the adapter and the refresh layout it
        // configures.
        loadFeedbackRecords();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 加载反馈记录
     */
    private void loadFeedbackRecords() {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        HttpRequests.get(ApiUrls.feedbackPageUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made by onLoadMore. For example, moving from page 2 to 3
                // fails, pageNum returns to 2, and the next load-more asks for page 3 again. Page
                // 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // ended.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                FeedbackRecordBean feedbackRecordBean = new Gson().fromJson(response.body(), FeedbackRecordBean.class);
                if (feedbackRecordBean != null && feedbackRecordBean.getCode() == 200 && feedbackRecordBean.getData() != null) {
                    List<FeedbackRecordBean.Data.Feedback> list = feedbackRecordBean.getData().getList();
                    if (list != null) {
                        // Page 1 is the refresh case and replaces all rows. An empty first page
                        // shows the empty view and leaves the adapter's previous rows untouched.
                        if (pageNum == 1) {
                            if (list.isEmpty()) {
                                // 显示空视图
                                showEmptyView();
                            } else {
                                feedbackList = list;
                                adapter.setNewData(feedbackList);
                            }
                        } else {
                            // An empty later page changes nothing; the no-more-data check below
                            // still runs.
                            if (!list.isEmpty()) {
                                feedbackList.addAll(list);
                                adapter.setNewData(feedbackList);
                            }
                        }
                    } else {
                        // A null list still falls through to the paging check below.
                        showToast("网络异常，请稍后重试");
                    }

                    // For example, currPage 2 of totalPage 3 keeps load-more enabled, while 3 of 3
                    // shows the no-more-data footer. setNoMoreData(false) re-enables load-more
                    // after a refresh has reset paging.
                    if (feedbackRecordBean.getData().getCurrPage() < feedbackRecordBean.getData().getTotalPage()) {
                        mSmartRefreshLayout.setNoMoreData(false);
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A failed body or non-200 code is handled like a network error: the page
                    // counter is rolled back and the same toast is shown.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    showToast("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * 反馈记录适配器
     */
    public static class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecordBean.Data.Feedback, BaseViewHolder> {
        public FeedbackRecordAdapter(int layoutResId, @Nullable List<FeedbackRecordBean.Data.Feedback> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FeedbackRecordBean.Data.Feedback item) {
            // Status 1 gets the replied icon; every other status gets the no-reply icon.
            if (item.getStatus() == 1) {
                helper.setImageResource(R.id.iv_type, R.drawable.ic_replied);
            } else {
                helper.setImageResource(R.id.iv_type, R.drawable.ic_no_reply);
            }

            // Types 0 to 4 map to fixed category titles. Any other type sets no title text.
            switch (item.getType()) {
                case 0:
                    helper.setText(R.id.tv_title, "APP功能");
                    break;

                case 1:
                    helper.setText(R.id.tv_title, "学习课程");
                    break;

                case 2:
                    helper.setText(R.id.tv_title, "售后服务");
                    break;

                case 3:
                    helper.setText(R.id.tv_title, "老师评价");
                    break;

                case 4:
                    helper.setText(R.id.tv_title, "吐槽建议");
                    break;

                default:
                    break;
            }

            // Type 3 rows show the teacher name and score followed by a points suffix. All other
            // types show subType and labels joined by a full-width colon.
            if (item.getType() == 3) {
                String desc = item.getTeacherName() + "：" + item.getScore() + "分";
                helper.setText(R.id.tv_desc, desc);
            } else {
                String desc = item.getSubType() + "：" + item.getLabels();
                helper.setText(R.id.tv_desc, desc);
            }

            helper.setText(R.id.tv_time, TimeUtil.getInstance().getDateToString(item.getFeedbackTime()));
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("反馈记录");

        mViewLine.setVisibility(View.VISIBLE);

        // The adapter starts on the empty feedbackList; the first successful response replaces its
        // data.
        adapter = new FeedbackRecordAdapter(R.layout.item_feedback_record, feedbackList);
        adapter.setOnItemClickListener(this::onItemClick);
        mRvFeedbackRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvFeedbackRecord.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 列表条目点击
     *
     * @param adapter  适配器
     * @param view     条目点击
     * @param position 位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AdWebViewActivity.class);
        // position indexes feedbackList, which matches the adapter rows because both are always
        // updated together in the callback.
        String url = "https://h5.example/satisfaction/record?fromChannel=0&recordId="
                + feedbackList.get(position).getAppFeedbackId();
        intent.putExtra("url", url);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新布局
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback replace the rows rather than append.
        pageNum = 1;
        loadFeedbackRecords();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout 刷新布局
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the callback rolls it back if the request fails.
        pageNum++;
        loadFeedbackRecords();
    }

    /**
     * 显示空视图
     */
    private void showEmptyView() {
        // The empty-state group and the refresh layout are shown alternately, so the list area is
        // replaced rather than overlaid.
        mGroupEmpty.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏空视图
     */
    private void hideEmptyView() {
        mGroupEmpty.setVisibility(View.GONE);
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }
}
