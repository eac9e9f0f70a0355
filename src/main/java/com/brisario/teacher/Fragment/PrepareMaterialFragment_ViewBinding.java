/*
 * Connects PrepareMaterialFragment's refresh layout and list fields to the views in its inflated
 * layout. The constructor finds each id in the source view and assigns it with a type check.
 * unbind clears both fields again. The fragment receives this object from ButterKnife.bind and
 * releases it in onDestroyView.
 */
package com.brisario.teacher.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PrepareMaterialFragment_ViewBinding implements Unbinder {
    private PrepareMaterialFragment target;

    @UiThread
    public PrepareMaterialFragment_ViewBinding(PrepareMaterialFragment target, View source) {
        this.target = target;

        // Binding fails at once if either id is missing or its view has a different type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PrepareMaterialFragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.rvList = null;
    }
}
