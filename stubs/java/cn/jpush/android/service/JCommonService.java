/*
 * Stand-in for JPush (cn.jpush.android, 3.x-era API; not served by any registry here).
 * Base of the app's PushService. There is no push connection to keep, so it binds to nothing and
 * does not stay started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    public JCommonService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
