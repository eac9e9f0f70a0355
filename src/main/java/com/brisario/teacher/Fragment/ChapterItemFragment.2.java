package com.brisario.teacher.Fragment;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import html.SingleTapLinkMovement;

import java.util.ArrayList;

/**
 * Shows one question of a chapter practice set with up to 21 options lettered A to U: a judge
 * question (type 4), a single-choice question (type 1) or a multiple-choice question (type 3).
 * Each option is bound to its own fixed view field, not a list, so every per-option block in this
 * file comes as 21 copies. A change to one letter has to be made in all of them. A list with more
 * than 21 entries matches no size branch below, so none of its options get text.
 */
public class ChapterItemFragment extends Fragment {
    /**
     * Used here only for the " / N" part of the counter. With 20 questions the label reads " /
     * 20".
     */
    private int totalQuestions;
    /**
     * The code values match the labels set in showQuestion: 1 is single choice, 3 is multiple
     * choice, 4 is judge. Any other value gets an empty label, and neither the radio area nor the
     * check box area is set up for it. The submit click listener at the end of showQuestion is
     * still installed.
     */
    private int questionType;
    /**
     * Raw list of option entries. Index 0 maps to letter A, index 1 to B, and so on up to index 20
     * for U. Each entry is turned into text with toString(), and its first two characters are cut
     * off before display. An entry shorter than two characters makes substring(2) throw
     * StringIndexOutOfBoundsException.
     */
    private ArrayList answerList;
    /**
     * The multiple-choice branch reads getMyResult() to decide whether the question was already
     * answered. It calls equals on that value, so for type 3 it must not be null.
     */
    private ChapterItemBean2.DataBean.ItemsBean itemBean;

    //题目
    private TextView bodyView;
    //题型、题号、题目总数
    private TextView typeLabel, indexLabel, totalLabel;
    //多选题提交区域
    private RelativeLayout analysisLayout;
    /**
     * cachedText is the question body handed to buildHtmlSpanned. answer is the key. Single-choice
     * marking compares the trimmed key to one letter. Multiple-choice marking tests each letter
     * with contains, and the submit path compares the whole key to a list's printed form.
     */
    private String cachedText, answer;
    /**
     * Zero-based position. The label shows currentNo + 1.
     */
    private int currentNo;

    /**
     * optionText1..21 receive the full option strings, first two characters kept. Only the
     * single-choice and judge path fills them, and only for list sizes 1 to 21.
     */
    private String optionText1, optionText2, optionText3, optionText4, optionText5, optionText6, optionText7
            , optionText8, optionText9, optionText10, optionText11, optionText12, optionText13, optionText14,
            optionText15, optionText16, optionText17, optionText18, optionText19, optionText20, optionText21;

    //单选题、判断题
    private RadioGroup optionGroup;
    /**
     * One radio button per letter, A to U, all inside optionGroup. The group's checked id is a
     * view id, and each handler maps it back to a letter by comparing it with these buttons'
     * getId().
     */
    private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF,
            radioButtonG, radioButtonH, radioButtonI, radioButtonJ, radioButtonK, radioButtonL, radioButtonM,
            radioButtonN, radioButtonO, radioButtonP, radioButtonQ, radioButtonR, radioButtonS, radioButtonT,
            radioButtonU;
    //多选题
    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF, checkBoxG, checkBoxH,
            checkBoxI, checkBoxJ, checkBoxK, checkBoxL, checkBoxM, checkBoxN, checkBoxO, checkBoxP, checkBoxQ,
            checkBoxR, checkBoxS, checkBoxT, checkBoxU;
    /**
     * Holds checkBoxA..U. It is visible only for type 3; single-choice and judge questions hide
     * it.
     */
    private LinearLayout checkBoxContainer;

