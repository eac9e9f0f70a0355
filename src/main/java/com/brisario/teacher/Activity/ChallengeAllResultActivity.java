/*
 * Shows a pager of answer analyses for a challenge, one page per question, and lets the user
 * switch between all questions and only the wrong or unanswered ones. onCreate reads the question
 * list and starting page from the intent, builds the wrong-item subset, sets the title and
 * installs a pager adapter over the full list. The analysis button swaps in a new adapter over the
 * other list and flips allMode, which drives both the title and the button. Leaving by the back
 * icon or the Back key returns the full list with result code 101. An image-list event opens a
 * gallery.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ChallengeErrItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeResultAnalyzeBean;
import com.brisario.teacher.utils.LogUtils;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeAllResultActivity extends BaseActivity {
    /**
     * true while the pager shows every item and false while it shows only wrongItems; onCreate
     * starts it as true.
     */
    private boolean allMode;
    /**
     * Index of the page last selected; the page listener keeps it current and each mode switch
     * resets it to 0.
     */
    private int currentPosition;
    private FragmentManager fragmentManager;
    private ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> items;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    private ResultPagerAdapter pagerAdapter;
    @BindView(R.id.tv_analysis)
    public TextView tvAnalysis;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    private Unbinder unbinder;
    @BindView(R.id.vp_analyze)
    public ViewPager vpAnalyze;
    private ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> wrongItems;

    /**
     * Supplies one new ChallengeErrItemFragment per question; each page is rebuilt from its
     * arguments rather than from saved fragment state.
     */
    public class ResultPagerAdapter extends FragmentStatePagerAdapter {
        public String title;
        public ArrayList<ChallengeErrItemFragment> fragments = new ArrayList<>();
        public ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> items;

        public ResultPagerAdapter(FragmentManager fragmentManager, ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> arrayList) {
            super(fragmentManager);
            this.items = arrayList;
            // Four placeholders seed the list so the remove(0) in getItem always has an entry. After
            // that the list holds the four most recently created fragments.
            this.fragments.add(new ChallengeErrItemFragment());
            this.fragments.add(new ChallengeErrItemFragment());
            this.fragments.add(new ChallengeErrItemFragment());
            this.fragments.add(new ChallengeErrItemFragment());
        }

        /**
         * Each call builds a new fragment that carries the item, its index and the list size; for
         * i = 2 in a 5-item list the arguments hold currentNo 2 and size 5. Adding one fragment
         * and then removing index 0 keeps the fragments list at four entries.
         */
        @Override
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Itemlist", this.items.get(i));
            bundle.putInt("currentNo", i);
            bundle.putInt("size", this.items.size());
            ChallengeErrItemFragment challengeErrItemFragment = new ChallengeErrItemFragment();
            challengeErrItemFragment.setArguments(bundle);
            this.fragments.add(challengeErrItemFragment);
            this.fragments.remove(0);
            return challengeErrItemFragment;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> arrayList = this.items;
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public int getItemPosition(Object obj) {
            // Every page fragment is treated as stale and rebuilt when the pager refreshes.
            if (obj.getClass().getName().equals(ChallengeErrItemFragment.class.getName()) || obj.getClass().getName().equals(ChallengeErrItemFragment.class.getName())) {
                // POSITION_NONE makes the pager drop and recreate the page whenever its data set
                // is reported as changed.
                return POSITION_NONE;
            }
            return super.getItemPosition(obj);
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no page state, so pages are recreated through getItem instead
            // of being restored.
            return null;
        }
    }

    /**
     * Static setter that the page listener uses to record the selected page; it returns the value
     * it stored.
     */
    public static int setCurrentPosition(ChallengeAllResultActivity challengeAllResultActivity, int i) {
        challengeAllResultActivity.currentPosition = i;
        return i;
    }

    /**
     * Rebuilt from items on each call. An item counts as wrong when its isRight text equals the
     * fixed wrong-answer label or its own answer is empty, so unanswered questions join the list.
     * Order follows items: with five items where item 1 is wrong and item 3 is unanswered,
     * wrongItems holds those two in that order.
     */
    private void collectWrongItems() {
        this.wrongItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getIsRight().equals("你答错了") || this.items.get(i).getMyResult().equals("")) {
                this.wrongItems.add(this.items.get(i));
            }
        }
    }

    /**
     * Opens at the page the caller passed in; setCurrentItem comes after setAdapter so the pager
     * has pages to move to.
     */
    private void setupViewPager() {
        this.pagerAdapter = new ResultPagerAdapter(this.fragmentManager, this.items);
        this.vpAnalyze.setAdapter(this.pagerAdapter);
        this.vpAnalyze.setCurrentItem(this.currentPosition);
        this.vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                ChallengeAllResultActivity.setCurrentPosition(ChallengeAllResultActivity.this, i);
            }
        });
    }

    /**
     * The title follows allMode, while the button text set in onViewClicked names the other mode.
     */
    private void updateTitle() {
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvTitle.setVisibility(View.VISIBLE);
        if (this.allMode) {
            this.tvTitle.setText("全部解析");
        } else {
            this.tvTitle.setText("错题解析");
        }
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate in place of the default AppCompat delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_challenge_all_result);
        this.unbinder = ButterKnife.bind(this);
        this.fragmentManager = getSupportFragmentManager();
        // The caller must pass a list under listPager, because collectWrongItems iterates it
        // directly.
        this.items = (ArrayList) getIntent().getSerializableExtra("listPager");
        this.currentPosition = getIntent().getIntExtra("position", 0);
        this.allMode = true;
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // wrongItems must exist before any click reaches onViewClicked, which reads it.
        collectWrongItems();
        updateTitle();
        setupViewPager();
        setupSkinControls(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering here stops gallery events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the first press of Back is handled here; repeats go to the default handling.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        // Gives the same result as the back icon: the full list under json with code 101,
        // whichever mode is showing.
        Intent intent = new Intent();
        intent.putExtra("json", this.items);
        setResult(101, intent);
        finish();
        return true;
    }

    /**
     * Delivered on the main thread, and priority 100 places this subscriber ahead of
     * lower-priority ones. Events whose image list is null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(RealTestMessage realTestMessage) {
        ArrayList<String> arrayList = realTestMessage.list;
        if (arrayList != null) {
            LogUtils.i("大图--", arrayList.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", realTestMessage.position);
            intent.putStringArrayListExtra("images", realTestMessage.list);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_analysis})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id == R.id.tv_analysis) {
                // With no wrong items, the mode never changes.
                if (this.wrongItems.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "没有错题", Toast.LENGTH_SHORT).show();
                } else {
                    // Switching from all to wrong: a new adapter over wrongItems, and the button
                    // now offers the full list.
                    if (this.allMode) {
                        this.pagerAdapter = new ResultPagerAdapter(this.fragmentManager, this.wrongItems);
                        this.vpAnalyze.setAdapter(this.pagerAdapter);
                        this.tvAnalysis.setText("全部解析");
                        this.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_all, 0, 0);
                        this.allMode = false;
                        updateTitle();
                    } else {
                        this.pagerAdapter = new ResultPagerAdapter(this.fragmentManager, this.items);
                        this.vpAnalyze.setAdapter(this.pagerAdapter);
                        this.tvAnalysis.setText("错题解析");
                        this.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_error, 0, 0);
                        this.allMode = true;
                        updateTitle();
                    }
                    // Reset so the stored position no longer points into the previous list.
                    this.currentPosition = 0;
                }
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("json", this.items);
            setResult(101, intent);
            finish();
        }
    }
}
