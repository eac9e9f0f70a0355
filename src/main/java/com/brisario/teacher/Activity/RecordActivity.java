/*
 * Shows the user's watch history as a paged list. onCreate binds the views, sets the title and
 * loads the first page by posting an empty JSON body. A good reply fills recordList, keeps the
 * reply's timestamp and builds the adapter. If the first page has at least ten rows, each
 * load-more request waits one second and then posts lastWatchTime and pageNum; each page that
 * returns rows is appended and advances pageNum. If the first load fails, the network error view
 * is shown, and onRetry runs the first-page request again.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.RecordMoreAdapter;
import com.brisario.teacher.modle.NewRecordBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

/**
 * 观看记录界面
 */
public class RecordActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.normal_view)
    public RecyclerView ryList;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    /**
     * Rows shown by the adapter. A successful first-page load replaces this list, and each later
     * page adds to it before notifyDataSetChanged.
     */
    private ArrayList<NewRecordBean.DataBean.ListBean> recordList;
    /**
     * Timestamp of the first-page reply, sent as lastWatchTime with every later page request.
     */
    private long lastWatchTime;
    private RecordMoreAdapter adapter;
    /**
     * Next page to request. The empty-body request returns the first page, so paging starts at 2.
     * The number goes up by one only when a page returns rows (2, 3, 4 ...).
     */
    private int pageNum = 2;

    private void requestRecordList() {
        PostRequest<String> request = HttpRequests.post(ApiUrls.coursePlayRecordUrl(), "{}");
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("观看记录--", response.body());
                showNormalView();
                NewRecordBean newRecordBean = new Gson().fromJson(response.body(), NewRecordBean.class);
                if (newRecordBean.getCode() == 200) {
                    if (newRecordBean.getData() != null) {
                        NewRecordBean.DataBean data = newRecordBean.getData();
                        // If the list is missing or empty, the empty text is shown and no adapter
                        // or load-more listener is created.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mTvEmpty.setVisibility(View.GONE);
                            List<NewRecordBean.DataBean.ListBean> beans = data.getList();
                            recordList = new ArrayList<>();
                            lastWatchTime = newRecordBean.getTimestamp();
                            recordList.addAll(beans);
                            initRecyclerView();
                        } else {
                            mTvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // When the code is not 200, the server message is shown in a toast and the
                    // list stays as it was.
                    RecordActivity.this.showToast(newRecordBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Switches to the base activity's network error view; onRetry below sends this
                // request again.
                showNetworkErrorView();
            }
        });
    }

    /**
     * Fetches page pageNom and reports the load-more result to the adapter: complete after rows
     * are appended, end when the page is empty, fail on a code other than 200 or a network error.
     */
    private void requestMoreRecords(int pageNom) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("lastWatchTime",lastWatchTime);
        objectMap.put("pageNum",pageNom);
        PostRequest<String> request = HttpRequests.post(ApiUrls.coursePlayRecordUrl(),new Gson().toJson(objectMap));
        request.tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("观看记录--", response.body());
                NewRecordBean newRecordBean = new Gson().fromJson(response.body(), NewRecordBean.class);
                if (newRecordBean.getCode() == 200) {
                    if (newRecordBean.getData() != null) {
                        NewRecordBean.DataBean data = newRecordBean.getData();
                        if (data.getList() != null && data.getList().size() > 0) {
                            // pageNum advances only here, so after a failure the same page number
                            // is requested again.
                            pageNum++;
                            List<NewRecordBean.DataBean.ListBean> beans = data.getList();
                            recordList.addAll(beans);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();//完成加载并显示全部加载完成
                            Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    adapter.loadMoreFail();
                    RecordActivity.this.showToast(newRecordBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.loadMoreFail();
            }

        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("观看历史");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ryList.setLayoutManager(manager);
        adapter = new RecordMoreAdapter(R.layout.item_playbackrecord_more, recordList, this);
        ryList.setAdapter(adapter);
        // Load-more is turned on only when the first page has at least ten rows. With 7 rows the
        // list is shown with no paging footer.
        if (recordList.size() < 10) {
            return;
        }
        //启用加载更多
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms on the list's message queue before requesting the current pageNum.
                ryList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMoreRecords(pageNum);
                    }
                }, 1000);
            }
        }, ryList);
    }

    @Override
    public void onRetry() {
        requestRecordList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initTitle uses ivBack and tvTitile, and before a reply
        // callback uses the list views.
        ButterKnife.bind(this);
        initTitle();
        requestRecordList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }
}
