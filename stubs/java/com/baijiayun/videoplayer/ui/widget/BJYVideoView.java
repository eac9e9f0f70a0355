// Stand-in for BJYVideoView of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.widget): the video
// player view. It runs the IBJYVideoPlayer it is given (see VideoPlayerFactory: an online video is
// asked of the video service, a downloaded one is prepared and started), shows the player's state as a status
// line and, outside a playback page's container, the player's controls, and publishes the player's status.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BJYVideoView extends BaseVideoView {
    /** The video being played. Durations in seconds. */
    public class VideoItem {
        public String getVideoTitle() {
            return videoName == null ? "" : videoName;
        }

        public int getDuration() {
            return BJYVideoView.this.getDuration();
        }
    }

    private final BehaviorSubject<PlayerStatus> videoStatus = BehaviorSubject.create();
    private final VideoItem videoItem = new VideoItem();
    private IBJYVideoPlayer player;

    public BJYVideoView(Context context) {
        super(context);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayer(IBJYVideoPlayer player) {
        initPlayer(player, false);
    }

    public void initPlayer(IBJYVideoPlayer player, boolean isLocalVideo) {
        this.player = player;
        player.addOnPlayerStatusChangeListener(this::onStatusChange);
        if (!hasPlaybackContainer(getRootView())) {
            bindControls(player);
        }
    }

    /** A playback page's container holds the controls of its room's player. */
    private static boolean hasPlaybackContainer(android.view.View view) {
        if (view instanceof BJYPlaybackContainer) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasPlaybackContainer(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onStatusChange(PlayerStatus status) {
        videoStatus.onNext(status);
        switch (status) {
            case STATE_PREPARED:
                showStatus("");
                player.play();
                break;
            case STATE_ERROR:
                showStatus("视频加载失败");
                break;
            case STATE_PLAYBACK_COMPLETED:
                showStatus("播放结束");
                break;
            default:
                break;
        }
    }

    public void setupOnlineVideoWithId(long videoId, String token) {
        showStatus("正在加载…");
        if (player != null) {
            player.setupOnlineVideoWithId(videoId, token);
        }
    }

    public void setupLocalVideoWithDownloadModel(DownloadModel model) {
        showStatus("正在加载…");
        if (player != null) {
            player.setupLocalVideoWithDownloadModel(model);
        }
    }

    public Observable<PlayerStatus> getObservableVideoStatus() {
        return videoStatus;
    }

    public VideoItem getVideoInfo() {
        return videoItem;
    }

    public PlayerStatus getPlayerStatus() {
        return player == null ? PlayerStatus.STATE_IDLE : player.getPlayerStatus();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public float getPlayRate() {
        return player == null ? 1f : player.getPlayRate();
    }

    public void seek(int seconds) {
        if (player != null) {
            player.seek(seconds);
        }
    }

    /** The audio cover hides the picture while only sound plays; it shows as a status line. */
    public void updateAudioCoverStatus(boolean shown) {
        showStatus(shown ? "音频播放中" : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        videoStatus.onComplete();
    }
}
