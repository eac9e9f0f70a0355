// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsEntity;

import java.util.List;

/**
 * Stand-in for the Aria downloader's (old 3.x API) DownloadReceiver: the download operations for
 * one caller.
 */
public class DownloadReceiver {

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
        DownloadQueue.get().attach(obj);
    }

    /**
     * The task for url (it need not exist yet).
     */
    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    /**
     * Every task, in the order they were first started, including finished and failed ones.
     * Cancelled tasks are gone.
     */
    public List<AbsEntity> getTotleTaskList() {
        return DownloadQueue.get().getTasks();
    }

    /**
     * Sends task events to the caller's "$$DownloadListenerProxy" class, if it has one.
     */
    public void register() {
        DownloadQueue.get().register(obj);
    }

    public void unRegister() {
        DownloadQueue.get().unRegister(obj);
    }

    /**
     * Stops every waiting or running task (each reports onTaskStop).
     */
    public void stopAllTask() {
        DownloadQueue.get().stopAll();
    }

    /**
     * Restarts every stopped task, continuing from the bytes already saved where the server
     * allows it.
     */
    public void resumeAllTask() {
        DownloadQueue.get().resumeAll();
    }
}
