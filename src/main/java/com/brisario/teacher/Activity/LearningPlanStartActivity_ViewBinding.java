/*
 * Connects the fields of LearningPlanStartActivity to the views of its layout, and releases them
 * again. The constructor looks up each id under the root view and writes the typed view into the
 * matching field. unbind() nulls the same fields and the target, so one instance binds once and
 * unbinds once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LearningPlanStartActivity_ViewBinding implements Unbinder {
    private LearningPlanStartActivity target;

    /**
     * Searches the whole window from its decor view, so setContentView must already have run.
     */
    @UiThread
    public LearningPlanStartActivity_ViewBinding(LearningPlanStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the quoted field, if the id is
     * missing under source or the view has the wrong type.
     */
    @UiThread
    public LearningPlanStartActivity_ViewBinding(LearningPlanStartActivity target, View source) {
        this.target = target;

        target.tvTitile1 = Utils.findRequiredViewAsType(source, R.id.tv_titile1, "field 'tvTitile1'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvEnrolmentnum = Utils.findRequiredViewAsType(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = Utils.findRequiredViewAsType(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", LinearLayout.class);
        // Assignment order is free, but each field set here has a matching null in unbind().
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvDaynumrole = Utils.findRequiredViewAsType(source, R.id.tv_daynumrole, "field 'tvDaynumrole'", TextView.class);
        target.tvTasknum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tvTasknum'", TextView.class);
        target.tvLimitday = Utils.findRequiredViewAsType(source, R.id.tv_limitday, "field 'tvLimitday'", TextView.class);
    }

    /**
     * Overrides must call this method so the fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        LearningPlanStartActivity target = this.target;
        // Calling unbind() twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; activity code that runs afterwards reads null
        // from them.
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
