/*
 * Renders one practice question from the fragment's arguments and grades the reader's answer on
 * the page itself. onCreateView binds every view and registers with EventBus, then bindData sorts
 * the option map into optionList and works out correctAnswer, distracterHtml and the analysis
 * HTML. showQuestion then fills the header, tags and the option set that suits the type.
 * Single-choice and true/false picks are graded in the radio group's checked-change listener,
 * which relies on the hosting ErroPractiseItemActivity's per-question flags and tags keyed by
 * currentNo. Multiple choice is graded at once from a non-null stored myResult, otherwise when
 * tv_analysis is clicked.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brisario.teacher.Activity.ErroPractiseItemActivity;
import com.brisario.teacher.Activity.NoteEditActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.brisario.teacher.R;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;
import android.content.Context;
import android.util.TypedValue;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.zhy.view.flowlayout.FlowLayout;
import html.SingleTapLinkMovement;

/**
 * One question page of the error-practice flow, built entirely from its arguments bundle. Question
 * types are 1 single choice, 2 fill-in-the-blank, 3 multiple choice and 4 true/false. Any other type
 * clears the type label and hides the answer summary. Every question has 21 fixed option slots, A to
 * U, in two sets: radio buttons for types 1 and 4 (one answer), check boxes for type 3 (several
 * answers). Index i of optionList always goes to the slot whose letter is 'A' + i, so index 0 is A
 * and index 20 is U.
 */
public class PractiseItemFragment extends Fragment implements View.OnClickListener {
    /**
     * Twenty-one radio buttons, one for each possible option of a single-choice question.
     */
    // 单选/判断题选项 A-U
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    private RadioButton radioE;
    private RadioButton radioF;
    private RadioButton radioG;
    private RadioButton radioH;
    private RadioButton radioI;
    private RadioButton radioJ;
    private RadioButton radioK;
    private RadioButton radioL;
    private RadioButton radioM;
    private RadioButton radioN;
    private RadioButton radioO;
    private RadioButton radioP;
    private RadioButton radioQ;
    private RadioButton radioR;
    private RadioButton radioS;
    private RadioButton radioT;
    private RadioButton radioU;
    // 多选题选项 A-U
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
    private CheckBox checkBoxU;
    /**
     * The question being shown, read from the Itemlist argument in onCreateView. Nearly every
     * later step reads it, and the NoteMessage subscriber also writes an edited note back into it,
     * so the note label logic in initListeners stays in step with the view if the view is built
     * again.
     */
    private ErroPracItemBean.DataBean itemData;
    /**
     * Tag handler that parseHtml passes to Html.fromHtml. onCreateView creates it before bindData
     * because bindData ends in showQuestion, which parses the stem and every option text through
     * parseHtml.
     */
    private RichTagHandler tagHandler;
    /**
     * Set only when the host is an ErroPractiseItemActivity; any other host leaves it null.
     * Single-choice and true/false pages call it during showQuestion, in onClick and in the
     * checked-change listener, and the multiple-choice grading click passes the answer to it, so
     * those types need that host.
     */
    private ErroPractiseItemActivity practiseActivity;
    /**
     * Last font size in sp, taken from a FontSizeMessage or from saved preferences. It holds 0
     * until one of them sets it, and applySavedFontSize runs after bindData in onCreateView. The
     * tag chips read this field, not the argument of applyFontSize, whenever they are built.
     */
    private int fontSize;
    /**
     * Adapter of the correction list. It is null until showMistakeList creates one, and a new one
     * is created on each call; applyFontSize checks for null before resizing it.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * Built in bindData from getAnalyse with each newline turned into <br>. It is only parsed into
     * tv_explanation when a page is graded, on any of the three grading paths.
     */
    private String analysis;  //解析
    /**
     * Adapter of the tag chips, created only when the question has a tag string. applyFontSize
     * calls notifyDataChanged on it so the chips are built again at the current fontSize.
     */
    private TagAdapter<String> optionAdapter;
    /**
     * Scroll container of the page; onCreateView posts a scroll back to the top on it.
     */
    private MyTestScrollView scrollView;
    /**
     * 答案
     *
     * Only read when itemType is 2. Elements are joined into the answer text by string
     * concatenation, so any element type prints through its toString.
     */
    private ArrayList answerList; // 填空题的正确答案
    /**
     * 承载该Fragment的Activity
     */
    private Activity hostActivity;
    /**
     * Container of the 21 check boxes. applyFontSize and setCheckBoxIcons walk all of its
     * children, and the font loop casts each one to CheckBox, so every child must be a CheckBox.
     */
    private LinearLayout checkBoxLayout; // 多选的layout
    /**
     * Holds the 21 radio buttons. Its checked-change listener grades single-choice and true/false
     * pages, and applyFontSize casts every child to RadioButton.
     */
    private RadioGroup radioGroup;
    /**
     * Receives the HTML summary after grading. It lists the correct answer, the user's answer, the
     * result sentence, how often the question was answered with its right rate, and the distracter
     * line.
     */
    private TextView tv_answer; //正确答案textview
    private int position;
    private TextView myAnswerView;
    private TextView tv_tittle; //ABCD 一、单选题等
    private TextView tv_explanation; //解析
    private TextView tv_usednum;
    private TextView distracterView;
    private TextView tv_body;
    /**
     * A click on it grades a multiple-choice page. Single-choice and true/false pages hide it in
     * showQuestion. Every grading path hides it again, so its click cannot run twice on one view.
     */
    private RelativeLayout tv_analysis; //解析根布局
    private TextView answerLabel;
    private TextView tv_node; //知识点 具体
    private String questionStem; //题干
    private TextView sourceView;
    /**
     * Question type copied from itemData in bindData. showQuestion takes the radio branch for 1
     * and 4 and the check-box branch for 3; any other value gets neither option set.
     */
    private int itemType;
    /**
     * Flow layout with one chip per comma-separated tag. It is hidden when the question has no tag
     * string.
     */
    private TagFlowLayout rl_shop_section;
    /**
     * Raw list of the option map's entries, sorted by key in bindData. Each entry's string form is
     * used as 'letter=text'. showQuestion cuts the first two characters off for display, and the
     * wrong-pick check compares the front with the correct letter plus '='.
     */
    private ArrayList optionList; // 选项列表
    private TextView noteTitleView;
    private TextView tv_notes_label; //我的笔记
    private TextView tv_notes_content;
    private RecyclerView rv_mistake_list;
    private TextView tv_look_my_mistake;
    /**
     * Correction entries from the last request that returned data. The callback sets them through
     * setMistakeBeans and passes them on to showMistakeList.
     */
    private List<MistakeCorrectBean> mistakeBeans;
    private int optionCount;
    private int answerCount;
    private int selectedCount;
    /**
     * Link that opens the error-report screen for this item. onCreateView changes its paint flags
     * so it is drawn underlined.
     */
    private TextView tv_problems_error;
    private LinearLayout answerLayout;
    private String extraInfo;
    private ArrayList<String> optionTexts;
    /**
     * HTML fragment that shows the user's answer in red in the multiple-choice summary. It is an
     * empty string when nothing was answered, so the summary then has no user-answer line.
     */
    private String userAnswer;
    /**
     * Correct answer as text. For types 1 and 4 it is the first result element, such as 'B'. For
     * type 3 it is the whole result list in ArrayList string form, such as '[A, C]'. Grading
     * checks single letters against it with contains and whole answers with equals. Other types
     * keep the empty default.
     */
    private String correctAnswer = "";
    /**
     * Red line naming the error-prone option, appended to every answer summary. It stays empty
     * when the item has no distracter or the type is not 1, 3 or 4.
     */
    private String distracterHtml = "";
    /**
     * Entry strings for the letters A to U, filled in showQuestion on radio pages only. All of
     * them stay empty unless the option count is between 2 and 21, and letters past the count stay
     * empty too. The wrong-pick check reads them.
     */
    private String optionAHtml = "";
    private String optionBHtml = "";
    private String optionCHtml = "";
    private String optionDHtml = "";
    private String optionEHtml = "";
    private String optionFHtml = "";
    private String optionGHtml = "";
    private String optionHHtml = "";
    private String optionIHtml = "";
    private String optionJHtml = "";
    private String optionKHtml = "";
    private String optionLHtml = "";
    private String optionMHtml = "";
    private String optionNHtml = "";
    private String optionOHtml = "";
    private String optionPHtml = "";
    private String optionQHtml = "";
    private String optionRHtml = "";
    private String optionSHtml = "";
    private String optionTHtml = "";
    private String optionUHtml = "";
    /**
     * Set once the radio group has graded a pick, so later checked-change calls on this instance
     * are only tracked. showQuestion clears it before it restores a stored pick.
     */
    private boolean answered = false;
    /**
     * Letters the user picked on this page: one for a graded radio check, the ticked ones in A to U
     * order for multiple choice.
     */
    private ArrayList myAnswers = new ArrayList();
    /**
     * View id of the graded radio button, -1 (the activity's "unset" tag) until a check is graded;
     * it is stored in the activity under currentNo.
     */
    private int selectedId = -1;
    /**
     * Container of the explanation. Every grading path makes it visible.
     */
    private LinearLayout ll_anilysi;
    private TextView tv_analysis_title;//解析title
    private TextView tv_test_title;//知识点
    private TextView analysisTitle;//关联考点
    private TextView analysis2Text;//关联考点 具体
    private TextView tv_total;
    /**
     * Zero-based position of this question in the set. It is shown as currentNo + 1, and the
     * activity uses it as the key for stored answers.
     *
     * Total number of questions in the set. It is shown after a slash, so currentNo 4 with
     * totalCount 20 reads "5 / 20".
     */
    private int currentNo, totalCount, knowledgeId;
    private int lastFontSize;
    private String analysisText = "";
    private String explainText = "";
    private String optionText = "";
    private String audioUrl = "";
    private String rightAnswerHtml;
    private String hintText = "";
    private String extraHtml = "";
    private String difficulty = "";
    private String knowledgePoint = "";
    private LinearLayout containerLayout;
    /**
     * Result sentence that goes into the summary: answered right, answered wrong, or not answered.
     */
    private String resultText;

