/*
 * Shows one practice question inside BrushActivity and passes the learner's choice back to it.
 * onCreateView reads the position, the total and the serialized question from the arguments, finds
 * the views, and calls loadItemData, which sorts the options by key and sets the answer text
 * before renderQuestion fills the header, the HTML stem and the option labels. Types 1 and 4 use
 * radio buttons, where a tap records one letter and moves on after 100 ms. Type 3 uses check
 * boxes, where each tap re-sends every ticked letter. A sticky EventBus message and a stored
 * preference both set the text size.
 */
package com.brisario.teacher.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.Activity.BrushActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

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
 * 刷题模式单个题目界面
 */
public class BrushItemsFragment extends Fragment implements View.OnClickListener {
    /**
     * Header views filled once by renderQuestion: the question-type label, the one-based question
     * number, and the " / total" text shown beside it.
     */
    private TextView titleView;                 // tv_tittle
    private TextView usedNumView;               // tv_usednum
    private TextView totalView;                 // tv_total
    /**
     * Shows the question stem rendered from HTML. setFontSize also treats it as the sign that the
     * views exist, and returns early while it is still null.
     */
    private TextView bodyView;                   // tv_body
    /**
     * Host activity, assigned in onCreateView only when the host is a BrushActivity. Every answer
     * record, multi-answer hand-off and next-item request goes through it, so those paths require
     * that host.
     */
    private BrushActivity activity;
    /**
     * Container for the single-choice and true/false buttons. It is shown for types 1 and 4 and
     * hidden for type 3, and setFontSize resizes each of its children.
     */
    private RadioGroup radioGroup;
    /**
     * One button per option letter, A through U, 21 in all, so at most 21 options can be shown.
     * Each is bound to the rb_btn view of the same letter and sends its clicks to onClick.
     */
    private RadioButton radioA, radioB, radioC, radioD, radioE, radioF, radioG, radioH, radioI, radioJ;
    private RadioButton radioK, radioL, radioM, radioN, radioO, radioP, radioQ, radioR, radioS, radioT, radioU;
    /**
     * Column of check boxes for multiple choice. Every child gets the onCheckBoxClick listener and
     * is resized by setFontSize, so each child must be a CheckBox.
     */
    private LinearLayout checkGroupLayout;
    /**
     * Check boxes A through U, bound to the cb_ views. collectAnswers reads them in letter order,
     * and that order fixes the order of the recorded answer text.
     */
    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF, checkBoxG, checkBoxH, checkBoxI, checkBoxJ;
    private CheckBox checkBoxK, checkBoxL, checkBoxM, checkBoxN, checkBoxO, checkBoxP, checkBoxQ, checkBoxR, checkBoxS, checkBoxT, checkBoxU;
    private int questionType;                   // 题目类型：1单选 3多选 4判断
    /**
     * Zero-based: renderQuestion shows currentNo + 1, so the first question reads 1.
     */
    private int currentNo;                      // 当前是第几题
    private int totalCount;                     // 卡片（题目）总数量
    /**
     * Id of the button last reported by the RadioGroup listener. It is -1 when the group reports
     * that it was cleared.
     */
    private int lastCheckedId;
    private List answerList;                     // 原始正确答案list
    /**
     * For types 1 and 4 answerText holds the text of the first result element. For type 3 it holds
     * the whole list's text, such as [A, C]. It appears in the debug log lines.
     */
    private String answerText, placeholderText; // 存放原始正确答案String
    /**
     * Question stem with newlines already turned into <br>. loadItemData sets it and
     * renderQuestion renders it into bodyView.
     */
    private String subjectHtml;                 // 题干
    /**
     * Full toString text of the option entry at index 0 to 20, matched to the letters A to U.
     * Unlike the button labels, these keep the key part because no characters are dropped. Letters
     * past the option count keep the empty string.
     */
    private String optionTextA = "";
    private String optionTextB = "";
    private String optionTextC = "";
    private String optionTextD = "";
    private String optionTextE = "";
    private String optionTextF = "";
    private String optionTextG = "";
    private String optionTextH = "";
    private String optionTextI = "";
    private String optionTextJ = "";
    private String optionTextK = "";
    private String optionTextL = "";
    private String optionTextM = "";
    private String optionTextN = "";
    private String optionTextO = "";
    private String optionTextP = "";
    private String optionTextQ = "";
    private String optionTextR = "";
    private String optionTextS = "";
    private String optionTextT = "";
    private String optionTextU = "";
    /**
     * Option entries sorted by key. renderQuestion reads them by index from 0, so index i belongs
     * to the letter at position i in A to U, and each element's toString gives the text used.
     */
    private ArrayList optionList;
    /**
     * Custom scroll container that holds the whole question. onCreateView posts a scroll to the
     * top so the page opens at the stem.
     */
    private MyTestScrollView scrollView;
    /**
     * A single tag handler, created in onCreateView before rendering and passed to every
     * Html.fromHtml call in parseHtml.
     */
    private RichTagHandler htmlTagHandler;
    /**
     * Last chosen letter. onClick and the RadioGroup listener set it for single choice.
     * collectAnswers sets it to the last ticked letter for multiple choice and leaves it unchanged
     * when nothing is ticked.
     */
    private String selectedAnswer;              // 选中的答案
    /**
     * Wall-clock milliseconds taken when the view is built. The same value goes with every
     * recordAnswer call from this view, including later taps.
     */
    private long startTime;                     // 记录刷题起始时间
    /**
     * Tappable layout found by the id tv_analysis. Its tap submits the ticked check boxes and then
     * advances. renderQuestion hides it for types 1 and 4.
     */
    private RelativeLayout analysisLayout;
    /**
     * Question bean read from the arguments under the key Itemlist. The type, stem, options,
     * result list and preset answer letters all come from it.
     */
    private PractiseItemBean.DataBean.ListBean item;
    /**
     * Tap filter that onCreateView creates anew each time. onClick and onAnalysisClick drop a tap
     * whenever check returns true for that view's id.
     */
    private AntiShake antiShake;         //判断多次点击

