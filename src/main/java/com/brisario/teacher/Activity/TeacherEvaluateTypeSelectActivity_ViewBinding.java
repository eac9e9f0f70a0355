/*
 * Connects the seven views of the tag-selection screen to the public fields of
 * TeacherEvaluateTypeSelectActivity and clears them in unbind. The activity's ButterKnife.bind
 * call in onCreate goes through this class, so these fields are set before that activity adds its
 * listeners. unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class TeacherEvaluateTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which clears it and uses null to reject a repeat call.
   */
  private TeacherEvaluateTypeSelectActivity target;

  @UiThread
  public TeacherEvaluateTypeSelectActivity_ViewBinding(TeacherEvaluateTypeSelectActivity target) {
    // The lookup root is the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEvaluateTypeSelectActivity_ViewBinding(TeacherEvaluateTypeSelectActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The id is spelled tv_titile while the field is tvTitle; both spellings must stay as they are
    // for the lookup to match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'mIvClose'", ImageView.class);
    target.mTflSubject = Utils.findRequiredViewAsType(source, R.id.flowLayout_subject, "field 'mTflSubject'", TagFlowLayout.class);
    target.mTflExam = Utils.findRequiredViewAsType(source, R.id.flowLayout_exam, "field 'mTflExam'", TagFlowLayout.class);
    target.mTflClass = Utils.findRequiredViewAsType(source, R.id.flowLayout_class, "field 'mTflClass'", TagFlowLayout.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEvaluateTypeSelectActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree; these fields are unusable
    // afterwards.
    target.ivBack = null;
    target.tvTitle = null;
    target.mIvClose = null;
    target.mTflSubject = null;
    target.mTflExam = null;
    target.mTflClass = null;
    target.mTvNextStep = null;
  }
}
