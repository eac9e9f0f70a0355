/*
 * Shows course categories fetched from the server as tabs over a ViewPager of
 * CourseDetails2Fragment pages, with a drop-down tag popup as a second way to pick a page.
 * loadCategories reads the exam period, exam type and paper type from SharedPreferences and
 * requests the categories. On code 200 with data it fills categories and tabTitles and calls
 * setupViewPager; other codes or errors show the network-error view, whose retry loads again. An
 * EventBus message "1" reloads with needsRefresh set, and setupViewPager then posts a sticky
 * "refresh". Visibility and resume/pause changes drive an analytics timer and a timed task dialog.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.hubert.guide.model.HighLight;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CategorysBean;
import com.brisario.teacher.modle.SteriousTaskBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AttentV2;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NotificationUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.MysteriousTaskDialog;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.view.flowlayout.TagAdapter;

public class CourseFragment2 extends BaseFragment implements OnTabSelectListener {
    /**
     * Set only from a successful, non-empty response; index i here matches tabTitles[i] and, after
     * a rebuild, fragments.get(i).
     */
    private List<CategorysBean.DataBean> categories;
    private String[] tabTitles;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The pager adapter's getItem and getCount read this list directly, so its order and size are
     * the pages shown.
     */
    private ArrayList<CourseDetails2Fragment> fragments = new ArrayList<>();
    private Unbinder unbinder;
    private View networkErrorView;
    /**
     * Set by the "1" message and cleared at the end of setupViewPager, so only that one reload
     * takes the refresh path.
     */
    private boolean needsRefresh = false;
    /**
     * Raised on every rebuild and used as the high 32 bits of the adapter's item ids.
     */
    private int pagerGeneration = 0;

    @BindView(R.id.viewStub_network_error)
    public ViewStub mViewStubNetworkError;
    @BindView(R.id.rl_course_tag)
    public RelativeLayout rl_course_tag;
    @BindView(R.id.iv_course_more_tag)
    public ImageView ivCourseMoreTag;

    /**
     * Kept in step by the page listener and used to preselect the matching tag each time the popup
     * opens.
     */
    private int selectedPosition = 0;
    private PopupWindow tagPopup;
    /**
     * Held so the guide's own click handler can remove the guide.
     */
    private com.app.hubert.guide.core.Controller guideController;
    private TagFlowLayout tagLayout;
    private Activity activity;
    /**
     * Opened in onCreateView, which runs before onViewCreated calls uploadOfflineStats, so the
     * cache is set when that reads it.
     */
    private ACache cache;

    /**
     * Kept in a field so the upload's error callback can write the same records back to the cache.
     */
    private AttentV2 attentData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws; the field is later used for the
        // cache, the request callback and the dp conversions.
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_pager2, container, false);
        // Fills the three @BindView fields from the inflated layout; the returned Unbinder clears
        // them in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The view can be created again while the fragment lives on, and EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cache = ACache.get(activity, "attentV2");
        ivCourseMoreTag.setOnClickListener(v -> {
            onTagButtonClick(v);
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request this fragment started with tag(this), before the bound views are
        // cleared.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventBus.getDefault().post(new MainMessage("courseFragmentHide"));
            endCourseTimer();
        } else {
            checkSteriousTask();
            EventBus.getDefault().post(new MainMessage("courseFragmentVisible"));
            startCourseTimer();
        }
    }

    /**
     * Priority 100 lets this subscriber receive a MainMessage before lower-priority subscribers on
     * the main thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("1")) {
            // Setting the flag before the reload makes setupViewPager keep the current fragments
            // and only hand them the new categories, when their count is unchanged.
            needsRefresh = true;
            loadCategories();
        } else if (msg.msg.equals("courseTagPopDismiss")) {
            hideTagPopup();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timer only while main tab 2 is current, the same condition under which
        // startCourseTimer starts it.
        if(MainActivity.currentTabIndex == 2){
            endCourseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task check needs the fragment visible, while startCourseTimer checks the current tab
        // on its own.
        if (!isHidden()) {
            checkSteriousTask();
        }
        startCourseTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.sl_tab_layout);
        viewPager = view.findViewById(R.id.vp);
        // Up to 10 pages on each side of the current one are kept alive rather than destroyed
        // while swiping.
        viewPager.setOffscreenPageLimit(10);
        uploadOfflineStats();
        loadCategories();
        // The flag defaults to true and is written false right after the guide is shown, so the
        // guide appears on the first view only.
        if (SharedPreferences.getInstance().getBoolean("needGuideCourse", true)) {
            showCourseGuide();
            SharedPreferences.getInstance().putBoolean("needGuideCourse", false);
        }
    }

    @Override
    public void onTabSelect(int position) {
        hideTagPopup();
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("onTabReselect--",position +"");
    }

    private void loadCategories() {
        // Unset values go out as "0", "0" and 0.
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "0");
        String examType = SharedPreferences.getInstance().getString("examTypeId", "0");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);

        HttpParams params = new HttpParams();
        params.put("examPeriodId", examPeriodId);
        params.put("examTypeId", examType);
        params.put("paperType", paperType);
        HttpRequests.get(ApiUrls.goodsCategoryUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课程头部--",response.body());
                        CategorysBean bean = new Gson().fromJson(response.body(), CategorysBean.class);
                        // A 200 code with null or empty data changes nothing: earlier pages stay
                        // and no error view is shown.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                categories = bean.getData();
                                // tabTitles is rebuilt as an array parallel to categories, feeding
                                // both the tab strip and the popup.
                                tabTitles = new String[categories.size()];
                                for (int i = 0; i < categories.size(); i++) {
                                    String name = categories.get(i).getName();
                                    tabTitles[i] = name;
                                }
                                setupViewPager();
                            }
                        }else {
                            showNetworkError();
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showNetworkError();
                    }
                });

        // Runs on each call, whatever the response, and opens the notification settings while the
        // NOTIFICATION preference is false on API 19 or later.
        boolean isNotifyEnable =  SharedPreferences.getInstance().getBoolean("NOTIFICATION", false);
        if (!isNotifyEnable&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            NotificationUtil.OpenNotificationSetting(getActivity());
        }

    }

    /**
     * Needs categories and tabTitles already filled; after the pages are set it picks the start
     * page, stores its course type, adds a page listener and posts the refresh message.
     */
    private void setupViewPager() {
        // The refresh path keeps the adapter and updates each page by index and the tab titles. It
        // runs only when the count is unchanged; other counts rebuild the pages.
        if (needsRefresh && fragments.size() == categories.size()) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).setCategory(categories.get(i));
            }
            tabLayout.setViewPager(viewPager, tabTitles);
        } else {
            //创建目前最新的fragment
            fragments.clear();
            // Raised before the new adapter is set, so getItemId gives ids no earlier pager has
            // used.
            pagerGeneration++;
            for (CategorysBean.DataBean category : categories
            ) {
                fragments.add(CourseDetails2Fragment.newInstance(category));
            }
            CoursePagerAdapter viewPagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setViewPager(viewPager, tabTitles);
            // Lets a tab tap close the tag popup through onTabSelect.
            tabLayout.setOnTabSelectListener(this);
        }
        // The tag popup lists the titles it was built from, so it is built again from these.
        hideTagPopup();
        // Dropping the popup makes showTagPopup build it again with the new titles.
        tagPopup = null;
        // The last category is matched by name, so a saved "Math" equal to the name at index 2
        // opens page 2; a renamed category finds no match.
        String userLastCourseCategory = SharedPreferences.getInstance().getString("userLastCourseCategory", "");
        boolean find = false;
        if (!userLastCourseCategory.equals("")) {
            for (int i = 0; i < categories.size(); i++) {
                if (userLastCourseCategory.equals(categories.get(i).getName())) {
                    viewPager.setCurrentItem(i);
                    find = true;
                    break;
                }
            }
        }
        // Without a saved match the first category flagged as default is chosen, and the tab strip
        // is told directly so its indicator follows; with neither, the pager keeps its current
        // page.
        if (!find) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).isDefaultCategory()) {
                    viewPager.setCurrentItem(i);
                    tabLayout.onPageSelected(i);
                    break;
                }
            }
        }
        // The stored type is that of the page chosen above, as the listener below maps it.
        int currentPage = viewPager.getCurrentItem();
        // Page 2 stores "3"; page 5 stores the empty string.
        SharedPreferences.getInstance().putString("currentCourseType", currentPage < 4 ? String.valueOf(currentPage + 1) : "");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this holds the page at the left edge, so the popup preselects the
                // page being left.
                selectedPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                String typeName;
                switch (position) {
                    case 0:
                        typeName = "1";
                        break;
                    case 1:
                        typeName = "2";
                        break;
                    case 2:
                        typeName = "3";
                        break;
                    case 3:
                        typeName = "4";
                        break;
                    default:
                        typeName = "";
                        break;
                }
                SharedPreferences.getInstance().putString("currentCourseType", typeName);
                // The same type string is reported to GrowingIO.
                GrowingIOUtil.courseType(typeName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted after any reload started by message "1", whether pages were updated or rebuilt;
        // being sticky, it also reaches subscribers that register later.
        if (needsRefresh) {
            EventBus.getDefault().postSticky(new MainMessage("refresh"));
            needsRefresh = false;
        }
    }

    /**
     * Does nothing when the popup was never built or is already closed.
     */
    private void hideTagPopup() {
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
        }
    }

    @SensorsDataInstrumented
    private void onTagButtonClick(View view) {
        // The more-tag button toggles the popup open and closed.
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
        } else {
            showTagPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopupBottomClick(View view) {
        // The bottom area of the popup content closes it.
        tagPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With a maximum select count of 1 the set holds at most one position, and its first element
     * becomes the page; an empty set leaves page and popup as they are.
     */
    private void onTagSelected(Set selectPosSet) {
        if (!selectPosSet.isEmpty() && viewPager != null) {
            viewPager.setCurrentItem(((int) selectPosSet.toArray()[0]));
            hideTagPopup();
        }
    }

    @SensorsDataInstrumented
    private void onGuideClick(View view) {
        if (guideController != null) {
            guideController.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showTagPopup() {
        // Before the first successful category load there are no titles, so the popup is not
        // shown.
        if (tabTitles == null || tabTitles.length == 0) {
            return;
        }
        // The popup and its adapter are built from the titles of the last category load.
        if (tagPopup == null) {
            tagPopup = new PopupWindow();
            tagPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            tagPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated with no parent, because the popup becomes its container through
            // setContentView.
            View tagRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_tag, null);
            tagRootView.findViewById(R.id.view_bottom).setOnClickListener(view -> {
                onPopupBottomClick(view);
            });
            tagLayout = tagRootView.findViewById(R.id.tfl_course_tag);
            // Only one tag can be selected at a time, matching the single current page.
            tagLayout.setMaxSelectCount(1);
            tagLayout.setAdapter(new TagAdapter<String>(Arrays.asList(tabTitles)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_item_course, tagLayout, false);
                    textView.setText(s);
                    return textView;
                }
            });
            tagLayout.setOnSelectListener(set -> {
                onTagSelected(set);
            });
            tagPopup.setContentView(tagRootView);
            // Neither focusable nor closed by outside touches, so it closes only through the
            // button, its bottom area, a tab tap, a tag pick or the "courseTagPopDismiss" message.
            tagPopup.setFocusable(false);
            tagPopup.setOutsideTouchable(false);
        }
        // Preselects the current page every time the popup opens, not just when it is built.
        Set<Integer> selectedSet = new HashSet<>();
        selectedSet.add(selectedPosition);
        tagLayout.getAdapter().setSelectedList(selectedSet);
        if (!tagPopup.isShowing()) {
            tagPopup.showAsDropDown(rl_course_tag);
        }
    }

    /**
     * 显示本地城市指引
     */
    private void showCourseGuide() {
        // The highlight runs, in pixels, from 20 to 80dp minus 10 across and from statusBar+10 to
        // statusBar+44dp-10 down; with a 60px status bar at density 3 that is (20, 70, 230, 182).
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        initStatusBar(R.color.black_trans);
        com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(getActivity()).setLabel("course").alwaysShow(true);
        com.app.hubert.guide.model.GuidePage guidePage = com.app.hubert.guide.model.GuidePage.newInstance();
        guideController = guideBuilder.addGuidePage(guidePage
                .addHighLightWithOptions(new RectF(20.0F, statusBarHeight + 10,
                                DeviceUtil.dp2px(activity, 80.0F) - 10,
                                statusBarHeight+ DeviceUtil.dp2px(activity, 44.0F) - 10),
                        HighLight.Shape.ROUND_RECTANGLE, 20,
                        Utils.getOptions(new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_course_city, Gravity.BOTTOM, -DeviceUtil.dp2px(activity, 30.0F)),
                                HighLight.Shape.ROUND_RECTANGLE, view -> {
                                    onGuideClick(view);
                                })))
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                        EventBus.getDefault().post(new MainMessage("showCourseItemFragmentGuide"));
                    }

                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {
                    }
                })
                .show();
    }

    /**
     * Reads the outer fragments, tabTitles and pagerGeneration fields live, so a page is whatever
     * those hold when the pager asks.
     */
    public class CoursePagerAdapter extends FragmentPagerAdapter {
        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * With generation 3 and position 2 the id is 3·2^32 + 2 = 12884901890.
         */
        @Override
        public long getItemId(int position) {
            // A new id for each rebuild, so the fragment manager does not hand back an earlier
            // load's page (with its old category) by its tag.
            return ((long) pagerGeneration << 32) + position;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Title index i matches page i because both come from the same categories list.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void showToast(String msg) {
        // A null or empty server message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void hideNetworkError() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused.
        if (networkErrorView == null && mViewStubNetworkError != null) {
            networkErrorView = mViewStubNetworkError.inflate();
        }
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
    }

    private void showNetworkError() {
        // The retry listener is attached only at the first inflate, which keeps it from being
        // added twice.
        if (networkErrorView == null && mViewStubNetworkError != null) {
            networkErrorView = mViewStubNetworkError.inflate();
            TextView textView = networkErrorView.findViewById(R.id.tv_notify);
            textView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // The error view is hidden first, and a failing reload shows it again.
                    hideNetworkError();
                    loadCategories();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These two flags make start and end alternate: a start is allowed only after an end, and an
     * end happens only after a start.
     */
    private boolean canStartTimer = true;
    private boolean timerRunning = false;
    //结束Course计时器
    private void endCourseTimer(){
        if(timerRunning){
            try {
                // The end event carries the page name, this class name and lastScreenUrl; a
                // failure is printed and the flags still reset.
                SensorsDataUtils.trackTimerEnd("CourseView",SensorsDataUtils.getBaseViewJSONObject("课程",getClass().getName(),lastScreenUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
            timerRunning = false;
            canStartTimer = true;
        }
    }
    //开始Course计时器
    private void startCourseTimer(){
        // Starts only while main tab 2 is current and no timer is running.
        if(canStartTimer && MainActivity.currentTabIndex == 2){
            SensorsDataUtils.trackTimerStart("CourseView");
            timerRunning = true;
            canStartTimer = false;
        }
    }

    private void uploadOfflineStats() {
        // Records cached offline under "attentV2" are sent as a JSON array of their records.
        attentData = (AttentV2) cache.getAsObject("attentV2");
        if (attentData != null) {
            HttpRequests.postJson(ApiUrls.userAttendAddV2Url(), new Gson().toJson(attentData.getRecords()))
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("离线统计--", response.body());
                            // The cache entry is removed only when the body contains "true";
                            // otherwise it stays for the next upload.
                            if (response.body().contains("true")) {
                                cache.remove("attentV2");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure the records are written back so they are sent on a later
                            // view creation.
                            cache.put("attentV2", attentData);
                            LogUtils.i("离线统计--", new Gson().toJson(attentData));
                        }
                    });
        }
    }

    private void checkSteriousTask() {
        HttpParams params = new HttpParams();
        // The task query is sent without parameters.
        HttpRequests.get(ApiUrls.mysticalQueryTaskInfoUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("神秘任务--", response.body());
                        SteriousTaskBean bean = new Gson().fromJson(response.body(), SteriousTaskBean.class);
                        // The dialog shows only for code 200, a non-empty list with a non-null
                        // first item, showFlag 0, and time since MainActivity.tabSwitchTime above
                        // triggerTime minutes: triggerTime 5 needs more than 300000 ms.
                        if (bean.getCode() == 200) {
                            List<SteriousTaskBean.DataBean> datalist = bean.getData();
                            if (datalist != null && datalist.size() > 0) {
                                SteriousTaskBean.DataBean db = datalist.get(0);
                                if (db != null) {
                                    if (db.getShowFlag() == 0) {
                                        long time = System.currentTimeMillis() - MainActivity.tabSwitchTime;
                                        if (time > db.getTriggerTime() * 60L * 1000L) {
                                            MysteriousTaskDialog dialog = new MysteriousTaskDialog(getActivity(), db);
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }
}
