/*
 * Handles the reply to a request by parsing the JSON body into StarBean. On code 200 with data, it
 * builds an EvaluateDialog with the teacher's name and photo, wires the close, confirm and
 * submitted listeners, and shows it. Any other code shows the server message as a toast. Each
 * listener keeps this loader so it can reach the live activity.
 */
package com.brisario.teacher.duobei;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.StarBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;

import app.dialog.EvaluateDialog;

public class CommentDialogLoader extends JsonCallback {
    public final CustomLiveActivity liveActivity;

    public CommentDialogLoader(CustomLiveActivity liveActivity, Activity activity) {
        super(activity);
        this.liveActivity = liveActivity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtils.i("评论标签--", response.body());
        StarBean starBean = new Gson().fromJson(response.body(), StarBean.class);
        // The code is checked before the data, so a failing response never builds a dialog even if
        // it carries data.
        if (starBean.getCode() != 200) {
            this.liveActivity.showToast(starBean.getMsg());
        } else if (starBean.getData() != null && !this.liveActivity.isFinishing()) {
            EvaluateDialog commentDialog = new EvaluateDialog(this.liveActivity, starBean.getData(), CustomLiveActivity.getTeacherName(this.liveActivity), CustomLiveActivity.getTeacherPhoto(this.liveActivity));
            // Closing the dialog also finishes the live activity, so leaving the rating leaves the
            // screen too.
            commentDialog.setCloseListener(view -> dismissAndFinish(commentDialog, view));

            // Confirm sends the rating; the submitted listener below finishes the activity once
            // the dialog reports completion.
            commentDialog.setConfirmListener(new SubmitCommentListener(this, commentDialog));
            commentDialog.setListener(new CommentDialogDismissListener(this, commentDialog));
            commentDialog.show();
        }
    }
    @SensorsDataInstrumented
    private void dismissAndFinish(EvaluateDialog commentDialog, View v) {
        commentDialog.dismiss();
        liveActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
