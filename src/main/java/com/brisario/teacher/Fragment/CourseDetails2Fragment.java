/*
 * Shows one course category as a sidebar of sections beside a single scrolling course list with
 * sticky section headers, with a banner carousel above them. loadSidebar fetches the sections,
 * flattens each section's courses into the shared courses list (stamping each row with its
 * section's type and name) and hands that list to Course2Adapter, while getCourseName feeds those
 * names to a StickyDecoration as header text. The sidebar and list are linked both ways: tapping a
 * section scrolls the list to that section's first row, and scrolling the list recomputes
 * selectedSidebarPosition from running section sizes. EventBus messages, visibility changes and
 * lifecycle callbacks start and end a SensorsData page timer guarded by timerReady and
 * timerStarted. initView must bind views and build both adapters before the first load, because
 * the load callbacks use them.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.CategorysBean;
import com.brisario.teacher.modle.CourseBannerBean;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.GoodsSidebarBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideImageLoader;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.DepthPageTransformer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.gavin.com.library.StickyDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.ToastUtil;

/**
 * isUserVisible, antiShake and pageSource are not declared here, so they come from
 * LazyLoadBaseFragment, which also calls getLayoutId and initView.
 */
public class CourseDetails2Fragment extends LazyLoadBaseFragment {

    /**
     * Set in onAttach and used as the Context for intents, size conversions and the course list's
     * layout manager.
     */
    private Activity activity;

    private Banner banner;
    /**
     * Comes from the arguments in initView or from setCategory; applyCategoryData copies its id
     * and name into categoryId and categoryName.
     */
    private CategorysBean.DataBean category;
    private GoodsSidebarBean sidebarBean;

    /**
     * Flat list of every section's courses in sidebar order; the same instance is given to
     * courseAdapter, so a row position in the list indexes straight into it.
     */
    private List<CourseListBean.DataBean> courses = new ArrayList<>();
    /**
     * Read by CourseSidebarAdapter.convert to highlight a row; reset to 0 when a reload returns
     * fewer sections than it points past.
     */
    private int selectedSidebarPosition; // 左侧选中的index

    /**
     * Replaced by the server's list on each successful load, so the sidebar adapter is handed the
     * new instance through setNewData.
     */
    private List<GoodsSidebarBean.Data> sidebarData = new ArrayList<>(); // 侧边栏

    private RecyclerView sidebarRecyclerView;
    private CourseSidebarAdapter sidebarAdapter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView courseRecyclerView;
    private Course2Adapter courseAdapter;

    private LinearLayoutManager layoutManager;
    private StickyDecoration sectionDecoration;

    private TextView emptyView;

    private String categoryName = "";
    /**
     * Stays 0 until applyCategoryData runs, and loadSidebar refuses to send a request while it is
     * 0.
     */
    private long categoryId;

    // 用于标识是否可以做统计处理
    private boolean timerReady = true;
    /**
     * timerStarted is true only between trackPageEnter and trackPageLeave; timerReady is its
     * inverse and stops a second enter from restarting a running timer.
     */
    private boolean timerStarted = false;

    /**
     * Its height is passed to the sticky decoration together with the last section's row count.
     */
    private RelativeLayout courseDetailLayout;
    private RelativeLayout sidebarLayout;

    /**
     * Held so onGuideTagClick can dismiss the guide that showGuide put up.
     */
    private Controller guideController;

    /**
     * Runs from a delayed post in setUserVisibleHint, recording the name of the category last
     * shown to the user.
     */
    private void saveLastCategory() {
        SharedPreferences.getInstance().putString("userLastCourseCategory", categoryName);
    }

    /**
     * Clears the shared list in place and re-sets it so the adapter redraws with no rows.
     */
    private void clearCourses() {
        courses.clear();
        if (courseAdapter != null) {
            courseAdapter.setNewData(courses);
        }
    }

    private void clearSidebar() {
        if (sidebarData != null) {
            sidebarData.clear();
        }
        if (sidebarAdapter != null) {
            sidebarAdapter.setNewData(sidebarData);
        }
    }

