// Stand-in for WifiUtil of the Vloud RTC client (org.jaltavia.webrtc.sdk.util, renamed vendor SDK under
// BRTC): the Wi-Fi signal level (0 to 4, or -1 without Wi-Fi information).
package org.jaltavia.webrtc.sdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {
    private static WifiUtil instance;
    private final Context context;

    private WifiUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WifiUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WifiUtil(context);
        }
        return instance;
    }

    public int getWifiStrength() {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            if (info == null) {
                return -1;
            }
            return WifiManager.calculateSignalLevel(info.getRssi(), 5);
        } catch (SecurityException e) {
            return -1;
        }
    }
}
