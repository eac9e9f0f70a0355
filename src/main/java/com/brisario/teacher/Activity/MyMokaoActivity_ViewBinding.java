/*
 * Binds MyMokaoActivity's view fields and click handlers to views under a root view, and undoes
 * that on unbind. The one-argument constructor uses the activity's decor view as the root. The
 * two-argument one looks up each id through Utils, which throws when a required view is missing or
 * has the wrong type, and sends iv_back and tv_other_period clicks to onViewClicked. unbind may
 * run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMokaoActivity_ViewBinding implements Unbinder {
  private MyMokaoActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; tv_other_period
   * has no field in the activity.
   */
  private View ivBackView;

  private View tvOtherPeriodView;

  @UiThread
  public MyMokaoActivity_ViewBinding(MyMokaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMokaoActivity_ViewBinding(final MyMokaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, then
    // forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlNoTest = Utils.findRequiredViewAsType(source, R.id.rl_notest, "field 'rlNoTest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_period, "method 'onViewClicked'");
    tvOtherPeriodView = view;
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
    MyMokaoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.mSwipeRefreshLayout = null;
    target.rvList = null;
    target.rlNoTest = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherPeriodView.setOnClickListener(null);
    tvOtherPeriodView = null;
  }
}
