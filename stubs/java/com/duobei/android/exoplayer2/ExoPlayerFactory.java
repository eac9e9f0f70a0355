// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

import android.content.Context;

import com.duobei.android.exoplayer2.trackselection.TrackSelector;

/**
 * Creates players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context, trackSelector);
    }
}
