/*
 * Shows the user's course categories as tabs over a pager, with one MyCourseCategoryFragment per
 * category. loadCategories fetches the category list for the stored examProvinceId and fills
 * courseCategories, titles and count. setupViewPager then rebuilds the fragments, the adapter and
 * the page listener from those fields. onCreate, onRetry and a "courseRefresh" event all reach the
 * pager through loadCategories. Tab positions go out as MyCourseCurPosMessage on EventBus, page
 * changes store a course type string in SharedPreferences, and other MainMessage events adjust the
 * title count or close the screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.MyCourseCurPosMessage;
import com.brisario.teacher.Fragment.MyCourseCategoryFragment;
import com.brisario.teacher.Myview.NoScrollViewPager;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyCourseCategoryBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NotificationUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyCourseCategoryListActivity extends BaseErrorViewActivity implements com.flyco.tablayout.listener.OnTabSelectListener {
    @BindView(R.id.my_course_sl_tab_layout)
    public SlidingTabLayout mSlTabLayout;
    @BindView(R.id.normal_view)
    public NoScrollViewPager courseVP;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Set only by a successful, non-empty response; setupViewPager and the adapter index into it
     * alongside titles and fragments, so the three must stay the same length.
     */
    private List<MyCourseCategoryBean.DataBean.CourseCategoryList> courseCategories;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Parallel to courseCategories; getPageTitle reads it by position.
     */
    private String[] titles;
    /**
     * Incremented on each rebuild and folded into getItemId, so FragmentPagerAdapter sees new ids
     * after a reload instead of reattaching fragments it cached under the old ids.
     */
    private int pagerGeneration = 0;
    /**
     * Kept so a rebuild can remove the previous listener first; otherwise each reload would add
     * another one and every page change would be stored and tracked once per reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.mycomnewmesg)
    public ImageView mycomnewmesg;
    @BindView(R.id.tv_my_course_calendar)
    public TextView tvCourseCalendar;
    @BindView(R.id.tv_my_course_hidden_list)
    public TextView tvCourseHiddenList;
    @BindView(R.id.rl_guide_self_course)
    public RelativeLayout rlGuideSelfCourse;
    /**
     * Course total from the server, shown in the title; decremented locally on "deleteCourse" and
     * never taken below zero.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorAndFont(R.color.white, true);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; onMainEventBus only receives events while
        // registered.
        EventBus.getDefault().register(this);
        courseVP.setScroll(false);
        // The request is asynchronous, so the pager stays empty until the response arrives.
        loadCategories();
        initGuideView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void loadCategories() {
        // Falls back to "0" when no province has been stored.
        String id = SharedPreferences.getInstance().getString("examProvinceId", "0");
        HttpParams params = new HttpParams();
        params.put("examProvinceId", id);
        GetRequest<String> request = HttpRequests.get(ApiUrls.userCourseClassificationUrl(),
                params);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("我的课程分类--", response.body());
                MyCourseCategoryBean categoryBean = null;
                // The normal view is shown for any successful HTTP response, even when parsing
                // fails or the code is not 200; those cases show a toast instead of the error
                // view.
                showNormalView();
                Gson gson = new Gson();
                try {
                    categoryBean = gson.fromJson(response.body(), MyCourseCategoryBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // categoryBean is still null here when parsing threw above.
                if (categoryBean == null || categoryBean.getCode() != 200) {
                    showToast(categoryBean != null ? categoryBean.getMsg() : "获取课程分类失败！");
                } else {
                    // A missing or empty list leaves the previous pager, titles and count as they
                    // were.
                    if (categoryBean.getData() == null || categoryBean.getData().getCourseCategoryBeanList() == null
                            || categoryBean.getData().getCourseCategoryBeanList().isEmpty()) {

                    } else {
                        // For example, a count of 5 gives the title "我的课程(5)".
                        count  = categoryBean.getData().getCount();
                        if (tvTitle != null) {
                            tvTitle.setText("我的课程(" + count + ")");
                        }
                        courseCategories = categoryBean.getData().getCourseCategoryBeanList();
                        titles = new String[courseCategories.size()];
                        for (int i = 0; i < courseCategories.size(); i++) {
                            String name = courseCategories.get(i).getName();
                            titles[i] = name;
                        }
                        setupViewPager();
                    }
                }
            }
        });

        // This runs right after the request is sent, not in its callback, so every load, including
        // retry and refresh, may open notification settings while the "NOTIFICATION" flag is
        // false.
        if (!SharedPreferences.getInstance().getBoolean("NOTIFICATION", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                NotificationUtil.OpenNotificationSetting(this);
            }
        }
    }

    private void initGuideView() {
        boolean isOpen = SharedPreferences.getInstance().getBoolean("myCourseListNeedGuide", true);
        if (isOpen) {
            rlGuideSelfCourse.setVisibility(View.VISIBLE);
        } else {
            rlGuideSelfCourse.setVisibility(View.GONE);
        }
        // Tapping the overlay hides it and records that it should stay hidden.
        rlGuideSelfCourse.setOnClickListener((v) -> {
            hideGuide(v);
        });
    }

    private void setupViewPager() {
        // The adapter reads this list directly, so it is cleared before the new fragments are
        // added.
        fragments.clear();
        pagerGeneration++;
        for (int i = 0; i < courseCategories.size(); i++) {
            fragments.add(MyCourseCategoryFragment.newInstance(i, courseCategories.get(i).getId(),
                    courseCategories.get(i).getName()));
        }
        CategoryPagerAdapter fragmentPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        courseVP.setAdapter(fragmentPagerAdapter);
        mSlTabLayout.setViewPager(courseVP);
        mSlTabLayout.setOnTabSelectListener(this);

        //默认选中页
        for (int i = 0; i < courseCategories.size(); i++) {
            // The loop does not stop at a match: if several categories are flagged, the last one
            // stays selected, but a sticky message is posted for each of them.
            if (courseCategories.get(i).getDefaultCategory()) {
                courseVP.setCurrentItem(i);
                mSlTabLayout.onPageSelected(i);
                // Sticky, so fragments created after this call still receive the default position.
                EventBus.getDefault().postSticky(new MyCourseCurPosMessage(i));
            }
        }

        // The page listener is attached only after the default page is chosen, so that choice does
        // not fire it. The stored type is that of the chosen page, as the listener maps it.
        int currentPage = courseVP.getCurrentItem();
        // For example, current page 2 stores "3", while page 4 or higher stores "".
        SharedPreferences.getInstance().putString("currentCourseType", currentPage < 4 ? String.valueOf(currentPage + 1) : "");
        if (pageChangeListener != null) {
            courseVP.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String sendMessage = "";
                // Positions 0 to 3 map to "1" to "4"; any other position stores and reports the
                // empty string.
                switch (position) {
                    case 0:
                        sendMessage = "1";
                        break;
                    case 1:
                        sendMessage = "2";
                        break;
                    case 2:
                        sendMessage = "3";
                        break;
                    case 3:
                        sendMessage = "4";
                        break;
                }
                SharedPreferences.getInstance().putString("currentCourseType", sendMessage);
                GrowingIOUtil.courseType(sendMessage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        courseVP.addOnPageChangeListener(pageChangeListener);
    }

    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when it finds
            // no existing fragment for the item id.
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The generation sits in the upper 32 bits and the position in the lower bits. For
            // example, generation 1, position 1 gives 4294967297, and generation 2, position 1
            // gives 8589934593, so a reload never matches an old fragment's id.
            return ((long) pagerGeneration << 32) + position;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 隐藏指导页
     */
    @SensorsDataInstrumented
    private void hideGuide(View view) {
        // Storing false makes initGuideView hide the overlay on later launches.
        rlGuideSelfCourse.setVisibility(View.GONE);
        SharedPreferences.getInstance().putBoolean("myCourseListNeedGuide", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages, such as a blank server msg, show nothing.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRetry() {
        // Repeats the whole load, which also rebuilds the pager when it succeeds.
        loadCategories();
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("onTabReselect--", position + "");
    }

    @Override
    public void onTabSelect(int position) {
        // Posted as non-sticky, unlike the default-page message, so only current subscribers see
        // user tab changes.
        EventBus.getDefault().post(new MyCourseCurPosMessage(position));
    }


    /**
     * Delivered on the main thread, and before lower-priority subscribers of MainMessage.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage str) {
        if (str.msg.equals("courseRefresh")) {
            loadCategories();
        } else if (str.msg.equals("courseTag")) {
            finish();
        }else if("deleteCourse".equals(str.msg)){
            // The guard keeps the displayed count at zero or above.
            if (count > 0) {
                count--;
            }
            if (tvTitle != null) {
                tvTitle.setText("我的课程(" + count + ")");
            }
        }

        // This is a separate check after the chain, so it is tested whatever the earlier branches
        // did.
        if (str.msg.equals("退款重修关闭")){
            finish();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Starts a timer named "MyCourseView" that onStop ends with the view properties.
        SensorsDataUtils.trackTimerStart("MyCourseView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Exceptions from building or sending the analytics event are caught, so they cannot
        // interrupt stopping the activity.
        try {
            SensorsDataUtils.trackTimerEnd("MyCourseView", SensorsDataUtils.getBaseViewJSONObject("我的课程", getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_my_course_calendar, R.id.tv_my_course_hidden_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_course_calendar:
                // The tap is ignored whenever antiShake.check() returns true.
                if (antiShake.check())
                    return;
                // Opening the calendar also hides the new-message marker.
                startActivity(new Intent(this, MyCalendarActivity.class));
                mycomnewmesg.setVisibility(View.GONE);
                break;
            case R.id.tv_my_course_hidden_list:
                if (antiShake.check())
                    return;
                // Posted before the hidden-list screen starts, so subscribers clear their input
                // text first.
                EventBus.getDefault().post(new MainMessage("clearMyCourseInputText"));
                startActivity(new Intent(this, MyHiddenCourseActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_category_list;
    }
}
