/*
 * Binds the fragment's refresh layout and list by id through findRequiredViewAsType, which throws
 * if a view is missing, and unbind later sets both fields back to null.
 */
package com.brisario.teacher.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrepareTestMaterialFragment_ViewBinding implements Unbinder {
  private PrepareTestMaterialFragment target;

  @UiThread
  public PrepareTestMaterialFragment_ViewBinding(PrepareTestMaterialFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareTestMaterialFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rvList = null;
  }
}
