/*
 * Shows notes as a three-level expandable list, filtered by a time tab and by subject and version
 * ids from the launching intent. onCreate reads the ids, sets up the title bar and the tabs, which
 * also creates an empty adapter, and then calls loadNotes. loadNotes sends a GET with subjectId,
 * versionId and the tab index as type. On a non-empty 200 response it converts the nested items
 * with buildExpandItems and replaces the adapter's data. Selecting a tab, pulling to refresh and
 * retrying from the error view all rerun loadNotes with the current fields.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyNoteAdapter;
import com.brisario.teacher.modle.MyNoteBean;
import com.brisario.teacher.modle.MyNoteExpand1Item;
import com.brisario.teacher.modle.MyNoteExpand2Item;
import com.brisario.teacher.modle.MyNoteExpandItem;
import com.brisario.teacher.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNoteActivity extends BaseErrorViewActivity implements OnTabSelectListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rv_my_note)
    public RecyclerView rvList;
    @BindView(R.id.tab_layout)
    public SimpleSlidingTabLayout mTabLayout;

    @BindView(R.id.normal_view)
    public SmartRefreshLayout smartRefreshLayout;
    private MyNoteAdapter adapter;
    /**
     * Null until a load succeeds, so the first buildExpandItems call in initTabs yields an empty
     * list.
     */
    private List<MyNoteBean.Items> dataItems;
    private int subjectId;
    private int versionId;
    /**
     * Index of the selected tab, sent as type; it is 0 until onTabSelect sets it.
     */
    private int noteType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Either id defaults to 0 when the intent lacks it, and 0 is then sent as the query value.
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        initTitleBar();
        // initTabs must run before loadNotes, because the success callback calls replaceData on
        // the adapter it creates.
        initTabs();

        loadNotes();
    }

    private void loadNotes() {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        params.put("versionId", versionId);
        params.put("type", noteType);

        GetRequest<String> request = HttpRequests
                .get(ApiUrls.myQuestionNotesUrl(), params)
                .tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的笔记==", response.body());
                // The refresh indicator is stopped before parsing, so it stops in every outcome,
                // including unparsable bodies.
                smartRefreshLayout.finishRefresh();
                MyNoteBean myNoteBean = null;

                Gson gson = new Gson();
                try {
                    // A malformed body is caught and leaves myNoteBean null, which leads to the
                    // network error view below.
                    myNoteBean = gson.fromJson(response.body(), MyNoteBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (null != myNoteBean) {
                    if (myNoteBean.getCode() == 200) {
                        dataItems = myNoteBean.getData();
                        if (dataItems != null && dataItems.size() > 0) {
                            showNormalView();
                            adapter.replaceData(buildExpandItems(dataItems));
                        } else {
                            showEmptyViewWithText("暂无笔记");
                        }
                    } else {
                        // A non-200 code shows the error view and also toasts the server's
                        // message.
                        showNetworkErrorView();
                        showToast(myNoteBean.getMsg());
                    }
                } else {
                    showNetworkErrorView();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smartRefreshLayout.finishRefresh();
                showNetworkErrorView();
                // On failure the refresh indicator stops, the error view appears and the response
                // message is shown as a toast.
                showToast(response.message());
            }
        });
    }

    /**
     * Each source item becomes a top-level entry, each of its children a second-level entry, and
     * each grandchild a third-level entry attached to its parent. Only top-level entries go into
     * the result list; the rest are nested as sub-items. For example, two subjects with 3 and 1
     * chapters give a result of size 2.
     */
    private List<MultiItemEntity> buildExpandItems(List<MyNoteBean.Items> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        // A null list gives an empty result; initTabs relies on this before any data has loaded.
        if (list == null)
            return res;

        for (int i = 0; i < list.size(); i++) {
            // The constructor gets a label built from the index, while the displayed name, total
            // and id are copied from the source item.
            MyNoteExpandItem item = new MyNoteExpandItem("一级列表标题" + i);
            item.setName(list.get(i).getName());
            item.setTotal(list.get(i).getTotal());
            item.setId(list.get(i).getId());

            for (int j = 0; j < list.get(i).getItems().size(); j++) {
                MyNoteExpand1Item item1 = new MyNoteExpand1Item("二级列表标题" + j);
                item1.setName(list.get(i).getItems().get(j).getName());
                item1.setTotal(list.get(i).getItems().get(j).getTotal());
                item1.setId(list.get(i).getItems().get(j).getId());

                for (int w = 0; w < list.get(i).getItems().get(j).getItems().size(); w++) {
                    MyNoteExpand2Item item2 = new MyNoteExpand2Item("三级列表标题" + w);
                    item2.setName(list.get(i).getItems().get(j).getItems().get(w).getName());
                    item2.setTotal(list.get(i).getItems().get(j).getItems().get(w).getTotal());
                    item2.setId(list.get(i).getItems().get(j).getItems().get(w).getId());
                    // Children are attached to their second-level parent before that parent joins
                    // the top-level item.
                    item1.addSubItem(item2);
                }

                item.addSubItem(item1);

            }

            res.add(item);

        }
        return res;
    }

    private void initTabs() {
        mTabLayout.setOnTabSelectListener(this);
        String[] titles = {"全部时间", "最近一周", "最近一月"};
        mTabLayout.setTitles(titles);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // dataItems is still null here, so the adapter starts empty; expandAll applies to this
        // initial list only.
        adapter = new MyNoteAdapter(buildExpandItems(dataItems));
        rvList.setAdapter(adapter);
        adapter.expandAll();

        // Pull to refresh reloads with the current tab and ids, and finishRefresh in loadNotes
        // ends the gesture.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            MyNoteActivity.this.onRefresh(refreshLayout);

        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadNotes();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        // The back click goes through a method marked for SensorsData click instrumentation.
        ivBack.setOnClickListener((view -> {
            this.onBackClicked(view);
        }));
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的笔记");
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        // The click is reported to SensorsData after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTabSelect(int i) {
        // The tab index is stored before reloading so the request carries the new type.
        noteType = i;
        loadNotes();
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onRetry() {
        // Retry from the error view reruns loadNotes with the current tab and ids.
        loadNotes();
    }
}
