// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

/**
 * Stand-in for the Aria downloader's (old 3.x API) entry point. obj is the caller (an Activity,
 * Fragment or Context): its context locates the saved task list, and register() attaches its
 * generated listener proxy. The task list itself is shared by all callers.
 */
public class Aria {

    private Aria() {
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