    /**
     * Static accessors that give out private state of the fragment passed in. The anonymous
     * listeners in this class use some of them, for example getItemData and getKnowledgeId in the
     * error-report click.
     */
    public static RadioButton getRadioF(PractiseItemFragment fragment) {
        return fragment.radioF;
    }

    public static CheckBox getCheckBoxB(PractiseItemFragment fragment) {
        return fragment.checkBoxB;
    }

    public static RadioButton getRadioG(PractiseItemFragment fragment) {
        return fragment.radioG;
    }

    public static int getFontSize(PractiseItemFragment fragment) {
        return fragment.fontSize;
    }

    public static RadioButton getRadioH(PractiseItemFragment fragment) {
        return fragment.radioH;
    }

    public static CheckBox getCheckBoxC(PractiseItemFragment fragment) {
        return fragment.checkBoxC;
    }

    public static RadioButton getRadioI(PractiseItemFragment fragment) {
        return fragment.radioI;
    }

    public static CheckBox getCheckBoxD(PractiseItemFragment fragment) {
        return fragment.checkBoxD;
    }

    public static RadioButton getRadioJ(PractiseItemFragment fragment) {
        return fragment.radioJ;
    }

    public static CheckBox getCheckBoxE(PractiseItemFragment fragment) {
        return fragment.checkBoxE;
    }

    public static RadioButton getRadioK(PractiseItemFragment fragment) {
        return fragment.radioK;
    }

    public static CheckBox getCheckBoxF(PractiseItemFragment fragment) {
        return fragment.checkBoxF;
    }

    public static RadioButton getRadioL(PractiseItemFragment fragment) {
        return fragment.radioL;
    }

    public static CheckBox getCheckBoxG(PractiseItemFragment fragment) {
        return fragment.checkBoxG;
    }

    public static RadioButton getRadioN(PractiseItemFragment fragment) {
        return fragment.radioN;
    }

    public static CheckBox getCheckBoxH(PractiseItemFragment fragment) {
        return fragment.checkBoxH;
    }

    /**
     * Host activity captured in onAttach. The note-label click uses it as the Intent's context.
     */
    public static Activity getHostActivity(PractiseItemFragment fragment) {
        return fragment.hostActivity;
    }

    public static CheckBox getCheckBoxI(PractiseItemFragment fragment) {
        return fragment.checkBoxI;
    }

    public static RadioButton getRadioO(PractiseItemFragment fragment) {
        return fragment.radioO;
    }

    public static CheckBox getCheckBoxJ(PractiseItemFragment fragment) {
        return fragment.checkBoxJ;
    }

    public static RadioButton getRadioP(PractiseItemFragment fragment) {
        return fragment.radioP;
    }

    public static CheckBox getCheckBoxK(PractiseItemFragment fragment) {
        return fragment.checkBoxK;
    }

    public static RadioButton getRadioQ(PractiseItemFragment fragment) {
        return fragment.radioQ;
    }

    public static CheckBox getCheckBoxL(PractiseItemFragment fragment) {
        return fragment.checkBoxL;
    }

    public static RadioButton getRadioR(PractiseItemFragment fragment) {
        return fragment.radioR;
    }

    public static int getPosition(PractiseItemFragment fragment) {
        return fragment.position;
    }

    public static RadioButton getRadioS(PractiseItemFragment fragment) {
        return fragment.radioS;
    }

    public static CheckBox getCheckBoxM(PractiseItemFragment fragment) {
        return fragment.checkBoxM;
    }

    public static RadioButton getRadioT(PractiseItemFragment fragment) {
        return fragment.radioT;
    }

    public static CheckBox getCheckBoxN(PractiseItemFragment fragment) {
        return fragment.checkBoxN;
    }

    public static RadioButton getRadioU(PractiseItemFragment fragment) {
        return fragment.radioU;
    }

    public static CheckBox getCheckBoxO(PractiseItemFragment fragment) {
        return fragment.checkBoxO;
    }

    public static RadioButton getRadioM(PractiseItemFragment fragment) {
        return fragment.radioM;
    }

    public static CheckBox getCheckBoxP(PractiseItemFragment fragment) {
        return fragment.checkBoxP;
    }

    public static RelativeLayout getAnalysisContainer(PractiseItemFragment fragment) {
        return fragment.tv_analysis;
    }

    public static CheckBox getCheckBoxQ(PractiseItemFragment fragment) {
        return fragment.checkBoxQ;
    }

    public static int getItemType(PractiseItemFragment fragment) {
        return fragment.itemType;
    }

    public static CheckBox getCheckBoxR(PractiseItemFragment fragment) {
        return fragment.checkBoxR;
    }

    /**
     * The note-label click reads the visible note text through this to decide whether to send it
     * to the editor.
     */
    public static TextView getNoteText(PractiseItemFragment fragment) {
        return fragment.tv_notes_content;
    }

    public static CheckBox getCheckBoxS(PractiseItemFragment fragment) {
        return fragment.checkBoxS;
    }

    public static ArrayList getOptionTexts(PractiseItemFragment fragment) {
        return fragment.optionTexts;
    }

    public static CheckBox getCheckBoxT(PractiseItemFragment fragment) {
        return fragment.checkBoxT;
    }

    public static String getCorrectAnswer(PractiseItemFragment fragment) {
        return fragment.correctAnswer;
    }

    public static CheckBox getCheckBoxU(PractiseItemFragment fragment) {
        return fragment.checkBoxU;
    }

    public static String getOptionAHtml(PractiseItemFragment fragment) {
        return fragment.optionAHtml;
    }

    public static String getUserAnswer(PractiseItemFragment fragment) {
        return fragment.userAnswer;
    }

    public static String getOptionBHtml(PractiseItemFragment fragment) {
        return fragment.optionBHtml;
    }

    /**
     * Stores the answer HTML and returns the same string, so a caller can assign it and use it in
     * one expression.
     */
    public static String setUserAnswer(PractiseItemFragment fragment, String userAnswer) {
        fragment.userAnswer = userAnswer;
        return userAnswer;
    }

    public static String getOptionCHtml(PractiseItemFragment fragment) {
        return fragment.optionCHtml;
    }

    public static ErroPractiseItemActivity getPractiseActivity(PractiseItemFragment fragment) {
        return fragment.practiseActivity;
    }

    public static String getOptionDHtml(PractiseItemFragment fragment) {
        return fragment.optionDHtml;
    }

    /**
     * The correction callback reads the list back through this right after storing it.
     */
    public static List getMistakeBeans(PractiseItemFragment fragment) {
        return fragment.mistakeBeans;
    }

    public static String getOptionEHtml(PractiseItemFragment fragment) {
        return fragment.optionEHtml;
    }

    /**
     * Called from the correction callback with the parsed data, before the list is shown.
     */
    public static List setMistakeBeans(PractiseItemFragment fragment, List beans) {
        fragment.mistakeBeans = beans;
        return beans;
    }

    public static String getOptionFHtml(PractiseItemFragment fragment) {
        return fragment.optionFHtml;
    }

    /**
     * Forwards to showMistakeList. The correction callback calls it with the list it has just
     * stored.
     */
    public static void showMistakeListFor(PractiseItemFragment fragment, List beans) {
        fragment.showMistakeList(beans);
    }

    public static String getOptionGHtml(PractiseItemFragment fragment) {
        return fragment.optionGHtml;
    }

    public static String getOptionHHtml(PractiseItemFragment fragment) {
        return fragment.optionHHtml;
    }

