package com.brisario.teacher.start;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.player.PlayerStatus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * The host's media engine for a stream, which Robolectric lacks (its MediaPlayer knows no media it is not told
 * of): a player given an http address fetches the file on prepareAsync and plays it on the clock of the player
 * stand-in (com.baijiayun.videoplayer.VideoPlayerFactory): the duration from the file's MP4 header, the
 * position advancing each second at the speed set, pause, seek, looping (as set before preparing) and the end.
 * Prepared, completion and error (a file that can't be had) reach the player's listeners on the main thread; the
 * first start reports the first frame rendered (MEDIA_INFO_VIDEO_RENDERING_START) to the info listener.
 * Other data sources stay with Robolectric's ShadowMediaPlayer. Used by the start command and the tests
 * through @Config(shadows), with HostVideoView for android.widget.VideoView.
 */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {

    private Context context;
    private Uri stream;
    private Map<String, String> headers;
    private IBJYVideoPlayer clock;
    private float speed = 1f;
    private boolean rendering;

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        if (uri == null || !String.valueOf(uri.getScheme()).startsWith("http")) {
            super.setDataSource(context, uri, headers);
            return;
        }
        this.context = context;
        this.stream = uri;
        this.headers = headers;
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(context, uri, null);
    }

    @Implementation
    @Override
    protected void setDataSource(String path, Map<String, String> headers) throws IOException {
        if (path == null || !path.startsWith("http")) {
            super.setDataSource(path, headers);
            return;
        }
        setDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path), headers);
    }

    /** Fetches the stream into the cache, then sets the clock up with it. */
    @Implementation
    @Override
    protected void prepareAsync() {
        if (stream == null) {
            super.prepareAsync();
            return;
        }
        IBJYVideoPlayer player = new VideoPlayerFactory.Builder().setSupportLooping(isLooping()).build();
        player.setPlayRate(speed);
        player.addOnPlayerStatusChangeListener(status -> {
            if (status == PlayerStatus.STATE_PREPARED) {
                invokePreparedListener();
            } else if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                invokeCompletionListener();
            } else if (status == PlayerStatus.STATE_ERROR) {
                invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        });
        clock = player;
        DownloadModel model = new DownloadModel();
        model.targetFolder = context.getCacheDir().getPath();
        model.targetName = "host-media-" + System.identityHashCode(this) + ".mp4";
        String url = stream.toString();
        Map<String, String> sent = headers;
        Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            File file = model.getTargetFile();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (sent != null) {
                    sent.forEach(c::setRequestProperty);
                }
                try (InputStream in = c.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                file.delete();
            }
            main.post(() -> player.setupLocalVideoWithDownloadModel(model));
        }, "media " + url);
        fetch.setDaemon(true);
        fetch.start();
    }

    @Implementation
    @Override
    protected void start() {
        if (clock == null) {
            super.start();
        } else {
            clock.play();
            if (!rendering) {
                rendering = true;
                invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    @Implementation
    @Override
    protected void _pause() {
        if (clock == null) {
            super._pause();
        } else {
            clock.pause();
        }
    }

    @Implementation
    @Override
    protected void _stop() {
        if (clock == null) {
            super._stop();
        } else {
            clock.pause();
        }
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return clock == null ? super.isPlaying() : clock.isPlaying();
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        if (clock == null) {
            super.seekTo(msec);
        } else {
            clock.seek(msec / 1000);
        }
    }

    @Implementation
    @Override
    protected void seekTo(long msec, int mode) {
        seekTo((int) msec);
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return clock == null ? super.getCurrentPosition() : clock.getCurrentPosition() * 1000;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return clock == null ? super.getDuration() : clock.getDuration() * 1000;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        speed = params.getSpeed();
        if (clock != null) {
            clock.setPlayRate(speed);
        }
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return new PlaybackParams().setSpeed(speed);
    }

    @Implementation
    @Override
    protected void _release() {
        if (clock != null) {
            clock.release();
        }
        super._release();
    }

    @Implementation
    @Override
    protected void _reset() {
        if (clock != null) {
            clock.release();
        }
        clock = null;
        stream = null;
        rendering = false;
        super._reset();
    }
}
