/*
 * Binds FeedbackListActivity's five annotated fields to views found under a root view, failing if
 * any id is missing or has the wrong type. No click listeners are set here; the activity attaches
 * those itself. unbind nulls the fields, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // The decor view is the search root, so setContentView must have run before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'mIvClose'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRvFeedbackList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_list, "field 'mRvFeedbackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    // A null target means unbind already ran, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mIvClose = null;
    target.line = null;
    target.mRvFeedbackList = null;
  }
}
