/*
 * Binds the views of OffLinePeriodActivity's layout into its fields and wires the back image's
 * click to the activity's onViewClicked; unbind undoes both. The two-argument constructor does the
 * lookups against a given root view, and the one-argument form uses the activity window's decor
 * view. Each lookup throws if its id is missing or the view has another type, so the layout must
 * hold all seven views. unbind may run only once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class OffLinePeriodActivity_ViewBinding implements Unbinder {
    private OffLinePeriodActivity target;

    /**
     * Kept so unbind can detach the click listener after target.ivBack has been nulled.
     */
    private View ivBackView;

    @UiThread
    public OffLinePeriodActivity_ViewBinding(OffLinePeriodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLinePeriodActivity_ViewBinding(final OffLinePeriodActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that come right after another, so a double tap on
        // back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.rlPostSection = Utils.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OffLinePeriodActivity target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.topLinearLayout = null;
        target.rlPostSection = null;
        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.line = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
