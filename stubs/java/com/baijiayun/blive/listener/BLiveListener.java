// Stand-in for BLiveListener of Baijiayun's BLive SDK (com.baijiayun.blive.listener): the BRTC callbacks
// plus entering and leaving the BLive room.
package com.baijiayun.blive.listener;

import org.jaltavia.sdk.BRTCListener;

public interface BLiveListener extends BRTCListener {
    /** result >= 0: milliseconds taken to enter; result < 0: the error code. */
    void onEnterBLiveRoom(long result);

    /** reason: BLiveDef.BLiveExitReason.type */
    void onExitBLiveRoom(int reason);
}
