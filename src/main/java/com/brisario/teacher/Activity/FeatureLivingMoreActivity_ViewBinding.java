/*
 * Links FeatureLivingMoreActivity's @BindView fields to the views in its layout by id, casting
 * each to the field's type, and unbind clears them again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FeatureLivingMoreActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; a second unbind then finds null and throws.
     */
    private FeatureLivingMoreActivity target;

    @UiThread
    public FeatureLivingMoreActivity_ViewBinding(FeatureLivingMoreActivity target) {
        // With no view given, the lookups start from the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureLivingMoreActivity_ViewBinding(FeatureLivingMoreActivity target, View source) {
        this.target = target;

        // The required lookup fails with an error naming the given field if the id is missing or
        // the view has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.rvFeaturelivingList = Utils.findRequiredViewAsType(source, R.id.rv_featureliving_list, "field 'rvFeaturelivingList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureLivingMoreActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvLeftTitle = null;
        target.rvFeaturelivingList = null;
        target.swipeRefreshLayout = null;
        target.tvEmpty = null;
    }
}
