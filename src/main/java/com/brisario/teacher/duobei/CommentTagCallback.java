/*
 * Handles the comment tag response and opens the rating dialog. A parsed code of 200 with data
 * builds an EvaluateDialog from the tags plus the teacher's name and photo, wires its close,
 * confirm and submitted listeners, and shows it; any other code shows the server message as a
 * toast.
 */
package com.brisario.teacher.duobei;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.modle.StarBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.JsonCallback;

import app.dialog.EvaluateDialog;

public class CommentTagCallback extends JsonCallback {

    public final DuoBYPlaybackActivity activity;

    public CommentTagCallback(DuoBYPlaybackActivity activity, Activity mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        LogUtils.i("评论标签--", json);
        StarBean bean = new Gson().fromJson(json, StarBean.class);
        if (bean.getCode() == 200) {
            // A 200 response without data, or an activity that is already finishing, leaves the
            // screen unchanged.
            if (bean.getData() != null && !activity.isFinishing()) {
                EvaluateDialog dialog = new EvaluateDialog(activity, bean.getData(), DuoBYPlaybackActivity.getTeacherName(activity), DuoBYPlaybackActivity.getTeacherPhoto(activity));
                dialog.setCloseListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Both listeners reach the activity and the dialog through this callback.
                dialog.setConfirmListener(new CommentSubmitClickListener(CommentTagCallback.this, dialog));
                dialog.setListener(new DialogDismissListener(CommentTagCallback.this, dialog));
                dialog.show();
            }
        } else {
            activity.showToast(bean.getMsg());
        }
    }
}
