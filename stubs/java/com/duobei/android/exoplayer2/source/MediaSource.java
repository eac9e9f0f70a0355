// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.source;

/**
 * A source of media a player is prepared with.
 */
public interface MediaSource {
}
