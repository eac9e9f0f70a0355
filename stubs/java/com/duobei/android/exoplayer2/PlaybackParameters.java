// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

/**
 * Playback speed and pitch (1.0 is normal).
 */
public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
