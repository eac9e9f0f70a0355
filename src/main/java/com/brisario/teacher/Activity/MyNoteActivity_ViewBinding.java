/*
 * Binds MyNoteActivity's five annotated view fields to views found under a root view. The
 * one-argument constructor uses the window's decor view as that root. No click listeners are set
 * here; the activity wires its own back button. unbind nulls the fields and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_my_note, "field 'rvList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SimpleSlidingTabLayout.class);
    // In this layout normal_view is bound as a SmartRefreshLayout, which the activity uses for
    // pull to refresh.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.rvList = null;
    target.mTabLayout = null;
    target.smartRefreshLayout = null;
  }
}
