/*
 * Butter Knife binding that copies the back icon, title and list views from a root view into the
 * activity's fields and nulls them again on unbind. Lookups are required, and the one-argument
 * constructor searches the decor view, so the content view must be set first. A second unbind
 * throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class LuckyuserListActivity_ViewBinding implements Unbinder {
    private LuckyuserListActivity target;

    @UiThread
    public LuckyuserListActivity_ViewBinding(LuckyuserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyuserListActivity_ViewBinding(LuckyuserListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyuserListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as spent for the null check above.
            this.target = null;
            target.ivBack = null;
            target.tvTitile = null;
            target.rvList = null;
        }
    }
}
