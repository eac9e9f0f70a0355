// Stand-in for BundlePool of Baijiayun's video player SDK (com.baijiayun.videoplayer.event): bundles for
// the player's custom events.
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static final String KEY_BOOL_DATA = "bool_data";

    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BOOL_DATA, value);
        return bundle;
    }
}
