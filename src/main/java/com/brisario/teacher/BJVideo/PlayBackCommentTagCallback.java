/*
 * Receives rating tags for a playback lesson and opens the evaluation dialog. On code 200 with
 * data, and only while the activity is not finishing, it logs a comment event. It then builds an
 * EvaluateDialog with the tags and the teacher's name and avatar, wires close, confirm and dismiss
 * listeners, and shows it. When isFinish is true, closing or dismissing the dialog also finishes
 * the activity, with no publishing step first. Confirm is handled by a PlayBackStarClickListener,
 * which reads playBackActivity from this object.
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
public class PlayBackCommentTagCallback extends JsonCallback {

  final BjPlayBackActivity playBackActivity;

  /**
   * When true, both the close button and the dismiss listener finish the activity after dismissing
   * the dialog.
   */
  final boolean isFinish;

  public PlayBackCommentTagCallback(BjPlayBackActivity playBackActivity, Activity activity, boolean isFinish) {
    super(activity);
    this.playBackActivity = playBackActivity;
    this.isFinish = isFinish;
  }

  @SensorsDataInstrumented
  private void onCommentDialogDone(EvaluateDialog commentDialog, boolean isFinish, View v) {
    commentDialog.dismiss();
    if (isFinish) {
      playBackActivity.finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void onCommentDialogDismiss(EvaluateDialog commentDialog, boolean isFinish) {
    if (commentDialog != null) {
      commentDialog.dismiss();
      if (isFinish) {
        playBackActivity.finish();
      }
    }
  }

  @Override
  public void onSuccess(Response<String> response) {
    LogUtils.i("评论标签--",response.body());
    StarBean bean = new Gson().fromJson(response.body(),StarBean.class);
    // Code 200 with no data opens nothing, and any other code shows the server message.
    if (bean.getCode() == 200) {
      if (bean.getData() != null && !playBackActivity.isFinishing()) {
        SensorsDataUtils.courseScheduleComment(String.valueOf(BjPlayBackActivity.getCourseId(playBackActivity)),
                BjPlayBackActivity.getVideoTitle(playBackActivity), String.valueOf(BjPlayBackActivity.getScheduleId(playBackActivity)),
                BjPlayBackActivity.getCourseName(playBackActivity),"2","0");

        EvaluateDialog commentDialog = new EvaluateDialog(playBackActivity, bean.getData(),
                BjPlayBackActivity.getTeacherName(playBackActivity), BjPlayBackActivity.getTeacherAvatar(playBackActivity));
        commentDialog.setCloseListener(v -> onCommentDialogDone(commentDialog, isFinish, v));
        commentDialog.setConfirmListener(new PlayBackStarClickListener(PlayBackCommentTagCallback.this, commentDialog));
        commentDialog.setListener(() -> onCommentDialogDismiss(commentDialog, isFinish));
        commentDialog.show();
      }
    } else {
      playBackActivity.showToast(bean.getMsg());
    }
  }

}
