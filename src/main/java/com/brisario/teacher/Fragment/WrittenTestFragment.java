/*
 * Hosts two practice sub-pages for one subject in a swipeable pager with a sliding tab strip.
 * newInstance packs the subject ids, name and starting page into the arguments, onCreate reads
 * them back, and onCreateView binds the views and then builds the pager, so the values are set
 * before the child pages are created. Each page change moves from the pager to the tab indicator
 * width and to an optional index listener. A starting index above zero is applied shortly after
 * setup.
 */
package com.brisario.teacher.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Myview.AutoHeightViewPager;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WrittenTestFragment extends BaseFragment implements com.flyco.tablayout.listener.OnTabSelectListener {

    private Unbinder unbinder;
    @BindView(R.id.sl_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    public AutoHeightViewPager vp;

    private PageAdapter adapter;
    /**
     * Rebuilt each time the view is created; the adapter hands out these same instances rather
     * than making new ones.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, and through their length the indicator width; both entries are four characters
     * long.
     */
    private final String[] titles = {"章节练习", "闯关练习"};
    private int versionId;
    private int subjectId;
    private String subjectName;
    /**
     * Page to open first, read from the arguments, 0 when absent.
     */
    private int curWrittenTestIndex;

    /**
     * Optional; page selections are forwarded to it only when it is set.
     */
    private OnIndexChangeListener indexChangeListener;

    /**
     * Creates both child pages with the current subject values, so it must run after onCreate has
     * read the arguments and after the views are bound.
     */
    private void initViewPager() {
        // With no host activity nothing is built and the pager stays empty.
        if (getActivity() == null) {
            return;
        }
        // Cleared first so a recreated view does not add a second pair of pages.
        fragments.clear();
        fragments.add(SubjectBrushFragment.newInstance(subjectId, versionId, subjectName));
        fragments.add(SubjectThroughFragment.newInstance(subjectId, versionId, subjectName));

        // The child manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = new PageAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        slidingTabLayout.setViewPager(vp, titles);
        slidingTabLayout.setOnTabSelectListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the pager to be measured and laid out again now that a different page is
                // shown.
                vp.requestLayout();
                LogUtils.i("onTabSelect-onPageSelected-length-", titles[position].length() + "");
                // A four-character title gets an indicator width of 56 and any other length gets
                // 68; selecting page 1, whose title has four characters, gives 56.
                if (titles[position].length() == 4) {
                    slidingTabLayout.setIndicatorWidth(56);
                }else {
                    slidingTabLayout.setIndicatorWidth(68);
                }

                if(indexChangeListener!=null){
                    indexChangeListener.onIndexChanged(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Page 0 is already the pager's default, so only a later page needs selecting; the jump
        // runs 300 ms after setup, and the null check skips it if the bound views were cleared in
        // that time.
        if(curWrittenTestIndex>0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (vp != null) {
                        selectCurrentItem();
                    }
                }
            },300);

        }


    }

    private void selectCurrentItem(){
        vp.setCurrentItem(curWrittenTestIndex);
    }

    /**
     * Stores every value under the key that onCreate reads back, so the values come back when the
     * system recreates the fragment from its arguments.
     */
    public static WrittenTestFragment newInstance(int subjectId, int versionId, String subjectName,int curWrittenTestIndex) {
        WrittenTestFragment fragment = new WrittenTestFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("versionId", versionId);
        args.putString("subjectName", subjectName);
        args.putInt("curWrittenTestIndex", curWrittenTestIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.i("onTabReselect--", position + "");
    }

    @Override
    public void onTabSelect(int position) {
        LogUtils.i("onTabSelect-length-", titles[position].length() + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to 0 for the ids and the index, and to null for subjectName.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId", 0);
            versionId = getArguments().getInt("versionId", 0);
            subjectName = getArguments().getString("subjectName");
            curWrittenTestIndex = getArguments().getInt("curWrittenTestIndex");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_written_test, container, false);
        // Binding fills slidingTabLayout and vp, which initViewPager uses straight after.
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The guard covers a fragment whose view was never created, where no unbinder exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Serves the fixed fragment list and titles; behavior flag 1 is the
     * resume-only-current-fragment mode, so only the visible page reaches the resumed state.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm, 1);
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
            return titles[position];
        }
    }

    /**
     * Tells a host which page index is now shown, 0 or 1.
     */
    public interface OnIndexChangeListener{
        void onIndexChanged(int index);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener){
        this.indexChangeListener=onIndexChangeListener;
    }

}