    // 显示当前题目：题型、题号、题干和选项，并设置作答的监听
    private void showQuestion() {
        // Type 2 and every other value fall to default and get an empty label, not a missing one.
        switch (questionType) {
            case 4:
                typeLabel.setText("判断题");
                break;
            case 1:
                typeLabel.setText("单项选择题");
                break;
            case 3:
                typeLabel.setText("多项选择题");
                break;
            default:
                typeLabel.setText("");
                break;
        }
        // The "" concatenation matters. TextView.setText(int) treats an int as a string resource
        // id and would throw Resources.NotFoundException for a plain number. Example: currentNo 4
        // shows "5".
        indexLabel.setText((currentNo + 1) + "");
        // With 20 questions this shows " / 20". Together with the index label the reader sees "5 /
        // 20".
        totalLabel.setText(" / " + totalQuestions);

        // The body is rendered through the same helper as the options, so the body and the option
        // texts are parsed the same way.
        bodyView.setText(buildHtmlSpanned(cachedText, bodyView));
        // The body and all 42 option views below get the same SingleTapLinkMovement instance, so
        // spans in the question and in the options get the same tap handling.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Set on all 21 radio buttons whatever the option count, including buttons hidden further
        // down and buttons of a multiple-choice question whose radio group is hidden.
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

        // Same for all 21 check boxes, even on single-choice and judge questions where
        // checkBoxContainer is hidden.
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

        // Single-choice and judge share the radio group. The submit area is hidden because for
        // these types one tap on an option is the answer.
        if (questionType == 1 || questionType == 4) {//单选、判断
            checkBoxContainer.setVisibility(View.GONE);
            optionGroup.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.GONE);

            // These 21 blocks are cumulative. For size n, entries 0..n-1 go into
            // optionText1..optionTextn. Example: size 3 fills optionText1..3 only. Fields above n
            // and every field for sizes 0 or over 21 are left as a previous call set them.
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
            // Second pass for the same sizes. It sets text on buttons A..n and hides the rest.
            // Nothing in this method sets a button back to VISIBLE, so a button shows only if the
            // layout has it visible. Sizes 0 or over 21 match no branch here, so no text is set
            // and nothing is hidden.
            if (answerList.size() == 1) {
                // substring(2) drops the first two characters of the entry before HTML rendering.
                // An entry of exactly two characters shows as an empty option.
                radioButtonA.setText(buildHtmlSpanned(answerList.get(0).toString().substring(2), radioButtonA));
                // A one-entry list shows only button A. B to U are hidden so they cannot be
                // picked.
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
                // For size n the last filled button is the n-th letter. Example: size 2 fills A
                // and B and hides C to U. Each later branch moves the hide line one letter down.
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
                // Four options: A to D get text and E to U are hidden. This is the usual layout of
                // a four-option single-choice question.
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
                // Twenty options: A to T get text and only U is hidden.
                radioButtonU.setVisibility(View.GONE);
            } else if (answerList.size() == 21) {
                // Twenty-one options fill every button A to U and hide none. This is the upper
                // limit of what the layout can show.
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

            // Installed on every showQuestion call for types 1 and 4. RadioGroup keeps a single
            // listener, so a new call replaces the previous one and does not add a second.
            optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, final int checkedId) {
                    // Once the question is answered, any later check change only reports to
                    // analytics and returns. RadioGroup also calls this listener for check changes
                    // made in code, and this guard keeps those from marking or counting again.
                    if (isReady(ChapterItemFragment.this)) {
                        // Both exit paths call trackRadioGroup exactly once. The method carries
                        // @SensorsDataInstrumented for the Sensors Data SDK.
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    // The ready flag is set before any marking or counting. A check change that
                    // fires while the rest of this method runs then stops at the guard above and
                    // cannot count the answer twice.
                    setReady(ChapterItemFragment.this, true);
                    // Runs before any right or wrong mark is drawn below, so those marks are
                    // applied on top of whatever this call leaves on the buttons.
                    initRadioButtonIconsOf(ChapterItemFragment.this);
                    // checkedId is the view id of the checked button, not a letter or an index.
                    // The blocks below turn it into a letter by comparing it with each button's
                    // getId().
                    setSelectedIndex(ChapterItemFragment.this, checkedId);
                    //作答后选项不可再选
                    getRadioButtonA(ChapterItemFragment.this).setEnabled(false);
                    // Disabling runs on all 21 buttons, hidden ones included, right after the
                    // first answer. The user gets one attempt per question.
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

                    // Right and wrong marks and the correct count apply only to types 1 and 4.
                    // Letter recording and submission further down run for any type that reaches
                    // this listener.
                    if (getQuestionType(ChapterItemFragment.this) == 1 || getQuestionType(ChapterItemFragment.this) == 4) {
                        //标出正确答案
                        if (getAnswer(ChapterItemFragment.this).trim().equals("A")) {
                            // The key letter is matched by exact equality after trim(). A key "A "
                            // still marks A, but a lower-case "a" or a multi-letter key marks no
                            // button at all. The matching button gets the right icon and the
                            // correct background whether or not it was picked.
                            getRadioButtonA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
                        }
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
                            getRadioButtonG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            getRadioButtonG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_correct);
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
                                && !getOptionA(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            // A picked button gets the error icon and background only when its
                            // option string does not contain the key. The key is not trimmed for
                            // this test. When the pick is correct, no error mark is drawn and the
                            // right mark set above remains.
                            getRadioButtonA(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonA(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonB(ChapterItemFragment.this).getId()
                                && !getOptionB(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonB(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonB(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonC(ChapterItemFragment.this).getId()
                                && !getOptionC(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonC(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonC(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonD(ChapterItemFragment.this).getId()
                                && !getOptionD(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonD(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonD(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonE(ChapterItemFragment.this).getId()
                                && !getOptionE(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonE(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonE(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonF(ChapterItemFragment.this).getId()
                                && !getOptionF(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonF(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonF(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonG(ChapterItemFragment.this).getId()
                                && !getOptionG(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonG(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonG(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonH(ChapterItemFragment.this).getId()
                                && !getOptionH(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonH(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonH(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonI(ChapterItemFragment.this).getId()
                                && !getOptionI(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonI(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonI(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonJ(ChapterItemFragment.this).getId()
                                && !getOptionJ(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonJ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonJ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonK(ChapterItemFragment.this).getId()
                                && !getOptionK(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonK(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonK(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonL(ChapterItemFragment.this).getId()
                                && !getOptionL(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonM(ChapterItemFragment.this).getId()
                                && !getOptionM(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonL(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonL(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonN(ChapterItemFragment.this).getId()
                                && !getOptionN(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonN(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonN(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonO(ChapterItemFragment.this).getId()
                                && !getOptionO(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonP(ChapterItemFragment.this).getId()
                                && !getOptionP(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonO(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonO(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonQ(ChapterItemFragment.this).getId()
                                && !getOptionQ(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonQ(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonQ(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonR(ChapterItemFragment.this).getId()
                                && !getOptionR(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonS(ChapterItemFragment.this).getId()
                                && !getOptionS(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonR(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonR(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonT(ChapterItemFragment.this).getId()
                                && !getOptionT(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonT(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonT(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonU(ChapterItemFragment.this).getId()
                                && !getOptionU(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            getRadioButtonU(ChapterItemFragment.this).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            getRadioButtonU(ChapterItemFragment.this).setBackgroundResource(R.color.bg_subject_error);
                        }

                        //选对时计数
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonA(ChapterItemFragment.this).getId()
                                && getOptionA(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            // A correct pick raises both this fragment's count and the activity's
                            // count. Each is raised at most once per question because the ready
                            // guard stops re-entry.
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonB(ChapterItemFragment.this).getId()
                                && getOptionB(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonC(ChapterItemFragment.this).getId()
                                && getOptionC(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonD(ChapterItemFragment.this).getId()
                                && getOptionD(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonE(ChapterItemFragment.this).getId()
                                && getOptionE(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonF(ChapterItemFragment.this).getId()
                                && getOptionF(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonF(ChapterItemFragment.this).getId()
                                && getOptionF(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonG(ChapterItemFragment.this).getId()
                                && getOptionG(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonH(ChapterItemFragment.this).getId()
                                && getOptionH(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonI(ChapterItemFragment.this).getId()
                                && getOptionI(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonJ(ChapterItemFragment.this).getId()
                                && getOptionJ(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonK(ChapterItemFragment.this).getId()
                                && getOptionK(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonL(ChapterItemFragment.this).getId()
                                && getOptionM(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonN(ChapterItemFragment.this).getId()
                                && getOptionN(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonO(ChapterItemFragment.this).getId()
                                && getOptionP(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonQ(ChapterItemFragment.this).getId()
                                && getOptionQ(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonR(ChapterItemFragment.this).getId()
                                && getOptionS(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonT(ChapterItemFragment.this).getId()
                                && getOptionT(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                        if (getSelectedIndex(ChapterItemFragment.this) == getRadioButtonU(ChapterItemFragment.this).getId()
                                && getOptionU(ChapterItemFragment.this).contains(getAnswer(ChapterItemFragment.this))) {
                            incrementCorrectCount(ChapterItemFragment.this);
                            getChapterActivity(ChapterItemFragment.this).addRightCount();
                        }
                    }

                    // Maps the checked view id to a letter for submission. Ids are unique, so at
                    // most one of these matches. RadioGroup passes -1 when the check is cleared;
                    // that matches no button, and the current answer keeps its previous value.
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
                    // Submission happens only when the activity allows it. When it does not, the
                    // marks and counts above still stand, but nothing is sent and the page does
                    // not advance.
                    if (getChapterActivity(ChapterItemFragment.this).canSubmit()) {
                        // Overwrites the activity's right count with this fragment's count. After
                        // this line the activity value equals getCorrectCount, whatever
                        // addRightCount changed above.
                        getChapterActivity(ChapterItemFragment.this).setRightCount(getCorrectCount(ChapterItemFragment.this));
                        // The third argument is -1 on this single-choice and judge path and 3 on
                        // the multiple-choice path. The answer sent is the single letter recorded
                        // above.
                        getChapterActivity(ChapterItemFragment.this).submitAnswer(getCurrentAnswer(ChapterItemFragment.this),
                                getProgressIndex(ChapterItemFragment.this), -1);
                        // new Handler() binds to the Looper of the current thread, which is the
                        // main thread for this view callback. nextPage runs about 100 ms later,
                        // after this callback has returned and the marks have been set on the
                        // views.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getChapterActivity(ChapterItemFragment.this).nextPage(true);
                            }
                        }, 100);
                    }
                    // Debug log of the chosen letter next to the key. Handy for telling a marking
                    // mismatch apart from a recording mismatch.
                    LogUtils.d("=====result=" + getCurrentAnswer(ChapterItemFragment.this) + "=====answer1="
                            + getAnswer(ChapterItemFragment.this));
                    // Tracking runs last, after marking, counting and any submit. Every change
                    // that gets past the guard is reported once.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
        }

        // A separate if, not an else. With codes 1, 3 and 4 only one of the two branches can run,
        // and any other code runs neither.
        if (questionType == 3) {//多选
            optionGroup.setVisibility(View.GONE);
            checkBoxContainer.setVisibility(View.VISIBLE);
            analysisLayout.setVisibility(View.VISIBLE);

            // The multiple-choice chain covers sizes 2 to 21 only. A one-entry or empty list sets
            // no check box text and hides no box.
            if (answerList.size() == 2) {
                // Same rule as the radio buttons: the first two characters of each entry are
                // dropped, and an entry shorter than two characters throws.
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
                // Twenty-one options fill every check box A to U and hide none.
                checkBoxU.setText(buildHtmlSpanned(answerList.get(20).toString().substring(2), checkBoxU));
            }

            //已作答过的多选题：直接显示对错
            if (!itemBean.getMyResult().equals("") && !itemBean.getMyResult().equals("[]")) {
                // An already answered question is shown in review mode. A stored result of "" or
                // "[]" counts as unanswered; "[]" is what an empty ArrayList prints, the same form
                // the submit path builds. A null result throws NullPointerException on the equals
                // call above.
                initCheckBoxIcons();
                // In review mode the submit area is hidden and all boxes are disabled, so a
                // reviewed question cannot be submitted a second time from this view.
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

                // Per-letter review. A key letter the user did not pick gets the weixuan icon on
                // the correct background. A key letter the user picked gets ch_right. A picked
                // letter outside the key gets ch_err on the error background. A letter in neither
                // is left as it is. Example: key "[A, C]" and stored result "[A, B]" give A
                // ch_right, B ch_err and C weixuan.
                if (questionType == 3) {
                    // Letters are matched with contains on the whole strings, so a letter counts
                    // wherever it appears in the key or in the stored result, brackets and
                    // separators included.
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
            // Installed on every showQuestion call for every question type, although only type 3
            // shows analysisLayout. Marking inside is limited to type 3, but collecting, scoring
            // and submitting below run for any type that clicks it.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Runs before any mark below, so the marks are drawn on top of its result.
                initCheckBoxIconsOf(ChapterItemFragment.this);

                // The submit area is hidden and the boxes are disabled before the anti-shake
                // check. A click the check rejects still leaves the question locked with no marks
                // drawn.
                getAnalysisLayout(ChapterItemFragment.this).setVisibility(View.GONE);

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

                // A click the anti-shake check rejects is reported to analytics and dropped.
                // Nothing is marked, counted or submitted for it.
                if (getAntiShake(ChapterItemFragment.this).check(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Same three-state rule as the review block, but it reads the live check state
                // instead of the stored result. Checked and in the key gives ch_right. Checked and
                // not in the key gives ch_err. Unchecked and in the key gives weixuan. Unchecked
                // and not in the key is left as it is.
                if (getQuestionType(ChapterItemFragment.this) == 3) {
                    // Key letters are found with contains, so a key "[A, C]" marks A and C as key
                    // letters. Example: checking A and B against that key gives A ch_right, B
                    // ch_err and C weixuan.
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


                // Raw list of the checked letters, appended in the order the checks below run.
                // After the loop, the current answer holds the last checked letter; the full
                // selection is in result.
                ArrayList result = new ArrayList();
                // Each checked box sets the current answer to its letter and then copies it into
                // result. The list is built through that field, not from the literal.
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
                if (getCheckBoxM(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "M");
                    result.add(getCurrentAnswer(ChapterItemFragment.this));
                }
                if (getCheckBoxL(ChapterItemFragment.this).isChecked()) {
                    setCurrentAnswer(ChapterItemFragment.this, "L");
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

                // Logs the printed list next to the key, which is the exact pair compared just
                // below.
                LogUtils.d("=====" + result.toString() + "=====answer1=" + getAnswer(ChapterItemFragment.this));

                // Scoring compares the key string to ArrayList.toString(): "[" plus the letters
                // joined by ", " plus "]". Example: A and C checked gives "[A, C]". The key must
                // match exactly, brackets, spaces and letter order included. With nothing checked
                // the printed form is "[]".
                if (getAnswer(ChapterItemFragment.this).equals(result.toString())) {
                    // Counted at most once per question through the UI, since analysisLayout is
                    // hidden above and cannot be clicked again.
                    incrementCorrectCount(ChapterItemFragment.this);
                    getChapterActivity(ChapterItemFragment.this).addRightCount();
                }
                // Same gate as the single-choice path. Without it, marks and counts stay, but
                // nothing is sent or saved and the page does not advance.
                if (getChapterActivity(ChapterItemFragment.this).canSubmit()) {
                    // Overwrites the activity's count with this fragment's count, as on the
                    // single-choice path.
                    getChapterActivity(ChapterItemFragment.this).setRightCount(getCorrectCount(ChapterItemFragment.this));
                    // Strips the outer brackets from the printed list. Example: "[A, C]" becomes
                    // "A, C", and an empty selection "[]" becomes "".
                    String myAnswer = result.toString().substring(1, result.toString().length() - 1);
                    // The third argument 3 marks this as a multiple-choice submission; the
                    // single-choice path passes -1.
                    getChapterActivity(ChapterItemFragment.this).submitAnswer(myAnswer, getProgressIndex(ChapterItemFragment.this), 3);
                    // The list itself is saved as well as the joined string. Its printed form is
                    // what the review branch later compares against "" and "[]".
                    getChapterActivity(ChapterItemFragment.this).saveMultipleAnswer(result, 3);
                    // Same 100 ms deferral as the single-choice path. nextPage runs on the main
                    // thread after this click handler has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getChapterActivity(ChapterItemFragment.this).nextPage(true);
                        }
                    }, 100);
                }
                // Reached after a full submit. The anti-shake early return reports the click too,
                // so each click is tracked once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }

}