    /**
     * Hands the superclass null rather than savedInstanceState. The fragment restores no state of
     * its own here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Handles a tap on any single-choice button. It maps the view id to its letter, records that
     * letter with type -1 and the start time, then asks the activity for the next item 100 ms
     * later. The analytics tap is tracked on both exits.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A tap the filter rejects is still tracked for analytics, but it records nothing and does
        // not advance.
        if (antiShake.check(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each rb_btn id maps to its own letter; for example rb_btni gives I. An id not listed
        // keeps selectedAnswer at its previous value, and that value is then recorded again below.
        switch (v.getId()) {
            case R.id.rb_btnA:
                selectedAnswer = "A";
                break;
            case R.id.rb_btnB:
                selectedAnswer = "B";
                break;
            case R.id.rb_btnC:
                selectedAnswer = "C";
                break;
            case R.id.rb_btnD:
                selectedAnswer = "D";
                break;
            case R.id.rb_btnE:
                selectedAnswer = "E";
                break;
            case R.id.rb_btnF:
                selectedAnswer = "F";
                break;
            case R.id.rb_btnG:
                selectedAnswer = "G";
                break;
            case R.id.rb_btnH:
                selectedAnswer = "H";
                break;
            case R.id.rb_btni:
                selectedAnswer = "I";
                break;
            case R.id.rb_btnj:
                selectedAnswer = "J";
                break;
            case R.id.rb_btnk:
                selectedAnswer = "K";
                break;
            case R.id.rb_btnl:
                selectedAnswer = "L";
                break;
            case R.id.rb_btnm:
                selectedAnswer = "M";
                break;
            case R.id.rb_btnn:
                selectedAnswer = "N";
                break;
            case R.id.rb_btno:
                selectedAnswer = "O";
                break;
            case R.id.rb_btnp:
                selectedAnswer = "P";
                break;
            case R.id.rb_btnq:
                selectedAnswer = "Q";
                break;
            case R.id.rb_btnr:
                selectedAnswer = "R";
                break;
            case R.id.rb_btns:
                selectedAnswer = "S";
                break;
            case R.id.rb_btnt:
                selectedAnswer = "T";
                break;
            case R.id.rb_btnu:
                selectedAnswer = "U";
                break;
        }
        // Type -1 is passed here, while collectAnswers passes 3. The record call happens at once,
        // and only the move to the next item waits.
        activity.recordAnswer(selectedAnswer, -1, startTime);
        // 延迟 0.1s 通知页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.goToNextItem(true);
            }
        }, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters from the default EventBus when the view is torn down, so font-size events stop
     * reaching this fragment. The isRegistered check means the call does nothing if registration
     * never happened.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Builds the question view. The arguments must be read and the views found before
     * loadItemData, because rendering writes straight into those views. The font size is applied
     * last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration comes before any view is found. A sticky FontSizeMessage can be delivered
        // during register on the main thread, and on a first creation setFontSize then returns
        // because bodyView is still null.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        antiShake = new AntiShake();

        // The same start time goes with every answer recorded from this view, so each later tap is
        // timed from view creation, not from the previous tap.
        startTime = System.currentTimeMillis();  //记录起始时间
        // getArguments() must be non-null and carry currentNo, size and Itemlist. A missing int
        // key reads as 0, and a missing Itemlist leaves item null, so loadItemData cannot read the
        // question.
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        item = (PractiseItemBean.DataBean.ListBean) getArguments().getSerializable("Itemlist");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_brush_item, container, false);
        // Despite its tv_ id this is a RelativeLayout. It serves as the tap target that submits
        // multiple-choice answers.
        analysisLayout = view.findViewById(R.id.tv_analysis);
        titleView = view.findViewById(R.id.tv_tittle);
        usedNumView = view.findViewById(R.id.tv_usednum);
        totalView = view.findViewById(R.id.tv_total);
        bodyView = view.findViewById(R.id.tv_body);
        radioGroup = view.findViewById(R.id.radioGroup1);
        // Each button field is bound to the view whose id carries the same letter. onClick, the
        // RadioGroup listener and the label chains all rely on this pairing.
        radioA = view.findViewById(R.id.rb_btnA);
        radioB = view.findViewById(R.id.rb_btnB);
        radioC = view.findViewById(R.id.rb_btnC);
        radioD = view.findViewById(R.id.rb_btnD);
        radioE = view.findViewById(R.id.rb_btnE);
        radioF = view.findViewById(R.id.rb_btnF);
        radioG = view.findViewById(R.id.rb_btnG);
        radioH = view.findViewById(R.id.rb_btnH);
        radioI = view.findViewById(R.id.rb_btni);
        radioJ = view.findViewById(R.id.rb_btnj);
        radioK = view.findViewById(R.id.rb_btnk);
        radioL = view.findViewById(R.id.rb_btnl);
        radioM = view.findViewById(R.id.rb_btnm);
        radioN = view.findViewById(R.id.rb_btnn);
        radioO = view.findViewById(R.id.rb_btno);
        radioP = view.findViewById(R.id.rb_btnp);
        radioQ = view.findViewById(R.id.rb_btnq);
        radioR = view.findViewById(R.id.rb_btnr);
        radioS = view.findViewById(R.id.rb_btns);
        radioT = view.findViewById(R.id.rb_btnt);
        radioU = view.findViewById(R.id.rb_btnu);

        // Every radio button routes its click to onClick. Registration order has no effect, since
        // each click is told apart by its view id.
        radioB.setOnClickListener(this);
        radioA.setOnClickListener(this);
        radioC.setOnClickListener(this);
        radioD.setOnClickListener(this);
        radioE.setOnClickListener(this);
        radioF.setOnClickListener(this);
        radioG.setOnClickListener(this);
        radioH.setOnClickListener(this);
        radioI.setOnClickListener(this);
        radioJ.setOnClickListener(this);
        radioK.setOnClickListener(this);
        radioL.setOnClickListener(this);
        radioM.setOnClickListener(this);
        radioN.setOnClickListener(this);
        radioO.setOnClickListener(this);
        radioP.setOnClickListener(this);
        radioQ.setOnClickListener(this);
        radioR.setOnClickListener(this);
        radioS.setOnClickListener(this);
        radioT.setOnClickListener(this);
        radioU.setOnClickListener(this);

        // The check boxes get their click listeners later, in renderQuestion, by walking this
        // layout's children rather than through the fields found here.
        checkGroupLayout = view.findViewById(R.id.checkGroup1);
        checkBoxA = view.findViewById(R.id.cb_a);
        checkBoxB = view.findViewById(R.id.cb_b);
        checkBoxC = view.findViewById(R.id.cb_c);
        checkBoxD = view.findViewById(R.id.cb_d);
        checkBoxE = view.findViewById(R.id.cb_e);
        checkBoxF = view.findViewById(R.id.cb_f);
        checkBoxG = view.findViewById(R.id.cb_g);
        checkBoxH = view.findViewById(R.id.cb_h);
        checkBoxI = view.findViewById(R.id.cb_i);
        checkBoxJ = view.findViewById(R.id.cb_j);
        checkBoxK = view.findViewById(R.id.cb_k);
        checkBoxL = view.findViewById(R.id.cb_l);
        checkBoxM = view.findViewById(R.id.cb_m);
        checkBoxN = view.findViewById(R.id.cb_n);
        checkBoxO = view.findViewById(R.id.cb_o);
        checkBoxP = view.findViewById(R.id.cb_p);
        checkBoxQ = view.findViewById(R.id.cb_q);
        checkBoxR = view.findViewById(R.id.cb_r);
        checkBoxS = view.findViewById(R.id.cb_s);
        checkBoxT = view.findViewById(R.id.cb_t);
        checkBoxU = view.findViewById(R.id.cb_u);


        // View.post queues the scroll on the main thread and runs it only once the view is
        // attached. That happens after this method has returned the view, so scrollTo(0, 0) acts
        // on the attached layout.
        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });


        // activity stays null for any other host. The answer and navigation calls use it directly,
        // so they depend on this check finding a BrushActivity.
        if (getActivity() instanceof BrushActivity) {
            activity = (BrushActivity) getActivity();
        }
        // Created before loadItemData because rendering calls parseHtml, which passes this handler
        // to every Html.fromHtml call.
        htmlTagHandler = new RichTagHandler();
        // loadItemData fills questionType, subjectHtml, optionList and answerText, then renders.
        // loadFontSize then applies the stored size unless it is the default 16.
        loadItemData();
        loadFontSize();
        return view;
    }

    /**
     * Submits the current multiple-choice ticks and then advances. collectAnswers sends the
     * letters to the activity at once, and enableActivityInput calls goToNextItem(true) about 100
     * ms later.
     */
    @SensorsDataInstrumented
    private void onAnalysisClick(View view) {
        //  点击解析
        if (antiShake.check(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        collectAnswers();
        // The Handler uses the main looper of this click callback. The next-item call runs about
        // 100 ms after the answers were handed over.
        new Handler().postDelayed(() -> {
            enableActivityInput();
        }, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each tick or untick re-sends the whole current selection, so the activity holds the latest
     * set after every tap. Unlike onAnalysisClick it applies no tap filter and does not advance.
     */
    @SensorsDataInstrumented
    private void onCheckBoxClick(View view) {
        collectAnswers();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Reads all 21 check boxes in the order A to U and collects the ticked letters. For example, A
     * and C ticked give items [A, C], selectedAnswer C and result "A, C". Hidden check boxes are
     * read too, so a ticked hidden box is included.
     */
    private void collectAnswers() {
        // A new list on every call. It is passed to setMultiAnswers together with the joined text
        // passed to recordAnswer.
        ArrayList<String> items = new ArrayList<>();
        if (checkBoxA.isChecked()) {
            selectedAnswer = "A";
            items.add("A");
        }
        if (checkBoxB.isChecked()) {
            selectedAnswer = "B";
            items.add("B");
        }
        if (checkBoxC.isChecked()) {
            selectedAnswer = "C";
            items.add("C");
        }
        if (checkBoxD.isChecked()) {
            selectedAnswer = "D";
            items.add("D");
        }
        if (checkBoxE.isChecked()) {
            selectedAnswer = "E";
            items.add("E");
        }
        if (checkBoxF.isChecked()) {
            selectedAnswer = "F";
            items.add("F");
        }
        if (checkBoxG.isChecked()) {
            selectedAnswer = "G";
            items.add("G");
        }
        if (checkBoxH.isChecked()) {
            selectedAnswer = "H";
            items.add("H");
        }
        if (checkBoxI.isChecked()) {
            selectedAnswer = "I";
            items.add("I");
        }
        if (checkBoxJ.isChecked()) {
            selectedAnswer = "J";
            items.add("J");
        }
        if (checkBoxK.isChecked()) {
            selectedAnswer = "K";
            items.add("K");
        }
        if (checkBoxL.isChecked()) {
            selectedAnswer = "L";
            items.add("L");
        }
        if (checkBoxM.isChecked()) {
            selectedAnswer = "M";
            items.add("M");
        }
        if (checkBoxN.isChecked()) {
            selectedAnswer = "N";
            items.add("N");
        }
        if (checkBoxO.isChecked()) {
            selectedAnswer = "O";
            items.add("O");
        }
        if (checkBoxP.isChecked()) {
            selectedAnswer = "P";
            items.add("P");
        }
        if (checkBoxQ.isChecked()) {
            selectedAnswer = "Q";
            items.add("Q");
        }
        if (checkBoxR.isChecked()) {
            selectedAnswer = "R";
            items.add("R");
        }
        if (checkBoxS.isChecked()) {
            selectedAnswer = "S";
            items.add("S");
        }
        if (checkBoxT.isChecked()) {
            selectedAnswer = "T";
            items.add("T");
        }
        if (checkBoxU.isChecked()) {
            selectedAnswer = "U";
            items.add("U");
        }
        // Debug log that puts the ticked letters beside the stored answer text for comparison.
        LogUtils.d("=====" + items.toString() + "=====answer1=" + answerText);

        // Strips the brackets from the list's text. [A, C] becomes "A, C", with a comma and a
        // space between letters, and a single tick gives just the letter. With no ticks the text
        // is "[]" and the result is empty, because substring(1, 1) takes no characters.
        String result = items.toString().substring(1, items.toString().length() - 1);
        // The list goes to setMultiAnswers and the joined text goes to recordAnswer. Both calls
        // carry type 3, and recordAnswer also carries the view's start time.
        activity.setMultiAnswers(items, 3);
        activity.recordAnswer(result, 3, startTime);
    }


    /**
     * Sticky subscription: the last posted FontSizeMessage is delivered when the fragment
     * registers, and so is any later post. ThreadMode.MAIN runs the handler on the UI thread,
     * which the view updates require.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage event) {
        int fzSize = event.fontSize;
        setFontSize(fzSize);
    }

    /**
     * Applies one sp size to the stem and to every child of both option containers, hidden ones
     * included. Each radioGroup child must be a RadioButton and each checkGroupLayout child a
     * CheckBox, or the casts fail.
     */
    private void setFontSize(int fontSize) {
        // bodyView is null until onCreateView has found the views. A sticky event delivered during
        // the first registration lands here and is skipped, and loadFontSize applies the stored
        // size afterwards.
        if (bodyView == null) return;

        // COMPLEX_UNIT_SP scales with the system font setting. For example, fontSize 18 gives the
        // stem 18 sp, and every option below gets the same value.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            ((CheckBox) checkGroupLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }


    /**
     * 渲染一道题目
     */
    private void renderQuestion() {
        // Fills the header, the stem and the option widgets from the fields loadItemData set.
        // Types 1 and 4 get the radio path and type 3 the check-box path. Any other type gets an
        // empty title and neither container's visibility is changed.
        String strQuestionType = "";
        switch (questionType) {
            case 1:
                strQuestionType = "单项选择题";
                break;
            case 3:
                strQuestionType = "多项选择题";
                break;
            case 4:
                strQuestionType = "判断题";
                break;
        }
        titleView.setText(strQuestionType);
        // currentNo + 1 is added as integers before the string concatenation, so currentNo 4 shows
        // "5", not "41".
        usedNumView.setText(currentNo + 1 + "");// 第xx题
        // With totalCount 20 this shows " / 20" right after the question number, so the header
        // reads 5 / 20.
        totalView.setText(" / " + totalCount);// 共xx题

        // The stem goes through parseHtml, so <br> tags become line breaks and any <img> becomes a
        // centred image span.
        bodyView.setText(parseHtml(subjectHtml, bodyView));

        // Every text widget here, including option widgets that end up hidden, gets the movement
        // method returned by SingleTapLinkMovement.getInstance(). That object handles taps on the
        // spans of the rendered HTML.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioA.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioB.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioC.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioD.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioE.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioF.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioG.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioH.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioI.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioK.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioL.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioM.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioN.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioO.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioP.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioR.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioS.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioT.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioU.setMovementMethod(SingleTapLinkMovement.getInstance());

        // All 21 check boxes get the same movement method as the radio buttons. The order of these
        // calls has no effect.
        checkBoxA.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxB.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxC.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxD.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxE.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxF.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxM.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxH.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxI.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxK.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxL.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxG.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxN.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxO.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxP.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxR.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxS.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxT.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkBoxU.setMovementMethod(SingleTapLinkMovement.getInstance());


        // = = = = = 题目类型 => 加载题目信息 = = = = =
        if(questionType == 1 ||questionType == 4){
            // 单选题、判断题
            checkGroupLayout.setVisibility(View.GONE);
            // Types 1 and 4 share the radio layout. analysisLayout is hidden on this path, since
            // onClick records the answer and advances on its own.
            radioGroup.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.GONE);


            // Copies each sorted entry's full text into optionTextA and onward, in index order.
            // The ifs are independent, but only one can match, and only for a size from 1 to 21.
            // Any other size, 0 included, leaves every optionText field unchanged.
            if (optionList.size() == 1) {
                String option1 = optionList.get(0).toString();
                optionTextA = option1;
            }
            // Two options: index 0 fills optionTextA and index 1 fills optionTextB. The fields C
            // through U keep their initial empty strings.
            if (optionList.size() == 2) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                optionTextA = option1;
                optionTextB = option2;
            }
            // Three options fill A to C. Each field gets the entry's whole toString text, key part
            // included, because no substring is taken on this path.
            if (optionList.size() == 3) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
            }
            if (optionList.size() == 4) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
            }
            // Five options: indices 0 to 4 go to A to E, and 16 fields stay empty.
            if (optionList.size() == 5) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
            }
            if (optionList.size() == 6) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
            }
            if (optionList.size() == 7) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
            }
            if (optionList.size() == 8) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
            }
            if (optionList.size() == 9) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
            }
            // Ten options fill A to J, with index 9 going to optionTextJ. K to U stay empty.
            if (optionList.size() == 10) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
            }
            if (optionList.size() == 11) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;

            }
            if (optionList.size() == 12) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
            }
            // Thirteen options fill A to M, with index 12 going to optionTextM. The last eight
            // fields, N to U, stay empty.
            if (optionList.size() == 13) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
            }
            if (optionList.size() == 14) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
            }
            if (optionList.size() == 15) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
            }
            if (optionList.size() == 16) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
            }
            // Seventeen options fill A to Q, leaving only R, S, T and U empty.
            if (optionList.size() == 17) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                String option17 = optionList.get(16).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
                optionTextQ = option17;
            }
            if (optionList.size() == 18) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                String option17 = optionList.get(16).toString();
                String option18 = optionList.get(17).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
                optionTextQ = option17;
                optionTextR = option18;
            }
            if (optionList.size() == 19) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                String option17 = optionList.get(16).toString();
                String option18 = optionList.get(17).toString();
                String option19 = optionList.get(18).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
                optionTextQ = option17;
                optionTextR = option18;
                optionTextS = option19;
            }
            if (optionList.size() == 20) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                String option17 = optionList.get(16).toString();
                String option18 = optionList.get(17).toString();
                String option19 = optionList.get(18).toString();
                String option20 = optionList.get(19).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
                optionTextQ = option17;
                optionTextR = option18;
                optionTextS = option19;
                optionTextT = option20;
            }
            // Twenty-one options use every field, and index 20 goes to optionTextU, the last
            // letter there is.
            if (optionList.size() == 21) {
                String option1 = optionList.get(0).toString();
                String option2 = optionList.get(1).toString();
                String option3 = optionList.get(2).toString();
                String option4 = optionList.get(3).toString();
                String option5 = optionList.get(4).toString();
                String option6 = optionList.get(5).toString();
                String option7 = optionList.get(6).toString();
                String option8 = optionList.get(7).toString();
                String option9 = optionList.get(8).toString();
                String option10 = optionList.get(9).toString();
                String option11 = optionList.get(10).toString();
                String option12 = optionList.get(11).toString();
                String option13 = optionList.get(12).toString();
                String option14 = optionList.get(13).toString();
                String option15 = optionList.get(14).toString();
                String option16 = optionList.get(15).toString();
                String option17 = optionList.get(16).toString();
                String option18 = optionList.get(17).toString();
                String option19 = optionList.get(18).toString();
                String option20 = optionList.get(19).toString();
                String option21 = optionList.get(20).toString();
                optionTextA = option1;
                optionTextB = option2;
                optionTextC = option3;
                optionTextD = option4;
                optionTextE = option5;
                optionTextF = option6;
                optionTextG = option7;
                optionTextH = option8;
                optionTextI = option9;
                optionTextJ = option10;
                optionTextK = option11;
                optionTextL = option12;
                optionTextM = option13;
                optionTextN = option14;
                optionTextO = option15;
                optionTextP = option16;
                optionTextQ = option17;
                optionTextR = option18;
                optionTextS = option19;
                optionTextT = option20;
                optionTextU = option21;
            }
            /**
             *
             * 单选
             *
             * */

            if (optionList.size() == 1) {
                // substring(2) drops the first two characters of each entry's text before parsing.
                // When toString gives the key=value form with a one-letter key, that removes the
                // key and the '='; for example "A=<p>x</p>" leaves "<p>x</p>". An entry text
                // shorter than two characters would throw.
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                // With a single option only radioA shows a label. The other 20 buttons are hidden.
                radioB.setVisibility(View.GONE);
                radioC.setVisibility(View.GONE);
                radioD.setVisibility(View.GONE);
                radioE.setVisibility(View.GONE);
                radioF.setVisibility(View.GONE);
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            }
            // From two options up, the branches form one else-if chain. Each sets labels on the
            // first n buttons and hides the other 21 - n. For example, two options label A and B
            // and hide C through U, which is 19 buttons.
            if (optionList.size() == 2) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                radioC.setVisibility(View.GONE);
                radioD.setVisibility(View.GONE);
                radioE.setVisibility(View.GONE);
                radioF.setVisibility(View.GONE);
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 3) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                radioD.setVisibility(View.GONE);
                radioE.setVisibility(View.GONE);
                radioF.setVisibility(View.GONE);
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 4) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                radioE.setVisibility(View.GONE);
                radioF.setVisibility(View.GONE);
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 5) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                radioF.setVisibility(View.GONE);
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 6) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                radioG.setVisibility(View.GONE);
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 7) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                radioH.setVisibility(View.GONE);
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 8) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                radioI.setVisibility(View.GONE);
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 9) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                radioJ.setVisibility(View.GONE);
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 10) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                radioK.setVisibility(View.GONE);
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 11) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                radioL.setVisibility(View.GONE);
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 12) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                radioM.setVisibility(View.GONE);
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 13) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            }  else if (optionList.size() == 16) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            }else if (optionList.size() == 17) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                String option17 = optionList.get(16).toString().substring(2);
                radioQ.setText(parseHtml(option17, radioQ));



                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            }
            else if (optionList.size() == 18) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                String option17 = optionList.get(16).toString().substring(2);
                radioQ.setText(parseHtml(option17, radioQ));
                String option18 = optionList.get(17).toString().substring(2);
                radioR.setText(parseHtml(option18, radioR));
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                String option17 = optionList.get(16).toString().substring(2);
                radioQ.setText(parseHtml(option17, radioQ));
                String option18 = optionList.get(17).toString().substring(2);
                radioR.setText(parseHtml(option18, radioR));
                String option19 = optionList.get(18).toString().substring(2);
                radioS.setText(parseHtml(option19, radioS));
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                String option17 = optionList.get(16).toString().substring(2);
                radioQ.setText(parseHtml(option17, radioQ));
                String option18 = optionList.get(17).toString().substring(2);
                radioR.setText(parseHtml(option18, radioR));
                String option19 = optionList.get(18).toString().substring(2);
                radioS.setText(parseHtml(option19, radioS));
                String option20 = optionList.get(19).toString().substring(2);
                radioT.setText(parseHtml(option20, radioT));
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                String option1 = optionList.get(0).toString().substring(2);
                radioA.setText(parseHtml(option1, radioA));
                String option2 = optionList.get(1).toString().substring(2);
                radioB.setText(parseHtml(option2, radioB));
                String option3 = optionList.get(2).toString().substring(2);
                radioC.setText(parseHtml(option3, radioC));
                String option4 = optionList.get(3).toString().substring(2);
                radioD.setText(parseHtml(option4, radioD));
                String option5 = optionList.get(4).toString().substring(2);
                radioE.setText(parseHtml(option5, radioE));
                String option6 = optionList.get(5).toString().substring(2);
                radioF.setText(parseHtml(option6, radioF));
                String option7 = optionList.get(6).toString().substring(2);
                radioG.setText(parseHtml(option7, radioG));
                String option8 = optionList.get(7).toString().substring(2);
                radioH.setText(parseHtml(option8, radioH));
                String option9 = optionList.get(8).toString().substring(2);
                radioI.setText(parseHtml(option9, radioI));
                String option10 = optionList.get(9).toString().substring(2);
                radioJ.setText(parseHtml(option10, radioJ));
                String option11 = optionList.get(10).toString().substring(2);
                radioK.setText(parseHtml(option11, radioK));
                String option12 = optionList.get(11).toString().substring(2);
                radioL.setText(parseHtml(option12, radioL));
                String option13 = optionList.get(12).toString().substring(2);
                radioM.setText(parseHtml(option13, radioM));
                String option14 = optionList.get(13).toString().substring(2);
                radioN.setText(parseHtml(option14, radioN));
                String option15 = optionList.get(14).toString().substring(2);
                radioO.setText(parseHtml(option15, radioO));
                String option16 = optionList.get(15).toString().substring(2);
                radioP.setText(parseHtml(option16, radioP));
                String option17 = optionList.get(16).toString().substring(2);
                radioQ.setText(parseHtml(option17, radioQ));
                String option18 = optionList.get(17).toString().substring(2);
                radioR.setText(parseHtml(option18, radioR));
                String option19 = optionList.get(18).toString().substring(2);
                radioS.setText(parseHtml(option19, radioS));
                String option20 = optionList.get(19).toString().substring(2);
                radioT.setText(parseHtml(option20, radioT));
                String option21 = optionList.get(20).toString().substring(2);
                radioU.setText(parseHtml(option21, radioU));

            }


            // Checks each button whose letter item.getAnswerOption() contains. This runs before
            // the listener below is attached, so it neither fires onCheckedChanged nor changes
            // selectedAnswer. When several letters match, the RadioGroup keeps only the last one
            // checked; for example, A and C leave C checked.
            if (item.getAnswerOption().contains("A")) {
                radioA.setChecked(true);
            }
            if (item.getAnswerOption().contains("B")) {
                radioB.setChecked(true);
            }
            if (item.getAnswerOption().contains("C")) {
                radioC.setChecked(true);
            }
            if (item.getAnswerOption().contains("D")) {
                radioD.setChecked(true);
            }
            if (item.getAnswerOption().contains("E")) {
                radioE.setChecked(true);
            }
            if (item.getAnswerOption().contains("F")) {
                radioF.setChecked(true);
            }
            if (item.getAnswerOption().contains("G")) {
                radioG.setChecked(true);
            }
            if (item.getAnswerOption().contains("H")) {
                radioH.setChecked(true);
            }
            if (item.getAnswerOption().contains("I")) {
                radioI.setChecked(true);
            }
            if (item.getAnswerOption().contains("J")) {
                radioJ.setChecked(true);
            }
            if (item.getAnswerOption().contains("K")) {
                radioK.setChecked(true);
            }
            if (item.getAnswerOption().contains("L")) {
                radioL.setChecked(true);
            }
            if (item.getAnswerOption().contains("M")) {
                radioM.setChecked(true);
            }
            if (item.getAnswerOption().contains("N")) {
                radioN.setChecked(true);
            }
            if (item.getAnswerOption().contains("O")) {
                radioO.setChecked(true);
            }
            if (item.getAnswerOption().contains("P")) {
                radioP.setChecked(true);
            }
            if (item.getAnswerOption().contains("Q")) {
                radioQ.setChecked(true);
            }
            if (item.getAnswerOption().contains("R")) {
                radioR.setChecked(true);
            }
            if (item.getAnswerOption().contains("S")) {
                radioS.setChecked(true);
            }
            if (item.getAnswerOption().contains("T")) {
                radioT.setChecked(true);
            }
            if (item.getAnswerOption().contains("U")) {
                radioU.setChecked(true);
            }

            // Records the checked id and maps it to a letter. This listener neither records an
            // answer nor advances, since onClick does both. A cleared group reports -1, which
            // matches no button and leaves selectedAnswer as it was.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @SensorsDataInstrumented
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Saved before the letter lookup, so lastCheckedId reflects every change the
                    // group reports, including -1.
                    lastCheckedId = checkedId;

                    if (radioA.getId() == checkedId) {
                        selectedAnswer = "A";
                    }
                    if (radioB.getId() == checkedId) {
                        selectedAnswer = "B";
                    }
                    if (radioC.getId() == checkedId) {
                        selectedAnswer = "C";
                    }
                    if (radioD.getId() == checkedId) {
                        selectedAnswer = "D";
                    }
                    if (radioE.getId() == checkedId) {
                        selectedAnswer = "E";
                    }
                    if (radioF.getId() == checkedId) {
                        selectedAnswer = "F";
                    }
                    if (radioG.getId() == checkedId) {
                        selectedAnswer = "G";
                    }
                    if (radioH.getId() == checkedId) {
                        selectedAnswer = "H";
                    }
                    if (radioI.getId() == checkedId) {
                        selectedAnswer = "I";
                    }
                    if (radioJ.getId() == checkedId) {
                        selectedAnswer = "J";
                    }
                    if (radioK.getId() == checkedId) {
                        selectedAnswer = "K";
                    }
                    if (radioL.getId() == checkedId) {
                        selectedAnswer = "L";
                    }
                    if (radioM.getId() == checkedId) {
                        selectedAnswer = "M";
                    }
                    if (radioN.getId() == checkedId) {
                        selectedAnswer = "N";
                    }
                    if (radioO.getId() == checkedId) {
                        selectedAnswer = "O";
                    }
                    if (radioP.getId() == checkedId) {
                        selectedAnswer = "P";
                    }
                    if (radioQ.getId() == checkedId) {
                        selectedAnswer = "Q";
                    }
                    if (radioR.getId() == checkedId) {
                        selectedAnswer = "R";
                    }
                    if (radioS.getId() == checkedId) {
                        selectedAnswer = "S";
                    }
                    if (radioT.getId() == checkedId) {
                        selectedAnswer = "T";
                    }
                    if (radioU.getId() == checkedId) {
                        selectedAnswer = "U";
                    }
                    // Debug log of the chosen letter beside the stored answer text.
                    LogUtils.d("=====result=" + selectedAnswer + "=====answer1=" + answerText);

                    // Reports the group change to the analytics helper after the fields are
                    // updated.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });

        }

        if (questionType == 3) {
            /**
             *多选
             *
             * */
            radioGroup.setVisibility(View.GONE);
            // Multiple choice swaps the containers. analysisLayout's visibility is not changed on
            // this path, and its tap is what submits the ticks and advances.
            checkGroupLayout.setVisibility(View.VISIBLE);

            // Same index-to-letter scheme as the radio labels, but on the check boxes and without
            // the optionText copies. Size 1 is a separate if, and sizes 2 to 21 form one else-if
            // chain.
            if (optionList.size() == 1) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                // With one option only checkBoxA shows a label, and the other 20 check boxes are
                // hidden.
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
            }
            // Two options label check boxes A and B and hide C through U, 19 boxes. This starts
            // the else-if chain.
            if (optionList.size() == 2) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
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
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            }  else if (optionList.size() == 16) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            }else if (optionList.size() == 17) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                String option17 = optionList.get(16).toString().substring(2);
                checkBoxQ.setText(parseHtml(option17, checkBoxQ));


                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            }
            else if (optionList.size() == 18) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                String option17 = optionList.get(16).toString().substring(2);
                checkBoxQ.setText(parseHtml(option17, checkBoxQ));
                String option18 = optionList.get(17).toString().substring(2);
                checkBoxR.setText(parseHtml(option18, checkBoxR));
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                String option17 = optionList.get(16).toString().substring(2);
                checkBoxQ.setText(parseHtml(option17, checkBoxQ));
                String option18 = optionList.get(17).toString().substring(2);
                checkBoxR.setText(parseHtml(option18, checkBoxR));
                String option19= optionList.get(18).toString().substring(2);
                checkBoxS.setText(parseHtml(option19, checkBoxS));

                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() ==20) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                String option17 = optionList.get(16).toString().substring(2);
                checkBoxQ.setText(parseHtml(option17, checkBoxQ));
                String option18 = optionList.get(17).toString().substring(2);
                checkBoxR.setText(parseHtml(option18, checkBoxR));
                String option19= optionList.get(18).toString().substring(2);
                checkBoxS.setText(parseHtml(option19, checkBoxS));
                String option20= optionList.get(19).toString().substring(2);
                checkBoxT.setText(parseHtml(option20, checkBoxT));
                checkBoxU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                String option1 = optionList.get(0).toString().substring(2);
                checkBoxA.setText(parseHtml(option1, checkBoxA));
                String option2 = optionList.get(1).toString().substring(2);
                checkBoxB.setText(parseHtml(option2, checkBoxB));
                String option3 = optionList.get(2).toString().substring(2);
                checkBoxC.setText(parseHtml(option3, checkBoxC));
                String option4 = optionList.get(3).toString().substring(2);
                checkBoxD.setText(parseHtml(option4, checkBoxD));
                String option5 = optionList.get(4).toString().substring(2);
                checkBoxE.setText(parseHtml(option5, checkBoxE));
                String option6 = optionList.get(5).toString().substring(2);
                checkBoxF.setText(parseHtml(option6, checkBoxF));
                String option7 = optionList.get(6).toString().substring(2);
                checkBoxG.setText(parseHtml(option7, checkBoxG));
                String option8 = optionList.get(7).toString().substring(2);
                checkBoxH.setText(parseHtml(option8, checkBoxH));
                String option9 = optionList.get(8).toString().substring(2);
                checkBoxI.setText(parseHtml(option9, checkBoxI));
                String option10 = optionList.get(9).toString().substring(2);
                checkBoxJ.setText(parseHtml(option10, checkBoxJ));
                String option11 = optionList.get(10).toString().substring(2);
                checkBoxK.setText(parseHtml(option11, checkBoxK));
                String option12 = optionList.get(11).toString().substring(2);
                checkBoxL.setText(parseHtml(option12, checkBoxL));
                String option13 = optionList.get(12).toString().substring(2);
                checkBoxM.setText(parseHtml(option13, checkBoxM));
                String option14 = optionList.get(13).toString().substring(2);
                checkBoxN.setText(parseHtml(option14, checkBoxN));
                String option15 = optionList.get(14).toString().substring(2);
                checkBoxO.setText(parseHtml(option15, checkBoxO));
                String option16 = optionList.get(15).toString().substring(2);
                checkBoxP.setText(parseHtml(option16, checkBoxP));
                String option17 = optionList.get(16).toString().substring(2);
                checkBoxQ.setText(parseHtml(option17, checkBoxQ));
                String option18 = optionList.get(17).toString().substring(2);
                checkBoxR.setText(parseHtml(option18, checkBoxR));
                String option19= optionList.get(18).toString().substring(2);
                checkBoxS.setText(parseHtml(option19, checkBoxS));
                String option20= optionList.get(19).toString().substring(2);
                checkBoxT.setText(parseHtml(option20, checkBoxT));
                String option21= optionList.get(20).toString().substring(2);
                checkBoxU.setText(parseHtml(option21, checkBoxU));
            }
        }

        // Runs outside the type 3 branch, for every question type. It ticks each check box whose
        // letter item.getAnswerOption() contains. setChecked does not fire the click listeners
        // attached below, so nothing reaches the activity until the user taps.
        if (item.getAnswerOption().contains("A")) {
            checkBoxA.setChecked(true);
        }
        if (item.getAnswerOption().contains("B")) {
            checkBoxB.setChecked(true);
        }
        if (item.getAnswerOption().contains("C")) {
            checkBoxC.setChecked(true);
        }
        if (item.getAnswerOption().contains("D")) {
            checkBoxD.setChecked(true);
        }
        if (item.getAnswerOption().contains("E")) {
            checkBoxE.setChecked(true);
        }
        if (item.getAnswerOption().contains("F")) {
            checkBoxF.setChecked(true);
        }
        if (item.getAnswerOption().contains("G")) {
            checkBoxG.setChecked(true);
        }
        if (item.getAnswerOption().contains("H")) {
            checkBoxH.setChecked(true);
        }
        if (item.getAnswerOption().contains("I")) {
            checkBoxI.setChecked(true);
        }
        if (item.getAnswerOption().contains("J")) {
            checkBoxJ.setChecked(true);
        }
        if (item.getAnswerOption().contains("K")) {
            checkBoxK.setChecked(true);
        }
        if (item.getAnswerOption().contains("L")) {
            checkBoxL.setChecked(true);
        }
        if (item.getAnswerOption().contains("M")) {
            checkBoxM.setChecked(true);
        }
        if (item.getAnswerOption().contains("N")) {
            checkBoxN.setChecked(true);
        }
        if (item.getAnswerOption().contains("O")) {
            checkBoxO.setChecked(true);
        }
        if (item.getAnswerOption().contains("P")) {
            checkBoxP.setChecked(true);
        }
        if (item.getAnswerOption().contains("Q")) {
            checkBoxQ.setChecked(true);
        }
        if (item.getAnswerOption().contains("R")) {
            checkBoxR.setChecked(true);
        }
        if (item.getAnswerOption().contains("S")) {
            checkBoxS.setChecked(true);
        }
        if (item.getAnswerOption().contains("T")) {
            checkBoxT.setChecked(true);
        }
        if (item.getAnswerOption().contains("U")) {
            checkBoxU.setChecked(true);
        }

        // The analysis tap and the check-box click listeners are attached after the preset ticks
        // and for every question type. Each one is a lambda that calls the matching private
        // handler.
        analysisLayout.setOnClickListener(view -> onAnalysisClick(view));
        // Walks checkGroupLayout's children and casts each one to CheckBox, so the layout must
        // hold nothing else.
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            ((CheckBox) checkGroupLayout.getChildAt(i)).setOnClickListener(view -> onCheckBoxClick(view));
        }

    }

    /**
     * 显示题目
     */
    private void loadItemData() {
        // Turns the bean into the fields renderQuestion reads: the type, the stem HTML, the sorted
        // options and the answer text, and then renders. It must run after the views are found,
        // because renderQuestion writes to them.
        questionType = item.getQuestionType();
        // 题干
        String subject = item.getSubject().replace("\n", "<br>");
        // Newlines in the stem were replaced with <br> because Html.fromHtml treats a bare newline
        // as whitespace. For example, "a\nb" becomes "a<br>b" and renders on two lines.
        subjectHtml = subject;

        // 选项
        Map<String, String> map = item.getOption();
        // Copies the map's entries into a list so they can be sorted by key. The display order
        // then does not depend on the map's own iteration order.
        ArrayList<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        // Sorts by key with String.compareTo, which orders by character code. For example, keys C,
        // A, B come out as A, B, C, so option index 0 is key A.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        // optionList is a raw ArrayList of Map.Entry objects. renderQuestion reads each element
        // only through toString().
        optionList = new ArrayList(list);

        // 答案
        answerList = item.getResult();
        // Types 1 and 4 take the first result element, so the result list needs at least one item.
        // Type 3 uses the list's own text, such as [A, C]. Any other type leaves answerText null.
        switch (questionType) {
            case 1:
            case 4:
                answerText = answerList.get(0).toString();
                break;

            case 3:
                answerText = answerList.toString();
                break;
        }
        // Rendering runs inside loadItemData, so every field above must be set before this call.
        renderQuestion();
    }

    /**
     * 加载文字大小
     */
    private void loadFontSize() {
        // Reads the stored size, with 16 as the default. For example, a stored 20 resizes every
        // text to 20 sp, while 16 or no stored value skips the call and keeps the layout's sizes.
        int fzSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fzSize != 16) {
            // 默认为16sp，无需修改
            setFontSize(fzSize);
        }
    }

    /**
     * Despite its name, this only asks the activity for the next item with goToNextItem(true). It
     * runs from the delayed callback in onAnalysisClick.
     */
    private void enableActivityInput() {
        activity.goToNextItem(true);
    }

    /**
     * Zero-based position this fragment was created with, unless setCurrentNo has changed it
     * since.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * Changes only the field. The number already shown in usedNumView keeps its rendered value.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    /**
     * Parses HTML for one widget, then swaps each default image span for a CenteredImageSpan with
     * the same drawable and range. The returned Spanned is then set as that widget's text.
     */
    private Spanned parseHtml(String html, TextView textView) {
        // The image getter supplies drawables for <img> tags, sized for the given view, and the
        // tag handler receives the tags Html.fromHtml does not handle itself.
        Spanned spanned = Html.fromHtml(html, new PlainImageGetter(textView, getActivity()), htmlTagHandler);
        // Only a SpannableStringBuilder can be changed in place. Any other Spanned is returned as
        // parsed, with its image spans unchanged.
        if (spanned instanceof SpannableStringBuilder) {
            // 查找所有图片Span
            int len = spanned.length();
            // The spans are collected into an array first, so the spans added inside the loop do
            // not join the set being walked.
            ImageSpan[] imageSpans = spanned.getSpans(0, len, ImageSpan.class);

            // 用新的ImageSpan替换原图片Span
            for (ImageSpan imageSpan : imageSpans) {
                // The new span covers the same start and end as the old one. For example, an image
                // placeholder character at 5 to 6 stays at 5 to 6.
                int start = spanned.getSpanStart(imageSpan);
                int end = spanned.getSpanEnd(imageSpan);
                Drawable drawable = imageSpan.getDrawable();
                // The drawable is taken from the old span and reused, so the image is not fetched
                // a second time.
                CenteredImageSpan newImageSpan = new CenteredImageSpan(drawable);
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would
                // extend the span, while text inserted at its start would not.
                spannableStringBuilder.setSpan(newImageSpan, start, end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The old span is removed only after the new one is set, so the range always
                // carries an image span.
                spannableStringBuilder.removeSpan(imageSpan);
            }
        }
        // The same object parsing produced is returned, now carrying the centred image spans.
        return spanned;
    }

    /**
     * Calls the superclass first, then reports the hidden state to the analytics helper. It
     * changes no field of this fragment.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    /**
     * Pause is reported to the analytics helper after the superclass call. Nothing here is stopped
     * or cancelled.
     */
    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Resume is reported to the analytics helper after the superclass call. No question data is
     * reloaded here.
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Reports the created view to the analytics helper. onCreateView has already built and filled
     * the view by the time this runs.
     */
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    /**
     * Passes the visibility hint to the superclass and then to the analytics helper. No rendering
     * depends on it.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