    /**
     * Number of courses in section index, counting a null list as 0; index must lie within
     * sidebarData.
     */
    private int sectionSize(int index) {
        return sidebarData.get(index).getList() != null ? sidebarData.get(index).getList().size() : 0;
    }

    private void bindViews(View view) {
        courseDetailLayout = view.findViewById(R.id.rl_course_detail);
        banner = (Banner) view.findViewById(R.id.banner);
        courseRecyclerView = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.tv_empty);
        sidebarLayout = view.findViewById(R.id.rl_sidebar);
        sidebarRecyclerView = view.findViewById(R.id.recyclerView_sidebar);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
    }

    /**
     * 加载侧边栏
     */
    private void loadSidebar() {
        // 0 means no category has been applied yet, so only a toast appears and no request is
        // sent.
        if (categoryId == 0) {
            ToastUtil.show("网络异常，请稍后重试");
            return;
        }

        // The exam province and city saved in preferences are sent with the category; both default
        // to "0" when never saved.
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");

        // Gson serialises the raw map into the JSON body; the request is tagged with this fragment
        // so onDestroyView can cancel it.
        Map map = new HashMap();
        map.put("categoryId", categoryId);
        map.put("examProvinceId", examProvinceId);
        map.put("examCityId", examCityId);
        String json = new Gson().toJson(map);
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.goodsSidebarV3Url(), json).tag(this);
        postRequest.execute(new JsonCallback(activity) {

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Ends the pull-to-refresh animation whether or not this load was started by a
                // pull.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }

                String error = "网络异常，请下拉刷新重试";
                showEmptyState(error);
                // Both the sidebar and course list are emptied so rows from an earlier load don't
                // stay under the empty message.
                clearSidebar();
                clearCourses();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("侧边栏--", response.body());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }

                Gson gson = new Gson();
                sidebarBean = gson.fromJson(response.body(), GoodsSidebarBean.class);
                if (sidebarBean != null) {
                    if (sidebarBean.getCode() == 200) {
                        // The server's list replaces sidebarData entirely; the checks below choose
                        // between the list view and the no-courses message.
                        sidebarData = sidebarBean.getData();
                        if (sidebarLayout != null && sidebarData != null && sidebarData.size() > 0) {
                            sidebarLayout.setVisibility(View.VISIBLE);
                            // A saved selection can outlast a shorter reload; with section 4
                            // selected and only 3 sections returned, the selection falls back to
                            // 0.
                            if (selectedSidebarPosition >= sidebarData.size()) {
                                selectedSidebarPosition = 0;
                            }

                            // 清空数据
                            courses.clear();
                            // 设置侧边栏数据
                            sidebarAdapter.setNewData(sidebarData);
                            // 联动
                            sidebarRecyclerView.scrollToPosition(selectedSidebarPosition);

                            // 提取课程列表
                            for (int i = 0; i < sidebarData.size(); i++) {
                                // Stamping each course with its section's name is what gives the
                                // row its sticky header through getCourseName, and a section with
                                // a null or empty list adds no rows. Example: sections of 3, null
                                // and 2 courses give five rows, the first three labelled with
                                // section 0's name and the last two with section 2's.
                                GoodsSidebarBean.Data data = sidebarData.get(i);

                                if (data.getList() != null && data.getList().size() > 0) {
                                    for (CourseListBean.DataBean dataBean : data.getList()) {
                                        dataBean.setType(data.getType());
                                        dataBean.setName(data.getName());
                                    }

                                    courses.addAll(data.getList());
                                }
                            }

                            // 设置标签
                            rebuildSectionDecoration();
                            // Reads the last section's course count, which is 0 when its list is
                            // null.
                            int lastCount = sectionSize(sidebarData.size() - 1);
                            // The decoration receives the detail layout's current height and the
                            // last section's row count; getHeight is 0 if the layout has not been
                            // measured yet.
                            sectionDecoration.setLastGroupFillHeight(courseDetailLayout.getHeight(), lastCount);

                            // 刷新课程列表
                            showCourseList();
                        } else {
                            // Reached on a 200 answer with no sections, or when the sidebar layout
                            // is not bound; the no-courses message replaces sidebar and list.
                            String msg = "暂无课程";
                            showEmptyState(msg);
                        }

                    } else {
                        // A non-200 code empties everything just like a network failure and also
                        // toasts the server's own message.
                        String error = "网络异常，请下拉刷新重试";
                        showEmptyState(error);
                        clearSidebar();
                        clearCourses();
                        ToastUtil.show(sidebarBean.getMsg());
                    }
                } else {
                    // A body that parses to null is handled as a failure.
                    String error = "网络异常，请下拉刷新重试";
                    showEmptyState(error);
                    clearSidebar();
                    clearCourses();
                }
            }
        });
    }

    /**
     * 加载Banner
     */
    private void loadBanner() {
        // A GET carrying only the category id; unlike the sidebar request, no exam region is sent.
        HttpParams params = new HttpParams();

        params.put("categoryId", categoryId);

        GetRequest request = HttpRequests.get(ApiUrls.categoryBannerImgInfoUrl(), params).tag(this);
        request.execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // A failed request hides the banner rather than showing an error.
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("课程banner--", response.body());
                Gson gson = new Gson();
                CourseBannerBean courseBannerBean = gson.fromJson(response.body(), CourseBannerBean.class);
                if (courseBannerBean.getCode() == 200) {
                    // Only a non-empty entry list shows the banner; an empty or missing list hides
                    // it.
                    if (courseBannerBean.getData() != null && !courseBannerBean.getData().isEmpty()) {
                        List<CourseBannerBean.DataBean> bannerData = courseBannerBean.getData();
                        showBanner(bannerData);
                    } else {
                        if (banner != null) {
                            banner.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Other codes toast the server message and leave the banner's visibility as it
                    // was.
                    ToastUtil.show(courseBannerBean.getMsg());
                }
            }
        });
    }

    /**
     * 显示Banner
     */
    private void showBanner(final List<CourseBannerBean.DataBean> list) {
        // Views are not bound yet, so there is nothing to fill.
        if (banner == null) {
            return;
        }

        // URLs are collected in list order, so image index i and list index i refer to the same
        // entry in onBannerClick.
        final ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getImageUrl());
        }
        if (images.size() > 0) {
            // 比例是287*100
            int screenWidth = DeviceUtil.getWidth(activity);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) banner.getLayoutParams();
            // Width is the screen less 30dp and height follows the ratio. Example: a 1080px screen
            // at density 3 gives width 1080 - 90 = 990 and height 990 * 100 / 287 = 344 after
            // integer division.
            layoutParams.width = screenWidth - DeviceUtil.dp2px(activity, 30);
            layoutParams.height = layoutParams.width * 100 / 287;
            banner.setLayoutParams(layoutParams);
            banner.setVisibility(View.VISIBLE);
            // The listener captures both lists so a tap can be mapped from its page position back
            // to its banner entry.
            banner.setOnBannerListener(position -> onBannerClick(images, list, position));

            // No indicator, a depth page transition, 3000 ms between pages, and Glide loading each
            // URL.
            banner.setImages(images)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(DepthPageTransformer.class)
                    .setDelayTime(3000)
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Requires category to be non-null.
     */
    private void applyCategoryData() {
        categoryId = category.getId();
        categoryName = category.getName();
    }

    private void initCourseList() {
        // This layout manager belongs to the course list; scrollSidebarTo and CourseScrollListener
        // both work through it.
        layoutManager = new LinearLayoutManager(activity);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseRecyclerView.addOnScrollListener(new CourseScrollListener());
        courseAdapter = new Course2Adapter(R.layout.item_courselist_small, courses, true);
        // isFirstOnly(false) lets the adapter's item animation play each time a row appears, not
        // only on its first display.
        courseAdapter.isFirstOnly(false);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseItemClick(adapter, view, position));
        courseRecyclerView.setAdapter(courseAdapter);
        // Building the decoration here means sectionDecoration already exists when loadSidebar's
        // success path calls setLastGroupFillHeight on it.
        rebuildSectionDecoration();
    }

    /**
     * A pull reloads the sidebar and course list together with the banner; loadSidebar's callbacks
     * end the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 刷新所有数据，不仅仅是课程列表
        loadSidebar();
        loadBanner();
    }

    private void onBannerClick(final ArrayList<String> images, final List<CourseBannerBean.DataBean> list, int position) {
        // When the inherited antiShake check returns true the tap is dropped.
        if (antiShake.check()) {
            return;
        }

        // The modulo keeps the index inside the list; with 3 images, position 4 maps to entry 1.
        final int id = position % images.size();
        GrowingIOUtil.courseBanner(list.get(id).getGoodsId() + "");
        // The entry's type picks the target: 2 opens online or offline course details by
        // getOnline, 3 a series, 1 a web page with the entry's URL and title, 4
        // GuiGeChangeActivity; any other type does nothing.
        if (list.get(id).getType() == 2) { // 课程
            Intent intent = null;
            if (list.get(id).getOnline() == 1) {
                intent = new Intent(activity, CourseDetailsActivity.class);
            } else {
                intent = new Intent(activity, OffLineCourseDetailsActivity.class);
            }
            intent.putExtra("courseId", list.get(id).getGoodsId());//课程id
            // The details screen receives type 3 from the banner, 1 from the course list and 0 for
            // an owned GuiGe item.
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (list.get(id).getType() == 3) {//系列课
            Intent intent = new Intent(activity, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", list.get(id).getGoodsId());
            startActivity(intent);


        } else if (list.get(id).getType() == 1) {
            Intent intent = new Intent(activity, AdWebViewActivity.class);
            intent.putExtra("url", list.get(id).getLinkUrl());
            intent.putExtra("type", "1");
            intent.putExtra("title", list.get(id).getTitle());
            startActivity(intent);
        } else if (list.get(id).getType() == 4) { // 规格商品
            Intent intent = new Intent(activity, GuiGeChangeActivity.class);
            intent.putExtra("guigeGoodsId", list.get(id).getGoodsId());
            startActivity(intent);
        }

    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }

        // getIsGorup picks the screen: 1 opens a series by goods id, 0 a single course, 2 a GuiGe
        // item; any other value does nothing.
        if (courses.get(position).getIsGorup() == 1) {//系列课
            Intent intent;
            intent = new Intent(activity, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", courses.get(position).getGoodId());
            startActivity(intent);
        } else if (courses.get(position).getIsGorup() == 0) {//普通课程
            Intent intent;
            if (courses.get(position).getCourse() != null) {
                if (courses.get(position).getCourse().getScenes() == 1) {
                    intent = new Intent(activity, CourseDetailsActivity.class);
                } else {
                    intent = new Intent(activity, OffLineCourseDetailsActivity.class);
                }
                intent.putExtra("courseId", courses.get(position).getGoodId());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                // A regular course without its course object cannot choose between online and
                // offline details, so only a toast is shown.
                Toast.makeText(activity, "缺少Course字段", Toast.LENGTH_SHORT).show();
            }
        } else if (courses.get(position).getIsGorup() == 2) {//规格商品
            Intent intent;
            // When isExist is true the user's goods id is sent as the course id and the item's own
            // id as guigeId; otherwise GuiGeChangeActivity gets the item id.
            if (courses.get(position).isExist()) {
                intent = new Intent(activity, CourseDetailsActivity.class);
                intent.putExtra("courseId", courses.get(position).getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", courses.get(position).getGoodId());

            } else {
                intent = new Intent(activity, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", courses.get(position).getGoodId());
            }
            startActivity(intent);
        }
    }

    private void onSidebarItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the section that is already selected does nothing.
        if (selectedSidebarPosition == position) {
            return;
        }

        selectedSidebarPosition = position;
        // Rebinding the same list makes CourseSidebarAdapter.convert redraw the highlight for the
        // new selection.
        sidebarAdapter.setNewData(sidebarData);
        int scrollPosition = 0;
        // The target row is the number of courses in all earlier sections; with sections of 3, 2
        // and 4, tapping section 2 scrolls to row 5.
        for (int i = 0; i < position; i++) {
            scrollPosition += sectionSize(i);
        }
        // The selection is stored before scrolling, so when CourseScrollListener reports the same
        // section, updateSidebarSelection returns without rebinding.
        scrollSidebarTo(scrollPosition);
    }

    /**
     * Supplies each row's group label to the sticky decoration; an out-of-range position,
     * including -1, yields null.
     */
    private String getCourseName(int position) {
        if (courses.size() > position && position > -1) {
            return courses.get(position).getName();
        } else {
            return null;
        }
    }

    /**
     * alwaysShow(true) shows the guide each time it is requested instead of once per label.
     */
    private void showGuide() {
        com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(getActivity())
                .setLabel("courseItem")
                .alwaysShow(true);

        // Highlights the sidebar with a rounded rectangle and places the tag layout 10dp to its
        // right; tapping that layout calls onGuideTagClick.
        com.app.hubert.guide.model.GuidePage options = com.app.hubert.guide.model.GuidePage.newInstance()
                .addHighLightWithOptions(sidebarRecyclerView, HighLight.Shape.ROUND_RECTANGLE, 20, 10, Utils.getOptions(new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_course_tag, Gravity.RIGHT, DeviceUtil.dp2px(activity, 10)), HighLight.Shape.ROUND_RECTANGLE, view -> onGuideTagClick(view)));

        // Both listener callbacks are empty; the returned controller is kept so the guide can be
        // removed later.
        guideController = guideBuilder.addGuidePage(options)
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();
    }

    /**
     * The category travels as a Serializable argument that initView reads back, so it is restored
     * when the fragment is re-created.
     */
    public static CourseDetails2Fragment newInstance(CategorysBean.DataBean category) {
        CourseDetails2Fragment fragment = new CourseDetails2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolls the course list through its layout manager so the given row sits at the top edge
     * with no offset.
     */
    private void scrollSidebarTo(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * 展示课程列表
     */
    private void showCourseList() {
        // Views are not bound yet.
        if (courseRecyclerView == null) {
            return;
        }

        // Switches from the empty message to sidebar and list before handing the adapter the
        // refreshed shared list.
        showListState();
        courseAdapter.setNewData(courses);
    }

    /**
     * 展示空白界面
     */
    private void showEmptyState(String message) {
        // A null sidebarLayout means the views are not bound, so the screen state is left
        // unchanged.
        if (sidebarLayout == null) {
            return;
        }

        sidebarLayout.setVisibility(View.GONE);
        courseRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(message);
    }

    private void showListState() {
        if (sidebarLayout == null) {
            return;
        }

        sidebarLayout.setVisibility(View.VISIBLE);
        courseRecyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The earlier decoration is removed first; RecyclerView draws every added decoration, so
     * keeping both would paint the headers twice.
     */
    private void rebuildSectionDecoration() {
        if (sectionDecoration != null) {
            courseRecyclerView.removeItemDecoration(sectionDecoration);
        }

        // Each row's label comes from getCourseName; headers are 40dp tall on a light gray band
        // with bold 16sp text and 16dp side margins, and stay pinned while their section scrolls.
        sectionDecoration = StickyDecoration.Builder.init(position -> getCourseName(position))
                .setGroupBackground(Color.parseColor("#f3f3f3"))
                .setGroupHeight(DeviceUtil.dp2px(activity, 40))
                .setDivideMargin(DeviceUtil.dp2px(activity, 5))
                .setGroupTextColor(getResources().getColor(R.color.text_color_black))
                .setGroupTextSize(DeviceUtil.sp2px(activity, 16))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setSticky(true)
                .setTextSideMargin(DeviceUtil.dp2px(activity, 16))
                .build();
        courseRecyclerView.addItemDecoration(sectionDecoration);
    }

    /**
     * Maps the first visible course row to its sidebar section using running totals of section
     * sizes. With sections of 3, 2 and 4 courses, rows 0–2 select 0, rows 3–4 select 1 and rows
     * 5–8 select 2. A row at or past the total, or RecyclerView's NO_POSITION (-1), leaves the
     * result at 0. A section with a null list counts as empty.
     */
    private void updateSidebarSelection(int firstVisibleItem) {
        if (sidebarData == null || sidebarData.isEmpty()) {
            return;
        }

        // Rows past every section keep this default of 0.
        int currentSelectedPosition = 0;

        // 计算RecyclerView中当前的数据位置所处的索引
        int lastItemPosition = sectionSize(0);
        // lastItemPosition is the exclusive end of section i; once the last section is passed it
        // stops growing, and the remaining iterations change nothing.
        for (int i = 0; i < sidebarData.size(); i++) {
            if (firstVisibleItem >= lastItemPosition) {
                if (i < sidebarData.size() - 1) {
                    lastItemPosition += sectionSize(i + 1);
                }
            } else {
                currentSelectedPosition = i;
                break;
            }
        }

        // An unchanged selection skips the rebind, so scrolling within one section redraws nothing
        // in the sidebar.
        if (selectedSidebarPosition == currentSelectedPosition) {
            return;
        }

        selectedSidebarPosition = currentSelectedPosition;
        sidebarAdapter.setNewData(sidebarData);
        // Keeps the newly selected section's row visible in the sidebar.
        sidebarRecyclerView.scrollToPosition(selectedSidebarPosition);
    }

    /**
     * Swaps in a new category and reloads both the sidebar and the banner for it, relying on the
     * views and adapters set up by initView.
     */
    public void setCategory(CategorysBean.DataBean category) {
        this.category = category;
        applyCategoryData();
        loadSidebar();
        loadBanner();
    }

    /**
     * Because delivery is sticky, the last posted MainMessage reaches this method when it
     * registers in initView. It runs on the main thread because it touches views.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // "refresh" goes to reload; a message ending in the wishlist-success text reloads only the
        // sidebar; the two visibility messages start or end the page timer; the guide message
        // shows the guide only while this fragment is visible.
        if (msg.msg.equals("refresh")) {
            reload();
        } else if (msg.msg.endsWith("加入心愿单成功")) {
            loadSidebar();
        } else if (msg.msg.equals("courseFragmentVisible")) {
            // Enter is attempted only when no timer is running and the fragment is the visible
            // page.
            if (timerReady) {
                if (isUserVisible) {
                    trackPageEnter();
                }
            }
        } else if (msg.msg.equals("courseFragmentHide")) {
            trackPageLeave();
        } else if (msg.msg.equals("showCourseItemFragmentGuide")) {
            if (isUserVisible) {
                showGuide();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_details;
    }

    @Override
    public void initView(View view) {
        // The check avoids a second registration when initView runs again for a new view, since
        // EventBus throws on registering a subscriber twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        bindViews(view);

        // The category from newInstance is applied before the lists are built, so the first
        // loadSidebar has a categoryId.
        Bundle args = getArguments();
        if (args != null) {
            category = (CategorysBean.DataBean) args.getSerializable("category");
            applyCategoryData();
        }

        // Must come before the first load, since the success path uses courseAdapter and
        // sectionDecoration.
        initCourseList();

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // 侧边栏设置
        sidebarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the empty sidebarData list and later receives the server's list
        // through setNewData.
        sidebarAdapter = new CourseSidebarAdapter(R.layout.item_course_sidebar, sidebarData);
        sidebarAdapter.setOnItemClickListener((adapter, view1, position) -> onSidebarItemClick(adapter, view1, position));
        sidebarRecyclerView.setAdapter(sidebarAdapter);

        // 加载侧边栏数据
        loadSidebar();
        // 加载Banner
        loadBanner();
    }

    @Override
    public void reload() {
        super.reload();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity because it is cast directly.
        this.activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment and unregisters from EventBus,
        // undoing the registration made in initView.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends any running page timer.
        trackPageLeave();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the timer restarts only if none is running and the fragment is the visible
        // page.
        if (timerReady) {
            if (isUserVisible) {
                trackPageEnter();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void trackPageEnter() {
        // Timing happens only while MainActivity's current tab index is 2; on any other tab enter
        // and leave do nothing.
        if (MainActivity.currentTabIndex == 2) {
            SensorsDataUtils.trackTimerStart("CommodityListView");
            timerStarted = true;
            timerReady = false;
        }
    }

    private void trackPageLeave() {
        if (timerStarted && MainActivity.currentTabIndex == 2) {
            try {
                // The timer ends with page name, class, source, category id and name, and the exam
                // province from preferences; a JSON error is printed and the flags are still
                // reset.
                JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject("课程列表", getClass().getName(), pageSource);
                jsonObject.put("commodity_type_id", String.valueOf(categoryId));
                jsonObject.put("commodity_type", categoryName);
                jsonObject.put("exam_province", Utils.cleanString(SharedPreferences.getInstance().getString("examProvince", "全国")));
                SensorsDataUtils.trackTimerEnd("CommodityListView", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            timerStarted = false;
            timerReady = true;
        }
    }

    /**
     * The annotation and trackViewOnClick report this tap to SensorsData after the guide is
     * removed.
     */
    @SensorsDataInstrumented
    private void onGuideTagClick(View view) {
        if (guideController != null) {
            guideController.remove();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The isUserVisible copy kept here is what onResume and the EventBus handler check before
     * starting the timer; hiding the fragment ends the timer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // The category name is written to preferences 500 ms after the fragment becomes
            // visible.
            new Handler().postDelayed(() -> saveLastCategory(), 500);

            if (timerReady) {
                trackPageEnter();
            }
        } else {
            trackPageLeave();
        }
    }

    /**
     * Non-static so convert can read selectedSidebarPosition and the fragment's resources.
     */
    public class CourseSidebarAdapter extends BaseQuickAdapter<GoodsSidebarBean.Data, BaseViewHolder> {
        public CourseSidebarAdapter(int layoutResId, @Nullable List<GoodsSidebarBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GoodsSidebarBean.Data item) {
            TextView textView = helper.getView(R.id.tv_course_sidebar);
            // Each row compares its layout position with selectedSidebarPosition, so the whole
            // list has to be rebound after the selection changes.
            if (helper.getLayoutPosition() == selectedSidebarPosition) {
                helper.setVisible(R.id.iv_sidebar_selected, true);
                textView.setTextColor(getResources().getColor(R.color.text_color_black));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setVisible(R.id.iv_sidebar_selected, false);
                textView.setTextColor(getResources().getColor(R.color.text_color_gray_light));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Section type 1 shows the recommend icon, resized to 20dp square with a holiday
            // drawable when TimeUtil reports the Chinese New Year period; type 5 shows the
            // boutique icon; other types hide it.
            if (item.getType() == 1) {
                helper.setVisible(R.id.iv_course_sidebar, true);

                if (TimeUtil.getInstance().isChineseNewYear()) {//春节期间特殊设置推荐图标
                    ImageView iv_course_sidebar = helper.getView(R.id.iv_course_sidebar);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_course_sidebar.getLayoutParams();
                    layoutParams.width = DeviceUtil.dp2px(mContext, 20);
                    layoutParams.height = DeviceUtil.dp2px(mContext, 20);
                    iv_course_sidebar.setLayoutParams(layoutParams);

                    helper.setImageResource(R.id.iv_course_sidebar, R.drawable.ic_course_recommend_new_year);

                } else {
                    helper.setImageResource(R.id.iv_course_sidebar, R.drawable.ic_course_recommend);
                }
            } else if (item.getType() == 5) {
                helper.setVisible(R.id.iv_course_sidebar, true);
                helper.setImageResource(R.id.iv_course_sidebar, R.drawable.ic_course_boutique);
            } else {
                // setGone with false hides the icon.
                helper.setGone(R.id.iv_course_sidebar, false);
            }
            textView.setText(item.getName());
        }
    }

    /**
     * Drives sidebar selection from the course list's first visible row on every scroll event.
     */
    public class CourseScrollListener extends RecyclerView.OnScrollListener {
        private CourseScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State changes need no handling; only onScrolled updates the selection.
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            updateSidebarSelection(firstVisibleItem);
        }
    }
}
