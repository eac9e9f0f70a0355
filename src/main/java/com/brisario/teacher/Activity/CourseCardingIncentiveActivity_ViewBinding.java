/*
 * Connects the thirteen view fields of CourseCardingIncentiveActivity to views in its layout and
 * clears them on unbind. The one-argument constructor uses the activity's window decor view as the
 * search root, and the two-argument constructor performs every lookup in field order. unbind may
 * run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jkb.rollinglayout.RollingLayout;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CourseCardingIncentiveActivity_ViewBinding implements Unbinder {
    private CourseCardingIncentiveActivity b;

    @UiThread
    public CourseCardingIncentiveActivity_ViewBinding(CourseCardingIncentiveActivity target) {
        // Using the decor view lets the lookups reach every view in the content layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCardingIncentiveActivity_ViewBinding(CourseCardingIncentiveActivity target, View source) {
        // Kept so that unbind can reach the same fields later.
        this.b = target;

        // Each lookup throws with a message naming the field if the id is absent or the view's
        // class does not match. rlHeader is looked up as a LinearLayout and root as a
        // RelativeLayout, matching their declared field types.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvCurrentcredits = Utils.findRequiredViewAsType(source, R.id.tv_currentcredits, "field 'tvCurrentcredits'", TextView.class);
        target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", LinearLayout.class);
        target.llMyRecord = Utils.findRequiredViewAsType(source, R.id.ll_my_record, "field 'llMyRecord'", LinearLayout.class);
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.rollingleftRight = Utils.findRequiredViewAsType(source, R.id.rollingleftRight, "field 'rollingleftRight'", RollingLayout.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCardingIncentiveActivity target = this.b;
        // Because b is cleared first, a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.b = null;

        // All thirteen fields are nulled, so the activity no longer holds references to these
        // views.
        target.ivBack = null;
        target.tvTitile = null;
        target.tvLeftTitle = null;
        target.tvTop = null;
        target.tvCurrentcredits = null;
        target.tvCredits = null;
        target.rlHeader = null;
        target.llMyRecord = null;
        target.llReward = null;
        target.llRecord = null;
        target.rollingleftRight = null;
        target.ryList = null;
        target.root = null;

    }
}
