package com.brisario.teacher.Fragment;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.Activity.ChapterActivity;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.SharedPreferences;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Shows one chapter question, with radio buttons or check boxes for options A to U and text fields
 * for the analysis and the answer.
 */
public class ChapterItemFragment extends Fragment {


    private int totalQuestions;
    private ChapterItemBean2.DataBean.ItemsBean itemBean;
    private int questionType;
    private String answer;
    private String currentAnswer;
    private List resultList;
    private String cachedText;
    private int pageCount = 0;

    private RadioGroup optionGroup;
    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF, checkBoxG, checkBoxH, checkBoxI, checkBoxJ, checkBoxK, checkBoxL, checkBoxM, checkBoxN, checkBoxO, checkBoxP, checkBoxQ, checkBoxR, checkBoxS, checkBoxT, checkBoxU;
    private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF, radioButtonG, radioButtonH, radioButtonI, radioButtonJ, radioButtonK, radioButtonL, radioButtonM, radioButtonN, radioButtonO, radioButtonP, radioButtonQ, radioButtonR, radioButtonS, radioButtonT, radioButtonU;
    private TextView typeView, countView;

    private TextView bodyView;
    private TextView analysisView;
    private TextView answerView;
    private TextView indexLabel;
    private boolean loaded = false;
    private     MyTestScrollView scrollView;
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
    private String optionText11;
    private String optionText12;
    private String optionText13;
    private String optionText14;
    private String optionText15;
    private String optionText16;
    private String optionText17;
    private String optionText18;
    private String optionText19;
    private String optionText20;
    private String optionText21;
    private RelativeLayout analysisLayout;
    private ArrayList answerList;
    private int progressIndex;
    private int currentNo;
    private ChapterActivity chapterActivity;
    private LinearLayout checkBoxContainer;
    private int selectedIndex;
    private AntiShake antiShake;
    private RichTagHandler helper;

    // Static accessors for the fragment's state
    public static RadioButton getRadioButtonU(ChapterItemFragment fragment) {
        return fragment.radioButtonU;
    }

    public static CheckBox getCheckBoxO(ChapterItemFragment fragment) {
        return fragment.checkBoxO;
    }

    public static RadioButton getRadioButtonM(ChapterItemFragment fragment) {
        return fragment.radioButtonM;
    }

    public static CheckBox getCheckBoxP(ChapterItemFragment fragment) {
        return fragment.checkBoxP;
    }

    public static int getQuestionType(ChapterItemFragment fragment) {
        return fragment.questionType;
    }

    public static RadioButton getRadioButtonD(ChapterItemFragment fragment) {
        return fragment.radioButtonD;
    }

    public static String getAnswer(ChapterItemFragment fragment) {
        return fragment.answer;
    }

    public static CheckBox getCheckBoxQ(ChapterItemFragment fragment) {
        return fragment.checkBoxQ;
    }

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

    public static int getSelectedIndex(ChapterItemFragment fragment) {
        return fragment.selectedIndex;
    }

    public static CheckBox getCheckBoxU(ChapterItemFragment fragment) {
        return fragment.checkBoxU;
    }

    public static String getOptionText4(ChapterItemFragment fragment) {
        return fragment.optionText4;
    }

    public static AntiShake getAntiShake(ChapterItemFragment fragment) {
        return fragment.antiShake;
    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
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
     * Reads itemBean into the fields and then renders it. itemBean and its subject and option map
     * must be non-null.
     */
    private void loadItemData() {
        questionType = itemBean.getQuestionType();
        String subjectBody = itemBean.getSubject();
        // Html.fromHtml treats a raw newline as ordinary whitespace, so line breaks in the subject
        // must become <br> to survive rendering.
        subjectBody = subjectBody.replace("\n", "<br>");
        cachedText = subjectBody;
        progressIndex = itemBean.getQuestionId();
        Map<String, String> options = itemBean.getOption();
        answerList = new ArrayList<>(options.entrySet());
        // Map iteration order is not fixed, so the entries are sorted by key to give a stable
        // option order. String.compareTo is lexicographic: keys "A" to "U" come out in letter
        // order, but numeric keys would not ("10" sorts before "2"). A null key throws.
        Collections.sort(answerList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        resultList = itemBean.getResult();
        // Types 1 and 4 keep only the first result, so an empty result list throws here. Type 3
        // stores the whole list's toString, e.g. a list of A and C becomes "[A, C]", and
        // comparisons against it must use that format. Any other type leaves answer unchanged from
        // before.
        if (questionType == 1 || questionType == 4) {
            answer = resultList.get(0).toString();
        }else if (questionType == 3){
            answer = resultList.toString();
        }

        showQuestion();
    }

    /**
     * Parses HTML for the given TextView, loading images through PlainImageGetter and custom tags
     * through helper, and centers every image on its line.
     */
    private Spanned buildHtmlSpanned(String str, TextView txt) {
        Spanned spText = Html.fromHtml(str, new PlainImageGetter(txt, getActivity()), helper);
        // Only a SpannableStringBuilder can be edited in place. Any other Spanned is returned with
        // its original image spans.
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
                // The centered span is set on exactly the old span's range before the old one is
                // removed, so the image character is never left without a drawable.
                sp.setSpan(image, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.removeSpan(span);
            }
        }
        return spText;
    }

    private void initFontSize() {
        // 16 is the size used when nothing is stored. Only a different stored size is applied, so
        // at 16 the layout's own text size stays in effect.
        int fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

}
