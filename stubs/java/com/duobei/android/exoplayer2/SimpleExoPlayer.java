// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.duobei.android.exoplayer2.source.MediaSource;
import com.duobei.android.exoplayer2.source.ProgressiveMediaSource;
import com.duobei.android.exoplayer2.source.TrackGroupArray;
import com.duobei.android.exoplayer2.trackselection.TrackSelectionArray;
import com.duobei.android.exoplayer2.trackselection.TrackSelector;
import com.duobei.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player. The stand-in has no renderers and decodes nothing. prepare() checks that a local
 * file exists (a missing one fails with a TYPE_SOURCE error and the player goes idle), then
 * reports the timeline as prepared, no tracks, and STATE_READY. The media has no known length, so
 * playing reaches STATE_ENDED at once; positions stay at 0. Events are delivered on the thread
 * that created the player (the main thread when it has no looper).
 */
public class SimpleExoPlayer implements Player, Player.VideoComponent {

    private static final TrackSelectionArray NO_SELECTIONS = new TrackSelectionArray();

    private final Context context;
    private final TrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private ExoPlaybackException playbackError;
    private int windowIndex;
    private long positionMs;
    private TextureView textureView;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1.0f, 1.0f);
    private float volume = 1.0f;
    private boolean released;

    /**
     * The track selector is kept but never consulted, unlike the library's player, which hands
     * each prepared media's tracks to it to choose what the renderers play.
     */
    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * resetState is ignored here; in the library, passing true also drops the old timeline and
     * manifest before the new source loads.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackError = null;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        handler.post(() -> finishPreparing(mediaSource));
    }

    private void finishPreparing(MediaSource source) {
        if (released || source != mediaSource) {
            return;
        }
        IOException missing = checkSource(source);
        if (missing != null) {
            ExoPlaybackException error = ExoPlaybackException.createForSource(missing);
            playbackError = error;
            for (EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            setState(STATE_IDLE);
            return;
        }
        Timeline timeline = new Timeline();
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
            listener.onTracksChanged(TrackGroupArray.EMPTY, NO_SELECTIONS);
        }
        setState(STATE_READY);
        endIfPlaying();
    }

    /**
     * A file URI, or a URI without scheme, must name an existing file.
     */
    private static IOException checkSource(MediaSource source) {
        if (!(source instanceof ProgressiveMediaSource)) {
            return null;
        }
        Uri uri = ((ProgressiveMediaSource) source).getUri();
        String scheme = uri.getScheme();
        // Only file URIs and URIs without a scheme are checked, so any other scheme always
        // prepares without error; the library reports a load failure for any scheme.
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(String.valueOf(uri.getPath()));
            if (!file.isFile()) {
                return new FileNotFoundException(file.getPath());
            }
        }
        return null;
    }

    private void endIfPlaying() {
        if (playWhenReady && playbackState == STATE_READY) {
            setState(STATE_ENDED);
        }
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        final boolean whenReady = playWhenReady;
        handler.post(() -> {
            if (released) {
                return;
            }
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(whenReady, state);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            final int state = playbackState;
            handler.post(() -> {
                if (released) {
                    return;
                }
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            });
        }
        endIfPlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /**
     * The media has no known length, so the position stays 0. A seek after the end makes the
     * player ready again.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = 0;
        handler.post(() -> {
            if (released) {
                return;
            }
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
                listener.onSeekProcessed();
            }
        });
        if (playbackState == STATE_ENDED) {
            setState(STATE_READY);
            endIfPlaying();
        }
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public long getContentPosition() {
        return positionMs;
    }

    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
            playbackError = null;
            windowIndex = 0;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
        mediaSource = null;
        textureView = null;
        playbackState = STATE_IDLE;
    }

    /**
     * The parameters are only stored, so playback speed and pitch do not change, unlike the
     * library, where they alter playback.
     */
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    /**
     * The volume is only stored; the library applies it to the audio output.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return NO_SELECTIONS;
    }

    /**
     * The stand-in has no renderers, so every index is out of range.
     */
    @Override
    public int getRendererType(int index) {
        throw new IndexOutOfBoundsException("no renderer " + index);
    }

    /**
     * Video listeners are kept but never called, since no frames are decoded; the library reports
     * video size changes and the first rendered frame to them.
     */
    @Override
    public void addVideoListener(VideoListener listener) {
        videoListeners.addIfAbsent(listener);
    }

    @Override
    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    /**
     * The view is only remembered and never receives frames, unlike the library, which renders
     * video into its surface.
     */
    @Override
    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        if (textureView != null && textureView == this.textureView) {
            this.textureView = null;
        }
    }
}
