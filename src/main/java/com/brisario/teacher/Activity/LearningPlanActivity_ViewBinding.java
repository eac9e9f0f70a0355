/*
 * Fills the seventeen @BindView fields of LearningPlanActivity by looking up each id under a root
 * view, and nulls them again in unbind. The one-argument constructor uses the activity's decor
 * view as that root. unbind may run only once: it clears its target reference, and a second call
 * throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LearningPlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind, which is how a repeated unbind is detected.
   */
  private LearningPlanActivity target;

  @UiThread
  public LearningPlanActivity_ViewBinding(LearningPlanActivity target) {
    // The decor view contains the content set by setContentView, so the lookups only work after
    // the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningPlanActivity_ViewBinding(LearningPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class, so a layout mismatch fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    target.tvListening = Utils.findRequiredViewAsType(source, R.id.tv_listening, "field 'tvListening'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvMock = Utils.findRequiredViewAsType(source, R.id.tv_mock, "field 'tvMock'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.mid = Utils.findRequiredViewAsType(source, R.id.mid, "field 'mid'", RelativeLayout.class);
    target.rlChallenge = Utils.findRequiredViewAsType(source, R.id.rl_challenge, "field 'rlChallenge'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in LearningPlanActivity that touches these fields will find null.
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
