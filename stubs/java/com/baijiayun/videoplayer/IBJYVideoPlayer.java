// Stand-in for IBJYVideoPlayer of Baijiayun's video player SDK (com.baijiayun.videoplayer): the player
// behind BJYVideoView and PBRoom. Times are in seconds.
package com.baijiayun.videoplayer;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.player.PlayerStatus;

public interface IBJYVideoPlayer {
    interface OnPlayerStatusChangeListener {
        void onStatusChange(PlayerStatus status);
    }

    interface OnPlayingTimeChangeListener {
        void onPlayingTimeChange(int currentTime, int duration);
    }

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void setupOnlineVideoWithId(long videoId, String token);

    void setupLocalVideoWithDownloadModel(DownloadModel model);

    void play();

    void pause();

    void seek(int seconds);

    boolean isPlaying();

    PlayerStatus getPlayerStatus();

    int getCurrentPosition();

    int getDuration();

    float getPlayRate();

    void setPlayRate(float rate);

    void release();
}
