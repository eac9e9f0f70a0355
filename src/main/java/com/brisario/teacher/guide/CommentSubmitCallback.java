/*
 * Handles the server reply to a comment submission and hands the outcome to the UI thread. A
 * success runnable switches the dialog to its evaluated view, and an error runnable shows the
 * server message.
 */
package com.brisario.teacher.guide;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.JsonCallback;

public class CommentSubmitCallback extends JsonCallback {
    public final CommentSubmitClickListener clickListener;

    @Override
    public void onSuccess(final Response<String> httpResponse) {
        LogUtils.i("提交评论--", httpResponse.body());
        SimpleBean simpleBean = new Gson().fromJson(httpResponse.body(), SimpleBean.class);
        // Only code 200 counts as success. A body that parses to null also takes the error path,
        // and that path then shows nothing.
        if (simpleBean != null && simpleBean.getCode() == 200) {
            this.clickListener.starTagCallback.activity.runOnUiThread(new CommentSubmitSuccessRunnable(this));
        } else {
            this.clickListener.starTagCallback.activity.runOnUiThread(new ShowCommentErrorRunnable(this, simpleBean));
        }
    }

    public CommentSubmitCallback(final CommentSubmitClickListener commentSubmitClickListener, Activity activity) {
        super(activity);
        this.clickListener = commentSubmitClickListener;
    }
}
