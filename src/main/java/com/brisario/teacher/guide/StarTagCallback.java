/*
 * Receives the comment tag list and, while the activity is still open, builds an EvaluateDialog
 * with the teacher's name and photo. It wires the close, confirm and submit listeners before
 * showing the dialog. Closing the dialog or finishing a submission also finishes the activity, and
 * a non-200 code shows the server message instead.
 */
package com.brisario.teacher.guide;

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

public class StarTagCallback extends JsonCallback {
    public final DuoBYPlaybackForGuideActivity activity;

    public StarTagCallback(final DuoBYPlaybackForGuideActivity duoBYPlaybackActivity, Activity activity) {
        super(activity);
        this.activity = duoBYPlaybackActivity;
    }

    @Override
    public void onSuccess(final Response<String> httpResponse) {
        LogUtils.i("评论标签--", httpResponse.body());
        StarBean starBean = new Gson().fromJson(httpResponse.body(), StarBean.class);
        // Code 200 with no data, or with the activity already finishing, shows nothing.
        if (starBean.getCode() == 200) {
            if (starBean.getData() != null && !this.activity.isFinishing()) {
                EvaluateDialog dialog = new EvaluateDialog(this.activity, starBean.getData(), DuoBYPlaybackForGuideActivity.getTeacherName(this.activity), DuoBYPlaybackForGuideActivity.getTeacherPhoto(this.activity));
                // The close listener is a lambda over dismissAndFinish so that it can reach this
                // dialog instance.
                dialog.setCloseListener(v -> dismissAndFinish(dialog, v));
                dialog.setConfirmListener(new CommentSubmitClickListener(this, dialog));
                dialog.setListener(new CommentDismissListener(this, dialog));
                dialog.show();
                return;
            }
            return;
        }
        this.activity.showErrorToast(starBean.getMsg());
    }

    @SensorsDataInstrumented
    private void dismissAndFinish(final EvaluateDialog dialog, View v) {
        dialog.dismiss();
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
