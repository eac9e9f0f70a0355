package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import annotation.UiThread;
import annotation.CallSuper;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds MokaoListActivity's views. Four views send clicks to onViewClicked, and two of them have
 * no field on the activity.
 */
public class MokaoListActivity_ViewBinding implements Unbinder {
  private MokaoListActivity target;

  private View ivBackView;

  private View rlExamProvinceView;

  private View rlExamTypeView;

  private View rlExamPeriodView;

  @UiThread
  public MokaoListActivity_ViewBinding(MokaoListActivity target) {
    // Lookup starts at the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoListActivity_ViewBinding(final MokaoListActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.IdRes.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.IdRes.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.IdRes.tv_titile, "field 'tvTitle'", TextView.class);
    target.tvLeftTitle = ViewFinder.findRequiredViewAsType(source, R.IdRes.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.line = ViewFinder.findRequiredView(source, R.IdRes.line, "field 'line'");
    target.topLinearLayout = ViewFinder.findRequiredViewAsType(source, R.IdRes.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.IdRes.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvExamType = ViewFinder.findRequiredViewAsType(source, R.IdRes.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvExamPeriod = ViewFinder.findRequiredViewAsType(source, R.IdRes.tv_exam_period, "field 'tvExamPeriod'", TextView.class);
    target.tvExamProvince = ViewFinder.findRequiredViewAsType(source, R.IdRes.tv_exam_province, "field 'tvExamProvince'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.IdRes.rl_exam_province, "field 'rlExamProvince' and method 'onViewClicked'");
    target.rlExamProvince = ViewFinder.castView(view, R.IdRes.rl_exam_province, "field 'rlExamProvince'", RelativeLayout.class);
    rlExamProvinceView = view;
    // Every click listener here calls the same onViewClicked, so it must branch on the view passed
    // in.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoTest = ViewFinder.findRequiredViewAsType(source, R.IdRes.rl_no_test, "field 'rlNoTest'", LinearLayout.class);
    target.rvList = ViewFinder.findRequiredViewAsType(source, R.IdRes.rv_list, "field 'rvList'", RecyclerView.class);
    target.double_one = ViewFinder.findRequiredViewAsType(source, R.IdRes.double_one, "field 'double_one'", ImageView.class);
    // rl_exam_type is bound only for its click. No activity field holds it, so rlExamTypeView is
    // the only reference used to detach the listener.
    view = ViewFinder.findRequiredView(source, R.IdRes.rl_exam_type, "method 'onViewClicked'");
    rlExamTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like rl_exam_type, this view is bound only for its click, with no activity field.
    view = ViewFinder.findRequiredView(source, R.IdRes.rl_exam_period, "method 'onViewClicked'");
    rlExamPeriodView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoListActivity target = this.target;
    // A second call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.mSwipeRefreshLayout = null;
    target.tvExamType = null;
    target.tvExamPeriod = null;
    target.tvExamProvince = null;
    target.rlExamProvince = null;
    target.rlNoTest = null;
    target.rvList = null;
    target.double_one = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlExamProvinceView.setOnClickListener(null);
    rlExamProvinceView = null;
    // Only this cleanup reaches rl_exam_type and rl_exam_period. Without it, their listeners would
    // keep the captured activity reachable.
    rlExamTypeView.setOnClickListener(null);
    rlExamTypeView = null;
    rlExamPeriodView.setOnClickListener(null);
    rlExamPeriodView = null;
  }
}
