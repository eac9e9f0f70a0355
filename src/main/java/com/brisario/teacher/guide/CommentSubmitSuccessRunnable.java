/*
 * Runs on the UI thread after a successful submission and switches the dialog to its evaluated
 * view for the current course and schedule.
 */
package com.brisario.teacher.guide;

import app.dialog.EvaluateDialog;

public class CommentSubmitSuccessRunnable implements Runnable {
    public final CommentSubmitCallback callback;

    public CommentSubmitSuccessRunnable(final CommentSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so no dialog is updated on a closing window.
        if (!this.callback.clickListener.starTagCallback.activity.isFinishing()) {
            EvaluateDialog details = this.callback.clickListener.commentDialog;
            if (details != null) {
                details.showEvaluated(DuoBYPlaybackForGuideActivity.getCourseId(this.callback.clickListener.starTagCallback.activity), DuoBYPlaybackForGuideActivity.getScheduleId(this.callback.clickListener.starTagCallback.activity));
            }
        }
    }
}
