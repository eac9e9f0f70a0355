/*
 * Connects the answer-sheet activity to its layout by looking up its views and click targets in a
 * source view. The decor view is the default source. Views are assigned to the activity's fields,
 * and both the back icon and the hand-in area are routed to onViewClicked. unbind clears the
 * fields and detaches both listeners, and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 挑战赛答题卡
 */
public class ChallengeAnswerPaperCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared flag.
   */
  private ChallengeAnswerPaperCardActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View backView;
  private View relativeLayoutView;

  @UiThread
  public ChallengeAnswerPaperCardActivity_ViewBinding(ChallengeAnswerPaperCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeAnswerPaperCardActivity_ViewBinding(final ChallengeAnswerPaperCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops further clicks that arrive in quick succession after one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", GridView.class);
    // This view has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeAnswerPaperCardActivity target = this.target;
    // A second call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.myGridView = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
