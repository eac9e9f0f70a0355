// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.upstream;

/**
 * Reads the bytes of media.
 */
public interface DataSource {

    /**
     * Makes data sources.
     */
    interface Factory {
    }
}
