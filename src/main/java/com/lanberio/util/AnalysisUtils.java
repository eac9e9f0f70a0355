/*
 * Appends timestamped text to one file, dby.log at the external storage root, through a single
 * shared instance; the file is created when that instance is built, and record writes only while
 * it exists as a regular file.
 */
package com.lanberio.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AnalysisUtils {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that construction happen once across threads.
     */
    public static class SingletonHolder {
        private static final AnalysisUtils INSTANCE = new AnalysisUtils();

        private SingletonHolder() {
        }
    }

    public static final AnalysisUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private File userLogFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dby.log");

    private AnalysisUtils() {
        if (LogCollectorUtility.isSDcardExsit()) {
            if (!userLogFile.exists() || userLogFile.isDirectory()) {
                try {
                    userLogFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized so writes through the instance do not interleave; the text is prefixed with the
     * current time as yyyy-MM-dd HH:mm:ss and "--->", and dropped when the file is absent.
     */
    public synchronized void record(String content) {
        if (userLogFile.exists() && userLogFile.isFile()) {
            // "HH" is a 24-hour hour (00-23).
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStr = simpleDateFormat.format(new Date());
            content = currentTimeStr + "--->" + content;
            FileUtil.writeString(userLogFile, content);
        }
    }
}
