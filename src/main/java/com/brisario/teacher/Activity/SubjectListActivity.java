/*
 * Holds two tabbed fragment pages for one subject, built from the subject id, version id and name
 * in the intent. The same three values go to both fragments, in the same order as the tab titles.
 * A badge on the second tab is restyled to show a text label. Each page change resizes the tab
 * indicator and posts a tracking record built from exam settings held in SharedPreferences.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.Fragment.SubjectBrushFragment;
import com.brisario.teacher.Fragment.SubjectThroughFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷题和闯关列表页
 */
public class SubjectListActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;
    private Unbinder unbinder;
    /**
     * Defaults to 0 when the intent lacks the extra, like subjectId.
     */
    private int versionId;
    /**
     * Filled once in initViewPager; index i must be the page titled tabTitles[i], since the pager
     * adapter reads both lists by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int subjectId;
    private String subjectName;

    /**
     * Indexed by page position in both the tab layout and onPageSelected, so it must stay the same
     * length as fragments.
     */
    private final String[] tabTitles = {"刷题", "闯关"};
    private SubjectPagerAdapter pagerAdapter;

    /**
     * 埋点
     */
    private void trackTabClick(int position) {
        // Each setting falls back to "0", or 0 for paperType, when it has never been stored.
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "0");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");

        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("pageId", "library");
        // Position 0 is tagged "tap_free" and every other position "tap_level".
        if (position == 0) {
            objectObjectHashMap.put("buriedId", "tap_free");
        } else {
            objectObjectHashMap.put("buriedId", "tap_level");
        }
        objectObjectHashMap.put("provinceId", examProvinceId);
        objectObjectHashMap.put("cityId", examCityId);
        objectObjectHashMap.put("examType", examTypeId);
        objectObjectHashMap.put("examPeriod", examPeriodId);
        objectObjectHashMap.put("subExamType", paperType);
        // The map is sent as a JSON body. Only a successful response is logged; failures are not
        // handled here.
        HttpRequests.post(ApiUrls.buriedDataPointsUrl(), new Gson().toJson(objectObjectHashMap))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("埋点==", response.body());
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        // Kept so onDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);

        // Both ids default to 0, and subjectName is null if the extra is absent.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectName = getIntent().getStringExtra("subjectName");

        initTitleBar();
        initViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null-checked because onDestroy can run without bind ever having returned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Only logs; switching the visible page is done by the tab layout and pager.
     */
    @Override
    public void onTabSelect(int position) {
        LogUtils.i("onTabSelect-length-", tabTitles[position].length() + "");
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("onTabReselect--", position + "");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(subjectName);
    }

    private void initViewPager() {
        // Adding order sets tab order: the first fragment sits under the first title and the
        // second under the second.
        fragments.add(SubjectBrushFragment.newInstance(subjectId, versionId, subjectName));
        fragments.add(SubjectThroughFragment.newInstance(subjectId, versionId, subjectName));

        // The adapter is attached before setViewPager so the tab layout can read the page count
        // from it. The two titles must match the two fragments one to one.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(vp, tabTitles);
        slidingTabLayout.setOnTabSelectListener(this);
        // Shows a badge on the second tab, offset by 20 + 50 = 70 and 10 via setMsgMargin; the
        // code below replaces its number with a text label.
        slidingTabLayout.showMsg(1, 100);
        slidingTabLayout.setMsgMargin(1, 20 + 50, 10);
        MsgView msgView = slidingTabLayout.getMsgView(1);
        // getMsgView may return null, so the styling is skipped when no badge view exists.
        if (msgView != null) {
            msgView.setBackgroundColor(Color.parseColor("#ff5050"));
            msgView.setText("推荐");
            msgView.setIsRadiusHalfHeight(false);
            msgView.setCornerRadius(3);
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("onTabSelect-onPageSelected-length-", tabTitles[position].length() + "");
                // Both current titles have length 2, so every selection sets width 68. Only a
                // four-character title would get 56.
                if (tabTitles[position].length() == 4) {
                    slidingTabLayout.setIndicatorWidth(56);
                } else {
                    slidingTabLayout.setIndicatorWidth(68);
                }
                // Tracking fires on every page change, from a tap or a swipe. The first page shown
                // when the screen opens is not a change, so it is not tracked.
                trackTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * An inner class, so it reads the activity's fragments and tabTitles directly instead of
     * keeping copies.
     */
    public class SubjectPagerAdapter extends FragmentPagerAdapter {
        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initViewPager rather than creating new ones.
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
}
