/*
 * Connects TestInformationForCollectionActivity's four view fields to views found by id in a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so the layout must already be set.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type, and the error
 * message names the field.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class TestInformationForCollectionActivity_ViewBinding implements Unbinder {
  private TestInformationForCollectionActivity target;

  @UiThread
  public TestInformationForCollectionActivity_ViewBinding(
      TestInformationForCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestInformationForCollectionActivity_ViewBinding(
      TestInformationForCollectionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInformationForCollectionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.rvList = null;
    target.tvEmpty = null;
  }
}
