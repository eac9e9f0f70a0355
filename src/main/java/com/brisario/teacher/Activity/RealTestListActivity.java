/*
 * Shows past exam papers for a chosen school period, fetched from the paper list endpoint and
 * grouped under sticky year headers. onCreate binds the views, registers for EventBus and loads
 * period 0. The period popup, swipe-to-refresh, retry and the other-period link all go through
 * loadData. Its success callback either rebuilds the flat item list with a new adapter, or, after
 * a "zhenti" event sets pendingRefresh, only copies new practice counts into the items already
 * shown. Tapping a row opens RealTestActivity with that paper's id.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.RealTestViewHolder;
import com.brisario.teacher.modle.RealTestListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.SubjectPopupWindow;

import com.lzy.okgo.model.Response;

import com.gavin.com.library.StickyDecoration;

import java.util.ArrayList;
import java.util.List;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * showNormalView, showNetworkErrorView, showToast, antiShake and lastScreenUrl come from
 * BaseErrorViewActivity, and onRetry overrides its hook.
 */
public class RealTestListActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rl_left_title)
    public RelativeLayout rlLeftTitle;
    @BindView(R.id.rl_guide)
    public RelativeLayout rlGuide;
    @BindView(R.id.normal_view)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_learning_period)
    public TextView tvLearningPeriod;
    @BindView(R.id.tv_real_test_empty)
    public TextView tvEmpty;
    @BindView(R.id.tv_other_period)
    public TextView tvOtherPeriod;
    /**
     * Rebuilt on every tap of the title area, so onPeriodSelected can only run after
     * showSubjectPopup has assigned it.
     */
    private PopupWindow subjectPopup;
    @BindView(R.id.rl_real_test_empty)
    public RelativeLayout rlRealTestEmpty;
    private BaseQuickAdapter adapter;
    /**
     * Set at the start of loadData, before any reply arrives, so retry and refresh reuse the last
     * requested period even when that request failed.
     */
    private int period = 0;
    private Unbinder unbinder;
    /**
     * Raw paper groups from the last non-empty reply; paperItems and currentItem below are scratch
     * values reused by the parsing loops.
     */
    private List<RealTestListBean.DataBean.PaperDTOsBean> papers;
    private List<RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean> paperItems;
    private RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean currentItem;
    /**
     * Flat row list shared by the adapter and the sticky header listener; each full load replaces
     * it with a new list.
     */
    private List<RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean> items;
    /**
     * Rows parsed from an event-triggered reply, used only to look up new practice counts by paper
     * id.
     */
    private List<RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean> cachedItems;
    /**
     * Set only by the "zhenti" event; choosing another period or swiping to refresh clears it so
     * the next reply rebuilds the list.
     */
    private boolean pendingRefresh = false;
    /**
     * Remembers whether the period 0 query last returned papers; the empty view shows
     * tvOtherPeriod only while this is true.
     */
    private boolean hasAllPeriodData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_test_list;
    }

    /**
     * Inflates a fresh content view on each call and wires its four entries to period values 0 to
     * 3 before showing it under the title area.
     */
    private void showSubjectPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_relal_test_subject, null);

        subjectPopup = new SubjectPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.setContentView(contentView);

        TextView tvAll = contentView.findViewById(R.id.tv_all);
        TextView tvMiddleSchool = contentView.findViewById(R.id.tv_middle_school);
        TextView tvPrimarySchool = contentView.findViewById(R.id.tv_primary_school);
        TextView tvKindergarten = contentView.findViewById(R.id.tv_kindergarten);

        tvAll.setOnClickListener(v -> onAllPeriodClicked(v));
        tvMiddleSchool.setOnClickListener(v -> onMiddleSchoolClicked(v));
        tvPrimarySchool.setOnClickListener(v -> onPrimarySchoolClicked(v));
        tvKindergarten.setOnClickListener(v -> onKindergartenClicked(v));

        subjectPopup.setOutsideTouchable(true);
        subjectPopup.setFocusable(true);
        // A transparent background is set because PopupWindow uses it for outside-touch dismissal
        // together with setOutsideTouchable.
        subjectPopup.setBackgroundDrawable(new ColorDrawable(0));
        subjectPopup.showAsDropDown(rlLeftTitle);
    }

    /**
     * Picking the period already shown only closes the popup and sends no request.
     */
    private void onPeriodSelected(int selectedPeriod) {
        subjectPopup.dismiss();
        if (period != selectedPeriod) {
            pendingRefresh = false;
            loadData(selectedPeriod);
        }
    }

    /**
     * Runs only from the success callback, so after a failed request the label keeps the old
     * period even though the period field has changed; values outside 0 to 3 leave it unchanged.
     */
    private void updatePeriodLabel(int selectedPeriod) {
        switch (selectedPeriod) {
            case 3:
                tvLearningPeriod.setText("幼儿园");
                break;
            case 2:
                tvLearningPeriod.setText("小学");
                break;
            case 1:
                tvLearningPeriod.setText("中学");
                break;
            case 0:
                tvLearningPeriod.setText("全部");
                break;
            default:
                break;
        }
    }

    /**
     * Called after each full rebuild and creates a new adapter for the new items list; the
     * decoration is added only the first time, and its listener reads the items field at call
     * time, so it keeps following later lists.
     */
    private void setupRecyclerView() {
        StickyDecoration decoration = StickyDecoration.Builder.init(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // Positions outside the current list yield a null group name instead of an index
                // error.
                if (items.size() > position && position > -1) {
                    return items.get(position).getYear();
                }
                return null;
            }
        }).setGroupBackground(Color.parseColor("#f7f7f7"))
                .setGroupHeight(DeviceUtil.dp2px(this, 33.0f))
                .setDivideColor(Color.parseColor("#e4e4e4"))
                .setDivideHeight(DeviceUtil.dp2px(this, 1.0f))
                .setDivideMargin(DeviceUtil.dp2px(this, 15.0f))
                .setAlignLeft(false)
                .setGroupTextColor(Color.parseColor("#777777")) //字体颜色
                .setGroupTextSize(DeviceUtil.sp2px(this, 13.0f))
                .setTextSideMargin(DeviceUtil.dp2px(this, 15.0f))
                .setOnClickListener(new OnGroupClickListener() { //设置更多点击事件
                    @Override
                    public void onClick(int position, int id) {

                    }
                })
                .build(); //创建Decoration

        // Without this check every rebuild would stack another header decoration on the list.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(decoration);
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RealTestAdapter(R.layout.item_realtest_list, items);
        rvList.setAdapter(adapter);
    }

    private void loadData(int selectedPeriod) {
        period = selectedPeriod;
        HttpParams params = new HttpParams();
        params.put("examPeriod", selectedPeriod);
        HttpRequests.get(ApiUrls.paperListUrl(), params)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                showNetworkErrorView();
                Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("真题列表--", response.body());
                // Null means the views were unbound in onDestroy, so a late reply returns before
                // touching any view.
                if (tvLearningPeriod == null) return;

                // The normal view is restored and the refresh spinner stopped before the response
                // code is checked, so a non-200 reply also ends the spinner.
                showNormalView();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                updatePeriodLabel(selectedPeriod);

                Gson gson = new Gson();
                // Parsed first into SimpleBean to read only code and msg; the full bean is parsed
                // only when the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    RealTestListBean realTestListBean = gson.fromJson(response.body(),
                            RealTestListBean.class);
                    // Empty result: the list is hidden but items and the adapter are left as they
                    // were.
                    if (realTestListBean.getData().getPaperDTOs() == null || realTestListBean.getData().getPaperDTOs().size() <= 0) {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        rlRealTestEmpty.setVisibility(View.VISIBLE);

                        // 如果是全部视图下为空，那后面就不在显示没有内容
                        if (selectedPeriod == 0) {
                            hasAllPeriodData = false;
                        }

                        if (hasAllPeriodData) {
                            tvOtherPeriod.setVisibility(View.VISIBLE);
                        } else {
                            tvOtherPeriod.setVisibility(View.GONE);
                        }

                        return;
                    }

                    papers = realTestListBean.getData().getPaperDTOs();

                    // Event-triggered reply: the rows are parsed the same way as a full load, but
                    // only their counts are copied into the shown rows.
                    if (pendingRefresh) {
                        cachedItems = new ArrayList<>();
                        for (int i = 0; i < papers.size(); i++) {
                            paperItems = papers.get(i).getListDTOList();
                            for (int j = 0; j < paperItems.size(); j++) {
                                currentItem = new RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean();
                                currentItem.setExerciseUserCount(paperItems.get(j).getExerciseUserCount());
                                currentItem.setPaperId(paperItems.get(j).getPaperId());
                                currentItem.setPaperName(paperItems.get(j).getPaperName());
                                // The year gets a 年 suffix, for example 2019 becomes "2019年", and
                                // that string is the sticky header group name.
                                currentItem.setYear(paperItems.get(j).getYear() + "年");
                                cachedItems.add(currentItem);
                            }
                        }
                        // Counts are matched by paper id, so a reply with fewer or reordered papers
                        // only updates the papers it still contains. The item objects the adapter
                        // already holds are updated in place.
                        for (int i = 0; i < items.size(); i++) {
                            for (int k = 0; k < cachedItems.size(); k++) {
                                if (items.get(i).getPaperId() == cachedItems.get(k).getPaperId()) {
                                    items.get(i).setExerciseUserCount(cachedItems.get(k).getExerciseUserCount());
                                    break;
                                }
                            }
                        }
                        // Rebinds every row so the copied counts appear without recreating the
                        // adapter or decoration.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A full load flattens every group's rows in reply order into a new list,
                        // which setupRecyclerView hands to a new adapter.
                        items = new ArrayList<>();
                        for (int i = 0; i < papers.size(); i++) {
                            paperItems = papers.get(i).getListDTOList();
                            for (int j = 0; j < paperItems.size(); j++) {
                                currentItem = new RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean();
                                currentItem.setExerciseUserCount(paperItems.get(j).getExerciseUserCount());
                                currentItem.setPaperId(paperItems.get(j).getPaperId());
                                currentItem.setPaperName(paperItems.get(j).getPaperName());
                                currentItem.setYear(paperItems.get(j).getYear() + "年");
                                items.add(currentItem);
                            }
                        }
                        setupRecyclerView();
                    }

                    // Reached by both branches, so a successful reply always hides the empty
                    // layout again.
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rlRealTestEmpty.setVisibility(View.GONE);
                    // 缓存是否有全部的数据
                    if (selectedPeriod == 0) {
                        hasAllPeriodData = true;
                    }

                } else {
                    // A non-200 code keeps the previous list and shows the server message.
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    private void initTitleViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("历年真题");

        rlLeftTitle.setVisibility(View.VISIBLE);
        tvLearningPeriod.setText("全部");

        // The guide overlay shows until it is tapped once, which stores false under the same key.
        if (SharedPreferences.getInstance().getBoolean("first_self_real_test_guide", true)) {
            rlGuide.setVisibility(View.VISIBLE);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // A swipe always does a full rebuild of the current period rather than a count merge.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pendingRefresh = false;
                loadData(period);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_left_title, R.id.rl_guide, R.id.tv_other_period})
    public void onViewClicked(View view) {
        // When antiShake.check() returns true the click is dropped.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_left_title:
                showSubjectPopup();
                break;
            case R.id.rl_guide:
                rlGuide.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("first_self_real_test_guide", false);
                break;
            case R.id.tv_other_period:
                // This link is visible only in the empty state while hasAllPeriodData is true, and
                // it jumps back to period 0.
                loadData(0);
                break;
            default:
                break;
        }
    }

    /**
     * Each popup handler passes its period value to onPeriodSelected and then reports the click to
     * Sensors; the other three differ only in the value.
     */
    @SensorsDataInstrumented
    private void onAllPeriodClicked(View view) {
        onPeriodSelected(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMiddleSchoolClicked(View view) {
        onPeriodSelected(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPrimarySchoolClicked(View view) {
        onPeriodSelected(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onKindergartenClicked(View view) {
        onPeriodSelected(3);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onRetry() {
        // Reloads the last requested period, not the last one that loaded.
        loadData(period);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initTitleViews and initRefresh use the views, and the
        // EventBus registration is made before the first request.
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleViews();
        initRefresh();
        loadData(period);
    }

    @Override
    public void onDestroy() {
        // Unbinding sets the bound views to null, which the reply guard on tvLearningPeriod
        // checks.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Priority 100 runs this before lower-priority subscribers; a "zhenti" message refreshes
     * counts in place instead of rebuilding the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("zhenti")) {
            pendingRefresh = true;
            loadData(period);
        }
    }

    /**
     * Ends the page timer started in onResume and tags it with the page and core function name;
     * JSON errors are only printed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("历年真题", RealTestListActivity.this.getClass().getName(), lastScreenUrl);
            properties.put("core_func_name", "历年真题");
            SensorsDataUtils.trackTimerEnd("CoreFuncPageView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("CoreFuncPageView");
    }

    public class RealTestAdapter extends BaseQuickAdapter<RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean,
            RealTestViewHolder> {

        public RealTestAdapter(int layoutResId, @Nullable List<RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(RealTestViewHolder helper, RealTestListBean.DataBean.PaperDTOsBean.ListDTOListBean item) {
            helper.title.setText(item.getPaperName());
            helper.test.setText(item.getExerciseUserCount() + "人已练习");
            helper.mainItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A dropped click still reaches the Sensors tracking call below.
                    if (!RealTestListActivity.this.antiShake.check()) {
                        Intent intent = new Intent(RealTestListActivity.this, RealTestActivity.class);
                        // RealTestActivity receives the paper under the "paperId" extra key.
                        intent.putExtra("paperId", item.getPaperId());
                        startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
