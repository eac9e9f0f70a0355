/*
 * Shows a course's items in two tabs of a ViewPager. Both tabs are CardingCoreDownloadFragment
 * instances built from the same courseId and the same item list, taken from the dataBean extra
 * after sorting. A title-bar text toggles edit mode, calling switchMode on both fragments together
 * so they always share one mode.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Fragment.CardingCoreDownloadFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OffCourseBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OffCardingCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slTabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;

    /**
     * Pages in tab order. TabPagerAdapter replaces entries with the fragment instances the
     * FragmentManager actually shows, so onEditClick reaches the live pages.
     */
    private ArrayList<Fragment> fragments;
    private final String[] tabTitles = {"核心任务", "扩展任务"};
    private TabPagerAdapter pagerAdapter;

    //true - 编辑完成 false - 编辑
    private boolean isEditing;

    private OffCourseBean.DataBean dataBean;
    private long courseId;
    private List<OffCourseBean.DataBean.ItemBean> items;
    private String title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_off_carding_course);
        ButterKnife.bind(this);
        fragments=new ArrayList<>();

        // The dataBean extra must be present, since its courseId and item list are read right
        // away.
        dataBean = (OffCourseBean.DataBean) getIntent().getSerializableExtra("dataBean");
        title = getIntent().getStringExtra("title");

        courseId = dataBean.getCourseId();
        items = dataBean.getItem();

        // Sorts in place by num parsed as an int, so "9" comes before "10", which plain string
        // order would reverse. A num that isn't a number makes parseInt throw.
        Collections.sort(items, (o1, o2) -> {
            return Integer.compare(Integer.parseInt(o1.getNum()), Integer.parseInt(o2.getNum()));
        });

        initToolbar();
        initViewPager();
    }

    private void initToolbar(){
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(title);
        tvLeftTitle.setText("编辑");
        // Here true means the next click turns editing on; the label reads "编辑" in that state.
        isEditing = true;
        tvLeftTitle.setOnClickListener(this::onEditClick);
    }

    private void initViewPager(){
        CardingCoreDownloadFragment haveClassFragment = CardingCoreDownloadFragment.newInstance(courseId, items);
        CardingCoreDownloadFragment noClassFragment = CardingCoreDownloadFragment.newInstance(courseId, items);
        fragments.add(haveClassFragment);
        fragments.add(noClassFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        slTabLayout.setViewPager(vp, tabTitles);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEditClick(View v) {

        CardingCoreDownloadFragment fragment0=(CardingCoreDownloadFragment)fragments.get(0);
        CardingCoreDownloadFragment fragment1=(CardingCoreDownloadFragment)fragments.get(1);

        // On the first click isEditing is true, so both fragments get switchMode(true), the label
        // becomes "取消", and the flag flips to false. The next click then passes false and restores
        // the "编辑" label.
        if (isEditing) {
            tvLeftTitle.setText("取消");
            fragment0.switchMode(isEditing);
            fragment1.switchMode(isEditing);
            isEditing = false;
        } else {
            tvLeftTitle.setText("编辑");
            fragment0.switchMode(isEditing);
            fragment1.switchMode(isEditing);
            isEditing = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change, super may return a fragment restored by the
            // FragmentManager rather than the one held in the list. Storing it back keeps
            // fragments.get(0) and get(1) pointing at the pages on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabTitles has two entries, matching the two fragments added in initViewPager.
            return tabTitles[position];
        }
    }

}
