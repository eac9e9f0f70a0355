/*
 * Connects GiveCourseMaterialDialogActivity's image and title fields to their views and sends
 * clicks on the close and open views to the activity's onViewClicked. The constructor looks up
 * each view under a root view and attaches debouncing click listeners. unbind reverses this once:
 * it clears the target's fields and detaches both listeners.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class GiveCourseMaterialDialogActivity_ViewBinding implements Unbinder {
  private GiveCourseMaterialDialogActivity target;

  private View closeView;

  private View openView;

  @UiThread
  public GiveCourseMaterialDialogActivity_ViewBinding(GiveCourseMaterialDialogActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCourseMaterialDialogActivity_ViewBinding(final GiveCourseMaterialDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the id is missing from
    // the layout or has another view type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Both listeners pass the clicked view to the same onViewClicked, which tells close from open
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCourseMaterialDialogActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvCourseTitle = null;

    // Detaching the listeners removes the views' references to the target through the anonymous
    // callbacks.
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
