// Stand-in for OnLiveRoomListener of Baijiayun's live SDK (com.baijiayun.livecore.context): room errors.
package com.baijiayun.livecore.context;

public interface OnLiveRoomListener {
    void onError(LPError error);
}
