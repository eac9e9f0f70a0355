/*
 * Shows exam questions one per page with their analyses and notes, lets the user favourite the
 * current question, and hands the edited list back to the caller. onCreate reads the question list
 * (plus a second list when the isAllorError extra is true) from the Intent. loadAnalyse then
 * fetches analysis data for the userPaperResultId extra and merges it into those same item objects
 * by question id. It next fetches notes for every question id and builds the ViewPager only after
 * both requests succeed. The pager, the favourite controls and the exit paths all work from the
 * shared itemList and currentPosition, and leaving returns the list as the "json" extra with
 * result code 100 or 101.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ErrorAnalyseItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AnalyseBean2;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.modle.NoteBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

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

public class ErroAnalyseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.ll_make_erro)
    public LinearLayout llMakeErro;
    @BindView(R.id.ll_answercard)
    public LinearLayout llAnswercard;
    @BindView(R.id.ll_collection)
    public LinearLayout llCollection;
    @BindView(R.id.vp_error)
    public ViewPager vpError;
    /**
     * Questions shown by the pager, one page per element. The network callbacks and favourite
     * toggles change these objects in place, and this same list goes back to the caller on exit.
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> itemList;
    private String chapterTitle;
    /**
     * Falls back to 0 when the Intent has no "userPaperResultId" extra; it is the only key sent to
     * the analysis request.
     */
    private int userPaperResultId;
    @BindView(R.id.iv_collection)
    public ImageView ivCollection;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;
    @BindView(R.id.rl_guide_exercise)
    public RelativeLayout rlGuideExercise;
    @BindView(R.id.iv_guide_exercise)
    public ImageView ivGuideExercise;
    /**
     * Updated in onPageScrolled from the item at currentPosition. addFavorite and removeFavorite
     * send these two fields as the request ids, not values read from the item.
     */
    public int questionId;
    public int knowledgeId;
    /**
     * Comes from the "isAllorError" extra. It picks the title text, whether extraItemList is read,
     * and whether exit returns extraItemList with code 100 or itemList with code 101.
     */
    private boolean isAllMode;
    /**
     * Read only when isAllMode is true; on exit it receives the favourite flags of matching
     * questions in itemList.
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> extraItemList;
    private FragmentManager fragmentManager;
    /**
     * Index of the selected page; it starts at 0 and changes only in onPageSelected, so the first
     * page needs no selection event.
     */
    private int currentPosition = 0;
    private ErrorPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro_analyse);
        unbinder = ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Defaults to false, so a caller that omits the extra gets the itemList-only mode with
        // result code 101.
        isAllMode = getIntent().getBooleanExtra("isAllorError", false);
        chapterTitle = getIntent().getStringExtra("chapterTitle");
        userPaperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        if (isAllMode) {
            itemList = (List<ChapterItemBean2.DataBean.ItemsBean>) getIntent().getSerializableExtra("listPager");
            extraItemList = (List<ChapterItemBean2.DataBean.ItemsBean>) getIntent().getSerializableExtra("listPager1");
        } else {
            itemList = (List<ChapterItemBean2.DataBean.ItemsBean>) getIntent().getSerializableExtra("listPager");
        }
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if (!(EventBus.getDefault().isRegistered(ErroAnalyseActivity.this))) {
            EventBus.getDefault().register(ErroAnalyseActivity.this);
        }
        // initView only sets up static views; loadAnalyse is asynchronous, so the pager stays
        // empty until its callbacks call setupViewPager.
        initView();
        loadAnalyse();

        setupSkinControls(true, true);
    }

    /**
     * Builds one ErrorAnalyseItemFragment per element of itemList, reading the outer list on each
     * call, so changes to itemList show up after notifyDataSetChanged.
     */
    public class ErrorPagerAdapter extends FragmentStatePagerAdapter {
        public ErrorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its item, its index and the total count; the third of ten
            // questions gets position 2 and size 10.
            return ErrorAnalyseItemFragment.newInstance(itemList.get(position), position, itemList.size());
        }


        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return itemList == null ? 0 : itemList.size();
        }

        // POSITION_NONE makes the pager recreate the item fragments on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            if (object.getClass().getName().equals(ErrorAnalyseItemFragment.class.getName()) ||
                    object.getClass().getName().equals(ErrorAnalyseItemFragment.class.getName())) {
                return POSITION_NONE;
            }
            // Any other object keeps FragmentStatePagerAdapter's default result,
            // POSITION_UNCHANGED.
            return super.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no fragment states, so after restoring, pages are rebuilt from
            // itemList rather than from saved fragment state.
            return null;
        }
    }

    /**
     * Two chained requests: analyses for the paper result, then notes for all shown question ids.
     * Results are written straight into the itemList objects.
     */
    private void loadAnalyse() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userExamPaperResultId", userPaperResultId);
        HttpRequests.get(ApiUrls.exerciseAnalyseUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("闯关解析的数据", stringHttpResponse.body());
                        Gson gson = new Gson();
                        SimpleBean simpleBean = gson.fromJson(stringHttpResponse.body(), SimpleBean.class);
                        // Only code 200 continues; any other code shows the server message and
                        // leaves the pager unbuilt.
                        if (simpleBean.getCode() == 200) {
                            // The same body is parsed twice: once as SimpleBean to read the code
                            // and once as AnalyseBean2 for the data.
                            AnalyseBean2 analyseBean2 = gson.fromJson(stringHttpResponse.body(), AnalyseBean2.class);
                            // With a null data list, neither the notes request nor setupViewPager
                            // runs, and no message is shown.
                            if (analyseBean2.getData() != null) {
                                List<AnalyseBean2.DataBean> listItemA = analyseBean2.getData();
                                // Each analysis entry is compared with every item, so all items
                                // sharing a question id receive the fields. For example, an entry
                                // with id 57 fills analyse, distracter, tag, origin, knowledge id,
                                // right rate, answer count and correct count on every item whose
                                // questionId is 57.
                                for (int i = 0; i < listItemA.size(); i++) {
                                    for (int p = 0; p < itemList.size(); p++) {
                                        if (listItemA.get(i).getId() == itemList.get(p).getQuestionId()) {
                                            itemList.get(p).setAnalyse(listItemA.get(i).getAnalyse());
                                            itemList.get(p).setDistracter(listItemA.get(i).getDistracter());
                                            itemList.get(p).setTag(listItemA.get(i).getTagName());
                                            itemList.get(p).setOrigin(listItemA.get(i).getSourceName());
                                            itemList.get(p).setKnowledgeId(listItemA.get(i).getSubjectElementId());
                                            itemList.get(p).setRightRate(listItemA.get(i).getRightRate());
                                            itemList.get(p).setAnswerCount(listItemA.get(i).getAnswerNum());
                                            itemList.get(p).setCorrectNum(listItemA.get(i).getCorrectNum());
                                        }
                                    }
                                }
                                // The ids are collected in itemList order, duplicates included,
                                // and posted as a JSON object whose single key is
                                // "questionIdsList".
                                Map<String, Object> mapParams = new HashMap<>();
                                List<Integer> idList = new ArrayList<>();
                                for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                                    idList.add(itemsBean.getQuestionId());
                                }
                                mapParams.put("questionIdsList", idList);
                                // Chained inside the first success callback so that notes arrive
                                // only after the analyses are merged. Inside this anonymous
                                // callback, the `this` passed to tag is the JsonCallback instance,
                                // not the activity.
                                HttpRequests.postJson(ApiUrls.questionNotesListByIdsUrl(), new Gson().toJson(mapParams))
                                        .tag(this)
                                        .execute(new JsonCallback(ErroAnalyseActivity.this) {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                LogUtils.i("笔记====：", response.body());
                                                NoteBean simpleBean = new Gson().fromJson(response.body(), NoteBean.class);
                                                if (simpleBean.getCode() == 200) {
                                                    // When no notes come back, no item gets a note, but
                                                    // the pager is still built.
                                                    if (!CollectionsUtil.isEmpty(simpleBean.getData())) {
                                                        for (NoteBean.DataBean dataBean : simpleBean.getData()) {
                                                            for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                                                                // Notes are matched by question id in the same way
                                                                // as analyses, so one note can fill several items
                                                                // with the same id.
                                                                if (dataBean.getQuestionId() == itemsBean.getQuestionId()) {
                                                                    itemsBean.setNote(dataBean.getNote());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The pager is built only here, once both requests
                                                    // have returned code 200.
                                                    setupViewPager();
                                                } else {
                                                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }



                    }
                });
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // When isAllMode is true the title is "错题解析", otherwise "全部解析".
        if (isAllMode) {
            tvTitle.setText("错题解析");
        } else {
            tvTitle.setText("全部解析");
        }
        // The "first_exercise_guide" preference defaults to true, so the guide overlay shows on
        // every visit until it has been tapped once.
        if (SharedPreferences.getInstance().getBoolean("first_exercise_guide", true)) {
            rlGuideExercise.setVisibility(View.VISIBLE);
        } else {
            rlGuideExercise.setVisibility(View.GONE);
        }
        ivGuideExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rlGuideExercise.setVisibility(View.GONE);
                // Saving false hides the overlay on later visits as well as this one.
                SharedPreferences.getInstance().putBoolean("first_exercise_guide", false);

                // Reports the click to the SensorsData analytics SDK, matching the
                // @SensorsDataInstrumented annotation.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Creates a new adapter each time it runs and adds a new page listener, so it should run once
     * per loaded list.
     */
    private void setupViewPager() {
        pagerAdapter = new ErrorPagerAdapter(fragmentManager);
        vpError.setAdapter(pagerAdapter);
        // Syncs the favourite label with the item at currentPosition, which is 0 on first load.
        updateCollectionState();

        if (vpError != null) {
            vpError.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Reads currentPosition, the last selected page, not the position being
                    // scrolled. These ids are what the favourite requests send.
                    questionId = itemList.get(currentPosition).getQuestionId();
                    knowledgeId = itemList.get(currentPosition).getKnowledgeId();
                }

                @Override
                public void onPageSelected(int position) {
                    // currentPosition must be updated before updateCollectionState, which reads it
                    // to pick the label.
                    currentPosition = position;
                    updateCollectionState();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    private void updateCollectionState() {
        // Returns early when the views are already unbound or there are no items, so no index is
        // read from an empty list.
        if (tvCollection == null || CollectionsUtil.isEmpty(itemList)) {
            return;
        }
        // The item's isFav flag chooses the label: "已收藏" with the collection_yes drawable,
        // otherwise "收藏" with the collection drawable.
        if (itemList.get(currentPosition).isFav()) {
            tvCollection.setText("已收藏");
            ivCollection.setBackgroundResource(R.drawable.collection_yes);
        } else {
            tvCollection.setText("收藏");
            ivCollection.setBackgroundResource(R.drawable.collection);
        }
    }

    /**
     * Posts a JSON body with knowledgeId and itemId taken from the fields set during scrolling.
     * The local flag changes only after the server answers with code 200.
     */
    public void addFavorite() {
        Map<String, Object> params = new HashMap<>();
        params.put("knowledgeId", knowledgeId);
        params.put("itemId", questionId);
        // The item is captured when the request starts, so the callback marks that question even
        // if the user has moved to another page.
        final ChapterItemBean2.DataBean.ItemsBean favItem = itemList.get(currentPosition);
        HttpRequests.postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("收藏的错题题目==", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            // Sets the flag on the captured item, then refreshes the label, which
                            // reads whichever page is current when the response arrives.
                            favItem.setFav(true);
                            updateCollectionState();
                            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the same two ids as a DELETE request's parameters instead of a JSON body, and clears
     * the flag on code 200.
     */
    public void removeFavorite() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("knowledgeId", knowledgeId);
        httpParams.put("itemId", questionId);
        final ChapterItemBean2.DataBean.ItemsBean favItem = itemList.get(currentPosition);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消收藏的错题题目==", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            // As in addFavorite, only the captured item changes, and only after a
                            // code 200 reply.
                            favItem.setFav(false);
                            updateCollectionState();
                            Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Supplies the delegate from the skin library so that skin changes apply to this
        // activity's views.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10011 is the request code used to start the answer card. With result code 1 and a
        // "gotoNo" extra, the pager jumps to that index; super is called only when the extra is
        // missing.
        if (requestCode == 10011 && resultCode == 1) {
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if (gotoNo != -1) {
                vpError.setCurrentItem(gotoNo);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings, which sets the bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters only when registered, matching the guard in onCreate.
        if (EventBus.getDefault().isRegistered(ErroAnalyseActivity.this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeated key events and other keys go to
        // super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isAllMode) {
                Intent intent = new Intent();
                for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                    itemList.remove(itemsBean.getAnalyse());
                }
                // copy the favourite state back to the matching questions of extraItemList
                for (ChapterItemBean2.DataBean.ItemsBean bean1 : itemList) {
                    int id1 = bean1.getQuestionId();
                    for (ChapterItemBean2.DataBean.ItemsBean bean2 : extraItemList) {
                        // For example, if the item with id 57 is favourited, every extraItemList
                        // entry with id 57 gets fav true, and entries with no match keep their
                        // flag.
                        if (id1 == bean2.getQuestionId()) {
                            bean2.setFav(bean1.isFav());
                        }
                    }
                }
                // The whole extraItemList goes back with result code 100, carrying the copied
                // favourite flags.
                intent.putExtra("json", (Serializable) extraItemList);
                setResult(100, intent);
            } else {
                Intent intent = new Intent();
                for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                    itemList.remove(itemsBean.getAnalyse());
                }
                // In this mode itemList itself, with merged analyses, notes and favourite flags,
                // goes back with result code 101.
                intent.putExtra("json", (Serializable) itemList);
                setResult(101, intent);
            }
            finish();
            // Returning true consumes the key after finish, so the default back handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.ll_answercard, R.id.ll_collection})
    public void onViewClicked(View view) {
        // Returns early when antiShake.check reports true for this view id.
        if (antiShake.check(view.getId())) return;
        // Reached through the debouncing listeners set by the view binding, after the antiShake
        // check.
        switch (view.getId()) {
            case R.id.iv_back:
                // Same result logic as onKeyDown: extraItemList with code 100 when isAllMode is
                // true, otherwise itemList with code 101.
                if (isAllMode) {
                    Intent intent = new Intent();
                    for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                        itemList.remove(itemsBean.getAnalyse());
                    }
                    for (ChapterItemBean2.DataBean.ItemsBean bean1 : itemList) {
                        int id1 = bean1.getQuestionId();
                        for (ChapterItemBean2.DataBean.ItemsBean bean2 : extraItemList) {
                            if (id1 == bean2.getQuestionId()) {
                                bean2.setFav(bean1.isFav());
                            }
                        }
                    }
                    intent.putExtra("json", (Serializable) extraItemList);
                    setResult(100, intent);
                } else {
                    Intent intent = new Intent();
                    for (ChapterItemBean2.DataBean.ItemsBean itemsBean : itemList) {
                        itemList.remove(itemsBean.getAnalyse());
                    }
                    intent.putExtra("json", (Serializable) itemList);
                    setResult(101, intent);
                }
                finish();
                break;
            case R.id.ll_answercard:
                if (CollectionsUtil.isEmpty(itemList)) {
                    return;
                }
                // Opens the answer card with the full list; the chosen index comes back through
                // onActivityResult under request code 10011.
                Intent intent = new Intent(getApplicationContext(), ChapterPaperNewActivity.class);
                intent.putExtra("size", itemList.size());
                intent.putExtra("listPager", (Serializable) itemList);
                startActivityForResult(intent, 10011);
                break;
            case R.id.ll_collection:
                if (CollectionsUtil.isEmpty(itemList)) {
                    return;
                }
                // The current item's flag picks the request: a favourited question is removed,
                // otherwise it is added.
                if (itemList.get(currentPosition).isFav()) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
                // This runs right after the request starts, before the reply. Because
                // getItemPosition returns POSITION_NONE, all page fragments are recreated, and
                // setCurrentItem keeps the pager on the same question.
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
                vpError.setCurrentItem(currentPosition);
                break;
        }
    }

    /**
     * Runs on the main thread with priority 100. It opens the image gallery at the event's
     * position whenever the event carries an image list, and events without a list are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage m) {
        if (m.list != null) {
            LogUtils.i("大图--", m.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", m.position);
            intent.putStringArrayListExtra("images", m.list);
            this.startActivity(intent);
        }
    }
}
