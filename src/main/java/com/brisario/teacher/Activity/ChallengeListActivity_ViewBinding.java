/*
 * Binds the views of ChallengeListActivity's layout to its public fields: the title bar, the
 * divider, the two lists, their section titles and the pull-to-refresh container. No listeners are
 * attached here, so unbind only nulls the fields and marks the binding as cleared; a second unbind
 * throws.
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

import butterknife.internal.Utils;

public class ChallengeListActivity_ViewBinding implements Unbinder {
  private ChallengeListActivity target;

  @UiThread
  public ChallengeListActivity_ViewBinding(ChallengeListActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.topLinearLayout = null;
    target.line = null;
    target.rvList = null;
    target.rvListContract = null;
    target.swipeRefreshLayout = null;
    target.tvContractTitle = null;
    target.tvCommonTitle = null;
  }

  @UiThread
  public ChallengeListActivity_ViewBinding(ChallengeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type, so a
    // layout lacking any of these views fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    // line is kept as a plain View, so it is looked up without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListContract = Utils.findRequiredViewAsType(source, R.id.rv_list_contract, "field 'rvListContract'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tvContractTitle'", TextView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
  }
}
