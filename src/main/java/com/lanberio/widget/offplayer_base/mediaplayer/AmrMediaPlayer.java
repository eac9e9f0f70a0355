/*
 * Plays one audio URL through the third-party MediaPlayer for an OfflinePlayerBase. The base
 * supplies the prepared, completion and seek-complete listeners, and it receives load errors.
 * createMediaPlayerByType must run first: it stores the context and base, builds the player and
 * starts asynchronous preparation. Each later control method does nothing while the player field
 * is null, which is the case before creation, after a failed setDataSource and after release.
 */
package com.lanberio.widget.offplayer_base.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.FrameLayout;

import com.lanberio.callback.MediaPlayerListener;
import com.lanberio.third.mediaplayer.MediaPlayer;
import com.lanberio.widget.offplayer_base.OfflinePlayerBase;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AmrMediaPlayer implements MediaPlayerListener {

    private MediaPlayer amrMediaPlayer = null;
    private Context context;
    private OfflinePlayerBase offlinePlayerBase;

    @Override
    public void createMediaPlayerByType(Context context,@NonNull String url,OfflinePlayerBase offlinePlayerBase) {
        this.context=context;
        this.offlinePlayerBase=offlinePlayerBase;
        createAmrMediaPlayer(url);
    }


    /**
     * Left empty, so this class builds a player only through createMediaPlayerByType, and type is
     * ignored.
     */
    @Override
    public void createMediaPlayer(Context context, String url, OfflinePlayerBase offlinePlayerBase,int type) {
    }
    @Override
    public void setVideoVideoContainer(FrameLayout videoContainer) {
    }



    private void createAmrMediaPlayer(String url) {
        // On API 26 and later, String.replace swaps every "amr" substring and not only the
        // extension, so "files/amr/a.amr" becomes "files/m4a/a.m4a".
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            url = url.replace("amr", "m4a");
        }
        amrMediaPlayer = new MediaPlayer();
        amrMediaPlayer.setPlaybackSpeed(1.0f);
        try {
            amrMediaPlayer.setDataSource(context, Uri.parse(url));
            amrMediaPlayer.setOnPreparedListener(offlinePlayerBase.onPreparedListener);
            amrMediaPlayer.setOnCompletionListener(offlinePlayerBase.onCompletetionListener);
            amrMediaPlayer.setOnSeekCompleteListener(offlinePlayerBase.onSeekCompleteListener);
            // Returns at once; the base learns that the player is ready through the prepared
            // listener set above.
            amrMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // The player is released and nulled before the error is reported, so later calls on
            // this object do nothing.
            amrMediaPlayer.release();
            amrMediaPlayer = null;
            offlinePlayerBase.handleEvent(e, 276);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (amrMediaPlayer != null) {
            return amrMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (amrMediaPlayer != null) {
            return amrMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        if (amrMediaPlayer != null) {
            amrMediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        if (amrMediaPlayer != null) {
            // Listeners are cleared before stopping so that no callback reaches the base while the
            // player is torn down.
            amrMediaPlayer.setOnPreparedListener(null);
            amrMediaPlayer.setOnCompletionListener(null);
            amrMediaPlayer.setOnSeekCompleteListener(null);
            amrMediaPlayer.stop();
            amrMediaPlayer.release();

            amrMediaPlayer = null;
        }
    }

    @Override
    public void reset() {
        if (amrMediaPlayer != null) {
            amrMediaPlayer.reset();
        }
    }

    @Override
    public void seek(long seekPosition) {
        if (amrMediaPlayer != null) {
            // The position is multiplied by 1000 before it is passed on, so seek(5) requests 5000.
            amrMediaPlayer.seekTo(seekPosition*1000);
        }
    }

    @Override
    public void setPlaybackSpeed(float playBackSpeed) {
        if (amrMediaPlayer != null){
            amrMediaPlayer.setPlaybackSpeed(playBackSpeed);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (amrMediaPlayer != null) {
            amrMediaPlayer.setVolume(leftVolume,rightVolume);

        }
    }



    @Override
    public void start() {
        if (amrMediaPlayer != null) {
            amrMediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (amrMediaPlayer != null) {
            // Only pauses, so the player stays prepared and start can resume it; full teardown
            // happens in release.
            amrMediaPlayer.pause();
        }
    }

}
