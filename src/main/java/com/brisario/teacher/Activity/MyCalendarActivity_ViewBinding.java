/*
 * Fills MyCalendarActivity's view fields with views found by id under a given root, and routes
 * clicks on the back button to onViewClicked. unbind clears those fields and the back button's
 * listener, and it may run only once per binding.
 */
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCalendarActivity_ViewBinding implements Unbinder {
  private MyCalendarActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public MyCalendarActivity_ViewBinding(MyCalendarActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalendarActivity_ViewBinding(final MyCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Clicks come through ButterKnife's debouncing listener, so a rapid repeat click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.circleCalendarView = Utils.findRequiredViewAsType(source, R.id.MaterialCalendarView, "field 'circleCalendarView'", CircleCalendarView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    target.llNonecourse = Utils.findRequiredViewAsType(source, R.id.ll_nonecourse, "field 'llNonecourse'", LinearLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalendarActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.topLinearLayout = null;
    target.circleCalendarView = null;
    target.lvCourse = null;
    target.llNonecourse = null;
    target.llContain = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
