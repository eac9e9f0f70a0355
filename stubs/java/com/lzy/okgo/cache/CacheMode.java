// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always asks the network and keeps nothing (the default). */
    NO_CACHE,
    /** Answers from the cache entry of the request's cacheKey when there is one, else asks the network and keeps the answer. */
    IF_NONE_CACHE_REQUEST
}
