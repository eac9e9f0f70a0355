/*
 * Stand-in for JPush (cn.jpush.android, 3.x-era API; not served by any registry here).
 * Written from the app's callers. There is no push service here: setAliasAndTags keeps the alias
 * and tags in the app's preferences and answers gotResult(0, alias, tags) on the main thread;
 * getRegistrationID and getUdid return ids made once on this install and kept in the same
 * preferences, so they stay the same from call to call.
 * A tapped notification reaches the app as the broadcast ACTION_NOTIFICATION_OPENED with the
 * notification's extras (a JSON text) in EXTRA_EXTRA; no push service sends it here, a test or run
 * does.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_UDID = "udid";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        final Set<String> kept = tags != null ? new LinkedHashSet<>(tags) : Collections.<String>emptySet();
        prefs(context).edit()
                .putString(KEY_ALIAS, alias)
                .putStringSet(KEY_TAGS, new HashSet<>(kept))
                .apply();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, kept);
            }
        });
    }

    public static String getRegistrationID(Context context) {
        return storedId(context, KEY_REGISTRATION_ID, 19);
    }

    public static String getUdid(Context context) {
        return storedId(context, KEY_UDID, 32);
    }

    private static synchronized String storedId(Context context, String key, int length) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, length);
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