    /**
     * Turns an HTML string into styled text for the given view. Images are fetched through a
     * PlainImageGetter bound to that view, custom tags go to tagHandler, and each image span is
     * then swapped for a CenteredImageSpan so that pictures sit centred within the line.
     */
    private Spanned parseHtml(String str, TextView textView) {

        // tagHandler must already exist here; onCreateView creates it before bindData. Callers
        // pass the stem, the option texts with their letter prefix removed, or the analysis.
        Spanned sequence = Html.fromHtml(str, new PlainImageGetter(textView, getActivity()), tagHandler);

        // 把图片替换成居中对齐的图片
        if (sequence instanceof SpannableStringBuilder) {
            // The swap needs a mutable builder. Any other Spanned result is returned as parsed,
            // with its image spans left unchanged.
            SpannableStringBuilder sp = (SpannableStringBuilder) sequence;
            // end holds the full length only for the getSpans query. The loop then reuses it for
            // each span's own end position.
            int end = sequence.length();
            ImageSpan[] imageSpans = sp.getSpans(0, end, ImageSpan.class);
            // Each replacement covers exactly the start and end of the old span and keeps its
            // drawable, so the picture and its place in the text stay the same and only the span
            // class changes.
            for (ImageSpan imageSpan : imageSpans) {
                int start = sequence.getSpanStart(imageSpan);
                end = sequence.getSpanEnd(imageSpan);
                Drawable drawable = imageSpan.getDrawable();
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                // The new span is added before the old one is removed. With
                // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would become part of
                // the span.
                sp.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.removeSpan(imageSpan);
            }
        }

        // Returns the same object that was edited in place.
        return sequence;
    }

