// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Duobei (lanberio) SDK's FileUtil: deletes a file, or a folder with everything
 * in it, and appends lines to a log file.
 */
public class FileUtil {

    /**
     * Returns true when nothing is left at path (also when nothing was there).
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Appends content and a line break to file (UTF-8); false when it could not be written.
     */
    public static boolean writeString(File file, String content) {
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
