/*
 * Stand-in for CretinAutoUpdateLibrary (com.cretin.www.cretinautoupdatelibrary, 2.x; not served by any
 * registry here). Written from the app's callers. checkUpdate shows the offer as a plain dialog on the
 * screen in front (the app's AppLifecycle tells which): the version and its update log, 立即更新, which hands
 * the APK's address to the system (no APK is downloaded or installed here), and, unless the update is
 * forced, 以后再说, which posts UpdateCloseMessage("点击了关闭"), the close that Home records as a skip.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brisario.teacher.EventBusMes.UpdateCloseMessage;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

import app.AppLifecycle;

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
        Log.i(TAG, "update offered: " + info);
        Activity activity = AppLifecycle.getInstance().front();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getProdVersionName())
                .setMessage(info.getUpdateLog())
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl()))));
        if (info.getForceUpdateFlag() == 0) {
            builder.setNegativeButton("以后再说", (dialog, which) ->
                    EventBus.getDefault().post(new UpdateCloseMessage("点击了关闭")));
        }
        builder.show();
    }
}
