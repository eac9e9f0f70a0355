package com.brisario.teacher.Fragment;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.brisario.teacher.Activity.ErroPractiseItemActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ErroPracItemBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Shows one question from the error-practice list. Question types are 1 single choice, 2
 * fill-in-the-blank, 3 multiple choice and 4 true/false. Any other type clears the type label and
 * hides the answer summary. Every question has 21 fixed option slots, A to U, in two sets: radio
 * buttons for types 1 and 4, check boxes for type 3. Index i of optionList always goes to the slot
 * whose letter is 'A' + i, so index 0 is A and index 20 is U.
 */
public class PractiseItemFragment extends Fragment implements View.OnClickListener {
    // 单选/判断题选项 A-U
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
    // 多选题选项 A-U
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
    private CheckBox checkOptionL;
    private CheckBox checkOptionM;
    private CheckBox checkOptionN;
    private CheckBox checkOptionO;
    private CheckBox checkOptionP;
    private CheckBox checkOptionQ;
    private CheckBox checkOptionR;
    private CheckBox checkOptionS;
    private CheckBox checkOptionT;
    private CheckBox checkOptionU;
    /**
     * The record for this question. showQuestion reads its origin, tag list, stored result, answer
     * count and right rate. Nothing in this file checks itemData itself for null before those
     * reads.
     */
    private ErroPracItemBean.DataBean itemData;
    /**
     * The host activity keeps per-question state keyed by currentNo. Here that means a stored
     * radio id through setAnswerTag2 and getAnswerTag2, a clicked flag through isClicked2, and the
     * multiple-choice result through setResultForType.
     */
    private ErroPractiseItemActivity practiseActivity;
    /**
     * Analysis text, rendered through parseHtml only after the question has been graded or a
     * stored result is shown.
     */
    private String analysis; // 解析
    /**
     * Replaced with a new instance every time showQuestion runs and the question has tags. It is
     * never reused between calls.
     */
    private TagAdapter<String> tagAdapter;
    /**
     * Only read when itemType is 2. Elements are joined into the answer text by string
     * concatenation, so any element type prints through its toString.
     */
    private ArrayList blankAnswerList; // 填空题的正确答案
    private LinearLayout checkBoxLayout;
    private RadioGroup radioGroup;
    private TextView answerText;
    /**
     * Zero-based position of this question in the set. It is shown as currentNo + 1, and the
     * activity uses it as the key for stored answers.
     */
    private int currentNo;
    private TextView questionType;
    private TextView index;
    private TextView analysisView;
    private TextView slashView;
    private RelativeLayout analysisContainer;
    private TextView questionText;
    private TextView originTitle;
    private String questionStem;
    private TextView originText;
    /**
     * Selects which controls are shown and how grading works. Only the values 1, 2, 3 and 4 have a
     * label; other values clear the label.
     */
    private int itemType;
    private TagFlowLayout mFlowLayout;
    /**
     * Each entry's toString must be at least two characters long. The displayed text drops the
     * first two characters, so an entry "A.foo" shows as "foo". Only sizes 2 to 21 are handled.
     * Any other size matches no branch, so no option text is set and no slot is hidden.
     */
    private ArrayList optionList; // 选项列表
    private TextView tagTitle;
    /**
     * Total number of questions in the set. It is shown after a slash, so currentNo 4 with
     * totalCount 20 reads "5 / 20".
     */
    private int totalCount;
    private LinearLayout analysisLayout;
    /**
     * Result sentence placed into the answer summary. It is reassigned on every grading path
     * before use.
     */
    private String resultText;
    /**
     * HTML fragment naming the user's answer, or "" when nothing was chosen. It is set only on the
     * multiple-choice paths.
     */
    private String userAnswer;
    /**
     * Single choice compares this with equals, so it must be one letter such as "B"; the markers
     * trim it first. Multiple choice tests each letter with contains and compares the whole value
     * with the List.toString form. A question answered A and C therefore needs correctAnswer "[A,
     * C]" to count as right.
     */
    private String correctAnswer = "";
    /**
     * Appended inside Html.fromHtml at the end of every answer summary, so it may hold markup of
     * its own.
     */
    private String remarkHtml = "";
    /**
     * Full option strings, with the two leading characters still attached. They are filled only
     * for types 1 and 4. Slots past the option count keep whatever value they held before; the
     * initial value is "".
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
     * Latches after the first graded radio check, so any later check change in this instance skips
     * grading and only tracks. It is cleared again just before a stored answer is restored, so the
     * restore regrades.
     */
    private boolean isAnswered = false;

