package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import d.g1_2;
import d.i_2;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds this screen's views by id and sends back-button clicks to onViewClicked.
 */
public class OffLineConfirmActivity_ViewBinding implements Unbinder {
  private OffLineConfirmActivity target;

  private View backView;

  /**
   * With no source given, views are looked up from the window's decor view.
   */
  @g1_2
  public OffLineConfirmActivity_ViewBinding(OffLineConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public OffLineConfirmActivity_ViewBinding(final OffLineConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field and method, for the error raised when the view is missing.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept only so unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = ViewFinder.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.subMmit = ViewFinder.findRequiredViewAsType(source, R.id.submmit, "field 'subMmit'", TextView.class);
    target.line = ViewFinder.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = ViewFinder.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rvList = ViewFinder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlPostSection = ViewFinder.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    OffLineConfirmActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.subMmit = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rvList = null;
    target.rlPostSection = null;

    // Removing the listener stops the view from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
