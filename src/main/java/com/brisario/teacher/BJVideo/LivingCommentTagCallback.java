/*
 * Receives the rating tags for a live lesson and opens the evaluation dialog with them. On code
 * 200 with data, and only while the activity is not finishing, it logs a comment event. It then
 * builds an EvaluateDialog with the tags and the teacher's name and avatar, and wires its close,
 * confirm and dismiss listeners before showing it. isFinish decides whether closing or dismissing
 * the dialog also ends the activity, stopping publishing first while it runs. Confirm is handled
 * by a LivingStarClickListener, which reads livingActivity from this object.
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

/**
 * description 获取评价标签
 */
public class LivingCommentTagCallback extends JsonCallback {

  final BJNewLivingActivity livingActivity;

  /**
   * When true, both the close button and the dismiss listener finish the activity after dismissing
   * the dialog.
   */
  final boolean isFinish;

  public LivingCommentTagCallback(BJNewLivingActivity livingActivity, Activity activity, boolean isFinish) {
    super(activity);
    this.livingActivity = livingActivity;
    this.isFinish = isFinish;
  }

  @SensorsDataInstrumented
  private void onCommentDialogDone(EvaluateDialog commentDialog, boolean isFinish, View v) {
    commentDialog.dismiss();
    if (isFinish) {
      // Publishing is stopped before finish() only while isPublishing reports it still running.
      if (BJNewLivingActivity.isPublishing(livingActivity)) {
        BJNewLivingActivity.callStopPublishing(livingActivity);
      }
      livingActivity.finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Runs the same finish sequence as the close button, but is triggered by the dialog's own
   * dismiss listener rather than a view click.
   */
  private void onCommentDialogDismiss(EvaluateDialog commentDialog, boolean isFinish) {
    if (commentDialog != null) {
      commentDialog.dismiss();
      if (isFinish) {
        if (BJNewLivingActivity.isPublishing(livingActivity)) {
          BJNewLivingActivity.callStopPublishing(livingActivity);
        }
        livingActivity.finish();
      }
    }
  }

  @Override
  public void onSuccess(Response<String> response) {
    LogUtils.i("评论标签--",response.body());
    StarBean bean = new Gson().fromJson(response.body(),StarBean.class);
    // A reply with code 200 but no data opens nothing, and any other code shows the server
    // message.
    if (bean.getCode() == 200) {
      if (bean.getData() != null && !livingActivity.isFinishing()) {
        SensorsDataUtils.courseScheduleComment(String.valueOf(BJNewLivingActivity.getCourseId(livingActivity)),
                BJNewLivingActivity.getVideoTitle(livingActivity), String.valueOf(BJNewLivingActivity.getScheduleId(livingActivity)),
                BJNewLivingActivity.getCourseName(livingActivity),"2","0");

        EvaluateDialog commentDialog = new EvaluateDialog(livingActivity, bean.getData(),
                BJNewLivingActivity.getTeacherName(livingActivity), BJNewLivingActivity.getTeacherAvatar(livingActivity));
        commentDialog.setCloseListener(v -> onCommentDialogDone(commentDialog, isFinish, v));
        commentDialog.setConfirmListener(new LivingStarClickListener(LivingCommentTagCallback.this, commentDialog));
        commentDialog.setListener(() -> onCommentDialogDismiss(commentDialog, isFinish));
        commentDialog.show();
      }
    } else {
      livingActivity.showToast(bean.getMsg());
    }
  }

}
