// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// a footer view that SmartRefreshLayout shows while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Loading has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Loading has ended; returns how long (ms) the footer wants to stay. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
