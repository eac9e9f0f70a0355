/*
 * Binds the views of OffLineConfirmActivity's layout to the activity's public fields and routes
 * back-arrow clicks to onViewClicked. unbind reverses this by nulling every field and detaching
 * the click listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineConfirmActivity_ViewBinding implements Unbinder {
  private OffLineConfirmActivity target;

  private View backView;

  @UiThread
  public OffLineConfirmActivity_ViewBinding(OffLineConfirmActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineConfirmActivity_ViewBinding(final OffLineConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names both the field and
    // the handler method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Rapid repeated taps are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.subMmit = Utils.findRequiredViewAsType(source, R.id.submmit, "field 'subMmit'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlPostSection = Utils.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineConfirmActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.subMmit = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rvList = null;
    target.rlPostSection = null;

    // Detaching the listener stops the view from keeping a reference to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
