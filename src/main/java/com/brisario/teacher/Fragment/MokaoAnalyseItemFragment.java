/*
 * Renders one mock-exam question in review mode: the stem, its options with the correct and chosen
 * answers marked, either an answer summary or a self-assessed score, the source, the tags and the
 * analysis text. onCreateView reads the question and its position from the arguments and binds
 * every view. It then calls loadQuestion, which turns newlines into <br> and sorts the options by
 * key before fillQuestion draws everything through buildHtml. On the answer path, a question with
 * one correct answer uses the disabled RadioGroup and one with several uses the disabled CheckBox
 * column. Font size comes from a sticky FontSizeMessage or the stored preference, tapping the
 * look-mistake text fetches and lists the question's corrections, and onDestroyView releases the
 * EventBus registration and any pending requests.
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
import android.text.Spannable;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.modle.MokaoAnalyseBean;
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
 * Each instance is bound to the single question it reads from its arguments in onCreateView.
 * Nothing in the class replaces that question later, so showing a different question takes a
 * different fragment. All option widgets come in fixed sets of twenty-one, lettered A to U, for
 * both the radio and the checkbox layouts.
 */
public class MokaoAnalyseItemFragment extends Fragment {
    /**
     * Question stem view. applyFontSize also uses it as its readiness check: while it is still
     * null, the views have not been looked up yet and font changes are skipped.
     */
    private TextView bodyText;
    /**
     * Holds the single-answer buttons radioA to radioU. resetRadioIcons and applyFontSize walk its
     * children by index, and applyFontSize casts every child to RadioButton, so any other kind of
     * child view in this group would make that cast throw.
     */
    private RadioGroup radioGroup;
    /**
     * radioA to radioU receive the sorted option entries in order, so the n-th entry always lands
     * on the n-th button whatever its key. The answer marking in fillQuestion picks a button by
     * letter instead, so the two agree only when the keys run A, B, C and onward without gaps.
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
    /**
     * Vertical column of the multi-answer checkboxes checkA to checkU. applyFontSize casts each
     * child to CheckBox and resetCheckIcons clears each child's background, so the column must
     * contain only those checkboxes.
     */
    private LinearLayout checkGroup;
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
     * Header row: titleText shows the question-type name, and usedNumText with totalText show the
     * position, for example "3" followed by " / 20".
     */
    private TextView titleText;
    private TextView usedNumText;
    private TextView totalText;
    /**
     * optionA to optionU keep the full string form of each sorted entry, key included, exactly as
     * it is before the two-character prefix is cut off. They are filled only on the single-answer
     * path, and every slot beyond the entry count keeps its empty-string start value.
     */
    private String optionA = "";
    private String optionB = "";
    private String optionC = "";
    private String optionD = "";
    private String optionE = "";
    private String optionF = "";
    private String optionG = "";
    private String optionH = "";
    private String optionI = "";
    private String optionJ = "";
    private String optionK = "";
    private String optionL = "";
    private String optionM = "";
    private String optionN = "";
    private String optionO = "";
    private String optionP = "";
    private String optionQ = "";
    private String optionR = "";
    private String optionS = "";
    private String optionT = "";
    private String optionU = "";
    /**
     * The examinee's chosen letters as sent for this question, such as "C" or "AB". The
     * multi-answer marking tests it letter by letter with contains(). When the server sends none
     * it is replaced by an empty string, so those tests see no letters instead of a null.
     */
    private String answerOption;
    /**
     * Zero-based position of this question in the paper. It is read from the "currentNo" argument
     * and displayed plus one.
     */
    private int currentNo;
    /**
     * Number of questions in the paper, read from the "size" argument and shown after a slash.
     */
    private int totalCount;
    private int questionId;
    /**
     * Numeric type code. fillQuestion maps 1 to 15 to a Chinese type name and shows a blank title
     * for any other value. The code does not decide between radio and checkbox layouts; the size
     * of the correct-answer list does.
     */
    private int paperQuestionType;
    private Activity activity;
    /**
     * Stays null until the first corrections list is rendered. applyFontSize checks for null so
     * that font changes made before then do not touch it.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * Corrections last fetched by loadMistakes. It is written and read through the static
     * accessors so the anonymous network callback can reach it.
     */
    private List<MistakeCorrectBean> mistakeList;
    /**
     * Question stem as HTML, with every newline already turned into <br> by loadQuestion.
     */
    private String subjectHtml;
    /**
     * "Common wrong choice" line appended to the answer summary. It is an empty string when the
     * question has no distracter.
     */
    private String distracterHtml;
    /**
     * Correct answer as text. For one answer it is the lone element, e.g. "B"; for several it is
     * the list's string form, e.g. "[A, C]" for a standard list. The multi-answer marking only
     * asks whether it contains a letter, so the brackets, commas and spaces do not match any
     * option key as long as keys are capital letters.
     */
    private String resultText;
    /**
     * Raw list of correct answers from the question. Its size decides the layout: exactly one
     * entry uses radio buttons, more than one uses checkboxes, and an empty list uses neither.
     */
    private List resultList;
    private LayoutInflater layoutInflater;
    /**
     * Middle line of the answer summary, chosen by answerResult: not answered, answered right, or
     * answered wrong with the chosen letters.
     */
    private String answerResultHtml;
    /**
     * Analysis text as HTML with <br> line breaks. It is written into explanationText at the very
     * end of fillQuestion.
     */
    private String analyseHtml;
    /**
     * Tag chips built from the comma-separated tag names. It is hidden together with its title
     * when the question has no tags.
     */
    private TagFlowLayout tagLayout;
    private String extraHtml;
    private RecyclerView mistakeRecycler;
    /**
     * Option entries sorted by key. fillQuestion relies on this order to fill the buttons and
     * checkboxes by position.
     */
    private ArrayList optionEntries;
    /**
     * Host activity captured in onAttach. It serves as the context for the corrections request
     * callback and for the list's layout manager.
     */
    private Activity hostActivity;

    /**
     * Shared tag handler passed to Html.fromHtml by buildHtml. It must exist before loadQuestion
     * runs, which is why onCreateView creates it just before that call.
     */
    private RichTagHandler tagHandler;
    private LinearLayout analysisLayout;
    private TextView answerText;
    private TextView explanationText;
    private TextView originText;
    private TextView analysisText;
    private TextView problemsErrorText;
    private TextView originTitleText;
    private TextView testTitleText;
    private TextView lookMistakeText;
    /**
     * Last checked id reported by the RadioGroup's change listener set in fillQuestion.
     */
    private int selectedRadioId;
    // 自评得分相关视图
    private LinearLayout selfScoreLayout;
    private TextView selfScoreText;
    private TextView selfScoreTitleText;
    /**
     * Scrolling container of the whole page. onCreateView posts a scroll back to the top once it
     * is laid out.
     */
    private MyTestScrollView scrollView;
    /**
     * The question being shown, deserialised from the "Itemlist" argument. Every rendering step
     * and both click listeners read from it.
     */
    private MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean question;

