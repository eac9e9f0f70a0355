package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

/**
 * ButterKnife binding that fills the two TextView fields of the dialog from its layout.
 */
public class BindOtherAccountDialogActivity2_ViewBinding implements Unbinder {
  private BindOtherAccountDialogActivity2 target;

  @g1_2
  public BindOtherAccountDialogActivity2_ViewBinding(BindOtherAccountDialogActivity2 target) {
    // Views are found under the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public BindOtherAccountDialogActivity2_ViewBinding(BindOtherAccountDialogActivity2 target,
      View source) {
    this.target = target;

    target.tv_my_phone = f_2.f(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    target.tv_i_know = f_2.f(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    BindOtherAccountDialogActivity2 target = this.target;
    // unbind may run only once; a second call throws. Afterwards both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_phone = null;
    target.tv_i_know = null;
  }
}
