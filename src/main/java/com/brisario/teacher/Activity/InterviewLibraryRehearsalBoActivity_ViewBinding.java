/*
 * Connects the activity's annotated fields to the views in its layout and wires the back icon's
 * click to onViewClicked. The one-argument constructor looks up views from the window's decor
 * view, and every lookup fails if its id is missing. unbind clears each field and the click
 * listener, and it may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterviewLibraryRehearsalBoActivity_ViewBinding implements Unbinder {
  private InterviewLibraryRehearsalBoActivity target;

  private View ivBackView;

  @UiThread
  public InterviewLibraryRehearsalBoActivity_ViewBinding(
      InterviewLibraryRehearsalBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewLibraryRehearsalBoActivity_ViewBinding(final InterviewLibraryRehearsalBoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through DebouncingOnClickListener, which drops clicks that come too close
    // together, before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvNoSignUp = Utils.findRequiredViewAsType(source, R.id.tv_no_sign_up, "field 'tvNoSignUp'", TextView.class);
    target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.vp_analyze, "field 'vpAnalyze'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewLibraryRehearsalBoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvLeftTitle = null;
    target.tvNoSignUp = null;
    target.vpAnalyze = null;

    // Removing the listener releases the anonymous class, which holds a reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
