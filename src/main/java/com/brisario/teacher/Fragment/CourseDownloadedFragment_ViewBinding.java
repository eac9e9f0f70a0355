/*
 * Binds the fragment's rvList: the constructor finds R.id.rv_list in the inflated view, checks it
 * as a RecyclerView and stores it on the target, and unbind clears that field and the stored
 * target.
 */
package com.brisario.teacher.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class CourseDownloadedFragment_ViewBinding implements Unbinder {
  private CourseDownloadedFragment target;

  @UiThread
  public CourseDownloadedFragment_ViewBinding(CourseDownloadedFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadedFragment target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
