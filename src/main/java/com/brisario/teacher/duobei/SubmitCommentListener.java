/*
 * Click handler for the dialog's confirm action. It reads the rating and the selected tag ids,
 * builds a JSON body with course id, schedule id, score and tag ids, and posts it.
 * SubmitCommentCallback handles the reply.
 */
package com.brisario.teacher.duobei;

import android.view.View;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;
import java.util.List;

import app.dialog.EvaluateDialog;

public class SubmitCommentListener implements View.OnClickListener {
    public final EvaluateDialog commentDialog;
    public final CommentDialogLoader loader;

    public SubmitCommentListener(CommentDialogLoader loader, EvaluateDialog dialog) {
        this.loader = loader;
        this.commentDialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int score = this.commentDialog.getRating();
        // A rating of 0 sends nothing; the click is still tracked before the early return.
        if (score == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        List<?> selectedIds = this.commentDialog.getSelectedIds();
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", CustomLiveActivity.getCourseId(this.loader.liveActivity));
        params.put("courseScheduleId", CustomLiveActivity.getScheduleId(this.loader.liveActivity));
        params.put("score", score);
        // The selected ids are placed as a list and become a JSON array when Gson serializes the
        // map.
        params.put("tagIds", selectedIds);
        // tag(this) marks the request with this listener object, and the callback gets the live
        // activity as its Activity.
        HttpRequests.postJson(ApiUrls.scheduleCommentCommitUrl(), new Gson().toJson(params)).tag(this).execute(new SubmitCommentCallback(this, this.loader.liveActivity));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
