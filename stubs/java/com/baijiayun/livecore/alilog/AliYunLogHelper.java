// Stand-in for AliYunLogHelper of Baijiayun's live SDK (com.baijiayun.livecore.alilog): uploads debug logs to
// the vendor's log service. This build does not talk to the vendor; lines go to the local log.
package com.baijiayun.livecore.alilog;

import android.util.Log;

public class AliYunLogHelper {
    private static final String TAG = "AliYunLog";
    private static final AliYunLogHelper INSTANCE = new AliYunLogHelper();

    public static AliYunLogHelper getInstance() {
        return INSTANCE;
    }

    public void addDebugLog(String log) {
        Log.d(TAG, String.valueOf(log));
    }
}
