/*
 * Shows one question of a sequence inside a ChallengeItemActivity, either as a radio group (types
 * 1 and 4) or as a column of check boxes (type 3). onCreateView reads the question bean, its index
 * and the total from the arguments, finds the views and registers for font-size events. It then
 * calls bindQuestion, which sorts the option map by key, derives answerText and hands off to
 * bindOptionViews to fill the chosen group and hide the unused views. For radio questions, the
 * group's check listener scores the choice into changeCount and selectedLetter, and the radio
 * click listener reports both to the activity and calls activity.moveNext(true) 100 ms later. For
 * check-box questions, a tap on analysisLayout gathers the checked letters, compares them with
 * answerText and reports them, and font size comes from a stored preference and from sticky
 * FontSizeMessage events, both applied through applyFontSize.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.Activity.ChallengeItemActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.ChallengeItemBean;
import com.brisario.teacher.utils.AntiShake;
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
 * Holds all per-question state in instance fields and is itself the click listener for the 21
 * radio buttons, so onClick reads the selectedLetter and changeCount that the radio group's check
 * listener left behind. onCreateView fills the fields from the arguments each time a view is
 * created, so each new view binds again from the same bean.
 */
public class ChallengeItemsFragment extends Fragment implements View.OnClickListener {

    /**
     * Two of the 21 check boxes cb_a to cb_u, one for each option letter A to U. They are shown
     * only for question type 3, and the analysisLayout click handler reads their checked state
     * directly, since no other record of the multi-choice selection is kept.
     */
    private CheckBox optionECheck, optionGCheck;
    /**
     * Zero-based position of this question, read from the "currentNo" argument. bindOptionViews
     * shows it plus one, so index 0 is displayed as 1.
     */
    private int currentIndex;
    /**
     * Created in onCreateView. Both click paths pass it the clicked view's id and drop the click
     * when check returns true, so it must exist before any listener can fire.
     */
    private AntiShake antiShake;
    /**
     * Raw list from item.getResult(). bindQuestion turns it into answerText, taking element 0 for
     * types 1 and 4 and the whole list's toString for type 3.
     */
    private List resultList;
    /**
     * First four of the 21 radio buttons rb_btnA to rb_btnu inside optionRadioGroup. Button A
     * shows sorted entry 0, B shows entry 1, and so on up to U for entry 20. They serve types 1
     * and 4, and this fragment is the click listener of each one.
     */
    private RadioButton optionARadio, optionBRadio, optionCRadio, optionDRadio;
    /**
     * Taken from item.getQuestionType(). The code branches only on 1 and 4 (radio group) and on 3
     * (check boxes). Any other value leaves answerText unassigned, sets an empty title and fills
     * neither option group.
     */
    private int questionType;
    private CheckBox optionFCheck;
    private CheckBox optionMCheck;
    private RadioButton optionFRadio;
    private RadioButton optionQRadio;
    /**
     * Scoring counter, starting at 0. On the radio path the check listener adds 1 each time the
     * newly checked option's key equals answerText. On the check-box path the analysisLayout
     * handler adds 1 when the selection string equals answerText. onClick passes the current value
     * to activity.getRightNum.
     */
    private int changeCount = 0;
    private CheckBox optionRCheck;
    /**
     * Entries of the item's option map, copied into a list and sorted by key in bindQuestion. List
     * index i drives the option view for the i-th letter, so the key order, not the map's own
     * iteration order, decides which text appears under A.
     */
    private ArrayList optionEntries;
    /**
     * Host activity, set in onCreateView only when getActivity() is a ChallengeItemActivity. Every
     * answer report and every moveNext call goes through this reference.
     */
    private ChallengeItemActivity activity;
    private CheckBox optionACheck;
    /**
     * answerText is the expected answer as bindQuestion builds it: a single value such as "B" for
     * types 1 and 4, or a list string such as "[A, C]" for type 3. optionTText and optionUText
     * hold the raw entry strings for letters T and U.
     */
    private String answerText, optionTText, optionUText;
    private RadioButton optionURadio;
    private RadioButton optionERadio;
    /**
     * Wall-clock milliseconds taken when the view is created. Both answer paths pass it unchanged
     * to activity.recordAnswer, so any span measured from it starts at onCreateView.
     */
    private long startTime;
    /**
     * Raw toString of the sorted entries at indices 5 to 9 (letters F to J), for an entry that
     * prints as key=value such as "F=…". These text fields are filled only on the radio path and
     * are read only by the radio group's check listener, through startsWith(answerText + "=").
     */
    private String optionFText, optionGText, optionHText, optionIText, optionJText;
    private RadioButton optionKRadio;
    /**
     * Raw entry strings for letters K to O, indices 10 to 14. They stay unassigned when the option
     * list is shorter. The check listener reads a letter's text only after that letter's radio id
     * has matched the checked id.
     */
    private String optionKText, optionLText, optionMText, optionNText, optionOText;
    /**
     * Raw entry strings for letters P to S, indices 15 to 18, filled only when the radio path has
     * at least 16 entries.
     */
    private String optionPText, optionQText, optionRText, optionSText;
    private CheckBox optionTCheck;
    private RadioButton optionJRadio;
    private RadioButton optionIRadio;
    /**
     * Question stem as HTML, with every "\n" already turned into "<br>". buildHtmlText renders it
     * into bodyText.
     */
    private String subjectHtml;
    private RadioButton optionHRadio;
    private RadioButton optionGRadio;
    private CheckBox optionICheck;
    /**
     * Raw entry strings for letters A to E, indices 0 to 4. Every radio question with 2 to 21
     * entries sets at least A and B.
     */
    private String optionAText, optionBText, optionCText, optionDText, optionEText;
    /**
     * Custom scroll container. A Runnable posted in onCreateView scrolls it to the top.
     */
    private MyTestScrollView scrollView;
    private RadioButton optionPRadio;
    private CheckBox optionSCheck;
    private RadioButton optionNRadio;
    /**
     * Shows the question stem. applyFontSize uses it as its readiness test and returns early while
     * it is still null.
     */
    private TextView bodyText;
    /**
     * Holds the 21 RadioButtons. It is shown for types 1 and 4 and hidden for type 3, and
     * applyFontSize casts every child to RadioButton.
     */
    private RadioGroup optionRadioGroup;
    private CheckBox optionQCheck;
    /**
     * Id last delivered to onCheckedChanged, stored before the scoring tests, which compare it
     * with each radio's id.
     */
    private int checkedId;
    private CheckBox optionKCheck;
    private RadioButton optionLRadio;
    private CheckBox optionOCheck;
    private TextView titleText;
    private TextView totalCountText;
    private RadioButton optionORadio;
    private CheckBox optionCCheck;
    private CheckBox optionDCheck;
    /**
     * LinearLayout holding the 21 check boxes. It is made visible only for type 3 and hidden for
     * types 1 and 4, and applyFontSize casts every child to CheckBox.
     */
    private LinearLayout checkGroupLayout;
    /**
     * Question count from the "size" argument, shown after a slash beside the one-based index, for
     * example " / 20".
     */
    private int totalSize;
    private RadioButton optionMRadio;
    /**
     * Tag handler passed to every Html.fromHtml call. onCreateView creates it before bindQuestion,
     * which matters because buildHtmlText reads this field on every call.
     */
    private RichTagHandler htmlTagHandler;
    /**
     * Letter of the current choice. The radio check listener sets one letter. The check-box
     * handler overwrites it for each checked box, so it ends on the last checked letter in A to U
     * order. onClick sends it to recordAnswer on the radio path.
     */
    private String selectedLetter;
    /**
     * Question bean read with getSerializable from the "Itemlist" argument. It is the source of
     * the type, stem, option map and result list.
     */
    private ChallengeItemBean.DataBean.ListBean item;
    private CheckBox optionBCheck;
    /**
     * Layout with id tv_analysis. It is hidden on the radio path, and its click listener submits a
     * multi-choice answer.
     */
    private RelativeLayout analysisLayout;
    private RadioButton optionSRadio;
    private RadioButton optionRRadio;
    private CheckBox optionJCheck, optionHCheck;
    /**
     * Shows currentIndex + 1 as text.
     */
    private TextView usedCountText;
    /**
     * Last applied font size in sp. It is set from the stored "fontSize" preference (default 16)
     * or from a FontSizeMessage, whichever runs last.
     */
    private int fontSize;
    private CheckBox optionPCheck;
    private CheckBox optionLCheck, optionNCheck, optionUCheck;
    private RadioButton optionTRadio;

