/*
 * Fills the five annotated view fields of OpenclassActivity by resource id from a root view, and
 * clears them again on unbind. Without a root view, the window's decor view is used.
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

public class OpenclassActivity_ViewBinding implements Unbinder {
    private OpenclassActivity target;

    @UiThread
    public OpenclassActivity_ViewBinding(OpenclassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenclassActivity_ViewBinding(OpenclassActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is not found under the source view or the view is not of
        // the requested class. The quoted field name is the description used for that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rvOpenclassTagList = Utils.findRequiredViewAsType(source, R.id.rv_openclass_tag_list, "field 'rvOpenclassTagList'", RecyclerView.class);
        target.rvOpenclassList = Utils.findRequiredViewAsType(source, R.id.rv_openclass_list, "field 'rvOpenclassList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenclassActivity target = this.target;
        // Unbinding is one-shot: a second call finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are nulled on the activity itself. Code that runs later, such as a response
        // callback, must check them for null.
        this.target = null;
        target.ivBack = null;
        target.tvTitile = null;
        target.rvOpenclassTagList = null;
        target.rvOpenclassList = null;
        target.swipeRefreshLayout = null;
    }
}
