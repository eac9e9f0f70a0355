/*
 * Shows one exam question hosted by RealTestActivity and records the user's answer through that
 * activity. onCreateView reads from the arguments the question bean, its zero-based index, the
 * total count and a review flag. It then binds 21 radio buttons and 21 check boxes into lists
 * indexed in step with the letters A to U; initQuestion works out the correct-answer text and the
 * sorted options, and renderQuestion fills the views. Tapping a radio saves a one-letter answer
 * and asks the activity for the next question after 100 ms; check-box taps save every checked
 * letter; the analysis button either submits multi-select answers or reveals the explanation with
 * right and wrong options coloured. Text size comes from a stored preference and from sticky
 * FontSizeMessage events, and the error-report list is fetched by a POST that is cancelled with
 * the view.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.RealTestActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.FinalChaperBean2;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.OkGo;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * 做真题的题目fragment
 */
public class RealTestItemFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One check box per option letter; initOptionViews puts them into checkBoxes in A to U order.
     */
    private CheckBox checkU, checkT, checkS, checkR, checkQ, checkP, checkO, checkN, checkM, checkL, checkK, checkJ, checkI, checkH, checkG, checkF, checkE, checkD, checkC, checkB, checkA;
    /**
     * Radio buttons for single-answer options. initOptionViews adds them to radioButtons in the
     * order of the layout ids rb_btnA through rb_btnu, so the list position, not the field name,
     * decides which letter each one stands for.
     */
    private RadioButton radioAnswerA, radioAnswerB, radioAnswerC, radioAnswerD, radioAnswerE, radioAnswerF, radioAnswerG, radioAnswerH, radioAnswerI, radioAnswerJ, radioAnswerK, radioAnswerL;
    private RadioButton radioAnswerU;
    private RadioButton radioA, radioN, radioO, radioP, radioQ, radioR, radioS, radioT;
    /**
     * answerText receives the correct-answer and your-answer summary; explanationText receives the
     * rendered analysis HTML only once the analysis is revealed.
     */
    private TextView answerText, explanationText, submitOrAnalysisText, bodyText, titleText, usedNumText, totalText, lookMistakeText, originText;
    private TextView analysisTitle, originTitleText, tagTitleText;
    /**
     * Tapping it submits multi-select answers or reveals the analysis; it is hidden for
     * single-answer questions and once the analysis is shown.
     */
    private RelativeLayout analysisButton;
    private LinearLayout checkGroup, analysisLayout;

    private RadioGroup radioGroup;

    /**
     * Question bean read from the Itemlist argument; its user-answer list is also written directly
     * when the analysis is revealed.
     */
    private FinalChaperBean2 item;
    /**
     * Null when the host is not a RealTestActivity; then answers are not saved and no navigation
     * happens.
     */
    private RealTestActivity realTestActivity;

    /**
     * Shows the error reports once loaded; nested scrolling is turned off when it is filled.
     */
    private RecyclerView mistakeList;

    /**
     * Underlined link that opens the error-report screen for this question.
     */
    private TextView problemsErrorText;

    /**
     * radioButtons, checkBoxes and optionLetters are parallel: index i in each refers to the same
     * option, so index 2 is the third radio, the third check box and the letter C.
     */
    private List<RadioButton> radioButtons;
    private List<CheckBox> checkBoxes;
    private List<String> optionLetters;
    /**
     * Filled with one key=value string per option, and only for single-answer questions; its size
     * bounds the loop that marks the user's wrong radio.
     */
    private List<String> optionTexts;

    /**
     * Zero-based position of this question; the header shows it plus one.
     */
    private int currentNo;
    /**
     * Current text size in sp; tag chips use two less.
     */
    private int fontSize;

    /**
     * Option map entries sorted by key, or null when the question has no options; each entry's
     * string form key=value is cut after two characters to get the option text.
     */
    private ArrayList optionEntries;
    /**
     * Error reports returned by the last successful requestMistakeList call.
     */
    private List<MistakeCorrectBean> mistakes;

    /**
     * Question stem and analysis with newlines turned into <br>, so the line breaks survive HTML
     * parsing.
     */
    private String subjectHtml;
    private String analyseHtml;

    private Activity activity;
    /**
     * True when the fragment opens in review mode: answers are not saved and the analysis is shown
     * at once.
     */
    private boolean isAnalysis;

    private TagFlowLayout tagLayout;
    private MistakeContentAdapter mistakeAdapter;
    private TagAdapter<String> tagAdapter;
    /**
     * Raw list of correct answers from the bean. It stays null when the bean's result is empty,
     * and its size chooses single-answer handling (exactly 1) or multi-answer handling (more than
     * 1).
     */
    private ArrayList correctAnswers;
    /**
     * Letters the user checked, collected in A to U order when the analysis button reveals a
     * multi-answer question.
     */
    private ArrayList<String> chosenAnswers;
    /**
     * Text compared with the user's answer: a single letter such as B for one correct answer, the
     * list's string form such as [A, C] for several, and "" or the list string when there are no
     * options; it stays null for a question with options but no correct answer.
     */
    private String correctAnswer;

    /**
     * HTML line naming the commonly chosen wrong option, or empty when there is none.
     */
    private String distracterText = "";
    /**
     * Verdict fragment appended to the answer summary.
     */
    private String resultText;
    /**
     * Number of questions, shown after the slash in the header.
     */
    private int totalSize;

    private MyTestScrollView scrollView;
    /**
     * Shared tag handler for parseHtml; it is created in onCreateView before initQuestion, which
     * is the first caller of parseHtml.
     */
    private RichTagHandler htmlTagHandler;

    /**
     * Parses HTML for the given TextView, loading images through PlainImageGetter. When the result
     * is a SpannableStringBuilder, each ImageSpan is swapped for a CenteredImageSpan over the same
     * range with the same drawable; any other Spanned type is returned unchanged.
     */
    private Spanned parseHtml(String html, TextView target) {
        Spanned spanned = Html.fromHtml(html, new PlainImageGetter(target, getActivity()), htmlTagHandler);
        if (spanned instanceof SpannableStringBuilder) {
            int end = spanned.length();
            ImageSpan[] spans = spanned.getSpans(0, end, ImageSpan.class);
            // getSpans returned a separate array, so removing spans inside the loop does not
            // disturb the iteration.
            for (ImageSpan sp : spans) {
                int s = spanned.getSpanStart(sp);
                int e = spanned.getSpanEnd(sp);
                Drawable drawable = sp.getDrawable();
                CenteredImageSpan centeredSpan = new CenteredImageSpan(drawable);
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                // The new span is added before the old one is removed, so the range always carries
                // one image span.
                spannableStringBuilder.setSpan(centeredSpan, s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.removeSpan(sp);
            }
        }

        return spanned;
    }

    /**
     * Delays the move to the next question by 100 ms on the calling thread's looper; clicks arrive
     * on the main thread, so the callback runs there.
     */
    private void postActivityCallback() {
        Handler handler = new Handler();
        handler.postDelayed(() -> callActivityNext(), 100);
    }

    /**
     * setCurrentNo only updates the field; the header number was already drawn by renderQuestion.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context activity_) {
        super.onAttach(activity_);
        // Kept for the HTTP callback and the mistake list's layout manager; the cast throws if the
        // context is not an Activity.
        this.activity = (Activity) activity_;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When antiShake.check returns true for this view id, the click is only tracked and
        // otherwise dropped.
        if (antiShake.check(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.rb_btnA:
            case R.id.rb_btnB:
            case R.id.rb_btnC:
            case R.id.rb_btnD:
            case R.id.rb_btnE:
            case R.id.rb_btnF:
            case R.id.rb_btnG:
            case R.id.rb_btnH:
            case R.id.rb_btni:
            case R.id.rb_btnj:
            case R.id.rb_btnk:
            case R.id.rb_btnl:
            case R.id.rb_btnm:
            case R.id.rb_btnn:
            case R.id.rb_btno:
            case R.id.rb_btnp:
            case R.id.rb_btnq:
            case R.id.rb_btnr:
            case R.id.rb_btns:
            case R.id.rb_btnt:
            case R.id.rb_btnu: {
                // Maps the tapped button to its letter by matching its id against radioButtons and
                // taking the letter at the same index, so the fourth radio gives D; if no id
                // matches, null is saved.
                String answerChoice = null;
                for (int i = 0; i < radioButtons.size(); i++) {
                    if (v.getId() == radioButtons.get(i).getId()) {
                        answerChoice = optionLetters.get(i);
                    }
                }
                // In review mode nothing is saved, but the delayed move to the next question still
                // happens.
                if (!isAnalysis) {
                    List<String> userAnswers = new ArrayList<>();
                    // Single-answer questions store a one-element list such as [B].
                    userAnswers.add(answerChoice);
                    if (realTestActivity != null) {
                        realTestActivity.saveAnswer(item.getQuestionId(), userAnswers);
                    }
                }
                postActivityCallback();
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // realTestActivity stays null for any other host.
        if (getActivity() instanceof RealTestActivity) {
            realTestActivity = (RealTestActivity) getActivity();
        }
        // All four values come from the arguments bundle, which must be set before the view is
        // created.
        isAnalysis = getArguments().getBoolean("realTestIsAnalysis");
        currentNo = getArguments().getInt("currentNo");
        totalSize = getArguments().getInt("size");
        item = (FinalChaperBean2) getArguments().getSerializable("Itemlist");
        view = inflater.inflate(R.layout.fragment_real_test_item, container, false);

        analysisLayout = (LinearLayout) view.findViewById(R.id.ll_anilysi);

        answerText = (TextView) view.findViewById(R.id.tv_answer);
        analysisTitle = (TextView) view.findViewById(R.id.tv_analysis_title);
        explanationText = (TextView) view.findViewById(R.id.tv_explanation);
        analysisButton = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        submitOrAnalysisText = (TextView) view.findViewById(R.id.tv_analysis_or_submit);

        originText = (TextView) view.findViewById(R.id.tv_origin);
        originTitleText = (TextView) view.findViewById(R.id.tv_origin_title);
        tagTitleText = (TextView) view.findViewById(R.id.tv_test_title);

        tagLayout = (TagFlowLayout) view.findViewById(R.id.rl_shop_section);

        mistakeList = (RecyclerView) view.findViewById(R.id.rv_mistake_list);
        lookMistakeText = (TextView) view.findViewById(R.id.tv_look_my_mistake);

        problemsErrorText = (TextView) view.findViewById(R.id.tv_problems_error);
        problemsErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        titleText = (TextView) view.findViewById(R.id.tv_tittle);
        usedNumText = (TextView) view.findViewById(R.id.tv_usednum);
        totalText = (TextView) view.findViewById(R.id.tv_total);
        bodyText = (TextView) view.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioAnswerA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioAnswerB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioAnswerC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioAnswerD = (RadioButton) view.findViewById(R.id.rb_btnD);
        radioAnswerE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioAnswerF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioAnswerG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioAnswerH = (RadioButton) view.findViewById(R.id.rb_btnH);
        radioAnswerI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioAnswerJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioAnswerK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioAnswerL = (RadioButton) view.findViewById(R.id.rb_btnl);
        radioA = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioP = (RadioButton) view.findViewById(R.id.rb_btnp);
        radioQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioT = (RadioButton) view.findViewById(R.id.rb_btnt);
        radioAnswerU = (RadioButton) view.findViewById(R.id.rb_btnu);
        // Click listeners for all 21 radios are set right after the radio fields are bound;
        // onClick later searches radioButtons, built by initOptionViews below.
        radioAnswerBC();

        checkGroup = (LinearLayout) view.findViewById(R.id.checkGroup1);

        checkA = (CheckBox) view.findViewById(R.id.cb_a);
        checkB = (CheckBox) view.findViewById(R.id.cb_b);
        checkC = (CheckBox) view.findViewById(R.id.cb_c);
        checkD = (CheckBox) view.findViewById(R.id.cb_d);
        checkE = (CheckBox) view.findViewById(R.id.cb_e);
        checkF = (CheckBox) view.findViewById(R.id.cb_f);
        checkG = (CheckBox) view.findViewById(R.id.cb_g);
        checkH = (CheckBox) view.findViewById(R.id.cb_h);
        checkI = (CheckBox) view.findViewById(R.id.cb_i);
        checkJ = (CheckBox) view.findViewById(R.id.cb_j);
        checkK = (CheckBox) view.findViewById(R.id.cb_k);
        checkL = (CheckBox) view.findViewById(R.id.cb_l);
        checkM = (CheckBox) view.findViewById(R.id.cb_m);
        checkN = (CheckBox) view.findViewById(R.id.cb_n);
        checkO = (CheckBox) view.findViewById(R.id.cb_o);
        checkP = (CheckBox) view.findViewById(R.id.cb_p);
        checkQ = (CheckBox) view.findViewById(R.id.cb_q);
        checkR = (CheckBox) view.findViewById(R.id.cb_r);
        checkS = (CheckBox) view.findViewById(R.id.cb_s);
        checkT = (CheckBox) view.findViewById(R.id.cb_t);
        checkU = (CheckBox) view.findViewById(R.id.cb_u);

        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        // Posted so the scroll reset runs after the first layout pass and the question opens at
        // the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        htmlTagHandler = new RichTagHandler();
        // The check avoids a second registration, which EventBus rejects with an exception. A
        // sticky FontSizeMessage, if one exists, is delivered during register on this main thread,
        // so applyFontSize can run here; it only touches views bound above.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: the option lists must exist before initQuestion renders into them, and
        // loadFontSize comes last so the tag adapter made while rendering is refreshed too.
        initOptionViews();
        initQuestion();
        bindListeners();
        loadFontSize();
        return view;
    }

    /**
     * Reads the stored size with 16 as default, and only a different value triggers applyFontSize.
     * The stored value also replaces any size a sticky event set during registration.
     */
    private void loadFontSize() {
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Wires the two error-report links: one opens SubmitMistakeNewActivity for this question, the
     * other loads the existing reports.
     */
    private void bindListeners() {
        //.提交纠错
        problemsErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Extras itemId and knowledgeId carry the question id and its subject element id.
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", item.getQuestionId());
                intent.putExtra("knowledgeId", item.getSubjectElementId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //.查看纠错
        lookMistakeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                requestMistakeList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the three parallel lists in one order. Restoring, marking and click handling all find
     * an option by the same index in each list, so any new option view has to go into all three at
     * the same position.
     */
    private void initOptionViews() {
        //.将控件拿出来弄成数组，选项依次是A-U
        optionTexts = new ArrayList<>();

        radioButtons = new ArrayList<>();
        radioButtons.add(radioAnswerA);
        radioButtons.add(radioAnswerB);
        radioButtons.add(radioAnswerC);
        radioButtons.add(radioAnswerD);
        radioButtons.add(radioAnswerE);
        radioButtons.add(radioAnswerF);
        radioButtons.add(radioAnswerG);
        radioButtons.add(radioAnswerH);
        radioButtons.add(radioAnswerI);
        radioButtons.add(radioAnswerJ);
        radioButtons.add(radioAnswerK);
        radioButtons.add(radioAnswerL);
        // radioA is the field bound to rb_btnm; it sits at index 12, matching the letter M.
        radioButtons.add(radioA);
        radioButtons.add(radioN);
        radioButtons.add(radioO);
        radioButtons.add(radioP);
        radioButtons.add(radioQ);
        radioButtons.add(radioR);
        radioButtons.add(radioS);
        radioButtons.add(radioT);
        radioButtons.add(radioAnswerU);

        checkBoxes = new ArrayList<>();
        checkBoxes.add(checkA);
        checkBoxes.add(checkB);
        checkBoxes.add(checkC);
        checkBoxes.add(checkD);
        checkBoxes.add(checkE);
        checkBoxes.add(checkF);
        checkBoxes.add(checkG);
        checkBoxes.add(checkH);
        checkBoxes.add(checkI);
        checkBoxes.add(checkJ);
        checkBoxes.add(checkK);
        checkBoxes.add(checkL);
        checkBoxes.add(checkM);
        checkBoxes.add(checkN);
        checkBoxes.add(checkO);
        checkBoxes.add(checkP);
        checkBoxes.add(checkQ);
        checkBoxes.add(checkR);
        checkBoxes.add(checkS);
        checkBoxes.add(checkT);
        checkBoxes.add(checkU);

        optionLetters = new ArrayList<>();
        optionLetters.add("A");
        optionLetters.add("B");
        optionLetters.add("C");
        optionLetters.add("D");
        optionLetters.add("E");
        optionLetters.add("F");
        optionLetters.add("G");
        optionLetters.add("H");
        optionLetters.add("I");
        optionLetters.add("J");
        optionLetters.add("K");
        optionLetters.add("L");
        optionLetters.add("M");
        optionLetters.add("N");
        optionLetters.add("O");
        optionLetters.add("P");
        optionLetters.add("Q");
        optionLetters.add("R");
        optionLetters.add("S");
        optionLetters.add("T");
        optionLetters.add("U");
    }

    /**
     * Derives the stem HTML, the sorted options and the correct-answer strings, then renders;
     * saved answers are restored afterwards, when the buttons already carry their option text and
     * visibility.
     */
    private void initQuestion() {
        //.这里将题干的换行直接弄成<br>标签
        subjectHtml = item.getSubject().replace("\n", "<br>");
        //.如果有选项的话，将选项按key排序后存为list
        if (item.getOption() != null) {
            // Sorting by key with String.compareTo orders A, B, C, so option position i lines up
            // with optionLetters at i; keys sort by character code, so a lowercase key would come
            // after all capitals.
            Map<String, String> map = item.getOption();
            List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            optionEntries = new ArrayList(list);
        }

        chosenAnswers = new ArrayList<String>();//用户勾选的答案--多选
        // With an empty result correctAnswers stays null, and every later branch keyed on its size
        // is skipped.
        if (!CollectionsUtil.isEmpty(item.getResult())) {
            correctAnswers = (ArrayList) item.getResult();
        }
        if (correctAnswers != null) {
            // One correct answer with options: a result of [B] gives correctAnswer "B", and only
            // the first distracter entry is shown in red.
            if (item.getOption() != null && correctAnswers.size() == 1) {
                correctAnswer = correctAnswers.get(0).toString();
                if (item.getDistracter() != null && !item.getDistracter().isEmpty()) {
                    distracterText = "易错项为：<a><font color=\"#ff5559\">" + item.getDistracter().get(0).toString() + "</a>";
                } else {
                    distracterText = "";
                }
            } else if (item.getOption() != null && correctAnswers.size() > 1) {
                // Several correct answers: a result of [A, C] gives "[A, C]", and the whole
                // distracter list is printed in its list form, such as [B].
                correctAnswer = correctAnswers.toString();
                if (item.getDistracter() != null) {
                    distracterText = "易错项为：<a><font color=\"#ff5559\">" + item.getDistracter() + "</a>";
                } else {
                    distracterText = "";
                }
            }
        }
        // Questions without options compare against the list's string form, or "" when there is no
        // result, which later hides the answer line.
        if (item.getOption() == null) {
            if (correctAnswers == null) {
                correctAnswer = "";
            } else {
                correctAnswer = correctAnswers.toString();
            }

        }

        //.解析同样将换行替换为<br>
        analyseHtml = item.getAnalyse().replace("\n", "<br>");

        // renderQuestion relies on every field set above, so it has to stay after them.
        renderQuestion();

        // Saved picks are put back only in answering mode.
        if (!isAnalysis) {
            restoreUserAnswers();
        }
    }

    /**
     * Posts {"questionIdsList":[id]} to the feedback-list endpoint; the request is tagged with
     * this fragment so onDestroyView can cancel it before the callback reaches views that are
     * gone.
     */
    private void requestMistakeList() {
        List<Long> list = new ArrayList<>();
        list.add(Long.valueOf(item.getQuestionId()));
        Map<String, List<Long>> map = new HashMap<>();
        map.put("questionIdsList", list);
        String postString = new Gson().toJson(map);

        PostRequest postRequest = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), postString).tag(this);
        postRequest.execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("纠错列表==", response.body());

                MistakeCorrectListBean mistakeCorrectListBean = new Gson().fromJson(response.body(),
                        MistakeCorrectListBean.class);
                // A 200 code with data shows the list and logs analytics value 1; a 200 code with
                // no data logs 2 and shows a toast; any other code shows the server's message.
                if (mistakeCorrectListBean.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(mistakeCorrectListBean.getData())) {
                        GrowingIOUtil.viewMyJIUError("1");
                        mistakes = mistakeCorrectListBean.getData();
                        showMistakeList(mistakes);
                    } else {
                        GrowingIOUtil.viewMyJIUError("2");
                        Toast.makeText(RealTestItemFragment.this.getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RealTestItemFragment.this.getActivity(), mistakeCorrectListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Hides the link that triggered the load, then shows the reports in a RecyclerView with nested
     * scrolling off, so the enclosing scroll view moves it with the page. A new adapter is made on
     * each call, and applyFontSize resizes it later through mistakeAdapter.
     */
    private void showMistakeList(List<MistakeCorrectBean> mistakeCorrectBeans) {
        lookMistakeText.setVisibility(View.GONE);
        mistakeList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mistakeList.setLayoutManager(linearLayoutManager);
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, mistakeCorrectBeans);
        mistakeList.setAdapter(mistakeAdapter);
    }

    /**
     * Fills the header, stem, source, tags and options, then chooses radio or check-box mode from
     * the number of correct answers. It also wires the analysis button; in review mode, or after
     * an earlier reveal, it draws the analysis with right and wrong options coloured.
     */
    private void renderQuestion() {
        String tittle = "";
        // The title comes from getPaperQuestionType, and any code outside 1 to 15 leaves it empty.
        // Answer handling below uses getQuestionType instead, with types 1 and 4 handled as radios
        // and type 3 as check boxes.
        switch (item.getPaperQuestionType()) {
            case 1:
                tittle = "单项选择题";
                break;
            case 2:
                tittle = "填空题";
                break;
            case 3:
                tittle = "多项选择题";
                break;
            case 4:
                tittle = "判断题";
                break;
            case 5:
                tittle = "材料分析题";
                break;
            case 6:
                tittle = "简答题";
                break;
            case 7:
                tittle = "作文题";
                break;
            case 8:
                tittle = "名词解释";
                break;
            case 9:
                tittle = "案例分析";
                break;
            case 10:
                tittle = "论述题";
                break;
            case 11:
                tittle = "公文改错";
                break;
            case 12:
                tittle = "活动设计";
                break;
            case 13:
                tittle = "教学设计";
                break;
            case 14:
                tittle = "写作题";
                break;
            case 15:
                tittle = "辨析题";
                break;
        }
        titleText.setText(tittle);
        bodyText.setText(parseHtml(subjectHtml, bodyText));

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 200:
                        Object[] array;
                        ArrayList<String> list = new ArrayList();
                        ClickPayload payload = (ClickPayload) msg.obj;
                        Object array_ = payload.getTag();
                        array = (Object[]) array_;
                        for (Object obj : array) {
                            if (obj instanceof ImageSpan) {
                                ImageSpan imageSpan = (ImageSpan) obj;
                                LogUtils.i("picUrl==", imageSpan.getSource());
                                list.add(imageSpan.getSource());
                                EventBus.getDefault().post(new RealTestMessage(list));
                            }
                        }
                        break;
                }
            }
        };
        // currentNo is zero-based: index 0 of 20 shows 1 and " / 20".
        usedNumText.setText("" + (currentNo + 1));
        totalText.setText(" / " + totalSize);

        //.题目来源
        if (item.getOrigin() != null) {
            originTitleText.setVisibility(View.VISIBLE);
            originText.setVisibility(View.VISIBLE);
            // The source is parsed with its own handler and not through parseHtml, so its images
            // keep the default ImageSpan.
            originText.setText(Html.fromHtml(item.getOrigin(), new PlainImageGetter(originText,
                    getActivity()), new RichTagHandler()));

        } else {
            originTitleText.setVisibility(View.GONE);
            originText.setVisibility(View.GONE);
        }

        //.题目标签
        List<String> tagList = new ArrayList();
        if (item.getTag() != null) {
            tagTitleText.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            // Tags are comma separated, so "a,b" gives two chips; an empty piece between two
            // commas becomes an empty chip.
            String[] tags = item.getTag().split(",");
            int tagCount = tags.length;
            for (int i = 0; i < tagCount; i++) {
                tagList.add(tags[i]);
            }

            tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout flowLayout, int i, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                            tagLayout, false);
                    // The size is read each time a chip view is built, so notifyDataChanged after
                    // a font change redraws chips at fontSize minus 2, for example 14 sp at 16.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tv.setText(s);
                    return tv;
                }
            };
            tagLayout.setAdapter(tagAdapter);
        } else {
            tagTitleText.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        // The stem, the explanation and every option view share the one SingleTapLinkMovement
        // instance for taps on spans in their text.
        bodyText.setMovementMethod(SingleTapLinkMovement.getInstance());
        explanationText.setMovementMethod(SingleTapLinkMovement.getInstance());
        for (RadioButton item : radioButtons) {
            item.setMovementMethod(SingleTapLinkMovement.getInstance());
        }
        for (CheckBox item : checkBoxes) {
            item.setMovementMethod(SingleTapLinkMovement.getInstance());
        }

        // Single-answer mode: with the analysis button hidden, a question is answered only by
        // tapping a radio, which saves and advances. Options fill radios from index 0, so with
        // four options radios 4 to 20 are hidden; at most 21 options fit, or get(i) throws.
        if (correctAnswers != null && item.getOption() != null && correctAnswers.size() == 1) {
            analysisButton.setVisibility(View.GONE);
            checkGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < optionEntries.size(); i++) {
                optionTexts.add(optionEntries.get(i).toString());
            }
            for (int i = 0; i < optionEntries.size(); i++) {
                // substring(2) drops the leading key and '=' of an entry such as B=<p>text</p>,
                // which assumes one-character keys.
                radioButtons.get(i).setText(parseHtml(optionEntries.get(i).toString().substring(2),
                        radioButtons.get(i)));
            }
            for (int i = optionEntries.size(); i < radioButtons.size(); i++) {
                radioButtons.get(i).setVisibility(View.GONE);
            }
        }
        // Multi-answer mode fills the check boxes in the same way; the analysis button stays
        // visible for submitting.
        if (correctAnswers != null && item.getOption() != null && correctAnswers.size() > 1) {
            radioGroup.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < optionEntries.size(); i++) {
                checkBoxes.get(i).setText(parseHtml(optionEntries.get(i).toString().substring(2),
                        checkBoxes.get(i)));
            }
            for (int i = optionEntries.size(); i < checkBoxes.size(); i++) {
                checkBoxes.get(i).setVisibility(View.GONE);
            }
        }

        // Type 3 questions relabel the button as submit, because for them it saves and advances
        // instead of revealing the analysis.
        if (item.getQuestionType() == 3) {
            submitOrAnalysisText.setText("提交答案");
        }
        //.当是多选题的时候，直接选定，不必提交了，这里监听后，把勾选的答案交给realtest保存
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            // Every child of checkGroup is cast to CheckBox, so any other child view would throw
            // here.
            CheckBox checkBox = (CheckBox) checkGroup.getChildAt(i);
            checkBox.setOnClickListener(view -> onCheckBoxClick(view));
        }
        //.返看解析
        analysisButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Type 3: checked letters are collected in A to U order, so C and A checked give
                // [A, C]; they are saved and the fragment advances without revealing anything.
                List<String> userAnswer = new ArrayList<>();
                //.多选题的选项
                if (item.getQuestionType() == 3) {
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        if (checkBoxes.get(i).isChecked()) {
                            userAnswer.add(optionLetters.get(i));
                        }
                    }
                    if (realTestActivity != null) {
                        realTestActivity.saveAnswer(item.getQuestionId(), userAnswer);
                    }
                    postActivityCallback();
                } else {
                    // Other types: the same list object is stored on the bean and then receives
                    // "answered", so the bean ends up holding ["answered"]; that marker makes
                    // renderQuestion show the analysis at once when the view is rebuilt.
                    item.setUserAnswer(userAnswer);
                    userAnswer.add("answered");
                    if (realTestActivity != null) {
                        realTestActivity.saveAnswer(item.getQuestionId(), userAnswer);
                    }

                    // Icons are reset first, so the right and wrong drawables set next are the
                    // ones that remain.
                    resetCheckBoxIcons();
                    analysisLayout.setVisibility(View.VISIBLE);
                    explanationText.setText(parseHtml(analyseHtml, explanationText));

                    for (CheckBox item : checkBoxes) {
                        item.setClickable(false);
                    }
                    // Hiding the button means this branch runs at most once per view.
                    analysisButton.setVisibility(View.GONE);

                    if (correctAnswers != null && item.getOption() != null &&
                        correctAnswers.size() > 1) {
                        // Marking uses substring tests on correctAnswer: with "[A, C]", options A
                        // and C get the right icon, and a checked B gets the error icon.
                        for (int i = 0; i < checkBoxes.size(); i++) {
                            if (checkBoxes.get(i).isChecked()) {
                                chosenAnswers.add(optionLetters.get(i));
                            }
                        }
                        for (int i = 0; i < optionLetters.size(); i++) {
                            if (correctAnswer.trim().contains(optionLetters.get(i))) {
                                checkBoxes.get(i).setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ch_right, 0, 0, 0);
                                checkBoxes.get(i).setBackgroundResource(
                                        R.color.bg_subject_correct);
                            }
                            if (checkBoxes.get(i).isChecked() &&
                                !correctAnswer.contains(optionLetters.get(i))) {
                                checkBoxes.get(i).setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ch_err, 0, 0, 0);
                                checkBoxes.get(i).setBackgroundResource(
                                        R.color.bg_subject_error);
                            }
                        }
                    }
                    // Without options, an empty correctAnswer hides the answer line; otherwise the
                    // correct answer and the distracter line are shown.
                    if (item.getOption() == null) {
                        if ("".equals(correctAnswer)) {
                            answerText.setVisibility(View.GONE);
                        } else {
                            answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">"
                                    + correctAnswer + "</a><br>" + distracterText));
                        }
                    }
                    // The verdict compares list strings, so checked A and C give "[A, C]", which
                    // matches only a correct list with the same order and separators.
                    if (!CollectionsUtil.isEmpty(chosenAnswers)) {
                        if (chosenAnswers.toString().equals(correctAnswer)) {
                            resultText = "你答对了。";
                        } else {
                            resultText = "你答错了。";
                        }
                        answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">"
                                        + correctAnswer + "</a><br>你的答案是：<a><font color=\"#ff5559"
                                        + "\">" + chosenAnswers.toString() + "</a>，" + resultText + "<br>" +
                                        distracterText));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Operator precedence reads this as isAnalysis || (has answer && first entry is
        // "answered"): review mode always reveals, and answering mode reveals only for the marker
        // saved by the analysis button.
        if (isAnalysis || !CollectionsUtil.isEmpty(item.getUserAnswer()) && item.getUserAnswer().get(0).equals("answered")) {
            analysisLayout.setVisibility(View.VISIBLE);
            explanationText.setText(parseHtml(analyseHtml, explanationText));
            analysisButton.setVisibility(View.GONE);
            // Types 1 and 4: the first saved entry is the user's letter, or "" when nothing is
            // saved.
            if (item.getQuestionType() == 1 || item.getQuestionType() == 4) {
                String userAnswer_;
                if (!CollectionsUtil.isEmpty(item.getUserAnswer())) {
                    userAnswer_ = item.getUserAnswer().get(0);
                } else {
                    userAnswer_ = "";
                }

                resetRadioIcons();

                // Radios are made unclickable and disabled, so the shown answer cannot be changed.
                for (RadioButton item : radioButtons) {
                    item.setClickable(false);
                    item.setEnabled(false);
                }
                // The correct letter is marked right. The user's letter is marked wrong when it
                // differs from the correct letter.
                if (correctAnswers != null && item.getOption() != null && correctAnswers.size() == 1) {
                    for (int i = 0; i < optionLetters.size(); i++) {
                        if (correctAnswer.trim().equals(optionLetters.get(i))) {
                            radioButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioButtons.get(i).setBackgroundResource(R.color.bg_subject_correct);
                        }
                    }
                    // The user's wrong letter is searched only among the indexes that hold
                    // options, since optionTexts has one entry per option.
                    for (int i = 0; i < optionTexts.size(); i++) {
                        if (userAnswer_.equals(optionLetters.get(i)) && !optionLetters.get(i).equals(correctAnswer.trim())) {
                            radioButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0,
                                    0);
                            radioButtons.get(i).setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // An exact match with correctAnswer is right, an empty answer shows as not
                // answered, and anything else shows in red as wrong, such as a saved B against a
                // correct C.
                if (userAnswer_.equals(correctAnswer)) {
                    resultText = "<br>你答对了。";
                } else if (userAnswer_.isEmpty()) {
                    resultText = "<br><a><font color=\"#ff5559\">你未作答</a>";
                } else {
                    resultText = "<br>你的答案是：<a><font color=\"#ff5559\">" + userAnswer_ + "</a>，你答错了。";
                }
                answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a>" + resultText + "<br>" + distracterText));
            } else {
                // Other types: type 3 check boxes are reset and locked before marking.
                if (item.getQuestionType() == 3) {
                    resetCheckBoxIcons();
                    for (CheckBox item : checkBoxes) {
                        item.setClickable(false);
                    }
                }
                if (correctAnswers != null && item.getOption() != null && correctAnswers.size() > 1) {
                    for (int i = 0; i < optionLetters.size(); i++) {
                        if (correctAnswer.trim().contains(optionLetters.get(i))) {
                            checkBoxes.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxes.get(i).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // The ternary yields false when no answer is saved, so only options the
                        // user saved that are absent from the correct string are marked wrong.
                        if (!CollectionsUtil.isEmpty(item.getUserAnswer()) ? item.getUserAnswer().contains(optionLetters.get(i)) && !correctAnswer.contains(optionLetters.get(i)) : false) {
                            checkBoxes.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxes.get(i).setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // As in the button handler, an empty correctAnswer hides the answer line.
                if (item.getOption() == null) {
                    if ("".equals(correctAnswer)) {
                        answerText.setVisibility(View.GONE);
                    } else {
                        answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a><br>" + distracterText));
                    }
                }
                // A real saved answer is compared with correctAnswer by its list string; an empty
                // list or the "answered" marker takes the else branch. Either setText here
                // replaces the text written just above for questions without options.
                if (!CollectionsUtil.isEmpty(item.getUserAnswer()) && !"answered".equals(item.getUserAnswer().get(0))) {
                    if (item.getUserAnswer().toString().equals(correctAnswer)) {
                        resultText = "你答对了。";
                    } else {
                        resultText = "你答错了。";
                    }
                    answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a><br>你的答案是：<a><font color=\"#ff5559\">" + item.getUserAnswer().toString() + "</a>，" + resultText + "<br>" + distracterText));
                } else {
                    answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a><br><a><font color=\"#ff5559\">你未作答</a><br>" + distracterText));
                }
            }
        }
    }

    /**
     * Advances only when the host is a RealTestActivity.
     */
    private void callActivityNext() {
        if (realTestActivity != null) {
            realTestActivity.goToNextQuestion();
        }
    }

    /**
     * For type 3 each tap saves the full set of checked letters, so the stored answer follows the
     * boxes: checking A then D saves [A] then [A, D], and unchecking every box saves an empty
     * list. Other types save nothing here.
     */
    @SensorsDataInstrumented
    private void onCheckBoxClick(View v) {
        List<String> userAnswer = new ArrayList<>();
        if (item.getQuestionType() == 3) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i).isChecked()) {
                    userAnswer.add(optionLetters.get(i));
                }
            }
            if (realTestActivity != null) {
                realTestActivity.saveAnswer(item.getQuestionId(), userAnswer);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Restores each box's letter drawable and clears the background colours set by marking; marks
     * drawn after this call are the only ones left.
     */
    private void resetCheckBoxIcons() {
        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);

        // Clears the backgrounds of every checkGroup child, not only the 21 fields.
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            View item = checkGroup.getChildAt(i);
            item.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets content texts to fontSize in sp and labels smaller: at 18 the analysis title gets 12,
     * and the link, tag title and source title get 14. Returns at once while bodyText is unbound;
     * any adapters that exist are refreshed so their rows and chips take the new size.
     */
    private void applyFontSize(int fontSize) {
        if (bodyText == null) return;
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemsErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        analysisTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMistakeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        tagTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Every radioGroup child is cast to RadioButton, so any other child view would throw.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkGroup.getChildAt(i);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Makes the fragment the click listener for all 21 radios; onClick tells them apart by view
     * id.
     */
    private void radioAnswerBC() {
        radioAnswerA.setOnClickListener(this);
        radioAnswerB.setOnClickListener(this);
        radioAnswerC.setOnClickListener(this);
        radioAnswerD.setOnClickListener(this);
        radioAnswerE.setOnClickListener(this);
        radioAnswerF.setOnClickListener(this);
        radioAnswerG.setOnClickListener(this);
        radioAnswerH.setOnClickListener(this);
        radioAnswerI.setOnClickListener(this);
        radioAnswerJ.setOnClickListener(this);
        radioAnswerK.setOnClickListener(this);
        radioAnswerL.setOnClickListener(this);

        radioA.setOnClickListener(this);
        radioN.setOnClickListener(this);
        radioO.setOnClickListener(this);
        radioP.setOnClickListener(this);
        radioQ.setOnClickListener(this);
        radioR.setOnClickListener(this);
        radioS.setOnClickListener(this);
        radioT.setOnClickListener(this);
        radioAnswerU.setOnClickListener(this);
    }

    /**
     * Restores the letter drawable on each radio and clears every radioGroup background, so marks
     * drawn afterwards are the only colours shown.
     */
    private void resetRadioIcons() {
        radioAnswerA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        radioAnswerB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        radioAnswerC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        radioAnswerD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        radioAnswerE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        radioAnswerF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        radioAnswerG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        radioAnswerH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        radioAnswerI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        radioAnswerJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        radioAnswerK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        radioAnswerL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        radioAnswerU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton item = (RadioButton) radioGroup.getChildAt(i);
            item.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending error-report request tagged with this fragment, so its callback
        // cannot reach views that are gone; unregistering stops font events for the destroyed
        // view.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so the latest size arrives even when it was posted before this fragment registered;
     * MAIN keeps the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        fontSize = fontSizeMessage.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Re-checks the options whose letters are in the saved answer: [B] checks the second radio for
     * types 1 and 4, and [A, C] checks boxes A and C for type 3. The "answered" marker matches no
     * letter, so it checks nothing, and other types are skipped.
     */
    private void restoreUserAnswers() {
        List<String> userAnswer = item.getUserAnswer();
        if (item.getQuestionType() == 1 || item.getQuestionType() == 4) {
            if (userAnswer != null && userAnswer.size() > 0) {
                for (int i = 0; i < optionLetters.size(); i++) {
                    if (userAnswer.contains(optionLetters.get(i))) {
                        radioButtons.get(i).setChecked(true);
                    }
                }
            }
        } else if (item.getQuestionType() == 3) {
            if (userAnswer != null && userAnswer.size() > 0) {
                for (int i = 0; i < optionLetters.size(); i++) {
                    if (userAnswer.contains(optionLetters.get(i))) {
                        checkBoxes.get(i).setChecked(true);
                    }
                }
            }
        }
    }
}
