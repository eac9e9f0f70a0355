/*
 * Connects the view fields of DuoBYOfflinePlayerActivity to views in its layout and clears them
 * again, following butterknife's Unbinder contract. The constructor looks up each id under a root
 * view and writes the typed result straight into the activity's fields, so the layout must already
 * be inflated. unbind nulls the same fields and can run only once per binding.
 */
package com.brisario.teacher.duobei;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanberio.widget.OfflinePlayerView;
import com.lanberio.widget.offplayer_base.PlayerView;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DuoBYOfflinePlayerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private DuoBYOfflinePlayerActivity target;

    /**
     * Uses the window's decor view as root, so ids are searched over the whole window content;
     * calling this before the content view is set makes the first required lookup fail.
     */
    @UiThread
    public DuoBYOfflinePlayerActivity_ViewBinding(DuoBYOfflinePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of a different class, stops binding with an
     * exception quoting the field description string, and fields assigned before it stay set.
     */
    @UiThread
    public DuoBYOfflinePlayerActivity_ViewBinding(DuoBYOfflinePlayerActivity target, View source) {
        this.target = target;

        // The lines do not depend on each other, so adding a view means one lookup here and one
        // matching null in unbind.
        target.rlContant = Utils.findRequiredViewAsType(source, R.id.rl_contant, "field 'rlContant'", RelativeLayout.class);
        // offlinePlayerView, teacherVideo and studentVideo use the library's player widgets, so
        // the layout must declare those classes at these ids.
        target.offlinePlayerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'offlinePlayerView'", OfflinePlayerView.class);
        target.dlsView = Utils.findRequiredViewAsType(source, R.id.dls_view, "field 'dlsView'", DlsView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
        target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        target.flPBig = Utils.findRequiredViewAsType(source, R.id.fl_p_big, "field 'flPBig'", FrameLayout.class);
        // The start/pause, seek and time views in this group use the pb_progress ids that the
        // playback screen also binds, here under field names that match the ids.
        target.ivPbProgressStartPause = Utils.findRequiredViewAsType(source, R.id.iv_pb_progress_start_pause, "field 'ivPbProgressStartPause'", ImageView.class);
        target.rlPbProgressStartPause = Utils.findRequiredViewAsType(source, R.id.rl_pb_progress_start_pause, "field 'rlPbProgressStartPause'", RelativeLayout.class);
        target.sbPbProgressMain = Utils.findRequiredViewAsType(source, R.id.sb_pb_progress_main, "field 'sbPbProgressMain'", SeekBar.class);
        target.tvPbProgressCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_progress_current_time, "field 'tvPbProgressCurrentTime'", TextView.class);
        target.tvPbProgressSeparator = Utils.findRequiredViewAsType(source, R.id.tv_pb_progress_separator, "field 'tvPbProgressSeparator'", TextView.class);
        target.tvPbProgressTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_progress_total_time, "field 'tvPbProgressTotalTime'", TextView.class);
        target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        // The teacher video is found at player_view, its close button at player_close and its
        // container at fl_small; the playback screen binds the same field names to other ids, so
        // layout renames must be mirrored here.
        target.teacherVideo = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'teacherVideo'", PlayerView.class);
        target.studentVideo = Utils.findRequiredViewAsType(source, R.id.student_video, "field 'studentVideo'", PlayerView.class);
        target.ivTeacherClose = Utils.findRequiredViewAsType(source, R.id.player_close, "field 'ivTeacherClose'", ImageView.class);
        target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.fl_small, "field 'teacherLayout'", LinearLayout.class);
        target.rlLookTeacherArrow = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_arrow, "field 'rlLookTeacherArrow'", RelativeLayout.class);
        target.cbOnly = Utils.findRequiredViewAsType(source, R.id.cb_only, "field 'cbOnly'", CheckBox.class);
        target.rlLookTeacherCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_checkbox, "field 'rlLookTeacherCheckbox'", RelativeLayout.class);
        target.ivPPTClose = Utils.findRequiredViewAsType(source, R.id.ppt_close, "field 'ivPPTClose'", ImageView.class);
        target.ppt_layout = Utils.findRequiredViewAsType(source, R.id.id_ppt_layout, "field 'ppt_layout'", RelativeLayout.class);
        target.ivStudentClose = Utils.findRequiredViewAsType(source, R.id.iv_student_close, "field 'ivStudentClose'", ImageView.class);
        target.studentLayout = Utils.findRequiredViewAsType(source, R.id.id_student_small, "field 'studentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it, so the fields below stay reachable while
        // this binding already counts as unbound.
        DuoBYOfflinePlayerActivity target = this.target;
        // A second call finds null and throws IllegalStateException rather than touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity holds no view
        // references after unbinding; a field added above but not here would stay referenced.
        target.rlContant = null;
        target.offlinePlayerView = null;
        target.dlsView = null;
        target.ivPause = null;
        target.ivBack = null;
        target.tvCourseName = null;
        target.ivFull = null;
        target.ivChange = null;
        target.ivRate = null;
        target.llRightMenu = null;
        target.tvProgress = null;
        target.progressBar = null;
        target.rlProgress = null;
        target.flPBig = null;
        target.ivPbProgressStartPause = null;
        target.rlPbProgressStartPause = null;
        target.sbPbProgressMain = null;
        target.tvPbProgressCurrentTime = null;
        target.tvPbProgressSeparator = null;
        target.tvPbProgressTotalTime = null;
        target.flProgress = null;
        target.list = null;
        target.rlList = null;
        target.teacherVideo = null;
        target.studentVideo = null;
        target.ivTeacherClose = null;
        target.teacherLayout = null;
        target.rlLookTeacherArrow = null;
        target.cbOnly = null;
        target.rlLookTeacherCheckbox = null;
        target.ivPPTClose = null;
        target.ppt_layout = null;
        target.ivStudentClose = null;
        target.studentLayout = null;
    }
}
