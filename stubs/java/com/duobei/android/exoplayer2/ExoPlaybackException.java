// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

import java.io.IOException;

/**
 * A playback failure, with the kind of failure in type.
 */
public final class ExoPlaybackException extends Exception {

    /** The media could not be loaded; getSourceException gives the cause. */
    public static final int TYPE_SOURCE = 0;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    /**
     * Only for TYPE_SOURCE; other types throw IllegalStateException.
     */
    public IOException getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException();
        }
        return (IOException) getCause();
    }
}
