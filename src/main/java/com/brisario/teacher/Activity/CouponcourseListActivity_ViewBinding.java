/*
 * Assigns the activity's three bound views from a source view and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as the source. Each lookup
 * fails if its id is missing or the view found has a different type.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class CouponcourseListActivity_ViewBinding implements Unbinder {
  private CouponcourseListActivity target;

  @UiThread
  public CouponcourseListActivity_ViewBinding(CouponcourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponcourseListActivity_ViewBinding(CouponcourseListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponcourseListActivity target = this.target;
    // unbind sets target to null below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.rvList = null;
  }
}
