/*
 * Binds FeedbackRecordActivity's views to its fields and sends taps on the back image to the
 * activity's onViewClicked(View). Every id is looked up in one source view, and the lookup throws
 * if an id is missing or has the wrong type. unbind undoes both steps and can run only once,
 * because it clears the target first.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
  private FeedbackRecordActivity target;

  /**
   * Holds the back image so unbind can still remove its listener after the activity's field has
   * been set to null.
   */
  private View backView;

  @UiThread
  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordActivity_ViewBinding(final FeedbackRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // A tap that comes before the debouncer's posted reset runs is dropped. The clicked view is
    // passed on, so onViewClicked can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
    target.mRvFeedbackRecord = Utils.findRequiredViewAsType(source, R.id.rv_feedback_record, "field 'mRvFeedbackRecord'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_feedback_record, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mGroupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'mGroupEmpty'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecordActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mViewLine = null;
    target.mRvFeedbackRecord = null;
    target.mSmartRefreshLayout = null;
    target.mGroupEmpty = null;

    // The listener is removed through the saved view, because target.mIvBack was set to null just
    // above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
