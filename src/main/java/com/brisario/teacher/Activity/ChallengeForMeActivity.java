/*
 * Shows a screen with a white title bar, a back icon that finishes the activity, and two tabs,
 * each backed by a fragment in a ViewPager. onCreate sets the layout, binds the annotated views
 * and styles the header, then builds the fragment list and adapter and links them to the sliding
 * tab strip. The adapter and the tab strip share one title array, and setChallengingCount rewrites
 * its first entry and re-links the strip to show a count.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Fragment.ChallengedFragment;
import com.brisario.teacher.Fragment.ChallengingFragment;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ChallengeForMeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView   ivBack;
    @BindView(R.id.tv_titile)
    public TextView    tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View        line;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slTabLayout;
    @BindView(R.id.vp)
    public ViewPager    vp;

    /**
     * The index order must match tabTitles: position 0 holds ChallengingFragment and position 1
     * holds ChallengedFragment.
     */
    private ArrayList<Fragment>   fragments  = new ArrayList<>();
    private TabPagerAdapter       tabAdapter;
    /**
     * The array reference is final, but setChallengingCount rewrites its first element, and
     * getPageTitle reads the array live.
     */
    private final String[]        tabTitles = new String[]{"进行中", "已结束"};


    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        // Routes through onBackClick so the click is reported to the analytics helper after
        // finish().
        ivBack.setOnClickListener(view -> onBackClick(view));
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的挑战");
    }

    /**
     * Runs once from onCreate. A second call would append two more fragments while tabTitles keeps
     * only two entries.
     */
    private void initTabs() {
        fragments.add(new ChallengingFragment());
        fragments.add(new ChallengedFragment());
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(tabAdapter);
        slTabLayout.setViewPager(vp, tabTitles);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_for_me);
        // Binding must follow setContentView and come before initViews, which uses the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        initTabs();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * An inner class, so it reads the activity's fragments list and tabTitles directly. It hands
     * out the same fragment instances rather than creating new ones.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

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

    // Shows the number of ongoing challenges in the first tab title.
    public void setChallengingCount(int size) {
        // Zero restores the plain title in slot 0. For size 3 the title
        // becomes "进行中(3)".
        if (size != 0) {
            tabTitles[0] = "进行中(" + size +")";
        } else {
            tabTitles[0] = "进行中";
        }
        // Passing the updated array to setViewPager again makes the tab strip pick up the new
        // title text.
        slTabLayout.setViewPager(vp, tabTitles);
    }
}
