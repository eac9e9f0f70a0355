/*
 * Looks up the breakthrough screen's views under a root view, stores them in the activity's
 * fields, and sends back clicks to onViewClicked through a debouncing listener. unbind clears all
 * seven fields and the back listener once, and a repeated call throws. After that the activity's
 * views are null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class PassCardActivity_ViewBinding implements Unbinder {
  private PassCardActivity target;

  private View backView;

  @UiThread
  public PassCardActivity_ViewBinding(PassCardActivity target) {
    // With no root given, every id is searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassCardActivity_ViewBinding(final PassCardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    // top and line stay plain View, and the activity only sets their background and visibility.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tv_container = Utils.findRequiredViewAsType(source, R.id.tv_container, "field 'tv_container'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCardActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.top = null;
    target.view_pager = null;
    target.llContainer = null;
    target.tv_container = null;
    target.line = null;

    // The back view is the only view that gets a listener from this binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
