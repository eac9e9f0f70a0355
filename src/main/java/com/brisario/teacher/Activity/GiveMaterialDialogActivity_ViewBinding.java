/*
 * Connects GiveMaterialDialogActivity's close and open views to its onViewClicked through
 * debouncing click listeners. The activity has no bound fields, so the constructor only attaches
 * listeners and unbind only detaches them.
 */
package com.brisario.teacher.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class GiveMaterialDialogActivity_ViewBinding implements Unbinder {
  private GiveMaterialDialogActivity target;

  private View closeView;

  private View openView;

  @UiThread
  public GiveMaterialDialogActivity_ViewBinding(GiveMaterialDialogActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveMaterialDialogActivity_ViewBinding(final GiveMaterialDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming onViewClicked if the layout lacks iv_close, and likewise for
    // tv_open below.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    openView = view;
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
    GiveMaterialDialogActivity target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // There are no target fields to null, so unbinding only removes the two listeners and drops
    // the held views.
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
