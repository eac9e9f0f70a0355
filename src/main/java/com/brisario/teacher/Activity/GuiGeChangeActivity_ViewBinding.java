/*
 * Binds each annotated view field of GuiGeChangeActivity to its view found by id under a root
 * view, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup checks that the view exists and has the expected type.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class GuiGeChangeActivity_ViewBinding implements Unbinder {
  private GuiGeChangeActivity target;

  @UiThread
  public GuiGeChangeActivity_ViewBinding(GuiGeChangeActivity target) {
    // Binds against the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiGeChangeActivity_ViewBinding(GuiGeChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted field name in the message.
    target.guige_img = Utils.findRequiredViewAsType(source, R.id.id_bg, "field 'guige_img'", ImageView.class);
    target.guige_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'guige_title'", TextView.class);
    target.guige_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'guige_price'", TextView.class);
    target.guige_model = Utils.findRequiredViewAsType(source, R.id.tv_shop_attr, "field 'guige_model'", TextView.class);
    target.guige_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'guige_list'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'img_back'", ImageView.class);
    target.guigeSave = Utils.findRequiredViewAsType(source, R.id.btn_guige, "field 'guigeSave'", TextView.class);
    // img_bg is a plain View, so no type check is needed.
    target.img_bg = Utils.findRequiredView(source, R.id.id_img_bg, "field 'img_bg'");
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.id_select_tv, "field 'tv_selected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiGeChangeActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guige_img = null;
    target.guige_title = null;
    target.guige_price = null;
    target.guige_model = null;
    target.guige_list = null;
    target.img_back = null;
    target.guigeSave = null;
    target.img_bg = null;
    target.tv_selected = null;
  }
}
