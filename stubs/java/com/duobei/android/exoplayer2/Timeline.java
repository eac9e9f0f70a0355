// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

/**
 * The structure of the prepared media. The stand-in player prepares single items of unknown
 * length, so a timeline carries nothing beyond its identity.
 */
public class Timeline {
}
