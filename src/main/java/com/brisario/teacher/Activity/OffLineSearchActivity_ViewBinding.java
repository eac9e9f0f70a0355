/*
 * Binds OffLineSearchActivity's eight view fields from its layout and routes clicks on the delete,
 * back and search views to the activity's onViewClicked. It passes the clicked view so the
 * activity can switch on its id. Lookups run against the given root view, or the window's decor
 * view in the one-argument constructor, and throw if an id is missing or has the wrong type.
 * unbind nulls the fields and listeners and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OffLineSearchActivity_ViewBinding implements Unbinder {
    private OffLineSearchActivity target;

    /**
     * Views whose listeners unbind must remove; back and search have no field in the activity, so
     * these are the only references to them.
     */
    private View rlDelView;
    private View rlBackView;
    private View rlSearchView;

    @UiThread
    public OffLineSearchActivity_ViewBinding(OffLineSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineSearchActivity_ViewBinding(final OffLineSearchActivity target, View source) {
        this.target = target;

        View view;
        // etSearch has no click handler, so it is looked up and cast in one step.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onViewClicked'");
        target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
        rlDelView = view;
        // Debounced so a burst of taps yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlPostSection = Utils.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.subMmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'subMmit'", TextView.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        // Bound only for its click, so the message names just the method.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        rlSearchView = view;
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
        OffLineSearchActivity target = this.target;
        // Guards against a second call after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rlDel = null;
        target.rlSearchResult = null;
        target.llSearch = null;
        target.rlPostSection = null;
        target.rvList = null;
        target.subMmit = null;
        target.rlConfirm = null;

        // Listeners are removed so the views no longer call into the unbound activity.
        rlDelView.setOnClickListener(null);
        rlDelView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
