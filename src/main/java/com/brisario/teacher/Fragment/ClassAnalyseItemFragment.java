/*
 * Displays one graded question. It reads the item, its position and the question total from the
 * fragment arguments, turns the item's HTML stem, options, answers and explanation into styled
 * text, and marks the correct and wrong choices. It uses disabled radio buttons when there is one
 * correct answer and disabled checkboxes when there are several. Control runs from onAttach to
 * onCreateView, which binds every view, calls bindItemData (which derives the answer strings and
 * ends in renderQuestion), wires the click listeners, registers with EventBus and applies the
 * stored font size. A tap on the correction link fetches a correction list over HTTP into a
 * RecyclerView, a tap on an image in the stem or explanation posts its URLs as a sticky event, and
 * sticky font-size events resize the text. onDestroyView cancels requests tagged with this
 * instance and unregisters from EventBus.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.EventBusMes.FontSizeMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ClassResultBean;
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

import html.ClickPayload;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SpanTapMovement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * All state lives in instance fields that onCreateView fills: first the view references, then
 * itemData, then the strings derived in bindItemData. renderQuestion and applyFontSize only read
 * these fields, so they depend on that binding having run first. No method here clears the fields
 * when the view is destroyed.
 */
public class ClassAnalyseItemFragment extends Fragment {

    /**
     * Question stem as HTML, with every newline already replaced by <br>, because Html.fromHtml
     * treats a raw newline as ordinary whitespace and would join the lines.
     */
    private String subject;
    /**
     * Numeric type code that renderQuestion turns into a title; codes 1 to 15 have names. The
     * choice between radio buttons and checkboxes does not look at it; that choice rests only on
     * the number of correct answers.
     */
    private int questionType;
    /**
     * Zero-based position from the "currentNo" argument; the counter shows it plus one, so
     * position 0 appears as 1.
     */
    private int currentNo;
    /**
     * The user's picks, assigned only when the item carries a non-empty user answer list. On a
     * first render with no picks it stays null until the checkbox marking replaces it with an
     * empty list.
     */
    private List<String> userAnswers;
    /**
     * Raw list of the option map's entries, sorted by key so that index 0 feeds button A, index 1
     * button B, and so on up to index 20 feeding button U.
     */
    private ArrayList optionEntries;
    /**
     * Correct answers from the item. bindItemData puts an empty list here when the item has none,
     * so every later size check reads a real list.
     */
    private List answers;
    /**
     * Correct answer text: the bare value for one answer, such as "B", or the list's text form,
     * such as "[A, C]", for several; an empty string when there are none.
     */
    private String correctAnswer;
    /**
     * First holds the user's answer in the same one-or-many form as correctAnswer, then is
     * rewritten into the full HTML sentence that also states the verdict.
     */
    private String userAnswerText;
    /**
     * HTML line naming the distracter options, or an empty string when the item has none, so it
     * can always be appended to the answer block without a null check.
     */
    private String distracterText;
    /**
     * Explanation HTML with newlines turned into <br>, shown in explanationView with clickable
     * images.
     */
    private String explanationText;

    /**
     * Correction entries from the last successful request with a non-empty list; the same list
     * object is handed to the adapter.
     */
    private List<MistakeCorrectBean> mistakeBeans;
    /**
     * Null until the first correction list arrives; applyFontSize checks for null before passing a
     * new size to it.
     */
    private MistakeContentAdapter mistakeAdapter;
    /**
     * Body text size in sp, 16 when nothing is stored. Several views use offsets from it, such as
     * fontSize - 6 for the analysis label, and each tag view reads it at the moment it is
     * inflated.
     */
    private int fontSize;
    /**
     * Host activity stored in onAttach; the HTTP callback and the RecyclerView's layout manager
     * take it as their context.
     */
    private Activity activity;
    /**
     * Number of questions from the "size" argument, shown after the slash in the counter.
     */
    private int totalCount;

    /**
     * Outer scroll container holding the whole question; scrollToTop moves it back to offset zero
     * after layout.
     */
    private MyTestScrollView scrollView;
    private TextView lookMistakeView;
    private TextView problemsErrorView;
    private TextView titleView;
    private TextView usedNumView;
    private TextView totalView;
    private TextView bodyView;
    /**
     * Shown only when there is exactly one correct answer; its 21 buttons below stand for option
     * letters A to U in that order.
     */
    private RadioGroup radioGroup;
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
     * Shown only when there are several correct answers; its 21 checkboxes stand for option
     * letters A to U in the same order as the radio buttons.
     */
    private LinearLayout checkGroup;
    private CheckBox checkboxA;
    private CheckBox checkboxB;
    private CheckBox checkboxC;
    private CheckBox checkboxD;
    private CheckBox checkboxE;
    private CheckBox checkboxF;
    private CheckBox checkboxG;
    private CheckBox checkboxH;
    private CheckBox checkboxI;
    private CheckBox checkboxJ;
    private CheckBox checkboxK;
    private CheckBox checkboxL;
    private CheckBox checkboxM;
    private CheckBox checkboxN;
    private CheckBox checkboxO;
    private CheckBox checkboxP;
    private CheckBox checkboxQ;
    private CheckBox checkboxR;
    private CheckBox checkboxS;
    private CheckBox checkboxT;
    private CheckBox checkboxU;
    private TextView answerView;
    private TextView analysisView;
    private TextView explanationView;
    private TextView originTitleView;
    private TextView originView;
    private TextView testTitleView;
    private RecyclerView mistakeList;
    /**
     * Chip container for the item's comma-separated tag names; hidden when the item has no tag
     * string.
     */
    private TagFlowLayout tagLayout;
    /**
     * Null when the item has no tag string; otherwise rebuilt on each render. applyFontSize asks
     * it to redraw so the chips pick up the current fontSize.
     */
    private TagAdapter<String> tagAdapter;


    /**
     * Question data deserialized from the "itemlist" argument. Every method that builds the screen
     * reads from it, so onCreateView assigns it before bindItemData runs.
     */
    private ClassResultBean.DataBean.ItemDataBean itemData;

