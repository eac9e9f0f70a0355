/*
 * Binds the playback activity's views to its fields and clears them again. The constructor looks
 * up each view id under a root view and stores the view in the matching target field. unbind nulls
 * the same fields so the activity no longer holds the views. The constructor must run before any
 * of these fields are used, and unbind may be called only once per binding.
 */
package com.brisario.teacher.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.PlaybackPlayerView;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.R;

public class DuoBYPlaybackForGuideActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private DuoBYPlaybackForGuideActivity target;

    @UiThread
    public DuoBYPlaybackForGuideActivity_ViewBinding(DuoBYPlaybackForGuideActivity duoBYPlaybackForGuideActivity) {
        // Using the window's decor view as the root lets every lookup search the whole window
        // content, so the activity's layout must already be set when this runs.
        this(duoBYPlaybackForGuideActivity, duoBYPlaybackForGuideActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before the views are
        // released.
        DuoBYPlaybackForGuideActivity duoBYPlaybackForGuideActivity = this.target;
        if (duoBYPlaybackForGuideActivity != null) {
            // Clearing target first makes any later call fall through to the exception below.
            this.target = null;
            // Every field set in the constructor is nulled here in the same order. A field added
            // to one list must also be added to the other.
            duoBYPlaybackForGuideActivity.playbackPlayerView = null;
            duoBYPlaybackForGuideActivity.teacherGL = null;
            duoBYPlaybackForGuideActivity.studentGL = null;
            duoBYPlaybackForGuideActivity.list = null;
            duoBYPlaybackForGuideActivity.rlList = null;
            duoBYPlaybackForGuideActivity.teacherLayout = null;
            duoBYPlaybackForGuideActivity.rlLookTeacherArrow = null;
            duoBYPlaybackForGuideActivity.cbOnly = null;
            duoBYPlaybackForGuideActivity.rlLookTeacherCheckbox = null;
            duoBYPlaybackForGuideActivity.flProgress = null;
            duoBYPlaybackForGuideActivity.ivPause = null;
            duoBYPlaybackForGuideActivity.flPBig = null;
            duoBYPlaybackForGuideActivity.ivBack = null;
            duoBYPlaybackForGuideActivity.ivFull = null;
            duoBYPlaybackForGuideActivity.ivChange = null;
            duoBYPlaybackForGuideActivity.ivRate = null;
            duoBYPlaybackForGuideActivity.dlsView = null;
            duoBYPlaybackForGuideActivity.tvProgress = null;
            duoBYPlaybackForGuideActivity.rlProgress = null;
            duoBYPlaybackForGuideActivity.progressBar = null;
            duoBYPlaybackForGuideActivity.tvCourseName = null;
            duoBYPlaybackForGuideActivity.llRightMenu = null;
            duoBYPlaybackForGuideActivity.portraitSeekbar = null;
            duoBYPlaybackForGuideActivity.ivPlay = null;
            duoBYPlaybackForGuideActivity.rlPlay = null;
            duoBYPlaybackForGuideActivity.tvCurrentTime = null;
            duoBYPlaybackForGuideActivity.tvTotalTime = null;
            duoBYPlaybackForGuideActivity.ivPPTClose = null;
            duoBYPlaybackForGuideActivity.ivStudentClose = null;
            duoBYPlaybackForGuideActivity.ivTeacherClose = null;
            duoBYPlaybackForGuideActivity.ppt_layout = null;
            duoBYPlaybackForGuideActivity.studentLayout = null;
            duoBYPlaybackForGuideActivity.teacher_pb = null;
            duoBYPlaybackForGuideActivity.student_pb = null;
            duoBYPlaybackForGuideActivity.ppt_touch_layout = null;
            duoBYPlaybackForGuideActivity.dangdangLayout = null;
            duoBYPlaybackForGuideActivity.dangRecommendLayout = null;
            duoBYPlaybackForGuideActivity.other_layout = null;
            duoBYPlaybackForGuideActivity.llWebview = null;
            duoBYPlaybackForGuideActivity.rlCourse = null;
            duoBYPlaybackForGuideActivity.rl_container = null;
            duoBYPlaybackForGuideActivity.rvCourse = null;
            duoBYPlaybackForGuideActivity.llTable = null;
            duoBYPlaybackForGuideActivity.mWebView = null;
            duoBYPlaybackForGuideActivity.rg = null;
            duoBYPlaybackForGuideActivity.rb_brief = null;
            duoBYPlaybackForGuideActivity.rb_course = null;
            duoBYPlaybackForGuideActivity.rb_chant = null;
            duoBYPlaybackForGuideActivity.guide = null;
            duoBYPlaybackForGuideActivity.guide_land = null;
            return;
        }
        // Reached when unbind runs a second time, after the target was already released.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Must run on the UI thread. Each lookup throws IllegalStateException naming the field if its
     * id is absent under the root or the found view has another type. A layout missing any of
     * these ids therefore fails here, rather than later with a null field.
     */
    @UiThread
    public DuoBYPlaybackForGuideActivity_ViewBinding(DuoBYPlaybackForGuideActivity duoBYPlaybackForGuideActivity, View view) {
        // Kept so unbind knows which activity's fields to clear.
        this.target = duoBYPlaybackForGuideActivity;
        // The string argument only feeds the error message; it names the field so a failure points
        // straight to it.
        duoBYPlaybackForGuideActivity.playbackPlayerView = Utils.findRequiredViewAsType(view, R.id.id_backplayer, "field 'playbackPlayerView'", PlaybackPlayerView.class);
        // teacherGL and studentGL share one class, so a swapped id would pass the type check and
        // go unnoticed here.
        duoBYPlaybackForGuideActivity.teacherGL = Utils.findRequiredViewAsType(view, R.id.id_gl_teacher, "field 'teacherGL'", GLFrameSurface.class);
        duoBYPlaybackForGuideActivity.studentGL = Utils.findRequiredViewAsType(view, R.id.id_gl_student, "field 'studentGL'", GLFrameSurface.class);
        // The type is the AndroidX RecyclerView, so the layout has to declare that widget for the
        // cast to succeed.
        duoBYPlaybackForGuideActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        duoBYPlaybackForGuideActivity.rlList = Utils.findRequiredViewAsType(view, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.teacherLayout = Utils.findRequiredViewAsType(view, R.id.id_teacher_small, "field 'teacherLayout'", LinearLayout.class);
        duoBYPlaybackForGuideActivity.rlLookTeacherArrow = Utils.findRequiredViewAsType(view, R.id.rl_look_teacher_arrow, "field 'rlLookTeacherArrow'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.cbOnly = Utils.findRequiredViewAsType(view, R.id.cb_only, "field 'cbOnly'", CheckBox.class);
        duoBYPlaybackForGuideActivity.rlLookTeacherCheckbox = Utils.findRequiredViewAsType(view, R.id.rl_look_teacher_checkbox, "field 'rlLookTeacherCheckbox'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.flProgress = Utils.findRequiredViewAsType(view, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
        duoBYPlaybackForGuideActivity.ivPause = Utils.findRequiredViewAsType(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        duoBYPlaybackForGuideActivity.flPBig = Utils.findRequiredViewAsType(view, R.id.fl_p_big, "field 'flPBig'", FrameLayout.class);
        duoBYPlaybackForGuideActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        duoBYPlaybackForGuideActivity.ivFull = Utils.findRequiredViewAsType(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
        duoBYPlaybackForGuideActivity.ivChange = Utils.findRequiredViewAsType(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
        duoBYPlaybackForGuideActivity.ivRate = Utils.findRequiredViewAsType(view, R.id.iv_rate, "field 'ivRate'", ImageView.class);
        // DlsView comes from the app's Myview package, so the layout must declare that class, or a
        // subclass of it, for this cast to work.
        duoBYPlaybackForGuideActivity.dlsView = Utils.findRequiredViewAsType(view, R.id.dls_view, "field 'dlsView'", DlsView.class);
        duoBYPlaybackForGuideActivity.tvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        duoBYPlaybackForGuideActivity.rlProgress = Utils.findRequiredViewAsType(view, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        duoBYPlaybackForGuideActivity.tvCourseName = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        duoBYPlaybackForGuideActivity.llRightMenu = Utils.findRequiredViewAsType(view, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
        // Here and on the next four lines the field name and the view id differ. The id in the
        // call, not the field name, decides which view gets bound.
        duoBYPlaybackForGuideActivity.portraitSeekbar = Utils.findRequiredViewAsType(view, R.id.sb_pb_progress_main, "field 'portraitSeekbar'", SeekBar.class);
        duoBYPlaybackForGuideActivity.ivPlay = Utils.findRequiredViewAsType(view, R.id.iv_pb_progress_start_pause, "field 'ivPlay'", ImageView.class);
        duoBYPlaybackForGuideActivity.rlPlay = Utils.findRequiredViewAsType(view, R.id.rl_pb_progress_start_pause, "field 'rlPlay'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.tvCurrentTime = Utils.findRequiredViewAsType(view, R.id.tv_pb_progress_current_time, "field 'tvCurrentTime'", TextView.class);
        duoBYPlaybackForGuideActivity.tvTotalTime = Utils.findRequiredViewAsType(view, R.id.tv_pb_progress_total_time, "field 'tvTotalTime'", TextView.class);
        duoBYPlaybackForGuideActivity.ivPPTClose = Utils.findRequiredViewAsType(view, R.id.ppt_close, "field 'ivPPTClose'", ImageView.class);
        duoBYPlaybackForGuideActivity.ivStudentClose = Utils.findRequiredViewAsType(view, R.id.iv_student_close, "field 'ivStudentClose'", ImageView.class);
        duoBYPlaybackForGuideActivity.ivTeacherClose = Utils.findRequiredViewAsType(view, R.id.iv_teacher_close, "field 'ivTeacherClose'", ImageView.class);
        // Field names mix camel case and underscores and must match the activity's fields exactly,
        // since these assignments are written against them.
        duoBYPlaybackForGuideActivity.ppt_layout = Utils.findRequiredViewAsType(view, R.id.id_ppt_layout, "field 'ppt_layout'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.studentLayout = Utils.findRequiredViewAsType(view, R.id.id_student_small, "field 'studentLayout'", LinearLayout.class);
        duoBYPlaybackForGuideActivity.teacher_pb = Utils.findRequiredViewAsType(view, R.id.teacher_load, "field 'teacher_pb'", ProgressBar.class);
        duoBYPlaybackForGuideActivity.student_pb = Utils.findRequiredViewAsType(view, R.id.student_load, "field 'student_pb'", ProgressBar.class);
        duoBYPlaybackForGuideActivity.ppt_touch_layout = Utils.findRequiredViewAsType(view, R.id.id_ppt_touch, "field 'ppt_touch_layout'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.dangdangLayout = Utils.findRequiredViewAsType(view, R.id.id_dang_layout, "field 'dangdangLayout'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.dangRecommendLayout = Utils.findRequiredViewAsType(view, R.id.id_dang_recommend_layout, "field 'dangRecommendLayout'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.other_layout = Utils.findRequiredViewAsType(view, R.id.id_other_layout, "field 'other_layout'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.llWebview = Utils.findRequiredViewAsType(view, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        duoBYPlaybackForGuideActivity.rlCourse = Utils.findRequiredViewAsType(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.rl_container = Utils.findRequiredViewAsType(view, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        duoBYPlaybackForGuideActivity.rvCourse = Utils.findRequiredViewAsType(view, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        duoBYPlaybackForGuideActivity.llTable = Utils.findRequiredViewAsType(view, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        // The cast accepts any subtype, so the layout may declare a WebView subclass under this
        // id.
        duoBYPlaybackForGuideActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
        // The radio group and its three buttons are looked up separately, so each button field
        // holds its own view directly rather than being reached through the group.
        duoBYPlaybackForGuideActivity.rg = Utils.findRequiredViewAsType(view, R.id.rg, "field 'rg'", RadioGroup.class);
        duoBYPlaybackForGuideActivity.rb_brief = Utils.findRequiredViewAsType(view, R.id.rb_brief, "field 'rb_brief'", RadioButton.class);
        duoBYPlaybackForGuideActivity.rb_course = Utils.findRequiredViewAsType(view, R.id.rb_course, "field 'rb_course'", RadioButton.class);
        duoBYPlaybackForGuideActivity.rb_chant = Utils.findRequiredViewAsType(view, R.id.rb_chant, "field 'rb_chant'", RadioButton.class);
        // guide and guide_land use the untyped lookup, so any view class is accepted and the
        // fields hold plain Views; only a missing id fails.
        duoBYPlaybackForGuideActivity.guide = Utils.findRequiredView(view, R.id.guide, "field 'guide'");
        duoBYPlaybackForGuideActivity.guide_land = Utils.findRequiredView(view, R.id.guide_land, "field 'guide_land'");
    }
}
