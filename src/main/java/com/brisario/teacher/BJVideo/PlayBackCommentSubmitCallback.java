/*
 * Handles the server reply to a playback rating submission by parsing the body into a SimpleBean.
 * Code 200 records a comment event and then, on the UI thread, hides the teacher evaluation view
 * and switches the dialog to its evaluated state. Any other reply shows the server message as a
 * toast. The activity and dialog are reached through the PlayBackStarClickListener that sent the
 * request. Unlike the live flow, no course type is reset.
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

public class PlayBackCommentSubmitCallback extends JsonCallback {

  final PlayBackStarClickListener starListener;

  public PlayBackCommentSubmitCallback(PlayBackStarClickListener starListener, Activity activity) {
    super(activity);
    this.starListener = starListener;
  }

  /**
   * The view is hidden even while the activity is finishing; only the dialog update is skipped
   * then.
   */
  private void showCommentResult(EvaluateDialog commentDialog) {
    BjPlayBackActivity.getTeacherEvaluateView(starListener.tagCallback.playBackActivity).setVisibility(View.GONE);
    if (!starListener.tagCallback.playBackActivity.isFinishing()) {
      if (commentDialog != null) {
        commentDialog.showEvaluated(BjPlayBackActivity.getCourseId(starListener.tagCallback.playBackActivity),
                BjPlayBackActivity.getScheduleId(starListener.tagCallback.playBackActivity));
      }
    }
  }

  private void showCommentError(SimpleBean simpleBean) {
    if (simpleBean != null) {
      starListener.tagCallback.playBackActivity.showToast(simpleBean.getMsg());
    }
  }

  @Override
  public void onSuccess(Response<String> response) {
    LogUtils.i("提交评论--",response.body());
    SimpleBean simpleBean = new Gson().fromJson(response.body(),SimpleBean.class);
    if (simpleBean != null && simpleBean.getCode() == 200) {
      // "2","1" marks the submit event; the tag callback logs "2","0" when the dialog opens.
      SensorsDataUtils.courseScheduleComment(String.valueOf(BjPlayBackActivity.getCourseId(starListener.tagCallback.playBackActivity)),
              BjPlayBackActivity.getVideoTitle(starListener.tagCallback.playBackActivity), String.valueOf(BjPlayBackActivity.getScheduleId(starListener.tagCallback.playBackActivity)),
              BjPlayBackActivity.getCourseName(starListener.tagCallback.playBackActivity),"2","1");
      // Both outcomes go through runOnUiThread because they change views and the dialog.
      starListener.tagCallback.playBackActivity.runOnUiThread(() -> showCommentResult(starListener.commentDialog));
    } else {
      starListener.tagCallback.playBackActivity.runOnUiThread(() -> showCommentError(simpleBean));
    }
  }

}
