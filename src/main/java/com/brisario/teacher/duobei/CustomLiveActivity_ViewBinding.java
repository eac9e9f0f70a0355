/*
 * Butter Knife style binding that fills the live activity's view fields from its inflated layout
 * and clears them again. The one-argument constructor searches from the window's decor view, so it
 * must run after the content view is set. Each Utils.findRequiredViewAsType lookup needs the id to
 * be present and the view to be of the given class, otherwise it throws; the quoted string only
 * names the field in that error. unbind nulls every bound field and the target, and a second call
 * throws.
 */
package com.brisario.teacher.duobei;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.LivePlayerView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CustomLiveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that
     * bindings are already cleared.
     */
    private CustomLiveActivity target;

    @UiThread
    public CustomLiveActivity_ViewBinding(CustomLiveActivity target) {
        // Using the decor view as the root lets the lookups find ids anywhere in the window's
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomLiveActivity_ViewBinding(CustomLiveActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity.
        this.target = target;
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.id_living_view, "field 'mPlayerView'", LivePlayerView.class);
        // The three surfaces share one class, so binding them to swapped ids would pass the type
        // check and give each field the wrong surface without any error.
        target.mTeacherGL = Utils.findRequiredViewAsType(source, R.id.id_teacher_gl, "field 'mTeacherGL'", GLFrameSurface.class);
        target.studentGL = Utils.findRequiredViewAsType(source, R.id.gl_student, "field 'studentGL'", GLFrameSurface.class);
        target.localVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.id_local_student, "field 'localVideoSurfaceView'", GLFrameSurface.class);
        // The same holds for these four ImageViews: the check catches a wrong class, not an id
        // swapped between two views of one class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
        // The lookup casts to the class given, so any TextView subclass in the layout also
        // satisfies these TextView bindings.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.rlHand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rlHand'", RelativeLayout.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        // Only the reference is bound here; no adapter or layout manager is set on this
        // RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.rlLookTeacherCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_checkbox, "field 'rlLookTeacherCheckbox'", RelativeLayout.class);
        target.rlLookTeacherArrow = Utils.findRequiredViewAsType(source, R.id.rl_look_teacher_arrow, "field 'rlLookTeacherArrow'", RelativeLayout.class);
        // The CheckBox is bound as found, and its checked state is left as the layout defines it.
        target.cbOnly = Utils.findRequiredViewAsType(source, R.id.cb_only, "field 'cbOnly'", CheckBox.class);
        // rlInput and rlInput2 use separate ids, and both must be present in the layout or
        // construction throws.
        target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
        target.rlInput2 = Utils.findRequiredViewAsType(source, R.id.rl_input2, "field 'rlInput2'", RelativeLayout.class);
        target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.emoji = Utils.findRequiredViewAsType(source, R.id.dialog_message_emoji, "field 'emoji'", ImageView.class);
        // The text field and the send view are bound independently; no listener connects them
        // here.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.flPBig = Utils.findRequiredViewAsType(source, R.id.fl_p_big, "field 'flPBig'", FrameLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.rlInputMain = Utils.findRequiredViewAsType(source, R.id.rl_input_main, "field 'rlInputMain'", RelativeLayout.class);
        target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
        // Lookups go by id, not by field name, so a field such as ftouch can bind id_touch; the
        // name only appears in the error text.
        target.ftouch = Utils.findRequiredViewAsType(source, R.id.id_touch, "field 'ftouch'", FrameLayout.class);
        // teacherLayout and studentLayout come from the teacher_small and student_small ids, each
        // cast to LinearLayout.
        target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.teacher_small, "field 'teacherLayout'", LinearLayout.class);
        target.ivPPTClose = Utils.findRequiredViewAsType(source, R.id.ppt_close, "field 'ivPPTClose'", ImageView.class);
        // Field names with underscores, such as ppt_layout, are kept as the activity declares
        // them, because the assignment targets that exact field.
        target.ppt_layout = Utils.findRequiredViewAsType(source, R.id.id_ppt_layout, "field 'ppt_layout'", RelativeLayout.class);
        target.ivTeacherClose = Utils.findRequiredViewAsType(source, R.id.iv_teacher_close, "field 'ivTeacherClose'", ImageView.class);
        target.studentLayout = Utils.findRequiredViewAsType(source, R.id.student_small, "field 'studentLayout'", LinearLayout.class);
        target.ivStudentClose = Utils.findRequiredViewAsType(source, R.id.iv_student_close, "field 'ivStudentClose'", ImageView.class);
        target.ivChatHead = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivChatHead'", ImageView.class);
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        // Two ProgressBars, bound from teacher_load and student_load.
        target.teacher_pb = Utils.findRequiredViewAsType(source, R.id.teacher_load, "field 'teacher_pb'", ProgressBar.class);
        target.student_pb = Utils.findRequiredViewAsType(source, R.id.student_load, "field 'student_pb'", ProgressBar.class);
        target.ppt_touch_layout = Utils.findRequiredViewAsType(source, R.id.id_ppt_touch, "field 'ppt_touch_layout'", RelativeLayout.class);
        target.dangRecommendLayout = Utils.findRequiredViewAsType(source, R.id.id_dang_layout, "field 'dangRecommendLayout'", RelativeLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.id_other_layout, "field 'other_layout'", RelativeLayout.class);
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        // The WebView is bound with no settings applied; any setup of it happens outside this
        // binding.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        // The three RadioButtons are bound one by one as well as through their group, so both the
        // group and each button can be reached directly.
        target.rb_brief = Utils.findRequiredViewAsType(source, R.id.rb_brief, "field 'rb_brief'", RadioButton.class);
        target.rb_course = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rb_course'", RadioButton.class);
        target.rb_chant = Utils.findRequiredViewAsType(source, R.id.rb_chant, "field 'rb_chant'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared below while the fields are still reached through
        // the copy.
        CustomLiveActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fields are cleared in the same order they were bound; a field added to the
        // constructor needs a matching null here, or the activity keeps that view after unbind.
        target.mPlayerView = null;
        target.mTeacherGL = null;
        target.studentGL = null;
        target.localVideoSurfaceView = null;
        target.ivBack = null;
        target.ivFull = null;
        target.ivChange = null;
        target.ivHand = null;
        target.tvCourseName = null;
        target.rlHand = null;
        target.tvCountDown = null;
        target.list = null;
        target.rlLookTeacherCheckbox = null;
        target.rlLookTeacherArrow = null;
        target.cbOnly = null;
        target.rlInput = null;
        target.rlInput2 = null;
        target.tvInput = null;
        target.tvRecommend = null;
        target.emoji = null;
        target.etInput = null;
        target.tvSend = null;
        target.flPBig = null;
        target.rlList = null;
        target.rlInputMain = null;
        target.llRightMenu = null;
        target.ftouch = null;
        target.teacherLayout = null;
        target.ivPPTClose = null;
        target.ppt_layout = null;
        target.ivTeacherClose = null;
        target.studentLayout = null;
        target.ivStudentClose = null;
        target.ivChatHead = null;
        target.rlCenter = null;
        target.teacher_pb = null;
        target.student_pb = null;
        target.ppt_touch_layout = null;
        target.dangRecommendLayout = null;
        target.other_layout = null;
        target.llWebview = null;
        target.llTable = null;
        target.mWebView = null;
        target.rg = null;
        target.rlCourse = null;
        target.rl_container = null;
        target.rvCourse = null;
        target.rb_brief = null;
        target.rb_course = null;
        target.rb_chant = null;
    }
}
