/*
 * Handles the comment submit response. It parses the body as a SimpleBean and then, on the UI
 * thread, either refreshes the rating dialog or shows the server's error message.
 */
package com.brisario.teacher.duobei;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.JsonCallback;

public class CommentSubmitCallback extends JsonCallback {
    public final CommentSubmitClickListener clickListener;

    public CommentSubmitCallback(CommentSubmitClickListener clickListener, Activity mContext) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        LogUtils.i("提交评论--", json);
        SimpleBean bean = new Gson().fromJson(json, SimpleBean.class);
        // Only code 200 counts as success; a null bean or any other code goes to
        // ShowErrorRunnable, which tolerates the null.
        if (bean != null && bean.getCode() == 200) {
            clickListener.tagCallback.activity.runOnUiThread(new CommentRefreshRunnable(this));
        } else {
            clickListener.tagCallback.activity.runOnUiThread(new ShowErrorRunnable(this, bean));
        }
    }
}
