package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

/**
 * Binds the activity's views by id and releases them in unbind.
 */
public class ClassAnalyseSubActivity_ViewBinding implements Unbinder {
  private ClassAnalyseSubActivity target;

  @g1_2
  public ClassAnalyseSubActivity_ViewBinding(ClassAnalyseSubActivity target) {
    // With no source view given, the views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public ClassAnalyseSubActivity_ViewBinding(ClassAnalyseSubActivity target, View source) {
    this.target = target;

    target.ivBack = f_2.f(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.vpAnalyse = f_2.f(source, R.id.vp_analyse, "field 'vpAnalyse'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    ClassAnalyseSubActivity target = this.target;
    // A second unbind is rejected. target is cleared first, so any call after the first one fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.vpAnalyse = null;
  }
}
