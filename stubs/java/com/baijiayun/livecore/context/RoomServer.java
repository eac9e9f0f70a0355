// Stand-in for the connection of Baijiayun's live SDK to the vendor's room server. This build reaches the
// room service on the back end's stand-in, at the host of the setting teacher.api.host (/baijiayun/live/...),
// which answers {code: 0, data} or a non-zero code with msg. Without the setting there is no service and
// every call fails with -1. Answers arrive on the main thread. The other stand-ins that ask the back end's
// stand-in (VodService, the Duobei LivePlayer at its room's URL) call through it too.
package com.baijiayun.livecore.context;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RoomServer {
    public interface Callback {
        /** code 0 with the answer's data (a JSONObject or JSONArray), else the refusal's code and msg. */
        void onAnswer(int code, String msg, Object data);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RoomServer() {
    }

    /** GET path?query when body is null, else POST body as JSON. */
    public static void call(String pathAndQuery, JSONObject body, Callback callback) {
        call(pathAndQuery, body, "无法连接直播服务，请检查网络后重试", callback);
    }

    /**
     * The same at a path on teacher.api.host (one starting with /) or at a full URL; a call nobody
     * answers gets code -1 and unreachable, as does a refusal without msg.
     */
    public static void call(String pathOrUrl, JSONObject body, String unreachable, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = pathOrUrl != null && pathOrUrl.startsWith("/")
                ? System.getProperty("teacher.api.host", "") + pathOrUrl : pathOrUrl;
        if (url == null || !url.startsWith("http")) {
            main.post(() -> callback.onAnswer(-1, unreachable, null));
            return;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(RequestBody.create(JSON, body.toString()));
        }
        new Thread(() -> {
            int code = -1;
            String msg = unreachable;
            Object data = null;
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                JSONObject answer = new JSONObject(response.body().string());
                code = answer.optInt("code", -1);
                msg = answer.optString("msg", msg);
                data = answer.opt("data");
            } catch (Exception e) {
                // no service: the caller reports the failure
            }
            int c = code;
            String m = msg;
            Object d = data;
            main.post(() -> callback.onAnswer(c, m, d));
        }, "room-server").start();
    }
}
