/*
 * Binds PrizeInKindActivity's back icon, title and list fields from a root view and clears them
 * again on unbind. Each lookup is required, so a missing view or a wrong type throws instead of
 * leaving a field null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PrizeInKindActivity_ViewBinding implements Unbinder {
  private PrizeInKindActivity target;

  @UiThread
  public PrizeInKindActivity_ViewBinding(PrizeInKindActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeInKindActivity_ViewBinding(PrizeInKindActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'",TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeInKindActivity target = this.target;
    // Unbinding is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.rvList = null;
  }
}
