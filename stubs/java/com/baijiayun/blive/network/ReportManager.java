// Stand-in for ReportManager of Baijiayun's BLive SDK (com.baijiayun.blive.network): sends action
// reports to Baijiayun's report server. This build does not talk to the vendor: reports are written to
// the log and dropped.
package com.baijiayun.blive.network;

import android.util.Log;

import com.google.gson.JsonObject;

public class ReportManager {
    private static final String TAG = "BLiveReport";
    private static ReportManager instance;
    private int roleType;

    private ReportManager() {
    }

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /** Drops the shared instance; the next getInstance() makes a new one. */
    public static synchronized void destory() {
        instance = null;
    }

    public synchronized void switchRole(int roleType) {
        this.roleType = roleType;
    }

    public void reportRetrofit(String category, String action, long actionTime, int result, long startTime, long endTime,
                               String message, int code, JsonObject options, int platform) {
        Log.d(TAG, category + "/" + action + " result=" + result + " code=" + code + " role=" + roleType
                + " cost=" + (endTime - startTime) + " " + options);
    }
}
