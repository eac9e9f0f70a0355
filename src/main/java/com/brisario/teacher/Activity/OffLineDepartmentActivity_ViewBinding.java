/*
 * Connects OffLineDepartmentActivity's annotated fields to views in its layout and routes clicks
 * on the back and search views to onViewClicked. ButterKnife.bind(this) in that activity relies on
 * this class to do the binding. unbind, allowed once, nulls every field it set and removes both
 * listeners.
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

public class OffLineDepartmentActivity_ViewBinding implements Unbinder {
    private OffLineDepartmentActivity target;

    /**
     * Kept so unbind can still remove the two listeners after the activity's own fields have been
     * nulled.
     */
    private View ivBackView;
    private View tvSearchView;

    @UiThread
    public OffLineDepartmentActivity_ViewBinding(OffLineDepartmentActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineDepartmentActivity_ViewBinding(final OffLineDepartmentActivity target, View source) {
        this.target = target;

        // Fetched untyped, then cast, kept and given a listener. A missing id or wrong class
        // throws with the quoted description.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        View searchView = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(searchView, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // line is a plain View field, so it needs no type check and uses findRequiredView
        // directly.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OffLineDepartmentActivity target = this.target;
        if (target == null) {
            // A second unbind throws here because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvSearch = null;
        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.line = null;
        target.topLinearLayout = null;

        // Detaching the listeners drops the references they hold to the activity, so the views no
        // longer keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
