/*
 * Binds the views of ChallengeItemActivity's layout to its fields and sends clicks on the back,
 * answer and assignment views to its single onViewClicked method. The one-argument constructor
 * uses the activity's window decor view as the root to search and passes it to the two-argument
 * constructor, which does the lookups. unbind then nulls the fields and detaches the three
 * listeners, and it can run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how a second unbind call is
   * detected.
   */
  private ChallengeItemActivity target;

  /**
   * The clickable views are also kept here so that unbind can still reach them to detach their
   * listeners after the target's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvAnswer;

  private View viewTvAssignment;

  @UiThread
  public ChallengeItemActivity_ViewBinding(ChallengeItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.vpPractice = null;
    target.tvAnswer = null;
    target.tvAssignment = null;
    target.radiMain = null;

    // Each listener is an anonymous class that captures target, so detaching it stops these views
    // from keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvAssignment.setOnClickListener(null);
    viewTvAssignment = null;
  }

  @UiThread
  public ChallengeItemActivity_ViewBinding(final ChallengeItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views end in the same
    // onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    viewTvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assignment, "field 'tvAssignment' and method 'onViewClicked'");
    target.tvAssignment = Utils.castView(view, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    viewTvAssignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radiMain = Utils.findRequiredViewAsType(source, R.id.radiMain, "field 'radiMain'", LinearLayout.class);
  }

}
