// Stand-in for LPLaunchListener of Baijiayun's playback SDK (com.baijiayun.playback.mocklive): progress and
// result of entering a playback room.
package com.baijiayun.playback.mocklive;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.LPError;

public interface LPLaunchListener {
    void onLaunchSteps(int currentStep, int totalSteps);

    void onLaunchError(LPError error);

    void onLaunchSuccess(PBRoom room);
}
