/*
 * Connects ClassItemsSubActivity's five view fields to views found under a root view, wires the
 * back button, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if the id is missing or the view has the wrong type.
 * Clicks on the back view are debounced and forwarded to target.onViewClicked. unbind clears the
 * target reference first, so a second call throws IllegalStateException; it then nulls every bound
 * field and removes the click listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ClassItemsSubActivity_ViewBinding implements Unbinder {
  private ClassItemsSubActivity target;

  private View ivBackView;

  @UiThread
  public ClassItemsSubActivity_ViewBinding(ClassItemsSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassItemsSubActivity_ViewBinding(final ClassItemsSubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'mViewPager'", ViewPager.class);
    target.radiMain1 = Utils.findRequiredViewAsType(source, R.id.radiMain1, "field 'radiMain1'", TextView.class);
    target.radiMain2 = Utils.findRequiredViewAsType(source, R.id.radiMain2, "field 'radiMain2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassItemsSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.mViewPager = null;
    target.radiMain1 = null;
    target.radiMain2 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
