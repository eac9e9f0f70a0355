/*
 * Shows one practice question, built from the ListBean, position and total count passed in the
 * fragment arguments, and reports the learner's answer to the hosting PractiseActivity.
 * onCreateView binds 21 radio-button and 21 check-box slots and registers for font-size events.
 * initData then sorts the option map by key and derives correctAnswer, and renderQuestion fills
 * the radio group for question types 1 and 4 or the check boxes for type 3, hiding slots past the
 * option count. Clicks update correctCount and selectedAnswer, which reach the activity through
 * getRightNum, recordAnswer and setSelectedAnswers before moveToNext is posted.
 */
package com.brisario.teacher.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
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

import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.Activity.PractiseActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

/**
 * Implements View.OnClickListener so that one onClick method serves all 21 radio buttons. The
 * check boxes and analysisLayout get their own listeners in renderQuestion. The fragment also
 * holds one question's parsed state in fields, so one instance renders exactly one question and
 * builds that state again each time its view is created.
 */
public class ExerciseItemsFragment extends Fragment implements View.OnClickListener {

    /**
     * Header and body views. titleView shows the question-type label chosen in renderQuestion,
     * usedNumView shows the 1-based position, totalNumView shows the total after a slash, and
     * bodyView shows the question stem after parseHtml has turned its HTML into styled text with
     * centred images.
     */
    private TextView titleView, usedNumView, totalNumView, bodyView;
    // ===================================================单选相关===================================================
    private RadioGroup radioGroup;
    /**
     * Twenty-one single-choice slots named A to U. Slot n shows the n-th option after initData
     * sorts the options by key. renderQuestion removes the slots past the option count from the
     * layout, and each button's click goes to onClick.
     */
    private RadioButton radioOptionA, radioOptionB, radioOptionC, radioOptionD, radioOptionE,
            radioOptionF, radioOptionG, radioOptionH, radioOptionI, radioOptionJ,
            radioOptionK, radioOptionL, radioOptionM, radioOptionN, radioOptionO,
            radioOptionP, radioOptionQ, radioOptionR, radioOptionS, radioOptionT,
            radioOptionU;
    /**
     * Each field holds the raw entry string, in key=value form, of the sorted option in that slot.
     * They are filled only for question types 1 and 4, and only when there are 1 to 21 options;
     * otherwise they keep null. The checked-change listener tests them against correctAnswer
     * followed by '='.
     */
    private String optionContentA, optionContentB, optionContentC, optionContentD, optionContentE,
            optionContentF, optionContentG, optionContentH, optionContentI, optionContentJ,
            optionContentK, optionContentL, optionContentM, optionContentN, optionContentO,
            optionContentP, optionContentQ, optionContentR, optionContentS, optionContentT,
            optionContentU;
    /**
     * Letter of the learner's latest choice. On the radio path it is the slot letter of the
     * checked button. In submitAnswer it is the last letter, in A to U order, among the ticked
     * boxes. It stays null until one of those paths sets it.
     */
    private String selectedAnswer;
    /**
     * One tag handler that every parseHtml call in this fragment shares, for the stem and for
     * every option. It is created in onCreateView before initData, because rendering happens
     * inside initData.
     */
    private RichTagHandler htmlTagHandler;
    /**
     * Current text size in sp. It comes from the stored preference (default 16) in loadFontSize,
     * or from the latest FontSizeMessage delivered to onMainEventBus.
     */
    private int fontSize;
    /**
     * Set only when the host activity is a PractiseActivity. Every answer-reporting path (onClick,
     * submitAnswer and the delayed moveToNext calls) goes through this reference.
     */
    private PractiseActivity practiseActivity;
    /**
     * Scrolling container for the question. onCreateView posts a scroll back to the top so each
     * newly created view starts at the stem.
     */
    private MyTestScrollView scrollView;
    /**
     * Wall-clock milliseconds taken when the view is created. Every recordAnswer call passes it
     * unchanged, so it marks when this question was put on screen, not when it was answered.
     */
    private long startTime;
    /**
     * Zero-based position of the question in the practice list, read from the arguments.
     * renderQuestion shows it plus one.
     */
    private int currentNo;
    /**
     * View id handed to the most recent onCheckedChanged call. Both the scoring checks and the
     * letter lookup compare each slot's id against it.
     */
    private int checkedId;
    /**
     * Question stem as HTML, with every newline already turned into <br> so that the line breaks
     * survive Html.fromHtml.
     */
    private String subjectHtml;
    /**
     * The question being shown, deserialised from the Itemlist argument. Its type, stem, option
     * map and answer list feed initData.
     */
    private PractiseItemBean.DataBean.ListBean item;
    /**
     * Expected answer in the form the code compares against. For types 1 and 4 it is a single key
     * such as B. For type 3 it is the answer list's toString, such as [A, C]. For any other type
     * it stays null.
     */
    private String correctAnswer;
    // ===================================================多选相关===================================================
    private LinearLayout checkBoxGroup;
    /**
     * Twenty-one multiple-choice slots named A to U, filled like the radio slots. They have no
     * listener until renderQuestion walks checkBoxGroup and gives every child one.
     */
    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE,
            checkBoxF, checkBoxG, checkBoxH, checkBoxI, checkBoxJ,
            checkBoxK, checkBoxL, checkBoxM, checkBoxN, checkBoxO,
            checkBoxP, checkBoxQ, checkBoxR, checkBoxS, checkBoxT, checkBoxU;
    /**
     * Raw list of the item's Map.Entry objects, sorted by key in initData. Index i supplies the
     * text for slot i in both the radio and the check-box ladders.
     */
    private ArrayList optionList;
    /**
     * The item's answer list as received. submitAnswer declares a local variable of the same name,
     * so that method never touches this field.
     */
    private List resultList;
    /**
     * Type code from the item. 1 and 4 use the radio group and 3 uses the check boxes. Any other
     * value gets an empty title, and neither group is filled or shown by renderQuestion.
     */
    private int questionType;
    /**
     * Number of questions in the practice set, from the size argument. It is used only for the " /
     * total" label.
     */
    private int totalCount;
    /**
     * Tappable area that submits the ticked boxes and advances to the next question.
     * renderQuestion hides it for types 1 and 4 and leaves its layout visibility unchanged for
     * type 3.
     */
    private RelativeLayout analysisLayout;
    /**
     * Click filter shared by onClick and the analysisLayout listener. Whenever check returns true
     * for a view id, that click is ignored before any answer is recorded.
     */
    private AntiShake antiShake;
    /**
     * Running score for this question. It starts at zero, only ever increases, and is never reset
     * while this instance lives. onClick passes it to getRightNum.
     */
    private int correctCount = 0;

