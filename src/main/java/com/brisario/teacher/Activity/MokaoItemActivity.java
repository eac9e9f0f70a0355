/*
 * Shows a mock exam paper with one swipeable page per question, records the answers, caches them
 * on the device and submits them to the server. loadPaper fetches the paper and flattens its
 * question entries into questionList, putting a built header entry before each grouped entry's
 * questions; it then restores cached answers and calls initViewPager. saveAnswer writes an answer
 * into exerciseResult at currentIndex, mirrors it into results, and stores three cache entries
 * whose keys start with userIdMd5 plus paperId. submitExam posts buildAnswerJson(true): mode 1 is
 * the submit fired when the countdown ends, and mode 0 is the user's own submit. The answer card
 * screen reads the state from SharedPreferences strings and sends back a page index, which
 * onActivityResult applies.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.utils.DialogClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.EventBusMes.MokaoMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.MokaoItemsFragment;
import com.brisario.teacher.Myview.TimeCountDownTextView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExersieResultBean2;
import com.brisario.teacher.modle.FinalChaperBean3;
import com.brisario.teacher.modle.MockResult;
import com.brisario.teacher.modle.MyMockItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.ASCIIUtil;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MokaoItemActivity extends BaseErrorViewActivity {

    @BindView(R.id.tv_assignment)
    public TextView tvAssignment;//交卷
    @BindView(R.id.tv_answer_card)
    public TextView tvAnswer;//答题卡
    @BindView(R.id.my_viewpager)
    public ViewPager2 myViewpager;
    private ItemPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Index into questionList of the page on screen. The page callbacks update it, and saveAnswer
     * and goNextQuestion read it.
     */
    private int currentIndex = 0;
    private MyMockItemBean mockItem;//模考课程对象
    private List<MyMockItemBean.DataBean.QuestionDTOsBean> questionDtos;//题目的大集合
    private List<FinalChaperBean3> questionList;//所有题目的集合
    private ExersieResultBean2 exerciseResult;//整张试卷结果
    private int paperId;//试卷id
    private String title;
    private int mockExamId;//考试id
    private int userMockPaperId;
    private String userIdMd5;
    /**
     * Set through setMultiAnswers. When saveAnswer gets type 3, this list reference is handed to
     * setResult as it is.
     */
    private ArrayList<String> multiAnswers;//多选题答案
    /**
     * Gets one count per grouped entry plus one per result entry. On a first load this equals the
     * number of entries in questionList, and each page receives it as "size".
     */
    private int groupCount = 0;//总题数
    /**
     * Replaced for every grouped entry in loadPaper's counting loop.
     */
    private List<Integer> groupIds;
    /**
     * Holds one MockResult per answered question id. It is saved under the "mResultList" cache
     * key, and after a reload it is used to put myResult back on the questions.
     */
    private List<MockResult> results = new ArrayList<>(); //模考答案

    /**
     * Time from questionStartTime to the latest saveAnswer call, in milliseconds.
     */
    private long spendTime;//花费时间
    /**
     * Reset in onCreate and on each page selection, so spendTime measures the time spent on the
     * current page only.
     */
    private long questionStartTime;//开始时间
    private ACache cache;
    private MyMockItemBean.DataBean paperData;//模考大对象里面的data
    private boolean isEnabled;
    private String lastAnswer;//上一次答案

    private long remainingTime;//剩余考试时间定义
    /**
     * Absolute time in epoch milliseconds, taken from the intent. It defaults to 0 when the extra
     * is missing.
     */
    private long examEndTime;//基于系统的最终考试结束时间
    /**
     * Sent with the paper request and copied into exerciseResult. A value of 0 shows a label in
     * place of the countdown, and any other value runs the timer.
     */
    private int submitType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mokao_item;
    }

    private Unbinder unbinder;

    /**
     * id is an index into questionList, not a question id. The loop looks up that entry's question
     * id in results and overwrites the first match. With no match it appends a new entry, so
     * results never holds two entries with the same id.
     */
    private void updateResult(int id, String s) {
        boolean flag = true;
        for (MockResult r : results) {
            if (questionList.get(id).getQuestionId() == r.getQuestionId()) {
                r.setResult(s);
                flag = false;
                break;
            }
        }
        if (flag) {
            results.add(new MockResult(questionList.get(id).getQuestionId(), s));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        unbinder = ButterKnife.bind(this);
        cache = ACache.get(this);
        questionStartTime = System.currentTimeMillis();

        fragmentManager = getSupportFragmentManager();

        // The guard keeps a second register call from throwing when the activity is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each missing extra falls back to 0, or to null for the title.
        paperId = getIntent().getIntExtra("paperId", 0);
        submitType = getIntent().getIntExtra("submitType", 0);
        examEndTime = getIntent().getLongExtra("examEndTime", 0);
        mockExamId = getIntent().getIntExtra("mockExamId", 0);
        title = getIntent().getStringExtra("title");
        // The hashed user id begins every cache key, so cached answers are kept apart per user and
        // per paper.
        userIdMd5 = MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", ""));

        exerciseResult = new ExersieResultBean2();
        loadPaper();
        initViews();
        setupSkinControls(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countTimeView != null) {
            countTimeView.cancelTimer();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * On failure, the dialog's button calls submitExam again with the same mode, and mode 1 adds a
     * time warning to the message. On a response code of 200, either button posts a sticky
     * MockMessage, sets result 100 and finishes. Any other code only shows the server message.
     */
    private void submitExam(final int mode) {//交卷

        // The commit build leaves out group header entries, so only real questions are sent.
        PostRequest request = HttpRequests.post(ApiUrls.paperSubmitUrl(), buildAnswerJson(true));

        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                if (mode == 1) {

                    DlsDialogutil
                            .showDialogMokao(MokaoItemActivity.this, "您断网了，请在三分钟内检查网络并重新交卷，否则本次考试将没有成绩。", "重新交卷")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // When antiShake.check() returns true, the click is dropped
                                    // and the dialog stays open.
                                    if (antiShake.check()) {
                                        return;
                                    }
                                    submitExam(1);
                                    dialog.dismiss();
                                }
                            })
                            .show();

                } else {

                    DlsDialogutil
                            .showDialogMokao(MokaoItemActivity.this, "您断网了，请检查网络后重新交卷！", "重新交卷")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (antiShake.check()) {
                                        return;
                                    }
                                    submitExam(0);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模考回来的数据", response.body());
                // The body is parsed as SimpleBean only to read the code and message.
                SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    GrowingIOUtil.MockCommitComplete();
                    if (mode == 1) {

                        DlsDialogutil.showDialogMokao(MokaoItemActivity.this, "考试已结束，系统帮您自动交卷！", "查看成绩")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (antiShake.check()) {
                                            return;
                                        }
                                        // A sticky post is kept by EventBus, so a subscriber that
                                        // registers later still receives the paper id.
                                        EventBus.getDefault().postSticky(new MockMessage("mokao", getPaperId(MokaoItemActivity.this)));
                                        setResult(100);
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // Unlike mode 1, this is the success dialog for a submit the user started.
                        Utils.showDialog(MokaoItemActivity.this, "", "交卷成功！", "查看成绩", "", new DialogClickListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }

                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                if (antiShake.check()) {
                                    return;
                                }
                                EventBus.getDefault().postSticky(new MockMessage("mokao", getPaperId(MokaoItemActivity.this)));
                                setResult(100);
                                finish();
                                dialog.dismiss();
                            }
                        }, false);

                    }

                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("交卷后免费获取解析课哦！")
                .setPositiveButton("狠心离开", (dialog, which) -> onExitConfirm(dialog, which))
                .setNegativeButton("继续考试", null)
                .show();
    }

    /**
     * Posts paperId and submitType as JSON. A network error shows the error view, whose retry
     * calls this method again through onRetry.
     */
    private void loadPaper() {//加载试卷
        HashMap hashMap = new HashMap();
        hashMap.put("paperId", paperId);
        hashMap.put("submitType", submitType);
        PostRequest request = HttpRequests.post(ApiUrls.paperGetPaperUrl(), new Gson().toJson(hashMap));

        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {//做题
                LogUtils.i("模考题目--", response.body());

                Gson gson = new Gson();
                // The body is parsed twice: once as SimpleBean to check the code, and again as
                // MyMockItemBean for the paper.
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {

                    mockItem = gson.fromJson(response.body(), MyMockItemBean.class);
                    // A 200 response without data is handled like a failure and shows the error
                    // view.
                    if (mockItem.getData() != null) {
                        showNormalView();

                        paperData = mockItem.getData();

                        questionDtos = mockItem.getData().getQuestionDTOs();//拿到题目

                        questionList = new ArrayList<>();
                        //先统计总题数
                        for (MyMockItemBean.DataBean.QuestionDTOsBean dto : questionDtos) {
                            if (dto.getQuestionGroupDTOs() != null) {//有分组
                                groupCount++;
                                // This list is replaced for every grouped entry. After the loop it
                                // holds only the IDs of the last grouped entry; each group header
                                // built below collects its own IDs.
                                groupIds = new ArrayList<>();
                                for (MyMockItemBean.DataBean.QuestionGroupDTOsBean quesList : dto.getQuestionGroupDTOs()) {
                                    groupIds.add(quesList.getGroupId());
                                }
                            }
                            if (dto.getResultDTOs() != null) {
                                for (int i = 0; i < dto.getResultDTOs().size(); i++) {
                                    groupCount++;
                                }
                            }
                        }

                        // One running, 1-based number shared by headers and questions, so a header
                        // also uses up a number.
                        int questionNo = 0;
                        for (MyMockItemBean.DataBean.QuestionDTOsBean dto : questionDtos) {//遍历题目
                            int paperQuestionType = dto.getQuestionType();//试题类型

                            if (dto.getQuestionGroupDTOs() != null) {//有分组
                                questionNo++;
                                List<MyMockItemBean.DataBean.QuestionGroupDTOsBean> questionGroupDTOs = dto.getQuestionGroupDTOs();
                                FinalChaperBean3 groupDTOsBean = new FinalChaperBean3();
                                HashMap option = new HashMap<>();//选项
                                int index1 = 0;
                                List<Integer> headerGroupIds = new ArrayList<>();
                                // The ranges in subject are worked out from each group's
                                // questionIds size. Example: a header numbered 1 with groups of 3
                                // and 3 ids gives 2-4 and 5-7.
                                int endNo = questionNo;
                                String subject = "";
                                for (MyMockItemBean.DataBean.QuestionGroupDTOsBean quesgroup : questionGroupDTOs) {
                                    // Option keys run "1", "2", … in group order, and
                                    // headerGroupIds keeps the matching group ids in the same
                                    // order.
                                    String key = ++index1 + "";
                                    String value = quesgroup.getGroupName();
                                    headerGroupIds.add(quesgroup.getGroupId());
                                    option.put(key, value);
                                    int size = quesgroup.getQuestionIds().size();
                                    int startNo = endNo + 1;
                                    endNo += size;
                                    subject = subject + startNo + "-" + endNo + "题为" + value + "，";
                                }
                                // Drops the separator left after the last range and wraps the
                                // ranges in the fixed prompt text.
                                subject = "请按照所学专业方向，选择作答（ ）<br>" + subject.substring(0, subject.length() - 1) + "。";
                                ArrayList<String> result = new ArrayList<>();
                                // A header gets this fixed result text in place of an answer key.
                                result.add("多选一");

                                groupDTOsBean.setOption(option);
                                groupDTOsBean.setPaperQuestionType(paperQuestionType);
                                groupDTOsBean.setResult(result);
                                groupDTOsBean.setSubject(subject);
                                groupDTOsBean.setQuestionNumber(questionNo);
                                // A non-empty isGroup marks the entry as a header.
                                // buildAnswerJson(true) drops these entries, so real questions
                                // must carry "".
                                groupDTOsBean.setIsGroup("isGroup");
                                groupDTOsBean.setItemNum(questionNo);

                                if (headerGroupIds.size() > 0) {
                                    // saveAnswer turns the chosen option into an index into this
                                    // list to pick the groupId it stores.
                                    groupDTOsBean.setSaveGroupId(headerGroupIds);//本地缓存groupid
                                }

                                questionList.add(groupDTOsBean);//添加到集合

                                if (dto.getResultDTOs() != null) {
                                    // The result entries go into the list as they are; only their
                                    // number fields are set.
                                    for (FinalChaperBean3 dto2 : dto.getResultDTOs()) {
                                        questionNo++;
                                        dto2.setQuestionNumber(questionNo);
                                        dto2.setItemNum(questionNo);
                                        questionList.add(dto2);
                                    }
                                }
                            } else if (dto.getResultDTOs() != null) {//无分组
                                for (FinalChaperBean3 dto2 : dto.getResultDTOs()) {
                                    questionNo++;
                                    dto2.setQuestionNumber(questionNo);
                                    dto2.setItemNum(questionNo);
                                    questionList.add(dto2);
                                }
                            }
                        }

                        //恢复本地缓存的答案
                        String jsonResult = cache.getAsString(userIdMd5 + paperId + "mResultList");
                        if (!TextUtils.isEmpty(jsonResult)) {
                            results = Utils.jsonToArrayList(jsonResult, MockResult.class);
                            if (results != null && results.size() > 0) {
                                for (MockResult mr : results) {
                                    for (int i = 0; i < questionList.size(); i++) {
                                        if (questionList.get(i).getQuestionId() == mr.getQuestionId()) {
                                            questionList.get(i).setMyResult(mr.getResult());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Paging starts only after the list is built and the answers are restored,
                        // because the adapter and exerciseResult both read questionList.
                        initViewPager();
                    } else {
                        showNetworkErrorView();
                    }

                } else {
                    showNetworkErrorView();
                    Toast.makeText(MokaoItemActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.iv_guide_mokao)
    public ImageView ivGuideMokao;
    @BindView(R.id.rl_guide_mokao)
    public RelativeLayout rlGuideMokao;

    /**
     * Runs in onCreate before the paper arrives. The guide overlay shows until its first tap,
     * which stores false under "first_mokao_guide".
     */
    private void initViews() {

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        boolean isFirst1 = SharedPreferences.getInstance().getBoolean("first_mokao_guide", true);
        if (isFirst1) {
            rlGuideMokao.setVisibility(View.VISIBLE);
        } else {
            rlGuideMokao.setVisibility(View.GONE);
        }

        ivGuideMokao.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A dropped click is still tracked, but the overlay stays visible.
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                rlGuideMokao.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("first_mokao_guide", false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * A cached full result takes precedence. Otherwise it builds one empty answer per questionList
     * entry in the same order, so answer index equals page index, which saveAnswer relies on when
     * it reads get(currentIndex).
     */
    private void initViewPager() {
        userMockPaperId = paperData.getUserMockPaperId();
        String baseJson = cache.getAsString(userIdMd5 + paperId + "myResult");
        if (!TextUtils.isEmpty(baseJson)) {
            exerciseResult = new Gson().fromJson(baseJson, ExersieResultBean2.class);
        } else {
            List<ExersieResultBean2.AnswerContentBean> answerContent = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                ExersieResultBean2.AnswerContentBean contentBean = new ExersieResultBean2.AnswerContentBean();
                contentBean.setQuestionId(questionList.get(i).getQuestionId());
                contentBean.setResult(new ArrayList<>());
                contentBean.setSpendTime(0L);
                contentBean.setMarkType(questionList.get(i).getMarkType());
                answerContent.add(contentBean);
                exerciseResult.setAnswerContent(answerContent);
            }
            // Set only on a fresh result; a cached result keeps the id it was saved with.
            exerciseResult.setUserMockPapeId(userMockPaperId);
        }

        // Applied to both fresh and cached results, so the current intent's value always wins.
        exerciseResult.setSubmitType(submitType);

        pagerAdapter = new ItemPagerAdapter(this);
        myViewpager.setAdapter(pagerAdapter);

        String string = cache.getAsString(userIdMd5 + paperId + "lastPositionNew");
        // Without a cached position the pager opens at page 0.
        int position = string == null ? 0 : Integer.parseInt(string);
        myViewpager.setCurrentItem(position);

        myViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // During a drag, ViewPager2 reports the first visible page here, so currentIndex
                // can briefly hold the page being left.
                currentIndex = position;

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                // Restarts the per-question timer each time a page settles.
                questionStartTime = System.currentTimeMillis();
            }
        });

        //如果是补考，不显示时间
        if (submitType == 0) {
            llTimeCountDown.setVisibility(View.VISIBLE);
            countTimeView.setText("补考中");
            countTimeView.setTextSize(10);
        } else {
            llTimeCountDown.setVisibility(View.VISIBLE);
            // Example: an end time 30 minutes from now gives 1,800,000 ms.
            remainingTime = examEndTime - System.currentTimeMillis();
            countTimeView.setCountDownTimes(remainingTime);
            countTimeView.startCountDown();
            countTimeView.setOnCountDownFinishListener(new TimeCountDownTextView.CountDownFinishListener() {
                @Override
                public void onFinish() {
                    // A countdown that ends while the activity is finishing does not submit.
                    if (isFinishing()) {
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "时间到了", Toast.LENGTH_SHORT).show();
                    SensorsDataUtils.imitateExamTimeOver(String.valueOf(getMockExamId(MokaoItemActivity.this)), String.valueOf(getPaperId(MokaoItemActivity.this)));
                    // Mode 1 tells submitExam to use the messages for the end-of-exam submit.
                    submitExam(1);
                }
            });
        }


    }

    @SensorsDataInstrumented
    private void onExitConfirm(DialogInterface dialog, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Filters exerciseResult's answers to those whose question is still in questionList. For a
     * commit, group header entries (isGroup not "") are dropped so only real questions are sent.
     * When not committing, an answer is added once, for its first matching list entry.
     */
    public String buildAnswerJson(boolean isCommit) {
        // Keeps the original list so a commit build can put it back after serialising.
        List<ExersieResultBean2.AnswerContentBean> answerContent = exerciseResult.getAnswerContent();

        if (answerContent != null && answerContent.size() > 0) {

            List<ExersieResultBean2.AnswerContentBean> content = new ArrayList<>();

            // Example: answers for q1, q2 and q3 with questionList holding a header, q1 and q2
            // gives [q1, q2] in both modes.
            for (ExersieResultBean2.AnswerContentBean contentBean : answerContent) {

                int questionId = contentBean.getQuestionId();
                for (FinalChaperBean3 listBean : questionList) {
                    if (isCommit) {
                        // There is no break in this branch, so an answer is added once for each
                        // non-header entry with its id.
                        if (listBean.getIsGroup().equals("") && listBean.getQuestionId() == questionId) {
                            content.add(contentBean);
                        }
                    } else {
                        if (listBean.getQuestionId() == questionId) {
                            content.add(contentBean);
                            break;
                        }
                    }
                }
            }

            // This replaces the list held by exerciseResult itself; a commit build puts the
            // original back after serialising, so in-memory answers stay in line with questionList.
            exerciseResult.setAnswerContent(content);
        }
        // With a null or empty answer list, exerciseResult is serialised as it is.
        Gson gson = new Gson();
        String json = gson.toJson(exerciseResult);
        if (isCommit && answerContent != null && answerContent.size() > 0) {
            exerciseResult.setAnswerContent(answerContent);
        }
        return json;
    }

    /**
     * These static accessors let code holding an activity reference read or replace its private
     * state. Each setter returns the value just stored.
     */
    public static int getCurrentIndex(MokaoItemActivity activity) {
        return activity.currentIndex;
    }

    public static int setCurrentIndex(MokaoItemActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
        return activity.currentIndex;
    }

    public static List getGroupIds(MokaoItemActivity activity) {
        return activity.groupIds;
    }

    public static List setGroupIds(MokaoItemActivity activity, List groupIds) {
        activity.groupIds = groupIds;
        return activity.groupIds;
    }

    public static long setQuestionStartTime(MokaoItemActivity activity, long questionStartTime) {
        activity.questionStartTime = questionStartTime;
        return activity.questionStartTime;
    }

    public static String getUserIdMd5(MokaoItemActivity activity) {
        return activity.userIdMd5;
    }

    public static ACache getCache(MokaoItemActivity activity) {
        return activity.cache;
    }

    public static List getResults(MokaoItemActivity activity) {
        return activity.results;
    }

    public static List setResults(MokaoItemActivity activity, List results) {
        activity.results = results;
        return activity.results;
    }

    /**
     * Each call installs a new adapter and registers one more page callback.
     */
    public static void initViewPager(MokaoItemActivity activity) {
        activity.initViewPager();
    }

    public static int getMockExamId(MokaoItemActivity activity) {
        return activity.mockExamId;
    }

    public static int getPaperId(MokaoItemActivity activity) {
        return activity.paperId;
    }

    public static void submitExam(MokaoItemActivity activity, int mode) {
        activity.submitExam(mode);
    }

    public static MyMockItemBean getMockItem(MokaoItemActivity activity) {
        return activity.mockItem;
    }

    public static MyMockItemBean setMockItem(MokaoItemActivity activity, MyMockItemBean mockItem) {
        activity.mockItem = mockItem;
        return activity.mockItem;
    }

    public static MyMockItemBean.DataBean setPaperData(MokaoItemActivity activity, MyMockItemBean.DataBean paperData) {
        activity.paperData = paperData;
        return activity.paperData;
    }

    public static List getQuestionDtos(MokaoItemActivity activity) {
        return activity.questionDtos;
    }

    public static List setQuestionDtos(MokaoItemActivity activity, List questionDtos) {
        activity.questionDtos = questionDtos;
        return activity.questionDtos;
    }

    public static List getQuestionList(MokaoItemActivity activity) {
        return activity.questionList;
    }

    public static List setQuestionList(MokaoItemActivity activity, List questionList) {
        activity.questionList = questionList;
        return activity.questionList;
    }

    public static int getGroupCount(MokaoItemActivity activity) {
        return activity.groupCount;
    }

    /**
     * Post-increment: with groupCount 9 this returns 9 and leaves the field at 10.
     */
    public static int incrementGroupCount(MokaoItemActivity activity) {
        return activity.groupCount++;
    }

    /**
     * Creates one MokaoItemsFragment per questionList entry. Each fragment gets the entry itself,
     * its index, and groupCount as a string.
     */
    public class ItemPagerAdapter extends FragmentStateAdapter {

        public ItemPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            // The cast needs each entry to be Serializable; otherwise it throws
            // ClassCastException.
            bundle.putSerializable("Itemlist", (Serializable) questionList.get(position));
            bundle.putInt("currentNo", position);
            bundle.putString("size", getGroupCount(MokaoItemActivity.this) + "");
            MokaoItemsFragment fragment = new MokaoItemsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Before the paper loads, the list is null and the pager shows no pages.
            return questionList == null ? 0 : questionList.size();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_card, R.id.tv_assignment})
    public void onViewClicked(View view) {
        if (antiShake.check()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;

            case R.id.tv_answer_card://跳转答题卡

                String jsonitems = new Gson().toJson(mockItem);
                SharedPreferences.getInstance().putString("mokaoitems", jsonitems);

                String json = new Gson().toJson(questionList);
                SharedPreferences.getInstance().putString("mokaolistPager", json);

                String jsonResult = new Gson().toJson(exerciseResult);
                SharedPreferences.getInstance().putString("exersieResultBean", jsonResult);

                Intent intent2 = new Intent(MokaoItemActivity.this, MokaoTestAnswerPaperActivity.class);
                intent2.putExtra("mockExamId", mockExamId);
                intent2.putExtra("paperId", paperId);
                startActivityForResult(intent2, 10013);
                break;
            case R.id.tv_assignment://交卷给服务器
                // The server submit runs only after the user confirms, and always as mode 0.
                Utils.showDialog(this, "确定要交卷吗？", new DialogClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //取消按钮事件
                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        SensorsDataUtils.endImitateExamClick(String.valueOf(getMockExamId(MokaoItemActivity.this)), String.valueOf(getPaperId(MokaoItemActivity.this)));
                        submitExam(0);
                        dialog.dismiss();
                    }
                });
                break;
        }


    }

    /**
     * Nothing happens before questionList is filled, or when answerContent has no entry at
     * currentIndex. Type 3 stores multiAnswers, type 2 stores getresult as an integer score with
     * an empty result list, and -1 stores the string. Any other type, such as 1 from the header
     * dialog, also stores a group id.
     */
    public void saveAnswer(String getresult, int type) {
        //正常切题只有一个字符串，单选，多选要考虑可能选择多个答案，有多选才有多选题标题
        if (CollectionsUtil.isEmpty(questionList)) {
            return;
        }

        lastAnswer = getresult;

        long passTime = System.currentTimeMillis();
        // Time since the page was selected, or since onCreate for the first page.
        spendTime = passTime - questionStartTime;

        if (exerciseResult != null && !CollectionsUtil.isEmpty(exerciseResult.getAnswerContent()) && exerciseResult.getAnswerContent().size() > currentIndex) {
            //保存至本地的答案
            ExersieResultBean2.AnswerContentBean answerContent = exerciseResult.getAnswerContent().get(currentIndex);
            //更新答案
            List<String> answer = new ArrayList<>();
            if (type == 3) {//多选
                answer = multiAnswers;
            } else if (type == -1) {
                answer.add(getresult);
            } else if (type == 2) {
                answerContent.setScorce(Integer.valueOf(getresult));
            } else {
                answer.add(getresult);
                //存入groupid 的位置
                int key = (Integer.valueOf(ASCIIUtil.stringToAscii(getresult)) - 65);
                if (questionList.get(currentIndex).getSaveGroupId() != null) {
                    exerciseResult.setGroupId(questionList.get(currentIndex).getSaveGroupId().get(key));
                }

            }
            answerContent.setResult(answer);
            answerContent.setSpendTime(spendTime);
            exerciseResult.setAnswerContent(exerciseResult.getAnswerContent());

            // Type 3 keeps the list's toString form, for example "[A, C]". Type 2 uses getresult
            // because its answer list is empty and get(0) would fail.
            if (type == 3) {
                questionList.get(currentIndex).setMyResult(answer.toString());
                updateResult(currentIndex, answer.toString());
            } else if (type == 2) {
                questionList.get(currentIndex).setMyResult(getresult);
                updateResult(currentIndex, getresult);
            } else {
                questionList.get(currentIndex).setMyResult(answer.get(0));
                updateResult(currentIndex, answer.get(0));
            }
            // The non-commit build also trims exerciseResult's own list to entries found in
            // questionList before it is cached.
            cache.put(userIdMd5 + paperId + "myResult", buildAnswerJson(false));
            cache.put(userIdMd5 + paperId + "mResultList", new Gson().toJson(results));
            // initViewPager reads this back to reopen the paper at the last answered page.
            cache.put(userIdMd5 + paperId + "lastPositionNew", currentIndex + "");
        }
    }

    public ArrayList setMultiAnswers(ArrayList multiAnswers) {
        this.multiAnswers = multiAnswers;
        return this.multiAnswers;
    }

    @Override
    public void onRetry() {
        loadPaper();
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10013 && resultCode == 1) {
            int no = data.getIntExtra("gotoNo", -1);
            if (no != -1) {
                myViewpager.setCurrentItem(no);//跳到所选题目
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 跳到下一题；已是最后一题时进入答题卡
     */
    public void goNextQuestion(boolean autoSubmit) {
        // Pages before the last move forward one. On the last page it opens the answer card with
        // the same snapshots as the answer card button. A currentIndex beyond the last page does
        // nothing.
        if (CollectionsUtil.isEmpty(questionList)) {
            return;
        }

        if (currentIndex < questionList.size() - 1) {
            //跳转题目
            try {
                myViewpager.setCurrentItem(currentIndex + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentIndex == questionList.size() - 1) {
            //进入答题卡
            String jsonitems = new Gson().toJson(mockItem);
            SharedPreferences.getInstance().putString("mokaoitems", jsonitems);

            String json = new Gson().toJson(questionList);
            SharedPreferences.getInstance().putString("mokaolistPager", json);

            String jsonResult = new Gson().toJson(exerciseResult);
            SharedPreferences.getInstance().putString("exersieResultBean", jsonResult);

            Intent intent2 = new Intent(this, MokaoTestAnswerPaperActivity.class);
            intent2.putExtra("mockExamId", mockExamId);
            intent2.putExtra("paperId", paperId);
            startActivityForResult(intent2, 10013);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Clearing after super empties the bundle, so a recreated activity keeps no saved fragment
        // state and rebuilds through loadPaper and the cache.
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onResume() {
        // Starts the timed view event that onPause ends.
        super.onResume();
        //开始计时
        SensorsDataUtils.trackTimerStart("ImitateExamView");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timed view event with the exam id, the paper id and a type name chosen by
        // submitType. A JSON error is caught and printed, so pausing never fails because of
        // tracking.
        try {
            JSONObject loginScreenTrackProperties = SensorsDataUtils.getBaseViewJSONObject(
                    "模考答题", getClass().getName(), lastScreenUrl);
            loginScreenTrackProperties.put("imitate_exam_id", String.valueOf(mockExamId));
            String typeName = "";
            if (submitType == 0) {
                typeName = "补考";
            } else {
                typeName = "预报名";
            }
            loginScreenTrackProperties.put("imitate_exam_type", typeName);
            loginScreenTrackProperties.put("paper_id", String.valueOf(paperId));
            //结束计时
            SensorsDataUtils.trackTimerEnd("ImitateExamView", loginScreenTrackProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage realTestMessage) {//告诉EventBus你来处理消息
        if (realTestMessage.list != null) {
            LogUtils.i("大图--", realTestMessage.list.toString());
            Intent intent = new Intent(MokaoItemActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", realTestMessage.position);
            intent.putStringArrayListExtra("images", realTestMessage.list);
            MokaoItemActivity.this.startActivity(intent);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(final MokaoMessage msg) {//告诉EventBus你来处理消息
        final int type = msg.type;
        final String result = msg.result;

        if (msg.msg.equals("answerLimit")) {
            DlsDialogutil.showDialogOk(MokaoItemActivity.this, "本题所选答案达到上限，您可先取消已选答案，再进行选择。")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {

            DlsDialogutil.showDialogBuilder(MokaoItemActivity.this, "您确认选择" + msg.msg + "进行作答吗？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (antiShake.check()) {
                                return;
                            }
                            // The answer is saved while currentIndex still points at this page.
                            // The page change comes after, because it moves currentIndex.
                            saveAnswer(result, 1);
                            myViewpager.setCurrentItem(getCurrentIndex(MokaoItemActivity.this) + 1);//跳到下一题
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @BindView(R.id.timing_count_down_time_view)
    public TimeCountDownTextView countTimeView;
    @BindView(R.id.ll_time_count_down)
    public LinearLayout llTimeCountDown;

}
