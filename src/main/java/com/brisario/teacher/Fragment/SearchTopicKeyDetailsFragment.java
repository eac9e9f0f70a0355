/*
 * Shows one question from a search result as a read-only detail page. onCreateView reads the
 * question index, the total count and a serialized QuestionObjectBean from the arguments, then
 * initView binds the views, initData prepares the sorted options and the result list, bindQuestion
 * fills each section, and setupMistakeButton wires the report link. Rich text in the subject,
 * options, analysis and source is parsed with Html.fromHtml, PlainImageGetter and RichTagHandler,
 * and formatHtml swaps each ImageSpan for a CenteredImageSpan. The inner OptionAdapter reads the
 * fragment's options, question and result fields directly, so initData must run before any option
 * row is bound.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.SearchTopicItemHolder;
import com.brisario.teacher.modle.QuestionObjectBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import html.SingleTapLinkMovement;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.CenteredImageSpan;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Expects arguments under "currentNo", "size" and "Itemlist" before its view is created, because
 * getArguments() is dereferenced without a null check.
 */
public class SearchTopicKeyDetailsFragment extends Fragment {
    private TextView typeTitle;
    private TextView usedNum;
    private TextView total;
    private TextView body;
    private TextView answer;
    private TextView originTitle;
    private TextView origin;
    private TextView testTitle;
    private TextView explanation;
    private TextView errorButton;
    private TagFlowLayout tagLayout;
    private RecyclerView optionList;
    private MyScrollView scrollView;
    //题目属性
    private int currentNo, size;
    /**
     * Deserialized from the "Itemlist" argument in onCreateView and read by every binding step and
     * by OptionAdapter.
     */
    private QuestionObjectBean question;
    private int questionType;
    /**
     * Holds the question's option map entries sorted by key, and stays null when the question has
     * no option map.
     */
    private ArrayList options;
    /**
     * Never null after initData; its size decides whether option rows get single-choice or
     * multi-choice styling.
     */
    private List result;
    /**
     * Shared by every formatHtml call, while the source line builds its own RichTagHandler.
     */
    private RichTagHandler tagHandler;
    /**
     * Captured in onAttach and used as the context of the option list's LinearLayoutManager.
     */
    private Activity activity;

