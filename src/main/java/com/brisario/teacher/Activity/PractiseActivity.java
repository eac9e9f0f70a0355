/*
 * Runs one practice session. On creation it posts the subject and version ids to the exercise
 * endpoint, copies the returned questions into items and builds a parallel answer record,
 * exerciseResult, with one entry per question in the same order, then shows one
 * ExerciseItemsFragment per question in a ViewPager. A page listener keeps currentIndex and the
 * favourite ids in step with the pager. The public methods recordAnswer, setSelectedAnswers and
 * moveToNext take answers from outside the activity and write them into both items and
 * exerciseResult. Reaching the end, or tapping the answer button, opens the answer card for a
 * result that can jump back to a page. Submitting posts the answer JSON and, on success, moves on
 * to AnswerActivity.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ExerciseItemsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExersieResultBean;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;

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

import com.lzy.okgo.callback.StringCallback;

public class PractiseActivity extends BaseActivity {
    /**
     * Null until loadItems succeeds, and null again after onDestroy; the pager position is the
     * index into this list and into the answer entries.
     */
    private List<PractiseItemBean.DataBean.ListBean> items;
    public int subjectId;
    private int versionId;
    /**
     * Set in onPageScrolled from the position the pager reports, not from currentIndex, and sent
     * with both favourite requests.
     */
    private int itemId;//收藏的题目的id
    private int knowledgeId;//收藏的知识点的id
    /**
     * Changed only by onPageSelected, so it stays 0 for the first page until the user swipes.
     */
    private int currentIndex = 0;//第几道题
    /**
     * Stays -1 until a load succeeds. With -1, moveToNext at index 0 tests 0 < -2 and 0 == -2, so
     * it does nothing.
     */
    public int totalCount = -1;//总题目数量
    private FragmentManager fragmentManager;
    private ExercisePagerAdapter pagerAdapter;
    /**
     * Holds the list given to setSelectedAnswers; recordAnswer uses it as the whole answer when
     * position is 3.
     */
    private ArrayList<String> selectedAnswers;
    /**
     * Comes from the load response, is copied into exerciseResult, and is passed to every activity
     * opened from here.
     */
    private int userPaperResultId;//试卷的结果id
    private String lastAnswer;
    private long spendTime;
    private ExersieResultBean exerciseResult;
    /**
     * One entry per question, created in load order; recordAnswer appends to it later, so it can
     * grow past items.size().
     */
    private List<ExersieResultBean.AnswerContentBean> answerContents;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_practice)
    public ViewPager vpPractice;
    @BindView(R.id.tv_assignment)
    public TextView tvAssignment;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;
    @BindView(R.id.radiMain)
    public LinearLayout radiMain;
    private Unbinder unbinder;
    /**
     * Static, so it is shared by all instances and holds the value from the most recently created
     * one.
     */
    public static int sourceType;

    public int getRightNum(int rightnum) {

        return rightnum;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_practise);
        unbinder = ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Missing extras fall back to 0 for subject, version and source alike.
        subjectId = getIntent().getIntExtra("subjectId", 0);//科目的id
        versionId = getIntent().getIntExtra("versionId", 0);//版本id
        sourceType = getIntent().getIntExtra("source", 0);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initTitleBar();
        // Only starts the request; the pager gets its adapter later, in the success callback.
        loadItems();
        setupSkinControls(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Clearing items makes the adapter's getCount return 0 if it is asked again after
        // destruction.
        items = null;
        selectedAnswers = null;
        pagerAdapter = null;
    }

    /**
     * Runs on the main thread, and priority 100 puts it ahead of lower-priority subscribers to the
     * same event; a message without a list is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage message) {
        if (message.list != null) {
            LogUtils.i("大图--", message.list.toString());
            Intent intent = new Intent(PractiseActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("智能练习");
    }

    private void loadItems() {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);//科目的id
        map.put("versionId", versionId);//版本的id
        HttpRequests.postJson(ApiUrls.exerciseItemsUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("智能练习==", response.body());
                        Gson gson = new Gson();
                        // The body is parsed twice: first as SimpleBean to read the code, then as
                        // PractiseItemBean only when the code is 200.
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            PractiseItemBean practiseItemBean = gson.fromJson(response.body(), PractiseItemBean.class);
                            // With no data or an empty list it returns silently, so items stays
                            // null and no adapter is set.
                            if (practiseItemBean.getData() == null) {
                                return;
                            }
                            PractiseItemBean.DataBean data = practiseItemBean.getData();
                            if (data.getList() == null || data.getList().isEmpty()) {
                                return;
                            }
                            // radiMain is null once the bindings are cleared, so a response that
                            // arrives after onDestroy stops here before it touches any view.
                            if (radiMain != null) {
                                radiMain.setVisibility(View.VISIBLE);
                            } else {
                                return;
                            }
                            List<PractiseItemBean.DataBean.ListBean> lists = data.getList();
                            items = new ArrayList<>();
                            items.addAll(lists);//获取测试题数据

                            totalCount = items.size();//总体测试题目数量
                            userPaperResultId = data.getUserExamPaperResultId();
                            exerciseResult = new ExersieResultBean();
                            exerciseResult.setUserPaperResultId(userPaperResultId);
                            answerContents = new ArrayList<>();
                            // Clears each question's isRight and myResult and builds its answer
                            // entry with an empty result and zero time. With 3 questions, entries
                            // 0 to 2 line up with items 0 to 2.
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setIsRight("");
                                items.get(i).setMyResult("");
                                ExersieResultBean.AnswerContentBean bean3 = new ExersieResultBean.AnswerContentBean();
                                bean3.setItemId(items.get(i).getQuestionId());
                                bean3.setResult(new ArrayList<>());
                                bean3.setSpendTime(0);
                                bean3.setSubjectElementId(items.get(i).getSubjectElementId());
                                answerContents.add(bean3);
                                // Hands over the same list object on every pass, so after the loop
                                // exerciseResult shares answerContents itself.
                                exerciseResult.setAnswerContent(answerContents);
                            }
                            initViewPager();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initViewPager() {
        pagerAdapter = new ExercisePagerAdapter(fragmentManager);
        // Runs before the first page is selected; currentIndex is 0 here, so the label reflects
        // the first question.
        updateFavState();
        vpPractice.setAdapter(pagerAdapter);
        vpPractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // These fire while a swipe is in progress, so the favourite ids follow the page
                // under the scroll position rather than the selected one.
                itemId = items.get(position).getQuestionId();
                knowledgeId = items.get(position).getSubjectElementId();
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Refreshes the favourite label each time a new page becomes current.
                updateFavState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateFavState() {
        // Text and selected state are switched together, so the label always shows the current
        // question's isFav flag.
        if (items.get(currentIndex).isFav()) {
            tvCollection.setText("已收藏");
            tvCollection.setSelected(true);
        } else {
            tvCollection.setText("收藏");
            tvCollection.setSelected(false);
        }
    }

    public void addFavorite() {
        // The question is captured before the request, so the callback marks the question that was
        // current at the tap even if the user has swiped since.
        final PractiseItemBean.DataBean.ListBean favItem = items.get(currentIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        map.put("itemId", itemId);
        // Adding uses a JSON POST, while removeFavorite sends the same two ids as DELETE
        // parameters.
        HttpRequests.postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("收藏的智能练习题目==", response.body());
                        Gson gson = new Gson();
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            favItem.setFav(true);
                            // Only a 200 reply changes the local flag; any other code leaves it as
                            // it was and shows the server message.
                            updateFavState();
                            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void removeFavorite() {
        final PractiseItemBean.DataBean.ListBean favItem = items.get(currentIndex);
        HttpParams params = new HttpParams();
        params.put("knowledgeId", knowledgeId);
        params.put("itemId", itemId);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消收藏的智能题目==", response.body());
                        Gson gson = new Gson();
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            favItem.setFav(false);
                            updateFavState();
                            Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    //存放答案集合数据
    public ArrayList setSelectedAnswers(ArrayList result, int type) {
        // Stores the caller's list itself and ignores type; later changes to that list also show
        // in recordAnswer.
        selectedAnswers = result;
        return selectedAnswers;
    }

    //切换下一题的方法
    public void moveToNext(boolean result) {
        // A false argument does nothing.
        if (result) {
            // With totalCount 5, indexes 0 to 3 move forward one page and index 4 opens the answer
            // card.
            if (currentIndex < totalCount - 1) {
                try {
                    vpPractice.setCurrentItem(currentIndex + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (currentIndex == totalCount - 1) {
                Intent intent = new Intent(getApplicationContext(), ExersiseAnswerPaperCardActivity.class);
                intent.putExtra("size", items.size());
                intent.putExtra("list", getResultJson());
                intent.putExtra("listPager", (Serializable) items);
                intent.putExtra("userPaperResultId", userPaperResultId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                // Request code 10012 is shared with the answer button, so onActivityResult handles
                // both the same way.
                startActivityForResult(intent, 10012);
            }
        }
    }

    //切换答题卡的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 10012: {
                // Only result code 1 is acted on. A gotoNo of -1 means no target page, and only
                // then is the call passed to super.
                if (resultCode == 1) {
                    int gotoNo = intent.getIntExtra("gotoNo", -1);
                    if (gotoNo != -1)
                        vpPractice.setCurrentItem(gotoNo);
                    else
                        super.onActivityResult(requestCode, resultCode, intent);
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns a skin-aware delegate so this activity's views take part in skin switching.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public class ExercisePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Keeps only the four most recently created fragments; getItem adds one and removes the
         * oldest.
         */
        public ArrayList<ExerciseItemsFragment> fragments;

        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // Four placeholders fill the list so that each getItem() call can add one fragment and drop
            // the oldest while staying at size 4.
            fragments.add(new ExerciseItemsFragment());
            fragments.add(new ExerciseItemsFragment());
            fragments.add(new ExerciseItemsFragment());
            fragments.add(new ExerciseItemsFragment());
        }

        /**
         * Builds a new fragment for each call, whose arguments carry the question, its index and
         * the total count. For i = 2 of 5, currentNo is 2 and size is 5.
         */
        @Override
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Itemlist", items.get(i));
            bundle.putInt("currentNo", i);
            bundle.putInt("size", items.size());
            ExerciseItemsFragment fragment = new ExerciseItemsFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 0 while no questions are loaded, so the pager shows nothing.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns POSITION_NONE for every ExerciseItemsFragment, so notifyDataSetChanged makes
            // the pager rebuild each page from getItem.
            return (object.getClass().getName()
                    .equals(ExerciseItemsFragment.class.getName()) ||
                    object.getClass().getName()
                            .equals(ExerciseItemsFragment.class.getName()))
                    ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            // With null, the adapter saves no fragment state, so pages are rebuilt fresh instead
            // of being restored.
            return null;
        }
    }

    /**
     * Serialises the shared exerciseResult; the same string is sent to the answer card and used as
     * the submission body.
     */
    public String getResultJson() {
        Gson gson = new Gson();
        return gson.toJson(exerciseResult);
    }

    @OnClick({R.id.iv_back, R.id.tv_assignment, R.id.tv_collection, R.id.tv_answer})
    public void onViewClicked(View view) {
        // Returns early whenever antiShake.check reports true for the tapped view's id.
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_assignment:
                // Only the positive button submits; the negative button only closes the dialog.
                new AlertDialog.Builder(this).setMessage("确定要交卷吗？")
                        .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> onSubmitConfirmed(dialogInterface, i)).setNegativeButton(getString(R.string.live_cancel), null)
                        .show();
                break;
            case R.id.tv_collection:
                // Chooses the request from the current question's isFav flag, the same flag that
                // updateFavState shows.
                if (items.get(currentIndex).isFav()) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
                break;
            case R.id.tv_answer:
                // Sends the same extras as moveToNext does at the last question.
                Intent intent = new Intent(getApplicationContext(), ExersiseAnswerPaperCardActivity.class);
                intent.putExtra("size", items.size());
                intent.putExtra("list", getResultJson());
                intent.putExtra("listPager", (Serializable) items);
                intent.putExtra("userPaperResultId", userPaperResultId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                startActivityForResult(intent, 10012);
                break;
        }
    }

    private void onSubmitConfirmed(DialogInterface dialogInterface, int i) {
        submitPaper();
    }

    /**
     * On code 200 it opens AnswerActivity with items, which by now carry each myResult and
     * isRight, and then finishes this activity. Other codes show the message and keep the session
     * open.
     */
    private void submitPaper() {
        LogUtils.i("提交----22", getResultJson());
        HttpRequests.postJson(ApiUrls.exerciseItemResultUrl(), getResultJson())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("智能练习回来的数据", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(getApplicationContext(), AnswerActivity.class);
                            intent.putExtra("listPager", (Serializable) items);
                            intent.putExtra("userPaperResultId", userPaperResultId);
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("versionId", versionId);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The third argument is the start timestamp, and the elapsed time is taken against now. For
     * example, a start of 1000 and a current time of 4500 give a spendTime of 3500 ms. The entry
     * written is the one at currentIndex, not at position.
     */
    public void recordAnswer(String result, int position, long spendTime2) {
        lastAnswer = result;
        //记录本道题的花费时间
        long spendTime1 = spendTime2;
        spendTime2 = System.currentTimeMillis();
        spendTime = spendTime2 - spendTime1;
        LogUtils.i("时间--11", spendTime1 + "");
        LogUtils.i("时间--22", spendTime2 + "");
        LogUtils.i("时间--33", spendTime + "");
        ExersieResultBean.AnswerContentBean bean = exerciseResult.getAnswerContent().get(currentIndex);
        List<String> answerList = new ArrayList<>();
        // Position 3 uses the stored selectedAnswers list as the answer; every other value wraps
        // result in a one-element list.
        if (position == 3) {
            answerList = selectedAnswers;
        } else {
            answerList.add(result);
        }
        bean.setResult(answerList);
        bean.setSpendTime(spendTime);
        // Each call appends the entry again, so answerContents grows. The subList keeps only the
        // first items.size() entries: with 3 questions and 2 answers the list holds 5 entries, and
        // 3 are exposed.
        answerContents.add(bean);
        exerciseResult.setAnswerContent(answerContents.subList(0, items.size()));
        if (position == 3) {
            // Multi-answer results are stored as the list's text, for example "[A, B]"; single
            // answers as the bare string.
            items.get(currentIndex).setMyResult(answerList.toString());
        } else {
            items.get(currentIndex).setMyResult(answerList.get(0));
        }
        // The comparison is on toString text, so order and spacing must match: ["A","B"] and
        // ["B","A"] count as different.
        if (items.get(currentIndex).getResult().toString().equals(answerList.toString())) {
            items.get(currentIndex).setIsRight("你答对了");
        } else {
            items.get(currentIndex).setIsRight("你答错了");
        }
        LogUtils.i("----11", getResultJson());
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away, with no confirmation and without submitting.
        finish();
    }
}
