/*
 * Runs a practice paper of questions in a ViewPager, one RealTestItemFragment per question, or
 * shows the same questions in analysis mode. onCreate reads the mode, paper id and target question
 * from the Intent, loads cached answers for the paper, then posts a request for the paper's items.
 * The success callback merges the cached answers into the items, builds questionList and only then
 * creates the pager. saveAnswer keeps the answer cache in SharedPreferences up to date, and the
 * answer-card screen is opened with request code 10009, whose result can move the pager to another
 * question.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.RealTestItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FinalChaperBean2;
import com.brisario.teacher.modle.RealTestItemBean;
import com.brisario.teacher.modle.RealTestUserAnswer;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.brisario.teacher.utils.DialogClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RealTestActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    private FragmentManager fragmentManager;
    private RealTestPagerAdapter pagerAdapter;
    @BindView(R.id.vp_test)
    public ViewPager vpTest;
    private Unbinder unbinder;
    private List<FinalChaperBean2> questionList;private List<RealTestItemBean.DataBean.ResultListBean> resultList;private RealTestItemBean itemBean;
    private int userPaperResultId;
    private int questionCount = 0;
    /**
     * Index of the page on screen, kept current by the page listener; goToNextQuestion reads it to
     * decide whether to advance or open the answer card.
     */
    private int currentPosition = 0;
    private int paperId;
    @BindView(R.id.rl_guide_real_test)
    public RelativeLayout rlGuideRealTest;
    @BindView(R.id.iv_guide_real_test)
    public ImageView ivGuideRealTest;
    /**
     * Question to open first in analysis mode, from the "realTestQuestionId" extra; defaults to 0
     * when absent.
     */
    private int questionId;
    /**
     * Answers for this paper as held in memory, mirrored to SharedPreferences by saveAnswer;
     * loaded in onCreate before the paper request is sent.
     */
    private RealTestUserAnswer userAnswer;
    private boolean isAnalysis;
    private boolean isMistakesAnalysis;
    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    @BindView(R.id.tv_answer_card)
    public TextView mTvAnswerCard;
    /**
     * Ids that limit questionList in mistakes analysis; may be null if the extra is missing, in
     * which case no question is kept.
     */
    private ArrayList<Integer> mistakesQuestionIds;

    /**
     * Opens the image gallery at the message's position when an image list is posted; with
     * priority 100 this subscriber gets the event before lower-priority subscribers on the main
     * thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainRealEventBus(RealTestMessage list) {
        if (list.list != null) {
            Log.i("大图--", list.list.toString());
            Intent intent = new Intent(RealTestActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", list.position);
            intent.putStringArrayListExtra("images", list.list);
            startActivity(intent);
        }
    }

    /**
     * Needs questionList to be non-null, so it is only called from the paper request's success
     * callback.
     */
    private void setupViewPager() {
        pagerAdapter = new RealTestPagerAdapter(fragmentManager);
        if (vpTest != null) {
            vpTest.setAdapter(pagerAdapter);
            vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Analysis mode opens on the question whose id matches questionId; if none matches, the
        // pager stays on page 0.
        if (isAnalysis) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionId == questionList.get(i).getQuestionId()) {
                    vpTest.setCurrentItem(i);
                    break;
                }
            }
        } else {
            // Practice mode resumes at the first question with no saved answer, e.g. answers on
            // questions 0 and 1 but none on 2 opens page 2; if every question is answered, it
            // stays on page 0.
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getUserAnswer() == null || questionList.get(i).getUserAnswer().size() == 0) {
                    vpTest.setCurrentItem(i);
                    break;
                }
            }

        }

    }

    /**
     * The title depends on the two mode flags, and the bottom bar with the answer card is hidden
     * in both analysis modes.
     */
    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (isAnalysis) {
            if (isMistakesAnalysis) {
                tvTitle.setText("错题解析");
            } else {
                tvTitle.setText("全部解析");
            }

            mLlBottom.setVisibility(View.GONE);
        } else {
            tvTitle.setText("真题演练");

            mLlBottom.setVisibility(View.VISIBLE);
        }
        // The guide overlay shows until the user taps it once; the tap stores false under
        // "first_real_test_guide", so later openings skip it.
        if (SharedPreferences.getInstance().getBoolean("first_real_test_guide", true)) {
            rlGuideRealTest.setVisibility(View.VISIBLE);
        } else {
            rlGuideRealTest.setVisibility(View.GONE);
        }
        ivGuideRealTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When antiShake.check() returns true the tap is ignored, and the overlay stays
                // up.
                if (antiShake.check()) { //不允许点击
                    return;
                }
                rlGuideRealTest.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("first_real_test_guide", false);
            }
        });
    }

    /**
     * Cached answers are stored as JSON under "realTestUserAnswer" plus paperId, so paper 12 uses
     * "realTestUserAnswer12". If there is no cache, this starts an empty answer list. If the JSON
     * is malformed, this also starts an empty answer list.
     */
    private void loadUserAnswer() {
        //如果有用户答题缓存
        String jsonStr = SharedPreferences.getInstance().getString("realTestUserAnswer" + paperId, "");
        if (jsonStr.isEmpty()) {
            userAnswer = new RealTestUserAnswer();
            userAnswer.setPaperId(paperId);
            userAnswer.setAnswers(new ArrayList<RealTestUserAnswer.Answer>());
        } else {
            try {
                userAnswer = new Gson().fromJson(jsonStr, RealTestUserAnswer.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                userAnswer = new RealTestUserAnswer();
                userAnswer.setPaperId(paperId);
                userAnswer.setAnswers(new ArrayList<RealTestUserAnswer.Answer>());
            }
        }
    }

    /**
     * The request is asynchronous, so questionList and itemBean stay null until a code-200
     * response arrives; code that reads them must allow for that.
     */
    private void loadPaperData() {
        Map<String, Object> map = new HashMap<>();
        map.put("paperId", paperId);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.paperItemsUrl(), new Gson().toJson(map)).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("真题题目--", response.body());
                Gson gson = new Gson();
                // The body is parsed twice: first as SimpleBean to read the status code, then as
                // RealTestItemBean only when the code is 200.
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    itemBean = gson.fromJson(response.body(), RealTestItemBean.class);
                    userPaperResultId = itemBean.getData().getUserPaperResultId();
                    resultList = itemBean.getData().getResultList();
                    questionList = new ArrayList<>();

                    // Copies each cached answer onto the item with the same question id, so
                    // fragments built from these items show the saved choices; only the first
                    // matching cached answer is used.
                    for (RealTestItemBean.DataBean.ResultListBean list : resultList) {
                        for (FinalChaperBean2 answ : list.getItems()) {
                            //如果有用户答题记录
                            if (userAnswer != null && !userAnswer.getAnswers().isEmpty()) {
                                for (RealTestUserAnswer.Answer an : userAnswer.getAnswers()) {
                                    if (answ.getQuestionId() == an.getQuestionId()) {
                                        answ.setUserAnswer(an.getAnswer());
                                        break;
                                    }
                                }
                            }
                            // In mistakes analysis only items whose id is in mistakesQuestionIds
                            // go into questionList, so pager indices then count only those
                            // questions.
                            if (isMistakesAnalysis) {
                                //是不是错题解析
                                //错题id列表不为空，且题id在错题列表中
                                if (mistakesQuestionIds != null && mistakesQuestionIds.size() > 0 && mistakesQuestionIds.contains(answ.getQuestionId())) {
                                    questionList.add(answ);
                                }
                            } else {
                                questionList.add(answ);
                            }
                        }
                    }

                    setupViewPager();
                } else {
                    // Any other code shows the server message as a toast and leaves the pager
                    // unset.
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Swaps in the skin-aware delegate so the activity's views can follow the skin set by
     * setupSkinControls.
     */
    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Intent extras must be read before initViews, because the title and bottom bar depend on the
     * mode flags.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_test);
        unbinder = ButterKnife.bind(this);
        isAnalysis = getIntent().getBooleanExtra("realTestIsAnalysis", false);
        isMistakesAnalysis = getIntent().getBooleanExtra("realTestIsAnalysisMistakes", false);
        questionId = getIntent().getIntExtra("realTestQuestionId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        mistakesQuestionIds = getIntent().getIntegerArrayListExtra("mistakesQuestionIdList");
        fragmentManager = getSupportFragmentManager();
        if (!EventBus.getDefault().isRegistered(this)) {//注册事件
            EventBus.getDefault().register(this);
        }
        initViews();
        // loadUserAnswer must run before loadPaperData so the cached answers exist when the
        // response is merged.
        loadUserAnswer();
        loadPaperData();
        setupSkinControls(true, false);
    }

    /**
     * Ends the exercise event for this paper, unbinds views and leaves the EventBus so no more
     * messages reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SensorsDataUtils.endExerciseClick(String.valueOf(paperId));
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        questionList = null;
        pagerAdapter = null;
    }

    /**
     * Both bound views share this handler; repeated taps on the same view id are dropped when
     * antiShake.check returns true.
     */
    @OnClick({R.id.iv_back, R.id.tv_answer_card})
    public void onViewClicked(View view) {
        if (antiShake.check(view.getId())) //判断是否多次点击
            return;

        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;
            case R.id.tv_answer_card:
                // itemBean is null until the paper loads, so the answer card does nothing before
                // that.
                if (itemBean != null) {
                    // saveAnswer updates only userAnswer, so answers are copied onto the items
                    // again here before itemBean is passed on.
                    for (RealTestItemBean.DataBean.ResultListBean list : resultList) {
                        for (FinalChaperBean2 answ : list.getItems()) {
                            //如果有用户答题记录
                            if (userAnswer != null && !userAnswer.getAnswers().isEmpty()) {
                                for (RealTestUserAnswer.Answer an : userAnswer.getAnswers()) {
                                    if (answ.getQuestionId() == an.getQuestionId()) {
                                        answ.setUserAnswer(an.getAnswer());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(this, RealTestAnswerPaperNewActivity.class);
                    intent.putExtra("items", itemBean);
                    intent.putExtra("paperId", paperId);
                    startActivityForResult(intent, 10009);
                }
                break;
        }

    }

    /**
     * Replaces the answer of an existing entry or appends a new one, then writes the whole set
     * back under the paper's key; e.g. with answers for questions 5 and 7, saving 5 replaces its
     * answer and saving 9 adds a third entry.
     */
    public void saveAnswer(int questionId, List<String> answer) {
        for (int i = 0; i < userAnswer.getAnswers().size(); i++) {
            if (userAnswer.getAnswers().get(i).getQuestionId() == questionId) {
                userAnswer.getAnswers().get(i).setAnswer(answer);
                SharedPreferences.getInstance().putString("realTestUserAnswer" + paperId, new Gson().toJson(userAnswer));
                return;
            }
        }
        userAnswer.getAnswers().add(new RealTestUserAnswer().new Answer(questionId, answer));
        SharedPreferences.getInstance().putString("realTestUserAnswer" + paperId, new Gson().toJson(userAnswer));
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Leaves at once in analysis mode or when nothing is cached for this paper; otherwise asks for
     * confirmation first.
     */
    private void exit() {
        String jsonStr = SharedPreferences.getInstance().getString("realTestUserAnswer" + paperId, "");
        if (jsonStr.isEmpty() || isAnalysis) {
            finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * Only results for request 10009 with result code 1 are handled; a "gotoNo" extra other than
     * -1 moves the pager to that index.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10009 && resultCode == 1) {
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if (gotoNo != -1) {
                vpTest.setCurrentItem(gotoNo);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Closes the activity when another screen posts "realTestFinishTest".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("realTestFinishTest")) {
            finish();
        }
    }

    /**
     * With 10 questions, position 8 moves to page 9, and position 9 (the last) opens the answer
     * card the same way the answer-card button does.
     */
    public void goToNextQuestion() {
        if (currentPosition < questionList.size() - 1) {
            try {
                vpTest.setCurrentItem(currentPosition + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (currentPosition != questionList.size() - 1) {
                return;
            }
            if (itemBean != null) {
                for (RealTestItemBean.DataBean.ResultListBean list : resultList) {
                    for (FinalChaperBean2 answ : list.getItems()) {
                        //如果有用户答题记录
                        if (userAnswer != null && !userAnswer.getAnswers().isEmpty()) {
                            for (RealTestUserAnswer.Answer an : userAnswer.getAnswers()) {
                                if (answ.getQuestionId() == an.getQuestionId()) {
                                    answ.setUserAnswer(an.getAnswer());
                                    break;
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent(this, RealTestAnswerPaperNewActivity.class);
                intent.putExtra("items", itemBean);
                intent.putExtra("paperId", paperId);
                startActivityForResult(intent, 10009);
            }
        }
    }

    /**
     * Confirming only finishes the activity; the answers are already stored by saveAnswer, so
     * nothing is written here.
     */
    private void showExitDialog() {
        Utils.showDialog(RealTestActivity.this,
                "确定要退出吗？", "本次练习记录将被保存，下次可继续练习",
                getString(R.string.live_exit_hint_confirm),
                getString(R.string.live_cancel),
                new DialogClickListener() {

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        RealTestActivity.this.finish();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                }, true);
    }

    /**
     * Ends the "StartExerciseView" timer begun in onResume, tagging it with the paper id; any
     * failure while building the event is printed and skipped.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject("真题演练", this.getClass().getName(), lastScreenUrl);
            jsonObject.put("paper_id", String.valueOf(paperId));
            SensorsDataUtils.trackTimerEnd("StartExerciseView", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("StartExerciseView");
    }

    /**
     * Builds each page on demand from questionList, passing the question, its index, the total and
     * the mode in the fragment's arguments.
     */
    public class RealTestPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<RealTestItemFragment> list = new ArrayList<>();
        public RealTestPagerAdapter(FragmentManager fm) {
            super(fm);
            // Starts with four fragments; each getItem call appends one and removes the oldest, so
            // the list always holds four.
            list.add(new RealTestItemFragment());
            list.add(new RealTestItemFragment());
            list.add(new RealTestItemFragment());
            list.add(new RealTestItemFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();//通过bundle进行传参
            // getItem runs only after getCount returned a positive size, so questionList is
            // non-null here.
            questionCount = questionList.size();
            bundle.putSerializable("Itemlist", (Serializable) questionList.get(position));
            bundle.putInt("currentNo", position);//传当前题号
            bundle.putInt("size", questionList.size());//传题目总数
            bundle.putBoolean("realTestIsAnalysis", isAnalysis);
            RealTestItemFragment fragment = new RealTestItemFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
            list.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            if (questionList == null) {
                return 0;
            } else {
                return questionList.size();
            }

        }

        /**
         * Returning POSITION_NONE for RealTestItemFragment pages makes notifyDataSetChanged
         * rebuild them instead of reusing them.
         */
        @Override
        public int getItemPosition(Object object) {
            String name = object.getClass().getName();
            if (name.equals(RealTestItemFragment.class.getName()) || name.equals(RealTestItemFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * Returning null means no fragment state is saved for the pager.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
