// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

/**
 * Stand-in for the Aria downloader's (old 3.x API) DownloadTarget: one download, keyed by its URL.
 */
public class DownloadTarget {

    private final String url;
    private String filePath;
    private String extendField;

    DownloadTarget(String url) {
        this.url = url;
    }

    /**
     * The file the download is saved as.
     */
    public DownloadTarget setDownloadPath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * The file the download is saved as (same as setDownloadPath).
     */
    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Text kept with the task and returned by AbsEntity.getStr().
     */
    public DownloadTarget setExtendField(String str) {
        this.extendField = str;
        return this;
    }

    /**
     * Queues the download. A task that is already waiting or running goes on; a finished one whose
     * file is still there reports onTaskComplete again; any other starts (again).
     */
    public void start() {
        DownloadQueue.get().start(url, filePath, extendField);
    }

    /**
     * Stops the download and removes the task (reporting onTaskCancel); with removeFile the saved
     * file is deleted too.
     */
    public void cancel(boolean removeFile) {
        DownloadQueue.get().cancel(url, removeFile);
    }
}
