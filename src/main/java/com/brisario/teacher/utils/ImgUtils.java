/*
 * Saves a Bitmap as a JPEG in the directory given by Utils.getDLSPath(), names it after the
 * current time in milliseconds, and broadcasts a media-scanner request for the new file, reporting
 * success as a boolean.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片
 */
public class ImgUtils {

    public static String getFilePath() {
        return Constants.STOREPATH;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        LogUtils.i("fileName", fileName);
        File file = new File(Utils.getDLSPath(), fileName);
        boolean flag = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60 on the 0 to 100 scale; a false result from compress is only kept in flag,
            // so the stream is still flushed and closed and the scan broadcast still sent before
            // false is returned.
            flag = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // Any IOException, whether from opening, writing, flushing or closing, ends the method
            // with false.
            e.printStackTrace();
            return false;
        }
        if (flag) {
            return true;
        } else {
            return false;
        }
    }
}
