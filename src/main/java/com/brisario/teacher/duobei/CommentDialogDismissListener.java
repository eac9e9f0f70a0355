/*
 * Handles the evaluate dialog's submitted callback by dismissing that dialog and finishing the
 * live activity it reaches through the loader.
 */
package com.brisario.teacher.duobei;

import app.dialog.EvaluateDialog;

public class CommentDialogDismissListener implements EvaluateDialog.EvaluateListener {
    public final CommentDialogLoader loader;
    public final EvaluateDialog commentDialog;

    public CommentDialogDismissListener(CommentDialogLoader loader, EvaluateDialog evaluateDialog) {
        this.loader = loader;
        this.commentDialog = evaluateDialog;
    }

    @Override
    public void onSubmitted() {
        // When no dialog is held, the activity is not finished either.
        if (commentDialog != null) {
            commentDialog.dismiss();
            this.loader.liveActivity.finish();
        }
    }
}
