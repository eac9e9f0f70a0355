/*
 * Stand-in for SkinAppCompatDelegateImpl of skin-support-appcompat (androidx.appcompat.app, 4.x; not
 * served by any registry here). Activities return get(this, this) from getDelegate(), which AppCompat
 * calls many times, so each activity gets one delegate, made by AppCompatDelegate.create and kept
 * until the activity is destroyed (entries of destroyed activities are dropped on the next call).
 */
package androidx.appcompat.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                for (Iterator<Activity> it = DELEGATES.keySet().iterator(); it.hasNext(); ) {
                    if (it.next().isDestroyed()) {
                        it.remove();
                    }
                }
                delegate = AppCompatDelegate.create(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }
}
