/*
 * Shows a filterable list of mock exams and keeps it in step with the user's actions. On create it
 * loads the filter options (exam type, study period, area), picks defaults from the entries the
 * server flags with isShow, and then fetches the exam list for the chosen ids, while a banner
 * image loads alongside. Bottom-sheet dialogs change a filter by posting a message to the handler,
 * which stores the new choice and reloads the list. The isRefreshing flag, shared by every reload
 * path, decides whether a reload rebuilds the list or only patches status fields of the rows
 * already shown.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MokaoViewHolder;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.MokaoListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TypePriodAreaBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

/**
 * Extends BaseErrorViewActivity; showNetworkErrorView, showNormalView, showToast, antiShake and
 * lastScreenUrl are inherited, and the onRetry hook below re-runs the filter request.
 */
public class MokaoListActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_exam_type)
    public TextView tvExamType;
    @BindView(R.id.tv_exam_period)
    public TextView tvExamPeriod;
    @BindView(R.id.tv_exam_province)
    public TextView tvExamProvince;
    @BindView(R.id.rl_exam_province)
    public RelativeLayout rlExamProvince;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.double_one)
    public ImageView double_one;
    @BindView(R.id.rl_no_test)
    public LinearLayout rlNoTest;
    /**
     * Replaced by initRecyclerView on every full load; a merge-mode reload calls
     * notifyDataSetChanged on whichever instance is current.
     */
    private MokaoAdapter mokaoAdapter;
    /**
     * Each dialog is rebuilt whenever it is opened; the field is kept so the delayed dismiss in
     * its click listener can reach it.
     */
    private Dialog typeDialog;
    private Dialog provinceDialog;
    private Dialog periodDialog;
    /**
     * Filter options from requestExamTypes. areaList and periodList start with a synthetic "全部"
     * entry of id 0, so index 0 there means no narrowing; typeList is the server list as received.
     */
    private List<TypePriodAreaBean.DataBean.AreaBean> areaList;
    private List<TypePriodAreaBean.DataBean.TypeDataBean> typeList;
    private List<TypePriodAreaBean.DataBean.PriodDataBean> periodList;
    /**
     * Positions of the current choice in the three lists, -1 until one is known. They preselect
     * the matching cell when a dialog opens; applyFilterSelection sets the type and period ones,
     * and requestExamTypes and the area dialog set the province one.
     */
    private int examTypeIndex = -1;
    private int examPeriodIndex = -1;
    private int examProvinceIndex = -1;
    /**
     * Ids sent with requestMokaoList. They start at 0, the id given to the "全部" entries, until a
     * default or a user choice replaces them; the names mirror the labels shown.
     */
    private int examTypeId;
    private String examTypeName;
    private int examProvinceId;
    private String examProvinceName;
    private int examPeriodId;
    private String examPeriodName;
    /**
     * Message what codes for handler; arg1 carries the chosen list position.
     */
    private static final int MSG_SELECT_TYPE = 1;
    private static final int MSG_SELECT_PERIOD = 2;
    private static final int MSG_SELECT_AREA = 3;
    /**
     * Chooses how requestMokaoList applies its result: false rebuilds the adapter with the fetched
     * list, true copies status fields onto the rows already shown. Each caller of requestMokaoList
     * sets it just before the request.
     */
    private boolean isRefreshing = false;
    /**
     * Last parsed list response, overwritten on each successful reload.
     */
    private MokaoListBean mokaoListBean;
    /**
     * mockList backs the adapter; previousMockList holds the freshly fetched rows in merge mode,
     * whose fields are then copied into mockList by position.
     */
    private List<MokaoListBean.DataBean.MockExamDtoListBean> previousMockList, mockList;

    @Override
    public void onRetry() {
        // Called from the error view. Re-running the filter request also fetches the list on
        // success, because requestExamTypes ends in applyFilterSelection.
        requestExamTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mokao_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before any of them is touched; every step below reads the bound fields.
        ButterKnife.bind(this);
        // The isRegistered check keeps a second register call from throwing when this instance is
        // already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh does a full reload: the fetched list replaces the one shown
                // instead of patching it.
                isRefreshing = false;
                requestMokaoList();
            }
        });
        // The exam list is not requested directly here; it follows once the filter defaults are
        // known.
        requestExamTypes();
        initTitleBar();
        //模考大赛list页广告
        requestDoubleOneAd();
    }

    private void requestDoubleOneAd() {
        // positionType 3 and the stored examTypeId go out as query parameters; the stored id is
        // read as a string and falls back to "0" when none is saved.
        HttpParams params = new HttpParams();
        params.put("positionType", 3);
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        HttpRequests.get(ApiUrls.activityNowUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("doubleOne--", response.body());
                        Gson gson = new Gson();
                        DoubleOneBean homeActiveBean = gson.fromJson(response.body(), DoubleOneBean.class);
                        // The banner is made visible only when the code is 200, data is present
                        // and the image URL is non-empty; otherwise it keeps the visibility set by
                        // the layout.
                        if (homeActiveBean.getCode() == 200 && homeActiveBean.getData() != null) {
                            if (!TextUtils.isEmpty(homeActiveBean.getData().getImgUrl())) {
                                double_one.setVisibility(View.VISIBLE);
                                // The link may be empty; openLink then opens nothing and only
                                // records the tap.
                                final String linkUrl = homeActiveBean.getData().getLinkUrl();
                                GlideApp.with(MokaoListActivity.this)
                                        .load(homeActiveBean.getData().getImgUrl())
                                        .into(double_one);
                                double_one.setOnClickListener(view -> openLink(linkUrl, view));
                            }
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void openLink(String linkUrl, View view) {
        // When antiShake.check() returns true the tap is only recorded, not acted on.
        // trackViewOnClick is called on both exits, so every tap is recorded whether or not it
        // opens the page.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            Intent intent = new Intent(MokaoListActivity.this, AdWebViewActivity.class);
            intent.putExtra("url", linkUrl);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("模考大赛");
        tvLeftTitle.setTextColor(Color.parseColor("#666666"));
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("我的模考");
        // Opens the user's own mock exam list, with the same repeated-tap guard and tracking as
        // openLink.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(MokaoListActivity.this, MyMokaoActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Loads the filter options. On failure the network error view replaces the content, and
     * onRetry calls this again. On success it builds the three lists, picks the default area,
     * shows the content and hands over to applyFilterSelection, which issues the first list
     * request.
     */
    private void requestExamTypes() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.mockFilterDataUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取类型==", response.body());
                        Gson gson = new Gson();
                        TypePriodAreaBean testTypeBean = gson.fromJson(response.body(), TypePriodAreaBean.class);
                        // A code other than 200, or a null data block, shows the server message;
                        // the lists stay as they were and no list request is made.
                        if (testTypeBean.getCode() == 200 && testTypeBean.getData() != null) {
                            //报考地区
                            List<TypePriodAreaBean.DataBean.AreaBean> area2List = testTypeBean.getData().getArea();
                            areaList = new ArrayList<>();
                            // A synthetic "全部" area with id 0 goes first, so server areas start at
                            // index 1.
                            TypePriodAreaBean.DataBean.AreaBean quanAreaBean = new TypePriodAreaBean.DataBean.AreaBean();
                            quanAreaBean.setName("全部");
                            quanAreaBean.setId(0);
                            areaList.add(quanAreaBean);
                            for (TypePriodAreaBean.DataBean.AreaBean areaBean : area2List) {
                                // Server area names are passed through Utils.cleanString before
                                // they are shown.
                                areaBean.setName(Utils.cleanString(areaBean.getName()));
                                areaList.add(areaBean);
                            }

                            // Default area: the first entry with isShow, else index 0. The else
                            // branch runs for each unflagged entry met before the match, but the
                            // break on the first flagged one makes that one win; flags false,
                            // false, true end at index 2.
                            for (int i = 0; i < areaList.size(); i++) {
                                if (areaList.get(i).isShow()) {
                                    examProvinceName = areaList.get(i).getName();
                                    examProvinceId = areaList.get(i).getId();
                                    tvExamProvince.setText(examProvinceName);
                                    examProvinceIndex = i;
                                    break;
                                } else {
                                    //如果没有默认地区，则取第一个地区作为默认
                                    examProvinceName = areaList.get(0).getName();
                                    examProvinceId = areaList.get(0).getId();
                                    tvExamProvince.setText(examProvinceName);
                                    examProvinceIndex = 0;
                                }
                            }

                            //考试类型
                            List<TypePriodAreaBean.DataBean.TypeDataBean> defaultTypeDataBeans = testTypeBean.getData().getTypeData();
                            // Types are used as received, with no "全部" entry, so a type index maps
                            // straight to a server entry.
                            typeList = defaultTypeDataBeans;

                            //学段
                            List<TypePriodAreaBean.DataBean.PriodDataBean> priodDataBeans = testTypeBean.getData().getPriodData();
                            // Periods get the same synthetic "全部" entry of id 0 at index 0 as the
                            // areas.
                            periodList = new ArrayList<>();
                            TypePriodAreaBean.DataBean.PriodDataBean quanPeriodBean = new TypePriodAreaBean.DataBean.PriodDataBean();
                            quanPeriodBean.setName("全部");
                            quanPeriodBean.setId(0);
                            periodList.add(quanPeriodBean);
                            for (TypePriodAreaBean.DataBean.PriodDataBean priodDataBean : priodDataBeans) {
                                priodDataBean.setName(priodDataBean.getName());
                                periodList.add(priodDataBean);
                            }

                            showNormalView();

                            // Must come after all three lists are filled, since
                            // applyFilterSelection reads typeList, areaList and periodList.
                            applyFilterSelection();
                        } else {
                            showToast(testTypeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Attaches a new adapter over mockList on every full load. The merge branch of
     * requestMokaoList edits the rows of mockList and then calls notifyDataSetChanged on this
     * adapter.
     */
    private void initRecyclerView() {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(MokaoListActivity.this));
        mokaoAdapter = new MokaoAdapter(R.layout.item_mokao_base, mockList);
        rvList.setAdapter(mokaoAdapter);
    }

    /**
     * Fetches the exams for the current type, period and province ids and applies them according
     * to isRefreshing. Callers set that flag first: false from pull to refresh, filter defaults
     * and handler choices; true from the EventBus message and after a new-exam click is reported.
     */
    private void requestMokaoList() {
        HttpParams params = new HttpParams();
        params.put("type", examTypeId);
        params.put("period", examPeriodId);
        params.put("province", examProvinceId);//省份id
        params.put("versionType", "105");
        HttpRequests.get(ApiUrls.mockListNewUrl(), params)
                .tag(this)
                .execute(new JsonCallback(MokaoListActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("模考列表==", response.body());
                        // The refresh animation ends on any successful HTTP reply, whatever the
                        // response code.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh(true);
                        }
                        Gson gson = new Gson();
                        // The body is parsed twice: into SimpleBean only to read code and msg,
                        // then into MokaoListBean once the code is 200.
                        SimpleBean baseBean = gson.fromJson(response.body(), SimpleBean.class);
                        if (baseBean.getCode() == 200) {
                            mokaoListBean = gson.fromJson(response.body(), MokaoListBean.class);
                            // A null data, or a null or empty exam list, shows the no-test view.
                            // Outside merge mode it also clears the rows shown.
                            if (mokaoListBean.getData() != null && !CollectionsUtil.isEmpty(mokaoListBean.getData().getMockExamDtoList())) {
                                // Merge mode patches rows in place: for each position i, newMock,
                                // status, enrolment count and joined period are copied from
                                // fetched row i onto shown row i. Rows are paired by position, not
                                // by id, and only when both lists have the same size; with sizes 5
                                // and 6, or with no list shown yet, nothing on screen changes.
                                if (isRefreshing) {
                                    previousMockList = mokaoListBean.getData().getMockExamDtoList();
                                    if (mockList != null && previousMockList != null && mockList.size() == previousMockList.size()) {
                                        for (int i = 0; i < mockList.size(); i++) {
                                            mockList.get(i).setNewMock(previousMockList.get(i).getNewMock());
                                            mockList.get(i).setMockExamStatus(previousMockList.get(i).getMockExamStatus());
                                            mockList.get(i).setEnrollementNum(previousMockList.get(i).getEnrollementNum());
                                            mockList.get(i).setUserJoinPeriod(previousMockList.get(i).getUserJoinPeriod());
                                        }
                                        mokaoAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Full load: the fetched list becomes the shown list, a fresh
                                    // adapter is attached and the no-test view is hidden.
                                    mockList = mokaoListBean.getData().getMockExamDtoList();
                                    initRecyclerView();
                                    rlNoTest.setVisibility(View.GONE);
                                }
                            } else {
                                rlNoTest.setVisibility(View.VISIBLE);
                                if (!isRefreshing) {
                                    mockList = new ArrayList<>();
                                    initRecyclerView();
                                }
                            }
                        } else {
                            // A non-200 code shows the server message; the rows shown stay as they
                            // were.
                            showToast(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread so views can be touched; priority 100 orders it
     * among MockMessage subscribers. A "mokao" message triggers a merge-mode reload, and any other
     * text is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MockMessage msg) {
        if (msg.msg.equals("mokao")) {
            isRefreshing = true;
            requestMokaoList();
        }
    }

    /**
     * Applies the server defaults: each type and period entry flagged isShow sets the label, name
     * and id, so with several flagged entries the last one wins. Type id 1 hides the province row;
     * id 2 shows it and reapplies the area default. The index fields are then found by name, and a
     * full reload follows.
     */
    private void applyFilterSelection() {
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isShow()) {
                tvExamType.setText(typeList.get(i).getName());
                examTypeName = typeList.get(i).getName();
                examTypeId = typeList.get(i).getId();
                if (typeList.get(i).getId() == 1) {
                    rlExamProvince.setVisibility(View.GONE);
                } else if (typeList.get(i).getId() == 2) {
                    rlExamProvince.setVisibility(View.VISIBLE);
                    // This loop has no break, so the last flagged area is taken here, and
                    // examProvinceIndex keeps the value set in requestExamTypes.
                    for (int j = 0; j < areaList.size(); j++) {
                        if (areaList.get(j).isShow()) {
                            examProvinceName = areaList.get(j).getName();
                            examProvinceId = areaList.get(j).getId();
                            tvExamProvince.setText(examProvinceName);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < periodList.size(); i++) {
            if (periodList.get(i).isShow()) {
                tvExamPeriod.setText(periodList.get(i).getName());
                examPeriodName = periodList.get(i).getName();
                examPeriodId = periodList.get(i).getId();
            }
        }

        //刷新选中角标
        for (int i = 0; i < typeList.size(); i++) {
            // Indexes are matched by name, so when two entries share a name the later position is
            // kept. If no type was flagged, examTypeName is null and only an entry with a null
            // name would match.
            if (TextUtils.equals(examTypeName, typeList.get(i).getName())) {
                examTypeIndex = i;
            }
        }

        for (int i = 0; i < periodList.size(); i++) {
            // The null check skips the lookup when no period was flagged, leaving examPeriodIndex
            // at -1 or its earlier value.
            if (examPeriodName != null && TextUtils.equals(examPeriodName, periodList.get(i).getName())) {
                examPeriodIndex = i;
            }
        }
        // Reset so the reload that follows replaces the list instead of patching it.
        isRefreshing = false;
        requestMokaoList();
    }

    /**
     * Binds one exam row. As an inner class it reads examTypeId and writes isRefreshing of the
     * enclosing activity.
     */
    public class MokaoAdapter extends BaseQuickAdapter<MokaoListBean.DataBean.MockExamDtoListBean, MokaoViewHolder> {


        public MokaoAdapter(int layoutResId, @Nullable List<MokaoListBean.DataBean.MockExamDtoListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(MokaoViewHolder helper, MokaoListBean.DataBean.MockExamDtoListBean item) {
            helper.getLayoutPosition();
            // Every row loads the same in-progress drawable into labelIcon; its visibility is
            // decided further down by inProgress.
            GlideApp.with(MokaoListActivity.this)
                    .load(R.drawable.mokao_test_ing)
                    .centerCrop()
                    .into(helper.labelIcon);
            // For a new exam the title is "新 " plus the name, and a DrawableSpan sized to the
            // mock_new_tag drawable's minimum width and height covers the first character. A name
            // "A" gives the text "新 A" with the badge over index 0.
            if (item.getNewMock() == 1) {
                SpannableString ss = new SpannableString("新" + " " + item.getMockName());
                Drawable drawable = getResources().getDrawable(R.drawable.mock_new_tag);
                int height = drawable.getMinimumHeight();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), height);
                ss.setSpan(new DrawableSpan(drawable), 0, 1, 1);
                helper.title.setText(ss);
            } else {
                helper.title.setText(item.getMockName());
            }

            // trueEstimate 1 shows labelTi in place of the period label. Both branches then show
            // the grade and subject labels unless the value is "" or "-".
            if (item.getTrueEstimate() == 1) {
                helper.labelTi.setVisibility(View.VISIBLE);
                helper.labelPeriod.setVisibility(View.GONE);
                if (item.getUserJoinPeriod().equals("") | item.getUserJoinPeriod().equals("-")) {
                    helper.labelGrade.setVisibility(View.GONE);
                } else {
                    helper.labelGrade.setVisibility(View.VISIBLE);
                    helper.labelGrade.setText(item.getUserJoinPeriod());
                }

                if (item.getUserJoinSubject().equals("") | item.getUserJoinSubject().equals("-")) {
                    helper.labelSubject.setVisibility(View.GONE);
                } else {
                    helper.labelSubject.setVisibility(View.VISIBLE);
                    helper.labelSubject.setText(item.getUserJoinSubject());
                }
            } else {
                helper.labelTi.setVisibility(View.GONE);
                helper.labelPeriod.setVisibility(View.VISIBLE);
                // periods 12 shows "第12期".
                helper.labelPeriod.setText("第" + String.valueOf(item.getPeriods()) + "期");

                if (item.getUserJoinPeriod().equals("") | item.getUserJoinPeriod().equals("-")) {
                    helper.labelGrade.setVisibility(View.GONE);
                } else {
                    helper.labelGrade.setVisibility(View.VISIBLE);
                    helper.labelGrade.setText(item.getUserJoinPeriod());
                }

                if (item.getUserJoinSubject().equals("") | item.getUserJoinSubject().equals("-")) {
                    helper.labelSubject.setVisibility(View.GONE);
                } else {
                    helper.labelSubject.setVisibility(View.VISIBLE);
                    helper.labelSubject.setText(item.getUserJoinSubject());
                }
            }

            //判断报名时间是否同一天
            TimeUtil.getInstance().isSameDayOfMillis(item.getApplyStartTime(), item.getApplyEndTime());
            //判断考试时间是否同一天
            boolean sameDayofKaoshi = TimeUtil.getInstance().isSameDayOfMillis(item.getMockStartTime(), item.getMockEndTime());

            //inProgress 1表示参赛中
            if (item.getInProgress() == 1) {
                // In progress: labelIcon and mokaoTag are shown, the count text is #FF822F, and
                // time2 carries the exam range, formatted by getDateToStringFordot6 when start and
                // end fall on one day and by getDateToStringFordot4 otherwise; time is hidden
                // either way.
                helper.labelIcon.setVisibility(View.VISIBLE);
                helper.mokaoTag.setVisibility(View.VISIBLE);
                helper.remainAndTotal.setTextColor(Color.parseColor("#FF822F"));

                if (sameDayofKaoshi) {
                    //同一天
                    helper.time.setVisibility(View.GONE);
                    helper.time2.setVisibility(View.VISIBLE);
                    helper.time2.setText(TimeUtil.getInstance().getDateToStringFordot6(item.getMockStartTime())
                            + " ~ " + TimeUtil.getInstance().getDateToStringFordot6(item.getMockEndTime()));
                } else {
                    helper.time.setVisibility(View.GONE);
                    helper.time2.setVisibility(View.VISIBLE);
                    helper.time2.setText(TimeUtil.getInstance().getDateToStringFordot4(item.getMockStartTime())
                            + " ~ " + TimeUtil.getInstance().getDateToStringFordot4(item.getMockEndTime()));
                }
            } else {
                // Not in progress: icon and tag are hidden and the count is #CCCCCC. A one-day
                // exam shows time (start via Fordot5) plus time2 (range via Fordot6); a multi-day
                // exam shows only time with the Fordot4 range.
                helper.labelIcon.setVisibility(View.GONE);
                helper.mokaoTag.setVisibility(View.GONE);
                helper.remainAndTotal.setTextColor(Color.parseColor("#CCCCCC"));
                if (sameDayofKaoshi) {
                    //同一天
                    helper.time.setVisibility(View.VISIBLE);
                    helper.time2.setVisibility(View.VISIBLE);
                    helper.time.setText(TimeUtil.getInstance().getDateToStringFordot5(item.getMockStartTime()));

                    helper.time2.setText(TimeUtil.getInstance().getDateToStringFordot6(item.getMockStartTime())
                            + " ~ " + TimeUtil.getInstance().getDateToStringFordot6(item.getMockEndTime()));
                } else {
                    helper.time.setVisibility(View.VISIBLE);
                    helper.time2.setVisibility(View.GONE);
                    helper.time.setText(TimeUtil.getInstance().getDateToStringFordot4(item.getMockStartTime())
                            + " ~ " + TimeUtil.getInstance().getDateToStringFordot4(item.getMockEndTime()));
                }
            }

            // status picks the count line and the button's text, colours and background. Statuses
            // 1 and 7 look the same; 2 and 5 share the brown style with different text; 6 shows
            // the apply start date with "可报名" instead of the enrolment count. A value outside 1–7
            // sets neither the count line nor the button.
            final int status = item.getMockExamStatus();
            switch (status) {
                case 1:
                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");

                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("参加补考");
                    helper.button.setTextColor(Color.parseColor("#ffffff"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);

                    break;

                case 2:
                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("开始答题");
                    helper.button.setTextColor(Color.parseColor("#924B00"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);

                    break;

                case 3:
                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("等待开考");
                    helper.button.setTextColor(Color.parseColor("#FFFFFF"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);

                    break;

                case 4:
                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("查看成绩");
                    helper.button.setTextColor(Color.parseColor("#ffffff"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_green_gradient_corner);

                    break;
                case 5:
                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("立即报名");
                    helper.button.setTextColor(Color.parseColor("#924B00"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);

                    break;
                case 6:
                    helper.remainAndTotal.setText(TimeUtil.getInstance().getDateToStringFordot(item.getApplyStartTime()) + "可报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("报名未开始");
                    helper.button.setTextColor(Color.parseColor("#FFFFFF"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner_new);

                    break;
                case 7:

                    helper.remainAndTotal.setText("已有" + item.getEnrollementNum() + "人报名");
                    helper.button.setVisibility(View.VISIBLE);
                    helper.button.setText("参加补考");
                    helper.button.setTextColor(Color.parseColor("#ffffff"));
                    helper.button.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);

                    break;
            }
            // The sign icon is hidden for 5, 6 and 7 and shown for every other status, values
            // outside 1–7 included.
            if (status == 5 || status == 6 || status == 7) {
                helper.signIcon.setVisibility(View.GONE);
            } else {
                helper.signIcon.setVisibility(View.VISIBLE);
            }

            // The listener uses the status captured when the row was bound.
            helper.itemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    isRefreshing = true;
                    //状态为1~4时进入试卷页面，其他跳转至模考介绍
                    if (status == 1 | status == 2 | status == 3 | status == 4) {
                        Intent intent = new Intent(MokaoListActivity.this, TestPaperActivity.class);
                        intent.putExtra("mockExamId", item.getId());
                        intent.putExtra("type", examTypeId);
                        startActivity(intent);
                    } else if (status == 5 | status == 6 | status == 7) {
                        //跳转模考介绍
                        Intent intent = new Intent(MokaoListActivity.this, MokaoIntroductionActivity.class);
                        intent.putExtra("mockId", item.getId());
                        intent.putExtra("type", examTypeId);
                        startActivity(intent);
                    } else {
                        //跳转模考介绍
                        Intent intent = new Intent(MokaoListActivity.this, MokaoIntroductionActivity.class);
                        intent.putExtra("mockId", item.getId());
                        intent.putExtra("type", examTypeId);
                        startActivity(intent);
                    }
                    // The first click on a new exam is reported to the server. On a 200 reply the
                    // list reloads in merge mode, so the badge follows the server's newMock value,
                    // and a MainMessage is posted.
                    if (item.getNewMock() == 1) {
                        HttpParams params = new HttpParams();
                        params.put("mock_id", item.getId());
                        params.put("type", 1);
                        // this here is the anonymous click listener, so the request is tagged with
                        // it rather than with the activity.
                        HttpRequests.get(ApiUrls.userClickNewMockUrl(), params)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.i("点击模考--", response.body());
                                        SimpleBean homeActiveBean = new Gson().fromJson(response.body(), SimpleBean.class);
                                        if (homeActiveBean.getCode() == 200) {
                                            isRefreshing = true;
                                            requestMokaoList();
                                            EventBus.getDefault().post(new MainMessage("教师招聘红点"));
                                        }
                                    }
                                });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Opens a bottom sheet of exam types in a 3-column grid, built anew on each call. A tap
     * highlights the cell, dismisses the sheet after 100 ms and posts MSG_SELECT_TYPE with the
     * position to handler, which applies the choice and reloads.
     */
    private void showExamTypeDialog() {
        typeDialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mock_exam_type, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择报考类型");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        final TypeSelectAdapter typeAdapter = new TypeSelectAdapter(R.layout.dialog_mock_spec_gridview, typeList);
        rvList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (antiShake.check()) {
                    return;
                }
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        typeDialog.dismiss();
                    }
                }, 100);
                // The choice is applied by handler, not here; the message is queued on the main
                // looper and handled after this click returns.
                sendHandlerMessage(MSG_SELECT_TYPE, position);
            }
        });
        // 判断当前是否已经选择
        if (examTypeIndex != -1) {
            typeAdapter.setSelectedPosition(examTypeIndex);
            typeAdapter.notifyDataSetChanged();
        }
        typeDialog.setContentView(view);
        // Read only after setContentView, because the view was inflated without a parent and has
        // no layout params before that; it is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        typeDialog.getWindow().setGravity(Gravity.BOTTOM);
        typeDialog.setCanceledOnTouchOutside(true);
        typeDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        typeDialog.show();
    }

    /**
     * Wraps a selection into a handler message: what is the MSG_SELECT_* code, arg1 the list
     * position.
     */
    private void sendHandlerMessage(int msgType, int position) {
        Message msg = new Message();
        msg.what = msgType;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Same flow as the type sheet, over areaList with its leading "全部" entry, using its own layout
     * and posting MSG_SELECT_AREA.
     */
    private void showExamProvinceDialog() {
        provinceDialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mock_exam_province, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择报考地区");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        final AreaSelectAdapter areaAdapter = new AreaSelectAdapter(R.layout.dialog_mock_spec_gridview, areaList);
        rvList.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (antiShake.check()) {
                    return;
                }
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        provinceDialog.dismiss();
                    }
                }, 100);
                sendHandlerMessage(MSG_SELECT_AREA, position);

            }
        });
        // 判断当前是否已经选择
        if (examProvinceIndex != -1) {
            areaAdapter.setSelectedPosition(examProvinceIndex);
            areaAdapter.notifyDataSetChanged();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) rvList.getLayoutManager();
            // Scrolls so the row above the selection sits at the top: with 3 columns, index 7
            // scrolls to position 4 in row 1, leaving the selected cell in row 2 just below.
            gridLayoutManager.scrollToPositionWithOffset(examProvinceIndex - 3, 0);
        }
        provinceDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        provinceDialog.getWindow().setGravity(Gravity.BOTTOM);
        provinceDialog.setCanceledOnTouchOutside(true);
        provinceDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        provinceDialog.show();
    }

    /**
     * Same flow as the type sheet and its layout, over periodList, posting MSG_SELECT_PERIOD.
     */
    private void showExamPeriodDialog() {
        periodDialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mock_exam_type, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择报考学段");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        final PeriodSelectAdapter periodAdapter = new PeriodSelectAdapter(R.layout.dialog_mock_spec_gridview, periodList);
        rvList.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (antiShake.check()) {
                    return;
                }
                periodAdapter.setSelectedPosition(position);
                periodAdapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        periodDialog.dismiss();
                    }
                }, 100);
                sendHandlerMessage(MSG_SELECT_PERIOD, position);

            }
        });
        // 判断当前是否已经选择
        if (examPeriodIndex != -1) {
            periodAdapter.setSelectedPosition(examPeriodIndex);
            periodAdapter.notifyDataSetChanged();
        }
        periodDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        periodDialog.getWindow().setGravity(Gravity.BOTTOM);
        periodDialog.setCanceledOnTouchOutside(true);
        periodDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        periodDialog.show();
    }

    // 类型选择
    public class TypeSelectAdapter extends BaseQuickAdapter<TypePriodAreaBean.DataBean.TypeDataBean, BaseViewHolder> {

        /**
         * -1 until set. convert compares it with each cell's layout position, so a caller must
         * call notifyDataSetChanged after setSelectedPosition to repaint. The period and area
         * adapters below work the same way.
         */
        private int selectedPosition = -1;

        public TypeSelectAdapter(int layoutResId, @Nullable List<TypePriodAreaBean.DataBean.TypeDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TypePriodAreaBean.DataBean.TypeDataBean item) {
            int position = helper.getLayoutPosition();
            TextView textView = helper.getView(R.id.tv_content);
            textView.setText(item.getName());
            if (position == getSelectedPosition()) {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes1);
                textView.setTextColor(Color.parseColor("#886E00"));
            } else {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                textView.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    // 学段选择
    public class PeriodSelectAdapter extends BaseQuickAdapter<TypePriodAreaBean.DataBean.PriodDataBean, BaseViewHolder> {

        /**
         * Same selection rule as TypeSelectAdapter.
         */
        private int selectedPosition = -1;

        public PeriodSelectAdapter(int layoutResId, @Nullable List<TypePriodAreaBean.DataBean.PriodDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TypePriodAreaBean.DataBean.PriodDataBean item) {
            int position = helper.getLayoutPosition();
            TextView textView = helper.getView(R.id.tv_content);
            textView.setText(item.getName());
            if (position == getSelectedPosition()) {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes1);
                textView.setTextColor(Color.parseColor("#886E00"));
            } else {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                textView.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    // 报考地区选择
    public class AreaSelectAdapter extends BaseQuickAdapter<TypePriodAreaBean.DataBean.AreaBean, BaseViewHolder> {

        /**
         * Same selection rule as TypeSelectAdapter; the area list's index 0 is the "全部" entry.
         */
        private int selectedPosition = -1;

        public AreaSelectAdapter(int layoutResId, @Nullable List<TypePriodAreaBean.DataBean.AreaBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TypePriodAreaBean.DataBean.AreaBean item) {
            int position = helper.getLayoutPosition();
            TextView textView = helper.getView(R.id.tv_content);
            textView.setText(item.getName());
            if (position == getSelectedPosition()) {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes1);
                textView.setTextColor(Color.parseColor("#886E00"));
            } else {
                textView.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                textView.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread building the
     * activity, the main thread, and handleMessage runs there. Each case records the chosen index,
     * name and id and updates the label; every message, known code or not, ends in a full reload.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SELECT_TYPE:
                    examTypeIndex = msg.arg1;
                    examTypeName = typeList.get(examTypeIndex).getName();
                    examTypeId = typeList.get(examTypeIndex).getId();
                    tvExamType.setText(examTypeName);
                    // Type 1 hides the province row and type 2 shows it; other ids leave it as it
                    // was. examProvinceId is not reset, so a hidden province is still sent with
                    // the list request.
                    if (examTypeId == 1) {
                        rlExamProvince.setVisibility(View.GONE);
                    } else if (examTypeId == 2) {
                        rlExamProvince.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_SELECT_PERIOD:
                    examPeriodIndex = msg.arg1;
                    examPeriodName = periodList.get(examPeriodIndex).getName();
                    examPeriodId = periodList.get(examPeriodIndex).getId();
                    tvExamPeriod.setText(examPeriodName);

                    break;
                case MSG_SELECT_AREA:
                    examProvinceIndex = msg.arg1;
                    examProvinceName = areaList.get(examProvinceIndex).getName();
                    examProvinceId = areaList.get(examProvinceIndex).getId();
                    tvExamProvince.setText(examProvinceName);
                    break;
            }
            isRefreshing = false;
            requestMokaoList();
        }
    };

    /**
     * Bound by ButterKnife to the back button and the three filter rows; a tap for which
     * antiShake.check() returns true is ignored.
     */
    @OnClick({R.id.iv_back, R.id.rl_exam_type, R.id.rl_exam_period, R.id.rl_exam_province})
    public void onViewClicked(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_exam_type:
                showExamTypeDialog();
                break;

            case R.id.rl_exam_period:
                showExamPeriodDialog();
                break;
            case R.id.rl_exam_province:
                showExamProvinceDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the check skips the call when this instance is
        // not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the CoreFuncPageView timer started in onResume, sending page name, class name and
        // lastScreenUrl plus core_func_name. The JSON put can throw JSONException; any exception
        // is printed and the pause goes on.
        try {
            JSONObject pageViewPro = SensorsDataUtils.getBaseViewJSONObject(
                    "模考大赛",
                    MokaoListActivity.this.getClass().getName(),
                    lastScreenUrl);

            pageViewPro.put("core_func_name", "模考大赛");
            SensorsDataUtils.trackTimerEnd("CoreFuncPageView", pageViewPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer that onPause ends, so each stretch between resume and pause is timed
        // once.
        SensorsDataUtils.trackTimerStart("CoreFuncPageView");
    }
}