    /**
     * Binds every view from the fields already set on this fragment. The views, itemData,
     * optionList, correctAnswer and practiseActivity must all be assigned before this runs,
     * because each is dereferenced without a null check.
     */
    private void showQuestion() {
        //题型
        if (itemType == 1) {
            questionType.setText("单项选择题");
        } else if (itemType == 2) {
            questionType.setText("填空题");
        } else if (itemType == 3) {
            questionType.setText("多项选择题");
        } else if (itemType == 4) {
            questionType.setText("判断题");
        } else {
            questionType.setText("");
        }
        //题号
        index.setText("" + (currentNo + 1));
        // The slash and total go in a separate view, so the current number and the total can be
        // styled apart.
        slashView.setText(" / " + totalCount);
        questionText.setText(parseHtml(questionStem, questionText));
        // Declared here but only used as the loop counter for the fill-in-the-blank summary on the
        // stored-result path.
        int answerIndex = 0;
        // 显示试题的原文，没有的话就隐藏控件
        if (itemData.getOrigin() != null) {
            originTitle.setVisibility(View.VISIBLE);
            originText.setVisibility(View.VISIBLE);
            // The origin is rendered as HTML with an image getter bound to originText and a custom
            // tag handler. This is unlike the stem and options, which go through parseHtml.
            originText.setText(Html.fromHtml(itemData.getOrigin(), new PlainImageGetter(originText, getActivity()), new RichTagHandler()));
        } else {
            originTitle.setVisibility(View.GONE);
            originText.setVisibility(View.GONE);
        }
        // Raw list that holds the split tag strings. It is handed to the adapter's constructor.
        ArrayList list = new ArrayList<>();
        // With no tags, both the tag heading and the flow layout are hidden. When tags exist, the
        // adapter is rebuilt from scratch.
        if (itemData.getTag() != null) {
            tagTitle.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings but keeps inner ones and keeps spaces.
            // "a,b," gives two tags, "a,,b" gives three with an empty middle tag, and "a, b" gives
            // "a" and " b".
            String[] tags = itemData.getTag().split(",");
            for (int i = 0; i < tags.length; i++) {
                list.add(tags[i]);
            }
            // One TextView per tag, sized two sp below fontSize, so tags always track the current
            // reading size.
            tagAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String tags) {
                    // Inflated with attachToRoot false, so the returned view is not already added
                    // to mFlowLayout. It is returned for the flow layout to place.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item, mFlowLayout, false);
                    // COMPLEX_UNIT_SP makes the size follow the user's font scale. With fontSize
                    // 16, a tag is drawn at 14 sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tv.setText(tags);
                    return tv;
                }
            };
            // Setting a new adapter replaces any tags left from an earlier call.
            mFlowLayout.setAdapter(tagAdapter);
        } else {
            tagTitle.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
        }

        // A movement method is needed for links inside the HTML spans to react to taps. It is set
        // on the stem, the analysis and all 42 option slots, whatever the type, because any of
        // them may carry linked content.
        questionText.setMovementMethod(SingleTapLinkMovement.getInstance());
        analysisView.setMovementMethod(SingleTapLinkMovement.getInstance());
        // All 21 radio slots get the movement method, including slots that will be hidden below.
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
        // All 21 check-box slots get it too, even though only type 3 shows them.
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

        // Single choice and true/false share the radio path. Grading happens the moment a button
        // is checked, so the "view analysis" trigger used by multiple choice is hidden here.
        if (itemType == 1 || itemType == 4) { // 单选题或判断题
            // The container is the tap target that grades multiple choice. If it stayed visible,
            // its listener set below could run on a radio question.
            analysisContainer.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // 从 optionList 中获取选项
            if (optionList.size() == 2) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
            }
            // Three options fill A to C. Letters from D onward keep their earlier values.
            if (optionList.size() == 3) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
            }
            // Four options fill A to D.
            if (optionList.size() == 4) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
            }
            if (optionList.size() == 5) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
            }
            if (optionList.size() == 6) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
            }
            // Seven options fill A to G.
            if (optionList.size() == 7) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
            }
            if (optionList.size() == 8) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
            }
            if (optionList.size() == 9) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
            }
            // Ten options fill A to J.
            if (optionList.size() == 10) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
            }
            if (optionList.size() == 11) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
            }
            // Twelve options fill A to L.
            if (optionList.size() == 12) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
            }
            if (optionList.size() == 13) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
            }
            // Fourteen options fill A to N.
            if (optionList.size() == 14) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
            }
            if (optionList.size() == 15) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
            }
            // Sixteen options fill A to P.
            if (optionList.size() == 16) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
            }
            if (optionList.size() == 17) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
                optionTextQ = optionList.get(16).toString();
            }
            // Eighteen options fill A to R.
            if (optionList.size() == 18) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
                optionTextQ = optionList.get(16).toString();
                optionTextR = optionList.get(17).toString();
            }
            if (optionList.size() == 19) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
                optionTextQ = optionList.get(16).toString();
                optionTextR = optionList.get(17).toString();
                optionTextS = optionList.get(18).toString();
            }
            // Twenty options fill A to T.
            if (optionList.size() == 20) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
                optionTextQ = optionList.get(16).toString();
                optionTextR = optionList.get(17).toString();
                optionTextS = optionList.get(18).toString();
                optionTextT = optionList.get(19).toString();
            }
            // Twenty-one is the largest count handled and fills every letter through U. A longer
            // list fills none of the optionText fields.
            if (optionList.size() == 21) {
                optionTextA = optionList.get(0).toString();
                optionTextB = optionList.get(1).toString();
                optionTextC = optionList.get(2).toString();
                optionTextD = optionList.get(3).toString();
                optionTextE = optionList.get(4).toString();
                optionTextF = optionList.get(5).toString();
                optionTextG = optionList.get(6).toString();
                optionTextH = optionList.get(7).toString();
                optionTextI = optionList.get(8).toString();
                optionTextJ = optionList.get(9).toString();
                optionTextK = optionList.get(10).toString();
                optionTextL = optionList.get(11).toString();
                optionTextM = optionList.get(12).toString();
                optionTextN = optionList.get(13).toString();
                optionTextO = optionList.get(14).toString();
                optionTextP = optionList.get(15).toString();
                optionTextQ = optionList.get(16).toString();
                optionTextR = optionList.get(17).toString();
                optionTextS = optionList.get(18).toString();
                optionTextT = optionList.get(19).toString();
                optionTextU = optionList.get(20).toString();
            }

            // 显示选项，隐藏不需要的选项
            if (optionList.size() == 2) {
                // substring(2) removes the two leading characters of each option, so "A.foo" is
                // shown as "foo". An entry shorter than two characters makes substring throw.
                radioOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), radioOptionB));
                // With two options, only A and B stay visible, and C through U are set to GONE.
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
            } else if (optionList.size() == 21) {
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

            // 单选题选项点击监听
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // When the activity reports this question as not clicked, the selection is
                    // stored under currentNo and the method returns. Nothing is graded or
                    // disabled, and no answer text is shown.
                    if (!practiseActivity.isClicked2(currentNo)) {
                        // Runs before the answer tag is stored, on both the early-return path and
                        // the grading path.
                        prepareAnswer();
                        practiseActivity.setAnswerTag2(currentNo, selectedId);
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    // Once graded, later check changes only track and return. Without this guard
                    // the letter would be appended to myAnswers again and the markers redrawn.
                    if (isAnswered) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    prepareAnswer();
                    // The latch is set before any view changes. Any check change raised while the
                    // rest of this block runs then takes the early return above.
                    isAnswered = true;
                    // The checked id is written back to the activity. Coming back to this question
                    // can then restore the same button through getAnswerTag2.
                    selectedId = checkedId;
                    practiseActivity.setAnswerTag2(currentNo, selectedId);
                    // The analysis is revealed only after a choice is graded.
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisView.setText(parseHtml(analysis, analysisView));
                    // All 21 radio slots are disabled, hidden ones included, so the graded choice
                    // cannot be changed in this view.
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
                    // Hidden again here so the multiple-choice trigger stays off even if something
                    // made it visible.
                    analysisContainer.setVisibility(View.GONE);
                    // Always true inside this branch. The letter mapping and markers below run for
                    // every graded radio check.
                    if (itemType == 1 || itemType == 4) { //单选题或判断题
                        // Maps the checked view id back to its slot letter and appends it to
                        // myAnswers. At most one letter is added per graded check. An id that
                        // matches no slot adds nothing.
                        if (selectedId == radioOptionA.getId()) {
                            myAnswers.add("A");
                        } else if (selectedId == radioOptionB.getId()) {
                            myAnswers.add("B");
                        } else if (selectedId == radioOptionC.getId()) {
                            myAnswers.add("C");
                        } else if (selectedId == radioOptionD.getId()) {
                            myAnswers.add("D");
                        } else if (selectedId == radioOptionE.getId()) {
                            myAnswers.add("E");
                        } else if (selectedId == radioOptionF.getId()) {
                            myAnswers.add("F");
                        } else if (selectedId == radioOptionG.getId()) {
                            myAnswers.add("G");
                        } else if (selectedId == radioOptionH.getId()) {
                            myAnswers.add("H");
                        } else if (selectedId == radioOptionI.getId()) {
                            myAnswers.add("I");
                        } else if (selectedId == radioOptionJ.getId()) {
                            myAnswers.add("J");
                        } else if (selectedId == radioOptionK.getId()) {
                            myAnswers.add("K");
                        } else if (selectedId == radioOptionL.getId()) {
                            myAnswers.add("L");
                        } else if (selectedId == radioOptionM.getId()) {
                            myAnswers.add("M");
                        } else if (selectedId == radioOptionN.getId()) {
                            myAnswers.add("N");
                        } else if (selectedId == radioOptionO.getId()) {
                            myAnswers.add("O");
                        } else if (selectedId == radioOptionP.getId()) {
                            myAnswers.add("P");
                        } else if (selectedId == radioOptionQ.getId()) {
                            myAnswers.add("Q");
                        } else if (selectedId == radioOptionR.getId()) {
                            myAnswers.add("R");
                        } else if (selectedId == radioOptionS.getId()) {
                            myAnswers.add("S");
                        } else if (selectedId == radioOptionT.getId()) {
                            myAnswers.add("T");
                        } else if (selectedId == radioOptionU.getId()) {
                            myAnswers.add("U");
                        }
                        // 标记正确选项
                        if (correctAnswer.toString().trim().equals("A")) {
                            radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioOptionA.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // Same exact-letter test for B. Each test is independent, so at most one
                        // slot matches a one-letter answer.
                        if (correctAnswer.toString().trim().equals("B")) {
                            radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioOptionB.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("C")) {
                            radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioOptionC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if (correctAnswer.toString().trim().equals("D")) {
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
                        // G onward skips toString() on correctAnswer but trims the same way. The
                        // comparison is identical to A to F.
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
                            radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioOptionU.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        // 标记选错的选项
                        if (selectedId == radioOptionA.getId() && !optionTextA.contains(correctAnswer)) {
                            radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionA.setBackgroundResource(R.color.bg_subject_error);
                        }
                        // Same check for B. Only the slot whose id equals selectedId can pass the
                        // first condition.
                        if (selectedId == radioOptionB.getId() && !optionTextB.contains(correctAnswer)) {
                            radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionB.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionC.getId() && !optionTextC.contains(correctAnswer)) {
                            radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionC.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionD.getId() && !optionTextD.contains(correctAnswer)) {
                            radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionD.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionE.getId() && !optionTextE.contains(correctAnswer)) {
                            radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionE.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionF.getId() && !optionTextF.contains(correctAnswer)) {
                            radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionF.setBackgroundResource(R.color.bg_subject_error);
                        }
                        // From G onward, the test reads the optionText fields that the size blocks
                        // above filled for the current option count.
                        if (selectedId == radioOptionG.getId() && !optionTextG.contains(correctAnswer)) {
                            radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionG.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionH.getId() && !optionTextH.contains(correctAnswer)) {
                            radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionH.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionI.getId() && !optionTextI.contains(correctAnswer)) {
                            radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionI.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionJ.getId() && !optionTextJ.contains(correctAnswer)) {
                            radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionK.getId() && !optionTextK.contains(correctAnswer)) {
                            radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionK.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionL.getId() && !optionTextL.contains(correctAnswer)) {
                            radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionL.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionM.getId() && !optionTextM.contains(correctAnswer)) {
                            radioOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionM.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionN.getId() && !optionTextN.contains(correctAnswer)) {
                            radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionN.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionO.getId() && !optionTextO.contains(correctAnswer)) {
                            radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionO.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionP.getId() && !optionTextP.contains(correctAnswer)) {
                            radioOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionP.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionQ.getId() && !optionTextQ.contains(correctAnswer)) {
                            radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionR.getId() && !optionTextR.contains(correctAnswer)) {
                            radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionR.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionS.getId() && !optionTextS.contains(correctAnswer)) {
                            radioOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionS.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionT.getId() && !optionTextT.contains(correctAnswer)) {
                            radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionT.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (selectedId == radioOptionU.getId() && !optionTextU.contains(correctAnswer)) {
                            radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    // The result uses the first entry of myAnswers only, compared with
                    // correctAnswer as is, without trimming. For correctAnswer "B" and a checked
                    // B, this reads as right.
                    if (((String) myAnswers.get(0)).equals(correctAnswer)) {
                        resultText = "你答对了。";
                    } else {
                        resultText = "你答错了。";
                    }
                    // Builds the answer summary. Types 1 and 4 get the full HTML line. Types
                    // outside 1 to 4 hide the summary view.
                    if (itemType == 2) { // 填空题
                        for (int i = 0; i < blankAnswerList.size(); i++) {
                            answerText.setText("正确答案是:" + blankAnswerList.get(i));
                        }
                    } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                        answerText.setVisibility(View.GONE);
                    } else {
                        // The summary lists the correct answer, the user's answer, the result
                        // sentence, the answer count with the right rate, and then remarkHtml. It
                        // is all parsed as one HTML string, so markup in remarkHtml is rendered.
                        answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                                + "</a><br>你的答案是：<a><font color=\"#ff5559\">" + (String) myAnswers.get(0) + "</a>，"
                                + resultText
                                + "<br>本题共被答" + itemData.getAnswerCount() + "次，正确率："
                                + itemData.getRightRate() + "<br>" + remarkHtml));
                    }
                    // Tracks the graded check on the normal exit path.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
            // 恢复之前选中的选项
            if (practiseActivity.getAnswerTag2(currentNo) != -1) {
                // Clearing the latch first lets check() below go through the full grading path
                // again. That redraws the markers and summary for a question answered earlier.
                isAnswered = false;
                // check() fires the listener above at once, so its outcome depends on what
                // isClicked2 reports for currentNo at that point.
                radioGroup.check(practiseActivity.getAnswerTag2(currentNo));
            }
        }
        // Multiple choice uses the check boxes. Grading is deferred until the analysis container
        // is tapped, or is shown at once from a stored result.
        if (itemType == 3) { //多选
            radioGroup.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.VISIBLE);
            // Fills the check-box slots the same way as the radio slots: the first n get text
            // without the two-character prefix, and the rest are hidden. The optionText fields are
            // not filled on this path.
            if (optionList.size() == 2) {
                // Two options show A and B and hide C through U. Each larger count below shows one
                // more letter.
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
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
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 14) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 15) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 16) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 17) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 18) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 19) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 20) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(parseHtml(optionList.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setVisibility(View.GONE);
            } else if (optionList.size() == 21) {
                checkOptionA.setText(parseHtml(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(parseHtml(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(parseHtml(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(parseHtml(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(parseHtml(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(parseHtml(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(parseHtml(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(parseHtml(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(parseHtml(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(parseHtml(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(parseHtml(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(parseHtml(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(parseHtml(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(parseHtml(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(parseHtml(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(parseHtml(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(parseHtml(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(parseHtml(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(parseHtml(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(parseHtml(optionList.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setText(parseHtml(optionList.get(20).toString().substring(2), checkOptionU));
            }
            LogUtils.d("========" + itemData.getMyResult());
            // 已作答过的多选题，直接显示结果
            if (itemData.getMyResult() != null) {
                // Called before any marker is applied, so the per-letter icons set below are the
                // ones left on screen.
                setCheckBoxIcons();
                // "" and "[]" are both treated as not answered. "[]" is what List.toString gives
                // for an empty list, which is also what an empty selection sends at the end of the
                // tap handler below.
                if (!itemData.getMyResult().equals("") && !itemData.getMyResult().equals("[]")) {
                    // The analysis is revealed and the trigger is hidden, since this question is
                    // already graded.
                    analysisView.setText(parseHtml(analysis, analysisView));
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisContainer.setVisibility(View.GONE);
                    // Per letter, a letter in correctAnswer always gets the right marker, whether
                    // or not the user picked it. A letter the user picked that is not in
                    // correctAnswer gets the error marker. Letters in neither keep the layout's
                    // look.
                    if (itemType == 3) {
                        // Membership is a plain substring test on both strings. For a stored
                        // result "[A, C]", the tests for A and C succeed.
                        if (correctAnswer.contains("A")) {
                            if (!itemData.getMyResult().contains("A")) {
                                checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("A") && !correctAnswer.contains("A")) {
                            checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionA.setBackgroundResource(R.color.bg_subject_error);
                        }
                        // Same rule for B. Each letter is handled independently of the others.
                        if (correctAnswer.contains("B")) {
                            if (!itemData.getMyResult().contains("B")) {
                                checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("B") && !correctAnswer.contains("B")) {
                            checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionB.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("C")) {
                            if (!itemData.getMyResult().contains("C")) {
                                checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("C") && !correctAnswer.contains("C")) {
                            checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionC.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("D")) {
                            if (!itemData.getMyResult().contains("D")) {
                                checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("D") && !correctAnswer.contains("D")) {
                            checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionD.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("E")) {
                            if (!itemData.getMyResult().contains("E")) {
                                checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("E") && !correctAnswer.contains("E")) {
                            checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionE.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("F")) {
                            if (!itemData.getMyResult().contains("F")) {
                                checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("F") && !correctAnswer.contains("F")) {
                            checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionF.setBackgroundResource(R.color.bg_subject_error);
                        }
                        // Same rule for G. The pattern repeats unchanged through U.
                        if (correctAnswer.contains("G")) {
                            if (!itemData.getMyResult().contains("G")) {
                                checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("G") && !correctAnswer.contains("G")) {
                            checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionG.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("H")) {
                            if (!itemData.getMyResult().contains("H")) {
                                checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("H") && !correctAnswer.contains("H")) {
                            checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionH.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("I")) {
                            if (!itemData.getMyResult().contains("I")) {
                                checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("I") && !correctAnswer.contains("I")) {
                            checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionI.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("J")) {
                            if (!itemData.getMyResult().contains("J")) {
                                checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("J") && !correctAnswer.contains("J")) {
                            checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("K")) {
                            if (!itemData.getMyResult().contains("K")) {
                                checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("K") && !correctAnswer.contains("K")) {
                            checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionK.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("L")) {
                            if (!itemData.getMyResult().contains("L")) {
                                checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("L") && !correctAnswer.contains("L")) {
                            checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionL.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("M")) {
                            if (!itemData.getMyResult().contains("M")) {
                                checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("M") && !correctAnswer.contains("M")) {
                            checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionM.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("N")) {
                            if (!itemData.getMyResult().contains("N")) {
                                checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("N") && !correctAnswer.contains("N")) {
                            checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionN.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("O")) {
                            if (!itemData.getMyResult().contains("O")) {
                                checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("O") && !correctAnswer.contains("O")) {
                            checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionO.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("P")) {
                            if (!itemData.getMyResult().contains("P")) {
                                checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("P") && !correctAnswer.contains("P")) {
                            checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionP.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("Q")) {
                            if (!itemData.getMyResult().contains("Q")) {
                                checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("Q") && !correctAnswer.contains("Q")) {
                            checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("R")) {
                            if (!itemData.getMyResult().contains("R")) {
                                checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("R") && !correctAnswer.contains("R")) {
                            checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionR.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("S")) {
                            if (!itemData.getMyResult().contains("S")) {
                                checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("S") && !correctAnswer.contains("S")) {
                            checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionS.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if (correctAnswer.contains("T")) {
                            if (!itemData.getMyResult().contains("T")) {
                                checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("T") && !correctAnswer.contains("T")) {
                            checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionT.setBackgroundResource(R.color.bg_subject_error);
                        }
                        // U is the last slot, matching the 21-option limit.
                        if (correctAnswer.contains("U")) {
                            if (!itemData.getMyResult().contains("U")) {
                                checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                            } else {
                                checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                                checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                            }
                        } else if (itemData.getMyResult().contains("U") && !correctAnswer.contains("U")) {
                            checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                } else {
                    // With no stored answer, only the correct letters are marked, and the summary
                    // says the question was not answered.
                    analysisView.setText(parseHtml(analysis, analysisView));
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisContainer.setVisibility(View.GONE);
                    // Each letter contained in correctAnswer gets the right icon and background.
                    // An answer of "[A, C]" marks A and C.
                    if (correctAnswer.toString().trim().contains("A")) {
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    }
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
                    // G onward tests without trimming. Surrounding spaces do not change a contains
                    // result, so the outcome matches A to F.
                    if (correctAnswer.toString().contains("G")) {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("H")) {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("I")) {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("J")) {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("K")) {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("L")) {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("M")) {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("N")) {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("O")) {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("P")) {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("Q")) {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("R")) {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("S")) {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("T")) {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                }
                // Picks the result sentence for the stored result. It counts as right only when
                // the whole string equals correctAnswer, so "[A, C]" against "[A, C]" is right and
                // against "[C, A]" is not.
                if (!itemData.getMyResult().equals("") && !itemData.getMyResult().equals("[]")) {
                    if (itemData.getMyResult().equals(correctAnswer)) {
                        resultText = "你答对了";
                    } else {
                        resultText = "你答错了";
                    }
                    // The user's answer is shown in the same red font tag used for single choice.
                    userAnswer = "你的答案是：<a><font color=\"#ff5559\">" + itemData.getMyResult() + "</a>，";
                } else {
                    // A not-answered result also clears userAnswer, so the summary carries no
                    // user-answer line.
                    resultText = "你未作答";
                    userAnswer = "";
                }
                // Inside the multiple-choice branch the full HTML summary is the path taken. The
                // summary falls back to hiding only for types outside 1 to 4.
                if (itemType == 2) { // 填空题
                    for (; answerIndex < blankAnswerList.size(); answerIndex++) {
                        answerText.setText("正确答案是:" + blankAnswerList.get(answerIndex));
                    }
                } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                    answerText.setVisibility(View.GONE);
                } else {
                    // Same summary layout as single choice: correct answer, optional user answer,
                    // result, answer count with right rate, then remarkHtml.
                    answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                            + "</a><br>" + userAnswer + resultText + "<br>本题共被答" + itemData.getAnswerCount()
                            + "次，正确率：" + itemData.getRightRate() + "<br>" + remarkHtml));
                }
            }
        }
        // 多选题点击查看解析后判题
        analysisContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Runs before any view changes or answers are read.
                prepareCheckAnswer();
                analysisLayout.setVisibility(View.VISIBLE);
                analysisView.setText(parseHtml(analysis, analysisView));
                // All 21 check boxes are disabled before the answers are read, so the graded
                // selection cannot change afterwards in this view.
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
                // Hiding the trigger here blocks a second grading pass, which would append every
                // checked letter to myAnswers again.
                analysisContainer.setVisibility(View.GONE);
                if (itemType == 3) {
                    // Letters are appended in A to U order whatever order they were ticked in.
                    // Ticking C and then A still records "[A, C]" through toString.
                    if (checkOptionA.isChecked()) {
                        myAnswers.add("A");
                    }
                    if (checkOptionB.isChecked()) {
                        myAnswers.add("B");
                    }
                    if (checkOptionC.isChecked()) {
                        myAnswers.add("C");
                    }
                    if (checkOptionD.isChecked()) {
                        myAnswers.add("D");
                    }
                    if (checkOptionE.isChecked()) {
                        myAnswers.add("E");
                    }
                    if (checkOptionF.isChecked()) {
                        myAnswers.add("F");
                    }
                    if (checkOptionG.isChecked()) {
                        myAnswers.add("G");
                    }
                    if (checkOptionH.isChecked()) {
                        myAnswers.add("H");
                    }
                    if (checkOptionI.isChecked()) {
                        myAnswers.add("I");
                    }
                    if (checkOptionJ.isChecked()) {
                        myAnswers.add("J");
                    }
                    if (checkOptionK.isChecked()) {
                        myAnswers.add("K");
                    }
                    if (checkOptionL.isChecked()) {
                        myAnswers.add("L");
                    }
                    if (checkOptionM.isChecked()) {
                        myAnswers.add("M");
                    }
                    if (checkOptionN.isChecked()) {
                        myAnswers.add("N");
                    }
                    if (checkOptionO.isChecked()) {
                        myAnswers.add("O");
                    }
                    if (checkOptionP.isChecked()) {
                        myAnswers.add("P");
                    }
                    if (checkOptionQ.isChecked()) {
                        myAnswers.add("Q");
                    }
                    if (checkOptionR.isChecked()) {
                        myAnswers.add("R");
                    }
                    if (checkOptionS.isChecked()) {
                        myAnswers.add("S");
                    }
                    if (checkOptionT.isChecked()) {
                        myAnswers.add("T");
                    }
                    if (checkOptionU.isChecked()) {
                        myAnswers.add("U");
                    }
                    // 标记正确选项
                    if (correctAnswer.toString().trim().contains("A")) {
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    }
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
                    // From G onward, the same contains test is done without trimming.
                    if (correctAnswer.toString().contains("G")) {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("H")) {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("I")) {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("J")) {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("K")) {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("L")) {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("M")) {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("N")) {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("O")) {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("P")) {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("Q")) {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("R")) {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("S")) {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("T")) {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (correctAnswer.toString().contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    // 标记选错的选项
                    if (checkOptionA.isChecked() && !correctAnswer.contains("A")) {
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if (checkOptionB.isChecked() && !correctAnswer.contains("B")) {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_error);
                    }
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
                    // M is tested before L here. Each letter's test is independent, so the order
                    // does not change the result.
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
                    if (checkOptionU.isChecked() && !correctAnswer.contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_error);
                    }
                    // An empty selection counts as not answered rather than wrong, so the summary
                    // omits the user's answer.
                    if (myAnswers != null && myAnswers.size() > 0) {
                        // The whole selection must equal correctAnswer in List.toString form.
                        // Ticking A and C gives "[A, C]", which is right only when correctAnswer
                        // is exactly "[A, C]".
                        if (myAnswers.toString().equals(correctAnswer)) {
                            resultText = "你答对了";
                        } else {
                            resultText = "你答错了";
                        }
                        // userAnswer shows the same bracketed list that was compared.
                        userAnswer = "你的答案是：<a><font color=\"#ff5559\">" + myAnswers.toString() + "</a>，";
                    } else {
                        resultText = "你未作答";
                        userAnswer = "";
                    }
                    if (itemType == 2) { // 填空题
                        for (int i = 0; i < blankAnswerList.size(); i++) {
                            answerText.setText("正确答案是:" + blankAnswerList.get(i));
                        }
                    } else if (itemType != 1 && itemType != 3 && itemType != 4) {
                        answerText.setVisibility(View.GONE);
                    } else {
                        answerText.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                                + "</a><br>" + userAnswer + resultText
                                + "<br>本题共被答" + itemData.getAnswerCount() + "次，正确率："
                                + itemData.getRightRate() + "<br>" + remarkHtml));
                    }
                    // Reports the selection to the activity as its List.toString form with type 3.
                    // An empty selection is sent as "[]", the same value the stored-result check
                    // treats as not answered.
                    practiseActivity.setResultForType(myAnswers.toString(), 3);
                }
                // Tracks the tap once, after grading.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