    /**
     * Returns the position read from the arguments in onCreateView, or the value given to
     * setCurrentNo after that.
     */
    public int getCurrentNo() {
        return currentNo;
    }


    /**
     * Order matters here. The arguments are read first because initData needs item. All views are
     * found before initData runs because renderQuestion writes into them. EventBus registration
     * comes before loadFontSize, so a stored size other than 16 is applied after any sticky event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new filter for each view creation, so click history from a previous view of this
        // fragment does not carry over.
        antiShake = new AntiShake();
        // Captured once per view creation. Recreating the view, for example after the fragment
        // returns from the back stack, moves the question's start time forward.
        startTime = System.currentTimeMillis();
        // getArguments must return a Bundle here, or this line throws a NullPointerException. A
        // missing int key reads as 0, which would show the counter as 1 / 0.
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        // The Itemlist argument must hold a serialized ListBean. A missing entry gives null, and
        // initData then fails at its first call on item.
        item = (PractiseItemBean.DataBean.ListBean) getArguments().getSerializable("Itemlist");
        // attachToRoot is false because the fragment returns the view and the FragmentManager
        // attaches it to the container itself.
        View view = inflater.inflate(R.layout.fragment_exercise_item, container, false);
        analysisLayout = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        titleView = (TextView) view.findViewById(R.id.tv_tittle);
        usedNumView = (TextView) view.findViewById(R.id.tv_usednum);
        totalNumView = (TextView) view.findViewById(R.id.tv_total);
        bodyView = (TextView) view.findViewById(R.id.tv_body);
        //radioGroup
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
        // Every radio button sends its click to onClick. On a tap, a CompoundButton toggles its
        // checked state before calling its click listener, so the group's checked-change listener
        // has already updated correctCount and selectedAnswer when onClick reports them.
        radioOptionB.setOnClickListener(this);
        radioOptionA.setOnClickListener(this);
        radioOptionC.setOnClickListener(this);
        radioOptionD.setOnClickListener(this);
        radioOptionE.setOnClickListener(this);
        radioOptionF.setOnClickListener(this);
        radioOptionG.setOnClickListener(this);
        radioOptionH.setOnClickListener(this);
        radioOptionI.setOnClickListener(this);
        radioOptionJ.setOnClickListener(this);
        radioOptionK.setOnClickListener(this);
        radioOptionL.setOnClickListener(this);
        radioOptionM.setOnClickListener(this);
        radioOptionN.setOnClickListener(this);
        radioOptionO.setOnClickListener(this);
        radioOptionP.setOnClickListener(this);
        radioOptionQ.setOnClickListener(this);
        radioOptionR.setOnClickListener(this);
        radioOptionS.setOnClickListener(this);
        radioOptionT.setOnClickListener(this);
        radioOptionU.setOnClickListener(this);
        //checkBoxGroup
        checkBoxGroup = (LinearLayout) view.findViewById(R.id.checkGroup1);
        // The check boxes get no listener here. The loop at the end of renderQuestion adds one to
        // every child of checkBoxGroup, which covers these 21 boxes.
        checkBoxA = (CheckBox) view.findViewById(R.id.cb_a);
        checkBoxB = (CheckBox) view.findViewById(R.id.cb_b);
        checkBoxC = (CheckBox) view.findViewById(R.id.cb_c);
        checkBoxD = (CheckBox) view.findViewById(R.id.cb_d);
        checkBoxE = (CheckBox) view.findViewById(R.id.cb_e);
        checkBoxF = (CheckBox) view.findViewById(R.id.cb_f);
        checkBoxG = (CheckBox) view.findViewById(R.id.cb_g);
        checkBoxH = (CheckBox) view.findViewById(R.id.cb_h);
        checkBoxI = (CheckBox) view.findViewById(R.id.cb_i);
        checkBoxJ = (CheckBox) view.findViewById(R.id.cb_j);
        checkBoxK = (CheckBox) view.findViewById(R.id.cb_k);
        checkBoxL = (CheckBox) view.findViewById(R.id.cb_l);
        checkBoxM = (CheckBox) view.findViewById(R.id.cb_m);
        checkBoxN = (CheckBox) view.findViewById(R.id.cb_n);
        checkBoxO = (CheckBox) view.findViewById(R.id.cb_o);
        checkBoxP = (CheckBox) view.findViewById(R.id.cb_p);
        checkBoxQ = (CheckBox) view.findViewById(R.id.cb_q);
        checkBoxR = (CheckBox) view.findViewById(R.id.cb_r);
        checkBoxS = (CheckBox) view.findViewById(R.id.cb_s);
        checkBoxT = (CheckBox) view.findViewById(R.id.cb_t);
        checkBoxU = (CheckBox) view.findViewById(R.id.cb_u);
        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        // Posting delays the reset to the top until the view is attached and its message queue
        // runs it, after the content set below has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // Outside a PractiseActivity the field stays null, and every later call through it
        // (getRightNum, recordAnswer, setSelectedAnswers, moveToNext) would then throw.
        if (getActivity() instanceof PractiseActivity) {
            practiseActivity = (PractiseActivity) getActivity();
        }
        // Created before initData because renderQuestion calls parseHtml, which passes this
        // handler to Html.fromHtml.
        htmlTagHandler = new RichTagHandler();
        // EventBus throws if an already registered subscriber registers again, hence the check.
        // Because onMainEventBus is sticky, a FontSizeMessage posted earlier is delivered during
        // this call, once bodyView and the groups have been found.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData sets the text, and loadFontSize then resizes it. Swapping the two would make no
        // visible difference, because applyFontSize sets sizes on views whether or not they have
        // text yet.
        initData();
        loadFontSize();
        return view;
    }

    /**
     * Turns an HTML fragment into styled text. Images are loaded by a PlainImageGetter bound to
     * the view that will show the text, and custom tags go to the shared tag handler. Each
     * ImageSpan is then swapped for a CenteredImageSpan over the same range, holding the same
     * drawable.
     */
    private Spanned parseHtml(String htmlStr, TextView textview) {
        Spanned spanned = Html.fromHtml(
                htmlStr,
                new PlainImageGetter(textview, getActivity()),
                htmlTagHandler);

        // Spans can only be swapped on a mutable SpannableStringBuilder. Any other Spanned result
        // is returned as it is, with its ImageSpans left in place.
        if (spanned instanceof SpannableStringBuilder) {
            int length = spanned.length();
            // getSpans returns a snapshot array. The centred spans added in the loop are therefore
            // not iterated, even if CenteredImageSpan turns out to be an ImageSpan.
            ImageSpan[] imageSpans = spanned.getSpans(
                    0, length, ImageSpan.class);

            for (ImageSpan span : imageSpans) {
                // The start and end are read before any change, so the new span covers exactly the
                // characters the image had. Often that is a single placeholder character per
                // image.
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                // The drawable the image getter already produced is reused, so the image is not
                // fetched a second time.
                Drawable drawable = span.getDrawable();
                CenteredImageSpan centeredSpan =
                        new CenteredImageSpan(drawable);

                // 替换原有ImageSpan
                ((SpannableStringBuilder) spanned).setSpan(
                        centeredSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }
        }
        // If fromHtml did not return a builder, the result is returned unchanged.
        return spanned;
    }

    /**
     * Reads the item into the fields that renderQuestion needs (type, stem HTML, sorted options
     * and expected answer), then renders. It must run after the views are found and after
     * htmlTagHandler exists.
     */
    private void initData() {
        questionType = item.getQuestionType();
        // Html.fromHtml treats a raw newline as plain whitespace, as HTML does. Turning each one
        // into <br> keeps the stem's line breaks: "Compute:\n2+3" shows on two lines instead of as
        // "Compute: 2+3".
        subjectHtml = item.getSubject().replace("\n", "<br>");
        Map optionMap = item.getOption();
        // The entries are copied into a list so they can be sorted. The map's own iteration order
        // is never relied on.
        optionList = new ArrayList<>(optionMap.entrySet());
        // Keys are compared as strings, in natural String order. Keys D, A, C, B become A, B, C,
        // D. Key order, not map order, decides which slot each option fills, so a single-letter
        // key lands in the slot of the same letter only when the keys start at A without gaps.
        Collections.sort(optionList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> e1, Map.Entry<String, String> e2) {
                return e1.getKey().compareTo(e2.getKey());
            }
        });
        resultList = item.getResult();
        switch (questionType){
            case 1: //单选
               // Type 1 keeps only the first answer as a plain key. A result of [C] gives C, which
               // the radio listener turns into the prefix C=. An empty result list throws here.
               correctAnswer = resultList.get(0).toString();
                break;
            case 3:
                // Type 3 uses the whole list's string form. With the standard list format, [A, C]
                // becomes "[A, C]", which submitAnswer compares against a list it builds the same
                // way. The server list must therefore hold the same letters in A to U order.
                correctAnswer = resultList.toString();
                break;
            case 4:
                // Type 4 is treated like type 1: the first answer becomes a single key for the
                // prefix test.
                correctAnswer = resultList.get(0).toString();
                break;

        }
        // Rendering comes last, so that correctAnswer, optionList and subjectHtml are all set
        // before the listeners installed in renderQuestion can read them.
        renderQuestion();
    }


    /**
     * Applies the stored text size once the view is built. It runs after EventBus registration, so
     * a stored size other than 16 overrides any size a sticky event has just applied.
     */
    private void loadFontSize() {
        // This is the app's own SharedPreferences class from its utils package, used through a
        // singleton, not the Android interface of the same name.
        SharedPreferences prefs = SharedPreferences.getInstance();
        fontSize = prefs.getInt("fontSize", 16);

        // 非默认字号时才应用
        if (fontSize != 16) {
            // A stored value of 20 resizes the body and every option to 20sp. A stored 16 causes
            // no call at all, so views keep the size from the layout or from an earlier
            // FontSizeMessage.
            applyFontSize(fontSize);
        }
    }

    /**
     * Fills the title, counter and stem, installs the movement method on every text view, then
     * fills either the radio ladder (types 1 and 4) or the check-box ladder (type 3). It ends by
     * wiring the submit area and the check-box listeners, which are installed for every question
     * type.
     */
    private void renderQuestion() {
        // 设置题型标题
        String titleText = "";
        // Only types 1, 3 and 4 have labels. Any other code leaves titleText as the empty string,
        // so the title shows nothing.
        switch (questionType) {
            case 1:
                titleText = "单项选择题";
                break;
            case 3:
                titleText = "多项选择题";
                break;
            case 4:
                titleText = "判断题";
                break;
        }
        titleView.setText(titleText);

        // 设置题目计数
        usedNumView.setText((currentNo+1)+"");
        // Together with the 1-based number set on the line above, currentNo 0 and totalCount 10
        // show as 1 and " / 10".
        totalNumView.setText(" / "+totalCount);

        // 设置题干（自动识别图片）
        bodyView.setText(parseHtml(subjectHtml, bodyView));
        // The stem's touch handling goes through SingleTapLinkMovement's shared instance. Every
        // option view below gets the same instance, so the stem and the options handle taps on
        // their text the same way.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());

        // The movement method is installed on all 21 radio buttons, including those about to be
        // hidden, so no branch below has to set it.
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

        // The check boxes get the same movement method even when the question is single-choice and
        // their group is hidden.
        checkBoxA.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxB.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxC.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxD.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxE.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxF.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxG.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxH.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxI.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxK.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxL.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxM.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxN.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxO.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxP.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxR.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxS.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxT.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxU.setMovementMethod(SingleTapLinkMovement.getInstance());
        //单选、判断题
        if (questionType == 1 || questionType == 4) {
            // Only one answer group is shown at a time. For these types the radio group is made
            // visible and the check boxes are removed from layout.
            checkBoxGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // Single-choice answers are submitted by the radio click itself, in onClick, so the
            // submit area used by multiple-choice questions is removed.
            analysisLayout.setVisibility(View.GONE);

            // Each size branch copies entries 0 to n-1 into slots A onward. Slots past n keep
            // null, and only the listener below reads these fields. The tests are for exact sizes,
            // so with 0 or more than 21 options no field is filled.
            if(optionList.size()==1){
                optionContentA= optionList.get(0).toString();
            }
            if(optionList.size()==2){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
            }
            if(optionList.size()==3){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
            }
            // With four options, slots A to D receive entries 0 to 3. With keys A to D these read,
            // for example, A=..., B=..., C=..., D=..., while E to U stay null.
            if(optionList.size()==4){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
            }
            if(optionList.size()==5){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
            }
            if(optionList.size()==6){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
            }
            if(optionList.size()==7){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
            }
            if(optionList.size()==8){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
            }
            // Nine options fill slots A to I. The pattern stays the same for each size: the branch
            // for n assigns exactly the first n fields.
            if(optionList.size()==9){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
            }
            if(optionList.size()==10){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
            }
            if(optionList.size()==11){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
            }
            if(optionList.size()==12){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
            }
            if(optionList.size()==13){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
            }
            if(optionList.size()==14){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
            }
            if(optionList.size()==15){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
                optionContentO= optionList.get(14).toString();
            }
            if(optionList.size()==16){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
                optionContentO= optionList.get(14).toString();
                optionContentP= optionList.get(15).toString();
            }
            if(optionList.size()==17){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
                optionContentO= optionList.get(14).toString();
                optionContentP= optionList.get(15).toString();
                optionContentQ= optionList.get(16).toString();
            }
            if(optionList.size()==18){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
                optionContentO= optionList.get(14).toString();
                optionContentP= optionList.get(15).toString();
                optionContentQ= optionList.get(16).toString();
                optionContentR= optionList.get(17).toString();
            }
            if(optionList.size()==19){
                optionContentA= optionList.get(0).toString();
                optionContentB= optionList.get(1).toString();
                optionContentC= optionList.get(2).toString();
                optionContentD= optionList.get(3).toString();
                optionContentE= optionList.get(4).toString();
                optionContentF= optionList.get(5).toString();
                optionContentG= optionList.get(6).toString();
                optionContentH= optionList.get(7).toString();
                optionContentI= optionList.get(8).toString();
                optionContentJ= optionList.get(9).toString();
                optionContentK= optionList.get(10).toString();
                optionContentL= optionList.get(11).toString();
                optionContentM= optionList.get(12).toString();
                optionContentN= optionList.get(13).toString();
                optionContentO= optionList.get(14).toString();
                optionContentP= optionList.get(15).toString();
                optionContentQ= optionList.get(16).toString();
                optionContentR= optionList.get(17).toString();
                optionContentS= optionList.get(18).toString();
            }
            if(optionList.size()==20) {
                optionContentA = optionList.get(0).toString();
                optionContentB = optionList.get(1).toString();
                optionContentC = optionList.get(2).toString();
                optionContentD = optionList.get(3).toString();
                optionContentE = optionList.get(4).toString();
                optionContentF = optionList.get(5).toString();
                optionContentG = optionList.get(6).toString();
                optionContentH = optionList.get(7).toString();
                optionContentI = optionList.get(8).toString();
                optionContentJ = optionList.get(9).toString();
                optionContentK = optionList.get(10).toString();
                optionContentL = optionList.get(11).toString();
                optionContentM = optionList.get(12).toString();
                optionContentN = optionList.get(13).toString();
                optionContentO = optionList.get(14).toString();
                optionContentP = optionList.get(15).toString();
                optionContentQ = optionList.get(16).toString();
                optionContentR = optionList.get(17).toString();
                optionContentS = optionList.get(18).toString();
                optionContentT = optionList.get(19).toString();
            }if(optionList.size()==21) {
                // The largest supported size. Twenty-one options fill every slot through U,
                // matching the 21 radio buttons.
                optionContentA = optionList.get(0).toString();
                optionContentB = optionList.get(1).toString();
                optionContentC = optionList.get(2).toString();
                optionContentD = optionList.get(3).toString();
                optionContentE = optionList.get(4).toString();
                optionContentF = optionList.get(5).toString();
                optionContentG = optionList.get(6).toString();
                optionContentH = optionList.get(7).toString();
                optionContentI = optionList.get(8).toString();
                optionContentJ = optionList.get(9).toString();
                optionContentK = optionList.get(10).toString();
                optionContentL = optionList.get(11).toString();
                optionContentM = optionList.get(12).toString();
                optionContentN = optionList.get(13).toString();
                optionContentO = optionList.get(14).toString();
                optionContentP = optionList.get(15).toString();
                optionContentQ = optionList.get(16).toString();
                optionContentR = optionList.get(17).toString();
                optionContentS = optionList.get(18).toString();
                optionContentT = optionList.get(19).toString();
                optionContentU = optionList.get(20).toString();
            }


            // The displayed text drops the first two characters of the entry string, which are the
            // single-character key and its '='. "A=<b>12</b>" shows as a bold 12. This only strips
            // the key cleanly when every key is one character.
            if (optionList.size() == 1) {
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                // Slots past the option count are set to GONE, so they take no space in the group.
                // Shown slots are not set to VISIBLE, so they keep whatever visibility the layout
                // gives them.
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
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
                // Four options fill A to D, and slots E to U are hidden. If the sorted keys were A
                // to D, each button's position letter would match its key.
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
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
                // Ten options fill A to J, and K to U are hidden. The branches are else-if, so
                // exactly one runs for sizes 1 to 21 and none for any other size.
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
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
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {

                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {

                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {

                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {

                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {

                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(parseHtml(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setVisibility(View.GONE);
            }else if (optionList.size() == 21) {
                // Twenty-one options fill every button and nothing is hidden. For 0 or more than
                // 21 options no branch matches, and all buttons keep the text and visibility given
                // by the layout.
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(parseHtml(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setText(parseHtml(optionList.get(20).toString().substring(2), radioOptionU));
            }
            // Installed only in the type 1 and 4 branch. A RadioGroup keeps a single
            // checked-change listener, so this one replaces any set earlier on the group.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // i is the view id of the newly checked button. RadioGroup passes -1 when the
                    // check is cleared, and then no slot comparison below matches, so
                    // selectedAnswer keeps its previous letter.
                    checkedId = i;
                    // questionType is only assigned in initData, and this listener exists only for
                    // types 1 and 4, so this condition holds whenever the listener runs.
                    if (questionType == 1
                            || questionType == 4) { //单选、判断题
                        // Each test checks that the sorted entry string for that slot starts
                        // with correctAnswer as its key. correctCount only goes
                        // up here. Checking a matching option, moving away and checking it again
                        // adds to it twice.
                        if (checkedId == radioOptionA.getId()) {
                            // Example: with sorted options A to D and correctAnswer C, checking
                            // slot C tests "C=..." against the prefix "C=" and matches, while slot
                            // B's "B=..." does not. The '=' stops key C from also matching a
                            // longer key such as CD.
                            if (optionContentA.startsWith(correctAnswer + "=")) {
                                correctCount++;
                               }
                        }
                        if (checkedId == radioOptionB.getId()) {
                            if (optionContentB.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        // Matching uses the stored entry strings, not the button text, so HTML or
                        // images in the option text have no effect on scoring.
                        if (checkedId == radioOptionC.getId()) {
                            if (optionContentC.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionD.getId()) {
                            if (optionContentD.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionE.getId()) {
                            if (optionContentE.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionF.getId()) {
                            if (optionContentF.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionG.getId()) {
                            if (optionContentG.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionH.getId()) {
                            if (optionContentH.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionI.getId()) {
                            if (optionContentI.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionJ.getId()) {
                            if (optionContentJ.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionK.getId()) {
                            if (optionContentK.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionL.getId()) {
                            if (optionContentL.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionM.getId()) {
                            if (optionContentM.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionN.getId()) {
                            if (optionContentN.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionO.getId()) {
                            if (optionContentO.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionP.getId()) {
                            if (optionContentP.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionQ.getId()) {
                            if (optionContentQ.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionR.getId()) {
                            if (optionContentR.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionS.getId()) {
                            if (optionContentS.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionT.getId()) {
                            if (optionContentT.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                        if (checkedId == radioOptionU.getId()) {
                            if (optionContentU.startsWith(correctAnswer + "=")) {
                                correctCount++;
                            }
                        }
                    }
                    // The letter names the checked slot's position, not the option key. It matches
                    // the key whenever the sorted keys run A, B, C and so on without gaps. It is
                    // set after scoring and outside the type test.
                    if (radioOptionA.getId() == checkedId) {
                        selectedAnswer = "A";
                    }
                    if (radioOptionB.getId() == checkedId) {
                        selectedAnswer = "B";
                    }
                    if (radioOptionC.getId() == checkedId) {
                        selectedAnswer = "C";
                    }
                    if (radioOptionD.getId() == checkedId) {
                        selectedAnswer = "D";
                    }
                    if (radioOptionE.getId() == checkedId) {
                        selectedAnswer = "E";
                    }
                    if (radioOptionF.getId() == checkedId) {
                        selectedAnswer = "F";
                    }
                    if (radioOptionG.getId() == checkedId) {
                        selectedAnswer = "G";
                    }
                    if (radioOptionH.getId() == checkedId) {
                        selectedAnswer = "H";
                    }
                    if (radioOptionI.getId() == checkedId) {
                        selectedAnswer = "I";
                    }
                    if (radioOptionJ.getId() == checkedId) {
                        selectedAnswer = "J";
                    }
                    if (radioOptionK.getId() == checkedId) {
                        selectedAnswer = "K";
                    }
                    if (radioOptionL.getId() == checkedId) {
                        selectedAnswer = "L";
                    }
                    if (radioOptionM.getId() == checkedId) {
                        selectedAnswer = "M";
                    }
                    if (radioOptionN.getId() == checkedId) {
                        selectedAnswer = "N";
                    }
                    if (radioOptionO.getId() == checkedId) {
                        selectedAnswer = "O";
                    }
                    if (radioOptionP.getId() == checkedId) {
                        selectedAnswer = "P";
                    }
                    if (radioOptionQ.getId() == checkedId) {
                        selectedAnswer = "Q";
                    }
                    if (radioOptionR.getId() == checkedId) {
                        selectedAnswer = "R";
                    }
                    if (radioOptionS.getId() == checkedId) {
                        selectedAnswer = "S";
                    }
                    if (radioOptionT.getId() == checkedId) {
                        selectedAnswer = "T";
                    }
                    if (radioOptionU.getId() == checkedId) {
                        selectedAnswer = "U";
                    }
                    // Debug output of the chosen letter next to the expected key, both as strings,
                    // so a mismatch between slot letter and key shows up in the log.
                    LogUtils.d("=====result=" + selectedAnswer+"=====answer1="+correctAnswer);
                }
            });

        }

        // 多选题
        if (questionType == 3) {
            // Type 3 shows the check boxes and removes the radio group. analysisLayout keeps its
            // layout visibility, since it acts as this type's submit control.
            radioGroup.setVisibility(View.GONE);
            checkBoxGroup.setVisibility(View.VISIBLE);

            // Same slot filling as the radio ladder, using substring(2) to strip the key. No
            // optionContent fields are kept here, because submitAnswer scores by the letters of
            // the ticked boxes.
            if (optionList.size() == 1) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setVisibility(View.GONE);
                checkBoxC.setVisibility(View.GONE);
                checkBoxD.setVisibility(View.GONE);
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
               } else if (optionList.size() == 2) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setVisibility(View.GONE);
                checkBoxD.setVisibility(View.GONE);
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 3) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setVisibility(View.GONE);
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 4) {
                // Four options fill A to D. Ticking B and D later builds the list [B, D], compared
                // against correctAnswer.
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setVisibility(View.GONE);
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 5) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setVisibility(View.GONE);
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 6) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setVisibility(View.GONE);
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 7) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setVisibility(View.GONE);
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 8) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setVisibility(View.GONE);
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setVisibility(View.GONE);
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 10) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setVisibility(View.GONE);
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setVisibility(View.GONE);
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 12) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {

                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {

                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {

                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {

                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(parseHtml(optionList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {

                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(parseHtml(optionList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(parseHtml(optionList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(parseHtml(optionList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(parseHtml(optionList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setText(parseHtml(optionList.get(19).toString().substring(2), checkBoxT));
                checkBoxU.setVisibility(View.GONE);
            }else if (optionList.size() == 21) {
                // Twenty-one options fill every box through U. As in the radio ladder, 0 or more
                // than 21 options match no branch and leave the boxes as the layout defines them.
                checkBoxA.setText(parseHtml(optionList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(parseHtml(optionList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(parseHtml(optionList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(parseHtml(optionList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(parseHtml(optionList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(parseHtml(optionList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(parseHtml(optionList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(parseHtml(optionList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(parseHtml(optionList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(parseHtml(optionList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(parseHtml(optionList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(parseHtml(optionList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(parseHtml(optionList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(parseHtml(optionList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(parseHtml(optionList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(parseHtml(optionList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(parseHtml(optionList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setText(parseHtml(optionList.get(19).toString().substring(2), checkBoxT));
                checkBoxU.setText(parseHtml(optionList.get(20).toString().substring(2), checkBoxU));
            }
        }

        // Installed for every question type, though it is hidden for types 1 and 4. The current
        // ticks are recorded first, and only then is the move to the next question queued.
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that antiShake rejects does nothing: no answer is recorded and no move
                // is queued.
                if (antiShake.check(view.getId())) {
                    return;
                }
                // Records whatever is ticked at this moment, including nothing. An empty list
                // reaches the activity as the empty string.
                submitAnswer();
                // new Handler() binds to the looper of the thread it is created on, which here is
                // the main thread running this click. moveToNext(true) therefore runs about 100 ms
                // later, after this handler has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        practiseActivity.moveToNext(true);
                    }
                }, 100);
            }
        });

        // Every child of checkBoxGroup is cast to CheckBox, so the group must contain only check
        // boxes, or this throws ClassCastException. The loop runs for every question type, not
        // only type 3.
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxGroup.getChildAt(i);
            // A CheckBox toggles before its click listener runs, so submitAnswer sees the state
            // after this tap. Each tap therefore records the full current set at once, with no
            // antiShake filter and no move.
            checkBox.setOnClickListener(view -> onCheckBoxClick(view));

        }
    }

    /**
     * Forwards every box tap to submitAnswer, whichever box was tapped.
     */
    private void onCheckBoxClick(View view) {
        submitAnswer();
    }

    /**
     * Builds the ticked letters in fixed A to U order, whatever order the taps came in. It scores
     * them against correctAnswer and reports the list and a comma-joined string to the activity.
     * Ticking C and then A gives [A, C] either way.
     */
    private void submitAnswer() {
        // A local list that hides the field of the same name. The item's answer list is not
        // changed.
        ArrayList resultList = new ArrayList();
        if (checkBoxA.isChecked()) {
            // Each ticked box overwrites selectedAnswer, so it ends as the latest letter in A to U
            // order. With A and C ticked it is C, and with nothing ticked it keeps its earlier
            // value.
            selectedAnswer = "A";
            resultList.add("A");
        }
        if (checkBoxB.isChecked()) {
            selectedAnswer = "B";
            resultList.add("B");
        }
        if (checkBoxC.isChecked()) {
            selectedAnswer = "C";
            resultList.add("C");
        }
        if (checkBoxD.isChecked()) {
            selectedAnswer = "D";
            resultList.add("D");
        }
        if (checkBoxE.isChecked()) {
            selectedAnswer = "E";
            resultList.add("E");
        }
        if (checkBoxF.isChecked()) {
            selectedAnswer = "F";
            resultList.add("F");
        }
        if (checkBoxG.isChecked()) {
            selectedAnswer = "G";
            resultList.add("G");
        }
        if (checkBoxH.isChecked()) {
            selectedAnswer = "H";
            resultList.add("H");
        }
        if (checkBoxI.isChecked()) {
            selectedAnswer = "I";
            resultList.add("I");
        }
        if (checkBoxJ.isChecked()) {
            selectedAnswer = "J";
            resultList.add("J");
        }
        if (checkBoxK.isChecked()) {
            selectedAnswer = "K";
            resultList.add("K");
        }
        if (checkBoxL.isChecked()) {
            selectedAnswer = "L";
            resultList.add("L");
        }
        if (checkBoxM.isChecked()) {
            selectedAnswer = "M";
            resultList.add("M");
        }
        if (checkBoxN.isChecked()) {
            selectedAnswer = "N";
            resultList.add("N");
        }
        if (checkBoxO.isChecked()) {
            selectedAnswer = "O";
            resultList.add("O");
        }
        if (checkBoxP.isChecked()) {
            selectedAnswer = "P";
            resultList.add("P");
        }
        if (checkBoxQ.isChecked()) {
            selectedAnswer = "Q";
            resultList.add("Q");
        }
        if (checkBoxR.isChecked()) {
            selectedAnswer = "R";
            resultList.add("R");
        }
        if (checkBoxS.isChecked()) {
            selectedAnswer = "S";
            resultList.add("S");
        }
        if (checkBoxT.isChecked()) {
            selectedAnswer = "T";
            resultList.add("T");
        }
        if (checkBoxU.isChecked()) {
            selectedAnswer = "U";
            // Box U is the last slot, so with 21 options ticked through U the list can hold at
            // most 21 letters.
            resultList.add("U");
        }
        // Debug output of the built list next to the expected string, in the same bracketed format
        // used by the comparison below.
        LogUtils.d("=====" + resultList.toString()+"=====answer1="+correctAnswer);
        // For type 3, correctAnswer [A, C] equals the built [A, C] and adds one, while [A] or [A,
        // B, C] do not. Every call whose set matches adds one, so with A and C ticked, unticking
        // and ticking C again adds a second one.
        if(correctAnswer.equals(resultList.toString())){
            correctCount++;
        }

        // The brackets are removed from the list string: [A, C] becomes A, C and [] becomes the
        // empty string. A list string always has at least two characters, so the substring bounds
        // hold.
        String userAnswer = resultList.toString().substring(1,resultList.toString().length()-1);
        // Hands the activity the letter list itself together with the type code 3.
        practiseActivity.setSelectedAnswers(resultList, 3);
        // Same startTime as every other report from this fragment. Type code 3 here, against -1 on
        // the radio path in onClick.
        practiseActivity.recordAnswer(userAnswer, 3, startTime);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Handles taps on the radio buttons only. By the time this runs, the checked-change listener
     * has already scored the tap and set selectedAnswer, so the values sent below reflect this
     * tap.
     */
    @Override
    public void onClick(View v) {
        // A click that antiShake rejects is dropped before the score or the answer is sent.
        if (antiShake.check(v.getId())) {
            return;
        }

        // Ids not listed here fall through and do nothing. All 21 listed ids behave alike, so
        // which slot was tapped is carried only by selectedAnswer and correctCount.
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
            case R.id.rb_btnu:
                // The score is sent before the answer, and the answer goes with the type marker
                // -1, unlike the 3 used by submitAnswer.
                practiseActivity.getRightNum(correctCount);
                practiseActivity.recordAnswer(selectedAnswer, -1, startTime);
                // The move is queued on the main thread about 100 ms later, so it runs after this
                // click handling has finished, as in the analysisLayout listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        practiseActivity.moveToNext(true);
                    }
                }, 100);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Unregistering here matches the registration in onCreateView. A view created later registers
     * again, and the isRegistered checks keep the two calls paired.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * onCreateView reads currentNo from the arguments and overwrites anything set here beforehand.
     * A value set afterwards changes getCurrentNo but not the counter already shown.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    /**
     * Sticky delivery means the last posted FontSizeMessage arrives as soon as this fragment
     * registers, not only on later posts. MAIN mode runs it on the UI thread, where the views can
     * be resized.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        // 从EventBus读取粘性事件

        fontSize = fontSizeMessage.fontSize;
        // The new size is applied at once, to the body and to every option in both groups.
        applyFontSize(fontSize);
    }

    /**
     * Sets one sp size on the stem and on every child of both answer groups, whether shown or
     * hidden. Boxes or buttons revealed later are therefore already at the current size.
     */
    private void applyFontSize(int fontSize) {
        // bodyView is null until onCreateView has found the views. In that case nothing is resized
        // and only the fontSize field is kept.
        if (bodyView == null) {
            return;
        }

        // COMPLEX_UNIT_SP scales with the system font-scale setting, so 16 here can still render
        // larger on a device set to large text.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every child is cast to RadioButton. A child of any other type in radioGroup would throw
        // ClassCastException here.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        }
        // Same sizing for the check boxes, with the same rule that every child of checkBoxGroup
        // must be a CheckBox.
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            CheckBox rb = (CheckBox) checkBoxGroup.getChildAt(i);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        }
    }
}
