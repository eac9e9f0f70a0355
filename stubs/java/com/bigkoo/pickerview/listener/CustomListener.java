/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 3.2.x API; not served by any registry here).
 * Hands the app the view inflated from Builder.setLayoutRes so it can wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
