// Stand-in for LiveSDK of Baijiayun's live SDK (com.baijiayun.livecore). Without the vendor's servers
// there is nothing to sign in to, so entering makes a local, empty LiveRoom (see LiveRoom): the listener
// gets the launch steps 1 to 3 and then onLaunchSuccess, on the main thread. Missing parameters fail with
// LPError.CODE_ERROR_INVALID_PARAMS.
package com.baijiayun.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDK {
    private static final int LAUNCH_STEPS = 3;

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel enterRoomModel, final LPLaunchListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (enterRoomModel == null || enterRoomModel.user == null || enterRoomModel.roomId <= 0) {
            if (listener != null) {
                handler.post(() -> listener.onLaunchError(
                        new LPError(LPError.CODE_ERROR_INVALID_PARAMS, "Invalid room id or user")));
            }
            return null;
        }
        final LiveRoom room = new LiveRoom(enterRoomModel);
        if (listener != null) {
            for (int step = 1; step <= LAUNCH_STEPS; step++) {
                final int current = step;
                handler.post(() -> listener.onLaunchSteps(current, LAUNCH_STEPS));
            }
            handler.post(() -> listener.onLaunchSuccess(room));
        }
        return room;
    }
}
