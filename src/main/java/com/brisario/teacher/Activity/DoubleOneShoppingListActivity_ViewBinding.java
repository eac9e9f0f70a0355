package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import internal.ViewFinder;

public class DoubleOneShoppingListActivity_ViewBinding implements Unbinder {
  private DoubleOneShoppingListActivity target;

  @g1_2
  public DoubleOneShoppingListActivity_ViewBinding(DoubleOneShoppingListActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public DoubleOneShoppingListActivity_ViewBinding(DoubleOneShoppingListActivity target,
      View source) {
    this.target = target;

    target.ivBack = ViewFinder.findViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = ViewFinder.findViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.shoppingListView = ViewFinder.findViewAsType(source, R.id.id_shopping_list, "field 'shoppingListView'", RecyclerView.class);
    target.mSwipeRefreshLayout = ViewFinder.findViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    DoubleOneShoppingListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught above.
    this.target = null;

    // Activity code that reads these fields afterwards sees null.
    target.ivBack = null;
    target.tvTitile = null;
    target.shoppingListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
