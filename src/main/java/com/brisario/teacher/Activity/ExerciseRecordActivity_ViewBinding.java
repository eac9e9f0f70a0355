/*
 * Attaches ExerciseRecordActivity's view fields to views looked up by id under a root view and
 * routes back-image clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and the
 * click listener, and can succeed only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ExerciseRecordActivity_ViewBinding implements Unbinder {
  private ExerciseRecordActivity target;

  private View viewIvBack;

  @UiThread
  public ExerciseRecordActivity_ViewBinding(ExerciseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseRecordActivity_ViewBinding(final ExerciseRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout; the message names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener afterwards.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.slSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_swipe_refresh_layout, "field 'slSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_exercise_record_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRecordActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.slSwipeRefreshLayout = null;
    target.rvList = null;
    target.tvEmpty = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are already
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
