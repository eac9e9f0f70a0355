/*
 * Shows the analysis of one finished practice record, one ViewPager page per question. onCreate
 * reads the record id and starts loadExerciseRecord. That method fetches the questions, then posts
 * their ids to fetch notes, copies each note onto the question with the same id, and only then
 * calls setupPager. dataList and currentPosition are shared by the adapter, the favourite button
 * and the answer-card jump. A favourite click sends an add or remove request for the current
 * question and rebuilds the pages. The answer card returns a chosen index through
 * onActivityResult, and an EventBus message opens the image gallery.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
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

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ExerciseRecordAnalyzeFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExerciseRecordAnalyzeBean;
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

import com.lzy.okgo.callback.StringCallback;

/**
 * 练习记录解析
 */
public class ExerciseRecordAnalyzeActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, which nulls the bound view
     * fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_analyze)
    public ViewPager vpAnayze;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;

    /**
     * Read from the "userExamPaperResultId" intent extra, defaulting to 0, and sent as the query
     * parameter of the first request.
     */
    private long examPaperResultId;
    private FragmentManager fragmentManager;
    /**
     * Null until the first request succeeds. Beans are changed in place, with notes merged in and
     * the favourite flag toggled, so the adapter, the button and the answer card all see the same
     * objects.
     */
    private List<ExerciseRecordAnalyzeBean.DataBean> dataList;
    private AnalyzePagerAdapter pagerAdapter;
    /**
     * Index into dataList of the page on screen. It starts at 0 and is kept in step by
     * onPageSelected, which ViewPager also calls for setCurrentItem jumps.
     */
    private int currentPosition = 0;

    /**
     * FragmentStatePagerAdapter asks getItem for a page only when it must be created and drops
     * off-screen pages, so each page is built from its dataList entry each time it is created.
     */
    public class AnalyzePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<ExerciseRecordAnalyzeFragment> fragments;

        public AnalyzePagerAdapter(FragmentManager fm) {
            super(fm);
            // Seeded with four fragments. Each getItem() call appends one and removes the head, so the
            // list always holds four entries.
            fragments = new ArrayList<>();
            fragments.add(new ExerciseRecordAnalyzeFragment());
            fragments.add(new ExerciseRecordAnalyzeFragment());
            fragments.add(new ExerciseRecordAnalyzeFragment());
            fragments.add(new ExerciseRecordAnalyzeFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its bean, its 0-based index and the total count; with 10 questions,
            // the third page gets currentNo 2 and size 10.
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemList", dataList.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", dataList.size());
            ExerciseRecordAnalyzeFragment fragment = new ExerciseRecordAnalyzeFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // Before the record has loaded there are no pages, so the pager stays empty.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The favourite click calls notifyDataSetChanged. Returning POSITION_NONE here makes every page
            // get rebuilt from dataList instead of being kept.
            if (object.getClass().getName().equals(ExerciseRecordAnalyzeFragment.class.getName())
                    || object.getClass().getName().equals(ExerciseRecordAnalyzeFragment.class.getName())
            ) {
                //返回 POSITION_NONE(-2)：在adapter调用notifyDataChanged时，强迫显示的view刷新
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null leaves no saved page state for the adapter, so pages come only from
            // getItem and the current dataList.
            return null;
        }
    }

    /**
     * Runs two chained requests: the questions first, then their notes. The pager is built only at
     * the end of the second request.
     */
    private void loadExerciseRecord() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userExamPaperResultId", examPaperResultId);
        HttpRequests.get(ApiUrls.exerciseAnalysisUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("练习记录解析的数据：", response.body());
                        ExerciseRecordAnalyzeBean exerciseRecordAnalyzeBean = new Gson().fromJson(response.body(), ExerciseRecordAnalyzeBean.class);
                        // A code of 200 marks success; any other code shows the server message and
                        // nothing further is requested.
                        if (exerciseRecordAnalyzeBean.getCode() == 200) {
                            dataList = exerciseRecordAnalyzeBean.getData();

                            //--------获取笔记、------------
                            Map<String, Object> reqParamsMap = new HashMap<>();
                            // Ids are collected in dataList order and sent as a JSON body of the
                            // form {"questionIdsList":[...]}.
                            ArrayList<Integer> questionIdsList = new ArrayList<>();
                            for (ExerciseRecordAnalyzeBean.DataBean dataBean : dataList) {
                                questionIdsList.add(dataBean.getId());
                            }
                            reqParamsMap.put("questionIdsList", questionIdsList);
                            HttpRequests.postJson(ApiUrls.questionNotesListByIdsUrl(), new Gson().toJson(reqParamsMap))
                                    .tag(this)
                                    .execute(new JsonCallback(ExerciseRecordAnalyzeActivity.this) {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            LogUtils.i("笔记====：", response.body());
                                            NoteBean noteBean = new Gson().fromJson(response.body(), NoteBean.class);
                                            if (noteBean.getCode() == 200) {
                                                //------添加笔记------------------
                                                if (!CollectionsUtil.isEmpty(noteBean.getData())) {
                                                    //------给相应考卷面添加笔记------------------
                                                    for (NoteBean.DataBean noteBeanDatum : noteBean.getData()) {
                                                        // Every note is checked against every question, so a
                                                        // note lands on each question whose id equals its
                                                        // questionId. When two notes share an id, the later
                                                        // one wins.
                                                        for (ExerciseRecordAnalyzeBean.DataBean mokaoinfoBean : dataList) {
                                                            if (noteBeanDatum.getQuestionId() == mokaoinfoBean.getId()) {
                                                                mokaoinfoBean.setNote(noteBeanDatum.getNote());
                                                            }
                                                        }
                                                    }
                                                    //------给相应考卷面添加笔记 end------------------
                                                }
                                                //------添加笔记 end------------------
                                                if (dataList != null) {
                                                    setupPager();
                                                }
                                            } else {
                                                // On a non-200 notes response only a toast is shown,
                                                // and setupPager is not reached, so no pages appear.
                                                Toast.makeText(getApplicationContext(), noteBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                            //--------获取笔记、 end------------

                        } else {
                            Toast.makeText(getApplicationContext(), exerciseRecordAnalyzeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("练习记录解析");
    }

    private void setupPager() {
        // Done before the adapter is set so the button already reflects the first question,
        // because currentPosition is still 0.
        refreshCollectionButton();

        if (vpAnayze != null) {
            // A fresh adapter is created on each call, using the support FragmentManager captured
            // in onCreate.
            pagerAdapter = new AnalyzePagerAdapter(fragmentManager);
            vpAnayze.setAdapter(pagerAdapter);

            // The listener keeps currentPosition, and with it the favourite button, in step with
            // the visible page.
            vpAnayze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    refreshCollectionButton();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void refreshCollectionButton() {
        // Returns early once the views are unbound or no data has loaded, since this is also
        // called from network callbacks.
        if (tvCollection == null || CollectionsUtil.isEmpty(dataList)) return;
        if (dataList.get(currentPosition).isFav()) {
            tvCollection.setText("已收藏");
            tvCollection.setSelected(true);
        } else {
            tvCollection.setText("收藏");
            tvCollection.setSelected(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_answer, R.id.tv_collection})
    public void onViewClicked(View view) {
        // The click is ignored when antiShake.check returns true.
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_answer:
                // The answer card opens only after loading. It gets the count and the full list,
                // and request code 10011 is matched in onActivityResult.
                if (dataList != null) {
                    Intent intent = new Intent(getApplicationContext(), ExerciseRecordAnswerCardActivity.class);
                    intent.putExtra("size", dataList.size());
                    // The cast requires the list instance to be Serializable, because it travels
                    // inside the Intent.
                    intent.putExtra("listPager", (Serializable) dataList);
                    startActivityForResult(intent, 10011);
                }
                break;
            case R.id.tv_collection:
                if (CollectionsUtil.isEmpty(dataList)) {
                    return;
                }
                // The choice uses the flag as it is now; the requests are asynchronous, so the
                // flag and the button change only later, in their callbacks.
                if (dataList.get(currentPosition).isFav()) {//取消收藏
                    removeFromFavorites();
                } else {//收藏
                    addToFavorites();
                }
                // Runs at once, before the favourite response arrives. POSITION_NONE rebuilds
                // every page, and setCurrentItem keeps the user on the same question.
                if (pagerAdapter != null && vpAnayze != null) {
                    pagerAdapter.notifyDataSetChanged();
                    vpAnayze.setCurrentItem(currentPosition);
                }
                break;
        }
    }

    public void addToFavorites() {
        // The bean is captured at click time, so if the user swipes before the response, the flag
        // still lands on the question that was clicked.
        final ExerciseRecordAnalyzeBean.DataBean favItem = dataList.get(currentPosition);
        Map<String, Object> reqParamsMap = new HashMap<>();
        // Sent as a JSON body, with knowledgeId taken from the bean's subjectElementId.
        reqParamsMap.put("knowledgeId", favItem.getSubjectElementId());
        reqParamsMap.put("itemId", favItem.getItemId());

        HttpRequests.postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(reqParamsMap))
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("收藏的错题题目==", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            // The flag changes only when the server confirms with code 200; on
                            // failure the bean is untouched and the message is shown.
                            favItem.setFav(true);
                            refreshCollectionButton();
                            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void removeFromFavorites() {
        // Same capture as in addToFavorites, but the two keys travel as parameters of a DELETE
        // request instead of a JSON body.
        final ExerciseRecordAnalyzeBean.DataBean favItem = dataList.get(currentPosition);
        HttpParams httpParams = new HttpParams();
        httpParams.put("knowledgeId", favItem.getSubjectElementId());
        httpParams.put("itemId", favItem.getItemId());

        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消收藏的错题题目==", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            // Clears the flag only on code 200 and refreshes the button, which
                            // reads the bean at currentPosition.
                            favItem.setFav(false);
                            refreshCollectionButton();
                            Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Every AppCompat call is routed through the skin delegate, which is needed for the
        // setupSkinControls call in onCreate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 is what the answer card sets when a cell is tapped. gotoNo is a 0-based
        // page index, so tapping cell "3" selects page 2.
        if (requestCode == 10011 && resultCode == 1) { // 从答题卡选择题号后跳转到对应题目
            // -1 stands for a missing extra, in which case no page change is made.
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if (gotoNo != -1) {
                vpAnayze.setCurrentItem(gotoNo);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_record_analyze);
        unbinder = ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // With no extra, the id is 0 and is still sent to the server.
        examPaperResultId = getIntent().getLongExtra("userExamPaperResultId", 0);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleBar();
        // The request runs asynchronously, so the title bar is ready while the questions load.
        loadExerciseRecord();
        setupSkinControls(true, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why refreshCollectionButton and setupPager
        // test them for null in late callbacks.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering here stops gallery events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread with priority 100. Messages with a null list are ignored;
     * otherwise the gallery opens at message.position.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage message) {//打开大图
        if (message.list != null) {
            LogUtils.i("大图--", message.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }
}
