/*
 * Download callback for one PDF: it shows the activity's loading dialog when the request starts,
 * hides it on success or error, and on success opens the PDF in an external app. The activity and
 * URL come from the PdfDownloadClickListener that created it.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.utils.FileUtils;

import java.io.File;

import com.lzy.okgo.callback.FileCallback;

public class PdfDownloadCallback extends FileCallback {

    public final PdfDownloadClickListener clickListener;

    public PdfDownloadCallback(final PdfDownloadClickListener listener, String destFileDir, String destFileName) {
        // FileCallback saves the downloaded body under this directory and file name.
        super(destFileDir, destFileName);
        this.clickListener = listener;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        clickListener.activity.showLoadingDialog();
    }

    @Override
    public void downloadProgress(Progress progress) {}

    @Override
    public void onSuccess(Response<File> response) {
        clickListener.activity.dismissLoadingDialog();

        try {
            // The path is recomputed from the URL through the activity rather than taken from
            // response.body().
            Intent intent = FileUtils.getPdfFileIntent(clickListener.activity.getPdfCachePath(clickListener.pdfUrl));
            clickListener.activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(clickListener.activity, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Response<File> response) {
        clickListener.activity.dismissLoadingDialog();
    }
}
