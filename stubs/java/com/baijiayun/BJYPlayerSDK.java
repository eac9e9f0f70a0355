// Stand-in for BJYPlayerSDK of Baijiayun's video player SDK (com.baijiayun): makes playback rooms (see
// PBRoom: only downloaded playbacks can be entered in this build).
package com.baijiayun;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;

public class BJYPlayerSDK {
    /** An online playback. */
    public static PBRoom newPlaybackRoom(Context context, long roomId, long sessionId, int version, String token) {
        DownloadModel model = new DownloadModel();
        model.roomId = roomId;
        model.sessionId = sessionId;
        model.version = version;
        model.videoToken = token;
        return new PBRoom(context, model, null, false);
    }

    /** A mixed (several recordings) playback. */
    public static PBRoom newPlaybackRoom(Context context, String mixedRoomId, String mixedToken) {
        DownloadModel model = new DownloadModel();
        model.videoToken = mixedToken;
        return new PBRoom(context, model, null, false);
    }

    /** A downloaded playback: its video and its signal file. */
    public static PBRoom newPlaybackRoom(Context context, DownloadModel videoModel, DownloadModel signalModel) {
        return new PBRoom(context, videoModel, signalModel, true);
    }
}
