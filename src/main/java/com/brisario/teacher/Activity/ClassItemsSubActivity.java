/*
 * Shows a downloaded set of exercise questions one per ViewPager page, records an answer for each
 * page, and submits all answers as one JSON body. onCreate reads exerciseId and courseId from the
 * intent and calls loadQuestions, whose success callback sorts the questions by type and then
 * calls buildAnswerAndPager. That method builds the answer record, with one entry per question in
 * the same order as items, and then the pager and the two button handlers. The public methods
 * recordAnswer, setQuestionImages and goNext all index items and the answer list by
 * currentPosition, so they depend on the questions having loaded first. Submitting goes through a
 * confirm dialog to submitExercise, which on success posts EventBus messages and opens the result
 * screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.ClassItemsSubMessage;
import com.brisario.teacher.EventBusMes.ClassMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ClassItemsSubFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassbSubmitBean;
import com.brisario.teacher.modle.LocalMediaBean;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.modle.MyclassResultBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.lzy.okgo.model.Response;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassItemsSubActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.myviewpager)
    public ViewPager mViewPager;
    @BindView(R.id.radiMain1)
    public TextView radiMain1;
    @BindView(R.id.radiMain2)
    public TextView radiMain2;
    /**
     * Questions in display order after sorting by type; null until loadQuestions succeeds, which
     * is why getCount returns 0 before then.
     */
    private List<MyClassItemBean.DataBean> items;
    /**
     * Index of the page on screen, updated in onPageSelected; recordAnswer and setQuestionImages
     * write to this same index in both items and the answer list.
     */
    private int currentPosition = 0;
    /**
     * Set to items.size() in buildAnswerAndPager; goNext compares currentPosition against count -
     * 1 to detect the last page.
     */
    private int count;
    /**
     * Body that getAnswerJson serializes; it owns answerList as its exercise question list.
     */
    private MyclassResultBean exerciseResult;
    /**
     * Reset in onCreate and on each page selection; recordAnswer reports the milliseconds since
     * then, e.g. a page selected at 10,000 ms and answered at 25,500 ms records 15,500.
     */
    private long startTime ;
    private long exerciseId ;
    private long courseId ;
    /**
     * Parallel to items: entry i always holds the answer for items.get(i), because both lists are
     * built from the same sorted order.
     */
    private List<MyclassResultBean.ExerciseQuestionListBean> answerList;

    private FragmentManager fragmentManager;



    /**
     * Posts the current answer JSON. The body is parsed twice, first as SimpleBean to read the
     * code and then as ClassbSubmitBean to read data. Only code 200 with data.success equal to 0
     * moves on to the result screen; success other than 0 shows a toast, a non-200 code shows the
     * server message, and null data does nothing.
     */
    private void submitExercise() {
        HttpRequests.<String>postJson(ApiUrls.submitExerciseV1Url(), getAnswerJson())
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("交卷结果===", response.body());
                        Gson gson = new Gson();
                        SimpleBean ss = gson.fromJson(response.body(), SimpleBean.class);
                        if (ss.getCode() == 200) {


                            ClassbSubmitBean submitBean = gson.fromJson(response.body(), ClassbSubmitBean.class);

                            if (submitBean.getData() != null) {
                                if (submitBean.getData().getSuccess() == 0){
                                    EventBus.getDefault().post(new ClassMessage("1"));
                                    EventBus.getDefault().post(new MainMessage("课时作业"));
                                    // The result screen receives only exerciseId, so it must load
                                    // its own data.
                                    Intent intent = new Intent(ClassItemsSubActivity.this, ClassResultSubActivity.class);
                                    intent.putExtra("exerciseId",exerciseId);

                                    startActivity(intent);
                                    SharedPreferences.getInstance().putBoolean("isClass",true);
                                    AppManager.getAppManager().exitTst();
                                    // Closing only after the result screen has been started means
                                    // the user lands on the results instead of going back to the
                                    // questions.
                                    finish();
                                }else {
                                    showToast("交卷失败");
                                }

                            }

                        }else {
                            Toast.makeText(getApplicationContext(),ss.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the questions for this exercise and course. Only code 200 with non-empty data
     * builds the pager; null or empty data leaves items null and shows no message, while any other
     * code shows the server message.
     */
    private void loadQuestions() {
        HttpParams params = new HttpParams();
        params.put("exerciseId", exerciseId);
        params.put("courseId", courseId);

        HttpRequests
                .<String>get(ApiUrls.userQueryQuestionUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("班级练习主观题--", response.body());
                        MyClassItemBean itemBean = new Gson().fromJson(response.body(), MyClassItemBean.class);
                        if (itemBean.getCode() == 200) {
                            if (itemBean.getData() != null) {
                                if (!itemBean.getData().isEmpty()) {
                                    items = itemBean.getData();

                                    // Orders questions by ascending questionType. Collections.sort
                                    // is stable, so questions of the same type keep their server
                                    // order, e.g. types [3, 1, 3, 2] become [1, 2, 3, 3].
                                    Collections.sort(items, new Comparator<MyClassItemBean.DataBean>() {
                                        @Override
                                        public int compare(MyClassItemBean.DataBean o1, MyClassItemBean.DataBean o2) {
                                            if (o2.getQuestionType() < o1.getQuestionType()) {
                                                return 1;
                                            } else if (o2.getQuestionType() == o1.getQuestionType()) {
                                                return 0;
                                            } else {
                                                return -1;
                                            }
                                        }
                                    });

                                    // Has to run after sorting, because the answer entries and
                                    // question numbers follow the order of items at this moment.
                                    buildAnswerAndPager();

                                }
                            }

                        } else {
                            Toast.makeText(ClassItemsSubActivity.this, itemBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课后作业");

    }

    /**
     * Creates one empty answer entry per question, with an empty answer and createTime 0 until
     * recordAnswer fills it, then numbers the questions, attaches the pager and wires the two
     * buttons. Uses items and fragmentManager, so it may only run after both are set.
     */
    private void buildAnswerAndPager() {

        count = items.size();

        exerciseResult = new MyclassResultBean();
        exerciseResult.setCourseId(courseId);
        exerciseResult.setExerciseId(exerciseId);
        answerList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {

            MyclassResultBean.ExerciseQuestionListBean entry = new MyclassResultBean.ExerciseQuestionListBean();
            entry.setUserAnswer("");
            entry.setCreateTime(0);
            entry.setQuestionId(items.get(i).getQuestionId());
            entry.setQuestionType(items.get(i).getQuestionType());
            answerList.add(entry);
        }
        exerciseResult.setExerciseQuestionList(answerList);

        // Numbers start at 1 in sorted order, so the third page shows number 3.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setQuestionNumber(i+1);
        }

        LogUtils.i("----22", getAnswerJson());

        // The adapter is attached only here, because getItem reads items.
        mViewPager.setAdapter(new ClassItemsSubPagerAdapter(fragmentManager));
        mViewPager.setCurrentItem(currentPosition);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Restarting the clock on each selection makes recordAnswer measure time spent
                // since that page was shown.
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the answer sheet with the questions, the current answer JSON and exerciseId, the
        // same extras goNext sends from the last page.
        radiMain1.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ClassTestAnswerPaperSubActivity.class);
                // The cast relies on the runtime list from Gson being serializable.
                intent.putExtra("items", (Serializable) items);
                intent.putExtra("answer", getAnswerJson());
                intent.putExtra("exerciseId",exerciseId);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Blocks submission at the first question whose myResult is an empty string or the text
        // "[]", both counted as unanswered. Otherwise it asks for confirmation, and only the
        // positive button calls submitExercise.
        radiMain2.setOnClickListener(view -> {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getMyResult().equals("") || items.get(i).getMyResult().equals("[]")) {
                    DlsDialogutil.showDialogOk(ClassItemsSubActivity.this, "还有题目未作答，暂不能交卷")
                            .onPositive((dialog, which) -> dialog.dismiss())
                            .show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }

            DlsDialogutil.showDialogBuilder(ClassItemsSubActivity.this, "确定要交卷吗？")
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .onPositive((dialog, which) -> {
                        submitExercise();
                        dialog.dismiss();

                    })
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });


    }

    /**
     * Serializes exerciseResult afresh on every call, so the JSON always reflects the latest
     * recordAnswer calls.
     */
    public String getAnswerJson() {
        LogUtils.i("交卷======" + new Gson().toJson(exerciseResult));
        return new Gson().toJson(exerciseResult);
    }

    /**
     * Moves forward one page unless on the last one; on the last page it opens the answer sheet.
     * For example, with count 5, positions 0 to 3 advance and position 4 opens the sheet.
     */
    public void goNext(boolean b) {
        if (currentPosition < count - 1) {
            try {
                mViewPager.setCurrentItem(currentPosition + 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentPosition == count - 1) {
            // 最后一题
            Intent intent = new Intent(getApplicationContext(), ClassTestAnswerPaperSubActivity.class);
            intent.putExtra("items", (Serializable) items);
            intent.putExtra("answer", getAnswerJson());
            intent.putExtra("exerciseId",exerciseId);
            startActivity(intent);
        }

    }


    /**
     * Stores the answer and its elapsed time in the current answer entry, and copies the answer to
     * items' myResult, which is what the submit check reads. A second call for the same page
     * overwrites both values.
     */
    public void recordAnswer(String getresult, int defen) {
        long answerTime = System.currentTimeMillis() - startTime;
        MyclassResultBean.ExerciseQuestionListBean tt = exerciseResult.getExerciseQuestionList().get(currentPosition);
        tt.setUserAnswer(getresult);
        tt.setCreateTime(answerTime);
        items.get(currentPosition).setMyResult(getresult);
        LogUtils.i("----11", getAnswerJson());
    }

    /**
     * Attaches images to the current question; they travel with items when it is passed to the
     * answer sheet.
     */
    public void setQuestionImages(List<String> urlList, List<LocalMediaBean> selectList) {
        items.get(currentPosition).setUrlImgList(urlList);
        items.get(currentPosition).setSelectList(selectList);

    }

    /**
     * The order matters: views must be bound before initTitleBar, and fragmentManager must be set
     * before loadQuestions, whose callback builds the adapter with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_class_items_sub);
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        // Both ids fall back to 0 when the extra is missing, and are sent as is.
        exerciseId = getIntent().getLongExtra("exerciseId",0);
        courseId = getIntent().getLongExtra("courseId", 0);

        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        initTitleBar();
        loadQuestions();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the image gallery at the given position when a message carries an image list; messages
     * with a null list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN ,priority = 100)
    public void onMainEventBus(RealTestMessage message) {

        if (message.list != null) {
            LogUtils.i("大图--",message.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position",message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }


    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Creates a new fragment for every getItem call. The fragments list starts with four entries
     * and each getItem adds one and removes the oldest, so it always holds four.
     */
    public class ClassItemsSubPagerAdapter extends FragmentStatePagerAdapter {
        public  ArrayList<ClassItemsSubFragment> fragments;

        public ClassItemsSubPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new ClassItemsSubFragment());
            fragments.add(new ClassItemsSubFragment());
            fragments.add(new ClassItemsSubFragment());
            fragments.add(new ClassItemsSubFragment());

        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its question, its 0-based index and the total question count.
            bundle.putSerializable("itemlist", items.get(position));
            bundle.putInt("currentNo",position);
            bundle.putInt("size", items.size());
            Fragment fragment = new ClassItemsSubFragment();
            fragment.setArguments(bundle);
            ((ArrayList) fragments).add(fragment);


            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            return  items == null ? 0 : items.size();
        }

        // question pages are always recreated when the data set changes
        @Override
        public int getItemPosition(Object object) {
            // Any other object falls through to the default, which reports POSITION_UNCHANGED.
            if (object.getClass().getName().equals(ClassItemsSubFragment.class.getName()) || object.getClass().getName().equals(ClassItemsSubFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


    }

    /**
     * Jumps to page num; when the page changes, onPageSelected then updates currentPosition and
     * restarts the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN ,priority = 100)
    public void onMainEventBus(ClassItemsSubMessage message) {
        mViewPager.setCurrentItem(message.num);

    }
}
