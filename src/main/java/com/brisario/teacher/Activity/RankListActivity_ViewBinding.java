/*
 * Binds RankListActivity's back arrow, title, tab layout and pager fields to views found under a
 * root view, and undoes this in unbind. Back-arrow clicks reach onViewClicked with the clicked
 * view, which checks its id before finishing.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankListActivity_ViewBinding implements Unbinder {
    private RankListActivity target;
    /**
     * Kept so unbind can remove the back listener after ivBack itself is cleared.
     */
    private View ivBackView;

    @UiThread
    public RankListActivity_ViewBinding(RankListActivity rankListActivity) {
        // Uses the decor view as the root, so the layout must already be set.
        this(rankListActivity, rankListActivity.getWindow().getDecorView());
    }

    @UiThread
    public RankListActivity_ViewBinding(final RankListActivity rankListActivity, View view) {
        this.target = rankListActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        rankListActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = findRequiredView;
        // The debouncing listener passes the clicked view on, matching onViewClicked's View
        // parameter.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                rankListActivity.onViewClicked(v);
            }
        });
        rankListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        rankListActivity.mSlTabLayout = Utils.findRequiredViewAsType(view, R.id.sl_tab_layout, "field 'mSlTabLayout'", SlidingTabLayout.class);
        rankListActivity.mVp = Utils.findRequiredViewAsType(view, R.id.vp_rank_list, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankListActivity rankListActivity = this.target;
        // A binding that was already cleared throws here, so unbind succeeds at most once.
        if (rankListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        rankListActivity.ivBack = null;
        rankListActivity.tvTitle = null;
        rankListActivity.mSlTabLayout = null;
        rankListActivity.mVp = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
