/*
 * Butter Knife binding that fills the logistics list screen's four view fields from a root view
 * and nulls them on unbind. It attaches no listeners; the activity wires its own clicks after
 * binding. Every lookup is required, so the layout must contain all four ids.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class LogisticsListActivity_ViewBinding implements Unbinder {
    private LogisticsListActivity target;

    @UiThread
    public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
        // The decor view is the search root, so setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsListActivity_ViewBinding(LogisticsListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any second unbind throw.
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.rvList = null;
            target.llEmpty = null;
        }
    }
}
