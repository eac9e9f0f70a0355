/*
 * Binds ErroAnalyseActivity's views by id onto its public fields and sends clicks on the back
 * button, answer-card row and collection row to onViewClicked through debouncing listeners. The
 * constructor looks up each view in the source view, which defaults to the window's decor view.
 * unbind clears the fields and listeners and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ErroAnalyseActivity_ViewBinding implements Unbinder {
  private ErroAnalyseActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View backView;
  private View answerCardView;
  private View collectionView;

  @UiThread
  public ErroAnalyseActivity_ViewBinding(ErroAnalyseActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErroAnalyseActivity_ViewBinding(final ErroAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.llMakeErro = Utils.findRequiredViewAsType(source, R.id.ll_make_erro, "field 'llMakeErro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_answercard, "field 'llAnswercard' and method 'onViewClicked'");
    target.llAnswercard = Utils.castView(view, R.id.ll_answercard, "field 'llAnswercard'", LinearLayout.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.vpError = Utils.findRequiredViewAsType(source, R.id.vp_error, "field 'vpError'", ViewPager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.rlGuideExercise = Utils.findRequiredViewAsType(source, R.id.rl_guide_exercise, "field 'rlGuideExercise'", RelativeLayout.class);
    target.ivGuideExercise = Utils.findRequiredViewAsType(source, R.id.iv_guide_exercise, "field 'ivGuideExercise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErroAnalyseActivity b1 = target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // twice.
    if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    b1.ivBack = null;
    b1.tvTitle = null;
    b1.llMakeErro = null;
    b1.llAnswercard = null;
    b1.llCollection = null;
    b1.vpError = null;
    b1.ivCollection = null;
    b1.tvCollection = null;
    b1.rlGuideExercise = null;
    b1.ivGuideExercise = null;

    // Removing the listeners stops late clicks from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
