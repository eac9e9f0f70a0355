/*
 * Binds BoutiqueActivity's back icon, title, empty notice and two RecyclerViews to its layout, and
 * clears them again. Unlike the phone-binding classes, it attaches no click listeners:
 * BoutiqueActivity sets those itself after ButterKnife.bind. The constructor fills the activity's
 * five fields from the given root, and unbind() nulls them once, throwing on a second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class BoutiqueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); the null value is the only guard against clearing twice.
     */
    private BoutiqueActivity target;

    @UiThread
    public BoutiqueActivity_ViewBinding(BoutiqueActivity boutiqueActivity) {
        // Searches the decor view, so the activity's content view must already be set.
        this(boutiqueActivity, boutiqueActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BoutiqueActivity boutiqueActivity = this.target;
        if (boutiqueActivity == null) {
            // A second unbind() ends here, because the first one nulled target before clearing the
            // fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        boutiqueActivity.ivBack = null;
        boutiqueActivity.tvTitile = null;
        boutiqueActivity.tvEmpty = null;
        boutiqueActivity.rvBoutiqueTagList = null;
        boutiqueActivity.rvBoutiqueList = null;
    }

    @UiThread
    public BoutiqueActivity_ViewBinding(BoutiqueActivity boutiqueActivity, View view) {
        this.target = boutiqueActivity;
        // Each lookup throws if the id is missing or the view has the wrong type.
        // BoutiqueActivity's onCreate can therefore use these fields right after binding without
        // null checks.
        boutiqueActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        boutiqueActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        boutiqueActivity.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        boutiqueActivity.rvBoutiqueTagList = Utils.findRequiredViewAsType(view, R.id.rv_boutique_tag_list, "field 'rvBoutiqueTagList'", RecyclerView.class);
        boutiqueActivity.rvBoutiqueList = Utils.findRequiredViewAsType(view, R.id.rv_boutique_list, "field 'rvBoutiqueList'", RecyclerView.class);
    }
}
