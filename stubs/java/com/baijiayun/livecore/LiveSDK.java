// Stand-in for LiveSDK of Baijiayun's live SDK (com.baijiayun.livecore). Entering asks the room service (see
// context.RoomServer: the back end's stand-in) for the room with the user's sign; the room it describes is a
// local LiveRoom (see LiveRoom). The listener gets the launch steps 1 to 3 and then onLaunchSuccess, or
// onLaunchError with the service's code and message, on the main thread. Missing parameters fail with
// LPError.CODE_ERROR_INVALID_PARAMS. Each launch step takes STEP_MILLIS.
package com.baijiayun.livecore;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.RoomServer;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

import org.json.JSONObject;

public class LiveSDK {
    private static final int LAUNCH_STEPS = 3;
    private static final long STEP_MILLIS = 200;

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel enterRoomModel, final LPLaunchListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (enterRoomModel == null || enterRoomModel.user == null || enterRoomModel.roomId <= 0) {
            if (listener != null) {
                handler.post(() -> listener.onLaunchError(
                        new LPError(LPError.CODE_ERROR_INVALID_PARAMS, "Invalid room id or user")));
            }
            return null;
        }
        final LiveRoom room = new LiveRoom(context, enterRoomModel);
        String query = "/baijiayun/live/room?roomId=" + enterRoomModel.roomId
                + "&sign=" + Uri.encode(enterRoomModel.sign == null ? "" : enterRoomModel.sign);
        RoomServer.call(query, null, (code, msg, data) -> {
            if (listener == null) {
                return;
            }
            if (code != 0 || !(data instanceof JSONObject)) {
                listener.onLaunchError(new LPError(code, msg));
                return;
            }
            room.enter((JSONObject) data);
            // the steps of joining the room (its documents, media and chat) take a moment each
            for (int step = 1; step <= LAUNCH_STEPS; step++) {
                final int current = step;
                handler.postDelayed(() -> listener.onLaunchSteps(current, LAUNCH_STEPS), STEP_MILLIS * step);
            }
            handler.postDelayed(() -> listener.onLaunchSuccess(room), STEP_MILLIS * LAUNCH_STEPS);
        });
        return room;
    }
}
