/*
 * Sends the device's push registration (alias, tags and registration id) to the server as a JSON
 * POST. A lazily created shared instance offers two calls that differ only in the "source" field:
 * 0 for a user report, and 1 for a tourist report, which also adds touristId. Each call sends
 * nothing when regId is null or empty, and only a successful response body is logged.
 */
package app.push.notify;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import com.lzy.okgo.callback.StringCallback;

/**
 * 极光推送注册信息上报
 */
public class PushAliasReporter {
    private static PushAliasReporter instance;

    //单例模式
    public static PushAliasReporter getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (instance == null) {
            instance = new PushAliasReporter();
        }
        return instance;
    }

    /**
     * 极光用户上报
     */
    public void reportAliasTags(String jpAlias, List<String> tags, String regId) {
        if (!TextUtils.isEmpty(regId)) {
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("alias", jpAlias);
            mMap.put("tags", tags);
            mMap.put("regId", regId);
            mMap.put("source", 0);
            // Gson turns the map into one JSON object with tags as a JSON array, for example
            // {"alias":"a","tags":["t"],"regId":"r","source":0}. Key order follows the HashMap and
            // is unspecified.
            String valueStr = new Gson().toJson(mMap);
            HttpRequests.postJson(ApiUrls.saveJpushRegisterInfoUrl(), valueStr).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("极光用户上报--", response.body());
                }
            });
        }
    }

    /**
     * 极光游客上报
     */
    public void reportTouristAlias(String jpAlias, List<String> tags, String regId, String touristId) {
        if (!TextUtils.isEmpty(regId)) {
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("alias", jpAlias);
            mMap.put("tags", tags);
            mMap.put("regId", regId);
            // source 1 marks a tourist report. It goes to the same endpoint as the user report,
            // with touristId added.
            mMap.put("source", 1);
            mMap.put("touristId", touristId);
            String valueStr = new Gson().toJson(mMap);
            HttpRequests.postJson(ApiUrls.saveJpushRegisterInfoUrl(), valueStr).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("极光游客上报--", response.body());
                }
            });


        }
    }

}
