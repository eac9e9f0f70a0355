/*
 * Binds the views of DailyTasksActivity's layout, including three RecyclerViews and three
 * LinearLayout task sections, into the activity's fields by id. Each view is required, so a
 * missing id throws during construction. unbind nulls the same twelve fields and throws if it is
 * called again. No click listeners are attached.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DailyTasksActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private DailyTasksActivity target;

    @UiThread
    public DailyTasksActivity_ViewBinding(DailyTasksActivity target) {
        // The decor view is the search root, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyTasksActivity_ViewBinding(DailyTasksActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        // The line field is a plain View, so it is looked up without a type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.dayList = Utils.findRequiredViewAsType(source, R.id.day_list, "field 'dayList'", RecyclerView.class);
        target.mysteriousList = Utils.findRequiredViewAsType(source, R.id.mysterious_list, "field 'mysteriousList'", RecyclerView.class);
        target.newList = Utils.findRequiredViewAsType(source, R.id.new_list, "field 'newList'", RecyclerView.class);
        // These field names do not follow the ids: mysterious_task_layout comes from
        // id_mysterious_task, and iv_avar below comes from id_avar.
        target.mysterious_task_layout = Utils.findRequiredViewAsType(source, R.id.id_mysterious_task, "field 'mysterious_task_layout'", LinearLayout.class);
        target.day_task_layout = Utils.findRequiredViewAsType(source, R.id.id_day_task, "field 'day_task_layout'", LinearLayout.class);
        target.new_task_layout = Utils.findRequiredViewAsType(source, R.id.id_new_task, "field 'new_task_layout'", LinearLayout.class);
        target.iv_avar = Utils.findRequiredViewAsType(source, R.id.id_avar, "field 'iv_avar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTasksActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled, so even a failure partway
        // through leaves the binding marked as cleared.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvHoneyNum = null;
        target.dayList = null;
        target.mysteriousList = null;
        target.newList = null;
        target.mysterious_task_layout = null;
        target.day_task_layout = null;
        target.new_task_layout = null;
        target.iv_avar = null;
    }
}
