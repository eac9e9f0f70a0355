/*
 * Connects RealTestAnswerReportActivity to its layout. The constructor looks up each required view
 * by id, assigns it to the matching activity field, and routes clicks on the back icon and both
 * analysis buttons to onViewClicked through DebouncingOnClickListener. It keeps the three
 * clickable views so that unbind can detach their listeners, and unbind nulls every field it set.
 * The activity keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CircleArcProgressBar;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealTestAnswerReportActivity_ViewBinding implements Unbinder {
  private RealTestAnswerReportActivity target;

  private View ivBackView;

  private View analysisAllView;

  private View analysisMistakesView;

  @UiThread
  public RealTestAnswerReportActivity_ViewBinding(RealTestAnswerReportActivity target) {
    // This form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTestAnswerReportActivity_ViewBinding(final RealTestAnswerReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, and castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, on top of the
    // antiShake check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
    target.circleArcProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_circle_arc_progress_bar, "field 'circleArcProgressBar'", CircleArcProgressBar.class);
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_analysis_all, "field 'mTvAnalysisAll' and method 'onViewClicked'");
    target.mTvAnalysisAll = Utils.castView(view, R.id.tv_answer_analysis_all, "field 'mTvAnalysisAll'", TextView.class);
    analysisAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_analysis_mistakes, "field 'mTvAnalysis' and method 'onViewClicked'");
    target.mTvAnalysis = Utils.castView(view, R.id.tv_answer_analysis_mistakes, "field 'mTvAnalysis'", TextView.class);
    analysisMistakesView = view;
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
    RealTestAnswerReportActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRvAnswer = null;
    target.circleArcProgressBar = null;
    target.tvAnswerResult = null;
    target.mTvAnalysisAll = null;
    target.mTvAnalysis = null;

    // Detaching the listeners drops their reference to the activity, and nulling the stored views
    // lets the layout be released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    analysisAllView.setOnClickListener(null);
    analysisAllView = null;
    analysisMistakesView.setOnClickListener(null);
    analysisMistakesView = null;
  }
}
