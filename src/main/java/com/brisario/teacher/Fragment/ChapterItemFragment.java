/*
 * Renders one practice question from a serialized item bean and marks the user's answer on the
 * page. onCreateView reads the arguments, binds all views and calls loadItemData, which sorts the
 * option map by key, derives the correct-answer text and then calls showQuestion to fill the
 * title, counter, HTML body and option views and to install the answer listeners. Single-choice
 * and judge questions are graded on the first radio check, and multi-choice questions are graded
 * when the submit area is tapped. A multi-choice bean that carries an earlier answer has its marks
 * replayed as soon as the view is built. A correct radio pick or submit raises pageCount and the
 * host's right count and, when the host allows it, reports the answer and moves to the next page
 * after 100 ms; text size follows a stored preference and a sticky EventBus message.
 */
package com.brisario.teacher.Fragment;

import android.graphics.Color;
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
import com.brisario.teacher.Activity.ChapterActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.ChapterItemBean2;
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
 * Shows one question of a chapter practice set, with radio buttons or check boxes for options A to
 * U and text fields for the analysis and the answer: a judge question (type 4), a single-choice
 * question (type 1) or a multiple-choice question (type 3). The RadioGroup lets only one button be
 * checked, while the checkboxes A to U allow several at once. Each option is bound to its own fixed
 * view field, not a list, so every per-option block in this file comes as 21 copies. A change to
 * one letter has to be made in all of them. A list with more than 21 entries matches no size branch
 * below, so none of its options get text.
 */
public class ChapterItemFragment extends Fragment {
    private RadioButton radioButtonO;
    private RadioButton radioButtonP;
    /**
     * Host activity, set in onCreateView only when the host is a ChapterActivity and otherwise
     * left null. Both answer handlers call addRightCount, isAnswerable, selectSingleAnswer and
     * goNext on it with no null check, so answering a question needs a ChapterActivity host.
     */
    private ChapterActivity chapterActivity;
    private RadioButton radioButtonQ;
    /**
     * Question data read from the "Itemlist" argument. loadItemData takes the type, subject, id,
     * option map and correct results from it, and the multi-choice path reads getMyResult from it.
     * getSubject, getOption and getMyResult are dereferenced directly, so the bean must supply
     * non-null values for them.
     */
    private ChapterItemBean2.DataBean.ItemsBean itemBean;
    private RadioButton radioButtonR;
    /**
     * Letter of the user's pick. The radio listener sets it to the letter of the checked button.
     * The submit handler overwrites it once per checked box, so after a submit it holds the last
     * checked letter in A-to-U order, for example C when A and C are checked; with nothing checked
     * it keeps its earlier value.
     */
    private String currentAnswer;
    private RadioButton radioButtonS;
    /**
     * Holds the bean's question id, not a position in the set. loadItemData copies it, and both
     * answer handlers pass it to selectSingleAnswer as the second argument; the zero-based
     * position is currentNo.
     */
    private int progressIndex;
    private RadioButton radioButtonT;
    /**
     * Created fresh in each onCreateView. Only the submit handler consults it, passing the tapped
     * view's id to check.
     */
    private AntiShake antiShake;
    /**
     * Tag handler passed to every Html.fromHtml call in buildHtmlSpanned; one instance serves the
     * body and all 42 option views of this fragment.
     */
    private RichTagHandler helper;
    //多选题
    private CheckBox checkBoxA;
    private CheckBox checkBoxB;
    private CheckBox checkBoxC;
    private CheckBox checkBoxD;
    private CheckBox checkBoxE;
    private CheckBox checkBoxF;
    private CheckBox checkBoxG;
    private CheckBox checkBoxH;
    private CheckBox checkBoxI;
    private CheckBox checkBoxJ;
    private CheckBox checkBoxK;
    private CheckBox checkBoxL;
    private CheckBox checkBoxM;
    private CheckBox checkBoxN;
    private CheckBox checkBoxO;
    private CheckBox checkBoxP;
    private CheckBox checkBoxQ;
    private CheckBox checkBoxR;
    private CheckBox checkBoxS;
    private CheckBox checkBoxT;
    private TextView answerView;
    /**
     * Parent of the 21 check boxes. initCheckBoxIcons clears the background of each of its
     * children, and applyFontSize casts each child to CheckBox, so it must hold only check boxes
     * for the resize loop to run without a ClassCastException.
     */
    private LinearLayout checkBoxContainer;
    //单选题、判断题
    private RadioGroup optionGroup;
    private TextView analysisView;
    /**
     * Scroll container of the question page. A runnable posted in onCreateView scrolls it back to
     * the top once the view is laid out.
     */
    private MyTestScrollView scrollView;
    //多选题提交区域
    private RelativeLayout analysisLayout;
    /**
     * Zero-based position of this question in the set, from the "currentNo" argument. showQuestion
     * displays it plus one.
     */
    private int currentNo;
    /**
     * Number of questions in the set, from the "size" argument, shown after a slash next to the
     * position.
     */
    private int totalQuestions;
    //题型、题号、题目总数
    private TextView titleView;
    private TextView indexLabel;
    private TextView totalView;
    //题目
    private TextView bodyView;
    /**
     * Question body with each newline turned into <br>, kept from loadItemData until showQuestion
     * renders it through buildHtmlSpanned.
     */
    private String cachedText;
    /**
     * Option entries of the bean's map, sorted by key in loadItemData. When the keys are the
     * single letters A to U, index 0 is the entry for A, index 1 the one for B and so on. Each
     * element is a Map.Entry whose printed form the option code slices and stores.
     */
    private ArrayList answerList;
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private RadioButton radioButtonC;
    private RadioButton radioButtonD;
    private RadioButton radioButtonE;
    /**
     * optionText1 to optionText21 hold the full printed entries, key prefix included, for options
     * A to U, and they are filled only on the single-choice and judge path. The radio grader reads
     * the field that belongs to the picked button and tests whether it starts with the correct
     * key. Fields past the option count stay null.
     */
    private String optionText11;
    private RadioButton radioButtonF;
    private String optionText12;
    private RadioButton radioButtonG;
    private String optionText13;
    private RadioButton radioButtonH;
    private String optionText14;
    private RadioButton radioButtonI;
    private String optionText15;
    private RadioButton radioButtonJ;
    private String optionText16;
    private RadioButton radioButtonK;
    private CheckBox checkBoxU;
    private String optionText17;
    private RadioButton radioButtonL;
    private String optionText18;
    private RadioButton radioButtonU;
    private String optionText19;
    private RadioButton radioButtonM;
    private String optionText20;
    private RadioButton radioButtonN;
    private String optionText21;
    /**
     * Counts correct answers given in this fragment instance. Both answer handlers raise it by one
     * on a correct answer, alongside the host's addRightCount; it starts at 0 and nothing here
     * lowers it.
     */
    private int pageCount = 0;
    /**
     * False until the radio listener's first call, which sets it. Later calls see it true and only
     * report to analytics, so a single-choice or judge question is graded and counted at most once
     * per fragment instance.
     */
    private boolean loaded = false;
    /**
     * Question type code from the bean: 1 single-choice, 3 multi-choice, 4 judge. Any other value
     * gets an empty title, no derived answer, and neither option group is set up by showQuestion.
     */
    private int questionType;
    /**
     * Correct answer as text, derived in loadItemData. For types 1 and 4 it is the first result
     * element, for example B. For type 3 it is the printed result list, for example [A, C]. For
     * any other type it stays null.
     */
    private String answer;
    /**
     * Correct answer list from the bean. loadItemData reads element 0 for types 1 and 4, so those
     * types need at least one element, or get(0) throws.
     */
    private List resultList;
    private TextView typeView, countView;
    private String optionText1;
    private String optionText2;
    private String optionText3;
    private String optionText4;
    private String optionText5;
    private String optionText6;
    private String optionText7;
    private String optionText8;
    private String optionText9;
    private String optionText10;
    /**
     * View id of the checked radio button, copied from checkedId. Despite the name it is compared
     * with getId() of each button, never with a position in answerList.
     */
    private int selectedIndex;
    private TextView typeLabel, totalLabel;

