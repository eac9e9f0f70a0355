// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the served AAR's classes fail bytecode verification
// under Robolectric, so this plain stand-in takes the start-up call and sends no analytics anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
