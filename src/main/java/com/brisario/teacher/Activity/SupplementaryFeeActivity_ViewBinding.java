/*
 * Connects SupplementaryFeeActivity's annotated fields and click handler to the views in its
 * layout, and undoes that connection in unbind. The constructor looks up each required view,
 * assigns it to the matching activity field, and routes clicks on the back icon and the fee button
 * to the activity's onClick. It keeps those two clickable views so unbind can detach their
 * listeners.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplementaryFeeActivity_ViewBinding implements Unbinder {
  private SupplementaryFeeActivity target;

  private View ivBackView;

  private View btnView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole window.
   */
  @UiThread
  public SupplementaryFeeActivity_ViewBinding(SupplementaryFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementaryFeeActivity_ViewBinding(final SupplementaryFeeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error. The same view is then used as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // cannot start the confirm screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.rvSupplementaryFee = Utils.findRequiredViewAsType(source, R.id.rv_supplementary_fee, "field 'rvSupplementaryFee'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_supplementary_fee, "field 'btnSupplementaryFee' and method 'onClick'");
    target.btnSupplementaryFee = Utils.castView(view, R.id.btn_supplementary_fee, "field 'btnSupplementaryFee'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementaryFeeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, because target is set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvSupplementaryFee = null;
    target.mSwipeRefreshLayout = null;
    target.btnSupplementaryFee = null;

    // Detaching the listeners means they no longer hold a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
