/*
 * Connects the fields of LearningPlanDetailsActivity to the views of its layout, and later
 * releases them. The constructor looks up each view by resource id under a root view, casts it to
 * the field's type and assigns it straight into the activity's field. unbind() later sets those
 * same fields back to null. The only shared state is the target reference: the constructor sets it
 * once and the first unbind() clears it, so each instance supports exactly one bind followed by
 * one unbind.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this instance can release every view
 * reference with a single unbind() call.
 */
public class LearningPlanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written; it is non-null from construction until unbind(), and
     * null afterwards marks the binding as already released.
     */
    private LearningPlanDetailsActivity target;

    /**
     * Must run on the main thread, because Android views may only be touched there.
     */
    @UiThread
    public LearningPlanDetailsActivity_ViewBinding(LearningPlanDetailsActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window; the activity's content view must already be set or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root view, which lets a caller search a subtree rather than the
     * whole window.
     */
    @UiThread
    public LearningPlanDetailsActivity_ViewBinding(LearningPlanDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent under source, or the view is not of the
        // requested class, ButterKnife throws an IllegalStateException whose message includes the
        // quoted field description, so that string must match the field it names.
        target.tvTitile1 = Utils.findRequiredViewAsType(source, R.id.tv_titile1, "field 'tvTitile1'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvEnrolmentnum = Utils.findRequiredViewAsType(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = Utils.findRequiredViewAsType(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        // dayList, peopleList, topicList, courseList, completedList and courseList1 are fetched as
        // RecyclerView; only the view reference is assigned here, and adapters and layout managers
        // are left to the activity.
        target.dayList = Utils.findRequiredViewAsType(source, R.id.day_list, "field 'dayList'", RecyclerView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvRestartTip = Utils.findRequiredViewAsType(source, R.id.tv_restart_tip, "field 'tvRestartTip'", TextView.class);
        target.tvChanllengenum = Utils.findRequiredViewAsType(source, R.id.tv_chanllengenum, "field 'tvChanllengenum'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'peopleList'", RecyclerView.class);
        target.rlPeopleList = Utils.findRequiredViewAsType(source, R.id.rl_people_list, "field 'rlPeopleList'", RelativeLayout.class);
        target.topicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", RecyclerView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        // vPopularity and vFamous use the untyped lookup and stay plain View, so no cast check
        // applies to them; giving either field a narrower type would need the typed lookup here.
        target.vPopularity = Utils.findRequiredView(source, R.id.v_popularity, "field 'vPopularity'");
        target.tvFamous = Utils.findRequiredViewAsType(source, R.id.tv_famous, "field 'tvFamous'", TextView.class);
        target.vFamous = Utils.findRequiredView(source, R.id.v_famous, "field 'vFamous'");
        target.courseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'courseList'", RecyclerView.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        // Casts to the project's MyScrollView, so the layout element behind this id must be that
        // class or a subclass.
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", LinearLayout.class);
        target.llPopularity = Utils.findRequiredViewAsType(source, R.id.ll_popularity, "field 'llPopularity'", LinearLayout.class);
        target.llFamous = Utils.findRequiredViewAsType(source, R.id.ll_famous, "field 'llFamous'", LinearLayout.class);
        target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
        target.tvMynum = Utils.findRequiredViewAsType(source, R.id.tv_mynum, "field 'tvMynum'", TextView.class);
        target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tvAllnum'", TextView.class);
        target.tvTodaynum = Utils.findRequiredViewAsType(source, R.id.tv_todaynum, "field 'tvTodaynum'", TextView.class);
        target.tvTodaycompany = Utils.findRequiredViewAsType(source, R.id.tv_todaycompany, "field 'tvTodaycompany'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
        target.completedList = Utils.findRequiredViewAsType(source, R.id.completed_list, "field 'completedList'", RecyclerView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.courseList1 = Utils.findRequiredViewAsType(source, R.id.course_list1, "field 'courseList1'", RecyclerView.class);
        target.ivFamousTeachers = Utils.findRequiredViewAsType(source, R.id.iv_famous_teachers, "field 'ivFamousTeachers'", ImageView.class);
        // The order of assignments does not affect the result, but the set of fields here and in
        // unbind() must stay identical.
        target.llCheck1 = Utils.findRequiredViewAsType(source, R.id.ll_check1, "field 'llCheck1'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind() must call this implementation so these references are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        LearningPlanDetailsActivity target = this.target;
        // A second call fails fast instead of silently doing nothing, since the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call; the writes below
        // go through the local copy.
        this.target = null;

        // Nulling each field stops the activity from holding views once the binding is released;
        // activity code that reads these fields after unbind() sees null.
        target.tvTitile1 = null;
        target.ivBack = null;
        target.rlTop = null;
        target.tvEnrolmentnum = null;
        target.tvDaynum = null;
        target.dayList = null;
        target.tvStatus = null;
        target.tvRestartTip = null;
        target.tvChanllengenum = null;
        target.tv = null;
        target.ivMore = null;
        target.peopleList = null;
        target.rlPeopleList = null;
        target.topicList = null;
        target.rlTopic = null;
        target.llTopic = null;
        target.tvPopularity = null;
        target.vPopularity = null;
        target.tvFamous = null;
        target.vFamous = null;
        target.courseList = null;
        target.rlCourse = null;
        target.llCourse = null;
        target.userScroreRe = null;
        target.collapsingToolBarTestCtl = null;
        target.tvStart = null;
        target.rlBtn = null;
        target.llPopularity = null;
        target.llFamous = null;
        target.llFail = null;
        target.tvMynum = null;
        target.tvAllnum = null;
        target.tvTodaynum = null;
        target.tvTodaycompany = null;
        target.tvPercentage = null;
        target.tvCompleted = null;
        target.completedList = null;
        target.ivPhoto = null;
        target.llSuccess = null;
        target.llCheck = null;
        target.courseList1 = null;
        target.ivFamousTeachers = null;
        target.llCheck1 = null;
    }
}
