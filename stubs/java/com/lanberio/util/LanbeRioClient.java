// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Duobei (lanberio) SDK's LanbeRioClient, for the part the app uses: where
 * downloaded lessons are unpacked and the marker that says a lesson was unpacked completely.
 * Course packages unpack to savePath + NORMAL_DIR (or VIDEO_DIR for video lessons) + "/" + roomId;
 * the marker is savePath + "flag/" + roomId + ".txt"; the lesson's record.json gives its length.
 */
public class LanbeRioClient {

    public static String savePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "lanberio" + File.separator;

    public static final String NORMAL_DIR = "normal";

    public static final String VIDEO_DIR = "video";

    private static final String FLAG_DIR = "flag";

    /**
     * True when the lesson's folder exists in the normal or video folder, or directly under
     * savePath.
     */
    public static boolean isResourceExist(String roomId) {
        if (roomId == null || roomId.isEmpty()) {
            return false;
        }
        return new File(savePath + NORMAL_DIR, roomId).exists()
                || new File(savePath + VIDEO_DIR, roomId).exists()
                || new File(savePath, roomId).exists();
    }

    public static boolean isUnzipSuccess(String roomId) {
        return roomId != null && !roomId.isEmpty() && flagFile(roomId).isFile();
    }

    /**
     * Writes the marker; false when it could not be written.
     */
    public static boolean createTxtFlag(String roomId) {
        if (roomId == null || roomId.isEmpty()) {
            return false;
        }
        File flag = flagFile(roomId);
        File dir = flag.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try {
            return flag.isFile() || flag.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The length ("HH:mm:ss") in the unpacked lesson's record.json ({"duration": ...}), or null when
     * the lesson has no readable record.
     */
    public static String recordDuration(String roomId) {
        for (File dir : new File[]{new File(savePath + NORMAL_DIR, roomId), new File(savePath + VIDEO_DIR, roomId),
                new File(savePath, roomId)}) {
            File record = new File(dir, "record.json");
            if (record.isFile()) {
                try {
                    byte[] bytes = java.nio.file.Files.readAllBytes(record.toPath());
                    String duration = new org.json.JSONObject(new String(bytes, "UTF-8")).optString("duration", "");
                    return duration.isEmpty() ? null : duration;
                } catch (IOException | org.json.JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static File flagFile(String roomId) {
        return new File(savePath + FLAG_DIR, roomId + ".txt");
    }
}
