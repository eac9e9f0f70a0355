/*
 * Connects the activity's annotated public fields to views in its layout and routes clicks on the
 * back, calendar and hidden-list views to onViewClicked. The constructor looks up each required
 * view and, for clickable ones, keeps the view and attaches a DebouncingOnClickListener. unbind
 * nulls the fields and detaches those listeners, and it works only once for each binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Myview.NoScrollViewPager;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCourseCategoryListActivity_ViewBinding implements Unbinder {
    private MyCourseCategoryListActivity target;

    private View ivBackView;
    private View tvCalendarView;
    private View tvHiddenListView;

    @UiThread
    public MyCourseCategoryListActivity_ViewBinding(MyCourseCategoryListActivity target) {
        // Uses the window's decor view as the root that views are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseCategoryListActivity_ViewBinding(final MyCourseCategoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept so unbind can later detach its listener.
        this.ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_course_calendar, "field 'tvCourseCalendar' and method 'onViewClicked'");
        target.tvCourseCalendar = Utils.castView(view, R.id.tv_my_course_calendar, "field 'tvCourseCalendar'", TextView.class);
        this.tvCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_course_hidden_list, "field 'tvCourseHiddenList' and method 'onViewClicked'");
        target.tvCourseHiddenList = Utils.castView(view, R.id.tv_my_course_hidden_list, "field 'tvCourseHiddenList'", TextView.class);
        this.tvHiddenListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSlTabLayout = Utils.findRequiredViewAsType(source, R.id.my_course_sl_tab_layout, "field 'mSlTabLayout'", SlidingTabLayout.class);
        target.courseVP = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'courseVP'", NoScrollViewPager.class);
        target.mycomnewmesg = Utils.findRequiredViewAsType(source, R.id.mycomnewmesg, "field 'mycomnewmesg'", ImageView.class);
        target.rlGuideSelfCourse = Utils.findRequiredViewAsType(source, R.id.rl_guide_self_course, "field 'rlGuideSelfCourse'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseCategoryListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvCourseCalendar = null;
        target.tvCourseHiddenList = null;
        target.mSlTabLayout = null;
        target.courseVP = null;
        target.mycomnewmesg = null;
        target.rlGuideSelfCourse = null;

        // Listeners are removed so the views no longer reference the activity through them.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvCalendarView.setOnClickListener(null);
        this.tvCalendarView = null;
        this.tvHiddenListView.setOnClickListener(null);
        this.tvHiddenListView = null;
    }
}
