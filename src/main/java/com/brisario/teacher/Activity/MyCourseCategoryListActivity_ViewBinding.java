package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Myview.NoScrollViewPager;
import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Connects the layout views and click handlers to the activity's fields. unbind undoes all of it.
 */
public class MyCourseCategoryListActivity_ViewBinding implements Unbinder {
    private MyCourseCategoryListActivity target;

    /**
     * Only the views that got click listeners are kept, so unbind can detach those listeners.
     */
    private View ivBackView;
    private View tvCalendarView;
    private View tvHiddenListView;

    @g1_2
    public MyCourseCategoryListActivity_ViewBinding(MyCourseCategoryListActivity target) {
        // With no source view given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public MyCourseCategoryListActivity_ViewBinding(final MyCourseCategoryListActivity target, View source) {
        this.target = target;

        View view;
        // All three clickable views forward to the same onViewClicked, which switches on the view
        // id.
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = f_2.f(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = f_2.e(source, R.id.tv_my_course_calendar, "field 'tvCourseCalendar' and method 'onViewClicked'");
        target.tvCourseCalendar = f_2.c(view, R.id.tv_my_course_calendar, "field 'tvCourseCalendar'", TextView.class);
        this.tvCalendarView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = f_2.e(source, R.id.tv_my_course_hidden_list, "field 'tvCourseHiddenList' and method 'onViewClicked'");
        target.tvCourseHiddenList = f_2.c(view, R.id.tv_my_course_hidden_list, "field 'tvCourseHiddenList'", TextView.class);
        this.tvHiddenListView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSlTabLayout = f_2.f(source, R.id.my_course_sl_tab_layout, "field 'mSlTabLayout'", SlidingTabLayout.class);
        target.courseVP = f_2.f(source, R.id.normal_view, "field 'courseVP'", NoScrollViewPager.class);
        target.mycomnewmesg = f_2.f(source, R.id.mycomnewmesg, "field 'mycomnewmesg'", ImageView.class);
        target.rlGuideSelfCourse = f_2.f(source, R.id.rl_guide_self_course, "field 'rlGuideSelfCourse'", RelativeLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        MyCourseCategoryListActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvCourseCalendar = null;
        target.tvCourseHiddenList = null;
        target.mSlTabLayout = null;
        target.courseVP = null;
        target.mycomnewmesg = null;
        target.rlGuideSelfCourse = null;

        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvCalendarView.setOnClickListener(null);
        this.tvCalendarView = null;
        this.tvHiddenListView.setOnClickListener(null);
        this.tvHiddenListView = null;
    }
}
