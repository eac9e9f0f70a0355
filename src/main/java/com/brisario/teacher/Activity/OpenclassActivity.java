/*
 * Shows a list of public courses that can be filtered by tag. On create, the activity binds its
 * views, sets up the header, and posts the stored exam filters to the tags endpoint. The tag
 * response decides the first list load: the first tag's id, or 0 when there are no tags. The list
 * is reloaded at page 1 on a tag click or a pull-to-refresh, and further pages are appended by
 * load-more. The fields courseList, listAdapter and pageNum are shared between reloads and
 * load-more responses through the static accessors. Each reload replaces the adapter, and late
 * load-more responses use that to find out they are stale.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.OpenClassesTagAdapter;
import com.brisario.teacher.adapter.OpenclassListAdapter;
import com.brisario.teacher.modle.MoreOpenclassTagsBean;
import com.brisario.teacher.modle.OpenclassListBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenclassActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    private OpenclassListAdapter listAdapter;
    /**
     * The list the current adapter was built from. Each successful reload replaces it, and
     * load-more appends to it in place, so item positions from the adapter index straight into it.
     */
    private List<OpenclassListBean.DataBean.ListBean> courseList;
    @BindView(R.id.rv_openclass_list)
    public RecyclerView rvOpenclassList;
    @BindView(R.id.rv_openclass_tag_list)
    public RecyclerView rvOpenclassTagList;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    // Next page to request when loading more courses
    private int pageNum = 2;

    /**
     * These static helpers give the network callbacks and listeners a single path to the
     * activity's private methods and fields. Each one only delegates or assigns.
     */
    public static void fetchOpenclassList(OpenclassActivity activity, long tagId) {
        activity.requestOpenclassList(tagId);
    }

    public static void initRefreshLayout(OpenclassActivity activity, long tagId) {
        activity.setupRefreshLayout(tagId);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static int setPageNum(OpenclassActivity activity, int pageNum) {
        activity.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Post-increment: returns the old value and advances the field, so 2 is returned and pageNum
     * becomes 3. The caller ignores the result.
     */
    public static int nextPageNum(OpenclassActivity activity) {
        return activity.pageNum++;
    }

    public static List getCourseList(OpenclassActivity activity) {
        return activity.courseList;
    }

    public static List setCourseList(OpenclassActivity activity, List courseList) {
        activity.courseList = courseList;
        return courseList;
    }

    public static OpenclassListAdapter getListAdapter(OpenclassActivity activity) {
        return activity.listAdapter;
    }

    public static OpenclassListAdapter setListAdapter(OpenclassActivity activity, OpenclassListAdapter listAdapter) {
        activity.listAdapter = listAdapter;
        return listAdapter;
    }

    public static void loadMoreForTag(OpenclassActivity activity, long tagId) {
        activity.loadMoreCourses(tagId);
    }

    /**
     * Always asks for page 1 of the given tag. On success it rebuilds the list view from scratch,
     * so it serves as the first load, a tag switch and a pull-to-refresh.
     */
    private void requestOpenclassList(final long tagId) {
        // Province and city fall back to "0" and paperType to 0 when unset. Period and type fall
        // back to empty strings.
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "");
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("examPeriodId", examPeriodId);
        params.put("examTypeId", examTypeId);
        params.put("paperType", paperType);
        params.put("provinceId", examProvinceId);
        params.put("cityId", examCityId);
        // Page 1 is hard-coded here. The pageNum field is only read by loadMoreCourses.
        params.put("pageNum", 1);
        params.put("tagId", Long.valueOf(tagId));
        HttpRequests.postJson(ApiUrls.hotCourseListUrl(), new Gson().toJson(params)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The view field can be null once unbind has cleared the bindings, and this
                // response can arrive after that.
                if (OpenclassActivity.this.swipeRefreshLayout != null) {
                    OpenclassActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
                LogUtils.i("公开课列表--", response.body());
                OpenclassListBean bean = new Gson().fromJson(response.body(), OpenclassListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        OpenclassListBean.DataBean data = bean.getData();
                        if (data.getList() != null) {
                            // Resets paging for the fresh list, so the next load-more asks for
                            // page 2 whatever pages the previous tag had reached.
                            OpenclassActivity.setPageNum(OpenclassActivity.this, 2);
                            OpenclassActivity.setCourseList(OpenclassActivity.this, data.getList());
                            OpenclassActivity.this.rvOpenclassList.setNestedScrollingEnabled(false);
                            OpenclassActivity openclassActivity = OpenclassActivity.this;
                            // A new layout manager and a new adapter are created on every
                            // successful reload. Replacing listAdapter is what makes an in-flight
                            // load-more response for the old list discard itself.
                            openclassActivity.rvOpenclassList.setLayoutManager(new LinearLayoutManager(openclassActivity));
                            OpenclassActivity activityForAdapter = OpenclassActivity.this;
                            OpenclassActivity.setListAdapter(activityForAdapter, new OpenclassListAdapter(R.layout.home_openclass_item, OpenclassActivity.getCourseList(activityForAdapter)));
                            OpenclassActivity activityForList = OpenclassActivity.this;
                            activityForList.rvOpenclassList.setAdapter(OpenclassActivity.getListAdapter(activityForList));
                            OpenclassActivity.getListAdapter(OpenclassActivity.this).setOnItemClickListener((adapter, view, position) -> watchCourse(adapter, view, position));
                            // Load-more is attached only when the first page has at least 10
                            // items. With 10 items it is enabled; with 9 or fewer the list has no
                            // load-more listener.
                            if (OpenclassActivity.getCourseList(OpenclassActivity.this).size() > 9) {
                                OpenclassActivity.getListAdapter(OpenclassActivity.this).setOnLoadMoreListener(() -> loadMoreOnTag(tagId), OpenclassActivity.this.rvOpenclassList);
                            }
                        }
                    }
                } else {
                    OpenclassActivity.this.showToast(bean.getMsg());
                }
            }

            // Captures the tagId of this reload, so load-more keeps fetching the tag that produced
            // the current list even after other tags' listeners are rebound.
            private void loadMoreOnTag(final long tagId) {
                OpenclassActivity.loadMoreForTag(OpenclassActivity.this, tagId);
            }

            private void watchCourse(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in courseList, which also holds the appended pages.
                // This keeps it in step with the adapter rows.
                OpenclassListBean.DataBean.ListBean bean = (OpenclassListBean.DataBean.ListBean) OpenclassActivity.getCourseList(OpenclassActivity.this).get(position);
                long courseId = bean.getCourseId();
                // The course schedule id is what is passed as the paper id to watchVideo,
                // alongside the course id.
                long paperId = bean.getCourseScheduleId();
                ViewingCourses.getInstance().watchVideo(OpenclassActivity.this, paperId, courseId);
            }
        });
    }

    private void initViews() {
        // Both header views are made visible explicitly before use.
        this.ivBack.setVisibility(View.VISIBLE);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OpenclassActivity.this.onBackClick(view);
            }
        });
        this.tvTitile.setVisibility(View.VISIBLE);
        this.tvTitile.setText("公开课");
    }

    /**
     * Sends the same stored exam filters as the list requests, but without pageNum or tagId. If
     * the code is not 200, or data or its list is null, nothing is shown and no course list is
     * ever requested.
     */
    private void loadTags() {
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "");
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("examPeriodId", examPeriodId);
        params.put("examTypeId", examTypeId);
        params.put("paperType", paperType);
        params.put("provinceId", examProvinceId);
        params.put("cityId", examCityId);
        HttpRequests.postJson(ApiUrls.hotCourseTagsUrl(), new Gson().toJson(params)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("公开课标签--", response.body());
                MoreOpenclassTagsBean bean = new Gson().fromJson(response.body(), MoreOpenclassTagsBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    MoreOpenclassTagsBean.DataBean data = bean.getData();
                    if (data.getList() != null) {
                        if (!data.getList().isEmpty()) {
                            OpenclassActivity.this.rvOpenclassTagList.setVisibility(View.VISIBLE);
                            final List<MoreOpenclassTagsBean.DataBean.ListBean> tagList = bean.getData().getList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(OpenclassActivity.this);
                            // The tags scroll sideways.
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            OpenclassActivity.this.rvOpenclassTagList.setLayoutManager(layoutManager);
                            final OpenClassesTagAdapter tagAdapter = new OpenClassesTagAdapter(R.layout.item_openclass_tag, tagList);
                            OpenclassActivity.this.rvOpenclassTagList.setAdapter(tagAdapter);
                            tagAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onTagClick(tagList, tagAdapter, baseQuickAdapter, view, position));
                            // Indexing element 0 is only reached in the non-empty branch. The
                            // first tag is marked checked so its chip starts selected, and it
                            // becomes the tag for both the list load and the pull-to-refresh.
                            MoreOpenclassTagsBean.DataBean.ListBean firstTag = tagList.get(0);
                            firstTag.setChecked(true);
                            OpenclassActivity.fetchOpenclassList(OpenclassActivity.this, firstTag.getTagId());
                            OpenclassActivity.initRefreshLayout(OpenclassActivity.this, firstTag.getTagId());
                        } else {
                            OpenclassActivity.this.rvOpenclassTagList.setVisibility(View.GONE);
                            // With no tags, the list is requested with tagId 0 and the tag row is
                            // hidden.
                            OpenclassActivity.fetchOpenclassList(OpenclassActivity.this, 0);
                            OpenclassActivity.initRefreshLayout(OpenclassActivity.this, 0L);
                        }
                    }
                }
            }

            // Selection is matched by tagId, not by position. Every tag sharing the clicked id is
            // checked and all others are unchecked.
            private void onTagClick(List<MoreOpenclassTagsBean.DataBean.ListBean> list, OpenClassesTagAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MoreOpenclassTagsBean.DataBean.ListBean item = list.get(position);
                long tagId = item.getTagId();
                for (MoreOpenclassTagsBean.DataBean.ListBean tag : list) {
                    if (tag.getTagId() == tagId) {
                        tag.setChecked(true);
                    } else {
                        tag.setChecked(false);
                    }
                }
                // Redraws every tag item so the old selection's checked state is cleared on
                // screen.
                adapter.notifyDataSetChanged();
                OpenclassActivity.fetchOpenclassList(OpenclassActivity.this, item.getTagId());
                // Rebinds pull-to-refresh so that refreshing reloads the newly selected tag rather
                // than the one set up before.
                OpenclassActivity.initRefreshLayout(OpenclassActivity.this, item.getTagId());
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A refresh is a full page-1 reload through requestOpenclassList.
     */
    private void refreshOpenclassList(final long tagId) {
        requestOpenclassList(tagId);
    }

    /**
     * Fetches the page number held in pageNum for the given tag and appends it to the current
     * list. pageNum only advances when a non-empty page arrives, so a failed or empty request asks
     * for the same page again.
     */
    private void loadMoreCourses(long tagId) {
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "");
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("examPeriodId", examPeriodId);
        params.put("examTypeId", examTypeId);
        params.put("paperType", paperType);
        params.put("provinceId", examProvinceId);
        params.put("cityId", examCityId);
        // Sends the current pageNum without advancing it. After a reload this is 2, and after each
        // non-empty page it grows by one.
        params.put("pageNum", Integer.valueOf(pageNum));
        params.put("tagId", Long.valueOf(tagId));
        // Remembers which adapter this request was made for. The response compares it with the
        // current adapter to detect a reload in between.
        final OpenclassListAdapter requestAdapter = this.listAdapter;
        HttpRequests.postJson(ApiUrls.hotCourseListUrl(), new Gson().toJson(params)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("更多公开课列表--", response.body());
                // A reload since this request built a new adapter, so this page belongs to a list
                // that is no longer shown.
                if (OpenclassActivity.getListAdapter(OpenclassActivity.this) != requestAdapter) {
                    return;
                }
                OpenclassListBean bean = new Gson().fromJson(response.body(), OpenclassListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        OpenclassListBean.DataBean data = bean.getData();
                        // A null or empty page ends load-more for this adapter and shows a short
                        // toast. pageNum stays as it was.
                        if (data.getList() == null || data.getList().isEmpty()) {
                            OpenclassActivity.getListAdapter(OpenclassActivity.this).loadMoreEnd();
                            Toast.makeText(OpenclassActivity.this.getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            // Advances paging only after real data arrives; for example, page 2
                            // returning items moves pageNum to 3 for the next request.
                            OpenclassActivity.nextPageNum(OpenclassActivity.this);
                            List<OpenclassListBean.DataBean.ListBean> moreCourseList = data.getList();
                            // Appends to the same list object the adapter was constructed with, so
                            // notifyDataSetChanged shows the new rows without handing the adapter
                            // a new list.
                            OpenclassActivity.getCourseList(OpenclassActivity.this).addAll(moreCourseList);
                            OpenclassActivity.getListAdapter(OpenclassActivity.this).notifyDataSetChanged();
                            OpenclassActivity.getListAdapter(OpenclassActivity.this).loadMoreComplete();
                        }
                    }
                } else {
                    // A non-200 code marks this load-more as failed and shows the server message.
                    // pageNum is not changed, so the same page is requested next time.
                    OpenclassActivity.getListAdapter(OpenclassActivity.this).loadMoreFail();
                    OpenclassActivity.this.showToast(bean.getMsg());
                }
            }
        });
    }

    private void setupRefreshLayout(final long tagId) {
        // Each call replaces the previous refresh listener. Only the tagId of the most recent call
        // is used by pull-to-refresh.
        this.swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                OpenclassActivity.this.refreshOpenclassList(tagId);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openclass);
        // Binding must happen before initViews and loadTags, because both dereference the
        // annotated view fields.
        ButterKnife.bind(this);
        initViews();
        loadTags();
    }
}
