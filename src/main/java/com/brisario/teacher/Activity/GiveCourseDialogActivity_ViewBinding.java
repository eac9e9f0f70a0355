/*
 * Connects GiveCourseDialogActivity's four views and two click handlers when ButterKnife.bind runs
 * in onCreate. Each id is looked up in one source view, and a missing id or wrong type throws. The
 * two clickable views are saved so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

/**
 * Binds the dialog's description, list and two image buttons: the confirm button calls
 * onTakeClicked, the close button onViewClicked.
 */
public class GiveCourseDialogActivity_ViewBinding implements Unbinder {
  private GiveCourseDialogActivity target;

  /**
   * Both clickable views are kept here so unbind can still reach them after it clears the target's
   * fields.
   */
  private View ivBtnView;

  private View ivCloseView;

  @UiThread
  public GiveCourseDialogActivity_ViewBinding(GiveCourseDialogActivity target) {
    // Searches from the window's decor view, covering the whole dialog layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCourseDialogActivity_ViewBinding(final GiveCourseDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onTakeClicked'");
    target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    ivBtnView = view;
    // A tap that arrives before the debouncer's posted reset runs is dropped. This keeps a double
    // tap from calling onTakeClicked, and so the POST, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // These handlers take no argument, so each image needs its own method and the activity never
    // learns which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCourseDialogActivity target = this.target;
    // A repeat call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.lvList = null;
    target.ivBtn = null;
    target.iv_close = null;

    // Listeners are removed through the saved views, because the matching fields on the activity
    // are null by now.
    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
