/*
 * Shows the user's hidden courses in a pull-to-refresh list fetched from the server, and lets a
 * row be unhidden or deleted. onCreate binds the views, initView wires the adapter, back button
 * and refresh listener, and loadCourseList fetches the list, filling the adapter, showing the
 * empty group or toasting the server message. cancelHideCourse and deleteCourse each remove the
 * row at a given position from courseList only after the server reports success, then notify the
 * adapter and post a MainMessage on EventBus. A guide overlay stays shown until tapped, which
 * clears a preference flag, and screen time is timed from onResume to onStop.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyCourserListAdapter;
import com.brisario.teacher.modle.HideCourseBean;
import com.brisario.teacher.modle.MyCourseListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.lzy.okgo.callback.StringCallback;

/**
 * 我的隐藏课程列表
 */
public class MyHiddenCourseActivity extends BaseActivity {

    /**
     * Holds the binding made in onCreate; unbinding in onDestroy sets every bound view field back
     * to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.srl_hidden_course)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_hidden_course)
    public RecyclerView mRvHiddenCourse;
    @BindView(R.id.group_empty)
    public Group mGroupEmpty;
    @BindView(R.id.rl_guide_my_hidden_course)
    public RelativeLayout rlGuide;



    /**
     * Starts empty when handed to the adapter and is replaced by the server list on each non-empty
     * load; the positions passed to cancelHideCourse and deleteCourse index into it.
     */
    private List<MyCourseListBean.DataBean> courseList = new ArrayList<>();

    private MyCourserListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hidden_course);
        // Binding must come before initView, which dereferences the bound views at once.
        unbinder = ButterKnife.bind(this);
        initView();
        // Initial load; later loads come only from pull-to-refresh.
        loadCourseList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 接口加载我的隐藏课程
     */
    private void loadCourseList() {
        HttpRequests.get(ApiUrls.userCourseHideListUrl(), new HttpParams())
                .tag(this)
                .execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Read into a local and null-checked because the reply can arrive after onDestroy
                // has unbound and nulled the field.
                SmartRefreshLayout refreshLayout = mSmartRefreshLayout;
                if (refreshLayout != null) {
                    // Ends the refresh animation and marks it as failed.
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的隐藏课程列表--", response.body());
                SmartRefreshLayout refreshLayout = mSmartRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                Gson gson = new Gson();
                // The body is first read as SimpleBean for its code and message, and parsed a
                // second time as the full list only when the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);

                if (simpleBean.getCode() == 200) {
                    MyCourseListBean mCourseListBean = gson.fromJson(response.body(), MyCourseListBean.class);
                    // A null list and an empty list both show the empty group; the guide overlay
                    // is left as it was in this branch.
                    if (mCourseListBean.getData() == null || mCourseListBean.getData().isEmpty()) {
                        mGroupEmpty.setVisibility(View.VISIBLE);
                        mRvHiddenCourse.setVisibility(View.GONE);
                    } else {
                        mGroupEmpty.setVisibility(View.GONE);
                        // Swaps in the fresh server list, so a reload after removals shows exactly
                        // what the server returned.
                        courseList = mCourseListBean.getData();
                        mRvHiddenCourse.setVisibility(View.VISIBLE);
                        adapter.setNewData(courseList);
                        updateGuideVisibility();
                    }
                } else {
                    ToastUtil.show(simpleBean.getMsg());
                }
            }
        });
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this::onBackClicked);
        mTvTitle.setText("隐藏课程");
        mRvHiddenCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity twice and starts with the still-empty courseList.
        adapter = new MyCourserListAdapter( this, null, this ,R.layout.item_mycourse,courseList);
        mRvHiddenCourse.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void updateGuideVisibility() {
        // Defaults to true, so the guide shows on every load until a tap stores false.
        if (SharedPreferences.getInstance().getBoolean("myHiddenCourseNeedGuide", true)) {
            rlGuide.setVisibility(View.VISIBLE);
            rlGuide.setOnClickListener(this::onGuideClicked);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the whole list; the load callbacks end the refresh animation on success or
        // error.
        loadCourseList();
    }

    @SensorsDataInstrumented
    private void onGuideClicked(View v) {
        rlGuide.setVisibility(View.GONE);
        SharedPreferences.getInstance().putBoolean("myHiddenCourseNeedGuide", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消隐藏课程
     *
     * @param position 选中的位置
     */

    public void cancelHideCourse(final int position, long courseId) {
        // Builds a JSON body such as status 0 with courseId 42, serialized by Gson.
        Map<String, Object> params = new HashMap<>();
        params.put("status", 0);
        params.put("courseId", courseId);
        HttpRequests.postJson(ApiUrls.userCourseHideFlagUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new JsonCallback( this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("取消隐藏课程--", response.body());
                HideCourseBean hideCourseBean = new Gson().fromJson(response.body(), HideCourseBean.class);
                // Both a 200 code and a true success flag are required; anything else shows the
                // failure toast.
                if (hideCourseBean.getCode() == 200 && hideCourseBean.getData().getSuccess()) {
                    if (courseList != null && courseList.size() > 0) {
                        // For five rows and position 1, the row at index 1 is removed, leaving
                        // four, and the range change covers positions 1 to 3 so the shifted rows
                        // rebind.
                        courseList.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, courseList.size() - position);
                        // Removing the last row switches the screen to its empty state.
                        if (courseList.size() == 0) {
                            mRvHiddenCourse.setVisibility(View.GONE);
                            mGroupEmpty.setVisibility(View.VISIBLE);
                        }
                        // Posted non-sticky, so only subscribers registered at this moment receive
                        // it.
                        EventBus.getDefault().post(new MainMessage("cancelHideCourse"));
                    }
                } else {
                    ToastUtil.show( "取消隐藏课程失败");
                }
            }
        });
    }



    public void deleteCourse(final int position, long userCourseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userCourseId", userCourseId);
        // Sends userCourseId as a GET parameter and uses a plain StringCallback with only
        // onSuccess overridden.
        HttpRequests.get(ApiUrls.userCourseDeleteUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("删除课程--", response.body());
                // The row is removed only when the body reports code 200.
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() != 200) {
                    ToastUtil.show(simpleBean.getMsg());
                    return;
                }
                courseList.remove(position);
                adapter.notifyItemRemoved(position);
                // Same notify arithmetic as in cancelHideCourse: the count is the number of rows
                // now after the removed position.
                adapter.notifyItemRangeChanged(position, courseList.size() - position);
                // Posted sticky, so a subscriber that registers later still receives the latest
                // deleteCourse message.
                EventBus.getDefault().postSticky(new MainMessage("deleteCourse"));
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, pairing with the end call in onStop.
        SensorsDataUtils.trackTimerStart("MyHiddenCourseView");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // lastScreenUrl is inherited from BaseActivity; the JSON carries the page title and
            // class name.
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("隐藏课程", this.getClass().getName(), lastScreenUrl);
            SensorsDataUtils.trackTimerEnd("MyHiddenCourseView", baseViewJSONObject);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}
