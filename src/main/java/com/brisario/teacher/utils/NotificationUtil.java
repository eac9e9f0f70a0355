/*
 * Checks whether the app may post notifications. When it may not, it shows a prompt whose positive
 * button opens the system notification settings for this app. OpenNotificationSetting is the entry
 * point: isNotificationEnabled decides, showSettingDialog asks, and gotoSet builds an intent that
 * fits the running API level and starts it only if some activity can handle it.
 */
package com.brisario.teacher.utils;

import androidx.core.app.NotificationManagerCompat;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 推送通知权限
 */
public class NotificationUtil {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void OpenNotificationSetting(Context mContext) {
        // The NOTIFICATION preference is set to true as soon as the prompt is shown, whichever
        // button is later picked. Nothing is written when notifications are already enabled.
        if (!isNotificationEnabled(mContext)) {
            showSettingDialog(mContext);
            SharedPreferences.getInstance().putBoolean("NOTIFICATION", true);
        }
    }

    /**
     * 跳转到设置页面
     *
     * @param context
     */
    private static void gotoSet(Context context) {
        Intent intent = new Intent();
        int sdkVersion = Build.VERSION.SDK_INT;
        //8.0以上
        if (sdkVersion >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            //5.0以上到8.0以下
        } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            //5.0以下
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context != null) {
            // 用PackageManager 判断是否有能处理该 Intent 的页面，找不到时 resolveActivity 返回null
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取通知权限，监测是否开启了
     *
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // API 19 and up ask NotificationManagerCompat directly; the reflective AppOpsManager path
        // below runs only on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            return managerCompat.areNotificationsEnabled();
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure lands here, so notifications count as disabled and the prompt
        // would be shown.
        return false;
    }


    /**
     * 显示警告弹窗
     *
     * @param mContext 上下文
     */
    public static void showSettingDialog(Context mContext) {
        DlsDialogutil.showDialogBuilder(mContext, "小当当会用通知消息不定期给您送福利，请打开系统通知，不让福利溜走~", "马上设置", "不要福利")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).onPositive((dialog, which) -> {
            dialog.dismiss();
            NotificationUtil.gotoSet(mContext);
        }).show();
    }
}
