/*
 * Handles the server reply to a live-lesson rating submission. The body is parsed into a
 * SimpleBean. Code 200 records a comment event, resets the activity's course type to 0, then hides
 * the teacher evaluation view and switches the dialog to its evaluated state. Any other reply
 * shows the server message as a toast. The activity and dialog are reached through the
 * LivingStarClickListener that sent the request.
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

public class LivingCommentSubmitCallback extends JsonCallback {

  final LivingStarClickListener starListener;

  public LivingCommentSubmitCallback(LivingStarClickListener starListener, Activity activity) {
    super(activity);
    this.starListener = starListener;
  }

  /**
   * The evaluation view is hidden even while the activity is finishing; only the dialog update is
   * skipped in that case.
   */
  private void showCommentResult(EvaluateDialog commentDialog) {
    BJNewLivingActivity.getTeacherEvaluateView(starListener.tagCallback.livingActivity).setVisibility(View.GONE);
    if (!starListener.tagCallback.livingActivity.isFinishing()) {
      if (commentDialog != null) {
        commentDialog.showEvaluated(BJNewLivingActivity.getCourseId(starListener.tagCallback.livingActivity),
                BJNewLivingActivity.getScheduleId(starListener.tagCallback.livingActivity));
      }
    }
  }

  private void showCommentError(SimpleBean simpleBean) {
    if (simpleBean != null) {
      starListener.tagCallback.livingActivity.showToast(simpleBean.getMsg());
    }
  }

  @Override
  public void onSuccess(Response<String> response) {
    LogUtils.i("提交评论--",response.body());
    SimpleBean simpleBean = new Gson().fromJson(response.body(),SimpleBean.class);
    if (simpleBean != null && simpleBean.getCode() == 200) {
      // The last two arguments "2","1" mark the submit event; the tag callback logs the same event
      // with "2","0" when the dialog opens.
      SensorsDataUtils.courseScheduleComment(String.valueOf(BJNewLivingActivity.getCourseId(starListener.tagCallback.livingActivity)),
              BJNewLivingActivity.getVideoTitle(starListener.tagCallback.livingActivity), String.valueOf(BJNewLivingActivity.getScheduleId(starListener.tagCallback.livingActivity)),
              BJNewLivingActivity.getCourseName(starListener.tagCallback.livingActivity),"2","1");

      BJNewLivingActivity.setCourseType(starListener.tagCallback.livingActivity, 0);
      // Both outcomes are posted through runOnUiThread because they change views and the dialog.
      starListener.tagCallback.livingActivity.runOnUiThread(() -> showCommentResult(starListener.commentDialog));
    } else {
      starListener.tagCallback.livingActivity.runOnUiThread(() -> showCommentError(simpleBean));
    }
  }

}
