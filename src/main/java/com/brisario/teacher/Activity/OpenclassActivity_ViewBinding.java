package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import binding.ViewFinder;

/**
 * Fills the activity's bound view fields by id, and clears them again in unbind().
 */
public class OpenclassActivity_ViewBinding implements Unbinder {
    private OpenclassActivity target;

    @g1_2
    public OpenclassActivity_ViewBinding(OpenclassActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be
        // set. OpenclassActivity calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public OpenclassActivity_ViewBinding(OpenclassActivity target, View source) {
        this.target = target;
        target.ivBack = ViewFinder.findViewAsType(source, R.ViewIds.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = ViewFinder.findViewAsType(source, R.ViewIds.tv_titile, "field 'tvTitile'", TextView.class);
        target.rvOpenclassTagList = ViewFinder.findViewAsType(source, R.ViewIds.rv_openclass_tag_list, "field 'rvOpenclassTagList'", RecyclerView.class);
        target.rvOpenclassList = ViewFinder.findViewAsType(source, R.ViewIds.rv_openclass_list, "field 'rvOpenclassList'", RecyclerView.class);
        target.swipeRefreshLayout = ViewFinder.findViewAsType(source, R.ViewIds.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        // A second unbind throws. The target is cleared first, then every view field is nulled so
        // the activity no longer holds its views.
        OpenclassActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvTitile = null;
        target.rvOpenclassTagList = null;
        target.rvOpenclassList = null;
        target.swipeRefreshLayout = null;
    }
}
