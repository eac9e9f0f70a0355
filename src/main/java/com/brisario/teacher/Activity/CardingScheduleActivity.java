/*
 * Shows one course's check-in schedule as a three-level expandable list. onCreate reads the course
 * id from the launching intent, sets up the header, then requests the schedule for that id. A
 * reply whose code is 200 with a non-empty data list is stored in dataList and passed to showList.
 * showList turns it into nested MultiItemEntity items through buildItems and opens every level.
 * Any other code shows the server message as a toast, and a 200 reply with empty data leaves the
 * RecyclerView without an adapter.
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
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CardingScheduleAdapter;
import com.brisario.teacher.modle.CardingScheduleBean;
import com.brisario.teacher.modle.CardingSheduleItem;
import com.brisario.teacher.modle.CardingSheduleItem1;
import com.brisario.teacher.modle.CardingSheduleItem2;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CardingScheduleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Defaults to 0 when the launching intent has no courseId extra, and is sent unchanged as the
     * request's courseId query parameter.
     */
    private long courseId;
    /**
     * Null until a successful, non-empty reply arrives; showList and buildItems read it only after
     * it has been set.
     */
    private List<CardingScheduleBean.DataBean> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carding_schedule);
        // Binding has to come before initHeader and before the request callback, because both
        // write into the bound view fields.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        initHeader();
        loadSchedule();
    }

    private void loadSchedule() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.taskGroupScheduleUrl(), params);
        // Only onSuccess is overridden here, and the body's own code field, not the HTTP status,
        // decides between showing the list and showing a toast.
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("打卡课程---" + response.body());
                // Gson parses the whole body into CardingScheduleBean. A 200 code with a null or
                // empty data list takes neither branch, so the screen stays empty and no message
                // is shown.
                CardingScheduleBean data = new Gson().fromJson(response.body(), CardingScheduleBean.class);
                if (data.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(data.getData())) {
                        dataList = data.getData();
                        showList();
                    }
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    private void initHeader() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> onBackClicked(v));
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课程列表");
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showList() {
        // Each call builds a new adapter from dataList. expandAll is called after setAdapter so
        // that it works on the items the adapter already holds and opens the nested levels.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        CardingScheduleAdapter myAdapter = new CardingScheduleAdapter(this, buildItems(dataList));
        rvList.setAdapter(myAdapter);
        myAdapter.expandAll();
    }

    /**
     * Turns the reply into a tree that keeps the input order: each DataBean becomes a top-level
     * CardingSheduleItem, each of its day groups becomes a CardingSheduleItem1 under it, and each
     * schedule entry becomes a CardingSheduleItem2 under its day. For example, one course with two
     * days holding 3 and 0 entries gives one top item with two day items; the first day has three
     * children, and the second has none and its expand flag false.
     */
    private List<MultiItemEntity> buildItems(List<CardingScheduleBean.DataBean> dataList) {
        LogUtils.i("列表数据11===" + new Gson().toJson(dataList));
        List<MultiItemEntity> list = new ArrayList<>();
        for (CardingScheduleBean.DataBean bean : dataList) {
            CardingSheduleItem item = new CardingSheduleItem();
            item.setName(bean.getName());
            item.setSubName(bean.getSubName());
            // A course is flagged expandable only when it has day groups. A null or empty day list
            // leaves it with no sub-items.
            if (CollectionsUtil.isEmpty(bean.getDaysGroup())) {
                item.setExpand(false);
            } else {
                item.setExpand(true);
            }
            if (!CollectionsUtil.isEmpty(bean.getDaysGroup())) {
                for (CardingScheduleBean.DataBean.DaysGroupBean bean1 : bean.getDaysGroup()) {
                    CardingSheduleItem1 item1 = new CardingSheduleItem1();
                    item1.setDayName(bean1.getDayName());
                    item1.setHasLive(bean1.isHasLive());
                    // A day group is marked expandable only when it has at least one schedule
                    // entry.
                    if (CollectionsUtil.isEmpty(bean1.getSchedule())) {
                        item1.setExpand(false);
                    } else {
                        item1.setExpand(true);
                    }
                    if (!CollectionsUtil.isEmpty(bean1.getSchedule())) {
                        for (CardingScheduleBean.DataBean.DaysGroupBean.ScheduleBean bean2 : bean1.getSchedule()) {
                            CardingSheduleItem2 item2 = new CardingSheduleItem2();
                            item2.setTitle(bean2.getTitle());
                            item2.setDay(bean2.getDay());
                            item2.setStartTime(bean2.getStartTime());
                            item2.setEndTime(bean2.getEndTime());
                            item2.setLiveStatus(bean2.getLiveStatus());
                            item2.setStudy(bean2.isStudy());
                            item1.addSubItem(item2);
                        }
                    }
                    // The day item is added even when its schedule is empty, so days without
                    // entries still appear under their course.
                    item.addSubItem(item1);
                }
            }
            list.add(item);
        }
        LogUtils.i("列表数据222===" + new Gson().toJson(list));
        return list;
    }
}
