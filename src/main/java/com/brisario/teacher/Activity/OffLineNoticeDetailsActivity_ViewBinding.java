/*
 * Binds the notice-details activity's four title-bar fields and wires the back icon to its
 * onViewClicked. The back icon is looked up once and serves both as the ivBack field and as the
 * click target. Its reference is kept so unbind can remove the listener after the target's fields
 * are cleared.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineNoticeDetailsActivity_ViewBinding implements Unbinder {
  private OffLineNoticeDetailsActivity target;

  private View ivBackView;

  @UiThread
  public OffLineNoticeDetailsActivity_ViewBinding(OffLineNoticeDetailsActivity target) {
    // Roots lookups at the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineNoticeDetailsActivity_ViewBinding(final OffLineNoticeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops rapid repeats, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewdd) {
        target.onViewClicked(viewdd);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineNoticeDetailsActivity target = this.target;
    // Guards against unbinding twice by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;

    // The listener is removed through the saved view because target.ivBack was already nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
