/*
 * Shows one question from a class analysis result as a page, holding its zero-based position, the
 * total count and the question bean taken from the fragment arguments. onCreateView reads the
 * arguments, binds the views, creates the HTML tag handler and then runs initData, which fills the
 * views, and initClick, which opens the mistake-report screen or the review-report web page.
 * Question subject and analysis HTML pass through delHTMLTag, which swaps every image span for a
 * centered one. requestMistakeData posts the question id and hands a non-empty result to
 * initMistakeList; its request is tagged with this fragment and cancelled in onDestroyView. The
 * remaining lifecycle overrides pass each event to the Sensors fragment tracker.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.SubmitMistakeNewActivity;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MistakeContentAdapter;
import com.brisario.teacher.modle.ClassResultBean;
import com.brisario.teacher.modle.MistakeCorrectBean;
import com.brisario.teacher.modle.MistakeCorrectListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassAnalyseItemSubFragment extends Fragment {

    /**
     * Set in onAttach by casting the given Context, so the host must be an Activity or the cast
     * throws; JsonCallback and the mistake list's layout manager use it.
     */
    private Activity context;

    /**
     * Zero-based index shown as currentNo + 1; for example currentNo 0 with size 10 displays "1"
     * and " / 10".
     */
    private int currentNo;
    private int size;
    /**
     * Read from the "itemlist" argument and the source of everything initData and the click
     * handlers show; it must be non-null before initData runs.
     */
    private ClassResultBean.DataBean.ItemDataBean itemBean;
    private int type;
    private String title;
    private String subject;
    private String analyse;
    private TextView tv_problems_error;
    private TextView tv_answer;
    private TextView tv_explanation;
    private TextView tv_origin;
    private TextView tv_origin_title;
    private TextView tv_test_title;
    private TextView tv_marks;
    private TagFlowLayout rl_shop_section;
    /**
     * Passed to Html.fromHtml in delHTMLTag, so it has to exist before initData is called.
     */
    private RichTagHandler tagHandler;
    private List itemList;
    private ArrayList arrayList;
    private List<String> datas;

    private String source;
    private List<MistakeCorrectBean> mistakeList;
    private RecyclerView rv_mistake_list;

    private TextView tv_look_my_mistake;
    private String index;
    private TextView tv_tittle;
    private TextView tv_usednum;
    private TextView tv_total;
    private TextView tv_body;
    private TextView tv_teacher_comment;
    private LinearLayout ll_sub;
    private MyTestScrollView myScrollview;
    private RadioGroup rg_group;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must have been set by the creator, since getArguments() is dereferenced
        // directly; a missing int key reads as 0.
        currentNo = getArguments().getInt("currentNo");
        size = getArguments().getInt("size");
        itemBean = ( ClassResultBean.DataBean.ItemDataBean ) getArguments().getSerializable("itemlist");


        View view = inflater.inflate(R.layout.fragment_class_analyse_item_sub, container, false);
        //下划线
        tv_problems_error = view.findViewById(R.id.tv_problems_error);
        // setFlags replaces the whole paint flag set, so the text ends up with only the underline
        // flag.
        tv_problems_error.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_answer = view.findViewById(R.id.tv_answer);
        tv_explanation = view.findViewById(R.id.tv_explanation);
        tv_origin = view.findViewById(R.id.tv_origin);
        tv_origin_title = view.findViewById(R.id.tv_origin_title);
        tv_test_title = view.findViewById(R.id.tv_test_title);
        rl_shop_section = view.findViewById(R.id.rl_shop_section);
        rv_mistake_list = view.findViewById(R.id.rv_mistake_list);
        tv_look_my_mistake = view.findViewById(R.id.tv_look_my_mistake);
        tv_tittle = view.findViewById(R.id.tv_tittle);
        tv_usednum = view.findViewById(R.id.tv_usednum);
        tv_total = view.findViewById(R.id.tv_total);
        tv_body = view.findViewById(R.id.tv_body);
        tv_marks = view.findViewById(R.id.tv_marks);
        tv_teacher_comment = view.findViewById(R.id.tv_teacher_comment);
        myScrollview = view.findViewById(R.id.myScrollview);

        // Posting defers the scroll until after the first layout pass, so the page starts at the
        // top even once the HTML content has been measured.
        myScrollview.post(() -> myScrollview.scrollTo(0,0));

        // Created before initData because delHTMLTag needs it, and initData must come after all
        // findViewById calls because it writes into those views.
        tagHandler = new RichTagHandler();
        initData();
        initClick();


        return view;
    }

    // 将图片替换为居中显示的图片
    private Spanned delHTMLTag(String txt, TextView t){
        // Parses the HTML with an image getter bound to the target TextView, then, only when the
        // result is a SpannableStringBuilder, replaces each ImageSpan with a CenteredImageSpan
        // over the same range using the same drawable; any other Spanned is returned unchanged.
        Spanned span;
        span= Html.fromHtml(txt, new PlainImageGetter(t,getActivity()), tagHandler);

        if ( span instanceof SpannableStringBuilder) {
            int len = span.length();
            // getSpans returns its own array, so removing spans inside the loop does not disturb
            // the iteration.
            ImageSpan[] arrayOfImgSpan = span.getSpans(0, len, ImageSpan.class);
            for (final ImageSpan imgSpan : arrayOfImgSpan) {
                final int start = span.getSpanStart(imgSpan);
                final int end = span.getSpanEnd(imgSpan);
                final Drawable drawable = imgSpan.getDrawable();
                final CenteredImageSpan aCenteredSpan = new CenteredImageSpan(drawable);
                ((SpannableStringBuilder) span).setSpan(aCenteredSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) span).removeSpan(imgSpan);
            }
        }
        return span;
    }

    private void initData() {

        // The type code selects the label below; a code outside 1 to 15 leaves the label as an
        // empty string.
        type = itemBean.getQuestionType();


        // Newlines become <br> because Html.fromHtml treats raw newlines as ordinary whitespace,
        // which would merge the lines.
        subject = itemBean.getSubject().replace("\n", "<br>");
        analyse = itemBean.getAnalyse().replace("\n", "<br>");


        String t = "" ;
        switch (type) {
            case 1:
                t = "单选题";
                break;
            case 2:
                t = "填空题";
                break;
            case 3:
                t = "多选题";
                break;
            case 4:
                t = "判断题";
                break;
            case 5:
                t = "材料分析";
                break;
            case 6:
                t = "简答题";
                break;
            case 7:
                t = "作文题";
                break;
            case 8:
                t = "名词解释";
                break;
            case 9:
                t = "案例分析";
                break;
            case 10:
                t = "论述题";
                break;
            case 11:
                t = "公文改错";
                break;
            case 12:
                t = "活动设计";
                break;
            case 13:
                t = "教学设计";
                break;
            case 14:
                t = "写作题";
                break;
            case 15:
                t = "辨析题";
                break;

            default:
                break;
        }

        tv_tittle.setText(t);
        tv_usednum.setText("" + (currentNo + 1));
        tv_total.setText(" / " + size );
        tv_body.setText(delHTMLTag(subject, tv_body));
        tv_explanation.setText(delHTMLTag(analyse, tv_explanation));

        // Lets links inside the rendered question and analysis respond to taps.
        tv_body.setMovementMethod(SingleTapLinkMovement.getInstance());
        tv_explanation.setMovementMethod(SingleTapLinkMovement.getInstance());

        //批注状态  0 未点评 1已点评
        if (itemBean.getMarkStatus() == 0) {
            tv_marks.setVisibility(View.VISIBLE);
            tv_teacher_comment.setTextColor(Color.parseColor("#ffffff"));
            tv_teacher_comment.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
        } else {
            // Only a marked item with a non-empty record URL gets the brown button and a hidden
            // tv_marks; a marked item without a URL is styled the same as an unmarked one,
            // matching the condition the click handler checks before opening the report.
            if (itemBean.getRecordUrl() != null && !itemBean.getRecordUrl().equals("")) {
                tv_marks.setVisibility(View.GONE);
                tv_teacher_comment.setTextColor(Color.parseColor("#924B00"));
                tv_teacher_comment.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            } else {
                tv_marks.setVisibility(View.VISIBLE);
                tv_teacher_comment.setTextColor(Color.parseColor("#ffffff"));
                tv_teacher_comment.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
            }
        }


    }

    //初始化点击事件
    private void initClick() {
        // Opens the mistake-report screen for this question, passing the question id under the
        // "itemId" key.
        tv_problems_error.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SubmitMistakeNewActivity.class);
            intent.putExtra("itemId", itemBean.getQuestionId());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //点评报告
        tv_teacher_comment.setOnClickListener(v -> {
            // Same condition as the brown styling in initData; in every other case the tap does
            // not navigate.
            if (itemBean.getMarkStatus()==1&&itemBean.getRecordUrl()!=null&&!itemBean.getRecordUrl().equals("")){
                Intent intent = new Intent(getActivity(), AdWebViewActivity.class);
                intent.putExtra("url",itemBean.getRecordUrl());
                intent.putExtra("type","1");
                intent.putExtra("title","点评报告");
                startActivity(intent);
            }
            // Click tracking runs whether or not the report page was opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //请求纠错
    private void requestMistakeData() {

        // The endpoint takes a list of ids, so the single question id is wrapped as a Long; the
        // JSON body is {"questionIdsList":[id]}.
        List<Long> objects = new ArrayList<>();
        objects.add((long) itemBean.getQuestionId());
        Map<String, Object> params = new HashMap<>();
        params.put("questionIdsList", objects);

        PostRequest<String> request = HttpRequests.postJson(ApiUrls.feedbackListByIdsUrl(), new Gson().toJson(params));
        // Tagging with this fragment is what lets onDestroyView cancel the request through OkGo.
        request.tag(this);
        request.execute(new JsonCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("纠错列表==", response.body());
                MistakeCorrectListBean mistakeCorrectListBean = new Gson().fromJson(response.body(), MistakeCorrectListBean.class);
                // Code 200 with data shows the list and logs event "1"; code 200 with empty data
                // logs "2" and shows a toast; any other code shows the server's message.
                if (mistakeCorrectListBean.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(mistakeCorrectListBean.getData())) {
                        GrowingIOUtil.viewMyJIUError( "1");
                        mistakeList = mistakeCorrectListBean.getData();
                        initMistakeList(mistakeList);
                    }else{
                        GrowingIOUtil.viewMyJIUError( "2");
                        Toast.makeText(getActivity(), "还没有纠错哦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), mistakeCorrectListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void initMistakeList(List<MistakeCorrectBean> data) {
        // Hides the entry that leads to the list once the list is shown; nested scrolling is
        // turned off so the RecyclerView scrolls together with the outer scroll view.
        tv_look_my_mistake.setVisibility(View.GONE);
        rv_mistake_list.setNestedScrollingEnabled(false);
        rv_mistake_list.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each call, replacing any earlier one with the latest data.
        MistakeContentAdapter mistakeContentAdapter = new MistakeContentAdapter(R.layout.mistake_content_item, data);
        rv_mistake_list.setAdapter(mistakeContentAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment so a late callback does not write
        // into views that have already been destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the show or hide change to the Sensors fragment tracker after the framework
        // handles it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Records the fragment pause for Sensors page tracking.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Records the fragment resume for Sensors page tracking, paired with the pause above.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the Sensors tracker register the newly created view for this fragment.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint, used when the fragment is paged by an adapter that sets
        // it, to the Sensors tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
