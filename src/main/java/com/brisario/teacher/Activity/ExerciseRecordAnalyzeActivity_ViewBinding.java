/*
 * Connects the analysis activity to its layout: it finds the required views under a root view,
 * stores them in the activity's public fields, and forwards clicks on the back, answer and
 * favourite views to onViewClicked. unbind reverses all of this, and calling it a second time
 * throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ExerciseRecordAnalyzeActivity_ViewBinding implements Unbinder {
  private ExerciseRecordAnalyzeActivity target;

  private View viewIvBack;

  private View viewTvAnswer;

  private View viewTvCollection;

  @UiThread
  public ExerciseRecordAnalyzeActivity_ViewBinding(ExerciseRecordAnalyzeActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseRecordAnalyzeActivity_ViewBinding(final ExerciseRecordAnalyzeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // applies its own antiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.vpAnayze = Utils.findRequiredViewAsType(source, R.id.vp_analyze, "field 'vpAnayze'", ViewPager.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRecordAnalyzeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpAnayze = null;
    target.tvAnswer = null;
    target.tvCollection = null;

    // Listeners are detached because they hold the final target reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
  }
}
