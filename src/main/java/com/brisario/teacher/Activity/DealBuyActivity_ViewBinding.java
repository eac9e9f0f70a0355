/*
 * Assigns DealBuyActivity's six view fields from its layout and clears them again on unbind. The
 * single-argument constructor searches from the window's decor view, and the two-argument one
 * searches from any root passed in. The lookups need setContentView to have run first, or the
 * required views cannot be found.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DealBuyActivity_ViewBinding implements Unbinder {
  private DealBuyActivity target;

  @UiThread
  public DealBuyActivity_ViewBinding(DealBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealBuyActivity_ViewBinding(DealBuyActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view has another class, and the quoted
    // field name identifies which binding failed.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.id_deal_checkbox, "field 'checkBox'", CheckBox.class);
    target.mwebView = Utils.findRequiredViewAsType(source, R.id.id_deal_web, "field 'mwebView'", WebView.class);
    target.dealButton = Utils.findRequiredViewAsType(source, R.id.id_deal_bt, "field 'dealButton'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealBuyActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views held by the activity.
    target.checkBox = null;
    target.mwebView = null;
    target.dealButton = null;
    target.ivBack = null;
    target.tvTitile = null;
    target.bottomLayout = null;
  }
}
