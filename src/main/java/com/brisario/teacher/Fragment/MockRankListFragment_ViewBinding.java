/*
 * Connects the fragment's annotated view fields to the inflated layout. The constructor looks up
 * six views by id and assigns them to the fragment. unbind sets those fields back to null and
 * drops its reference to the fragment, so it can run only once.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MockRankListFragment_ViewBinding implements Unbinder {
  private MockRankListFragment target;

  @UiThread
  public MockRankListFragment_ViewBinding(MockRankListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.ryList = Utils.findRequiredViewAsType(source, R.id.rv_mock_rank, "field 'ryList'", RecyclerView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tvNickName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score_user, "field 'tvScore'", TextView.class);
    target.tvMakeUp = Utils.findRequiredViewAsType(source, R.id.tv_make_up_user, "field 'tvMakeUp'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank_user, "field 'tvRank'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockRankListFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryList = null;
    target.tvNickName = null;
    target.tvScore = null;
    target.tvMakeUp = null;
    target.tvRank = null;
    target.tvJob = null;
  }
}
