// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.trackselection;

/**
 * A track selector that maps the media's tracks to the player's renderers. The stand-in player has
 * no renderers, so nothing is ever mapped and getCurrentMappedTrackInfo gives null.
 */
public abstract class MappingTrackSelector extends TrackSelector {

    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }

    /**
     * How the tracks of each type map to the renderers.
     */
    public static final class MappedTrackInfo {

        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

        private MappedTrackInfo() {
        }

        /**
         * The best support any renderer of the track type has; with no renderers, no tracks.
         */
        public int getTypeSupport(int trackType) {
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
