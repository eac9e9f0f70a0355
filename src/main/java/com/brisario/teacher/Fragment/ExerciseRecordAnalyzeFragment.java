/*
 * Shows one already-answered practice question in read-only form: its options with the correct and
 * chosen answers marked, answer statistics, analysis, tags, source and the user's note.
 * onCreateView reads the position, list size and question bean from the arguments, binds every
 * view and registers with EventBus. It then calls parseDataBean, which derives the answer strings
 * and hands off to renderContent; that fills and colours either the radio group (item types 1 and
 * 4) or the check-box group (type 3). bindClickListeners wires the report-error link, the note
 * editor and the feedback-list link, whose tap posts the question id and lists the returned
 * entries in a RecyclerView. Sticky font-size events and note-edit events arrive on the main
 * thread and restyle or update the bound views in place, and requests tagged with this fragment
 * are cancelled when its view is destroyed.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.brisario.teacher.Activity.NoteEditActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.OkGo;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Holds 21 radio buttons and 21 check boxes lettered A to U, so one item can show at most 21
 * options. Each letter's view is reached through its own field rather than by index. Adding a
 * letter therefore needs a new field, a findViewById call, and an entry in every per-letter block
 * of renderContent, resetRadioDrawables and resetCheckBoxDrawables.
 */
public class ExerciseRecordAnalyzeFragment extends Fragment {

