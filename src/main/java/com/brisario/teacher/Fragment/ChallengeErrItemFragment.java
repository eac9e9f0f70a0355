/*
 * Shows one already-answered challenge question in read-only review form: the stem, the options
 * with the correct and the user's choices marked, an answer summary, the analysis, the origin and
 * the tags, plus links to report a problem or fetch the user's earlier corrections. onCreateView
 * reads the question bean and its position from the arguments, looks up every view and subscribes
 * to font-size events. It then runs bindItemData, which derives the answer strings and ends in
 * renderItem, followed by bindClickListeners and loadFontSize. Single-choice and judgement items
 * use a radio group and multi-choice items a column of check boxes, each with up to 21 options
 * filled from entries sorted by key. HTML becomes spans through fromHtmlWithImages, and
 * applyFontSize resizes every text view whenever a stored or broadcast size arrives.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ChallengeResultAnalyzeBean;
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

import com.lzy.okgo.OkGo;

import html.CenteredImageSpan;
import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Each instance renders exactly one question and keeps no list of the others; the position and the
 * total only feed the counter text in the header. An arguments bundle with the keys currentNo,
 * size and Itemlist is required, because onCreateView reads all three without checking for a
 * missing bundle. All 21 radio buttons and 21 check boxes already exist in the inflated layout and
 * are only filled, hidden, disabled and coloured in place, never created or removed per question,
 * so every render step works on fixed widget fields.
 */
public class ChallengeErrItemFragment extends Fragment {
    /**
     * Underlined text that opens the error-report screen for this question; onCreateView replaces
     * its paint flags and applyFontSize keeps it at the full page size.
     */
    private TextView errorProblemsText;
    private LinearLayout analysisLayout;
    /**
     * Receives the answer summary assembled in bindItemData: the correct answer in green, the
     * user's outcome, how many times the question was answered with its right rate, and the
     * optional distracter line. It is set once and not touched by renderItem.
     */
    private TextView answerText;
    /**
     * Shows the analysis HTML; renderItem fills it as its very last step, and it is one of the
     * views given SingleTapLinkMovement so taps on its spans are handled.
     */
    private TextView explanationText;
    /**
     * Secondary text scaled to fontSize minus 6 in applyFontSize, so the default 16 sp gives 10 sp
     * and a size of 20 gives 14.
     */
    private TextView analysisText;
    /**
     * originText and originTitleText are made visible together only when the item carries a
     * non-null origin, and both are set to GONE otherwise, so the title never shows without its
     * text.
     */
    private TextView originText;
    private TextView originTitleText;
    private TextView titleText;
    /**
     * Flow layout that shows the comma-separated tags of the item as chips; it is hidden together
     * with testTitleText when the item has no tag string at all.
     */
    private TagFlowLayout tagLayout;
    /**
     * Stays empty until showMistakeList installs a layout manager and an adapter after a
     * successful correction request with at least one entry.
     */
    private RecyclerView mistakeRecycler;
    /**
     * Tapping it runs requestCorrections. Once a non-empty list arrives it is set to GONE and the
     * list takes its place, so it can only be tapped again while the answers have come back empty
     * or with an error code.
     */
    private TextView lookMyMistakeText;
    /**
     * usedNumText shows the one-based position and totalText shows a slash plus the total; both
     * are written once in renderItem and not refreshed by setCurrentNo.
     */
    private TextView usedNumText;
    private TextView totalText;
    /**
     * Holds the question stem. applyFontSize also checks this field to tell whether onCreateView
     * has already looked up the views, and returns early while it is still null.
     */
    private TextView bodyText;
    /**
     * applyFontSize and setRadioIcons walk every child of this group, and applyFontSize casts each
     * one to RadioButton, so the layout must keep only radio buttons as its direct children.
     */
    private RadioGroup radioGroup;
    /**
     * Buttons A to U line up one-to-one with the sorted option entries 0 to 20, which caps a
     * single-choice or judgement item at 21 visible options; each button's letter also names the
     * answer it is matched against.
     */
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
    /**
     * Plain LinearLayout used as the multi-choice column; applyFontSize casts each direct child to
     * CheckBox, so it must hold only check boxes.
     */
    private LinearLayout checkGroupLayout;
    /**
     * Check boxes A to U map onto sorted option entries 0 to 20 exactly like the radio buttons,
     * giving a multi-choice item up to 21 choices, each box marked by searching the answer strings
     * for its letter.
     */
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
     * Question bean taken from the arguments under the key Itemlist; almost every render step
     * reads it directly, so it must be set before bindItemData runs and stays fixed for the life
     * of the view.
     */
    private ChallengeResultAnalyzeBean.DataBean.ItemsBean item;
    /**
     * Zero-based position of this question; renderItem adds one for display, so position 0 shows
     * as 1 and position 11 as 12.
     */
    private int currentNo;
    /**
     * Total number of questions, read from the size argument and shown after the slash in the
     * counter; it is not checked against currentNo.
     */
    private int totalCount;
    /**
     * itemType picks the render path: 1 and 4 go to the radio group, 3 to the check boxes, and any
     * other value changes neither group's visibility and leaves the title blank. checkedId is
     * written by the radio group listener.
     */
    private int itemType, itemId, checkedId;
    /**
     * Analysis text with each newline already turned into <br>; it waits here until renderItem
     * passes it to fromHtmlWithImages for explanationText.
     */
    private String analysisHtml;
    /**
     * Stem HTML with newlines turned into <br>; set in bindItemData before renderItem reads it, so
     * the two methods must keep that order.
     */
    private String subjectHtml;
    /**
     * Current text size in sp. applyFontSize uses its argument, but the tag adapter's getView
     * reads this field, so the field must be updated before a relayout of the tags; it is written
     * by loadFontSize and by every font-size event.
     */
    private int fontSize;
    /**
     * Raw list of correct answers from the bean; single-answer types read only its first element,
     * while multi-choice uses its whole text form for letter searches.
     */
    private List resultList;
    /**
     * Null until the correction list has been loaded and shown; applyFontSize checks it before
     * pushing a new size into the adapter and redrawing its rows.
     */
    private MistakeContentAdapter mistakeAdapter;
    private List<MistakeCorrectBean> mistakeList;
    /**
     * Null for items without tags, which is why applyFontSize checks it before asking the flow
     * layout to rebuild its chips.
     */
    private TagAdapter<String> tagAdapter;
    /**
     * correctAnswer and distracterHtml are derived in bindItemData; correctAnswer drives both the
     * summary text and every right or wrong mark in renderItem, and distracterHtml is the last
     * line of the summary.
     */
    private String rightRate, unusedTextOne, unusedTextTwo, unusedTextThree, unusedTextFour, unusedTextFive, unusedTextSix, correctAnswer, distracterHtml;
    /**
     * Raw list of the option map's entries, sorted by key, so index 0 is the entry with the lowest
     * key and feeds button or box A, index 1 feeds B, and so on.
     */
    private ArrayList optionList;
    /**
     * Host activity cast from the context in onAttach; used for the request callback and the
     * correction list's layout manager, where the fragment's context would otherwise be looked up
     * again.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * One tag handler shared by every fromHtmlWithImages call on this page; the origin text gets a
     * separate new instance in renderItem and skips the image-centring pass.
     */
    private RichTagHandler tagHandler;
    /**
     * Custom scroll view wrapping the whole page; onCreateView posts a reset to the top so a
     * freshly built page starts unscrolled.
     */
    private MyTestScrollView scrollView;
    private TextView testTitleText;

