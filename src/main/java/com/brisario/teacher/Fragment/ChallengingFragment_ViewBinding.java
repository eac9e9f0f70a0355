/*
 * Assigns rv_list and sl_swipe_refresh_layout from the inflated view to ChallengingFragment's
 * public fields, and nulls those fields in unbind. Both lookups are required, so a layout without
 * either id fails here in the constructor.
 */
package com.brisario.teacher.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChallengingFragment_ViewBinding implements Unbinder {
  private ChallengingFragment target;

  @UiThread
  public ChallengingFragment_ViewBinding(ChallengingFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.slSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_swipe_refresh_layout, "field 'slSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengingFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.slSwipeRefreshLayout = null;
  }
}
