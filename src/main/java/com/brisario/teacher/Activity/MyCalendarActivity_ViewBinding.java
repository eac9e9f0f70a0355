package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.MyCalendarView.CircleCalendarView;
import com.brisario.teacher.R;

import annotations.CallSuper;
import annotations.UiThread;

import bindings.ClickListener;
import bindings.ViewFinder;

/**
 * Fills the activity's bound fields from the layout and wires the back button. unbind undoes both.
 */
public class MyCalendarActivity_ViewBinding implements Unbinder {
  private MyCalendarActivity target;

  private View backView;

  @UiThread
  public MyCalendarActivity_ViewBinding(MyCalendarActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalendarActivity_ViewBinding(final MyCalendarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler. The description is used in
    // the error raised if the view is missing.
    view = ViewFinder.findRequiredView(source, R.ViewIds.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.ViewIds.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener, which holds a reference to target.
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails immediately if the id is missing or the view has another type.
    target.tvTitile = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_titile, "field 'tvTitile'", TextView.class);
    target.topLinearLayout = ViewFinder.findRequiredViewAsType(source, R.ViewIds.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.circleCalendarView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.MaterialCalendarView, "field 'circleCalendarView'", CircleCalendarView.class);
    target.lvCourse = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_course, "field 'lvCourse'", ListView.class);
    target.llNonecourse = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ll_nonecourse, "field 'llNonecourse'", LinearLayout.class);
    target.llContain = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ll_contain, "field 'llContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalendarActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.topLinearLayout = null;
    target.circleCalendarView = null;
    target.lvCourse = null;
    target.llNonecourse = null;
    target.llContain = null;

    // Detaching the listener stops the back view from keeping the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
