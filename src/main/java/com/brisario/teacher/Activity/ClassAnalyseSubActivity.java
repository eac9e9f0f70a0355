/*
 * Shows a swipeable series of analysis pages, one per item in the list passed in the launching
 * Intent, starting at the page given by "num" under the heading "title". onCreate reads these
 * extras, registers with EventBus, and then builds the title bar and the pager. The inner adapter
 * builds each page fragment from the shared itemDataList, so that list must be read before
 * initPager runs. While the screen is alive, a RealTestMessage that carries an image list opens
 * ImageGalleryActivity at the message's position.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ClassAnalyseItemSubFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassResultBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ClassAnalyseSubActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.vp_analyse)
    public ViewPager vpAnalyse;
    private FragmentManager fragmentManager;
    private String title;
    private List<ClassResultBean.DataBean.ItemDataBean> itemDataList;
    private int num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_analyse_sub);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // The cast is unchecked. If the "itemData" extra is absent the list stays null, getCount
        // then reports zero pages, and getItem is never asked for a page.
        itemDataList = (List<ClassResultBean.DataBean.ItemDataBean>) getIntent().getSerializableExtra("itemData");
        // Defaults to the first page when "num" is missing. ViewPager clamps an out-of-range index
        // to the available pages, so a value of 7 with 3 items opens the last page.
        num = getIntent().getIntExtra("num", 0);
        title = getIntent().getStringExtra("title");
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, so the two
        // calls must stay together.
        EventBus.getDefault().register(this);
        initViews();
        initPager();
    }


    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        // The back arrow goes through onBackClicked, which finishes the screen and reports the
        // click to the Sensors analytics helper.
        ivBack.setOnClickListener(view -> onBackClicked(view));
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(title);
    }

    private void initPager() {
        // The adapter reads itemDataList on demand, so this must run after onCreate has loaded the
        // extras.
        vpAnalyse.setAdapter(new ClassAnalyseSubPagerAdapter(fragmentManager));
        vpAnalyse.setCurrentItem(num);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts an Activity. Priority 100 puts it ahead of
     * lower-priority subscribers to the same event in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(RealTestMessage msg) {
        ArrayList<String> list = msg.list;
        // Messages without an image list are ignored, so no gallery opens for them.
        if (list != null) {
            LogUtils.i("大图--", list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", msg.position);
            intent.putStringArrayListExtra("images", msg.list);
            startActivity(intent);
        }

    }

    /**
     * Builds pages lazily from itemDataList. Because this is an inner class, every call reads the
     * activity's current list.
     */
    public class ClassAnalyseSubPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts with four placeholder fragments. Each getItem call appends the new page and drops
         * the oldest entry, so the list always holds four entries: the most recently created pages
         * plus any remaining placeholders.
         */
        public ArrayList<ClassAnalyseItemSubFragment> fragments;

        public ClassAnalyseSubPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new ClassAnalyseItemSubFragment());
            fragments.add(new ClassAnalyseItemSubFragment());
            fragments.add(new ClassAnalyseItemSubFragment());
            fragments.add(new ClassAnalyseItemSubFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The position indexes itemDataList directly. The pager asks only for positions below
            // getCount, so the index stays in range.
            bundle.putSerializable("itemlist", (Serializable) itemDataList.get(position));
            // currentNo and size tell the fragment its own index and the total. For example, the
            // third of five items gets currentNo 2 and size 5.
            bundle.putInt("currentNo", position);
            bundle.putInt("size", itemDataList.size());
            ClassAnalyseItemSubFragment itemFragment = new ClassAnalyseItemSubFragment();
            itemFragment.setArguments(bundle);
            fragments.add(itemFragment);
            fragments.remove(0);

            return itemFragment;
        }


        @Override
        public int getCount() {
            return itemDataList == null ? 0 : itemDataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE for this fragment type makes the pager destroy and recreate
            // its pages on every notifyDataSetChanged instead of reusing existing ones.
            if (object.getClass().getName().equals(ClassAnalyseItemSubFragment.class.getName()) || object.getClass().getName().equals(ClassAnalyseItemSubFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // The view is still valid after finish, so the click can be tracked afterwards.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
