/*
 * Looks up the wish-list screen's four views by id, stores them in the activity's public fields,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form searches whatever root view it is given. Each lookup
 * passes the field name so a missing or mistyped view can be reported against it.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DoubleOneShoppingListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value means the bindings are already cleared.
   */
  private DoubleOneShoppingListActivity target;

  @UiThread
  public DoubleOneShoppingListActivity_ViewBinding(DoubleOneShoppingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleOneShoppingListActivity_ViewBinding(DoubleOneShoppingListActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.shoppingListView = Utils.findRequiredViewAsType(source, R.id.id_shopping_list, "field 'shoppingListView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleOneShoppingListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree.
    target.ivBack = null;
    target.tvTitile = null;
    target.shoppingListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
