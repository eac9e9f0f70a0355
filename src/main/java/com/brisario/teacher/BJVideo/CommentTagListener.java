/*
 * Click handler for the rating dialog's confirm button. It reads the star score and the selected
 * tag ids from the dialog and posts them as a JSON body with the activity's course and schedule
 * ids. The reply goes to a CommentSubmitCallback built around this listener. A score of 0 sends
 * nothing.
 */
package com.brisario.teacher.BJVideo;

import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;
import java.util.List;

import app.dialog.EvaluateDialog;

class CommentTagListener implements View.OnClickListener {
    /**
     * Package-private so CommentSubmitCallback can reach the activity and the dialog through this
     * listener.
     */
    final StarRatingCallback starRatingCallback;
    final EvaluateDialog commentDialog;

    public CommentTagListener(StarRatingCallback starRatingCallback, EvaluateDialog commentDialog) {
        this.starRatingCallback = starRatingCallback;
        this.commentDialog = commentDialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int rating = commentDialog.getRating();
        // With no star chosen, the click is still recorded for analytics but no request is made.
        if (rating == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        List<Long> selectedIds = commentDialog.getSelectedIds();

        // Example: score 4 with tags 3 and 8 becomes a JSON object with courseId,
        // courseScheduleId, score 4 and tagIds [3,8].
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", starRatingCallback.videoActivity.getCourseId());
        map.put("courseScheduleId", starRatingCallback.videoActivity.getScheduleId());
        map.put("score", rating);
        map.put("tagIds", selectedIds);
        String json = new Gson().toJson(map);
        PostRequest<String> post = HttpRequests.post(ApiUrls.scheduleCommentCommitUrl(), json);
        post
                .tag(this)
                .execute(new CommentSubmitCallback(this, starRatingCallback.videoActivity));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
