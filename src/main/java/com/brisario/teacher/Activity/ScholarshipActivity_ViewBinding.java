/*
 * Connects ScholarshipActivity's annotated fields to views in its layout and routes two clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under source, failing if a view is missing or has the wrong type,
 * and keeps the back and rule views for later cleanup. unbind reverses this only once: it nulls
 * every bound field, detaches both listeners and drops the activity reference.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.NumberCodeInput;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScholarshipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ScholarshipActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it; ruleClickView below serves
   * the same purpose.
   */
  private View backClickView;

  private View ruleClickView;

  @UiThread
  public ScholarshipActivity_ViewBinding(ScholarshipActivity target) {
    // The decor view is the window's root, so every id from the content layout is found under it;
    // setContentView must therefore run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScholarshipActivity_ViewBinding(final ScholarshipActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so fast taps do
    // not finish or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    // The field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlScholarshipMain = Utils.findRequiredViewAsType(source, R.id.rl_scholarship_main, "field 'rlScholarshipMain'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.numInput = Utils.findRequiredViewAsType(source, R.id.nc_code_input, "field 'numInput'", NumberCodeInput.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvMyFlowerNum = Utils.findRequiredViewAsType(source, R.id.tv_my_flower_num, "field 'tvMyFlowerNum'", TextView.class);
    target.tvMyFlowerNumDiff = Utils.findRequiredViewAsType(source, R.id.tv_my_flower_num_diff, "field 'tvMyFlowerNumDiff'", TextView.class);
    target.tvObtain = Utils.findRequiredViewAsType(source, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    target.ivImageFinish = Utils.findRequiredViewAsType(source, R.id.iv_image_is_finish, "field 'ivImageFinish'", ImageView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLeftTitle = null;
    target.topLinearLayout = null;
    target.line = null;
    target.rlScholarshipMain = null;
    target.ivImage = null;
    target.numInput = null;
    target.ivUserAvatar = null;
    target.tvUserNickname = null;
    target.tvUserGrade = null;
    target.tvCourseTitle = null;
    target.tvMyFlowerNum = null;
    target.tvMyFlowerNumDiff = null;
    target.tvObtain = null;
    target.ivImageFinish = null;
    target.tvMyRank = null;
    target.tvRank = null;

    // Clearing the listeners removes their references back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
