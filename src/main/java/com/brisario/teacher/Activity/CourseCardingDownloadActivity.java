/*
 * Shows a course's tasks split across two swipeable tabs. onCreate reads the courseId extra, sets
 * up the title bar and requests the course schedule. The success callback sorts the returned items
 * by taskCate into two lists, and only then builds the two fragments and attaches them to the
 * pager and the tab strip. The inner TabPagerAdapter reads the activity's fragments list and
 * tabTitles array, so page 0 always pairs the first fragment with the first title.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Fragment.CoretasksFragment;
import com.brisario.teacher.Fragment.ExtendedtaskFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingDownloadBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseCardingDownloadActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slTabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Filled once, in setupViewPager, and stays empty until the request succeeds, so the pager has
     * nothing to show before then.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by page position in getPageTitle, so its order must match the order in which the
     * fragments are added.
     */
    private final String[] tabTitles = {"核心任务", "拓展任务"};
    private TabPagerAdapter pagerAdapter;
    /**
     * Defaults to 0 when the starting intent carries no courseId extra. It is sent as a query
     * parameter, used to build the request URL and handed to both fragments.
     */
    private long courseId;
    private ArrayList<CourseCardingDownloadBean.DataBean> coreTasks;
    private ArrayList<CourseCardingDownloadBean.DataBean> extendedTasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_carding_download);
        // Must follow setContentView, because the binding looks each view up in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0L);

        initTitleBar();
        requestCourseData();
    }

    private void requestCourseData() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        final String url = ApiUrls.courseSchedulesUrl(courseId);
        // The request is tagged with this activity. Results are handled only in onSuccess, and
        // nothing here reacts to other outcomes.
        HttpRequests.get(url, httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtils.i("打卡课程下载--", json);
                        final CourseCardingDownloadBean bean = new Gson().
                                fromJson(json, CourseCardingDownloadBean.class);
                        // Only code 200 is handled as success, and any other code shows the
                        // response's msg. A 200 with null data changes nothing on screen.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                final List<CourseCardingDownloadBean.DataBean> data = bean.getData();
                                coreTasks = new ArrayList<>();
                                extendedTasks = new ArrayList<>();
                                // Items are split by taskCate. For example, categories [1, 2, 1,
                                // 3] put two items in the first list and one in the second, and
                                // the category-3 item is dropped.
                                for (CourseCardingDownloadBean.DataBean dataBean : data) {
                                    if (dataBean.getTaskCate() == 1) {
                                        coreTasks.add(dataBean);
                                    } else if (dataBean.getTaskCate() == 2) {
                                        extendedTasks.add(dataBean);
                                    }
                                }
                                // The fragments are built only after both lists exist, because
                                // each fragment receives its list when it is created.
                                setupViewPager();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }


    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        //返回
        ivBack.setOnClickListener(v -> onBackClick(v));
        //title
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课程下载");
    }

    private void setupViewPager() {
        final CoretasksFragment coretasksFragment = CoretasksFragment.newInstance(courseId, coreTasks);
        final ExtendedtaskFragment extendedtaskFragment = ExtendedtaskFragment.newInstance(courseId, extendedTasks);
        fragments.add(coretasksFragment);
        fragments.add(extendedtaskFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so it can read the page count and take
        // its labels from tabTitles.
        slTabLayout.setViewPager(vp, tabTitles);
    }


    /**
     * A non-static inner class, so it can read the outer fragments list and tabTitles. The count
     * follows fragments.size(), which is 2 after setupViewPager.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Fragment shown on the page at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the screen first, then reports the click to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
