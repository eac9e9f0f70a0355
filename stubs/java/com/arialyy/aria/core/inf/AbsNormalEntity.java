// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.inf;

/**
 * Stand-in for the Aria downloader's (old 3.x API) AbsNormalEntity: the record of a task that
 * loads a single URL.
 */
public abstract class AbsNormalEntity extends AbsEntity {
}
