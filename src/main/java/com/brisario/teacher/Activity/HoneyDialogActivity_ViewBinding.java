/*
 * Connects HoneyDialogActivity's tv_honey_num and tv_i_know fields to views found under a root
 * view by id. It routes debounced taps on tv_i_know to onViewClicked. unbind nulls both fields,
 * removes the listener and throws if called again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HoneyDialogActivity_ViewBinding implements Unbinder {
  private HoneyDialogActivity target;

  private View viewTvIKnow;

  @UiThread
  public HoneyDialogActivity_ViewBinding(HoneyDialogActivity target) {
    // Searches for both ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoneyDialogActivity_ViewBinding(final HoneyDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tv_honey_num = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tv_honey_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'tv_i_know' and method 'onViewClicked'");
    // The same found view serves both as the tv_i_know field and as the click target, saved for
    // unbind.
    target.tv_i_know = Utils.castView(view, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
    viewTvIKnow = view;
    // Rapid repeat taps are dropped, so a single tap is forwarded to onViewClicked.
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
    HoneyDialogActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_honey_num = null;
    target.tv_i_know = null;

    // Detaching the listener drops its reference to the activity.
    viewTvIKnow.setOnClickListener(null);
    viewTvIKnow = null;
  }
}