    /**
     * Host activity captured in onAttach. It is the context for the note-editor intent, the
     * JsonCallback of the feedback request and the LinearLayoutManager of the feedback list, so
     * those three paths rely on onAttach having run first.
     */
    private Activity activity;
    /**
     * Parent of the 21 lettered radio buttons. It is shown for item types 1 and 4 and hidden for
     * type 3, and applyFontSize and resetRadioDrawables walk its children by index.
     */
    private RadioGroup radioGroupView;
    /**
     * Check box for option A of a multiple-choice item; checkA to checkU map one-to-one onto the
     * sorted option entries at indices 0 to 20.
     */
    private CheckBox checkA;
    private CheckBox checkB;
    private CheckBox checkC;
    private CheckBox checkD;
    private CheckBox checkE;
    private CheckBox checkF;
    private CheckBox checkG;
    private CheckBox checkH;
    private CheckBox checkI;
    private CheckBox checkJ;
    private CheckBox checkK;
    private CheckBox checkL;
    private CheckBox checkM;
    private CheckBox checkN;
    private CheckBox checkO;
    private CheckBox checkP;
    private CheckBox checkQ;
    private CheckBox checkR;
    private CheckBox checkS;
    private CheckBox checkT;
    private CheckBox checkU;
    /**
     * Underlined link that opens SubmitMistakeNewActivity for this item; its text size follows the
     * user font size unchanged.
     */
    private TextView problemsErrorView;
    /**
     * Container of the 21 check boxes. It is visible only for item type 3, and applyFontSize casts
     * each of its children to CheckBox, so it must hold nothing else.
     */
    private LinearLayout checkGroupLayout;
    /**
     * Radio button for option A; radioA to radioU receive optionList entries 0 to 20 in order,
     * because the list is sorted by key before rendering.
     */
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
    private LinearLayout analysisLayout;
    /**
     * Receives the combined HTML summary built in parseDataBean: correct answer, the user's answer
     * and verdict, answer count and rate, and the optional distracter line.
     */
    private TextView answerView;
    /**
     * Shows the analysis HTML through toSpanned and takes link taps through SingleTapLinkMovement.
     */
    private TextView explanationView;
    /**
     * Source text of the question. It is shown with its title only when dataBean.getOrigin() is
     * non-null, and it is rendered without the image-centring pass that toSpanned applies.
     */
    private TextView originView;
    private TextView originTitleView;
    /**
     * Heading above the tag chips; it is hidden together with tagLayout when the item has no tag
     * string.
     */
    private TextView testTitleView;
    /**
     * Flow layout of tag chips, one TextView per comma-separated entry of dataBean.getTag().
     */
    private TagFlowLayout tagLayout;
    /**
     * Chip adapter created in renderContent. It stays null for items without tags, which is why
     * applyFontSize checks it before notifying.
     */
    private TagAdapter<String> tagAdapter;
    private TextView nodeView;
    /**
     * One RichTagHandler shared by every toSpanned call. It is created in onCreateView before
     * parseDataBean, which reaches toSpanned through renderContent.
     */
    private RichTagHandler tagHandler;
    /**
     * Clickable label that reads "添加笔记" (add note) or "编辑笔记" (edit note) depending on whether a
     * note exists, and opens NoteEditActivity.
     */
    private TextView notesLabelView;
    /**
     * Shows the saved note. It is hidden when the note is empty, and its text decides whether the
     * note editor receives a notesContent extra.
     */
    private TextView notesContentView;
    /**
     * List of feedback entries, filled only after a successful request from loadMistakeList.
     */
    private RecyclerView mistakeRecyclerView;
    /**
     * Link that triggers loadMistakeList; setupMistakeRecycler hides it once entries have loaded.
     */
    private TextView lookMistakeView;
    /**
     * Shows the item-type name chosen in renderContent, or nothing for an unknown type.
     */
    private TextView titleView;
    /**
     * Shows the one-based position of this question: currentIndex plus one.
     */
    private TextView usedCountView;
    /**
     * Shows " / " followed by the total number of questions passed in the arguments.
     */
    private TextView totalCountView;
    /**
     * Question stem. Its null check in applyFontSize is the signal that the views have been bound.
     */
    private TextView bodyView;
    /**
     * Text sized six points below the user font size in applyFontSize; no content is set on it in
     * this class.
     */
    private TextView analysisView;
    /**
     * Option map entries sorted by key. Position k feeds letter k of the radio or check-box views,
     * so the sort order decides which text lands on which letter.
     */
    private ArrayList optionList;
    /**
     * Question stem HTML with newlines already turned into br tags.
     */
    private String subjectHtml;
    /**
     * Either "你答对了" (answered correctly) or "你答错了" (answered wrongly), set in parseDataBean.
     * renderContent compares it against the second literal to decide whether to mark a wrong
     * single-choice pick.
     */
    private String resultStatus;
    /**
     * HTML fragment describing the user's answer and verdict, or a not-answered notice. It is
     * rebuilt from "" on every parseDataBean call.
     */
    private String answerText;
    /**
     * Raw correct-answer list from the bean. Element 0 is the answer for types 1 and 4; the whole
     * list's string form is used for type 3.
     */
    private List resultList;
    /**
     * Correct answer as text: one letter for single-choice and true/false, or the result list's
     * string form for multiple choice, e.g. "[A, C]" for an ArrayList holding A and C.
     */
    private String correctAnswer;
    /**
     * Question record deserialized from the itemList argument. Every rendering and click path
     * reads it, and NoteMessage writes the edited note back into it.
     */
    private ExerciseRecordAnalyzeBean.DataBean dataBean;
    /**
     * Item type from the bean: 1, 3 or 4 select the renderings; any other value leaves both option
     * groups unfilled.
     */
    private int itemType;
    /**
     * Analysis HTML with newlines turned into br tags; renderContent sets it as the explanation
     * text last.
     */
    private String analyseHtml;
    /**
     * The user's choice with JSON punctuation stripped. For types 1 and 4 a raw value such as
     * ["B"] becomes B; type 3 keeps the brackets. It starts as "" so the unanswered check is
     * meaningful even before assignment.
     */
    private String userAnswer = "";
    /**
     * Optional line naming the distracter option. It stays "" when the bean has none, so the
     * summary then ends with a trailing br.
     */
    private String distracterHtml = "";
    /**
     * Zero-based position of this question in the list, from the currentNo argument.
     */
    private int currentIndex;
    /**
     * Total number of questions, from the size argument.
     */
    private int totalSize;
    /**
     * Outer scroll container. Its position is reset to the top after layout, and the feedback
     * RecyclerView scrolls inside it.
     */
    private MyTestScrollView scrollView;
    /**
     * Last id reported by the radio group's change listener.
     */
    private int checkedId;
    /**
     * Feedback entries from the last successful request, also handed to the adapter.
     */
    private List<MistakeCorrectBean> mistakeList;
    /**
     * Feedback adapter. It stays null until the first successful load, and applyFontSize pushes
     * the font size to it when present.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * Current text size in sp. It is set from the sticky event or the stored preference, and read
     * again whenever tag chips are inflated.
     */
    private int fontSize;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry currentNo, size and itemList. Bundle.getInt gives 0 for a
        // missing key, but a missing itemList leaves dataBean null and parseDataBean then throws a
        // NullPointerException.
        currentIndex = getArguments().getInt("currentNo");
        totalSize = getArguments().getInt("size");
        dataBean = (ExerciseRecordAnalyzeBean.DataBean) getArguments().getSerializable("itemList");
        View inflate = inflater.inflate(R.layout.fragment_exercise_record_analyze, container, false);
        problemsErrorView = (TextView) inflate.findViewById(R.id.tv_problems_error);
        // setFlags replaces the paint's whole flag set with the underline flag, so any other flags
        // the paint had before are cleared by this call.
        problemsErrorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        analysisLayout = (LinearLayout) inflate.findViewById(R.id.ll_anilysi);
        answerView = (TextView) inflate.findViewById(R.id.tv_answer);
        explanationView = (TextView) inflate.findViewById(R.id.tv_explanation);
        analysisView = (TextView) inflate.findViewById(R.id.tv_analysis);
        originView = (TextView) inflate.findViewById(R.id.tv_origin);
        originTitleView = (TextView) inflate.findViewById(R.id.tv_origin_title);
        testTitleView = (TextView) inflate.findViewById(R.id.tv_test_title);
        // The chip container is looked up by the id rl_shop_section; renderContent fills it or
        // hides it depending on whether the item has tags.
        tagLayout = (TagFlowLayout) inflate.findViewById(R.id.rl_shop_section);
        notesLabelView = (TextView) inflate.findViewById(R.id.tv_notes_label);
        nodeView = (TextView) inflate.findViewById(R.id.tv_node);
        notesContentView = (TextView) inflate.findViewById(R.id.tv_notes_content);
        mistakeRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_mistake_list);
        lookMistakeView = (TextView) inflate.findViewById(R.id.tv_look_my_mistake);
        titleView = (TextView) inflate.findViewById(R.id.tv_tittle);
        usedCountView = (TextView) inflate.findViewById(R.id.tv_usednum);
        totalCountView = (TextView) inflate.findViewById(R.id.tv_total);
        bodyView = (TextView) inflate.findViewById(R.id.tv_body);
        radioGroupView = (RadioGroup) inflate.findViewById(R.id.radioGroup1);
        radioA = (RadioButton) inflate.findViewById(R.id.rb_btnA);
        radioB = (RadioButton) inflate.findViewById(R.id.rb_btnB);
        radioC = (RadioButton) inflate.findViewById(R.id.rb_btnC);
        radioD = (RadioButton) inflate.findViewById(R.id.rb_btnD);
        radioE = (RadioButton) inflate.findViewById(R.id.rb_btnE);
        radioF = (RadioButton) inflate.findViewById(R.id.rb_btnF);
        radioG = (RadioButton) inflate.findViewById(R.id.rb_btnG);
        radioH = (RadioButton) inflate.findViewById(R.id.rb_btnH);
        radioI = (RadioButton) inflate.findViewById(R.id.rb_btni);
        radioJ = (RadioButton) inflate.findViewById(R.id.rb_btnj);
        radioK = (RadioButton) inflate.findViewById(R.id.rb_btnk);
        radioL = (RadioButton) inflate.findViewById(R.id.rb_btnl);
        radioM = (RadioButton) inflate.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) inflate.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) inflate.findViewById(R.id.rb_btno);
        radioP = (RadioButton) inflate.findViewById(R.id.rb_btnp);
        radioQ = (RadioButton) inflate.findViewById(R.id.rb_btnq);
        radioR = (RadioButton) inflate.findViewById(R.id.rb_btnr);
        radioS = (RadioButton) inflate.findViewById(R.id.rb_btns);
        radioT = (RadioButton) inflate.findViewById(R.id.rb_btnt);
        radioU = (RadioButton) inflate.findViewById(R.id.rb_btnu);

        checkGroupLayout = (LinearLayout) inflate.findViewById(R.id.checkGroup1);
        // Check boxes A to U, the multiple-choice counterparts of the radio buttons above, bound
        // in the same letter order.
        checkA = (CheckBox) inflate.findViewById(R.id.cb_a);
        checkB = (CheckBox) inflate.findViewById(R.id.cb_b);
        checkC = (CheckBox) inflate.findViewById(R.id.cb_c);
        checkD = (CheckBox) inflate.findViewById(R.id.cb_d);
        checkE = (CheckBox) inflate.findViewById(R.id.cb_e);
        checkF = (CheckBox) inflate.findViewById(R.id.cb_f);
        checkG = (CheckBox) inflate.findViewById(R.id.cb_g);
        checkH = (CheckBox) inflate.findViewById(R.id.cb_h);
        checkI = (CheckBox) inflate.findViewById(R.id.cb_i);
        checkJ = (CheckBox) inflate.findViewById(R.id.cb_j);
        checkK = (CheckBox) inflate.findViewById(R.id.cb_k);
        checkL = (CheckBox) inflate.findViewById(R.id.cb_l);
        checkM = (CheckBox) inflate.findViewById(R.id.cb_m);
        checkN = (CheckBox) inflate.findViewById(R.id.cb_n);
        checkO = (CheckBox) inflate.findViewById(R.id.cb_o);
        checkP = (CheckBox) inflate.findViewById(R.id.cb_p);
        checkQ = (CheckBox) inflate.findViewById(R.id.cb_q);
        checkR = (CheckBox) inflate.findViewById(R.id.cb_r);
        checkS = (CheckBox) inflate.findViewById(R.id.cb_s);
        checkT = (CheckBox) inflate.findViewById(R.id.cb_t);
        checkU = (CheckBox) inflate.findViewById(R.id.cb_u);

        scrollView = inflate.findViewById(R.id.myScrollview);
        // Posting the scroll lets it run after the views have been laid out and filled. A scroll
        // issued immediately could be undone by the content growing during rendering.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // Created before parseDataBean because renderContent calls toSpanned, which passes this
        // handler to Html.fromHtml for every option, the stem and the explanation.
        tagHandler = new RichTagHandler();
        // EventBus throws if the same subscriber registers twice. onCreateView can run again for
        // the same instance while it is still registered, because unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering delivers the last sticky FontSizeMessage at once to onMainEventBus.
            // bodyView is already bound at this point, so applyFontSize styles the bound text
            // views immediately.
            EventBus.getDefault().register(this);
        }

        // Reads the bean into fields and, at its end, calls renderContent. It must follow view
        // binding and the creation of tagHandler, because both are used while rendering.
        parseDataBean();
        // Needs only dataBean and the bound views, so it can run after rendering. It also sets the
        // initial note text and label.
        bindClickListeners();

        // Runs after registration, so a stored preference other than 16 overrides whatever size
        // the sticky event applied a moment earlier.
        loadFontSize();
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView. Unregistering here keeps the subscription
        // alive across a view re-creation; the isRegistered guard then prevents a second
        // registration.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadMistakeList tags its request with this fragment. Cancelling by that tag stops a
        // pending response from reaching views that are no longer attached.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * As a sticky subscriber it also receives the most recent FontSizeMessage posted before
     * registration. Storing the size in the field lets tag chips inflated later pick it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        fontSize = fontSizeMessage.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Applies the user size to the main text and smaller offsets to secondary labels. For example,
     * 16 sp gives 14 sp for the note views, 12 sp for the mistake link and the tag and origin
     * headings, and 10 sp for analysisView.
     */
    private void applyFontSize(int fontSize) {
        // An event can arrive before onCreateView has bound the views; returning on a null
        // bodyView avoids touching unbound fields.
        if (bodyView == null) return;
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemsErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        nodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        notesContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        notesLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        analysisView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMistakeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        testTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // Every child of the radio group is cast to RadioButton, so any other view type placed in
        // that layout would throw ClassCastException here.
        for (int i = 0; i < radioGroupView.getChildCount(); i++) {
            ((RadioButton) radioGroupView.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // The same cast rule applies to the check-box container: all children must be CheckBox
        // instances.
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            ((CheckBox) checkGroupLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The adapter exists only after feedback entries have loaded. It receives the size and
        // then refreshes its rows, because the rows are already drawn.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }
        // notifyDataChanged makes the flow layout call getView again. Each chip is then
        // re-inflated with fontSize minus 2, taken from the updated field.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Reads the stored size with 16 as the default. When the value equals 16 nothing is applied,
     * so the sizes from the layout stay in place.
     */
    private void loadFontSize() {
        SharedPreferences sp = SharedPreferences.getInstance();
        fontSize = sp.getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Fills every visible part of the question from the fields set by parseDataBean, so it must
     * only run after that method has assigned them. Option text and marks go to the radio buttons
     * for types 1 and 4 and to the check boxes for type 3. Each group is reset to its plain letter
     * icons before the correct, wrong or missed marks are drawn. The explanation text is set last.
     */
    private void renderContent() {
        // item types: 1 single choice, 3 multiple choice, 4 true/false
        String typeName = "";
        // Any other itemType leaves typeName empty, so the title is blank. Neither option block
        // below runs for such a type, because they test only for 1, 4 and 3.
        switch (itemType) {
            case 1:
                typeName = "单项选择题";
                break;
            case 3:
                typeName = "多项选择题";
                break;
            case 4:
                typeName = "判断题";
                break;
        }
        titleView.setText(typeName);

        // currentIndex is zero-based, so the third question of ten, index 2, shows "3" and " /
        // 10".
        usedCountView.setText("" + (currentIndex + 1));
        totalCountView.setText(" / " + totalSize);

        // The stem goes through toSpanned so embedded images are centred and the shared tag
        // handler interprets custom tags.
        bodyView.setText(toSpanned(subjectHtml, bodyView));
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    ClickPayload payload = (ClickPayload) msg.obj;
                    Object[] objects = (Object[]) payload.getTag();

                    for (Object obj : objects) {
                        if (obj instanceof ImageSpan) {
                            String picUrl = ((ImageSpan) obj).getSource();
                            LogUtils.i("picUrl==", picUrl);
                        }
                    }
                }
            }
        };

        // A null origin hides both the heading and the text. An empty but non-null origin still
        // shows them.
        if (dataBean.getOrigin() != null) {
            originTitleView.setVisibility(View.VISIBLE);
            originView.setVisibility(View.VISIBLE);
            // This parse uses a fresh RichTagHandler and skips the toSpanned pass, so images in
            // the origin keep their plain ImageSpan alignment.
            originView.setText(Html.fromHtml(dataBean.getOrigin(), new PlainImageGetter(originView, getActivity()), new RichTagHandler()));
        } else {
            originTitleView.setVisibility(View.GONE);
            originView.setVisibility(View.GONE);
        }
        ArrayList list = new ArrayList();

        // A null tag string hides the heading and chips. Otherwise every comma-separated piece
        // becomes one chip, without trimming, so "a, b" yields the chips "a" and " b".
        if (dataBean.getTag() != null) {
            testTitleView.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);

            String[] tags = dataBean.getTag().split(",");
            for (int i = 0; i < tags.length; i++) {
                list.add(tags[i]);
            }

            // A new adapter is created on every render and replaces the previous one in the
            // layout. It is kept in a field so applyFontSize can trigger a re-inflation.
            tagAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                            tagLayout, false);
                    // The size is read from the field at inflation time rather than captured here,
                    // which is why a later notifyDataChanged is enough to resize the chips.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    textView.setText(s);
                    return textView;
                }

            };
            tagLayout.setAdapter(tagAdapter);
        } else {
            testTitleView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        // Both groups go back to their plain letter icons and transparent backgrounds before any
        // mark is drawn, so only the marks set below remain visible.
        resetRadioDrawables();
        resetCheckBoxDrawables();

        //超链接可以点击
        bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        // One shared SingleTapLinkMovement instance serves the body, the explanation and every
        // option. Without a movement method, link spans produced by Html.fromHtml would be drawn
        // but would not react to taps.
        explanationView.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Each radio button gets the movement method too, because option texts are HTML and can
        // carry links.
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

        // The check boxes get the same movement method so links inside multiple-choice options can
        // be tapped as well.
        checkA.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkB.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkC.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkD.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkE.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkF.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkG.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkH.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkI.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkJ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkK.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkL.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkM.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkN.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkO.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkP.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkQ.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkR.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkS.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkT.setMovementMethod(SingleTapLinkMovement.getInstance());
        checkU.setMovementMethod(SingleTapLinkMovement.getInstance());


        //选项赋值
        if (itemType == 1 || itemType == 4) {

            // Single-choice and true/false items use the radio group; the check-box container is
            // hidden so only one option list is visible.
            checkGroupLayout.setVisibility(View.GONE);
            radioGroupView.setVisibility(View.VISIBLE);
            // Exactly one branch runs for a size from 1 to 21; a size of 0 or above 21 matches
            // none, and the buttons then keep their layout text. Each branch fills the first size
            // buttons and only ever hides the rest; it never sets VISIBLE.
            if (optionList.size() == 1) {

                // An entry's string form is taken and its first two characters dropped. For a
                // one-letter key printed as "A=<p>text</p>", substring(2) leaves "<p>text</p>". A
                // key longer than one character would leave part of the key in the text.
                String s = optionList.get(0).toString();
                String sa = s.substring(2);
                radioA.setText(toSpanned(sa, radioA));

                // With a single option, B through U are hidden, so the group shows radioA alone.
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

            } else if (optionList.size() == 2) {
                // Two options fill A and B and hide C through U. A true/false item with two
                // options takes this branch.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));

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

                // Three options: entries 0, 1 and 2 go to A, B and C, and the 18 buttons from D to
                // U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));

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

                // Four options: entries 0 to 3 fill A to D, and E through U are hidden. Because
                // optionList is sorted by key, entry 0 is the smallest key.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));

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

                // Five options fill A to E. Every index read here is below the size this branch
                // tests, so no get call can go out of range.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));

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

                // Six options fill A to F, and the 15 buttons from G to U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));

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

                // Seven options fill A to G and hide H through U; each text again passes through
                // toSpanned for centred images.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));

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

                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));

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

                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));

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

                // Ten options fill A to J, leaving the 11 buttons from K to U hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));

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

                // Eleven options fill A to K and hide L through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));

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

                // Twelve options fill A to L, and M through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));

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

                // Thirteen options fill A to M, and the eight buttons from N to U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));

                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 14) {

                // Fourteen options fill A to N and hide O through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));

                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 15) {

                // Fifteen options fill A to O, and P through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));

                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 16) {

                // Sixteen options fill A to P and hide the five buttons from Q to U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));

                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 17) {

                // Seventeen options fill A to Q and hide R, S, T and U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));
                radioQ.setText(toSpanned(sq, radioQ));

                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 18) {

                // Eighteen options fill A to R and hide S, T and U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));
                radioQ.setText(toSpanned(sq, radioQ));
                radioR.setText(toSpanned(sr, radioR));

                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);

            } else if (optionList.size() == 19) {

                // Nineteen options fill A to S; only T and U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);


                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));
                radioQ.setText(toSpanned(sq, radioQ));
                radioR.setText(toSpanned(sr, radioR));
                radioS.setText(toSpanned(ss, radioS));


                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);


            } else if (optionList.size() == 20) {

                // Twenty options fill A to T, and U is the only button hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);
                String st = optionList.get(19).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));
                radioQ.setText(toSpanned(sq, radioQ));
                radioR.setText(toSpanned(sr, radioR));
                radioS.setText(toSpanned(ss, radioS));
                radioT.setText(toSpanned(st, radioT));
                radioU.setVisibility(View.GONE);


            } else if (optionList.size() == 21) {

                // Twenty-one options use every button from A to U and hide none; this is the
                // largest list the layout can show.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);
                String st = optionList.get(19).toString().substring(2);
                String su = optionList.get(20).toString().substring(2);

                radioA.setText(toSpanned(sa, radioA));
                radioB.setText(toSpanned(sb, radioB));
                radioC.setText(toSpanned(sc, radioC));
                radioD.setText(toSpanned(sd, radioD));
                radioE.setText(toSpanned(se, radioE));
                radioF.setText(toSpanned(sf, radioF));
                radioG.setText(toSpanned(sg, radioG));
                radioH.setText(toSpanned(sh, radioH));
                radioI.setText(toSpanned(si, radioI));
                radioJ.setText(toSpanned(sj, radioJ));
                radioK.setText(toSpanned(sk, radioK));
                radioL.setText(toSpanned(sl, radioL));
                radioM.setText(toSpanned(sm, radioM));
                radioN.setText(toSpanned(sn, radioN));
                radioO.setText(toSpanned(so, radioO));
                radioP.setText(toSpanned(sp, radioP));
                radioQ.setText(toSpanned(sq, radioQ));
                radioR.setText(toSpanned(sr, radioR));
                radioS.setText(toSpanned(ss, radioS));
                radioT.setText(toSpanned(st, radioT));
                radioU.setText(toSpanned(su, radioU));


            }
            // Records the id of the last checked button in the checkedId field. The buttons are
            // disabled right below, so a user tap cannot change the selection.
            radioGroupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ExerciseRecordAnalyzeFragment.this.checkedId = checkedId;
                    // Forwards the change to the Sensors analytics SDK, which the
                    // SensorsDataInstrumented annotation marks as tracked code.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });

            // The analysis view is read-only, so every radio button is disabled, whether or not it
            // is visible.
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

            if (itemType == 1 || itemType == 4) {


                // The correct letter is compared after trimming, so a stored " B " still marks
                // radioB. Only an exact one-letter value matches; a longer string marks no button.
                if (correctAnswer.toString().trim().equals("A")) {
                    // The correct option gets the rb_right icon and the correct-answer background
                    // in place of its plain letter icon.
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

                // From F onward the comparison skips toString(); on a String that call returns the
                // same value, so the result is unchanged.
                if (correctAnswer.trim().equals("F")) {
                    radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioF.setBackgroundResource(R.color.bg_subject_correct);
                }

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

                // A wrong pick is marked only when the verdict is "你答错了" (answered wrongly) and
                // the raw answer is non-empty. An unanswered item therefore shows only the correct
                // mark.
                if (resultStatus.equals("你答错了") && !dataBean.getAnswerOption().equals("")) {

                    // userAnswer holds one letter after stripping, so a raw ["C"] marks radioC
                    // with the rb_erro icon and the error background. Because the verdict is
                    // wrong, this letter differs from the correct one in the usual case, and both
                    // marks stay visible.
                    if ("A".equals(userAnswer)) {
                        radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioA.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("B".equals(userAnswer)) {
                        radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioB.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("C".equals(userAnswer)) {
                        radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioC.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("D".equals(userAnswer)) {
                        radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioD.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("E".equals(userAnswer)) {
                        radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioE.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("F".equals(userAnswer)) {
                        radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioF.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("G".equals(userAnswer)) {
                        radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioG.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("H".equals(userAnswer)) {
                        radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioH.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("I".equals(userAnswer)) {
                        radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioI.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("J".equals(userAnswer)) {
                        radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioJ.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("K".equals(userAnswer)) {
                        radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioK.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("L".equals(userAnswer)) {
                        radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioL.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("M".equals(userAnswer)) {
                        radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioM.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("N".equals(userAnswer)) {
                        radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioN.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("O".equals(userAnswer)) {
                        radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioO.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("P".equals(userAnswer)) {
                        radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioP.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("Q".equals(userAnswer)) {
                        radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("R".equals(userAnswer)) {
                        radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioR.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("S".equals(userAnswer)) {
                        radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioS.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("T".equals(userAnswer)) {
                        radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioT.setBackgroundResource(R.color.bg_subject_error);
                    } if ("U".equals(userAnswer)) {
                        radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }

        }

        // Multiple-choice items use the check boxes and hide the radio group. Only the
        // multiple-choice branches below fill check-box text.
        if (itemType == 3) {
            radioGroupView.setVisibility(View.GONE);
            checkGroupLayout.setVisibility(View.VISIBLE);

            // There is no one-option branch here; a single-option multiple-choice item, like one
            // with 0 or more than 21 options, matches no branch and keeps the layout text.
            if (optionList.size() == 2) {

                // The same two-character cut as for radio buttons strips the key prefix from each
                // sorted entry before it is rendered as HTML.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));

                // Two options fill A and B and hide C through U.
                checkC.setVisibility(View.GONE);
                checkD.setVisibility(View.GONE);
                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 3) {

                // Three options fill A to C; the remaining 18 check boxes are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));

                checkD.setVisibility(View.GONE);
                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 4) {

                // Four options fill A to D, and E through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));


                checkE.setVisibility(View.GONE);
                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 5) {


                // Five options fill A to E and hide F through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));

                checkF.setVisibility(View.GONE);
                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 6) {

                // Six options fill A to F, and G through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));

                checkG.setVisibility(View.GONE);
                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 7) {

                // Seven options fill A to G and hide H through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));

                checkH.setVisibility(View.GONE);
                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);

            } else if (optionList.size() == 8) {


                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));

                checkI.setVisibility(View.GONE);
                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 9) {

                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));

                checkJ.setVisibility(View.GONE);
                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 10) {

                // Ten options fill A to J and hide K through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));

                checkK.setVisibility(View.GONE);
                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 11) {

                // Eleven options fill A to K, and L through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));

                checkL.setVisibility(View.GONE);
                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 12) {

                // Twelve options fill A to L and hide M through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));

                checkM.setVisibility(View.GONE);
                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 13) {

                // Thirteen options fill A to M and hide N through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));

                checkN.setVisibility(View.GONE);
                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 14) {

                // Fourteen options fill A to N, and O through U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));

                checkO.setVisibility(View.GONE);
                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 15) {

                // Fifteen options fill A to O and hide P through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));

                checkP.setVisibility(View.GONE);
                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 16) {

                // Sixteen options fill A to P and hide Q through U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));

                checkQ.setVisibility(View.GONE);
                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 17) {

                // Seventeen options fill A to Q; R, S, T and U are hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));
                checkQ.setText(toSpanned(sq, checkQ));

                checkR.setVisibility(View.GONE);
                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 18) {

                // Eighteen options fill A to R and hide S, T and U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));
                checkQ.setText(toSpanned(sq, checkQ));
                checkR.setText(toSpanned(sr, checkR));

                checkS.setVisibility(View.GONE);
                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 19) {

                // Nineteen options fill A to S and hide T and U.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);


                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));
                checkQ.setText(toSpanned(sq, checkQ));
                checkR.setText(toSpanned(sr, checkR));
                checkS.setText(toSpanned(ss, checkS));

                checkT.setVisibility(View.GONE);
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 20) {

                // Twenty options fill A to T, with only U hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);
                String st = optionList.get(19).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));
                checkQ.setText(toSpanned(sq, checkQ));
                checkR.setText(toSpanned(sr, checkR));
                checkS.setText(toSpanned(ss, checkS));
                checkT.setText(toSpanned(st, checkT));
                checkU.setVisibility(View.GONE);


            } else if (optionList.size() == 21) {

                // Twenty-one options fill every check box from A to U, and none is hidden.
                String sa = optionList.get(0).toString().substring(2);
                String sb = optionList.get(1).toString().substring(2);
                String sc = optionList.get(2).toString().substring(2);
                String sd = optionList.get(3).toString().substring(2);
                String se = optionList.get(4).toString().substring(2);
                String sf = optionList.get(5).toString().substring(2);
                String sg = optionList.get(6).toString().substring(2);
                String sh = optionList.get(7).toString().substring(2);
                String si = optionList.get(8).toString().substring(2);
                String sj = optionList.get(9).toString().substring(2);
                String sk = optionList.get(10).toString().substring(2);
                String sl = optionList.get(11).toString().substring(2);
                String sm = optionList.get(12).toString().substring(2);
                String sn = optionList.get(13).toString().substring(2);
                String so = optionList.get(14).toString().substring(2);
                String sp = optionList.get(15).toString().substring(2);
                String sq = optionList.get(16).toString().substring(2);
                String sr = optionList.get(17).toString().substring(2);
                String ss = optionList.get(18).toString().substring(2);
                String st = optionList.get(19).toString().substring(2);
                String su = optionList.get(20).toString().substring(2);

                checkA.setText(toSpanned(sa, checkA));
                checkB.setText(toSpanned(sb, checkB));
                checkC.setText(toSpanned(sc, checkC));
                checkD.setText(toSpanned(sd, checkD));
                checkE.setText(toSpanned(se, checkE));
                checkF.setText(toSpanned(sf, checkF));
                checkG.setText(toSpanned(sg, checkG));
                checkH.setText(toSpanned(sh, checkH));
                checkI.setText(toSpanned(si, checkI));
                checkJ.setText(toSpanned(sj, checkJ));
                checkK.setText(toSpanned(sk, checkK));
                checkL.setText(toSpanned(sl, checkL));
                checkM.setText(toSpanned(sm, checkM));
                checkN.setText(toSpanned(sn, checkN));
                checkO.setText(toSpanned(so, checkO));
                checkP.setText(toSpanned(sp, checkP));
                checkQ.setText(toSpanned(sq, checkQ));
                checkR.setText(toSpanned(sr, checkR));
                checkS.setText(toSpanned(ss, checkS));
                checkT.setText(toSpanned(st, checkT));
                checkU.setText(toSpanned(su, checkU));
            }
        }

        // The check boxes are disabled for every item type, including single-choice items whose
        // check-box group is hidden anyway.
        checkA.setEnabled(false);
        checkB.setEnabled(false);
        checkC.setEnabled(false);
        checkD.setEnabled(false);
        checkE.setEnabled(false);
        checkF.setEnabled(false);
        checkG.setEnabled(false);
        checkH.setEnabled(false);
        checkI.setEnabled(false);
        checkJ.setEnabled(false);
        checkK.setEnabled(false);
        checkL.setEnabled(false);
        checkM.setEnabled(false);
        checkN.setEnabled(false);
        checkO.setEnabled(false);
        checkP.setEnabled(false);
        checkQ.setEnabled(false);
        checkR.setEnabled(false);
        checkS.setEnabled(false);
        checkT.setEnabled(false);
        checkU.setEnabled(false);

        //多选题渲染
        if (itemType == 3) {

            // When the raw answer string contains the whole correctAnswer text, every letter found
            // in the raw answer is treated as right. The per-letter comparison in the else branch
            // is then skipped.
            if (dataBean.getAnswerOption().contains(correctAnswer)) {

                // On this path each letter present in the raw answer gets the ch_right icon and
                // the correct-answer background; absent letters keep their plain icons.
                if (dataBean.getAnswerOption().contains("A")) {
                    checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("B")) {
                    checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkB.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("C")) {
                    checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkC.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("D")) {
                    checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkD.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("E")) {
                    checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkE.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("F")) {
                    checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkF.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("G")) {
                    checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkG.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("H")) {
                    checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkH.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("I")) {
                    checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkI.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("J")) {
                    checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkJ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("K")) {
                    checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkK.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("L")) {
                    checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkL.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("M")) {
                    checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkM.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("N")) {
                    checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkN.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("O")) {
                    checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkO.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("P")) {
                    checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkP.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("Q")) {
                    checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkQ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("R")) {
                    checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkR.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("S")) {
                    checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkS.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (dataBean.getAnswerOption().contains("T")) {
                    checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkT.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (dataBean.getAnswerOption().contains("U")) {
                    checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkU.setBackgroundResource(R.color.bg_subject_correct);
                }

            } else {

                // Each letter is classified on its own. In the correct set and chosen gives
                // ch_right; in the correct set but not chosen gives weixuan on the correct
                // background; chosen but not in the correct set gives ch_err on the error
                // background. For correct "[A, C]" and chosen A and B: A is ch_right, B is ch_err
                // and C is weixuan.
                if (correctAnswer.contains("A")) {

                    // A correct letter the user left out still gets the correct-answer background,
                    // with the weixuan icon instead of ch_right to show it was not picked.
                    if (!dataBean.getAnswerOption().contains("A")) {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {
                    // Letters neither correct nor chosen fall through this test unchanged and keep
                    // the plain icon and transparent background from the reset.
                    if (dataBean.getAnswerOption().contains("A") && !correctAnswer.contains("A")) {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_error);
                    }
                }


                // B follows the same three-way rule as A; the B checks in the correct and raw
                // answer strings decide between ch_right, weixuan and ch_err.
                if (correctAnswer.contains("B")) {

                    if (!dataBean.getAnswerOption().contains("B")) {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {

                    if (dataBean.getAnswerOption().contains("B") && !correctAnswer.contains("B")) {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // C applies the same rule: picked and correct, correct but missed, or picked and
                // wrong.
                if (correctAnswer.contains("C")) {

                    if (!dataBean.getAnswerOption().contains("C")) {
                        if (!dataBean.getAnswerOption().contains("C")) {
                            checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("C") && !correctAnswer.contains("C")) {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // D follows the same per-letter rule. A letter beyond the number of options is
                // hidden, so any mark on it stays invisible.
                if (correctAnswer.contains("D")) {

                    if (!dataBean.getAnswerOption().contains("D")) {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("D") && !correctAnswer.contains("D")) {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // E follows the same per-letter classification.
                if (correctAnswer.contains("E")) {

                    if (!dataBean.getAnswerOption().contains("E")) {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {
                    if (dataBean.getAnswerOption().contains("E") && !correctAnswer.contains("E")) {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // F uses the same three outcomes; the background colour distinguishes the correct
                // set from wrong picks.
                if (correctAnswer.contains("F")) {

                    if (!dataBean.getAnswerOption().contains("F")) {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("F") && !correctAnswer.contains("F")) {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // G follows the same rule as the letters before it.
                if (correctAnswer.contains("G")) {

                    if (!dataBean.getAnswerOption().contains("G")) {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("G") && !correctAnswer.contains("G")) {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // H uses the same per-letter marking.
                if (correctAnswer.contains("H")) {

                    if (!dataBean.getAnswerOption().contains("H")) {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("H") && !correctAnswer.contains("H")) {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_error);
                    }


                }

                if (correctAnswer.contains("I")) {

                    if (!dataBean.getAnswerOption().contains("I")) {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("I") && !correctAnswer.contains("I")) {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // J uses the same per-letter marking.
                if (correctAnswer.contains("J")) {

                    if (!dataBean.getAnswerOption().contains("J")) {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("J") && !correctAnswer.contains("J")) {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // K uses the same three-way rule.
                if (correctAnswer.contains("K")) {

                    if (!dataBean.getAnswerOption().contains("K")) {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("K") && !correctAnswer.contains("K")) {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // L follows the same per-letter classification.
                if (correctAnswer.contains("L")) {

                    if (!dataBean.getAnswerOption().contains("L")) {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("L") && !correctAnswer.contains("L")) {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // M uses the same marking as the earlier letters.
                if (correctAnswer.contains("M")) {

                    if (!dataBean.getAnswerOption().contains("M")) {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("M") && !correctAnswer.contains("M")) {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // N follows the same rule.
                if (correctAnswer.contains("N")) {

                    if (!dataBean.getAnswerOption().contains("N")) {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("N") && !correctAnswer.contains("N")) {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // O uses the same per-letter marking.
                if (correctAnswer.contains("O")) {

                    if (!dataBean.getAnswerOption().contains("O")) {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("O") && !correctAnswer.contains("O")) {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // P follows the same three-way rule.
                if (correctAnswer.contains("P")) {

                    if (!dataBean.getAnswerOption().contains("P")) {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("P") && !correctAnswer.contains("P")) {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // Q uses the same marking.
                if (correctAnswer.contains("Q")) {

                    if (!dataBean.getAnswerOption().contains("Q")) {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("Q") && !correctAnswer.contains("Q")) {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // R follows the same per-letter rule.
                if (correctAnswer.contains("R")) {

                    if (!dataBean.getAnswerOption().contains("R")) {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("R") && !correctAnswer.contains("R")) {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // S uses the same marking.
                if (correctAnswer.contains("S")) {

                    if (!dataBean.getAnswerOption().contains("S")) {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("S") && !correctAnswer.contains("S")) {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // T follows the same rule.
                if (correctAnswer.contains("T")) {

                    if (!dataBean.getAnswerOption().contains("T")) {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("T") && !correctAnswer.contains("T")) {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // U, the last letter the layout offers, closes the per-letter pass. Letters the
                // item does not use are hidden whatever marks they get.
                if (correctAnswer.contains("U")) {

                    if (!dataBean.getAnswerOption().contains("U")) {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {

                    if (dataBean.getAnswerOption().contains("U") && !correctAnswer.contains("U")) {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }
        }

        // The analysis is set after all option work; it uses toSpanned so its images are centred
        // like those in the stem and options.
        explanationView.setText(toSpanned(analyseHtml, explanationView));
    }

    /**
     * Restores each check box's own lettered icon, a_ch to u_ch, so icons left by a previous
     * render (ch_right, ch_err, weixuan) do not carry over.
     */
    private void resetCheckBoxDrawables() {
        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a_ch, 0, 0, 0);
        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b_ch, 0, 0, 0);
        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.c_ch, 0, 0, 0);
        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_ch, 0, 0, 0);
        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_ch, 0, 0, 0);
        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f_ch, 0, 0, 0);
        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g_ch, 0, 0, 0);
        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.h_ch, 0, 0, 0);
        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.i_ch, 0, 0, 0);
        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.j_ch, 0, 0, 0);
        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k_ch, 0, 0, 0);
        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ch, 0, 0, 0);
        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_ch, 0, 0, 0);
        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.n_ch, 0, 0, 0);
        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.o_ch, 0, 0, 0);
        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_ch, 0, 0, 0);
        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.q_ch, 0, 0, 0);
        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ch, 0, 0, 0);
        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.s_ch, 0, 0, 0);
        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t_ch, 0, 0, 0);
        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u_ch, 0, 0, 0);


        // Clearing the background of every child, visible or not, removes the correct and error
        // colours set by an earlier render.
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            checkGroupLayout.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Restores the plain letter icons a to u on the radio buttons, replacing any rb_right or
     * rb_erro left from earlier marking.
     */
    private void resetRadioDrawables() {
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

        // Resets every radio button's background to transparent so only the colours applied in the
        // current render are shown.
        for (int i = 0; i < radioGroupView.getChildCount(); i++) {
            radioGroupView.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Parses an HTML string with the shared image getter and tag handler, then replaces each
     * ImageSpan with a CenteredImageSpan over the same range. The caller's text view is passed to
     * PlainImageGetter so images are resolved against it.
     */
    private Spanned toSpanned(String str, TextView textView) {
        Spanned spanned = Html.fromHtml(str, new PlainImageGetter(textView, getActivity()), tagHandler);
        // Only a SpannableStringBuilder can be changed in place; any other Spanned result is
        // returned as parsed, with its original image spans.
        if (spanned instanceof SpannableStringBuilder) {
            // All image spans are collected into an array first, so removing spans inside the loop
            // cannot disturb the iteration.
            Object[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
            for (Object span : spans) {
                ImageSpan imageSpan = (ImageSpan) span;
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                // The replacement reuses the drawable the image getter supplied during parsing, so
                // no image is fetched again here.
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(imageSpan.getDrawable());
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the image join the span,
                // while text inserted before it stays outside.
                builder.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The old span is removed after the new one is set so the range is never left
                // without an image span.
                builder.removeSpan(span);
            }
        }
        return spanned;
    }

    /**
     * Turns the bean into the display fields and then calls renderContent, so everything a render
     * needs is derived here first. It also writes the summary directly into answerView. Item types
     * 1 and 4 take a single letter as the correct answer and a distracter's first element; type 3
     * takes the whole result list. Any other type leaves correctAnswer unset and the distracter
     * line empty.
     */
    private void parseDataBean() {
        itemType = dataBean.getItemType();
        // Html.fromHtml treats a raw newline as ordinary whitespace, so newlines become br tags to
        // keep the stem's line breaks.
        subjectHtml = dataBean.getSubject().replace("\n", "<br>");

        Map<String, String> option = dataBean.getOption();
        // The option map's entries are copied into a list so they can be sorted; the map itself is
        // left unchanged.
        optionList = new ArrayList(option.entrySet());
        Collections.sort(optionList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Sorting by key with String.compareTo puts the one-letter keys in alphabetical
                // order. That makes index 0 key A, index 1 key B, and so on, matching the lettered
                // views.
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        resultList = dataBean.getResult();
        String answerOption = dataBean.getAnswerOption();
        switch (itemType) {
            case 1:
            case 4:
                // The first result element is the single correct letter; an empty result list
                // would throw IndexOutOfBoundsException here.
                correctAnswer = resultList.get(0).toString();
                // Stripping quotes and brackets reduces a raw value like ["B"] to B, the form
                // renderContent compares against letters. An empty answer "[]" becomes "".
                userAnswer = answerOption.replace("\"", "").replace("[", "").replace("]", "");
                if (dataBean.getDistracter() != null) {
                    // For single-answer items only the first distracter is named, after the label
                    // "易错项为：" (error-prone option).
                    distracterHtml = "易错项为：<a><font color=\"#ff5559\">" + dataBean.getDistracter().get(0).toString() + "</a>";
                } else {
                    distracterHtml = "";
                }
                break;
            case 3:
                // The result list's own string form becomes the correct-answer text, for example
                // "[A, C]" for a list holding A and C.
                correctAnswer = resultList.toString();
                // Only quotes are removed for multiple choice, so a raw ["A","C"] becomes [A,C]
                // and an unanswered "[]" stays "[]".
                userAnswer = answerOption.replace("\"", "");
                if (dataBean.getDistracter() != null) {
                    // The whole distracter list is concatenated into the line, so it appears in
                    // the list's string form.
                    distracterHtml = "易错项为：<a><font color=\"#ff5559\">" + dataBean.getDistracter() + "</a>";
                } else {
                    distracterHtml = "";
                }
                break;
        }

        answerText = "";

        // The verdict is plain string equality between the raw chosen answer and the bean's answer
        // field, so both must use the same format for a correct answer to count.
        if (answerOption.equals(dataBean.getAnswer())) {
            resultStatus = "你答对了";
            answerText = "你的答案是：<a><font color=\"#2cc8a0\">" + userAnswer + "</a>，" + resultStatus;
        } else {
            resultStatus = "你答错了";
            // Both "" (a stripped single-choice answer) and "[]" (an untouched multiple-choice
            // answer) count as not answered, which shows "你未作答" (not answered) instead of the
            // user's answer.
            if (userAnswer.equals("") || userAnswer.equals("[]")) {
                answerText = "<a><font color=\"#ff5559\">你未作答</a>";
            } else {
                answerText = "你的答案是：<a><font color=\"#ff5559\">" + userAnswer + "</a>，" + resultStatus;
            }
        }

        // The summary lines are the correct answer in #2cc8a0, the user's answer or not-answered
        // note, then "本题共被答…次，正确率：" (answered N times, accuracy), and finally the distracter line
        // when there is one.
        answerView.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer
                + "</a><br>" + answerText + "<br>本题共被答" + dataBean.getAnswerCount() + "次，正确率：" + dataBean.getRightRate() + "<br>" + distracterHtml));
        // Newlines in the analysis become br tags for the same reason as in the stem;
        // renderContent later sets this on explanationView.
        analyseHtml = dataBean.getAnalyse().replace("\n", "<br>");

        // Rendering runs last, once every derived field above has been assigned.
        renderContent();

    }

    /**
     * Attaches the three click handlers and sets the initial note display from the bean. Note
     * edits arriving later through NoteMessage update the same views.
     */
    private void bindClickListeners() {
        problemsErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The report screen receives the item id and the subject element id as
                // knowledgeId.
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", dataBean.getItemId());
                intent.putExtra("knowledgeId", dataBean.getSubjectElementId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With no saved note, the content view is hidden and the label invites the user to add
        // one; otherwise the note is shown and the label offers editing.
        if (TextUtils.isEmpty(dataBean.getNote())) {
            notesContentView.setVisibility(View.GONE);
            notesLabelView.setText("添加笔记");
        } else {
            notesContentView.setVisibility(View.VISIBLE);
            notesContentView.setText(dataBean.getNote());
            notesLabelView.setText("编辑笔记");
        }

        notesLabelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the activity captured in onAttach as the intent's context.
                Intent intent = new Intent(activity, NoteEditActivity.class);
                // Passes existing text only when there is some, so the editor opens empty for a
                // new note; the extra is a CharSequence taken straight from the view.
                if (!TextUtils.isEmpty(notesContentView.getText())) {
                    intent.putExtra("notesContent", notesContentView.getText());
                }
                // The editor gets dataBean.getId() as questionId.
                intent.putExtra("questionId", dataBean.getId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        lookMistakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each tap sends a new request. Once entries load, the link is hidden, so repeat
                // taps happen only while the list is still empty or the request failed.
                loadMistakeList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts the current question's id and, on a successful response with entries, shows them in
     * the feedback list; otherwise it shows a toast. The response is parsed on the callback with
     * Gson, and the request is tagged with this fragment so onDestroyView can cancel it.
     */
    private void loadMistakeList() {
        List questionIdsList = new ArrayList();
        // The service takes a list of ids, so the single id is wrapped in a one-element list.
        questionIdsList.add(dataBean.getId());

        Map map = new HashMap();
        // Gson serializes this map as {"questionIdsList":[id]}, the JSON body sent by postJson.
        map.put("questionIdsList", questionIdsList);
        HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(activity) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("纠错列表==", response.body());
                        // The body is parsed as MistakeCorrectListBean; a body that is not valid
                        // JSON for it makes Gson throw inside the callback.
                        MistakeCorrectListBean mistakeCorrectListBean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);
                        // Only code 200 is treated as success; any other code shows the server's
                        // msg as a toast.
                        if (mistakeCorrectListBean.getCode() == 200) {
                            // An empty or missing data list counts as no feedback, and the toast
                            // "还没有纠错哦~" (no corrections yet) is shown.
                            if (!CollectionsUtil.isEmpty(mistakeCorrectListBean.getData())) {
                                // Reports "1" through GrowingIOUtil.viewMyJIUError when entries
                                // came back; the empty case reports "2".
                                GrowingIOUtil.viewMyJIUError("1");
                                mistakeList = mistakeCorrectListBean.getData();
                                // The list is kept in mistakeList and handed to a new adapter.
                                setupMistakeRecycler(mistakeList);
                            } else {
                                GrowingIOUtil.viewMyJIUError("2");
                                Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), mistakeCorrectListBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Replaces the trigger link with the feedback list and installs a fresh adapter each time it
     * is called.
     */
    private void setupMistakeRecycler(List<MistakeCorrectBean> beanList) {
        lookMistakeView.setVisibility(View.GONE);
        // With nested scrolling off, the list scrolls together with the outer scroll view instead
        // of intercepting the drag itself.
        mistakeRecyclerView.setNestedScrollingEnabled(false);
        mistakeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The new adapter gets no font size here; it is sized only by a later applyFontSize call.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, beanList);
        mistakeRecyclerView.setAdapter(mistakeAdapter);
    }

    /**
     * Priority 100 puts this handler ahead of lower-priority subscribers to the same event on the
     * main thread. The note is applied only when msg.id equals dataBean.getItemId(); an empty note
     * hides the shown one. The note is also written back to dataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void NoteMessage(NoteMessage msg) {
        LogUtils.i("笔记", msg.id + msg.note);
        // Both checks guard the view updates: no bean, or a message about another item, leaves the
        // views unchanged.
        if (dataBean != null) {
            if (dataBean.getItemId() == msg.id) {
                if (notesContentView == null) return;
                if (TextUtils.isEmpty(msg.note)) {
                    notesContentView.setVisibility(View.GONE);
                    // The text is cleared even though the view is hidden, so the note label's
                    // click sees empty text and sends no notesContent extra.
                    notesContentView.setText(msg.note);
                    // Writing the note back keeps dataBean in step with what is shown.
                    dataBean.setNote(msg.note);
                    notesLabelView.setText("添加笔记");
                } else {
                    notesContentView.setVisibility(View.VISIBLE);
                    notesContentView.setText(msg.note);
                    dataBean.setNote(msg.note);
                    notesLabelView.setText("编辑笔记");
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the context requires the host to be an Activity; any other context throws
        // ClassCastException before the field is set.
        activity = (Activity) context;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Calls super first, then reports the hidden-state change to the Sensors fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // Forwards the pause to the Sensors tracker after the framework has handled it.
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Forwards the resume to the Sensors tracker after the framework's own resume work.
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets the Sensors tracker see the created view once the framework has finished
        // onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes visibility-hint changes to the Sensors tracker after the framework records them.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
