/*
 * Handles the reply to a comment submission by parsing the body into SimpleBean and moving to the
 * UI thread with the live activity's runOnUiThread. A null bean or any code other than 200 runs
 * SubmitErrorRunnable; otherwise SubmitSuccessRunnable runs.
 */
package com.brisario.teacher.duobei;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.JsonCallback;

public class SubmitCommentCallback extends JsonCallback {
    public final SubmitCommentListener listener;

    public SubmitCommentCallback(SubmitCommentListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtils.i("提交评论--", response.body());
        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
        // The null test comes first, so a body that parses to null goes to the error path instead
        // of throwing on getCode.
        if (simpleBean == null || simpleBean.getCode() != 200) {
            this.listener.loader.liveActivity.runOnUiThread(new SubmitErrorRunnable(this, simpleBean));
        } else {
            this.listener.loader.liveActivity.runOnUiThread(new SubmitSuccessRunnable(this));
        }
    }
}
