/*
 * Looks up each of the activity's annotated views by id under a root view and assigns them to its
 * public fields. It then attaches click listeners that forward taps on back, exit, next-evaluation
 * and submit to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchTopicFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SearchTopicFeedbackActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivBackView;

  private View tvNextEvaluationView;

  private View tvSubmitEvaluationView;

  private View tvNowExitView;

  @UiThread
  public SearchTopicFeedbackActivity_ViewBinding(SearchTopicFeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTopicFeedbackActivity_ViewBinding(final SearchTopicFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent from
    // the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession before it
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvFeedbackEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_feedback_evaluation, "field 'tvFeedbackEvaluation'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.rlFlowSection = Utils.findRequiredViewAsType(source, R.id.rl_flow_section, "field 'rlFlowSection'", TagFlowLayout.class);
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llSearchSuccess = Utils.findRequiredViewAsType(source, R.id.ll_search_success, "field 'llSearchSuccess'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_exit, "field 'tvNowExit' and method 'onViewClicked'");
    target.tvNowExit = Utils.castView(view, R.id.tv_now_exit, "field 'tvNowExit'", TextView.class);
    tvNowExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity; it is looked up only so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_next_evaluation, "method 'onViewClicked'");
    tvNextEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluation, "method 'onViewClicked'");
    tvSubmitEvaluationView = view;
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
    SearchTopicFeedbackActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvFeedbackEvaluation = null;
    target.ratingBar = null;
    target.rlFlowSection = null;
    target.etEditor = null;
    target.tvNum = null;
    target.llSearchSuccess = null;
    target.tvCountDown = null;
    target.tvNowExit = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNowExitView.setOnClickListener(null);
    tvNowExitView = null;
    tvNextEvaluationView.setOnClickListener(null);
    tvNextEvaluationView = null;
    tvSubmitEvaluationView.setOnClickListener(null);
    tvSubmitEvaluationView = null;
  }
}
