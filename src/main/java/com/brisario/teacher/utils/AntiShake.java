/*
 * Keeps one SingleClickListener per key and hands each check request to the listener stored under
 * that key, returning whatever that listener's check() reports. The key is either the given
 * object's toString() or a method name read from the current stack. Listeners are created lazily
 * and kept in a list for the life of the AntiShake instance, so repeated checks with the same key
 * reach the same listener and its state.
 */
package com.brisario.teacher.utils;

import android.view.View;

import app.dialog.SingleClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    private List<SingleClickListener> utils = new ArrayList<>();

    public boolean check() {
        return check((Object) null);
    }

    public boolean check(Object o) {
        String methodName;
        if (o == null) {
            // With no key object, the method name found two frames up the current stack trace
            // becomes the key.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = o.toString();
        }
        // A linear scan returns the result from the first listener whose stored name equals the
        // key.
        for (SingleClickListener next : this.utils) {
            if (next.getMethodName().equals(methodName)) {
                return next.check();
            }
        }
        // onClick only reports to Sensors tracking; here the listener is used just for its name
        // and check().
        SingleClickListener singleClickListener = new SingleClickListener(methodName) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Entries are added once per new key and never removed, so the list grows with the number
        // of distinct keys.
        this.utils.add(singleClickListener);
        return singleClickListener.check();
    }
}
