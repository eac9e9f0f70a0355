/*
 * Finds five required views under the source view and assigns them to NoviceGuideActivity's
 * fields; rvList is taken from the normal_view id. No click listeners are set here, because the
 * activity wires its own in code. unbind nulls every field and clears its target, so a second
 * unbind throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class NoviceGuideActivity_ViewBinding implements Unbinder {
    private NoviceGuideActivity target;

    @UiThread
    public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'mIvClose'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The normal_view id is cast to RecyclerView, so the layout must hold a RecyclerView under
        // that id.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceGuideActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.mIvClose = null;
        target.line = null;
        target.rvList = null;
    }
}
