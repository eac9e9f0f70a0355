/*
 * Shows one already-answered exercise question as a read-only page. The question comes in as an
 * ExerciseRecordAnalyzeBean.DataBean in the fragment arguments, along with its zero-based position
 * and the total count. onCreateView binds the views; bindData derives the type, HTML body,
 * key-sorted options and correct answer and writes the answer summary; bindQuestion then renders
 * body, origin, tags and options into radio buttons (types 1 and 4) or checkboxes (type 3),
 * disables them and colours the correct and chosen letters. bindListeners wires the report, note
 * and corrections actions, the last through a tagged POST whose result fills a RecyclerView.
 * Between onCreateView and onDestroyView the fragment is an EventBus subscriber for note edits and
 * sticky font-size changes, and onDestroyView also cancels requests tagged with it.
 */
package com.brisario.teacher.Fragment;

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
import com.brisario.teacher.modle.ExerciseRecordAnalyzeBean;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.lzy.okgo.OkGo;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * One instance holds one question. Its option widgets are fixed in the layout: 21 radio buttons
 * and 21 checkboxes lettered A to U, and entry i of the sorted option list goes to letter 'A' + i
 * in every count branch. Data flows one way: arguments into exerciseItem, exerciseItem into the
 * derived fields in bindData, and those fields into views in bindQuestion. fontSize is the only
 * state that later events keep changing.
 */
public class ExeErrItemFragment extends Fragment {

    /**
     * Question kind read from exerciseItem in bindData. The title switch maps 1 to the
     * single-choice title, 3 to multiple choice and 4 to true/false. Types 1 and 4 both use the
     * radio group and type 3 uses the checkbox list; any other value fills no options and leaves
     * the title blank.
     */
    private int itemType;
    /**
     * Question body as HTML. Newline characters are already turned into <br> tags, because
     * Html.fromHtml treats raw newlines as ordinary whitespace and would run the lines together.
     */
    private String subjectHtml;
    /**
     * Explanation HTML with the same newline-to-<br> rewrite. bindData must set it before calling
     * bindQuestion, whose final step renders it into explanationView.
     */
    private String analysis;
    /**
     * HTML fragment naming the distracter option in red. It is appended as the last line of the
     * answer summary and is empty when the item has no distracter list.
     */
    private String distracterText;
    /**
     * Copy of exerciseItem.getItemId(), taken in bindData.
     */
    private int itemId;
    /**
     * Raw ArrayList of Map.Entry taken from the option map and sorted by key, so index 0 holds A,
     * index 1 holds B, and so on. Each element's string form, minus its first two characters, is
     * the option's HTML.
     */
    private ArrayList optionEntries;
    /**
     * Correct-answer list from the item. Single choice and true/false use only element 0; multiple
     * choice uses the printed form of the whole list.
     */
    private List resultList;
    /**
     * Text compared with the user's stored answer. For types 1 and 4 it is one letter, such as B.
     * For type 3 it is the list's toString, such as [A, C] for a java.util list, which is why the
     * per-letter checks on this field use contains instead of equals.
     */
    private String correctAnswer;
    /**
     * Correct-rate text stored in bindData; the summary line reads getRightRate() again instead of
     * using this field.
     */
    private String rightRate;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * First of the 21 RadioButton fields, one per option letter A to U, declared out of
     * alphabetical order. Each is bound from an rb_btn id in onCreateView and is used only when
     * the question is single choice or true/false.
     */
    private RadioButton radioOptionA;
    private RadioButton radioOptionB;
    private RadioButton radioOptionC;
    private RadioButton radioOptionD;
    private RadioButton radioOptionE;
    private RadioButton radioOptionF;
    private RadioButton radioOptionG;
    private RadioButton radioOptionH;
    private RadioButton radioOptionL;
    private RadioButton radioOptionM;
    /**
     * Heading and text for the question's source. Both are shown together only when the item's
     * origin is non-null.
     */
    private TextView originTitleView;
    private TextView originView;
    /**
     * Heading over the tag flow. It is hidden together with tagLayout when the item has no tag
     * string.
     */
    private TextView testTitleView;
    /**
     * Flow layout holding one view per comma-separated tag, filled by tagAdapter.
     */
    private TagFlowLayout tagLayout;
    /**
     * Underlined label that opens the mistake-report screen; its text size follows fontSize.
     */
    private TextView errorLabel;
    private LinearLayout analysisLayout;
    /**
     * Holds the multi-line summary built in bindData: correct answer, the user's answer or its
     * absence, answer count with correct rate, and the distracter line.
     */
    private TextView answerView;
    /**
     * Receives the rendered analysis HTML at the very end of bindQuestion.
     */
    private TextView explanationView;
    private TextView analysisView;
    private TextView nodeView;
    /**
     * Created only when the item has a tag string. applyFontSize null-checks it because a size can
     * be applied before the tags exist, or when there are none.
     */
    private TagAdapter<String> tagAdapter;
    /**
     * Current text size in sp, set from a FontSizeMessage or from preferences with 16 as the
     * fallback. Other sizes are derived from it; at 16, tags get 14 and the mistakes button 12.
     */
    private int fontSize;
    /**
     * Shows the saved note and is hidden when there is none. Its text is what the note label sends
     * to the editor.
     */
    private TextView notesContentView;
    /**
     * Reads 添加笔记 (add note) when there is no note and 编辑笔记 (edit note) when there is one.
     * bindListeners and the NoteMessage handler both keep it in step with notesContentView.
     */
    private TextView notesLabel;
    /**
     * Assigned only after a non-empty correction list has loaded; until then applyFontSize skips
     * it.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * 操做的Activity
     */
    private Activity hostActivity;
    /**
     * Shows the one-based position, currentNo + 1.
     */
    private TextView usedNumView;
    private RadioButton radioOptionU;
    /**
     * First of the 21 CheckBox fields for letters A to U, bound from cb_ ids and used only for
     * multiple-choice questions. Like the radio fields, they are declared out of order.
     */
    private CheckBox checkOptionP;
    /**
     * LinearLayout holding the checkboxes. resetCheckBoxDrawables and applyFontSize walk its
     * children, and applyFontSize casts each child to CheckBox, so the layout must place nothing
     * else directly inside it.
     */
    private LinearLayout checkBoxGroup;
    private RadioButton radioOptionI;
    private RadioButton radioOptionT;
    private RadioButton radioOptionQ;
    private RadioButton radioOptionS;
    private RadioButton radioOptionR;
    private RadioButton radioOptionN;
    private CheckBox checkOptionJ;
    /**
     * Scroll container for the whole page; it is scrolled back to the top once after creation.
     */
    private MyTestScrollView scrollView;
    private CheckBox checkOptionM;
    private CheckBox checkOptionC;
    private CheckBox checkOptionE;
    private CheckBox checkOptionA;
    private CheckBox checkOptionB;
    private CheckBox checkOptionG;
    private RadioButton radioOptionK;
    private RadioButton radioOptionP;
    private CheckBox checkOptionD;
    /**
     * Holds the radio buttons. As with checkBoxGroup, applyFontSize casts every child to
     * RadioButton.
     */
    private RadioGroup radioGroup;
    private CheckBox checkOptionK;
    private CheckBox checkOptionF;
    private CheckBox checkOptionN;
    private CheckBox checkOptionS;
    private RadioButton radioOptionJ;
    private CheckBox checkOptionT;
    private CheckBox checkOptionR;
    private CheckBox checkOptionH;
    private CheckBox checkOptionL;
    private CheckBox checkOptionQ;
    private CheckBox checkOptionO;
    private CheckBox checkOptionU;
    private CheckBox checkOptionI;
    private RadioButton radioOptionO;
    /**
     * 当前题目序号
     */
    private int currentNo;
    /**
     * Number of questions in the set, read from the size argument and shown after a slash.
     */
    private int totalCount;
    /**
     * Question body view. applyFontSize treats a null value here as the sign that the views are
     * not bound yet.
     */
    private TextView bodyView;
    /**
     * The question being shown, read from the serializable Itemlist argument. Every displayed
     * value derives from it, and the NoteMessage handler writes note edits back into it.
     */
    private ExerciseRecordAnalyzeBean.DataBean exerciseItem;
    /**
     * Tag handler shared by every toSpannedHtml call. It is created before bindData, so the first
     * render already has it.
     */
    private RichTagHandler tagHandler;
    /**
     * Inflater saved from onCreateView.
     */
    private LayoutInflater inflater;
    /**
     * Starts the correction-list request. It is hidden once a non-empty list has been shown.
     */
    private TextView viewMistakesButton;
    /**
     * Vertical list of corrections, configured in setMistakeList.
     */
    private RecyclerView mistakeRecyclerView;
    /**
     * Last non-empty correction list received from the server.
     */
    private List<MistakeCorrectBean> mistakeList;
    /**
     * Id last reported by the radio group's change listener.
     */
    private int checkedId;
    /**
     * Shows the slash and the total count after the position number.
     */
    private TextView totalView;

