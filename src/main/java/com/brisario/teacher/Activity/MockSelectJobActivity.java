/*
 * Lets the user pick a job for a mock exam by walking a job/area tree one level at a time, then
 * submits the sign-up. onCreate reads the exam extras and starts loadJobAreaTree. Its callback
 * parses the tree, and addJobAreaLevel adds the first level row. addLevelView adds each row to
 * rlItems. Picking an item in onJobAreaItemSelected trims deeper rows and either adds the next
 * level or records a leaf as selectedJobId. onViewClicked then calls submitMockSignUp, which on a
 * 200 code opens the test paper screen and closes this one.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MockJobAreaTreeBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockSelectJobActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_mock_main)
    public RelativeLayout rlMain;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.rl_items)
    public RelativeLayout rlItems;
    @BindView(R.id.tv_mock_sign_up)
    public TextView tvMockSignUp;
    /**
     * -1 means no leaf job is chosen. It gates the sign-up tap in onViewClicked and is reset to -1
     * whenever a non-leaf item is picked.
     */
    private int selectedJobId = -1; // 选中岗位ID
    /**
     * Filled only when the tree request succeeds; addJobAreaLevel reads it, so nothing may use it
     * before that callback.
     */
    private MockJobAreaTreeBean jobAreaTree; //岗位树
    /**
     * A missing extra gives 0, which is still appended to the request path.
     */
    private Long articleId; // 岗位树请求需要
    /**
     * mockExamId goes into the sign-up body and the next screen; mockExamStatus 7 selects the
     * make-up label for analytics.
     */
    private int mockExamId, mockExamStatus;
    private String mockName;
    /**
     * Released in onDestroy; a second unbind would throw.
     */
    private Unbinder binder;

    /**
     * 岗位树适配器
     */
    public class MockJobItemAdapter extends BaseQuickAdapter<MockJobAreaTreeBean.Children, BaseViewHolder> {


        public MockJobItemAdapter(int layoutResId, @Nullable List<MockJobAreaTreeBean.Children> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MockJobAreaTreeBean.Children item) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initTitleBar, which touches bound views, and the tree request
        // goes last so rlItems exists when its callback adds rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_select_job);
        binder = ButterKnife.bind(this);
        articleId = getIntent().getLongExtra("articleId", 0);
        mockExamId = getIntent().getIntExtra("mockExamId", 0);
        mockExamStatus = getIntent().getIntExtra("mockExamStatus", 0);
        mockName = getIntent().getStringExtra("mockName");

        initTitleBar();

        loadJobAreaTree();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the timer end in onStop, so each visible stretch of the screen is timed.
        SensorsDataUtils.trackTimerStart("MockSelectJobView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any failure building the analytics payload is printed and dropped, so stopping the
        // screen never throws from here.
        try {
            SensorsDataUtils.trackTimerEnd("MockSelectJobView", SensorsDataUtils.getBaseViewJSONObject("报考职位信息"
                    , getClass().getName(), lastScreenUrl));
        } catch (Exception e) { e.printStackTrace(); }
    }
    @OnClick({R.id.iv_back, R.id.rl_mock_main, R.id.tv_skip, R.id.tv_mock_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mock_main:
                // Tapping the background closes whichever dropdown is open.
                hideAllSelectLists(); // 点击空白收起
                break;
            case R.id.tv_skip: // 跳过
                // Skip signs up without a job id even if one was picked.
                submitMockSignUp(true); // 模考报名
                break;
            case R.id.tv_mock_sign_up: //  确定报名
                // Only a chosen leaf job allows sign-up; otherwise a prompt asks for a choice.
                if (selectedJobId != -1) {
                    submitMockSignUp(false); // 模考报名
                } else {
                    showToast("请选择报考的职位信息");
                }

                break;
        }
    }

    /**
     * 获取级联标题
     */
    private String getLevelTitle(int depth) {
        // Maps tree depth 1 to 4 onto the row label; any other depth yields an empty title and an
        // empty hint suffix.
        String title = "";
        switch (depth) {
            case 1:
                title = "报考地区";
                break;
            case 2:
                title = "区/县";
                break;
            case 3:
                title = "招聘单位";
                break;
            case 4:
                title = "职位名称";
                break;
        }
        return title;
    }

    /**
     * 获取岗位列表
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void loadJobAreaTree() {
        HttpParams params = new HttpParams();
        // The article id is appended as a path segment.
        HttpRequests.get(ApiUrls.jobAreaTreeUrl() + "/" + articleId, params)
                .tag(this)
                .execute(new JsonCallback(MockSelectJobActivity.this) {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("查询地区岗位树--", response.body());
                        Gson gson = new Gson();
                        // Every "data" in the body text, keys and values alike, becomes "children"
                        // so nested lists land in the bean's children field. Literal backslash-n
                        // sequences are removed before parsing.
                        jobAreaTree = gson.fromJson(response.body().replace("data", "children").replace("\\n", ""), MockJobAreaTreeBean.class);
                        addJobAreaLevel(); // 添加级联岗位列表
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure no rows are added, so only the title bar shows.
                        showToast(response.message());
                    }
                });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("报考职位信息");
        // Skip is shown only when the extra is exactly 1; a missing extra gives 0 and hides it.
        int skip = getIntent().getIntExtra("mockSkip", 0); // 是否跳过
        if (skip == 1) {
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            tvSkip.setVisibility(View.GONE);
        }
    }

    /**
     * 级联列表项点击事件
     */
    private void onJobAreaItemSelected(TextView tvSelectedItem, List childrenList, RecyclerView recyclerView, BaseQuickAdapter adapter, View view, int position) {
        tvSelectedItem.setText(((MockJobAreaTreeBean.Children) childrenList.get(position)).getName()); // 将选中项作为标题
        recyclerView.setVisibility(View.GONE); // 收起列表
        // Rows are kept one per depth, so child count minus this list's depth is how many deeper
        // rows sit below it. With rows for depths 1–4 shown, picking in the depth-2 list gives 4 −
        // 2 = 2, removing the depth-3 and depth-4 rows from the end. The depth comes from the
        // first item, so every item in a list must share one depth.
        int removeCount = rlItems.getChildCount() - ((MockJobAreaTreeBean.Children) childrenList.get(0)).getDepth(); // 计算移除项个数
        if (removeCount > 0) {
            for (int m = 0; m < removeCount; m++) {
                rlItems.removeViewAt(rlItems.getChildCount() - 1); // 移除上一项选中值的下级岗位树
            }
        }
        // A node with children adds its level and clears any earlier job choice, greying the
        // button again.
        if (((MockJobAreaTreeBean.Children) childrenList.get(position)).getChildren() != null &&
                ((MockJobAreaTreeBean.Children) childrenList.get(position)).getChildren().size() > 0) {
            addLevelView(((MockJobAreaTreeBean.Children) childrenList.get(position)).getChildren()); // 添加下属岗位列表项

            selectedJobId = -1;
            tvMockSignUp.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
            tvMockSignUp.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // 未获取到下属级联项，则本级为职位，记录所选职位ID
            selectedJobId = ((MockJobAreaTreeBean.Children) childrenList.get(position)).getId();
            tvMockSignUp.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            tvMockSignUp.setTextColor(Color.parseColor("#924B00"));
        }
    }

    /**
     * 级联列表  展开/收起
     */
    @SensorsDataInstrumented
    private void toggleSelectList(final RecyclerView recyclerView, View v) {
        // Hiding all first keeps at most one dropdown open; tapping the header of an open list
        // just closes it.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            hideAllSelectLists();
        } else {
            hideAllSelectLists();
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The click is reported to analytics after the toggle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 添加选择级联列表项
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addLevelView(List<MockJobAreaTreeBean.Children> childrenList) {
        // The row's depth is read from the first child, so the list must be non-empty; both
        // callers check that.
        View view = LayoutInflater.from(this).inflate(R.layout.item_mock_select_job, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows share one RelativeLayout and are placed by top margin alone, e.g. depth 3 sits 2 ×
        // 44dp = 88dp down.
        layoutParams.topMargin = Utils.dip2px(this, 44.0F) * (childrenList.get(0).getDepth() - 1);
        layoutParams.bottomMargin = Utils.dip2px(this, 4.0F);
        view.setLayoutParams(layoutParams);
        // The view id is set to the depth.
        view.setId(childrenList.get(0).getDepth());
        // Shallower rows get higher elevation, so an opened dropdown draws over the rows beneath
        // it. With max depth 4, the depth-1 row gets 3 and the depth-4 row gets 0.
        view.setElevation(childrenList.get(0).getMaxDepth() - childrenList.get(0).getDepth());
        final TextView titleLevel = view.findViewById(R.id.tv_title);
        final TextView tvSelectedItem = view.findViewById(R.id.tv_selected_item);
        titleLevel.setText(getLevelTitle(childrenList.get(0).getDepth())); // 设置列表标题
        tvSelectedItem.setHint("选择" + getLevelTitle(childrenList.get(0).getDepth())); // 选中项
        final RecyclerView recyclerViewItems = view.findViewById(R.id.rv_select_item);
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter jobItemAdapter = new MockJobItemAdapter(R.layout.item_mock_select_job_item, childrenList);
        recyclerViewItems.setAdapter(jobItemAdapter);
        // The lambda captures this row's list and views, so a click updates only its own row.
        jobItemAdapter.setOnItemClickListener((adapter, view1, position) -> onJobAreaItemSelected(tvSelectedItem, childrenList, recyclerViewItems, adapter, view1, position));
        // 设置选中项点击事件
        tvSelectedItem.setOnClickListener(v -> toggleSelectList(recyclerViewItems, v));
        rlItems.addView(view);
    }

    /**
     * 隐藏展示的级联列表
     */
    private void hideAllSelectLists() {
        if (rlItems.getChildCount() != 0) {
            for (int i = 0; i < rlItems.getChildCount(); i++) {
                // The cast requires each row's root view to be a RelativeLayout.
                RelativeLayout view = (RelativeLayout) rlItems.getChildAt(i);
                View rv = view.findViewById(R.id.rv_select_item);
                rv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 级联添加岗位列表项
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addJobAreaLevel() {
        // A missing or empty top level adds no rows.
        if (jobAreaTree.getChildren() != null && jobAreaTree.getChildren().size() > 0) {
            addLevelView(jobAreaTree.getChildren());
        }

    }

    /**
     * 提交模考报名
     */
    private void submitMockSignUp(boolean skip) {
        // Only the analytics label differs: status 7 is tracked as a make-up exam, any other
        // status as pre-registration.
        if (mockExamStatus == 7) {
            // 补考
            SensorsDataUtils.signImitateExamClick(String.valueOf(mockExamId), mockName, "补考");
        } else {
            // 预报名
            SensorsDataUtils.signImitateExamClick(String.valueOf(mockExamId), mockName, "预报名");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mockId", mockExamId);
        // jobId is left out when skipping or when no leaf is chosen.
        if (!skip && selectedJobId != -1) { // 无选中岗位的不加jobId
            params.put("jobId", selectedJobId);
        }
        Gson gson = new Gson();
        HttpRequests.postJson(ApiUrls.mockSignUpUrl(), gson.toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("模考报名--", response.body());
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        // Only code 200 counts as success. Then analytics runs, a toast shows
                        // unless skipping, a MockMessage event is posted and the test paper opens
                        // with the same exam id. finish keeps back from returning here. Any other
                        // code shows the server message.
                        if (bean.getCode() == 200) {
                            GrowingIOUtil.EnrollMock();
                            if (!skip) {
                                showToast("报名成功");
                            }
                            EventBus.getDefault().post(new MockMessage("mokao"));
                            Intent intent = new Intent(MockSelectJobActivity.this, TestPaperActivity.class); // 模考试卷
                            intent.putExtra("mockExamId", mockExamId);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }
}
