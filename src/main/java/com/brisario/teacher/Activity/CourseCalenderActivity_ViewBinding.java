/*
 * Looks up the eight views that CourseCalenderActivity declares with @BindView, writes them into
 * its public fields, and nulls them again in unbind. The activity reaches this through
 * ButterKnife.bind(this) right after setContentView, so the decor view already holds the layout
 * when the lookups run.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CourseCalenderActivity_ViewBinding implements Unbinder {
  private CourseCalenderActivity target;

  @UiThread
  public CourseCalenderActivity_ViewBinding(CourseCalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCalenderActivity_ViewBinding(CourseCalenderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvForSignDays = Utils.findRequiredViewAsType(source, R.id.tv_for_sign_days, "field 'tvForSignDays'", TextView.class);
    // The layout must declare ll_my_course as a LinearLayout; a view of another class makes this
    // cast fail when the activity binds.
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    target.scrollNumber = Utils.findRequiredViewAsType(source, R.id.scroll_number, "field 'scrollNumber'", TextView.class);
    target.llCourseDownload = Utils.findRequiredViewAsType(source, R.id.ll_course_download, "field 'llCourseDownload'", LinearLayout.class);
    target.llSignDays = Utils.findRequiredViewAsType(source, R.id.ll_sign_days, "field 'llSignDays'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCalenderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of passing silently.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later use of them
    // in the activity would dereference null.
    target.ivBack = null;
    target.tvTitile = null;
    target.tvForSignDays = null;
    target.llMyCourse = null;
    target.scrollNumber = null;
    target.llCourseDownload = null;
    target.llSignDays = null;
    target.rvList = null;
  }
}
