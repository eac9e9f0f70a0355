/*
 * Attaches ClassAnalyseSubActivity's three view fields to views found by id under a root view,
 * which is the window's decor view when only the activity is given. Each lookup throws, naming the
 * field, if the view is missing or has the wrong type. unbind nulls the fields and can run only
 * once; a second call throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ClassAnalyseSubActivity_ViewBinding implements Unbinder {
  private ClassAnalyseSubActivity target;

  @UiThread
  public ClassAnalyseSubActivity_ViewBinding(ClassAnalyseSubActivity target) {
    // The decor view contains the layout set by setContentView, so binding has to happen after
    // that call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAnalyseSubActivity_ViewBinding(ClassAnalyseSubActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.vpAnalyse = Utils.findRequiredViewAsType(source, R.id.vp_analyse, "field 'vpAnalyse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAnalyseSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast rather than touch a released
    // activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.vpAnalyse = null;
  }
}
