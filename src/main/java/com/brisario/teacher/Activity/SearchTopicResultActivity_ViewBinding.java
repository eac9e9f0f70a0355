/*
 * Connects SearchTopicResultActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each required view under the given root and assigns the activity's
 * fields. The back arrow and the "search again" text are wired to onViewClicked through debouncing
 * listeners. unbind clears those fields and detaches both listeners, and may run only once per
 * binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchTopicResultActivity_ViewBinding implements Unbinder {
    private SearchTopicResultActivity target;

    /**
     * Kept only so unbind can detach the click listeners these views were given.
     */
    private View ivBackView;
    private View searchAgainView;

    @UiThread
    public SearchTopicResultActivity_ViewBinding(SearchTopicResultActivity target) {
        // With no root given, the activity's decor view is used, so any view in the window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTopicResultActivity_ViewBinding(final SearchTopicResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once with an exception naming the field and method, rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'rvList'", RecyclerView.class);
        target.rlSearchEmpty = Utils.findRequiredViewAsType(source, R.id.rl_search_empty, "field 'rlSearchEmpty'", RelativeLayout.class);
        // This view gets no field, only a click listener that routes to the same onViewClicked as
        // the back arrow.
        view = Utils.findRequiredView(source, R.id.tv_search_again, "method 'onViewClicked'");
        searchAgainView = view;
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
        SearchTopicResultActivity boundTarget = target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (boundTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        boundTarget.ivBack = null;
        boundTarget.tvTitile = null;
        boundTarget.tvLeftTitle = null;
        boundTarget.line = null;
        boundTarget.topLinearLayout = null;
        boundTarget.rvList = null;
        boundTarget.rlSearchEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        searchAgainView.setOnClickListener(null);
        searchAgainView = null;
    }
}
