/*
 * Closes the evaluation flow once EvaluateDialog reports a submission: it dismisses the dialog and
 * then finishes the playback activity held by the StarTagCallback that built the dialog.
 */
package com.brisario.teacher.guide;

import app.dialog.EvaluateDialog;

public class CommentDismissListener implements EvaluateDialog.EvaluateListener {
    public final EvaluateDialog commentDialog;
    public final StarTagCallback starTagCallback;

    public CommentDismissListener(final StarTagCallback starTagCallback, final EvaluateDialog commentDialog) {
        this.starTagCallback = starTagCallback;
        this.commentDialog = commentDialog;
    }

    @Override
    public void onSubmitted() {
        if (this.commentDialog != null) {
            this.commentDialog.dismiss();
            this.starTagCallback.activity.finish();
        }
    }
}
