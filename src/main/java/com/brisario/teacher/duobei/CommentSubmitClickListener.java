/*
 * Sends the rating chosen in EvaluateDialog to the server when its confirm button is pressed. It
 * reads the score and selected tag ids from the dialog, posts them as JSON together with the
 * activity's course and schedule ids, and hands the response to CommentSubmitCallback.
 */
package com.brisario.teacher.duobei;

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

public class CommentSubmitClickListener implements View.OnClickListener {
    public final CommentTagCallback tagCallback;
    public final EvaluateDialog dialog;

    public CommentSubmitClickListener(CommentTagCallback tagCallback, EvaluateDialog dialog) {
        this.tagCallback = tagCallback;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int score = dialog.getRating();
        // A zero rating sends nothing but still records the click.
        if (score == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        List<Integer> tagIds = dialog.getSelectedIds();
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", DuoBYPlaybackActivity.getCourseId(tagCallback.activity));
        params.put("courseScheduleId", DuoBYPlaybackActivity.getScheduleId(tagCallback.activity));
        params.put("score", score);
        params.put("tagIds", tagIds);
        // A rating of 4 with tags 3 and 7 posts score 4 and tagIds [3,7], with the request tagged
        // by this listener.
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.scheduleCommentCommitUrl(), new Gson().toJson(params)).tag(this);
        request.execute(new CommentSubmitCallback(this, tagCallback.activity));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
