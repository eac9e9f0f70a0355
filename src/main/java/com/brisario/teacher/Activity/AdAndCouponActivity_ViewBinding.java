/*
 * Assigns AdAndCouponActivity's three view fields by finding their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class AdAndCouponActivity_ViewBinding implements Unbinder {
  private AdAndCouponActivity target;

  @UiThread
  public AdAndCouponActivity_ViewBinding(AdAndCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdAndCouponActivity_ViewBinding(AdAndCouponActivity target, View source) {
    this.target = target;

    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivClose1 = Utils.findRequiredViewAsType(source, R.id.iv_close1, "field 'ivClose1'", ImageView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAndCouponActivity target = this.target;
    // unbind works once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.ivClose1 = null;
    target.flMain = null;
  }
}
