/*
 * Runs a round of chapter questions shown one per page in a pager. On create it reads the subject,
 * version, knowledge and chapter IDs from the intent and posts them to the server. On a 200 reply
 * with items, it copies them into questionItems, clears their answer state and attaches the pager
 * adapter. The page fragments report picks back through selectSingleAnswer, selectMultiAnswer,
 * addRightCount and recordErrorQuestion, and all of these only take effect while answerable is
 * true. goNext submits the current page's answer before moving on; after the last page it sends a
 * finishing submission and opens the result screen with the score, error list and items.
 */
package com.brisario.teacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ChapterItemFragment;
import com.brisario.teacher.Myview.CustomtSlidingViewpager;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChapterAnswer;
import com.brisario.teacher.modle.ChapterBean;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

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

import com.lzy.okgo.model.Response;

public class ChapterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_main_title)
    public TextView tvMainTitle;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.vp_chapter)
    public CustomtSlidingViewpager vp_chapter;
    @BindView(R.id.iv_pass_through_star_01)
    public ImageView ivPassStar01;
    @BindView(R.id.iv_pass_through_star_02)
    public ImageView ivPassStar02;
    @BindView(R.id.iv_pass_through_star_03)
    public ImageView ivPassStar03;

    /**
     * Index of the page last selected in the pager. submitAnswer writes into this item, so it must
     * still point at the answered page when submitAnswer runs.
     */
    private int currentPosition = 0;

    private ChapterPagerAdapter adapter;
    private Unbinder unbinder;
    private FragmentManager fragmentManager;
    public int subjectId = 0;  //学科ID
    public int versionId = 0;  //版本ID
    public int knowledgeId = 0;   //科目ID
    public int chapterId = 0;   //章节ID
    private String chapterTitle;
    /**
     * Received from the caller and, together with position, handed unchanged to the result screen.
     */
    private ArrayList<ChapterBean> chapterList;
    private int position;

    /**
     * True while the shown page has no recorded answer. It gates every answer callback and goNext.
     * Pages that already hold a myResult set it to false and unlock swiping so they can be
     * reviewed.
     */
    private boolean answerable = true;
    /**
     * Set from the paperQuestionId argument of the select methods. The value 3 makes submitAnswer
     * send selectedResults as the list; any other value wraps selectedAnswer in a one-element
     * list.
     */
    private int answerType;
    /**
     * Record ID from the load reply. It is sent with each submission and passed to the result
     * screen as userPaperResultId.
     */
    private int exerciseRecordId;
    /**
     * Set only by selectSingleAnswer and sent as the item ID of each submitted result.
     */
    private int itemId;

    private String selectedAnswer;
    private ArrayList<String> selectedResults;
    /**
     * Question IDs appended by recordErrorQuestion; it is created empty on a successful load.
     */
    private ArrayList<Object> errorList;
    /**
     * Running number of right answers, raised by addRightCount. It is shown on the progress bar
     * and title when an unanswered page is selected.
     */
    private int rightCount;
    private List<ChapterItemBean2.DataBean.ItemsBean> questionItems;
    /**
     * Start time for the current answer's spend time. It is first the server's timestamp from the
     * load reply, then reset to the device clock each time a page is selected.
     */
    private long timestamp;

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Routes AppCompat's delegate through SkinAppCompatDelegateImpl instead of the default
        // one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    /**
     * 点退出按钮
     */
    @Override
    public void onBackPressed() {
        // The system back key ends the round the same way as the on-screen back arrow.
        exitChapter();
    }

    /**
     * 退出闯关
     */
    private void exitChapter (){
        // Reports the end of the question session to analytics with the mode labels and the
        // version, subject and chapter IDs, then closes without submitting anything.
        SensorsDataUtils.endQuestionClick("笔试","闯关",String.valueOf(versionId),String.valueOf(subjectId),String.valueOf(chapterId));  //神策数据埋点（针对试题）
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        // Views are bound here, before the request whose reply fills vp_chapter.
        unbinder = ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterTitle = getIntent().getStringExtra("chapterTitle");
        chapterList = (ArrayList<ChapterBean>) getIntent().getSerializableExtra("list"); //做完闯关将结果返回到后一个页面用
        position = getIntent().getIntExtra("position", 0); //做完闯关将结果返回到后一个页面用

        // Registered once so image messages handled by onMainEventBus reach this screen; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Questions load asynchronously, and until the reply arrives the pager has no adapter.
        loadQuestions();
        setupSkinControls(true, true);
    }

    /**
     * 加载题目
     */
    private void loadQuestions() {
        // The four IDs from the intent become the JSON body, with zero for any extra that was
        // missing.
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("versionId", versionId);
        map.put("knowledgeId", knowledgeId);
        map.put("chapterId", chapterId);

        PostRequest<String> request = HttpRequests.postJson(ApiUrls.startBreakthroughUrl(), new Gson().toJson(map)).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("闯关题目==", response.body());
                Gson gson = new Gson();
                // The body is parsed twice: first as SimpleBean, to read only the code and
                // message, then, on 200, as the full ChapterItemBean2.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    ChapterItemBean2 question = gson.fromJson(response.body(), ChapterItemBean2.class);
                    timestamp = question.getTimestamp();
                    if (question.getData() != null) {
                        ChapterItemBean2.DataBean data = question.getData();
                        // An empty or missing item list leaves the screen with no pager adapter
                        // and shows no message.
                        if (data.getItems() != null && data.getItems().size()>0 ){ //判空
                            List<ChapterItemBean2.DataBean.ItemsBean> items = data.getItems();
                            questionItems = new ArrayList<>();
                            questionItems.addAll(items);
                            // Every item's answer state is cleared to empty strings.
                            // onPageSelected and setupViewPager treat "" as unanswered, and
                            // calling equals on a null myResult in onPageSelected would throw.
                            for (int i=0;i<questionItems.size();i++){
                                questionItems.get(i).setIsRight("");
                                questionItems.get(i).setMyResult("");
                            }
                            errorList = new ArrayList<>();
                            exerciseRecordId = data.getSubjectElementExerciseRecordId();
                            setupViewPager();
                        }
                    }
                } else {
                    // Any code other than 200 only shows the server's message, and no pager is set
                    // up.
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    /**
     * viewPager被初始化完成
     */
    private void setupViewPager() {
        adapter = new ChapterPagerAdapter(fragmentManager);
        if (vp_chapter != null) {
            vp_chapter.setAdapter(adapter);
            String myResult = questionItems.get(0).getMyResult();
            // Swiping is locked by default, so on an unanswered page the user can only move
            // forward through goNext.
            vp_chapter.setScrollble(false);
            // After a fresh load the first item's myResult is always empty, so the else branch
            // runs: page 0 starts locked and answerable.
            if (!"".equals(myResult) && !"[]".equals(myResult) ) {
                vp_chapter.setScrollble(true);
                answerable = false;
            } else {
                vp_chapter.setScrollble(false);
                answerable = true;
            }

            vp_chapter.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // currentPosition is updated here, which is why goNext calls submitAnswer
                    // before setCurrentItem.
                    currentPosition = position ;
                    // A page counts as answered when myResult is non-empty and not "[]" (the text
                    // of an empty multi-choice list). Such a page opens for review with swiping on
                    // and answer callbacks ignored.
                    String myResult = questionItems.get(position).getMyResult();
                    if (myResult.equals("") || myResult.equals("[]")){ //判断是否做题
                        vp_chapter.setScrollble(false);
                        answerable =true;
                    }else {
                        vp_chapter.setScrollble(true);
                        answerable = false;
                    }
                    // The score display refreshes only on unanswered pages, that is, as the user
                    // reaches a new question. Stars light when the count is exactly 9, 12 or 15.
                    // For example, after the ninth right answer, moving to the next question sets
                    // the bar to 9 and lights the first star.
                    if (answerable) {
                        progressBar.setProgress(rightCount);
                        if (rightCount == 9){
                            ivPassStar01.setImageResource(R.drawable.pass_through_yes_star);
                        }
                        if (rightCount == 12){
                            ivPassStar02.setImageResource(R.drawable.pass_through_yes_star);
                        }
                        if (rightCount == 15) {
                            ivPassStar03.setImageResource(R.drawable.pass_through_yes_star);
                        }
                        LogUtils.i("正确的个数==", rightCount+"");
                        tvMainTitle.setText("已答对："+rightCount);
                    }
                    // Because the clock restarts on every selection, revisits included, a
                    // question's spend time counts from when its page was last shown.
                    timestamp = System.currentTimeMillis();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * 点击下一题
     */
    public void goNext(boolean retry) {
        // Stays 0 when CollectionsUtil reports the list empty. With 0 items neither position check
        // below can match, since currentPosition is never below 0.
        int totalCount = 0;
          if (!CollectionsUtil.isEmpty(questionItems)){
              totalCount = questionItems.size(); //获取总共题目的个数
          }
            // With no active network nothing is submitted. The dialog's positive button dismisses
            // it and calls goNext again; the negative one closes the screen.
            ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager.getActiveNetworkInfo() == null) {
                LogUtils.i("没网了");
                DlsDialogutil.showDialogBuilder(ChapterActivity.this, "请您检查网络").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goNext(true);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
                return;
            }

            // On an already answered page goNext does nothing.
            if (answerable) {
                // For a page before the last, the answer is submitted with mode 0 while
                // currentPosition still names this page, then the pager advances. Advancing first
                // would let onPageSelected move currentPosition, and the answer would land on the
                // next item. An exception from submitAnswer is printed and the page stays put.
                if (currentPosition < totalCount-1) {
                    try {
                        submitAnswer(0);
                        vp_chapter.setCurrentItem(currentPosition+1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (currentPosition == totalCount-1) {
                    /*做完之后跳转到结果页面*/
                    SensorsDataUtils.endQuestionClick("笔试","闯关",String.valueOf(versionId),String.valueOf(subjectId),String.valueOf(chapterId));  //神策数据埋点（针对试题）
                    // On the last page the finishing submission (mode 1) is sent, and the result
                    // screen gets the title, right count, question count, error list and the items
                    // with myResult and isRight filled in. This screen then closes.
                    submitAnswer(1);
                    Intent intent = new Intent(ChapterActivity.this, ChapterResultActivity.class);
                    intent.putExtra("chapterTitle", chapterTitle);
                    intent.putExtra("rightNum", rightCount);
                    intent.putExtra("size", questionItems.size());
                    intent.putExtra("list", chapterList);  //将章节列表传递给章节结果页面
                    intent.putExtra("position", position);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("versionId", versionId);
                    intent.putExtra("userPaperResultId",exerciseRecordId); //考试记录ID
                    intent.putExtra("listPager", (Serializable) questionItems);
                    intent.putExtra("errolist", errorList);
                    startActivity(intent);
                    finish();
                }
            }
    }

    /**
     * 提交答案
     *
     * @param mode 提交模式,0-提交后不改变练习状态,1-提交后结束试题
     */
    private void submitAnswer(int mode) {
        // Spend time is in milliseconds. For example, a page shown at 1,000,000 and submitted at
        // 1,012,500 sends 12500.
        long endTime = System.currentTimeMillis();
        long time = endTime - timestamp;
        LogUtils.i("时间--11", timestamp +"");
        LogUtils.i("时间--22", endTime+"");
        LogUtils.i("时间--33", time+"");
        ChapterAnswer answer = new ChapterAnswer();
        answer.setSubjectElementExerciseRecordId(exerciseRecordId);
        List<ChapterAnswer.ResultsBean> resultList = new ArrayList<>();
        ChapterAnswer.ResultsBean result = new ChapterAnswer.ResultsBean();
        result.setItemId(itemId);
        List<String> results = new ArrayList<>();

        if (answerType == 3) {
            results = selectedResults;
        } else {
            results.add(selectedAnswer);
        }
        result.setResult(results);
        result.setSpendTime(time);
        resultList.add(result);
        // Mode 0 marks the record as still running and mode 1 as finished; any other mode leaves
        // setFinished uncalled.
        if (mode == 0) {
            answer.setFinished(false);
        } else if (mode == 1) {
            answer.setFinished(true);
        }
        answer.setResults(resultList);

        /*对传过来的结果进行处理*/
        if (answerType == 3){
            questionItems.get(currentPosition).setMyResult(results.toString());
        }else {
            questionItems.get(currentPosition).setMyResult(results.get(0));
        }

        // Right or wrong is judged by string equality. The text of the submitted list, such as
        // "[B]", must exactly match the text of the item's result, so element order and spacing
        // count.
        if (questionItems.get(currentPosition).getResult().toString().equals(results.toString())){
            questionItems.get(currentPosition).setIsRight("你答对了");
        }else {
            questionItems.get(currentPosition).setIsRight("你答错了");
        }

        PostRequest<String> request = HttpRequests.postJson(ApiUrls.submitExerciseResultUrl(), new Gson().toJson(answer)).tag(this);
        // Only the reply body is logged, and nothing waits for the upload before the pager moves
        // on.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("提交回来的数据", response.body());
            }
        });
    }

    /**
     * 点返回按钮
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                exitChapter();
                break;
        }
    }

    /**
     * 记录错误的题目
     */
    public void recordErrorQuestion() {
        // Each call on an unanswered page appends the current question ID. The list goes to the
        // result screen as errolist.
        if (!CollectionsUtil.isEmpty(questionItems) && answerable) {
           errorList.add(questionItems.get(currentPosition).getQuestionId());
        }
    }

    /**
     * 是否可以答题，即是否已答题过
     *
     * @return answerable
     */
    public boolean isAnswerable() {
        return answerable;
    }

    /**
     * Stores the multi-choice selection and its type only while the page is unanswered. Otherwise
     * it keeps and returns the earlier selection, which is null before any multi-choice pick. It
     * leaves itemId unchanged.
     */
    public ArrayList selectMultiAnswer(ArrayList answer, int paperQuestionId) {
        if (answerable) {
            answerType = paperQuestionId;
            selectedResults = answer;
        }
        LogUtils.i("选择的答案11111--", answer.toString());
        return selectedResults;
    }

    /**
     * Adds num to rightCount only while the page is unanswered, so a reviewed page cannot raise
     * the score. It returns num either way.
     */
    public int addRightCount(int num) {
        if (answerable) {
            rightCount += num;
        }
        return num;
    }

    public int addRightCount() {
        return addRightCount(1);
    }

    /**
     * Stores the single answer, its item record ID and its type while the page is unanswered. It
     * returns the stored answer, which stays the earlier one on an answered page.
     */
    public String selectSingleAnswer(String getresult,int subjectElementQuestionBankItemRecordId, int paperQuestionId) {
        if (answerable) {
            selectedAnswer = getresult;
            itemId = subjectElementQuestionBankItemRecordId;
            answerType = paperQuestionId;
        }
        LogUtils.i("选择的答案--", getresult);
        return selectedAnswer;
    }


    /**
     * When a RealTestMessage carries an image list, opens the image gallery on the main thread at
     * the message's position. Priority 100 runs this handler ahead of lower-priority subscribers
     * to the same message.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage message) {
        if (message.list != null) {
            LogUtils.i("大图--", message.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the analytics view timer started in onResume, tagged with the mode labels and
            // the version, subject and chapter IDs. Any exception while building the properties is
            // printed and ignored.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("闯关答题",getClass().getName(),lastScreenUrl);
            properties.put("question_type", "笔试");
            properties.put("question_version_id", String.valueOf(versionId));
            properties.put("question_subject_id", String.valueOf(subjectId));
            properties.put("question_subject_element_id", String.valueOf(chapterId));
            properties.put("exercise_mode", "闯关");
            SensorsDataUtils.trackTimerEnd("InQuestionView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("InQuestionView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and the EventBus registration, then drops the lists and
        // adapter.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        questionItems = null;
        chapterList = null;
        selectedResults = null;
        errorList = null;
        adapter = null;
    }

    /**
     * Builds each page's fragment from questionItems on demand.
     */
    public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<ChapterItemFragment> fragments;
        public String title;

        public Parcelable saveState() {
            return null;
        }

        /**
         * The list starts with four placeholders. Each call to getItem appends one and removes the
         * oldest, so it always holds four.
         */
        public ChapterPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            /*添加4到frament中*/
            fragments.add(new ChapterItemFragment());
            fragments.add(new ChapterItemFragment());
            fragments.add(new ChapterItemFragment());
            fragments.add(new ChapterItemFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // Arguments for the page are the question item under "Itemlist", its index as
            // currentNo and the total as size. For example, the third of 15 questions gets
            // currentNo 2 and size 15.
            Bundle bundle = new Bundle();
            bundle.putSerializable("Itemlist", (Serializable) questionItems.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", questionItems.size());
            ChapterItemFragment extremePracticeItemFragment = new ChapterItemFragment();
            extremePracticeItemFragment.setArguments(bundle);
            fragments.add(extremePracticeItemFragment);
            fragments.remove(0);
            return extremePracticeItemFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every ChapterItemFragment reports POSITION_NONE, so a data-set change rebuilds each
            // page through getItem instead of keeping the old fragment.
            if (object.getClass().getName().equals(ChapterItemFragment.class.getName()) ||
                    object.getClass().getName().equals(ChapterItemFragment.class.getName())) {
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public int getCount() {
            // Zero whenever questionItems is null, as after onDestroy.
            return questionItems == null ? 0 : questionItems.size();
        }
    }
}
