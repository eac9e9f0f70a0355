package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.NumberCodeInput;
import com.brisario.teacher.R;

import annotation.MainThreadOnly;
import annotation.SuperCallRequired;

import viewbinding.ClickListener;
import viewbinding.ViewFinder;

/**
 * This class fills the activity's view fields and routes the back and rule-title clicks to
 * onViewClicked. unbind reverses all of it.
 */
public class ScholarshipActivity_ViewBinding implements Unbinder {
  private ScholarshipActivity target;

  private View backClickView;

  private View ruleClickView;

  @MainThreadOnly
  public ScholarshipActivity_ViewBinding(ScholarshipActivity target) {
    // The decor view is used as the lookup root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @MainThreadOnly
  public ScholarshipActivity_ViewBinding(final ScholarshipActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    backClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups fail at once if an id is missing from the layout, instead of leaving a null
    // field.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = ViewFinder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLinearLayout = ViewFinder.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.line = ViewFinder.findRequiredView(source, R.id.line, "field 'line'");
    target.rlScholarshipMain = ViewFinder.findRequiredViewAsType(source, R.id.rl_scholarship_main, "field 'rlScholarshipMain'", RelativeLayout.class);
    target.ivImage = ViewFinder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.numInput = ViewFinder.findRequiredViewAsType(source, R.id.nc_code_input, "field 'numInput'", NumberCodeInput.class);
    target.ivUserAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickname = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserGrade = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvCourseTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvMyFlowerNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_flower_num, "field 'tvMyFlowerNum'", TextView.class);
    target.tvMyFlowerNumDiff = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_flower_num_diff, "field 'tvMyFlowerNumDiff'", TextView.class);
    target.tvObtain = ViewFinder.findRequiredViewAsType(source, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    target.ivImageFinish = ViewFinder.findRequiredViewAsType(source, R.id.iv_image_is_finish, "field 'ivImageFinish'", ImageView.class);
    target.tvMyRank = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvRank = ViewFinder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @SuperCallRequired
  public void unbind() {
    ScholarshipActivity target = this.target;
    // The target is cleared first, so a second unbind call is detected and throws.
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

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
