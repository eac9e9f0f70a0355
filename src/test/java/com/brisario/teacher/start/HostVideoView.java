package com.brisario.teacher.start;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;

/**
 * The host's VideoView, whose player Robolectric never creates (its VideoView only records the calls): the
 * address given is opened in a MediaPlayer, as the platform's VideoView does, which HostMediaPlayer plays on
 * the clock; once prepared, the view's prepared listener gets it (and it starts if start was asked before),
 * and completion and errors reach the view's listeners. start, pause, isPlaying, seekTo, the position and the
 * duration are the player's. Used by the start command and the tests through @Config(shadows), with
 * HostMediaPlayer.
 */
@Implements(VideoView.class)
public class HostVideoView extends ShadowVideoView {

    @RealObject
    private VideoView view;

    private MediaPlayer player;
    private boolean prepared;

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        stopPlayback();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (getOnPreparedListener() != null) {
                getOnPreparedListener().onPrepared(mp);
            }
            if (getCurrentVideoState() == START) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (getOnCompletionListener() != null) {
                getOnCompletionListener().onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> getOnErrorListener() != null
                && getOnErrorListener().onError(mp, what, extra));
        try {
            player.setDataSource(view.getContext(), uri);
            player.prepareAsync();
        } catch (IOException e) {
            if (getOnErrorListener() != null) {
                getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (prepared) {
            player.start();
        }
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        if (prepared) {
            player.pause();
        }
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (prepared) {
            player.seekTo(msec);
        }
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }
}
