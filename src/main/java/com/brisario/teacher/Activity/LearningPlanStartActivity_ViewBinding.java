package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

public class LearningPlanStartActivity_ViewBinding implements Unbinder {
    private LearningPlanStartActivity target;

    @g1_2
    public LearningPlanStartActivity_ViewBinding(LearningPlanStartActivity target) {
        // The decor view is the lookup root, so create this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public LearningPlanStartActivity_ViewBinding(LearningPlanStartActivity target, View source) {
        this.target = target;

        // The quoted label names the assigned field. Keep it matching when renaming.
        target.tvTitile1 = f_2.f(source, R.id.tv_titile1, "field 'tvTitile1'", TextView.class);
        target.ivBack = f_2.f(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTop = f_2.f(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvEnrolmentnum = f_2.f(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = f_2.f(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        target.tvDes = f_2.f(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvRole = f_2.f(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvTime = f_2.f(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.userScroreRe = f_2.f(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        target.collapsingToolBarTestCtl = f_2.f(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        target.tvStart = f_2.f(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.rlBtn = f_2.f(source, R.id.rl_btn, "field 'rlBtn'", LinearLayout.class);
        target.ivPhoto = f_2.f(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvDaynumrole = f_2.f(source, R.id.tv_daynumrole, "field 'tvDaynumrole'", TextView.class);
        target.tvTasknum = f_2.f(source, R.id.tv_tasknum, "field 'tvTasknum'", TextView.class);
        target.tvLimitday = f_2.f(source, R.id.tv_limitday, "field 'tvLimitday'", TextView.class);
    }

    @i_2
    @Override
    public void unbind() {
        LearningPlanStartActivity target = this.target;
        // unbind() may run once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are null afterwards, so code running after unbind must not touch these views.
        target.tvTitile1 = null;
        target.ivBack = null;
        target.rlTop = null;
        target.tvEnrolmentnum = null;
        target.tvDaynum = null;
        target.tvDes = null;
        target.tvRole = null;
        target.tvTime = null;
        target.userScroreRe = null;
        target.collapsingToolBarTestCtl = null;
        target.tvStart = null;
        target.rlBtn = null;
        target.ivPhoto = null;
        target.tvDaynumrole = null;
        target.tvTasknum = null;
        target.tvLimitday = null;
    }
}
