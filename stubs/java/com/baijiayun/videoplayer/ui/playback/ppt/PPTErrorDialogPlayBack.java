// Stand-in for PPTErrorDialogPlayBack of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.playback.ppt):
// the dialog shown when animated courseware fails to load, built with its Builder (description,
// suggestion, and two buttons).
package com.baijiayun.videoplayer.ui.playback.ppt;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class PPTErrorDialogPlayBack {
    private final AlertDialog dialog;

    private PPTErrorDialogPlayBack(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final int recordType;
        private String description = "";
        private String suggestion = "";
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context, int recordType) {
            this.context = context;
            this.recordType = recordType;
        }

        public Builder setDescriptionText(String description) {
            this.description = description == null ? "" : description;
            return this;
        }

        public Builder setSuggestionText(String suggestion) {
            this.suggestion = suggestion == null ? "" : suggestion;
            return this;
        }

        public Builder setNegative(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public PPTErrorDialogPlayBack create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(suggestion.isEmpty() ? description : description + "\n" + suggestion)
                    .setCancelable(false);
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, positiveListener);
            }
            return new PPTErrorDialogPlayBack(builder.create());
        }
    }
}
