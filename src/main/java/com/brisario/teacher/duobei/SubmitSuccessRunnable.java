/*
 * Runs on the UI thread after a successful submission and switches the same dialog to its
 * evaluated view with the course and schedule ids. This is skipped if the activity is finishing or
 * no dialog is held; the dialog stays open and the activity is not finished here.
 */
package com.brisario.teacher.duobei;

import app.dialog.EvaluateDialog;

public class SubmitSuccessRunnable implements Runnable {
    public final SubmitCommentCallback callback;

    public SubmitSuccessRunnable(SubmitCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.callback.listener.loader.liveActivity.isFinishing()) {
            EvaluateDialog dialog = this.callback.listener.commentDialog;
            if (dialog != null) {
                dialog.showEvaluated(CustomLiveActivity.getCourseId(this.callback.listener.loader.liveActivity), CustomLiveActivity.getScheduleId(this.callback.listener.loader.liveActivity));
            }
        }
    }
}
