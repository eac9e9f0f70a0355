/*
 * Connects CourseCardingDownloadActivity's four view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and unbind nulls each
 * field and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CourseCardingDownloadActivity_ViewBinding implements Unbinder {
    private CourseCardingDownloadActivity b;

    @UiThread
    public CourseCardingDownloadActivity_ViewBinding(CourseCardingDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCardingDownloadActivity_ViewBinding(CourseCardingDownloadActivity target, View source) {
        // The target is kept so that unbind can find the fields to clear.
        this.b = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is of
        // another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCardingDownloadActivity target = this.b;
        // A second unbind call throws, because the first call already set b to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.b = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.slTabLayout = null;
        target.vp = null;

    }
}
