/*
 * Runs a class homework session. Questions are restored from ACache under exerciseId+"class", or
 * fetched from the server when nothing is cached, and shown one per ViewPager page. The answer
 * record result keeps one entry per question in the same order as items. saveAnswer writes both at
 * currentPosition and caches them, so a reopened session resumes at the first unanswered question.
 * Submitting posts result as JSON; on success the cache is cleared and the result screen opens.
 * The answer-sheet screen can return a question number to jump to.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.ClassMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ClassItemsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.modle.MyclassResultBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.brisario.teacher.utils.DialogClickListener;

import org.greenrobot.eventbus.ThreadMode;

public class ClassItemsActivity extends BaseActivity {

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
    private FragmentManager fragmentManager;
    private ACache cache;
    private List<MyClassItemBean.DataBean> items;
    private long exerciseId;
    private long courseId;
    private int pageCount;//幻灯片页面总

    private long startTime;//作答时间计时
    private int currentPosition;//当前题目的位置
    private List<MyclassResultBean.ExerciseQuestionListBean> questionList;
    private MyclassResultBean result;
    /**
     * Holds the cached question list, or null. Its nullness later tells setupPages whether to
     * build a fresh answer record or load the cached one.
     */
    private Object key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_class_items);
        ButterKnife.bind(this);
        // Timer start for the current question; onPageSelected restarts it on every page change.
        startTime = System.currentTimeMillis();
        exerciseId = getIntent().getLongExtra("exerciseId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        cache = ACache.get(this);
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // The key is the exercise id followed by "class", so id 42 reads "42class". saveAnswer
        // writes the same key.
        key = cache.getAsObject(exerciseId + "class");
        if (key == null) {

            // With nothing cached, pages appear only after the server replies. key stays null, so
            // setupPages creates an empty answer record.
            loadQuestions();
        } else {
            items = (List<MyClassItemBean.DataBean>) key;
            setupPages();

        }
        initViews();

        setupSkinControls(true, true);
    }


    /**
     * 1提交答案
     */
    private void submitExercise() {
        // The body is the JSON of the whole answer record. tag(this) associates the request with
        // this activity.
        HttpRequests.post(ApiUrls.submitExerciseUrl(), getAnswerJson()).tag(this).execute(new JsonCallback(ClassItemsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("交卷结果===", response.body());
                Gson gson = new Gson();
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);

                if (simpleBean.getCode() == 200) {
                    // Success needs code 200 and the text "true" anywhere in the body; any other
                    // 200 reply shows the failure toast.
                    if (response.body().contains("true")) {
                        DlsDialogutil.showDialogOk(ClassItemsActivity.this, "交卷成功，查看成绩").onPositive(this::confirmSubmit).show();
                        // Removing both entries makes the next visit to this exercise fetch fresh
                        // questions instead of resuming.
                        cache.remove(exerciseId + "myClassResult");//清除ACCache
                        cache.remove(exerciseId + "class");//清除ACCache
                    } else {
                        showToast("交卷失败");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


            // Order matters: notify through EventBus, open the result screen, dismiss the dialog, set
            // "isClass", then exitTst and finish this screen.
            private void confirmSubmit(final MaterialDialog dialog, DialogAction dialogAction) {
                EventBus.getDefault().postSticky(new ClassMessage("1"));
                EventBus.getDefault().postSticky(new MainMessage("课时作业"));
                Intent in = new Intent(ClassItemsActivity.this, ClassResultActivity.class);
                in.putExtra("exerciseId", exerciseId);
                startActivity(in);
                dialog.dismiss();
                SharedPreferences.getInstance().putBoolean("isClass", true);
                AppManager.getAppManager().exitTst();
                finish();
            }
        });


    }


    /**
     * 1加载题目
     */
    private void loadQuestions() {
        HttpParams params = new HttpParams();
        params.put("exerciseId", exerciseId);
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userQueryQuestionUrl(), params).tag(this)
                .execute(new JsonCallback(ClassItemsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("班级练习题目--", response.body());
                        Gson gson = new Gson();
                        MyClassItemBean myClassItemBean = gson.fromJson(response.body(), MyClassItemBean.class);
                        if (myClassItemBean.getCode() == 200) {
                            // A missing or empty data list sets no adapter and leaves "isClass"
                            // untouched, so the screen stays without pages.
                            if (myClassItemBean.getData() != null && !myClassItemBean.getData().isEmpty()) {
                                items = myClassItemBean.getData();

                                setupPages();
                                SharedPreferences.getInstance().putBoolean("isClass", true);
                            }

                        } else {
                            Toast.makeText(ClassItemsActivity.this, myClassItemBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("课后作业");
    }

    /**
     * 1初始化页面
     */
    private void setupPages() {
        // pageCount bounds goNextPage; it is set only here, once items is known.
        pageCount = items.size();
        if (key == null) {
            // Builds one answer entry per question, with an empty answer, time 0, and that
            // question's id. Index i in questionList and in items therefore refers to the same
            // question.
            result = new MyclassResultBean();
            result.setCourseId(courseId);
            result.setExerciseId(exerciseId);
            questionList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                MyclassResultBean.ExerciseQuestionListBean mybean = new MyclassResultBean.ExerciseQuestionListBean();
                mybean.setUserAnswer("");
                mybean.setCreateTime(0);
                mybean.setQuestionId(items.get(i).getQuestionId());
                questionList.add(mybean);
            }
            result.setExerciseQuestionList(questionList);
        } else {
            items = (List<MyClassItemBean.DataBean>) key;
            // Resumes the answer record from the JSON that saveAnswer cached alongside the
            // question list.
            String myClassResult = cache.getAsString(exerciseId + "myClassResult");
            result = new Gson().fromJson(myClassResult, MyclassResultBean.class);

        }
        // Question numbers are 1-based: index 0 is shown as question 1.
        for (int i = 0; i < items.size(); i++) {
            MyClassItemBean.DataBean dataBean = items.get(i);
            dataBean.setQuestionNumber(i + 1);

        }
        LogUtils.i("----22", getAnswerJson());
        LogUtils.i("----33", new Gson().toJson(items));
        // Set only now, because getItem reads items and the pages expect the answer record to
        // exist.
        mViewPager.setAdapter(new ClassItemsPagerAdapter(fragmentManager));
        // This local shadows the result field and holds the index of the first unanswered
        // question. For answers "A", "", "" it becomes "1" and the pager opens at the second
        // question; if every item is answered it stays null and position becomes 0.
        String result = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMyResult().equals("")) {
                result = "" + i;
                break;
            }
        }
        int position = result == null ? 0 : Integer.parseInt(result);
        // The page listener is added only after setCurrentItem, so onPageSelected does not fire
        // for the first page and currentPosition must be set here.
        currentPosition = position;
        mViewPager.setCurrentItem(position);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restarting the timer means saveAnswer records only the time spent since this
                // page was last entered.
                currentPosition = position;
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the answer sheet with the questions and current answers. Request code 10013 is the
        // one onActivityResult checks.
        radiMain1.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ClassTestAnswerPaperActivity.class);
                intent.putExtra("items", (Serializable) items);
                intent.putExtra("answer", getAnswerJson());
                intent.putExtra("exerciseId", exerciseId);
                startActivityForResult(intent, 10013);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Submission first asks for confirmation in onSubmitClicked.
        radiMain2.setOnClickListener(view -> onSubmitClicked(view));
    }

    /**
     * 答案组合
     */
    public String getAnswerJson() {
        Gson gson = new Gson();
        return gson.toJson(result);

    }

    /**
     * 保存答案
     */

    public void saveAnswer(String ans, int pingFenResult) {
        // Milliseconds since the page was selected or the activity was created. A page entered at
        // 10000 ms and answered at 25000 ms stores 15000.
        long answerTime = System.currentTimeMillis() - startTime;//作答的时间
        // Relies on result's list and items being index-aligned with currentPosition, as
        // setupPages arranges.
        MyclassResultBean.ExerciseQuestionListBean bean = result.getExerciseQuestionList().get(currentPosition);
        bean.setUserAnswer(ans);
        bean.setCreateTime(answerTime);
        items.get(currentPosition).setMyResult(ans);
        // Both entries are rewritten on every answer, so the cached answers and question list
        // always match when onCreate resumes from them.
        cache.put(exerciseId + "myClassResult", getAnswerJson());//存数据
        cache.put(exerciseId + "class", (Serializable) items);//存数据
        LogUtils.i("----11", getAnswerJson());

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the answer sheet is handled. A gotoNo of -1 means no jump was
        // requested; any other result is ignored here.
        if (requestCode == 10013 && resultCode == 1) {
            //返回值gotoNo，goto到某个题目
            int gotoNo = data.getIntExtra("gotoNo", -1);
            //链接，前往某个题目
            if (gotoNo != -1) {
                mViewPager.setCurrentItem(gotoNo);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 3控制翻页
     */
    public void goNextPage(boolean loop) {
        // Before the last page this moves forward one page; on the last page it opens the answer
        // sheet instead. With pageCount 5, position 3 goes to page 4, while position 4 opens the
        // sheet.
        if (currentPosition < pageCount - 1) {
            try {
                mViewPager.setCurrentItem(currentPosition + 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (currentPosition == pageCount - 1) {
            Intent in = new Intent(getApplicationContext(), ClassTestAnswerPaperActivity.class);
            in.putExtra("items", (Serializable) items);
            in.putExtra("answer", getAnswerJson());
            in.putExtra("exerciseId", exerciseId);
            startActivityForResult(in, 10013);
        }

    }

    @Override
    public void onDestroy() {
        setResult(1003);
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Main thread and priority 100, as on the analysis screen. Here no position is passed, so the
     * gallery receives only the images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainRealEventBus(RealTestMessage msg) {
        ArrayList<String> list = msg.list;
        if (list != null) {
            Log.i("大图--", list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("images", msg.list);
            startActivity(intent);
        }

    }


    /**
     * Same pattern as the analysis pager: pages are built lazily from items, and the fragments
     * list keeps four entries by adding the new fragment and dropping the oldest.
     */
    public class ClassItemsPagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<ClassItemsFragment> fragments;

        public ClassItemsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new ClassItemsFragment());
            fragments.add(new ClassItemsFragment());
            fragments.add(new ClassItemsFragment());
            fragments.add(new ClassItemsFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The position indexes items directly, and the pager keeps it below getCount.
            bundle.putSerializable("itemlist", (Serializable) items.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", items.size());
            ClassItemsFragment itemFragment = new ClassItemsFragment();
            itemFragment.setArguments(bundle);
            fragments.add(itemFragment);
            fragments.remove(0);
            return itemFragment;
        }


        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild these pages on notifyDataSetChanged.
            if (object.getClass().getName().equals(ClassItemsFragment.class.getName()) || object.getClass().getName().equals(ClassItemsFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Bound to the back icon through the click listener set up in the view binding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @SensorsDataInstrumented
    private void onSubmitClicked(View v) {
        // submitExercise runs only on confirm; cancelling leaves the session as it is.
        Utils.showDialog(ClassItemsActivity.this, "确定要交卷吗？", new DialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                submitExercise();
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
