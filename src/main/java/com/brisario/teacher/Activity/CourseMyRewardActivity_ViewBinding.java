/*
 * Assigns the activity's six view fields by looking up each ID under a root view, and clears them
 * again on unbind. ButterKnife.bind(activity) finds this class by its name, so the class name and
 * field names must match the activity's @BindView fields.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class CourseMyRewardActivity_ViewBinding implements Unbinder {
    private CourseMyRewardActivity activity;

    @UiThread
    public CourseMyRewardActivity_ViewBinding(CourseMyRewardActivity target) {
        // With no explicit root, the window's decor view is searched; it contains the content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMyRewardActivity_ViewBinding(CourseMyRewardActivity target, View source) {
        this.activity = target;
        // Each lookup throws with a message naming the field if the ID is absent from the layout
        // or the view is not of the stated type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
        target.ryDetailslist = Utils.findRequiredViewAsType(source, R.id.ry_detailslist, "field 'ryDetailslist'", RecyclerView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds activity already null and throws, so unbind may run only once per
        // binding.
        CourseMyRewardActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.ivBack = null;
        target.tvTitile = null;
        target.ryList = null;
        target.ryDetailslist = null;
        target.llRoot = null;
        target.llEmpty = null;
    }
}
