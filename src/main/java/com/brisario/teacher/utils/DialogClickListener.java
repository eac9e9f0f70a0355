package com.brisario.teacher.utils;

import android.content.DialogInterface;

/**
 * Button callbacks of Utils.showDialog: onConfirm for the positive button, onCancel for the
 * negative one. Both get the dialog, which the button dismisses.
 */
public interface DialogClickListener {

    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
