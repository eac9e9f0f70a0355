/*
 * Shows a paged list of questions matching a search keyword and lets the user open one. onCreate
 * reads the "keyword" extra and calls loadFirstPage, which requests page 1. A non-empty first page
 * fills allResults, and showSearchResults builds the list around it. If that page holds at least
 * ten hits, scrolling to the end calls requestPage with the shared pageNo counter; each non-empty
 * page is appended to allResults and advances pageNo. A network failure on the first page shows
 * the error view, and onRetry repeats loadFirstPage.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.SearchTopicResultHolder;
import com.brisario.teacher.modle.MokaoRankBean;
import com.brisario.teacher.modle.SearchTopicKeyListBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字搜索结果页
 *
 */
public class SearchTopicResultActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.normal_view)
    public RecyclerView rvList;

    @BindView(R.id.rl_search_empty)
    public RelativeLayout rlSearchEmpty;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    private List<MokaoRankBean> rankList;

    private String keyword;

    /**
     * The next page to request: it starts at 1, becomes 2 after a successful first page and goes
     * up by one after each non-empty later page.
     */
    private int pageNo = 1;
    /**
     * Sent as pageSize with every request; showSearchResults compares the first page's size
     * against a literal 10 that matches this value.
     */
    private int pageSize = 10;

    //列表数所
    private List<SearchTopicKeyListBean.DataBean.ListBean> searchResults;
    /**
     * The one list the adapter displays: requestPage appends to it and then notifies the adapter,
     * so it is replaced only in loadFirstPage, just before a new adapter is built on it.
     */
    private List<SearchTopicKeyListBean.DataBean.ListBean> allResults;
    //适配器
    private BaseQuickAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_topic_result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        // Binding must come before setupTitleBar and any request callback, since it fills the
        // @BindView fields those methods use.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The keyword is read once and sent unchanged with every page request.
        keyword = intent.getStringExtra("keyword");
        setupTitleBar();
        loadFirstPage();
    }

    @Override
    public void onRetry() {
        // Re-runs the first-page request with the current pageNo and the same keyword.
        loadFirstPage();
    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("搜索结果");
    }


    /**
     * Both the back arrow and "search again" just close this screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_search_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_again:
                finish();
                break;
        }
    }

    /**
     * 请求第一页
     */
    private void loadFirstPage() {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("keyword", keyword);
        HttpRequests.get(ApiUrls.queryHitPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("关键字搜索==", response.body());
                        // The normal view is restored before parsing, so a malformed or failed
                        // reply still replaces any error view that is showing.
                        showNormalView();
                        Gson gson = new Gson();
                        SearchTopicKeyListBean searchTopicKeyListBean = null;
                        // A body Gson cannot parse leaves the bean null; the check below then
                        // shows the fixed "搜题失败！" toast instead of a server message.
                        try {
                            searchTopicKeyListBean = gson.fromJson(response.body(), SearchTopicKeyListBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                        // Only code 200 counts as success; any other code shows the server's msg
                        // and leaves the list untouched.
                        if (searchTopicKeyListBean == null || searchTopicKeyListBean.getCode() != 200) {
                            showToast(searchTopicKeyListBean == null ? "搜题失败！" : searchTopicKeyListBean.getMsg());
                            return;
                        }

                        // getData() is dereferenced without a check; a null or empty hit list
                        // shows the empty-result layout and stops, so no adapter is created.
                        if (searchTopicKeyListBean.getData().getList() == null
                                || searchTopicKeyListBean.getData().getList().size() <= 0) {
                            rlSearchEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        //搜题成功，进入第二页模式
                        pageNo = 2;
                        rlSearchEmpty.setVisibility(View.GONE);

                        //保存查询结果
                        searchResults = searchTopicKeyListBean.getData().getList();
                        //初始化listview
                        allResults = new ArrayList<>();
                        // Copies the page into a fresh list, so later appends in requestPage never
                        // modify the list the server reply returned.
                        allResults.addAll(searchResults);
                        showSearchResults();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error view's retry leads back to onRetry, which repeats this
                        // first-page request.
                        showNetworkErrorView();
                    }

                });
    }

    /**
     * 请求剩余页
     */
    private void requestPage(int pageNon) {
        // Fetches one later page and appends it. Example: a first page of 10 hits sets pageNo to
        // 2; page 2 returning 10 hits makes 20 rows and pageNo 3; page 3 returning none ends
        // load-more and shows "没有更多了".
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNon);
        params.put("pageSize", pageSize);
        params.put("keyword", keyword);
        HttpRequests.get(ApiUrls.queryHitPageUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("关键字搜索==", response.body());
                        Gson gson = new Gson();
                        SearchTopicKeyListBean searchTopicKeyListBean = gson.fromJson(response.body(), SearchTopicKeyListBean.class);
                        if (searchTopicKeyListBean.getCode() == 200) {
                            if (searchTopicKeyListBean.getData().getList() == null
                                    || searchTopicKeyListBean.getData().getList().size() <= 0) {
                                adapter.loadMoreEnd();
                                Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {

                                searchResults = searchTopicKeyListBean.getData().getList();
                                pageNo++;
                                // rlSearchEmpty is null only after the bindings are cleared, so a
                                // reply arriving after that returns here. pageNo has already been
                                // advanced, but nothing is appended.
                                if (rlSearchEmpty == null) return;
                                rlSearchEmpty.setVisibility(View.GONE);
                                allResults.addAll(searchResults);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A failed page does not advance pageNo, so the load-more retry asks
                            // for the same page again.
                            adapter.loadMoreFail();
                            showToast(searchTopicKeyListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure marks load-more as failed without the error view, so
                        // rows already loaded stay on screen.
                        adapter.loadMoreFail();
                    }
                });


    }

    private void showSearchResults() {
        // Called once per successful first page; it installs a new layout manager and a new
        // adapter over allResults.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchTopicAdapter(R.layout.item_search_topic_result, allResults);
        // This listener does nothing; row taps are handled by the listener that convert sets on
        // holder.item.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rvList.setAdapter(adapter);
        // A first page with fewer than 10 hits is taken as the whole result, so load-more is never
        // attached. Example: 7 hits gives a list with no loading footer.
        if (allResults.size() < 10) return;
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms before requesting; pageNo is read when the runnable runs, not when
                // the end of the list is reached.
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPage(pageNo);
                    }
                }, 1000);
            }
        }, rvList);

    }

    /**
     * Binds one search hit to a row: the cleaned subject text with keywords marked, an optional
     * source label, and a tap that opens the question's details.
     */
    public class SearchTopicAdapter extends BaseQuickAdapter<SearchTopicKeyListBean.DataBean.ListBean, SearchTopicResultHolder> {

        public SearchTopicAdapter(int layoutResId, @Nullable List<SearchTopicKeyListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(SearchTopicResultHolder holder, SearchTopicKeyListBean.DataBean.ListBean dataBean) {
            SpannableString subject = null;
            // Without a source, subject stays null, so the row's text is cleared and its label
            // visibility is left as the recycled holder had it.
            if (dataBean.getSource() != null) {
                // Drops <img …> tags and carriage returns or line feeds before the spans are
                // placed, so highlight positions refer to the cleaned text. Example: "a<img
                // src=x>b\n" becomes "ab".
                String text = dataBean.getSource()
                        .getSubject()
                        .replaceAll("<img[^>]*>", "")
                        .replaceAll("\r|\n", "");
                subject = new SpannableString(text);

                if (dataBean.getSource().getSource() != null
                        && !dataBean.getSource().getSource().equals("")) {
                    holder.label.setVisibility(View.VISIBLE);
                    // A non-empty source name is shown with a leading "*".
                    holder.label.setText("*" + dataBean.getSource().getSource());
                } else {
                    holder.label.setVisibility(View.GONE);
                }

            }
            if (subject != null && dataBean.getHighlight() != null
                    && dataBean.getHighlight().getKeywords() != null
                    && dataBean.getHighlight().getKeywords().size() > 0) {
                // Each keyword is quoted, so it matches literally even if it contains regex
                // characters. Every occurrence gets its own red span, and spans from overlapping
                // keywords simply stack.
                for (int i = 0; i < dataBean.getHighlight().getKeywords().size(); i++) {
                    //需要改变的内容
                    Pattern pattern = Pattern.compile(Pattern.quote(dataBean.getHighlight().getKeywords().get(i)));
                    //匹配要改变的内容，SpannableString为带有效果（或样式)的字符串
                    Matcher matcher = pattern.matcher(subject);
                    //查找
                    while (matcher.find()) {
                        //获得匹配的字符串在原字符串中开始的位置
                        int start = matcher.start();
                        //获得匹配的字符串在原字符串中末尾的位置
                        int end = matcher.end();
                        subject.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            holder.content.setText(subject);

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (dataBean.getSource() != null) {
                        Intent intent = new Intent(SearchTopicResultActivity.this, SearchTopicKeyDetailsActivity.class);
                        // The details screen receives the question id under the "questionId"
                        // extra.
                        intent.putExtra("questionId", dataBean.getSource().getId());
                        startActivity(intent);
                    }
                    // Reports the click to the Sensors analytics SDK after the details page has
                    // been started (a hit without its source opens none).
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
