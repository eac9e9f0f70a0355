/*
 * Binds ChapterResultActivity's back icon and six text and image views by id. Back-icon clicks go
 * to the activity's onViewClicked through a debouncing listener. The back view is kept in backView
 * so unbind can detach that listener. unbind nulls each bound field and may run only once.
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

import com.brisario.teacher.R;

public class ChapterResultActivity_ViewBinding implements Unbinder {
  private ChapterResultActivity target;

  private View backView;

  @UiThread
  public ChapterResultActivity_ViewBinding(ChapterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterResultActivity_ViewBinding(final ChapterResultActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the ivBack cast and for the click listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing wrapper ignores a repeated click that arrives right after the previous one,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.tvErro = Utils.findRequiredViewAsType(source, R.id.tv_erro, "field 'tvErro'", TextView.class);
    target.tvAllErro = Utils.findRequiredViewAsType(source, R.id.tv_allerro, "field 'tvAllErro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterResultActivity target = this.target;
    // Calling unbind again throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvResult = null;
    target.tvOpen = null;
    target.ivResult = null;
    target.tvReplay = null;
    target.tvErro = null;
    target.tvAllErro = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
