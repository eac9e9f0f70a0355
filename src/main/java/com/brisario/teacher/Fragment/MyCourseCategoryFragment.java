/*
 * Shows the courses of one category, passed in through newInstance, in a refreshable list with a
 * search box and an empty-state view. The first lazy load, a pull-to-refresh or a pending refresh
 * flag checked in onResume calls loadCourseList, which stores the list and then calls
 * loadVipStatus; that call marks each course's VIP expiry and hands the list to the adapter.
 * Typing in the search box fills filteredList with matching courses and binds the adapter to it,
 * and the public hide and top actions send a request and then update or reload whichever list is
 * showing. EventBus messages set the refresh flag or clear the search, and the visibility and
 * lifecycle callbacks start and end a page-view timer.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.MyCourseCurPosMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyCourserListAdapter;
import com.brisario.teacher.modle.GetVipBean;
import com.brisario.teacher.modle.HideCourseBean;
import com.brisario.teacher.modle.MyCourseListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;
import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

public class MyCourseCategoryFragment extends LazyLoadBaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Activity activity;
    private Group emptyGroup;
    /**
     * This fragment's index among the category pages, compared with selectedPos when a
     * cancelHideCourse message arrives.
     */
    private int pos;
    private long categoryId;
    private String categoryName = "";
    /**
     * The full category list; set to null when the server returns no courses, and shared by
     * reference with the adapter on first bind.
     */
    private List<MyCourseListBean.DataBean> dataList = new ArrayList();
    private MyCourserListAdapter adapter;

    /**
     * Set by refresh messages and cleared when loadCourseList starts, so a message received in the
     * background triggers only one reload, at the next onResume.
     */
    private boolean needRefresh;
    /**
     * Index of the currently selected category page, taken from the sticky MyCourseCurPosMessage.
     */
    private int selectedPos;

    private ImageView clearInputView;
    private EditText searchInput;
    private RelativeLayout searchLayout;
    private TextWatcher searchWatcher;
    /**
     * Courses matching the current search text; a non-empty list is what hideCourse takes as
     * meaning that positions refer to the search results.
     */
    private List<MyCourseListBean.DataBean> filteredList = new ArrayList<>();

    // Page view timer state: idle means a new timer may be started, running means one is being measured.
    private boolean timerIdle = true;
    /**
     * The flag is set only by startTimerTrack, so endTimerTrack does nothing unless a timer was
     * started.
     */
    private boolean timerRunning;

    /**
     * Fetches the courses for categoryId; every request is tagged with this fragment so
     * onDestroyView can cancel it.
     */
    private void loadCourseList() {
        this.needRefresh = false;
        HttpParams httpParams = new HttpParams();
        httpParams.put("categoryId", this.categoryId);
        HttpRequests.get(ApiUrls.categoryCourseListUrl(), httpParams).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的分类课程列表--", response.body());
                if (MyCourseCategoryFragment.this.refreshLayout != null) {
                    MyCourseCategoryFragment.this.refreshLayout.finishRefresh(true);
                }
                Gson gson = new Gson();
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                // The body is parsed first as SimpleBean only to read code and msg, then again as
                // the full list bean on success.
                if (simpleBean.getCode() == 200) {
                    MyCourseListBean myCourseListBean = gson.fromJson(response.body(), MyCourseListBean.class);
                    // With no courses the list and the search bar are hidden and the VIP request
                    // is skipped, so the adapter keeps its previous data.
                    if (myCourseListBean.getData() == null || myCourseListBean.getData().isEmpty()) {
                        MyCourseCategoryFragment.this.dataList = null;
                        MyCourseCategoryFragment.this.recyclerView.setVisibility(View.GONE);
                        MyCourseCategoryFragment.this.emptyGroup.setVisibility(View.VISIBLE);
                        MyCourseCategoryFragment.this.searchLayout.setVisibility(View.GONE);
                        return;
                    }
                    MyCourseCategoryFragment.this.dataList = myCourseListBean.getData();
                    // The adapter is not given the new list here; it is bound in loadVipStatus
                    // once the VIP flag has been set on every item.
                    MyCourseCategoryFragment.this.loadVipStatus();
                    MyCourseCategoryFragment.this.emptyGroup.setVisibility(View.GONE);
                    MyCourseCategoryFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    MyCourseCategoryFragment.this.searchLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Any code other than 200 only shows the server message and leaves the views as
                // they were.
                ToastUtil.show(simpleBean.getMsg());
            }
        });
    }

    /**
     * Asks the server whether the user is a VIP and copies the inverse of that flag onto each
     * course in dataList as its expiry state.
     */
    private void loadVipStatus() {
        HttpParams httpParams = new HttpParams();
        HttpRequests.get(ApiUrls.vipStatusUrl(), httpParams).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("查看vip--", response.body());
                GetVipBean getVipBean = new Gson().fromJson(response.body(), GetVipBean.class);
                if (getVipBean.getCode() == 200) {
                    if (getVipBean.getData() != null) {
                        GetVipBean.DataBean data = getVipBean.getData();
                        for (MyCourseListBean.DataBean dataBean : MyCourseCategoryFragment.this.dataList) {
                            dataBean.setVipExpired(!data.isUserVipStatus());
                        }
                        MyCourseCategoryFragment.this.filteredList.clear();
                        // Clearing filteredList before binding the full list ends any search view,
                        // so later position lookups in hideCourse use dataList.
                        MyCourseCategoryFragment.this.adapter.setNewData(MyCourseCategoryFragment.this.dataList);
                        return;
                    }
                    return;
                }
                ToastUtil.show(getVipBean.getMsg());
            }
        });
    }

    @SensorsDataInstrumented
    private void onClearInputClick(View view) {
        clearSearchInput();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Losing focus closes the keyboard, and the activity null check skips this when the fragment
     * is detached.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus && getActivity() != null) {
            Utils.hideSoftInput(getActivity());
        }
    }

    /**
     * Tells other subscribers to switch to the course tab via a MainMessage, then brings
     * MainActivity forward.
     */
    @SensorsDataInstrumented
    private void onListenClassClick(View view) {
        EventBus.getDefault().post(new MainMessage("courseTag"));
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getContext(), MainActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The search is cleared before reloading so the refreshed list is shown unfiltered.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        clearSearchInput();
        loadCourseList();
    }

    /**
     * Values go into the arguments bundle rather than fields so they survive fragment recreation;
     * initView reads them back.
     */
    public static MyCourseCategoryFragment newInstance(int pos, long categoryId, String categoryName) {
        MyCourseCategoryFragment myCourseCategoryFragment = new MyCourseCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putLong("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        myCourseCategoryFragment.setArguments(bundle);
        return myCourseCategoryFragment;
    }

    /**
     * Text is replaced only when present, so the watcher fires only when there was text to remove;
     * with "ab" typed it then sees length 0 and before 2 and binds dataList again.
     */
    private void clearSearchInput() {
        if (this.searchInput != null && this.searchInput.getText().toString().length() > 0) {
            this.searchInput.setText("");
        }
        Utils.hideSoftInput(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course_category;
    }

    /**
     * Sends a hide request for courseId, and on success removes the item at position from the list
     * currently shown by the adapter.
     */
    public void hideCourse(int position, long courseId) {
        HashMap hashMap = new HashMap();
        hashMap.put("status", Integer.valueOf(1));
        hashMap.put("courseId", Long.valueOf(courseId));
        HttpRequests.postJson(ApiUrls.userCourseHideFlagUrl(), new Gson().toJson(hashMap)).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("隐藏课程--", response.body());
                HideCourseBean hideCourseBean = new Gson().fromJson(response.body(), HideCourseBean.class);
                if (hideCourseBean.getCode() == 200 && hideCourseBean.getData().getSuccess()) {
                    // While a search is active the position refers to the filtered list.
                    if (MyCourseCategoryFragment.this.filteredList != null && MyCourseCategoryFragment.this.filteredList.size() > 0) {
                        // The filtered item is removed from dataList by object identity. Example:
                        // filtered [B, D], position 1 removes D from both lists and refreshes 1 -
                        // 1 = 0 items after it.
                        MyCourseCategoryFragment.this.dataList.remove(MyCourseCategoryFragment.this.filteredList.get(position));
                        MyCourseCategoryFragment.this.filteredList.remove(position);
                        MyCourseCategoryFragment.this.adapter.notifyItemRemoved(position);
                        MyCourseCategoryFragment.this.adapter.notifyItemRangeChanged(position, MyCourseCategoryFragment.this.filteredList.size() - position);
                    } else {
                        // Example: five courses, hiding position 2 leaves four, and
                        // notifyItemRangeChanged(2, 2) rebinds the items that moved up so their
                        // positions stay current.
                        MyCourseCategoryFragment.this.dataList.remove(position);
                        MyCourseCategoryFragment.this.adapter.notifyItemRemoved(position);
                        MyCourseCategoryFragment.this.adapter.notifyItemRangeChanged(position, MyCourseCategoryFragment.this.dataList.size() - position);
                    }

                    // When the last course is hidden, the search bar gives way to the empty-state
                    // view.
                    if (MyCourseCategoryFragment.this.dataList.size() == 0) {
                        Utils.hideSoftInput(MyCourseCategoryFragment.this.getActivity());
                        MyCourseCategoryFragment.this.searchLayout.setVisibility(View.GONE);
                        MyCourseCategoryFragment.this.emptyGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.show("隐藏课程失败");
                }
            }
        });
    }

    /**
     * Pins or unpins a course, then reloads the whole list whenever the request succeeds, without
     * reading the response code.
     */
    public void setCourseTop(int topStatus, long userCourseId) {
        clearSearchInput();
        HashMap hashMap = new HashMap();
        hashMap.put("userCourseId", Long.valueOf(userCourseId));
        hashMap.put("topStatus", Integer.valueOf(topStatus));
        HttpRequests.postJson(ApiUrls.changeTopStatusUrl(), new Gson().toJson(hashMap)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("置顶--", response.body());
                MyCourseCategoryFragment.this.loadCourseList();
            }
        });
    }

    @Override
    public void initView(View view) {
        // The check stops a second registration when the view is created again; registering also
        // delivers the last sticky MyCourseCurPosMessage.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.pos = arguments.getInt("pos");
            this.categoryId = arguments.getLong("categoryId");
            this.categoryName = arguments.getString("categoryName");
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clear_input);
        this.clearInputView = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCourseCategoryFragment.this.onClearInputClick(view);
            }
        });
        this.searchLayout = (RelativeLayout) view.findViewById(R.id.rl_my_course_search);
        this.searchInput = (EditText) view.findViewById(R.id.et_my_course_search);
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                MyCourseCategoryFragment.this.onSearchFocusChanged(view, hasFocus);
            }
        });
        // The watcher object is kept in a field, so an earlier one is detached first and text
        // changes are not handled twice.
        if (this.searchWatcher != null) {
            this.searchInput.removeTextChangedListener(this.searchWatcher);
        }
        this.searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.d("onTextChanged==" + charSequence + ",start==" + start + ",before==" + before + ",count==" + count);
                if (charSequence.length() > 0) {
                    MyCourseCategoryFragment.this.clearInputView.setVisibility(View.VISIBLE);
                } else {
                    MyCourseCategoryFragment.this.clearInputView.setVisibility(View.GONE);
                }
                // Each change starts by binding the adapter to the cleared filtered list, then
                // rebuilds it from dataList.
                if (MyCourseCategoryFragment.this.dataList != null && MyCourseCategoryFragment.this.adapter != null) {
                    MyCourseCategoryFragment.this.filteredList.clear();
                    MyCourseCategoryFragment.this.adapter.setNewData(MyCourseCategoryFragment.this.filteredList);
                    if (charSequence.length() > 0) {
                        // A course matches when every typed character occurs in its name, repeats counted.
                        for (MyCourseListBean.DataBean dataBean : MyCourseCategoryFragment.this.dataList) {
                            // Each character of the query and of the name becomes a list item
                            // through split(""), and every matched character is removed from the
                            // name's copy. Example: "aa" matches "banana" but not "cat", and "ba"
                            // matches "abc" because order is ignored.
                            List<String> asList = Arrays.asList(charSequence.toString().split(""));
                            List arrayList = new ArrayList();
                            Collections.addAll(arrayList, dataBean.getName().split(""));
                            boolean matched = true;
                            for (String character : asList) {
                                if (arrayList.contains(character)) {
                                    arrayList.remove(character);
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                            if (matched) {
                                MyCourseCategoryFragment.this.filteredList.add(dataBean);
                            }
                        }
                        MyCourseCategoryFragment.this.adapter.setNewData(MyCourseCategoryFragment.this.filteredList);
                    } else if (before > 0) {
                        MyCourseCategoryFragment.this.adapter.setNewData(MyCourseCategoryFragment.this.dataList);
                    }
                    // The no-match toast appears only for non-empty text that filtered out every
                    // course.
                    if (charSequence.length() > 0 && MyCourseCategoryFragment.this.filteredList.size() == 0) {
                        ToastUtil.show("没有相关课程");
                    }
                }
            }
        };
        this.searchInput.addTextChangedListener(this.searchWatcher);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        this.emptyGroup = (Group) view.findViewById(R.id.group_empty);
        view.findViewById(R.id.tv_listen_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCourseCategoryFragment.this.onListenClassClick(view);
            }
        });
        // Uses the activity stored in onAttach, which runs before the view is created.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter gets this fragment along with the list, and dataList is its initial data
        // until loadVipStatus binds new data.
        this.adapter = new MyCourserListAdapter(getContext(), this, null, R.layout.item_mycourse, this.dataList);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment so no callback touches views after they
        // are gone; EventBus is released here to match the registration in initView.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority MainMessage subscribers on the
     * main thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.equals("courseRefresh")) {
            this.needRefresh = true;
        } else if (mainMessage.msg.equals("cancelHideCourse")) {
            // Only the page that is currently selected marks itself for refresh after a hide is
            // undone.
            if (this.selectedPos == this.pos) {
                this.needRefresh = true;
            }
        } else if (mainMessage.msg.equals("clearMyCourseInputText")) {
            clearSearchInput();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timer whenever the fragment leaves the foreground.
        endTimerTrack();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needRefresh) {
            loadCourseList();
        }
        // Restarts the page timer only for the visible page, and only if no timer is already
        // running.
        if (this.timerIdle && this.isUserVisible) {
            startTimerTrack();
        }
    }

    /**
     * Called by the pager as tabs change; isUserVisible is the base-class field that onResume also
     * reads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (this.timerIdle) {
                startTimerTrack();
            }
        } else {
            // Leaving the tab drops the search text and closes the current timing period.
            clearSearchInput();
            endTimerTrack();
        }
    }

    /**
     * Sticky delivery means a page registered after the selection was posted still receives the
     * current index.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MyCourseCurPosMessage myCourseCurPosMessage) {
        this.selectedPos = myCourseCurPosMessage.pos;
        LogUtils.d("mCurSelectedFragmentPos==" + this.selectedPos + "-" + this.pos);
    }

    @Override
    public void onLazyLoad() {
        // Runs the first load when the base class decides the page should load, rather than in
        // initView.
        super.onLazyLoad();
        loadCourseList();
    }

    private void endTimerTrack() {
        if (!this.timerRunning) {
            return;
        }
        try {
            // The event carries the page name, class name and pageSource, plus the category id and
            // name, so timings can be grouped by category.
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("我的课程", getClass().getName(), this.pageSource);
            baseViewJSONObject.put("course_type_id", String.valueOf(this.categoryId));
            baseViewJSONObject.put("course_type", this.categoryName);
            SensorsDataUtils.trackTimerEnd("MyCourseListView", baseViewJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.timerRunning = false;
        // Resets both flags so the next visibility or onResume call can start a fresh timer.
        this.timerIdle = true;
    }

    /**
     * Starts the analytics timer for MyCourseListView and marks it running, so endTimerTrack will
     * later report it.
     */
    private void startTimerTrack() {
        SensorsDataUtils.trackTimerStart("MyCourseListView");
        this.timerIdle = false;
        this.timerRunning = true;
    }
}
