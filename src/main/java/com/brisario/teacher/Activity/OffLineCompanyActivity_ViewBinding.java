/*
 * Binds OffLineCompanyActivity's views from a root view into its public fields, including the
 * TagFlowLayout and the SwipeRefreshLayout. Clicks on the back button and on the search text both
 * go to the one onViewClicked method, which tells them apart by view id. unbind nulls the fields
 * and removes both listeners, and a second call throws.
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
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineCompanyActivity_ViewBinding implements Unbinder {
  private OffLineCompanyActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach exactly the listeners it
   * attached.
   */
  private View ivBackClickListenerView;

  private View tvSearchClickListenerView;

  @UiThread
  public OffLineCompanyActivity_ViewBinding(OffLineCompanyActivity target) {
    // Uses the decor view as root; the activity binds after setContentView, so the ids are
    // present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineCompanyActivity_ViewBinding(final OffLineCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for both clickable lookups; each one is stored for unbind and given
    // its listener right after the cast.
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
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rlPostSection = Utils.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickListenerView = view;
    // Same debounced forwarding as the back button; onViewClicked also runs its own antiShake
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineCompanyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rlPostSection = null;
    target.tvSearch = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;

    // Clearing both listeners drops their references to the activity.
    ivBackClickListenerView.setOnClickListener(null);
    ivBackClickListenerView = null;
    tvSearchClickListenerView.setOnClickListener(null);
    tvSearchClickListenerView = null;
  }
}
