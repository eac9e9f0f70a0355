/*
 * Connects PractiseActivity's view fields and click handler to the layout. The constructor looks
 * up each view by id in the source view and stores it in the activity's public fields. It sends
 * clicks on the back, submit, answer-card and favourite views to onViewClicked through debouncing
 * listeners. unbind undoes all of this and can run once only.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PractiseActivity_ViewBinding implements Unbinder {
  private PractiseActivity target;

  private View viewIvBack;

  private View viewTvCollection;

  private View viewTvAnswer;

  private View viewTvAssignment;

  @UiThread
  public PractiseActivity_ViewBinding(PractiseActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PractiseActivity_ViewBinding(final PractiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_assignment, "field 'tvAssignment' and method 'onViewClicked'");
    target.tvAssignment = Utils.castView(view, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    viewTvAssignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    viewTvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radiMain = Utils.findRequiredViewAsType(source, R.id.radiMain, "field 'radiMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PractiseActivity target = this.target;
    // A second call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the radiMain null check in loadItems relies on once the
    // activity is destroyed.
    target.ivBack = null;
    target.tvTitle = null;
    target.vpPractice = null;
    target.tvAssignment = null;
    target.tvAnswer = null;
    target.tvCollection = null;
    target.radiMain = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAssignment.setOnClickListener(null);
    viewTvAssignment = null;
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
  }
}
