/*
 * Connects MokaoAnalyseActivity's fields to views found by id, and routes clicks on the back,
 * analysis and answer-sheet views to onViewClicked. Each of these uses a debouncing listener. The
 * three clickable views are also kept in fields so unbind can remove their listeners. unbind then
 * clears every field it set on the activity.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class MokaoAnalyseActivity_ViewBinding implements Unbinder {
  private MokaoAnalyseActivity target;

  private View backView;

  private View analysisView;

  private View answerView;

  @UiThread
  public MokaoAnalyseActivity_ViewBinding(MokaoAnalyseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoAnalyseActivity_ViewBinding(final MokaoAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.vp_mokao, "field 'vpAnalyze'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGuideMokaoAnalyse = Utils.findRequiredViewAsType(source, R.id.rl_guide_mokao_analyse, "field 'rlGuideMokaoAnalyse'", RelativeLayout.class);
    target.ivGuideMokaoAnalyse = Utils.findRequiredViewAsType(source, R.id.iv_guide_mokao_analyse, "field 'ivGuideMokaoAnalyse'", ImageView.class);
    // tv_answer is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onViewClicked'");
    answerView = view;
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
    MokaoAnalyseActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpAnalyze = null;
    target.tvAnalysis = null;
    target.rlGuideMokaoAnalyse = null;
    target.ivGuideMokaoAnalyse = null;

    // Removing the listeners drops the reference each listener holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
