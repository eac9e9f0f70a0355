// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.trackselection;

/**
 * The tracks selected for one renderer.
 */
public interface TrackSelection {

    /**
     * Makes track selections.
     */
    interface Factory {
    }
}
