// Stand-in for VideoPlayerUtils of Baijiayun's video player SDK (com.baijiayun.videoplayer.util).
package com.baijiayun.videoplayer.util;

import android.content.Context;

public class VideoPlayerUtils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
