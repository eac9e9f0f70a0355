/*
 * Handles the server reply to a submitted course rating. A JSON body with code 200 logs an
 * analytics event, then on the UI thread hides the activity's evaluate button and switches the
 * rating dialog to its evaluated view. Any other reply shows the server message as a toast. All
 * activity and dialog access goes through the CommentTagListener that sent the request.
 */
package com.brisario.teacher.BJVideo;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;

import app.api.JsonCallback;

import app.dialog.EvaluateDialog;

import app.util.ToastUtil;

class CommentSubmitCallback extends JsonCallback {
    /**
     * Gives access to both the activity (through its starRatingCallback) and the dialog that sent
     * the rating.
     */
    private final CommentTagListener commentTagListener;

    public CommentSubmitCallback(CommentTagListener commentTagListener, Activity activity) {
        super(activity);
        this.commentTagListener = commentTagListener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtils.i("提交评论--", response.body());
        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
        if (bean != null && bean.getCode() == 200) {
            // Same analytics call as when the dialog opens in StarRatingCallback, except for the
            // last argument.
            SensorsDataUtils.courseScheduleComment(String.valueOf(commentTagListener.starRatingCallback.videoActivity.getCourseId()),commentTagListener.starRatingCallback.videoActivity.getCourseName(), String.valueOf(commentTagListener.starRatingCallback.videoActivity.getScheduleId()), commentTagListener.starRatingCallback.videoActivity.getVideoName(), "2", "1");
            // View changes are posted with runOnUiThread so they run on the activity's main
            // thread.
            commentTagListener.starRatingCallback.videoActivity.runOnUiThread(() -> onCommentSubmitted(commentTagListener.commentDialog));
        } else {
            commentTagListener.starRatingCallback.videoActivity.runOnUiThread(() -> {
                // If the body parses to null, no toast is shown.
                if (bean != null)
                    ToastUtil.show(bean.getMsg());
            });
        }
    }

    private void onCommentSubmitted(EvaluateDialog commentDialog) {
        commentTagListener.starRatingCallback.videoActivity.getTeacherEvaluateButton().setVisibility(View.GONE);
        // The button is hidden even when the activity is finishing. Only the dialog update is
        // skipped in that case, and also when no dialog was passed.
        if (!commentTagListener.starRatingCallback.videoActivity.isFinishing())
            if (commentDialog != null) {
                commentDialog.showEvaluated(commentTagListener.starRatingCallback.videoActivity.getCourseId(), commentTagListener.starRatingCallback.videoActivity.getScheduleId());
            }
    }
}
