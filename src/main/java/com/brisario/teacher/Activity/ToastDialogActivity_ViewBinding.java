/*
 * Binds ToastDialogActivity's icon, title and description views by id. It throws, naming the field
 * in the message, if any view is missing or of another type. unbind nulls those three fields and
 * clears its own target, so calling it twice throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ToastDialogActivity_ViewBinding implements Unbinder {
  private ToastDialogActivity target;

  @UiThread
  public ToastDialogActivity_ViewBinding(ToastDialogActivity target) {
    // Uses the window's decor view as the source, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToastDialogActivity_ViewBinding(ToastDialogActivity target, View source) {
    this.target = target;

    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_label = null;
    target.tv_title = null;
    target.tv_des = null;
  }
}
