// Stands in for the handler of the load-more variant of Ultra-Pull-To-Refresh (see PtrFrameLayout).
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Whether the frame may start a refresh now (the content is at its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The content was pulled down at its top: load it again, then call frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
