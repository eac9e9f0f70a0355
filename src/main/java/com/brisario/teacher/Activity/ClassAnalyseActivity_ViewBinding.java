/*
 * Fills ClassAnalyseActivity's back icon, title and analysis pager fields with views looked up by
 * id, throwing if any is missing or of the wrong type. unbind nulls them again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ClassAnalyseActivity_ViewBinding implements Unbinder {
  private ClassAnalyseActivity target;

  @UiThread
  public ClassAnalyseActivity_ViewBinding(ClassAnalyseActivity target) {
    // Searches from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAnalyseActivity_ViewBinding(ClassAnalyseActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.vpAnalyse = Utils.findRequiredViewAsType(source, R.id.vp_analyse, "field 'vpAnalyse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAnalyseActivity target = this.target;
    // Rejects a second unbind, since the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.vpAnalyse = null;
  }
}
