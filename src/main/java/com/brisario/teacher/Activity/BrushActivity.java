/*
 * Runs a practice session over one knowledge point's questions. onCreate reads the subject,
 * version and element ids from the launching intent, and loadPractice fetches the questions, marks
 * earlier answers and fills exerciseResult with one answer entry per question. The ViewPager then
 * shows one BrushItemsFragment per question, starting at the first unanswered one, while the
 * public methods setMultiAnswers, recordAnswer and goToNextItem update itemList and exerciseResult
 * for the current page. buildExerciseJson serialises exerciseResult for the answer card, the final
 * submission and the exit record, and onDestroy releases the bound views, the EventBus
 * subscription and the lists.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.BrushItemsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExersieResultBean;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

public class BrushActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    private Unbinder unbinder;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_practice)
    public ViewPager vpPractice;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_assignment)
    public TextView tvAssignment;
    @BindView(R.id.radiMain)
    public LinearLayout radiMain;
    /**
     * Milliseconds between the startTime given to recordAnswer and the moment it ran; only the
     * latest answer's value is kept here.
     */
    private long spendTime;//用时
    /**
     * Stays null until recordAnswer runs once, which lets onBackPressed tell whether anything was
     * answered in this session.
     */
    private String currentAnswer;
    /**
     * -1 until loadPractice fills itemList, so goToNextItem matches neither of its branches before
     * the questions arrive.
     */
    public int itemCount = -1;//条目总数
    /**
     * Index of the selected page; kept in step with the ViewPager by onPageSelected and used to
     * index itemList and the answer entries.
     */
    private int currentPosition = 0;
    /**
     * Filled only by loadPractice and set to null in onDestroy; the pager adapter, favourites and
     * answer recording all read from it.
     */
    private List<PractiseItemBean.DataBean.ListBean> itemList;
    private PracticePagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private ArrayList<String> multiAnswers;
    /**
     * Question id of the page being scrolled, set in onPageScrolled and sent by the favourite add
     * and remove requests.
     */
    private int itemId;
    private int knowledgeId;
    private int subjectElementId;
    private int userPaperResultId;
    /**
     * Static, so the value is shared by every instance of this activity and outlives it.
     */
    public static int subjectId;
    private int versionId;
    /**
     * Request body sent to the server: the paper result id plus one AnswerContentBean per
     * question, in itemList order.
     */
    private ExersieResultBean exerciseResult;
    private List<ExersieResultBean.AnswerContentBean> answerContent;
    /**
     * One entry per question holding the stored answer with quotes and brackets stripped; an empty
     * string marks an unanswered question.
     */
    private ArrayList<String> answerList = new ArrayList<>();
    /**
     * Index of the first empty entry in answerList, or -1 when every question already has an
     * answer.
     */
    private int startIndex;
    private String subElementName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with AppManager's addtestActy list.
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_brush);
        unbinder = ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        // Read from the same knowledgeId extra as knowledgeId, so both start equal; only
        // knowledgeId is later overwritten by page scrolling.
        subjectElementId = getIntent().getIntExtra("knowledgeId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("subjectVersionId", 0);
        subElementName = getIntent().getStringExtra("subEleName");

        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound by ButterKnife before showTitle and loadPractice touch them.
        showTitle();
        loadPractice();
        setupSkinControls(true, false);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Swaps in SkinAppCompatDelegateImpl for the default AppCompat delegate, so this
        // activity's views go through the skin-aware delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Posts an analytics event for a tap on the answer-card button, tagged with the exam filters
     * saved in SharedPreferences; missing ids fall back to "0" and paperType to 0. The response is
     * only logged.
     */
    private void reportPageClick() {
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "0");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");


        Map<String, Object> params = new HashMap<>();
        params.put("pageId", "test_free");
        params.put("buriedId", "tap_card");
        params.put("provinceId", examProvinceId);
        params.put("cityId", examCityId);
        params.put("examType", examTypeId);
        params.put("examPeriod", examPeriodId);
        params.put("subExamType", paperType);
        HttpRequests.postJson(ApiUrls.buriedDataPointsUrl(), new Gson().toJson(params))
                .tag(BrushActivity.this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("埋点==", response.body());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_collection, R.id.tv_answer, R.id.tv_assignment})
    public void onViewClicked(View view) {
        // A click that antiShake.check flags for this view id is dropped before any handling.
        if (antiShake.check(view.getId())) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_collection) {
            // The current item's isFav picks removal or addition; the server callbacks then flip
            // the flag and refresh the button.
            if (itemList.get(currentPosition).isFav()) {
                removeFavorite();
            } else {
                addFavorite();
            }
        } else if (id == R.id.tv_answer) {
            // Opens the answer card with the serialised answers and the full question list;
            // request code 10012 lets onActivityResult jump to the page the card picks.
            Intent intent = new Intent(getApplicationContext(), BrushAnswerPaperCardActivity.class);
            intent.putExtra("size", itemList.size());
            intent.putExtra("list", buildExerciseJson());
            intent.putExtra("listPager", (Serializable) itemList);
            intent.putExtra("userPaperResultId", userPaperResultId);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("versionId", versionId);
            intent.putExtra("knowledgeId", knowledgeId);
            intent.putExtra("subjectElementId", subjectElementId);
            intent.putExtra("subEleName", subElementName);
            startActivityForResult(intent, 10012);
            reportPageClick();
        }
    }

    /**
     * Posts the answers; on code 200 it opens BrushAnswerActivity with the questions and ids and
     * finishes this screen, otherwise it shows the server message.
     */
    private void submitPracticeResult() {
        LogUtils.i("提交----22", buildExerciseJson());
        HttpRequests.postJson(ApiUrls.exerciseItemResultUrl(), buildExerciseJson())
                .tag(BrushActivity.this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("刷题练习回来的数据", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    //跳转
                    Intent intent = new Intent(getApplicationContext(), BrushAnswerActivity.class);
                    intent.putExtra("listPager", (Serializable) itemList);
                    intent.putExtra("userPaperResultId", userPaperResultId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectVersionId", versionId);
                    intent.putExtra("knowledgeId", knowledgeId);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }


    /**
     * Asks before leaving, since back is routed here once anything has been answered; cancelling
     * only closes the dialog.
     */
    private void exit() {
        new AlertDialog.Builder(this).setTitle("确定要退出吗？")
                .setMessage("本次练习记录将被保存，下次可继续练习")
                .setPositiveButton(getString(R.string.live_exit_hint_confirm), (dialog, which) -> onExitConfirm(dialog, which))
                .setNegativeButton(getString(R.string.live_cancel), null)
                .show();
    }

    @SensorsDataInstrumented
    private void onExitConfirm(DialogInterface dialog, int which) {
        // Logs the end of the exercise with the version, subject and element ids before the exit
        // record is sent.
        SensorsDataUtils.endQuestionClick("笔试", "刷题", String.valueOf(versionId), String.valueOf(subjectId), String.valueOf(subjectElementId));
        // The exit request is sent and the activity finishes at once without waiting for it; its
        // callback only logs the reply.
        submitExitRecord();
        finish();
        // Passes the dialog click on to Sensors Data auto-tracking.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Sends the current answers to the drop-out endpoint so the session can be resumed later.
     */
    private void submitExitRecord() {
        HttpRequests.postJson(ApiUrls.brushDropOutUrl(), buildExerciseJson())
                .tag(BrushActivity.this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("刷题练习中途退出提交", response.body());
            }
        });
    }

    private void loadPractice() {
        Map<String, Object> map = new HashMap<>();
        // The knowledgeId extra is sent as subjectElementId.
        map.put("subjectElementId", knowledgeId);
        map.put("subjectId", subjectId);
        map.put("versionId", versionId);
        HttpRequests.postJson(ApiUrls.brushExerciseUrl(), new Gson().toJson(map))
                .tag(BrushActivity.this).execute(new JsonCallback(BrushActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("刷题练习==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = null;
                try {
                    bean = gson.fromJson(response.body(), SimpleBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A body that fails to parse leaves bean null, which shows a fixed failure
                // message; a non-200 code shows the server's message instead.
                if (bean == null || bean.getCode() != 200) {
                    showToast(bean != null ? bean.getMsg() : "试题生成失败");
                    return;
                }

                // The same body is parsed a second time, now into the full question model.
                PractiseItemBean practiseItemBean = gson.fromJson(response.body(), PractiseItemBean.class);
                if (practiseItemBean.getData() != null) {
                    PractiseItemBean.DataBean data = practiseItemBean.getData();
                    // No questions means no pager is set up and the button row stays in its layout
                    // state.
                    if (data.getList() == null || data.getList().isEmpty()) return;
                    // radiMain is null once ButterKnife has unbound the views in onDestroy, so a
                    // reply arriving after the screen is gone stops here.
                    if (radiMain == null) return;
                    radiMain.setVisibility(View.VISIBLE);
                    List<PractiseItemBean.DataBean.ListBean> list = data.getList();
                    // Copied into a fresh list, so the pager and answer bookkeeping work on this
                    // activity's own list.
                    itemList = new ArrayList<>();
                    itemList.addAll(list);
                    itemCount = itemList.size();
                    userPaperResultId = data.getUserExamPaperResultId();
                    exerciseResult = new ExersieResultBean();
                    exerciseResult.setUserPaperResultId(userPaperResultId);
                    answerContent = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        // Strips quotes and brackets from the stored answer, e.g. ["A","B"]
                        // becomes A,B and an unanswered [] becomes an empty string.
                        answerList.add(itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                        // Marks the result label: empty when not yet answered, the correct text
                        // when the raw stored answer equals getResult() as a string, the wrong
                        // text otherwise.
                        if (itemList.get(i).getAnswerOption().equals("")) {
                            itemList.get(i).setIsRight("");
                        } else if (itemList.get(i).getAnswerOption().toString().equals(itemList.get(i).getResult().toString())) {
                            itemList.get(i).setIsRight("你答对了");
                        } else {
                            itemList.get(i).setIsRight("你答错了");
                        }
                        // Question types 3, 1 and 4 get the stripped stored answer as myResult;
                        // items of any other type keep whatever myResult they arrived with.
                        if (itemList.get(i).getQuestionType() == 3) {
                            itemList.get(i).setMyResult(itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                        } else if (itemList.get(i).getQuestionType() == 1 || itemList.get(i).getQuestionType() == 4) {
                            itemList.get(i).setMyResult(itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                        }
                        // Builds the answer entry sent back to the server, so each question has an
                        // entry at its own index even when unanswered.
                        ExersieResultBean.AnswerContentBean bean1 = new ExersieResultBean.AnswerContentBean();
                        bean1.setItemId(itemList.get(i).getQuestionId());
                        bean1.setSubjectElementId(itemList.get(i).getSubjectElementId());
                        List<String> answer = new ArrayList<>();
                        // Type 3 answers are split on commas into separate entries, e.g. A,B gives
                        // [A, B]; other types keep the whole stripped string as one entry.
                        if (itemList.get(i).getQuestionType() == 3) {
                            String s = itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", "");
                            // An empty answer leaves the entry's result unset rather than holding
                            // an empty list or an empty string.
                            if (!s.isEmpty()) {
                                String[] strings = s.split(",");
                                for (int j = 0; j < strings.length; j++) {
                                    answer.add(strings[j]);
                                }
                                bean1.setResult(answer);
                            }
                        } else {
                            if (!itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", "").isEmpty()) {
                                answer.add(itemList.get(i).getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                                bean1.setResult(answer);
                            }
                        }

                        // Earlier time is not carried over; recordAnswer fills in spendTime when
                        // the question is answered in this session.
                        bean1.setSpendTime(0);
                        answerContent.add(bean1);
                        // The same list object is set on every pass, so after the loop
                        // exerciseResult holds all entries.
                        exerciseResult.setAnswerContent(answerContent);
                    }
                    // Picks the first unanswered question as the starting page; it is -1 when all
                    // are answered.
                    startIndex = answerList.indexOf("");
                    setupPager();
                }
            }

        });

    }

    private void showTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(subElementName);
    }


    /**
     * Runs only after itemList is filled, because the adapter and updateCollectionButton both read
     * it.
     */
    private void setupPager() {
        pagerAdapter = new PracticePagerAdapter(fragmentManager);
        // currentPosition is still 0 here, so the button first reflects the first question until
        // the pager moves.
        updateCollectionButton();
        vpPractice.setAdapter(pagerAdapter);
        vpPractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//检测当前item位置
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the leftmost visible page while swiping, so itemId and
                // knowledgeId follow the page on screen; knowledgeId is overwritten with that
                // question's element id, which later favourite requests and intents then carry.
                itemId = itemList.get(i).getQuestionId();
                knowledgeId = itemList.get(i).getSubjectElementId();
            }

            @Override
            public void onPageSelected(int i) {
                // Only a settled selection updates currentPosition, which answer recording and
                // favourites index by.
                currentPosition = i;
                updateCollectionButton();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // ViewPager clamps a negative index to 0, so a startIndex of -1 opens the first question.
        vpPractice.setCurrentItem(startIndex);//设置当前item为未答某题
    }


    /**
     * True when any element differs from the empty string; an empty list gives false.
     */
    private boolean hasAnswers(List list) {//判断是否有已作答题目
        boolean answered = false;
        for (int i = 0; i < list.size(); i++) {
            if (!"".equals(list.get(i))) {
                answered = true;
            }
        }
        return answered;
    }

    /**
     * Only a correct answer moves on: to the next page, or from the last page to the answer card
     * with the same extras and request code as the answer-card button.
     */
    public void goToNextItem(boolean isCorrect) {
        if (isCorrect) {
            if (currentPosition < itemCount - 1) {  //确认当前item不是最后一个
                try {
                    vpPractice.setCurrentItem(currentPosition + 1);//跳转下一题
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (currentPosition == itemCount - 1) {//最后一题跳转到答题卡
                Intent intent = new Intent(getApplicationContext(), BrushAnswerPaperCardActivity.class);
                intent.putExtra("size", itemList.size());
                intent.putExtra("list", buildExerciseJson());
                intent.putExtra("listPager", (Serializable) itemList);
                intent.putExtra("userPaperResultId", userPaperResultId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                intent.putExtra("knowledgeId", knowledgeId);
                intent.putExtra("subjectElementId", subjectElementId);
                intent.putExtra("subEleName", subElementName);
                startActivityForResult(intent, 10012);
            }

        }
    }

    /**
     * Adds the current question to favourites with the ids last set by page scrolling.
     */
    public void addFavorite() {
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        map.put("itemId", itemId);
        // The item is captured when the request starts, so the flag lands on the tapped question
        // even if the user swipes before the reply arrives.
        final PractiseItemBean.DataBean.ListBean favItem = itemList.get(currentPosition);
        HttpRequests.postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(map))
                .tag(BrushActivity.this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("收藏的智能练习题目==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    // The flag is set only while itemList is not empty per CollectionsUtil and
                    // still reaches currentPosition; the button is then refreshed for the page now
                    // shown.
                    if (!CollectionsUtil.isEmpty(itemList) && itemList.size() > currentPosition) {
                        favItem.setFav(true);
                        updateCollectionButton();
                    }
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }

    /**
     * Same flow as addFavorite, but sent as an HTTP DELETE with query parameters, and it clears
     * the flag.
     */
    public void removeFavorite() {
        HttpParams params = new HttpParams();
        params.put("knowledgeId", knowledgeId);
        params.put("itemId", itemId);
        final PractiseItemBean.DataBean.ListBean favItem = itemList.get(currentPosition);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), params)
                .tag(BrushActivity.this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("取消收藏的智能题目==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(itemList) && itemList.size() > currentPosition) {
                        favItem.setFav(false);
                        updateCollectionButton();
                    }
                    Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Reads itemList at currentPosition, so it can only run after the questions have loaded.
     */
    private void updateCollectionButton() {
        if (itemList.get(currentPosition).isFav()) {
            tvCollection.setText("已收藏");
            tvCollection.setSelected(true);
        } else {
            tvCollection.setText("收藏");
            tvCollection.setSelected(false);
        }
    }

    /**
     * Keeps the caller's list by reference; recordAnswer uses that same list as the result of a
     * type 3 answer, so it must be set before recordAnswer for multi-choice questions.
     */
    public ArrayList setMultiAnswers(ArrayList multiAnswers, int questionType) {
        this.multiAnswers = multiAnswers;
        return multiAnswers;
    }

    /**
     * Updates the current question's answer entry in place and recomputes its myResult and
     * right/wrong label.
     */
    public void recordAnswer(String answer, int questionType, long startTime) {
        currentAnswer = answer;
        // startTime is a System.currentTimeMillis reading taken by the caller, so the difference
        // is in milliseconds.
        spendTime = System.currentTimeMillis() - startTime;
        ExersieResultBean.AnswerContentBean answerContentBean = exerciseResult.getAnswerContent().get(currentPosition);
        List<String> result = new ArrayList<>();
        if (questionType == 3) {//多选
            result = multiAnswers;
        } else {
            result.add(answer);
        }
        answerContentBean.setResult(result);
        answerContentBean.setSpendTime(spendTime);
        // The entry is already in answerContent at currentPosition, so this appends a second
        // reference to it; the subList below keeps only the first itemList.size() entries, one per
        // question.
        answerContent.add(answerContentBean);
        exerciseResult.setAnswerContent(answerContent.subList(0, itemList.size()));
        if (questionType == 3) {
            // Multi-choice stores the list's string form, e.g. [A, C]; other types store the
            // single answer, e.g. B.
            itemList.get(currentPosition).setMyResult(result.toString());
        } else {
            itemList.get(currentPosition).setMyResult(result.get(0));
        }
        // Compares getResult() as a string with the answer list's string form, e.g. [B] for a
        // single choice of B.
        if (itemList.get(currentPosition).getResult().toString().equals(result.toString())) {
            itemList.get(currentPosition).setIsRight("你答对了");
        } else {
            itemList.get(currentPosition).setIsRight("你答错了");
        }
    }


    /**
     * Serialises the current exerciseResult with Gson; called for the answer-card extras and for
     * every submission.
     */
    public String buildExerciseJson() {
        Gson gson = new Gson();
        return gson.toJson(exerciseResult);
    }

    public class PracticePagerAdapter extends FragmentStatePagerAdapter {

        public PracticePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page receives its question, its index and the total count as fragment arguments.
         */
        @Override
        public Fragment getItem(final int position) {
            final Bundle args = new Bundle();
            args.putSerializable("Itemlist", itemList.get(position));
            args.putInt("currentNo", position);
            args.putInt("size", itemList.size());
            Fragment fragment = new BrushItemsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // BrushItemsFragment pages report POSITION_NONE, so a data-set change notification
            // recreates them instead of reusing the old fragments.
            if (object.getClass().getName().equals(BrushItemsFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Zero before the questions load and after onDestroy clears the list.
            return itemList == null ? 0 : itemList.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of 1 from the answer card is handled; it carries the page to jump to in
        // gotoNo.
        if (requestCode == 10012 && resultCode == 1) {
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if (gotoNo != -1) {
                vpPractice.setCurrentItem(gotoNo);
            } else {
                // super is reached only in this branch, when the card returns without a page
                // number.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any previously stored answer or any answer recorded in this session brings up the exit
        // dialog; otherwise, loaded or not, the screen just finishes.
        if (hasAnswers(answerList) || currentAnswer != null) {//进入作答后
            exit();
        } else if (itemList == null) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //神策数据
        try {
            // Closes the InQuestionView timer started in onResume with the screen name and
            // question ids; any error while building the properties is caught so pausing goes on.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject(subElementName, this.getClass().getName(), lastScreenUrl);
            properties.put("question_type", "笔试");
            properties.put("question_version_id", String.valueOf(versionId));
            properties.put("question_subject_id", String.valueOf(subjectId));
            properties.put("question_subject_element_id", String.valueOf(subjectElementId));
            properties.put("exercise_mode", "刷题");
            SensorsDataUtils.trackTimerEnd("InQuestionView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //神策数据
        SensorsDataUtils.trackTimerStart("InQuestionView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the ButterKnife fields, which later network callbacks check for via
        // radiMain.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulling the list makes getCount report zero pages.
        itemList = null;
        multiAnswers = null;
        pagerAdapter = null;
    }

    /**
     * Opens the image gallery at the given position when a RealTestMessage carries an image list;
     * a null list is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage myEvent) {
        ArrayList<String> imgs = myEvent.list;
        if (imgs != null) {
            LogUtils.i("大图--", imgs.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", myEvent.position);
            intent.putStringArrayListExtra("images", myEvent.list);
            startActivity(intent);
        }
    }

}
