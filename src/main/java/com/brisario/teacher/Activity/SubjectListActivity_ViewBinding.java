/*
 * Copies SubjectListActivity's back button, title, tab strip and pager out of a view tree into the
 * activity's fields, and sends back-button clicks to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. unbind undoes
 * this by nulling the four fields and detaching the click listener, and it may run only once.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectListActivity_ViewBinding implements Unbinder {
    private SubjectListActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the same view.
     */
    private View ivBackView;

    @UiThread
    public SubjectListActivity_ViewBinding(SubjectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectListActivity_ViewBinding(final SubjectListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the tree, and castView throws if the view is
        // not an ImageView, so a layout without this view fails here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectListActivity target = this.target;
        // target is cleared before the fields are, so a second call sees null and throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.slidingTabLayout = null;
        target.vp = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
