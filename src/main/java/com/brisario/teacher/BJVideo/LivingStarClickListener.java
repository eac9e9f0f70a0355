/*
 * Handles the confirm button of the live-lesson evaluation dialog by posting the chosen score and
 * tags. The course id, schedule id, score and selected tag ids go out as JSON. The reply goes to
 * LivingCommentSubmitCallback, which reads commentDialog and tagCallback back from this listener.
 */
package com.brisario.teacher.BJVideo;

import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import app.dialog.EvaluateDialog;

import java.util.HashMap;
import java.util.List;

/**
 * description 提交评分与标签的点击监听
 */
public class LivingStarClickListener implements View.OnClickListener {

  final EvaluateDialog commentDialog;

  final LivingCommentTagCallback tagCallback;

  public LivingStarClickListener(LivingCommentTagCallback tagCallback, EvaluateDialog commentDialog) {
    this.tagCallback = tagCallback;
    this.commentDialog = commentDialog;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    int rate = commentDialog.getRating();
    // With a rating of 0 no request is made and the click is only tracked.
    if (rate == 0) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    List<Long> tagIds = commentDialog.getSelectedIds();
    // For a rating of 4 with tags 3 and 7, the body holds score 4 and tagIds [3,7] next to the two
    // ids; HashMap fixes no key order in the JSON.
    HashMap<String, Object> requestJson = new HashMap<>();
    requestJson.put("courseId", BJNewLivingActivity.getCourseId(tagCallback.livingActivity));
    requestJson.put("courseScheduleId", BJNewLivingActivity.getScheduleId(tagCallback.livingActivity));
    requestJson.put("score", rate);
    requestJson.put("tagIds", tagIds);
    String url = ApiUrls.scheduleCommentCommitUrl();
    String json = new Gson().toJson(requestJson);
    PostRequest postRequest = HttpRequests.postJson(url, json);
    postRequest.tag(this).execute(new LivingCommentSubmitCallback(LivingStarClickListener.this, tagCallback.livingActivity));
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

}
