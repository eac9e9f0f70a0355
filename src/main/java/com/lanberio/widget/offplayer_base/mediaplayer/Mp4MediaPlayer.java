/*
 * Plays one progressive .mp4 URL through an ExoPlayer SimpleExoPlayer bound to a PlayerView taken
 * from the OfflinePlayerBase. createMediaPlayerByType leaves type at INVALUE, uses
 * getVideoContainer and keeps playback paused until start. createMediaPlayer takes type 1
 * (getVideoContainer) or 2 (getStudentVideoContainer) and plays as soon as the player is ready.
 * Both paths build a player only when the url contains ".mp4". A local listener reports
 * preparation, end of playback, seeks, unsupported tracks and errors back to the base, and it
 * picks the base method by type; startWindow and startPosition hold a position to resume from.
 */
package com.lanberio.widget.offplayer_base.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.duobei.android.exoplayer2.ExoPlaybackException;
import com.duobei.android.exoplayer2.source.BehindLiveWindowException;
import com.duobei.android.exoplayer2.source.TrackGroupArray;
import com.duobei.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.lanberio.callback.MediaPlayerListener;
import com.lanberio.util.log.LogUtils;
import com.lanberio.widget.offplayer_base.OfflinePlayerBase;
import com.lanberio.widget.offplayer_base.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duobei.android.exoplayer2.ExoPlayerFactory;
import com.duobei.android.exoplayer2.PlaybackParameters;
import com.duobei.android.exoplayer2.Player;
import com.duobei.android.exoplayer2.SimpleExoPlayer;
import com.duobei.android.exoplayer2.Timeline;

import com.duobei.android.exoplayer2.source.MediaSource;
import com.duobei.android.exoplayer2.source.ProgressiveMediaSource;

import com.duobei.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.duobei.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.duobei.android.exoplayer2.trackselection.TrackSelectionArray;

import com.duobei.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.duobei.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.duobei.android.exoplayer2.util.Util;

public class Mp4MediaPlayer implements MediaPlayerListener{

    private PlayerView playerView;

    /**
     * Serves both as "no type given" for type and as "no resume window" for startWindow.
     */
    private static final int INVALUE=-1;

    private int type = INVALUE;

    private Context context;

    private SimpleExoPlayer mp4MediaPlayer = null;

    private MediaSource mediaSource;

    private OfflinePlayerBase offlinePlayerBase;

    private boolean startAutoPlay;

    /**
     * Window index to resume in; INVALUE means the player prepares from its default start.
     */
    private int startWindow;

    private long startPosition;


    @Override
    public void createMediaPlayerByType(Context context,@NonNull String url,OfflinePlayerBase offlinePlayerBase) {
        this.context=context;
        this.offlinePlayerBase=offlinePlayerBase;
        // The cast requires the base's container to be a PlayerView; any other FrameLayout throws
        // ClassCastException.
        playerView= (PlayerView) offlinePlayerBase.getVideoContainer();
        // An empty url, or one without ".mp4", creates no player, so every control method stays a
        // no-op.
        if(!TextUtils.isEmpty(url)&&url.contains(".mp4")){
            createMp4MediaPlayer(url);
        }
    }

    @Override
    public void setVideoVideoContainer(FrameLayout videoContainer) {
        // The new view is made visible on the next prepared timeline and receives a player only on
        // the next createMp4MediaPlayer call.
        this.playerView= (PlayerView) videoContainer;
    }

    @Override
    public void createMediaPlayer(Context context, String url, OfflinePlayerBase offlinePlayerBase,int type) throws Exception {
        this.context=context;
        this.offlinePlayerBase=offlinePlayerBase;
        this.type=type;
        if(type==1){//老师
            playerView = (PlayerView) offlinePlayerBase.getVideoContainer();
        }else if(type==2){//学生
            playerView = (PlayerView) offlinePlayerBase.getStudentVideoContainer();
        }else{
            // Any type other than 1 or 2 throws before a player is built, but context, base and
            // type are already stored by then.
            throw new Exception("createMediaPlayer not support other type ");
        }
        if(!TextUtils.isEmpty(url)&&url.contains(".mp4")){
            createMp4MediaPlayer(url);
        }
    }

