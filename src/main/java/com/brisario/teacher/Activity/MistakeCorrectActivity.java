/*
 * Shows one exam question for error correction, along with its answer, analysis, source, tags, the
 * teacher's note and any existing correction feedback. onCreate reads the question id and starts a
 * chain of three requests: question detail, then notes, then the feedback list, each started from
 * the previous one's success callback. The shared question field is set by the first callback and
 * read by every later step, the click listeners, the option adapter and the EventBus subscribers.
 * Once the feedback list returns, bindQuestionContent fills every view in one pass. EventBus
 * messages later refresh the note, reload the feedback list or open an image gallery.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MistakeMessage;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.SearchTopicItemHolder;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.modle.NoteBean;
import com.brisario.teacher.modle.QuestionObjectBean;
import com.brisario.teacher.modle.SearchTopicQuestionBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.zhy.view.flowlayout.TagAdapter;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class MistakeCorrectActivity extends BaseActivity {

    private int questionId;
    private RichTagHandler tagHandler;
    private ImageView backIcon;
    private TextView titleText, questionTypeText, bodyText, answerText;
    private TextView originTitleText, originText;
    private TextView testTitleText;
    private TagFlowLayout tagLayout;
    private TextView explanationText, errorText;
    private RecyclerView optionList, mistakeList;
    /**
     * Option map entries sorted by key, filled only in bindQuestionContent when the question has
     * options; the option adapter reads it by row position.
     */
    private ArrayList optionEntries;
    private LinearLayout analysisLayout, noteLayout;
    private TextView noteLabel, noteContent;
    private MyScrollView scrollView;
    /**
     * Stays null until the detail request returns code 200 with data; the listeners and most
     * subscribers check it before use.
     */
    private QuestionObjectBean question;
    private List<NoteBean.DataBean> notes;
    private List<MistakeCorrectBean> mistakeCorrectBeans;
    /**
     * Taken from question.getResult(), or an empty list; only its size is used, to choose
     * single-choice (1) or multi-choice (more than 1) row styling.
     */
    private List resultList;

    /**
     * Converts HTML to a Spanned using the image getter bound to the target TextView and the
     * shared tag handler. Each ImageSpan Html created is then swapped for a CenteredImageSpan over
     * the same range. The swap only happens when the result is a mutable SpannableStringBuilder.
     */
    private Spanned parseHtml(String srcHtml, TextView textView) {
        Spanned spanned = Html.fromHtml(
                srcHtml,
                new PlainImageGetter(textView, this),
                tagHandler
        );
        if (spanned instanceof SpannableStringBuilder) {
            final int len = spanned.length();
            // getSpans returns an array snapshot, so removing spans inside the loop does not
            // disturb the iteration.
            final ImageSpan[] images = spanned.getSpans(0, len, ImageSpan.class);
            for (ImageSpan imageSpan : images) {
                final int start = spanned.getSpanStart(imageSpan);
                final int end = spanned.getSpanEnd(imageSpan);
                final Drawable drawable = imageSpan.getDrawable();
                final CenteredImageSpan span = new CenteredImageSpan(drawable);
                SpannableStringBuilder sb = (SpannableStringBuilder) spanned;
                // The new span is added before the old one is removed, reusing the drawable that
                // was already loaded for the image.
                sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sb.removeSpan(imageSpan);
            }
        }
        return spanned;
    }

    //获取单题详情
    private void requestQuestion() {
        HttpParams params = new HttpParams();
        // Plain GET for the single question, keyed by the id from the launching intent, with empty
        // parameters.
        GetRequest<String> stringPostRequest = HttpRequests.get(ApiUrls.examQuestionUrl(questionId), params);
        stringPostRequest.tag(this).execute(new JsonCallback(MistakeCorrectActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("单个题目==", response.body());
                Gson gson = new Gson();
                SearchTopicQuestionBean questionBean = gson.fromJson(response.body(), SearchTopicQuestionBean.class);
                // Only code 200 with non-null data continues the chain to the notes. Non-200 shows
                // the server message, and a null data payload silently stops, leaving the page
                // unbound.
                if (questionBean.getCode() == 200) {
                    if (questionBean.getData() != null) {
                        question = questionBean.getData();
                        loadNote(question.getId());
                    }
                } else {
                    showToast(questionBean.getMsg());
                }
            }
        });
    }

    private void initViews() {
        backIcon = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_titile);
        questionTypeText = findViewById(R.id.tv_tittle);
        bodyText = findViewById(R.id.tv_body);
        answerText = findViewById(R.id.tv_answer);
        originTitleText = findViewById(R.id.tv_origin_title);
        originText = findViewById(R.id.tv_origin);
        testTitleText = findViewById(R.id.tv_test_title);
        tagLayout = findViewById(R.id.rl_shop_section);
        explanationText = findViewById(R.id.tv_explanation);
        analysisLayout = findViewById(R.id.ll_anilysi);
        noteLayout = findViewById(R.id.ll_note);
        errorText = findViewById(R.id.tv_problems_error);
        // Draws the feedback entry link underlined.
        errorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        optionList = findViewById(R.id.rv_list);
        mistakeList = findViewById(R.id.rv_mistake_list);
        noteLabel = findViewById(R.id.tv_notes_label);
        noteContent = findViewById(R.id.tv_notes_content);
        scrollView = findViewById(R.id.myScrollview);
    }

    private void initListeners() {
        errorText.setVisibility(View.VISIBLE);
        // Before the question has loaded, a tap only records the click event and opens nothing.
        errorText.setOnClickListener(v -> {
            if (question != null) {
                Intent intent = new Intent(this, SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", question.getId());
                intent.putExtra("knowledgeId", question.getSubjectElementId());
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        noteLabel.setOnClickListener(v -> {
            Intent intent = new Intent(this, NoteEditActivity.class);
            // Passes the note currently displayed so the editor can start from it; the id sent is
            // the intent's questionId, not question.getId().
            if (!TextUtils.isEmpty(noteContent.getText())) {
                intent.putExtra("notesContent", noteContent.getText());
            }
            intent.putExtra("questionId", questionId);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Posts a JSON body holding a single-element id list, e.g. id 42 gives
     * {"questionIdsList":[42]}. On code 200 this always ends in bindQuestionContent, even when the
     * list is empty. It is therefore both the last step of the load chain and the refresh path
     * used after a MistakeMessage.
     */
    private void loadMistakeList(int id) {
        List<Long> questionIds = new ArrayList<>();
        questionIds.add((long) id);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("questionIdsList", questionIds);
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(stringObjectMap));
        stringPostRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("纠错列表==", response.body());
                Gson gson = new Gson();
                MistakeCorrectListBean bean = gson.fromJson(response.body(), MistakeCorrectListBean.class);
                if (bean.getCode() == 200) {
                    // An empty result does not overwrite the list already stored on the question,
                    // so previously loaded feedback stays visible after a refresh.
                    if (!CollectionsUtil.isEmpty(bean.getData())) {
                        mistakeCorrectBeans = bean.getData();
                        question.setMistakeCorrectBeanList(mistakeCorrectBeans);
                    }
                    //绑定试题内容
                    bindQuestionContent();
                }
            }
        });
    }

    /**
     * Nested scrolling is off so the list scrolls with the enclosing scroll view. A new adapter is
     * created on every call, replacing the old one.
     */
    private void setupMistakeList(List<MistakeCorrectBean> dataList) {
        mistakeList.setNestedScrollingEnabled(false);
        mistakeList.setLayoutManager(new LinearLayoutManager(this));
        MistakeContentAdapter adapter = new MistakeContentAdapter(R.layout.mistake_content_item, dataList);
        mistakeList.setAdapter(adapter);
    }

    /**
     * Same request body shape as the feedback call, sent to the notes endpoint. On code 200 the
     * note is shown only if there is one, and the feedback list is requested either way. A non-200
     * reply ends the chain, so the question content is never bound.
     */
    private void loadNote(int id) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        ArrayList<Long> questionIds = new ArrayList<>();
        questionIds.add((long) id);
        stringObjectMap.put("questionIdsList", questionIds);
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.questionNotesListByIdsUrl(), new Gson().toJson(stringObjectMap));
        stringPostRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("笔记====：", response.body());
                Gson gson = new Gson();
                NoteBean noteBean = gson.fromJson(response.body(), NoteBean.class);
                if (noteBean.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(noteBean.getData())) {
                        notes = noteBean.getData();
                        showNoteContent();
                    }
                    loadMistakeList(question.getId());
                } else {
                    showToast(noteBean.getMsg());
                }
            }
        });
    }

    /**
     * Only the first note in the list is displayed, and the label switches to the edit wording.
     */
    private void showNoteContent() {
        noteLabel.setText("编辑笔记");
        noteLayout.setVisibility(View.VISIBLE);
        noteContent.setVisibility(View.VISIBLE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noteContent.setText(notes.get(0).getNote());
            }
        });
    }

    private void initTitleBar() {
        backIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("题目纠错");
        backIcon.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Fills every content view from the loaded question. It runs after each feedback load or
     * refresh, so each step sets visibility in both branches rather than assuming a starting
     * state.
     */
    private void bindQuestionContent() {
        if (question.getOption() != null) {
            Map option = question.getOption();
            optionEntries = new ArrayList(option.entrySet());
            // Sorts entries by key string, so keys B, A, C come out as A, B, C; the option map's
            // own iteration order is not relied on.
            Collections.sort(optionEntries, new Comparator<Map.Entry<String, String>>() {  //ABCD排序
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
        }
        int questionType = question.getQuestionType();
        if (question.getResult() != null) {
            resultList = question.getResult();
        } else {
            resultList = new ArrayList();
        }
        String ss = "";
        // Type codes outside 1 to 15 leave the type label empty.
        switch (questionType) {
            case 1:
                ss = "单项选择题";
                break;
            case 2:
                ss = "填空题";
                break;
            case 3:
                ss = "多项选择题";
                break;
            case 4:
                ss = "判断题";
                break;
            case 5:
                ss = "材料解析题";
                break;
            case 6:
                ss = "简答题";
                break;
            case 7:
                ss = "作文题";
                break;
            case 8:
                ss = "名词解释";
                break;
            case 9:
                ss = "案例分析";
                break;
            case 10:
                ss = "论述题";
                break;
            case 11:
                ss = "公文改错";
                break;
            case 12:
                ss = "活动设计";
                break;
            case 13:
                ss = "教学设计";
                break;
            case 14:
                ss = "写作题";
                break;
            case 15:
                ss = "辨析题";
                break;
        }
        questionTypeText.setText(ss);

        //绑定试题选项列表
        if (question.getOption() != null) {
            optionList.setNestedScrollingEnabled(false);
            optionList.setLayoutManager(new LinearLayoutManager(this));
            OptionAdapter adapter = new OptionAdapter(R.layout.item_search_topic_option, optionEntries);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            optionList.setAdapter(adapter);
            //易错项
            StringBuffer errorBuffer = new StringBuffer();
            // Each distractor is followed by a comma, so ["A","C"] gives 易错项为：A,C, and the
            // trailing comma is kept. Without distractors the buffer holds a single space.
            if (question.getDistracter() != null && question.getDistracter().size() > 0) {
                errorBuffer.append("易错项为：");
                for (int i = 0; i < question.getDistracter().size(); i++) {
                    errorBuffer.append(question.getDistracter().get(i) + ",");
                }
            } else {
                errorBuffer.append(" ");
            }

            // Strips quotes and brackets from the stored answer, so ["A","C"] shows as A,C. The
            // answer count, accuracy rate and distractor line follow after HTML line breaks. This
            // block only runs when the question has options.
            answerText.setText(Html.fromHtml("正确答案是：" + "<a><font color=\"#2cc8a0\">" + question.getAnswer().replace("\"", "").replace("[", "").replace("]", "") + "</a>"

                    + "<br><br>共被答" + question.getAnswerNum() + "次，正确率：" + question.getRightRate() + "<br>" + errorBuffer));
            answerText.setVisibility(View.VISIBLE);
        } else {
            answerText.setVisibility(View.GONE);
        }
        // Html.fromHtml treats raw newlines as whitespace, so they are turned into <br> first to
        // keep the line breaks.
        String string = question.getSubject().replace("\n", "<br>");
        bodyText.setText(parseHtml(string, bodyText));
        bodyText.setMovementMethod(SingleTapLinkMovement.getInstance());

        analysisLayout.setVisibility(View.VISIBLE);

        //来源
        if (question.getSourceName() != null) {
            originTitleText.setVisibility(View.VISIBLE);
            originText.setVisibility(View.VISIBLE);
            originText.setText(parseHtml(question.getSourceName(), originText));
            originText.setMovementMethod(SingleTapLinkMovement.getInstance());
        } else {
            originTitleText.setVisibility(View.GONE);
            originText.setVisibility(View.GONE);
        }

        //考点
        List<String> list = new ArrayList<>();
        if (question.getTagName() != null) {
            testTitleText.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            String splitStr = ",";
            // Each comma-separated part becomes one chip, e.g. a,b gives two chips. An empty tag
            // string still yields one empty chip, because split returns a single empty element.
            String[] split = question.getTagName().split(splitStr);
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            tagLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(MistakeCorrectActivity.this).inflate(R.layout.tag_test_item,
                            tagLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            testTitleText.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }

        //题目解析
        String string1 = question.getAnalyse().replace("\n", "<br>");
        explanationText.setText(parseHtml(string1, explanationText));
        explanationText.setMovementMethod(SingleTapLinkMovement.getInstance());

        if (CollectionsUtil.isEmpty(question.getMistakeCorrectBeanList())) {
            mistakeList.setVisibility(View.GONE);
        } else {
            mistakeList.setVisibility(View.VISIBLE);
            setupMistakeList(question.getMistakeCorrectBeanList());
        }

        // Posting defers the scroll until the work already queued for the view, such as laying out
        // the newly bound content, has run.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollInDirection(130);
            }
        });
    }

    /**
     * Inner adapter that reads optionEntries, question and resultList from the activity. It
     * ignores the row object it is given and looks up the entry by layout position instead.
     */
    public class OptionAdapter extends BaseQuickAdapter<Object, SearchTopicItemHolder> {
        public OptionAdapter(int layoutResId, @Nullable List<Object> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(SearchTopicItemHolder item, Object o) {
            int layoutPosition = item.getLayoutPosition();
            // Takes the entry's first character as the label and drops two characters for the
            // content. For an entry printed as A=<p>text</p>, the label is A and <p>text</p> is
            // parsed as HTML; this assumes single-character keys.
            item.label.setText(optionEntries.get(layoutPosition).toString().substring(0, 1));
            item.content.setText(parseHtml(optionEntries.get(layoutPosition).toString().substring(2), item.content));
            item.content.setMovementMethod(SingleTapLinkMovement.getInstance());


            // With one result the row gets the single-choice badge shape. A row whose label
            // appears anywhere in the answer string is tinted and marked, e.g. answer ["A"] marks
            // row A.
            if (question.getOption() != null && resultList.size() == 1) {
                item.label.setBackgroundResource(R.drawable.shape_rectangle_topic_options_single_bg);
                if (question.getAnswer().contains(optionEntries.get(layoutPosition).toString().substring(0, 1))) {
                    item.item.setBackgroundResource(R.color.bg_subject_correct);
                    item.labelState.setVisibility(View.VISIBLE);
                    item.labelState.setBackgroundResource(R.drawable.rb_right);
                } else {
                    item.labelState.setVisibility(View.GONE);
                }
            }
            // With several results the row gets the multi-choice shape and check mark. When
            // resultList is empty, neither block runs and rows keep their default look.
            if (question.getOption() != null && resultList.size() > 1) {
                item.label.setBackgroundResource(R.drawable.shape_rectangle_topic_options_multiterm_bg);
                if (question.getAnswer().contains(optionEntries.get(layoutPosition).toString().substring(0, 1))) {
                    item.item.setBackgroundResource(R.color.bg_subject_correct);
                    item.labelState.setVisibility(View.VISIBLE);
                    item.labelState.setBackgroundResource(R.drawable.ch_right);
                } else {
                    item.labelState.setVisibility(View.GONE);
                }
            }

        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void NoteMessage(NoteMessage message) {
        LogUtils.i("笔记", message.id + message.note);
        if (question != null && question.getId() == message.id) {
            if (noteContent != null) {
                if (TextUtils.isEmpty(message.note)) {
                    noteContent.setVisibility(View.GONE);
                    noteContent.setText(message.note);
                    question.setNote(message.note);
                    noteLabel.setText("添加笔记");
                } else {
                    noteContent.setVisibility(View.VISIBLE);
                    noteContent.setText(message.note);
                    question.setNote(message.note);
                    noteLabel.setText("编辑笔记");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_correct);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        questionId = getIntent().getIntExtra("questionId", 0);

        tagHandler = new RichTagHandler();
        initViews();
        initTitleBar();
        initListeners();
        requestQuestion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage message) {
        if (message.list != null) {
            LogUtils.i("大图--", message.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", message.position);
            intent.putStringArrayListExtra("images", message.list);
            startActivity(intent);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MistakeMessage msg) {
        LogUtils.i("纠错", msg.id + "");
        if (question.getId() == msg.id) {
            loadMistakeList(msg.id);
        }
    }
}
