package com.brisario.teacher.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard on behalf of one view. The keyboard counts as shown while it covers
 * more than a quarter of the window; on every change of shown state or height the listener gets
 * the keyboard height and how far the keyboard overlaps the bottom of the watched view (0 when it
 * doesn't), so the caller can lift the view.
 */
public class SoftInputUtil {

    private boolean softInputShown;
    private int softInputHeight;

    public void attachSoftInput(final View anyView, final ISoftInputChanged listener) {
        if (anyView == null || listener == null) {
            return;
        }
        final View rootView = anyView.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = rootView.getHeight();
                int covered = rootHeight - visible.bottom;
                boolean shown = covered > rootHeight / 4;
                int height = shown ? covered : 0;
                if (shown == softInputShown && height == softInputHeight) {
                    return;
                }
                softInputShown = shown;
                softInputHeight = height;
                int[] location = new int[2];
                anyView.getLocationOnScreen(location);
                int viewBottom = location[1] + anyView.getHeight();
                int offset = shown ? Math.max(0, viewBottom - visible.bottom) : 0;
                listener.onChanged(shown, height, offset);
            }
        });
    }

    public interface ISoftInputChanged {
        void onChanged(boolean isSoftInputShow, int softInputHeight, int viewOffset);
    }
}
