/*
 * Shows one favorited question read-only: its stem, options, correct answer with answer
 * statistics, source, tags, explanation and the user's note. onCreateView reads the question bean
 * and its position from the fragment arguments and looks up every view. It then registers with
 * EventBus and runs initData, bindListeners and loadFontSize in that order; initData derives the
 * sorted option list and the correct-answer text before calling bindQuestion. bindQuestion uses
 * radio buttons for types 1 and 4 or check boxes for type 3, fills the first n option views, hides
 * the rest and paints the correct options, with toSpanned turning HTML into spans. Note edits and
 * font-size changes arrive as EventBus events, and the correction list is fetched over HTTP when
 * asked for. onDestroyView tears down both the subscription and any pending request.
 */
package com.brisario.teacher.Fragment;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.Activity.NoteEditActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.FavoritemBean;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import html.SingleTapLinkMovement;
import html.RichTagHandler;
import html.ClickPayload;
import html.CenteredImageSpan;
import html.PlainImageGetter;

import com.zhy.view.flowlayout.TagAdapter;

import com.lzy.okgo.model.Response;
import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.OkGo;

/**
 * In this class only initData calls bindQuestion, and only onCreateView calls initData, so option
 * texts, marks and visibility are computed once for each created view from the bean in the
 * arguments. The many per-letter fields (21 radio buttons, 21 check boxes, option entry strings)
 * work as parallel sequences spelled out letter by letter: entry i of optionList belongs to letter
 * i, where 0 is A and 20 is U.
 */
