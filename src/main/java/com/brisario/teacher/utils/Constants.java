package com.brisario.teacher.utils;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths shared by the download and picture code.
 */
public class Constants {

    /**
     * Folder for saved pictures; callers add File.separator before a file name.
     */
    public static final String STOREPATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "dls";

    /**
     * Folder for downloaded playback archives, ending with a separator: callers append the vod id (the archive)
     * or the MD5 of the vod id (the folder it unpacks to, which PBRoomUI plays from).
     */
    public static final String DOWNLOADPHTH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "bb_video_downloaded" + File.separator;
}
