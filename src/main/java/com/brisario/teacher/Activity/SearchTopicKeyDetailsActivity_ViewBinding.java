/*
 * Connects SearchTopicKeyDetailsActivity to its layout. It looks up each view by id, stores it in
 * the activity's public fields and wires the collection and re-search views to onViewClicked
 * through debounced listeners. unbind clears those fields and listeners, and can run only once per
 * binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class SearchTopicKeyDetailsActivity_ViewBinding implements Unbinder {
    private SearchTopicKeyDetailsActivity target;

    private View llSearchCollectionView;
    private View tvAgainSearchView;

    @UiThread
    public SearchTopicKeyDetailsActivity_ViewBinding(SearchTopicKeyDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTopicKeyDetailsActivity_ViewBinding(final SearchTopicKeyDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type, and puts the
        // quoted description into the error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'vpAnalyze'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.ll_search_collection, "field 'llSearchCollection' and method 'onViewClicked'");
        target.llSearchCollection = Utils.castView(view, R.id.ll_search_collection, "field 'llSearchCollection'", LinearLayout.class);
        // Keeps the clickable view so unbind can detach its listener later.
        llSearchCollectionView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again_search, "field 'tvAgainSearch' and method 'onViewClicked'");
        target.tvAgainSearch = Utils.castView(view, R.id.tv_again_search, "field 'tvAgainSearch'", TextView.class);
        tvAgainSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicKeyDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvLeftTitle = null;
        target.vpAnalyze = null;
        target.llSearchCollection = null;
        target.tvAgainSearch = null;
        target.ivCollection = null;
        target.tvCollection = null;

        // Removing the listeners drops their hold on the target activity once the binding is
        // cleared.
        llSearchCollectionView.setOnClickListener(null);
        llSearchCollectionView = null;
        tvAgainSearchView.setOnClickListener(null);
        tvAgainSearchView = null;
    }
}
