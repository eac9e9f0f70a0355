// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): a callback that saves the body to a file.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes the body to destFileDir/destFileName (the name from the answer or the URL when destFileName is
 * empty), replacing an older file of that name, reports the bytes written through downloadProgress
 * and hands the file to onSuccess.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String dirPath = TextUtils.isEmpty(destFileDir)
                ? Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator
                : destFileDir;
        String fileName = TextUtils.isEmpty(destFileName) ? HttpUtils.getNetFileName(response, url) : destFileName;

        File dir = new File(dirPath);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        IOUtils.delFileOrFolder(file);

        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body: " + url);
        }
        final Progress progress = new Progress();
        progress.tag = url;
        progress.url = url;
        progress.fileName = fileName;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress p) {
                        postProgress(p);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    private void postProgress(Progress p) {
        // A snapshot, so the main thread sees the count of this chunk and not a later one.
        final Progress snapshot = new Progress();
        snapshot.tag = p.tag;
        snapshot.url = p.url;
        snapshot.fileName = p.fileName;
        snapshot.filePath = p.filePath;
        snapshot.totalSize = p.totalSize;
        snapshot.currentSize = p.currentSize;
        snapshot.fraction = p.fraction;
        snapshot.status = p.status;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(snapshot);
            }
        });
    }
}
