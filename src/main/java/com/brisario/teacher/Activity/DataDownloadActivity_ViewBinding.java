/*
 * Finds the five views that DataDownloadActivity declares with @BindView under the given root,
 * stores them in its public fields and wires the back button's click to onViewClicked. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and the
 * click listener and may be called only once.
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

public class DataDownloadActivity_ViewBinding implements Unbinder {
  private DataDownloadActivity target;

  /**
   * Kept only so unbind can remove the listener set here.
   */
  private View clickView;

  @UiThread
  public DataDownloadActivity_ViewBinding(DataDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDownloadActivity_ViewBinding(final DataDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickView = view;
    // DebouncingOnClickListener drops extra clicks delivered in quick succession, so a double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    DataDownloadActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.topLinearLayout = null;
    target.line = null;
    target.ryList = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
