// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.inf;

/**
 * Stand-in for the Aria downloader's (old 3.x API) AbsEntity: the record of one task, with its
 * state, the caller's extend field (str, "" when not set), size and progress in bytes.
 */
public abstract class AbsEntity {

    public static final int STATE_FAIL = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_WAIT = 3;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_PRE = 5;
    public static final int STATE_CANCEL = 7;

    protected volatile int state = STATE_WAIT;
    protected volatile String str = "";
    protected volatile long fileSize;
    protected volatile long currentProgress;
    /** Bytes per second while running. */
    protected volatile long speed;

    /**
     * What identifies the task (a single download's URL).
     */
    public abstract String getKey();

    public int getState() {
        return state;
    }

    public String getStr() {
        return str;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    /**
     * 0 to 100; 0 while the size is unknown.
     */
    public int getPercent() {
        long size = fileSize;
        return size <= 0 ? 0 : (int) (currentProgress * 100 / size);
    }

    /**
     * The speed as text, for example "1.50MB/s".
     */
    public String getConvertSpeed() {
        return com.arialyy.aria.util.CommonUtil.formatFileSize(speed) + "/s";
    }
}
