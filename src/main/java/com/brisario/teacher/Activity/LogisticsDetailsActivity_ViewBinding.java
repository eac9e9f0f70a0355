/*
 * Butter Knife binding that finds the logistics detail screen's views under a root view, stores
 * them in the activity's fields, and sends clicks on the back icon and the order-copy view to the
 * activity's onViewClicked. Every lookup is required, so construction must come after the
 * activity's layout is set. unbind undoes this work once, clearing the fields and detaching both
 * listeners, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; it is set to null by unbind, and unbind uses that null to
     * detect a repeated call.
     */
    private LogisticsDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener from the back icon.
     */
    private View ivBackView;
    /**
     * Kept only so unbind can remove the listener; no activity field receives this view.
     */
    private View tvOrderCopyView;

    @UiThread
    public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvPeple = Utils.findRequiredViewAsType(source, R.id.tv_peple, "field 'tvPeple'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvProduce = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tvProduce'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Only a click handler is bound for this id, so the view is looked up without a type cast.
        view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'onViewClicked'");
        tvOrderCopyView = view;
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
        LogisticsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means a second unbind reaches the exception branch.
            this.target = null;
            target.ivBack = null;
            target.tvTitile = null;
            target.line = null;
            target.topLinearLayout = null;
            target.tvPeple = null;
            target.tvAddress = null;
            target.tvProduce = null;
            target.tvNum = null;
            target.rvList = null;
            // Detaching the listeners releases the anonymous classes, which hold the activity
            // through the captured final target.
            ivBackView.setOnClickListener((View.OnClickListener) null);
            ivBackView = null;
            tvOrderCopyView.setOnClickListener((View.OnClickListener) null);
            tvOrderCopyView = null;
        }
    }
}
