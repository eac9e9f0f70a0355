/*
 * Binds AdWebViewActivity's header, web view and progress bar fields by finding their ids under a
 * root view, using the window's decor view when no root is given. The back icon and the left title
 * text both send clicks to the activity's onViewClicked, which receives the clicked view to tell
 * them apart. Their listeners are DebouncingOnClickListener, which ignores a click that comes
 * straight after another one. Each clickable view is also kept in a field of this binder so that
 * unbind can remove its listener after clearing the activity's fields. unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class AdWebViewActivity_ViewBinding implements Unbinder {
  private AdWebViewActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View ivBackView;

  /**
   * Kept only so unbind can detach the left title's listener.
   */
  private View tvLeftTitleView;

  @UiThread
  public AdWebViewActivity_ViewBinding(AdWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebViewActivity_ViewBinding(final AdWebViewActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    View view;
    // The lookup message names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    tvLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_ad, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebViewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.tvLeftTitle = null;
    target.topLinearLayout = null;
    target.mWebView = null;
    target.progressBar = null;

    // Detaching the listeners stops them from calling onViewClicked on the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
  }
}
