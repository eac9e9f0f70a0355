// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

/**
 * Stand-in for the Aria downloader's (old 3.x API) DownloadTask: what a listener receives about
 * a download.
 */
public class DownloadTask {

    private final DownloadEntity entity;

    DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    public String getKey() {
        return entity.getKey();
    }

    public int getPercent() {
        return entity.getPercent();
    }
}
