/*
 * Handles the evaluation dialog's confirm button. It reads the star rating and the chosen tag ids,
 * posts them as JSON together with the course and schedule ids, and leaves the reply to
 * CommentSubmitCallback. Click tracking runs on both exits.
 */
package com.brisario.teacher.guide;

import android.view.View;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.dialog.EvaluateDialog;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class CommentSubmitClickListener implements View.OnClickListener {
    public final EvaluateDialog commentDialog;
    public final StarTagCallback starTagCallback;

    public CommentSubmitClickListener(final StarTagCallback starTagCallback, final EvaluateDialog commentDialog) {
        this.starTagCallback = starTagCallback;
        this.commentDialog = commentDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int rating = this.commentDialog.getRating();
        // A zero rating means no star was picked, so nothing is sent and the dialog stays as it
        // is.
        if (rating == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        List<Integer> selectedIds = this.commentDialog.getSelectedIds();
        // For rating 4 and tags [3, 7], the body carries score 4 and tagIds [3,7] next to courseId
        // and courseScheduleId.
        HashMap hashMap = new HashMap<>();
        hashMap.put("courseId", DuoBYPlaybackForGuideActivity.getCourseId(this.starTagCallback.activity));
        hashMap.put("courseScheduleId", DuoBYPlaybackForGuideActivity.getScheduleId(this.starTagCallback.activity));
        hashMap.put("score", rating);
        hashMap.put("tagIds", selectedIds);
        HttpRequests.postJson(ApiUrls.scheduleCommentCommitUrl(), new Gson().toJson(hashMap)).tag(this).execute(new CommentSubmitCallback(this, this.starTagCallback.activity));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
