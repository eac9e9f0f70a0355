/*
 * Connects ErroPractiseItemActivity to its layout. It finds each view by id and assigns the
 * activity's bound fields. It then attaches debounced click listeners to the back, add and remove
 * views, and each listener forwards to onViewClicked. The one-argument constructor searches the
 * window's decor view, and unbind clears the fields and listeners and can run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErroPractiseItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks for null here to detect a second call.
   */
  private ErroPractiseItemActivity target;

  /**
   * Kept so unbind can detach the listener it was given.
   */
  private View backView;

  private View addView;

  private View removeView;

  @UiThread
  public ErroPractiseItemActivity_ViewBinding(ErroPractiseItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErroPractiseItemActivity_ViewBinding(final ErroPractiseItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // the mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // That happens before onViewClicked's own antiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.vp_erro = Utils.findRequiredViewAsType(source, R.id.vp_erro, "field 'vp_erro'", ViewPager.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove, "method 'onViewClicked'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErroPractiseItemActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vp_erro = null;
    target.tvAdd = null;
    target.ivAdd = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
