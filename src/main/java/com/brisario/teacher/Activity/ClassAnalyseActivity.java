/*
 * Pages through class analysis items in a ViewPager, one ClassAnalyseItemFragment per item, under
 * a title taken from the intent. onCreate reads "itemData", "num" and "title" before building the
 * toolbar and the pager, because both read those fields. The pager opens on the page given by
 * "num". While the activity lives, it listens on the default EventBus for RealTestMessage and
 * opens ImageGalleryActivity with the message's image list; it unregisters in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ClassAnalyseItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassAnalyseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.vp_analyse)
    public ViewPager vpAnalyse;
    private FragmentManager fragmentManager;
    /**
     * Toolbar title from the "title" extra, shown as given.
     */
    private String title;
    /**
     * The "itemData" list. The adapter's getItem indexes this field directly, while getCount uses
     * the copy in pageData; both hold the same entries at setup.
     */
    private List<ClassResultBean.DataBean.ItemDataBean> items;
    /**
     * Page shown first, from the "num" extra, defaulting to 0.
     */
    private int currentIndex;


    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> onBackClicked(view));
        tvTitile.setVisibility(View.VISIBLE);

        tvTitile.setText(title);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupViewPager() {
        // Copies items for the adapter. The copy constructor needs a non-null list, so the
        // "itemData" extra must be present.
        ArrayList<ClassResultBean.DataBean.ItemDataBean> pageData = new ArrayList<>(items);
        ClassAnalysePagerAdapter viewPagerAdapter = new ClassAnalysePagerAdapter(fragmentManager, pageData);
        vpAnalyse.setAdapter(viewPagerAdapter);
        // Positions are zero-based, so num 3 opens the fourth page.
        vpAnalyse.setCurrentItem(currentIndex);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_analyse);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        items = (List<ClassResultBean.DataBean.ItemDataBean>) getIntent().getSerializableExtra("itemData");
        currentIndex = getIntent().getIntExtra("num", 0);
        title = getIntent().getStringExtra("title");
        // Events are delivered from here until onDestroy unregisters.
        EventBus.getDefault().register(this);
        initToolbar();
        setupViewPager();
        setupSkinControls(true, false);
    }


    /**
     * 班级分析ViewPager适配器
     */
    public class ClassAnalysePagerAdapter extends FragmentStatePagerAdapter {
        public String subtitle;
        public ArrayList<ClassAnalyseItemFragment> fragments = new ArrayList<>();

        public ArrayList pageData;

        public ClassAnalysePagerAdapter(FragmentManager fragmentManager, ArrayList pageData) {
            super(fragmentManager);
            this.pageData = pageData;
            fragments.add(new ClassAnalyseItemFragment());
            fragments.add(new ClassAnalyseItemFragment());
            fragments.add(new ClassAnalyseItemFragment());
            fragments.add(new ClassAnalyseItemFragment());

        }



        @Override
        public Fragment getItem(int position) {

            // Each page gets a new fragment. Its arguments carry the page's item under "itemlist",
            // its zero-based index as "currentNo" and the page count as "size". For example, the
            // third of five pages gets currentNo 2 and size 5.
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemlist", (Serializable) items.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", pageData.size());
            Fragment fragment = new ClassAnalyseItemFragment();
            fragment.setArguments(bundle);
            ((ArrayList) fragments).add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // Gives zero pages when no data list was passed.
            return pageData == null ? 0 : pageData.size();
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no fragment states in the pager's saved instance state.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Item fragments report POSITION_NONE, so notifyDataSetChanged makes the pager drop
            // them and recreate the pages through getItem.
            if (object.getClass().getName().
                    equals(ClassAnalyseItemFragment.class.getName())
                    || object.getClass().getName().equals(ClassAnalyseItemFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers in the same thread
     * mode, and it runs on the main thread so it can start an activity.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainRealEventBus(RealTestMessage message) {
        ArrayList<String> imageList = message.list;
        // A message without a list is ignored. Otherwise the gallery starts with that list under
        // "images".
        if (imageList != null) {
            Log.i("大图--", imageList.toString());

            Intent intent = new Intent(ClassAnalyseActivity.this, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }

    }
}
