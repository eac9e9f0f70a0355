/*
 * Handles a MaterialDialog button press by starting an OkGo GET for the PDF URL. The file is saved
 * under the URL's download directory, named with the URL's MD5 string plus ".pdf", so the same URL
 * always maps to the same file name.
 */
package com.brisario.teacher.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.utils.MD5Util;

import androidx.annotation.NonNull;

import app.storage.CacheDirs;

import com.lzy.okgo.OkGo;

public class PdfDownloadClickListener implements MaterialDialog.SingleButtonCallback {

    public final String pdfUrl;
    public final MyCourseActivity activity;

    public PdfDownloadClickListener(final MyCourseActivity activity, final String pdfUrl) {
        this.activity = activity;
        this.pdfUrl = pdfUrl;
    }

    /**
     * The request is tagged with this listener, so cancelling by that tag stops this download.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        ((GetRequest) OkGo.get(pdfUrl).tag(this))
               .execute(new PdfDownloadCallback(this,
                                                CacheDirs.getDownloadDir(pdfUrl),
                                                MD5Util.getMD5String(pdfUrl) + ".pdf"));

        // Dismissed right after the request is queued. Waiting is then shown by the loading dialog
        // that the callback opens.
        dialog.dismiss();
    }

}