    public static void requestMistakes(PractiseItemFragment fragment) {
        fragment.requestMistakeCorrection();
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // itemType is read first because the answer step below and all of showQuestion branch on
        // it.
        this.itemType = itemData.getItemType();
        // Newlines become <br> because Html.fromHtml treats a plain newline as ordinary
        // whitespace; without this step the stem's line breaks would be lost.
        questionStem = itemData.getSubject().replace("\n", "<br>");
        // The option map is copied into a list and sorted by key with String.compareTo, so keys
        // 'A' to 'U' come out in letter order and index i matches letter 'A' + i. The comparator
        // casts the keys to String, so the map must have String keys. Example: keys C, A, B give
        // entries A, B, C at indices 0, 1, 2.
        Map option = itemData.getOption();
        // 选项按字母顺序排列
        Collections.sort(optionList = new ArrayList(option.entrySet()), new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Lexicographic order: a two-letter key such as 'AB' would sort between 'A' and
                // 'B'.
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        optionTexts = new ArrayList<>();
        // The result is cast to ArrayList, so the bean must return that class. The same list
        // serves as answerList for fill-in questions.
        ArrayList result = (ArrayList) itemData.getResult();
        answerList = result;
        // Local copy of the type for the branches below.
        int type = this.itemType;
        // 类型1和4只有一个答案，类型3的答案是整个列表
        if (type != 1 && type != 4) {
            // Multiple choice keeps the whole list in ArrayList string form: ['A','C'] becomes
            // '[A, C]'. Both myAnswers.toString() and the stored myResult are later compared with
            // this form.
            if (type == 3) {
                correctAnswer = result.toString();
                // Without a distracter the line is empty, so the summary gets nothing extra.
                if (itemData.getDistracter() != null) {
                    // The whole distracter value is added through its string form, while types 1
                    // and 4 take only its first element.
                    distracterHtml = "易错项为：<a><font color=\"#ff5559\">" + itemData.getDistracter() + "</a>";
                } else {
                    distracterHtml = "";
                }
            }
        } else {
            // Types 1 and 4 need a non-empty result because get(0) is read. For example, result
            // ['B'] gives correctAnswer 'B'.
            correctAnswer = result.get(0).toString();
            if (itemData.getDistracter() != null) {
                // Only the first distracter element is shown for the one-answer types, so ['C',
                // 'D'] shows 'C'.
                distracterHtml = "易错项为：<a><font color=\"#ff5559\">"
                        + itemData.getDistracter().get(0).toString() + "</a>";
            } else {
                distracterHtml = "";
            }
        }
        // Keeps correctAnswer non-null, because the marking code later calls trim and contains on
        // it.
        if (correctAnswer == null) {
            correctAnswer = "";
        }
        // Same newline-to-<br> step as for the stem; getAnalyse must return a string.
        analysis = itemData.getAnalyse().replace("\n", "<br>");
        // showQuestion runs last, once the type, options, answers and analysis it reads are all
        // set.
        showQuestion();
    }

    public static MyTestScrollView getScrollView(PractiseItemFragment fragment) {
        return fragment.scrollView;
    }

    public static String getOptionIHtml(PractiseItemFragment fragment) {
        return fragment.optionIHtml;
    }

    /**
     * The saved size defaults to 16. fontSize always records the saved value, but applyFontSize
     * runs only when the size differs from 16.
     */
    private void applySavedFontSize() {
        // Reads from the app's SharedPreferences wrapper with 16 as the fallback, so a size that
        // was never saved behaves as 16.
        int savedSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        fontSize = savedSize;
        // At 16 nothing is resized, so the views keep whatever sizes they already have, including
        // any size applied by a sticky font event during registration.
        if (savedSize != 16) {
            applyFontSize(savedSize);
        }
    }

    public static ErroPracItemBean.DataBean getItemData(PractiseItemFragment fragment) {
        return fragment.itemData;
    }

    public static int getKnowledgeId(PractiseItemFragment fragment) {
        return fragment.knowledgeId;
    }

    public static String getOptionJHtml(PractiseItemFragment fragment) {
        return fragment.optionJHtml;
    }

    /**
     * Wires click handling for the options, the error report, the note label and the correction
     * list, and sets the note label from the item's stored note. It reads itemData and the bound
     * views, so it has to run after onCreateView has assigned them.
     */
    private void initListeners() {
        // Every radio button sends its clicks to onClick, which flags the question as clicked in
        // the activity. radioM is registered last in this list, and all 21 buttons are covered.
        radioA.setOnClickListener(this);
        radioB.setOnClickListener(this);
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
        radioN.setOnClickListener(this);
        radioO.setOnClickListener(this);
        radioP.setOnClickListener(this);
        radioQ.setOnClickListener(this);
        radioR.setOnClickListener(this);
        radioS.setOnClickListener(this);
        radioT.setOnClickListener(this);
        radioU.setOnClickListener(this);
        radioM.setOnClickListener(this);
        // The error-report link opens SubmitMistakeNewActivity with this page's item id and
        // knowledge id.
        tv_problems_error.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(PractiseItemFragment.this.getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", PractiseItemFragment.getItemData(PractiseItemFragment.this).getItemId());
                intent.putExtra("knowledgeId", PractiseItemFragment.getKnowledgeId(PractiseItemFragment.this));
                PractiseItemFragment.this.startActivity(intent);
                // The analytics click is recorded after the new screen is started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // An empty stored note hides the note text and labels the control 'add note'. Otherwise
        // the note is shown and the label reads 'edit note'. The NoteMessage subscriber applies
        // the same rule when the note changes.
        if (TextUtils.isEmpty(itemData.getNote())) {
            tv_notes_content.setVisibility(View.GONE);
            tv_notes_label.setText("添加笔记");
        } else {
            tv_notes_content.setVisibility(View.VISIBLE);
            tv_notes_content.setText(itemData.getNote());
            tv_notes_label.setText("编辑笔记");
        }
        // The note label opens NoteEditActivity for this item.
        tv_notes_label.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(PractiseItemFragment.getHostActivity(PractiseItemFragment.this), NoteEditActivity.class);
                // The current text is sent only when it is non-empty, so a new note opens without
                // a notesContent extra. getText returns a CharSequence, so the extra is stored as
                // a CharSequence.
                if (!TextUtils.isEmpty(PractiseItemFragment.getNoteText(PractiseItemFragment.this).getText())) {
                    intent.putExtra("notesContent", PractiseItemFragment.getNoteText(PractiseItemFragment.this).getText());
                }
                // questionId carries this item's id.
                intent.putExtra("questionId", PractiseItemFragment.getItemData(PractiseItemFragment.this).getItemId());
                PractiseItemFragment.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Asks the server for this item's corrections on demand.
        tv_look_my_mistake.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PractiseItemFragment.requestMistakes(PractiseItemFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void applyRadioIcons(PractiseItemFragment fragment) {
        fragment.setRadioIcons();
    }

    public static String getOptionKHtml(PractiseItemFragment fragment) {
        return fragment.optionKHtml;
    }

    /**
     * 请求纠错列表
     */
    private void requestMistakeCorrection() {

        // The request body is one JSON object holding a list with this single id, widened to long.
        // For example, item id 1234 gives {"questionIdsList":[1234]}.
        List<Long> questionIdsList = new ArrayList<>();
        questionIdsList.add((long) itemData.getItemId());
        Map<String, Object> map = new HashMap<>();
        map.put("questionIdsList", questionIdsList);
        // The request is tagged with this fragment, so cancelTag(this) in onDestroyView cancels it
        // if the view goes away first. JsonCallback receives hostActivity as its context.
        HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(map)).tag(this)
                .execute(new JsonCallback(hostActivity) {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.i("纠错列表==", response.body());
                // The body is parsed whole into MistakeCorrectListBean; a body that is not valid
                // JSON makes Gson throw here.
                MistakeCorrectListBean bean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);

                // Only code 200 counts as success. Any other code shows the server's msg as a
                // toast.
                if (bean.getCode() == 200) {

                    // A data list that CollectionsUtil.isEmpty reports as empty leads to a toast,
                    // not an empty list on screen.
                    if (!CollectionsUtil.isEmpty(bean.getData())) {
                        // The analytics call gets '1' when there are entries and '2' in the empty
                        // case below.
                        GrowingIOUtil.viewMyJIUError("1");
                        // The list is stored on the fragment and then read back for display.
                        setMistakeBeans(PractiseItemFragment.this, bean.getData());
                        showMistakeListFor(PractiseItemFragment.this, getMistakeBeans(PractiseItemFragment.this));

                    } else {
                        GrowingIOUtil.viewMyJIUError("2");
                        // The toast says there are no corrections yet.
                        Toast.makeText(PractiseItemFragment.this.getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PractiseItemFragment.this.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static int getSelectedCount(PractiseItemFragment fragment) {
        return fragment.selectedCount;
    }

    public static String getOptionLHtml(PractiseItemFragment fragment) {
        return fragment.optionLHtml;
    }

    /**
     * Replaces the 'look at my corrections' button with the list. A new adapter is built from the
     * given beans on every call.
     */
    private void showMistakeList(List<MistakeCorrectBean> beans) {
        tv_look_my_mistake.setVisibility(View.GONE);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        rv_mistake_list.setNestedScrollingEnabled(false);
        rv_mistake_list.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Each row uses the mistake_content_item layout.
        mistakeAdapter = new MistakeContentAdapter(com.brisario.teacher.R.layout.mistake_content_item, beans);
        rv_mistake_list.setAdapter(mistakeAdapter);
    }

    public static String getOptionMHtml(PractiseItemFragment fragment) {
        return fragment.optionMHtml;
    }

    /**
     * Resets every radio button to its plain letter icon and clears the background of every child
     * of the group. Grading calls this first so that marks from earlier grading do not remain.
     */
    private void setRadioIcons() {
        radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a, 0, 0, 0);
        radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, 0, 0);
        radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c, 0, 0, 0);
        radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d, 0, 0, 0);
        radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e, 0, 0, 0);
        radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f, 0, 0, 0);
        radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, 0, 0);
        radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h, 0, 0, 0);
        radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i, 0, 0, 0);
        radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j, 0, 0, 0);
        radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k, 0, 0, 0);
        radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l, 0, 0, 0);
        radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m, 0, 0, 0);
        radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n, 0, 0, 0);
        radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o, 0, 0, 0);
        radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p, 0, 0, 0);
        radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q, 0, 0, 0);
        radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s, 0, 0, 0);
        radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t, 0, 0, 0);
        radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u, 0, 0, 0);

        // Walks the group's children rather than the 21 fields, so any other child view also loses
        // its background.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Check-box counterpart of setRadioIcons, using the _ch letter icons. Both multiple-choice
     * grading paths call it before they mark anything.
     */
    private void setCheckBoxIcons() {
        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);

        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            checkBoxLayout.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // Applies the reading font size (sp) to the texts, options and adapters; some labels are drawn smaller
    private void applyFontSize(int fontSize) {
        // A null tv_body means the views are not bound yet. In that case nothing is resized,
        // including the adapters.
        if (tv_body == null) {
            return;
        }
        // The main texts take the full size.
        tv_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tv_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tv_explanation.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tv_problems_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tv_node.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Notes are two sp smaller; at 18 sp they get 16 sp.
        tv_notes_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tv_notes_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        // The analysis title is six sp smaller, so 18 gives 12.
        tv_analysis_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        // These three texts are four sp smaller, so 18 gives 14.
        tv_look_my_mistake.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        tv_test_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        analysis2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        // analysisTitle shows the origin text and takes the full size, while analysis2Text above
        // it is four sp smaller.
        analysisTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Both loops cast every child, so the group must hold only radio buttons and the layout
        // only check boxes. Hidden options are resized too.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            ((CheckBox) checkBoxLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The adapter exists only after showMistakeList. notifyDataSetChanged binds the rows
        // already on screen again at the new size.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }
        // notifyDataChanged rebuilds the chips. getView reads the fontSize field, so callers set
        // the field before calling here, and both callers in this class do.
        if (optionAdapter != null) {
            optionAdapter.notifyDataChanged();
        }
    }

    /**
     * Runs on the main thread because it changes views. Priority 100 delivers it ahead of
     * lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void NoteMessage(NoteMessage msg) {
        //回调 刷新笔记 展示/隐藏 笔记
        LogUtils.i("笔记", msg.id + msg.note);
        // Only a note for this question's item id gets through; an empty one hides the old note.
        // itemData must be set before any event arrives, since it is read here.
        if (itemData.getItemId() == msg.id) {
            // If the note view is not bound yet, the event changes nothing, not even itemData.
            if (tv_notes_content != null) {
                // An empty note hides the text and switches the label to 'add note'. itemData
                // keeps the empty note, so initListeners shows the same state if the view is built
                // again.
                if (TextUtils.isEmpty(msg.note)) {
                    tv_notes_content.setVisibility(View.GONE);
                    tv_notes_content.setText(msg.note);
                    itemData.setNote(msg.note);
                    tv_notes_label.setText("添加笔记");
                } else {
                    // A non-empty note is shown and saved into itemData, and the label switches to
                    // 'edit note'.
                    tv_notes_content.setVisibility(View.VISIBLE);
                    tv_notes_content.setText(msg.note);
                    itemData.setNote(msg.note);
                    tv_notes_label.setText("编辑笔记");
                }
            }
        }
    }

    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * A value set here is replaced by the currentNo argument when onCreateView runs.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the fragment must be attached to an Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Handles clicks on any of the 21 radio buttons. It flags question currentNo as clicked in the
     * activity and then checks the id the activity holds for that question. The group's
     * checked-change listener in showQuestion decides what that check does.
     */
    @Override
    public void onClick(View v) {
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
                // The flag is set before the check, so the listener sees this question as clicked
                // when it runs for the check below.
                practiseActivity.setClicked2(currentNo, true);

                // RadioGroup.check(-1) clears the selection, so a stored tag of -1 leaves the
                // group with nothing checked.
                radioGroup.check(practiseActivity.getAnswerTag2(currentNo));
                break;
        }
    }

    /**
     * Reads the arguments, binds every view, registers with EventBus and builds the page. The
     * order of the final steps matters: bindData needs the views and tagHandler, and
     * applySavedFontSize comes after the options and chips exist so it can resize them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null. A missing int key reads as 0, so a missing currentNo
        // shows question 1.
        currentNo = getArguments().getInt("currentNo");
        // 'size' becomes totalCount, which is shown after the slash.
        totalCount = getArguments().getInt("size");
        // knowledgeId is sent to the error-report screen.
        knowledgeId = getArguments().getInt("knowledgeId");
        // The item arrives as a Serializable and is cast to ErroPracItemBean.DataBean. bindData
        // reads it at once, so the key must be present.
        itemData = (ErroPracItemBean.DataBean) getArguments().getSerializable("Itemlist");

        // Inflated without attaching; the returned view is attached to the container by the
        // fragment framework.
        View view = inflater.inflate(R.layout.fragment_practise_item, container, false);
        ll_anilysi = view.findViewById(R.id.ll_anilysi);

        tv_answer = (TextView) view.findViewById(R.id.tv_answer);//正确答案textview
        tv_node = (TextView) view.findViewById(R.id.tv_node);
        tv_analysis_title = (TextView) view.findViewById(R.id.tv_analysis_title);
        tv_explanation = (TextView) view.findViewById(R.id.tv_explanation);
        //关联考点
        tv_analysis = (RelativeLayout) view.findViewById(R.id.tv_analysis);
        analysisTitle = (TextView) view.findViewById(R.id.tv_origin);
        analysis2Text = (TextView) view.findViewById(R.id.tv_origin_title);
        tv_test_title = (TextView) view.findViewById(R.id.tv_test_title);
        rl_shop_section = (TagFlowLayout) view.findViewById(R.id.rl_shop_section);
        tv_notes_label = (TextView) view.findViewById(R.id.tv_notes_label);
        tv_notes_content = (TextView) view.findViewById(R.id.tv_notes_content);

        rv_mistake_list = (RecyclerView) view.findViewById(R.id.rv_mistake_list);
        tv_look_my_mistake = (TextView) view.findViewById(R.id.tv_look_my_mistake);
        tv_problems_error = (TextView) view.findViewById(R.id.tv_problems_error);
        // setFlags replaces the paint's entire flag set with the underline flag alone, so the link
        // is drawn underlined.
        tv_problems_error.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);//ABCD 一、单选题等
        tv_usednum = (TextView) view.findViewById(R.id.tv_usednum);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_body = (TextView) view.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);

        // Radio ids after H are lower-case, rb_btni to rb_btnu, and onClick lists the same ids.
        radioA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioD = (RadioButton) view.findViewById(R.id.rb_btnD);//1~4

        radioE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioH = (RadioButton) view.findViewById(R.id.rb_btnH);//5~8
        radioI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioL = (RadioButton) view.findViewById(R.id.rb_btnl);//9~12
        radioM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioP = (RadioButton) view.findViewById(R.id.rb_btnp);//13~16
        radioQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioT = (RadioButton) view.findViewById(R.id.rb_btnt);//17~20
        radioU = (RadioButton) view.findViewById(R.id.rb_btnu);//21

        //多选题checkBox范围
        checkBoxLayout = (LinearLayout) view.findViewById(R.id.checkGroup1);
        // Check-box ids run from cb_a to cb_u, one for each letter.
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
        scrollView = view.findViewById(R.id.myScrollview);
        // Posted so the scroll runs after the current creation work has finished, and the page
        // opens at the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                getScrollView(PractiseItemFragment.this).scrollTo(0, 0);
            }
        });

        // Any other host leaves practiseActivity null.
        if (getActivity() instanceof ErroPractiseItemActivity) {
            practiseActivity = (ErroPractiseItemActivity) getActivity();
        }
        // Created before bindData, whose parseHtml calls need it.
        tagHandler = new RichTagHandler();

        // Registration comes only after every view field is assigned. The subscriber calls
        // applyFontSize, and a sticky font-size event may be handed over during registration
        // itself. This register is paired with the unregister in onDestroy, not with
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            // isRegistered prevents a second registration. onCreateView can run again on the same
            // instance, which stays registered until onDestroy.
            EventBus.getDefault().register(this);
        }
        // bindData fills the page, initListeners adds the click handlers and the note state, and
        // applySavedFontSize comes last so it can resize everything already built.
        bindData();
        initListeners();
        applySavedFontSize();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any OkGo request tagged with this fragment, such as the correction list, so its
        // callback does not run against views that are gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sticky, so a font size posted before this page existed still reaches it. It is delivered on
     * the main thread because applyFontSize changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // The field is set before applyFontSize so that the tag chips, which read the field, get
        // the new size.
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the hide or show change to the analytics SDK's fragment tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the pause to fragment tracking after the framework call.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to fragment tracking after the framework call.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Hands the new view to fragment tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the visible-hint change to fragment tracking.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Fills the header, origin and tags, then builds the option set for the type. Types 1 and 4
     * get radio buttons with the grading listener. Type 3 gets check boxes, graded at once when a
     * stored myResult exists. Finally it sets the click that grades a multiple-choice page on
     * demand.
     */
    private void showQuestion() {
        //题型
        if (itemType == 1) {
            tv_tittle.setText("单项选择题");
        } else if (itemType == 2) {
            tv_tittle.setText("填空题");
        } else if (itemType == 3) {
            tv_tittle.setText("多项选择题");
        } else if (itemType == 4) {
            tv_tittle.setText("判断题");
        } else {
            tv_tittle.setText("");
        }
        //题号
        tv_usednum.setText("" + (currentNo + 1));
        tv_total.setText(" / " + totalCount);
        // The stem goes through parseHtml so its pictures are centred in the line.
        tv_body.setText(parseHtml(questionStem, tv_body));
        int answerIndex = 0;
        // 显示试题的原文，没有的话就隐藏控件
        if (itemData.getOrigin() != null) {
            // With an origin both origin views are shown; without one both are hidden.
            analysis2Text.setVisibility(View.VISIBLE);
            analysisTitle.setVisibility(View.VISIBLE);
            // The origin is rendered as HTML with an image getter bound to analysisTitle and a custom
            // tag handler. This is unlike the stem and options, which go through parseHtml.
            analysisTitle.setText(Html.fromHtml(itemData.getOrigin(), new PlainImageGetter(analysisTitle, getActivity()), new RichTagHandler()));
        } else {
            analysis2Text.setVisibility(View.GONE);
            analysisTitle.setVisibility(View.GONE);
        }
        // New list of tag strings for the chip adapter.
        ArrayList list = new ArrayList<>();
        if (itemData.getTag() != null) {
            tv_test_title.setVisibility(View.VISIBLE);
            rl_shop_section.setVisibility(View.VISIBLE);
            // Tags are split on commas without trimming, so 'a, b' gives 'a' and ' b'.
            // String.split drops trailing empty pieces, so 'a,b,' gives two chips.
            String[] tags = itemData.getTag().split(",");
            for (int i = 0; i < tags.length; i++) {
                list.add(tags[i]);
            }
            // Each getView call inflates a new chip. The adapter is kept in optionAdapter so
            // applyFontSize can ask it to rebuild.
            optionAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String tags) {
                    // Inflated with attachToRoot false, so the returned view is not already added
                    // to rl_shop_section. It is returned for the flow layout to place.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item, rl_shop_section, false);
                    // Chips are two sp below the current fontSize field, so 16 gives 14.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tv.setText(tags);
                    return tv;
                }
            };
            // The flow layout takes its chips from this adapter.
            rl_shop_section.setAdapter(optionAdapter);
        } else {
            tv_test_title.setVisibility(View.GONE);
            rl_shop_section.setVisibility(View.GONE);
        }

        // The stem, the explanation and all 42 option views get SingleTapLinkMovement as their
        // movement method, including options that are hidden later.
        tv_body.setMovementMethod(SingleTapLinkMovement.getInstance());
        tv_explanation.setMovementMethod(SingleTapLinkMovement.getInstance());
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

        // Radio branch for single choice and true/false.
        if (itemType == 1 || itemType == 4) { // 单选题或判断题
            // tv_analysis belongs to multiple choice, so it is hidden here.
            tv_analysis.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // 从 optionList 中获取选项
            if (optionList.size() == 2) {
                // Entry strings are stored per letter only for counts 2 to 21, with one block per
                // count. Each block fills the first n letters from indices 0 to n-1. A count of 0,
                // 1 or more than 21 matches no block and leaves every field empty. Two options
                // fill A and B.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
            }
            if (optionList.size() == 3) {
                // Three options fill A to C; D to U keep their empty default.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
            }
            if (optionList.size() == 4) {
                // Four options fill A to D; E to U stay empty.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
            }
            if (optionList.size() == 5) {
                // Five options fill A to E from indices 0 to 4.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
            }
            if (optionList.size() == 6) {
                // Six options fill A to F from indices 0 to 5.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
            }
            if (optionList.size() == 7) {
                // Seven options fill A to G from indices 0 to 6.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
            }
            if (optionList.size() == 8) {
                // Eight options fill A to H from indices 0 to 7.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
            }
            if (optionList.size() == 9) {
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
            }
            if (optionList.size() == 10) {
                // Ten options fill A to J from indices 0 to 9.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
            }
            if (optionList.size() == 11) {
                // Eleven options fill A to K from indices 0 to 10.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
            }
            if (optionList.size() == 12) {
                // Twelve options fill A to L from indices 0 to 11.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
            }
            if (optionList.size() == 13) {
                // Thirteen options fill A to M from indices 0 to 12.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
            }
            if (optionList.size() == 14) {
                // Fourteen options fill A to N from indices 0 to 13.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
            }
            if (optionList.size() == 15) {
                // Fifteen options fill A to O from indices 0 to 14.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
            }
            if (optionList.size() == 16) {
                // Sixteen options fill A to P from indices 0 to 15.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
            }
            if (optionList.size() == 17) {
                // Seventeen options fill A to Q from indices 0 to 16.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
                optionQHtml = optionList.get(16).toString();
            }
            if (optionList.size() == 18) {
                // Eighteen options fill A to R from indices 0 to 17.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
                optionQHtml = optionList.get(16).toString();
                optionRHtml = optionList.get(17).toString();
            }
            if (optionList.size() == 19) {
                // Nineteen options fill A to S from indices 0 to 18.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
                optionQHtml = optionList.get(16).toString();
                optionRHtml = optionList.get(17).toString();
                optionSHtml = optionList.get(18).toString();
            }
            if (optionList.size() == 20) {
                // Twenty options fill A to T; only U stays empty.
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
                optionQHtml = optionList.get(16).toString();
                optionRHtml = optionList.get(17).toString();
                optionSHtml = optionList.get(18).toString();
                optionTHtml = optionList.get(19).toString();
            }
            if (optionList.size() == 21) {
                // Twenty-one options fill every letter from A (index 0) to U (index 20).
                optionAHtml = optionList.get(0).toString();
                optionBHtml = optionList.get(1).toString();
                optionCHtml = optionList.get(2).toString();
                optionDHtml = optionList.get(3).toString();
                optionEHtml = optionList.get(4).toString();
                optionFHtml = optionList.get(5).toString();
                optionGHtml = optionList.get(6).toString();
                optionHHtml = optionList.get(7).toString();
                optionIHtml = optionList.get(8).toString();
                optionJHtml = optionList.get(9).toString();
                optionKHtml = optionList.get(10).toString();
                optionLHtml = optionList.get(11).toString();
                optionMHtml = optionList.get(12).toString();
                optionNHtml = optionList.get(13).toString();
                optionOHtml = optionList.get(14).toString();
                optionPHtml = optionList.get(15).toString();
                optionQHtml = optionList.get(16).toString();
                optionRHtml = optionList.get(17).toString();
                optionSHtml = optionList.get(18).toString();
                optionTHtml = optionList.get(19).toString();
                optionUHtml = optionList.get(20).toString();
            }

            // 显示选项，隐藏不需要的选项
            if (optionList.size() == 2) {
                // Display block: the first n buttons get their entry text without the
                // two-character letter prefix, so 'A=<p>x</p>' is shown as the parsed '<p>x</p>',
                // and the other buttons are set to GONE. Every entry string needs at least two
                // characters. Counts outside 2 to 21 change nothing, so all 21 buttons keep their
                // layout text and visibility.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                // From C onward the buttons are hidden; nothing in this class makes a hidden
                // option visible again.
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
                // Three options: indices 0 to 2 go to A to C, and D to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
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
                // Four options: A to D are shown, E to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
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
                // Five options: A to E are shown, F to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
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
                // Six options: A to F are shown, G to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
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
                // Seven options: A to G are shown, H to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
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
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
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
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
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
                // Ten options: A to J are shown, K to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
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
                // Eleven options: A to K are shown, L to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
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
                // Twelve options: A to L are shown, M to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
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
                // Thirteen options: A to M are shown, N to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                // Fourteen options: A to N are shown, O to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                // Fifteen options: A to O are shown, P to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {
                // Sixteen options: A to P are shown, Q to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {
                // Seventeen options: A to Q are shown, R to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioQ));
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                // Eighteen options: A to R are shown, S to U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioQ));
                radioR.setText(parseHtml(optionList.get(17).toString().substring(2), radioR));
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                // Nineteen options: A to S are shown, T and U are hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioQ));
                radioR.setText(parseHtml(optionList.get(17).toString().substring(2), radioR));
                radioS.setText(parseHtml(optionList.get(18).toString().substring(2), radioS));
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                // Twenty options: A to T are shown and only U is hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioQ));
                radioR.setText(parseHtml(optionList.get(17).toString().substring(2), radioR));
                radioS.setText(parseHtml(optionList.get(18).toString().substring(2), radioS));
                radioT.setText(parseHtml(optionList.get(19).toString().substring(2), radioT));
                radioU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                // Twenty-one options: every button from A to U gets text and none is hidden.
                radioA.setText(parseHtml(optionList.get(0).toString().substring(2), radioA));
                radioB.setText(parseHtml(optionList.get(1).toString().substring(2), radioB));
                radioC.setText(parseHtml(optionList.get(2).toString().substring(2), radioC));
                radioD.setText(parseHtml(optionList.get(3).toString().substring(2), radioD));
                radioE.setText(parseHtml(optionList.get(4).toString().substring(2), radioE));
                radioF.setText(parseHtml(optionList.get(5).toString().substring(2), radioF));
                radioG.setText(parseHtml(optionList.get(6).toString().substring(2), radioG));
                radioH.setText(parseHtml(optionList.get(7).toString().substring(2), radioH));
                radioI.setText(parseHtml(optionList.get(8).toString().substring(2), radioI));
                radioJ.setText(parseHtml(optionList.get(9).toString().substring(2), radioJ));
                radioK.setText(parseHtml(optionList.get(10).toString().substring(2), radioK));
                radioL.setText(parseHtml(optionList.get(11).toString().substring(2), radioL));
                radioM.setText(parseHtml(optionList.get(12).toString().substring(2), radioM));
                radioN.setText(parseHtml(optionList.get(13).toString().substring(2), radioN));
                radioO.setText(parseHtml(optionList.get(14).toString().substring(2), radioO));
                radioP.setText(parseHtml(optionList.get(15).toString().substring(2), radioP));
                radioQ.setText(parseHtml(optionList.get(16).toString().substring(2), radioQ));
                radioR.setText(parseHtml(optionList.get(17).toString().substring(2), radioR));
                radioS.setText(parseHtml(optionList.get(18).toString().substring(2), radioS));
                radioT.setText(parseHtml(optionList.get(19).toString().substring(2), radioT));
                radioU.setText(parseHtml(optionList.get(20).toString().substring(2), radioU));
            }

            // 单选题选项点击监听
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // Grades a radio pick. A checked change for a question the activity has not
                // flagged as clicked only resets the icons and stores selectedId. A change after a
                // click grades once: it marks the right and wrong letters, fills the summary and
                // disables every option.
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // isClicked2 is set by onClick, so a check that arrives without that flag is
                    // not graded.
                    if (!practiseActivity.isClicked2(currentNo)) {
                        // The stored value is selectedId, not checkedId: the last id graded on
                        // this instance, or -1.
                        setRadioIcons();
                        practiseActivity.setAnswerTag2(currentNo, selectedId);
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    // Only the first graded pick on this instance counts.
                    if (answered) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    // Marks from any earlier grading are cleared before the new ones are drawn.
                    setRadioIcons();
                    answered = true;
                    // The graded id is kept and stored in the activity under currentNo.
                    // showQuestion restores the pick from that tag when the page is built again.
                    selectedId = checkedId;
                    practiseActivity.setAnswerTag2(currentNo, selectedId);
                    // Grading reveals the explanation and parses the analysis into it.
                    ll_anilysi.setVisibility(View.VISIBLE);
                    tv_explanation.setText(parseHtml(analysis, tv_explanation));
                    // All 21 buttons are disabled so the answer cannot change after grading.
                    radioA.setEnabled(false);
                    radioB.setEnabled(false);
                    radioC.setEnabled(false);
                    radioD.setEnabled(false);
                    radioE.setEnabled(false);
                    radioF.setEnabled(false);
                    radioG.setEnabled(false);
                    radioH.setEnabled(false);
                    radioI.setEnabled(false);
                    radioJ.setEnabled(false);
                    radioK.setEnabled(false);
                    radioL.setEnabled(false);
                    radioM.setEnabled(false);
                    radioN.setEnabled(false);
                    radioO.setEnabled(false);
                    radioP.setEnabled(false);
                    radioQ.setEnabled(false);
                    radioR.setEnabled(false);
                    radioS.setEnabled(false);
                    radioT.setEnabled(false);
                    radioU.setEnabled(false);
                    // tv_analysis is hidden again, so the multiple-choice click cannot run on this
                    // page.
                    tv_analysis.setVisibility(View.GONE);
                    if (itemType == 1 || itemType == 4) { //单选题或判断题
                        // The graded id is turned into its letter by comparing it with each
                        // button's id; the id of radioC adds 'C'.
                        if (selectedId == radioA.getId()) {
                            myAnswers.add("A");
                        } else if (selectedId == radioB.getId()) {
                            myAnswers.add("B");
                        } else if (selectedId == radioC.getId()) {
                            myAnswers.add("C");
                        } else if (selectedId == radioD.getId()) {
                            myAnswers.add("D");
                        } else if (selectedId == radioE.getId()) {
                            myAnswers.add("E");
                        } else if (selectedId == radioF.getId()) {
                            myAnswers.add("F");
                        } else if (selectedId == radioG.getId()) {
                            myAnswers.add("G");
                        } else if (selectedId == radioH.getId()) {
                            myAnswers.add("H");
                        } else if (selectedId == radioI.getId()) {
                            myAnswers.add("I");
                        } else if (selectedId == radioJ.getId()) {
                            myAnswers.add("J");
                        } else if (selectedId == radioK.getId()) {
                            myAnswers.add("K");
                        } else if (selectedId == radioL.getId()) {
                            myAnswers.add("L");
                        } else if (selectedId == radioM.getId()) {
                            myAnswers.add("M");
                        } else if (selectedId == radioN.getId()) {
                            myAnswers.add("N");
                        } else if (selectedId == radioO.getId()) {
                            myAnswers.add("O");
                        } else if (selectedId == radioP.getId()) {
                            myAnswers.add("P");
                        } else if (selectedId == radioQ.getId()) {
                            myAnswers.add("Q");
                        } else if (selectedId == radioR.getId()) {
                            myAnswers.add("R");
                        } else if (selectedId == radioS.getId()) {
                            myAnswers.add("S");
                        } else if (selectedId == radioT.getId()) {
                            myAnswers.add("T");
                        } else if (selectedId == radioU.getId()) {
                            myAnswers.add("U");
                        }
                        // 标记正确选项
                        if (correctAnswer.toString().trim().equals("A")) {
                            // The correct letter, compared after trimming, gets the right icon and
                            // the correct background. Only an exact one-letter match from A to U
                            // marks anything.
                            radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioA.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("B")) {
                            radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioB.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("C")) {
                            radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("D")) {
                            radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioD.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("E")) {
                            radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioE.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("F")) {
                            radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioF.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // Same check from G on, comparing the trimmed string directly.
                        if (correctAnswer.trim().equals("G")) {
                            radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioG.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("H")) {
                            radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioH.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("I")) {
                            radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioI.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("J")) {
                            radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioJ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("K")) {
                            radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioK.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("L")) {
                            radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioL.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("M")) {
                            radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioM.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("N")) {
                            radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioN.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("O")) {
                            radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioO.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("P")) {
                            radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioP.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("Q")) {
                            radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioQ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("R")) {
                            radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioR.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("S")) {
                            radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioS.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("T")) {
                            radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioT.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.trim().equals("U")) {
                            radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioU.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // 标记选错的选项
                        if (selectedId == radioA.getId() && !optionAHtml.startsWith(correctAnswer.trim() + "=")) {
                            // The picked button is marked wrong when its entry string does not
                            // start with the correct letter plus '='. With correct 'B' and pick C,
                            // 'C=...' does not start with 'B=', so C turns red and B green.
                            // Picking B leaves only the green mark on B.
                            radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioA.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioB.getId() && !optionBHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioB.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioC.getId() && !optionCHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioC.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioD.getId() && !optionDHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioD.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioE.getId() && !optionEHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioE.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioF.getId() && !optionFHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioF.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioG.getId() && !optionGHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioG.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioH.getId() && !optionHHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioH.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioI.getId() && !optionIHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioI.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioJ.getId() && !optionJHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioK.getId() && !optionKHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioK.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioL.getId() && !optionLHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioL.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioM.getId() && !optionMHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioM.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioN.getId() && !optionNHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioN.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioO.getId() && !optionOHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioO.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioP.getId() && !optionPHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioP.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioQ.getId() && !optionQHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioR.getId() && !optionRHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioR.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioS.getId() && !optionSHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioS.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioT.getId() && !optionTHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioT.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioU.getId() && !optionUHtml.startsWith(correctAnswer.trim() + "=")) {
                            radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    // The first recorded letter is compared with correctAnswer without trimming,
                    // so 'B' against 'B' gives the right-answer sentence. myAnswers must hold a
                    // letter at this point.
                    if (((String) myAnswers.get(0)).equals(correctAnswer)) {
                        // Means 'You got it right.'; the else branch means 'You got it wrong.'
                        resultText = "你答对了。";
                    } else {
                        resultText = "你答错了。";
                    }
                    if (itemType == 2) { // 填空题
                        for (int i = 0; i < answerList.size(); i++) {
                            tv_answer.setText("正确答案是:" + answerList.get(i));
                        }
                    } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                        tv_answer.setVisibility(View.GONE);
                    } else {
                        // The summary lists the correct answer, the user's answer, the result
                        // sentence, the answer count with the right rate, and then distracterHtml. It
                        // is all parsed as one HTML string, so markup in distracterHtml is rendered.
                        tv_answer.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                                + "</a><br>你的答案是：<a><font color=\"#ff5559\">" + (String) myAnswers.get(0) + "</a>，"
                                + resultText
                                + "<br>本题共被答" + itemData.getAnswerCount() + "次，正确率："
                                + itemData.getRightRate() + "<br>" + distracterHtml));
                    }
                    // Analytics tracking runs on every path through this listener, after the views
                    // are updated.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
            // 恢复之前选中的选项
            if (practiseActivity.getAnswerTag2(currentNo) != -1) {
                // answered is cleared because the fields can outlive a destroyed view. When
                // onCreateView runs again on this instance, the restored check has to be graded
                // again to mark the new views. The listener is set above, so this check goes
                // through it.
                answered = false;
                // Checking the stored id fires the listener above, which grades it when the
                // activity has the question flagged as clicked.
                radioGroup.check(practiseActivity.getAnswerTag2(currentNo));
            }
        }
        // Check-box branch for multiple choice. The boxes are filled like the radio buttons, but
        // no per-letter entry strings are stored.
        if (itemType == 3) { //多选
            // The radio group is hidden and the check-box layout shown.
            radioGroup.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.VISIBLE);
            if (optionList.size() == 2) {
                // Same display rule as the radio branch: n entries, prefix cut off, the remaining
                // boxes GONE. Counts outside 2 to 21 change nothing. Two options show A and B.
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
                // Three options: A to C are shown, D to U are hidden.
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
                // Four options: A to D are shown, E to U are hidden.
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
                // Five options: A to E are shown, F to U are hidden.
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
                // Six options: A to F are shown, G to U are hidden.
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
                // Seven options: A to G are shown, H to U are hidden.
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
                // Ten options: A to J are shown, K to U are hidden.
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
                // Eleven options: A to K are shown, L to U are hidden.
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
                // Twelve options: A to L are shown, M to U are hidden.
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
                // Thirteen options: A to M are shown, N to U are hidden.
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
                // Fourteen options: A to N are shown, O to U are hidden.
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
                // Fifteen options: A to O are shown, P to U are hidden.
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
                // Sixteen options: A to P are shown, Q to U are hidden.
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
                // Seventeen options: A to Q are shown, R to U are hidden.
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
                // Eighteen options: A to R are shown, S to U are hidden.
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
                // Nineteen options: A to S are shown, T and U are hidden.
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
                // Twenty options: A to T are shown and only U is hidden.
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
            } else if (optionList.size() == 21) {
                // Twenty-one options: every box from A to U gets text.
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
            // Debug log of the stored multiple-choice result.
            LogUtils.d("========" + itemData.getMyResult());
            // 已作答过的多选题，直接显示结果
            if (itemData.getMyResult() != null) {
                // A non-null stored result grades the page at once, with no click on tv_analysis.
                // A null result leaves the boxes enabled for the user.
                setCheckBoxIcons();
                // An empty string or '[]' counts as no answer and goes to the else branch, which
                // marks only the correct letters.
                if (!itemData.getMyResult().equals("") && !itemData.getMyResult().equals("[]")) {
                    tv_explanation.setText(parseHtml(analysis, tv_explanation));
                    ll_anilysi.setVisibility(View.VISIBLE);
                    // The grading control is hidden so a stored answer is not graded a second
                    // time.
                    tv_analysis.setVisibility(View.GONE);
                    if (itemType == 3) {
                        // For each letter: a letter in correctAnswer is marked right whether or
                        // not the stored result holds it, and a letter found only in the stored
                        // result is marked wrong. Both strings are searched with contains, so this
                        // relies on them holding single capital letters. Correct '[A, C]' with
                        // stored '[A, B]' marks A and C right and B wrong.
                        if (correctAnswer.contains("A")) {
                            if (!itemData.getMyResult().contains("A")) {
                                checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("A") && !correctAnswer.contains("A")) {
                            checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxA.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("B")) {
                            if (!itemData.getMyResult().contains("B")) {
                                checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("B") && !correctAnswer.contains("B")) {
                            checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxB.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("C")) {
                            if (!itemData.getMyResult().contains("C")) {
                                checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("C") && !correctAnswer.contains("C")) {
                            checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxC.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("D")) {
                            if (!itemData.getMyResult().contains("D")) {
                                checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("D") && !correctAnswer.contains("D")) {
                            checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxD.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("E")) {
                            if (!itemData.getMyResult().contains("E")) {
                                checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("E") && !correctAnswer.contains("E")) {
                            checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxE.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("F")) {
                            if (!itemData.getMyResult().contains("F")) {
                                checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("F") && !correctAnswer.contains("F")) {
                            checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxF.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("G")) {
                            if (!itemData.getMyResult().contains("G")) {
                                checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("G") && !correctAnswer.contains("G")) {
                            checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxG.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("H")) {
                            if (!itemData.getMyResult().contains("H")) {
                                checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("H") && !correctAnswer.contains("H")) {
                            checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxH.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("I")) {
                            if (!itemData.getMyResult().contains("I")) {
                                checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("I") && !correctAnswer.contains("I")) {
                            checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxI.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("J")) {
                            if (!itemData.getMyResult().contains("J")) {
                                checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("J") && !correctAnswer.contains("J")) {
                            checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("K")) {
                            if (!itemData.getMyResult().contains("K")) {
                                checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("K") && !correctAnswer.contains("K")) {
                            checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxK.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("L")) {
                            if (!itemData.getMyResult().contains("L")) {
                                checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("L") && !correctAnswer.contains("L")) {
                            checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxL.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("M")) {
                            if (!itemData.getMyResult().contains("M")) {
                                checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("M") && !correctAnswer.contains("M")) {
                            checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxM.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("N")) {
                            if (!itemData.getMyResult().contains("N")) {
                                checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("N") && !correctAnswer.contains("N")) {
                            checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxN.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("O")) {
                            if (!itemData.getMyResult().contains("O")) {
                                checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("O") && !correctAnswer.contains("O")) {
                            checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxO.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("P")) {
                            if (!itemData.getMyResult().contains("P")) {
                                checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("P") && !correctAnswer.contains("P")) {
                            checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxP.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("Q")) {
                            if (!itemData.getMyResult().contains("Q")) {
                                checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("Q") && !correctAnswer.contains("Q")) {
                            checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("R")) {
                            if (!itemData.getMyResult().contains("R")) {
                                checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("R") && !correctAnswer.contains("R")) {
                            checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxR.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("S")) {
                            if (!itemData.getMyResult().contains("S")) {
                                checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("S") && !correctAnswer.contains("S")) {
                            checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxS.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("T")) {
                            if (!itemData.getMyResult().contains("T")) {
                                checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("T") && !correctAnswer.contains("T")) {
                            checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxT.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("U")) {
                            if (!itemData.getMyResult().contains("U")) {
                                checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("U") && !correctAnswer.contains("U")) {
                            checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkBoxU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                } else {
                    // With no stored answer the explanation still opens, and only the correct
                    // letters are marked.
                    tv_explanation.setText(parseHtml(analysis, tv_explanation));
                    ll_anilysi.setVisibility(View.VISIBLE);
                    tv_analysis.setVisibility(View.GONE);
                    // contains works on the list form: '[A, C]' contains 'A' and 'C'.
                    if (correctAnswer.toString().trim().contains("A")) {
                        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("B")) {
                        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("C")) {
                        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("D")) {
                        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("E")) {
                        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("F")) {
                        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("G")) {
                        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("H")) {
                        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("I")) {
                        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("J")) {
                        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("K")) {
                        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("L")) {
                        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("M")) {
                        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("N")) {
                        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("O")) {
                        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("P")) {
                        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("Q")) {
                        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("R")) {
                        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("S")) {
                        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("T")) {
                        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("U")) {
                        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                }
                // The same emptiness test chooses the sentence. Only an exact match with
                // correctAnswer counts as right: '[A, C]' equals '[A, C]', but '[C, A]' or '[A,C]'
                // count as wrong.
                if (!itemData.getMyResult().equals("") && !itemData.getMyResult().equals("[]")) {
                    if (itemData.getMyResult().equals(correctAnswer)) {
                        // Means 'You got it right'; the next branch means 'You got it wrong'.
                        resultText = "你答对了";
                    } else {
                        resultText = "你答错了";
                    }
                    // The stored result text is shown in red as the user's answer.
                    userAnswer = "你的答案是：<a><font color=\"#ff5559\">" + itemData.getMyResult() + "</a>，";
                } else {
                    // Means 'You did not answer'; no user-answer line is added.
                    resultText = "你未作答";
                    userAnswer = "";
                }
                if (itemType == 2) { // 填空题
                    for (; answerIndex < answerList.size(); answerIndex++) {
                        tv_answer.setText("正确答案是:" + answerList.get(answerIndex));
                    }
                } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                    tv_answer.setVisibility(View.GONE);
                } else {
                    // Same summary layout as single choice: correct answer, optional user answer,
                    // result, answer count with right rate, then distracterHtml.
                    tv_answer.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                            + "</a><br>" + userAnswer + resultText + "<br>本题共被答" + itemData.getAnswerCount()
                            + "次，正确率：" + itemData.getRightRate() + "<br>" + distracterHtml));
                }
            }
        }
        // 多选题点击查看解析后判题
        tv_analysis.setOnClickListener(new View.OnClickListener() {
            // Grades a multiple-choice page on demand. It opens the explanation, locks the boxes,
            // collects the ticked letters, marks right and wrong boxes, writes the summary and
            // passes the answer to the activity. The listener is set for every type, but the
            // type-3 work runs only when itemType is 3.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Letter icons and backgrounds are reset before marking.
                setCheckBoxIcons();
                ll_anilysi.setVisibility(View.VISIBLE);
                tv_explanation.setText(parseHtml(analysis, tv_explanation));
                // Locking all 21 boxes fixes the answer that is about to be graded.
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
                // Hiding the control keeps this click from running again on this view.
                tv_analysis.setVisibility(View.GONE);
                if (itemType == 3) {
                    // Letters are added in A-to-U order whatever order they were ticked in, so
                    // ticking C and then A gives ['A', 'C'].
                    if (checkBoxA.isChecked()) {
                        myAnswers.add("A");
                    }
                    if (checkBoxB.isChecked()) {
                        myAnswers.add("B");
                    }
                    if (checkBoxC.isChecked()) {
                        myAnswers.add("C");
                    }
                    if (checkBoxD.isChecked()) {
                        myAnswers.add("D");
                    }
                    if (checkBoxE.isChecked()) {
                        myAnswers.add("E");
                    }
                    if (checkBoxF.isChecked()) {
                        myAnswers.add("F");
                    }
                    if (checkBoxG.isChecked()) {
                        myAnswers.add("G");
                    }
                    if (checkBoxH.isChecked()) {
                        myAnswers.add("H");
                    }
                    if (checkBoxI.isChecked()) {
                        myAnswers.add("I");
                    }
                    if (checkBoxJ.isChecked()) {
                        myAnswers.add("J");
                    }
                    if (checkBoxK.isChecked()) {
                        myAnswers.add("K");
                    }
                    if (checkBoxL.isChecked()) {
                        myAnswers.add("L");
                    }
                    if (checkBoxM.isChecked()) {
                        myAnswers.add("M");
                    }
                    if (checkBoxN.isChecked()) {
                        myAnswers.add("N");
                    }
                    if (checkBoxO.isChecked()) {
                        myAnswers.add("O");
                    }
                    if (checkBoxP.isChecked()) {
                        myAnswers.add("P");
                    }
                    if (checkBoxQ.isChecked()) {
                        myAnswers.add("Q");
                    }
                    if (checkBoxR.isChecked()) {
                        myAnswers.add("R");
                    }
                    if (checkBoxS.isChecked()) {
                        myAnswers.add("S");
                    }
                    if (checkBoxT.isChecked()) {
                        myAnswers.add("T");
                    }
                    if (checkBoxU.isChecked()) {
                        myAnswers.add("U");
                    }
                    // 标记正确选项
                    if (correctAnswer.toString().trim().contains("A")) {
                        // Every correct letter is marked right, ticked or not.
                        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxA.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("B")) {
                        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("C")) {
                        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("D")) {
                        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("E")) {
                        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().trim().contains("F")) {
                        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("G")) {
                        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("H")) {
                        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("I")) {
                        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("J")) {
                        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("K")) {
                        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("L")) {
                        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("M")) {
                        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("N")) {
                        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("O")) {
                        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("P")) {
                        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("Q")) {
                        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("R")) {
                        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("S")) {
                        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("T")) {
                        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("U")) {
                        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkBoxU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    // 标记选错的选项
                    if (checkBoxA.isChecked() && !correctAnswer.contains("A")) {
                        // A ticked letter that is not in the correct answer is marked wrong. Each
                        // check touches only its own box, so their order does not matter.
                        checkBoxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxB.isChecked() && !correctAnswer.contains("B")) {
                        checkBoxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxB.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxC.isChecked() && !correctAnswer.contains("C")) {
                        checkBoxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxC.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxD.isChecked() && !correctAnswer.contains("D")) {
                        checkBoxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxD.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxE.isChecked() && !correctAnswer.contains("E")) {
                        checkBoxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxE.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxF.isChecked() && !correctAnswer.contains("F")) {
                        checkBoxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxF.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxG.isChecked() && !correctAnswer.contains("G")) {
                        checkBoxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxG.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxH.isChecked() && !correctAnswer.contains("H")) {
                        checkBoxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxH.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxI.isChecked() && !correctAnswer.contains("I")) {
                        checkBoxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxI.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxJ.isChecked() && !correctAnswer.contains("J")) {
                        checkBoxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxK.isChecked() && !correctAnswer.contains("K")) {
                        checkBoxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxK.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxM.isChecked() && !correctAnswer.contains("M")) {
                        checkBoxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxM.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxL.isChecked() && !correctAnswer.contains("L")) {
                        checkBoxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxL.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxN.isChecked() && !correctAnswer.contains("N")) {
                        checkBoxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxN.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxO.isChecked() && !correctAnswer.contains("O")) {
                        checkBoxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxO.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxP.isChecked() && !correctAnswer.contains("P")) {
                        checkBoxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxP.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxQ.isChecked() && !correctAnswer.contains("Q")) {
                        checkBoxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxR.isChecked() && !correctAnswer.contains("R")) {
                        checkBoxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxR.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxS.isChecked() && !correctAnswer.contains("S")) {
                        checkBoxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxS.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxT.isChecked() && !correctAnswer.contains("T")) {
                        checkBoxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxT.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkBoxU.isChecked() && !correctAnswer.contains("U")) {
                        checkBoxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkBoxU.setBackgroundResource(R.color.bg_subject_error);
                    }
                    // Ticking nothing gives 'You did not answer' and no user-answer line.
                    if (myAnswers != null && myAnswers.size() > 0) {
                        // Compared in list form: ticked A and C give '[A, C]', which matches a
                        // correctAnswer of '[A, C]'. The server's result list must be in the same
                        // letter order for a right answer to match.
                        if (myAnswers.toString().equals(correctAnswer)) {
                            resultText = "你答对了";
                        } else {
                            resultText = "你答错了";
                        }
                        // The ticked letters are shown in red in list form.
                        userAnswer = "你的答案是：<a><font color=\"#ff5559\">" + myAnswers.toString() + "</a>，";
                    } else {
                        resultText = "你未作答";
                        userAnswer = "";
                    }
                    if (itemType == 2) { // 填空题
                        for (int i = 0; i < answerList.size(); i++) {
                            tv_answer.setText("正确答案是:" + answerList.get(i));
                        }
                    } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                        tv_answer.setVisibility(View.GONE);
                    } else {
                        // Same summary layout as the stored-result path.
                        tv_answer.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                                + "</a><br>" + userAnswer + resultText
                                + "<br>本题共被答" + itemData.getAnswerCount() + "次，正确率："
                                + itemData.getRightRate() + "<br>" + distracterHtml));
                    }
                    // The activity receives the answer in list form, such as '[A, C]', together
                    // with type 3, or '[]' when nothing was ticked.
                    practiseActivity.setResultForType(myAnswers.toString(), 3);
                }
                // Analytics click tracking after all view updates.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
