/*
 * Connects CourseStudentEvaluateActivity's public view fields to views looked up by id in a root
 * view, and routes clicks on the back icon to the activity's onViewClicked. The constructor fills
 * every field in one pass. unbind later sets each field back to null, removes the click listener
 * and drops the target, so a second unbind is refused.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brisario.teacher.R;

public class CourseStudentEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and unbind uses that to detect a second call.
     */
    private CourseStudentEvaluateActivity target;

    /**
     * Kept so that unbind can remove the listener it attached to the back icon.
     */
    private View backView;

    @UiThread
    public CourseStudentEvaluateActivity_ViewBinding(CourseStudentEvaluateActivity target) {
        // With no explicit root, the activity window's decor view is searched, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseStudentEvaluateActivity_ViewBinding(final CourseStudentEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup fail at once, with a message that names
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that come too soon after a previous one, so a
        // double tap on back finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.slSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_swipe_refresh_layout, "field 'slSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseStudentEvaluateActivity target = this.target;
        // Calling unbind twice throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvEvaluateTitle = null;
        target.ratingBar = null;
        target.tvScore = null;
        target.tvEvaluateNum = null;
        target.rvList = null;
        target.slSwipeRefreshLayout = null;

        // The listener is detached before the reference is dropped, so the view no longer points
        // back to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
