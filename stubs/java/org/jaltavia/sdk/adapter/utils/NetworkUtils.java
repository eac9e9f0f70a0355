// Stand-in for NetworkUtils of the BRTC SDK (org.jaltavia.sdk.adapter.utils, renamed and minified vendor
// RTC SDK). It reads the application context that the WebRTC layer keeps (ContextUtils).
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baijiayun.ContextUtils;

public class NetworkUtils {
    /** The active network's type: "wifi", "mobile", "ethernet", "none" or "unknown". */
    public static String getNetworkType() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            return "unknown";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";
                case ConnectivityManager.TYPE_MOBILE:
                    return "mobile";
                case ConnectivityManager.TYPE_ETHERNET:
                    return "ethernet";
                default:
                    return "unknown";
            }
        } catch (SecurityException e) {
            return "unknown";
        }
    }

    /** The mobile carrier's name, or "" when there is none. */
    public static String getCarrierName() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