    /**
     * Static accessors such as this one let the anonymous listeners below read private state
     * through a plain static call. The word-named getters cover the second half of the options:
     * getOptionTextOne returns optionText11, the entry for K, and so on up to getOptionTextEleven
     * for U, while getOptionText1 to getOptionText10 cover A to J.
     */
    public static String getOptionTextOne(ChapterItemFragment fragment) {
        return fragment.optionText11;
    }

    /**
     * Puts every check box back to its plain letter drawable and a transparent background, wiping
     * any right, wrong or missed mark. The submit handler calls it through refreshCheckBoxIcons
     * before marking, and the earlier-answer path calls it before replaying, so each set of marks
     * starts from the same base.
     */
    private void initCheckBoxIcons() {
        this.checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        this.checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        this.checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        this.checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        this.checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        this.checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        this.checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        this.checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        this.checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        this.checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        this.checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        this.checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        this.checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        this.checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        this.checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        this.checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        this.checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        this.checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        this.checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        this.checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        this.checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);
        // Backgrounds are cleared by walking the container's children rather than the 21 fields,
        // so every child the layout puts there is cleared, hidden boxes included.
        for (int i = 0; i < this.checkBoxContainer.getChildCount(); i++) {
            this.checkBoxContainer.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Entry for L, option 12, read only when the L radio button is the pick.
     */
    public static String getOptionTextTwo(ChapterItemFragment fragment) {
        return fragment.optionText12;
    }

    /**
     * Entry for M, option 13, read only when the M radio button is the pick.
     */
    public static String getOptionTextThree(ChapterItemFragment fragment) {
        return fragment.optionText13;
    }

    /**
     * 设置字体大小
     *
     * @param size 大小值
     */
    private void applyFontSize(int size) {
        // EventBus can deliver the sticky FontSizeMessage while onCreateView registers, which
        // happens before any view is looked up. On a first creation bodyView is still null at that
        // moment, so the call returns here without touching the groups. initFontSize applies the
        // stored size once the views exist.
        if (bodyView == null) {
            return;
        }
        // setTextSize takes a float; one conversion serves the body and every option view.
        float f = size;
        // In TypedValue.COMPLEX_UNIT_SP a size of 16 gives 16sp text that follows the
        // user's font scale.
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
        int i2 = 0;
        // Each child of the radio group is cast to RadioButton, so the group must contain only
        // radio buttons. Hidden buttons are resized too, which keeps all 21 at the same size if a
        // later question shows more of them. The answer and analysis text views are not resized
        // here.
        for (int i = 0; i < this.optionGroup.getChildCount(); i++) {
            ((RadioButton) this.optionGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
        }
        // Same rule for the check box container: every child is cast to CheckBox. Both groups are
        // resized whatever the question type, though only one of them is visible.
        for (; i2 < this.checkBoxContainer.getChildCount(); i2++) {
            ((CheckBox) this.checkBoxContainer.getChildAt(i2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
        }
    }

    /**
     * Returns the field itself. The radio listener reaches every button through getters like this,
     * so all 21 fields must be bound before it fires; onCreateView binds them before loadItemData
     * installs the listener.
     */
    public static RadioButton getRadioButtonA(ChapterItemFragment fragment) {
        return fragment.radioButtonA;
    }

    /**
     * Restores the plain letter drawable and a transparent background on each radio button. The
     * radio listener calls it through refreshRadioButtonIcons before drawing the right and error
     * marks, so the marks replace the letter icons rather than mixing with leftovers.
     */
    private void initRadioButtonIcons() {
        this.radioButtonA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        this.radioButtonB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        this.radioButtonC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        this.radioButtonD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        this.radioButtonE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        this.radioButtonF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        this.radioButtonG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        this.radioButtonH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        this.radioButtonI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        this.radioButtonJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        this.radioButtonK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        this.radioButtonL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        this.radioButtonM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        this.radioButtonN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        this.radioButtonO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        this.radioButtonP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        this.radioButtonQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        this.radioButtonR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        this.radioButtonS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        this.radioButtonT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        this.radioButtonU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);
        // As with the check boxes, backgrounds are reset by walking the group's children, which
        // covers the hidden buttons as well.
        for (int i = 0; i < this.optionGroup.getChildCount(); i++) {
            this.optionGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Entry for N, option 14. getOptionTextFive to getOptionTextEleven continue the run through O
     * to U, each read only for its own button.
     */
    public static String getOptionTextFour(ChapterItemFragment fragment) {
        return fragment.optionText14;
    }

    public static String getOptionTextFive(ChapterItemFragment fragment) {
        return fragment.optionText15;
    }

    public static String getOptionTextSix(ChapterItemFragment fragment) {
        return fragment.optionText16;
    }

    public static String getOptionTextSeven(ChapterItemFragment fragment) {
        return fragment.optionText17;
    }

    public static String getOptionTextEight(ChapterItemFragment fragment) {
        return fragment.optionText18;
    }

    public static String getOptionTextNine(ChapterItemFragment fragment) {
        return fragment.optionText19;
    }

    public static String getOptionTextTen(ChapterItemFragment fragment) {
        return fragment.optionText20;
    }

    public static String getOptionTextEleven(ChapterItemFragment fragment) {
        return fragment.optionText21;
    }

    /**
     * Reads the per-fragment correct-answer counter. Nothing in this class lowers it, so it only
     * grows while the instance lives.
     */
    public static int getPageCount(ChapterItemFragment fragment) {
        return fragment.pageCount;
    }

    // Returns the value before incrementing.
    public static int incrementPageCount(ChapterItemFragment fragment) {
        // Both handlers call this as a plain statement and ignore the returned old value.
        return fragment.pageCount++;
    }

    /**
     * Returns null when the host is not a ChapterActivity. The listeners call methods on the
     * result without checking.
     */
    public static ChapterActivity getChapterActivity(ChapterItemFragment fragment) {
        return fragment.chapterActivity;
    }

    /**
     * Read by the runnable posted in onCreateView, which runs after onCreateView has returned.
     */
    public static MyTestScrollView getScrollView(ChapterItemFragment fragment) {
        return fragment.scrollView;
    }

    public static RadioButton getRadioButtonB(ChapterItemFragment fragment) {
        return fragment.radioButtonB;
    }

    /**
     * Checked first in the radio listener; true means a pick has already been graded on this page.
     */
    public static boolean isLoaded(ChapterItemFragment fragment) {
        return fragment.loaded;
    }

    /**
     * After the radio listener runs this is one letter. After a submit it is the last checked
     * letter, while the full selection goes out separately as the result list.
     */
    public static String getCurrentAnswer(ChapterItemFragment fragment) {
        return fragment.currentAnswer;
    }

    public static RadioButton getRadioButtonG(ChapterItemFragment fragment) {
        return fragment.radioButtonG;
    }

    /**
     * Returns its argument, as an assignment expression would. Every caller here ignores the
     * return.
     */
    public static String setCurrentAnswer(ChapterItemFragment fragment, String answer) {
        fragment.currentAnswer = answer;
        return answer;
    }

    /**
     * Called only with true, by the radio listener. Nothing in this class resets the flag, so
     * grading a radio pick again needs a new fragment instance.
     */
    public static boolean setReady(ChapterItemFragment fragment, boolean ready) {
        fragment.loaded = ready;
        return ready;
    }

    /**
     * Question id copied from the bean; both handlers pass it to selectSingleAnswer.
     */
    public static int getProgressIndex(ChapterItemFragment fragment) {
        return fragment.progressIndex;
    }

    /**
     * Lets the submit listener reach the private initCheckBoxIcons.
     */
    public static void refreshCheckBoxIcons(ChapterItemFragment fragment) {
        fragment.initCheckBoxIcons();
    }

    public static RadioButton getRadioButtonH(ChapterItemFragment fragment) {
        return fragment.radioButtonH;
    }

    /**
     * Submit area for multi-choice questions. The submit listener hides it on the first tap, and
     * the earlier-answer path hides it before any tap.
     */
    public static RelativeLayout getAnalysisLayout(ChapterItemFragment fragment) {
        return fragment.analysisLayout;
    }

    public static RadioButton getRadioButtonI(ChapterItemFragment fragment) {
        return fragment.radioButtonI;
    }

    /**
     * getCheckBoxA to getCheckBoxU return the field for each letter. The submit listener reads
     * isChecked and sets marks through them.
     */
    public static CheckBox getCheckBoxA(ChapterItemFragment fragment) {
        return fragment.checkBoxA;
    }

    public static RadioButton getRadioButtonJ(ChapterItemFragment fragment) {
        return fragment.radioButtonJ;
    }

    public static CheckBox getCheckBoxB(ChapterItemFragment fragment) {
        return fragment.checkBoxB;
    }

    public static CheckBox getCheckBoxC(ChapterItemFragment fragment) {
        return fragment.checkBoxC;
    }

    public static CheckBox getCheckBoxD(ChapterItemFragment fragment) {
        return fragment.checkBoxD;
    }

    public static RadioButton getRadioButtonK(ChapterItemFragment fragment) {
        return fragment.radioButtonK;
    }

    public static CheckBox getCheckBoxE(ChapterItemFragment fragment) {
        return fragment.checkBoxE;
    }

    public static CheckBox getCheckBoxF(ChapterItemFragment fragment) {
        return fragment.checkBoxF;
    }

    public static RadioButton getRadioButtonL(ChapterItemFragment fragment) {
        return fragment.radioButtonL;
    }

    public static RadioButton getRadioButtonC(ChapterItemFragment fragment) {
        return fragment.radioButtonC;
    }

    public static RadioButton getRadioButtonM(ChapterItemFragment fragment) {
        return fragment.radioButtonM;
    }

    public static CheckBox getCheckBoxG(ChapterItemFragment fragment) {
        return fragment.checkBoxG;
    }

    public static RadioButton getRadioButtonN(ChapterItemFragment fragment) {
        return fragment.radioButtonN;
    }

    public static CheckBox getCheckBoxH(ChapterItemFragment fragment) {
        return fragment.checkBoxH;
    }

    public static RadioButton getRadioButtonO(ChapterItemFragment fragment) {
        return fragment.radioButtonO;
    }

    public static CheckBox getCheckBoxI(ChapterItemFragment fragment) {
        return fragment.checkBoxI;
    }

    public static RadioButton getRadioButtonP(ChapterItemFragment fragment) {
        return fragment.radioButtonP;
    }

    public static CheckBox getCheckBoxJ(ChapterItemFragment fragment) {
        return fragment.checkBoxJ;
    }

    /**
     * Lets the radio listener reach the private initRadioButtonIcons.
     */
    public static void refreshRadioButtonIcons(ChapterItemFragment fragment) {
        fragment.initRadioButtonIcons();
    }

    public static CheckBox getCheckBoxK(ChapterItemFragment fragment) {
        return fragment.checkBoxK;
    }

    public static RadioButton getRadioButtonQ(ChapterItemFragment fragment) {
        return fragment.radioButtonQ;
    }

    public static CheckBox getCheckBoxL(ChapterItemFragment fragment) {
        return fragment.checkBoxL;
    }

    public static RadioButton getRadioButtonR(ChapterItemFragment fragment) {
        return fragment.radioButtonR;
    }

    public static CheckBox getCheckBoxM(ChapterItemFragment fragment) {
        return fragment.checkBoxM;
    }

    public static RadioButton getRadioButtonS(ChapterItemFragment fragment) {
        return fragment.radioButtonS;
    }

    public static CheckBox getCheckBoxN(ChapterItemFragment fragment) {
        return fragment.checkBoxN;
    }

    /**
     * Zero-based position of this question; the number on screen is this value plus one.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * Changes only the field. The label is written once in showQuestion, so calling this after the
     * view is built leaves the shown number as it was.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering with the view pairs with the registration in onCreateView. Each new view
        // registers again, and a destroyed view gets no font messages.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check matters when
        // onCreateView runs again on an instance that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        antiShake = new AntiShake();
        // getArguments() must be non-null. Missing int keys read as 0, and a missing "Itemlist"
        // bean leaves itemBean null, which loadItemData then dereferences at once.
        currentNo = getArguments().getInt("currentNo");
        totalQuestions = getArguments().getInt("size");
        itemBean = (ChapterItemBean2.DataBean.ItemsBean) getArguments().getSerializable("Itemlist");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.chapter_item, container, false);
        answerView = (TextView) view.findViewById(R.id.tv_answer);
        analysisView = (TextView) view.findViewById(R.id.tv_explanation);
        analysisLayout = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        titleView = (TextView) view.findViewById(R.id.tv_tittle);
        indexLabel = (TextView) view.findViewById(R.id.tv_usednum);
        totalView = (TextView) view.findViewById(R.id.tv_total);
        bodyView = (TextView) view.findViewById(R.id.tv_body);
        optionGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioButtonA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioButtonB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioButtonC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioButtonD = (RadioButton) view.findViewById(R.id.rb_btnD);
        radioButtonE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioButtonF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioButtonG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioButtonH = (RadioButton) view.findViewById(R.id.rb_btnH);
        radioButtonI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioButtonJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioButtonK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioButtonL = (RadioButton) view.findViewById(R.id.rb_btnl);
        radioButtonM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioButtonN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioButtonO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioButtonP = (RadioButton) view.findViewById(R.id.rb_btnp);
        radioButtonQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioButtonR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioButtonS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioButtonT = (RadioButton) view.findViewById(R.id.rb_btnt);
        radioButtonU = (RadioButton) view.findViewById(R.id.rb_btnu);
        checkBoxContainer = (LinearLayout) view.findViewById(R.id.checkGroup1);
        // Check boxes A to U are bound in order. Each must exist in the layout, since later code
        // calls methods on all 21 without null checks.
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
        (scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview)).post(new Runnable() {
            @Override
            public void run() {
                // Runs after onCreateView returns, once the view is attached and laid out, so the
                // scroll to the top acts on measured content.
                ChapterItemFragment.getScrollView(ChapterItemFragment.this).scrollTo(0, 0);
            }
        });
        // Any other host leaves chapterActivity null.
        if (getActivity() instanceof ChapterActivity) {
            chapterActivity = (ChapterActivity) getActivity();
        }
        // All views, the helper and chapterActivity are assigned before loadItemData renders the
        // question and sets its answer listeners; initFontSize then applies the stored text size.
        helper = new RichTagHandler();
        loadItemData();
        initFontSize();
        return view;
    }

    /**
     * sticky = true makes EventBus deliver the last posted FontSizeMessage as soon as this
     * fragment registers, so a size chosen before this page existed still applies. MAIN mode runs
     * the handler on the main thread, where view changes are allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        applyFontSize(fontSizeMessage.fontSize);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each analytics hook in this group calls super first and then reports the same lifecycle
        // event, with the same arguments, to FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    // Static accessors for the fragment's state
    public static RadioButton getRadioButtonU(ChapterItemFragment fragment) {
        return fragment.radioButtonU;
    }

    public static RadioButton getRadioButtonT(ChapterItemFragment fragment) {
        return fragment.radioButtonT;
    }

    public static CheckBox getCheckBoxO(ChapterItemFragment fragment) {
        return fragment.checkBoxO;
    }

    public static CheckBox getCheckBoxP(ChapterItemFragment fragment) {
        return fragment.checkBoxP;
    }

    /**
     * Read in the radio listener to decide whether the single-choice marking applies, and in the
     * submit listener to gate the multi-choice marking.
     */
    public static int getQuestionType(ChapterItemFragment fragment) {
        return fragment.questionType;
    }

    public static RadioButton getRadioButtonD(ChapterItemFragment fragment) {
        return fragment.radioButtonD;
    }

    /**
     * Returns the derived key text. The radio listener trims it before comparing; the submit
     * listener uses it as is with contains and equals.
     */
    public static String getAnswer(ChapterItemFragment fragment) {
        return fragment.answer;
    }

    public static CheckBox getCheckBoxQ(ChapterItemFragment fragment) {
        return fragment.checkBoxQ;
    }

    /**
     * Entry for A, the first option, with its A= prefix still in place for the startsWith test.
     */
    public static String getOptionText1(ChapterItemFragment fragment) {
        return fragment.optionText1;
    }

    public static CheckBox getCheckBoxR(ChapterItemFragment fragment) {
        return fragment.checkBoxR;
    }

    public static String getOptionText2(ChapterItemFragment fragment) {
        return fragment.optionText2;
    }

    public static CheckBox getCheckBoxS(ChapterItemFragment fragment) {
        return fragment.checkBoxS;
    }

    public static String getOptionText3(ChapterItemFragment fragment) {
        return fragment.optionText3;
    }

    public static CheckBox getCheckBoxT(ChapterItemFragment fragment) {
        return fragment.checkBoxT;
    }

    /**
     * Holds a view id, so the grader compares it with getId() of each button.
     */
    public static int getSelectedIndex(ChapterItemFragment fragment) {
        return fragment.selectedIndex;
    }

    public static CheckBox getCheckBoxU(ChapterItemFragment fragment) {
        return fragment.checkBoxU;
    }

    public static String getOptionText4(ChapterItemFragment fragment) {
        return fragment.optionText4;
    }

    /**
     * Each onCreateView creates a new AntiShake, so whatever it tracks starts over with every new
     * view.
     */
    public static AntiShake getAntiShake(ChapterItemFragment fragment) {
        return fragment.antiShake;
    }

    /**
     * Stores the checked view id, once per graded pick.
     */
    public static int setSelectedIndex(ChapterItemFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static RadioButton getRadioButtonE(ChapterItemFragment fragment) {
        return fragment.radioButtonE;
    }

    public static String getOptionText5(ChapterItemFragment fragment) {
        return fragment.optionText5;
    }

    public static RadioButton getRadioButtonF(ChapterItemFragment fragment) {
        return fragment.radioButtonF;
    }

    public static String getOptionText6(ChapterItemFragment fragment) {
        return fragment.optionText6;
    }

    public static String getOptionText7(ChapterItemFragment fragment) {
        return fragment.optionText7;
    }

    public static String getOptionText8(ChapterItemFragment fragment) {
        return fragment.optionText8;
    }

    public static String getOptionText9(ChapterItemFragment fragment) {
        return fragment.optionText9;
    }

    public static String getOptionText10(ChapterItemFragment fragment) {
        return fragment.optionText10;
    }


    /**
     * Derives everything showQuestion needs from itemBean and then calls it. It therefore has to
     * run after all views and helper are assigned, and it reads the bean without null checks.
     */
    private void loadItemData() {
        questionType = itemBean.getQuestionType();
        String subjectBody = itemBean.getSubject();
        // Html.fromHtml treats a raw newline as ordinary white space, so line breaks in the
        // subject survive rendering only after they become <br>.
        subjectBody = subjectBody.replace("\n", "<br>");
        cachedText = subjectBody;
        progressIndex = itemBean.getQuestionId();
        Map<String, String> options = itemBean.getOption();
        // Copying the entry set into a list and sorting it by key fixes the option order, whatever
        // the map's own iteration order. A map holding C, A and B gives A, B, C. String.compareTo
        // orders by character code, which puts the single letters A to U in alphabetical order.
        answerList = new ArrayList<>(options.entrySet());
        Collections.sort(answerList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        resultList = itemBean.getResult();
        // For types 1 and 4 the key is the first result element as text, for example B. For type 3
        // it is the whole list's printed form, for example [A, C] for a list of A and C, which the
        // submit listener later compares with its own printed list and searches with contains.
        if (questionType == 1 || questionType == 4) {
            answer = resultList.get(0).toString();
        }else if (questionType == 3){
            answer = resultList.toString();
        }

        // Rendering follows at once, after every field above is filled.
        showQuestion();
    }

    /**
     * Converts an HTML fragment into styled text for one view. Images are fetched by a
     * PlainImageGetter tied to that view, and tags the platform parser does not handle go to
     * helper. Each image span is then swapped for a CenteredImageSpan over the same range, and the
     * caller sets the result as the view's text.
     */
    private Spanned buildHtmlSpanned(String str, TextView txt) {
        Spanned spText = Html.fromHtml(str, new PlainImageGetter(txt, getActivity()), helper);
        // The swap needs a mutable result. The platform parser returns a SpannableStringBuilder;
        // any other Spanned is returned as parsed, without the swap.
        if (spText instanceof SpannableStringBuilder) {
            SpannableStringBuilder sp = (SpannableStringBuilder) spText;
            Spanned style = spText;
            int end = style.length();
            int begin = 0;
            // Replace each image span with a centered one
            for (ImageSpan span : style.getSpans(begin, end, ImageSpan.class)) {
                int spanStart = sp.getSpanStart(span);
                int spanEnd = sp.getSpanEnd(span);
                Drawable b = span.getDrawable();
                CenteredImageSpan image = new CenteredImageSpan(b);
                // SPAN_EXCLUSIVE_INCLUSIVE keeps text inserted at the span's start outside it and
                // text inserted at its end inside it.
                sp.setSpan(image, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.removeSpan(span);
            }
        }
        return spText;
    }

    /**
     * Reads the saved size, 16 when none is stored, and applies it only when it differs from 16,
     * so the default leaves the sizes from the layout in place. A stored 20, for example, sets the
     * body and every option view to 20sp.
     */
    private void initFontSize() {
        int fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    // 显示当前题目：题型、题号、题干和选项，并设置作答的监听
    private void showQuestion() {
        // Only types 4, 1 and 3 get a title; any other code clears it.
        switch (questionType) {
            case 4:
                titleView.setText("判断题");
                break;
            case 1:
                titleView.setText("单项选择题");
                break;
            case 3:
                titleView.setText("多项选择题");
                break;
            default:
                titleView.setText("");
                break;
        }
        // currentNo counts from zero, so the first question shows 1. Next to the total view the
        // page reads, for example, 1 / 20.
        indexLabel.setText((currentNo + 1) + "");
        totalView.setText(" / " + totalQuestions);

        // The body keeps its HTML formatting and images, rendered by buildHtmlSpanned against
        // bodyView so the image getter sizes for that view.
        bodyView.setText(buildHtmlSpanned(cachedText, bodyView));
        // The body and all 42 option views get the instance returned by
        // SingleTapLinkMovement.getInstance(), whatever the question type.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonA.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonB.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonC.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonD.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonE.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonF.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonG.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonH.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonI.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonK.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonL.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonM.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonN.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonO.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonP.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonR.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonS.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonT.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioButtonU.setMovementMethod(SingleTapLinkMovement.getInstance());

        // Check boxes get it too, even on a single-choice question where they stay hidden.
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

        // Single-choice and judge questions share the radio path. Only the radio group is visible
        // and the submit area is hidden, because a radio pick grades itself.
        if (questionType == 1 || questionType == 4) {//单选、判断
            checkBoxContainer.setVisibility(View.GONE);
            optionGroup.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.GONE);

            // Each size branch stores the first n printed entries in optionText1 to optionTextN.
            // The stored text keeps the key prefix, such as A=..., which the grader needs for its
            // startsWith test. At most one branch matches; with no entries none does and every
            // field stays null.
            if (answerList.size() == 1) {
                optionText1 = answerList.get(0).toString();
            }
            if (answerList.size() == 2) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
            }
            if (answerList.size() == 3) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
            }
            if (answerList.size() == 4) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
            }
            if (answerList.size() == 5) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
            }
            if (answerList.size() == 6) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
            }
            if (answerList.size() == 7) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
            }
            if (answerList.size() == 8) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
            }
            if (answerList.size() == 9) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
            }
            if (answerList.size() == 10) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
            }
            if (answerList.size() == 11) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
            }
            if (answerList.size() == 12) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
            }
            if (answerList.size() == 13) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
            }
            if (answerList.size() == 14) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
            }
            if (answerList.size() == 15) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
            }
            if (answerList.size() == 16) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
            }
            if (answerList.size() == 17) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
                optionText17 = answerList.get(16).toString();
            }
            if (answerList.size() == 18) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
                optionText17 = answerList.get(16).toString();
                optionText18 = answerList.get(17).toString();
            }
            if (answerList.size() == 19) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
                optionText17 = answerList.get(16).toString();
                optionText18 = answerList.get(17).toString();
                optionText19 = answerList.get(18).toString();
            }
            if (answerList.size() == 20) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
                optionText17 = answerList.get(16).toString();
                optionText18 = answerList.get(17).toString();
                optionText19 = answerList.get(18).toString();
                optionText20 = answerList.get(19).toString();
            }
            // With 21 entries every field from optionText1 to optionText21 is filled; this is the
            // largest count these branches handle.
            if (answerList.size() == 21) {
                optionText1 = answerList.get(0).toString();
                optionText2 = answerList.get(1).toString();
                optionText3 = answerList.get(2).toString();
                optionText4 = answerList.get(3).toString();
                optionText5 = answerList.get(4).toString();
                optionText6 = answerList.get(5).toString();
                optionText7 = answerList.get(6).toString();
                optionText8 = answerList.get(7).toString();
                optionText9 = answerList.get(8).toString();
                optionText10 = answerList.get(9).toString();
                optionText11 = answerList.get(10).toString();
                optionText12 = answerList.get(11).toString();
                optionText13 = answerList.get(12).toString();
                optionText14 = answerList.get(13).toString();
                optionText15 = answerList.get(14).toString();
                optionText16 = answerList.get(15).toString();
                optionText17 = answerList.get(16).toString();
                optionText18 = answerList.get(17).toString();
                optionText19 = answerList.get(18).toString();
                optionText20 = answerList.get(19).toString();
                optionText21 = answerList.get(20).toString();
            }
            // A second chain sets the visible text. The first n buttons get their entry's text,
            // and the rest are hidden with GONE, so they take no space and cannot be picked.
            // Buttons given text keep the visibility the layout gave them. Because hidden buttons
            // cannot be picked, the grader only reads optionText fields filled above.
            if (answerList.size() == 1) {
                // substring(2) drops the key and the equals sign from the printed entry, so
                // A=Paris shows as Paris. This relies on one-character keys and on the key=value
                // form that java.util map entries print.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setVisibility(View.GONE);
                radioButtonC.setVisibility(View.GONE);
                radioButtonD.setVisibility(View.GONE);
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 2) {
                // Two entries show A and B and hide C to U. Each later branch shows one more
                // button and hides one fewer.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setVisibility(View.GONE);
                radioButtonD.setVisibility(View.GONE);
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 3) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setVisibility(View.GONE);
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 4) {
                // Four entries show A to D and hide E to U.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setVisibility(View.GONE);
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 5) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setVisibility(View.GONE);
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 6) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setVisibility(View.GONE);
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 7) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setVisibility(View.GONE);
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 8) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setVisibility(View.GONE);
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 9) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setVisibility(View.GONE);
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 10) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setVisibility(View.GONE);
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 11) {
                // From eleven entries on, buttons K and later appear. Their picks are graded
                // against optionText11 onwards through the word-named accessors.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setVisibility(View.GONE);
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 12) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setVisibility(View.GONE);
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 13) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setVisibility(View.GONE);
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 14) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setVisibility(View.GONE);
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 15) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setVisibility(View.GONE);
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 16) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setVisibility(View.GONE);
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 17) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), radioButtonQ));
                radioButtonR.setVisibility(View.GONE);
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 18) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), radioButtonQ));
                radioButtonR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), radioButtonR));
                radioButtonS.setVisibility(View.GONE);
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 19) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), radioButtonQ));
                radioButtonR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), radioButtonR));
                radioButtonS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), radioButtonS));
                radioButtonT.setVisibility(View.GONE);
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 20) {
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), radioButtonQ));
                radioButtonR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), radioButtonR));
                radioButtonS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), radioButtonS));
                radioButtonT.setText(buildHtmlSpanned(answerList.get(19).toString().substring(2), radioButtonT));
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 21) {
                // Twenty-one entries show every button and hide none.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                radioButtonB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), radioButtonB));
                radioButtonC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), radioButtonC));
                radioButtonD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), radioButtonD));
                radioButtonE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), radioButtonE));
                radioButtonF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), radioButtonF));
                radioButtonG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), radioButtonG));
                radioButtonH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), radioButtonH));
                radioButtonI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), radioButtonI));
                radioButtonJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), radioButtonJ));
                radioButtonK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), radioButtonK));
                radioButtonL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), radioButtonL));
                radioButtonM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), radioButtonM));
                radioButtonN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), radioButtonN));
                radioButtonO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), radioButtonO));
                radioButtonP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), radioButtonP));
                radioButtonQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), radioButtonQ));
                radioButtonR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), radioButtonR));
                radioButtonS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), radioButtonS));
                radioButtonT.setText(buildHtmlSpanned(answerList.get(19).toString().substring(2), radioButtonT));
                radioButtonU.setText(buildHtmlSpanned(answerList.get(20).toString().substring(2), radioButtonU));
            }

            // Installed only on this path, so only single-choice and judge questions grade on a
            // radio check. On the first check it disables all buttons, draws marks, counts a
            // correct pick and records the letter. When the host allows it, it also reports the
            // pick and moves on.
            optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, final int checkedId) {
                    // After the first graded pick, every later callback stops here with only the
                    // analytics report. A second call, from any source, neither grades nor counts
                    // again.
                    if (isLoaded(ChapterItemFragment.this)) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    // The flag is set before any marking, so a callback fired during the steps
                    // below also returns early.
                    setReady(ChapterItemFragment.this, true);
                    // Clears earlier marks back to plain letter icons and transparent backgrounds
                    // before the new marks are drawn.
                    refreshRadioButtonIcons(ChapterItemFragment.this);
                    // checkedId is a view id; it is kept for the comparisons against each button's
                    // getId() below.
                    setSelectedIndex(ChapterItemFragment.this, checkedId);
                    //作答后选项不可再选
                    getRadioButtonA(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonB(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonC(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonD(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonE(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonF(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonG(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonH(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonI(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonJ(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonK(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonL(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonM(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonN(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonO(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonP(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonQ(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonR(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonS(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonT(ChapterItemFragment.this).setEnabled(false);
                    getRadioButtonU(ChapterItemFragment.this).setEnabled(false);

                    // The correct button is marked whatever was picked, by comparing the trimmed
                    // key with each letter exactly. A key such as lower-case a, or AB, equals no
                    // letter and marks nothing.
                    if (getQuestionType(ChapterItemFragment.this) == 1 || getQuestionType(ChapterItemFragment.this) == 4) {
                        //标出正确答案
                        if (getAnswer(ChapterItemFragment.this).trim().equals("A")) {
                            getRadioButtonA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // The trimmed key equals at most one letter, so at most one button gets
                        // the right mark.
                        if (getAnswer(ChapterItemFragment.this).trim().equals("B")) {
                            getRadioButtonB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("C")) {
                            getRadioButtonC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("D")) {
                            getRadioButtonD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("E")) {
                            getRadioButtonE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("F")) {
                            getRadioButtonF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("G")) {
                            getRadioButtonG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("H")) {
                            getRadioButtonH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("I")) {
                            getRadioButtonI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("J")) {
                            getRadioButtonJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("K")) {
                            getRadioButtonK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("L")) {
                            getRadioButtonL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("M")) {
                            getRadioButtonM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("M")) {
                            getRadioButtonM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("N")) {
                            getRadioButtonN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("O")) {
                            getRadioButtonO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("P")) {
                            getRadioButtonP(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonP(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("Q")) {
                            getRadioButtonQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("R")) {
                            getRadioButtonR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("S")) {
                            getRadioButtonS(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonS(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("T")) {
                            getRadioButtonT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (getAnswer(ChapterItemFragment.this).trim().equals("U")) {
                            getRadioButtonU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }

                        //标出选错的选项
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonA(ChapterItemFragment.this).getId()
                                && !getOptionText1(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            // A picked button gets the error icon and background only when its
                            // option string does not start with the trimmed key. When the pick is
                            // correct, no error mark is drawn and the
                            // right mark set above remains.
                            getRadioButtonA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        // Worked case: the key is B and the pick is A. A's stored entry A=... does
                        // not start with B, so A gets the error icon and background, while B keeps
                        // the right mark from the first pass. The page then shows both.
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonB(ChapterItemFragment.this).getId()
                                && !getOptionText2(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonC(ChapterItemFragment.this).getId()
                                && !getOptionText3(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonD(ChapterItemFragment.this).getId()
                                && !getOptionText4(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonE(ChapterItemFragment.this).getId()
                                && !getOptionText5(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonF(ChapterItemFragment.this).getId()
                                && !getOptionText6(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonG(ChapterItemFragment.this).getId()
                                && !getOptionText7(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonH(ChapterItemFragment.this).getId()
                                && !getOptionText8(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonI(ChapterItemFragment.this).getId()
                                && !getOptionText9(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonJ(ChapterItemFragment.this).getId()
                                && !getOptionText10(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        // K is the eleventh option, so its entry is in optionText11, read here
                        // through getOptionTextOne. L to U follow with getOptionTextTwo to
                        // getOptionTextEleven.
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonK(ChapterItemFragment.this).getId()
                                && !getOptionTextOne(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonL(ChapterItemFragment.this).getId()
                                && !getOptionTextTwo(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonM(ChapterItemFragment.this).getId()
                                && !getOptionTextThree(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonN(ChapterItemFragment.this).getId()
                                && !getOptionTextFour(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonO(ChapterItemFragment.this).getId()
                                && !getOptionTextFive(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonP(ChapterItemFragment.this).getId()
                                && !getOptionTextSix(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonP(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonP(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonQ(ChapterItemFragment.this).getId()
                                && !getOptionTextSeven(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonR(ChapterItemFragment.this).getId()
                                && !getOptionTextEight(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonS(ChapterItemFragment.this).getId()
                                && !getOptionTextNine(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonS(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonS(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonT(ChapterItemFragment.this).getId()
                                && !getOptionTextTen(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonU(ChapterItemFragment.this).getId()
                                && !getOptionTextEleven(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            getRadioButtonU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }

                        //选对时计数
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonA(ChapterItemFragment.this).getId()
                                && getOptionText1(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            // Only the block whose button id equals the pick can run, and only
                            // when that entry starts with the key. The counter and the host's
                            // right count then rise by one each.
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonB(ChapterItemFragment.this).getId()
                                && getOptionText2(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonC(ChapterItemFragment.this).getId()
                                && getOptionText3(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonD(ChapterItemFragment.this).getId()
                                && getOptionText4(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonE(ChapterItemFragment.this).getId()
                                && getOptionText5(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonF(ChapterItemFragment.this).getId()
                                && getOptionText6(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonG(ChapterItemFragment.this).getId()
                                && getOptionText7(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonH(ChapterItemFragment.this).getId()
                                && getOptionText8(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonI(ChapterItemFragment.this).getId()
                                && getOptionText9(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonJ(ChapterItemFragment.this).getId()
                                && getOptionText10(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonK(ChapterItemFragment.this).getId()
                                && getOptionTextOne(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonL(ChapterItemFragment.this).getId()
                                && getOptionTextTwo(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonM(ChapterItemFragment.this).getId()
                                && getOptionTextThree(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonN(ChapterItemFragment.this).getId()
                                && getOptionTextFour(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonO(ChapterItemFragment.this).getId()
                                && getOptionTextFive(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonP(ChapterItemFragment.this).getId()
                                && getOptionTextSix(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonQ(ChapterItemFragment.this).getId()
                                && getOptionTextSeven(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonR(ChapterItemFragment.this).getId()
                                && getOptionTextEight(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonS(ChapterItemFragment.this).getId()
                                && getOptionTextNine(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonT(ChapterItemFragment.this).getId()
                                && getOptionTextTen(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonU(ChapterItemFragment.this).getId()
                                && getOptionTextEleven(ChapterItemFragment.this).startsWith(getAnswer(ChapterItemFragment.this).trim())) {
                            incrementPageCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                    }

                    // The letter is looked up again from checkedId, apart from grading, so
                    // currentAnswer is set even when the pick was wrong.
                    if (getRadioButtonA(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "A");
                    }
                    if (getRadioButtonB(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "B");
                    }
                    if (getRadioButtonC(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "C");
                    }
                    if (getRadioButtonD(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "D");
                    }
                    if (getRadioButtonE(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "E");
                    }
                    if (getRadioButtonF(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "F");
                    }
                    if (getRadioButtonG(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "G");
                    }
                    if (getRadioButtonH(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "H");
                    }
                    if (getRadioButtonI(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "I");
                    }
                    if (getRadioButtonJ(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "J");
                    }
                    if (getRadioButtonK(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "K");
                    }
                    if (getRadioButtonL(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "L");
                    }
                    if (getRadioButtonM(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "M");
                    }
                    if (getRadioButtonN(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "N");
                    }
                    if (getRadioButtonO(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "O");
                    }
                    if (getRadioButtonP(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "P");
                    }
                    if (getRadioButtonQ(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "Q");
                    }
                    if (getRadioButtonR(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "R");
                    }
                    if (getRadioButtonS(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "S");
                    }
                    if (getRadioButtonT(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "T");
                    }
                    if (getRadioButtonU(ChapterItemFragment.this).getId() == checkedId) {
                        setCurrentAnswer(ChapterItemFragment.this, "U");
                    }
                    // isAnswerable gates only the report and the page change; the marks and the
                    // counting above happen either way.
                    if (getChapterActivity(ChapterItemFragment.this).isAnswerable()) {
                        // The single-choice report passes the letter, the question id and -1 as
                        // its third argument; the multi-choice report passes 3 there.
                        getChapterActivity(ChapterItemFragment.this).selectSingleAnswer(getCurrentAnswer(ChapterItemFragment.this),
                                getProgressIndex(ChapterItemFragment.this), -1);
                        // new Handler() binds to the Looper of the current thread, which is the
                        // main thread for this view callback. goNext runs about 100 ms later,
                        // after this callback has returned and the marks have been set on the
                        // views.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getChapterActivity(ChapterItemFragment.this).goNext(true);
                            }
                        }, 100);
                    }
                    // Debug log of the pick against the key, for example
                    // =====result=A=====answer1=B.
                    LogUtils.d("=====result=" + getCurrentAnswer(ChapterItemFragment.this) + "=====answer1="
                            + getAnswer(ChapterItemFragment.this));
                    // Reported last on the grading path, after marks and counts are done.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
        }

        // Multi-choice questions use the check boxes and show the submit area. No listener is set
        // on the boxes, so they can be toggled freely until submit.
        if (questionType == 3) {//多选
            optionGroup.setVisibility(View.GONE);
            checkBoxContainer.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.VISIBLE);

            // These branches cover 2 to 21 entries; with any other count no box gets text or is
            // hidden. Unlike the radio path they only set text and hide boxes, because
            // multi-choice marking reads letters from answer rather than stored entries.
            if (answerList.size() == 2) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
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
            } else if (answerList.size() == 3) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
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
            } else if (answerList.size() == 4) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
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
            } else if (answerList.size() == 5) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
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
            } else if (answerList.size() == 6) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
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
            } else if (answerList.size() == 7) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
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
            } else if (answerList.size() == 8) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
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
            } else if (answerList.size() == 9) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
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
            } else if (answerList.size() == 10) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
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
            } else if (answerList.size() == 11) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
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
            } else if (answerList.size() == 12) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setVisibility(View.GONE);
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 13) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setVisibility(View.GONE);
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 14) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setVisibility(View.GONE);
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 15) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setVisibility(View.GONE);
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 16) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setVisibility(View.GONE);
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 17) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setVisibility(View.GONE);
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 18) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setVisibility(View.GONE);
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 19) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setVisibility(View.GONE);
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 20) {
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setText(buildHtmlSpanned(answerList.get(19).toString().substring(2), checkBoxT));
                checkBoxU.setVisibility(View.GONE);
            } else if (answerList.size() == 21) {
                // Twenty-one entries show every box and hide none.
                checkBoxA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), checkBoxA));
                checkBoxB.setText(buildHtmlSpanned(answerList.get(1).toString().substring(2), checkBoxB));
                checkBoxC.setText(buildHtmlSpanned(answerList.get(2).toString().substring(2), checkBoxC));
                checkBoxD.setText(buildHtmlSpanned(answerList.get(3).toString().substring(2), checkBoxD));
                checkBoxE.setText(buildHtmlSpanned(answerList.get(4).toString().substring(2), checkBoxE));
                checkBoxF.setText(buildHtmlSpanned(answerList.get(5).toString().substring(2), checkBoxF));
                checkBoxG.setText(buildHtmlSpanned(answerList.get(6).toString().substring(2), checkBoxG));
                checkBoxH.setText(buildHtmlSpanned(answerList.get(7).toString().substring(2), checkBoxH));
                checkBoxI.setText(buildHtmlSpanned(answerList.get(8).toString().substring(2), checkBoxI));
                checkBoxJ.setText(buildHtmlSpanned(answerList.get(9).toString().substring(2), checkBoxJ));
                checkBoxK.setText(buildHtmlSpanned(answerList.get(10).toString().substring(2), checkBoxK));
                checkBoxL.setText(buildHtmlSpanned(answerList.get(11).toString().substring(2), checkBoxL));
                checkBoxM.setText(buildHtmlSpanned(answerList.get(12).toString().substring(2), checkBoxM));
                checkBoxN.setText(buildHtmlSpanned(answerList.get(13).toString().substring(2), checkBoxN));
                checkBoxO.setText(buildHtmlSpanned(answerList.get(14).toString().substring(2), checkBoxO));
                checkBoxP.setText(buildHtmlSpanned(answerList.get(15).toString().substring(2), checkBoxP));
                checkBoxQ.setText(buildHtmlSpanned(answerList.get(16).toString().substring(2), checkBoxQ));
                checkBoxR.setText(buildHtmlSpanned(answerList.get(17).toString().substring(2), checkBoxR));
                checkBoxS.setText(buildHtmlSpanned(answerList.get(18).toString().substring(2), checkBoxS));
                checkBoxT.setText(buildHtmlSpanned(answerList.get(19).toString().substring(2), checkBoxT));
                checkBoxU.setText(buildHtmlSpanned(answerList.get(20).toString().substring(2), checkBoxU));
            }

            //已作答过的多选题：直接显示对错
            if (!itemBean.getMyResult().equals("") && !itemBean.getMyResult().equals("[]")) {
                // A stored earlier answer has its marks replayed at once. Icons are reset, the
                // submit area is hidden and all boxes are disabled, so the question cannot be
                // answered again on this page. The boxes' checked state is not restored; only
                // icons and backgrounds show the earlier picks. No count or report is made on this
                // path.
                initCheckBoxIcons();
                analysisLayout.setVisibility(View.GONE);

                checkBoxA.setEnabled(false);
                checkBoxB.setEnabled(false);
                checkBoxC.setEnabled(false);
                checkBoxD.setEnabled(false);
                checkBoxE.setEnabled(false);
                checkBoxF.setEnabled(false);
                checkBoxG.setEnabled(false);
                checkBoxH.setEnabled(false);
                checkBoxI.setEnabled(false);
                checkBoxJ.setEnabled(false);
                checkBoxK.setEnabled(false);
                checkBoxL.setEnabled(false);
                checkBoxM.setEnabled(false);
                checkBoxN.setEnabled(false);
                checkBoxO.setEnabled(false);
                checkBoxP.setEnabled(false);
                checkBoxQ.setEnabled(false);
                checkBoxR.setEnabled(false);
                checkBoxS.setEnabled(false);
                checkBoxT.setEnabled(false);
                checkBoxU.setEnabled(false);

                // For each letter: in the key but not in the earlier answer gets weixuan on the
                // correct background; in both gets ch_right on the correct background; in the
                // earlier answer only gets ch_err on the error background. A letter in neither
                // keeps its plain letter icon.
                if (questionType == 3) {
                    // Worked case: the key is [A, C] and the stored result is [A, B]. A is in both
                    // and gets ch_right; B is only in the stored result and gets ch_err; C is only
                    // in the key and gets weixuan; D to U stay plain. contains works on the raw
                    // strings, which is enough while every key is a single capital letter, since
                    // the brackets, commas and spaces hold none.
                    if (answer.contains("A")) {
                        if (!itemBean.getMyResult().contains("A")) {
                            checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("A") && !answer.contains("A")) {
                        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("B")) {
                        if (!itemBean.getMyResult().contains("B")) {
                            checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("B") && !answer.contains("B")) {
                        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxB.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("C")) {
                        if (!itemBean.getMyResult().contains("C")) {
                            checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("C") && !answer.contains("C")) {
                        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxC.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("D")) {
                        if (!itemBean.getMyResult().contains("D")) {
                            checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("D") && !answer.contains("D")) {
                        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxD.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("E")) {
                        if (!itemBean.getMyResult().contains("E")) {
                            checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("E") && !answer.contains("E")) {
                        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxE.setBackgroundResource(R.color.bg_subject_error);
                    }

                    // F and every later letter repeat the same three cases, each with its own box.
                    if (answer.contains("F")) {
                        if (!itemBean.getMyResult().contains("F")) {
                            checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("F") && !answer.contains("F")) {
                        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxF.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if (answer.contains("G")) {
                        if (!itemBean.getMyResult().contains("G")) {
                            checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("G") && !answer.contains("G")) {
                        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxG.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if (answer.contains("H")) {
                        if (!itemBean.getMyResult().contains("H")) {
                            checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("H") && !answer.contains("H")) {
                        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxH.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("I")) {
                        if (!itemBean.getMyResult().contains("I")) {
                            checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("I") && !answer.contains("I")) {
                        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxI.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("J")) {
                        if (!itemBean.getMyResult().contains("J")) {
                            checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("J") && !answer.contains("J")) {
                        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxJ.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if (answer.contains("K")) {
                        if (!itemBean.getMyResult().contains("K")) {
                            checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("K") && !answer.contains("K")) {
                        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxK.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("L")) {
                        if (!itemBean.getMyResult().contains("L")) {
                            checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("L") && !answer.contains("L")) {
                        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxL.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("M")) {
                        if (!itemBean.getMyResult().contains("M")) {
                            checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("M") && !answer.contains("M")) {
                        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxM.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if (answer.contains("N")) {
                        if (!itemBean.getMyResult().contains("N")) {
                            checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("N") && !answer.contains("N")) {
                        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxN.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("O")) {
                        if (!itemBean.getMyResult().contains("O")) {
                            checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("O") && !answer.contains("O")) {
                        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxO.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("P")) {
                        if (!itemBean.getMyResult().contains("P")) {
                            checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("P") && !answer.contains("P")) {
                        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxP.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("Q")) {
                        if (!itemBean.getMyResult().contains("Q")) {
                            checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("Q") && !answer.contains("Q")) {
                        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("R")) {
                        if (!itemBean.getMyResult().contains("R")) {
                            checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("R") && !answer.contains("R")) {
                        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxR.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("S")) {
                        if (!itemBean.getMyResult().contains("S")) {
                            checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("S") && !answer.contains("S")) {
                        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxS.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if (answer.contains("T")) {
                        if (!itemBean.getMyResult().contains("T")) {
                            checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("T") && !answer.contains("T")) {
                        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxT.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (answer.contains("U")) {
                        if (!itemBean.getMyResult().contains("U")) {
                            checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else if (itemBean.getMyResult().contains("U") && !answer.contains("U")) {
                        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }
        }

        //多选题提交：标出对错并保存答案
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            // Set for every question type. Types 1 and 4 hide the area with GONE, which also keeps
            // it from receiving taps, and type 3 shows it.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Plain letter icons and clear backgrounds first, so the marks below start from a
                // clean base.
                refreshCheckBoxIcons(ChapterItemFragment.this);

                // Hiding the area removes the way to submit a second time.
                getAnalysisLayout(ChapterItemFragment.this).setVisibility(View.GONE);

                // All boxes are locked before the check below, so they stay locked even when the
                // handler returns early.
                getCheckBoxA(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxB(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxC(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxD(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxE(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxF(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxG(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxH(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxI(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxJ(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxK(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxL(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxM(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxN(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxO(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxP(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxQ(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxR(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxS(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxT(ChapterItemFragment.this).setEnabled(false);
                getCheckBoxU(ChapterItemFragment.this).setEnabled(false);

                // When check returns true for this view id, the handler reports the click to
                // analytics and ends before marking, counting or reporting the answer.
                if (getAntiShake(ChapterItemFragment.this).check(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // For each letter: checked and not in the key gets ch_err on the error background;
                // checked and in the key gets ch_right; unchecked but in the key gets weixuan on
                // the correct background. Unchecked and not in the key keeps its plain icon.
                if (getQuestionType(ChapterItemFragment.this) == 3) {
                    // Worked case: the key is [A, C] and the user checks A and B. A is checked and
                    // in the key, so it gets ch_right; B is checked and not in the key, so it gets
                    // ch_err; C is unchecked and in the key, so it gets weixuan.
                    if (getCheckBoxA(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("A")) {
                        getCheckBoxA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxA(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("A")) {
                        getCheckBoxA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxA(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("A")) {
                        getCheckBoxA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxB(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("B")) {
                        getCheckBoxB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxB(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("B")) {
                        getCheckBoxB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxB(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("B")) {
                        getCheckBoxB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxC(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("C")) {
                        getCheckBoxC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxC(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("C")) {
                        getCheckBoxC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxC(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("C")) {
                        getCheckBoxC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxD(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("D")) {
                        getCheckBoxD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxD(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("D")) {
                        getCheckBoxD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxD(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("D")) {
                        getCheckBoxD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxE(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("E")) {
                        getCheckBoxE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxE(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("E")) {
                        getCheckBoxE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxE(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("E")) {
                        getCheckBoxE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxF(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("F")) {
                        getCheckBoxF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxF(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("F")) {
                        getCheckBoxF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxF(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("F")) {
                        getCheckBoxF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxG(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("G")) {
                        getCheckBoxG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxG(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("G")) {
                        getCheckBoxG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxG(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("G")) {
                        getCheckBoxG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxH(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("H")) {
                        getCheckBoxH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxH(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("H")) {
                        getCheckBoxH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxH(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("H")) {
                        getCheckBoxH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxI(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("I")) {
                        getCheckBoxI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxI(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("I")) {
                        getCheckBoxI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxI(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("I")) {
                        getCheckBoxI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxJ(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("J")) {
                        getCheckBoxJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxJ(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("J")) {
                        getCheckBoxJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxJ(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("J")) {
                        getCheckBoxJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    // K to U follow the same three cases, each with its own box.
                    if (getCheckBoxK(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("K")) {
                        getCheckBoxK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxK(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("K")) {
                        getCheckBoxK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxK(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("K")) {
                        getCheckBoxK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxL(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("L")) {
                        getCheckBoxL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxL(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("L")) {
                        getCheckBoxL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxL(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("L")) {
                        getCheckBoxL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxM(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("M")) {
                        getCheckBoxM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxM(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("M")) {
                        getCheckBoxM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxM(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("M")) {
                        getCheckBoxM(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxM(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxN(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("N")) {
                        getCheckBoxN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxN(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("N")) {
                        getCheckBoxN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxN(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("N")) {
                        getCheckBoxN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxO(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("O")) {
                        getCheckBoxO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxO(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("O")) {
                        getCheckBoxO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxO(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("O")) {
                        getCheckBoxO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxP(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("P")) {
                        getCheckBoxP(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxP(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxP(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("P")) {
                        getCheckBoxP(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxP(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxP(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("P")) {
                        getCheckBoxP(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxP(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxQ(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("Q")) {
                        getCheckBoxQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxQ(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("Q")) {
                        getCheckBoxQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxQ(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("Q")) {
                        getCheckBoxQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (getCheckBoxR(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("R")) {
                        getCheckBoxR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxR(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("R")) {
                        getCheckBoxR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxR(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("R")) {
                        getCheckBoxR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxS(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("S")) {
                        getCheckBoxS(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxS(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxS(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("S")) {
                        getCheckBoxS(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxS(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxS(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("S")) {
                        getCheckBoxS(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxS(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxT(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("T")) {
                        getCheckBoxT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxT(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("T")) {
                        getCheckBoxT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxT(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("T")) {
                        getCheckBoxT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (getCheckBoxU(ChapterItemFragment.this).isChecked() && !getAnswer(ChapterItemFragment.this).contains("U")) {
                        getCheckBoxU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        getCheckBoxU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                    } else if (getCheckBoxU(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("U")) {
                        getCheckBoxU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        getCheckBoxU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    } else if (!getCheckBoxU(ChapterItemFragment.this).isChecked() && getAnswer(ChapterItemFragment.this).contains("U")) {
                        getCheckBoxU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        getCheckBoxU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                    }
                }


                // Collects the checked letters in A-to-U order, so the printed list can be
                // compared with answer as a string.
                ArrayList result = new ArrayList();
                if (getCheckBoxA(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "A");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxB(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "B");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxC(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "C");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxD(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "D");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxE(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "E");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxF(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "F");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxG(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "G");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxH(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "H");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxI(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "I");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxJ(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "J");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxK(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "K");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxL(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "L");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxM(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "M");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxN(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "N");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxO(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "O");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxP(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "P");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxQ(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "Q");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxR(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "R");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxS(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "S");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxT(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "T");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxU(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "U");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }

                // Debug log of the picked list against the key, for example =====[A,
                // C]=====answer1=[A, C].
                LogUtils.d("=====" + result.toString() + "=====answer1=" + getAnswer(ChapterItemFragment.this));

                // Counted as correct only when both printed strings match exactly. With key [A,
                // C], checking A and C gives [A, C] on both sides and one right answer; checking A
                // alone gives [A] and nothing is counted. A key printed in another order or
                // spacing does not match, even with the same letters.
                if (getAnswer(ChapterItemFragment.this).equals(result.toString())) {
                    incrementPageCount(ChapterItemFragment.this);
                    getChapterActivity(ChapterItemFragment.this).addRightCount();
                }
                // As on the radio path, the report and the page change depend on isAnswerable,
                // while the counting above does not.
                if (getChapterActivity(ChapterItemFragment.this).isAnswerable()) {
                    // Strips the brackets from the printed list: [A, C] becomes A, C, and an empty
                    // selection [] becomes an empty string.
                    String myAnswer = result.toString().substring(1, result.toString().length() - 1);
                    // The joined letters go out through the single-answer call with 3 as its third
                    // argument; the list itself goes through selectMultiAnswer with the same 3.
                    getChapterActivity(ChapterItemFragment.this).selectSingleAnswer(myAnswer, getProgressIndex(ChapterItemFragment.this), 3);
                    getChapterActivity(ChapterItemFragment.this).selectMultiAnswer(result, 3);
                    // Same 100 ms deferral as the single-choice path. goNext runs on the main
                    // thread after this click handler has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getChapterActivity(ChapterItemFragment.this).goNext(true);
                        }
                    }, 100);
                }
                // The click is reported to analytics on both exits of this handler, the early
                // return and this one.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }

}
