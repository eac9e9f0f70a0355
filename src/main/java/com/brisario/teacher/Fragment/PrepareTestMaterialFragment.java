/*
 * Shows a paginated list of materials from the examination data page endpoint, 20 per page, and
 * opens the detail screen when a row is tapped. Becoming visible or a pull-to-refresh calls
 * loadFirstPage, which on a non-empty successful answer replaces materials and rebuilds the
 * adapter through setupList. When that first page is full, reaching the end of the list calls
 * loadNextPage, which waits a second and then calls loadPage to append the next page.
 * loadGeneration lets loadPage drop answers meant for an earlier list, and every request is tagged
 * with the fragment so onDestroyView can cancel it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.OkGo;

public class PrepareTestMaterialFragment extends Fragment {
    private Activity activity;
    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Next page to request for load-more; page 1 always comes from loadFirstPage, so this is reset
     * to 2 after each first-page request and rises only when a later page returns items.
     */
    private int page = 2; //页码
    /**
     * Bumped on every first-page load so that answers to older load-more requests are dropped.
     */
    private int loadGeneration;
    /**
     * 材料list
     */
    private List<MaterialListBean.DataBean.ListBean> materials;
    /**
     * 材料adapter
     */
    private MaterialAdapter adapter;
    private String title;
    /**
     * onDestroyView unbinds this once and then nulls it, since a second unbind of the same binding
     * throws.
     */
    private Unbinder unbinder;

    /**
     * The title is kept in the arguments under "title", read back in onCreateView and passed to
     * the detail screen as "mTitle".
     */
    public static PrepareTestMaterialFragment newInstance(String title) {
        PrepareTestMaterialFragment fragment = new PrepareTestMaterialFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity; the Activity is used for the
        // layout manager, request callbacks, toasts and the detail intent.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prepare_material, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // page is reset right after the request is sent, before any answer, so a load-more after a
        // refresh asks for page 2.
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
                page = 2;
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment before the bound views are cleared
        // below.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the list reloads from page 1, and a non-empty
        // answer replaces any pages appended before.
        if (isVisibleToUser) {
            loadFirstPage();
            page = 2;
        }
        // This and the hidden, pause, resume and view-created overrides forward each event to
        // FragmentTrackHelper after the superclass call.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }


    /**
     * Runs after each successful first-page load and builds a fresh adapter over the materials
     * list, so rows that loadPage appends to that list appear after notifyDataSetChanged.
     */
    private void setupList() {
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MaterialAdapter(R.layout.item_material_base, materials);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//材料点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PrepareMaterialDetailActivity.class);
                intent.putExtra("materId", materials.get(position).getId());
                intent.putExtra("mTitle",title);
                startActivity(intent);
            }
        });

        // A first page shorter than 20 means nothing more to fetch, so load-more is never
        // attached: 12 items show with no loading footer, while exactly 20 enable it.
        if (materials.size() < 20) {
            return;
        }
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(() -> loadNextPage(), rvList);
    }


    /**
     * 内容适配器
     */
    public class MaterialAdapter extends BaseQuickAdapter<MaterialListBean.DataBean.ListBean, BaseViewHolder> {
        public MaterialAdapter(int layoutResId, @Nullable List<MaterialListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MaterialListBean.DataBean.ListBean listBean) {
            TextView materialName = helper.getView(R.id.tv_content);
            TextView browseNumber = helper.getView(R.id.tv_browse_number);
            // The name is cut at its first dot, so "notes.v2.pdf" shows as "notes", and a name
            // without a dot is shown whole.
            int dot = listBean.getFileName().indexOf(".");
            materialName.setText(dot >= 0 ? listBean.getFileName().substring(0, dot) : listBean.getFileName());
            browseNumber.setText(listBean.getViews() + "次浏览");
        }


    }


    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Any loadPage request sent before this captured the old value, so its answer is ignored
        // when it arrives.
        loadGeneration++;
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        HttpRequests.get(ApiUrls.examinationDataPageUrl(), params).tag(this).execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("报考资讯--", response.body());
                // The null check covers answers that arrive after the view is unbound and the
                // bound fields are null.
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.finishRefresh(true);
                Gson gson = new Gson();
                MaterialListBean materialListBean = gson.fromJson(response.body(), MaterialListBean.class);
                int code = materialListBean.getCode();
                if (code == 200) {
                    // An empty or missing list leaves the current materials and adapter untouched,
                    // so the old rows stay on screen.
                    if (materialListBean.getData() == null || materialListBean.getData().getList() == null || materialListBean.getData().getList().size() <= 0)
                        return;
                    List<MaterialListBean.DataBean.ListBean> list = materialListBean.getData().getList();
                    materials = new ArrayList<>();
                    for (MaterialListBean.DataBean.ListBean listdata : list) {
                        materials.add(listdata);
                    }
                    setupList();
                } else {
                    // Any code other than 200 only shows the server's message and keeps the
                    // current list.
                    Toast.makeText(activity, materialListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 加载指定也数据
     *
     * @param pageNum 页码
     */
    private void loadPage(int pageNum) {
        HttpParams params = new HttpParams();

        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // The generation at send time; both callbacks compare it with the current value and drop
        // the answer if a first-page load started in between, so a stale page is neither appended
        // nor reported on the new adapter.
        final int generation = loadGeneration;

        HttpRequests.get(ApiUrls.examinationDataPageUrl(), params).tag(this).execute(new JsonCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (generation != loadGeneration)
                    return;
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("报考资讯--", response.body());
                if (generation != loadGeneration)
                    return;
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.finishRefresh(true);
                Gson gson = new Gson();
                MaterialListBean materialListBean = gson.fromJson(response.body(), MaterialListBean.class);
                int code = materialListBean.getCode();
                if (code == 200) {
                    if (materialListBean.getData() == null || materialListBean.getData().getList() == null || materialListBean.getData().getList().size() <= 0) {
                        // An empty page marks the end of the data and stops further load-more
                        // calls, with page left unchanged.
                        adapter.loadMoreEnd();
                    } else {
                        // Example: after page 2 returns 15 items page becomes 3, and if page 3
                        // comes back empty loading ends.
                        page++;
                        for (MaterialListBean.DataBean.ListBean listdata : materialListBean.getData().getList()) {
                            materials.add(listdata);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                } else {
                    // page is not advanced here, so the next attempt asks for the same page again.
                    adapter.loadMoreFail();
                    Toast.makeText(activity, materialListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载下一也数据
     */
    private void loadNextPage() {
        // The one-second delay is posted on rvList, and page is read when the delay ends, not when
        // the end of the list was reached.
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPage(page);
            }
        }, 1000);
    }

}
