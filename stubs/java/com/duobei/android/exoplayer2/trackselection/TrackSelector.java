// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.trackselection;

/**
 * Picks the tracks a player's renderers play.
 */
public abstract class TrackSelector {
}
