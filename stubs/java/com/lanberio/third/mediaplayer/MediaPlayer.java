// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.third.mediaplayer;

import android.os.Build;

/**
 * Stand-in for the media player bundled with the Duobei (lanberio) SDK, used for the audio of
 * downloaded lessons. It is Android's MediaPlayer plus a playback speed (applied from API 23, where
 * the platform supports it) and a seek that takes a long.
 */
public class MediaPlayer extends android.media.MediaPlayer {

    private float speed = 1.0f;

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    public void seekTo(long msec) {
        seekTo((int) msec);
    }

    @Override
    public void start() {
        super.start();
        if (speed != 1.0f) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                setPlaybackParams(getPlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // Not prepared yet, or the speed is not supported: playback goes on at its speed.
            }
        }
    }
}
