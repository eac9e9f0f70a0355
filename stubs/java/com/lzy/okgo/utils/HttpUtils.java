// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the HTTP helpers downloads use.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HttpUtils {

    /**
     * The file name of a download: the filename of the Content-Disposition header, else the last path
     * segment of url, else a name made from the current time.
     */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String fileName = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                fileName = disposition.substring(i + "filename=".length()).replace("\"", "").trim();
                int end = fileName.indexOf(';');
                if (end >= 0) {
                    fileName = fileName.substring(0, end).trim();
                }
            }
        }
        if (TextUtils.isEmpty(fileName) && url != null) {
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(fileName)) {
            return "unknownfile_" + System.currentTimeMillis();
        }
        try {
            return URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return fileName;
        }
    }

    /** Runs runnable on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
