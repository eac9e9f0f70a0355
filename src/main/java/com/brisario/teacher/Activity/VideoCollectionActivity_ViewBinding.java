/*
 * Binds VideoCollectionActivity's annotated fields to views in its layout and connects the back
 * button to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view. Each required lookup throws if the id is missing or the view has another type.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCollectionActivity_ViewBinding implements Unbinder {
    private VideoCollectionActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View backView;

    @UiThread
    public VideoCollectionActivity_ViewBinding(VideoCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCollectionActivity_ViewBinding(final VideoCollectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitle'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvVideoCollection = Utils.findRequiredViewAsType(source, R.id.rv_video_collection, "field 'mRvVideoCollection'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCollectionActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSmartRefreshLayout = null;
        target.mRvVideoCollection = null;
        target.mTvEmpty = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
