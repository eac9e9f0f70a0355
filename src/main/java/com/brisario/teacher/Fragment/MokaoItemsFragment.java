/*
 * Shows one exam question from the fragment arguments and reports answers to the hosting
 * MokaoItemActivity. onCreateView binds the views, registers with EventBus and calls
 * bindPaperData. bindPaperData fills the title, counter and HTML stem, then picks the answer UI:
 * radio buttons when the result list has one entry, checkboxes when it has more, or an analysis
 * panel with a self-score seek bar when the mark type is non-zero. Option letters A to U map by
 * position onto the option entries sorted by key. Answers go to saveAnswer with mode -1, 3 or 2,
 * and text size follows a stored preference and sticky FontSizeMessage events.
 */
package com.brisario.teacher.Fragment;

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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.R;
import com.brisario.teacher.Activity.MokaoItemActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.MokaoMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.modle.FinalChaperBean3;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.greenrobot.eventbus.ThreadMode;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

public class MokaoItemsFragment extends Fragment implements View.OnClickListener {


    private LayoutInflater inflater;
    /**
     * Title line: the question-type label, followed by the formatted score in parentheses when the
     * question id is non-zero.
     */
    private TextView tv_tittle;
    /**
     * Shows the one-based position of this question, which is currentNo + 1.
     */
    private TextView tv_usednum;
    /**
     * Shows the total question count from the size argument, with a slash in front.
     */
    private TextView tv_total;
    /**
     * Holds the 21 single-choice RadioButtons. Its checked-change listener, set in bindPaperData,
     * keeps checkedId, selectedOption and selectedOptionText matched to the checked button.
     * applyFontSize casts every child to RadioButton, so the group must hold nothing else.
     */
    private RadioGroup radioGroup;
    /**
     * Id of the radio button checked last. onClick subtracts option_a's id from it to get the
     * option index it posts when the question id is 0. That index equals the option position only
     * when the button ids rise by one from A onward.
     */
    private int checkedId;
    /**
     * Question stem rendered from HTML. applyFontSize returns early while this is still null.
     */
    private TextView tv_body;
    /**
     * Container of the 21 multiple-choice CheckBoxes. applyFontSize casts every child to CheckBox,
     * so the container must hold nothing else.
     */
    private LinearLayout group;
    /**
     * Self-scoring area. It is hidden for mark type 0 and hidden until the analysis button's first
     * tap. It is shown at once when a stored self score exists.
     */
    private LinearLayout scoreAnalysisLayout;
    /**
     * Radio buttons for options A to U, filled in order from optionList; buttons past the option
     * count are hidden. Each one uses this fragment as its click listener, so a tap runs onClick,
     * which saves the choice and advances.
     */
    private RadioButton option_a;
    private RadioButton option_b;
    private RadioButton option_c;
    private RadioButton option_d;
    private RadioButton option_e;
    private RadioButton option_f;
    private RadioButton option_g;
    private RadioButton option_h;
    private RadioButton option_i;
    private RadioButton option_j;
    private RadioButton option_k;
    private RadioButton option_l;
    private RadioButton option_m;
    private RadioButton option_n;
    private RadioButton option_o;
    private RadioButton option_p;
    private RadioButton option_q;
    private RadioButton option_r;
    private RadioButton option_s;
    private RadioButton option_t;
    private RadioButton option_u;
    /**
     * Raw entry strings for options A to U, in key=value form as the existing note on the size-two
     * block shows. The radio listener copies one of them into selectedOptionText. Entries past the
     * option count stay null.
     */
    private String optionAText;
    private String optionBText;
    private String optionCText;
    private String optionDText;
    private String optionEText;
    private String optionFText;
    private String optionGText;
    private String optionHText;
    private String optionIText;
    private String optionJText;
    private String optionKText;
    private String optionLText;
    private String optionMText;
    private String optionNText;
    private String optionOText;
    private String optionPText;
    private String optionQText;
    private String optionRText;
    private String optionSText;
    private String optionTText;
    private String optionUText;
    private TextView answerView;
    /**
     * Receives the rendered analysis text in the self-scoring layout, and is scaled to the base
     * font size.
     */
    private TextView explanationView;
    /**
     * Together with the next two views, scaled by applyFontSize: this one takes the base size, the
     * explain view 4 sp less and the analysis title 6 sp less.
     */
    private TextView selfScoreView;
    private TextView selfScoreExplainView;
    /**
     * Action button whose label text also acts as its state. showAnalysis's click handler reads
     * the label to decide between revealing the score panel and saving the score.
     */
    private TextView analysisButton;
    private TextView analysisTitleView;
    /**
     * Self-score slider with a range of 0 to the question score. Its onSeeking callback copies the
     * integer progress into selfScore.
     */
    private IndicatorSeekBar scoreSeekBar;
    /**
     * Analysis area. It is hidden for single choice and shown for multiple choice and for the
     * self-scoring layout.
     */
    private RelativeLayout analysisLayout;
    /**
     * Shown together with scoreAnalysisLayout once a score is being entered or has already been
     * stored.
     */
    private LinearLayout selfScoreLayout;
    /**
     * Zero-based index of this question, read from the arguments and displayed as currentNo + 1.
     */
    private int currentNo;
    /**
     * Total question count as text, shown as given after the slash.
     */
    private String size;
    /**
     * Letter of the most recent choice. The radio listener and every checkbox listener overwrite
     * it.
     */
    private String selectedOption;
    /**
     * Unprocessed entry string of the chosen radio option. onClick sends it without its first two
     * characters.
     */
    private String selectedOptionText;
    /**
     * Result list of the paper item. Only its size is read: one entry selects the radio layout,
     * more than one selects the checkbox layout.
     */
    private List results;
    /**
     * Host activity, assigned only when the host is a MokaoItemActivity. Every save and every move
     * to the next question goes through it.
     */
    private MokaoItemActivity activity;
    /**
     * Analysis HTML, with newlines turned into <br> before rendering.
     */
    private String analysis;
    /**
     * Checkboxes for options A to U, used when the result list has more than one entry. They are
     * filled and hidden by option count, like the radio buttons.
     */
    private CheckBox optionACheckBox;
    private CheckBox optionBCheckBox;
    private CheckBox optionCCheckBox;
    private CheckBox optionDCheckBox;
    private CheckBox optionECheckBox;
    private CheckBox optionFCheckBox;
    private CheckBox optionGCheckBox;
    private CheckBox optionHCheckBox;
    private CheckBox optionICheckBox;
    private CheckBox optionJCheckBox;
    private CheckBox optionKCheckBox;
    private CheckBox optionLCheckBox;
    private CheckBox optionMCheckBox;
    private CheckBox optionNCheckBox;
    private CheckBox optionOCheckBox;
    private CheckBox optionPCheckBox;
    private CheckBox optionQCheckBox;
    private CheckBox optionRCheckBox;
    private CheckBox optionSCheckBox;
    private CheckBox optionTCheckBox;
    private CheckBox optionUCheckBox;
    /**
     * Question type code. Values 1 to 15 map to a title label; any other value gives an empty
     * label.
     */
    private int paperQusetionType;
    /**
     * Scrolled to the top once after layout, so each question view starts at its beginning.
     */
    private MyTestScrollView scrollView;
    /**
     * Integer self score. It is taken from the seek bar while dragging, or parsed from the stored
     * result, and saved as text with mode 2.
     */
    private int selfScore;
    /**
     * The question being shown, deserialized from the "Itemlist" argument. It supplies the stem,
     * options, results, mark type, answer limit, score, analysis and previous answer.
     */
    private FinalChaperBean3 paperItem;
    /**
     * Option map entries sorted by key. Position 0 feeds option A, position 1 feeds option B, and
     * so on up to position 20 for U.
     */
    private ArrayList optionList;
    /**
     * Tag handler passed to every Html.fromHtml call. It is created in onCreateView before
     * bindPaperData, which renders through it.
     */
    private RichTagHandler tagHandler;
    /**
     * Filters repeated taps by view id. Every click handler asks it first and, on a repeat, only
     * records the click for tracking.
     */
    private AntiShake antiShake;
    /**
     * Question stem with newlines converted to <br> for Html.fromHtml.
     */
    private String subject;

