/*
 * Shows a paged list of honey point change records. onCreate binds the views, sets up the title
 * bar and calls loadFirstPage, which posts an empty JSON body. A non-empty first page is copied
 * into dataList and its server timestamp is kept, then initRecyclerView builds a fresh adapter
 * around dataList. Later pages come from loadPage when the adapter asks for more; it sends the
 * saved timestamp and pageNum and appends the results to the same dataList. onRetry, reached from
 * the base error view, repeats the first-page load.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.HoneyRecordAdapter;
import com.brisario.teacher.modle.HoneyRecordBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoneyRecordActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.normal_view)
    public RecyclerView ryList;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    /**
     * Server timestamp taken only from the first page response; every later page request sends it
     * as lastCreateTime, so all pages of one listing share the same anchor.
     */
    private long timestamp;
    private HoneyRecordAdapter adapter;
    /**
     * The list handed to the adapter; loadFirstPage replaces it, and loadPage appends to it before
     * calling notifyDataSetChanged.
     */
    private ArrayList<HoneyRecordBean.DataBean> dataList;
    // next page to request; the first page is loaded by loadFirstPage
    private int pageNum = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_honey_record;
    }

    @Override
    public void onRetry() {
        loadFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        loadFirstPage();
    }

    private void loadFirstPage() {
        String url = ApiUrls.pointsChangeRecordUrl();

        HttpRequests.postJson(url, "{}")
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure on the first page switches the screen to the error
                        // view, whose retry leads back to onRetry.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        HoneyRecordBean bean = new Gson().fromJson(response.body(), HoneyRecordBean.class);
                        if (bean.getCode() == 200) {
                            // A 200 response with a null or empty list shows the empty view; any
                            // other code only shows the server message and leaves the current view
                            // as it is.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                showNormalView();
                                List<HoneyRecordBean.DataBean> data = bean.getData();
                                timestamp = bean.getTimestamp();
                                dataList = new ArrayList<>(data);
                                // Each successful first load builds a new adapter, so a retry
                                // starts from a new list instead of appending to the old one.
                                initRecyclerView();
                            } else {
                                showEmptyView();
                            }


                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests one more page. pageNum advances only when the page brings records, so after a
     * failure the next request asks for the same number. Example: the first page has 20 records,
     * so load more asks for page 2; 15 records come back, pageNum becomes 3 and the 15 rows are
     * appended.
     */
    private void loadPage(int pageNom) {
        Map map = new HashMap();
        // Gson serializes this raw map into a body like {"lastCreateTime": <timestamp>, "pageNum":
        // 2}.
        map.put("lastCreateTime", timestamp);
        map.put("pageNum", pageNom);

        HttpRequests.postJson(ApiUrls.pointsChangeRecordUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HoneyRecordBean bean = new Gson().fromJson(response.body(), HoneyRecordBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                pageNum++;
                                List<HoneyRecordBean.DataBean> data = bean.getData();
                                dataList.addAll(data);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else {
                                // An empty page ends loading so the adapter stops asking, and a
                                // short toast tells the user there is no more.
                                adapter.loadMoreEnd();
                                Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(bean.getMsg());
                            // loadMoreFail marks the footer as failed rather than ended, so
                            // loading can still be tried again.
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure also marks the load as failed and leaves dataList
                        // untouched.
                        adapter.loadMoreFail();
                    }
                });

    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                // The click is still passed to the analytics helper after finish, so the tap is
                // recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("蜂蜜记录");
    }

    private void initRecyclerView() {
        ryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HoneyRecordAdapter(R.layout.item_honey_record, dataList);
        ryList.setAdapter(adapter);
        // With fewer than 20 first-page records no load-more listener is attached. A list of 19
        // never pages, while a list of exactly 20 does.
        if (dataList.size() < 20) {
            return;
        }


        adapter.setLoadMoreView(new SimpleLoadMoreView());


        // Bound to ryList; each time the adapter reaches the end it calls loadPage with the
        // current pageNum.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(pageNum);
            }
        }, ryList);

    }
}