    /**
     * Sets every text view to the body size and the labels to smaller sizes. For 20 sp, the stem,
     * answer, explanation, correction link and source text get 20, the correction-list, tag and
     * source titles get 16, and the analysis label gets 14. Options, correction rows and tag chips
     * follow through the loops and adapters below.
     */
    private void applyFontSize(int fontSize) {
        // Returns without change while the views are unbound. bodyView stands in for all view
        // fields, since onCreateView assigns them together before anything calls this method.
        if (bodyView == null) {
            return;
        }
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        problemsErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The largest reduction of the set: at the default 16 sp the analysis label is drawn at 10
        // sp, and at 12 sp it would be 6 sp.
        analysisView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        lookMistakeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        testTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        originView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


        // Every child of radioGroup is cast to RadioButton, so the group must hold only radio
        // buttons; any other child type would throw ClassCastException here. Hidden buttons are
        // resized as well, since the loop goes by child count, not by visibility.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton chid = (RadioButton) radioGroup.getChildAt(i);
            chid.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The same rule holds for checkGroup: it is a plain LinearLayout, and every child must be
        // a CheckBox for this cast to pass.
        for (int j = 0; j < checkGroup.getChildCount(); j++) {
            CheckBox chid = (CheckBox) checkGroup.getChildAt(j);
            chid.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // The rows are drawn by the adapter, so it needs the new size, and a full data-set refresh
        // makes it bind again the rows already on screen.
        if (mistakeAdapter != null) {
            mistakeAdapter.setFontSize(fontSize);
            mistakeAdapter.notifyDataSetChanged();
        }

        // notifyDataChanged makes the flow layout build its chips again, and getView reads
        // fontSize at that moment, so the chips come out at fontSize - 2, e.g. 18 sp for a body
        // size of 20.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }

    }

    /**
     * Derives every display string from itemData and then calls renderQuestion, which reads all of
     * them; calling renderQuestion without this step would draw null or stale strings. The stem
     * and the explanation go through replace, so the item must carry both as non-null values.
     */
    private void bindItemData() {
        questionType = itemData.getQuestionType();
        subject = itemData.getSubject();
        // Each newline becomes <br> so the break survives HTML parsing: "line1\nline2" renders on
        // two lines instead of "line1 line2".
        subject = subject.replace("\n", "<br>");
        // The options map has no order this code relies on, so its entries are copied and sorted
        // by key in the lines below. With keys "C", "A", "B" the list becomes A, B, C and lines up
        // with the buttons. The sort compares strings, which puts the single letters A to U in
        // alphabetical order.
        Map<String, String> options = itemData.getOptions();
        //将答案map放置到list中
        optionEntries = new ArrayList(options.entrySet());
        //根据Entry（键值对）的key值实现排序的方法
        Collections.sort(optionEntries, (Comparator<Map.Entry<String, String>>)
                (o1, o2) -> o1.getKey().compareTo(o2.getKey()));

        // A null answer list is replaced by an empty one, so answers.size() never meets null and
        // the no-answer branch applies instead.
        if (itemData.getAnswer() != null) {
            answers = itemData.getAnswer();
        } else {
            answers = new ArrayList();
        }

        // The format of correctAnswer depends on the count. One answer gives the bare value, e.g.
        // "B". Several give the list's text form, e.g. "[A, C]", which the checkbox marking later
        // searches with contains. With no answers, correctAnswer and distracterText are set to
        // empty strings.
        if (answers.size() == 1) {
            // One answer is shown as its plain text, e.g. "B"; the radio marking later compares
            // this value, trimmed, with each letter.
            correctAnswer = answers.get(0).toString();
            // In the single-answer case only the first distracter is named, even when the list
            // holds more than one.
            if (itemData.getDistracter() != null && !itemData.getDistracter().isEmpty()) {
                distracterText = "易错项为：<a><font color=\"#ff5559\">" + itemData.getDistracter().get(0) + "</a>";
            } else {
                distracterText = "";
            }
        } else if (answers.size() > 1) {
            // Several answers use the list's text form: ["A", "C"] becomes "[A, C]", and the
            // checkbox marking searches that text for each letter.
            correctAnswer = answers.toString();
            if (itemData.getDistracter() != null && !itemData.getDistracter().isEmpty()) {
                // Several distracters print in list form, e.g. "[B, D]", inside the same red font
                // wrapper as the single case.
                distracterText = "易错项为：<a><font color=\"#ff5559\">" + itemData.getDistracter().toString() + "</a>";
            } else {
                distracterText = "";
            }
        } else {
            correctAnswer = "";
            distracterText = "";
        }


        // The user's picks are formatted by the number of correct answers, not by their own
        // length. With correct ["A", "C"] and picks ["A"] the text is "[A]"; with one correct
        // answer only the first pick appears.
        if (itemData.getUserAnswer() != null && !itemData.getUserAnswer().isEmpty()) {
            userAnswers = itemData.getUserAnswer();
            if (answers.size() == 1) {
                userAnswerText = userAnswers.get(0);
            } else if (answers.size() > 1) {
                userAnswerText = userAnswers.toString();
            }
            // The user's value is wrapped in a red font tag and followed by the verdict, so picks
            // "C" with result 2 render as "你的答案是：C，您答错了".
            if (itemData.getResult() == 1) {
                userAnswerText = "你的答案是：<a><font color=\"#ff5559\">" + userAnswerText + "</a>，" + "您答对了";
            } else {
                userAnswerText = "你的答案是：<a><font color=\"#ff5559\">" + userAnswerText + "</a>，" + "您答错了";
            }
        } else {
            // An unanswered item gets a fixed sentence with no verdict, and userAnswers is left as
            // it was, which is null on a first render.
            userAnswerText = "你未作答。";
        }

        // The explanation gets the same newline conversion as the stem so that its line breaks
        // render.
        explanationText = itemData.getAnalyse();
        explanationText = explanationText.replace("\n", "<br>");

        // Rendering comes last, after subject, optionEntries, answers, correctAnswer,
        // userAnswerText, distracterText and explanationText are all set.
        renderQuestion();

    }

    /**
     * Reads the saved size, with 16 when no value is stored. At 16 nothing is resized and the
     * layout's own sizes stay, so the smaller label offsets are not applied; any other value
     * resizes every view. This runs after EventBus registration in onCreateView, so a stored value
     * other than 16 replaces a size applied by a sticky message during registration, and a stored
     * 16 still resets the fontSize field.
     */
    private void loadFontSize() {
        fontSize = SharedPreferences.getInstance().getInt("fontSize", 16);
        if (fontSize != 16) {
            applyFontSize(fontSize);
        }
    }

    /**
     * Both listeners report the tap to the analytics helper: openSubmitMistake does so after
     * starting the submission screen, and the lambda does so after sending the correction-list
     * request.
     */
    private void setListeners() {
        problemsErrorView.setOnClickListener(this::openSubmitMistake);
        // The request runs on every tap until a non-empty list arrives; only then does
        // setupMistakeList hide this link.
        lookMistakeView.setOnClickListener(v -> {
            loadMistakeList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //加载纠错列表
    private void loadMistakeList() {
        // Builds the request body around the single current question id, widened to long: id 42
        // gives {"questionIdsList":[42]}. The map is declared with List<Long> so Gson writes the
        // ids as a JSON number array.
        List<Long> questionList = new ArrayList<>();
        questionList.add((long) itemData.getQuestionId());
        Map<String, List<Long>> params = new HashMap<>();
        params.put("questionIdsList", questionList);

        Gson gson = new Gson();
        String mapJson = gson.toJson(params);

        // tag(this) links the request to this instance so that onDestroyView can cancel it through
        // OkGo's cancelTag before the callback runs.
        HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), mapJson)
                .tag(this)
                .execute(new JsonCallback(activity) {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("纠错列表==", response.body());
                        Gson gson = new Gson();
                        // The whole body is parsed into MistakeCorrectListBean. A code of 200 with
                        // entries builds the list, a code of 200 with no entries shows a short
                        // notice, and any other code shows the server's message in a toast.
                        MistakeCorrectListBean bean = gson.fromJson(response.body(), MistakeCorrectListBean.class);
                        if (bean.getCode() == 200) {
                            if (!CollectionsUtil.isEmpty(bean.getData())) {
                                //纠错列表
                                GrowingIOUtil.viewMyJIUError("1");
                                mistakeBeans = bean.getData();
                                setupMistakeList(mistakeBeans);
                            } else {
                                GrowingIOUtil.viewMyJIUError("2");
                                Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A code other than 200 shows the server's message text unchanged.
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    //构建纠错列表
    private void setupMistakeList(List<MistakeCorrectBean> dataList) {
        // Hides the link once the list is shown, so this view offers no second request.
        lookMistakeView.setVisibility(View.GONE);
        // With nested scrolling off, the list does not scroll on its own inside the outer scroll
        // view; it lays out its rows and the outer view scrolls the whole page.
        mistakeList.setNestedScrollingEnabled(false);
        mistakeList.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is made on each call and is given no font size here; only a later
        // applyFontSize call passes fontSize to it, so the rows start at the adapter's own
        // default.
        mistakeAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, dataList);
        mistakeList.setAdapter(mistakeAdapter);
    }

    //构建题目
    private void renderQuestion() {
        //题型
        String typeName = "";
        // Maps the numeric type to its label; a code outside 1 to 15 matches no case and leaves
        // the title empty. Example: type 3 sets "多选题" and type 15 sets "辨析题".
        switch (questionType) {
            case 1: {
                typeName = "单选题";
                break;
            }
            case 2: {
                typeName = "填空题";
                break;
            }
            case 3: {
                typeName = "多选题";
                break;
            }
            case 4: {
                typeName = "判断题";
                break;
            }
            case 5: {
                typeName = "材料分析";
                break;
            }
            case 6: {
                typeName = "简答题";
                break;
            }
            case 7: {
                typeName = "作文题";
                break;
            }
            case 8: {
                typeName = "名词解释";
                break;
            }
            case 9: {
                typeName = "案例分析";
                break;
            }
            case 10: {
                typeName = "论述题";
                break;
            }
            case 11: {
                typeName = "公文改错";
                break;
            }
            case 12: {
                typeName = "活动设计";
                break;
            }
            case 13: {
                typeName = "教学设计";
                break;
            }
            case 14: {
                typeName = "写作题";
                break;
            }
            case 15: {
                typeName = "辨析题";
                break;
            }

        }
        titleView.setText(typeName);
        // currentNo + 1 is added as numbers before the empty string turns it into text, because
        // the expression is evaluated left to right: currentNo 4 shows "5", not "41".
        usedNumView.setText(currentNo + 1 + "");
        // With totalCount 20 the counter reads "5 / 20" across the two views.
        totalView.setText(" / " + totalCount);

        // Html.fromHtml calls the image getter for each <img> tag to obtain its drawable and calls
        // the tag handler for tags the framework does not handle itself; both get a new instance
        // per text view.
        bodyView.setText(Html.fromHtml(subject, new PlainImageGetter(bodyView, getActivity()), new RichTagHandler()));
        // Created on the main thread during onCreateView, so handleMessage runs on the main
        // thread. It reacts only to what 200, reads the payload's tag as an array of spans, and
        // collects the source of every ImageSpan in it while skipping any other span type.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    // The casts require msg.obj to be a ClickPayload and its tag to be an Object
                    // array; any other shape throws ClassCastException on the main thread.
                    ClickPayload payload = (ClickPayload) msg.obj;
                    Object tag = payload.getTag();
                    Object[] objects = (Object[]) tag;
                    ArrayList<String> urlList = new ArrayList();
                    for (Object o : objects) {
                        if (o instanceof ImageSpan) {

                            ImageSpan span = (ImageSpan) o;
                            // getSource returns the src text of the <img> tag from which
                            // Html.fromHtml made this span, so the list holds image addresses
                            // exactly as written in the HTML.
                            LogUtils.i("picUrl==", span.getSource());
                            urlList.add(span.getSource());
                        }
                    }
                    // The event is posted once after the loop, carrying every image URL found.
                    // A tag holding no image span posts nothing.
                    if (!urlList.isEmpty()) {
                        // postSticky keeps this as the latest RealTestMessage inside EventBus, so
                        // a subscriber that registers after the tap still receives the URL list.
                        EventBus.getDefault().postSticky(new RealTestMessage(urlList));
                    }
                }
            }
        };

        // The movement method is created with the handler and the ImageSpan class and is what
        // sends the messages handled above; setting it replaces the text view's previous movement
        // method.
        bodyView.setMovementMethod(SpanTapMovement.create(handler, ImageSpan.class));

        // The answer block is three lines joined by <br>: the correct answer in green, the user's
        // sentence, then the distracter line. When the distracter text is empty the block ends in
        // a bare break. Example: correct "B" and a wrong pick "C" give "正确答案是：B", then
        // "你的答案是：C，您答错了", then the distracter line if any.
        answerView.setText(Html.fromHtml("正确答案是：<a><font color=\"#2cc8a0\">" + correctAnswer + "</a>" + "<br>" + userAnswerText + "<br>" + distracterText));

        // The explanation uses the same image getter and tag handler types as the stem, with a
        // handler of its own below, so image taps in either view post their URLs.
        explanationView.setText(Html.fromHtml(explanationText, new PlainImageGetter(explanationView, getActivity()), new RichTagHandler()));

        // Same message handling as the stem handler, bound to the explanation view; a change to
        // one should be mirrored in the other so both views behave alike.
        Handler explanationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    ClickPayload payload = (ClickPayload) msg.obj;
                    Object tag = payload.getTag();
                    Object[] objects = (Object[]) tag;
                    ArrayList<String> urlList = new ArrayList();
                    for (Object o : objects) {
                        if (o instanceof ImageSpan) {

                            ImageSpan span = (ImageSpan) o;
                            LogUtils.i("picUrl==", span.getSource());
                            urlList.add(span.getSource());
                        }
                    }
                    // Posted once after the loop with every URL found, as in the stem handler.
                    if (!urlList.isEmpty()) {
                        EventBus.getDefault().postSticky(new RealTestMessage(urlList));
                    }
                }
            }
        };

        // Wires the explanation handler through its own movement method instance, so a tap in the
        // explanation never reaches the stem's handler.
        explanationView.setMovementMethod(SpanTapMovement.create(explanationHandler, ImageSpan.class));
        // Only a null source hides the source title and text; an empty string keeps both visible
        // with empty content.
        if (itemData.getSourceName() != null) {
            originTitleView.setVisibility(View.VISIBLE);
            originView.setVisibility(View.VISIBLE);
            // The source name is parsed as HTML too, with the same image getter and tag handler,
            // but no tap handler is set for it.
            originView.setText(Html.fromHtml(itemData.getSourceName(), new PlainImageGetter(originView, getActivity()), new RichTagHandler()));
        } else {
            originTitleView.setVisibility(View.GONE);
            originView.setVisibility(View.GONE);
        }

        // A comma-separated tag string becomes one chip per piece: "math,geometry" gives two
        // chips. split keeps spaces and drops trailing empty pieces, so "a,b," gives two chips and
        // "a, b" gives "a" and " b".
        List<String> tagList = new ArrayList<>();
        if (itemData.getTagName() != null) {
            testTitleView.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            String[] split = itemData.getTagName().split(",");
            for (int m = 0; m < split.length; m++) {
                tagList.add(split[m]);
            }

            // A new adapter replaces any earlier one, and applyFontSize refreshes whichever
            // adapter is current.
            tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each chip is inflated from tag_test_item with tagLayout as parent but not
                    // attached, leaving the flow layout to add it; the cast requires the item
                    // layout's root to be a TextView.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item,
                            tagLayout, false);
                    // The size is read from fontSize when the chip is built, e.g. 14 sp at the
                    // default 16, which is why applyFontSize must make the adapter rebuild its
                    // chips.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
                    tv.setText(s);
                    return tv;
                }
            };
            tagLayout.setAdapter(tagAdapter);
        } else {
            // With no tag string the title and the chip layout are hidden and tagAdapter keeps its
            // earlier value, which is null on a first render.
            testTitleView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        // Exactly one correct answer selects the radio layout. The branches below differ only in
        // n, the number of options: entries 0 to n-1 fill the first n buttons, and the remaining
        // 21 - n buttons are set to GONE. Filled buttons are never set VISIBLE here, so they keep
        // the visibility the layout gives them. A count below 2 or above 21 matches no branch and
        // leaves every button's text and visibility unchanged.
        if (answers.size() == 1) {
            checkGroup.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // Two options: entries 0 and 1 fill A and B, and the 19 buttons C to U are hidden.
            if (optionEntries.size() == 2) {
                // substring(2) drops the first two characters of the entry's text, which is
                // key=value in the common map implementations, so a one-letter key leaves just the
                // value: "A=<b>yes</b>" gives "<b>yes</b>". The cut assumes single-letter keys; a
                // longer key would leave part of itself in front of the text.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 3) {
                // Three options: entries 0 to 2 fill A to C, and the 18 buttons D to U are hidden.
                // Each filled button gets its own image getter constructed with that button.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 4) {
                // Four options: entries 0 to 3 fill A to D, and the 17 buttons E to U are hidden.
                // A correct answer "D" then marks the last visible button.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 5) {
                // Five options: entries 0 to 4 fill A to E, and the 16 buttons F to U are hidden.
                // A correct answer "F" would mark radioF, which this branch hides, so the mark
                // would not be seen.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 6) {
                // Six options: entries 0 to 5 fill A to F, and the 15 buttons G to U are hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 7) {
                // Seven options: entries 0 to 6 fill A to G, and 21 - 7 = 14 buttons, H to U, are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 8) {
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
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
            } else if (optionEntries.size() == 9) {
                // Nine options: entries 0 to 8 fill A to I, and the 12 buttons J to U are hidden.
                // radioI is the first button whose view id uses a lowercase letter.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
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
                // Ten options: entries 0 to 9 fill A to J, and the 11 buttons K to U are hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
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
                // Eleven options: entries 0 to 10 fill A to K, and the 10 buttons L to U are
                // hidden; index 10 goes to K, the eleventh letter.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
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
                // Twelve options: entries 0 to 11 fill A to L, and the 9 buttons M to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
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
                // Thirteen options: entries 0 to 12 fill A to M, and the 8 buttons N to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setVisibility(View.GONE);
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // Fourteen options: entries 0 to 13 fill A to N, and the 7 buttons O to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setVisibility(View.GONE);
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // Fifteen options: entries 0 to 14 fill A to O, and the 6 buttons P to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setVisibility(View.GONE);
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // Sixteen options: entries 0 to 15 fill A to P, and the 5 buttons Q to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setVisibility(View.GONE);
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 17) {
                // Seventeen options: entries 0 to 16 fill A to Q, and the 4 buttons R to U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(radioQ, getActivity()), new RichTagHandler()));
                radioR.setVisibility(View.GONE);
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 18) {
                // Eighteen options: entries 0 to 17 fill A to R, and the 3 buttons S, T and U are
                // hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(radioQ, getActivity()), new RichTagHandler()));
                radioR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(radioR, getActivity()), new RichTagHandler()));
                radioS.setVisibility(View.GONE);
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 19) {
                // Nineteen options: entries 0 to 18 fill A to S, and only T and U are hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(radioQ, getActivity()), new RichTagHandler()));
                radioR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(radioR, getActivity()), new RichTagHandler()));
                radioS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(radioS, getActivity()), new RichTagHandler()));
                radioT.setVisibility(View.GONE);
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 20) {
                // Twenty options: entries 0 to 19 fill A to T, and U alone is hidden.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(radioQ, getActivity()), new RichTagHandler()));
                radioR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(radioR, getActivity()), new RichTagHandler()));
                radioS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(radioS, getActivity()), new RichTagHandler()));
                radioT.setText(Html.fromHtml(optionEntries.get(19).toString().substring(2), new PlainImageGetter(radioT, getActivity()), new RichTagHandler()));
                radioU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 21) {
                // Twenty-one options fill every button from A to U and hide none. No branch
                // handles a larger count, so 22 entries would set no text at all and leave the
                // buttons as the layout defines them.
                radioA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(radioA, getActivity()), new RichTagHandler()));
                radioB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(radioB, getActivity()), new RichTagHandler()));
                radioC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(radioC, getActivity()), new RichTagHandler()));
                radioD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(radioD, getActivity()), new RichTagHandler()));
                radioE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(radioE, getActivity()), new RichTagHandler()));
                radioF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(radioF, getActivity()), new RichTagHandler()));
                radioG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(radioG, getActivity()), new RichTagHandler()));
                radioH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(radioH, getActivity()), new RichTagHandler()));
                radioI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(radioI, getActivity()), new RichTagHandler()));
                radioJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(radioJ, getActivity()), new RichTagHandler()));
                radioK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(radioK, getActivity()), new RichTagHandler()));
                radioL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(radioL, getActivity()), new RichTagHandler()));
                radioM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(radioM, getActivity()), new RichTagHandler()));
                radioN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(radioN, getActivity()), new RichTagHandler()));
                radioO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(radioO, getActivity()), new RichTagHandler()));
                radioP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(radioP, getActivity()), new RichTagHandler()));
                radioQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(radioQ, getActivity()), new RichTagHandler()));
                radioR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(radioR, getActivity()), new RichTagHandler()));
                radioS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(radioS, getActivity()), new RichTagHandler()));
                radioT.setText(Html.fromHtml(optionEntries.get(19).toString().substring(2), new PlainImageGetter(radioT, getActivity()), new RichTagHandler()));
                radioU.setText(Html.fromHtml(optionEntries.get(20).toString().substring(2), new PlainImageGetter(radioU, getActivity()), new RichTagHandler()));
            }

            // Every radio button is disabled, including hidden ones, so taps cannot change the
            // checked state; the result is shown only through the left drawables and backgrounds
            // set below.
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

            // Inside this block answers.size() is already 1. Each of the 21 tests below compares
            // the trimmed answer with one letter using equals, so at most one button is marked: "
            // B " marks B, while a lowercase "b" or a value outside A to U marks none.
            if (itemData.getOptions() != null && answers.size() == 1) {

                if (correctAnswer.trim().equals("A")) {
                    // With zeros for top, right and bottom,
                    // setCompoundDrawablesWithIntrinsicBounds puts rb_right on the left and
                    // removes any drawable on the other three sides.
                    radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioA.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (correctAnswer.trim().equals("B")) {
                    radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioB.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (correctAnswer.trim().equals("C")) {
                    radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioC.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (correctAnswer.trim().equals("D")) {
                    radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioD.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (correctAnswer.trim().equals("E")) {
                    radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioE.setBackgroundResource(R.color.bg_subject_correct);
                }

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

                // U is the twenty-first letter and matches the last button; a correct letter
                // beyond the shown options lands on a hidden button, e.g. "E" with four options
                // marks radioE, which is GONE.
                if (correctAnswer.trim().equals("U")) {
                    radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_right, 0, 0, 0);
                    radioU.setBackgroundResource(R.color.bg_subject_correct);
                }

                // Error marking runs after the correct marking. If the first user answer names the
                // same letter as the correct answer, the error icon and background replace the
                // correct ones on that button. Only a result of 2 paints the pick red.
                // bindItemData shows "您答错了" for every result other than 1, so other values get
                // that text with no red button. get(0) runs only when at least one user answer
                // exists.
                if (itemData.getResult() == 2 && itemData.getUserAnswer() != null && !itemData.getUserAnswer().isEmpty()) {

                    // The first pick is compared as it is, without trim, unlike the correct-answer
                    // check above, so a pick of " A" marks nothing.
                    if ("A".equals(itemData.getUserAnswer().get(0))) {
                        radioA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioA.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("B".equals(itemData.getUserAnswer().get(0))) {
                        radioB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioB.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("C".equals(itemData.getUserAnswer().get(0))) {
                        radioC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioC.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("D".equals(itemData.getUserAnswer().get(0))) {
                        radioD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioD.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("E".equals(itemData.getUserAnswer().get(0))) {
                        radioE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioE.setBackgroundResource(R.color.bg_subject_error);
                    }
                    if ("F".equals(itemData.getUserAnswer().get(0))) {
                        radioF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioF.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("G".equals(itemData.getUserAnswer().get(0))) {
                        radioG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioG.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("H".equals(itemData.getUserAnswer().get(0))) {
                        radioH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioH.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("I".equals(itemData.getUserAnswer().get(0))) {
                        radioI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioI.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("J".equals(itemData.getUserAnswer().get(0))) {
                        radioJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioJ.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("K".equals(itemData.getUserAnswer().get(0))) {
                        radioK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioK.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("L".equals(itemData.getUserAnswer().get(0))) {
                        radioL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioL.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("M".equals(itemData.getUserAnswer().get(0))) {
                        radioM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioM.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("N".equals(itemData.getUserAnswer().get(0))) {
                        radioN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioN.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("O".equals(itemData.getUserAnswer().get(0))) {
                        radioO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioO.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("P".equals(itemData.getUserAnswer().get(0))) {
                        radioP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioP.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("Q".equals(itemData.getUserAnswer().get(0))) {
                        radioQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioQ.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("R".equals(itemData.getUserAnswer().get(0))) {
                        radioR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioR.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("S".equals(itemData.getUserAnswer().get(0))) {
                        radioS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioS.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("T".equals(itemData.getUserAnswer().get(0))) {
                        radioT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioT.setBackgroundResource(R.color.bg_subject_error);
                    }

                    if ("U".equals(itemData.getUserAnswer().get(0))) {
                        radioU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_erro, 0, 0, 0);
                        radioU.setBackgroundResource(R.color.bg_subject_error);
                    }

                }
            }
        }


        // Several correct answers select the checkbox layout; unlike the radio block, this one
        // also requires a non-null options map. The branches follow the same rule: the first n
        // checkboxes are filled and the other 21 - n are hidden, and a count outside 2 to 21
        // changes nothing.
        if (itemData.getOptions() != null && answers.size() > 1) {
            radioGroup.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
            // Two options: A and B are filled through the same substring(2) cut as the radio
            // buttons, and the 19 checkboxes C to U are hidden.
            if (optionEntries.size() == 2) {
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setVisibility(View.GONE);
                checkboxD.setVisibility(View.GONE);
                checkboxE.setVisibility(View.GONE);
                checkboxF.setVisibility(View.GONE);
                checkboxG.setVisibility(View.GONE);
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 3) {
                // Three options: A to C are filled, and the 18 checkboxes D to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setVisibility(View.GONE);
                checkboxE.setVisibility(View.GONE);
                checkboxF.setVisibility(View.GONE);
                checkboxG.setVisibility(View.GONE);
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 4) {
                // Four options: A to D are filled, and the 17 checkboxes E to U are hidden; a
                // correct answer such as "[A, D]" then marks the first and last visible boxes.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setVisibility(View.GONE);
                checkboxF.setVisibility(View.GONE);
                checkboxG.setVisibility(View.GONE);
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 5) {
                // Five options: A to E are filled, and the 16 checkboxes F to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setVisibility(View.GONE);
                checkboxG.setVisibility(View.GONE);
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 6) {
                // Six options: A to F are filled, and the 15 checkboxes G to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setVisibility(View.GONE);
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);

            } else if (optionEntries.size() == 7) {
                // Seven options: A to G are filled, and 21 - 7 = 14 checkboxes, H to U, are
                // hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setVisibility(View.GONE);
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 8) {
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setVisibility(View.GONE);
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 9) {
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setVisibility(View.GONE);
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 10) {
                // Ten options: A to J are filled, and the 11 checkboxes K to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setVisibility(View.GONE);
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 11) {
                // Eleven options: A to K are filled, and the 10 checkboxes L to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setVisibility(View.GONE);
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 12) {
                // Twelve options: A to L are filled, and the 9 checkboxes M to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setVisibility(View.GONE);
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 13) {
                // Thirteen options: A to M are filled, and the 8 checkboxes N to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setVisibility(View.GONE);
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 14) {
                // Fourteen options: A to N are filled, and the 7 checkboxes O to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setVisibility(View.GONE);
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 15) {
                // Fifteen options: A to O are filled, and the 6 checkboxes P to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setVisibility(View.GONE);
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            } else if (optionEntries.size() == 16) {
                // Sixteen options: A to P are filled, and the 5 checkboxes Q to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setVisibility(View.GONE);
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            }else if (optionEntries.size() == 17) {
                // Seventeen options: A to Q are filled, and the 4 checkboxes R to U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(checkboxQ, getActivity()), new RichTagHandler()));
                checkboxR.setVisibility(View.GONE);
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            }else if (optionEntries.size() == 18) {
                // Eighteen options: A to R are filled, and the 3 checkboxes S, T and U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(checkboxQ, getActivity()), new RichTagHandler()));
                checkboxR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(checkboxR, getActivity()), new RichTagHandler()));
                checkboxS.setVisibility(View.GONE);
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            }else if (optionEntries.size() == 19) {
                // Nineteen options: A to S are filled, and only T and U are hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(checkboxQ, getActivity()), new RichTagHandler()));
                checkboxR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(checkboxR, getActivity()), new RichTagHandler()));
                checkboxS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(checkboxS, getActivity()), new RichTagHandler()));
                checkboxT.setVisibility(View.GONE);
                checkboxU.setVisibility(View.GONE);
            }else if (optionEntries.size() == 20) {
                // Twenty options: A to T are filled, and U alone is hidden.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(checkboxQ, getActivity()), new RichTagHandler()));
                checkboxR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(checkboxR, getActivity()), new RichTagHandler()));
                checkboxS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(checkboxS, getActivity()), new RichTagHandler()));
                checkboxT.setText(Html.fromHtml(optionEntries.get(19).toString().substring(2), new PlainImageGetter(checkboxT, getActivity()), new RichTagHandler()));
                checkboxU.setVisibility(View.GONE);
            }else if (optionEntries.size() == 21) {
                // Twenty-one options fill every checkbox from A to U; as with the radio buttons, a
                // larger count sets no text.
                checkboxA.setText(Html.fromHtml(optionEntries.get(0).toString().substring(2), new PlainImageGetter(checkboxA, getActivity()), new RichTagHandler()));
                checkboxB.setText(Html.fromHtml(optionEntries.get(1).toString().substring(2), new PlainImageGetter(checkboxB, getActivity()), new RichTagHandler()));
                checkboxC.setText(Html.fromHtml(optionEntries.get(2).toString().substring(2), new PlainImageGetter(checkboxC, getActivity()), new RichTagHandler()));
                checkboxD.setText(Html.fromHtml(optionEntries.get(3).toString().substring(2), new PlainImageGetter(checkboxD, getActivity()), new RichTagHandler()));
                checkboxE.setText(Html.fromHtml(optionEntries.get(4).toString().substring(2), new PlainImageGetter(checkboxE, getActivity()), new RichTagHandler()));
                checkboxF.setText(Html.fromHtml(optionEntries.get(5).toString().substring(2), new PlainImageGetter(checkboxF, getActivity()), new RichTagHandler()));
                checkboxG.setText(Html.fromHtml(optionEntries.get(6).toString().substring(2), new PlainImageGetter(checkboxG, getActivity()), new RichTagHandler()));
                checkboxH.setText(Html.fromHtml(optionEntries.get(7).toString().substring(2), new PlainImageGetter(checkboxH, getActivity()), new RichTagHandler()));
                checkboxI.setText(Html.fromHtml(optionEntries.get(8).toString().substring(2), new PlainImageGetter(checkboxI, getActivity()), new RichTagHandler()));
                checkboxJ.setText(Html.fromHtml(optionEntries.get(9).toString().substring(2), new PlainImageGetter(checkboxJ, getActivity()), new RichTagHandler()));
                checkboxK.setText(Html.fromHtml(optionEntries.get(10).toString().substring(2), new PlainImageGetter(checkboxK, getActivity()), new RichTagHandler()));
                checkboxL.setText(Html.fromHtml(optionEntries.get(11).toString().substring(2), new PlainImageGetter(checkboxL, getActivity()), new RichTagHandler()));
                checkboxM.setText(Html.fromHtml(optionEntries.get(12).toString().substring(2), new PlainImageGetter(checkboxM, getActivity()), new RichTagHandler()));
                checkboxN.setText(Html.fromHtml(optionEntries.get(13).toString().substring(2), new PlainImageGetter(checkboxN, getActivity()), new RichTagHandler()));
                checkboxO.setText(Html.fromHtml(optionEntries.get(14).toString().substring(2), new PlainImageGetter(checkboxO, getActivity()), new RichTagHandler()));
                checkboxP.setText(Html.fromHtml(optionEntries.get(15).toString().substring(2), new PlainImageGetter(checkboxP, getActivity()), new RichTagHandler()));
                checkboxQ.setText(Html.fromHtml(optionEntries.get(16).toString().substring(2), new PlainImageGetter(checkboxQ, getActivity()), new RichTagHandler()));
                checkboxR.setText(Html.fromHtml(optionEntries.get(17).toString().substring(2), new PlainImageGetter(checkboxR, getActivity()), new RichTagHandler()));
                checkboxS.setText(Html.fromHtml(optionEntries.get(18).toString().substring(2), new PlainImageGetter(checkboxS, getActivity()), new RichTagHandler()));
                checkboxT.setText(Html.fromHtml(optionEntries.get(19).toString().substring(2), new PlainImageGetter(checkboxT, getActivity()), new RichTagHandler()));
                checkboxU.setText(Html.fromHtml(optionEntries.get(20).toString().substring(2), new PlainImageGetter(checkboxU, getActivity()), new RichTagHandler()));
            }
        }
        // All checkboxes are disabled on every path, even in single-answer mode where the whole
        // check group is GONE, so the checked state never changes on tap.
        checkboxA.setEnabled(false);
        checkboxB.setEnabled(false);
        checkboxC.setEnabled(false);
        checkboxD.setEnabled(false);
        checkboxE.setEnabled(false);
        checkboxF.setEnabled(false);
        checkboxG.setEnabled(false);
        checkboxH.setEnabled(false);
        checkboxI.setEnabled(false);
        checkboxJ.setEnabled(false);
        checkboxK.setEnabled(false);
        checkboxL.setEnabled(false);
        checkboxM.setEnabled(false);
        checkboxN.setEnabled(false);
        checkboxO.setEnabled(false);
        checkboxP.setEnabled(false);
        checkboxQ.setEnabled(false);
        checkboxR.setEnabled(false);
        checkboxS.setEnabled(false);
        checkboxT.setEnabled(false);
        checkboxU.setEnabled(false);

        // Same guard as the layout switch above: options present and more than one correct answer.
        if (itemData.getOptions() != null && answers.size() > 1) {
            // userAnswers is null only when bindItemData found no picks on a first render. The
            // empty list's text "[]" contains no letter, so the result-1 branch marks nothing, and
            // the other branch gives every correct option the weixuan drawable.
            if (userAnswers == null) {
                userAnswers = new ArrayList<>();
            }

            // For result 1 only the user's picks are marked, read from the text of their list:
            // ["A", "C"] becomes "[A, C]" and marks A and C, while correctAnswer is not consulted.
            // Each pick is expected to be a single letter, since contains would also find a letter
            // inside a longer value.
            if (itemData.getResult() == 1) {
                // The list's text form holds only brackets, commas and spaces besides the picks,
                // none of which is a letter from A to U, so only the picks themselves can match.
                if (userAnswers.toString().contains("A")) {
                    checkboxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxA.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("B")) {
                    checkboxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxB.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("C")) {
                    checkboxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxC.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("D")) {
                    checkboxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxD.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("E")) {
                    checkboxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxE.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("F")) {
                    checkboxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxF.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("G")) {
                    checkboxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxG.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("H")) {
                    checkboxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxH.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("I")) {
                    checkboxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxI.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("J")) {
                    checkboxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxJ.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("K")) {
                    checkboxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxK.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("L")) {
                    checkboxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxL.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("M")) {
                    checkboxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxM.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("N")) {
                    checkboxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxN.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("O")) {
                    checkboxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxO.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("P")) {
                    checkboxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxP.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("Q")) {
                    checkboxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxQ.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("R")) {
                    checkboxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxR.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("S")) {
                    checkboxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxS.setBackgroundResource(R.color.bg_subject_correct);
                }

                if (userAnswers.toString().contains("T")) {
                    checkboxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxT.setBackgroundResource(R.color.bg_subject_correct);
                }

                // U, the last letter, ends the run; a pick for a letter beyond the shown options
                // marks a hidden checkbox, and the mark is not seen.
                if (userAnswers.toString().contains("U")) {
                    checkboxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                    checkboxU.setBackgroundResource(R.color.bg_subject_correct);
                }


            } else {

                // For any other result each letter falls into one of four cases. A letter that is
                // correct and picked gets ch_right on the correct background. A letter that is
                // correct but not picked gets weixuan on the correct background. A letter that is
                // picked but not correct gets ch_err on the error background. Any other letter is
                // left alone. Example: correct "[A, C]" and picks "[A, B]" give A right, B error,
                // C weixuan, and D onward unchanged.
                if (correctAnswer.contains("A")) {
                    // Both lists are searched as text, so a correct answer of "[A, C]" and picks
                    // of "[C]" take the weixuan path for A and the ch_right path for C.
                    if (!userAnswers.toString().contains("A")) {
                        checkboxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxA.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxA.setBackgroundResource(R.color.bg_subject_correct);
                    }

                } else if (userAnswers.toString().contains("A") && !correctAnswer.contains("A")) {
                    // This branch is reached only when A is not a correct letter, so whether the
                    // error mark appears depends on the user's pick alone.
                    checkboxA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxA.setBackgroundResource(R.color.bg_subject_error);
                }

                // B and every later letter repeat the pattern for A exactly; a change to the
                // marking rules has to be made in all 21 blocks.
                if (correctAnswer.contains("B")) {
                    if (!userAnswers.toString().contains("B")) {
                        checkboxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxB.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxB.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("B") && !correctAnswer.contains("B")) {
                    checkboxB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxB.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("C")) {
                    if (!userAnswers.toString().contains("C")) {
                        checkboxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxC.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxC.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("C") && !correctAnswer.contains("C")) {
                    checkboxC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxC.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("D")) {
                    if (!userAnswers.toString().contains("D")) {
                        checkboxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxD.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxD.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("D") && !correctAnswer.contains("D")) {
                    checkboxD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxD.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("E")) {
                    if (!userAnswers.toString().contains("E")) {
                        checkboxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxE.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxE.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("E") && !correctAnswer.contains("E")) {
                    checkboxE.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxE.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("F")) {
                    if (!userAnswers.toString().contains("F")) {
                        checkboxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxF.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxF.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("F") && !correctAnswer.contains("F")) {
                    checkboxF.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxF.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("G")) {
                    if (!userAnswers.toString().contains("G")) {
                        checkboxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxG.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxG.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("G") && !correctAnswer.contains("G")) {
                    checkboxG.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxG.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("H")) {
                    if (!userAnswers.toString().contains("H")) {
                        checkboxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxH.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxH.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("H") && !correctAnswer.contains("H")) {
                    checkboxH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxH.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("I")) {
                    if (!userAnswers.toString().contains("I")) {
                        checkboxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxI.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxI.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("I") && !correctAnswer.contains("I")) {
                    checkboxI.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxI.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("J")) {
                    if (!userAnswers.toString().contains("J")) {
                        checkboxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxJ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxJ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("J") && !correctAnswer.contains("J")) {
                    checkboxJ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxJ.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("K")) {
                    if (!userAnswers.toString().contains("K")) {
                        checkboxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxK.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxK.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("K") && !correctAnswer.contains("K")) {
                    checkboxK.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxK.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("L")) {
                    if (!userAnswers.toString().contains("L")) {
                        checkboxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxL.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxL.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("L") && !correctAnswer.contains("L")) {
                    checkboxL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxL.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("M")) {
                    if (!userAnswers.toString().contains("M")) {
                        checkboxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxM.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxM.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("M") && !correctAnswer.contains("M")) {
                    checkboxM.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxM.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("N")) {
                    if (!userAnswers.toString().contains("N")) {
                        checkboxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxN.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxN.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("N") && !correctAnswer.contains("N")) {
                    checkboxN.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxN.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("O")) {
                    if (!userAnswers.toString().contains("O")) {
                        checkboxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxO.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxO.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("O") && !correctAnswer.contains("O")) {
                    checkboxO.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxO.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("P")) {
                    if (!userAnswers.toString().contains("P")) {
                        checkboxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxP.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxP.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("P") && !correctAnswer.contains("P")) {
                    checkboxP.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxP.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("Q")) {
                    if (!userAnswers.toString().contains("Q")) {
                        checkboxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxQ.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxQ.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("Q") && !correctAnswer.contains("Q")) {
                    checkboxQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxQ.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("R")) {
                    if (!userAnswers.toString().contains("R")) {
                        checkboxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxR.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxR.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("R") && !correctAnswer.contains("R")) {
                    checkboxR.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxR.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("S")) {
                    if (!userAnswers.toString().contains("S")) {
                        checkboxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxS.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxS.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("S") && !correctAnswer.contains("S")) {
                    checkboxS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxS.setBackgroundResource(R.color.bg_subject_error);
                }

                if (correctAnswer.contains("T")) {
                    if (!userAnswers.toString().contains("T")) {
                        checkboxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxT.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxT.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("T") && !correctAnswer.contains("T")) {
                    checkboxT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxT.setBackgroundResource(R.color.bg_subject_error);
                }

                // U, the twenty-first letter, closes the set; a correct or picked letter outside A
                // to U gets no mark anywhere.
                if (correctAnswer.contains("U")) {
                    if (!userAnswers.toString().contains("U")) {
                        checkboxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixuan, 0, 0, 0);
                        checkboxU.setBackgroundResource(R.color.bg_subject_correct);
                    } else {
                        checkboxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_right, 0, 0, 0);
                        checkboxU.setBackgroundResource(R.color.bg_subject_correct);
                    }
                } else if (userAnswers.toString().contains("U") && !correctAnswer.contains("U")) {
                    checkboxU.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ch_err, 0, 0, 0);
                    checkboxU.setBackgroundResource(R.color.bg_subject_error);
                }


            }
        }
    }

    /**
     * Opens the correction submission screen with the question id under the "itemId" extra. The
     * annotation and the trackViewOnClick call at the end report the click to the analytics SDK
     * after the screen has been started.
     */
    @SensorsDataInstrumented
    private void openSubmitMistake(View v) {
        Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
        intent.putExtra("itemId", itemData.getQuestionId());
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves the outer scroll view to offset 0 on both axes; onCreateView posts the call so that it
     * runs after the first layout pass.
     */
    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }


    /**
     * Stores the host as an Activity, so a host context that is not an Activity throws
     * ClassCastException here. Because onAttach runs before onCreateView, the field is set before
     * the HTTP callback or the layout manager can use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires an arguments bundle. Bundle.getInt returns 0 for an absent key, so an absent
     * "currentNo" shows "1" and an absent "size" shows " / 0". "itemlist" must hold the serialized
     * item, because bindItemData reads from it at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        currentNo = getArguments().getInt("currentNo");
        totalCount = getArguments().getInt("size");
        View v = inflater.inflate(R.layout.myclass_analyse_item,
                container, false);
        // The serialized value is cast to the nested item bean; a value of another type throws
        // ClassCastException before any view is filled.
        itemData = (ClassResultBean.DataBean.ItemDataBean) getArguments().getSerializable("itemlist");
        problemsErrorView = v.findViewById(R.id.tv_problems_error);
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG instead of adding
        // it to the flags already set, and the link text is drawn underlined.
        problemsErrorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        answerView = v.findViewById(R.id.tv_answer);
        analysisView = v.findViewById(R.id.tv_analysis);
        explanationView = v.findViewById(R.id.tv_explanation);
        originView = v.findViewById(R.id.tv_origin);
        originTitleView = v.findViewById(R.id.tv_origin_title);
        testTitleView = v.findViewById(R.id.tv_test_title);
        tagLayout = v.findViewById(R.id.rl_shop_section);
        mistakeList = v.findViewById(R.id.rv_mistake_list);
        lookMistakeView = v.findViewById(R.id.tv_look_my_mistake);
        titleView = v.findViewById(R.id.tv_tittle);
        usedNumView = v.findViewById(R.id.tv_usednum);
        totalView = v.findViewById(R.id.tv_total);
        bodyView = v.findViewById(R.id.tv_body);
        radioGroup = v.findViewById(R.id.radioGroup1);
        radioA = v.findViewById(R.id.rb_btnA);
        radioB = v.findViewById(R.id.rb_btnB);
        radioC = (RadioButton) v.findViewById(R.id.rb_btnC);
        radioD = (RadioButton) v.findViewById(R.id.rb_btnD);
        radioE = (RadioButton) v.findViewById(R.id.rb_btnE);
        radioF = v.findViewById(R.id.rb_btnF);
        radioG = (RadioButton) v.findViewById(R.id.rb_btnG);
        radioH = (RadioButton) v.findViewById(R.id.rb_btnH);
        radioI = (RadioButton) v.findViewById(R.id.rb_btni);
        radioJ = (RadioButton) v.findViewById(R.id.rb_btnj);
        radioK = (RadioButton) v.findViewById(R.id.rb_btnk);
        radioL = (RadioButton) v.findViewById(R.id.rb_btnl);
        radioM = (RadioButton) v.findViewById(R.id.rb_btnm);
        radioN = (RadioButton) v.findViewById(R.id.rb_btnn);
        radioO = (RadioButton) v.findViewById(R.id.rb_btno);
        radioP = (RadioButton) v.findViewById(R.id.rb_btnp);
        radioQ = (RadioButton) v.findViewById(R.id.rb_btnq);
        radioR = (RadioButton) v.findViewById(R.id.rb_btnr);
        radioS = (RadioButton) v.findViewById(R.id.rb_btns);
        radioT = (RadioButton) v.findViewById(R.id.rb_btnt);
        radioU = v.findViewById(R.id.rb_btnu);
        // The checkbox container is read as a LinearLayout, which applyFontSize walks child by
        // child.
        checkGroup = v.findViewById(R.id.checkGroup1);
        checkboxA = v.findViewById(R.id.cb_a);
        checkboxB = v.findViewById(R.id.cb_b);
        checkboxC = (CheckBox) v.findViewById(R.id.cb_c);
        checkboxD = v.findViewById(R.id.cb_d);
        checkboxE = v.findViewById(R.id.cb_e);
        checkboxF = (CheckBox) v.findViewById(R.id.cb_f);
        checkboxG = v.findViewById(R.id.cb_g);
        checkboxH = v.findViewById(R.id.cb_h);
        checkboxI = (CheckBox) v.findViewById(R.id.cb_i);
        checkboxJ = (CheckBox) v.findViewById(R.id.cb_j);
        checkboxK = (CheckBox) v.findViewById(R.id.cb_k);
        checkboxL = (CheckBox) v.findViewById(R.id.cb_l);
        checkboxM = (CheckBox) v.findViewById(R.id.cb_m);
        checkboxN = v.findViewById(R.id.cb_n);
        checkboxO = v.findViewById(R.id.cb_o);
        checkboxP = v.findViewById(R.id.cb_p);
        checkboxQ = v.findViewById(R.id.cb_q);
        checkboxR = (CheckBox) v.findViewById(R.id.cb_r);
        checkboxS = v.findViewById(R.id.cb_s);
        checkboxT = v.findViewById(R.id.cb_t);
        checkboxU = v.findViewById(R.id.cb_u);
        scrollView = v.findViewById(R.id.myScrollview);
        //等ScrollView测量完毕后再滚动到顶部
        scrollView.post(() -> scrollToTop());
        // The order matters here. bindItemData needs every view field bound above, setListeners
        // reads itemData only when a tap happens, and registration comes before loadFontSize so
        // that a stored size replaces one applied by a sticky message during register.
        bindItemData();
        setListeners();
        // EventBus throws an exception when a subscriber registers twice, so registration is
        // skipped if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadFontSize();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this instance, which covers a pending
        // correction-list request, so its callback does not fill views that are being destroyed.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // Unregistering ends font-size delivery until the next onCreateView registers again; the
        // sticky message stays in EventBus and is delivered again on that registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky and main-thread delivery: on registration it receives the latest FontSizeMessage even
     * if that was posted before this instance existed, and later posts arrive while registered,
     * always on the main thread where views can be changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FontSizeMessage message) {
        // The field is stored first because the tag chips read it when rebuilt, then every view is
        // resized.
        fontSize = message.fontSize;
        applyFontSize(fontSize);
    }

    /**
     * Each of these lifecycle overrides calls super first and then forwards the event to the
     * analytics SDK's fragment tracker for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Pause is reported after the framework's own handling so the tracker sees the completed state
     * change.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Resume is reported after super.onResume, in the same order as pause.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Passes the created view and saved state to the tracker once the framework has finished its
     * own onViewCreated work.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards visibility hints to the tracker, which matters when this screen is shown as one
     * page among several.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
