/*
 * Looks up the fragment's tab strip and pager by id in the inflated view, checks their types and
 * stores them in the fragment's fields. unbind later sets those fields to null, so the fragment no
 * longer holds the views.
 */
package com.brisario.teacher.Fragment;

import android.view.View;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.Myview.AutoHeightViewPager;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class WrittenTestFragment_ViewBinding implements Unbinder {
    private WrittenTestFragment target;

    @UiThread
    public WrittenTestFragment_ViewBinding(WrittenTestFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails here, and the message names the field.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrittenTestFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.vp = null;
    }
}
