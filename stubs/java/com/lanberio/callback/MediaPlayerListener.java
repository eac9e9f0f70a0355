// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import android.content.Context;
import android.widget.FrameLayout;

import com.lanberio.widget.offplayer_base.OfflinePlayerBase;

/**
 * Stand-in for the Duobei (lanberio) SDK's MediaPlayerListener: the media player contract the
 * offline player drives (the in-tree Mp4MediaPlayer and AmrMediaPlayer implement it). Positions
 * are in the unit of the implementing player.
 */
public interface MediaPlayerListener {

    void createMediaPlayerByType(Context context, String url, OfflinePlayerBase offlinePlayerBase);

    void createMediaPlayer(Context context, String url, OfflinePlayerBase offlinePlayerBase, int type)
            throws Exception;

    void setVideoVideoContainer(FrameLayout videoContainer);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seek(long seekPosition);

    long getCurrentPosition();

    boolean isPlaying();

    void setPlaybackSpeed(float playBackSpeed);

    void setVolume(float leftVolume, float rightVolume);
}
