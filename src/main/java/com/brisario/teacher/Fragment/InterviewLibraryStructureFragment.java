/*
 * Shows one structured interview question with an analysis panel that the user opens and closes by
 * tapping. onCreateView reads the position, total, interview name, subject and category ids and a
 * serialized question from the arguments, then bindData renders the subject and analysis HTML and
 * the 1-based position. Opening the panel may post the question id to the answer endpoint and
 * always logs an analysis-click event. A successful submit sets the answered flag, which stops
 * further submits for this fragment instance. The lifecycle overrides forward to the Sensors Data
 * tracker.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewAnswerBean;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;
import java.util.Map;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.lzy.okgo.model.Response;

public class InterviewLibraryStructureFragment extends Fragment {

    /**
     * Captured in onAttach; the cast fails if the host context is not an Activity.
     */
    private Activity activity;

    private TextView titleView;
    private TextView numView;
    private TextView totalNumView;
    private TextView bodyView;
    private LinearLayout lookAnalysisLayout;
    private LinearLayout analysisLayout;
    private TextView analysisView;

    private String interviewName = "";

    private InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean question;

    /**
     * Zero-based position from the "currentNo" argument; it is displayed as currentNo + 1.
     */
    private int currentNo;
    private int size;

    /**
     * subjectId and categoryId are read only to be sent as strings with the analysis-click event.
     */
    private int subjectId;
    private long categoryId;

    /**
     * Must be built before bindData, which passes it through fromHtmlWithImages to Html.fromHtml.
     */
    private RichTagHandler tagHandler;

    public int getCurrentNo() {
        return currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Passes null to super rather than the saved state bundle.
        super.onActivityCreated(null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Parses the HTML with the plain image getter and the tag handler. It then swaps every
     * ImageSpan for a CenteredImageSpan covering the same start and end with the same drawable,
     * and removes the old span. The casts run only when the result is a SpannableStringBuilder.
     */
    private Spanned fromHtmlWithImages(final String htmlContent, final TextView textView) {
        Spanned spanned = Html.fromHtml(htmlContent, new PlainImageGetter(textView,
                getActivity()), tagHandler);

        // Swap the default image spans for vertically centred ones
        if (spanned instanceof SpannableStringBuilder) {
            final int length = spanned.length();
            ImageSpan[] images = spanned.getSpans(0, length, ImageSpan.class);

            for (ImageSpan image : images) {
                int start = spanned.getSpanStart(image);
                int end = spanned.getSpanEnd(image);

                Drawable d = image.getDrawable();

                CenteredImageSpan maImageSpan = new CenteredImageSpan(d);

                ((SpannableStringBuilder) spanned).setSpan(maImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                ((SpannableStringBuilder) spanned).removeSpan(image);
            }
        }

        return spanned;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on getArguments() being non-null; absent int or long keys read as 0.
        currentNo = getArguments().getInt("currentNo");
        size = getArguments().getInt("size");
        interviewName = getArguments().getString("interviewName");
        subjectId = getArguments().getInt("subjectId");
        categoryId = getArguments().getLong("categoryId");
        question = (InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean) getArguments().getSerializable("Itemlist");
        View view = inflater.inflate(R.layout.fragment_interview_library_structure, container, false);

        titleView = view.findViewById(R.id.tv_tittle);

        numView = view.findViewById(R.id.tv_num);
        totalNumView = view.findViewById(R.id.tv_total_num);

        bodyView = view.findViewById(R.id.tv_body);

        lookAnalysisLayout = view.findViewById(R.id.ll_look_analysis);
        analysisLayout = view.findViewById(R.id.ll_analysis);
        analysisView = view.findViewById(R.id.tv_analysis);

        tagHandler = new RichTagHandler();

        // The view fields and tagHandler are all assigned above, because bindData and
        // bindListeners use them.
        bindData();
        bindListeners();

        return view;
    }

    /**
     * Changes only the field; the displayed number set by bindData stays as it was.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }

    /**
     * Becomes true only when the answer endpoint returns code 200 with a true result. Until then,
     * each opening of the panel submits again.
     */
    private boolean answered;

    private void bindListeners() {
        lookAnalysisLayout.setOnClickListener(this::onAnalysisToggle);
    }

    private void bindData() {
        titleView.setText(interviewName);

        if (question != null && !TextUtils.isEmpty(question.getSubject())) {
            String body = question.getSubject().replace("\n", "<br>");
            bodyView.setText(fromHtmlWithImages(body, bodyView));
            bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        }

        // The analysis text is rendered up front into the panel; toggling only changes visibility.
        if (question != null && !TextUtils.isEmpty(question.getAnalyse())) {
            // Newlines become <br> because Html.fromHtml would otherwise collapse them into
            // spaces.
            String analysis = question.getAnalyse().replace("\n", "<br>");
            analysisView.setText(fromHtmlWithImages(analysis, analysisView));
            analysisView.setMovementMethod(SingleTapLinkMovement.getInstance());
        }

        numView.setText((currentNo + 1) + "");
        totalNumView.setText(" / " + size);
    }

    @SensorsDataInstrumented
    private void onAnalysisToggle(View v) {
        // Tapping while the panel is visible hides it. Only the showing branch can submit or log
        // the event.
        if (analysisLayout.getVisibility() == View.VISIBLE) {
            analysisLayout.setVisibility(View.GONE);
        } else {
            analysisLayout.setVisibility(View.VISIBLE);

            if (question != null) {
                // Submits only when the question's own status flag is false and no earlier submit
                // from this fragment succeeded.
                if (!question.isStatus() && !answered) {
                    submitAnswered();
                }

                // This event is logged on every reveal of a question, whether or not a submit
                // happened. The ids are sent as strings.
                GrowingIOUtil.clickExamAnalys(subjectId+"",categoryId+"",question.getId()+"");
            }
        }
        // Reached from both branches, so every tap is reported, whether it opens or closes the
        // panel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts the JSON object {"qid": id} to the answer endpoint. The request is tagged with this
     * fragment so it can be looked up by tag.
     */
    private void submitAnswered() {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", question.getId());

        String json = new Gson().toJson(map);
        HttpRequests.postJson(ApiUrls.userInterviewAnswerUrl(), json).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("题目--",response.body());

                // The body is parsed into InterviewAnswerBean, whose code, data and message drive
                // the handling below.
                InterviewAnswerBean bean = new Gson().fromJson(response.body(), InterviewAnswerBean.class);

                // When code is 200 but data is null or result is false, answered stays false and
                // nothing is shown. Any other code shows the server message in a short toast.
                if (bean.getCode() == 200) {

                    if (bean.getData() != null) {
                        if (bean.getData().isResult()) {
                            answered = true;
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * This override and those after it call super and then pass the same event to the Sensors Data
     * fragment tracker.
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
