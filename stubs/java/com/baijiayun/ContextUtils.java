// Stand-in for ContextUtils of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): holds the
// application context.
package com.baijiayun;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
