/*
 * Finds DataSubDownloadActivity's views by id, stores them in its fields and wires the back button
 * to onViewClicked; unbind clears the same fields. The one-argument constructor uses the window's
 * decor view as the root, so setContentView must already have run, as onCreate does before
 * ButterKnife.bind. Every lookup is required, and a missing id fails during binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class DataSubDownloadActivity_ViewBinding implements Unbinder {
  private DataSubDownloadActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivBackView;

  @UiThread
  public DataSubDownloadActivity_ViewBinding(DataSubDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSubDownloadActivity_ViewBinding(final DataSubDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, for the failure message if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener suppresses rapid repeat taps, so onViewClicked is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSubDownloadActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.topLinearLayout = null;
    target.line = null;
    target.ryList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
