/*
 * Shows a paged list of application-information materials, 20 items per page, and opens a detail
 * screen when a row is tapped. When the fragment becomes visible, or the user pulls to refresh,
 * loadFirstPage fetches page 1; a non-empty result replaces dataList and creates a new
 * MaterialAdapter. Reaching the end of a full first page triggers loadNextPage. After a one-second
 * delay, that calls loadPage with pageNum and appends the results to the same list. Requests are
 * tagged with the fragment; refreshing cancels those already running, and so does onDestroyView.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.PrepareMaterialDetailActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MaterialListBean;
import com.brisario.teacher.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PrepareMaterialFragment extends Fragment {
    /**
     * Number of the next page to fetch. It starts at 2 because loadFirstPage always supplies page
     * 1. It is set back to 2 on every refresh or visibility change and goes up only when a page
     * comes back non-empty.
     */
    private int pageNum = 2;
    /**
     * Null until the first non-empty page arrives. The adapter shares this list, so later pages
     * are added here before notifying it.
     */
    private List<MaterialListBean.DataBean.ListBean> dataList;
    private MaterialAdapter adapter;
    private Activity mActivity;

    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    private String title;

    private Unbinder unbinder;

    /**
     * Called only once dataList holds page 1. A new layout manager and adapter replace the old
     * ones on each call.
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MaterialAdapter(R.layout.item_material_base, dataList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, PrepareMaterialDetailActivity.class);
                // The tapped position maps straight into dataList because the adapter displays
                // that list.
                intent.putExtra("materId", dataList.get(position).getId());
                intent.putExtra("mTitle", title);
                startActivity(intent);
            }
        });
        // Load-more is enabled only when page 1 is full. For example, 20 items enable it, while 19
        // mean the list is complete.
        if (dataList.size() < 20) {
            return;
        }
        //设置加载更多样式 以及监听事件，和RecyclerView关联
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Registering with rvList lets the adapter call loadNextPage once the last row is reached.
        adapter.setOnLoadMoreListener(this::loadNextPage, rvList);
    }

    private void loadFirstPage() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 20);


        // The tag is what the refresh listener and onDestroyView use to cancel this request.
        HttpRequests.get(ApiUrls.applicationInformationPageUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("报考资讯--", response.body());
                        // Finishes the pull-to-refresh animation; the null check covers a view
                        // already unbound.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.finishRefresh(true);
                        Gson gson = new Gson();
                        MaterialListBean bean = gson.fromJson(response.body(), MaterialListBean.class);
                        if (bean.getCode() == 200) {
                            // When page 1 comes back empty, the existing list and adapter stay in
                            // place.
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                List<MaterialListBean.DataBean.ListBean> list = bean.getData().getList();
                                dataList = new ArrayList<>();
                                for (MaterialListBean.DataBean.ListBean data : list) {
                                    dataList.add(data);
                                }
                                initRecyclerView();
                            }
                        } else {
                            // A code other than 200 only shows the server message.
                            Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Fetches the given page and appends it to dataList, then updates the adapter's load-more
     * footer to match the outcome.
     */
    private void loadPage(int pageNon) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNon);
        httpParams.put("pageSize", 20);


        HttpRequests.get(ApiUrls.applicationInformationPageUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(mActivity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Lets the footer show a retry state after a network failure.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("报考资讯--", response.body());
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.finishRefresh(true);
                        Gson gson = new Gson();
                        MaterialListBean bean = gson.fromJson(response.body(), MaterialListBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // Incremented only when items arrive, so an empty or failed page
                                // leaves the next request number as it was.
                                pageNum++;
                                List<MaterialListBean.DataBean.ListBean> list = bean.getData().getList();
                                for (MaterialListBean.DataBean.ListBean data : list) {
                                    dataList.add(data);
                                }
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else {
                                // An empty successful page signals the end, and the footer stops
                                // asking for more.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A server error code marks the load as failed without advancing
                            // pageNum.
                            adapter.loadMoreFail();
                            Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Delays the request by one second on the list's handler, then asks for the current pageNum.
     */
    private void loadNextPage() {

        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPage(pageNum);
            }
        }, 1000);


    }

    /**
     * Puts the title in the arguments; onCreateView restores it and the detail intent passes it
     * on.
     */
    public static PrepareMaterialFragment newInstance(String title) {
        PrepareMaterialFragment pairFragment = new PrepareMaterialFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        pairFragment.setArguments(args);
        return pairFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prepare_material, container, false);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }

        LogUtils.i("====================onCreateView===" + title);

        mSwipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cancelling tagged requests first stops an older first-page or next-page response
                // from landing after the new refresh starts.
                com.lzy.okgo.OkGo.getInstance().cancelTag(PrepareMaterialFragment.this);
                loadFirstPage();
                // Paging restarts from page 2 for the list this refresh will build.
                pageNum = 2;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops tagged requests before the view references are cleared by unbind.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切换到前台
        if (isVisibleToUser) {
            loadFirstPage();
            pageNum = 2;
        }
    }

    public class MaterialAdapter extends BaseQuickAdapter<MaterialListBean.DataBean.ListBean, BaseViewHolder> {

        public MaterialAdapter(int layoutResId, @Nullable List<MaterialListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MaterialListBean.DataBean.ListBean item) {
            TextView tv_content = helper.getView(R.id.tv_content);
            TextView tv_browse_number = helper.getView(R.id.tv_browse_number);
            String fileName = item.getFileName();
            int dotIndex = fileName.indexOf(".");
            tv_content.setText(dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName);
            tv_browse_number.setText(item.getViews() + "次浏览");
        }
    }
}
