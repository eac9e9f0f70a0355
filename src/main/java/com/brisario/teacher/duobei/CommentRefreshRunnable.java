/*
 * Runs on the UI thread after a comment is accepted, switching the rating dialog to its evaluated
 * state for the current course and schedule.
 */
package com.brisario.teacher.duobei;

public class CommentRefreshRunnable implements Runnable {
    public final CommentSubmitCallback callback;

    public CommentRefreshRunnable(CommentSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skipped while the activity is finishing or when there is no dialog.
        if (!callback.clickListener.tagCallback.activity.isFinishing() && callback.clickListener.dialog != null) {
            callback.clickListener.dialog.showEvaluated(DuoBYPlaybackActivity.getCourseId(callback.clickListener.tagCallback.activity), DuoBYPlaybackActivity.getScheduleId(callback.clickListener.tagCallback.activity));
        }
    }
}
