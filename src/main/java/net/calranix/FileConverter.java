/*
 * Writes an HTTP response body to a file and returns that file. convertResponse fills in a default
 * download directory and a name taken from the response when none is set. It then checks that the
 * resolved file lies inside the directory, deletes anything already at that path, and copies the
 * body stream in 8 KB chunks. When a callback is set, each chunk updates a Progress record that is
 * posted to the UI thread for the callback's downloadProgress.
 */
package net.calranix;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lzy.okgo.callback.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okgo.utils.HttpUtils;

public class FileConverter implements ResponseConverter<File> {

    public static final String DOWNLOAD_SUBDIR = File.separator + "download" + File.separator;
    private String destDir;
    private String fileName;
    private Callback<File> callback;

    public FileConverter() {
        this(null);
    }

    public FileConverter(String fileName) {
        this(Environment.getExternalStorageDirectory() + DOWNLOAD_SUBDIR, fileName);
    }

    public FileConverter(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        // Defaults are written back into the fields, so a reused converter keeps the first file
        // name it resolved.
        if (TextUtils.isEmpty(destDir)) destDir = Environment.getExternalStorageDirectory() + DOWNLOAD_SUBDIR;
        if (TextUtils.isEmpty(fileName)) fileName = HttpUtils.getNetFileName(response, url);

        File dir = new File(destDir);
        IOUtils.createFolder(dir);
        final File file = new File(dir, fileName);
        // Canonical paths resolve .. segments and links, so a name such as ../x that would land
        // outside dir is rejected before anything is written.
        if (!isInsideDir(dir, file)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // Clears any existing file or folder at the target so the copy starts from empty.
        IOUtils.delFileOrFolder(file);

        InputStream is = null;
        byte[] buf = new byte[8192];
        int len = 0;
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            // A missing body returns null, and the finally block still closes the streams.
            if (body == null) return null;
            is = body.byteStream();

            //局部更新进度
            final Progress progress = new Progress();
            // OkHttp reports -1 here when the body length is unknown.
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                if (callback != null) {
                    // Passes each chunk's length to changeProgress with an action that forwards
                    // the updated record to postProgress.
                    Progress.changeProgress(progress, len, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            notifyProgress(FileConverter.this, progress);
                        }
                    });
                }
            }
            fos.flush();
            return file;
        } finally {
            // Both streams are closed quietly whether the copy finishes, returns early or throws.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) dirPath += File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    public static void notifyProgress(final FileConverter fc, Progress progress) {
        fc.postProgress(progress);
    }

    //进度回调,主线程
    private void postProgress(final Progress progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback field is read when the runnable runs on the UI thread, not when it
                // is posted.
                getCallback(FileConverter.this).downloadProgress(progress);
            }
        });
    }

    public static Callback getCallback(FileConverter fc) {
        return fc.callback;
    }

    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }
}
