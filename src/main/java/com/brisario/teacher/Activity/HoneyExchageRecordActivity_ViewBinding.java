/*
 * Connects the record activity to its layout. The constructor finds each required view by id under
 * a root view, stores it in the activity's public fields and routes back-button clicks to
 * onViewClicked. unbind() later clears all of these. The activity keeps the returned Unbinder and
 * calls unbind() in onDestroy, so bind and unbind pair up once per instance.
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

public class HoneyExchageRecordActivity_ViewBinding implements Unbinder {
    private HoneyExchageRecordActivity target;
    private View ivBackView;

    @UiThread
    public HoneyExchageRecordActivity_ViewBinding(HoneyExchageRecordActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyExchageRecordActivity_ViewBinding(final HoneyExchageRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneyExchageRecordActivity target = this.target;
        // A second unbind finds target null and throws, so unbind must run at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.tvTitile = null;
            target.line = null;
            target.topLinearLayout = null;
            target.mSwipeRefreshLayout = null;
            target.rvList = null;
            target.tvEmpty = null;
            // Clearing the listener removes the click path back to the activity.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
        }
    }
}
