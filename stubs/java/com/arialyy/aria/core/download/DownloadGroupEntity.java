// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsEntity;

/**
 * Stand-in for the Aria downloader's (old 3.x API) DownloadGroupEntity: the record of a group of
 * downloads, keyed by the group's name. The app starts no group downloads, so the task list never
 * holds one.
 */
public class DownloadGroupEntity extends AbsEntity {

    private final String groupName;

    DownloadGroupEntity(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getKey() {
        return groupName;
    }
}