    /**
     * Puts the resume fields back to their unset values, so the next prepare starts from the
     * default position.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = INVALUE;
        startPosition = -9223372036854775807L;
    }


    private void createMp4MediaPlayer(String url) {
        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        AdaptiveTrackSelection.Factory trackSelectionFactory;
        DefaultBandwidthMeter bandwidthMeter=new DefaultBandwidthMeter();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        clearStartPosition();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        // The adaptive selection factory, fed by the bandwidth meter, picks tracks for this
        // player.
        mp4MediaPlayer = ExoPlayerFactory.newSimpleInstance(context,trackSelector);
        // Untyped players wait for start(); typed players begin as soon as they are ready.
        if(type==INVALUE){
            mp4MediaPlayer.setPlayWhenReady(false);
        }else{
            mp4MediaPlayer.setPlayWhenReady(true);
        }

        // Declared locally so it captures url and trackSelector, which lets an error rebuild the
        // player for the same url.
        class PlayerEventListener extends Player.DefaultEventListener {


            /**
             * 是否落后于直播窗口
             * */
            private boolean isBehindLiveWindow(ExoPlaybackException e) {
                // Only source errors can wrap a BehindLiveWindowException; the loop walks the
                // cause chain to any depth.
                if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                    return false;
                }
                Throwable cause = e.getSourceException();
                while (cause != null) {
                    if (cause instanceof BehindLiveWindowException) {
                        return true;
                    }
                    cause = cause.getCause();
                }
                return false;
            }


            @Override
            public void onPlayerError(ExoPlaybackException e) {
                if (isBehindLiveWindow(e)) {
                    // A behind-live-window error rebuilds the player for the same url from the
                    // default position; any other error records the current window and position
                    // instead.
                    clearStartPosition();
                    createMp4MediaPlayer(url);
                } else {
                    updateStartPosition();
                }
                if (offlinePlayerBase!=null){
                    // Only untyped players forward errors to the base; typed players just log
                    // them.
                    if (type==INVALUE){//如果是播放error，发送给父类
                        offlinePlayerBase.handleEvent(e,276);
                    }
                }
                LogUtils.d("TYPE_LOCAL_MP4 : ", "onPlayerError: onPositionDiscontinuity ExoPlaybackException:" + e);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Untyped players use the no-argument callback and type 2 passes its type; type 1
                // sends no end notice.
                if (playbackState == Player.STATE_ENDED) {
                    if (type==INVALUE){
                        offlinePlayerBase.setPlayComplete();
                    }else if(type==2){
                        offlinePlayerBase.setPlayComplete(type);
                    }
                    LogUtils.d("TYPE_LOCAL_MP4 : ", "onPlayerStateChanged: playWhenReady " + playWhenReady+",playbackState:"+playbackState);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                super.onTimelineChanged(timeline, manifest, reason);
                // Readiness is reported, and the view shown, only for the PREPARED reason; other
                // timeline changes are just logged.
                if (reason==Player.TIMELINE_CHANGE_REASON_PREPARED){//准备完成
                    if (type==INVALUE){
                        offlinePlayerBase.onPreareState();
                    }else if(type==2){
                        offlinePlayerBase.onStudentPreareState(type);
                    }
                    if (playerView!=null){
                        playerView.setVisibility(View.VISIBLE);
                    }
                }
                LogUtils.d("TYPE_LOCAL_MP4 : ", "onTimelineChanged:reason : "+reason);
            }


            @Override
            public void onPositionDiscontinuity(int reason) {
                // The position is recorded only while a playback error is pending, which keeps the
                // last good point available for resuming.
                if (mp4MediaPlayer.getPlaybackError() != null) {
                    updateStartPosition();
                }
                LogUtils.d("TYPE_LOCAL_MP4 : ", "onPositionDiscontinuity reason:" + reason);
            }


            @Override
            public void onSeekProcessed() {
                super.onSeekProcessed();
                if (type==INVALUE){
                    // Only untyped players post the seek event to the base.
                    offlinePlayerBase.sendEvent2Quece(308);
                }
                LogUtils.d("TYPE_LOCAL_MP4 : ", "onSeekProcessed: seek");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups,TrackSelectionArray trackSelections) {
                // Each unsupported track type sends its own error, so a file whose video and audio
                // are both unsupported reports twice.
                MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // 2: 视频轨道
                    if (mappedTrackInfo.getTypeSupport(2) == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        if (offlinePlayerBase!=null){
                            offlinePlayerBase.handleEvent(new Exception("不支持视频"),276);
                        }
                    }
                    // 1: 音频轨道
                    if (mappedTrackInfo.getTypeSupport(1) == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        if (offlinePlayerBase!=null){
                            offlinePlayerBase.handleEvent(new Exception("不支持音频"),276);
                        }
                    }
                }
                LogUtils.d("TYPE_LOCAL_MP4 : ", "onTracksChanged:");
            }
        }

        mp4MediaPlayer.addListener(new PlayerEventListener());
        mediaSource = buildMediaSource(Uri.parse(url));
        boolean haveStartPosition = startWindow != INVALUE;//开始位置
        if (haveStartPosition) {
            mp4MediaPlayer.seekTo(startWindow, startPosition);
        }
        if(type==INVALUE){
            // The third argument is ExoPlayer's resetState: typed players clear the previous
            // playlist and manifest, and untyped ones keep them.
            mp4MediaPlayer.prepare(mediaSource, !haveStartPosition, false);
        }else{
            mp4MediaPlayer.prepare(mediaSource, !haveStartPosition, true);
        }
        // playerView must be non-null here, which requires the chosen container to exist before
        // the build.
        playerView.setPlayer(mp4MediaPlayer);
    }


    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory mediaDataSourceFactory =new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "mediaclient:"+Math.random()*10000));
        MediaSource mediaSource;
        mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(uri);
        return mediaSource;
    }


    private void updateStartPosition() {
        if (mp4MediaPlayer != null) {
            startAutoPlay = mp4MediaPlayer.getPlayWhenReady();
            startWindow = mp4MediaPlayer.getCurrentWindowIndex();
            // A negative content position is clamped to 0 before it is stored.
            startPosition = Math.max(0, mp4MediaPlayer.getContentPosition());
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mp4MediaPlayer != null) {
            return mp4MediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (mp4MediaPlayer != null) {
            return mp4MediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        if (mp4MediaPlayer != null) {
            mp4MediaPlayer.setPlayWhenReady(false);//暂停
        }
    }

    @Override
    public void release() {
        if (mp4MediaPlayer != null) {
            // The position is saved before teardown; stop(true) also resets the player's state
            // before release frees it.
            updateStartPosition();
            mp4MediaPlayer.stop(true);
            mp4MediaPlayer.release();
            mp4MediaPlayer = null;
            mediaSource = null;
        }
    }

    @Override
    public void reset() {
        if (mp4MediaPlayer != null) {
            // stop(true) clears the state but keeps the instance, which must be prepared again
            // before it can play.
            mp4MediaPlayer.stop(true);
        }
    }

    @Override
    public void seek(long seekPosition) {
        if (mp4MediaPlayer != null) {
            // The value goes to ExoPlayer unchanged and is taken as milliseconds, with no scaling.
            mp4MediaPlayer.seekTo(seekPosition);
        }
    }

    @Override
    public void setPlaybackSpeed(float playBackSpeed) {
        if (mp4MediaPlayer != null){
            // Pitch stays fixed at 1.0; only the speed changes.
            mp4MediaPlayer.setPlaybackParameters(new PlaybackParameters(playBackSpeed,1.0F));
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mp4MediaPlayer != null) {
            // SimpleExoPlayer takes a single volume, so only leftVolume is applied.
            mp4MediaPlayer.setVolume(leftVolume);
        }
    }

    @Override
    public void start() {
        if (mp4MediaPlayer != null) {
            mp4MediaPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        if (mp4MediaPlayer != null) {
            // Pauses in the same way as pause(); the player is torn down only in release.
            mp4MediaPlayer.setPlayWhenReady(false);
        }
    }

}
