/*
 * Binds BrushActivity's view fields to views in its layout, and sends clicks from the back icon
 * and the assignment, answer and collection text views to the activity's single onViewClicked
 * method. The constructor fills the fields and attaches the listeners. unbind undoes both, leaves
 * the activity's view fields null, and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrushActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private BrushActivity target;

    /**
     * The clickable views are also kept here so unbind can remove their listeners after it has
     * cleared the activity's own fields.
     */
    private View viewIvBack;
    private View viewTvAssignment;
    private View viewTvAnswer;
    private View viewTvCollection;

    /**
     * Searches the whole window through the decor view, so the activity's content view must
     * already be set when this runs.
     */
    @UiThread
    public BrushActivity_ViewBinding(BrushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrushActivity_ViewBinding(final BrushActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id; the quoted text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has already
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds and casts in one step, so a view of the wrong type fails here rather than at first
        // use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_assignment, "field 'tvAssignment' and method 'onViewClicked'");
        target.tvAssignment = Utils.castView(view, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        viewTvAssignment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
        target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        viewTvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        viewTvCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radiMain = Utils.findRequiredViewAsType(source, R.id.radiMain, "field 'radiMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrushActivity target = this.target;
        // On a second call target is already null, so this throws instead of touching views that
        // were released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vpPractice = null;
        target.tvAssignment = null;
        target.tvAnswer = null;
        target.tvCollection = null;
        target.radiMain = null;

        // Each listener captured the activity through the final target parameter; removing the
        // listeners means these views no longer reference it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAssignment.setOnClickListener(null);
        viewTvAssignment = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewTvCollection.setOnClickListener(null);
        viewTvCollection = null;
    }
}
