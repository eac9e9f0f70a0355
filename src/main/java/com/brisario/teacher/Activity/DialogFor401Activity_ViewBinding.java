/*
 * Fills DialogFor401Activity's single comfirmonly field from the activity's view tree and clears
 * it on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DialogFor401Activity_ViewBinding implements Unbinder {
  private DialogFor401Activity target;

  @UiThread
  public DialogFor401Activity_ViewBinding(DialogFor401Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogFor401Activity_ViewBinding(DialogFor401Activity target, View source) {
    this.target = target;

    // The lookup fails if the view with that id is missing or is not a TextView.
    target.comfirmonly = Utils.findRequiredViewAsType(source, R.id.comfirmonly, "field 'comfirmonly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFor401Activity target = this.target;
    // Calling unbind a second time throws, because target is set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comfirmonly = null;
  }
}
