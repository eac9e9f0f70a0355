/*
 * Butter Knife binding for the main screen. It looks up twenty-five views under a root view and
 * stores each one in a field of MainActivity, and unbind sets the same fields back to null. No
 * listeners are attached, so unbinding only drops references. Every lookup is required, so the
 * layout must contain all these ids. The one-argument constructor searches the window's decor
 * view, which needs setContentView to have run.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The two guide views are bound as plain View without a cast, so any view type with these
        // ids is accepted.
        target.mViewGuideQuestionBank = Utils.findRequiredView(source, R.id.view_guide_question_bank, "field 'mViewGuideQuestionBank'");
        target.mViewGuideCourse = Utils.findRequiredView(source, R.id.view_guide_course, "field 'mViewGuideCourse'");
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        target.mIvNoticeDot = Utils.findRequiredViewAsType(source, R.id.iv_notice_dot, "field 'mIvNoticeDot'", ImageView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        target.footHome = Utils.findRequiredViewAsType(source, R.id.foot_home, "field 'footHome'", RadioButton.class);
        target.footQuestionBank = Utils.findRequiredViewAsType(source, R.id.foot_question_bank, "field 'footQuestionBank'", RadioButton.class);
        target.footCourse = Utils.findRequiredViewAsType(source, R.id.foot_course, "field 'footCourse'", RadioButton.class);
        target.footUser = Utils.findRequiredViewAsType(source, R.id.foot_user, "field 'footUser'", RadioButton.class);
        target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        target.rlHomeRight = Utils.findRequiredViewAsType(source, R.id.rl_home_right, "field 'rlHomeRight'", RelativeLayout.class);
        target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
        target.tvCourseSearch = Utils.findRequiredViewAsType(source, R.id.tv_course_search, "field 'tvCourseSearch'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.ivMore_k = Utils.findRequiredViewAsType(source, R.id.iv_more_k, "field 'ivMore_k'", ImageView.class);
        target.ivRightTextRed = Utils.findRequiredViewAsType(source, R.id.iv_right_text_red, "field 'ivRightTextRed'", ImageView.class);
        target.rlHomeTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_home_title2, "field 'rlHomeTitle2'", RelativeLayout.class);
        target.rlHomeLeft2 = Utils.findRequiredViewAsType(source, R.id.rl_home_left2, "field 'rlHomeLeft2'", RelativeLayout.class);
        target.tvLearningPeriod2 = Utils.findRequiredViewAsType(source, R.id.tv_learning_period2, "field 'tvLearningPeriod2'", TextView.class);
        target.view_line_home_title = Utils.findRequiredView(source, R.id.view_line_home_title, "field 'view_line_home_title'");
        target.tvLearningExamPeriod = Utils.findRequiredViewAsType(source, R.id.tv_learning_examPeriod, "field 'tvLearningExamPeriod'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        // The field layout_foot is filled from the id layoutFooter; the names differ, so search by
        // the id when changing the layout.
        target.layout_foot = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layout_foot'", RelativeLayout.class);
        target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields makes a repeated unbind throw instead of clearing
            // twice.
            this.target = null;
            target.mViewGuideQuestionBank = null;
            target.mViewGuideCourse = null;
            target.mIvNotice = null;
            target.mIvNoticeDot = null;
            target.fragmentContainer = null;
            target.group = null;
            target.footHome = null;
            target.footQuestionBank = null;
            target.footCourse = null;
            target.footUser = null;
            target.rlHomeTitle = null;
            target.rlHomeRight = null;
            target.rlRightText = null;
            target.tvCourseSearch = null;
            target.tvRightText = null;
            target.ivMore_k = null;
            target.ivRightTextRed = null;
            target.rlHomeTitle2 = null;
            target.rlHomeLeft2 = null;
            target.tvLearningPeriod2 = null;
            target.view_line_home_title = null;
            target.tvLearningExamPeriod = null;
            target.tv_city = null;
            target.layout_foot = null;
            target.rl_city = null;
        }
    }
}
