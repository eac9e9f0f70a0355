/*
 * Connects RealTestListActivity's view fields to views found by id under a root view, and sends
 * clicks on four of them to the activity's onViewClicked. The four clickable views are also kept
 * here so that unbind can detach their listeners. Build it only after the activity's content view
 * is set, because every lookup is required. Call unbind once to null the activity's fields and
 * remove the listeners.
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

import com.brisario.teacher.R;

public class RealTestListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private RealTestListActivity target;
    /**
     * This field and the three below hold the views that got click listeners, so unbind can clear
     * each listener without looking the view up again.
     */
    private View fhView;
    private View hdView;
    private View zglrzbView;
    private View ckqtjdView;

    @UiThread
    public RealTestListActivity_ViewBinding(RealTestListActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealTestListActivity_ViewBinding(final RealTestListActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and this text names the field and method
        // in that error. The view is then cast to the field's type.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.fhView = view;
        // All four clickable views share onViewClicked, and the activity tells them apart by id.
        // The debouncing listener keeps rapid repeat taps from reaching the handler back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // The normal_view id is cast to SwipeRefreshLayout. The cast throws if the layout declares
        // another type under that id.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_real_test_empty, "field 'tvEmpty'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_left_title, "field 'rlLeftTitle' and method 'onViewClicked'");
        target.rlLeftTitle = Utils.castView(view2, R.id.rl_left_title, "field 'rlLeftTitle'", RelativeLayout.class);
        this.hdView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        target.tvLearningPeriod = Utils.findRequiredViewAsType(source, R.id.tv_learning_period, "field 'tvLearningPeriod'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onViewClicked'");
        target.rlGuide = Utils.castView(view3, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
        this.zglrzbView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        target.rlRealTestEmpty = Utils.findRequiredViewAsType(source, R.id.rl_real_test_empty, "field 'rlRealTestEmpty'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_other_period, "field 'tvOtherPeriod' and method 'onViewClicked'");
        target.tvOtherPeriod = Utils.castView(view4, R.id.tv_other_period, "field 'tvOtherPeriod'", TextView.class);
        this.ckqtjdView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onViewClicked(view5);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealTestListActivity target = this.target;
        // A second unbind fails loudly instead of dereferencing null views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.swipeRefreshLayout = null;
        target.rvList = null;
        target.tvEmpty = null;
        target.rlLeftTitle = null;
        target.tvLearningPeriod = null;
        target.rlGuide = null;
        target.rlRealTestEmpty = null;
        target.tvOtherPeriod = null;
        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable after unbind.
        this.fhView.setOnClickListener(null);
        this.fhView = null;
        this.hdView.setOnClickListener(null);
        this.hdView = null;
        this.zglrzbView.setOnClickListener(null);
        this.zglrzbView = null;
        this.ckqtjdView.setOnClickListener(null);
        this.ckqtjdView = null;
    }
}
