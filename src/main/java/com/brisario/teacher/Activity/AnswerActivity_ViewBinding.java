/*
 * Binds AnswerActivity's views for ButterKnife.bind. The constructor finds each required view in
 * the source view, stores five of them in the activity's fields, and sends clicks on the back,
 * analysis and exercise views to onViewClicked through debouncing listeners. unbind reverses this
 * once, nulling the fields and removing the three listeners.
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

import com.brisario.teacher.Myview.CircleArcProgressBar;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private AnswerActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View analysisView;
  private View exerciseView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of clearing twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.circleArcProgressBar = null;
    target.tvAnswerResult = null;
    target.myGridView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    exerciseView.setOnClickListener(null);
    exerciseView = null;
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.circleArcProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_circle_arc_progress_bar, "field 'circleArcProgressBar'", CircleArcProgressBar.class);
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    // The analysis and exercise views have no field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_answer_analysis, "method 'onViewClicked'");
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_exercise, "method 'onViewClicked'");
    exerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