    /**
     * The static pass-throughs below take the fragment as a parameter and touch its private state.
     * The anonymous listeners and callbacks in this class go through them instead of reading the
     * fields directly.
     */
    public static MyTestScrollView getScrollView(MokaoAnalyseItemFragment fragment) {
        return fragment.scrollView;
    }

    public static MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean getQuestion(MokaoAnalyseItemFragment fragment) {
        return fragment.question;
    }

    /**
     * Starts the corrections request. The look-mistake click listener uses this as its entry
     * point.
     */
    public static void requestMistakes(MokaoAnalyseItemFragment fragment) {
        fragment.loadMistakes();
    }

    public static TagFlowLayout getTagLayout(MokaoAnalyseItemFragment fragment) {
        return fragment.tagLayout;
    }

    /**
     * The assignment expression yields the new value, so callers get back the id they stored.
     */
    public static int setSelectedRadioId(MokaoAnalyseItemFragment fragment, int id) {
        return fragment.selectedRadioId = id;
    }

    public static List getMistakeList(MokaoAnalyseItemFragment fragment) {
        return fragment.mistakeList;
    }

    /**
     * Stores the given list reference itself and returns it. Later changes to that list show
     * through getMistakeList.
     */
    public static List setMistakeList(MokaoAnalyseItemFragment fragment, List list) {
        return fragment.mistakeList = list;
    }

    /**
     * Renders the given list into the corrections RecyclerView by calling renderMistakeList.
     */
    public static void showMistakes(MokaoAnalyseItemFragment fragment, List list) {
        fragment.renderMistakeList(list);
    }

