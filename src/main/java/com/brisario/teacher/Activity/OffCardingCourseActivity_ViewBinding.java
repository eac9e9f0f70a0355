/*
 * Fills the five @BindView fields of OffCardingCourseActivity by looking up each id in a root
 * view. When only the activity is given, that root is the window's decor view. unbind clears the
 * fields again and can run only once per binding.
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

public class OffCardingCourseActivity_ViewBinding implements Unbinder {
    private OffCardingCourseActivity target;

    @UiThread
    public OffCardingCourseActivity_ViewBinding(OffCardingCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffCardingCourseActivity_ViewBinding(OffCardingCourseActivity target, View source) {
        this.target = target;

        // The quoted field description goes into the error ButterKnife raises when the id is
        // missing or the view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffCardingCourseActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the fields, so a repeated call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.slTabLayout = null;
        target.vp = null;
        target.tvLeftTitle = null;
    }
}