    // Parses the HTML and swaps every image span for a centered one
    private Spanned buildHtmlText(String html, TextView textView) {
        // The image getter gets the target view and the activity, and htmlTagHandler receives the
        // tags that Html does not handle itself. This is why the method can run only after
        // onCreateView has found the views and created htmlTagHandler.
        Spanned spanned = Html.fromHtml(html, new PlainImageGetter(
                textView, getActivity()),
                htmlTagHandler);
        // Replacing spans needs mutable text. When fromHtml returns a SpannableStringBuilder, as
        // the platform implementation does, its image spans are rewritten in place; otherwise the
        // parsed text is returned unchanged.
        if (spanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
            int len = ssb.length();
            // getSpans returns a new array, so removing spans inside the loop does not disturb the
            // iteration. With two images in one option, both are found here and each is replaced
            // at its own start and end offsets.
            ImageSpan[] spans = spanned.getSpans(0, len, ImageSpan.class);
            for (ImageSpan span : spans) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                Drawable drawable = span.getDrawable();
                // The new span wraps the same Drawable object taken from the parsed span, so no
                // image is fetched again. Only the span class, and with it the vertical placement,
                // changes.
                CenteredImageSpan centered = new CenteredImageSpan(drawable);
                // The centered span is added over the same range before the old one is removed, so
                // that range keeps an image span throughout. SPAN_EXCLUSIVE_INCLUSIVE means text
                // inserted right after the image would join the span, while text inserted before
                // it would not.
                ssb.setSpan(centered, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.removeSpan(span);
            }
        }
        // The same object, modified in place, is returned, and every caller hands it straight to
        // setText.
        return spanned;
    }

