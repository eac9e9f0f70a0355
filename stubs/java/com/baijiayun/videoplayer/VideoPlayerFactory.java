// Stand-in for VideoPlayerFactory of Baijiayun's video player SDK (com.baijiayun.videoplayer): builds the
// player. This build decodes no media: an online video id is asked of the video service (VodService, on the
// back end's stand-in), which gives its duration, and without an answer it ends in STATE_ERROR; a downloaded
// file is prepared with the duration read from the file (by the platform, else from its MP4 movie header),
// and while "playing" the position advances with the clock at the play rate until the end. Bound to a
// lifecycle, the player pauses with it (unless background audio is on) and is released when it is destroyed. Status and time listeners are called on the main thread.
package com.baijiayun.videoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayerFactory {
    public static class Builder {
        private Context context;
        private Lifecycle lifecycle;
        private boolean supportBackgroundAudio;
        private boolean supportLooping;
        private boolean supportBreakPointPlay;
        private boolean mixedPlayback;
        private String userName;
        private String userId;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean support) {
            this.supportBackgroundAudio = support;
            return this;
        }

        public Builder setSupportLooping(boolean support) {
            this.supportLooping = support;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean support) {
            this.supportBreakPointPlay = support;
            return this;
        }

        public Builder setMixedPlayback(boolean mixedPlayback) {
            this.mixedPlayback = mixedPlayback;
            return this;
        }

        public Builder setUserInfo(String userName, String userId) {
            this.userName = userName;
            this.userId = userId;
            return this;
        }

        /**
         * Of the builder's settings, build() uses only looping, background audio and the
         * lifecycle; the context, breakpoint-play, mixed-playback and user values are stored and
         * then dropped, so this stub never resumes a video from a saved position, unlike the SDK's
         * player with breakpoint play turned on.
         */
        public IBJYVideoPlayer build() {
            final DefaultVideoPlayer player = new DefaultVideoPlayer(supportLooping);
            if (lifecycle != null) {
                final boolean keepPlaying = supportBackgroundAudio;
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_PAUSE && !keepPlaying) {
                        player.pause();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        player.release();
                    }
                });
            }
            return player;
        }
    }

    private static final class DefaultVideoPlayer implements IBJYVideoPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<OnPlayerStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
        private final List<OnPlayingTimeChangeListener> timeListeners = new CopyOnWriteArrayList<>();
        private final boolean looping;
        private PlayerStatus status = PlayerStatus.STATE_IDLE;
        private int durationSec;
        private float positionSec;
        private float playRate = 1f;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (status != PlayerStatus.STATE_STARTED) {
                    return;
                }
                positionSec += playRate;
                if (positionSec >= durationSec) {
                    positionSec = durationSec;
                    notifyTime();
                    if (looping) {
                        positionSec = 0;
                    } else {
                        setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                        return;
                    }
                } else {
                    notifyTime();
                }
                handler.postDelayed(this, 1000);
            }
        };

        DefaultVideoPlayer(boolean looping) {
            this.looping = looping;
        }

        private void setStatus(PlayerStatus newStatus) {
            status = newStatus;
            for (OnPlayerStatusChangeListener listener : statusListeners) {
                listener.onStatusChange(newStatus);
            }
        }

        private void notifyTime() {
            for (OnPlayingTimeChangeListener listener : timeListeners) {
                listener.onPlayingTimeChange((int) positionSec, durationSec);
            }
        }

        @Override
        public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
            if (listener != null) {
                statusListeners.add(listener);
            }
        }

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            if (listener != null) {
                timeListeners.add(listener);
            }
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            handler.removeCallbacks(tick);
            durationSec = 0;
            positionSec = 0;
            VodService.fetchInfo(videoId, token, (duration, title, msg) -> {
                if (status == PlayerStatus.STATE_RELEASED) {
                    return;
                }
                durationSec = Math.max(0, duration);
                setStatus(duration < 0 ? PlayerStatus.STATE_ERROR : PlayerStatus.STATE_PREPARED);
            });
        }

        @Override
        public void setupLocalVideoWithDownloadModel(DownloadModel model) {
            handler.removeCallbacks(tick);
            positionSec = 0;
            File file = model == null ? null : model.getTargetFile();
            if (file == null || !file.isFile()) {
                durationSec = 0;
                handler.post(() -> setStatus(PlayerStatus.STATE_ERROR));
                return;
            }
            durationSec = readDurationSec(file);
            handler.post(() -> setStatus(PlayerStatus.STATE_PREPARED));
        }

        private static int readDurationSec(File file) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms == null ? movieHeaderDurationSec(file) : (int) (Long.parseLong(ms) / 1000);
            } catch (RuntimeException e) {
                return movieHeaderDurationSec(file);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        }

        /** The duration in an MP4's movie header ("mvhd": version, flags, times, time scale, duration), 0 without one. */
        private static int movieHeaderDurationSec(File file) {
            try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(file))) {
                long left = file.length();
                while (left >= 8) {
                    long size = in.readInt() & 0xffffffffL;
                    String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "US-ASCII");
                    if (type.equals("moov")) {
                        left = size - 8;
                        continue;
                    }
                    if (type.equals("mvhd")) {
                        int version = in.readByte();
                        in.skipBytes(3 + (version == 1 ? 16 : 8));
                        long scale = in.readInt() & 0xffffffffL;
                        long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                        return scale == 0 ? 0 : (int) (duration / scale);
                    }
                    if (size < 8) {
                        return 0;
                    }
                    in.skipBytes((int) (size - 8));
                    left -= size;
                }
            } catch (java.io.IOException e) {
                // not an MP4
            }
            return 0;
        }

        @Override
        public void play() {
            if (status == PlayerStatus.STATE_PREPARED || status == PlayerStatus.STATE_PAUSED
                    || status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                    positionSec = 0;
                }
                setStatus(PlayerStatus.STATE_STARTED);
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, 1000);
            }
        }

        @Override
        public void pause() {
            if (status == PlayerStatus.STATE_STARTED) {
                handler.removeCallbacks(tick);
                setStatus(PlayerStatus.STATE_PAUSED);
            }
        }

        @Override
        public void seek(int seconds) {
            positionSec = Math.max(0, Math.min(seconds, durationSec));
            notifyTime();
            if (positionSec >= durationSec && status == PlayerStatus.STATE_STARTED && !looping) {
                handler.removeCallbacks(tick);
                setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
            }
        }

        @Override
        public boolean isPlaying() {
            return status == PlayerStatus.STATE_STARTED;
        }

        @Override
        public PlayerStatus getPlayerStatus() {
            return status;
        }

        @Override
        public int getCurrentPosition() {
            return (int) positionSec;
        }

        @Override
        public int getDuration() {
            return durationSec;
        }

        @Override
        public float getPlayRate() {
            return playRate;
        }

        @Override
        public void setPlayRate(float rate) {
            if (rate > 0) {
                playRate = rate;
            }
        }

        @Override
        public void release() {
            handler.removeCallbacks(tick);
            statusListeners.clear();
            timeListeners.clear();
            status = PlayerStatus.STATE_RELEASED;
        }
    }
}
