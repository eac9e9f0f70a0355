/*
 * Connects the view fields of DuoBYPlaybackActivity to views in its layout and clears them again,
 * following butterknife's Unbinder contract. Besides the player controls, it binds the two GL
 * video surfaces, their loading bars, a WebView, a course list and a RadioGroup of three tabs. The
 * constructor writes each typed lookup straight into the activity, so the layout must be inflated
 * first; unbind nulls every field and can run only once per binding.
 */
package com.brisario.teacher.duobei;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.PlaybackPlayerView;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DuoBYPlaybackActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is what makes a second unbind throw.
     */
    private DuoBYPlaybackActivity target;

    /**
     * Uses the window's decor view as root, so ids are searched over the whole window; it must
     * follow setting the activity's content view, or the first required lookup fails.
     */
    @UiThread
    public DuoBYPlaybackActivity_ViewBinding(DuoBYPlaybackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws with the quoted
     * field description, and fields already assigned stay set.
     */
    @UiThread
    public DuoBYPlaybackActivity_ViewBinding(DuoBYPlaybackActivity target, View source) {
        this.target = target;

        // The main playback player sits at id_backplayer; the field order here carries no
        // dependency, so a new view needs one line here and one null in unbind.
        target.playbackPlayerView = Utils.findRequiredViewAsType(source, R.id.id_backplayer, "field 'playbackPlayerView'", PlaybackPlayerView.class);
        // Teacher and student video render into GLFrameSurface views, each paired with a loading
        // ProgressBar that is bound further down at teacher_load and student_load.
        target.teacherGL = Utils.findRequiredViewAsType(source, R.id.id_gl_teacher, "field 'teacherGL'", GLFrameSurface.class);
        target.studentGL = Utils.findRequiredViewAsType(source, R.id.id_gl_student, "field 'studentGL'", GLFrameSurface.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        // The teacher container is id_teacher_small and its close button is iv_teacher_close,
        // unlike the offline screen, which binds these field names to fl_small and player_close.
        target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_small, "field 'teacherLayout'", LinearLayout.class);
        target.rlLookTeacherArrow = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_arrow, "field 'rlLookTeacherArrow'", RelativeLayout.class);
        target.cbOnly = Utils.findRequiredViewAsType(source, R.id.cb_only, "field 'cbOnly'", CheckBox.class);
        target.rlLookTeacherCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_checkbox, "field 'rlLookTeacherCheckbox'", RelativeLayout.class);
        target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.flPBig = Utils.findRequiredViewAsType(source, R.id.fl_p_big, "field 'flPBig'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
        target.dlsView = Utils.findRequiredViewAsType(source, R.id.dls_view, "field 'dlsView'", DlsView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
        // The shared pb_progress ids are bound here under different names: the seek bar as
        // portraitSeekbar, the start/pause icon and its container as ivPlay and rlPlay, and the
        // times as tvCurrentTime and tvTotalTime.
        target.portraitSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_pb_progress_main, "field 'portraitSeekbar'", SeekBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_pb_progress_start_pause, "field 'ivPlay'", ImageView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_pb_progress_start_pause, "field 'rlPlay'", RelativeLayout.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_progress_current_time, "field 'tvCurrentTime'", TextView.class);
        // The separator text that the offline screen binds has no field here.
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_progress_total_time, "field 'tvTotalTime'", TextView.class);
        target.ivPPTClose = Utils.findRequiredViewAsType(source, R.id.ppt_close, "field 'ivPPTClose'", ImageView.class);
        target.ivStudentClose = Utils.findRequiredViewAsType(source, R.id.iv_student_close, "field 'ivStudentClose'", ImageView.class);
        target.ivTeacherClose = Utils.findRequiredViewAsType(source, R.id.iv_teacher_close, "field 'ivTeacherClose'", ImageView.class);
        target.ppt_layout = Utils.findRequiredViewAsType(source, R.id.id_ppt_layout, "field 'ppt_layout'", RelativeLayout.class);
        target.studentLayout = Utils.findRequiredViewAsType(source, R.id.id_student_small, "field 'studentLayout'", LinearLayout.class);
        target.teacher_pb = Utils.findRequiredViewAsType(source, R.id.teacher_load, "field 'teacher_pb'", ProgressBar.class);
        target.student_pb = Utils.findRequiredViewAsType(source, R.id.student_load, "field 'student_pb'", ProgressBar.class);
        // id_ppt_touch, the dang layouts and id_other_layout are bound as plain RelativeLayouts,
        // so any RelativeLayout subclass in the layout also passes the typed check.
        target.ppt_touch_layout = Utils.findRequiredViewAsType(source, R.id.id_ppt_touch, "field 'ppt_touch_layout'", RelativeLayout.class);
        target.dangdangLayout = Utils.findRequiredViewAsType(source, R.id.id_dang_layout, "field 'dangdangLayout'", RelativeLayout.class);
        target.dangRecommendLayout = Utils.findRequiredViewAsType(source, R.id.id_dang_recommend_layout, "field 'dangRecommendLayout'", RelativeLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.id_other_layout, "field 'other_layout'", RelativeLayout.class);
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // The RadioGroup and its three buttons are bound as separate fields; the buttons must be
        // RadioButtons at rb_brief, rb_course and rb_chant.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rb_brief = Utils.findRequiredViewAsType(source, R.id.rb_brief, "field 'rb_brief'", RadioButton.class);
        target.rb_course = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rb_course'", RadioButton.class);
        target.rb_chant = Utils.findRequiredViewAsType(source, R.id.rb_chant, "field 'rb_chant'", RadioButton.class);
        // guide and guide_land use the untyped lookup, so any view class is accepted at these ids
        // and only their presence is checked.
        target.guide = Utils.findRequiredView(source, R.id.guide, "field 'guide'");
        target.guide_land = Utils.findRequiredView(source, R.id.guide_land, "field 'guide_land'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing it, so the fields below stay reachable while
        // this binding already counts as unbound.
        DuoBYPlaybackActivity target = this.target;
        // A repeated unbind finds null and throws IllegalStateException without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor, guide and guide_land included, is nulled so that
        // the activity holds no view references afterwards; a field added above but not here would
        // stay referenced.
        target.playbackPlayerView = null;
        target.teacherGL = null;
        target.studentGL = null;
        target.list = null;
        target.rlList = null;
        target.teacherLayout = null;
        target.rlLookTeacherArrow = null;
        target.cbOnly = null;
        target.rlLookTeacherCheckbox = null;
        target.flProgress = null;
        target.ivPause = null;
        target.flPBig = null;
        target.ivBack = null;
        target.ivFull = null;
        target.ivChange = null;
        target.ivRate = null;
        target.dlsView = null;
        target.tvProgress = null;
        target.rlProgress = null;
        target.progressBar = null;
        target.tvCourseName = null;
        target.llRightMenu = null;
        target.portraitSeekbar = null;
        target.ivPlay = null;
        target.rlPlay = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.ivPPTClose = null;
        target.ivStudentClose = null;
        target.ivTeacherClose = null;
        target.ppt_layout = null;
        target.studentLayout = null;
        target.teacher_pb = null;
        target.student_pb = null;
        target.ppt_touch_layout = null;
        target.dangdangLayout = null;
        target.dangRecommendLayout = null;
        target.other_layout = null;
        target.llWebview = null;
        target.rlCourse = null;
        target.rl_container = null;
        target.rvCourse = null;
        target.llTable = null;
        target.mWebView = null;
        target.rg = null;
        target.rb_brief = null;
        target.rb_course = null;
        target.rb_chant = null;
        target.guide = null;
        target.guide_land = null;
    }
}
