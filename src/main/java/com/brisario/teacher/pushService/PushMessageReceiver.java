package com.brisario.teacher.pushService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.push.notify.NotificationRouter;

/**
 * 极光推送通知点击
 * Hands the extras of a tapped notification to NotificationRouter, which opens its target screen.
 * Other push broadcasts are ignored.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // A notification without extras has no target to open.
            if (!TextUtils.isEmpty(extras)) {
                NotificationRouter.onNotificationOpened(context, extras);
            }
        }
    }
}
