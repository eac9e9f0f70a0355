/*
 * Shows a swipeable set of question pages. These are the user's favorited questions, or the
 * questions with notes when the intent's fromType is "myNode". onCreate reads the extras, sets the
 * title and calls requestFavorites, which loads the list into items. It then posts the question
 * ids to fetch notes and writes each note into the item with the same id. setupViewPager builds
 * pages from items, and its listener records the shown question's ids and the selected index.
 * cancelFavorite deletes that question on the server and removes it from items. Image events
 * arriving over EventBus open a gallery.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.FavoriterItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FavoritemBean;
import com.brisario.teacher.modle.NoteBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriterItemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.vp_favoriter)
    public ViewPager vpFavoriter;
    @BindView(R.id.iv_error_bg)
    public ImageView ivErrorBg;

    @BindView(R.id.rl_remove)
    public RelativeLayout rlRemove;
    @BindView(R.id.v_line)
    public View vLine;

    private Unbinder unbinder;
    /**
     * In "myNode" mode this is sent as the "id" of the notes detail request; otherwise it filters
     * favorites by subject. It is 0 when the intent lacks the extra.
     */
    private int subjectId;
    private int versionId;
    /**
     * "myNode" selects notes mode; null or any other value selects favorites mode, as the
     * null-safe checks throughout show.
     */
    private String fromType;
    /**
     * Id and knowledge id of the question that the page listener last reported; cancelFavorite
     * sends both, and they stay 0 until the listener first reports a page.
     */
    private int itemId;
    private int knowledgeId;
    private FragmentManager fragmentManager;

    /**
     * Questions backing the pager. It is null until a load returns data, and getCount returns 0
     * while it is null. Notes are written into these same objects.
     */
    private List<FavoritemBean.DataBean> items;
    private FavoriterItemPagerAdapter pagerAdapter;

    /**
     * Index of the selected page. It survives adapter rebuilds and is the index that
     * cancelFavorite removes from items.
     */
    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoriter_item);
        unbinder = ButterKnife.bind(this);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        fromType = getIntent().getStringExtra("fromType");
        fragmentManager = getSupportFragmentManager();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus
                    .getDefault()
                    .register(this);
        }
        // initTitle reads fromType, so it must run after the extras are read.
        initTitle();

        requestFavorites();
        setupSkinControls(true, true);
    }

    /**
     * Loads in two steps: the list request and then, on success with data, a note request. The
     * pager is built at once from the list and rebuilt when the notes arrive, so pages first
     * appear without notes.
     */
    private void requestFavorites() {
        HttpParams httpParams = new HttpParams();
        String url;
        // In notes mode the subjectId extra goes out as "id" to the notes detail URL. In favorites
        // mode subjectId and versionId filter the favorites list.
        if (fromType != null && fromType.equals("myNode")) {
            httpParams.put("id", subjectId);
            url = ApiUrls.questionNotesDetailUrl();
        } else {
            httpParams.put("subjectId", subjectId);
            httpParams.put("versionId", versionId);
            url = ApiUrls.favItemUrl();
        }
        HttpRequests.get(url, httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取收藏题目==", response
                                .body());
                        Gson gson = new Gson();
                        // The body is parsed twice, first as SimpleBean to read the status code
                        // and then as FavoritemBean for the data.
                        SimpleBean simpleBean = gson
                                .fromJson(response
                                                .body(),
                                        SimpleBean.class);
                        if (simpleBean
                                .getCode()
                                == 200) {
                            FavoritemBean favoritemBean2 = gson
                                    .fromJson(response
                                                    .body(),
                                            FavoritemBean.class);
                            if (favoritemBean2
                                    .getData() != null && favoritemBean2
                                    .getData()
                                    .size() > 0) {
                                items = favoritemBean2
                                        .getData();
                                // The remove row and its divider are offered only in favorites
                                // mode.
                                if (fromType != null && fromType.equals("myNode")) {
                                    rlRemove.setVisibility(View.GONE);
                                    vLine.setVisibility(View.GONE);
                                } else {
                                    rlRemove.setVisibility(View.VISIBLE);
                                    vLine.setVisibility(View.VISIBLE);
                                }
                                // Load the notes of the listed questions and attach them to the items
                                Map<String, Object> params3 = new HashMap<>();
                                // Example: items with ids 7 and 9 give the JSON body
                                // {"questionIdsList":[7,9]}.
                                ArrayList<Integer> questionIdList = new ArrayList<>();
                                for (FavoritemBean.DataBean item : items) {
                                    questionIdList.add(item
                                            .getId());
                                }
                                params3.put("questionIdsList", questionIdList);
                                HttpRequests.postJson(ApiUrls.questionNotesListByIdsUrl(),
                                        new Gson().toJson(params3))
                                        .tag(this)
                                        .execute(new JsonCallback(FavoriterItemActivity.this) {
                                            @Override
                                            public void onSuccess(
                                                    Response<String> response) {
                                                LogUtils
                                                        .i("笔记====：", response
                                                                .body());
                                                NoteBean noteBean = new Gson().fromJson(response
                                                                .body(),
                                                        NoteBean.class);
                                                if (noteBean
                                                        .getCode() == 200) {
                                                    if (!CollectionsUtil
                                                            .isEmpty(noteBean
                                                                    .getData())) {
                                                        // The nested scan gives each note to every item with
                                                        // a matching question id, so its cost is notes times
                                                        // items. An item with no matching note keeps
                                                        // whatever note it already had.
                                                        for (NoteBean.DataBean item : noteBean
                                                                .getData()) {
                                                            for (FavoritemBean.DataBean favorItem : items) {
                                                                if (item
                                                                        .getQuestionId() == favorItem
                                                                        .getId()) {
                                                                    favorItem
                                                                            .setNote(item
                                                                                    .getNote());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The rebuild recreates the pages so they get the
                                                    // items with notes attached, and currentPosition
                                                    // keeps the user on the same page.
                                                    setupViewPager();
                                                } else {
                                                    // When the notes response fails, the pager built
                                                    // below stays as it is, without notes.
                                                    showToast(noteBean
                                                            .getMsg());
                                                }
                                            }
                                        });
                                // This runs before the notes request finishes, so the list can be
                                // used even if the notes never arrive.
                                setupViewPager();
                            } else {
                                // For an empty list, INVISIBLE rather than GONE keeps the row's
                                // layout space, and the error image and a toast for the current
                                // mode are shown.
                                rlRemove.setVisibility(View.INVISIBLE);
                                vLine.setVisibility(View.INVISIBLE);
                                ivErrorBg.setVisibility(View.VISIBLE);
                                if (fromType != null && fromType.equals("myNode")) {
                                    showToast("赶快去添加笔记吧！");
                                } else {
                                    showToast("赶快去收藏题目吧！");
                                }
                            }
                        } else {
                            showToast(simpleBean
                                    .getMsg());
                        }
                    }
                });
    }

    /**
     * The back icon and title are made visible here; the title text depends on the mode.
     */
    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (fromType != null && fromType.equals("myNode")) {
            tvTitle.setText("我的笔记");
        } else {
            tvTitle.setText("我的收藏");
        }
    }

    /**
     * A new adapter and a new listener replace the previous ones on each call, keeping the shown
     * page. This method runs once per load and again when notes arrive.
     */
    private void setupViewPager() {
        // The adapter is always replaced, but it is attached only when the pager view is bound.
        pagerAdapter = new FavoriterItemPagerAdapter(fragmentManager);
        if (vpFavoriter != null) {
            vpFavoriter
                    .setAdapter(pagerAdapter);
            // Clearing first stops the listeners from earlier calls from piling up and firing
            // together.
            vpFavoriter
                    .clearOnPageChangeListeners();
            vpFavoriter
                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset,
                                int positionOffsetPixels) {
                            // Remember the shown question so it can be removed from the favorites
                            itemId = items
                                    .get(position)
                                    .getId();
                            knowledgeId = items
                                    .get(position)
                                    .getSubjectElementId();
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // currentPosition changes only on selection, so it stays the removal
                            // index while the user is partway through a drag.
                            currentPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
            // Passing false jumps to the remembered page without animation after the rebuild.
            vpFavoriter
                    .setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Both views are wired to this method by the binding class, which uses a debouncing click
     * listener.
     */
    @OnClick({R.id.iv_back, R.id.rl_remove})
    public void onViewClicked(View view) {
        switch (view
                .getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_remove:
                cancelFavorite();
                break;
        }
    }

    /**
     * Removal sends itemId and knowledgeId from the page listener and removes the item at
     * currentPosition. When one item is left, the activity closes. Otherwise, if the index is in
     * range, the list shrinks and the pages rebuild. Example: with 3 items and currentPosition 2,
     * item 2 is removed and 2 remain. ViewPager then clamps setCurrentItem(2) to the last page,
     * index 1.
     */
    public void cancelFavorite() {
        HttpParams params = new HttpParams();
        params.put("knowledgeId", knowledgeId);
        params.put("itemId", itemId);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils
                                .i("取消收藏的智能题目==",
                                        response
                                                .body());
                        SimpleBean simpleBean = new Gson().fromJson(response
                                .body(), SimpleBean.class);
                        if (simpleBean
                                .getCode() == 200) {
                            Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT)
                                    .show();
                            if (items
                                    .size() == 1) {
                                items
                                        .remove(currentPosition);
                                finish();
                            } else if (items
                                    .size() > currentPosition) {
                                items
                                        .remove(currentPosition);
                                // This works together with getItemPosition returning
                                // POSITION_NONE, so every page is rebuilt from the shortened list.
                                pagerAdapter
                                        .notifyDataSetChanged();
                                vpFavoriter
                                        .setCurrentItem(currentPosition);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean
                                    .getMsg(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate for this activity in place of the default AppCompat
        // one.
        return SkinAppCompatDelegateImpl
                .get(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding when binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering here matches the registration in onCreate, so events stop reaching the
        // finished activity.
        if (EventBus
                .getDefault()
                .isRegistered(this)) {
            EventBus
                    .getDefault()
                    .unregister(this);
        }
    }

    /**
     * Builds pages on demand from items. getCount follows items, so the adapter must be notified
     * after items changes.
     */
    public class FavoriterItemPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * It starts with four fragments. getItem appends each new page and drops the oldest, so
         * the list stays at four, while the pager uses the fragment that getItem returns.
         */
        public ArrayList<FavoriterItemFragment> fragments;

        public FavoriterItemPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments
                    .add(new FavoriterItemFragment());
            fragments
                    .add(new FavoriterItemFragment());
            fragments
                    .add(new FavoriterItemFragment());
            fragments
                    .add(new FavoriterItemFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its item as a Serializable under "Itemlist", its index as "currentNo"
            // and the list size as "size". For example, position 1 of 3 items gives currentNo 1
            // and size 3.
            Bundle bundle = new Bundle();
            bundle
                    .putSerializable("Itemlist", (Serializable) items
                            .get(position));
            bundle
                    .putInt("currentNo", position);
            bundle
                    .putInt("size", items
                            .size());
            FavoriterItemFragment currentFragment = new FavoriterItemFragment();
            currentFragment
                    .setArguments(bundle);
            fragments
                    .add(currentFragment);
            fragments
                    .remove(0);
            return currentFragment;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items
                    .size();
        }

        // Page state is not saved
        @Override
        public Parcelable saveState() {
            return null;
        }

        // Question pages are always recreated on notifyDataSetChanged()
        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged removes index 1, the page at index 1 is rebuilt from what
            // was item 2.
            if (object
                    .getClass()
                    .getName()
                    .equals(FavoriterItemFragment.class
                            .getName()) || object
                    .getClass()
                    .getName()
                    .equals(FavoriterItemFragment.class
                            .getName())) {
                return POSITION_NONE;
            }
            return super
                    .getItemPosition(object);
        }
    }

    /**
     * Runs on the main thread at priority 100, ahead of lower-priority subscribers to the same
     * event type. Messages with a null list are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage message) {
        if (message.list != null) {
            LogUtils
                    .i("大图--",
                            message.list
                                    .toString());
            // The gallery receives the tapped index as "position" and the image list as "images".
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }
}
