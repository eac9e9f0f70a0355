/*
 * Shows mock-exam rankings as pages in a ViewPager under a SlidingTabLayout. onCreate reads
 * examPaperId, mockExamId and jobId from the intent, and setupPager builds one
 * MockRankListFragment per page along with a matching title. The inner RankPagerAdapter serves
 * pages and tab titles from the fragments list and the titles array, so both must keep the same
 * length and order.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Fragment.MockRankListFragment;
import com.brisario.teacher.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RankListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout mSlTabLayout;
    @BindView(R.id.vp_rank_list)
    public ViewPager mVp;
    /**
     * Indexed in step with titles by RankPagerAdapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int mockExamId;
    private int examPaperId;
    private long jobId;
    private String[] titles;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        unbinder = ButterKnife.bind(this);
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        mockExamId = getIntent().getIntExtra("mockExamId", 0);
        jobId = getIntent().getLongExtra("jobId", 0);
        initViews();
        setupPager();
    }

    private void setupPager() {

        // A positive jobId gives two pages, a job ranking with that jobId followed by the mock
        // ranking with 0L; zero or a negative value gives only the mock page and hides the tabs.
        // Example: jobId 5 gives two titles and fragments built with 5 and then 0.
        if (jobId > 0) {
            titles = new String[]{"职位排行", "模考排行"};
            fragments.add(MockRankListFragment.newInstance(mockExamId, examPaperId, jobId));
            tvTitle.setText("排行榜");
            mSlTabLayout.setVisibility(View.VISIBLE);
        } else {
            titles = new String[]{"模考排行"};
            tvTitle.setText("模考排行榜");
            mSlTabLayout.setVisibility(View.GONE);
        }
        // Added in both branches and always last, so it is page 1 when a job page exists and page
        // 0 otherwise.
        fragments.add(MockRankListFragment.newInstance(mockExamId, examPaperId, 0L));

        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(rankPagerAdapter);
        // The tabs are attached after the adapter, with the titles passed explicitly.
        mSlTabLayout.setViewPager(mVp, titles);

    }

    public class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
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
            // A position past the end of titles would throw, which is why titles and fragments are
            // filled together.
            return titles[position];
        }
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
