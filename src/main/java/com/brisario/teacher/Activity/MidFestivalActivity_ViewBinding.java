/*
 * ButterKnife binding for MidFestivalActivity: the constructor finds the list, button and
 * background layout in the source view and assigns them to the activity's fields, and unbind sets
 * them back to null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MidFestivalActivity_ViewBinding implements Unbinder {
  private MidFestivalActivity target;

  @UiThread
  public MidFestivalActivity_ViewBinding(MidFestivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidFestivalActivity_ViewBinding(MidFestivalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MidFestivalActivity target = this.target;
    // Because target is cleared next, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvBtn = null;
    target.rlBg = null;
  }
}
