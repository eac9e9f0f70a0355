/*
 * Dialog button handler that starts downloading a PDF into the URL's download cache directory. It
 * dismisses the dialog at once without waiting for the download, and PdfDownloadCallback handles
 * the rest.
 */
package com.brisario.teacher.guide;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.utils.MD5Util;

import app.storage.CacheDirs;

import com.lzy.okgo.OkGo;

public class PdfDownloadClickListener implements MaterialDialog.SingleButtonCallback {
    public final MyCourseForGuideActivity activity;
    public final String pdfUrl;

    public PdfDownloadClickListener(final MyCourseForGuideActivity myCourseActivity, final String pdfUrl) {
        this.activity = myCourseActivity;
        this.pdfUrl = pdfUrl;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // The downloaded file is named after the MD5 of its URL.
        ((GetRequest) OkGo.get(this.pdfUrl).tag(this)).execute(new PdfDownloadCallback(this, CacheDirs.getDownloadDir(this.pdfUrl), MD5Util.getMD5String(this.pdfUrl) + ".pdf"));
        // The request is tagged with this listener, so OkGo can match it by that tag.
        dialog.dismiss();
    }
}
