/*
 * Binds the three @BindView fields of CourseFragment2 to views in its inflated layout and clears
 * them on unbind. findRequiredViewAsType fails when an id is absent or the view has another type,
 * so each id must exist with that class.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CourseFragment2_ViewBinding implements Unbinder {
  private CourseFragment2 target;

  @UiThread
  public CourseFragment2_ViewBinding(CourseFragment2 target, View source) {
    this.target = target;

    target.mViewStubNetworkError = Utils.findRequiredViewAsType(source, R.id.viewStub_network_error, "field 'mViewStubNetworkError'", ViewStub.class);
    target.rl_course_tag = Utils.findRequiredViewAsType(source, R.id.rl_course_tag, "field 'rl_course_tag'", RelativeLayout.class);
    target.ivCourseMoreTag = Utils.findRequiredViewAsType(source, R.id.iv_course_more_tag, "field 'ivCourseMoreTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment2 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStubNetworkError = null;
    target.rl_course_tag = null;
    target.ivCourseMoreTag = null;
  }
}
