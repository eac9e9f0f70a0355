/*
 * Connects InterviewLibraryActivity's public view fields to views found under a root view and
 * forwards four views' clicks to its onViewClicked. The constructor looks up each required id,
 * casts it to the field's type and assigns it. It keeps the clickable views so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

//面试题库
public class InterviewLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call detects this and throws.
   */
  private InterviewLibraryActivity activity;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View ivBackView;
  private View interviewJiView;
  private View interviewLiuView;
  private View interviewLianView;

  @UiThread
  public InterviewLibraryActivity_ViewBinding(InterviewLibraryActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewLibraryActivity_ViewBinding(final InterviewLibraryActivity target, View source) {
    this.activity = target;

    View view;
    // Throws when the id is missing; the description string becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_interview_ji, "field 'tv_interview_ji' and method 'onViewClicked'");
    target.tv_interview_ji = Utils.castView(view, R.id.id_interview_ji, "field 'tv_interview_ji'", TextView.class);
    interviewJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_interview_liu, "field 'tv_interview_liu' and method 'onViewClicked'");
    target.tv_interview_liu = Utils.castView(view, R.id.id_interview_liu, "field 'tv_interview_liu'", TextView.class);
    interviewLiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_interview_lian, "field 'tv_interview_lian' and method 'onViewClicked'");
    target.tv_interview_lian = Utils.castView(view, R.id.id_interview_lian, "field 'tv_interview_lian'", TextView.class);
    interviewLianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_study_progress = Utils.findRequiredViewAsType(source, R.id.tv_study_progress, "field 'tv_study_progress'", TextView.class);
    target.tv_study_num_all = Utils.findRequiredViewAsType(source, R.id.tv_study_num_all, "field 'tv_study_num_all'", TextView.class);
    target.tv_study_num = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tv_study_num'", TextView.class);
    target.guide_layout = Utils.findRequiredViewAsType(source, R.id.id_interview_guide_layout, "field 'guide_layout'", LinearLayout.class);
    target.layout_interview_lian = Utils.findRequiredViewAsType(source, R.id.id_interview_lian_layout, "field 'layout_interview_lian'", RelativeLayout.class);
    target.double_one = Utils.findRequiredViewAsType(source, R.id.double_one, "field 'double_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewLibraryActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so even a failure further down leaves this binding marked as
    // unbound.
    this.activity = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rvList = null;
    target.tv_interview_ji = null;
    target.tv_interview_liu = null;
    target.tv_interview_lian = null;
    target.tv_study_progress = null;
    target.tv_study_num_all = null;
    target.tv_study_num = null;
    target.guide_layout = null;
    target.layout_interview_lian = null;
    target.double_one = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    interviewJiView.setOnClickListener(null);
    interviewJiView = null;
    interviewLiuView.setOnClickListener(null);
    interviewLiuView = null;
    interviewLianView.setOnClickListener(null);
    interviewLianView = null;
  }
}
