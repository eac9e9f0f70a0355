/*
 * ButterKnife binding that fills the six view fields of ListenerCardUserInfoActivity from its
 * layout and sets them back to null in unbind.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ListenerCardUserInfoActivity_ViewBinding implements Unbinder {
  private ListenerCardUserInfoActivity target;

  @UiThread
  public ListenerCardUserInfoActivity_ViewBinding(ListenerCardUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenerCardUserInfoActivity_ViewBinding(ListenerCardUserInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is missing or the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_info, "field 'saveLayout'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.id_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerCardUserInfoActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields twice.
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
