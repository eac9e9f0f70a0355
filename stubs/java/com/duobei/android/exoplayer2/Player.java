// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

import android.view.TextureView;

import com.duobei.android.exoplayer2.source.TrackGroupArray;
import com.duobei.android.exoplayer2.trackselection.TrackSelectionArray;
import com.duobei.android.exoplayer2.video.VideoListener;

/**
 * The player as seen by views and listeners.
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int TIMELINE_CHANGE_REASON_PREPARED = 0;

    int DISCONTINUITY_REASON_SEEK = 1;

    /**
     * Player events, delivered on the thread that created the player.
     */
    interface EventListener {

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onSeekProcessed();
    }

    /**
     * An EventListener that ignores every event; subclasses override what they need.
     */
    abstract class DefaultEventListener implements EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onSeekProcessed() {
        }
    }

    /**
     * The video output of a player.
     */
    interface VideoComponent {

        void addVideoListener(VideoListener listener);

        void removeVideoListener(VideoListener listener);

        void setVideoTextureView(TextureView textureView);

        void clearVideoTextureView(TextureView textureView);
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    VideoComponent getVideoComponent();

    int getPlaybackState();

    boolean getPlayWhenReady();

    ExoPlaybackException getPlaybackError();

    TrackGroupArray getCurrentTrackGroups();

    TrackSelectionArray getCurrentTrackSelections();

    int getRendererType(int index);
}
