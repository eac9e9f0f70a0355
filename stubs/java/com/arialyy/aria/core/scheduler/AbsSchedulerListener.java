// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsEntity;

/**
 * Stand-in for the Aria downloader's (old 3.x API) AbsSchedulerListener, the base of the generated
 * "*$$DownloadListenerProxy" classes: register() creates the proxy of the registered object,
 * hands it that object through setListener, and task events are then passed to it on the main
 * thread. Every event is ignored unless overridden.
 */
public abstract class AbsSchedulerListener<TASK, ENTITY extends AbsEntity> {

    public void setListener(Object obj) {
    }

    public void onPre(TASK task) {
    }

    public void onTaskStart(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskResume(TASK task) {
    }
}
