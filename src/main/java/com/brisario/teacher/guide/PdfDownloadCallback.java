/*
 * Download callback for a PDF. It shows the host activity's loading dialog when the request
 * starts, hides it on error or success, and on success opens the file through a PDF viewer intent.
 */
package com.brisario.teacher.guide;

import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.utils.FileUtils;

import java.io.File;

import com.lzy.okgo.callback.FileCallback;

public class PdfDownloadCallback extends FileCallback {
    public final PdfDownloadClickListener clickListener;

    @Override
    public void onError(final Response<File> httpResponse) {
        this.clickListener.activity.dismissLoadingDialog();
    }

    @Override
    public void onStart(final Request<File, ? extends Request> request) {
        this.clickListener.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(final Response<File> httpResponse) {
        this.clickListener.activity.dismissLoadingDialog();
        try {
            // Opens the path from getPdfPath(pdfUrl), not the file in the response, so that
            // path has to agree with the destDir and fileName this download was given.
            this.clickListener.activity.startActivity(FileUtils.getPdfFileIntent(this.clickListener.activity.getPdfPath(this.clickListener.pdfUrl)));
        } catch (Exception e) {
            // Any exception from building or starting the intent, such as no installed app
            // handling PDFs, ends in this short toast saying no app was found to open the file.
            Toast.makeText(this.clickListener.activity, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    public PdfDownloadCallback(final PdfDownloadClickListener clickListener, String destDir, String fileName) {
        super(destDir, fileName);
        this.clickListener = clickListener;
    }

    /**
     * Progress is ignored; the loading dialog is the only sign of a running download.
     */
    @Override
    public void downloadProgress(Progress progress) {
    }
}
