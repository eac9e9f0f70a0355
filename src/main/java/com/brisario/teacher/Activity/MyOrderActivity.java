/*
 * Shows the user's orders in five swipeable tabs, each a MyOrderFragment built for one
 * order-status code, with a SlidingTabLayout kept in step with the ViewPager. onCreate binds the
 * views, registers with EventBus and builds the pager on status 0. An OrderMessage of type
 * "jumpOrderTab" rebuilds the whole pager and jumps to the requested status. The fragments list is
 * shared state: setupViewPager refills it, and the inner PagerAdapter serves pages from it and
 * titles from tabTitles by the same index.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brisario.teacher.EventBusMes.OrderMessage;
import com.brisario.teacher.Fragment.MyOrderFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The five titles line up index by index with tabPositions and with the fragments list, and
     * getPageTitle reads them by pager index.
     */
    private String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * Status codes passed to MyOrderFragment.newInstance; since each code equals its index,
     * setupViewPager's lookup maps status 3 to page 3.
     */
    private Integer[] tabPositions = new Integer[]{0, 1, 2, 3, 4};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMainEventBus only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        initTitleBar();
        // Builds the pager opening on the first tab, status 0.
        setupViewPager(0);
    }


    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单列表");

        ivBack.setOnClickListener(this::onBackClick);
    }


    private void setupViewPager(int position) {
        // On a rebuild the old adapter is detached and its fragments removed at once; otherwise
        // FragmentPagerAdapter would find the earlier fragments still held by the manager under
        // the same item tags and show them instead of the new list.
        if (vp.getAdapter() != null) {
            vp.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        fragments.clear();
        for (int i = 0; i < tabPositions.length; i++) {
            fragments.add(MyOrderFragment.newInstance(tabPositions[i]));
        }
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(vp, tabTitles);
        slidingTabLayout.setOnTabSelectListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the page whose status matches the request, e.g. pos 2 selects page 2 in both the
        // pager and the tab strip; a value outside 0 to 4 selects nothing explicitly.
        for (int i = 0; i < tabPositions.length; i++) {
            if (tabPositions[i] == position) {
                vp.setCurrentItem(i);
                slidingTabLayout.onPageSelected(i);
            }
        }
        // A limit of 5 pages on each side keeps all five fragments created while swiping.
        vp.setOffscreenPageLimit(fragments.size());
    }


    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in setupViewPager rather than building a new one.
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
        // Closes the screen, then reports the click to Sensors Data analytics.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTabSelect(int position) {
        // Logs the character count of the selected title, not the position.
        LogUtils.i("onTabSelect-length-", tabTitles[position].length() + "");
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("onTabReselect--", position + "");
    }

    /**
     * Runs on the main thread with priority 100, so it gets OrderMessage before lower-priority
     * subscribers of the same thread mode; only type "jumpOrderTab" triggers a full rebuild at the
     * given status.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OrderMessage myEventBean) {
        if (myEventBean.type.equals("jumpOrderTab")) {
            setupViewPager(myEventBean.pos);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
