// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * Stand-in for the Aria downloader's (old 3.x API) DownloadEntity: the record of a single file
 * download, keyed by its URL.
 */
public class DownloadEntity extends AbsNormalEntity {

    private final String url;
    private volatile String filePath;

    DownloadEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getKey() {
        return url;
    }

    void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    void setStr(String str) {
        this.str = str == null ? "" : str;
    }

    void setState(int state) {
        this.state = state;
    }

    void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    void setSpeed(long speed) {
        this.speed = speed;
    }
}