    /**
     * Zero-based position of this question; the page shows currentNo + 1.
     */
    public int getCurrentNo() {
        return currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentNo = getArguments().getInt("currentNo");
        size = getArguments().getInt("size");
        question = (QuestionObjectBean) getArguments().getSerializable("Itemlist");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search_topic_key_details_item, container, false);
        initView(view);
        return view;
    }

    //绑定View和初始化数据
    private void initView(View view) {
        typeTitle = view.findViewById(R.id.tv_tittle);
        usedNum = view.findViewById(R.id.tv_usednum);
        total = view.findViewById(R.id.tv_total);
        body = view.findViewById(R.id.tv_body);
        answer = view.findViewById(R.id.tv_answer);
        originTitle = view.findViewById(R.id.tv_origin_title);
        origin = view.findViewById(R.id.tv_origin);
        testTitle = view.findViewById(R.id.tv_test_title);
        tagLayout = view.findViewById(R.id.rl_shop_section);
        explanation = view.findViewById(R.id.tv_explanation);
        errorButton = view.findViewById(R.id.tv_problems_error);
        // Draws the report text underlined by setting the paint's flags to UNDERLINE_TEXT_FLAG.
        errorButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        optionList = view.findViewById(R.id.rv_list);
        scrollView = view.findViewById(R.id.myScrollview);
        //滑动到顶部
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        scrollView.setOnScrollListener(scrollY -> {
            LogUtils.i("=========", "scrollY》" + scrollY);
        });
        tagHandler = new RichTagHandler();
        // Order matters: bindQuestion and OptionAdapter read options, questionType and result,
        // which initData sets.
        initData();
        bindQuestion();
        setupMistakeButton();
    }

    /**
     * Only updates the field; the "n / size" text already shown is not redrawn by this call.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    private void initData() {
        if (question.getOption() != null) {
            Map option = question.getOption();
            options = new ArrayList(option.entrySet());
            // Sorting by key puts options in label order, e.g. keys C, A, B are shown as A, B, C.
            Collections.sort(options, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey()).compareTo(o2.getKey());
                }
            });
        }
        questionType = question.getQuestionType();
        // An empty list replaces a null result so that OptionAdapter's size checks cannot hit a
        // null; with an empty list neither styling branch runs.
        if (question.getResult() != null) {
            result = question.getResult();
        } else {
            result = new ArrayList();
        }
    }

    private void setupMistakeButton() {
        errorButton.setVisibility(View.VISIBLE);
        // Opens SubmitMistakeNewActivity with the question id and its subject element id as
        // extras, then reports the click to Sensors Data.
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
                intent.putExtra("itemId", question.getId());
                intent.putExtra("knowledgeId", question.getSubjectElementId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void bindQuestion() {
        String typeTitleText = "";
        // Maps the numeric type to a label; a code outside 1 to 15 leaves the title empty.
        switch (questionType) {
            case 1:
                typeTitleText += "单项选择题";
                break;
            case 2:
                typeTitleText += "填空题";
                break;
            case 3:
                typeTitleText += "多项选择题";
                break;
            case 4:
                typeTitleText += "判断题";
                break;
            case 5:
                typeTitleText += "材料解析题";
                break;
            case 6:
                typeTitleText += "简答题";
                break;
            case 7:
                typeTitleText += "作文题";
                break;
            case 8:
                typeTitleText += "名词解释";
                break;
            case 9:
                typeTitleText += "案例分析";
                break;
            case 10:
                typeTitleText += "论述题";
                break;
            case 11:
                typeTitleText += "公文改错";
                break;
            case 12:
                typeTitleText += "活动设计";
                break;
            case 13:
                typeTitleText += "教学设计";
                break;
            case 14:
                typeTitleText += "写作题";
                break;
            case 15:
                typeTitleText += "辨析题";
                break;
        }
        typeTitle.setText(typeTitleText);
        // The addition runs before the string concatenation, so currentNo 0 shows "1", and with
        // size 20 the two views read "1 / 20".
        usedNum.setText(currentNo + 1 + "");
        total.setText(" / " + size);

        Map option = question.getOption();
        //判断是否为选择题
        if (option != null) {
            //解析选项
            optionList.setNestedScrollingEnabled(false);
            optionList.setLayoutManager(new LinearLayoutManager(activity));
            OptionAdapter adapter = new OptionAdapter(R.layout.item_search_topic_option, options);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            optionList.setAdapter(adapter);

            //易错项
            StringBuffer mistakes = new StringBuffer();
            // Each distracter is followed by a comma; with none, a single space is appended so the
            // panel's last line is blank.
            if (question.getDistracter() != null && question.getDistracter().size() > 0) {
                mistakes.append("易错项为：");
                for (int i = 0; i < question.getDistracter().size(); i++) {
                    mistakes.append(question.getDistracter().get(i) + ",");
                }
            } else {
                mistakes.append(" ");
            }
            // Strips quotes and brackets from the stored answer, e.g. ["A","C"] becomes A,C.
            String correctAnswer = question.getAnswer().replace("\"", "");
            correctAnswer = correctAnswer.replace("[", "");
            correctAnswer = correctAnswer.replace("]", "");
            // Builds the answer panel: the colored correct answer, a blank line, the answer count
            // and correct rate, then the distracter line.
            answer.setText(Html.fromHtml("正确答案是：" + "<a>" + "<font color=\"#2cc8a0\">" + correctAnswer + "</a>"
                    + "<br>" + "<br>" + "共被答" + question.getAnswerNum() + "次，正确率：" + question.getRightRate() + "<br>" + mistakes));
            answer.setVisibility(View.VISIBLE);
        } else {
            answer.setVisibility(View.GONE);
        }

        // Raw newlines are turned into <br> because Html.fromHtml treats them as plain whitespace.
        String subject = question.getSubject().replace("\n", "<br>");

        body.setText(formatHtml(subject, body));
        body.setMovementMethod(SingleTapLinkMovement.getInstance());

        //来源
        if (question.getSourceName() != null) {
            originTitle.setVisibility(View.VISIBLE);
            origin.setVisibility(View.VISIBLE);
            origin.setText(Html.fromHtml(question.getSourceName(), new PlainImageGetter(origin, getActivity()), new RichTagHandler()));
        } else {
            originTitle.setVisibility(View.GONE);
            origin.setVisibility(View.GONE);
        }
        //标签
        ArrayList tags = new ArrayList();
        if (question.getTagName() != null) {
            testTitle.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            String[] s = question.getTagName().split(",");
            for (int i = 0; i < s.length; i++) {
                tags.add(s[i]);
            }
            tagLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_test_item, tagLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            testTitle.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }
        //解析
        String analyse = question.getAnalyse().replace("\n", "<br>");
        explanation.setText(formatHtml(analyse, explanation));
        explanation.setMovementMethod(SingleTapLinkMovement.getInstance());
    }

    /**
     * Binds one option row; it looks up the option by the holder's layout position in the
     * fragment's options list, so the list passed to the constructor and options must be the same
     * list.
     */
    public class OptionAdapter extends BaseQuickAdapter<Object, SearchTopicItemHolder> {

        public OptionAdapter(int layoutResId, @Nullable List<Object> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(SearchTopicItemHolder holder, Object item) {
            // An entry's toString is key=value, so substring(0, 1) takes the first character of
            // the key and substring(2) skips "X=": "A=<p>text</p>" gives label "A" and content
            // "<p>text</p>".
            int p = holder.getLayoutPosition();
            holder.label.setText(options.get(p).toString().substring(0, 1));
            holder.content.setText(formatHtml(options.get(p).toString().substring(2), holder.content));
            holder.content.setMovementMethod(SingleTapLinkMovement.getInstance());
            // One entry in result selects the single-choice label background and the rb_right
            // mark; the block below handles more than one entry with the multi-choice background
            // and ch_right. Either way a row whose letter occurs in the raw answer gets the
            // correct-answer background, e.g. answer ["A","C"] marks rows A and C.
            if (question.getOption() != null && result.size() == 1) {
                holder.label.setBackgroundResource(R.drawable.shape_rectangle_topic_options_single_bg);
                if (question.getAnswer().contains(options.get(p).toString().substring(0, 1))) {
                    holder.item.setBackgroundResource(R.color.bg_subject_correct);
                    holder.labelState.setVisibility(View.VISIBLE);
                    holder.labelState.setBackgroundResource(R.drawable.rb_right);
                } else {
                    holder.labelState.setVisibility(View.GONE);
                }
            }
            if (question.getOption() != null && result.size() > 1) {
                holder.label.setBackgroundResource(R.drawable.shape_rectangle_topic_options_multiterm_bg);
                if (question.getAnswer().contains(options.get(p).toString().substring(0, 1))) {
                    holder.item.setBackgroundResource(R.color.bg_subject_correct);
                    holder.labelState.setVisibility(View.VISIBLE);
                    holder.labelState.setBackgroundResource(R.drawable.ch_right);
                } else {
                    holder.labelState.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Parses HTML with images loaded by PlainImageGetter and custom tags handled by tagHandler,
     * then, when the result is a SpannableStringBuilder, replaces each ImageSpan with a
     * CenteredImageSpan over the same range and drawable. The spans are collected into an array
     * before the loop, so removing them while iterating does not skip any.
     */
    private Spanned formatHtml(String string, TextView textView) {
        Spanned source = Html.fromHtml(string, new PlainImageGetter(textView, getActivity()), tagHandler);
        if (source instanceof SpannableStringBuilder) {
            int length = source.length();
            ImageSpan[] imageSpans = source.getSpans(0, length, ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = source.getSpanStart(imageSpan);
                int end = source.getSpanEnd(imageSpan);
                Drawable drawable = imageSpan.getDrawable();
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                SpannableStringBuilder ssb = (SpannableStringBuilder) source;
                //设置图片居中对齐
                ssb.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //移除原ImageSpan
                ssb.removeSpan(imageSpan);
            }
        }
        return source;
    }

    /**
     * This override and the lifecycle and visibility overrides below each call the superclass
     * first and then report the event to FragmentTrackHelper.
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
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
