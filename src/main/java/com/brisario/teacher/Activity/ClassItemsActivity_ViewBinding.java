/*
 * Attaches ClassItemsActivity's five view fields to views found by id under a root view, the decor
 * view when only the activity is given. It also wires the back icon to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive in quick succession. The
 * back icon view is kept so unbind can detach that listener. unbind nulls every field and the
 * listener, and throws if called a second time.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassItemsActivity_ViewBinding implements Unbinder {
  private ClassItemsActivity target;

  private View view2131297103;

  @UiThread
  public ClassItemsActivity_ViewBinding(ClassItemsActivity target) {
    // The decor view contains the content layout, so this must run after setContentView, as
    // ButterKnife.bind in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassItemsActivity_ViewBinding(final ClassItemsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view raises an error
    // saying which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still reach the view after the activity's fields have been nulled.
    view2131297103 = view;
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
    ClassItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.mViewPager = null;
    target.radiMain1 = null;
    target.radiMain2 = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the closure over target.
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
