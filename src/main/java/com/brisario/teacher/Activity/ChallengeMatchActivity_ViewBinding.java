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

import i3.f_2;

/**
 * Binds the views of ChallengeMatchActivity to its fields and clears them again in unbind.
 */
public class ChallengeMatchActivity_ViewBinding implements Unbinder {
    private ChallengeMatchActivity target;

    @g1_2
    public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target) {
        // With no view given, lookups run against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target, View source) {
        this.target = target;

        target.ivBack = f_2
                .f(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = f_2
                .f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rlList = f_2.f(source, R.id.rl_list, "field 'rlList'",
                RecyclerView.class);
        target.tvLeftTitle = f_2.f(source, R.id.tv_left_title,
                "field 'tvLeftTitle'", TextView.class);
        target.mSwipeRefreshLayout = f_2
                .f(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        ChallengeMatchActivity target = this.target;
        // unbind may run only once per binding; a second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.rlList = null;
        target.tvLeftTitle = null;
        target.mSwipeRefreshLayout=null;
    }
}
