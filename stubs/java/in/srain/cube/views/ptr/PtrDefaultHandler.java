// Stands in for the handler of the load-more variant of Ultra-Pull-To-Refresh (see PtrFrameLayout).
package in.srain.cube.views.ptr;

import android.view.View;

/** A handler that refreshes when the content is at its top. */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
