// Stand-in for VloudDevice of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): the device description (model, OS, SDK version) a client reports.
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.os.Build;

public class VloudDevice {
    private final Context context;
    private final String sdkVersion;

    public VloudDevice(Context context, String sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String toString() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", sdk " + sdkVersion;
    }
}