public class FavoriterItemFragment extends Fragment {
    /**
     * Host captured in onAttach by casting the context, so the fragment must be attached to an
     * Activity. It is the Context for the note editor intent, the JsonCallback of the correction
     * request and the correction list's LinearLayoutManager.
     */
    private Activity activity;
    /**
     * Zero-based position of this question in the favorites list, read from the currentNo
     * argument. bindQuestion displays it plus one, so position 0 is shown as 1; setCurrentNo and
     * getCurrentNo expose the raw value.
     */
    private int currentNo;
    private int sectionIndex, nodeIndex;
    /**
     * Number of questions in the list, taken from the size argument and shown after a slash; 12
     * becomes " / 12" next to the current number.
     */
    private int totalCount;
    /**
     * 得到当前正确答案
     */
    private String correctAnswer;
    /**
     * Red HTML line naming the often-chosen wrong option (易错项 means error-prone option) for types
     * 1, 3 and 4, or an empty string when the bean has no distracter. It is the last part of the
     * answer summary built in initData.
     */
    private String distracterText;
    /**
     * 题的类型
     */
    private int questionType;
    /**
     * 题的id
     */
    private int questionId;
    /**
     * Outer scroll container; onCreateView posts a scroll to (0, 0) on it so each page opens at
     * its top.
     */
    private MyTestScrollView scrollView;
    /**
     * Underlined link that opens SubmitMistakeNewActivity for this question; applyFontSize gives
     * it the base font size.
     */
    private TextView problemErrorView;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * Shows the one-based position of this question, set in bindQuestion from currentNo plus one.
     */
    private TextView usedNumView;
    /**
     * Shows the list size after a slash, written once in bindQuestion.
     */
    private TextView totalView;
    private TextView hintView;
    /**
     * Holds the rendered question stem; applyFontSize also uses it as the sign that the views have
     * been looked up.
     */
    private TextView bodyView;
    /**
     * Holds the three-line answer summary written by initData: correct answer, answer statistics
     * and distracter.
     */
    private TextView answerView;
    /**
     * Holds the rendered explanation, written at the end of bindQuestion and given a
     * SingleTapLinkMovement so its spans can be tapped.
     */
    private TextView explanationView;
    /**
     * Label above the explanation; applyFontSize sets it 6 sp smaller than the base size.
     */
    private TextView analysisView;
    private LinearLayout analysisLayout;
    /**
     * Adapter for the tag chips, created in bindQuestion only when the bean has a tag name. It
     * stays null otherwise, which is why applyFontSize checks it before calling notifyDataChanged.
     */
    private TagAdapter<String> tagAdapter;
    /**
     * Title above the tag chips, hidden together with the flow layout when the bean has no tag
     * name.
     */
    private TextView testTitleView;
    /**
     * Source text and its title, shown only when the bean has a non-null source name.
     */
    private TextView originView, originTitleView;
    /**
     * Flow layout that holds one chip per comma-separated tag name.
     */
    private TagFlowLayout sectionFlowLayout;
    private LayoutInflater layoutInflater;
    private String hintText;
    /**
     * Question stem as HTML. initData replaces each newline with <br> because Html.fromHtml treats
     * a raw newline as ordinary whitespace and would join the lines.
     */
    private String subjectHtml;
    /**
     * Explanation HTML, prepared the same way in onCreateView and rendered last in bindQuestion
     * into explanationView.
     */
    private String analysisHtml;
    private int lastCheckedIndex;
    private RadioGroup radioGroup;
    private RadioButton radioOptionA;
    private RadioButton radioOptionB;
    private RadioButton radioOptionC;
    private RadioButton radioOptionD;
    private RadioButton radioOptionE;
    private RadioButton radioOptionF;
    private RadioButton radioOptionG;
    private RadioButton radioOptionH;
    private RadioButton radioOptionI;
    private RadioButton radioOptionJ;
    private RadioButton radioOptionK;
    private RadioButton radioOptionL;
    private RadioButton radioOptionM;
    private RadioButton radioOptionN;
    private RadioButton radioOptionO;
    private RadioButton radioOptionP;
    private RadioButton radioOptionQ;
    private RadioButton radioOptionR;
    private RadioButton radioOptionS;
    private RadioButton radioOptionT;
    private RadioButton radioOptionU;
    /**
     * Link that loads the correction list; showMistakeList hides it once a non-empty list arrives.
     */
    private TextView lookMistakeView;
    /**
     * Raw list of the option map's entries sorted by key. Later code reads each element through
     * toString and drops its first two characters, so it expects entries printing as a one-letter
     * key, "=" and the option text, e.g. "C=12 cm".
     */
    private ArrayList optionList;
    /**
     * Correct option keys from the bean. initData turns them into correctAnswer: the first element
     * for single-answer types, or the whole list's text for multiple choice.
     */
    private ArrayList resultList;
    /**
     * Created by showMistakeList when the correction list loads. It is null before that, so
     * applyFontSize pushes the font size to it only once it exists.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * Base text size in sp. loadFontSize sets it from stored preferences (16 if none) and each
     * FontSizeMessage replaces it. The tag chips read it again whenever the flow layout asks for a
     * chip view.
     */
    private int fontSize;
    /**
     * One tag handler shared by every toSpanned call for the stem, options and explanation. It
     * must exist before initData runs, because bindQuestion already renders HTML.
     */
    private RichTagHandler tagHandler;
    /**
     * Entries from the last successful correction-list response; the same list object is handed to
     * MistakeContentAdapter.
     */
    private List<MistakeCorrectBean> mistakeList;
    /**
     * Question bean deserialized from the Itemlist argument. All question content, the note, and
     * the ids sent to other screens and to the server come from it; NoteMessage writes the edited
     * note back into it.
     */
    private FavoritemBean.DataBean itemBean;
    /**
     * Link text that switches between 添加笔记 (add note) and 编辑笔记 (edit note) depending on whether a
     * note exists; clicking it opens NoteEditActivity.
     */
    private TextView notesLabelView;
    private TextView nodeView;
    /**
     * Shows the saved note. It is hidden and left with empty text when there is no note, which the
     * note link relies on when deciding whether to send notesContent.
     */
    private TextView notesContentView;
    /**
     * Id of the radio button last reported by the group's change listener, 0 until one is
     * reported. The wrong-answer checks in bindQuestion compare it with each button's id.
     */
    private int checkedId;
    /**
     * 纠错列表
     */
    private RecyclerView mistakeRecyclerView;
    /**
     * Plain LinearLayout holding the 21 check boxes, so unlike radioGroup several boxes can be
     * checked at once. resetCheckBoxes and applyFontSize iterate over its children, and
     * applyFontSize casts every child to CheckBox.
     */
    private LinearLayout checkGroup;
    private CheckBox checkOptionA;
    private CheckBox checkOptionB;
    private CheckBox checkOptionC;
    private CheckBox checkOptionD;
    private CheckBox checkOptionE;
    private CheckBox checkOptionF;
    private CheckBox checkOptionG;
    private CheckBox checkOptionH;
    private CheckBox checkOptionI;
    private CheckBox checkOptionJ;
    private CheckBox checkOptionK;
    private CheckBox checkOptionM;
    private CheckBox checkOptionL;
    private CheckBox checkOptionN;
    private CheckBox checkOptionO;
    private CheckBox checkOptionP;
    private CheckBox checkOptionQ;
    private CheckBox checkOptionR;
    private CheckBox checkOptionS;
    private CheckBox checkOptionT;
    private CheckBox checkOptionU;
    /**
     * Full "key=text" string of the first sorted option for types 1 and 4, set in bindQuestion.
     * The fields through optionEntryU follow letter by letter; the fields past the option count
     * keep their previous value, which is null on first use.
     */
    private String optionEntryA;
    private String optionEntryB;
    private String optionEntryC;
    private String optionEntryD;
    private String optionEntryE;
    private String optionEntryF;
    private String optionEntryG;
    private String optionEntryH;
    private String optionEntryI;
    private String optionEntryJ;
    private String optionEntryK;
    private String optionEntryL;
    private String optionEntryM;
    private String optionEntryN;
    private String optionEntryO;
    private String optionEntryP;
    private String optionEntryQ;
    private String optionEntryR;
    private String optionEntryS;
    private String optionEntryT;
    private String optionEntryU;
    private String optionEntryV;
    private String optionEntryX;
    private String optionEntryY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_error_item, container, false);
        // The arguments bundle must carry currentNo, size and a serialized Itemlist bean. A
        // missing bundle or bean throws NullPointerException here or a few lines below, and a
        // missing int reads as 0.
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        itemBean = (FavoritemBean.DataBean) getArguments().getSerializable("Itemlist");
        // The bean's explanation must be non-null. Newlines become <br> so the HTML renderer keeps
        // line breaks; "Step 1\nStep 2" becomes "Step 1<br>Step 2".
        analysisHtml = itemBean.getAnalyse().replace("\n", "<br>");
        problemErrorView = view.findViewById(R.id.tv_problems_error);
        problemErrorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        originView = view.findViewById(R.id.tv_origin);
        originTitleView = view.findViewById(R.id.tv_origin_title);
        testTitleView = view.findViewById(R.id.tv_test_title);
        sectionFlowLayout = view.findViewById(R.id.rl_shop_section);
        notesLabelView = view.findViewById(R.id.tv_notes_label);
        nodeView = view.findViewById(R.id.tv_node);
        notesContentView = view.findViewById(R.id.tv_notes_content);
        analysisView = view.findViewById(R.id.tv_analysis);
        mistakeRecyclerView = view.findViewById(R.id.rv_mistake_list);
        lookMistakeView = view.findViewById(R.id.tv_look_my_mistake);
        analysisLayout = view.findViewById(R.id.ll_anilysi);
        answerView = view.findViewById(R.id.tv_answer);
        explanationView = view.findViewById(R.id.tv_explanation);
        titleView = view.findViewById(R.id.tv_tittle);
        usedNumView = view.findViewById(R.id.tv_usednum);
        totalView = view.findViewById(R.id.tv_total);
        bodyView = view.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioOptionA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioOptionB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioOptionC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioOptionD = (RadioButton) view.findViewById(R.id.rb_btnD);
        radioOptionE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioOptionF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioOptionG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioOptionH = (RadioButton) view.findViewById(R.id.rb_btnH);
        radioOptionI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioOptionJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioOptionK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioOptionL = (RadioButton) view.findViewById(R.id.rb_btnl);
        radioOptionM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioOptionN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioOptionO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioOptionP = (RadioButton) view.findViewById(R.id.rb_btnp);
        radioOptionQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioOptionR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioOptionS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioOptionT = (RadioButton) view.findViewById(R.id.rb_btnt);
        radioOptionU = (RadioButton) view.findViewById(R.id.rb_btnu);
        // Check boxes A to U for multiple-choice questions, looked up one by one because
        // bindQuestion addresses each letter through its own field.
        checkGroup = view.findViewById(R.id.checkGroup1);
        checkOptionA = view.findViewById(R.id.cb_a);
        checkOptionB = view.findViewById(R.id.cb_b);
        checkOptionC = view.findViewById(R.id.cb_c);
        checkOptionD = view.findViewById(R.id.cb_d);
        checkOptionE = view.findViewById(R.id.cb_e);
        checkOptionF = view.findViewById(R.id.cb_f);
        checkOptionG = view.findViewById(R.id.cb_g);
        checkOptionH = view.findViewById(R.id.cb_h);
        checkOptionI = view.findViewById(R.id.cb_i);
        checkOptionJ = view.findViewById(R.id.cb_j);
        checkOptionK = view.findViewById(R.id.cb_k);
        checkOptionL = view.findViewById(R.id.cb_l);
        checkOptionM = view.findViewById(R.id.cb_m);
        checkOptionN = view.findViewById(R.id.cb_n);
        checkOptionO = view.findViewById(R.id.cb_o);
        checkOptionP = view.findViewById(R.id.cb_p);
        checkOptionQ = view.findViewById(R.id.cb_q);
        checkOptionR = view.findViewById(R.id.cb_r);
        checkOptionS = view.findViewById(R.id.cb_s);
        checkOptionT = view.findViewById(R.id.cb_t);
        checkOptionU = view.findViewById(R.id.cb_u);
        scrollView = view.findViewById(R.id.myScrollview);
        // Posting defers the reset until the view is attached and its queued work runs, which is
        // after initData and bindQuestion below have filled the content, so the page starts at its
        // top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // Must exist before initData: initData calls bindQuestion, which passes this handler to
        // Html.fromHtml through toSpanned for the stem and every option.
        tagHandler = new RichTagHandler();
        // Pairs with unregister in onDestroyView. EventBus delivers an already posted sticky
        // FontSizeMessage during this call on the main thread, so applyFontSize may run before any
        // content is bound. The views it touches are found above, so it gets past its null guard.
        EventBus.getDefault().register(this);
        // initData fills the question, options and answer summary. bindListeners then wires the
        // note, report and correction links, which need only itemBean and the views found above.
        initData();
        bindListeners();
        // Runs last, so a stored size other than 16 overrides a size delivered by a sticky event
        // during register; a stored 20 leaves the views at 20 even if the event gave 18. With a
        // stored 16, applyFontSize is skipped: the views keep the size they already have while the
        // fontSize field becomes 16.
        loadFontSize();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a non-Activity context. The
        // cast keeps an Activity for the intents, the HTTP callback and the layout manager.
        activity = (Activity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Derives everything bindQuestion reads: questionType, subjectHtml, optionList, resultList,
     * correctAnswer and distracterText. The answer summary is written before bindQuestion runs,
     * and bindQuestion is called last because its marking code needs correctAnswer and optionList
     * set.
     */
    private void initData() {
        questionType = itemBean.getQuestionType();
        subjectHtml = itemBean.getSubject().replace("\n", "<br>");
        questionId = itemBean.getId();
        List<Map.Entry<String, String>> mappingList = null;
        // getOption() must return a non-null map. Its entries are copied into an ArrayList so they
        // can be sorted, since the map's own iteration order is not used.
        Map<String, String> map = itemBean.getOption();
        //通过ArrayList构造函数把map.entrySet()转换成list
        mappingList = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        //通过比较器实现比较排序
        Collections.sort(mappingList, new Comparator<Map.Entry<String, String>>() {
            // String.compareTo orders keys by UTF-16 code units, so "A" through "U" come out
            // alphabetically and index i lines up with option letter i. A two-letter key such as
            // "AB" would sort between "A" and "B".
            public int compare(Map.Entry<String, String> mapping1, Map.Entry<String, String> mapping2) {
                return mapping1.getKey().compareTo(mapping2.getKey());
            }
        });
        // The cast is to the ArrayList just built, so it cannot fail; the raw type lets later code
        // call get(i).toString() without generic types.
        optionList = (ArrayList) mappingList;
        // getResult() must return an ArrayList instance, or this cast throws ClassCastException.
        resultList = (ArrayList) itemBean.getResult();
        // Type 3 (multiple choice) keeps all correct keys as the list's text: keys A and C give
        // "[A, C]". bindQuestion later tests that text letter by letter with contains.
        if (questionType == 3) {
            correctAnswer = resultList.toString();
            // With no distracter the red line is left out. Otherwise the whole distracter list is
            // printed in red, e.g. "[B, D]".
            if (itemBean.getDistracter() != null) {
                distracterText = "易错项为：" + "<a><font color=\"#ff5559\">" + itemBean.getDistracter() + "</a>";
            } else {
                distracterText = "";
            }
        } else if (questionType == 1 || questionType == 4) {
            correctAnswer = resultList.get(0).toString();
            if (itemBean.getDistracter() != null) {
                // For single-answer types only the first distracter is shown, so a distracter list
                // that is present must hold at least one element.
                distracterText = "易错项为：" + "<a><font color=\"#ff5559\">" + itemBean.getDistracter().get(0).toString() + "</a>";
            } else {
                distracterText = "";
            }
        }
        // Builds three lines: the answer in green, the answer count with the correct rate, then
        // the distracter. With correctAnswer "B", 120 answers and rate "65%" it reads 正确答案是：B,
        // then 本题共被答120次，正确率：65% (answered 120 times, correct rate 65%), then the distracter line
        // if any. Types other than 1, 3 and 4 leave correctAnswer and distracterText as they were.
        answerView.setText(Html.fromHtml("正确答案是：" + "<a><font color=\"#2cc8a0\">" + correctAnswer + "</a>" + "<br>本题共被答" + itemBean.getAnswerNum() + "次，正确率：" + itemBean.getRightRate() + "<br>" + distracterText));
        // Called after the fields above are set, because its option and marking code reads
        // correctAnswer, optionList and questionType.
        bindQuestion();
    }

    /**
     * Reads the stored size through the project's SharedPreferences singleton, with 16 as the
     * default. Only a value other than 16 is pushed to the views; a stored 16, or no stored value,
     * leaves the view sizes untouched while still setting fontSize to 16.
     */
    private void loadFontSize() {
        SharedPreferences sp = SharedPreferences.getInstance();
        fontSize = sp.getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Sets up the three interactive links: error report, note add or edit, and the correction
     * list. It reads only itemBean and the views, so it must run after onCreateView's lookups and
     * the bean assignment.
     */
    private void bindListeners() {
        problemErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen receives the question id as "itemId" and its subject element
                // id as "knowledgeId".
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", itemBean.getId());
                intent.putExtra("knowledgeId", itemBean.getSubjectElementId());
                startActivity(intent);
            }
        });
        // Sets the initial note state. An empty or null note hides the note text and labels the
        // link 添加笔记 (add note); otherwise the text is shown and the link reads 编辑笔记 (edit note).
        // NoteMessage keeps this state in step after edits.
        if (TextUtils.isEmpty(itemBean.getNote())) {
            notesContentView.setVisibility(View.GONE);
            notesLabelView.setText("添加笔记");
        } else {
            notesContentView.setVisibility(View.VISIBLE);
            notesContentView.setText(itemBean.getNote());
            notesLabelView.setText("编辑笔记");
        }
        notesLabelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NoteEditActivity.class);
                // Reads the note from the view rather than the bean, so a note updated through
                // NoteMessage is what the editor receives. With no note the extra is left out, and
                // the editor gets only the question id.
                if (!TextUtils.isEmpty(notesContentView.getText())) {
                    intent.putExtra("notesContent", notesContentView.getText());
                }
                intent.putExtra("questionId",itemBean.getId());
                startActivity(intent);
            }
        });
        /**
         * 查看纠错
         */
        lookMistakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends a new request. showMistakeList hides this link once a non-empty
                // list arrives, so the link stays clickable only while the list is empty or the
                // request has failed.
                requestMistakeCorrection();
            }
        });
    }

    /**
     * Asks the server for the corrections to this one question. The request body is JSON built
     * with Gson, and the request is tagged with this fragment so onDestroyView can cancel it. The
     * outcome is either the list shown under the question or a toast.
     */
    private void requestMistakeCorrection() {
        List<Long> questionIdsList = new ArrayList<>();
        // The server list is typed Long, so the int id is widened; Gson writes it as a plain JSON
        // number.
        questionIdsList.add((long) itemBean.getId());
        Map<String, List<Long>> map = new HashMap<>();
        map.put("questionIdsList", questionIdsList);
        // For question id 57 this yields {"questionIdsList":[57]}.
        String json = new Gson().toJson(map);
        // Tagging with this lets OkGo.getInstance().cancelTag(this) in onDestroyView cancel a
        // request still pending when the view is destroyed.
        PostRequest<String> postRequest = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), json).tag(this);
        postRequest.execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("纠错列表==", response.body());
                // The callback delivers the body as text, so it is parsed here into
                // MistakeCorrectListBean.
                MistakeCorrectListBean mistakeCorrectListBean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);
                // Only code 200 counts as success. Any other code shows the server's msg through
                // showToast, which ignores an empty message.
                if (mistakeCorrectListBean.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(mistakeCorrectListBean.getData())) {
                        // viewMyJIUError receives "1" when corrections exist and "2" when the list
                        // is empty, so the two outcomes are told apart.
                        GrowingIOUtil.viewMyJIUError("1");
                        // Stored in the field before display so the list outlives this callback;
                        // the same list goes to the adapter.
                        mistakeList = mistakeCorrectListBean.getData();
                        showMistakeList(mistakeList);
                    } else {
                        GrowingIOUtil.viewMyJIUError("2");
                        // The toast text 你还没有纠错 means no correction has been submitted yet.
                        Toast.makeText(FavoriterItemFragment.this.getActivity(), "你还没有纠错", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FavoriterItemFragment.this.showToast(mistakeCorrectListBean.getMsg());
                }
            }

        });
    }

    /**
     * 显示查看纠错列表
     *
     * @param mistakeList
     */
    private void showMistakeList(List<MistakeCorrectBean> mistakeList) {
        // Hides the link that triggered the request, so the list takes its place. Nested scrolling
        // is turned off so drags inside the list scroll the outer scroll view instead of the list
        // on its own.
        lookMistakeView.setVisibility(View.GONE);
        mistakeRecyclerView.setNestedScrollingEnabled(false);
        mistakeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is built on every call. It gets the current font size only through
        // applyFontSize, which runs on later FontSizeMessage events.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, mistakeList);
        mistakeRecyclerView.setAdapter(mistakeAdapter);
    }

    /**
     * Changes only the stored index. The "1 / N" label was drawn in bindQuestion and is not
     * redrawn, so the new value shows only through getCurrentNo or in a new view.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    /**
     * Runs on the main thread at priority 100. Only a note whose id equals this question's id
     * updates the view and the cached bean; an empty one hides the shown note. Other fragments
     * receive the same event and ignore ids that differ.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void NoteMessage(NoteMessage noteMessage) {
        // Logs the id and the note joined together; id 57 with note "check units" logs as 57check
        // units.
        LogUtils.i("笔记", noteMessage.id + noteMessage.note);
        // itemBean is null until onCreateView reads the arguments, so events arriving earlier are
        // ignored.
        if (itemBean != null) {
            if (itemBean.getId() == noteMessage.id) {
                if (notesContentView != null) {
                    if (TextUtils.isEmpty(noteMessage.note)) {
                        notesContentView.setVisibility(View.GONE);
                        // Clearing the text as well as hiding it keeps the note link's empty check
                        // true, so the next click opens the editor without a notesContent extra.
                        notesContentView.setText(noteMessage.note);
                        itemBean.setNote(noteMessage.note);
                        notesLabelView.setText("添加笔记");
                    } else {
                        // A non-empty note is shown and written into the bean, so a later editor
                        // launch or any later read of the bean sees the new text.
                        notesContentView.setVisibility(View.VISIBLE);
                        notesContentView.setText(noteMessage.note);
                        itemBean.setNote(noteMessage.note);
                        notesLabelView.setText("编辑笔记");
                    }
                }
            }
        }
    }

    /**
     * Fills every visible part of the question from the fields set in initData: type label,
     * counter, stem, source, tags, options with their correct and wrong marks, then the
     * explanation. Types 1 and 4 use the radio group and type 3 the check group. The marking steps
     * run after the reset methods because they overwrite the letter icons and backgrounds those
     * methods set.
     */
    private void bindQuestion() {

        String typeDesc = "";
        // Maps the type code to a label: 1 is 单项选择题 (single choice), 3 is 多项选择题 (multiple choice)
        // and 4 is 判断题 (true/false). Any other code leaves the title empty.
        switch (questionType) {
            case 1:
                typeDesc = "单项选择题";
                break;
            case 3:
                typeDesc = "多项选择题";
                break;
            case 4:
                typeDesc = "判断题";
                break;
        }
        titleView.setText(typeDesc);
        // currentNo is zero-based, so the first question shows "1" and, with totalCount 12, " /
        // 12" beside it.
        usedNumView.setText("" + (currentNo + 1));
        totalView.setText(" / " + totalCount);
        // The stem goes through toSpanned, so embedded images are loaded by PlainImageGetter and
        // centered on the text line.
        bodyView.setText(toSpanned(subjectHtml, bodyView));

        @SuppressLint("HandlerLeak") Handler handlerTest = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 200) {
                    ClickPayload payload = (ClickPayload) msg.obj;
                    Object[] spans = (Object[]) payload.getTag();
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            String picUrl = ((ImageSpan) span).getSource();
                            LogUtils.i("picUrl==", picUrl);
                        }
                    }
                }
            }
        };

        // A null source name hides both the source title and its text; a non-null one, even an
        // empty one, shows them. It is parsed with its own RichTagHandler and without the image
        // recentring done by toSpanned.
        if (itemBean.getSourceName() != null) {
            originTitleView.setVisibility(View.VISIBLE);
            originView.setVisibility(View.VISIBLE);
            originView.setText(Html.fromHtml(itemBean.getSourceName(), new PlainImageGetter(originView, getActivity()),
                    new RichTagHandler()));
        } else {
            originTitleView.setVisibility(View.GONE);
            originView.setVisibility(View.GONE);
        }
        ArrayList<String> list = new ArrayList<>();
        // A null tag name hides the tag title and the flow layout; otherwise each comma-separated
        // name becomes one chip.
        if (itemBean.getTagName() != null) {
            testTitleView.setVisibility(View.VISIBLE);
            sectionFlowLayout.setVisibility(View.VISIBLE);

            // String.split drops trailing empty strings but keeps inner ones: "algebra,,geometry"
            // gives three chips, one of them empty, and "algebra," gives just one.
            String[] strs = itemBean.getTagName().split(",");//截取“,”之间的字符串
            for (int i = 0; i < strs.length; i++) {
                list.add(strs[i]);
            }
            tagAdapter = new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String string) {
                    // Each chip is inflated against sectionFlowLayout with attachToRoot false, so
                    // the flow layout adds it itself.
                    TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                            sectionFlowLayout, false);
                    // Read when each chip view is created, so a notifyDataChanged after a font
                    // change rebuilds the chips two sp below the base size, e.g. 18 sp for base
                    // 20.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    textView.setText(string);
                    return textView;
                }
            };
            sectionFlowLayout.setAdapter(tagAdapter);
        } else {
            testTitleView.setVisibility(View.GONE);
            sectionFlowLayout.setVisibility(View.GONE);
        }

        // Restores the letter icons and clear backgrounds on both option groups before the texts
        // and marks below are applied, so every option starts from the unmarked look.
        resetRadioButtons();
        resetCheckBoxes();

        // Each text that can carry HTML links or images gets the shared SingleTapLinkMovement
        // instance as its movement method, so touches on its spans are handled by that class
        // instead of the default.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        explanationView.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionA.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionB.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionC.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionD.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionE.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionF.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionG.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionH.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionI.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionK.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionL.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionM.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionN.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionO.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionP.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionR.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionS.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionT.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionU.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionA.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionB.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionC.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionD.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionE.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionF.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionG.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionH.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionI.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionK.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionL.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionM.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionN.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionO.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionP.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionR.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionS.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionT.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkOptionU.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Types 1 and 4 share the single-answer layout: the check boxes are hidden and the radio
        // group is shown.
        if (questionType == 1 || questionType == 4) {

            checkGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // This block and those below keep the full "key=text" string of each option in
            // optionEntryA onward. At most one size from 1 to 21 matches; with 0 or more than 21
            // options none of the entry fields is set. The entries are read only by the
            // wrong-answer checks further down.
            if (optionList.size() == 1) {
                // One option: only optionEntryA is set, e.g. "A=True".
                optionEntryA = optionList.get(0).toString();
            }
            if (optionList.size() == 2) {
                // Two options: index 0 goes to optionEntryA and index 1 to optionEntryB.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
            }
            // Three options fill A to C; index 2 is letter C.
            if (optionList.size() == 3) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
            }
            if (optionList.size() == 4) {
                // Four options: the sorted entries "A=...", "B=...", "C=...", "D=..." fill
                // optionEntryA to optionEntryD in that order.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
            }
            if (optionList.size() == 5) {
                // Five options fill A to E, with index 4 as letter E.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
            }
            if (optionList.size() == 6) {
                // Six options fill A to F; the fields G to U keep their earlier values.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
            }
            if (optionList.size() == 7) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
            }
            if (optionList.size() == 8) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
            }
            if (optionList.size() == 9) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
            }
            if (optionList.size() == 10) {
                // Ten options fill optionEntryA to optionEntryJ; index 9 is J.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
            }
            if (optionList.size() == 11) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
            }
            if (optionList.size() == 12) {
                // Twelve options reach optionEntryL at index 11.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
            }
            if (optionList.size() == 13) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
            }
            if (optionList.size() == 14) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
            }
            if (optionList.size() == 15) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
            }
            if (optionList.size() == 16) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
            }
            if (optionList.size() == 17) {
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
                optionEntryQ = optionList.get(16).toString();
            }
            if (optionList.size() == 18) {
                // Eighteen options reach optionEntryR at index 17; only S, T and U are left
                // untouched.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
                optionEntryQ = optionList.get(16).toString();
                optionEntryR = optionList.get(17).toString();

            }
            if (optionList.size() == 19) {
                // Nineteen options reach optionEntryS at index 18.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
                optionEntryQ = optionList.get(16).toString();
                optionEntryR = optionList.get(17).toString();
                optionEntryS = optionList.get(18).toString();
            }
            if (optionList.size() == 20) {
                // Twenty options reach optionEntryT at index 19; only U is left untouched.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
                optionEntryQ = optionList.get(16).toString();
                optionEntryR = optionList.get(17).toString();
                optionEntryS = optionList.get(18).toString();
                optionEntryT = optionList.get(19).toString();
            }
            if (optionList.size() == 21) {
                // Twenty-one options, the largest size handled, fill every entry field from A to
                // U.
                optionEntryA = optionList.get(0).toString();
                optionEntryB = optionList.get(1).toString();
                optionEntryC = optionList.get(2).toString();
                optionEntryD = optionList.get(3).toString();
                optionEntryE = optionList.get(4).toString();
                optionEntryF = optionList.get(5).toString();
                optionEntryG = optionList.get(6).toString();
                optionEntryH = optionList.get(7).toString();
                optionEntryI = optionList.get(8).toString();
                optionEntryJ = optionList.get(9).toString();
                optionEntryK = optionList.get(10).toString();
                optionEntryL = optionList.get(11).toString();
                optionEntryM = optionList.get(12).toString();
                optionEntryN = optionList.get(13).toString();
                optionEntryO = optionList.get(14).toString();
                optionEntryP = optionList.get(15).toString();
                optionEntryQ = optionList.get(16).toString();
                optionEntryR = optionList.get(17).toString();
                optionEntryS = optionList.get(18).toString();
                optionEntryT = optionList.get(19).toString();
                optionEntryU = optionList.get(20).toString();
            }
            // The text setup mirrors the entry blocks: for n options from 1 to 21, buttons A up to
            // the nth get their text and the remaining 21 - n buttons are hidden. With 0 or more
            // than 21 options this chain sets no text and hides nothing.
            if (optionList.size() == 1) {
                // substring(2) removes the key and "=" from the entry text, so "A=True" shows
                // "True". An entry shorter than two characters would throw
                // StringIndexOutOfBoundsException.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));

                // With a single option all 20 buttons from B to U are hidden.
                radioOptionB.setVisibility(View.GONE);
                radioOptionC.setVisibility(View.GONE);
                radioOptionD.setVisibility(View.GONE);
                radioOptionE.setVisibility(View.GONE);
                radioOptionF.setVisibility(View.GONE);
                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 2) {

                // Two options: A and B get their texts and the 19 buttons C to U are hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setVisibility(View.GONE);
                radioOptionD.setVisibility(View.GONE);
                radioOptionE.setVisibility(View.GONE);
                radioOptionF.setVisibility(View.GONE);
                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 3) {
                // Three options: A to C filled, D to U (18 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));

                radioOptionD.setVisibility(View.GONE);
                radioOptionE.setVisibility(View.GONE);
                radioOptionF.setVisibility(View.GONE);
                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 4) {
                // Four options: texts for A to D, and E through U (17 buttons) hidden; "D=None of
                // these" shows "None of these" on button D.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setVisibility(View.GONE);
                radioOptionF.setVisibility(View.GONE);
                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 5) {
                // Five options: A to E filled, 16 buttons from F hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setVisibility(View.GONE);
                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 6) {
                // Six options: A to F filled, G to U (15 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));


                radioOptionG.setVisibility(View.GONE);
                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 7) {
                // Seven options: A to G filled, 14 buttons from H hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));


                radioOptionH.setVisibility(View.GONE);
                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 8) {
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));

                radioOptionI.setVisibility(View.GONE);
                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));

                radioOptionJ.setVisibility(View.GONE);
                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 10) {
                // Ten options: A to J filled, K to U (11 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));

                radioOptionK.setVisibility(View.GONE);
                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                // Eleven options: A to K filled, 10 buttons from L hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));


                radioOptionL.setVisibility(View.GONE);
                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 12) {
                // Twelve options: A to L filled, M to U (9 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));

                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                // Thirteen options: A to M filled, N to U (8 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));

                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                // Fourteen options: A to N filled, O to U (7 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));


                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 15) {
                // Fifteen options: A to O filled (index 14 is O), P to U (6 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));

                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 16) {
                // Sixteen options: A to P filled, Q to U (5 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));

                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 17) {
                // Seventeen options: A to Q filled, R to U (4 buttons) hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), radioOptionQ));

                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                // Eighteen options: A to R filled, S, T and U hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 19) {
                // Nineteen options: A to S filled, T and U hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                // Twenty options: A to T filled, only U hidden.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(toSpanned(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 21) {
                // Twenty-one options fill every button, so none is hidden in this branch.
                radioOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(toSpanned(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setText(toSpanned(optionList.get(20).toString().substring(2), radioOptionU));
            }

            // The listener copies the group's checked id into the field. The parameter has the
            // same name, so the field is reached through FavoriterItemFragment.this.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    FavoriterItemFragment.this.checkedId = checkedId;
                }
            });

            // All radio buttons are disabled, so the options can be read but not changed by the
            // user.
            radioOptionA.setEnabled(false);
            radioOptionB.setEnabled(false);
            radioOptionC.setEnabled(false);
            radioOptionD.setEnabled(false);
            radioOptionE.setEnabled(false);
            radioOptionF.setEnabled(false);
            radioOptionG.setEnabled(false);
            radioOptionH.setEnabled(false);
            radioOptionI.setEnabled(false);
            radioOptionJ.setEnabled(false);
            radioOptionK.setEnabled(false);
            radioOptionL.setEnabled(false);
            radioOptionM.setEnabled(false);
            radioOptionN.setEnabled(false);
            radioOptionO.setEnabled(false);
            radioOptionP.setEnabled(false);
            radioOptionQ.setEnabled(false);
            radioOptionR.setEnabled(false);
            radioOptionS.setEnabled(false);
            radioOptionT.setEnabled(false);
            radioOptionU.setEnabled(false);
            if (questionType == 1 || questionType == 4) {

                // Each letter test trims correctAnswer and compares it exactly. "B" marks only
                // button B with the rb_right icon and the correct background, while a lower-case
                // or multi-letter key marks none.
                if (correctAnswer.toString().trim().equals("A")) {
                    radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (correctAnswer.toString().trim().equals("B")) {
                    // Correct answer "B", index 1 in the sorted options, marks button B.
                    radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionB.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.toString().trim().equals("C")) {
                    radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionC.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.toString().trim().equals("D")) {
                    // Correct answer "D" marks button D; with only three options, button D is
                    // hidden above, so the mark is not seen.
                    radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionD.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.toString().trim().equals("E")) {
                    radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionE.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.toString().trim().equals("F")) {
                    radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionF.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("G")) {
                    radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionG.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("H")) {
                    radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionH.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("I")) {
                    radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionI.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("J")) {
                    radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionJ.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("K")) {
                    // Correct answer "K" marks button K, which is shown only when there are at
                    // least 11 options.
                    radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionK.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("L")) {
                    radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionL.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("M")) {
                    radioOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionM.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("N")) {
                    radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionN.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("O")) {
                    radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionO.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("P")) {
                    radioOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionP.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("Q")) {
                    radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionQ.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("R")) {
                    radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionR.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("S")) {
                    radioOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionS.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("T")) {
                    radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionT.setBackgroundResource(R.color.bg_subject_correct);

                }
                if (correctAnswer.trim().equals("U")) {
                    // Last correct-answer test; "U" is shown only with all 21 options.
                    radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionU.setBackgroundResource(R.color.bg_subject_correct);

                }
                // This only runs when the recorded checkedId equals this button's id. The option
                // is marked wrong unless its entry text starts with the correct key and "=", so
                // entry "A=Beta" with correct answer "B" is marked wrong.
                if (checkedId == radioOptionA.getId() && !optionEntryA.startsWith(correctAnswer.trim() + "=")) {
                    // The error look replaces the icon with rb_erro and the background with
                    // bg_subject_error. The checkedId test comes first, so an entry field still
                    // null for a hidden option is read only when that button's id was recorded.
                    radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionA.setBackgroundResource(R.color.bg_subject_error);

                }

                // For button B: with correct answer "B" and entry "B=...", the prefix test passes
                // and no error mark is set, so the correct mark from above stays.
                if (checkedId == radioOptionB.getId() && !optionEntryB.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionB.setBackgroundResource(R.color.bg_subject_error);

                }
                // With correct answer "A" and a recorded choice of C, entry "C=..." lacks the "A="
                // prefix, so C gets the error look while A keeps its correct mark.
                if (checkedId == radioOptionC.getId() && !optionEntryC.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionC.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionD.getId() && !optionEntryD.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionD.setBackgroundResource(R.color.bg_subject_error);

                }
                // Button E follows the same rule; its entry field is set only when there are at
                // least five options.
                if (checkedId == radioOptionE.getId() && !optionEntryE.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionE.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionF.getId() && !optionEntryF.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionF.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionG.getId() && !optionEntryG.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionG.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionH.getId() && !optionEntryH.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionH.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionI.getId() && !optionEntryI.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionI.setBackgroundResource(R.color.bg_subject_error);

                }
                // Button J follows the same rule; optionEntryJ exists only with ten or more
                // options.
                if (checkedId == radioOptionJ.getId() && !optionEntryJ.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionJ.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionK.getId() && !optionEntryK.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionK.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionL.getId() && !optionEntryL.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionL.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionM.getId() && !optionEntryM.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionL.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionN.getId() && !optionEntryN.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionN.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionO.getId() && !optionEntryO.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionN.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionO.getId() && !optionEntryP.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionO.setBackgroundResource(R.color.bg_subject_error);
                }
                if (checkedId == radioOptionQ.getId() && !optionEntryQ.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionQ.setBackgroundResource(R.color.bg_subject_error);
                }
                // Button R follows the same rule with optionEntryR, set for 18 or more options.
                if (checkedId == radioOptionR.getId() && !optionEntryR.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionR.setBackgroundResource(R.color.bg_subject_error);

                }
                if (checkedId == radioOptionS.getId() && !optionEntryS.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionR.setBackgroundResource(R.color.bg_subject_error);

                }
                // Button T follows the same rule with optionEntryT, set for 20 or more options.
                if (checkedId == radioOptionT.getId() && !optionEntryT.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionT.setBackgroundResource(R.color.bg_subject_error);

                }
                // Last of the letter checks; with correct answer "U" and entry "U=...", button U
                // keeps its correct mark.
                if (checkedId == radioOptionU.getId() && !optionEntryU.startsWith(correctAnswer.trim() + "=")) {
                    radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                    radioOptionU.setBackgroundResource(R.color.bg_subject_error);
                }


            }
        }
        // Type 3 uses the check group: the radio group is hidden and the boxes are filled in the
        // chain below.
        if (questionType == 3) {
            radioGroup.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
            // Same pattern as the radio chain: for n options, boxes A up to the nth get the text
            // after the "key=" prefix and later boxes are hidden. This chain starts at two
            // options.
            if (optionList.size() == 2) {
                // Two options: "A=Yes" and "B=No" show "Yes" and "No" on boxes A and B; the 19
                // boxes C to U are hidden.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setVisibility(View.GONE);
                checkOptionD.setVisibility(View.GONE);
                checkOptionE.setVisibility(View.GONE);
                checkOptionF.setVisibility(View.GONE);
                checkOptionG.setVisibility(View.GONE);
                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 3) {
                // Three options fill boxes A to C and hide D to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setVisibility(View.GONE);
                checkOptionE.setVisibility(View.GONE);
                checkOptionF.setVisibility(View.GONE);
                checkOptionG.setVisibility(View.GONE);
                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 4) {
                // Four options fill boxes A to D and hide the 17 boxes from E.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));

                checkOptionE.setVisibility(View.GONE);
                checkOptionF.setVisibility(View.GONE);
                checkOptionG.setVisibility(View.GONE);
                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 5) {
                // Five options fill boxes A to E and hide F to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));

                checkOptionF.setVisibility(View.GONE);
                checkOptionG.setVisibility(View.GONE);
                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 6) {
                // Six options fill boxes A to F and hide the 15 boxes from G.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));


                checkOptionG.setVisibility(View.GONE);
                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 7) {
                // Seven options fill boxes A to G and hide H to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));


                checkOptionH.setVisibility(View.GONE);
                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 8) {
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));


                checkOptionI.setVisibility(View.GONE);
                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));


                checkOptionJ.setVisibility(View.GONE);
                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 10) {
                // Ten options fill boxes A to J and hide K to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));

                checkOptionK.setVisibility(View.GONE);
                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                // Eleven options fill boxes A to K and hide L to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));


                checkOptionL.setVisibility(View.GONE);
                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 12) {
                // Twelve options fill boxes A to L and hide the 9 boxes from M.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));


                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                // Thirteen options fill boxes A to M and hide N to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));


                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                // Fourteen options fill boxes A to N and hide O to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));


                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 15) {
                // Fifteen options fill boxes A to O and hide the 6 boxes from P.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));


                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 16) {
                // Sixteen options fill boxes A to P and hide Q to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));


                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 17) {
                // Seventeen options fill boxes A to Q and hide R to U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), checkOptionQ));


                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                // Eighteen options fill boxes A to R and hide S, T and U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), checkOptionR));

                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 19) {

                // Nineteen options fill boxes A to S and hide T and U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), checkOptionS));

                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 20) {

                // Twenty options fill boxes A to T and hide only U.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(toSpanned(optionList.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 21) {
                // Twenty-one options fill all boxes A to U, none hidden.
                checkOptionA.setText(toSpanned(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpanned(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpanned(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpanned(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpanned(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpanned(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpanned(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpanned(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpanned(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpanned(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpanned(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpanned(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpanned(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpanned(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpanned(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpanned(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpanned(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpanned(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpanned(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(toSpanned(optionList.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setText(toSpanned(optionList.get(20).toString().substring(2), checkOptionU));
            }
        }

        // These disable calls sit outside the type 3 branch, so the boxes are disabled for every
        // question type, hidden or not.
        checkOptionA.setEnabled(false);
        checkOptionB.setEnabled(false);
        checkOptionC.setEnabled(false);
        checkOptionD.setEnabled(false);
        checkOptionE.setEnabled(false);
        checkOptionF.setEnabled(false);
        checkOptionG.setEnabled(false);
        checkOptionH.setEnabled(false);
        checkOptionI.setEnabled(false);
        checkOptionJ.setEnabled(false);
        checkOptionK.setEnabled(false);
        checkOptionL.setEnabled(false);
        checkOptionM.setEnabled(false);
        checkOptionN.setEnabled(false);
        checkOptionO.setEnabled(false);
        checkOptionP.setEnabled(false);
        checkOptionQ.setEnabled(false);
        checkOptionR.setEnabled(false);
        checkOptionS.setEnabled(false);
        checkOptionT.setEnabled(false);
        checkOptionU.setEnabled(false);
        // Marking for type 3 runs after the boxes are disabled; drawables and backgrounds can
        // still be set on disabled views.
        if (questionType == 3) {

            // contains looks for the letter inside the list text built in initData: for "[A, C]",
            // boxes A and C get the ch_right icon and the correct background. The brackets, commas
            // and spaces do not match any letter test.
            if (correctAnswer.toString().trim().contains("A")) {
                checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
            }
            // With "[A, B, D]" as the answer text, B is found and marked correct, as are A and D.
            if (correctAnswer.toString().trim().contains("B")) {
                checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionB.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("C")) {
                checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionC.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("D")) {
                checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionD.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("E")) {
                checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionE.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("F")) {
                checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionF.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("G")) {
                checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionG.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("H")) {
                checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionH.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("I")) {
                checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionI.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("J")) {
                checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("K")) {
                checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionK.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("L")) {
                checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
            }
            if (correctAnswer.toString().trim().contains("M")) {
                checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
            }
            if (correctAnswer.toString().trim().contains("N")) {
                checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
            }
            if (correctAnswer.toString().trim().contains("O")) {
                checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
            }
            if (correctAnswer.toString().trim().contains("P")) {
                checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionP.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("Q")) {
                checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("R")) {
                checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionR.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("S")) {
                checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionS.setBackgroundResource(R.color.bg_subject_correct);

            }
            if (correctAnswer.toString().trim().contains("T")) {
                checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionT.setBackgroundResource(R.color.bg_subject_correct);

            }
            // Last correct-answer test; box U is shown only with all 21 options.
            if (correctAnswer.toString().trim().contains("U")) {
                checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
            }
            // A box is marked wrong only if it is checked and its letter is absent from the answer
            // text. With "[A, C]", a checked B gets ch_err and the error background, while a
            // checked A keeps its correct mark.
            if (checkOptionA.isChecked() && !correctAnswer.contains("A")) {
                checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionA.setBackgroundResource(R.color.bg_subject_error);

            }

            if (checkOptionB.isChecked() && !correctAnswer.contains("B")) {
                checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionB.setBackgroundResource(R.color.bg_subject_error);

            }
            // With "[A, B]" as the answer text, a checked C has no "C" in it and gets the error
            // look.
            if (checkOptionC.isChecked() && !correctAnswer.contains("C")) {
                checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionC.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionD.isChecked() && !correctAnswer.contains("D")) {
                checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionD.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionE.isChecked() && !correctAnswer.contains("E")) {
                checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionE.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionF.isChecked() && !correctAnswer.contains("F")) {
                checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionF.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionG.isChecked() && !correctAnswer.contains("G")) {
                checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionG.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionH.isChecked() && !correctAnswer.contains("H")) {
                checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionH.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionI.isChecked() && !correctAnswer.contains("I")) {
                checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionI.setBackgroundResource(R.color.bg_subject_error);
            }

            if (checkOptionJ.isChecked() && !correctAnswer.contains("J")) {
                checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionJ.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionK.isChecked() && !correctAnswer.contains("K")) {
                checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionK.setBackgroundResource(R.color.bg_subject_error);

            }
            // M is tested before L here; each test touches only its own box, so the order does not
            // change the result.
            if (checkOptionM.isChecked() && !correctAnswer.contains("M")) {
                checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionM.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionL.isChecked() && !correctAnswer.contains("L")) {
                checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionL.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionN.isChecked() && !correctAnswer.contains("N")) {
                checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionN.setBackgroundResource(R.color.bg_subject_error);

            }
            // Box O follows the same rule; against "[A, O]", a checked O stays marked correct.
            if (checkOptionO.isChecked() && !correctAnswer.contains("O")) {
                checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionO.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionP.isChecked() && !correctAnswer.contains("P")) {
                checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionP.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionQ.isChecked() && !correctAnswer.contains("Q")) {
                checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionQ.setBackgroundResource(R.color.bg_subject_error);

            }
            if (checkOptionR.isChecked() && !correctAnswer.contains("R")) {
                checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionR.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionS.isChecked() && !correctAnswer.contains("S")) {
                checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionS.setBackgroundResource(R.color.bg_subject_error);
            }
            if (checkOptionT.isChecked() && !correctAnswer.contains("T")) {
                checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionT.setBackgroundResource(R.color.bg_subject_error);
            }
            // Box U follows the same rule and is the last multiple-choice check.
            if (checkOptionU.isChecked() && !correctAnswer.contains("U")) {
                checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                checkOptionU.setBackgroundResource(R.color.bg_subject_error);

            }
        }

        // The explanation is rendered last, through toSpanned like the stem, so its images are
        // centered too.
        explanationView.setText(toSpanned(analysisHtml, explanationView));

    }

    /**
     * Puts back the unmarked letter icons a_ch to u_ch on all 21 boxes, then clears the background
     * of every child of the check group, so correct and error colors from an earlier marking are
     * removed.
     */
    private void resetCheckBoxes() {
        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            checkGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Applies a base size in sp to every text view with fixed offsets: notes -2, analysis label
     * -6, correction link and the two section titles -4, everything else the base. For base 20:
     * body, answer, explanation, source and options 20, notes 18, titles and correction link 16,
     * analysis label 14.
     */
    private void applyFontSize(int fontSize) {

        // Returns when the views have not been looked up yet. bodyView is checked alone because
        // onCreateView finds all the views in the same pass, before anything can call this method.
        if (bodyView == null) return;
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        nodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        notesContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        notesLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        analysisView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMistakeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        testTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Every child of the radio group is cast to RadioButton, so the group must hold only radio
        // buttons; hidden buttons are resized too.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton btn = (RadioButton) radioGroup.getChildAt(i);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // Every child of the check group is cast to CheckBox, with the same requirement as the
        // radio loop above.
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            CheckBox cb = (CheckBox) checkGroup.getChildAt(i);
            cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // The correction adapter gets the base size and rebinds its rows, so the list follows the
        // change.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }
        // notifyDataChanged makes the flow layout ask for chip views again, and getView reads
        // fontSize - 2 at that time.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Radio counterpart of resetCheckBoxes: letter icons a to u and transparent backgrounds for
     * every child of the radio group, erasing earlier rb_right or rb_erro marks.
     */
    private void resetRadioButtons() {
        radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        radioOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        radioOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        radioOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);
        // Walks all children of the group rather than the 21 fields, so any other child in the
        // group also loses its background.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Renders an HTML fragment for the given view. Images are fetched through PlainImageGetter
     * bound to that view and custom tags go through the shared tagHandler. Every ImageSpan is then
     * swapped for a CenteredImageSpan holding the same drawable over the same range. It is used
     * for the stem, each option and the explanation despite the parameter name.
     */
    private Spanned toSpanned(String notesContent, TextView textView) {
        Spanned spanned = Html.fromHtml(
                notesContent,
                new PlainImageGetter(textView, getActivity()),
                tagHandler);
        // The swap needs a mutable result. When fromHtml returns a SpannableStringBuilder the
        // spans are replaced in place; otherwise the text is returned with its ImageSpans
        // unchanged.
        if (spanned instanceof SpannableStringBuilder) {
            int length = spanned.length();
            // getSpans returns a new array, so removing spans inside the loop does not disturb the
            // iteration.
            Object[] spans = spanned.getSpans(0, length, ImageSpan.class);
            for (Object obj : spans) {
                ImageSpan span = (ImageSpan) obj;
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                Drawable drawable = span.getDrawable();
                // The new span reuses the drawable already obtained from PlainImageGetter, so no
                // image is fetched a second time. The new span is set before the old one is
                // removed.
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                ((SpannableStringBuilder) spanned).setSpan(centeredImageSpan, start, end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }
        }
        return spanned;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any correction request tagged in requestMistakeCorrection, so its callback does
        // not act on this destroyed view.
        OkGo.getInstance().cancelTag(this);
        // Balances the register in onCreateView. EventBus throws if a subscriber registers twice,
        // so each onCreateView needs this call before the next one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Sticky, so the latest posted font size is delivered at registration as well as on each later
     * post. The value is stored first, so chips built afterwards use it, and then applied to the
     * views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Shows msg briefly and skips null or empty messages, such as a server response with no msg.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the zero-based index from the arguments or from the last setCurrentNo call.
     */
    public int getCurrentNo() {
        return currentNo;
    }
}