    /**
     * Builds the page in a fixed order: read arguments, inflate, look up every view, queue the
     * scroll reset, create the tag handler, subscribe to font events, then bind data, listeners
     * and the stored font size. Views must be looked up before bindItemData, which writes into
     * them, and the tag handler must exist before the first fromHtmlWithImages call. The
     * subscription comes before binding so a sticky font event can already size the views that
     * binding then fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // The arguments bundle is read three times without a null check; a missing int key reads
        // as 0, so an absent currentNo shows the counter as 1 and an absent size shows a total of
        // 0.
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        // getSerializable returns the stored bean as Serializable and the cast restores its type;
        // a missing key leaves item null, and bindItemData dereferences it on its first line.
        item = (ChallengeResultAnalyzeBean.DataBean.ItemsBean) getArguments().getSerializable("Itemlist");
        // The third argument false keeps the inflated view detached from container; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_challenge_erro_item, container, false);

        errorProblemsText = view.findViewById(R.id.tv_problems_error);
        // Paint.setFlags replaces the paint's whole flag set, so after this call underline is the
        // only flag on this view's paint instead of one added to the flags it already had.
        errorProblemsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        analysisLayout = view.findViewById(R.id.ll_anilysi);
        answerText = (TextView) view.findViewById(R.id.tv_answer);
        explanationText = (TextView) view.findViewById(R.id.tv_explanation);
        analysisText = (TextView) view.findViewById(R.id.tv_analysis);
        originText = (TextView) view.findViewById(R.id.tv_origin);
        originTitleText = (TextView) view.findViewById(R.id.tv_origin_title);
        testTitleText = (TextView) view.findViewById(R.id.tv_test_title);
        tagLayout = (TagFlowLayout) view.findViewById(R.id.rl_shop_section);
        mistakeRecycler = (RecyclerView) view.findViewById(R.id.rv_mistake_list);
        lookMyMistakeText = (TextView) view.findViewById(R.id.tv_look_my_mistake);
        titleText = (TextView) view.findViewById(R.id.tv_tittle);
        usedNumText = (TextView) view.findViewById(R.id.tv_usednum);
        totalText = (TextView) view.findViewById(R.id.tv_total);
        bodyText = (TextView) view.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioOptionA = (RadioButton) view.findViewById(R.id.rb_btnA);
        radioOptionB = (RadioButton) view.findViewById(R.id.rb_btnB);
        radioOptionC = (RadioButton) view.findViewById(R.id.rb_btnC);
        radioOptionD = (RadioButton) view.findViewById(R.id.rb_btnD);
        radioOptionE = (RadioButton) view.findViewById(R.id.rb_btnE);
        radioOptionF = (RadioButton) view.findViewById(R.id.rb_btnF);
        radioOptionG = (RadioButton) view.findViewById(R.id.rb_btnG);
        radioOptionH = (RadioButton) view.findViewById(R.id.rb_btnH);

        radioOptionI = (RadioButton) view.findViewById(R.id.rb_btni);
        radioOptionJ = (RadioButton) view.findViewById(R.id.rb_btnj);
        radioOptionK = (RadioButton) view.findViewById(R.id.rb_btnk);
        radioOptionL = (RadioButton) view.findViewById(R.id.rb_btnl);
        radioOptionM = (RadioButton) view.findViewById(R.id.rb_btnm);
        radioOptionN = (RadioButton) view.findViewById(R.id.rb_btnn);
        radioOptionO = (RadioButton) view.findViewById(R.id.rb_btno);
        radioOptionP = (RadioButton) view.findViewById(R.id.rb_btnp);
        radioOptionQ = (RadioButton) view.findViewById(R.id.rb_btnq);
        radioOptionR = (RadioButton) view.findViewById(R.id.rb_btnr);
        radioOptionS = (RadioButton) view.findViewById(R.id.rb_btns);
        radioOptionT = (RadioButton) view.findViewById(R.id.rb_btnt);
        radioOptionU = (RadioButton) view.findViewById(R.id.rb_btnu);

        checkGroupLayout = (LinearLayout) view.findViewById(R.id.checkGroup1);
        checkOptionA = (CheckBox) view.findViewById(R.id.cb_a);
        checkOptionB = (CheckBox) view.findViewById(R.id.cb_b);
        checkOptionC = (CheckBox) view.findViewById(R.id.cb_c);
        checkOptionD = (CheckBox) view.findViewById(R.id.cb_d);
        checkOptionE = (CheckBox) view.findViewById(R.id.cb_e);
        checkOptionF = (CheckBox) view.findViewById(R.id.cb_f);
        checkOptionG = (CheckBox) view.findViewById(R.id.cb_g);
        checkOptionH = (CheckBox) view.findViewById(R.id.cb_h);

        checkOptionI = (CheckBox) view.findViewById(R.id.cb_i);
        checkOptionJ = (CheckBox) view.findViewById(R.id.cb_j);
        checkOptionK = (CheckBox) view.findViewById(R.id.cb_k);
        checkOptionL = (CheckBox) view.findViewById(R.id.cb_l);
        checkOptionM = (CheckBox) view.findViewById(R.id.cb_m);
        checkOptionN = (CheckBox) view.findViewById(R.id.cb_n);
        checkOptionO = (CheckBox) view.findViewById(R.id.cb_o);
        checkOptionP = (CheckBox) view.findViewById(R.id.cb_p);
        checkOptionQ = (CheckBox) view.findViewById(R.id.cb_q);
        checkOptionR = (CheckBox) view.findViewById(R.id.cb_r);
        checkOptionS = (CheckBox) view.findViewById(R.id.cb_s);
        checkOptionT = (CheckBox) view.findViewById(R.id.cb_t);
        checkOptionU = (CheckBox) view.findViewById(R.id.cb_u);


        // Looked up here only to queue the reset below; no other method in this class uses the
        // scroll view.
        scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
        // View.post queues the runnable on the UI thread and, while the view is still detached,
        // holds it until attachment, so scrollTo runs against an attached view instead of during
        // onCreateView.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // Must exist before bindItemData, since bindItemData calls renderItem, which passes this
        // handler into every Html.fromHtml call made through fromHtmlWithImages.
        tagHandler = new RichTagHandler();

        // Guarded so that a second onCreateView on the same instance does not register the
        // subscriber twice. onDestroyView unregisters it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The subscriber method is sticky, so registering delivers the last posted
            // FontSizeMessage at once; with main-thread mode and registration on the main thread,
            // onMainEventBus runs inside this call, before any data is bound. At that moment
            // mistakeAdapter and tagAdapter are still null on a fresh instance, which
            // applyFontSize tolerates.
            EventBus.getDefault().register(this);
        }

        // Fills every view from the question bean and ends by calling renderItem, so the options,
        // colours and chips are in place before listeners are wired.
        bindItemData();
        bindClickListeners();
        // Runs after any sticky event: a stored size other than 16 is applied over what the event
        // set. With a stored 16 the views keep the event's size, though the fontSize field itself
        // is reset to 16 for later tag relayouts.
        loadFontSize();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelTag matches the tag(this) set in requestCorrections, so only this fragment's
        // correction requests are affected, not other requests in flight.
        OkGo.getInstance().cancelTag(this);
        // The isRegistered check lets this run even if registration never happened, since
        // unregistering an unknown subscriber is avoided.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives font-size changes on the main thread; sticky means the latest message is also
     * replayed on each registration, so a page built after the change still starts at the chosen
     * size.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage fontSizeMessage) {
        // Stores the size first so the tag adapter's getView, which reads the field, uses the new
        // value when applyFontSize asks the tags to relayout.
        fontSize = fontSizeMessage.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Derives the display strings from the bean and writes the answer summary, then hands over to
     * renderItem. The bean must supply non-null subject, option map, result list, isRight,
     * myResult and analyse, since each is dereferenced without a check. Only itemType 1, 3 and 4
     * assign correctAnswer and distracterHtml; for another type both keep their current values,
     * null on a fresh instance, and string concatenation prints a null as the text null.
     */
    private void bindItemData() {
        itemType = item.getItemType();
        // Html.fromHtml treats a newline as ordinary whitespace, so each line break is turned into
        // <br> to keep the stem's lines; the stem a followed by a newline and b becomes a<br>b.
        subjectHtml = item.getSubject().replace("\n", "<br>");
        itemId = item.getItemId();

        // The option map is used raw, so its entries are treated as String keys and values only by
        // the casts in the comparator below.
        Map option = item.getOption();
        // Copies the entries into a list so they can be sorted; the map's own iteration order is
        // not relied on for the letter order.
        optionList = new ArrayList<Map.Entry<String, String>>(option.entrySet());
        //对其中的参数进行排序，按键排序
        Collections.sort(optionList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Lexicographic key order, so keys C, A, B come out A, B, C and line up with
                // widgets A, B, C. Multi-letter keys still sort as strings, for example AA before
                // B.
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        // Kept as a raw list; its elements are turned into text with toString when correctAnswer
        // is built.
        resultList = item.getResult();

        if (itemType == 1 || itemType == 4) {
            // Single-choice and judgement items take only the first correct answer, so the list
            // must hold at least one element; a result list of [B] gives correctAnswer B, later
            // compared with each button letter.
            correctAnswer = resultList.get(0).toString();
            // A missing distracter list gives an empty line, so the summary ends right after the
            // right rate.
            if (item.getDistracter() != null) {
                // Red span holding just the first distracter; a distracter list of [C] yields
                // 易错项为： (the error-prone option is) followed by a red C.
                distracterHtml = "易错项为：" + "<a><font color=\"#ff5559\">" + item.getDistracter().get(0).toString() + "</a>";
            } else {
                distracterHtml = "";
            }
        } else if (itemType == 3) {
            // Multi-choice keeps the list's text form, which for standard lists reads like [A, C];
            // renderItem later searches this string for each letter A to U.
            correctAnswer = resultList.toString();
            if (item.getDistracter() != null) {
                // The whole distracter list is concatenated here, so its text form, such as [B,
                // D], appears in red after the label.
                distracterHtml = "易错项为：" + "<a><font color=\"#ff5559\">" + item.getDistracter() + "</a>";
            } else {
                distracterHtml = "";
            }
        }

        // Stored for the page; the summary text below reads the rate from the bean again rather
        // than from this field.
        rightRate = item.getRightRate();

        String item_htm;
        // Three outcomes for the user's line: when isRight equals 你答对了 (you got it right) that
        // text is shown alone; otherwise an empty myResult or the literal [] gives a red 你未作答 (not
        // answered); anything else gives 你的答案是 (your answer is) with myResult in red, a comma and
        // the isRight text.
        if (item.getIsRight().equals("你答对了")) {
            item_htm = item.getIsRight();
        } else if (item.getMyResult().equals("") || item.getMyResult().equals("[]")) {
            item_htm = "<a><font color=\"#ff5559\">你未作答</a>";
        } else {
            item_htm = "你的答案是：<a><font color=\"#ff5559\">" + item.getMyResult() + "</a>，" + item.getIsRight();
        }

        // Worked example: correctAnswer B, myResult C, isRight 你答错了, answer count 10, right rate
        // 60% and distracter [C] give four lines joined by <br>: the label 正确答案是 with a green B,
        // the user's red C followed by 你答错了, the count 10 with rate 60%, and the red distracter C.
        answerText.setText(Html.fromHtml("正确答案是：" + "<a><font color=\"#2cc8a0\">" + correctAnswer + "</a><br>" + item_htm + "<br>共被答" + item.getAnswerCount() + "次，正确率：" + item.getRightRate() + "<br>" + distracterHtml));
        // Same newline conversion as the stem; the result waits in analysisHtml until the end of
        // renderItem.
        analysisHtml = item.getAnalyse().replace("\n", "<br>");
        // Called last because it reads subjectHtml, optionList, correctAnswer and analysisHtml,
        // all assigned above.
        renderItem();
    }

    /**
     * Reads the persisted text size and applies it, skipping the work when the stored value equals
     * the default.
     */
    private void loadFontSize() {
        // 16 is the fallback when nothing has been stored under fontSize, and it matches the skip
        // test on the next line.
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        // At 16 nothing is reapplied, so the sizes already on the views, from the layout or from a
        // sticky event, stay as they are; any other value, say 20, resizes every view through
        // applyFontSize.
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Parses HTML into spans for one TextView and swaps each ImageSpan for a CenteredImageSpan
     * holding the same drawable over the same character range. The image getter is built around
     * the target view, so each call needs the view that will show the result. It returns the
     * spanned text for setText; nothing is set on the view here.
     */
    private Spanned fromHtmlWithImages(String html, final TextView textView) {
        // A new getter per call, because it is tied to the view passed in; reusing one across
        // views would bind images to the wrong view.
        PlainImageGetter imageGetter = new PlainImageGetter(textView, getActivity());

        // The shared tagHandler handles tags that Html does not know, while the image getter
        // supplies a drawable for each img tag as it is parsed.
        Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
        // Html.fromHtml builds its result in a SpannableStringBuilder, so this branch normally
        // runs; any other Spanned is returned unchanged, keeping its default image spans.
        if (spanned instanceof SpannableStringBuilder) {
            // 使用 CenteredImageSpan 替换 ImageSpan
            final int len = spanned.length();
            // The span array is a snapshot taken before the loop, so removing spans inside the
            // loop does not disturb the iteration.
            final ImageSpan[] spans = spanned.getSpans(0, len, ImageSpan.class);
            for (ImageSpan span : spans) {
                int s = spanned.getSpanStart(span);
                int e = spanned.getSpanEnd(span);
                // The drawable comes from the original span and is handed to the new span
                // unchanged, so its bounds and loading state carry over.
                Drawable d = span.getDrawable();
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(d);
                SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
                // The replacement is attached over the same start and end before the old span is
                // removed; exclusive-inclusive means text inserted right at the end of the range
                // would join the span.
                builder.setSpan(centeredImageSpan, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Removing the original leaves one image span per image, so each image is drawn
                // once, by CenteredImageSpan.
                builder.removeSpan(span);
            }
        }
        return spanned;
    }

    /**
     * Sets every text view on the page to the given size in sp, with fixed offsets for secondary
     * text, then refreshes the correction list and tag chips when they exist. Offsets: analysis
     * minus 6, correction link, test title and origin title minus 4, tags minus 2 inside getView.
     * At 18 the body shows 18, the analysis 12, the three titles 14 and the tags 16.
     */
    private void applyFontSize(int fontSize) {
        // Guards calls that arrive before onCreateView has looked up the views; bodyText is
        // checked for all of them because they are assigned in the same pass.
        if (bodyText == null) {
            return;
        }
        // COMPLEX_UNIT_SP makes each size scale with the system font setting on top of this page's
        // own setting.
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        errorProblemsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // With the default 16 the analysis text comes out at 10 sp and the next three labels at 12
        // sp; the origin text itself stays at the full size.
        analysisText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMyMistakeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4); // 查看我的纠错
        testTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4); // 出处
        originText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize); // 出处

        // Resizes every child of the group, hidden buttons included, so the loop needs no
        // knowledge of how many options the item has; each child is cast to RadioButton.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // Same pass over the check column, casting each child to CheckBox, also run when the
        // column is hidden for a single-choice item.
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            ((CheckBox) checkGroupLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }


        // 纠错的字体设置
        if (mistakeAdapter != null) {
            // The adapter receives the size and then redraws its rows; without the notify, rows
            // already on screen keep their old size until rebound.
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }

        if (tagAdapter != null) {
            // TagFlowLayout rebuilds its chips through getView, which reads the fontSize field, so
            // every chip comes out at fontSize minus 2.
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Wires the two text links; both read the item field when tapped, so they act on the bean
     * bound in bindItemData.
     */
    private void bindClickListeners() {
        errorProblemsText.setOnClickListener(new View.OnClickListener() { //题目纠错
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The report screen receives the question id from getItemId and the element id
                // from getSubjectElementId, as the extras itemId and knowledgeId.
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", item.getItemId());
                intent.putExtra("knowledgeId", item.getSubjectElementId());
                startActivity(intent);
                // Tracking is reported after startActivity, in the same click, so the event is
                // sent even though the new screen is on its way.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the correction link always sends a request; whether a list appears depends on
        // the reply handled in requestCorrections.
        lookMyMistakeText.setOnClickListener(new View.OnClickListener() { //获取我的纠错
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each tap sends a new request; the link only disappears once a non-empty list is
                // shown.
                requestCorrections();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts the question id as JSON, parses the reply into MistakeCorrectListBean, and then shows
     * the list, a notice that no corrections exist, or the server's message. The request carries
     * the fragment as its tag so onDestroyView can cancel it together with the page.
     */
    private void requestCorrections() {
        List resultIdList = new ArrayList();
        // Uses the item's getId as the one entry of the id list, not the getItemId value sent to
        // the report screen.
        resultIdList.add(item.getId());
        Map maps = new HashMap();
        maps.put("questionIdsList", resultIdList);

        Gson gson = new Gson();
        // Gson writes the map as an object with one array field, so a numeric id 42 becomes the
        // body {"questionIdsList":[42]}; the list always holds exactly one id.
        String jsonStr = gson.toJson(maps);

        // Tagging with this links the call to cancelTag in onDestroyView; the callback is built
        // with the host activity stored in onAttach.
        HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), jsonStr)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body before parsing, so the reply can be inspected even
                        // when its contents do not match the bean.
                        LogUtils.i("纠错列表==", response.body());
                        // Reuses the Gson instance from the request to read the body; the body
                        // must be JSON in the MistakeCorrectListBean shape, with a code, a msg and
                        // a data list.
                        MistakeCorrectListBean entity = gson.fromJson(
                                response.body(), MistakeCorrectListBean.class);
                        // Only code 200 counts as success; any other code shows the server's msg
                        // as a short toast and leaves the page unchanged.
                        if (entity.getCode() == 200) {
                            // A data list that CollectionsUtil.isEmpty accepts as empty is
                            // reported to analytics with 2 and answered with a toast saying there
                            // are no corrections yet; a non-empty list is reported with 1 and
                            // shown.
                            if (!CollectionsUtil.isEmpty(entity.getData())) {
                                GrowingIOUtil.viewMyJIUError("1");
                                // The list is kept in the field before display, so it outlives
                                // this callback.
                                mistakeList = entity.getData();
                                showMistakeList(mistakeList);
                            } else {
                                GrowingIOUtil.viewMyJIUError("2");
                                // The link stays visible in this case, so the user can ask again
                                // later.
                                Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }


    /**
     * Replaces the link with the list: hides the link, turns off nested scrolling, installs a
     * LinearLayoutManager (vertical by default) and a new adapter over the given list. A second
     * call replaces both with new instances.
     */
    private void showMistakeList(List<MistakeCorrectBean> mistakeList) {
        lookMyMistakeText.setVisibility(View.GONE);
        // With nested scrolling off, the outer scroll view handles the swipe, so the list scrolls
        // with the page rather than on its own.
        mistakeRecycler.setNestedScrollingEnabled(false);
        mistakeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // A fresh adapter is built each time; its text size is pushed only by later applyFontSize
        // calls, which find it through mistakeAdapter.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, mistakeList);
        mistakeRecycler.setAdapter(mistakeAdapter);

    }

    /**
     * Resets each radio button to its plain letter icon on the left and clears every background,
     * giving renderItem a neutral base before it paints the correct and wrong answers.
     */
    private void setRadioIcons() {
        // The zeros leave top, right and bottom without a drawable; only the left icon is set,
        // with its intrinsic size.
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

        // Transparent backgrounds remove any correct or error colour, since the colouring code
        // below only sets backgrounds and never clears them.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Same neutral reset for the check boxes, using the letter icons with the _ch suffix.
     */
    private void setCheckBoxIcons() {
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

        // Clears the backgrounds of every child of the check column, so only the marking pass at
        // the end of renderItem can colour them.
        for (int i = 0; i < checkGroupLayout.getChildCount(); i++) {
            checkGroupLayout.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fills every view of the question in order: header and counter, stem, origin, tags, option
     * reset and tap handling, the option texts and marks for the radio or check group, and finally
     * the analysis. The reset through setRadioIcons and setCheckBoxIcons must come before the
     * marking code, which only adds icons and colours. Hidden options are never set visible again,
     * so each option's visibility comes from the layout plus this single pass.
     */
    private void renderItem() {
        String item_type = "";
        // Header text per type: 1 is single choice (单项选择题), 4 judgement (判断题), 3 multiple choice
        // (多项选择题); any other type leaves the title empty.
        switch (itemType) {
            case 1:
                item_type = "单项选择题";  // 单选
                break;
            case 4:
                item_type = "判断题";
                break;
            case 3:
                item_type = "多项选择题";  // 复选
                break;
        }
        titleText.setText(item_type);
        // The position is zero-based, so currentNo 0 with size 12 shows 1 and then / 12; the two
        // parts sit in separate views.
        usedNumText.setText((currentNo + 1) + "");
        totalText.setText(" / " + totalCount);

        // The stem goes through fromHtmlWithImages with bodyText as the target, so its images load
        // for, and are centred in, that view.
        bodyText.setText(fromHtmlWithImages(subjectHtml, bodyText));
        // Messages with what 200 carry a ClickPayload whose tag is an array of spans; each
        // ImageSpan among them has its image source logged, and other messages are ignored.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    ClickPayload payload = (ClickPayload) msg.obj;
                    Object[] spans = (Object[]) payload.getTag();
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            ImageSpan urlSpan = (ImageSpan) span;
                            String picUrl = urlSpan.getSource();
                            LogUtils.i("picUrl==", picUrl);
                        }
                    }
                }
            }
        };

        // A null origin hides both origin views; any non-null string, even an empty one, shows
        // them.
        if (item.getOrigin() != null) {
            originTitleText.setVisibility(View.VISIBLE);
            originText.setVisibility(View.VISIBLE);
            // Parsed with its own RichTagHandler and without the image-centring pass, so its
            // images keep the default ImageSpan alignment.
            originText.setText(Html.fromHtml(item.getOrigin(),
                    new PlainImageGetter(originText, getActivity()), new RichTagHandler()));
        } else {
            originTitleText.setVisibility(View.GONE);
            originText.setVisibility(View.GONE);
        }

        // Each comma-separated piece of the tag string becomes one chip; a string with tags a and
        // b gives two chips. An empty tag string is not null, so the chips and title show, and
        // splitting it yields one empty chip.
        ArrayList source = new ArrayList();
        if (item.getTag() != null) {
            testTitleText.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces, so a,b, gives two chips while ,a keeps a
            // leading empty one.
            String[] strings = item.getTag().split(",");
            for (int i = 0; i < strings.length; i++) {
                source.add(strings[i]);
            }

            // getView inflates tag_test_item for each piece, without attaching it, and sizes it
            // from the field at the time of the call, so later relayouts follow font changes.
            tagAdapter = new TagAdapter<String>(source) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                            tagLayout, false);
                    // Tags are two sp smaller than the body, 14 sp at the default 16.
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tag.setText(s);
                    return tag;
                }
            };
            // Setting the adapter builds the chips at once, so their size reflects fontSize as it
            // is now, including a sticky event delivered during registration.
            tagLayout.setAdapter(tagAdapter);

        } else {
            // With no tag string the label and the flow layout hide together, and tagAdapter keeps
            // its previous value.
            testTitleText.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        // The resets must precede the option marking further down, since marking only overwrites
        // icons and backgrounds of the widgets it matches.
        setRadioIcons();
        setCheckBoxIcons();

        // The stem, the analysis and every option get the shared SingleTapLinkMovement so that
        // touches on their spans are passed to it; a plain TextView does not dispatch span clicks
        // without a movement method.
        bodyText.setMovementMethod(SingleTapLinkMovement.getInstance());
        explanationText.setMovementMethod(SingleTapLinkMovement.getInstance());
        // Set on all 21 buttons regardless of how many options the item has, including the ones
        // hidden below.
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

        // Same for all 21 check boxes, even for single-choice items where the whole column is
        // hidden.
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


        // Single choice and judgement: hide the check column, show the radio group, then fill as
        // many buttons as there are options. The branch for n options fills buttons 0 to n−1 and
        // hides the rest; a count of 0 or above 21 matches no branch, so every button keeps its
        // layout text and visibility.
        if (itemType == 1 || itemType == 4) {
            checkGroupLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);

            //设置单选或判断的选项
            if (optionList.size() == 1) {
                // Each option entry is read through its text form, and substring(2) drops a
                // one-character key plus the separator: an entry printing as A=<p>5</p> leaves
                // <p>5</p>. This relies on entries printing as key=value with one-letter keys; a
                // longer key would leave part of itself in the label. A lone option fills A and
                // hides B to U.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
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

            } else if (optionList.size() == 2) {
                // Two options fill A and B and hide C to U; the filled buttons are never set
                // VISIBLE here, so they rely on the layout's initial visibility.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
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
                // Three options fill A to C in sorted-key order and hide D to U.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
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
                // Four options fill A to D in sorted-key order, E to U go GONE.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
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
                // Eight options fill A to H; each larger branch fills one more button and hides
                // one fewer, ending with nothing hidden at 21.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));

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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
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
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setVisibility(View.GONE);
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 14) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setVisibility(View.GONE);
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 15) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setVisibility(View.GONE);
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 16) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setVisibility(View.GONE);
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 17) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setVisibility(View.GONE);
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 18) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setVisibility(View.GONE);
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 19) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setVisibility(View.GONE);
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 20) {
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(fromHtmlWithImages(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 21) {
                // All 21 buttons are filled and none hidden; this is the most options the radio
                // group can display.
                radioOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), radioOptionA));
                radioOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), radioOptionB));
                radioOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), radioOptionC));
                radioOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), radioOptionD));
                radioOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), radioOptionE));
                radioOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), radioOptionF));
                radioOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), radioOptionG));
                radioOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), radioOptionH));
                radioOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), radioOptionI));
                radioOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), radioOptionJ));
                radioOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), radioOptionK));
                radioOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), radioOptionL));
                radioOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), radioOptionM));
                radioOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), radioOptionN));
                radioOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), radioOptionO));
                radioOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), radioOptionP));
                radioOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), radioOptionQ));
                radioOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), radioOptionR));
                radioOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), radioOptionS));
                radioOptionT.setText(fromHtmlWithImages(optionList.get(19).toString().substring(2), radioOptionT));
                radioOptionU.setText(fromHtmlWithImages(optionList.get(20).toString().substring(2), radioOptionU));
            }


            //根据RadioButton的ID号记录用户点击RadioButton的事件
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(RadioGroup group, int checkedRadioId) {
                    // Records the id of any newly checked button and reports it to tracking; with
                    // every button disabled just below, taps on the options do not change the
                    // check.
                    checkedId = checkedRadioId;
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedRadioId);
                }
            });

            // Disabling makes the options read-only for review; right and wrong are shown through
            // backgrounds and icons, not through the checked state.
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

            // Marks the correct letter: the button whose letter equals the trimmed correctAnswer
            // gets the rb_right icon and the correct background. A trimmed string equals at most
            // one single letter, so at most one button is marked; an answer of " C " marks C, and
            // an answer that is no letter from A to U marks none.
            if (itemType == 1 || itemType == 4) {

                // toString on a String returns the same string; the later comparisons omit it and
                // behave the same.
                if (correctAnswer.toString().trim().equals("A")) {
                    radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioOptionA.setBackgroundResource(R.color.bg_subject_correct);
                }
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
                // From G on the letters are compared the same way, without the extra toString
                // call.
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


                // The user's wrong choice is marked only when isRight is exactly 你答错了 (you got it
                // wrong) and myResult is not empty. myResult is compared untrimmed, so C marks
                // button C with the error icon and background. Since this runs after the correct
                // mark, a letter matching both would end with the error look.
                if (item.getIsRight().equals("你答错了")) {
                    if (!item.getMyResult().equals("")) {
                        // Exact equality means a myResult with surrounding spaces or brackets
                        // matches no letter, leaving only the correct mark on the page.
                        if ("A".equals(item.getMyResult())) {
                            radioOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionA.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("B".equals(item.getMyResult())) {
                            radioOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionB.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("C".equals(item.getMyResult())) {
                            radioOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionC.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("D".equals(item.getMyResult())) {
                            radioOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionD.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("E".equals(item.getMyResult())) {
                            radioOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionE.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("F".equals(item.getMyResult())) {
                            radioOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionF.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("G".equals(item.getMyResult())) {
                            radioOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionG.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("H".equals(item.getMyResult())) {
                            radioOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionH.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("I".equals(item.getMyResult())) {
                            radioOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionI.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("J".equals(item.getMyResult())) {
                            radioOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("K".equals(item.getMyResult())) {
                            radioOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionK.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("L".equals(item.getMyResult())) {
                            radioOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionL.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("M".equals(item.getMyResult())) {
                            radioOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionM.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("N".equals(item.getMyResult())) {
                            radioOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionN.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("O".equals(item.getMyResult())) {
                            radioOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionO.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("P".equals(item.getMyResult())) {
                            radioOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionP.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("Q".equals(item.getMyResult())) {
                            radioOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("R".equals(item.getMyResult())) {
                            radioOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionR.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("S".equals(item.getMyResult())) {
                            radioOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionS.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("T".equals(item.getMyResult())) {
                            radioOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionT.setBackgroundResource(R.color.bg_subject_error);
                        }
                        if ("U".equals(item.getMyResult())) {
                            radioOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                            radioOptionU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
            }
        }

        // Multi-choice: hide the radio group, show the check column, and fill boxes the same way
        // as the radio buttons, starting at two options; one option, none, or more than 21 match
        // no branch and leave the boxes as laid out.
        if (itemType == 3) {
            radioGroup.setVisibility(View.GONE);
            checkGroupLayout.setVisibility(View.VISIBLE);
            if (optionList.size() == 2) {
                // The same key=value trimming as for radio labels: an entry printing as B=text
                // gives text for box B.
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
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
                // Four options fill A to D and hide E to U.
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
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
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setVisibility(View.GONE);
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 14) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setVisibility(View.GONE);
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 15) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setVisibility(View.GONE);
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 16) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setVisibility(View.GONE);
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 17) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setVisibility(View.GONE);
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 18) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setVisibility(View.GONE);
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 19) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setVisibility(View.GONE);
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 20) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(fromHtmlWithImages(optionList.get(19).toString().substring(2), checkOptionT));
                checkOptionU.setVisibility(View.GONE);

            } else if (optionList.size() == 21) {
                checkOptionA.setText(fromHtmlWithImages(optionList.get(0).toString().substring(2), checkOptionA));
                checkOptionB.setText(fromHtmlWithImages(optionList.get(1).toString().substring(2), checkOptionB));
                checkOptionC.setText(fromHtmlWithImages(optionList.get(2).toString().substring(2), checkOptionC));
                checkOptionD.setText(fromHtmlWithImages(optionList.get(3).toString().substring(2), checkOptionD));
                checkOptionE.setText(fromHtmlWithImages(optionList.get(4).toString().substring(2), checkOptionE));
                checkOptionF.setText(fromHtmlWithImages(optionList.get(5).toString().substring(2), checkOptionF));
                checkOptionG.setText(fromHtmlWithImages(optionList.get(6).toString().substring(2), checkOptionG));
                checkOptionH.setText(fromHtmlWithImages(optionList.get(7).toString().substring(2), checkOptionH));
                checkOptionI.setText(fromHtmlWithImages(optionList.get(8).toString().substring(2), checkOptionI));
                checkOptionJ.setText(fromHtmlWithImages(optionList.get(9).toString().substring(2), checkOptionJ));
                checkOptionK.setText(fromHtmlWithImages(optionList.get(10).toString().substring(2), checkOptionK));
                checkOptionL.setText(fromHtmlWithImages(optionList.get(11).toString().substring(2), checkOptionL));
                checkOptionM.setText(fromHtmlWithImages(optionList.get(12).toString().substring(2), checkOptionM));
                checkOptionN.setText(fromHtmlWithImages(optionList.get(13).toString().substring(2), checkOptionN));
                checkOptionO.setText(fromHtmlWithImages(optionList.get(14).toString().substring(2), checkOptionO));
                checkOptionP.setText(fromHtmlWithImages(optionList.get(15).toString().substring(2), checkOptionP));
                checkOptionQ.setText(fromHtmlWithImages(optionList.get(16).toString().substring(2), checkOptionQ));
                checkOptionR.setText(fromHtmlWithImages(optionList.get(17).toString().substring(2), checkOptionR));
                checkOptionS.setText(fromHtmlWithImages(optionList.get(18).toString().substring(2), checkOptionS));
                checkOptionT.setText(fromHtmlWithImages(optionList.get(19).toString().substring(2), checkOptionT));
                // All 21 boxes are filled; the column cannot show more choices than this.
                checkOptionU.setText(fromHtmlWithImages(optionList.get(20).toString().substring(2), checkOptionU));
            }
        }

        // Runs for every item type, so check boxes are disabled even when the column is hidden;
        // marks rely on icons and backgrounds only.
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
        if (itemType == 3) {
            // First case: the user's answer text contains the whole correctAnswer text. With
            // correctAnswer [A, C] and myResult [A, C] this holds, and every letter found in
            // myResult is marked right with the ch_right icon and the correct background. An empty
            // correctAnswer string would also pass this test, since every string contains the
            // empty string.
            if (item.getMyResult().contains(correctAnswer)) {
                // contains("A") is true for an A anywhere in the text of myResult, so the text
                // format of myResult decides which boxes are marked.
                if (item.getMyResult().contains("A")) {
                    checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("B")) {
                    checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("C")) {
                    checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("D")) {
                    checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (item.getMyResult().contains("E")) {
                    checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("F")) {
                    checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("G")) {
                    checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("H")) {
                    checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (item.getMyResult().contains("I")) {
                    checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("J")) {
                    checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("K")) {
                    checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("L")) {
                    checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (item.getMyResult().contains("M")) {
                    checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("N")) {
                    checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("O")) {
                    checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("P")) {
                    checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (item.getMyResult().contains("Q")) {
                    checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("R")) {
                    checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("S")) {
                    checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("T")) {
                    checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                }
                if (item.getMyResult().contains("U")) {
                    checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                }
            } else {
                //按照MyAnswer的答案进行判断
                if (correctAnswer.contains("A")) { //包含正确答案，因此需判断是否在myResult中
                    // Second case, decided per letter: in the correct answer and picked gives
                    // ch_right, in the correct answer but not picked gives the weixuan (missed)
                    // icon, both on the correct background; picked but not in the correct answer
                    // gives ch_err on the error background; neither leaves the box as reset.
                    // Example: correct [A, C], myResult [A, B] gives A right, B error, C missed.
                    if (!item.getMyResult().contains("A")) { //没有选中A，因此加一张遗漏的图标
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    } else { //选中了A
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {  //不包含正确答案，因此需判断是否在myResult中
                    // Outside the correct set only an actual pick is shown; letters neither
                    // correct nor picked get no mark at all.
                    if (item.getMyResult().contains("A")) { //选中了A，但是不是正确答案，因此答错了
                        checkOptionA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionA.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // Each letter from B to U repeats the A logic on its own box; a change to the
                // icons or colours has to be made in all 21 blocks alike.
                if (correctAnswer.contains("B")) {
                    if (!item.getMyResult().contains("B")) {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("B")) {
                        checkOptionB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionB.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // For C, the example [A, C] against [A, B] takes the missed path: C is correct but
                // absent from myResult, so it gets weixuan on the correct background.
                if (correctAnswer.contains("C")) {
                    if (!item.getMyResult().contains("C")) {
                        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("C")) {
                        checkOptionC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionC.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("D")) {
                    if (!item.getMyResult().contains("D")) {
                        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("D")) {
                        checkOptionD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionD.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("E")) {
                    if (!item.getMyResult().contains("E")) {
                        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("E")) {
                        checkOptionE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionE.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("F")) {
                    if (!item.getMyResult().contains("F")) {
                        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("F")) {
                        checkOptionF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionF.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("G")) {
                    if (!item.getMyResult().contains("G")) {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("G")) {
                        checkOptionG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionG.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("H")) {
                    if (!item.getMyResult().contains("H")) {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("H")) {
                        checkOptionH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionH.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("I")) {
                    if (!item.getMyResult().contains("I")) {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("I")) {
                        checkOptionI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionI.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("J")) {
                    if (!item.getMyResult().contains("J")) {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("J")) {
                        checkOptionJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionJ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("K")) {
                    if (!item.getMyResult().contains("K")) {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("K")) {
                        checkOptionK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionK.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("L")) {
                    if (!item.getMyResult().contains("L")) {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("L")) {
                        checkOptionL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionL.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("M")) {
                    if (!item.getMyResult().contains("M")) {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("M")) {
                        checkOptionM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionM.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("N")) {
                    if (!item.getMyResult().contains("N")) {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("N")) {
                        checkOptionN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionN.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("O")) {
                    if (!item.getMyResult().contains("O")) {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("O")) {
                        checkOptionO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionO.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("P")) {
                    if (!item.getMyResult().contains("P")) {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("P")) {
                        checkOptionP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionP.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("Q")) {
                    if (!item.getMyResult().contains("Q")) {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("Q")) {
                        checkOptionQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionQ.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("R")) {
                    if (!item.getMyResult().contains("R")) {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("R")) {
                        checkOptionR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionR.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("S")) {
                    if (!item.getMyResult().contains("S")) {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("S")) {
                        checkOptionS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionS.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                if (correctAnswer.contains("T")) {
                    if (!item.getMyResult().contains("T")) {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("T")) {
                        checkOptionT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionT.setBackgroundResource(R.color.bg_subject_error);
                    }
                }

                // U is the last letter checked; an answer letter beyond U has no box to mark.
                if (correctAnswer.contains("U")) {
                    if (!item.getMyResult().contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else {
                    if (item.getMyResult().contains("U")) {
                        checkOptionU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                        checkOptionU.setBackgroundResource(R.color.bg_subject_error);
                    }
                }
            }
        }

        // The analysis is parsed last with explanationText as the image target; it is set for
        // every item type, whatever branch ran above.
        explanationText.setText(fromHtmlWithImages(analysisHtml, explanationText));
    }

    /**
     * Only updates the field; the counter text was written from it during renderItem, and
     * onCreateView overwrites the field from the currentNo argument, so a value set before the
     * view exists does not survive and one set afterwards is not shown.
     */
    public void setCurrentNo(int no) {
        this.currentNo = no;
    }

    /**
     * Returns the zero-based position, which is the argument value unless setCurrentNo has changed
     * it since.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * Keeps the context as an Activity for the request callback and the correction list's layout
     * manager; the cast requires the host context to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards the hidden-state change to the analytics helper after the framework call; the same
     * pattern follows for pause, resume, view creation and the visibility hint.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the pause to the analytics helper after the superclass has run.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Reports the resume to the analytics helper after the superclass has run, pairing with the
     * pause above.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Passes the newly created view and its saved state to the analytics helper as soon as the
     * view exists, after the superclass call.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards the user-visible hint to the analytics helper after the superclass has stored it.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
