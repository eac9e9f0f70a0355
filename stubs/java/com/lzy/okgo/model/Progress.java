// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the state of a download.
package com.lzy.okgo.model;

public class Progress {

    public static final int LOADING = 2;

    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    /** Bytes in the whole body, -1 when the server did not say. */
    public long totalSize = -1;
    public long currentSize;
    /** currentSize / totalSize, 0 while totalSize is unknown. */
    public float fraction;
    public int status;

    /** Adds writeSize bytes to progress, updates the fraction and hands progress to action. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        if (action != null) {
            action.call(progress);
        }
        return progress;
    }

    public interface Action {
        void call(Progress progress);
    }
}
