// Stand-in for Baijiayun's video service (com.baijiayun.videoplayer), which the SDK's players ask for a
// recorded video or a room's playback before they play it. This build reaches that service on the back
// end's stand-in (through RoomServer), at the host of the setting teacher.api.host: GET /baijiayun/vod/info
// ?id=<video or room id>&token=<token> answers {code: 0, data: {duration (seconds), title}} or a non-zero
// code with msg. Without the setting there is no service: every video fails. The answer arrives on the
// main thread.
package com.baijiayun.videoplayer;

import android.net.Uri;

import com.baijiayun.livecore.context.RoomServer;

import org.json.JSONObject;

public final class VodService {
    public interface Callback {
        /** durationSec is -1 when the video can't be had; msg says why. */
        void onInfo(int durationSec, String title, String msg);
    }

    private static final String UNREACHABLE = "无法连接回放服务，请检查网络后重试";

    private VodService() {
    }

    public static void fetchInfo(long id, String token, Callback callback) {
        String query = "/baijiayun/vod/info?id=" + id + "&token=" + Uri.encode(token == null ? "" : token);
        RoomServer.call(query, null, UNREACHABLE, (code, msg, data) -> {
            if (code != 0) {
                callback.onInfo(-1, "", msg);
                return;
            }
            int duration = -1;
            String title = "";
            try {
                JSONObject info = (JSONObject) data;
                duration = info.getInt("duration");
                title = info.optString("title", "");
            } catch (Exception e) {
                // no duration: the player reports the failure
            }
            callback.onInfo(duration, title, UNREACHABLE);
        });
    }
}
