// Stand-in for Baijiayun's video service (com.baijiayun.videoplayer), which the SDK's players ask for a
// recorded video or a room's playback before they play it. This build reaches that service on the back
// end's stand-in, at the host of the setting teacher.api.host: GET /baijiayun/vod/info?id=<video or room
// id>&token=<token> answers {code: 0, data: {duration (seconds), title}} or a non-zero code with msg.
// Without the setting there is no service: every video fails. The answer arrives on the main thread.
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class VodService {
    public interface Callback {
        /** durationSec is -1 when the video can't be had; msg says why. */
        void onInfo(int durationSec, String title, String msg);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private VodService() {
    }

    public static void fetchInfo(long id, String token, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String host = System.getProperty("teacher.api.host", "");
        if (host.isEmpty()) {
            main.post(() -> callback.onInfo(-1, "", "无法连接回放服务，请检查网络后重试"));
            return;
        }
        HttpUrl url = HttpUrl.parse(host + "/baijiayun/vod/info").newBuilder()
                .addQueryParameter("id", String.valueOf(id))
                .addQueryParameter("token", token == null ? "" : token).build();
        new Thread(() -> {
            int duration = -1;
            String title = "";
            String msg = "无法连接回放服务，请检查网络后重试";
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject body = new JSONObject(response.body().string());
                if (body.optInt("code", -1) == 0) {
                    JSONObject data = body.getJSONObject("data");
                    duration = data.getInt("duration");
                    title = data.optString("title", "");
                } else {
                    msg = body.optString("msg", msg);
                }
            } catch (Exception e) {
                // no service: the player reports the failure
            }
            int d = duration;
            String t = title;
            String m = msg;
            main.post(() -> callback.onInfo(d, t, m));
        }, "bjy-vod-info").start();
    }
}
