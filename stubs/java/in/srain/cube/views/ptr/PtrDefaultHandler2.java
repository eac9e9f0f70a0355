// Stands in for the handler of the load-more variant of Ultra-Pull-To-Refresh (see PtrFrameLayout).
package in.srain.cube.views.ptr;

import android.view.View;

/** A handler that also loads more when the content is at its end. */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return checkContentCanBePulledUp(frame, content, footer);
    }

    /** The content reached its end: load the next page, then call frame.refreshComplete(). */
    public abstract void onLoadMore(PtrFrameLayout frame);
}
