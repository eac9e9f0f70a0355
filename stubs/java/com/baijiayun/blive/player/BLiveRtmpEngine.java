// Stand-in for BLiveRtmpEngine of Baijiayun's BLive SDK (com.baijiayun.blive.player): the RTMP player of
// mixed streams. It holds the observer; this build plays no streams.
package com.baijiayun.blive.player;

import android.content.Context;

public class BLiveRtmpEngine {
    private static BLiveRtmpEngine instance;
    private BLiveRtmpEventObserver observer;

    private BLiveRtmpEngine() {
    }

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BLiveRtmpEngine();
        }
        return instance;
    }

    public synchronized void setRtmpEngineObserver(BLiveRtmpEventObserver observer) {
        this.observer = observer;
    }
}
