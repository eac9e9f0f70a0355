/*
 * Wires MokaoListActivity's fields to its layout with ButterKnife. It attaches debounced click
 * listeners to the back icon and to the province, type and period selector rows, and all of them
 * feed the activity's single onViewClicked(View). Thirteen views are stored on the activity,
 * including a SmartRefreshLayout and a RecyclerView. The type and period rows are looked up only
 * to receive a listener and never reach an activity field. unbind clears the thirteen fields and
 * then detaches every listener through the four kept views.
 */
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

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoListActivity_ViewBinding implements Unbinder {
  private MokaoListActivity target;

  private View ivBackView;

  private View rlExamProvinceView;

  /**
   * rlExamTypeView and rlExamPeriodView are the only references to those rows, held solely so that
   * unbind can detach their listeners.
   */
  private View rlExamTypeView;

  private View rlExamPeriodView;

  @UiThread
  public MokaoListActivity_ViewBinding(MokaoListActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoListActivity_ViewBinding(final MokaoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    // Throws IllegalStateException if the view at this id is not a SmartRefreshLayout, so the
    // layout must declare that library widget.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvExamPeriod = Utils.findRequiredViewAsType(source, R.id.tv_exam_period, "field 'tvExamPeriod'", TextView.class);
    target.tvExamProvince = Utils.findRequiredViewAsType(source, R.id.tv_exam_province, "field 'tvExamProvince'", TextView.class);
    // Bound both as a field and as a click source, so it is cast to RelativeLayout and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_exam_province, "field 'rlExamProvince' and method 'onViewClicked'");
    target.rlExamProvince = Utils.castView(view, R.id.rl_exam_province, "field 'rlExamProvince'", RelativeLayout.class);
    rlExamProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoTest = Utils.findRequiredViewAsType(source, R.id.rl_no_test, "field 'rlNoTest'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.double_one = Utils.findRequiredViewAsType(source, R.id.double_one, "field 'double_one'", ImageView.class);
    // With no field to fill, the description names only the handler, and the view stays a plain
    // View with no cast.
    view = Utils.findRequiredView(source, R.id.rl_exam_type, "method 'onViewClicked'");
    rlExamTypeView = view;
    // Clicks on the type row reach the same handler as the other three targets, and the debouncing
    // listener ignores further clicks on any debounced view until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_period, "method 'onViewClicked'");
    rlExamPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The first call cleared target, so a second call throws instead of repeating the work.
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
    // These two rows have no activity field, so this is the only place their listeners are
    // removed; without it they would keep the activity reachable through the captured target.
    rlExamTypeView.setOnClickListener(null);
    rlExamTypeView = null;
    rlExamPeriodView.setOnClickListener(null);
    rlExamPeriodView = null;
  }
}
