/*
 * Connects the views of the teacher evaluation screen's layout to the matching fields of a
 * TeacherEvaluateActivity, and later disconnects them. The constructor finds each required view by
 * id under a root view and casts it to the field's type. It keeps the activity so that unbind can
 * null every field it set. A missing id makes ButterKnife's lookup fail with an exception that
 * names the field from the quoted description. unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class TeacherEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses a null here
   * to detect a second call.
   */
  private TeacherEvaluateActivity target;

  @UiThread
  public TeacherEvaluateActivity_ViewBinding(TeacherEvaluateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set and every
    // id below must exist somewhere in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEvaluateActivity_ViewBinding(TeacherEvaluateActivity target, View source) {
    // The activity is stored first so that unbind can reach the same object whose fields are
    // filled below.
    this.target = target;

    // The quoted string only appears in the error raised when the id is absent or the view has the
    // wrong type; it does not affect a successful lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // line is bound as a plain View, so no cast is made and any widget type under that id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.ivMyImageView = Utils.findRequiredViewAsType(source, R.id.iv_myImageView, "field 'ivMyImageView'", ImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    // The widget under R.id.ratingbar must be a ScaleRatingBar from the rating bar library; a
    // plain RatingBar would fail the typed lookup.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", ScaleRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rgTeacher = Utils.findRequiredViewAsType(source, R.id.rg_teacher, "field 'rgTeacher'", RadioGroup.class);
    target.rbStuEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_stu_evaluate, "field 'rbStuEvaluate'", RadioButton.class);
    target.rbTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rb_teacher_course, "field 'rbTeacherCourse'", RadioButton.class);
    target.rvSduEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_sdu_evaluate, "field 'rvSduEvaluate'", RecyclerView.class);
    target.rvTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course, "field 'rvTeacherCourse'", RecyclerView.class);
    // The layout id sl_swipe_refresh_layout must hold a SmartRefreshLayout, the refresh container
    // from that library.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_swipe_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout_teacher_evaluate = Utils.findRequiredViewAsType(source, R.id.appBarLayout_teacher_evaluate, "field 'appBarLayout_teacher_evaluate'", AppBarLayout.class);
    target.rvTeacherEvaluateScore = Utils.findRequiredViewAsType(source, R.id.rv_teacher_evaluate_score, "field 'rvTeacherEvaluateScore'", RecyclerView.class);
    target.ivTeacherTag = Utils.findRequiredViewAsType(source, R.id.iv_teacher_tag, "field 'ivTeacherTag'", ImageView.class);
    target.mTvStudyWithTeacher = Utils.findRequiredViewAsType(source, R.id.tv_study_with_teacher, "field 'mTvStudyWithTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEvaluateActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the activity's fields are cleared, so the
    // activity is released even if a later line failed.
    this.target = null;

    // Each field is set to null so the activity no longer holds the old view tree. Code that reads
    // these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitile = null;
    target.tvTittle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.ivMyImageView = null;
    target.tvTeacher = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvDes = null;
    target.rgTeacher = null;
    target.rbStuEvaluate = null;
    target.rbTeacherCourse = null;
    target.rvSduEvaluate = null;
    target.rvTeacherCourse = null;
    target.mSmartRefreshLayout = null;
    target.appBarLayout_teacher_evaluate = null;
    target.rvTeacherEvaluateScore = null;
    target.ivTeacherTag = null;
    target.mTvStudyWithTeacher = null;
  }
}
