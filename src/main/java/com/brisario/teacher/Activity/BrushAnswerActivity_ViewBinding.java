/*
 * Binds BrushAnswerActivity's view fields to its layout, and sends clicks from the back icon and
 * the analysis and practice buttons to onViewClicked. The constructor looks up each required view
 * and attaches the listeners. unbind clears the fields and listeners and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CircleArcProgressBar;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrushAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private BrushAnswerActivity target;

    private View viewIvBack;
    private View viewTvAnswerAnalysis;
    private View viewTvAnswerExercise;

    @UiThread
    public BrushAnswerActivity_ViewBinding(BrushAnswerActivity target) {
        // Looks in the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrushAnswerActivity_ViewBinding(final BrushAnswerActivity target, View source) {
        this.target = target;

        View view;
        // A missing iv_back throws, with this description naming the field and its handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.circleArcProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_circle_arc_progress_bar, "field 'circleArcProgressBar'", CircleArcProgressBar.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
        // These two views are looked up only to attach click listeners. The activity has no field
        // for them, so unbind just removes their listeners.
        view = Utils.findRequiredView(source, R.id.tv_answer_analysis, "method 'onViewClicked'");

        viewTvAnswerAnalysis = view;
        // The debouncing listener drops a click that arrives right after one it has already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_exercise, "method 'onViewClicked'");

        viewTvAnswerExercise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrushAnswerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call fails at once.
        this.target = null;

        // After this, the activity's own null checks, as in buildAnswerCard, skip the UI work.
        target.ivBack = null;
        target.tvTitle = null;
        target.circleArcProgressBar = null;
        target.tvAnswerResult = null;
        target.myGridView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAnswerAnalysis.setOnClickListener(null);
        viewTvAnswerAnalysis = null;
        viewTvAnswerExercise.setOnClickListener(null);
        viewTvAnswerExercise = null;
    }
}