    /**
     * Returns the zero-based index taken from the arguments, or the last value set.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * Only changes the field. The counter text that bindPaperData already set is not refreshed.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Click handler for all 21 radio buttons. CompoundButton.performClick toggles the button
     * before calling the click listener, so the RadioGroup listener has already updated
     * selectedOption and selectedOptionText when this runs. With question id 0 the choice is
     * posted as a MokaoMessage. Otherwise it is saved with mode -1 and the activity moves on after
     * 100 ms.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {


//        为解决fragment 重复点击

        if (antiShake.check(v.getId())) {
            // A repeated tap on the same view is only tracked; nothing is posted or saved.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Question id 0 posts three values instead of saving: the index from the id difference,
        // the option text without its two-character key prefix, and the letter. With ids rising by
        // one, checking the third button posts index 2 and letter C.
        if (paperItem.getQuestionId() == 0) {
            EventBus.getDefault().post(new MokaoMessage(checkedId - option_a.getId(), selectedOptionText.substring(2), selectedOption));
        } else {
            // Every case leads to the same save. Only these buttons register this listener, so the
            // switch only filters by id.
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
                    // Mode -1 is the single-choice save, and the letter alone, for example "B", is
                    // the stored answer.
                    activity.saveAnswer(selectedOption, -1);
                    // goNextQuestion(true) runs 100 ms after the save. The Handler is created
                    // during a click on the UI thread, so it posts to that thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.goNextQuestion(true);
                        }
                    }, 100);
                    break;
            }
        }
        // Tracking runs after the work here, and also on the early-return path above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Fills every view from paperItem and wires the answer handlers. It is called once from
     * onCreateView after all views are found and tagHandler exists. Mark type 0 leads to the radio
     * or checkbox layout chosen by the result count; any other mark type leads to showAnalysis.
     * The method only hides unused option views and never shows them again, so it relies on a
     * freshly inflated layout.
     */
    private void bindPaperData() {
        // Stays empty for type codes outside 1 to 15. The title then holds only the score part, or
        // nothing at all.
        String paperTypeName = "";
        paperQusetionType = paperItem.getPaperQuestionType();
        // Html.fromHtml treats newlines as plain whitespace, so they become <br> to keep the line
        // breaks.
        subject = paperItem.getSubject().replace("\n", "<br>");
        Map option = paperItem.getOption();
        Set<Map.Entry<String, String>> entries = option.entrySet();
        // Entries are copied into a list so that they can be sorted into a fixed order.
        optionList = new ArrayList(entries);
        // Sorting by key lines the entries up with the letters: keys C, A, B become A, B, C, so
        // option_a shows the A entry. Keys compare as strings, so "10" would sort before "2".
        Collections.sort(optionList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        // Only the size of this list is used below, to choose between radio buttons and
        // checkboxes.
        results = paperItem.getResult();
        // Each code from 1 to 15 maps to a fixed label: 1 is single choice, 3 is multiple choice,
        // 4 is true/false, 6 is short answer. The label only affects the title, never which answer
        // UI appears.
        switch (paperQusetionType) {
            case 1:
                paperTypeName = "单项选择题";
                break;
            case 2:
                paperTypeName = "填空题";
                break;
            case 3:
                paperTypeName = "多项选择题";
                break;
            case 4:
                paperTypeName = "判断题";
                break;
            case 5:
                paperTypeName = "材料分析题";
                break;
            case 6:
                paperTypeName = "简答题";
                break;
            case 7:
                paperTypeName = "作文题";
                break;
            case 8:
                paperTypeName = "名词解释";
                break;
            case 9:
                paperTypeName = "案例分析";
                break;
            case 10:
                paperTypeName = "论述题";
                break;
            case 11:
                paperTypeName = "公文改错";
                break;
            case 12:
                paperTypeName = "活动设计";
                break;
            case 13:
                paperTypeName = "教学设计";
                break;
            case 14:
                paperTypeName = "写作题";
                break;
            case 15:
                paperTypeName = "辨析题";
                break;
        }

        // Questions with a non-zero id show their score. For example, type 3 with score "2.50"
        // shows the multiple-choice label followed by (2.5分). Id 0 shows the label alone.
        if (paperItem.getQuestionId() != 0)
            tv_tittle.setText(paperTypeName + "(" + (formatScore(paperItem.getQuestionScore())) + "分)");
        else
            tv_tittle.setText(paperTypeName);
        // Index 0 displays as 1, index 9 as 10.
        tv_usednum.setText("" + (currentNo + 1));
        // With size "50", the counter for the first question reads 1 / 50.
        tv_total.setText(" / " + size);
        // The stem is rendered with tv_body passed as the target view for the image getter.
        tv_body.setText(renderHtml(subject, tv_body));
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    ClickPayload pay = (ClickPayload) msg.obj;
                    Object[] spans = (Object[]) pay.getTag();
                    ArrayList list = new ArrayList();
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) span;
                            LogUtils.i("picUrl==", imageSpan.getSource());
                            list.add(imageSpan.getSource());

                            EventBus.getDefault().post(new RealTestMessage(list));
                        }
                    }
                }
            }
        };

        // Each text view that may hold spans gets SingleTapLinkMovement, so taps on spans go
        // through that movement method. This is done for every radio button, visible or not.
        tv_body.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_a.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_b.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_c.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_d.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_e.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_f.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_g.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_h.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_i.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_j.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_k.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_l.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_m.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_n.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_o.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_p.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_q.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_r.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_s.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_t.setMovementMethod(SingleTapLinkMovement.getInstance());
        option_u.setMovementMethod(SingleTapLinkMovement.getInstance());

        // The checkboxes get the same movement method even when the radio layout is the one shown.
        optionACheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionBCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionCCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionDCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionECheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionFCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionGCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionHCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionICheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionJCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionKCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionLCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionMCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionNCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionOCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionPCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionQCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionRCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionSCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionTCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        optionUCheckBox.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Mark type 0 takes the option-selection path. Any other mark type goes straight to
        // showAnalysis and never shows options.
        if (paperItem.getMarkType() == 0) {
            //设置控件显示状态
            analysisButton.setText("提交答案");
            // Self-scoring is not used for mark type 0.
            scoreAnalysisLayout.setVisibility(View.GONE);
            //查看当前题型
            if (results.size() == 1) {
                // Checkboxes are hidden, radio buttons shown, and the analysis area hidden as
                // well.
                group.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                analysisLayout.setVisibility(View.GONE);
                // Texts for the radio listener. Exactly one of these size blocks runs; with zero
                // entries or more than 21, none runs and every text stays null. With one entry,
                // only optionAText is set.
                if (optionList.size() == 1) {
                    optionAText = optionList.get(0).toString();
                }
                // Two entries fill texts A and B from positions 0 and 1; C to U stay null.
                if (optionList.size() == 2) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                }
                // Three entries fill A to C from positions 0 to 2; the other 18 stay null.
                if (optionList.size() == 3) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                }
                // Four entries fill A to D from positions 0 to 3; E to U stay null.
                if (optionList.size() == 4) {
                    optionAText = optionList.get(0).toString();

                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                }
                // Five entries fill A to E; position 4 feeds optionEText.
                if (optionList.size() == 5) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                }
                // Six entries fill A to F; position 5 feeds optionFText and 15 texts stay null.
                if (optionList.size() == 6) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                }
                // Seven entries fill A to G; position 6 feeds optionGText.
                if (optionList.size() == 7) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                }
                if (optionList.size() == 8) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                }
                // Nine entries fill A to I; position 8 feeds optionIText.
                if (optionList.size() == 9) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                }
                // Ten entries fill A to J; position 9 feeds optionJText and 11 texts stay null.
                if (optionList.size() == 10) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                }
                // Eleven entries fill A to K; position 10 feeds optionKText.
                if (optionList.size() == 11) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                }
                // Twelve entries fill A to L; position 11 feeds optionLText and M to U stay null.
                if (optionList.size() == 12) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                }
                // Thirteen entries fill A to M; position 12 feeds optionMText.
                if (optionList.size() == 13) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                }
                // Fourteen entries fill A to N; position 13 feeds optionNText and 7 texts stay
                // null.
                if (optionList.size() == 14) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                }
                // Fifteen entries fill A to O; position 14 feeds optionOText.
                if (optionList.size() == 15) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                }
                // Sixteen entries fill A to P; position 15 feeds optionPText and Q to U stay null.
                if (optionList.size() == 16) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                }
                // Seventeen entries fill A to Q; position 16 feeds optionQText.
                if (optionList.size() == 17) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                    optionQText = optionList.get(16).toString();
                }
                // Eighteen entries fill A to R; position 17 feeds optionRText and S, T, U stay
                // null.
                if (optionList.size() == 18) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                    optionQText = optionList.get(16).toString();
                    optionRText = optionList.get(17).toString();
                }
                // Nineteen entries fill A to S; position 18 feeds optionSText.
                if (optionList.size() == 19) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                    optionQText = optionList.get(16).toString();
                    optionRText = optionList.get(17).toString();
                    optionSText = optionList.get(18).toString();
                }
                // Twenty entries fill A to T; position 19 feeds optionTText and only U stays null.
                if (optionList.size() == 20) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                    optionQText = optionList.get(16).toString();
                    optionRText = optionList.get(17).toString();
                    optionSText = optionList.get(18).toString();
                    optionTText = optionList.get(19).toString();
                }
                // Twenty-one entries, the most there are buttons for, fill every text A to U;
                // position 20 feeds optionUText.
                if (optionList.size() == 21) {
                    optionAText = optionList.get(0).toString();
                    optionBText = optionList.get(1).toString();
                    optionCText = optionList.get(2).toString();
                    optionDText = optionList.get(3).toString();
                    optionEText = optionList.get(4).toString();
                    optionFText = optionList.get(5).toString();
                    optionGText = optionList.get(6).toString();
                    optionHText = optionList.get(7).toString();
                    optionIText = optionList.get(8).toString();
                    optionJText = optionList.get(9).toString();
                    optionKText = optionList.get(10).toString();
                    optionLText = optionList.get(11).toString();
                    optionMText = optionList.get(12).toString();
                    optionNText = optionList.get(13).toString();
                    optionOText = optionList.get(14).toString();
                    optionPText = optionList.get(15).toString();
                    optionQText = optionList.get(16).toString();
                    optionRText = optionList.get(17).toString();
                    optionSText = optionList.get(18).toString();
                    optionTText = optionList.get(19).toString();
                    optionUText = optionList.get(20).toString();
                }
                // Visible buttons show each entry without its key and separator. With one entry
                // only option_a stays, and the other 20 buttons are hidden. With zero entries or
                // more than 21, no branch runs and every button keeps its layout text and
                // visibility.
                if (optionList.size() == 1) {
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setVisibility(View.GONE);
                    option_c.setVisibility(View.GONE);
                    option_d.setVisibility(View.GONE);
                    option_e.setVisibility(View.GONE);
                    option_f.setVisibility(View.GONE);
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 2) {
//                    对选项标签进行截取，只显示选项内容。如：对optionList.get(0)内容"A=电子"对前两个字符进行截取，只要"电子"显示在页面中
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setVisibility(View.GONE);
                    option_d.setVisibility(View.GONE);
                    option_e.setVisibility(View.GONE);
                    option_f.setVisibility(View.GONE);
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 3) {
                    // Three entries: option_a to option_c get text, and the 18 buttons from D to U
                    // are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setVisibility(View.GONE);
                    option_e.setVisibility(View.GONE);
                    option_f.setVisibility(View.GONE);
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 4) {
                    // Four entries: option_a to option_d get text, and 17 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setVisibility(View.GONE);
                    option_f.setVisibility(View.GONE);
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 5) {
                    // Five entries: A to E get text, and F to U, 16 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setVisibility(View.GONE);
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 6) {
                    // Six entries: A to F get text, and 15 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setVisibility(View.GONE);
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 7) {
                    // Seven entries: A to G get text, and H to U, 14 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setVisibility(View.GONE);
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 8) {
                    // Eight entries: A to H get text, and 13 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setVisibility(View.GONE);
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 9) {
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setVisibility(View.GONE);
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 10) {
                    // Ten entries: A to J get text, and 11 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setVisibility(View.GONE);
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 11) {
                    // Eleven entries: A to K get text, and L to U, 10 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setVisibility(View.GONE);
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 12) {
                    // Twelve entries: A to L get text, and 9 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setVisibility(View.GONE);
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 13) {
                    // Thirteen entries: A to M get text, and N to U, 8 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setVisibility(View.GONE);
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 14) {
                    // Fourteen entries: A to N get text, and 7 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setVisibility(View.GONE);
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 15) {
                    // Fifteen entries: A to O get text, and P to U, 6 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setVisibility(View.GONE);
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 16) {
                    // Sixteen entries: A to P get text, and 5 buttons are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setVisibility(View.GONE);
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 17) {
                    // Seventeen entries: A to Q get text, and R to U, 4 buttons, are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setText(renderHtml(optionList.get(16).toString().substring(2), option_q));
                    option_r.setVisibility(View.GONE);
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 18) {
                    // Eighteen entries: A to R get text, and S, T and U are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setText(renderHtml(optionList.get(16).toString().substring(2), option_q));
                    option_r.setText(renderHtml(optionList.get(17).toString().substring(2), option_r));
                    option_s.setVisibility(View.GONE);
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 19) {
                    // Nineteen entries: A to S get text, and T and U are hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setText(renderHtml(optionList.get(16).toString().substring(2), option_q));
                    option_r.setText(renderHtml(optionList.get(17).toString().substring(2), option_r));
                    option_s.setText(renderHtml(optionList.get(18).toString().substring(2), option_s));
                    option_t.setVisibility(View.GONE);
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 20) {
                    // Twenty entries: A to T get text, and only option_u is hidden.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setText(renderHtml(optionList.get(16).toString().substring(2), option_q));
                    option_r.setText(renderHtml(optionList.get(17).toString().substring(2), option_r));
                    option_s.setText(renderHtml(optionList.get(18).toString().substring(2), option_s));
                    option_t.setText(renderHtml(optionList.get(19).toString().substring(2), option_t));
                    option_u.setVisibility(View.GONE);
                } else if (optionList.size() == 21) {
                    // Twenty-one entries: every button gets text and none is hidden, because the
                    // layout has exactly 21.
                    option_a.setText(renderHtml(optionList.get(0).toString().substring(2), option_a));
                    option_b.setText(renderHtml(optionList.get(1).toString().substring(2), option_b));
                    option_c.setText(renderHtml(optionList.get(2).toString().substring(2), option_c));
                    option_d.setText(renderHtml(optionList.get(3).toString().substring(2), option_d));
                    option_e.setText(renderHtml(optionList.get(4).toString().substring(2), option_e));
                    option_f.setText(renderHtml(optionList.get(5).toString().substring(2), option_f));
                    option_g.setText(renderHtml(optionList.get(6).toString().substring(2), option_g));
                    option_h.setText(renderHtml(optionList.get(7).toString().substring(2), option_h));
                    option_i.setText(renderHtml(optionList.get(8).toString().substring(2), option_i));
                    option_j.setText(renderHtml(optionList.get(9).toString().substring(2), option_j));
                    option_k.setText(renderHtml(optionList.get(10).toString().substring(2), option_k));
                    option_l.setText(renderHtml(optionList.get(11).toString().substring(2), option_l));
                    option_m.setText(renderHtml(optionList.get(12).toString().substring(2), option_m));
                    option_n.setText(renderHtml(optionList.get(13).toString().substring(2), option_n));
                    option_o.setText(renderHtml(optionList.get(14).toString().substring(2), option_o));
                    option_p.setText(renderHtml(optionList.get(15).toString().substring(2), option_p));
                    option_q.setText(renderHtml(optionList.get(16).toString().substring(2), option_q));
                    option_r.setText(renderHtml(optionList.get(17).toString().substring(2), option_r));
                    option_s.setText(renderHtml(optionList.get(18).toString().substring(2), option_s));
                    option_t.setText(renderHtml(optionList.get(19).toString().substring(2), option_t));
                    option_u.setText(renderHtml(optionList.get(20).toString().substring(2), option_u));
                }


                // Maps the checked id to its letter and raw entry by testing every button in turn.
                // A checked id of -1, which the group sends when it is cleared, matches none and
                // leaves the previous values. For example, checking option_c sets "C" and
                // optionCText. Saving happens in onClick, not here.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(RadioGroup group, int checked) {
                        // Stored for onClick's index arithmetic.
                        checkedId = checked;
                        if (option_a.getId() == checkedId) {
                            selectedOption = "A";
                            selectedOptionText = optionAText;
                        }
                        if (option_b.getId() == checkedId) {
                            selectedOption = "B";
                            selectedOptionText = optionBText;
                        }
                        if (option_c.getId() == checkedId) {
                            selectedOption = "C";
                            selectedOptionText = optionCText;
                        }
                        if (option_d.getId() == checkedId) {
                            selectedOption = "D";
                            selectedOptionText = optionDText;
                        }
                        if (option_e.getId() == checkedId) {
                            selectedOption = "E";
                            selectedOptionText = optionEText;
                        }
                        if (option_f.getId() == checkedId) {
                            selectedOption = "F";
                            selectedOptionText = optionFText;
                        }
                        if (option_g.getId() == checkedId) {
                            selectedOption = "G";
                            selectedOptionText = optionGText;
                        }
                        if (option_h.getId() == checkedId) {
                            selectedOption = "H";
                            selectedOptionText = optionHText;
                        }
                        if (option_i.getId() == checkedId) {
                            selectedOption = "I";
                            selectedOptionText = optionIText;
                        }
                        if (option_j.getId() == checkedId) {
                            selectedOption = "J";
                            selectedOptionText = optionJText;
                        }
                        if (option_k.getId() == checkedId) {
                            selectedOption = "K";
                            selectedOptionText = optionKText;
                        }
                        if (option_l.getId() == checkedId) {
                            selectedOption = "L";
                            selectedOptionText = optionLText;
                        }
                        if (option_m.getId() == checkedId) {
                            selectedOption = "M";
                            selectedOptionText = optionMText;
                        }
                        if (option_n.getId() == checkedId) {
                            selectedOption = "N";
                            selectedOptionText = optionNText;
                        }
                        if (option_o.getId() == checkedId) {
                            selectedOption = "O";
                            selectedOptionText = optionOText;
                        }
                        if (option_p.getId() == checkedId) {
                            selectedOption = "P";
                            selectedOptionText = optionPText;
                        }
                        if (option_q.getId() == checkedId) {
                            selectedOption = "Q";
                            selectedOptionText = optionQText;
                        }
                        if (option_r.getId() == checkedId) {
                            selectedOption = "R";
                            selectedOptionText = optionRText;
                        }
                        if (option_s.getId() == checkedId) {
                            selectedOption = "S";
                            selectedOptionText = optionSText;
                        }
                        if (option_t.getId() == checkedId) {
                            selectedOption = "T";
                            selectedOptionText = optionTText;
                        }
                        if (option_u.getId() == checkedId) {
                            selectedOption = "U";
                            selectedOptionText = optionUText;
                        }
                        // Tracks the group change once the fields are updated.
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checked);
                    }
                });
                // Restores an earlier answer: each letter A to U that occurs in the stored string
                // checks its button. The group listener is already attached, so selectedOption
                // follows, but onClick does not run, so nothing is saved and no move happens. With
                // "A, C" stored, C, the last letter tested, stays checked, since a RadioGroup
                // keeps one button checked.
                if (!paperItem.getMyResult().equals("")) {
                    String myResult = paperItem.getMyResult();
                    if (myResult.contains("A")) {
                        option_a.setChecked(true);
                    }
                    if (myResult.contains("B")) {
                        option_b.setChecked(true);
                    }
                    if (myResult.contains("C")) {
                        option_c.setChecked(true);
                    }
                    if (myResult.contains("D")) {
                        option_d.setChecked(true);
                    }
                    if (myResult.contains("E")) {
                        option_e.setChecked(true);
                    }
                    if (myResult.contains("F")) {
                        option_f.setChecked(true);
                    }
                    if (myResult.contains("G")) {
                        option_g.setChecked(true);
                    }
                    if (myResult.contains("H")) {
                        option_h.setChecked(true);
                    }
                    if (myResult.contains("I")) {
                        option_i.setChecked(true);
                    }
                    if (myResult.contains("J")) {
                        option_j.setChecked(true);
                    }
                    if (myResult.contains("K")) {
                        option_k.setChecked(true);
                    }
                    if (myResult.contains("L")) {
                        option_l.setChecked(true);
                    }
                    if (myResult.contains("M")) {
                        option_m.setChecked(true);
                    }
                    if (myResult.contains("N")) {
                        option_n.setChecked(true);
                    }
                    if (myResult.contains("O")) {
                        option_o.setChecked(true);
                    }
                    if (myResult.contains("P")) {
                        option_p.setChecked(true);
                    }
                    if (myResult.contains("Q")) {
                        option_q.setChecked(true);
                    }
                    if (myResult.contains("R")) {
                        option_r.setChecked(true);
                    }
                    if (myResult.contains("S")) {
                        option_s.setChecked(true);
                    }
                    if (myResult.contains("T")) {
                        option_t.setChecked(true);
                    }
                    if (myResult.contains("U")) {
                        option_u.setChecked(true);
                    }

                }
            }
            // More than one result means multiple choice. There is no branch here for a single
            // entry, so with one entry, zero, or more than 21, all checkboxes keep their layout
            // text and visibility.
            if (paperItem.getOption() != null && results.size() > 1) {
                // Radio buttons are hidden, checkboxes shown, and the analysis area shown.
                radioGroup.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
                analysisLayout.setVisibility(View.VISIBLE);
                if (optionList.size() == 2) {
                    // Two entries: checkboxes A and B show their texts without the key prefix, and
                    // the other 19 are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setVisibility(View.GONE);
                    optionDCheckBox.setVisibility(View.GONE);
                    optionECheckBox.setVisibility(View.GONE);
                    optionFCheckBox.setVisibility(View.GONE);
                    optionGCheckBox.setVisibility(View.GONE);
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 3) {
                    // Three entries: A to C show text, and 18 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setVisibility(View.GONE);
                    optionECheckBox.setVisibility(View.GONE);
                    optionFCheckBox.setVisibility(View.GONE);
                    optionGCheckBox.setVisibility(View.GONE);
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 4) {
                    // Four entries: A to D show text, and E to U, 17 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setVisibility(View.GONE);
                    optionFCheckBox.setVisibility(View.GONE);
                    optionGCheckBox.setVisibility(View.GONE);
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 5) {
                    // Five entries: A to E show text, and 16 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setVisibility(View.GONE);
                    optionGCheckBox.setVisibility(View.GONE);
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 6) {
                    // Six entries: A to F show text, and G to U, 15 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setVisibility(View.GONE);
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 7) {
                    // Seven entries: A to G show text, and 14 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setVisibility(View.GONE);
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 8) {
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setVisibility(View.GONE);
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 9) {
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setVisibility(View.GONE);
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 10) {
                    // Ten entries: A to J show text, and K to U, 11 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setVisibility(View.GONE);
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 11) {
                    // Eleven entries: A to K show text, and 10 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setVisibility(View.GONE);
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 12) {
                    // Twelve entries: A to L show text, and M to U, 9 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setVisibility(View.GONE);
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 13) {
                    // Thirteen entries: A to M show text, and 8 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setVisibility(View.GONE);
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 14) {
                    // Fourteen entries: A to N show text, and O to U, 7 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setVisibility(View.GONE);
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 15) {
                    // Fifteen entries: A to O show text, and 6 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setVisibility(View.GONE);
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 16) {
                    // Sixteen entries: A to P show text, and Q to U, 5 checkboxes, are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setVisibility(View.GONE);
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 17) {
                    // Seventeen entries: A to Q show text, and 4 checkboxes are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setText(renderHtml(optionList.get(16).toString().substring(2), optionQCheckBox));
                    optionRCheckBox.setVisibility(View.GONE);
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 18) {
                    // Eighteen entries: A to R show text, and S, T and U are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setText(renderHtml(optionList.get(16).toString().substring(2), optionQCheckBox));
                    optionRCheckBox.setText(renderHtml(optionList.get(17).toString().substring(2), optionRCheckBox));
                    optionSCheckBox.setVisibility(View.GONE);
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 19) {
                    // Nineteen entries: A to S show text, and T and U are hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setText(renderHtml(optionList.get(16).toString().substring(2), optionQCheckBox));
                    optionRCheckBox.setText(renderHtml(optionList.get(17).toString().substring(2), optionRCheckBox));
                    optionSCheckBox.setText(renderHtml(optionList.get(18).toString().substring(2), optionSCheckBox));
                    optionTCheckBox.setVisibility(View.GONE);
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 20) {
                    // Twenty entries: A to T show text, and only U is hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setText(renderHtml(optionList.get(16).toString().substring(2), optionQCheckBox));
                    optionRCheckBox.setText(renderHtml(optionList.get(17).toString().substring(2), optionRCheckBox));
                    optionSCheckBox.setText(renderHtml(optionList.get(18).toString().substring(2), optionSCheckBox));
                    optionTCheckBox.setText(renderHtml(optionList.get(19).toString().substring(2), optionTCheckBox));
                    optionUCheckBox.setVisibility(View.GONE);
                } else if (optionList.size() == 21) {
                    // Twenty-one entries: every checkbox shows text and none is hidden.
                    optionACheckBox.setText(renderHtml(optionList.get(0).toString().substring(2), optionACheckBox));
                    optionBCheckBox.setText(renderHtml(optionList.get(1).toString().substring(2), optionBCheckBox));
                    optionCCheckBox.setText(renderHtml(optionList.get(2).toString().substring(2), optionCCheckBox));
                    optionDCheckBox.setText(renderHtml(optionList.get(3).toString().substring(2), optionDCheckBox));
                    optionECheckBox.setText(renderHtml(optionList.get(4).toString().substring(2), optionECheckBox));
                    optionFCheckBox.setText(renderHtml(optionList.get(5).toString().substring(2), optionFCheckBox));
                    optionGCheckBox.setText(renderHtml(optionList.get(6).toString().substring(2), optionGCheckBox));
                    optionHCheckBox.setText(renderHtml(optionList.get(7).toString().substring(2), optionHCheckBox));
                    optionICheckBox.setText(renderHtml(optionList.get(8).toString().substring(2), optionICheckBox));
                    optionJCheckBox.setText(renderHtml(optionList.get(9).toString().substring(2), optionJCheckBox));
                    optionKCheckBox.setText(renderHtml(optionList.get(10).toString().substring(2), optionKCheckBox));
                    optionLCheckBox.setText(renderHtml(optionList.get(11).toString().substring(2), optionLCheckBox));
                    optionMCheckBox.setText(renderHtml(optionList.get(12).toString().substring(2), optionMCheckBox));
                    optionNCheckBox.setText(renderHtml(optionList.get(13).toString().substring(2), optionNCheckBox));
                    optionOCheckBox.setText(renderHtml(optionList.get(14).toString().substring(2), optionOCheckBox));
                    optionPCheckBox.setText(renderHtml(optionList.get(15).toString().substring(2), optionPCheckBox));
                    optionQCheckBox.setText(renderHtml(optionList.get(16).toString().substring(2), optionQCheckBox));
                    optionRCheckBox.setText(renderHtml(optionList.get(17).toString().substring(2), optionRCheckBox));
                    optionSCheckBox.setText(renderHtml(optionList.get(18).toString().substring(2), optionSCheckBox));
                    optionTCheckBox.setText(renderHtml(optionList.get(19).toString().substring(2), optionTCheckBox));
                    optionUCheckBox.setText(renderHtml(optionList.get(20).toString().substring(2), optionUCheckBox));
                }
                // Letters currently selected, in the order they were chosen. This local list is
                // captured by all 21 listeners below and is the only record of the multiple-choice
                // state in this fragment. It is filled from the stored answer before the listeners
                // are attached, so the restoring setChecked calls trigger no saves and add no
                // duplicate entries.
                ArrayList answers = new ArrayList();
                // Restores checks from the stored string, which the listeners save as a
                // comma-joined list. "A, C" checks A and C and makes answers [A, C]. Letters are
                // read in A to U order, whatever order they were saved in, and the ", " separators
                // contain no letters.
                if (!paperItem.getMyResult().equals("")) {
                    String myResult = paperItem.getMyResult();
                    if (myResult.contains("A")) {
                        optionACheckBox.setChecked(true);
                        answers.add("A");
                    }
                    if (myResult.contains("B")) {
                        optionBCheckBox.setChecked(true);
                        answers.add("B");
                    }
                    if (myResult.contains("C")) {
                        optionCCheckBox.setChecked(true);
                        answers.add("C");
                    }
                    if (myResult.contains("D")) {
                        optionDCheckBox.setChecked(true);
                        answers.add("D");
                    }
                    if (myResult.contains("E")) {
                        optionECheckBox.setChecked(true);
                        answers.add("E");
                    }
                    if (myResult.contains("F")) {
                        optionFCheckBox.setChecked(true);
                        answers.add("F");
                    }
                    if (myResult.contains("G")) {
                        optionGCheckBox.setChecked(true);
                        answers.add("G");
                    }
                    if (myResult.contains("H")) {
                        optionHCheckBox.setChecked(true);
                        answers.add("H");
                    }
                    if (myResult.contains("I")) {
                        optionICheckBox.setChecked(true);
                        answers.add("I");
                    }
                    if (myResult.contains("J")) {
                        optionJCheckBox.setChecked(true);
                        answers.add("J");
                    }
                    if (myResult.contains("K")) {
                        optionKCheckBox.setChecked(true);
                        answers.add("K");
                    }
                    if (myResult.contains("L")) {
                        optionLCheckBox.setChecked(true);
                        answers.add("L");
                    }
                    if (myResult.contains("M")) {
                        optionMCheckBox.setChecked(true);
                        answers.add("M");
                    }
                    if (myResult.contains("N")) {
                        optionNCheckBox.setChecked(true);
                        answers.add("N");
                    }
                    if (myResult.contains("O")) {
                        optionOCheckBox.setChecked(true);
                        answers.add("O");
                    }
                    if (myResult.contains("P")) {
                        optionPCheckBox.setChecked(true);
                        answers.add("P");
                    }
                    if (myResult.contains("Q")) {
                        optionQCheckBox.setChecked(true);
                        answers.add("Q");
                    }
                    if (myResult.contains("R")) {
                        optionRCheckBox.setChecked(true);
                        answers.add("R");
                    }
                    if (myResult.contains("S")) {
                        optionSCheckBox.setChecked(true);
                        answers.add("S");
                    }
                    if (myResult.contains("T")) {
                        optionTCheckBox.setChecked(true);
                        answers.add("T");
                    }
                    if (myResult.contains("U")) {
                        optionUCheckBox.setChecked(true);
                        answers.add("U");
                    }

                }
                // Keeps answers and the saved answer in line with checkbox A. A check is refused
                // when answerLimit is non-zero and already reached. An accepted check appends A;
                // an uncheck removes it. Either way, the joined list is sent to the activity and
                // saved with mode 3. No move to the next question happens here.
                optionACheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // A limit of 0 means no cap. With limit 2 and answers [B, C], checking
                            // A is refused because 2 <= 2.
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                // Unchecking calls this listener again with isChecked false. That
                                // call removes nothing, since A was never added, and saves "B, C"
                                // again before this path returns.
                                optionACheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "A";
                            // Letters are appended in tap order, so checking C and then A stores
                            // [C, A].
                            answers.add(selectedOption);
                            // The list's text form has its brackets cut off: [C, A] prints as "[C,
                            // A]" and becomes "C, A". An empty list becomes "".
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            // The activity receives the updated selection before the string is
                            // saved.
                            activity.setMultiAnswers(answers);
                            // Mode 3 marks a multiple-choice save.
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("A");
                            // After removing A from [A, B], the saved string is "B". Removing the
                            // last letter saves "".
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules as checkbox A, for letter B. With answers [A] and no limit reached,
                // checking B makes [A, B] and saves "A, B". Unchecking it saves "A" again.
                optionBCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionBCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "B";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("B");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter C. Unchecking C from [A, C, D] leaves [A, D], which is
                // saved as "A, D".
                optionCCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionCCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "C";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("C");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter D. With limit 3 and [A, B, C] already chosen, checking D
                // posts "answerLimit", unchecks D, and the nested uncheck re-saves "A, B, C".
                optionDCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionDCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "D";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("D");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter E. A limit of 0 never blocks, so E is added even when
                // five letters are already chosen.
                optionECheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionECheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "E";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("E");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter F. Checking F when nothing is chosen makes [F] and saves
                // "F".
                optionFCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionFCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "F";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("F");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter G. With limit 4 and [A, B, C] chosen, 4 <= 3 is false, so
                // G is accepted and "A, B, C, G" is saved.
                optionGCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionGCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "G";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("G");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter H. Checking H then unchecking it saves "H" and then "".
                optionHCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionHCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "H";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("H");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter I. The check against the limit uses the count before
                // adding, so with limit 1 the first letter is allowed and the second is refused.
                optionICheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionICheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "I";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("I");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter J. Tap order is kept: J after [E] saves "E, J", even
                // though restoring would later read E and J in alphabetical order.
                optionJCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionJCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "J";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("J");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter K. Unchecking K from [K] leaves an empty list and saves
                // "".
                optionKCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionKCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "K";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("K");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter L. With limit 2 and [L] chosen, adding M later passes,
                // because 2 <= 1 is false.
                optionLCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionLCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "L";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("L");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter M. Each listener also overwrites selectedOption, so after
                // checking M it reads "M" even if other letters were chosen later or earlier.
                optionMCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionMCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "M";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("M");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter N. A refused check still leaves selectedOption at its
                // previous letter, because the return comes before the assignment.
                optionNCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionNCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "N";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("N");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter O. Checking O after [A, B] saves "A, B, O" with mode 3.
                optionOCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionOCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "O";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("O");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter P. Unchecking P from [P, Q] saves "Q".
                optionPCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionPCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "P";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("P");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter Q. With limit 5 and five letters chosen, checking Q is
                // refused and the five are saved again through the nested uncheck.
                optionQCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionQCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "Q";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("Q");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter R. Checking R alone saves "R" and passes [R] to
                // setMultiAnswers.
                optionRCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionRCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "R";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("R");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter S. Checking S after [A, R] saves "A, R, S".
                optionSCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionSCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "S";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("S");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter T. Unchecking T from [A, T, U] saves "A, U".
                optionTCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionTCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "T";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("T");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                // Same rules, for letter U, the last of the 21 checkboxes. Checking U after [B]
                // saves "B, U".
                optionUCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (paperItem.getAnswerLimit() != 0 && paperItem.getAnswerLimit() <= answers.size()) {
                                EventBus.getDefault().post(new MokaoMessage("answerLimit"));
                                optionUCheckBox.setChecked(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                                return;
                            }
                            selectedOption = "U";
                            answers.add(selectedOption);
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        } else {
                            //表示点的时候没有先选中则执行
                            answers.remove("U");
                            String myResult = answers.toString().substring(1, answers.toString().length() - 1);
                            activity.setMultiAnswers(answers);
                            activity.saveAnswer(myResult, 3);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });

            }
            // In the mark-type-0 layout this button only advances, after 100 ms. Single-choice
            // answers were saved on tap, and multiple-choice answers on every toggle.
            analysisButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A repeated tap within the anti-shake check is only tracked, so the question
                    // is not skipped twice.
                    if (antiShake.check(v.getId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // goNextQuestion(true) runs 100 ms later on the UI thread's looper, as in
                    // onClick.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.goNextQuestion(true);
                        }
                    }, 100);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Non-zero mark type: show the analysis and self-scoring flow instead of options.
            showAnalysis();
        }

    }

    //根据解析和分数配置控件对应的值
    private void showAnalysis() {
        // Both option groups are hidden; these questions are answered only by a self score.
        radioGroup.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        analysisLayout.setVisibility(View.VISIBLE);
        // Newlines become <br> as for the stem. getAnalyse must return non-null text.
        analysis = paperItem.getAnalyse().replace("\n", "<br>");
        explanationView.setText(renderHtml(analysis, explanationView));
        explanationView.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Only onSeeking does any work: each drag step copies the integer progress into selfScore,
        // which the save tap then sends. The start and stop callbacks are empty.
        scoreSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                LogUtils.i("---progress--->" + seekParams.progress);
                LogUtils.i("---progressFloat--->" + seekParams.progressFloat);
                // The int progress is kept, not progressFloat.
                selfScore = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        //检查是否评过分
        if (paperItem.getMyResult() != null && !paperItem.getMyResult().equals("")) {
            // A stored result means a score was saved earlier. It is parsed as an integer, so text
            // such as "3.5" would throw NumberFormatException.
            LogUtils.i("selfScore-------->" + paperItem.getMyResult());
            selfScore = Integer.valueOf(paperItem.getMyResult());
            // post defers applyScore to a later pass on the main thread, where the range is set
            // before the stored progress.
            scoreSeekBar.post(() -> applyScore());
            // The label "save score" makes the next tap save selfScore.
            analysisButton.setText("保存得分");
            scoreAnalysisLayout.setVisibility(View.VISIBLE);
            selfScoreLayout.setVisibility(View.VISIBLE);
        } else {
            // The label reads "view analysis and score", and the score panels stay hidden until
            // the first tap.
            analysisButton.setText("查看解析及评分");
            scoreAnalysisLayout.setVisibility(View.GONE);
            selfScoreLayout.setVisibility(View.GONE);
        }
        // The label text is the state. "View analysis and score" reveals the panels and switches
        // the label; any other label saves and advances. The first tap on a fresh question
        // therefore only reveals, and the second saves.
        analysisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake.check(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The first tap shows both panels and resets the seek bar to the range 0 to the
                // question score with progress 0; for example, a score of "10" gives a max of
                // 10.0. selfScore itself is not reset here.
                if (analysisButton.getText().toString().contains("查看解析及评分")) {//查看解析及评分状态的时候
                    LogUtils.i("----->" + analysisButton.getText().toString());
                    analysisButton.setText("保存得分");
                    scoreAnalysisLayout.setVisibility(View.VISIBLE);
                    selfScoreLayout.setVisibility(View.VISIBLE);
                    scoreSeekBar.post(() -> {
                        scoreSeekBar.setMin(0);
                        scoreSeekBar.setMax(Float.valueOf(paperItem.getQuestionScore()));
                        scoreSeekBar.setProgress(0);
                    });
                } else {//保存得分
                    // Saves the score as text with mode 2, so selfScore 7 gives "7", then advances
                    // after 100 ms. If the bar was never moved, selfScore keeps its field value: 0
                    // on a fresh fragment, or the parsed stored score.
                    activity.saveAnswer(String.valueOf(selfScore), 2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.goNextQuestion(true);
                        }
                    }, 100);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sets the range 0 to the question score before the progress, so a stored score such as 6 of
     * 10 lies inside it. Float.valueOf throws if the score text is null or not numeric.
     */
    private void applyScore() {
        scoreSeekBar.setMin(0);
        scoreSeekBar.setMax(Float.valueOf(paperItem.getQuestionScore()));
        scoreSeekBar.setProgress(selfScore);
    }


    /**
     * Scales text to a base size in sp. With 18, the stem, self-score heading, analysis text and
     * every option get 18, the score explanation 14, and the analysis title 12. All 21 radio
     * buttons and 21 checkboxes are scaled, hidden or not.
     */
    private void applyFontSize(int size) {
        // Guards calls that arrive before onCreateView has bound the views.
        if (tv_body == null) {
            return;
        }
        tv_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selfScoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selfScoreExplainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 4);
        analysisTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 6);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        for (int i = 0; i < radioGroup.getChildCount(); ++i) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        for (int i = 0; i < group.getChildCount(); ++i) {
            CheckBox checkBox = (CheckBox) group.getChildAt(i);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Trims trailing zeros from decimal score text: "2.50" becomes "2.5" and "3.0" becomes "3".
     * Only strings with a dot after the first character are touched, so "50" keeps its zero and
     * ".50" is returned as is. A null score gives an empty string.
     */
    private String formatScore(String score) {
        if (score != null) {
            if (score.indexOf(".") > 0) {
                // The lazy quantifier is anchored at the end, so the match still takes every
                // trailing zero: "1.500" loses "00".
                score = score.replaceAll("0+?$", "");//去掉多余的0
                // A dot left at the end after the zeros go is dropped as well: "4." becomes "4".
                score = score.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return score;
        } else {
            return "";
        }
    }

    /**
     * Reads the arguments currentNo (int), size (String) and Itemlist (a serialized
     * FinalChaperBean3); getArguments must be set. It then binds the views, registers for events
     * and fills the UI. The order matters: views and tagHandler must exist before bindPaperData,
     * and registration comes before restoreFontSize.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获取传递过来的信息
        this.inflater = inflater;
        // Each view gets its own AntiShake, so repeat detection starts fresh for every question.
        antiShake = new AntiShake();
        currentNo = getArguments().getInt("currentNo");
        size = getArguments().getString("size");
        paperItem = (FinalChaperBean3) getArguments().getSerializable("Itemlist");
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.mokao_item, container, false);
        scoreAnalysisLayout = root.findViewById(R.id.ll_anilysi);
        answerView = root.findViewById(R.id.tv_answer);
        explanationView = root.findViewById(R.id.tv_explanation);
        analysisButton = root.findViewById(R.id.tv_analysis);
        analysisLayout = root.findViewById(R.id.rl_analysis);
        scoreSeekBar = root.findViewById(R.id.indicatorSeekBar);
        selfScoreLayout = root.findViewById(R.id.ll_self_score);
        tv_tittle = (TextView) root.findViewById(R.id.tv_tittle);
        tv_usednum = (TextView) root.findViewById(R.id.tv_usednum);
        tv_total = (TextView) root.findViewById(R.id.tv_total);
        tv_body = (TextView) root.findViewById(R.id.tv_body);
        selfScoreView = root.findViewById(R.id.tv_self_score);
        selfScoreExplainView = root.findViewById(R.id.tv_self_score_explain);
        analysisTitleView = root.findViewById(R.id.tv_analysis_title);
        radioGroup = (RadioGroup) root.findViewById(R.id.radioGroup1);
        option_a = (RadioButton) root.findViewById(R.id.rb_btnA);
        option_b = (RadioButton) root.findViewById(R.id.rb_btnB);
        option_c = (RadioButton) root.findViewById(R.id.rb_btnC);
        option_d = (RadioButton) root.findViewById(R.id.rb_btnD);
        option_e = (RadioButton) root.findViewById(R.id.rb_btnE);
        option_f = (RadioButton) root.findViewById(R.id.rb_btnF);
        option_g = (RadioButton) root.findViewById(R.id.rb_btnG);
        option_h = (RadioButton) root.findViewById(R.id.rb_btnH);
        option_i = (RadioButton) root.findViewById(R.id.rb_btni);
        option_j = (RadioButton) root.findViewById(R.id.rb_btnj);
        option_k = (RadioButton) root.findViewById(R.id.rb_btnk);
        option_l = (RadioButton) root.findViewById(R.id.rb_btnl);
        option_m = (RadioButton) root.findViewById(R.id.rb_btnm);
        option_n = (RadioButton) root.findViewById(R.id.rb_btnn);
        option_o = (RadioButton) root.findViewById(R.id.rb_btno);
        option_p = (RadioButton) root.findViewById(R.id.rb_btnp);
        option_q = (RadioButton) root.findViewById(R.id.rb_btnq);
        option_r = (RadioButton) root.findViewById(R.id.rb_btnr);
        option_s = (RadioButton) root.findViewById(R.id.rb_btns);
        option_t = (RadioButton) root.findViewById(R.id.rb_btnt);
        option_u = (RadioButton) root.findViewById(R.id.rb_btnu);
        // Every radio button sends its clicks to onClick, which saves and advances.
        option_a.setOnClickListener(this);
        option_b.setOnClickListener(this);
        option_c.setOnClickListener(this);
        option_d.setOnClickListener(this);
        option_e.setOnClickListener(this);
        option_f.setOnClickListener(this);
        option_g.setOnClickListener(this);
        option_h.setOnClickListener(this);
        option_i.setOnClickListener(this);
        option_j.setOnClickListener(this);
        option_k.setOnClickListener(this);
        option_l.setOnClickListener(this);
        option_m.setOnClickListener(this);
        option_n.setOnClickListener(this);
        option_o.setOnClickListener(this);
        option_p.setOnClickListener(this);
        option_q.setOnClickListener(this);
        option_r.setOnClickListener(this);
        option_s.setOnClickListener(this);
        option_t.setOnClickListener(this);
        option_u.setOnClickListener(this);


        // The checkbox container and its 21 children; their listeners are attached later in
        // bindPaperData, only for multiple choice.
        group = (LinearLayout) root.findViewById(R.id.checkGroup1);
        optionACheckBox = (CheckBox) root.findViewById(R.id.cb_a);
        optionBCheckBox = (CheckBox) root.findViewById(R.id.cb_b);
        optionCCheckBox = (CheckBox) root.findViewById(R.id.cb_c);
        optionDCheckBox = (CheckBox) root.findViewById(R.id.cb_d);
        optionECheckBox = (CheckBox) root.findViewById(R.id.cb_e);
        optionFCheckBox = (CheckBox) root.findViewById(R.id.cb_f);
        optionGCheckBox = (CheckBox) root.findViewById(R.id.cb_g);
        optionHCheckBox = (CheckBox) root.findViewById(R.id.cb_h);
        optionICheckBox = (CheckBox) root.findViewById(R.id.cb_i);
        optionJCheckBox = (CheckBox) root.findViewById(R.id.cb_j);
        optionKCheckBox = (CheckBox) root.findViewById(R.id.cb_k);
        optionLCheckBox = (CheckBox) root.findViewById(R.id.cb_l);
        optionMCheckBox = (CheckBox) root.findViewById(R.id.cb_m);
        optionNCheckBox = (CheckBox) root.findViewById(R.id.cb_n);
        optionOCheckBox = (CheckBox) root.findViewById(R.id.cb_o);
        optionPCheckBox = (CheckBox) root.findViewById(R.id.cb_p);
        optionQCheckBox = (CheckBox) root.findViewById(R.id.cb_q);
        optionRCheckBox = (CheckBox) root.findViewById(R.id.cb_r);
        optionSCheckBox = (CheckBox) root.findViewById(R.id.cb_s);
        optionTCheckBox = (CheckBox) root.findViewById(R.id.cb_t);
        optionUCheckBox = (CheckBox) root.findViewById(R.id.cb_u);

        scrollView = (MyTestScrollView) root.findViewById(R.id.myScrollview);
        // Queued with post so the scroll runs after layout, starting the view at the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);

            }
        });

        // Any other host leaves activity null.
        if (getActivity() instanceof MokaoItemActivity) {
            activity = (MokaoItemActivity) getActivity();
        }

        // Must exist before bindPaperData, because every renderHtml call passes it to
        // Html.fromHtml.
        tagHandler=new RichTagHandler();


        // EventBus throws when the same subscriber registers twice, hence the check. Because the
        // subscriber is sticky, the last FontSizeMessage is delivered during register, before the
        // UI is filled.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }

        // Fills the UI first, then applies the stored preference. A preference other than 16
        // overrides a size that arrived by sticky event.
        bindPaperData();
        restoreFontSize();
        return root;
    }

    /**
     * Applies the stored "fontSize" preference. 16, which is also the default when nothing is
     * stored, leaves the layout sizes unchanged. With 20 stored, applyFontSize(20) sets the
     * options to 20 and the analysis title to 14.
     */
    private void restoreFontSize() {
        SharedPreferences pref = SharedPreferences.getInstance();
        int fontSize = pref.getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the fragment resume to the analytics helper after the framework callback.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the fragment pause to the analytics helper after the framework callback.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime registers once and
        // unregisters once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Converts HTML to styled text for the given view, loading images through PlainImageGetter and
     * custom tags through tagHandler. Each default ImageSpan is then swapped for a
     * CenteredImageSpan over the same range. Results that are not a SpannableStringBuilder are
     * returned unchanged.
     */
    private Spanned renderHtml(String htmlText, TextView textView) {
        Spanned spanned = Html.fromHtml(htmlText, new PlainImageGetter(textView, getActivity()), tagHandler);
        //中间环节，将默认ImageSpan转换为自定义的
        if((spanned != null) && (spanned instanceof SpannableStringBuilder)) {
            // The builder is the same object as spanned, so changes made through it show up in the
            // returned value.
            SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
            int length = spanned.length();
            // getSpans returns an array, so the loop is not disturbed by spans added or removed
            // inside it.
            ImageSpan[] imageSpans = spanned.getSpans(0, length, ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = spanned.getSpanStart(imageSpan);
                int end = spanned.getSpanEnd(imageSpan);
                Drawable d = imageSpan.getDrawable();
                //使用自定义的CenteredImageSpan代替默认的ImageSpan
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(d);
                // The new span covers the same start and end and reuses the loaded drawable. It is
                // added before the old span is removed.
                ssb.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.removeSpan(imageSpan);
            }
        }
        return spanned;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Reports visibility changes to the analytics helper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets the analytics helper see the created view.
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the user-visible hint to the analytics helper.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Runs on the main thread and, being sticky, also receives the last posted FontSizeMessage
     * when it registers. The message's size is applied to every scaled view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEventBus(FontSizeMessage msg) {
        applyFontSize(msg.fontSize);
    }
}
