/*
 * Closes the rating dialog once it reports a completed submission through EvaluateListener; a null
 * dialog is ignored.
 */
package com.brisario.teacher.duobei;

import app.dialog.EvaluateDialog;

public class DialogDismissListener implements EvaluateDialog.EvaluateListener {

    public final CommentTagCallback tagCallback;
    public final EvaluateDialog dialog;

    public DialogDismissListener(CommentTagCallback tagCallback, EvaluateDialog dialog) {
        this.tagCallback = tagCallback;
        this.dialog = dialog;
    }

    @Override
    public void onSubmitted() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
