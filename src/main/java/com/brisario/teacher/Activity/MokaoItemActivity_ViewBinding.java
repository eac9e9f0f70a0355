/*
 * Binds MokaoItemActivity's fields to its layout's widgets with ButterKnife, including a
 * ViewPager2 and the project's TimeCountDownTextView. Clicks on the back icon, tv_assignment and
 * tv_answer_card go to the activity's onViewClicked. The constructor fills the activity's fields
 * in one pass and fails at once on any missing or mistyped id. unbind undoes this once, nulling
 * the fields and removing the listeners.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.TimeCountDownTextView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoItemActivity_ViewBinding implements Unbinder {
  private MokaoItemActivity target;

  private View ivBackView;

  private View tvAssignmentView;

  private View tvAnswerView;

  @UiThread
  public MokaoItemActivity_ViewBinding(MokaoItemActivity target) {
    // Uses the window's decor view as the search root, which covers the content given to
    // setContentView, so call this after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoItemActivity_ViewBinding(final MokaoItemActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing iv_back is reported
    // together with what depends on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager2.class);
    // The cast target is the project's TimeCountDownTextView, so the layout must declare that
    // class or a subclass at this id, or binding throws IllegalStateException.
    target.countTimeView = Utils.findRequiredViewAsType(source, R.id.timing_count_down_time_view, "field 'countTimeView'", TimeCountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assignment, "field 'tvAssignment' and method 'onViewClicked'");
    target.tvAssignment = Utils.castView(view, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    tvAssignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvAnswer is bound from id tv_answer_card, and any lookup error quotes the field
    // name given here.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    // Same debounced routing as the back icon; onViewClicked receives the clicked view and must
    // tell the three sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGuideMokao = Utils.findRequiredViewAsType(source, R.id.rl_guide_mokao, "field 'rlGuideMokao'", RelativeLayout.class);
    target.ivGuideMokao = Utils.findRequiredViewAsType(source, R.id.iv_guide_mokao, "field 'ivGuideMokao'", ImageView.class);
    target.llTimeCountDown = Utils.findRequiredViewAsType(source, R.id.ll_time_count_down, "field 'llTimeCountDown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoItemActivity target = this.target;
    // target is nulled on the first call, so a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.myViewpager = null;
    target.countTimeView = null;
    target.tvAssignment = null;
    target.tvAnswer = null;
    target.rlGuideMokao = null;
    target.ivGuideMokao = null;
    target.llTimeCountDown = null;

    // Listeners are removed through the kept references because the activity's copies were nulled
    // just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAssignmentView.setOnClickListener(null);
    tvAssignmentView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
