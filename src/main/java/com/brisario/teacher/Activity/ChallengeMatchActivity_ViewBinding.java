/*
 * Looks up five views of a ChallengeMatchActivity by resource id under one root view and stores
 * them in the activity's fields, then clears them again on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type makes the constructor throw instead of leaving a field
 * null.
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

public class ChallengeMatchActivity_ViewBinding implements Unbinder {
    private ChallengeMatchActivity target;

    @UiThread
    public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target) {
        // Uses the activity window's decor view as the lookup root, so the content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeMatchActivity_ViewBinding(ChallengeMatchActivity target, View source) {
        this.target = target;

        target.ivBack = Utils
                .findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils
                .findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'",
                RecyclerView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title,
                "field 'tvLeftTitle'", TextView.class);
        // The field mSwipeRefreshLayout is found under the id normal_view, not under an id
        // matching the field's name.
        target.mSwipeRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeMatchActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind finds null here
        // and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.rlList = null;
        target.tvLeftTitle = null;
        target.mSwipeRefreshLayout=null;
    }
}
