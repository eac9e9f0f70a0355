package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class RankListActivity_ViewBinding implements Unbinder {
    private RankListActivity target;
    private View ivBackView;

    @g1_2
    public RankListActivity_ViewBinding(RankListActivity rankListActivity) {
        // With no root given, lookups start from the window's decor view.
        this(rankListActivity, rankListActivity.getWindow().getDecorView());
    }

    @g1_2
    public RankListActivity_ViewBinding(final RankListActivity rankListActivity, View view) {
        this.target = rankListActivity;
        View findRequiredView = f_2.e(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        rankListActivity.ivBack = f_2.c(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back view is kept so unbind can remove its click listener.
        this.ivBackView = findRequiredView;
        findRequiredView.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                // The clicked view is passed on because the activity checks its id before
                // finishing.
                rankListActivity.onViewClicked(v);
            }
        });
        rankListActivity.tvTitle = f_2.f(view, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        rankListActivity.mSlTabLayout = f_2.f(view, R.id.sl_tab_layout, "field 'mSlTabLayout'", SlidingTabLayout.class);
        rankListActivity.mVp = f_2.f(view, R.id.vp_rank_list, "field 'mVp'", ViewPager.class);
    }

    @Override
    @i_2
    public void unbind() {
        RankListActivity rankListActivity = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (rankListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears every bound field and the back listener so the activity stops holding its views.
        this.target = null;
        rankListActivity.ivBack = null;
        rankListActivity.tvTitle = null;
        rankListActivity.mSlTabLayout = null;
        rankListActivity.mVp = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
