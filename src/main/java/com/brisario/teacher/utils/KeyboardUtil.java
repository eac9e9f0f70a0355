package com.brisario.teacher.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes. The keyboard counts as open while it
 * covers more than a quarter of the window (the window's visible area ends that far above the
 * bottom of its root view); the listener hears each change once, with the keyboard height in pixels (the last open
 * height when it closes). The screen's window should resize for the keyboard (adjustResize).
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void setListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getRootView().getHeight();
                int covered = rootHeight - visible.bottom;
                boolean nowShown = covered > rootHeight / 4;
                if (nowShown && !shown) {
                    shown = true;
                    keyboardHeight = covered;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (!nowShown && shown) {
                    shown = false;
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
