/*
 * Butter Knife view binding for SubCourseActivity. The constructor looks up each bound view by id
 * under a root view (the window's decor view by default), casts it and writes it into the
 * activity's fields. It also routes back-button clicks to onViewClicked. unbind clears every field
 * and the click listener, and may be called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class SubCourseActivity_ViewBinding implements Unbinder {
  private SubCourseActivity target;

  private View viewIvBack;

  @UiThread
  public SubCourseActivity_ViewBinding(SubCourseActivity target) {
    // The decor view is the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCourseActivity_ViewBinding(final SubCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can detach the listener later.
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.double_one = Utils.findRequiredViewAsType(source, R.id.double_one, "field 'double_one'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCourseActivity target = this.target;
    // A second unbind call, or one after clearing, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.double_one = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener stops a later click from calling back into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
