/*
 * Connects DealBuyActivity1's six view fields to the views in its layout and later clears them.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor resolves each id beneath the given root. unbind may be called only once per
 * instance.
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

public class DealBuyActivity1_ViewBinding implements Unbinder {
  private DealBuyActivity1 target;

  @UiThread
  public DealBuyActivity1_ViewBinding(DealBuyActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealBuyActivity1_ViewBinding(DealBuyActivity1 target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the error raised when the view is missing or of another type.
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
    DealBuyActivity1 target = this.target;
    // A second unbind fails fast because target is already null, and clearing target first makes
    // any later call fail too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.checkBox = null;
    target.mwebView = null;
    target.dealButton = null;
    target.ivBack = null;
    target.tvTitile = null;
    target.bottomLayout = null;
  }
}