    /**
     * Derives the values the binding needs from item, then binds the views. It must run after the
     * views are found and htmlTagHandler is set, which onCreateView arranges.
     */
    private void bindQuestion() {
        questionType = item.getQuestionType();
        // Html.fromHtml treats a raw newline as plain whitespace, so each "\n" becomes <br> to
        // keep the stem's line breaks. Example: "Which\nis true?" becomes "Which<br>is true?".
        subjectHtml = item.getSubject().replace("\n", "<br>");

        // Copying the entry set into a list lets it be sorted and indexed. Entry i of the sorted
        // list feeds the option view for the i-th letter.
        Map option = item.getOption();
        optionEntries = new ArrayList(option.entrySet());
        // Sorting uses String.compareTo on the keys, so single-letter keys come out A, B, C in
        // order. A map that iterates C, A, B still puts A in slot 0. Multi-character keys would
        // sort lexicographically, so "A10" would come before "A2".
        Collections.sort(optionEntries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().compareTo(rhs.getKey());
            }
        });

        // Raw result list. The switch below reads element 0 without a size check, so an empty list
        // on a type 1 or 4 question ends in an IndexOutOfBoundsException.
        resultList = item.getResult();
        switch (questionType) {
            case 4:
            case 1:
                // Types 4 and 1 share this case: the answer is the first result's toString. For
                // example, a list holding "B" gives "B", which the check listener then matches as
                // the prefix "B=" of an entry string.
                answerText = resultList.get(0).toString();
                break;
            case 3:
                // Type 3 keeps the list's own toString, for example "[A, C]" for a standard
                // java.util List holding A and C. The analysisLayout handler builds the user's
                // selection with the same List formatting, so the two strings can be compared with
                // equals.
                answerText = resultList.toString();
                break;
        }

        // Binding runs last because it reads questionType, subjectHtml and optionEntries set
        // above, and the listeners it installs read answerText later.
        bindOptionViews();
    }

    /**
     * Applies the stored size once the options are bound. onCreateView calls it after
     * bindQuestion, so applyFontSize finds the option views already filled.
     */
    private void loadFontSize() {
        final SharedPreferences prefs = SharedPreferences.getInstance();
        // Reads the "fontSize" key, with 16 as the default when nothing is stored.
        fontSize = prefs.getInt("fontSize", 16);
        // A stored 16 and no stored value behave the same here: neither calls applyFontSize. So a
        // size from a sticky FontSizeMessage delivered during registration stays when the
        // preference is 16, and is overwritten by any other stored size.
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Fills the header, the stem and one of the two option groups from the fields bindQuestion
     * prepared. For types 1 and 4 the entries go into radio buttons, and the group's check
     * listener scores the choice; for type 3 they go into check boxes. The analysisLayout click
     * listener is installed at the end for every type.
     */
    private void bindOptionViews() {
        // Stays empty for any type other than 1, 3 or 4, so the title then shows nothing.
        String typeText = "";
        switch (questionType) {
            case 1:
                typeText = "单项选择题";
                break;
            case 3:
                typeText = "多项选择题";
                break;
            case 4:
                typeText = "判断题";
                break;
        }
        titleText.setText(typeText);
        // The expression is evaluated left to right, with integer addition first, so index 4 shows
        // "5", not "41".
        usedCountText.setText(currentIndex + 1 + "");
        // With totalSize 20 this shows " / 20" next to the counter, so the two read together as "5
        // / 20".
        totalCountText.setText(" / " + totalSize);
        // The stem is passed with bodyText as the target view, so the image getter gets the view
        // that will show its images.
        bodyText.setText(buildHtmlText(subjectHtml, bodyText));
        // The same object returned by getInstance goes on the body and on all 42 option views
        // below, radio buttons and check boxes alike, whichever group this type shows.
        bodyText.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionARadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionBRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionCRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionDRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionERadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionFRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionGRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionHRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionIRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionJRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionKRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionLRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionMRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionNRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionORadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionPRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionQRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionRRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionSRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionTRadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionURadio.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionACheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionBCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionCCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionDCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionECheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionFCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionGCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionHCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionICheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionJCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionKCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionLCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionMCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionNCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionOCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionPCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionQCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionRCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionSCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionTCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionUCheck.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Radio path: the check boxes and analysisLayout are hidden, so the only way to answer is
        // to tap a radio, which onClick turns into a report.
        if (questionType == 1 || questionType == 4) {//单/判断题
            checkGroupLayout.setVisibility(View.GONE);
            optionRadioGroup.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.GONE);
            // These 20 independent if blocks copy the raw entry strings into the per-letter text
            // fields for sizes 2 to 21, and exactly one block can match. For 2 entries only A and
            // B are set, and C to U keep whatever they held, which is null on a fresh instance.
            if (optionEntries.size() == 2) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
            }
            // Three entries set A, B and C; the check listener's tests for D onward cannot pass,
            // because those radios are hidden below.
            if (optionEntries.size() == 3) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
            }
            // Four entries set A to D, which is the usual shape of a four-choice question.
            if (optionEntries.size() == 4) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
            }
            // Five entries set A to E, filling every field declared in the A-to-E group.
            if (optionEntries.size() == 5) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
            }
            // Six entries add F, the first field of the F-to-J declaration group.
            if (optionEntries.size() == 6) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
            }
            // Seven entries set A to G.
            if (optionEntries.size() == 7) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
            }
            // Eight entries set A to H.
            if (optionEntries.size() == 8) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
            }
            // Nine entries set A to I.
            if (optionEntries.size() == 9) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
            }
            // Ten entries set A to J.
            if (optionEntries.size() == 10) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
            }
            // Eleven entries reach K, index 10.
            if (optionEntries.size() == 11) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
            }
            // Twelve entries reach L, index 11.
            if (optionEntries.size() == 12) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
            }
            // Thirteen entries reach M, index 12.
            if (optionEntries.size() == 13) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
            }
            // Fourteen entries reach N, index 13.
            if (optionEntries.size() == 14) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
            }
            // Fifteen entries reach O, index 14.
            if (optionEntries.size() == 15) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
            }
            // Sixteen entries reach P, index 15.
            if (optionEntries.size() == 16) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
            }
            // Seventeen entries reach Q, index 16.
            if (optionEntries.size() == 17) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
                optionQText = optionEntries.get(16).toString();
            }
            // Eighteen entries reach R, index 17.
            if (optionEntries.size() == 18) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
                optionQText = optionEntries.get(16).toString();
                optionRText = optionEntries.get(17).toString();
            }
            // Nineteen entries reach S, index 18, the last field of the P-to-S group.
            if (optionEntries.size() == 19) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
                optionQText = optionEntries.get(16).toString();
                optionRText = optionEntries.get(17).toString();
                optionSText = optionEntries.get(18).toString();
            }

            // Twenty entries set every letter but U.
            if (optionEntries.size() == 20) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
                optionQText = optionEntries.get(16).toString();
                optionRText = optionEntries.get(17).toString();
                optionSText = optionEntries.get(18).toString();
                optionTText = optionEntries.get(19).toString();
            }
            // Twenty-one is the largest size handled. A list of 22 or more entries, or fewer than
            // 2, matches no block, so no text field is assigned and the view chain below matches
            // nothing either.
            if (optionEntries.size() == 21) {
                optionAText = optionEntries.get(0).toString();
                optionBText = optionEntries.get(1).toString();
                optionCText = optionEntries.get(2).toString();
                optionDText = optionEntries.get(3).toString();
                optionEText = optionEntries.get(4).toString();
                optionFText = optionEntries.get(5).toString();
                optionGText = optionEntries.get(6).toString();
                optionHText = optionEntries.get(7).toString();
                optionIText = optionEntries.get(8).toString();
                optionJText = optionEntries.get(9).toString();
                optionKText = optionEntries.get(10).toString();
                optionLText = optionEntries.get(11).toString();
                optionMText = optionEntries.get(12).toString();
                optionNText = optionEntries.get(13).toString();
                optionOText = optionEntries.get(14).toString();
                optionPText = optionEntries.get(15).toString();
                optionQText = optionEntries.get(16).toString();
                optionRText = optionEntries.get(17).toString();
                optionSText = optionEntries.get(18).toString();
                optionTText = optionEntries.get(19).toString();
                optionUText = optionEntries.get(20).toString();
            }

            // This else-if chain mirrors the block above but writes the views: for n entries, the
            // radios for the first n letters get entry text and the other 21 - n are hidden.
            // substring(2) cuts the first two characters, so an entry printed as "A=<p>x</p>"
            // leaves "<p>x</p>". Here n = 2, so A and B are filled and the 19 radios C to U are
            // GONE.
            if (optionEntries.size() == 2) {
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setVisibility(View.GONE);
                optionDRadio.setVisibility(View.GONE);
                optionERadio.setVisibility(View.GONE);
                optionFRadio.setVisibility(View.GONE);
                optionGRadio.setVisibility(View.GONE);
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 3) {
                // n = 3: A to C are filled from indices 0 to 2, and the 18 radios D to U are
                // hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setVisibility(View.GONE);
                optionERadio.setVisibility(View.GONE);
                optionFRadio.setVisibility(View.GONE);
                optionGRadio.setVisibility(View.GONE);
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 4) {
                // n = 4: A to D are filled, and the 17 radios E to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setVisibility(View.GONE);
                optionFRadio.setVisibility(View.GONE);
                optionGRadio.setVisibility(View.GONE);
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 5) {
                // n = 5: A to E are filled, and the 16 radios F to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setVisibility(View.GONE);
                optionGRadio.setVisibility(View.GONE);
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 6) {
                // n = 6: A to F are filled, and the 15 radios G to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setVisibility(View.GONE);
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 7) {
                // n = 7: A to G are filled, and the 14 radios H to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setVisibility(View.GONE);
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 8) {
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setVisibility(View.GONE);
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 9) {
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setVisibility(View.GONE);
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 10) {
                // n = 10: A to J are filled, and the 11 radios K to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setVisibility(View.GONE);
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 11) {
                // n = 11: A to K are filled, and the 10 radios L to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setVisibility(View.GONE);
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 12) {
                // n = 12: A to L are filled, and the 9 radios M to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setVisibility(View.GONE);
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 13) {
                // n = 13: A to M are filled, and the 8 radios N to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setVisibility(View.GONE);
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // n = 14: A to N are filled, and the 7 radios O to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setVisibility(View.GONE);
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // n = 15: A to O are filled, and the 6 radios P to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setVisibility(View.GONE);
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // n = 16: A to P are filled, and the 5 radios Q to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setVisibility(View.GONE);
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 17) {
                // n = 17: A to Q are filled, and the 4 radios R to U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQRadio));
                optionRRadio.setVisibility(View.GONE);
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 18) {
                // n = 18: A to R are filled, and the 3 radios S, T and U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQRadio));
                optionRRadio.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRRadio));
                optionSRadio.setVisibility(View.GONE);
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 19) {
                // n = 19: A to S are filled, and only T and U are hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQRadio));
                optionRRadio.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRRadio));
                optionSRadio.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSRadio));
                optionTRadio.setVisibility(View.GONE);
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 20) {
                // n = 20: A to T are filled, and only U is hidden.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQRadio));
                optionRRadio.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRRadio));
                optionSRadio.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSRadio));
                optionTRadio.setText(buildHtmlText(optionEntries.get(19).toString().substring(2), optionTRadio));
                optionURadio.setVisibility(View.GONE);
            } else if (optionEntries.size() == 21) {
                // n = 21: every radio gets text and none is hidden. No entry past index 20 can be
                // shown, because the layout has no 22nd radio.
                optionARadio.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionARadio));
                optionBRadio.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBRadio));
                optionCRadio.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCRadio));
                optionDRadio.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDRadio));
                optionERadio.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionERadio));
                optionFRadio.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFRadio));
                optionGRadio.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGRadio));
                optionHRadio.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHRadio));
                optionIRadio.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionIRadio));
                optionJRadio.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJRadio));
                optionKRadio.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKRadio));
                optionLRadio.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLRadio));
                optionMRadio.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMRadio));
                optionNRadio.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNRadio));
                optionORadio.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionORadio));
                optionPRadio.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPRadio));
                optionQRadio.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQRadio));
                optionRRadio.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRRadio));
                optionSRadio.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSRadio));
                optionTRadio.setText(buildHtmlText(optionEntries.get(19).toString().substring(2), optionTRadio));
                optionURadio.setText(buildHtmlText(optionEntries.get(20).toString().substring(2), optionURadio));
            }

            // Installed only on the radio path. RadioGroup calls this whenever the checked id
            // changes, including the change caused by a tap. Because a RadioButton toggles before
            // its click listener runs, this method has already updated changeCount and
            // selectedLetter when onClick reads them.
            optionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The parameter hides the outer field, so the qualified name is needed to
                    // store it. The tests below read the stored copy.
                    ChallengeItemsFragment.this.checkedId = checkedId;
                    if (questionType == 1 || questionType == 4) {
                        // The id comparison runs first, so only the checked option's text is read.
                        // That text is set for every radio the current size left visible. Example:
                        // answerText "B" and optionBText "B=…" share the key prefix "B=", so
                        // checking B raises changeCount from 0 to 1.
                        if (ChallengeItemsFragment.this.checkedId == optionARadio.getId() && optionAText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionBRadio.getId() && optionBText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionCRadio.getId() && optionCText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionDRadio.getId() && optionDText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionERadio.getId() && optionEText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionFRadio.getId() && optionFText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionGRadio.getId() && optionGText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionHRadio.getId() && optionHText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionIRadio.getId() && optionIText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionJRadio.getId() && optionJText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionKRadio.getId() && optionKText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionLRadio.getId() && optionLText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionMRadio.getId() && optionMText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionNRadio.getId() && optionNText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionORadio.getId() && optionOText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionPRadio.getId() && optionPText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionQRadio.getId() && optionQText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionRRadio.getId() && optionRText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionSRadio.getId() && optionSText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }

                        if (ChallengeItemsFragment.this.checkedId == optionTRadio.getId() && optionTText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                        if (ChallengeItemsFragment.this.checkedId == optionURadio.getId() && optionUText.startsWith(answerText + "=")) {
                            changeCount += 1;
                        }
                    }

                    // Whatever the type, the checked id is mapped back to its letter, from A for
                    // rb_btnA to U for rb_btnu, and one test matches any radio's id. An id of -1,
                    // which RadioGroup passes when the check is cleared, matches none and leaves
                    // the previous letter in place.
                    if(optionARadio.getId()==checkedId){
                        selectedLetter = "A";
                    }
                    if(optionBRadio.getId()==checkedId){
                        selectedLetter = "B";
                    }
                    if(optionCRadio.getId()==checkedId){
                        selectedLetter = "C";
                    }
                    if(optionDRadio.getId()==checkedId){
                        selectedLetter = "D";
                    }
                    if(optionERadio.getId()==checkedId){
                        selectedLetter = "E";
                    }
                    if(optionFRadio.getId()==checkedId){
                        selectedLetter = "F";
                    }
                    if(optionGRadio.getId()==checkedId){
                        selectedLetter = "G";
                    }
                    if(optionHRadio.getId()==checkedId){
                        selectedLetter = "H";
                    }
                    if(optionIRadio.getId()==checkedId){
                        selectedLetter = "I";
                    }
                    if(optionJRadio.getId()==checkedId){
                        selectedLetter = "J";
                    }
                    if(optionKRadio.getId()==checkedId){
                        selectedLetter = "K";
                    }
                    if(optionLRadio.getId()==checkedId){
                        selectedLetter = "L";
                    }
                    if(optionMRadio.getId()==checkedId){
                        selectedLetter = "M";
                    }
                    if(optionNRadio.getId()==checkedId){
                        selectedLetter = "N";
                    }
                    if(optionORadio.getId()==checkedId){
                        selectedLetter = "O";
                    }
                    if(optionPRadio.getId()==checkedId){
                        selectedLetter = "P";
                    }
                    if(optionQRadio.getId()==checkedId){
                        selectedLetter = "Q";
                    }
                    if(optionRRadio.getId()==checkedId){
                        selectedLetter = "R";
                    }
                    if(optionSRadio.getId()==checkedId){
                        selectedLetter = "S";
                    }
                    if(optionTRadio.getId()==checkedId){
                        selectedLetter = "T";
                    }
                    if(optionURadio.getId()==checkedId){
                        selectedLetter = "U";
                    }
                }    //onCheckedChanged
            });
        }
        // Check-box path: the radio group is hidden, and answers are collected only when
        // analysisLayout is tapped, because no per-box listener is set.
        if (questionType == 3) {//多项选择题
            optionRadioGroup.setVisibility(View.GONE);
            checkGroupLayout.setVisibility(View.VISIBLE);
            // Same n-entry pattern as the radio chain, applied to the check boxes; here n = 2
            // fills A and B and hides the 19 boxes C to U. The per-letter text fields are not
            // filled on this path, since only the radio listener reads them.
            if (optionEntries.size() == 2) {
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setVisibility(View.GONE);
                optionDCheck.setVisibility(View.GONE);
                optionECheck.setVisibility(View.GONE);
                optionFCheck.setVisibility(View.GONE);
                optionGCheck.setVisibility(View.GONE);
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 3) {
                // n = 3: boxes A to C get text, and the 18 boxes D to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setVisibility(View.GONE);
                optionECheck.setVisibility(View.GONE);
                optionFCheck.setVisibility(View.GONE);
                optionGCheck.setVisibility(View.GONE);
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 4) {
                // n = 4: boxes A to D get text, and the 17 boxes E to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setVisibility(View.GONE);
                optionFCheck.setVisibility(View.GONE);
                optionGCheck.setVisibility(View.GONE);
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 5) {
                // n = 5: boxes A to E get text, and the 16 boxes F to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setVisibility(View.GONE);
                optionGCheck.setVisibility(View.GONE);
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 6) {
                // n = 6: boxes A to F get text, and the 15 boxes G to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setVisibility(View.GONE);
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 7) {
                // n = 7: boxes A to G get text, and the 14 boxes H to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setVisibility(View.GONE);
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 8) {
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setVisibility(View.GONE);
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 9) {
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setVisibility(View.GONE);
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 10) {
                // n = 10: boxes A to J get text, and the 11 boxes K to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setVisibility(View.GONE);
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 11) {
                // n = 11: boxes A to K get text, and the 10 boxes L to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setVisibility(View.GONE);
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 12) {
                // n = 12: boxes A to L get text, and the 9 boxes M to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setVisibility(View.GONE);
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 13) {
                // n = 13: boxes A to M get text, and the 8 boxes N to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setVisibility(View.GONE);
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // n = 14: boxes A to N get text, and the 7 boxes O to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setVisibility(View.GONE);
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // n = 15: boxes A to O get text, and the 6 boxes P to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setVisibility(View.GONE);
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // n = 16: boxes A to P get text, and the 5 boxes Q to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setVisibility(View.GONE);
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 17) {
                // n = 17: boxes A to Q get text, and the 4 boxes R to U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQCheck));
                optionRCheck.setVisibility(View.GONE);
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 18) {
                // n = 18: boxes A to R get text, and the 3 boxes S, T and U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQCheck));
                optionRCheck.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRCheck));
                optionSCheck.setVisibility(View.GONE);
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 19) {
                // n = 19: boxes A to S get text, and only T and U are hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQCheck));
                optionRCheck.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRCheck));
                optionSCheck.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSCheck));
                optionTCheck.setVisibility(View.GONE);
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 20) {
                // n = 20: boxes A to T get text, and only U is hidden.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQCheck));
                optionRCheck.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRCheck));
                optionSCheck.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSCheck));
                optionTCheck.setText(buildHtmlText(optionEntries.get(19).toString().substring(2), optionTCheck));
                optionUCheck.setVisibility(View.GONE);
            } else if (optionEntries.size() == 21) {
                // n = 21: all boxes get text and none is hidden. Any size outside 2 to 21 matches
                // no branch, so the boxes keep their layout text and visibility.
                optionACheck.setText(buildHtmlText(optionEntries.get(0).toString().substring(2), optionACheck));
                optionBCheck.setText(buildHtmlText(optionEntries.get(1).toString().substring(2), optionBCheck));
                optionCCheck.setText(buildHtmlText(optionEntries.get(2).toString().substring(2), optionCCheck));
                optionDCheck.setText(buildHtmlText(optionEntries.get(3).toString().substring(2), optionDCheck));
                optionECheck.setText(buildHtmlText(optionEntries.get(4).toString().substring(2), optionECheck));
                optionFCheck.setText(buildHtmlText(optionEntries.get(5).toString().substring(2), optionFCheck));
                optionGCheck.setText(buildHtmlText(optionEntries.get(6).toString().substring(2), optionGCheck));
                optionHCheck.setText(buildHtmlText(optionEntries.get(7).toString().substring(2), optionHCheck));
                optionICheck.setText(buildHtmlText(optionEntries.get(8).toString().substring(2), optionICheck));
                optionJCheck.setText(buildHtmlText(optionEntries.get(9).toString().substring(2), optionJCheck));
                optionKCheck.setText(buildHtmlText(optionEntries.get(10).toString().substring(2), optionKCheck));
                optionLCheck.setText(buildHtmlText(optionEntries.get(11).toString().substring(2), optionLCheck));
                optionMCheck.setText(buildHtmlText(optionEntries.get(12).toString().substring(2), optionMCheck));
                optionNCheck.setText(buildHtmlText(optionEntries.get(13).toString().substring(2), optionNCheck));
                optionOCheck.setText(buildHtmlText(optionEntries.get(14).toString().substring(2), optionOCheck));
                optionPCheck.setText(buildHtmlText(optionEntries.get(15).toString().substring(2), optionPCheck));
                optionQCheck.setText(buildHtmlText(optionEntries.get(16).toString().substring(2), optionQCheck));
                optionRCheck.setText(buildHtmlText(optionEntries.get(17).toString().substring(2), optionRCheck));
                optionSCheck.setText(buildHtmlText(optionEntries.get(18).toString().substring(2), optionSCheck));
                optionTCheck.setText(buildHtmlText(optionEntries.get(19).toString().substring(2), optionTCheck));
                optionUCheck.setText(buildHtmlText(optionEntries.get(20).toString().substring(2), optionUCheck));
            }
        }

        // Set for every type, though only type 3 shows the inputs it reads. It builds the answer
        // from the check boxes at tap time, so only their state at the moment of the tap counts.
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected tap returns before any box is read, so nothing is reported for that
                // tap.
                if (antiShake.check(v.getId())) {
                    return;
                }
                // Collects checked letters in fixed A to U order, whatever order the boxes were
                // ticked in. With boxes C and A ticked, the list is ["A", "C"].
                ArrayList selectedAnswers = new ArrayList();
                if (optionACheck.isChecked()) {
                    // selectedLetter is overwritten by each checked box, so after the last test it
                    // holds the last checked letter, or keeps its earlier value when no box is
                    // checked.
                    selectedLetter = "A";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionBCheck.isChecked()) {
                    selectedLetter = "B";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionCCheck.isChecked()) {
                    selectedLetter = "C";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionDCheck.isChecked()) {
                    selectedLetter = "D";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionECheck.isChecked()) {
                    selectedLetter = "E";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionFCheck.isChecked()) {
                    selectedLetter = "F";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionGCheck.isChecked()) {
                    selectedLetter = "G";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionHCheck.isChecked()) {
                    selectedLetter = "H";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionICheck.isChecked()) {
                    selectedLetter = "I";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionJCheck.isChecked()) {
                    selectedLetter = "J";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionKCheck.isChecked()) {
                    selectedLetter = "K";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionLCheck.isChecked()) {
                    selectedLetter = "L";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionMCheck.isChecked()) {
                    selectedLetter = "M";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionNCheck.isChecked()) {
                    selectedLetter = "N";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionOCheck.isChecked()) {
                    selectedLetter = "O";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionPCheck.isChecked()) {
                    selectedLetter = "P";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionQCheck.isChecked()) {
                    selectedLetter = "Q";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionRCheck.isChecked()) {
                    selectedLetter = "R";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionSCheck.isChecked()) {
                    selectedLetter = "S";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionTCheck.isChecked()) {
                    selectedLetter = "T";
                    selectedAnswers.add(selectedLetter);
                }
                if (optionUCheck.isChecked()) {
                    selectedLetter = "U";
                    selectedAnswers.add(selectedLetter);
                }
                // The list's toString gives "[A, C]", the same bracket and comma-space form as
                // answerText for type 3, so a match adds 1 to changeCount. Order matters: a result
                // list stored as [C, A] never equals the A-to-U ordered selection.
                if (answerText.equals(selectedAnswers.toString())) {
                    changeCount += 1;
                }
                // Strips the outer brackets: "[A, C]" becomes "A, C", and an empty selection "[]"
                // becomes "".
                String finalAnswer = selectedAnswers.toString().substring(1, selectedAnswers.toString().length() - 1);
                // The list itself and the code 3 go to the activity first; then the bracket-free
                // string is recorded with startTime.
                activity.setSelectedAnswers(selectedAnswers, 3);
                activity.recordAnswer(finalAnswer, 3, startTime);
                // moveNext(true) runs 100 ms after recordAnswer. The Handler is created during a
                // click on the main thread, so the Runnable is queued there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.moveNext(true);
                    }
                }, 100);
            }
        });
    }

    /**
     * Sets the stem and every child of both option groups to the given size in sp, hidden children
     * included.
     */
    private void applyFontSize(int fontSize) {
        // Returns while the stem view has not been found. onCreateView finds bodyText and both
        // groups before it registers for events, so a size arriving through an event finds all
        // three.
        if (bodyText == null) {
            return;
        }
        // COMPLEX_UNIT_SP scales with the system font setting, so a value of 16 means 16 sp, not
        // 16 pixels.
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every child is cast, so a child of radioGroup1 that is not a RadioButton would make this
        // throw ClassCastException. The same holds for checkGroup1 and CheckBox below.
        for (int i = 0; i < optionRadioGroup.getChildCount(); i++) {
            RadioButton item = (RadioButton) optionRadioGroup.getChildAt(i);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            CheckBox item = (CheckBox) checkGroupLayout.getChildAt(i);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Returns the index read from the "currentNo" argument, or the value last passed to the
     * setter.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only overwrites the field. The counter text bound in bindOptionViews is not refreshed, and
     * the next onCreateView replaces the value with the "currentNo" argument.
     */
    public void setCurrentIndex(int currentNo) {
        this.currentIndex = currentNo;
    }

    /**
     * Passes null to the superclass in place of savedInstanceState, and does nothing else.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Handles radio clicks only: this fragment is set as the click listener of the 21 radio
     * buttons and of nothing else. By the time it runs, the group's check listener has already
     * scored the tap, so the reported count and letter include it.
     */
    @Override
    public void onClick(View v) {
        // A rejected click returns before any report; the radio stays checked, but no answer is
        // sent for that click.
        if (antiShake.check(v.getId())) {
            return;
        }
        // All 21 radio ids lead to the same report, so the id matters only in deciding that the
        // click came from an option.
        switch (v.getId()) {
            case R.id.rb_btni:
            case R.id.rb_btnp:
            case R.id.rb_btnj:
            case R.id.rb_btns:
            case R.id.rb_btnH:
            case R.id.rb_btnt:
            case R.id.rb_btnG:
            case R.id.rb_btno:
            case R.id.rb_btnk:
            case R.id.rb_btnF:
            case R.id.rb_btnl:
            case R.id.rb_btnn:
            case R.id.rb_btnE:
            case R.id.rb_btnD:
            case R.id.rb_btnm:
            case R.id.rb_btnA:
            case R.id.rb_btnB:
            case R.id.rb_btnC:
            case R.id.rb_btnu:
            case R.id.rb_btnq:
            case R.id.rb_btnr:
                // Reports changeCount as it stands: 1 after a single correct tap on a fresh
                // fragment, 0 after a wrong one. Earlier correct checks in this fragment are
                // included too.
                activity.getRightNum(changeCount);
                // Passes -1 as the second argument on the radio path, while the check-box handler
                // passes 3. The letter sent, for example "B", is the one the check listener just
                // stored.
                activity.recordAnswer(selectedLetter, -1, startTime);
                // The next question is requested 100 ms after the report, through a Handler on the
                // main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.moveNext(true);
                    }
                }, 100);
                break;
        }
    }

    /**
     * Only defers to the base class; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so each new view registers
     * again, and no FontSizeMessage reaches views that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check makes this a no-op when the subscriber is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the arguments, inflates and wires the views, registers for events, then binds the
     * question and the font size. The order matters: bindQuestion needs the views and
     * htmlTagHandler, and applyFontSize needs both groups found.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new AntiShake for each view, replacing any earlier instance.
        antiShake = new AntiShake();
        // startTime is taken here, before inflation, and later taps do not reset it.
        startTime = System.currentTimeMillis();
        // The arguments must hold "currentNo", "size" and "Itemlist". A missing int key yields 0,
        // and a missing bean yields null.
        currentIndex = getArguments().getInt("currentNo");
        totalSize = getArguments().getInt("size");
        item = (ChallengeItemBean.DataBean.ListBean) getArguments().getSerializable("Itemlist");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_challenge_item, container, false);
        analysisLayout = view.findViewById(R.id.tv_analysis);
        titleText = (TextView) view.findViewById(R.id.tv_tittle);
        usedCountText = (TextView) view.findViewById(R.id.tv_usednum);
        totalCountText = (TextView) view.findViewById(R.id.tv_total);
        bodyText = (TextView) view.findViewById(R.id.tv_body);
        optionRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        // The ids rb_btnA to rb_btnH use upper-case suffixes and the rest lower-case ones; each
        // field gets the id for its own letter.
        optionARadio = (RadioButton) view.findViewById(R.id.rb_btnA);
        optionBRadio = (RadioButton) view.findViewById(R.id.rb_btnB);
        optionCRadio = (RadioButton) view.findViewById(R.id.rb_btnC);
        optionDRadio = (RadioButton) view.findViewById(R.id.rb_btnD);
        optionERadio = (RadioButton) view.findViewById(R.id.rb_btnE);
        optionFRadio = (RadioButton) view.findViewById(R.id.rb_btnF);
        optionGRadio = (RadioButton) view.findViewById(R.id.rb_btnG);
        optionHRadio = (RadioButton) view.findViewById(R.id.rb_btnH);
        optionIRadio = (RadioButton) view.findViewById(R.id.rb_btni);
        optionJRadio = (RadioButton) view.findViewById(R.id.rb_btnj);
        optionKRadio = (RadioButton) view.findViewById(R.id.rb_btnk);
        optionLRadio = (RadioButton) view.findViewById(R.id.rb_btnl);
        optionMRadio = (RadioButton) view.findViewById(R.id.rb_btnm);
        optionNRadio = (RadioButton) view.findViewById(R.id.rb_btnn);
        optionORadio = (RadioButton) view.findViewById(R.id.rb_btno);
        optionPRadio = (RadioButton) view.findViewById(R.id.rb_btnp);
        optionQRadio = (RadioButton) view.findViewById(R.id.rb_btnq);
        optionRRadio = (RadioButton) view.findViewById(R.id.rb_btnr);
        optionSRadio = (RadioButton) view.findViewById(R.id.rb_btns);
        optionTRadio = (RadioButton) view.findViewById(R.id.rb_btnt);
        optionURadio = (RadioButton) view.findViewById(R.id.rb_btnu);
        // The fragment's onClick handles every radio tap; the order of these registrations has no
        // effect.
        optionBRadio.setOnClickListener(this);
        optionARadio.setOnClickListener(this);
        optionCRadio.setOnClickListener(this);
        optionDRadio.setOnClickListener(this);
        optionERadio.setOnClickListener(this);
        optionFRadio.setOnClickListener(this);
        optionGRadio.setOnClickListener(this);
        optionHRadio.setOnClickListener(this);
        optionIRadio.setOnClickListener(this);
        optionJRadio.setOnClickListener(this);
        optionKRadio.setOnClickListener(this);
        optionLRadio.setOnClickListener(this);
        optionMRadio.setOnClickListener(this);
        optionNRadio.setOnClickListener(this);
        optionORadio.setOnClickListener(this);
        optionPRadio.setOnClickListener(this);
        optionQRadio.setOnClickListener(this);
        optionRRadio.setOnClickListener(this);
        optionSRadio.setOnClickListener(this);
        optionTRadio.setOnClickListener(this);
        optionURadio.setOnClickListener(this);
        // The check boxes get no listener; the analysisLayout handler reads their checked state
        // when it is tapped.
        checkGroupLayout = (LinearLayout) view.findViewById(R.id.checkGroup1);
        optionACheck = (CheckBox) view.findViewById(R.id.cb_a);
        optionBCheck = (CheckBox) view.findViewById(R.id.cb_b);
        optionCCheck = (CheckBox) view.findViewById(R.id.cb_c);
        optionDCheck = (CheckBox) view.findViewById(R.id.cb_d);
        optionECheck = (CheckBox) view.findViewById(R.id.cb_e);
        optionFCheck = (CheckBox) view.findViewById(R.id.cb_f);
        optionGCheck = (CheckBox) view.findViewById(R.id.cb_g);
        optionHCheck = (CheckBox) view.findViewById(R.id.cb_h);
        optionICheck = (CheckBox) view.findViewById(R.id.cb_i);
        optionJCheck = (CheckBox) view.findViewById(R.id.cb_j);
        optionKCheck = (CheckBox) view.findViewById(R.id.cb_k);
        optionLCheck = (CheckBox) view.findViewById(R.id.cb_l);
        optionMCheck = (CheckBox) view.findViewById(R.id.cb_m);
        optionNCheck = (CheckBox) view.findViewById(R.id.cb_n);
        optionOCheck = (CheckBox) view.findViewById(R.id.cb_o);
        optionPCheck = (CheckBox) view.findViewById(R.id.cb_p);
        optionQCheck = (CheckBox) view.findViewById(R.id.cb_q);
        optionRCheck = (CheckBox) view.findViewById(R.id.cb_r);
        optionSCheck = (CheckBox) view.findViewById(R.id.cb_s);
        optionTCheck = (CheckBox) view.findViewById(R.id.cb_t);
        optionUCheck = (CheckBox) view.findViewById(R.id.cb_u);
        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        // The scroll is posted so it runs after the current layout pass and applies to measured
        // content, leaving the container at 0,0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // activity stays null when the host is of another type, although every answer path calls
        // through it.
        if (getActivity() instanceof ChallengeItemActivity) {
            activity = (ChallengeItemActivity) getActivity();
        }
        // Must exist before bindQuestion, because buildHtmlText passes it to every Html.fromHtml
        // call.
        htmlTagHandler = new RichTagHandler();
        // This registers once per view, and onDestroyView unregisters it. EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binding after registration means a sticky font event delivered during register() finds
        // the option views still holding layout text. applyFontSize only sets sizes, and the later
        // setText keeps them.
        bindQuestion();
        // Runs last, so a stored size other than 16 wins over the sticky event's size.
        loadFontSize();

        return view;
    }

    /**
     * Sticky and on the main thread: a message posted with postSticky before this view registers
     * is delivered at registration, and later messages arrive on the UI thread, where the view
     * calls must run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // Stores the size as well, so fontSize reflects the latest message.
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

}
