package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

/**
 * Binds the six views by id onto the activity and nulls them again in unbind.
 */
public class ListenerCardUserInfoActivity_ViewBinding implements Unbinder {
  private ListenerCardUserInfoActivity target;

  @g1_2
  public ListenerCardUserInfoActivity_ViewBinding(ListenerCardUserInfoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public ListenerCardUserInfoActivity_ViewBinding(ListenerCardUserInfoActivity target,
      View source) {
    this.target = target;

    target.ivBack = f_2.f(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.editname = f_2.f(source, R.id.editname, "field 'editname'", EditText.class);
    target.editTel = f_2.f(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.saveLayout = f_2.f(source, R.id.ll_save_info, "field 'saveLayout'", LinearLayout.class);
    target.tvSave = f_2.f(source, R.id.id_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ListenerCardUserInfoActivity target = this.target;
    // A second unbind throws. The target is dropped first, so any later call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.editname = null;
    target.editTel = null;
    target.saveLayout = null;
    target.tvSave = null;
  }
}
