/*
 * Reports a visitor action to the server by posting {touristId, action} as JSON, and logs the
 * response body on success. The call is skipped entirely when no touristId is stored.
 */
package com.brisario.teacher.utils;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;

import com.lzy.okgo.callback.StringCallback;

public class TouristLog {


    public static void action(String action){
        // A missing key reads as "", which the next check treats as absent.
        String id = SharedPreferences.getInstance().getString("touristId","");
        if (TextUtils.isEmpty(id)){
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("touristId",id);
        param.put("action",action);
        // Only the success callback is overridden here, so that is the only path that logs.
        HttpRequests.postJson(ApiUrls.touristLoginRecordUrl(), new Gson().toJson(param))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("游客埋点--"+response.body());
                    }
                });
    }
}
