/*
 * Binds the activity's annotated view fields by id, looking them up under the window's decor view,
 * and routes clicks on the collection and re-search views to onViewClicked. Both listeners are
 * debounced. The activity must have set its content view first, because each required lookup fails
 * when its id is absent. unbind reverses this: it nulls every bound field and detaches both click
 * listeners so the views stop referencing the activity.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brisario.teacher.R;

public class SearchTopicPicDetailsActivity_ViewBinding implements Unbinder {
    private SearchTopicPicDetailsActivity target;

    private View viewSearchCollection;
    private View viewAgainSearch;

    @UiThread
    public SearchTopicPicDetailsActivity_ViewBinding(SearchTopicPicDetailsActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTopicPicDetailsActivity_ViewBinding(final SearchTopicPicDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.vp_analyze, "field 'vpAnalyze'", ViewPager.class);
        // These two views are looked up untyped, because each view is both stored in a field and
        // wired to a click handler. They are kept here so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.ll_search_collection, "field 'llSearchCollection' and method 'onViewClicked'");
        target.llSearchCollection = Utils.castView(view, R.id.ll_search_collection, "field 'llSearchCollection'", LinearLayout.class);
        viewSearchCollection = view;
        // The debouncing listener drops repeat taps that arrive while a click is being handled.
        // This keeps a double tap on the re-search button from triggering finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again_search, "field 'tvAgainSearch' and method 'onViewClicked'");
        target.tvAgainSearch = Utils.castView(view, R.id.tv_again_search, "field 'tvAgainSearch'", TextView.class);
        viewAgainSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivCroppic = Utils.findRequiredViewAsType(source, R.id.iv_crop_pic, "field 'ivCroppic'", ImageView.class);
        target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicPicDetailsActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvLeftTitle = null;
        target.vpAnalyze = null;
        target.llSearchCollection = null;
        target.tvAgainSearch = null;
        target.llContainer = null;
        target.ivCroppic = null;
        target.llSearchEmpty = null;
        target.rlBottom = null;
        target.mAppBarLayout = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        viewSearchCollection.setOnClickListener(null);
        viewSearchCollection = null;
        viewAgainSearch.setOnClickListener(null);
        viewAgainSearch = null;
    }
}
