/*
 * Shows one interview rehearsal question. onCreateView reads the zero-based position, the total
 * count, the interview name and a serialized question from the fragment arguments, inflates the
 * layout, then calls bindData and bindListeners in that order. bindData renders the question's
 * subject and requirement as HTML through fromHtmlWithImages and shows the position as 1-based
 * against the total. Tapping the no-sign-up view opens the guidance activity with the same
 * question and position. The lifecycle overrides call super and then report each event to the
 * Sensors Data fragment tracker.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.Activity.InterviewLibraryRehearsalGuidanceActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.CenteredImageSpan;
import html.GuideImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

public class InterviewLibraryRehearsalBoFragment extends Fragment {

    /**
     * Set in onAttach and used as the Context for the guidance Intent in openGuidance.
     */
    private Activity activity;

    private TextView titleView;
    private TextView numView;
    private TextView totalNumView;
    private TextView bodyView;
    private TextView requireView;
    private TextView noSignUpView;

    private String interviewName = "";
    private InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean question;

    /**
     * Zero-based index of this question within the set, taken from the "currentNo" argument;
     * everything shown to the user or passed on adds one.
     */
    private int currentNo;
    /**
     * Total number of questions, shown after the slash and forwarded unchanged to the guidance
     * activity.
     */
    private int size;

    /**
     * Shared by both fromHtmlWithImages calls; it must exist before bindData runs, which is why
     * onCreateView creates it first.
     */
    private RichTagHandler tagHandler;

    public int getCurrentNo() {
        return currentNo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Forwards null instead of savedInstanceState, so the superclass gets no saved state at
        // this step.
        super.onActivityCreated(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs the src, height and width of each <img> tag found in the HTML and changes nothing.
     * Input without "<img" is skipped.
     */
    private void logImageTags(String html) {
        if (html.contains("<img")) {
            String contentHtml = html;

            // The src pattern below only matches single-quoted values, so double quotes after src=
            // and after .png are turned into single quotes first.
            contentHtml = contentHtml.replace("src=\"", "src='");
            contentHtml = contentHtml.replace(".png\"", ".png'");

            String imgreg = "<img ([\\s\\S]*?)>";
            Pattern pattern = Pattern.compile(imgreg);

            String srcreg = "src='([\\s\\S]*?)'";
            Pattern pattern1 = Pattern.compile(srcreg);

            String heightreg = "height=([\\s\\S]*?)pt";
            Pattern pattern2 = Pattern.compile(heightreg);

            String widthreg = "width=([\\s\\S]*?)pt";
            Pattern pattern3 = Pattern.compile(widthreg);

            Matcher matcher = pattern.matcher(contentHtml);

            String content = "";

            String height = "";
            String width = "";
            // height and width are declared outside this loop, so a tag without its own height or
            // width logs the previous tag's value.
            while (matcher.find()) {
                content = matcher.group(0);
                Log.v("imgreg=url=", content);
                //匹配src
                Matcher matcher1 = pattern1.matcher(content);

                Matcher matcher2 = pattern2.matcher(content);
                Matcher matcher3 = pattern3.matcher(content);

                // "0" marks "no match". If a tag has several matches, the last one wins.
                String heightContent = "0";
                while (matcher2.find()) {
                    heightContent = matcher2.group(0);
                }

                String widthContent = "0";
                while (matcher3.find()) {
                    widthContent = matcher3.group(0);
                }

                String src = "";
                while (matcher1.find()) {
                    String sub = matcher1.group(0);
                    // Drops the five-character prefix src=' and the closing quote. For example,
                    // src='a.png' gives a.png.
                    src = sub.substring(5, sub.length() - 1);
                }

                if (!"0".equals(heightContent)) {
                    // Takes the three characters after height=" and relies on the match being at
                    // least 11 characters long. For example, height="123pt gives 123.
                    height = heightContent.substring(8, 11);
                }

                if (!"0".equals(widthContent)) {
                    // Same idea for width: characters 7 to 9 of width="456pt give 456.
                    width = widthContent.substring(7, 10);
                }

                Log.v("imgreg=", "height: " + height + " width: " + width + " url：" + src);
            }
        }
    }

    /**
     * Parses the HTML with the image getter and the shared tag handler. Each ImageSpan is then
     * replaced by a CenteredImageSpan over the same range with the same drawable. The original
     * span is removed afterwards so that only one image is drawn. The instanceof check guards the
     * casts when the result is not a SpannableStringBuilder.
     */
    private Spanned fromHtmlWithImages(final String htmlContent, final TextView textView) {
        Spanned spanned = Html.fromHtml(htmlContent, new GuideImageGetter(textView,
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
        // Assumes the arguments bundle is set; a missing int key reads as 0, and a missing
        // "interviewName" gives null.
        currentNo = getArguments().getInt("currentNo");
        size = getArguments().getInt("size");
        interviewName = getArguments().getString("interviewName");
        question = (InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean) getArguments().getSerializable("Itemlist");
        View view = inflater.inflate(R.layout.fragment_interview_rehearsal, container, false);

        titleView = view.findViewById(R.id.tv_tittle);

        bodyView = view.findViewById(R.id.tv_body);
        requireView = view.findViewById(R.id.tv_require);

        numView = view.findViewById(R.id.tv_num);
        totalNumView = view.findViewById(R.id.tv_total_num);

        noSignUpView = view.findViewById(R.id.tv_no_sign_up);

        tagHandler = new RichTagHandler();

        // bindData needs every view lookup above and tagHandler to be assigned before it runs.
        bindData();
        bindListeners();

        return view;
    }

    /**
     * Only updates the field. The number already shown by bindData is not refreshed, but a later
     * openGuidance call uses the new value.
     */
    public void setCurrentNo(int currentNo) {
        this.currentNo = currentNo;
    }


    private void bindListeners() {
        noSignUpView.setOnClickListener(this::openGuidance);
    }

    private void bindData() {
        titleView.setText(interviewName);

        // An empty or missing subject leaves the body view with whatever text the layout gives it.
        if (question != null && !TextUtils.isEmpty(question.getSubject())) {
            // Html.fromHtml treats raw newlines as spaces, so they are turned into <br> to keep
            // line breaks.
            String body = question.getSubject().replace("\n", "<br>");
            bodyView.setText(fromHtmlWithImages(body, bodyView));
            bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());
        }

        if (question != null && !TextUtils.isEmpty(question.getQuestionRequire())) {
            String body = question.getQuestionRequire().replace("\n", "<br>");
            requireView.setText(fromHtmlWithImages(body, requireView));
            requireView.setMovementMethod(SingleTapLinkMovement.getInstance());
        }

        // The shown number is 1-based. For example, currentNo 0 with size 10 shows "1" and " /
        // 10".
        numView.setText((currentNo + 1) + "");
        totalNumView.setText(" / " + size);
    }

    @SensorsDataInstrumented
    private void openGuidance(View v) {
        Intent intent = new Intent(activity, InterviewLibraryRehearsalGuidanceActivity.class);
        intent.putExtra("interviewBean", question);
        // Sends the 1-based number, not the stored zero-based index. For example, currentNo 2
        // sends 3.
        intent.putExtra("currentNo", currentNo + 1);
        intent.putExtra("size", size);
        startActivity(intent);
        // The click is reported to analytics after the activity start has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This override and the ones below call super first and then report the same lifecycle or
     * visibility event to the analytics tracker.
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
