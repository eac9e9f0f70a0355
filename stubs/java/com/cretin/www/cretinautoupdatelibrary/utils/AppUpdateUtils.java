/*
 * Stand-in for CretinAutoUpdateLibrary (com.cretin.www.cretinautoupdatelibrary, 2.x; not served by any
 * registry here). Written from the app's callers: checkUpdate keeps the offer it is given and logs it;
 * it shows no update dialog and downloads nothing (no APK can be installed here).
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.util.Log;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

public class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";

    private static AppUpdateUtils instance;

    private DownloadInfo downloadInfo;

    private AppUpdateUtils() {
    }

    public static synchronized AppUpdateUtils getInstance() {
        if (instance == null) {
            instance = new AppUpdateUtils();
        }
        return instance;
    }

    public void checkUpdate(DownloadInfo info) {
        this.downloadInfo = info;
        Log.i(TAG, "update offered, not downloaded: " + info);
    }
}
