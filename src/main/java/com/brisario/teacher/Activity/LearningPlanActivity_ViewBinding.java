package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import annotation.UiThread;
import annotation.CallSuper;

import internal.ViewFinder;

public class LearningPlanActivity_ViewBinding implements Unbinder {
  private LearningPlanActivity target;

  @UiThread
  public LearningPlanActivity_ViewBinding(LearningPlanActivity target) {
    // Uses the window's decor view as the root, so setContentView has to run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningPlanActivity_ViewBinding(LearningPlanActivity target, View source) {
    this.target = target;

    target.ivBack = ViewFinder.findViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = ViewFinder.findViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.ivNotice = ViewFinder.findViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvDay = ViewFinder.findViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivBtn = ViewFinder.findViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    target.tvListening = ViewFinder.findViewAsType(source, R.id.tv_listening, "field 'tvListening'", TextView.class);
    target.tvQuestion = ViewFinder.findViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvMock = ViewFinder.findViewAsType(source, R.id.tv_mock, "field 'tvMock'", TextView.class);
    target.top = ViewFinder.findViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.ivIcon = ViewFinder.findViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.mid = ViewFinder.findViewAsType(source, R.id.mid, "field 'mid'", RelativeLayout.class);
    target.rlChallenge = ViewFinder.findViewAsType(source, R.id.rl_challenge, "field 'rlChallenge'", RelativeLayout.class);
    target.rlList = ViewFinder.findViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvChallenge = ViewFinder.findViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    target.tvTip = ViewFinder.findViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAll = ViewFinder.findViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvCompany = ViewFinder.findViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPlanActivity target = this.target;
    // Unbinding is one-shot: a second call throws IllegalStateException because target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field of the activity is null, so any later code touching these
    // views sees null.
    target.ivBack = null;
    target.tvTitile = null;
    target.ivNotice = null;
    target.tvDay = null;
    target.ivBtn = null;
    target.tvListening = null;
    target.tvQuestion = null;
    target.tvMock = null;
    target.top = null;
    target.ivIcon = null;
    target.mid = null;
    target.rlChallenge = null;
    target.rlList = null;
    target.tvChallenge = null;
    target.tvTip = null;
    target.tvAll = null;
    target.tvCompany = null;
  }
}
