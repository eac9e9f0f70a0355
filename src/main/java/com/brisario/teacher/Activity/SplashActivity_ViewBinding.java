/*
 * Finds the splash screen's progress bar, ad image and container by id, casts them and stores them
 * on SplashActivity's fields. unbind sets those fields back to null once and throws if called
 * again. No listeners are set here, because SplashActivity installs its own in code.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CircularProgressBar;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.circular_progress_bar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'circular_progress_bar'", CircularProgressBar.class);
    target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
    target.rl_splash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rl_splash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circular_progress_bar = null;
    target.ivGuideImage = null;
    target.rl_splash = null;
  }
}
