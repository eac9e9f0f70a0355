// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util.view_help;

import android.view.View;

/**
 * Stand-in for the Duobei (lanberio) SDK's ViewHelper: moves a view by translation.
 */
public class ViewHelper {

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
