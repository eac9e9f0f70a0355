/*
 * Assigns the fragment's six view fields from views found by id in its inflated layout, and clears
 * them on unbind. The constructor binds every field at once, and unbind may run only once per
 * binding.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class OnlineCouponFragment_ViewBinding implements Unbinder {
  private OnlineCouponFragment target;

  @UiThread
  public OnlineCouponFragment_ViewBinding(OnlineCouponFragment target, View source) {
    this.target = target;

    // Each lookup expects a view with that id and of that class; the quoted field name is used in
    // the error message when the lookup fails.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvCouponChange = Utils.findRequiredViewAsType(source, R.id.tv_coupon_change, "field 'tvCouponChange'", TextView.class);
    target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCouponFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the destroyed views.
    target.mSwipeRefreshLayout = null;
    target.rvList = null;
    target.llEmpty = null;
    target.etInput = null;
    target.tvCouponChange = null;
    target.rlClean = null;
  }
}
