/*
 * Handles the reply to the comment-tag request made by VideoPlayActivity.requestCommentDialog. A
 * 200 code with data builds an EvaluateDialog from the returned tags and the teacher's name and
 * thumbnail. It then wires the dialog's close, confirm and extra listeners and shows it. Other
 * codes show the server message. The isFinish flag decides whether closing the dialog also
 * finishes the activity. A prompt raised while exiting therefore leaves the screen, while one
 * opened from the evaluate button does not.
 */
package com.brisario.teacher.BJVideo;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.StarBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;

import app.dialog.EvaluateDialog;

import app.util.ToastUtil;

class StarRatingCallback extends JsonCallback {
    /**
     * Read by CommentTagListener and CommentSubmitCallback to get the course ids, names and the
     * evaluate button.
     */
    final VideoPlayActivity videoActivity;
    /**
     * True when the dialog was requested during exit. Both dismissal paths then also call
     * finish().
     */
    final boolean isFinish;

    public StarRatingCallback(VideoPlayActivity videoActivity, Activity activity, boolean isFinish) {
        super(activity);
        this.videoActivity = videoActivity;
        this.isFinish = isFinish;
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtils.i("评论标签--", response.body());
        StarBean bean = new Gson().fromJson(response.body(), StarBean.class);
        if (bean.getCode() == 200) {
            // A 200 code with null data, or an activity that is already finishing, shows nothing
            // and gives no toast.
            if (bean.getData() != null && !videoActivity.isFinishing()) {
                SensorsDataUtils.courseScheduleComment(String.valueOf(videoActivity.getCourseId()),videoActivity.getCourseName(),String.valueOf(videoActivity.getScheduleId()),videoActivity.getVideoName(),"2","0");

                EvaluateDialog commentDialog = new EvaluateDialog(videoActivity, bean.getData(), videoActivity.getTeacherName(), videoActivity.getTeacherThumbnail());
                commentDialog.setCloseListener(v -> {
                    onDialogButtonClick(commentDialog, isFinish, v);
                });
                // Submission is handed to a CommentTagListener that holds this callback and the
                // dialog.
                commentDialog.setConfirmListener(new CommentTagListener(this, commentDialog));
                commentDialog.setListener(() -> {
                    dismissDialog(commentDialog, isFinish);
                });
                commentDialog.show();
            }

        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    /**
     * Unlike the close-button path, this one checks for a null dialog and records no click.
     */
    private void dismissDialog(EvaluateDialog commentDialog, boolean isFinish) {
        if (commentDialog != null) {
            commentDialog.dismiss();
            if (isFinish) {
                videoActivity.finish();
            }
        }
    }

    @SensorsDataInstrumented
    private void onDialogButtonClick(EvaluateDialog commentDialog, boolean isFinish, View v) {
        commentDialog.dismiss();
        if (isFinish) {
            videoActivity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
