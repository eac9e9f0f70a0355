// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.source;

/**
 * The track groups of the prepared media. The stand-in player finds no tracks, so only the empty
 * array exists.
 */
public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    private final int length;

    private TrackGroupArray() {
        this.length = 0;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
