/*
 * Fetches question groups for one subject and version, whose ids come from the launching intent,
 * and shows them as a two-level expandable list with a question count on each row. onCreate binds
 * the views, registers on the EventBus and starts getErroData. Its response passes a status-code
 * check and goes to show, which either reveals the empty-state image or stores the groups in datas
 * and attaches or refreshes PractiseAdapter. A matching MainMessage reloads the same query with
 * isRefresh set, so show reuses the existing adapter. Tapping a child opens
 * ErroPractiseItemActivity for that child.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ErroPractiseBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErroPractiseListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.elv_erro)
    public ExpandableListView elvErro;
    @BindView(R.id.erro_bg)
    public ImageView erroBg;

    /**
     * Read from the intent with a default of 0 when the extra is absent, and sent unchanged as
     * query parameters on every load.
     */
    private int subjectId;
    private int versionId;
    private Unbinder bind;
    /**
     * False on the first load, which makes show build the adapter; the event handler sets it true
     * and nothing resets it, so every later load reuses that adapter.
     */
    private boolean isRefresh = false;
    /**
     * Null until the first non-empty response, and the adapter reads it directly, so show assigns
     * it before it attaches or notifies the adapter.
     */
    private List<ErroPractiseBean.DataBean> datas;
    private PractiseAdapter practiseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro_practise_list);
        bind = ButterKnife.bind(this);

        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);

        //注册订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because EventBus throws if the same subscriber is registered
            // twice.
            EventBus.getDefault().register(this);
        }

        isRefresh = false;
        initListener();
        getErroData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Unregistering here stops the bus from delivering events to a destroyed activity whose
        // bound views are already cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery lets the handler start a reload and touch views directly, and priority 100
     * puts it ahead of lower-priority MainMessage subscribers on the same posting thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage message) {

        // Only this exact message text triggers a reload; any other MainMessage is ignored.
        if (message.msg.equals("删除错题成功")) {
            isRefresh = true;
            getErroData();
        }
    }

    /**
     * The body is parsed twice: first into SimpleBean only to read the code, then in full by show.
     */
    private void getErroData() {

        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        params.put("versionId", versionId);

        HttpRequests.get(ApiUrls.faultItemStructUrl(), params).tag(this)
                .execute(new JsonCallback(ErroPractiseListActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取的错题==", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            show(response.body());
                        } else {
                            // On a non-200 code the server's message is toasted and the list
                            // already on screen is left as it was.
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initListener() {

        //标题
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("错题练习");
    }

    private void setAdapter() {

        practiseAdapter = new PractiseAdapter();

        if (elvErro != null) {
            elvErro.setAdapter(practiseAdapter);
            elvErro.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @SensorsDataInstrumented
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The click is acted on only when antiShake.check() returns false, while the
                    // tracking call below runs in both cases.
                    if (!antiShake.check()) {
                        Intent intent = new Intent(getApplicationContext(), ErroPractiseItemActivity.class);
                        // The positions index the same datas list the adapter renders, e.g.
                        // groupPosition 1 and childPosition 2 pick the third child of the second
                        // group.
                        int subEleId = datas.get(groupPosition).getChildren().get(childPosition).getSubEleId();
                        intent.putExtra("knowledgeId", subEleId);
                        startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
                    // Returning true reports the click as handled.
                    return true;
                }
            });
        }
    }

    /**
     * Reads the activity's datas field live rather than keeping its own copy, so after show swaps
     * the list, notifyDataSetChanged is enough to redraw.
     */
    public class PractiseAdapter extends BaseExpandableListAdapter {

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getGroupCount() {
            return datas.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return datas.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return datas.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return datas.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            ErroPractiseBean.DataBean group = (ErroPractiseBean.DataBean) getGroup(groupPosition);

            View view = View.inflate(getApplicationContext(), R.layout.item_group, null);
            ImageView ivShow = view.findViewById(R.id.iv_item);
            View line_show = view.findViewById(R.id.line_show);
            View diliver_group = view.findViewById(R.id.diliver_group);
            TextView tv_chapter_subject = view.findViewById(R.id.tv_chapter_subject);
            TextView tv_group_num = view.findViewById(R.id.tv_group_num);
            // The count gets the "道" suffix, e.g. a count of 5 shows as "5道".
            tv_group_num.setText(group.getCount() + "道");

            tv_chapter_subject.setText(group.getSubEleName());

            // A collapsed group shows the plus icon and its own divider; an expanded one shows the
            // minus icon and hides the divider, leaving the bottom line to the last child.
            if (!isExpanded) {//关闭状态
                ivShow.setImageResource(R.drawable.group_plus);
                diliver_group.setVisibility(View.VISIBLE);
            } else {//打开状态
                ivShow.setImageResource(R.drawable.group_sub);
                diliver_group.setVisibility(View.INVISIBLE);
            }

            return view;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ErroPractiseBean.DataBean.ChildrenBean child = (ErroPractiseBean.DataBean.ChildrenBean) getChild(groupPosition, childPosition);

            View view = View.inflate(getApplicationContext(), R.layout.item_follow_child, null);
            View childLine1 = view.findViewById(R.id.line_child1);
            View line_child2 = view.findViewById(R.id.diliver_child);
            // Only the last child hides its connector line and shows the divider that closes the
            // group; other children keep the layout's defaults.
            if (isLastChild) {
                childLine1.setVisibility(View.INVISIBLE);
                line_child2.setVisibility(View.VISIBLE);
            }

            ImageView iv_item_point = view.findViewById(R.id.iv_item_point);
            TextView tv_child = view.findViewById(R.id.tv_child);
            TextView tv_child_num = view.findViewById(R.id.tv_child_num);
            tv_child_num.setText(child.getCount() + "道");
            tv_child.setText(child.getSubEleName());

            return view;
        }
    }

    private void show(String response) {

        ErroPractiseBean classPractiseBean = new Gson().fromJson(response, ErroPractiseBean.class);

        // Null and empty data are treated alike, and datas keeps its earlier contents in this
        // branch.
        if (classPractiseBean.getData() == null || classPractiseBean.getData().isEmpty()) {

            elvErro.setVisibility(View.GONE);
            erroBg.setVisibility(View.VISIBLE);
        } else {
            // Expansion is tracked by group position, which a reload may shift, so it is cleared.
            if (isRefresh && datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    // This runs before datas is replaced, so the loop uses the old group count and
                    // indices that match the rows currently shown.
                    elvErro.collapseGroup(i);
                }
            }
            datas = classPractiseBean.getData();

            // The refresh path assumes setAdapter already ran on an earlier load.
            if (isRefresh) {
                practiseAdapter.notifyDataSetChanged();
            } else {
                setAdapter();
            }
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
