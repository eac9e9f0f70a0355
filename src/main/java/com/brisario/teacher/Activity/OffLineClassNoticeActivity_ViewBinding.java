/*
 * Binds OffLineClassNoticeActivity's top bar, refresh layout and list fields from a root view, and
 * forwards back-button clicks to onViewClicked, which finishes the activity. The activity creates
 * it through ButterKnife.bind after setContentView and calls unbind in onDestroy, which nulls the
 * fields and detaches the listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineClassNoticeActivity_ViewBinding implements Unbinder {
  private OffLineClassNoticeActivity target;

  private View ivBackClickListenerView;

  @UiThread
  public OffLineClassNoticeActivity_ViewBinding(OffLineClassNoticeActivity target) {
    // The decor-view root contains these ids only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineClassNoticeActivity_ViewBinding(final OffLineClassNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    // The same local holds the raw view so it can be stored for unbind and given the listener
    // after the cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    // line is fetched without a type check because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineClassNoticeActivity target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.rvList = null;

    // Detaching the listener drops its reference to the activity.
    ivBackClickListenerView.setOnClickListener(null);
    ivBackClickListenerView = null;
  }
}