    /**
     * 错题列表
     *
     * @param mistakeList
     */
    private void setMistakeList(List<MistakeCorrectBean> mistakeList) {
        // Hiding the button first leaves no way to start another request once a non-empty list has
        // arrived, because no code shows the button again.
        viewMistakesButton.setVisibility(View.GONE);
        // The list sits inside the page's scroll view. Turning off its nested scrolling keeps it
        // from starting nested scrolls of its own, so it moves with the page.
        mistakeRecyclerView.setNestedScrollingEnabled(false);
        // Vertical linear layout, rebuilt on each call together with a new adapter that replaces
        // any earlier one.
        mistakeRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter is created without a size. It picks up fontSize only on the next
        // applyFontSize call, which forwards the size and refreshes the rows.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, mistakeList);
        mistakeRecyclerView.setAdapter(mistakeAdapter);
    }

    /**
     * Renders the question from the fields bindData prepared, so itemType, subjectHtml,
     * optionEntries, correctAnswer and analysis must be set first. Steps run in order: title and
     * counter, body, link handling, origin, tags, icon reset, then the options and answer marks
     * for the question's type, and last the analysis. For types 1, 3 and 4, every visible option
     * ends up disabled. The method relies on freshly inflated views, because it hides unused
     * options but never makes any visible again.
     */
    private void bindQuestion() {
        // Stays empty for any type other than 1, 3 or 4, so such questions show a blank title.
        String qTypeName = "";
        switch (itemType) {
            case 1:
                qTypeName = "单项选择题";
                break;
            case 3:
                qTypeName = "多项选择题";
                break;
            case 4:
                qTypeName = "判断题";
                break;
        }
        titleView.setText(qTypeName);

        // currentNo is zero-based, so the first question shows 1. The trailing empty string turns
        // the int sum into text; passing a bare int to setText would be taken as a resource id.
        // For example, currentNo 4 shows 5.
        usedNumView.setText(currentNo + 1 + "");
        // With totalCount 20 and currentNo 4, the counter reads 5 / 20.
        totalView.setText(" / " + totalCount);

        // Rendered through toSpannedHtml, so images embedded in the body are re-wrapped as centred
        // spans.
        bodyView.setText(toSpannedHtml(subjectHtml, bodyView));
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 200) return;
                ClickPayload payload = (ClickPayload) msg.obj;
                Object[] spans = (Object[]) payload.getTag();
                for (Object span : spans) {
                    if (!(span instanceof ImageSpan)) continue;
                    ImageSpan imageSpan = (ImageSpan) span;
                    LogUtils.i("picUrl==", imageSpan.getSource());
                }
            }
        };
        // A TextView's movement method is what routes touches to the spans inside it. The body
        // gets SingleTapLinkMovement, obtained through getInstance for each view below.
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());

        // The explanation and every option label get the same movement method, since option text
        // is HTML too and can carry spans.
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
        radioOptionU.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionN.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionO.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionP.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionR.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionS.setMovementMethod(SingleTapLinkMovement.getInstance());
        radioOptionT.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Checkbox labels are set up the same way. This runs for every question type, before the
        // code decides which group to show.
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


        // The origin is optional, and a null value hides both heading and text. It is rendered
        // with Html.fromHtml directly and a fresh RichTagHandler rather than through
        // toSpannedHtml, so its images keep their plain ImageSpan and are not re-centred.
        if (exerciseItem.getOrigin() != null) {
            originTitleView.setVisibility(View.VISIBLE);
            originView.setVisibility(View.VISIBLE);
            originView.setText(Html.fromHtml(exerciseItem.getOrigin(), new PlainImageGetter(originView, getActivity()), new RichTagHandler()));
        } else {
            originTitleView.setVisibility(View.GONE);
            originView.setVisibility(View.GONE);
        }
        // Collects the split tags for the adapter.
        List<String> testList = new ArrayList<String>();
        // A null tag string hides the tag section and leaves tagAdapter null. An empty string
        // still reaches the else branch and gives one empty tag, since splitting an empty string
        // yields a single empty piece.
        if (exerciseItem.getTag() == null) {
            testTitleView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        } else {
            testTitleView.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            // Splits on commas with no trimming: a,b gives two tags, while a, b keeps the leading
            // space on the second. String.split drops trailing empty pieces, so a,b, also gives
            // two.
            String[] tags = exerciseItem.getTag().split(",");
            for (int i = 0; i < tags.length; i++) {
                testList.add(tags[i]);
            }
            // Each tag view is inflated from tag_test_item with the flow layout as parent but not
            // attached, so the flow layout itself adds it.
            tagAdapter = new TagAdapter<String>(testList) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.
                            tag_test_item, tagLayout, false);
                    // Tags are two sp below fontSize, read at the moment each view is made; at 16
                    // that is 14.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tv.setText(o);
                    return tv;
                }
            };
            tagLayout.setAdapter(tagAdapter);
        }
        // Both groups are reset to their letter icons and transparent backgrounds before any
        // answer marks are applied, so the marks below always start from a known base.
        resetRadioDrawables();
        resetCheckBoxDrawables();

        // Single choice and true/false share the radio group, and the checkbox list is hidden.
        if (itemType == 1 || itemType == 4) {
            // 判断、单项选择
            checkBoxGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);

            // The size ladder fills the first size() letters and hides the rest. It covers 1 to 21
            // options; a size outside that range matches no branch and leaves every button with
            // its layout text.
            if (optionEntries.size() == 1) {
                // Entries are in key order, so index 0 is A. substring(2) drops the first two
                // characters of the entry's string form: an entry that prints as A=<p>yes</p>
                // leaves <p>yes</p>. A string form shorter than two characters throws
                // StringIndexOutOfBoundsException.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                // With one option only A stays, and the other 20 buttons, B to U, are set to GONE
                // so they take no space.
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
            } else if (optionEntries.size() == 2) {
                // Two options: entries 0 and 1 fill A and B.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                // The remaining 19 buttons, C through U, are removed from the layout.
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
            } else if (optionEntries.size() == 3) {
                // Three options fill A to C, and the 18 buttons from D onward are hidden below.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));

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
            } else if (optionEntries.size() == 4) {
                // Four options fill A to D, with entry 3 going to D; 17 buttons are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));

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
            } else if (optionEntries.size() == 5) {
                // Five options fill A to E. The letter is always 'A' plus the entry index, so
                // entry 4 lands on E.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));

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
            } else if (optionEntries.size() == 6) {
                // Six options fill A to F, and G through U, 15 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));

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
            } else if (optionEntries.size() == 7) {
                // Seven options end at G; 14 buttons are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));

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
            } else if (optionEntries.size() == 8) {
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));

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
            } else if (optionEntries.size() == 9) {
                // Nine options end at I, the first button bound from a lower-case id (rb_btni); 12
                // are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));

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
            } else if (optionEntries.size() == 10) {
                // Ten options fill A to J, entry 9 going to J; 11 buttons are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));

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
            } else if (optionEntries.size() == 11) {
                // Eleven options end at K; L onward, 10 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));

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
            } else if (optionEntries.size() == 12) {
                // Twelve options end at L; M to U, 9 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));

                radioOptionM.setVisibility(View.GONE);
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 13) {
                // Thirteen options end at M; 8 buttons are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));

                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // Fourteen options end at N; O to U, 7 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));

                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // Fifteen options end at O; 6 buttons are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));

                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // Sixteen options end at P; Q to U, 5 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));

                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 17) {
                // Seventeen options end at Q; R to U, 4 buttons, are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), radioOptionQ));

                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 18) {
                // Eighteen options end at R; only S, T and U are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), radioOptionR));

                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 19) {
                // Nineteen options end at S; only T and U are hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), radioOptionS));

                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 20) {
                // Twenty options end at T; only U is hidden.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(toSpannedHtml(optionEntries.get(19).toString().substring(2), radioOptionT));

                radioOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 21) {
                // Twenty-one options use every button, so nothing is hidden; this is the largest
                // count the layout can show.
                radioOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(toSpannedHtml(optionEntries.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setText(toSpannedHtml(optionEntries.get(20).toString().substring(2), radioOptionU));
            }
            // Stores the checked id in the checkedId field and passes the change to the analytics
            // helper.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ExeErrItemFragment.this.checkedId = checkedId;
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
            // All 21 radio buttons are disabled, hidden or not, so the shown answer cannot be
            // changed. This happens only on the radio path; checkboxes are disabled later for
            // every type.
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


            if (itemType == 1 || itemType == 4) {
                // Correct-answer mark. The trimmed answer is compared with each letter in turn, so
                // only the matching button gets the rb_right icon and the correct background.
                // bindData sets correctAnswer from resultList element 0 for these types.
                if (correctAnswer.toString().trim().equals("A")) {
                    radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionA.setBackgroundResource(R.color.bg_subject_correct);
                }
                // B is marked only if the trimmed answer is exactly B. A value such as B,C matches
                // none of these checks and leaves every button with its plain letter icon.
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
                // From G on, the calls drop toString(); String.toString returns the string itself,
                // so both forms compare the same text.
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
                // Letters continue to U, the last widget; a key past U has no button to mark.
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

                // Wrong-choice mark. It applies only when isRight is exactly 你答错了 (answered wrong)
                // and the stored answer is not empty. These checks come after the correct-answer
                // mark, so if one letter matched both, the later error icon and background would
                // be what shows.
                if ("你答错了".equals(exerciseItem.getIsRight()) && !"".equals(exerciseItem.getMyResult())) {

                    // Exact, untrimmed comparison with the stored answer. Example: correct B,
                    // stored D. B keeps rb_right with the correct background, D gets rb_erro with
                    // bg_subject_error, and every other button keeps its letter icon.
                    if ("A".equals(exerciseItem.getMyResult())) {
                        radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    // Each letter is checked on its own. A stored answer that is not exactly one
                    // of A to U adds no red mark.
                    if ("B".equals(exerciseItem.getMyResult())) {
                        radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionB.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("C".equals(exerciseItem.getMyResult())) {
                        radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionC.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("D".equals(exerciseItem.getMyResult())) {
                        radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionD.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("E".equals(exerciseItem.getMyResult())) {
                        radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionE.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("F".equals(exerciseItem.getMyResult())) {
                        radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionF.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("G".equals(exerciseItem.getMyResult())) {
                        radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionG.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("H".equals(exerciseItem.getMyResult())) {
                        radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionH.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("I".equals(exerciseItem.getMyResult())) {
                        radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionI.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("J".equals(exerciseItem.getMyResult())) {
                        radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("K".equals(exerciseItem.getMyResult())) {
                        radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionK.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("L".equals(exerciseItem.getMyResult())) {
                        radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionL.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("M".equals(exerciseItem.getMyResult())) {
                        radioOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionM.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("N".equals(exerciseItem.getMyResult())) {
                        radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionN.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("O".equals(exerciseItem.getMyResult())) {
                        radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionO.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("P".equals(exerciseItem.getMyResult())) {
                        radioOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionP.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("Q".equals(exerciseItem.getMyResult())) {
                        radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("R".equals(exerciseItem.getMyResult())) {
                        radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionR.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("S".equals(exerciseItem.getMyResult())) {
                        radioOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionS.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("T".equals(exerciseItem.getMyResult())) {
                        radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionT.setBackgroundResource(R.color.bg_subject_error);
                    }

                    // U closes the wrong-choice checks, matching the last radio button in the
                    // layout.
                    if ("U".equals(exerciseItem.getMyResult())) {
                        radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioOptionU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

            }
        }


        // Multiple choice hides the radio group and uses the checkbox list.
        if (itemType == 3) {
            // 多选
            radioGroup.setVisibility(View.GONE);
            checkBoxGroup.setVisibility(View.VISIBLE);


            // Unlike the radio ladder, this one starts at two options. A size of 1, or one above
            // 21, matches no branch and leaves all 21 checkboxes showing their layout text.
            if (optionEntries.size() == 2) {
                // Two options on the checkbox path: entries 0 and 1 fill A and B, using the same
                // two-character strip as the radio path.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));

                // The 19 unused boxes, C to U, are set to GONE.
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
            } else if (optionEntries.size() == 3) {
                // Three options fill A to C; 18 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));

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
            } else if (optionEntries.size() == 4) {
                // Four options fill A to D, entry i going to letter 'A' + i; 17 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));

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
            } else if (optionEntries.size() == 5) {
                // Five options end at E; F onward, 16 boxes, are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));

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
            } else if (optionEntries.size() == 6) {
                // Six options end at F; 15 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));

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
            } else if (optionEntries.size() == 7) {
                // Seven options end at G; H to U, 14 boxes, are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));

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
            } else if (optionEntries.size() == 8) {
                // Eight options end at H; 13 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));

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
            } else if (optionEntries.size() == 9) {
                // Nine options end at I; 12 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));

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
            } else if (optionEntries.size() == 10) {
                // Ten options end at J; K to U, 11 boxes, are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));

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
            } else if (optionEntries.size() == 11) {
                // Eleven options end at K; 10 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));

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
            } else if (optionEntries.size() == 12) {
                // Twelve options end at L; 9 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));

                checkOptionM.setVisibility(View.GONE);
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 13) {
                // Thirteen options end at M; 8 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));

                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // Fourteen options end at N; 7 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));

                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // Fifteen options end at O; 6 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));

                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // Sixteen options end at P; 5 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));

                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 17) {
                // Seventeen options end at Q; R to U, 4 boxes, are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), checkOptionQ));

                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 18) {
                // Eighteen options end at R; 3 boxes are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), checkOptionR));

                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 19) {
                // Nineteen options end at S; only T and U are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), checkOptionS));

                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 20) {
                // Twenty options end at T; only U is hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(toSpannedHtml(optionEntries.get(19).toString().substring(2), checkOptionT));

                checkOptionU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 21) {
                // All 21 checkboxes are filled and none are hidden.
                checkOptionA.setText(toSpannedHtml(optionEntries.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(toSpannedHtml(optionEntries.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(toSpannedHtml(optionEntries.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(toSpannedHtml(optionEntries.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(toSpannedHtml(optionEntries.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(toSpannedHtml(optionEntries.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(toSpannedHtml(optionEntries.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(toSpannedHtml(optionEntries.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(toSpannedHtml(optionEntries.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(toSpannedHtml(optionEntries.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(toSpannedHtml(optionEntries.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(toSpannedHtml(optionEntries.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(toSpannedHtml(optionEntries.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(toSpannedHtml(optionEntries.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(toSpannedHtml(optionEntries.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(toSpannedHtml(optionEntries.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(toSpannedHtml(optionEntries.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(toSpannedHtml(optionEntries.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(toSpannedHtml(optionEntries.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(toSpannedHtml(optionEntries.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setText(toSpannedHtml(optionEntries.get(20).toString().substring(2), checkOptionU));

            }

        }

        // Checkboxes are disabled for every question type, outside the type-3 block, so they are
        // read-only even when their group is hidden.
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

        // Marking for multiple choice. exerciseItem.getMyResult() must be non-null here, because
        // contains is called on it throughout.
        if (itemType == 3) {
            // First case: the stored answer contains the full printed correct answer, for example
            // [A, C] inside [A, C]. Then every letter found in the stored answer is marked right.
            // A superset such as [A, B, C] does not contain the text [A, C], so it goes to the
            // per-letter branch instead.
            if (exerciseItem.getMyResult().contains(correctAnswer)) {
                // Letters are tested as substrings of the stored answer. This works because each
                // option key is one capital letter and a bracketed, comma-separated form such as
                // [A, C] contains no other capitals.
                if (exerciseItem.getMyResult().contains("A")) {
                    checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("B")) {
                    checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("C")) {
                    checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("D")) {
                    checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("E")) {
                    checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("F")) {
                    checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                }
                // Each letter is tested independently, so the order of letters in the stored
                // answer does not matter.
                if (exerciseItem.getMyResult().contains("G")) {
                    checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("H")) {
                    checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("I")) {
                    checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("J")) {
                    checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("K")) {
                    checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("L")) {
                    checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("M")) {
                    checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("N")) {
                    checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("O")) {
                    checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("P")) {
                    checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("Q")) {
                    checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("R")) {
                    checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("S")) {
                    checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (exerciseItem.getMyResult().contains("T")) {
                    checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                }
                // U is the last letter checked; a key past U would have no checkbox.
                if (exerciseItem.getMyResult().contains("U")) {
                    checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                }
            } else {
                // Per-letter branch, where each letter is judged on its own. In both answers:
                // ch_right. Only in the correct answer: the weixuan icon on the correct
                // background. Only in the stored answer: ch_err on the error background. In
                // neither: the reset letter icon stays. Example: correct [A, C], stored [A, B]
                // gives A right, B error, C weixuan.
                if (correctAnswer.contains("A")) {
                    // The letter is in the correct answer; whether it was chosen decides between
                    // the weixuan and ch_right icons, and both keep the correct background.
                    if (!exerciseItem.getMyResult().contains("A")) {
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    // Reached only when the letter is absent from the correct answer, so a choice
                    // of it here is always an error mark.
                    if (exerciseItem.getMyResult().contains("A")) {
                        if (!correctAnswer.contains("A")) {
                            checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionA.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // B: with correct [A, B] and stored [A], B was not chosen and gets weixuan on the
                // correct background.
                if (correctAnswer.contains("B")) {
                    if (!exerciseItem.getMyResult().contains("B")) {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("B")) {
                        if (!correctAnswer.contains("B")) {
                            checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionB.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // C: with correct [A, B] and stored [A, C], C was chosen but is not correct, so it
                // gets ch_err and the error background.
                if (correctAnswer.contains("C")) {
                    if (!exerciseItem.getMyResult().contains("C")) {
                        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("C")) {
                        if (!correctAnswer.contains("C")) {
                            checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionC.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // D: if it is in neither answer, no call touches it and it keeps the d_ch icon and
                // transparent background from resetCheckBoxDrawables.
                if (correctAnswer.contains("D")) {
                    if (!exerciseItem.getMyResult().contains("D")) {
                        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("D")) {
                        if (!correctAnswer.contains("D")) {
                            checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionD.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // E and the letters after it follow the same three-way rule; hidden boxes are
                // marked too but take no space.
                if (correctAnswer.contains("E")) {
                    if (!exerciseItem.getMyResult().contains("E")) {
                        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("E")) {
                        if (!correctAnswer.contains("E")) {
                            checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionE.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("F")) {
                    if (!exerciseItem.getMyResult().contains("F")) {
                        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("F")) {
                        if (!correctAnswer.contains("F")) {
                            checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionF.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("G")) {
                    if (!exerciseItem.getMyResult().contains("G")) {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("G")) {
                        if (!correctAnswer.contains("G")) {
                            checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionG.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("H")) {
                    if (!exerciseItem.getMyResult().contains("H")) {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("H")) {
                        if (!correctAnswer.contains("H")) {
                            checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionH.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("I")) {
                    if (!exerciseItem.getMyResult().contains("I")) {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("I")) {
                        if (!correctAnswer.contains("I")) {
                            checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionI.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("J")) {
                    if (!exerciseItem.getMyResult().contains("J")) {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("J")) {
                        if (!correctAnswer.contains("J")) {
                            checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("K")) {
                    if (!exerciseItem.getMyResult().contains("K")) {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("K")) {
                        if (!correctAnswer.contains("K")) {
                            checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionK.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("L")) {
                    if (!exerciseItem.getMyResult().contains("L")) {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("L")) {
                        if (!correctAnswer.contains("L")) {
                            checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionL.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("M")) {
                    if (!exerciseItem.getMyResult().contains("M")) {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("M")) {
                        if (!correctAnswer.contains("M")) {
                            checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionM.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("N")) {
                    if (!exerciseItem.getMyResult().contains("N")) {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("N")) {
                        if (!correctAnswer.contains("N")) {
                            checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionN.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("O")) {
                    if (!exerciseItem.getMyResult().contains("O")) {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("O")) {
                        if (!correctAnswer.contains("O")) {
                            checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionO.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("P")) {
                    if (!exerciseItem.getMyResult().contains("P")) {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("P")) {
                        if (!correctAnswer.contains("P")) {
                            checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionP.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("Q")) {
                    if (!exerciseItem.getMyResult().contains("Q")) {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("Q")) {
                        if (!correctAnswer.contains("Q")) {
                            checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("R")) {
                    if (!exerciseItem.getMyResult().contains("R")) {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("R")) {
                        if (!correctAnswer.contains("R")) {
                            checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionR.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("S")) {
                    if (!exerciseItem.getMyResult().contains("S")) {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("S")) {
                        if (!correctAnswer.contains("S")) {
                            checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionS.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                if (correctAnswer.contains("T")) {
                    if (!exerciseItem.getMyResult().contains("T")) {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("T")) {
                        if (!correctAnswer.contains("T")) {
                            checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionT.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
                // U closes the per-letter checks, matching the last checkbox in the layout.
                if (correctAnswer.contains("U")) {
                    if (!exerciseItem.getMyResult().contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (exerciseItem.getMyResult().contains("U")) {
                        if (!correctAnswer.contains("U")) {
                            checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkOptionU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
            }
        }
        // The analysis is rendered last, after both option paths, whatever the question type.
        explanationView.setText(toSpannedHtml(analysis, explanationView));
    }

    /**
     * 纠正CheckBox选中drawable
     */
    private void resetCheckBoxDrawables() {
        // Restores each checkbox's left icon to its letter drawable (a_ch for A, and so on) and
        // clears right or wrong backgrounds. It must run before the marking in bindQuestion, which
        // overwrites both on the letters it marks.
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
        // Backgrounds are cleared through the group's children rather than the fields, so this
        // covers whatever the layout places directly in checkGroup1.
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            checkBoxGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Pushes a size to every text view. Body, answer, explanation, report label, nodeView, origin
     * text and all options get the full size; the notes get size - 2; the mistakes button and the
     * origin and tag headings get size - 4; analysisView gets size - 6. At 18 that gives 18, 16,
     * 14 and 12. Adapters are then refreshed so their rows pick up the size.
     */
    private void applyFontSize(int fontSize) {
        // Returns early for a call made before onCreateView has bound the views. fontSize still
        // holds the value, so later inflation can use it.
        if (bodyView == null) {
            return;
        }
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        errorLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        nodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Note text and its label sit two sp below the body; at 16 they are 14.
        notesContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        notesLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        // analysisView is the smallest, six sp below; at 16 it is 10.
        analysisView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        viewMistakesButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        testTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Every child of the radio group is cast to RadioButton, hidden ones included, so a
        // different child type there would throw ClassCastException.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The same rule applies to the checkbox list: each child must be a CheckBox.
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxGroup.getChildAt(i);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The correction adapter exists only after a non-empty list has loaded. When present, it
        // gets the size and redraws its rows.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }

        // Tag views take fontSize when they are built, so the adapter is told its data changed,
        // which asks the flow layout to rebuild them at the new size.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * 纠正RadioButton的drawable
     */
    private void resetRadioDrawables() {
        // Sets each radio button's left icon back to its plain letter drawable and clears its
        // background. bindQuestion calls this before marking answers, and the marking then swaps
        // icons and backgrounds only on the correct and wrong letters.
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
        // Backgrounds are cleared through the group's children, the same way
        // resetCheckBoxDrawables does it.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Parses HTML into a Spanned, using PlainImageGetter for images and the shared tagHandler,
     * then swaps every ImageSpan for a CenteredImageSpan over the same range with the same
     * drawable. The swap is done only when the result is a SpannableStringBuilder, since only a
     * mutable spanned can take new spans; any other result is returned as parsed.
     */
    private Spanned toSpannedHtml(String html, TextView tv) {
        // The image getter is built for the target view, so each TextView gets its own getter.
        Spanned spanned = Html.fromHtml(html, new PlainImageGetter(tv, getActivity()), tagHandler);
        if (spanned instanceof SpannableStringBuilder) {
            int length = spanned.length();
            // Spans are collected into an array before any change, so adding and removing spans
            // inside the loop does not disturb the iteration.
            Object[] spans = spanned.getSpans(0, length, ImageSpan.class);
            for (Object span : spans) {
                ImageSpan sp = (ImageSpan) span;
                // Start and end are read while the old span is still attached; after removeSpan
                // both would report -1.
                int s = spanned.getSpanStart(sp);
                int end = spanned.getSpanEnd(sp);
                Drawable drawable = sp.getDrawable();
                // Reuses the drawable from the old span, so no image is requested again.
                CenteredImageSpan cim = new CenteredImageSpan(drawable);
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                // SPAN_EXCLUSIVE_INCLUSIVE: text inserted just after the image joins the span,
                // while text inserted just before it does not.
                ssb.setSpan(cim, s, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Removing the replaced ImageSpan leaves exactly one image span per image.
                ssb.removeSpan(sp);
            }
        }
        // Returns the same object that Html.fromHtml produced, now changed in place when it was
        // mutable.
        return spanned;
    }

    /**
     * Derives the display fields from exerciseItem, writes the answer summary into answerView,
     * then hands off to bindQuestion. It is the only caller of bindQuestion and runs once per
     * onCreateView.
     */
    private void bindData() {
        // Read first, because the answer and distracter handling below branch on it.
        itemType = exerciseItem.getItemType();
        // Replacing newline characters with <br> keeps line breaks that Html.fromHtml would
        // otherwise collapse into spaces. getSubject() must be non-null for replace to run.
        subjectHtml = exerciseItem.getSubject().replace("\n", "<br>");
        itemId = exerciseItem.getItemId();
        Map option;
        //option排序后的类型是ArrayList<Map.Entry<String,String>>
        option = exerciseItem.getOption();
        // Entries are copied into a list so they can be put in order; the map's own iteration
        // order is not relied on.
        optionEntries = new ArrayList(option.entrySet());
        // Sorts by key with String.compareTo, so keys C, A, B come out as A, B, C, which ties list
        // index to option letter. The comparison is lexicographic, so a two-letter key such as AA
        // would sort straight after A.
        Collections.sort(optionEntries, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                Map.Entry<String, String> m1 = (Map.Entry<String, String>) o;
                Map.Entry<String, String> m2 = (Map.Entry<String, String>) t1;
                // Keys are cast to String; a map whose keys are not Strings fails here with
                // ClassCastException.
                return m1.getKey().compareTo(m2.getKey());
            }
        });
        //最正确答案
        resultList = exerciseItem.getResult();
        // Single choice and true/false: the first result element is the whole answer. An empty
        // result list throws here.
        if (itemType == 1 || itemType == 4) {
            correctAnswer = resultList.get(0).toString();
            if (exerciseItem.getDistracter() != null) {
                // For these types only the first distracter is named. A non-null but empty
                // distracter list throws on get(0).
                distracterText = "易错项为：<a><font color=\"#ff5559\">" + exerciseItem.getDistracter().get(0).toString() + "</a>";
            } else {
                distracterText = "";
            }
        } else if (itemType == 3) {
            // Multiple choice keeps the list's printed form, such as [A, C], and names the
            // distracters in the same printed form.
            correctAnswer = resultList.toString();
            if (exerciseItem.getDistracter() != null) {
                distracterText = "易错项为：<a><font color=\"#ff5559\">" + exerciseItem.getDistracter() + "</a>";
            } else {
                distracterText = "";
            }
        }
        // Stored for completeness; the summary below reads the rate from the item again.
        rightRate = exerciseItem.getRightRate();

        // Second summary line. When isRight is exactly 你答对了 (answered right), that text is shown.
        // Otherwise an empty or [] stored answer becomes a red 你未作答 (not answered), and any other
        // answer is shown in red followed by the isRight text. getIsRight() must be non-null,
        // since equals is called on it.
        String isAnwser = "";
        if (exerciseItem.getIsRight().equals("你答对了")) {
            isAnwser = exerciseItem.getIsRight();
        } else {
            if (exerciseItem.getMyResult().equals("") || exerciseItem.getMyResult().equals("[]")) {
                isAnwser = "<a><font color=\"#ff5559\">你未作答</a>";
            } else {
                // Example: stored D with isRight 你答错了 gives 你的答案是：D，你答错了, with D in red.
                isAnwser = "你的答案是：<a><font color=\"#ff5559\">" + exerciseItem.getMyResult() + "</a>，" + exerciseItem.getIsRight();
            }
        }

        // Four lines joined with <br>: the correct answer in green, the user line above, answer
        // count with correct rate, and the distracter text, which may be empty.
        Spanned spanned = Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a>" + "<br>"
                + isAnwser + "<br>" + "共被答" + exerciseItem.getAnswerCount() + "次，正确率：" +
                exerciseItem.getRightRate() + "<br>" + distracterText);
        answerView.setText(spanned);

        // Set before bindQuestion runs, because bindQuestion's final step renders it.
        analysis = exerciseItem.getAnalyse().replace("\n", "<br>");
        // Everything bindQuestion reads has now been derived.
        bindQuestion();

    }

    /**
     * 加载字体大小
     */
    private void loadFontSize() {
        // Uses the app's own SharedPreferences class from the utils package, not
        // android.content.SharedPreferences.
        SharedPreferences sp = SharedPreferences.getInstance();
        // 16 is the fallback passed for a missing fontSize key.
        fontSize = sp.getInt("fontSize", 16);
        // A size of 16 skips applyFontSize and leaves the view sizes untouched. Any other value,
        // such as 20, is applied at once, replacing sizes set earlier in onCreateView.
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Wires the report label, the note label and the corrections button, and sets the initial note
     * display. It runs after bindData inside onCreateView, and each click handler reads
     * exerciseItem at the time of the click.
     */
    private void bindListeners() {
        errorLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //提交错题
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                // The report screen receives the item id and, as knowledgeId, the subject element
                // id.
                intent.putExtra("itemId", exerciseItem.getItemId());
                intent.putExtra("knowledgeId", exerciseItem.getSubjectElementId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Initial note state. TextUtils.isEmpty treats null and empty the same, so either hides
        // the note and offers 添加笔记.
        if (TextUtils.isEmpty(exerciseItem.getNote())) {
            notesContentView.setVisibility(View.GONE);
            notesLabel.setText("添加笔记");
        } else {
            notesContentView.setVisibility(View.VISIBLE);
            notesContentView.setText(exerciseItem.getNote());
            notesLabel.setText("编辑笔记");
        }

        notesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(hostActivity, NoteEditActivity.class);
                // The current note text is sent only when there is some, so the editor starts
                // blank for a new note.
                if (!TextUtils.isEmpty(notesContentView.getText()))
                    intent.putExtra("notesContent", notesContentView.getText());
                // The editor is keyed by getId(). Edits come back through a NoteMessage, which
                // this fragment compares with getItemId().
                intent.putExtra("questionId", exerciseItem.getId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        /**
         * 显示错题列表
         */
        viewMistakesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each tap starts a new request; the button disappears once a non-empty list
                // arrives.
                requestMistakeCorrections();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 请求错题列表
     */
    private void requestMistakeCorrections() {
        // The request body is JSON shaped as questionIdsList: [id], carrying only this question's
        // id.
        List<Long> ids = new ArrayList<Long>();
        // Long.valueOf converts the item id to the Long the list expects.
        ids.add(Long.valueOf(exerciseItem.getId()));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("questionIdsList", ids);
        // Tagging the request with this fragment lets onDestroyView cancel it through OkGo's
        // cancelTag.
        PostRequest request = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(params));
        request.tag(this).execute(new JsonCallback(hostActivity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Logs the raw body before parsing.
                LogUtils.i("纠错列表==", response.body());
                // Gson maps the body onto MistakeCorrectListBean; a body that is not valid JSON
                // throws here, inside the callback.
                MistakeCorrectListBean mistackCorrectData = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);
                // Only code 200 counts as success at this level. Any other code shows the server's
                // msg as a toast.
                if (mistackCorrectData.getCode() == 200) {
                    // A list that CollectionsUtil reports as non-empty is recorded with analytics
                    // value 1, kept in mistakeList and shown.
                    if (!CollectionsUtil.isEmpty(mistackCorrectData.getData())) {
                        GrowingIOUtil.viewMyJIUError("1");
                        mistakeList = mistackCorrectData.getData();
                        setMistakeList(mistakeList);
                    } else {
                        // An empty list is recorded with value 2, and a toast says there are no
                        // corrections yet.
                        GrowingIOUtil.viewMyJIUError("2");
                        Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), mistackCorrectData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置当前题目序号
     *
     * @param currentNo
     */
    public void setCurrentNo(int currentNo) {
        // Does not refresh the counter view, and onCreateView overwrites this field from the
        // currentNo argument, so a value set before the view exists does not reach the display.
        this.currentNo = currentNo;
    }

    /**
     * Main-thread subscriber for note edits, at priority 100 among subscribers to this event. It
     * acts only if the item exists, the message id equals exerciseItem.getItemId(), and the note
     * view is bound. An empty or null note hides and clears the note and resets the label to 添加笔记;
     * any other note is shown with 编辑笔记. Either way the note is written back into exerciseItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void NoteMessage(NoteMessage msg) {
        // Logs the id and note joined together.
        LogUtils.i("笔记", msg.id + msg.note);
        if (exerciseItem != null) {
            if (exerciseItem.getItemId() == msg.id) {
                if (notesContentView != null) {
                    if (TextUtils.isEmpty(msg.note)) {
                        notesContentView.setVisibility(View.GONE);
                        notesContentView.setText("");
                        exerciseItem.setNote(msg.note);
                        notesLabel.setText("添加笔记");
                    } else {
                        notesContentView.setVisibility(View.VISIBLE);
                        notesContentView.setText(msg.note);
                        exerciseItem.setNote(msg.note);
                        notesLabel.setText("编辑笔记");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Keeps the host as an Activity for intents, the list's layout manager and the request
     * callback. The cast throws if the context is not an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the arguments, inflates fragment_exer_erro_item, binds every view, then registers for
     * events and runs bindData, bindListeners and loadFontSize in that order. getArguments() must
     * not be null. A missing Itemlist leaves exerciseItem null, and bindData dereferences it at
     * once; missing int keys read as 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the inflater passed in by the framework.
        this.inflater = inflater;
        //currentNo当前页码
        currentNo = getArguments().getInt("currentNo");

        //总页码
        totalCount = getArguments().getInt("size");

        //试题的item
        exerciseItem = (ExerciseRecordAnalyzeBean.DataBean) getArguments().getSerializable("Itemlist");
        // Inflated against container without attaching; the fragment machinery attaches the
        // returned view.
        View questionPanel = inflater.inflate(R.layout.fragment_exer_erro_item, container, false);

        errorLabel = questionPanel.findViewById(R.id.tv_problems_error);
        //为文字加下划线
        errorLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Containers and text views for the answer summary and the explanation.
        analysisLayout = questionPanel.findViewById(R.id.ll_anilysi);
        answerView = questionPanel.findViewById(R.id.tv_answer);
        explanationView = questionPanel.findViewById(R.id.tv_explanation);
        analysisView = questionPanel.findViewById(R.id.tv_analysis);
        nodeView = questionPanel.findViewById(R.id.tv_node);
        // 题目来源
        originView = questionPanel.findViewById(R.id.tv_origin);
        originTitleView = questionPanel.findViewById(R.id.tv_origin_title);
        testTitleView = questionPanel.findViewById(R.id.tv_test_title);

        // 标签列表控件
        tagLayout = questionPanel.findViewById(R.id.rl_shop_section);



        // Note label and note text, set up in bindListeners.
        notesLabel = questionPanel.findViewById(R.id.tv_notes_label);
        notesContentView = questionPanel.findViewById(R.id.tv_notes_content);
        // 查看本题错题
        mistakeRecyclerView = questionPanel.findViewById(R.id.rv_mistake_list);
        // Button that loads the correction list into mistakeRecyclerView.
        viewMistakesButton = questionPanel.findViewById(R.id.tv_look_my_mistake);
        titleView = questionPanel.findViewById(R.id.tv_tittle);
        // Counter parts: the position number and the slash-total text.
        usedNumView = questionPanel.findViewById(R.id.tv_usednum);
        totalView = questionPanel.findViewById(R.id.tv_total);
        bodyView = questionPanel.findViewById(R.id.tv_body);
        radioGroup = questionPanel.findViewById(R.id.radioGroup1);
        radioOptionA = questionPanel.findViewById(R.id.rb_btnA);
        radioOptionB = questionPanel.findViewById(R.id.rb_btnB);
        radioOptionC = questionPanel.findViewById(R.id.rb_btnC);
        radioOptionD = questionPanel.findViewById(R.id.rb_btnD);
        radioOptionE = questionPanel.findViewById(R.id.rb_btnE);
        radioOptionF = questionPanel.findViewById(R.id.rb_btnF);
        radioOptionG = questionPanel.findViewById(R.id.rb_btnG);
        radioOptionH = questionPanel.findViewById(R.id.rb_btnH);
        radioOptionI = questionPanel.findViewById(R.id.rb_btni);
        radioOptionJ = questionPanel.findViewById(R.id.rb_btnj);
        radioOptionK = questionPanel.findViewById(R.id.rb_btnk);
        radioOptionL = questionPanel.findViewById(R.id.rb_btnl);
        radioOptionM = questionPanel.findViewById(R.id.rb_btnm);
        radioOptionN = questionPanel.findViewById(R.id.rb_btnn);
        radioOptionO = questionPanel.findViewById(R.id.rb_btno);
        radioOptionP = questionPanel.findViewById(R.id.rb_btnp);
        radioOptionQ = questionPanel.findViewById(R.id.rb_btnq);
        radioOptionR = questionPanel.findViewById(R.id.rb_btnr);
        radioOptionS = questionPanel.findViewById(R.id.rb_btns);
        radioOptionT = questionPanel.findViewById(R.id.rb_btnt);
        radioOptionU = questionPanel.findViewById(R.id.rb_btnu);
        // checkGroup1 is the checkbox container, with ids cb_a to cb_u.
        checkBoxGroup = questionPanel.findViewById(R.id.checkGroup1);
        checkOptionA = questionPanel.findViewById(R.id.cb_a);
        checkOptionB = questionPanel.findViewById(R.id.cb_b);
        checkOptionC = questionPanel.findViewById(R.id.cb_c);
        checkOptionD = questionPanel.findViewById(R.id.cb_d);
        checkOptionE = questionPanel.findViewById(R.id.cb_e);
        checkOptionF = questionPanel.findViewById(R.id.cb_f);
        checkOptionG = questionPanel.findViewById(R.id.cb_g);
        checkOptionH = questionPanel.findViewById(R.id.cb_h);
        checkOptionI = questionPanel.findViewById(R.id.cb_i);
        checkOptionJ = questionPanel.findViewById(R.id.cb_j);
        checkOptionK = questionPanel.findViewById(R.id.cb_k);
        checkOptionL = questionPanel.findViewById(R.id.cb_l);
        checkOptionM = questionPanel.findViewById(R.id.cb_m);
        checkOptionN = questionPanel.findViewById(R.id.cb_n);
        checkOptionO = questionPanel.findViewById(R.id.cb_o);
        checkOptionP = questionPanel.findViewById(R.id.cb_p);
        checkOptionQ = questionPanel.findViewById(R.id.cb_q);
        checkOptionR = questionPanel.findViewById(R.id.cb_r);
        checkOptionS = questionPanel.findViewById(R.id.cb_s);
        checkOptionT = questionPanel.findViewById(R.id.cb_t);
        checkOptionU = questionPanel.findViewById(R.id.cb_u);

        scrollView = questionPanel.findViewById(R.id.myScrollview);
        // Posted so it runs after the view is attached and laid out, putting the page at its top
        // when first shown.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // Created before bindData, which calls toSpannedHtml and so passes this handler to
        // Html.fromHtml.
        tagHandler = new RichTagHandler();
        // Registering only after every view is bound means a sticky FontSizeMessage delivered
        // during registration can already size them. Registering again without the matching
        // unregister in onDestroyView would make EventBus throw.
        EventBus.getDefault().register(this);
        // bindData ends in bindQuestion, so the whole question is on screen before any listener is
        // set.
        bindData();
        bindListeners();
        // Runs last. A stored size other than 16 therefore replaces any size a sticky event set
        // during registration.
        loadFontSize();
        return questionPanel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes what onCreateView set up: the EventBus registration and any correction request tagged
     * with this fragment. Pairing with onCreateView rather than onCreate keeps registration
     * balanced when the view is recreated while the fragment itself lives on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, neither NoteMessage nor FontSizeMessage reaches the fragment until a new
        // view registers it again.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sticky main-thread handler for font changes. It stores the size, so tag views built later
     * use it, and applies it to the bound views at once. Being sticky, the latest message posted
     * before registration is delivered when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEventBus(FontSizeMessage message) {
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Returns the zero-based position from the arguments, or from the last setCurrentNo call.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * This and the lifecycle overrides below call super first and then report the event to
     * FragmentTrackHelper for page analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the pause after the framework has handled it.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Reports the resume after the framework has handled it.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Passes the created view and saved state to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Visibility hints, used when the fragment is shown in a pager, are reported after the
     * framework records them.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
