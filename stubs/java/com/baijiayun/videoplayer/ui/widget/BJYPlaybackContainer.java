// Stand-in for BJYPlaybackContainer of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.widget): the
// main area of a playback page, holding the video or the courseware and the controls of the room's player. It publishes the playing time of the
// room's player, and after an error a tap on it asks the page to enter the room again.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.videoplayer.IBJYVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class BJYPlaybackContainer extends BaseVideoView {
    public interface RetryEnterRoomCallback {
        void retryEnterRoom();
    }

    private final PublishSubject<Integer> playingTime = PublishSubject.create();
    private PBRoom room;
    private RetryEnterRoomCallback retryEnterRoomCallback;

    public BJYPlaybackContainer(Context context) {
        super(context);
    }

    public BJYPlaybackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachPBRoom(PBRoom room) {
        this.room = room;
        IBJYVideoPlayer player = room.getPlayer();
        if (player != null) {
            player.addOnPlayingTimeChangeListener((currentTime, duration) -> playingTime.onNext(currentTime));
            bindControls(player);
        }
    }

    /** Playing time of the room's player, in seconds. */
    public Observable<Integer> getObservablePlayingTime() {
        return playingTime;
    }

    /** Puts the courseware at the back of the container (index 0). */
    public void addPPTView(MyPPTView pptView, ViewGroup.LayoutParams params) {
        if (pptView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pptView.getParent()).removeView(pptView);
        }
        addView(pptView, 0, params);
    }

    public boolean checkNetState() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setRetryEnterRoomCallback(RetryEnterRoomCallback callback) {
        this.retryEnterRoomCallback = callback;
    }

    @Override
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        super.sendCustomEvent(eventCode, bundle);
        if (eventCode == EVENT_SHOW_ERROR) {
            statusView.setOnClickListener(v -> {
                showStatus("");
                statusView.setOnClickListener(null);
                if (retryEnterRoomCallback != null) {
                    retryEnterRoomCallback.retryEnterRoom();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        retryEnterRoomCallback = null;
        playingTime.onComplete();
    }
}
