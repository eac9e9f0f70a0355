/*
 * Shows the rehearsal guidance for one interview question, which arrives in Intent extras together
 * with its position and the question count. onCreate reads the extras, then initViews renders the
 * analysis and model-answer HTML into TextViews with centered inline images, and setupListeners
 * scrolls to the content, sets up the optional video and sizes the spacer block. Every scroll
 * event resumes or pauses the video by its visibility and updates the `expanded` flag, which
 * toggleScroll also reads and flips. The left title posts a RealTestMessage on EventBus and
 * finishes. Rotating to landscape hides everything but the video container, which then fills the
 * screen.
 */
package com.brisario.teacher.Activity;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Myview.JzAvailableGestureVideoView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewAnswerBean;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.JZMediaExo;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import html.CenteredImageSpan;
import html.InterviewImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import com.lzy.okgo.callback.StringCallback;

public class InterviewLibraryRehearsalGuidanceActivity extends AppCompatActivity {

    @BindView(R.id.ll_top)
    public LinearLayout llTop;


    /**
     * Only iv_back is handled here; it finishes without posting any EventBus message, unlike the
     * left-title path in onBackClick.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.sv_scrollview)
    public NestedScrollView svScrollview;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.rl_stance)
    public RelativeLayout rlStance;
    @BindView(R.id.rl_video)
    public RelativeLayout rlVideo;
    @BindView(R.id.id_anslery)
    public TextView tv_anserly;
    @BindView(R.id.id_mo_fan)
    public TextView tv_mo_fan;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.id_ansl_layout)
    public LinearLayout ansl_layout;


    /**
     * True means the button shows the up arrow and the next tap scrolls back to the content top;
     * set by toggleScroll and by onScrollChanged at the scroll extremes.
     */
    private boolean expanded = false;
    /**
     * Both default to 0 when the extras are missing; initViews and onBackClick compare them to
     * pick the label and the index to post.
     */
    private int currentNo;
    private int size;
    @BindView(R.id.videoplayer)
    public JzAvailableGestureVideoView jzvdStd;
    private InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean question;
    /**
     * Last vertical offset reported to onScrollChanged.
     */
    private int scrollY;
    /**
     * Passed as the TagHandler (third argument) of Html.fromHtml in buildHtmlText, not as the
     * ImageGetter.
     */
    private RichTagHandler imageGetter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_rehearsal_guidance);
        // Must run before initViews and setupListeners, which use the bound views.
        ButterKnife.bind(this);

        // May be null when the extra is absent; each later use of question checks for null first.
        question = (InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean) getIntent().getSerializableExtra("interviewBean");
        currentNo = getIntent().getIntExtra("currentNo", 0);
        size = getIntent().getIntExtra("size", 0);

        // 初始化图片标签处理器
        imageGetter = new RichTagHandler();

        initViews();
        setupListeners();
        // The answer request is sent only for a question whose status is false.
        if (question != null && !question.isStatus()) {
            loadAnswer();
        }
    }


    /**
     * Posts the JSON body {"qid": id} and tags the request with this activity; the parsed response
     * is not stored or shown.
     */
    private void loadAnswer() {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", question.getId());
        HttpRequests.postJson(ApiUrls.userInterviewAnswerUrl(), new Gson().toJson(map)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("题目--", response.body());
                InterviewAnswerBean interviewAnswerBean = new Gson().fromJson(response.body(), InterviewAnswerBean.class);
                interviewAnswerBean.getCode();
            }
        });

    }


    /**
     * 加载文本中的图片
     *
     * @param htmlContent 包含HTML标签的文本
     * @param target      要显示文本的TextView
     */
    private Spanned buildHtmlText(String htmlContent, TextView target) {
        // 创建自定义的ImageGetter实例
        Html.ImageGetter imageGetter = new InterviewImageGetter(target, InterviewLibraryRehearsalGuidanceActivity.this);

        // 使用Html.fromHtml()方法并传递自定义的ImageGetter
        Spanned  spannedText = Html.fromHtml(htmlContent, imageGetter, this.imageGetter);
        // Spans can be swapped in place only when the result is mutable; otherwise the text is
        // returned with its default ImageSpans.
        if (spannedText instanceof SpannableStringBuilder) {
            int length = spannedText.length();
            // 获取所有 ImageSpan
            for (ImageSpan span : spannedText.getSpans(0, length, ImageSpan.class)) {
                int start = spannedText.getSpanStart(span);
                int end = spannedText.getSpanEnd(span);
                Drawable drawable = span.getDrawable();
                CenteredImageSpan centeredSpan = new CenteredImageSpan(drawable);
                // 移除原 span 并设置新的居中对齐 span
                SpannableStringBuilder ssb = (SpannableStringBuilder) spannedText;
                // The centered span is set over the same range before the old one is removed, so
                // each image keeps its position in the text; getSpans returned an array, so
                // changing spans inside the loop is fine.
                ssb.setSpan(centeredSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.removeSpan(span);
            }
        }
        return spannedText;
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("试讲指导");


        // Example: currentNo 2 and size 5 shows "下一题"; on the last question (currentNo 5) or with
        // both defaults at 0 the label is empty.
        if (currentNo < size) {
            tvLeftTitle.setText("下一题");
        } else if (currentNo == size && size == 1) {
            tvLeftTitle.setText("");
        } else {
            tvLeftTitle.setText("");
        }

        // The listener is attached even when the label is empty, so tapping that area still runs
        // onBackClick.
        tvLeftTitle.setOnClickListener(view -> onBackClick(view));


        if (question != null) {
            if (!TextUtils.isEmpty(question.getAnalyse())) {
                // Html.fromHtml treats plain newlines as whitespace, so they become <br> to keep
                // line breaks.
                String contentWithBreaks = question.getAnalyse().replace("\n", "<br>");
                Spanned spannedText = buildHtmlText(contentWithBreaks, tv_anserly);
                tv_anserly.setText(spannedText);
                tv_anserly.setMovementMethod(SingleTapLinkMovement.getInstance());
                ansl_layout.setVisibility(View.VISIBLE);
            } else {
                // An empty analysis hides its whole block, while an empty model answer leaves
                // tv_mo_fan as the layout set it.
                ansl_layout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(question.getQuestionCase())) {
                // 将换行符替换为 <br> 标签以便 HTML 解析
                String contentWithBreaks = question.getQuestionCase().replace("\n", "<br>");
                Spanned spannedText = buildHtmlText(contentWithBreaks, tv_mo_fan);
                tv_mo_fan.setText(spannedText);
                tv_mo_fan.setMovementMethod(SingleTapLinkMovement.getInstance());
            }


        }


    }

    private void initVideo() {
        // This URL is used only when question is null; with a question, an empty video URL shows a
        // toast and returns before the player is set up.
        String videoUrl = "http://video-test.example/file-0afe7c143a5e4fcf9ba2bf40c973755b.mp4";

        if (question != null) {
            if (TextUtils.isEmpty(question.getVideoUrl())) {
                Toast.makeText(InterviewLibraryRehearsalGuidanceActivity.this, "视频地址不存在", Toast.LENGTH_LONG).show();
                return;
            }

            // Surrounding whitespace is trimmed before the URL is passed to the player.
            videoUrl = question.getVideoUrl().trim();
        }


        // 关闭手势控制
        jzvdStd.setAvailableGesture(false);
        // 设置视频源（0 为普通屏幕模式）
        jzvdStd.setUp(videoUrl, "试讲指导", 0, JZMediaExo.class);
        // Static call, so the display type applies to every Jzvd player, not just this one.
        Jzvd.setVideoImageDisplayType(1);
        // 设置封面
        ImageView posterImageView = jzvdStd.posterImageView;
        // 设置ImageView的scaleType为FIT_XY
        posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 使用GlideApp加载并设置封面图片
        GlideApp.with(this)
                .load(R.drawable.interview_video_bg)
                .into(posterImageView);

    }

    // 设置滚动监听器
    @TargetApi(Build.VERSION_CODES.M)
    private void setupListeners() {
        // Posted so it runs after layout, when llContent.getTop() has its measured value instead
        // of 0.
        svScrollview.post(() -> {
            scrollToContent();
        });
        // View.OnScrollChangeListener needs API 23, hence the @TargetApi(M) on this method.
        svScrollview.setOnScrollChangeListener(
                (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
                });
        if (question != null) {
            // 初始判断视频是否需要显示
            if (!TextUtils.isEmpty(question.getVideoUrl())) {
                // Called only with a non-empty URL, so initVideo's toast branch is not reached
                // from here.
                initVideo();
                rlVideo.setVisibility(View.VISIBLE);
                tvTitle3.setVisibility(View.VISIBLE);
            } else {
                rlVideo.setVisibility(View.GONE);
                tvTitle3.setVisibility(View.GONE);
            }
        }
        ;

        // 手动初始化第三个UI的尺寸
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) rlStance.getLayoutParams();
        // 设置第三个UI为非正方形（例如，高度和宽度不同）
        params3.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 318dp; for example, with a 2000px screen and 318dp
        // equal to 954px at density 3, the block is 1046px tall.
        params3.height = DeviceUtil.getHeight(InterviewLibraryRehearsalGuidanceActivity.this) - DeviceUtil.dp2px(InterviewLibraryRehearsalGuidanceActivity.this, 318);
        rlStance.setLayoutParams(params3);
        ivLocation.setOnClickListener(view -> toggleScroll(view));

    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {

        // Traces with size 5: currentNo 3 posts 3, and currentNo 5 posts 3 (5 - 2). With size 1
        // and currentNo 1 only the third branch matches and posts 0. With both at 0 nothing is
        // posted, but the activity still finishes.
        if (currentNo < size) {
            EventBus.getDefault().post(new RealTestMessage("题目", currentNo));
        } else if (currentNo == size && size != 1) { //最后一题

            if (currentNo - 1 > 0) {
                EventBus.getDefault().post(new RealTestMessage("题目", currentNo - 2));
            }
        } else if (currentNo == 1) {
            EventBus.getDefault().post(new RealTestMessage("题目", 0));
        }
        finish();
        // Click tracking runs after finish(), which only schedules the close, so the view is still
        // there to report.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Helper method to scroll to content
    private void scrollToContent() {
        svScrollview.scrollTo(0, llContent.getTop());
    }

    // 监听滚动事件，并添加更多逻辑以响应滚动事件
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        if (scrollY > oldScrollY) {
            LogUtils.i("=====", "Scroll DOWN");
        }

        if (scrollY < oldScrollY) {
            LogUtils.i("=====", "Scroll UP");
        }

        // Check if rlVideo is visible
        Rect scrollBounds = new Rect();
        // getLocalVisibleRect overwrites this rect and returns true if any part of rlVideo is
        // visible, so even a partly visible video counts as visible.
        svScrollview.getHitRect(scrollBounds);
        if (rlVideo.getLocalVisibleRect(scrollBounds)) {
            LogUtils.i("=====", "onScrollChange:  第1个可见");
            //当前view可见时判断视频是否为暂停状态
            if (jzvdStd.state == Jzvd.STATE_PAUSE) {
                jzvdStd.mediaInterface.start();
                jzvdStd.onStatePlaying();
            }

        } else {
            LogUtils.i("=====", "onScrollChange:  第2个不可见");
            //当前view不可见时判断视频是否为播放状态
            if (jzvdStd.state == Jzvd.STATE_PLAYING) {
                jzvdStd.mediaInterface.pause();
                jzvdStd.onStatePause();
            }
        }

        // Check if scrolled to the top
        if (scrollY == 0) {
            expanded = false;
            ivLocation.setImageResource(R.drawable.interview_library_suspension_down);
        } else if (scrollY + svScrollview.getHeight() >= svScrollview.getChildAt(0).getHeight()) {
            expanded = true;
            ivLocation.setImageResource(R.drawable.interview_library_suspension_up);
        }
    }

    public String formatTime(long millionSeconds) {
        // "mm:ss" in UTC formats a duration with no time-zone offset: 125000 ms gives "02:05", and
        // an hour or more wraps, so 3725000 ms also gives "02:05".
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millionSeconds);
        return sdf.format(c.getTime());
    }

    //添加生命周期回调
    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity is paused, whether it is covered or leaving.
        Jzvd.releaseAllVideos();
    }

    @SensorsDataInstrumented
    private void toggleScroll(View view) {
        // Both scrolls are posted so they run after pending layout, while the icon and flag change
        // at once; onScrollChanged may later reset the flag from the real position.
        if (expanded) {
            // Collapse: scroll back to the content top
            expanded = false;
            svScrollview.post(new Runnable() {
                @Override
                public void run() {
                    svScrollview.scrollTo(0, llContent.getTop());
                }
            });
            ivLocation.setImageResource(R.drawable.interview_library_suspension_down);
        } else {
            // Expand: scroll to the bottom (130 = FOCUS_DOWN)
            expanded = true;
            svScrollview.post(new Runnable() {
                @Override
                public void run() {
                    svScrollview.fullScroll(130);
                }
            });
            ivLocation.setImageResource(R.drawable.interview_library_suspension_up);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Undefined orientation is handled like landscape: only the video container stays visible.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            llTop.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            rlStance.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            rlStance.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);
            // Posted so the scroll runs after the views made visible again have been laid out.
            svScrollview.post(new Runnable() {
                @Override
                public void run() {
                    svScrollview.scrollTo(0, llContent.getBottom());
                }
            });
        }

        // The cast requires rlVideo's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) rlVideo.getLayoutParams();
        // 横屏时视频全屏，竖屏时恢复固定高度和边距
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params3.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params3.height = DeviceUtil.getHeight(InterviewLibraryRehearsalGuidanceActivity.this);
            params3.setMargins(0, 0, 0, 0);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params3.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Portrait restores a 188dp height with 15dp margins on the left and right.
            params3.height = DeviceUtil.dp2px(InterviewLibraryRehearsalGuidanceActivity.this, 188);
            params3.setMargins(DeviceUtil.dp2px(InterviewLibraryRehearsalGuidanceActivity.this, 15), 0, DeviceUtil.dp2px(InterviewLibraryRehearsalGuidanceActivity.this, 15), 0);
        }
        rlVideo.setLayoutParams(params3);
    }
}
