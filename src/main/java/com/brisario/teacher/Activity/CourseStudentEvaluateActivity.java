/*
 * Shows the student ratings for one course: a header with the course name, average score and
 * comment count, and a list of individual comments. On create it binds the views, reads courseId
 * from the intent and requests page "0". That response fills the header through updateScoreView
 * and builds evaluateList, which becomes the backing list of a new adapter. Further pages come
 * from the adapter's load-more callback, which waits 1000 ms and then calls loadPage(pageNum).
 * Each non-empty page is appended to the same list and advances pageNum. Pull-to-refresh repeats
 * the first request and resets pageNum to 2.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.StudentEvaluateViewHolder;
import com.brisario.teacher.modle.NewCourseStudentEvaluateBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.callback.StringCallback;

/**
 * 学员评价
 */

public class CourseStudentEvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_evaluate_title)
    public TextView tvEvaluateTitle;
    @BindView(R.id.rating_bar)
    public SimpleRatingBar ratingBar;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_evaluate_num)
    public TextView tvEvaluateNum;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.sl_swipe_refresh_layout)
    public SwipeRefreshLayout slSwipeRefreshLayout;
    private long timestamp;
    private NewCourseStudentEvaluateBean.DataBean evaluateData;
    /**
     * Backing list shared with the adapter; loadFirstPage replaces it on each non-empty first page
     * and loadPage appends to it in place.
     */
    private List<NewCourseStudentEvaluateBean.DataBean.ListBean> evaluateList;
    private Unbinder unbinder;
    private BaseQuickAdapter adapter;
    /**
     * Page index for the next load-more request: it starts at 2, goes up by one after each
     * non-empty page and is set back to 2 by reloadData.
     */
    private int pageNum = 2;
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_student_evaluate);
        unbinder = ButterKnife.bind(this);
        // Defaults to 0 when the intent carries no courseId, and 0 is then sent as the course
        // parameter.
        courseId = getIntent().getLongExtra("courseId", 0);

        slSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        slSwipeRefreshLayout.setOnRefreshListener(() -> reloadData());
        initViews();
        // The title bar is set up before the request starts, so it shows while the first page
        // loads.
        loadFirstPage();
    }

    /**
     * Builds a new adapter over the current evaluateList on every successful first load, so a
     * refresh replaces the old adapter. Load-more is attached only when at least 10 entries
     * survive the content filter; with 9 kept entries the list never asks for another page.
     */
    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentEvaluateAdapter(R.layout.item_student_evaluate, evaluateList);
        rvList.setAdapter(adapter);
        if (evaluateList.size() < 10) {
            return;
        }
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(this::scheduleLoadMore, rvList);
    }

    /**
     * Requests page "0". On code 200 with data it always updates the header, but it rebuilds the
     * list only when the page has entries; an empty page leaves any earlier list and adapter as
     * they were. Any other code shows the server message in a toast.
     */
    private void loadFirstPage() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", "0");
        HttpRequests.get(ApiUrls.scheduleCommentListUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("学员评价--", response.body());
                // The views are null after onDestroy unbinds them, so a late response must not
                // touch the spinner without this check.
                if (slSwipeRefreshLayout != null) {
                    slSwipeRefreshLayout.setRefreshing(false);
                }
                NewCourseStudentEvaluateBean bean = new Gson().fromJson(response.body(), NewCourseStudentEvaluateBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {

                        NewCourseStudentEvaluateBean.DataBean data = bean.getData();
                        if (data != null) {
                            evaluateData=data;
                            updateScoreView();
                            if (data.getList() != null && data.getList().size()>0) {
                                List<NewCourseStudentEvaluateBean.DataBean.ListBean> evaluateList2 = data.getList();
                                // A fresh list is created rather than clearing the old one, so the
                                // new adapter does not share rows with the one it replaces.
                                evaluateList = new ArrayList<>();
                                timestamp = bean.getTimestamp();
                                for (NewCourseStudentEvaluateBean.DataBean.ListBean listBean : evaluateList2) {
                                    // Comments with empty content are dropped, so the kept count
                                    // can be smaller than the page size the server returned.
                                    if (!TextUtils.isEmpty(listBean.getContent())) {
                                        evaluateList.add(listBean);
                                    }
                                }
                                setupRecyclerView();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


        });
    }

    /**
     * Fetches one further page and appends its entries with non-empty content. A page with entries
     * signals loadMoreComplete, an empty page signals loadMoreEnd and shows a "no more" toast, and
     * a non-200 code or a request error signals loadMoreFail.
     */
    private void loadPage(int page) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("pageNum", page + "");
        HttpRequests.get(ApiUrls.scheduleCommentListUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("学员评价上拉--", response.body());
                if (slSwipeRefreshLayout != null) {
                    slSwipeRefreshLayout.setRefreshing(false);
                }
                NewCourseStudentEvaluateBean bean = new Gson().fromJson(response.body(), NewCourseStudentEvaluateBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        NewCourseStudentEvaluateBean.DataBean data = bean.getData();
                        if (data.getList() != null) {
                            if (data.getList() != null && data.getList().size()>0) {
                                // The counter advances whenever the raw page has entries, even if
                                // the filter then keeps none of them.
                                pageNum++;
                                for (NewCourseStudentEvaluateBean.DataBean.ListBean listBean : data.getList()) {
                                    if (!TextUtils.isEmpty(listBean.getContent())) {
                                        evaluateList.add(listBean);
                                    }
                                }
                                // The adapter holds the same list object, so notifying it is
                                // enough to show the appended rows.
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                                Toast.makeText(
                                        getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                } else {
                    adapter.loadMoreFail();
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.loadMoreFail();
            }
        });
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("学员评价");
    }



    /**
     * Keeps its own reference to the list it was built with so convert can tell which row is last.
     */
    public class StudentEvaluateAdapter extends BaseQuickAdapter<NewCourseStudentEvaluateBean.DataBean.ListBean, StudentEvaluateViewHolder> {
        private List<NewCourseStudentEvaluateBean.DataBean.ListBean> dataList;

        public StudentEvaluateAdapter(int item_student_evaluate, @Nullable List<NewCourseStudentEvaluateBean.DataBean.ListBean> evaluateList) {
            super(item_student_evaluate, evaluateList);
            dataList = evaluateList;
        }

        @Override
        public void convert(StudentEvaluateViewHolder helper, NewCourseStudentEvaluateBean.DataBean.ListBean item) {
            int position = helper.getLayoutPosition();
            GlideApp.with(mContext).load(item.getAvatar()).circleCrop().into(helper.icon);
            helper.name.setText(item.getUserNick());
            helper.content.setText(item.getContent());
            // Each item's score must be a numeric string, because Float.parseFloat throws on
            // anything else.
            float scroe = Float.parseFloat(item.getScore());
            helper.ratingBar.setRating(scroe);
            String time = TimeUtil.getInstance().getDateToString(item.getCreateTime());
            // Keeps the first 16 characters of the formatted time and turns every '-' into '.'. A
            // formatted string shorter than 16 characters would make substring throw.
            time = time.substring(0, 16).replace("-", ".");
            helper.time.setText(time);

            // Hides the divider under the last row only. The else branch is needed because
            // recycled holders may still carry the hidden state.
            if (position == dataList.size() - 1) {
                helper.line.setVisibility(View.INVISIBLE);
            } else {
                helper.line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the header from evaluateData. Scores above 5 are capped at 5, then rounded half-up to
     * one decimal, and a ".0" ending is removed. For example 4.25 becomes "4.3分", 4.96 rounds to
     * 5.0 and shows "5分", and 7 is capped and shows "5分".
     */
    private void updateScoreView() {
        tvEvaluateTitle.setText(evaluateData.getGoodsName());
        float score = Float.parseFloat(evaluateData.getScore());
        if (score >= 5) {
            score =5;
        }
        // new BigDecimal(float) keeps the float's exact binary value, so the half-up rounding acts
        // on that value rather than on a decimal literal.
        String scroeString = new BigDecimal(score).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        scroeString=scroeString.replace(".0","");
        ratingBar.setRating(Float.parseFloat(scroeString));
        tvScore.setText(scroeString + "分");
        tvEvaluateNum.setText(evaluateData.getNum() + "条评论");
    }

    /**
     * The page number is read when the delayed runnable runs, not when load-more fires.
     */
    private void scheduleLoadMore() {
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPage(pageNum);
            }
        }, 1000);
    }

    /**
     * The reset happens right away, before the asynchronous first-page response arrives.
     */
    private void reloadData() {
        loadFirstPage();
        pageNum = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
