// Stand-in for LPLaunchListener of Baijiayun's live SDK (com.baijiayun.livecore.listener): progress and
// result of entering a live room.
package com.baijiayun.livecore.listener;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;

public interface LPLaunchListener {
    void onLaunchSteps(int currentStep, int totalStep);

    void onLaunchError(LPError error);

    void onLaunchSuccess(LiveRoom liveRoom);
}
