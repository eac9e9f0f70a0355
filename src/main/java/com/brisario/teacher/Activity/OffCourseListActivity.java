/*
 * Shows offline course downloads in two tabs, downloaded and downloading, each backed by a
 * fragment in fragments and paged through a ViewPager under a SlidingTabLayout strip. onCreate
 * binds the views, reads entryType from the intent, then fills the storage line, the title bar and
 * the pager in that order. The title bar's left label toggles select mode on the downloading
 * fragment. The shared editing flag keeps that label and the fragment's mode in step when the user
 * switches tabs. updateDownloadingTitle rewrites the second tab's label from a count passed in.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Fragment.CourseDownloadedFragment;
import com.brisario.teacher.Fragment.CourseDownloadingFragment;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class OffCourseListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slTabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.fl_course_size)
    public FrameLayout flCourseSize;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;


    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;

    private TabAdapter pagerAdapter;

    /**
     * Index 0 is the downloaded fragment and index 1 the downloading one; the adapter,
     * onPageSelected and onEditClicked all rely on this order, and both casts read index 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The array is final but its second entry is overwritten by updateDownloadingTitle; both the
     * strip and getPageTitle read it.
     */
    private final String[] tabTitles = new String[]{"已下载", "下载中"};
    /**
     * True while select mode is off and the label offers 编辑, false while it is on and the label
     * offers 取消; starting true means the first tap turns select mode on.
     */
    private boolean editing = true;

    private int entryType;//为 1 时默认打开下载中页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_course_list);
        // Binding has to come before the init calls below, since each of them touches bound view
        // fields.
        ButterKnife.bind(this);

        // Without the extra this is 0, which leaves the downloaded tab open.
        entryType = getIntent().getIntExtra("type", 0);

        updateStorageInfo();
        initTitleBar();

        initViewPager();
    }

    /**
     * 更新当前的储存信息显示情况
     */
    private void updateStorageInfo() {
        boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // If external storage is not mounted, the whole size row is hidden and no space is
        // queried.
        if (!externalStorageAvailable){
            flCourseSize.setVisibility(View.GONE);
            return;
        }
        File ex = Environment.getExternalStorageDirectory();
        long ava = ex.getUsableSpace();
        // Only the formatted size sits inside the font tag, so fromHtml colors the number and
        // leaves the 可用空间 prefix in the TextView's own color.
        String sizeStr = "可用空间<font color='#f99e00'>"+Formatter.formatFileSize(getApplicationContext(),ava)+
                "</font>";
        tvDes.setText(Html.fromHtml(sizeStr));
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课程下载");
        ivBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * 初始化viewpager以及下载记录Fragment
     */
    private void initViewPager() {
        fragments.add(new CourseDownloadedFragment());
        fragments.add(new CourseDownloadingFragment());
        pagerAdapter = new TabAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The strip takes its labels from tabTitles here, so a later label change needs another
        // setViewPager call.
        slTabLayout.setViewPager(vp, tabTitles);
        // The page listener is added only after this block, so selecting tab 1 does not run
        // onPageSelected. The label is therefore shown directly, without the task-count check used
        // there.
        if(entryType == 1){
            slTabLayout.setCurrentTab(1);
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setText("编辑");
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The downloaded tab has no edit action, so the label is hidden there.
                if (position == 0){
                    //已下载fragment
                    tvLeftTitle.setVisibility(View.GONE);
                }else {
                    tvLeftTitle.setVisibility(View.VISIBLE);
                    CourseDownloadingFragment fragment = (CourseDownloadingFragment) fragments.get(1);
                    // With no downloading tasks the label stays hidden. Otherwise the text and
                    // select mode are reapplied from editing: for example, editing false gives 取消
                    // and setSelectMode(true).
                    if (fragment.getTaskCount() == 0){
                        tvLeftTitle.setVisibility(View.GONE);
                    }else {
                        if (!editing){
                            tvLeftTitle.setText("取消");
                        }else {
                            tvLeftTitle.setText("编辑");
                        }
                        fragment.setSelectMode(!editing);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvLeftTitle.setOnClickListener(this::onEditClicked);
    }

    //返回
    @SensorsDataInstrumented
    private void onBackClicked(View c) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(c);
    }

    /**
     * 编辑 or 取消
     */
    @SensorsDataInstrumented
    private void onEditClicked(View c) {
        // Each tap flips editing, and setSelectMode gets the value from before the flip. With
        // editing true, the label becomes 取消, select mode turns on and editing becomes false; the
        // next tap reverses all three.
        CourseDownloadingFragment fragment = (CourseDownloadingFragment) fragments.get(1);
        if (editing){
            tvLeftTitle.setText("取消");
            fragment.setSelectMode(editing);
            editing = false;
        }else {
            tvLeftTitle.setText("编辑");
            fragment.setSelectMode(editing);
            editing = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(c);
    }

    /**
     * 更新下载中任务的数量
     */
    public void updateDownloadingTitle(int num) {
        // For example, num 0 gives 下载中(0) and num 3 gives 下载中(3).
        if (num == 0) {
            tabTitles[1] = "下载中(0)";

        } else {
            tabTitles[1] = "下载中(" + num + ")";

        }
        // Setting the pager again rebuilds the tab strip from the changed array so that the new
        // label appears.
        slTabLayout.setViewPager(vp,tabTitles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //---tab
    public class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The adapter serves the existing fragment instances instead of creating new ones, so
         * index 1 is the same object that onEditClicked and onPageSelected cast.
         */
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
            // Titles are read from tabTitles, so they follow the updates made to that array.
            return tabTitles[position];
        }
    }
}
