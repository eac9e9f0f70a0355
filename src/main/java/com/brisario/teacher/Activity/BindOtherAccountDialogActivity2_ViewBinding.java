/*
 * Connects the two TextView fields of BindOtherAccountDialogActivity2 to their views by id,
 * searching the window's decor view when no source view is given; findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind nulls both fields and the stored target, so a
 * second unbind throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class BindOtherAccountDialogActivity2_ViewBinding implements Unbinder {
  private BindOtherAccountDialogActivity2 target;

  @UiThread
  public BindOtherAccountDialogActivity2_ViewBinding(BindOtherAccountDialogActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOtherAccountDialogActivity2_ViewBinding(BindOtherAccountDialogActivity2 target,
      View source) {
    this.target = target;

    target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOtherAccountDialogActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_phone = null;
    target.tv_i_know = null;
  }
}
