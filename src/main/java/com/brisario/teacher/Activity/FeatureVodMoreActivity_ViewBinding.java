/*
 * Links FeatureVodMoreActivity's @BindView fields to the views in its layout by id, casting each
 * to the declared type, and unbind sets those fields back to null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FeatureVodMoreActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; clearing it lets a repeated unbind be detected.
     */
    private FeatureVodMoreActivity target;

    @UiThread
    public FeatureVodMoreActivity_ViewBinding(FeatureVodMoreActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureVodMoreActivity_ViewBinding(FeatureVodMoreActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or wrong view type raises an error that names the
        // field string given here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.rvFeaturelivingList = Utils.findRequiredViewAsType(source, R.id.rv_featureliving_list, "field 'rvFeaturelivingList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureVodMoreActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvLeftTitle = null;
        target.rvFeaturelivingList = null;
        target.swipeRefreshLayout = null;
        target.llEmpty = null;
    }
}
