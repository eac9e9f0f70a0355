/*
 * Links RecordActivity's annotated fields to views found by id in the activity's decor view, or in
 * a root view that is passed in. Clicks on the back arrow go to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener and can run only once; a second call
 * throws IllegalStateException.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;

    /**
     * Kept so that unbind can remove the click listener after the field on the activity has been
     * set to null.
     */
    private View viewIvBack;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the layout. The message names both the field and the method
        // tied to this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'ryList'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.ryList = null;
        target.mTvEmpty = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
