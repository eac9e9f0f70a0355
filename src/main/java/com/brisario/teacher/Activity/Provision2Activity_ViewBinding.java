/*
 * Wires Provision2Activity's five view fields from a root view. Clicks on the back icon go through
 * a debouncing listener to the activity's onClick. Every lookup is required, so a missing view or
 * a wrong type throws at bind time. unbind nulls the fields and detaches the click listener, and
 * it may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Provision2Activity_ViewBinding implements Unbinder {
  private Provision2Activity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public Provision2Activity_ViewBinding(Provision2Activity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Provision2Activity_ViewBinding(final Provision2Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and ButterKnife uses it in the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself, so rapid
    // taps trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'",TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'",RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'webView'",WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Provision2Activity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.webView = null;

    // Detaching stops a later tap from calling into the destroyed activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
