/*
 * ButterKnife binding for ChallengeCalendarActivity. The constructor finds each bound view by id
 * under a root view, assigns it to the activity's public fields and routes back-button clicks to
 * onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.calendar.view.DCalendarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeCalendarActivity_ViewBinding implements Unbinder {
  private ChallengeCalendarActivity target;

  private View ivBackView;

  @UiThread
  public ChallengeCalendarActivity_ViewBinding(ChallengeCalendarActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first; the
    // activity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeCalendarActivity_ViewBinding(final ChallengeCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout;
    // the view is also kept in ivBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    // line and vLine2 are assigned without a cast because their fields are typed as plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.dCalendarView = Utils.findRequiredViewAsType(source, R.id.d_calendar_view, "field 'dCalendarView'", DCalendarView.class);
    target.tvForSignDays = Utils.findRequiredViewAsType(source, R.id.tv_for_sign_days, "field 'tvForSignDays'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    target.tvForSign = Utils.findRequiredViewAsType(source, R.id.tv_for_sign, "field 'tvForSign'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llBuka = Utils.findRequiredViewAsType(source, R.id.ll_buka, "field 'llBuka'", LinearLayout.class);
    target.tvBuka = Utils.findRequiredViewAsType(source, R.id.tv_buka, "field 'tvBuka'", TextView.class);
    target.tvBukaDays = Utils.findRequiredViewAsType(source, R.id.tv_buka_days, "field 'tvBukaDays'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCalendarActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.topLinearLayout = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.dCalendarView = null;
    target.tvForSignDays = null;
    target.tvSignDays = null;
    target.tvForSign = null;
    target.tvSign = null;
    target.llBuka = null;
    target.tvBuka = null;
    target.tvBukaDays = null;
    target.vLine2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