    /**
     * 重置单选按钮的选项图标与背景
     */
    private void resetRadioIcons() {
        // Puts each radio button's resting left drawable back. This clears any correct or wrong
        // mark left from an earlier pass before fillQuestion applies new marks.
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
        // Clears the correct and error background colours by making every child of the group
        // transparent, which also replaces whatever background the layout gave those children.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 去除数字字符串尾部多余的0
     *
     * @param text 原始字符串
     */
    private String trimTrailingZeros(String text) {
        // Removes trailing zeros only from text containing a dot after the first character, then
        // removes a dot left at the end. For example, "4.50" becomes "4.5" and "2.0" goes through
        // "2." to "2", while "10" and ".5" are returned as they are. Null becomes an empty string.
        return text == null ? "" : text.indexOf(".") > 0 ? text.replaceAll("0+?$", "").replaceAll("[.]$", "") : text;
    }

    /**
     * 构建带图片的Html，并将其中的图片替换为居中图片
     */
    private Spanned buildHtml(String html, TextView view) {
        // Parses the HTML with an image getter bound to the target view and with the shared tag
        // handler, so images and custom tags are turned into spans on the result.
        Spanned img = Html.fromHtml(html, new PlainImageGetter(view, getActivity()), tagHandler);

        // Spans can only be swapped when the parsed result is a SpannableStringBuilder. Any other
        // Spanned is returned untouched with its plain image spans.
        if (img instanceof SpannableStringBuilder) {
            SpannableStringBuilder contentSsb = (SpannableStringBuilder) img;
            int length = img.length();
            ImageSpan[] imgs = contentSsb.getSpans(0, length, ImageSpan.class);
            for (ImageSpan span : imgs) {
                // Start and end are read while the old span is still attached, because once it is
                // removed its range can no longer be looked up.
                int start = img.getSpanStart(span);
                int end = img.getSpanEnd(span);
                Drawable d = span.getDrawable();
                CenteredImageSpan newSpan = new CenteredImageSpan(d);
                // The centred span covers exactly the same range as the old one and wraps the same
                // drawable, so the text and picture stay in place and only the vertical alignment
                // changes. The original ImageSpan is detached right after, so the image is not
                // drawn twice.
                contentSsb.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                contentSsb.removeSpan(span);
            }
        }
        return img;
    }

    /**
     * Sticky delivery means the last posted FontSizeMessage reaches this method as soon as
     * onCreateView registers. That happens before the views are looked up, which is why
     * applyFontSize returns early on a null bodyText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEventBus(FontSizeMessage message) {
        applyFontSize(message.fontSize);
    }

    private void applyFontSize(int fontSize) {
        // A null stem view means the views are not bound yet. In that case the change is dropped
        // here, and applyStoredFontSize applies the saved size once binding is done.
        if (bodyText == null) {
            return;
        }
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemsErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        analysisText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMistakeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        selfScoreTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        selfScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 3);
        // Every radio button gets the chosen size, including hidden ones, so a later layout shows
        // them all at one size.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            ((CheckBox) checkGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        // The corrections adapter exists only after a list has been rendered. It gets the size and
        // redraws all rows so that existing items pick it up.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载题目内容并初始化选项
     */
    private void loadQuestion() {
        // Reads the type code, stem, id, options and analysis into fields, then calls
        // fillQuestion. Any of getSubject, getOption or getAnalyse returning null would throw at
        // the replace or iteration below.
        paperQuestionType = question.getPaperQuestionType();
        // Html.fromHtml treats a plain newline as ordinary whitespace, so each "\n" becomes <br>
        // to keep line breaks.
        subjectHtml = question.getSubject().replace("\n", "<br>");
        questionId = question.getQuestionId();
        Map<String, String> optionMap = question.getOption();
        // Each option value gets the same newline-to-<br> change. Putting back under a key that is
        // already present replaces the value without adding or removing entries, so iterating
        // keySet while doing it is allowed.
        for (String key : optionMap.keySet()) {
            String value = optionMap.get(key).replace("\n", "<br>");
            optionMap.put(key, value);
        }
        List<Map.Entry<String, String>> entryList = new ArrayList<>(optionMap.entrySet());
        // Sorts by key with String.compareTo, so "C", "A", "B" become A, B, C. Because the order
        // is by UTF-16 code, a lowercase key would sort after every capital letter.
        Collections.sort(entryList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> entry1, Map.Entry<String, String> entry2) {
                return entry1.getKey().compareTo(entry2.getKey());
            }
        });
        // The sorted copy is what fillQuestion indexes. Entry 0 goes to radioA or checkA, entry 1
        // to radioB or checkB, and so on.
        optionEntries = new ArrayList(entryList);
        analyseHtml = question.getAnalyse().replace("\n", "<br>");
        fillQuestion();

    }

    private void applyStoredFontSize() {
        // Reads the saved size with 16 as the default. At 16 nothing is changed, leaving the sizes
        // from the layout. Any other value goes through applyFontSize, which runs here only after
        // the views are bound.
        SharedPreferences sp = SharedPreferences.getInstance();
        int fontSize = sp.getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    private void bindListeners() {
        // Opens the error-report screen, passing this question's id as the "itemId" extra.
        problemsErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", question.getQuestionId());
                startActivity(intent);
                // Forwards the click to the analytics click tracker after the real work is done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        lookMistakeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Goes through the static pass-through to loadMistakes. A tap sends a request each
                // time until a non-empty result hides this link.
                requestMistakes(MokaoAnalyseItemFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 请求纠错列表数据
     */
    private void loadMistakes() {
        // Sends the single question id as a one-element list, giving a JSON body like
        // {"questionIdsList":[123]}.
        List<Long> idList = new ArrayList<>();
        idList.add(Long.valueOf(question.getQuestionId()));
        Map<String, Object> params = new HashMap<>();
        params.put("questionIdsList", idList);
        PostRequest request = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(),
                new Gson().toJson(params));

        // Tagging the request with the fragment lets onDestroyView cancel it through
        // OkGo.cancelTag, so a late response does not reach views that are gone.
        request.tag(this).execute(new JsonCallback(hostActivity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("纠错列表==", response.body());
                // The whole body is parsed before anything else. The code field decides between
                // the list, an "empty" toast, and the server's own message.
                MistakeCorrectListBean mistakeBean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);
                if (mistakeBean.getCode() == 200) {
                    // A non-empty list is stored and rendered, and the tracker receives "1". An
                    // empty list shows a toast instead, the tracker receives "2", and the link
                    // stays visible.
                    if (!CollectionsUtil.isEmpty(mistakeBean.getData())) {
                        GrowingIOUtil.viewMyJIUError("1");
                        setMistakeList(MokaoAnalyseItemFragment.this, mistakeBean.getData());
                        showMistakes(MokaoAnalyseItemFragment.this, getMistakeList(MokaoAnalyseItemFragment.this));
                    } else {
                        GrowingIOUtil.viewMyJIUError("2");
                        Toast.makeText(MokaoAnalyseItemFragment.this.getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any code other than 200 shows the server's msg text as a toast, and nothing
                    // is rendered.
                    Toast.makeText(MokaoAnalyseItemFragment.this.getActivity(), mistakeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 展示纠错列表
     *
     * @param mistakeBeans 纠错数据
     */
    private void renderMistakeList(List<MistakeCorrectBean> mistakeBeans) {
        // Hides the look-mistake link once a list is shown, so it cannot be tapped again for this
        // view.
        lookMistakeText.setVisibility(View.GONE);
        // Nested scrolling is turned off and a vertical linear layout is used, so the list scrolls
        // with the page rather than on its own.
        mistakeRecycler.setNestedScrollingEnabled(false);
        mistakeRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        // A new adapter is created on every call. applyFontSize reaches it only after this
        // assignment, so only font changes made after rendering are passed to the rows.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, mistakeBeans);
        mistakeRecycler.setAdapter(mistakeAdapter);
    }

    /**
     * 填充题目内容与选项，并按题型显示对应选项布局
     */
    private void fillQuestion() {
        // Maps the type code to its display name. Codes outside 1 to 15 fall to the default and
        // leave the title blank.
        String typeName;
        switch (paperQuestionType) {
            case 1:
                typeName = "单项选择题";
                break;
            case 2:
                typeName = "填空题";
                break;
            case 3:
                typeName = "多项选择题";
                break;
            case 4:
                typeName = "判断题";
                break;
            case 5:
                typeName = "材料解析题";
                break;
            case 6:
                typeName = "简答题";
                break;
            case 7:
                typeName = "作文题";
                break;
            case 8:
                typeName = "名词解释";
                break;
            case 9:
                typeName = "案例分析";
                break;
            case 10:
                typeName = "论述题";
                break;
            case 11:
                typeName = "公文改错";
                break;
            case 12:
                typeName = "活动设计";
                break;
            case 13:
                typeName = "教学设计";
                break;
            case 14:
                typeName = "写作题";
                break;
            case 15:
                typeName = "辨析题";
                break;
            default:
                typeName = "";
                break;
        }
        titleText.setText(typeName);
        // Shows the position one-based, e.g. currentNo 0 with totalCount 12 gives "1" and " / 12".
        usedNumText.setText((currentNo + 1) + "");
        totalText.setText(" / " + totalCount);
        // The stem goes through buildHtml so its images are centred like those in the options and
        // the analysis.
        bodyText.setText(buildHtml(subjectHtml, bodyText));
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Only message code 200 is acted on. Its obj is cast to ClickPayload, and the
                // payload's tag to an array of spans.
                int value = message.what;
                if (value == 200) {
                    ClickPayload payload = (ClickPayload) message.obj;
                    Object[] spans = (Object[]) payload.getTag();
                    ArrayList<String> picList = new ArrayList<String>();
                    // Collects the source of every ImageSpan among the tapped spans. A
                    // RealTestMessage is posted after each image is added, so two images give two
                    // posts that carry the same growing list object, with one and then two
                    // sources.
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) span;
                            LogUtils.i("picUrl==", imageSpan.getSource());
                            picList.add(imageSpan.getSource());
                            EventBus.getDefault().post(new RealTestMessage(picList));
                        }
                    }
                }
            }
        };
        // The source line and its title are shown only when a source name is present. The source
        // is parsed with its own new RichTagHandler rather than the shared tagHandler.
        if (question.getSourceName() != null) {
            originTitleText.setVisibility(View.VISIBLE);
            originText.setVisibility(View.VISIBLE);
            originText.setText(Html.fromHtml(question.getSourceName(), new PlainImageGetter(originText, getActivity()), new RichTagHandler()));
        } else {
            originTitleText.setVisibility(View.GONE);
            originText.setVisibility(View.GONE);
        }
        List<String> tags = new ArrayList<>();
        if (question.getTagName() != null) {
            testTitleText.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces, so "math,logic," gives two chips.
            // "math,,logic" gives an empty middle chip, and any spaces after the commas are kept
            // inside the chip text.
            String[] tagArray = question.getTagName().split(",");
            for (int i = 0; i < tagArray.length; i++) {
                tags.add(tagArray[i]);
            }
            tagLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflates each chip with the tag layout as parent but without attaching it,
                    // which gives the chip proper layout parameters. The flow layout then adds the
                    // returned view itself.
                    TextView tagView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item, getTagLayout(MokaoAnalyseItemFragment.this), false);
                    tagView.setText(s);
                    return tagView;
                }
            });
        } else {
            testTitleText.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }
        // Both option sets are returned to their resting look before any answer marks are applied
        // below, so marks are drawn on a clean state.
        resetRadioIcons();
        resetCheckIcons();

        // Each text view that can hold spans from buildHtml gets the movement method from
        // SingleTapLinkMovement.getInstance(), so taps on those spans go to it rather than being
        // ignored.
        bodyText.setMovementMethod(SingleTapLinkMovement.getInstance());
        explanationText.setMovementMethod(SingleTapLinkMovement.getInstance());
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

        // The checkboxes get the same movement method as the radio buttons, since their option
        // text comes from buildHtml as well.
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


        // A non-zero markType shows the self-assessed score in place of the answer summary. The
        // option marking in the else branch is then skipped completely.
        if (question.getMarkType() != 0) {
            answerText.setVisibility(View.GONE);
            selfScoreLayout.setVisibility(View.VISIBLE);
            // The score loses trailing zeros first, so a score of "4.50" is shown as
            // "本题自评得分：4.5分".
            selfScoreText.setText("本题自评得分：" + trimTrailingZeros(question.getScore()) + "分");
        } else {
            answerText.setVisibility(View.VISIBLE);
            selfScoreLayout.setVisibility(View.GONE);
            resultList = question.getResult();
            // One answer gives the bare element and several give the list's string form. An empty
            // list assigns nothing, so resultText keeps its earlier value, which is null on the
            // first pass.
            if (resultList.size() == 1) {
                resultText = resultList.get(0).toString();
            } else if (resultList.size() > 1) {
                resultText = resultList.toString();
            }
            answerOption = question.getAnswerOption();
            // The distracter is appended in the red font colour given. When it is absent, the line
            // becomes an empty string, so the summary ends after the answer-rate line.
            if (question.getDistracter() != null) {
                distracterHtml = "易错项为：" + "<a><font color=\"#ff5559\">" + question.getDistracter().toString() + "</a>";
            } else {
                distracterHtml = "";
            }
            // answerResult 0 means not answered and 1 means correct. Every other value is treated
            // as a wrong answer, and the chosen letters are echoed in red.
            if (question.getAnswerResult() == 0) {
                answerResultHtml = "你未作答。";
            } else if (question.getAnswerResult() == 1) {
                answerResultHtml = "你的答案是：" + "<a><font color=\"#ff5559\">" + question.getAnswerOption() + "</a>，" + "您答对了";
            } else {
                answerResultHtml = "你的答案是：" + "<a><font color=\"#ff5559\">" + question.getAnswerOption() + "</a>，" + "您答错了";
            }
            // Builds the full summary. It holds the correct answer in the green font colour given
            // (the list's own string form, so several answers appear with brackets), the result
            // line, the answer count with its correct rate, and the distracter line, separated by
            // <br>.
            answerText.setText(Html.fromHtml("正确答案是：" + "<a><font color=\"#2cc8a0\">" + question.getResult() + "</a>" + "<br>" + answerResultHtml + "<br>" + "共被答" + question.getAnswerNum() + "次，正确率：" + question.getRightRate() + "<br>" + distracterHtml));
            // Exactly one correct answer selects the radio layout and hides the checkbox column.
            if (resultList.size() == 1) {
                checkGroup.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                // Each block below copies the string form of the first n sorted entries into
                // optionA onward for its exact entry count. Counts outside 2 to 21 match none of
                // these blocks.
                if (optionEntries.size() == 2) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                }
                if (optionEntries.size() == 3) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                }
                if (optionEntries.size() == 4) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                }
                if (optionEntries.size() == 5) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                }
                if (optionEntries.size() == 6) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                }
                if (optionEntries.size() == 7) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                }
                if (optionEntries.size() == 8) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                }
                if (optionEntries.size() == 9) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                }
                if (optionEntries.size() == 10) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();

                }
                if (optionEntries.size() == 11) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                }
                if (optionEntries.size() == 12) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();

                }
                if (optionEntries.size() == 13) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                }
                if (optionEntries.size() == 14) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();

                }
                if (optionEntries.size() == 15) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();

                }
                if (optionEntries.size() == 16) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();

                }
                if (optionEntries.size() == 17) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();
                    optionQ = optionEntries.get(16).toString();

                }
                if (optionEntries.size() == 18) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();
                    optionQ = optionEntries.get(16).toString();
                    optionR = optionEntries.get(17).toString();

                }
                if (optionEntries.size() == 19) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();
                    optionQ = optionEntries.get(16).toString();
                    optionR = optionEntries.get(17).toString();
                    optionS = optionEntries.get(18).toString();

                }
                if (optionEntries.size() == 20) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();
                    optionQ = optionEntries.get(16).toString();
                    optionR = optionEntries.get(17).toString();
                    optionS = optionEntries.get(18).toString();
                    optionT = optionEntries.get(19).toString();
                }
                if (optionEntries.size() == 21) {
                    optionA = optionEntries.get(0).toString();
                    optionB = optionEntries.get(1).toString();
                    optionC = optionEntries.get(2).toString();
                    optionD = optionEntries.get(3).toString();
                    optionE = optionEntries.get(4).toString();
                    optionF = optionEntries.get(5).toString();
                    optionG = optionEntries.get(6).toString();
                    optionH = optionEntries.get(7).toString();
                    optionI = optionEntries.get(8).toString();
                    optionJ = optionEntries.get(9).toString();
                    optionK = optionEntries.get(10).toString();
                    optionL = optionEntries.get(11).toString();
                    optionM = optionEntries.get(12).toString();
                    optionN = optionEntries.get(13).toString();
                    optionO = optionEntries.get(14).toString();
                    optionP = optionEntries.get(15).toString();
                    optionQ = optionEntries.get(16).toString();
                    optionR = optionEntries.get(17).toString();
                    optionS = optionEntries.get(18).toString();
                    optionT = optionEntries.get(19).toString();
                    optionU = optionEntries.get(20).toString();

                }
                // Each branch writes entry text into the first n buttons and hides the rest.
                // substring(2) drops the first two characters of the entry's string form; for an
                // entry printed as key=value, such as "A=Paris", that leaves "Paris". With fewer
                // than 2 or more than 21 entries no branch runs, so no text is set and no button
                // is hidden.
                if (optionEntries.size() == 2) {//2个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));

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
                } else if (optionEntries.size() == 3) {//3个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));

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
                } else if (optionEntries.size() == 4) {//4个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));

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
                } else if (optionEntries.size() == 5) {//5个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));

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
                } else if (optionEntries.size() == 6) {//6个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));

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
                } else if (optionEntries.size() == 7) {//7个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));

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
                } else if (optionEntries.size() == 8) {//8个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));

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
                } else if (optionEntries.size() == 9) {//9个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));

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
                } else if (optionEntries.size() == 10) {
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));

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
                } else if (optionEntries.size() == 11) {
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));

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
                } else if (optionEntries.size() == 12) {
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));

                    radioM.setVisibility(View.GONE);
                    radioN.setVisibility(View.GONE);
                    radioO.setVisibility(View.GONE);
                    radioP.setVisibility(View.GONE);
                    radioQ.setVisibility(View.GONE);
                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 13) {
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));

                    radioN.setVisibility(View.GONE);
                    radioO.setVisibility(View.GONE);
                    radioP.setVisibility(View.GONE);
                    radioQ.setVisibility(View.GONE);
                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 14) {//14个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));

                    radioO.setVisibility(View.GONE);
                    radioP.setVisibility(View.GONE);
                    radioQ.setVisibility(View.GONE);
                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 15) {//15个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));

                    radioP.setVisibility(View.GONE);
                    radioQ.setVisibility(View.GONE);
                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 16) {//16个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));

                    radioQ.setVisibility(View.GONE);
                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 17) {//17个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));
                    radioQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), radioQ));

                    radioR.setVisibility(View.GONE);
                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 18) {//18个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));
                    radioQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), radioQ));
                    radioR.setText(buildHtml(optionEntries.get(17).toString().substring(2), radioR));

                    radioS.setVisibility(View.GONE);
                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 19) {//19个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));
                    radioQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), radioQ));
                    radioR.setText(buildHtml(optionEntries.get(17).toString().substring(2), radioR));
                    radioS.setText(buildHtml(optionEntries.get(18).toString().substring(2), radioS));

                    radioT.setVisibility(View.GONE);
                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 20) {//20个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));
                    radioQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), radioQ));
                    radioR.setText(buildHtml(optionEntries.get(17).toString().substring(2), radioR));
                    radioS.setText(buildHtml(optionEntries.get(18).toString().substring(2), radioS));
                    radioT.setText(buildHtml(optionEntries.get(19).toString().substring(2), radioT));

                    radioU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 21) {//21个选项
                    radioA.setText(buildHtml(optionEntries.get(0).toString().substring(2), radioA));
                    radioB.setText(buildHtml(optionEntries.get(1).toString().substring(2), radioB));
                    radioC.setText(buildHtml(optionEntries.get(2).toString().substring(2), radioC));
                    radioD.setText(buildHtml(optionEntries.get(3).toString().substring(2), radioD));
                    radioE.setText(buildHtml(optionEntries.get(4).toString().substring(2), radioE));
                    radioF.setText(buildHtml(optionEntries.get(5).toString().substring(2), radioF));
                    radioG.setText(buildHtml(optionEntries.get(6).toString().substring(2), radioG));
                    radioH.setText(buildHtml(optionEntries.get(7).toString().substring(2), radioH));
                    radioI.setText(buildHtml(optionEntries.get(8).toString().substring(2), radioI));
                    radioJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), radioJ));
                    radioK.setText(buildHtml(optionEntries.get(10).toString().substring(2), radioK));
                    radioL.setText(buildHtml(optionEntries.get(11).toString().substring(2), radioL));
                    radioM.setText(buildHtml(optionEntries.get(12).toString().substring(2), radioM));
                    radioN.setText(buildHtml(optionEntries.get(13).toString().substring(2), radioN));
                    radioO.setText(buildHtml(optionEntries.get(14).toString().substring(2), radioO));
                    radioP.setText(buildHtml(optionEntries.get(15).toString().substring(2), radioP));
                    radioQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), radioQ));
                    radioR.setText(buildHtml(optionEntries.get(17).toString().substring(2), radioR));
                    radioS.setText(buildHtml(optionEntries.get(18).toString().substring(2), radioS));
                    radioT.setText(buildHtml(optionEntries.get(19).toString().substring(2), radioT));
                    radioU.setText(buildHtml(optionEntries.get(20).toString().substring(2), radioU));
                }
                // Records the checked id through the static setter and reports the change to the
                // analytics radio-group tracker.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        setSelectedRadioId(MokaoAnalyseItemFragment.this, checkedId);
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    }
                });
                // All twenty-one buttons are disabled, so the review page only shows the marks and
                // the user cannot change a choice.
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
                // The correct button is chosen by comparing the trimmed answer with each letter.
                // For example, " B " matches B, which gets the right-answer drawable and the
                // correct background; an answer with no matching letter marks no button.
                if (question.getOption() != null) {//单项选择的选中状态（答案）
                    if (resultList.size() == 1) {
                        if ((resultText.trim()).equals("A")) {
                            radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioA.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("B")) {
                            radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioB.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("C")) {
                            radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("D")) {
                            radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioD.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("E")) {
                            radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioE.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("F")) {
                            radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioF.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("G")) {
                            radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioG.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("H")) {
                            radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioH.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("I")) {
                            radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioI.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("J")) {
                            radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioJ.setBackgroundResource(R.color.bg_subject_correct);
                        }

                        if ((resultText.trim()).equals("K")) {
                            radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioK.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("L")) {
                            radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioL.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("M")) {
                            radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioM.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("N")) {
                            radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioN.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("O")) {
                            radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioO.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("P")) {
                            radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioP.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("Q")) {
                            radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioQ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("R")) {
                            radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioR.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("S")) {
                            radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioS.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("T")) {
                            radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioT.setBackgroundResource(R.color.bg_subject_correct);
                        }
                        if ((resultText.trim()).equals("U")) {
                            radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                            radioU.setBackgroundResource(R.color.bg_subject_correct);
                        }


                        // For an answer that is not marked correct, every letter found in the
                        // chosen letters gets the wrong-answer drawable and the error background.
                        // This runs after the correct marks, so a button matching both would end
                        // with the error look.
                        if ((question.getAnswerResult() != 1) && question.getAnswerOption() != null) {
                            // contains() tests single letters. A chosen string like "C" marks only
                            // radioC, while "CD" would mark both C and D.
                            if (question.getAnswerOption().contains("A")) {
                                radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioA.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("B")) {
                                radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioB.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("C")) {
                                radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioC.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("D")) {
                                radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioD.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("E")) {
                                radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioE.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("F")) {
                                radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioF.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("G")) {
                                radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioG.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("H")) {
                                radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioH.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("I")) {
                                radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioI.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("J")) {
                                radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioJ.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("K")) {
                                radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioK.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("L")) {
                                radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioL.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("M")) {
                                radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioM.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("N")) {
                                radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioN.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("O")) {
                                radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioO.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("P")) {
                                radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioP.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("Q")) {
                                radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioQ.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("R")) {
                                radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioR.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("S")) {
                                radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioS.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("T")) {
                                radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioT.setBackgroundResource(R.color.bg_subject_error);
                            }
                            if (question.getAnswerOption().contains("U")) {
                                radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                                radioU.setBackgroundResource(R.color.bg_subject_error);
                            }
                        }
                    }
                }
            }
            // More than one correct answer, with options present, switches to the checkbox column
            // and hides the radio group.
            if (question.getOption() != null && resultList.size() > 1) {

                radioGroup.setVisibility(View.GONE);
                checkGroup.setVisibility(View.VISIBLE);
                // The branches follow the same pattern as the radio layout: the entry text without
                // its two-character prefix goes into the first n checkboxes, and the rest are
                // hidden. Counts outside 2 to 21 again set nothing.
                if (optionEntries.size() == 2) {//2个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));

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

                } else if (optionEntries.size() == 3) {//3个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));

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

                } else if (optionEntries.size() == 4) {//4个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));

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
                } else if (optionEntries.size() == 5) {//5个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));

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
                } else if (optionEntries.size() == 6) {//6个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));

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
                } else if (optionEntries.size() == 7) {//7个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));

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
                } else if (optionEntries.size() == 8) {//8个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));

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
                } else if (optionEntries.size() == 9) {//9个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));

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
                } else if (optionEntries.size() == 10) {
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));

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
                } else if (optionEntries.size() == 11) {
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));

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
                } else if (optionEntries.size() == 12) {
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));

                    checkM.setVisibility(View.GONE);
                    checkN.setVisibility(View.GONE);
                    checkO.setVisibility(View.GONE);
                    checkP.setVisibility(View.GONE);
                    checkQ.setVisibility(View.GONE);
                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 13) {
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));

                    checkN.setVisibility(View.GONE);
                    checkO.setVisibility(View.GONE);
                    checkP.setVisibility(View.GONE);
                    checkQ.setVisibility(View.GONE);
                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 14) {//14个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));

                    checkO.setVisibility(View.GONE);
                    checkP.setVisibility(View.GONE);
                    checkQ.setVisibility(View.GONE);
                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 15) {//15个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));

                    checkP.setVisibility(View.GONE);
                    checkQ.setVisibility(View.GONE);
                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 16) {//16个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));


                    checkQ.setVisibility(View.GONE);
                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 17) {//17个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));
                    checkQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), checkQ));

                    checkR.setVisibility(View.GONE);
                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 18) {//18个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));
                    checkQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), checkQ));
                    checkR.setText(buildHtml(optionEntries.get(17).toString().substring(2), checkR));

                    checkS.setVisibility(View.GONE);
                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 19) {//19个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));
                    checkQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), checkQ));
                    checkR.setText(buildHtml(optionEntries.get(17).toString().substring(2), checkR));
                    checkS.setText(buildHtml(optionEntries.get(18).toString().substring(2), checkS));

                    checkT.setVisibility(View.GONE);
                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 20) {//20个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));
                    checkQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), checkQ));
                    checkR.setText(buildHtml(optionEntries.get(17).toString().substring(2), checkR));
                    checkS.setText(buildHtml(optionEntries.get(18).toString().substring(2), checkS));
                    checkT.setText(buildHtml(optionEntries.get(19).toString().substring(2), checkT));

                    checkU.setVisibility(View.GONE);
                } else if (optionEntries.size() == 21) {//21个选项
                    checkA.setText(buildHtml(optionEntries.get(0).toString().substring(2), checkA));
                    checkB.setText(buildHtml(optionEntries.get(1).toString().substring(2), checkB));
                    checkC.setText(buildHtml(optionEntries.get(2).toString().substring(2), checkC));
                    checkD.setText(buildHtml(optionEntries.get(3).toString().substring(2), checkD));
                    checkE.setText(buildHtml(optionEntries.get(4).toString().substring(2), checkE));
                    checkF.setText(buildHtml(optionEntries.get(5).toString().substring(2), checkF));
                    checkG.setText(buildHtml(optionEntries.get(6).toString().substring(2), checkG));
                    checkH.setText(buildHtml(optionEntries.get(7).toString().substring(2), checkH));
                    checkI.setText(buildHtml(optionEntries.get(8).toString().substring(2), checkI));
                    checkJ.setText(buildHtml(optionEntries.get(9).toString().substring(2), checkJ));
                    checkK.setText(buildHtml(optionEntries.get(10).toString().substring(2), checkK));
                    checkL.setText(buildHtml(optionEntries.get(11).toString().substring(2), checkL));
                    checkM.setText(buildHtml(optionEntries.get(12).toString().substring(2), checkM));
                    checkN.setText(buildHtml(optionEntries.get(13).toString().substring(2), checkN));
                    checkO.setText(buildHtml(optionEntries.get(14).toString().substring(2), checkO));
                    checkP.setText(buildHtml(optionEntries.get(15).toString().substring(2), checkP));
                    checkQ.setText(buildHtml(optionEntries.get(16).toString().substring(2), checkQ));
                    checkR.setText(buildHtml(optionEntries.get(17).toString().substring(2), checkR));
                    checkS.setText(buildHtml(optionEntries.get(18).toString().substring(2), checkS));
                    checkT.setText(buildHtml(optionEntries.get(19).toString().substring(2), checkT));
                    checkU.setText(buildHtml(optionEntries.get(20).toString().substring(2), checkU));
                }
            }
            // All checkboxes are disabled whatever the layout, which keeps the multi-answer review
            // read-only as well.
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

            //多项选中状态
            if (question.getOption() != null && resultList.size() > 1) {
                // A missing chosen answer becomes an empty string, so every contains() test below
                // is false and only the correct letters get marked.
                if (question.getAnswerOption() == null) {
                    answerOption = "";
                }
                // When the answer is marked correct, each letter the examinee chose gets the
                // right-answer checkbox drawable and the correct background.
                if (question.getAnswerResult() == 1) {
                    if (answerOption.toString().contains("A")) {
                        checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkA.setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (answerOption.toString().contains("B")) {
                        checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkB.setBackgroundResource(R.color.bg_subject_correct);
                    }

                    if (answerOption.toString().contains("C")) {
                        checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("D")) {
                        checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("E")) {
                        checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("F")) {
                        checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("G")) {
                        checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("H")) {
                        checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("I")) {
                        checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("J")) {
                        checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("K")) {
                        checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("L")) {
                        checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("M")) {
                        checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("N")) {
                        checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("O")) {
                        checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("P")) {
                        checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("Q")) {
                        checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("R")) {
                        checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("S")) {
                        checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("T")) {
                        checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                    if (answerOption.toString().contains("U")) {
                        checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkU.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else {
                    // When the answer is not correct, each letter is judged on its own. In the
                    // correct answer and chosen, it gets the right drawable. In the correct answer
                    // but not chosen, it gets the weixuan drawable. Chosen but not correct, it
                    // gets the error drawable and background. Example: correct "[A, C]" and chosen
                    // "AB" give A right, B error and C weixuan.
                    if (resultText.contains("A")) {
                        if (!answerOption.toString().contains("A")) {
                            checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkA.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkA.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        // Reached only for letters missing from the correct answer. The mark
                        // appears only if the examinee picked that letter; otherwise the checkbox
                        // keeps its reset look.
                        if (answerOption.toString().contains("A") && !(resultText.contains("A"))) {
                            checkA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkA.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    // The same three-way rule applies to B and to each later letter up to U. A
                    // letter that is neither correct nor chosen gets no mark.
                    if (resultText.contains("B")) {
                        if (!answerOption.toString().contains("B")) {
                            checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkB.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkB.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("B") && !(resultText.contains("B"))) {
                            checkB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkB.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("C")) {
                        if (!answerOption.toString().contains("C")) {
                            checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkC.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkC.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("C") && !(resultText.contains("C"))) {
                            checkC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkC.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("D")) {
                        if (!answerOption.toString().contains("D")) {
                            checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkD.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkD.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("D") && !(resultText.contains("D"))) {
                            checkD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkD.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("E")) {
                        if (!answerOption.toString().contains("E")) {
                            checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkE.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkE.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("E") && !(resultText.contains("E"))) {
                            checkE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkE.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("F")) {
                        if (!answerOption.toString().contains("F")) {
                            checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkF.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkF.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("F") && !(resultText.contains("F"))) {
                            checkF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkF.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("G")) {
                        if (!answerOption.toString().contains("G")) {
                            checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkG.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkG.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("G") && !(resultText.contains("G"))) {
                            checkG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkG.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("H")) {
                        if (!answerOption.toString().contains("H")) {
                            checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkH.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkH.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("H") && !(resultText.contains("H"))) {
                            checkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkH.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("I")) {
                        if (!answerOption.toString().contains("I")) {
                            checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkI.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkI.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("I") && !(resultText.contains("I"))) {
                            checkI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkI.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("J")) {
                        if (!answerOption.toString().contains("J")) {
                            checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkJ.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkJ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("J") && !(resultText.contains("J"))) {
                            checkJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkJ.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("K")) {
                        if (!answerOption.toString().contains("K")) {
                            checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkK.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkK.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("K") && !(resultText.contains("K"))) {
                            checkK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkK.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("L")) {
                        if (!answerOption.toString().contains("L")) {
                            checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkL.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkL.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("L") && !(resultText.contains("L"))) {
                            checkL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkL.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("M")) {
                        if (!answerOption.toString().contains("M")) {
                            checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkM.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkM.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("M") && !(resultText.contains("M"))) {
                            checkM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkM.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("N")) {
                        if (!answerOption.toString().contains("N")) {
                            checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkN.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkN.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("N") && !(resultText.contains("N"))) {
                            checkN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkN.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("O")) {
                        if (!answerOption.toString().contains("O")) {
                            checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkO.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkO.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("O") && !(resultText.contains("O"))) {
                            checkO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkO.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("P")) {
                        if (!answerOption.toString().contains("P")) {
                            checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkP.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkP.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("P") && !(resultText.contains("P"))) {
                            checkP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkP.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("Q")) {
                        if (!answerOption.toString().contains("Q")) {
                            checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkQ.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkQ.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("Q") && !(resultText.contains("Q"))) {
                            checkQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkQ.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("R")) {
                        if (!answerOption.toString().contains("R")) {
                            checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkR.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkR.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("R") && !(resultText.contains("R"))) {
                            checkR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkR.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("S")) {
                        if (!answerOption.toString().contains("S")) {
                            checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkS.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkS.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("S") && !(resultText.contains("S"))) {
                            checkS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkS.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("T")) {
                        if (!answerOption.toString().contains("T")) {
                            checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkT.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkT.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("T") && !(resultText.contains("T"))) {
                            checkT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkT.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                    if (resultText.contains("U")) {
                        if (!answerOption.toString().contains("U")) {
                            checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                            checkU.setBackgroundResource(R.color.bg_subject_correct);
                        } else {
                            checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                            checkU.setBackgroundResource(R.color.bg_subject_correct);
                        }
                    } else {
                        if (answerOption.toString().contains("U") && !(resultText.contains("U"))) {
                            checkU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                            checkU.setBackgroundResource(R.color.bg_subject_error);
                        }
                    }
                }
            }
        }
        // The analysis is written last and outside every branch, so it appears for self-scored
        // questions and for every option layout.
        explanationText.setText(buildHtml(analyseHtml, explanationText));
    }

    /**
     * 重置多选框的选项图标与背景
     */
    private void resetCheckIcons() {
        // Puts each checkbox's resting left drawable back, undoing the right, error and weixuan
        // marks from an earlier pass.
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
        // Clears the correct and error background colours from every child of the checkbox column.
        for (int i = 0; i < checkGroup.getChildCount(); i++) {
            checkGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Changes only the stored position. The "n / total" header was already written by
     * fillQuestion, so a later call does not update the displayed number.
     */
    public void setCurrentNo(int no) {
        currentNo = no;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    /**
     * The context is cast to Activity, so this fragment must be hosted by an activity or the cast
     * throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration comes before the arguments are read and the views are looked up. A sticky
        // font message delivered now hits the null check in applyFontSize, and the isRegistered
        // check prevents registering a second time when the view is rebuilt.
        layoutInflater = inflater;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The fragment must be created with arguments holding "currentNo", "size" and a
        // serializable "Itemlist" question. Missing arguments make getArguments() null and this
        // line throws.
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        question = (MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean) getArguments().getSerializable("Itemlist");
        View usedView = inflater.inflate(R.layout.fragment_mokao_error_item, container, false);
        analysisLayout = (LinearLayout) usedView.findViewById(R.id.ll_anilysi);
        answerText = usedView.findViewById(R.id.tv_answer);
        explanationText = usedView.findViewById(R.id.tv_explanation);
        analysisText = usedView.findViewById(R.id.tv_analysis);
        selfScoreLayout = usedView.findViewById(R.id.ll_self_score);
        selfScoreText = usedView.findViewById(R.id.tv_self_score);
        selfScoreTitleText = usedView.findViewById(R.id.tv_self_score_title);
        problemsErrorText = usedView.findViewById(R.id.tv_problems_error);
        // setFlags replaces the paint's whole flag set with the underline flag alone, which gives
        // the report link its underline.
        problemsErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        problemsErrorText.setVisibility(View.VISIBLE);
        originText = usedView.findViewById(R.id.tv_origin);
        originTitleText = usedView.findViewById(R.id.tv_origin_title);
        testTitleText = usedView.findViewById(R.id.tv_test_title);
        tagLayout = usedView.findViewById(R.id.rl_shop_section);
        mistakeRecycler = usedView.findViewById(R.id.rv_mistake_list);
        lookMistakeText = usedView.findViewById(R.id.tv_look_my_mistake);
        titleText = (TextView) usedView.findViewById(R.id.tv_tittle);
        usedNumText = (TextView) usedView.findViewById(R.id.tv_usednum);
        totalText = (TextView) usedView.findViewById(R.id.tv_total);
        bodyText = (TextView) usedView.findViewById(R.id.tv_body);
        radioGroup = (RadioGroup) usedView.findViewById(R.id.radioGroup1);
        radioA = (RadioButton) usedView.findViewById(R.id.rb_btnA);
        radioB = (RadioButton) usedView.findViewById(R.id.rb_btnB);
        radioC = (RadioButton) usedView.findViewById(R.id.rb_btnC);
        radioD = (RadioButton) usedView.findViewById(R.id.rb_btnD);
        radioE = (RadioButton) usedView.findViewById(R.id.rb_btnE);
        radioF = (RadioButton) usedView.findViewById(R.id.rb_btnF);
        radioG = (RadioButton) usedView.findViewById(R.id.rb_btnG);
        radioH = (RadioButton) usedView.findViewById(R.id.rb_btnH);
        radioI = (RadioButton) usedView.findViewById(R.id.rb_btni);
        radioJ = (RadioButton) usedView.findViewById(R.id.rb_btnj);
        radioK = (RadioButton) usedView.findViewById(R.id.rb_btnk);
        radioL = (RadioButton) usedView.findViewById(R.id.rb_btnl);
        radioM = (RadioButton) usedView.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) usedView.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) usedView.findViewById(R.id.rb_btno);
        radioP = (RadioButton) usedView.findViewById(R.id.rb_btnp);
        radioQ = (RadioButton) usedView.findViewById(R.id.rb_btnq);
        radioR = (RadioButton) usedView.findViewById(R.id.rb_btnr);
        radioS = (RadioButton) usedView.findViewById(R.id.rb_btns);
        radioT = (RadioButton) usedView.findViewById(R.id.rb_btnt);
        radioU = (RadioButton) usedView.findViewById(R.id.rb_btnu);
        checkGroup = (LinearLayout) usedView.findViewById(R.id.checkGroup1);
        checkA = (CheckBox) usedView.findViewById(R.id.cb_a);
        checkB = (CheckBox) usedView.findViewById(R.id.cb_b);
        checkC = (CheckBox) usedView.findViewById(R.id.cb_c);
        checkD = (CheckBox) usedView.findViewById(R.id.cb_d);
        checkE = (CheckBox) usedView.findViewById(R.id.cb_e);
        checkF = (CheckBox) usedView.findViewById(R.id.cb_f);
        checkG = (CheckBox) usedView.findViewById(R.id.cb_g);
        checkH = (CheckBox) usedView.findViewById(R.id.cb_h);
        checkI = (CheckBox) usedView.findViewById(R.id.cb_i);
        checkJ = (CheckBox) usedView.findViewById(R.id.cb_j);
        checkK = (CheckBox) usedView.findViewById(R.id.cb_k);
        checkL = (CheckBox) usedView.findViewById(R.id.cb_l);
        checkM = (CheckBox) usedView.findViewById(R.id.cb_m);
        checkN = (CheckBox) usedView.findViewById(R.id.cb_n);
        checkO = (CheckBox) usedView.findViewById(R.id.cb_o);
        checkP = (CheckBox) usedView.findViewById(R.id.cb_p);
        checkQ = (CheckBox) usedView.findViewById(R.id.cb_q);
        checkR = (CheckBox) usedView.findViewById(R.id.cb_r);
        checkS = (CheckBox) usedView.findViewById(R.id.cb_s);
        checkT = (CheckBox) usedView.findViewById(R.id.cb_t);
        checkU = (CheckBox) usedView.findViewById(R.id.cb_u);
        scrollView = (MyTestScrollView) usedView.findViewById(R.id.myScrollview);
        // The post runs after the current layout pass, so the page is reset to the top once its
        // content has been measured rather than before.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                getScrollView(MokaoAnalyseItemFragment.this).scrollTo(0, 0);
            }
        });
        // The tag handler is created before loadQuestion, because the buildHtml calls inside
        // fillQuestion pass it to Html.fromHtml. loadQuestion must run before applyStoredFontSize
        // so that the sized views already hold their text, while bindListeners only needs the
        // question and views.
        tagHandler = new RichTagHandler();
        loadQuestion();
        bindListeners();
        applyStoredFontSize();
        return usedView;
    }

    /**
     * Pairs with the setup in onCreateView: pending requests tagged with this fragment are
     * cancelled and the EventBus subscription is dropped, so neither a network response nor a font
     * message reaches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment, including a corrections request
        // still in flight.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the stored zero-based position, which may differ from the displayed number if
     * setCurrentNo ran after rendering.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    /**
     * Older attach callback that keeps its own copy of the host in the activity field, separate
     * from hostActivity set by the Context overload.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * The lifecycle overrides from here to the end call the superclass first and then pass the
     * event to the analytics fragment tracker; none of them change the fragment's display.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the pause to the tracker after the superclass has handled it.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to the tracker after the superclass has handled it.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Gives the tracker the created view and its saved state once the view exists.
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint to the tracker after the superclass has stored it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
