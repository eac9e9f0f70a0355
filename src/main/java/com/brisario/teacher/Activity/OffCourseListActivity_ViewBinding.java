/*
 * Binds an OffCourseListActivity's ten view fields to its layout by id and nulls the same ten on
 * unbind. No click listeners are attached here, because that activity sets up its own clicks after
 * binding. Binding must follow setContentView, and unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class OffCourseListActivity_ViewBinding implements Unbinder {
  private OffCourseListActivity target;

  @UiThread
  public OffCourseListActivity_ViewBinding(OffCourseListActivity target) {
    // The decor view is searched, so the content view must be in place; OffCourseListActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffCourseListActivity_ViewBinding(OffCourseListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, so a layout change fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.flCourseSize = Utils.findRequiredViewAsType(source, R.id.fl_course_size, "field 'flCourseSize'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffCourseListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.slTabLayout = null;
    target.vp = null;
    target.tvDes = null;
    target.flCourseSize = null;
    target.tvEmpty = null;
    target.tvLeftTitle = null;
  }
}
