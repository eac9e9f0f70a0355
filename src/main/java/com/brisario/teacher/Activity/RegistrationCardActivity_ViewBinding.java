/*
 * Attaches RegistrationCardActivity's nine fields to views under a root view by id. Each lookup
 * throws if the id is missing or the view has a different type. Only the close icon gets a
 * listener, which calls the activity's no-argument onViewClicked. That view is held so unbind can
 * detach it.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationCardActivity_ViewBinding implements Unbinder {
  private RegistrationCardActivity target;

  private View ivCloseView;

  @UiThread
  public RegistrationCardActivity_ViewBinding(RegistrationCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationCardActivity_ViewBinding(final RegistrationCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTingke = Utils.findRequiredViewAsType(source, R.id.tv_tingke, "field 'tvTingke'", TextView.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tv_en, "field 'tvEn'", TextView.class);
    target.tvClassnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassnum'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCardActivity target = this.target;
    // Nulling target first makes any later unbind call fail here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTingke = null;
    target.tvEn = null;
    target.tvClassnum = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.tvSeat = null;

    // Removing the listener keeps the close icon from calling back into the activity after unbind
    // has cleared its fields.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
