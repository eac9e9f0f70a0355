// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the file helpers downloads use.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;

public class IOUtils {

    /** Makes dir and its parents; true when it exists afterwards. */
    public static boolean createFolder(File dir) {
        if (dir == null) {
            return false;
        }
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFileOrFolder(child);
                }
            }
        }
        return file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
