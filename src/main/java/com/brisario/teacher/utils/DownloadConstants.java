package com.brisario.teacher.utils;

/**
 * Download state shared by the download screens and the download list.
 */
public class DownloadConstants {

    /**
     * True once the user has started downloads in this process; false after a restart, when the download list
     * shows every unfinished task as paused and the network receiver may resume or stop them.
     */
    public static boolean isKill = false;
}
