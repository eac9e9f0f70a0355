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

import annotations.CallSuper;
import annotations.UiThread;

import binding.ViewFinder;

/**
 * Binds 25 view fields of MainActivity and attaches no listeners. unbind therefore only resets
 * fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the search root, so views anywhere in the window's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The two guide views and view_line_home_title are bound as plain View, with no cast.
        target.mViewGuideQuestionBank = ViewFinder.findRequiredView(source, R.ViewIds.view_guide_question_bank, "field 'mViewGuideQuestionBank'");
        target.mViewGuideCourse = ViewFinder.findRequiredView(source, R.ViewIds.view_guide_course, "field 'mViewGuideCourse'");
        target.mIvNotice = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_notice, "field 'mIvNotice'", ImageView.class);
        target.mIvNoticeDot = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_notice_dot, "field 'mIvNoticeDot'", ImageView.class);
        target.fragmentContainer = ViewFinder.findRequiredViewAsType(source, R.ViewIds.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.group = ViewFinder.findRequiredViewAsType(source, R.ViewIds.group, "field 'group'", RadioGroup.class);
        target.footHome = ViewFinder.findRequiredViewAsType(source, R.ViewIds.foot_home, "field 'footHome'", RadioButton.class);
        target.footQuestionBank = ViewFinder.findRequiredViewAsType(source, R.ViewIds.foot_question_bank, "field 'footQuestionBank'", RadioButton.class);
        target.footCourse = ViewFinder.findRequiredViewAsType(source, R.ViewIds.foot_course, "field 'footCourse'", RadioButton.class);
        target.footUser = ViewFinder.findRequiredViewAsType(source, R.ViewIds.foot_user, "field 'footUser'", RadioButton.class);
        target.rlHomeTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        target.rlHomeRight = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_home_right, "field 'rlHomeRight'", RelativeLayout.class);
        target.rlRightText = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
        target.tvCourseSearch = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_course_search, "field 'tvCourseSearch'", TextView.class);
        target.tvRightText = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_right_text, "field 'tvRightText'", TextView.class);
        // Field names such as ivMore_k, tv_city and layout_foot must match MainActivity's fields
        // exactly, whatever their naming style.
        target.ivMore_k = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_more_k, "field 'ivMore_k'", ImageView.class);
        target.ivRightTextRed = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_right_text_red, "field 'ivRightTextRed'", ImageView.class);
        target.rlHomeTitle2 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_home_title2, "field 'rlHomeTitle2'", RelativeLayout.class);
        target.rlHomeLeft2 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_home_left2, "field 'rlHomeLeft2'", RelativeLayout.class);
        target.tvLearningPeriod2 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_learning_period2, "field 'tvLearningPeriod2'", TextView.class);
        target.view_line_home_title = ViewFinder.findRequiredView(source, R.ViewIds.view_line_home_title, "field 'view_line_home_title'");
        target.tvLearningExamPeriod = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_learning_examPeriod, "field 'tvLearningExamPeriod'", TextView.class);
        target.tv_city = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_city, "field 'tv_city'", TextView.class);
        // layout_foot is bound to the id layoutFooter. The field and id names differ, so renaming
        // either side must keep this pairing.
        target.layout_foot = ViewFinder.findRequiredViewAsType(source, R.ViewIds.layoutFooter, "field 'layout_foot'", RelativeLayout.class);
        target.rl_city = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_city, "field 'rl_city'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every field assigned in the constructor is reset here. Adding a binding above means
            // adding its reset below.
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
