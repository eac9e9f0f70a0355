/*
 * Looks up the eight views of the CourseAddressActivity layout, stores them in that activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view, so it only finds views once the content view is set. unbind may run only
 * once, because a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CourseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CourseAddressActivity target;

  @UiThread
  public CourseAddressActivity_ViewBinding(CourseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAddressActivity_ViewBinding(CourseAddressActivity target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the given class; a
    // missing view or a view of another type fails with an exception whose message uses the quoted
    // field description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Address'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.cbDefalt = Utils.findRequiredViewAsType(source, R.id.cb_defalt, "field 'cbDefalt'", CheckBox.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets unbind null the member first and still clear the fields of the same
    // activity below.
    CourseAddressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.editname = null;
    target.editTel = null;
    target.Address = null;
    target.editAddress = null;
    target.cbDefalt = null;
    target.tvLeftTitle = null;
  }
}
