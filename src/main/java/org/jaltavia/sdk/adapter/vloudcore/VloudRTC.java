/*
 * Adapts a native real-time audio/video client (VloudClient and its VloudStream objects) to the
 * BRTC API and BRTCListener callbacks. Public methods check their arguments and then post the real
 * work to the work handler, or to the main handler when a view has to be built first. The private
 * helpers, mostly named *Internal, do that work on the work thread. Native client and stream
 * callbacks are copied into StreamInfo snapshots and posted to that same thread, where each remote
 * user's streams live in a StreamManager inside participants and the local camera (big) and screen
 * (sub) streams live in localStreams. Statistics are gathered into pendingStatistics under
 * statsLock and sent every two seconds from their own thread, and screen sharing is driven by
 * numbered messages on a separate handler thread. Instances come from create so that setupClient
 * runs first, and localStreams exists only between joinRoomInternal and leave or destroy.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.VideoCapturer;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import rtc.wrapper.MainThreadListenerProxy;
import rtc.wrapper.RtcConfig;
import rtc.wrapper.RtcVideoContainer;

import app.AppLifecycle;
import app.rtc.ThreadManager;

import nortatec.BrtcLogConverter;
import nortatec.ErrorMapper;

import rtc.stream.FirstFrameCallback;
import rtc.stream.FirstFrameListener;
import rtc.stream.LocalStreamWrapper;
import rtc.stream.NullBRTCListener;
import rtc.stream.OrientationRotationListener;
import rtc.stream.StreamManager;
import rtc.stream.VideoFrameForwarder;
import rtc.stream.VloudStreamHolder;
import rtc.stream.VloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;
import org.jaltavia.webrtc.sdk.VloudMusicParam;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VldStatsBitrate;
import org.jaltavia.webrtc.sdk.stats.VldStatsNewTransport;
import org.jaltavia.webrtc.sdk.stats.VldStatsPacketLoss;
import org.jaltavia.webrtc.sdk.stats.VldStatsResolution;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VloudRTC extends ABRTC {
  /**
   * Field trials registered globally in setupClient before VloudClient.initGlobals and client
   * creation, so they are in place for every stream the client makes.
   */
  private static final String FLEXFEC_TRIAL = "WebRTC-FlexFEC-03/Enabled/";
  private static final String FLEXFEC_ADVERTISED_TRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/";
  private static final String NACK_DELAY_TRIAL = "WebRTC-SendNackDelayMs/10/";
  private static final String TAG = "VloudRTC";
  /**
   * Delay before a camera restart or frozen-camera recovery runs on the work handler, so a failing
   * camera is not reopened in a tight loop.
   */
  private static final int RETRY_DELAY_MS = 2000;
  /**
   * The same value is also the polling interval passed to startGetAudioLevel and the lower bound
   * that enableAudioVolumeEvaluation clamps its interval to.
   */
  private static final int MIN_INTERVAL_MS = 100; // minimum callback interval for volume report
  /**
   * Cap shared by cameraRestartCount and cameraFreezeCount. Both counters go back to zero when a
   * camera frame arrives, so the cap limits one run of failures, not the whole session.
   */
  private static final int MAX_RETRY_COUNT = 10;
  /**
   * Period of onStatistics. reportStatistics schedules against nextStatsTimeMs, so the average
   * spacing stays at this value even when single runs are late.
   */
  private static final int STATISTICS_INTERVAL_MS = 2000;
  /**
   * Tags for LogUtil and Logging output. LOG_NATIVE carries lines forwarded from the native
   * logger, and LOG_STATS carries statistics dumps.
   */
  private static final String LOG_IMPL = "BRTC-Impl";
  private static final String LOG_NATIVE = "BRTC-native";
  private static final String LOG_STATS = "BRTC-stats";
  private static final String LOG_STREAM_OBSERVER = "BRTC-StreamObserver";
  private static final String LOG_CLIENT_OBSERVER = "BRTC-ClientObserver";
  private static final String LOG_AUDIO_EVENT = "BRTC-AudioEvent";

  /**
   * Set by recoverFromRoomError after the big local stream is torn down. The next onRoomJoined
   * then rebuilds that stream instead of reporting onEnterRoom.
   */
  private boolean needRestoreLocalStream;
  /**
   * Taken right after client.joinRoom is called. onRoomJoined reports the time since this moment
   * as the join duration.
   */
  private long joinTimeMs;
  /**
   * Saved state of the big local stream from before a room error: its mute flags and a copy of its
   * canvases. restoreLocalStreamsAfterJoin applies them to the new stream.
   */
  private BRTCStream localBrtcStream;
  private List<BRTCVideoView> localPreviewViews;
  /**
   * Read from brtc.global.config and applied to every container and renderer that setupCanvas
   * builds.
   */
  private boolean debugViewBackColor;
  /**
   * Camera preselection read from camera_enum_type. createLocalStream passes it to the capture
   * wrapper only when the type is non-null and non-empty.
   */
  private String cameraEnumType;
  private boolean cameraToTexture;
  /**
   * Retry counters for freeze recovery and error restarts, each capped at MAX_RETRY_COUNT and
   * reset by onFirstFrameAvailable.
   */
  private int cameraFreezeCount;
  private int cameraRestartCount;
  /**
   * Created once in setupClient. Most room, message and music calls go straight to it.
   */
  private VloudClient client;
  private JoinConfig joinConfig;
  /**
   * Wraps the application listener with the main handler and is rebuilt by setListener. Code reads
   * it through currentListener, which substitutes a no-op listener while it is null.
   */
  private MainThreadListenerProxy listenerDispatcher;
  /**
   * Route chosen by setAudioRoute. getAudioPlayoutVolume also passes it, so the volume returned
   * matches the active output.
   */
  private boolean speakerphoneOn;
  /**
   * Local big and sub stream holders. Created in joinRoomInternal and set to null by
   * leaveRoomNative and destroyInternal, which is why nearly every local operation copies it and
   * checks for null first.
   */
  private LocalStreamWrapper localStreams;
  /**
   * When non-null, buildStreamConfig adds it as a second video layer. createLocalStream overwrites
   * its codec with videoCodec so both layers use the same codec.
   */
  private BRTCSendVideoConfig smallVideoConfig;
  private OrientationRotationListener orientationListener;
  /**
   * True from joinRoomInternal until leaveRoomNative. Track, AV-state, audio-level,
   * connection-state and stream-report callbacks are dropped while it is false.
   */
  private boolean joined;
  /**
   * Global remote mute flags. They are ORed with per-user mute requests and applied to streams
   * that are announced later.
   */
  private boolean allRemoteVideoMuted;
  private boolean allRemoteAudioMuted;
  /**
   * Volume reporting state: whether it is enabled, the minimum gap between onUserVoiceVolume
   * calls, and the time of the last call.
   */
  private boolean volumeEvaluationEnabled;
  private int volumeIntervalMs;
  private long lastVolumeReportMs;
  /**
   * Tracks whether a watermark is on the big stream, so that clearing it with a null bitmap calls
   * removeLogo only once.
   */
  private boolean logoAdded;
  /**
   * Text from brtc.app.config. It goes into the join custom info and, if the client already
   * exists, straight to client.setComments.
   */
  private String comments;
  /**
   * Scheduled time of the next statistics report. A value of zero means the timeline starts on the
   * next run.
   */
  private long nextStatsTimeMs;
  /**
   * Thread and handler that run reportStatistics. startStatistics creates both and stopStatistics
   * clears both.
   */
  private HandlerThread statisticsThread;
  private Handler statisticsHandler;
  /**
   * Camera capturer wrapper. Created in setupClient and disposed in destroyInternal, after which
   * camera queries return defaults.
   */
  private CameraCaptureWrapper cameraCapture;
  /**
   * Capturer built when the screen handler receives message 2. createLocalStream uses it for the
   * sub stream, and it is cleared on message 4.
   */
  private ScreenCapturerAndroid screenCapturer;
  private BRTCScreenCapture screenCapture;
  private HandlerThread screenThread;
  private Handler screenHandler;
  /**
   * nativeLogEnabled is read once by initLoggable during setupClient. When filterStatsLogs is set,
   * verbose UploadReportStats lines from vld_client tags go to LOG_STATS instead of the normal
   * native log path.
   */
  private boolean nativeLogEnabled;
  private boolean filterStatsLogs;
  /**
   * Image and frame rate the stream shows while video is muted. Kept so createLocalStream can
   * apply them to every new stream.
   */
  private Bitmap muteImage;
  /**
   * Remote users keyed by user id. Entries are added and removed on the work thread, and the
   * concurrent map lets other threads iterate it without a ConcurrentModificationException.
   */
  private final Map<String, StreamManager> participants = new ConcurrentHashMap<>();
  /**
   * Encoder settings for camera video, screen video and audio. Changes take effect the next time
   * createLocalStream builds a stream.
   */
  private BRTCSendVideoConfig localVideoConfig = new BRTCSendVideoConfig();
  private BRTCSendVideoConfig screenVideoConfig = new BRTCSendVideoConfig();
  private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
  /**
   * Codec set through codec_name in brtc.video.params. createLocalStream copies it into
   * smallVideoConfig.
   */
  private BRTCSendVideoConfig.VideoCodec videoCodec = BRTCSendVideoConfig.VideoCodec.H264;
  /**
   * Attached to every local stream. setLocalVideoRenderListener only swaps its target, so existing
   * streams keep forwarding frames.
   */
  private final VideoFrameForwarder localFrameListener = new VideoFrameForwarder();
  /**
   * Current role. Audience blocks local unmute calls, and togglePublishStream fully releases the
   * stream for an audience instead of only unpublishing it.
   */
  private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
  /**
   * Clear maps to MAINTAIN_RESOLUTION in buildStreamConfig, and any other value maps to
   * MAINTAIN_FRAMERATE.
   */
  private BRTCDef.BRTCVideoQosPreference qosPreference =
      BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
  /**
   * Stored by startLocalAudio and used when the camera stream starts local audio. Music quality
   * also turns off noise suppression and the high-pass filter.
   */
  private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
  /**
   * Last encoder rotation accepted while the G-sensor mode is disabled. createLocalStream applies
   * it again to each new stream.
   */
  private BRTCDef.BRTCVideoRotation rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
  private BRTCDef.BRTCGSensorMode gsensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
  /**
   * Encoder mirror, updated by setEncoderMirrorInternal and enc_mirror. publishLocalStream applies
   * it again after every publish.
   */
  private VloudStream.EncMirrorMode encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
  /**
   * Guards pendingStatistics, which stream reports write on the work thread and reportStatistics
   * drains on the statistics thread.
   */
  private final Object statsLock = new Object();
  /**
   * A single Runnable instance, so removeCallbacks in reportStatistics can find and cancel the
   * pending report.
   */
  private final Runnable statisticsRunnable = this::reportStatistics;
  private BRTCDef.BRTCLogLevel logLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
  private int muteImageFps = 5;
  /**
   * Latest audio level per user on a 0 to 100 scale. processAudioLevel reports every entry and
   * removeParticipant drops departing users.
   */
  private final ConcurrentHashMap<String, Integer> voiceVolumes = new ConcurrentHashMap<>();
  /**
   * Accumulator for the next report. Scalar fields keep their last value, and the local and remote
   * lists are emptied on every report.
   */
  private final BRTCStatistics pendingStatistics = new BRTCStatistics();

  // native log lines whose tag starts with one of these prefixes are dropped
  private final String[] logFilterPrefixes = new String[]{"turn_port", "p2p_transport", "dtls_srtp_transport",
      "channel", "basic_port_allocator", "acm_receiver", "remote_ntp_time_estimator", "audio_device_buffer",
      "video_render_frames", "render_delay_buffer"};

  /**
   * Observer for room-level native callbacks. Callbacks that change participants or streams post
   * to the work handler; the rest log and forward to the listener on the callback thread.
   */
  private final VloudClientObserver clientObserver = new VloudClientObserver() {
    // Reports the error, then saves the big local stream's BRTCStream and canvases, releases the
    // native stream without unpublishing, and marks it for rebuilding on the next onRoomJoined.
    private void recoverFromRoomError(String msg) {
      reportErrorWithMsg(-3302, msg);
      if (localStreams != null) {
        BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        localBrtcStream = localStreams.getBrtcStreamByType(type);
        // Copied into a new list so the saved canvases do not depend on the wrapper's own
        // collection, which releaseStream acts on next.
        localPreviewViews = new ArrayList<>(localStreams.getBigWrapper().getCanvases());
        // unpublish=false skips disabling tracks and unPublish. The stream is still removed from
        // the client and released.
        releaseLocalStream(false, type);
        localStreams.releaseStream(type);
        needRestoreLocalStream = true;
      }
    }

    // Retries the preview of the rebuilt big stream. Failures from a disposed native object are
    // swallowed so the restore does not crash.
    private void retryPreview() {
      try {
        localStreams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).preview();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }

    // Runs on the main handler and moves the preview retry to the back of the work queue, behind
    // any mute tasks already posted.
    private void schedulePreviewRetry() {
      if (workHandler == null) {
        return;
      }
      workHandler.post(this::retryPreview);
    }

    // Runs on the work thread and creates a StreamManager only for a new user id. A repeat join
    // keeps the existing manager but still sends onRemoteUserEnterRoom.
    private void addParticipant(VloudUser user) {
      checkWorkThread();
      String userId = user.getUserId();
      // Users with an empty id are ignored, so no StreamManager is ever keyed by an empty string.
      if (userId.isEmpty()) {
        return;
      }
      LogUtil.i(LOG_CLIENT_OBSERVER, "onParticipantJoin: " + user);
      if (participants.get(userId) == null) {
        StreamManager streamManager = new StreamManager(userId);
        participants.put(userId, streamManager);
      }
      LogUtil.i(LOG_CLIENT_OBSERVER, "Current participant count: " + participants.size());
      currentListener().onRemoteUserEnterRoom(userId);
    }

    // Stops reporting and audio-level polling on this user's subscribed streams, clears and drops
    // the manager, removes the volume entry so later reports leave the user out, then reports the
    // leave with the given reason.
    private void removeParticipant(VloudUser user, int reason) {
      checkWorkThread();
      String userId = user.getUserId();
      if (userId.isEmpty()) {
        return;
      }
      LogUtil.i(LOG_CLIENT_OBSERVER, "onParticipantLeft, " + user.getUserId());
      StreamManager streamManager = participants.get(userId);
      if (streamManager != null) {
        for (VloudStreamHolder holder : streamManager.getStreams()) {
          VloudStream stream = holder.getVloudStream();
          // Only subscribed streams with a native object are stopped. Errors from already-disposed
          // streams are swallowed so the user is still removed.
          if (holder.isSubscribed() && stream != null) {
            try {
              stream.stopReportStatus();
              stream.stopGetAudioLevel();
            } catch (IllegalStateException e) {
              e.printStackTrace();
            }
          }
        }
        streamManager.clearStreams();
      }
      participants.remove(userId);
      LogUtil.i(LOG_CLIENT_OBSERVER,
          "(" + user.getUserId() + ") leave room, current participant count : " + participants.size());
      voiceVolumes.remove(userId);
      currentListener().onRemoteUserLeaveRoom(user.getUserId(), reason);
    }

    // Runs on the work thread after a rejoin. It gives the big wrapper a new random stream id,
    // puts back the saved canvases and replays the saved mute flags. The mute calls post work that
    // can publish again through togglePublishStream.
    private void restoreLocalStreamsAfterJoin() {
      if (localBrtcStream == null) {
        LogUtil.e(LOG_IMPL, "Old local stream is null, cannot process room error");
        return;
      }
      localStreams.createStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (localPreviewViews != null) {
        localStreams.getBigWrapper().addCanvases(localPreviewViews);
      }
      // Only when audio or video was unmuted before the error is anything replayed. If both were
      // muted, the stream stays unpublished.
      if (!localBrtcStream.isMuteAudio() || !localBrtcStream.isMuteVideo()) {
        muteLocalVideo(localBrtcStream.isMuteVideo());
        muteLocalAudio(localBrtcStream.isMuteAudio());
        if (mainHandler == null) {
          return;
        }
        // Posting through the main handler puts retryPreview on the work queue after the two mute
        // tasks just posted, so preview starts once the stream exists again.
        mainHandler.post(this::schedulePreviewRetry);
      }
      // Left set when the main handler is missing, so the next onRoomJoined tries the restore
      // again.
      needRestoreLocalStream = false;
    }

    // Runs on the work thread for each announced remote stream and handles three cases. Same id
    // and type means an update, so availability is refreshed. Same type with a new id means the
    // native object is replaced. Otherwise a new holder is added and either subscribed
    // (auto-receive) or announced.
    private void handleStreamPublished(StreamInfo streamInfo) {
      checkWorkThread();
      String userId = streamInfo.getUserId();
      String streamId = streamInfo.getStreamId();
      if (!userId.isEmpty() && !streamId.isEmpty()) {
        StreamManager streamManager = participants.get(userId);
        if (streamManager == null) {
          LogUtil.e(LOG_CLIENT_OBSERVER, "Receive stream published but not found the user(" + userId + ")");
          return;
        }
        boolean isScreenShare = streamInfo.isScreenShare();
        BRTCDef.BRTCVideoStreamType streamType;
        // Screen-share streams always map to the Sub type and all others to Big. The same rule is
        // used in every handler, so lookups agree.
        if (isScreenShare) {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        } else {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        }
        try {
          boolean hasVideo = streamInfo.hasVideo();
          boolean hasAudio = streamInfo.hasAudio();
          boolean enableVideo = streamInfo.isVideoEnabled();
          boolean enableAudio = streamInfo.isAudioEnabled();
          LogUtil.i(LOG_CLIENT_OBSERVER,
              "onStreamPublished, uid:" + userId + ", stream_id:" + streamId + ", src.has.v:" + hasVideo
                  + ", src.has.a:" + hasAudio + ", src.v.enable:" + enableVideo + ", src.a.enable:" + enableAudio
                  + ", streamType:" + streamType);
          // The stream is already known under this id, so only availability changes. No new
          // observer is registered.
          if (streamManager.hasStream(streamId, streamType)) {
            VloudStreamHolder holder = streamManager.findStreamByType(streamType);
            if (isScreenShare) {
              holder.updateSubStreamAvailable(userId, enableVideo, currentListener());
            } else {
              holder.updateVideoAvailable(userId, enableVideo, currentListener());
              holder.updateAudioAvailable(userId, enableAudio, currentListener());
            }
            return;
          }
          // Observers are registered only for streams that are new or replace an old one, never in
          // the update case above.
          streamInfo.getStream().registerDefaultObserver();
          streamInfo.getStream().registerObserver(streamObserver);
          // A publish with a new id for a type the user already has. The holder is kept, along
          // with its canvases and mute state, and only its native stream changes.
          if (streamManager.hasStreamOfType(streamType)) {
            VloudStreamHolder holder = streamManager.findStreamByType(streamType);
            boolean wasSubscribed = holder.isSubscribed();
            VloudStream oldStream = holder.getVloudStream();
            // Unsubscribing first sends unSubscribe to the old native object while the holder
            // still points at it.
            unsubscribeStream(holder);
            // replace the stream object for this stream type
            holder.setVloudStream(streamInfo.getStream());
            holder.getStream().setStreamId(streamId);
            // The old object is disposed only after the holder no longer refers to it, so nothing
            // reaches a disposed stream through the holder.
            if (oldStream != null) {
              try {
                oldStream.dispose();
              } catch (IllegalStateException e) {
                e.printStackTrace();
              }
            }
            // A holder that was subscribed is subscribed again on the new object. Otherwise only
            // availability is reported, as for a new stream.
            if (wasSubscribed) {
              subscribeStream(holder);
            } else if (isScreenShare) {
              holder.updateSubStreamAvailable(userId, enableVideo, currentListener());
            } else {
              holder.updateVideoAvailable(userId, enableVideo, currentListener());
              holder.updateAudioAvailable(userId, enableAudio, currentListener());
            }
          } else {
            LogUtil.i(LOG_CLIENT_OBSERVER,
                "[" + userId + "] stream count: " + streamManager.addStream(userId, streamId, streamType));
            VloudStreamHolder holder = streamManager.findStreamByType(streamType);
            holder.setVloudStream(streamInfo.getStream());
            holder.getStream().setStreamId(streamId);
            // Enabled screen-share video is only announced, never subscribed here. startRemoteView
            // subscribes it later.
            if (isScreenShare && hasVideo && enableVideo) {
              holder.setMuteVideo(allRemoteVideoMuted);
              holder.updateSubStreamAvailable(userId, true, currentListener());
            } else {
              // Audio-level polling starts for every other new stream, including screen streams
              // without enabled video, so voice levels arrive before any subscribe.
              streamInfo.getStream().startGetAudioLevel(MIN_INTERVAL_MS);
              if (isAutoRecvMode()) {
                LogUtil.i(LOG_IMPL, "Auto receive mode, subscribe the stream " + streamId);
                subscribeStream(holder);
              } else {
                // In manual mode, only a track that exists and is enabled is announced, with the
                // global mute flag applied. Subscription waits for startRemoteView or an unmute.
                if (hasVideo && enableVideo) {
                  holder.setMuteVideo(allRemoteVideoMuted);
                  holder.updateVideoAvailable(userId, true, currentListener());
                }
                if (hasAudio && enableAudio) {
                  holder.setMuteAudio(allRemoteAudioMuted);
                  holder.updateAudioAvailable(userId, true, currentListener());
                }
              }
            }
          }
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      }
    }

    // Runs on the work thread. It ignores unknown users and ids that do not match the stored
    // stream, then stops reporting, removes the holder, reports the stream as unavailable,
    // detaches the native object and disposes it.
    private void handleStreamUnpublished(StreamInfo streamInfo) {
      checkWorkThread();
      String userId = streamInfo.getUserId();
      String streamId = streamInfo.getStreamId();
      if (!userId.isEmpty() && !streamId.isEmpty()) {
        StreamManager streamManager = participants.get(userId);
        if (streamManager == null) {
          LogUtil.w(LOG_CLIENT_OBSERVER, "Receive stream unpublished but not found the user(" + userId + ")");
          return;
        }
        boolean isScreenShare = streamInfo.isScreenShare();
        BRTCDef.BRTCVideoStreamType streamType;
        if (isScreenShare) {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        } else {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        }
        // Matching on id as well as type drops a late unpublish for an id that a newer publish has
        // already replaced, so the replacement is not torn down.
        if (!streamManager.hasStream(streamId, streamType)) {
          LogUtil.w(LOG_IMPL, "onStreamUnpublished, user: " + userId + ", stream: " + streamId + " not exist");
          return;
        }
        VloudStreamHolder holder = streamManager.findStreamByType(streamType);
        if (holder == null) {
          LogUtil.w(LOG_CLIENT_OBSERVER,
              "Receive stream unpublished message but not found stream object for user: " + userId);
          return;
        }
        LogUtil.i(LOG_CLIENT_OBSERVER, "onStreamUnpublished(" + userId + "): " + streamId);
        try {
          streamInfo.getStream().stopReportStatus();
          streamInfo.getStream().stopGetAudioLevel();
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
        LogUtil.i(LOG_CLIENT_OBSERVER, "After stream unpublished, current streams count for user " + userId
            + " is: " + streamManager.removeStream(holder));
        if (isScreenShare) {
          holder.updateSubStreamAvailable(userId, false, currentListener());
        } else {
          holder.updateVideoAvailable(userId, false, currentListener());
          holder.updateAudioAvailable(userId, false, currentListener());
        }
        // The holder is detached before dispose, so later lookups do not return a disposed object.
        holder.setVloudStream(null);
        try {
          streamInfo.getStream().dispose();
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      }
    }

    // Recovery touches localStreams, so it runs on the work thread. Without a handler the error is
    // only logged.
    @Override
    public void OnRoomError(String msg) {
      LogUtil.e(LOG_CLIENT_OBSERVER, "Room error msg: " + msg);
      if (workHandler != null) {
        workHandler.post(() -> recoverFromRoomError(msg));
      }
    }

    @Override
    public void onClientStateChanged(int code, String msg) {
      LogUtil.d(LOG_CLIENT_OBSERVER, "onClientStateChanged: code-" + code + ", msg-" + msg);
    }

    @Override
    public void onConnect() {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Connected");
    }

    @Override
    public void onConnectFailed(int code, String msg) {
      LogUtil.e(LOG_CLIENT_OBSERVER, "Connect failed, code:" + code + ", msg=" + msg);
      reportErrorWithMsg(code, msg);
    }

    @Override
    public void onConnectLost() {
      LogUtil.i(LOG_CLIENT_OBSERVER, "onConnectLost");
      currentListener().onConnectionLost();
    }

    @Override
    public void onDisConnect() {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Disconnect");
    }

    // An eviction of the local user leaves the room with EVICTED and reports onExitRoom right
    // away, before the posted teardown runs. A remote eviction removes that user with the remote
    // EVICTED reason.
    @Override
    @RequiresApi(api = 18)
    public void onEvicted(String room, VloudUser user) {
      String userId = user.getUserId();
      if (userId != null && !userId.isEmpty()) {
        LogUtil.i(LOG_CLIENT_OBSERVER, "onEvicted, " + userId);
        if (localUserId.equals(userId)) {
          BRTCDef.BRTC_EXIT_ROOM_REASON reason = BRTCDef.BRTC_EXIT_ROOM_REASON.EVICTED;
          leaveRoomInternal(reason);
          currentListener().onExitRoom(reason.ordinal());
        } else if (workHandler != null) {
          workHandler.post(() -> removeParticipant(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.EVICTED.ordinal()));
        } else {
          LogUtil.w(LOG_IMPL, "Receive onEvicted but handler is null");
        }
      }
    }

    @Override
    public void onFailed(int code, String msg, int methodId, String streamId) {
      LogUtil.e(LOG_CLIENT_OBSERVER,
          "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodId + ", streamId: " + streamId);
      // Native codes from onFailed pass through ErrorMapper, while onConnectFailed reports its
      // code unchanged.
      reportErrorWithMsg(ErrorMapper.mapErrorCode(code), msg);
    }

    // Only reports the exit. No local teardown is started from this callback.
    @Override
    public void onLeaveRoom(String room) {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Receive native leave room notification");
      currentListener().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE.ordinal());
    }

    // The message text becomes bytes in the platform default charset, the same charset
    // sendCustomCmdMsg uses to turn bytes into text.
    @Override
    public void onMessage(String room, VloudClientImp.MessageInfo messageInfo) {
      String userId = messageInfo.userId;
      String msg = messageInfo.msg;
      int seq = messageInfo.seq;
      int cmdid = messageInfo.cmdid;
      currentListener().onRecvCustomCmdMsg(userId, cmdid, seq, msg.getBytes());
      LogUtil.i(LOG_CLIENT_OBSERVER, "Room(id:" + room + ") onMessage. cmdId: " + cmdid + ", msg: "
          + messageInfo.msg + ", seq: " + messageInfo.seq);
    }

    // Participant changes are posted so that they stay in order with the stream callbacks for the
    // same user on the work thread.
    @Override
    public void onParticipantJoin(String room, VloudUser user) {
      if (workHandler != null) {
        workHandler.post(() -> addParticipant(user));
      } else {
        LogUtil.w(LOG_IMPL, "Receive onParticipantJoin but handler is null");
      }
    }

    @Override
    public void onParticipantLeft(String room, VloudUser user) {
      if (workHandler != null) {
        workHandler.post(() -> removeParticipant(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.ACTIVE.ordinal()));
      } else {
        LogUtil.w(LOG_IMPL, "Receive onParticipantLeft but handler is null");
      }
    }

    @Override
    public void onReConnect() {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Reconnect finish");
      currentListener().onConnectionRecovery();
    }

    @Override
    public void onReConnectFailed() {
      LogUtil.e(LOG_CLIENT_OBSERVER, "Reconnect failed");
      reportErrorCode(-3309);
    }

    @Override
    @RequiresApi(api = 18)
    public void onRoomClosed(String room) {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Receive native room closed notification");
      BRTCDef.BRTC_EXIT_ROOM_REASON reason = BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED;
      leaveRoomInternal(reason);
      currentListener().onExitRoom(reason.ordinal());
    }

    // After a room error this rebuilds the local stream instead of reporting onEnterRoom. In both
    // cases statistics restart, on the work thread.
    @Override
    @RequiresApi(api = 18)
    public void onRoomJoined(String room, VloudRoomInfo roomInfo) {
      if (needRestoreLocalStream) {
        if (workHandler != null) {
          workHandler.post(this::restoreLocalStreamsAfterJoin);
        }
      } else {
        // Join duration in milliseconds, measured from just after client.joinRoom was called.
        currentListener().onEnterRoom(System.currentTimeMillis() - joinTimeMs);
        LogUtil.i(LOG_CLIENT_OBSERVER, "onRoomJoined: " + roomInfo.toString());
      }
      startStatisticsAsync();
    }

    @Override
    public void onRoomSynced(String room, VloudRoomInfo roomInfo) {
      LogUtil.i(LOG_CLIENT_OBSERVER, "Room(id:" + room + ") sync done. " + roomInfo.toString());
    }

    // The snapshot is taken on the callback thread, so the work-thread handler sees the flags as
    // they were when the event arrived.
    @Override
    public void onStreamPublished(VloudStream stream) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (workHandler != null) {
        workHandler.post(() -> handleStreamPublished(streamInfo));
      } else {
        LogUtil.w(LOG_IMPL, "Receive onStreamPublished but handler is null");
      }
    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (workHandler != null) {
        workHandler.post(() -> handleStreamUnpublished(streamInfo));
      } else {
        LogUtil.w(LOG_IMPL, "Receive onStreamUnpublished but handler is null");
      }
    }

    @Override
    public void onTryToReConnect() {
      LogUtil.i(LOG_CLIENT_OBSERVER, "onTryToReConnect");
      currentListener().onTryToReconnect();
    }

    // Each user's addParticipant is posted before that user's stream tasks, so a StreamManager
    // exists when handleStreamPublished runs. A user list delivered while the handler is missing
    // is dropped, with no retry.
    @Override
    public void onUserList(String room, VloudClientImp.UsersPageInfo usersPageInfo) {
      if (workHandler == null) {
        LogUtil.w(LOG_IMPL, "Receive onUserList but handler is null");
        return;
      }
      LogUtil.i(LOG_IMPL, "onUserList, users count:" + usersPageInfo.users.length);
      for (VloudUser user : usersPageInfo.users) {
        workHandler.post(() -> addParticipant(user));
        VloudStream[] streams = user.getStreams();
        if (streams != null) {
          for (VloudStream stream : streams) {
            StreamInfo streamInfo = new StreamInfo(stream);
            workHandler.post(() -> handleStreamPublished(streamInfo));
          }
        }
      }
      int pageSize = usersPageInfo.pageSize;
      // Asks for the next page until index reaches (total-1)/pageSize. For example, total 45 with
      // pageSize 20 gives a last index of 2, so pages 0, 1 and 2 are fetched. A pageSize of 0
      // stops at once and avoids dividing by zero.
      if (pageSize > 0 && usersPageInfo.index < (usersPageInfo.total - 1) / pageSize) {
        client.getUserList(usersPageInfo.pageSize, usersPageInfo.index + 1);
      }
    }

    // Handled like a room closure: leave with the REJOIN reason and report onExitRoom right away.
    @Override
    @RequiresApi(api = 18)
    public void onUserRejoined(String room, VloudClientImp.UserRejoinedInfo rejoinedInfo) {
      LogUtil.i(LOG_CLIENT_OBSERVER, "onUserRejoined, info: " + rejoinedInfo);
      BRTCDef.BRTC_EXIT_ROOM_REASON reason = BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN;
      leaveRoomInternal(reason);
      currentListener().onExitRoom(reason.ordinal());
    }
  };

  /**
   * Observer registered on every local and subscribed remote stream. Events that touch holders are
   * snapshotted and posted to the work thread, while first-frame and SEI events go straight to the
   * listener.
   */
  private final VloudStreamObserver streamObserver = new VloudStreamObserver() {
    private void dispatchTrackChange(VloudStream stream, MEDIATRACK_EVENT_TYPE eventType) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (workHandler != null) {
        workHandler.post(() -> processTrackChange(streamInfo, eventType));
      } else {
        LogUtil.w(LOG_IMPL, "Proocess avTrackChanged but handler is null");
      }
    }

    // Runs on the work thread. A local holder is found by stream object and a remote one by user
    // and type, and the remote stream id must still match. The holder's mute state is then applied
    // again to the new track, and for remote streams the new availability is reported.
    private void processTrackChange(StreamInfo streamInfo, MEDIATRACK_EVENT_TYPE eventType) {
      checkWorkThread();
      String userId = streamInfo.getUserId();
      String streamId = streamInfo.getStreamId();
      if (joined && !userId.isEmpty()) {
        boolean isLocal = userId.equals(localUserId);
        boolean isScreenShare = streamInfo.isScreenShare();
        // A local stream event that arrives after leave finds localStreams null and is dropped.
        if (isLocal && localStreams == null) {
          LogUtil.w(LOG_IMPL, "localStreams is null");
          return;
        }
        BRTCDef.BRTCVideoStreamType streamType;
        if (isScreenShare) {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        } else {
          streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        }
        VloudStreamHolder holder;
        if (isLocal) {
          holder = localStreams.findWrapperByStream(streamInfo.getStream());
        } else {
          holder = findStream(userId, streamType);
        }
        if (holder == null) {
          LogUtil.w(LOG_STREAM_OBSERVER,
              "Try to process (" + streamId + ") video/audio track changed but stream object is null");
          return;
        }
        if (!isLocal) {
          StreamManager streamManager = participants.get(userId);
          if (streamManager == null) {
            return;
          }
          if (!streamManager.hasStream(streamId, streamType)) {
            LogUtil.w(LOG_IMPL, "processAVTrackChanged, user: " + userId + ", stream: " + streamId + " not exist");
            return;
          }
        }
        boolean isVideoMuted = holder.isVideoMuted();
        boolean isAudioMuted = holder.isAudioMuted();
        if (eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED
            || eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED) {
          boolean added = eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED;
          LogUtil.i(LOG_STREAM_OBSERVER, (!isLocal ? userId + ", " + streamId : "local")
              + " video track changed to " + (added ? "added" : "removed") + ", mute:" + isVideoMuted
              + ", sourceEnabled:" + streamInfo.isVideoEnabled());
          try {
            // Remote streams in auto-receive mode are switched per track, and all other streams
            // with enableVideo or enableAudio.
            if (!isLocal && isAutoRecvMode()) {
              streamInfo.getStream().enableVideoTrack(!isVideoMuted);
            } else {
              streamInfo.getStream().enableVideo(!isVideoMuted);
            }
          } catch (IllegalStateException e) {
            e.printStackTrace();
          }
          if (!isLocal) {
            // A remote video counts as available only when the source has the track and has it
            // enabled.
            boolean enableVideo = streamInfo.hasVideo() && streamInfo.isVideoEnabled();
            LogUtil.i(LOG_STREAM_OBSERVER, userId + ", " + streamId + ", src.has.v:" + streamInfo.hasVideo()
                + ", src.v.enable:" + streamInfo.isVideoEnabled());
            if (isScreenShare) {
              holder.updateSubStreamAvailable(userId, enableVideo, currentListener());
            } else {
              holder.updateVideoAvailable(userId, enableVideo, currentListener());
            }
          }
        }
        if (eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED
            || eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED) {
          boolean added = eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED;
          LogUtil.i(LOG_STREAM_OBSERVER, (isLocal ? "local" : userId + ", " + streamId)
              + " audio track changed to " + (added ? "added" : "removed") + ", mute:" + isAudioMuted
              + ", sourceEnabled:" + streamInfo.isAudioEnabled());
          try {
            if (!isLocal && isAutoRecvMode()) {
              streamInfo.getStream().enableAudioTrack(!isAudioMuted);
            } else {
              streamInfo.getStream().enableAudio(!isAudioMuted);
            }
          } catch (IllegalStateException e) {
            e.printStackTrace();
          }
          // Audio availability is reported for camera streams only. Screen-share audio is never
          // announced.
          if (!isLocal && !isScreenShare) {
            boolean enableAudio = streamInfo.hasAudio() && streamInfo.isAudioEnabled();
            LogUtil.i(LOG_STREAM_OBSERVER,
                "src.has.a: " + streamInfo.hasAudio() + ", src.a.enable: " + streamInfo.isAudioEnabled());
            holder.updateAudioAvailable(userId, enableAudio, currentListener());
          }
        }
      }
    }

    // Reads the capture volume only for logging, then sends onSendFirstLocalAudioFrame. Any
    // failure skips the callback.
    private void processFirstLocalAudio() {
      checkWorkThread();
      if (localStreams == null) {
        LogUtil.w(LOG_IMPL, "localStreams is null");
        return;
      }
      VloudStream bigStream = localStreams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (bigStream != null) {
        try {
          int recordVolume = bigStream.getRecordVolume();
          LogUtil.i(LOG_STREAM_OBSERVER, "onSendFirstLocalAudioFrame, current capture volume: " + recordVolume);
          Logging.report(Logging.Severity.LS_INFO, TAG,
              " first local audio frame sent, current capture vol:" + recordVolume);
          currentListener().onSendFirstLocalAudioFrame();
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      }
    }

    // Runs on the work thread with the audio and video states passed by the callback, not the
    // snapshot's flags. Local streams are only logged, and remote holders get the new
    // availability.
    private void processAvStateChange(StreamInfo streamInfo, boolean audioState, boolean videoState) {
      checkWorkThread();
      String userId = streamInfo.getUserId();
      boolean isScreenShare = streamInfo.isScreenShare();
      if (joined && !userId.isEmpty()) {
        try {
          LogUtil.i(LOG_STREAM_OBSERVER, userId + "StreamUpdate, src.has.a:" + streamInfo.hasAudio()
              + ", src.a.enable:" + audioState + ", src.has.v:" + streamInfo.hasVideo()
              + ", src.v.enable:" + videoState);
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
        if (userId.equals(localUserId)) {
          return;
        }
        VloudStreamHolder holder = findStream(userId,
            isScreenShare ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (holder == null) {
          LogUtil.w(LOG_IMPL, "Receive stream av state change but not found its info");
          return;
        }
        if (isScreenShare) {
          holder.updateSubStreamAvailable(userId, videoState, currentListener());
        } else {
          holder.updateVideoAvailable(userId, videoState, currentListener());
          holder.updateAudioAvailable(userId, audioState, currentListener());
        }
      }
    }

    // Stores the user's level scaled to 0 to 100 with rounding: 0.734 gives 73.4 + 0.5 = 73.9,
    // which becomes 73. At most once per volumeIntervalMs it reports every user's latest value and
    // the maximum. With an interval of 300, updates at 0, 120 and 310 ms report at 0 and 310 ms
    // only.
    private void processAudioLevel(StreamInfo streamInfo, VloudStatsReport report) {
      checkWorkThread();
      voiceVolumes.put(streamInfo.getUserId(), (int) (report.audioLevel * 100.0 + 0.5));
      long nowMs = System.currentTimeMillis();
      if (nowMs - lastVolumeReportMs < volumeIntervalMs) {
        return;
      }
      lastVolumeReportMs = nowMs;
      int maxVolume = 0;
      ArrayList<BRTCDef.BRTCVolumeInfo> volumeInfos = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : voiceVolumes.entrySet()) {
        if (maxVolume < entry.getValue()) {
          maxVolume = entry.getValue();
        }
        volumeInfos.add(new BRTCDef.BRTCVolumeInfo(entry.getKey(), entry.getValue()));
      }
      currentListener().onUserVoiceVolume(volumeInfos, maxVolume);
    }

    // Maps the native connection state to the holder state. Unmapped states become INITED.
    // CONNECTING marks the holder as subscribed and CLOSED clears that flag, so the flag follows
    // the native connection as well as subscribe calls.
    private void processConnectionState(StreamInfo streamInfo, VloudStreamImp.ConnectionState state) {
      checkWorkThread();
      if (joined && streamInfo.getUserId() != null) {
        InternalConstant.BRTCStreamState targetState = InternalConstant.BRTCStreamState.INITED;
        switch (state) {
          case CONNECTING:
            targetState = InternalConstant.BRTCStreamState.CONNECTING;
            break;
          case FAILED:
            targetState = InternalConstant.BRTCStreamState.FAILED;
            break;
          case DISCONNECTED:
            targetState = InternalConstant.BRTCStreamState.DISCONNECTED;
            break;
          case CONNECTED:
            targetState = InternalConstant.BRTCStreamState.CONNECTED;
            break;
          case CLOSED:
            targetState = InternalConstant.BRTCStreamState.CLOSED;
            break;
          default:
            break;
        }
        LogUtil.i(LOG_STREAM_OBSERVER,
            streamInfo.getUserId() + ", " + streamInfo.getStreamId() + " connection state changed to: " + state);
        String userId = streamInfo.getUserId();
        VloudStreamHolder holder = findStream(userId,
            streamInfo.isScreenShare() ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (holder != null) {
          holder.setStreamState(targetState);
          if (targetState == InternalConstant.BRTCStreamState.CONNECTING) {
            holder.setSubscribed(true);
          } else if (targetState == InternalConstant.BRTCStreamState.CLOSED) {
            holder.setSubscribed(false);
          }
        }
      }
    }

    @Override
    public void onAudioTrackAdded(VloudStream stream) {
      dispatchTrackChange(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED);
    }

    @Override
    public void onAudioTrackRemoved(VloudStream stream) {
      dispatchTrackChange(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED);
    }

    // Runs on the callback thread and reads the stream directly. The playout volume is logged for
    // diagnosis only.
    @Override
    public void onFirstAudioFrame(VloudStream stream, long time) {
      LogUtil.i(LOG_STREAM_OBSERVER, "onFirstAudioFrame(" + stream.getStreamId() + ", " + time
          + "), current playout volume: " + getAudioPlayoutVolume());
      Logging.report(Logging.Severity.LS_INFO, TAG,
          stream.getStreamId() + " first audio frame, current playout vol:" + getAudioPlayoutVolume());
      currentListener().onFirstAudioFrame(stream.getUserId());
    }

    @Override
    public void onFirstVideoFrame(VloudStream stream, long time, int width, int height) {
      LogUtil.i(LOG_STREAM_OBSERVER, "onFirstVideoFrame(" + width + "x" + height + ")");
    }

    @Override
    public void onRecvSEIMsg(VloudStream stream, byte[] bytes) {
      currentListener().onRecvSEIMsg(stream.getUserId(), bytes);
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
      if (workHandler != null) {
        workHandler.post(this::processFirstLocalAudio);
      }
    }

    @Override
    public void onSendFirstLocalVideoFrame() {
      LogUtil.i(LOG_STREAM_OBSERVER, "onSendFirstLocalVideoFrame");
      // Always reported with the CAMERA ordinal, even for the screen stream.
      currentListener().onSendFirstLocalVideoFrame(VloudStreamConfig.VideoStreamType.CAMERA.ordinal());
    }

    @Override
    public void onStreamAVStateChange(VloudStream stream, boolean audioState, boolean videoState) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (workHandler != null) {
        workHandler.post(() -> processAvStateChange(streamInfo, audioState, videoState));
      } else {
        LogUtil.w(LOG_STREAM_OBSERVER, "Process onStreamAVStateChange but handler is null");
      }
    }

    // Audio reports are dropped unless joined and volume evaluation are both on, so voiceVolumes
    // fills only while reporting is wanted.
    @Override
    public void onStreamAudioReport(VloudStream stream, VloudStatsReport report) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (joined && volumeEvaluationEnabled && workHandler != null) {
        workHandler.post(() -> processAudioLevel(streamInfo, report));
      }
    }

    @Override
    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (workHandler != null) {
        workHandler.post(() -> processConnectionState(streamInfo, state));
      } else {
        LogUtil.w(LOG_STREAM_OBSERVER, "Process onStreamConnectionChange but handler is null");
      }
    }

    @Override
    public void onStreamFailed(VloudStream stream, int code, String msg) {
      LogUtil.e(LOG_STREAM_OBSERVER, "!!!!! " + stream.getUserId() + " failed, code: " + code + ", message: " + msg);
    }

    @Override
    public void onStreamReport(VloudStream stream, VloudStatsReport report) {
      StreamInfo streamInfo = new StreamInfo(stream);
      if (joined && workHandler != null) {
        workHandler.post(() -> reportStreamStats(streamInfo, report));
      }
    }

    // Stores the new state on the stream object itself, on the callback thread.
    @Override
    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
      if (stream != null) {
        LogUtil.i(LOG_STREAM_OBSERVER, "(" + stream.getUserId() + ") stream state changed to: " + state);
        ((VloudStreamImp) stream).setStreamState(state);
      }
    }

    @Override
    public void onVideoTrackAdded(VloudStream stream) {
      dispatchTrackChange(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED);
    }

    @Override
    public void onVideoTrackRemoved(VloudStream stream) {
      dispatchTrackChange(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED);
    }
  };

  /**
   * Camera events. Restart and freeze recovery are posted to the work handler after
   * RETRY_DELAY_MS, and the error is reported at once.
   */
  private final CameraCaptureWrapper.CameraStateListener cameraStateListener =
      new CameraCaptureWrapper.CameraStateListener() {
    // Each restart counts toward MAX_RETRY_COUNT. With the cap at 10, an eleventh consecutive
    // error only reports and no longer restarts.
    private void restartCamera() {
      if (cameraRestartCount < MAX_RETRY_COUNT) {
        ++cameraRestartCount;
        resetCameraPreview();
      }
    }

    // Unlike restartCamera, this also requires local streams before it spends a retry.
    private void recoverFrozenCamera() {
      if (cameraFreezeCount < MAX_RETRY_COUNT && localStreams != null) {
        ++cameraFreezeCount;
        resetCameraPreview();
      }
    }

    // Applies the current mirror mode again with the second flag set, so the preview follows the
    // new camera facing after a switch.
    private void refreshMirrorMode() {
      if (localStreams != null) {
        localStreams.getBigWrapper().setMirrorMode(localStreams.getBigWrapper().getMirrorMode(), true);
      }
    }

    @Override
    public void onCameraClosed() {
      LogUtil.w(LOG_IMPL, "Camera closed");
    }

    @Override
    public void onCameraDisconnected() {
      LogUtil.w(LOG_IMPL, "Camera disconnected");
      reportErrorCode(-1325);
    }

    @Override
    public void onCameraError(String error) {
      LogUtil.e(LOG_IMPL, "Camera error: " + error);
      if (workHandler != null) {
        workHandler.postDelayed(this::restartCamera, RETRY_DELAY_MS);
      }
      reportErrorWithMsg(-1301, error);
    }

    @Override
    public void onCameraFreezed(String error) {
      LogUtil.w(LOG_IMPL, "Camera frozen:" + error);
      if (workHandler != null) {
        workHandler.postDelayed(this::recoverFrozenCamera, RETRY_DELAY_MS);
      }
      currentListener().onError(-1324, error, null);
    }

    @Override
    public void onCameraSwitchDone(boolean isFront) {
      if (workHandler != null) {
        workHandler.post(this::refreshMirrorMode);
      }
    }

    @Override
    public void onCameraSwitchError(String error) {
      LogUtil.e(LOG_IMPL, "Camera switch error: " + error);
      reportErrorWithMsg(-1316, error);
    }

    // A delivered frame ends the failure run, so both retry budgets start over.
    @Override
    public void onFirstFrameAvailable() {
      LogUtil.i(LOG_IMPL, "The first camera frame available");
      cameraRestartCount = 0;
      cameraFreezeCount = 0;
    }
  };

  /**
   * Extra params are applied before setupClient runs, so native-log settings from params.extraInfo
   * are already set when initLoggable reads them.
   */
  private VloudRTC(RtcConfig params) {
    super(params, "VloudJavaThread");
    setExtraParams(params.extraInfo);
  }

  /**
   * Runs setupClient before the instance is returned, so the client, camera wrapper and screen
   * capture exist before any API call.
   */
  public static VloudRTC create(RtcConfig params) {
    VloudRTC rtc = new VloudRTC(params);
    rtc.setupClient();
    return rtc;
  }

  /**
   * Runs on the work thread. A sub stream is unsubscribed. In auto-receive mode the video is muted
   * instead. In manual mode it unsubscribes only when no audio is left to play. Canvases are
   * cleared in every case.
   */
  private void stopRemoteViewInternal(String userId, int streamType) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder != null) {
      Logging.Severity severity = Logging.Severity.LS_INFO;
      Logging.report(severity, TAG, "stopRemoteView, " + userId + ", " + holder.getStreamId() + ", " + streamType
          + ", auto_recv_mode:" + isAutoRecvMode());
      VloudStream stream = holder.getVloudStream();
      if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
        LogUtil.i(LOG_IMPL, "unsubscribe this stream(" + userId + ") since its stream type is sub");
        unsubscribeStream(holder);
      } else if (isAutoRecvMode()) {
        muteRemoteVideoStream(userId, true);
      } else {
        Logging.report(severity, TAG, "stopRemoteView(" + userId + "): src.has.a:" + stream.hasAudio()
            + ", src.a.enable:" + stream.isAudioEnable() + ", subj.has.a:" + holder.hasAudio()
            + ", subj.a.muted:" + holder.isAudioMuted());
        // Keeps the subscription while the holder expects unmuted audio and the source has audio,
        // so stopping the view does not silence the user.
        if (!holder.hasAudio() || holder.isAudioMuted() || !stream.hasAudio()) {
          unsubscribeStream(holder);
        }
      }
      holder.clearCanvases();
    }
  }

  private void sendSeiMessage(byte[] message, int repeatCount) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream mainStream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (mainStream != null) {
        mainStream.sendSEIMsg(message, repeatCount);
      }
    }
  }

  /**
   * Must run on the work thread. Sub requests match the sub holder only. Any other type returns
   * the big holder if there is one and otherwise the small one, so a request for Small still gets
   * the big holder when it exists.
   */
  private VloudStreamHolder findStream(String userId, BRTCDef.BRTCVideoStreamType streamType) {
    checkWorkThread();
    if (userId == null) {
      return null;
    }
    StreamManager streamManager = participants.get(userId);
    if (streamManager != null) {
      BRTCDef.BRTCVideoStreamType subType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
      if (streamType == subType) {
        return streamManager.findStreamByType(subType);
      }
      BRTCDef.BRTCVideoStreamType bigType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      // fall back to the small stream when no big stream exists
      return streamManager.findStreamByType(streamManager.findStreamByType(bigType) == null
          ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall : bigType);
    }
    return null;
  }

  private void cameraSwitchOnThread() {
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null) {
      capture.switchCamera();
    }
  }

  private void setCaptureVolumeInternal(int volume) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream mainStream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (mainStream != null) {
        Logging.report(Logging.Severity.LS_INFO, TAG, "Set audio capture volume: " + volume);
        mainStream.setRecordVolume(volume);
      }
    }
  }

  /**
   * Order matters: field trials, Opus redundancy, the video adapter, logging and audio callbacks
   * are set before initGlobals and client creation. The client's statistics interval is
   * statsIntervalSec * 1000 ms, so 2 seconds becomes 2000. The lifecycle hook forwards foreground
   * and background changes to the client.
   */
  private void setupClient() {
    orientationListener = new OrientationRotationListener(context);
    orientationListener.setCallback(this::onDeviceRotation);
    cameraCapture = new CameraCaptureWrapper(context);
    cameraCapture.setListener(cameraStateListener);
    VloudClient.addFieldTrails(FLEXFEC_TRIAL);
    VloudClient.addFieldTrails(FLEXFEC_ADVERTISED_TRIAL);
    VloudClient.addFieldTrails(NACK_DELAY_TRIAL);
    // Default redundancy. joinRoomInternal replaces it when the join config carries a non-zero
    // value.
    VloudClient.setOpusEncodeRedundancy(10.0F);
    VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);
    initLoggable();
    initAudioCallbacks();
    VloudClient.initGlobals(context);
    client = VloudClient.create(clientConfig, clientObserver);
    client.AddDevice(new VloudDevice(context, "2.0.14"));
    client.statisticsStatus(true, statsIntervalSec * 1000, 1);
    participants.clear();
    initScreenCapture();
    AppLifecycle.getInstance().register(VloudRTC.class, new AppLifecycle.Callback() {
      @Override
      public void onForeground() {
        LogUtil.i(LOG_IMPL, "AppToggleBackground: false");
        client.appToggleBackground(false);
      }

      @Override
      public void onBackground() {
        LogUtil.i(LOG_IMPL, "AppToggleBackground: true");
        client.appToggleBackground(true);
      }
    });
  }

  /**
   * Runs on the work thread. It replaces all canvases with the new view, switches the simulcast
   * layer to the requested type, and reports the first frame with the holder's stream type
   * ordinal.
   */
  private void updateRemoteViewInternal(String userId, int streamType, BRTCVideoView view) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder == null) {
      return;
    }
    holder.clearCanvases();
    switchStreamIndex(holder, streamType);
    RtcVideoContainer container = (RtcVideoContainer) view;
    holder.bindCanvas(container.getWrappedView(), new FirstFrameListener(new FirstFrameCallback() {
      @Override
      public void onFirstFrameRendered(int width, int height, RtcVideoContainer frameContainer) {
        currentListener().onFirstVideoFrame(userId, holder.getStreamType().ordinal(), width, height);
      }
    }, container));
  }

  /**
   * Registers global audio-device callbacks. Most only log, while a record init failure and a
   * microphone conflict are also reported through onError.
   */
  private void initAudioCallbacks() {
    VloudClient.setRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback() {
      @Override
      public void onWebRtcAudioRecordError(String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT, "AudioRecord error: " + errorMessage);
        LogUtil.e(LOG_AUDIO_EVENT, "AudioRecord error: " + errorMessage);
      }

      @Override
      public void onWebRtcAudioRecordInitError(String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT, "AudioRecord init error: " + errorMessage);
        reportErrorCode(-1302);
      }

      @Override
      public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode,
          String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT,
            "AudioRecord start error: " + errorCode + ", " + errorMessage);
        LogUtil.e(LOG_AUDIO_EVENT, "AudioRecord start error: " + errorCode + ", " + errorMessage);
      }
    });
    VloudClient.setTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback() {
      @Override
      public void onWebRtcAudioTrackError(String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT, "AudioTrack error: " + errorMessage);
        LogUtil.e(LOG_AUDIO_EVENT, "AudioTrack error: " + errorMessage);
      }

      @Override
      public void onWebRtcAudioTrackInitError(String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT, "AudioTrack init error: " + errorMessage);
        LogUtil.e(LOG_AUDIO_EVENT, "AudioTrack init error: " + errorMessage);
      }

      @Override
      public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode,
          String errorMessage) {
        Logging.report(Logging.Severity.LS_ERROR, LOG_AUDIO_EVENT,
            "AudioTrack start error: " + errorCode + ", " + errorMessage);
        LogUtil.e(LOG_AUDIO_EVENT, "AudioTrack start error: " + errorCode + ", " + errorMessage);
      }

      @Override
      public void onWebRtcAudioTrackRun() {
      }
    });
    VloudClient.setRecordStateCallback(new JavaAudioDeviceModule.AudioRecordStateCallback() {
      @Override
      public void onWebRtcAudioRecordMicConflict(int source) {
        Logging.report(Logging.Severity.LS_WARNING, LOG_AUDIO_EVENT,
            "AudioRecord: Microphone conflict, source:" + source);
        reportErrorWithMsg(-1319, "Microphone conflict when initialize AudioRecord with source " + source);
      }

      @Override
      public void onWebRtcAudioRecordStart() {
        Logging.report(Logging.Severity.LS_INFO, LOG_AUDIO_EVENT, "AudioRecord start");
      }

      @Override
      public void onWebRtcAudioRecordStop() {
        Logging.report(Logging.Severity.LS_INFO, LOG_AUDIO_EVENT, "AudioRecord stop");
      }
    });
    VloudClient.setTrackStateCallback(new JavaAudioDeviceModule.AudioTrackStateCallback() {
      @Override
      public void onWebRtcAudioTrackStart() {
        Logging.report(Logging.Severity.LS_INFO, LOG_AUDIO_EVENT, "AudioTrack start");
      }

      @Override
      public void onWebRtcAudioTrackStop() {
        Logging.report(Logging.Severity.LS_INFO, LOG_AUDIO_EVENT, "AudioTrack stop");
      }
    });
  }

  /**
   * Only stores the config, so encoding changes appear when the next local stream is built. A null
   * value makes buildStreamConfig fall back to its defaults.
   */
  private void applyAudioEncoderParam(BRTCSendAudioConfig config) {
    audioConfig = config;
    if (config != null) {
      LogUtil.i(LOG_IMPL, "Set audio encoder config: " + audioConfig);
    }
  }

  /**
   * Installs the native log sink only when native logging was enabled before setupClient. Lines go
   * through the stats filter, the level check, the tag-prefix filter and then a
   * severity-to-LogUtil mapping, and other severities are dropped.
   */
  private void initLoggable() {
    if (!nativeLogEnabled) {
      return;
    }
    VloudClient.setLoggable(new Loggable() {
      @Override
      public void onLogMessage(String message, Logging.Severity severity, String tag) {
        if (filterStatsLogs && severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client")
            && message.contains("UploadReportStats")) {
          Log.v(LOG_STATS, "[" + tag + "]" + message);
          return;
        }
        if (BrtcLogConverter.isLoggable(logLevel, severity)) {
          for (String prefix : logFilterPrefixes) {
            if (tag.startsWith(prefix)) {
              return;
            }
          }
          String line = "[" + tag + "]" + message;
          switch (severity) {
            case LS_VERBOSE:
              LogUtil.v(LOG_NATIVE, line);
              break;
            case LS_INFO:
              LogUtil.i(LOG_NATIVE, line);
              break;
            case LS_WARNING:
              LogUtil.w(LOG_NATIVE, line);
              break;
            case LS_ERROR:
              LogUtil.e(LOG_NATIVE, line);
              break;
            default:
              break;
          }
        }
      }
    }, Logging.Severity.LS_VERBOSE);
  }

  /**
   * The canvas is built on the main thread, where setupCanvas requires to be, and bound on the
   * work thread, where holders may be touched.
   */
  private void setupAndUpdateRemoteView(BRTCVideoView view, String userId, int streamType) {
    setupCanvas(view, userId, false);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> updateRemoteViewInternal(userId, streamType, view));
  }

  /**
   * Creates the screen capture helper and its handler thread once. Message 2 builds the capturer
   * from arg1, arg2 and the Intent and publishes a sub stream. Message 3 starts capture, 4
   * releases the sub stream and notifies the listener, and 5 restarts capture.
   */
  private void initScreenCapture() {
    if (screenCapture == null) {
      screenCapture = new BRTCScreenCapture(context);
      screenThread = new HandlerThread("screen_setup_thread", 5);
      screenThread.start();
      screenHandler = new Handler(screenThread.getLooper()) {
        @Override
        public void handleMessage(Message message) {
          int what = message.what;
          if (what == 2) {
            LogUtil.i("ccc", "MSG_SCREEN_INIT_PROJECTION");
            if (localStreams != null) {
              // A sub wrapper whose id reads "null" gets a new id with the "screen-" prefix, which
              // buildStreamConfig checks to leave audio out.
              if (localStreams.getSubWrapper().getStreamId().equals("null")) {
                localStreams.createStream("screen-" + UUID.randomUUID().toString(),
                    BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                localStreams.getSubWrapper().setMuteVideo(false);
              }
              screenCapturer = screenCapture.createScreenCapturer(message.arg1, message.arg2, (Intent) message.obj);
              BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
              // The screen stream is added to the client and published here directly, without
              // publishLocalStream, so the stored encoder mirror is not applied to it.
              if (createLocalStream(type)) {
                VloudStream stream = localStreams.getVloudStreamByType(type);
                client.addStream(stream);
                stream.publish();
                stream.startReportStatus();
              } else {
                LogUtil.e(LOG_IMPL, "Failed to create local video stream");
              }
            }
          } else if (what == 3) {
            screenCapture.startCapture();
          } else if (what == 4) {
            if (localStreams != null) {
              BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
              VloudStream stream = localStreams.getVloudStreamByType(type);
              if (stream != null) {
                stream.stopReportStatus();
                releaseLocalStream(true, type);
                if (listenerDispatcher != null) {
                  listenerDispatcher.onScreenCaptureStoped(0);
                }
              }
            }
            screenCapturer = null;
          } else if (what == 5) {
            screenCapture.restartCapture();
          }
        }
      };
    }
    // Runs on every call, so the capture helper always holds the current handler.
    screenCapture.setHandler(screenHandler);
  }

  private void setFillMode(BRTCDef.BRTCVideoFillMode mode) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      streams.getBigWrapper().setFillMode(mode);
    }
  }

  /**
   * Runs startStatistics on the work thread: directly if already there, otherwise posted.
   */
  @RequiresApi(api = 18)
  private void startStatisticsAsync() {
    if (Thread.currentThread() == workThread) {
      startStatistics();
      return;
    }
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(this::startStatistics);
    }
  }

  /**
   * Stops any previous statistics thread first. On the work thread that stop is synchronous, so
   * the old thread is joined before the new one starts. The first report goes out right away and
   * starts the fixed timeline.
   */
  @RequiresApi(api = 18)
  private void startStatistics() {
    stopStatisticsAsync();
    nextStatsTimeMs = 0L;
    statisticsThread = new HandlerThread("VloudStatisticsThread");
    statisticsThread.start();
    statisticsHandler = new Handler(statisticsThread.getLooper());
    reportStatistics();
  }

  private void setLocalMirrorInternal(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      streams.getBigWrapper().setMirrorMode(mode, false);
    }
  }

  /**
   * Statistics and screen capture stop on the calling thread. Native teardown is posted, so a
   * caller that sends onExitRoom right after this does so before teardown finishes.
   */
  @RequiresApi(api = 18)
  private void leaveRoomInternal(BRTCDef.BRTC_EXIT_ROOM_REASON reason) {
    LogUtil.i(LOG_IMPL, "leaveRoom, reason:" + reason);
    Logging.report(Logging.Severity.LS_INFO, TAG, "leave room: " + reason);
    stopStatisticsAsync();
    BRTCScreenCapture capture = screenCapture;
    if (capture != null) {
      capture.stopCapture();
    }
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(this::leaveRoomNative);
  }

  /**
   * Must run on the work thread. Records the mute and applies it to the native audio, using the
   * track-level call in auto-receive mode. Unmuting an unsubscribed holder subscribes it, so
   * unmuting also starts receiving.
   */
  private void setRemoteAudioMuted(VloudStreamHolder holder, boolean mute) {
    checkWorkThread();
    if (holder == null) {
      LogUtil.w(LOG_IMPL, "Try to mute remote stream audio but stream object is null");
      return;
    }
    holder.setMuteAudio(mute);
    VloudStream stream = holder.getVloudStream();
    if (stream != null) {
      try {
        LogUtil.i(LOG_IMPL, stream.getUserId() + " enableAudio:" + !mute);
        if (isAutoRecvMode()) {
          stream.enableAudioTrack(!mute);
        } else {
          stream.enableAudio(!mute);
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
    if (!mute && !holder.isSubscribed()) {
      LogUtil.i(LOG_IMPL, "Subscribe stream(" + holder.getStreamId() + ") because unmute audio");
      subscribeStream(holder);
    }
  }

  private void setLocalRotationInternal(int rotation) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      streams.getBigWrapper().setRenderRotation(rotation);
    }
  }

  private void muteRemoteVideoByType(int streamType, String userId, boolean mute) {
    LogUtil.i(LOG_IMPL, "muteRemoteVideoStreamByType(" + streamType + "), uid:" + userId + ", mute:" + mute);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> muteRemoteVideoInternal(userId, streamType, mute));
  }

  /**
   * Video counterpart of setRemoteAudioMuted with the same rules: record, apply at track or stream
   * level, and subscribe when unmuting an unsubscribed holder.
   */
  private void setRemoteVideoMuted(VloudStreamHolder holder, boolean mute) {
    checkWorkThread();
    if (holder == null) {
      LogUtil.w(LOG_IMPL, "Try to mute remote stream audio but stream object is null");
      return;
    }
    Logging.report(Logging.Severity.LS_INFO, TAG, "mute remote video(" + holder.getUserId() + ", "
        + holder.getStreamId() + "): " + mute + ", " + allRemoteVideoMuted);
    holder.setMuteVideo(mute);
    VloudStream stream = holder.getVloudStream();
    if (stream != null) {
      try {
        if (isAutoRecvMode()) {
          stream.enableVideoTrack(!mute);
        } else {
          stream.enableVideo(!mute);
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
    if (!mute && !holder.isSubscribed()) {
      LogUtil.i(LOG_IMPL, "Subscribe stream(" + holder.getStreamId() + ") since unmute video");
      subscribeStream(holder);
    }
  }

  /**
   * Applies only to the big (or small fallback) holder, so screen-share audio volume is never set
   * here.
   */
  private void setRemoteVolumeInternal(String userId, int volume) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    if (holder == null) {
      return;
    }
    VloudStream stream = holder.getVloudStream();
    if (stream == null) {
      return;
    }
    try {
      stream.setVolume((double) volume);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  private void logLocalCanvasAdded(BRTCVideoView view) {
    LogUtil.i(LOG_IMPL, "After adding local preview canvas, current canvas count: "
        + localStreams.getBigWrapper().addCanvas(((RtcVideoContainer) view).getWrappedView()));
  }

  /**
   * Builds the native stream for one local type, or reuses the existing one after registering the
   * observer again. It needs camera permission even for screen streams, and picks the capturer and
   * config by type. It creates the stream with the holder's mute flags, attaches capture, the
   * frame listener and the mute image, and for the camera stream checks audio permission and
   * starts audio. Returns whether the wrapper now holds a stream.
   */
  private boolean createLocalStream(BRTCDef.BRTCVideoStreamType type) {
    LocalStreamWrapper streams = localStreams;
    if (streams == null) {
      Log.e(LOG_IMPL, "Failed to create local stream because base stream object is null.");
      return false;
    }
    if (streams.getVloudStreamByType(type) != null) {
      localStreams.getVloudStreamByType(type).registerObserver(streamObserver);
      return true;
    }
    if (!CameraCaptureWrapper.hasCameraPermission(context)) {
      reportErrorCode(-1314);
      return false;
    }
    String enumType = cameraEnumType;
    // An unset or empty preselection leaves the capture wrapper's own camera choice in place.
    if (enumType != null && !enumType.equals("")) {
      cameraCapture.setPreselection(cameraEnumType, cameraToTexture);
    }
    BRTCDef.BRTCVideoStreamType subType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
    VideoCapturer capturer;
    if (type == subType) {
      capturer = screenCapturer;
    } else {
      capturer = cameraCapture.getVideoCapturer();
    }
    if (capturer == null) {
      LogUtil.e(LOG_IMPL, "Failed to create local stream because video capture is null.");
      return false;
    }
    String streamId = localStreams.findWrapperByType(type).getStreamId();
    BRTCSendVideoConfig videoConfig;
    if (type == subType) {
      videoConfig = screenVideoConfig;
    } else {
      // Snaps the requested size to the nearest size the camera supports. This rewrites
      // localVideoConfig.resolution in place before the encoder config is built.
      updateCaptureResolution();
      videoConfig = localVideoConfig;
    }
    LogUtil.i(LOG_IMPL, "Create local stream with stream id " + streamId);
    BRTCSendVideoConfig smallConfig = smallVideoConfig;
    if (smallConfig != null) {
      smallConfig.codec = videoCodec;
    }
    VloudStreamHolder holder = localStreams.findWrapperByType(type);
    boolean videoEnabled;
    boolean audioEnabled;
    if (holder != null) {
      videoEnabled = !holder.isVideoMuted();
      audioEnabled = !holder.isAudioMuted();
      holder.setHasAudio(isAudioCaptureAllowed());
      holder.setHasVideo(isVideoCaptureAllowed());
    } else {
      // Defaults when no holder exists: audio off, video on.
      audioEnabled = false;
      videoEnabled = true;
    }
    VloudStream stream = VloudStream.create(buildStreamConfig(streamId, audioConfig, videoConfig, smallVideoConfig,
        type, audioEnabled, videoEnabled), localUserId, roomId);
    stream.registerObserver(streamObserver);
    // The config's orientation mode goes to the capture setup as its enum ordinal.
    stream.setVideoCapture(capturer, videoConfig.orientationMode.ordinal());
    stream.setLocalVideoFrameListener(localFrameListener);
    stream.setVideoMuteImage(muteImage, muteImageFps);
    if (type != subType) {
      if (!CameraCaptureWrapper.hasAudioPermission(context)) {
        reportErrorCode(-1317);
        stream.unregisterObserver();
        stream.release();
        return false;
      }
      BRTCDef.BRTCAudioQuality quality = audioQuality;
      // Music quality turns off noise suppression and the high-pass filter on the shared
      // audioConfig, so the change stays for later streams and later calls.
      if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
        BRTCSendAudioConfig config = audioConfig;
        if (config != null) {
          config.enableNs = false;
          config.enableHighpassFilter = false;
        }
      }
      stream.startLocalAudio(quality.getValue());
      // Audio-level polling begins with the camera stream, so the local user's volume enters
      // voiceVolumes like a remote user's.
      stream.startGetAudioLevel(MIN_INTERVAL_MS);
    }
    holder.setVloudStream(stream);
    // Applies the stored rotation again to the new stream. setVideoEncoderRotation does nothing
    // while a G-sensor mode is active.
    setVideoEncoderRotation(rotation);
    return localStreams.getVloudStreamByType(type) != null;
  }

  private void setRemoteFillModeInternal(String userId, BRTCDef.BRTCVideoFillMode mode) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    if (holder == null) {
      return;
    }
    holder.setFillMode(mode);
  }

  /**
   * Returns true when params was a dump command, and setExtraParams then parses nothing else.
   * Local audio dump commands reach the native side only while the big stream's audio is enabled.
   * A startDumpRemoteUserVideoData object starts frame saving on each listed user's big stream,
   * and still returns true when its JSON fails to parse.
   */
  private boolean handleDumpCommand(String params) {
    if (!params.equalsIgnoreCase("startDumpLocalAudioData") && !params.equalsIgnoreCase("stopDumpLocalAudioData")) {
      if (params.contains("startDumpRemoteUserVideoData")) {
        try {
          JSONArray userIds = new JSONObject(params).getJSONArray("startDumpRemoteUserVideoData");
          for (int i = 0; i < userIds.length(); i++) {
            String userId = userIds.getString(i);
            StreamManager streamManager = participants.get(userId);
            if (streamManager != null) {
              VloudStreamHolder holder =
                  streamManager.findStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
              if (holder != null) {
                holder.startFrameSaving();
              }
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        return true;
      }
      return false;
    }
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null && stream.isAudioEnable()) {
        VloudClient.processLocalAudioDataDump(params);
      }
    }
    return true;
  }

  /**
   * Runs on the main thread. The canvas is named after the local user, and adding it to the big
   * wrapper is posted to the work thread.
   */
  private void addLocalViewInternal(BRTCVideoView view) {
    if (localStreams != null) {
      setupCanvas(view, "local_" + localStreams.getBigWrapper().getUserId(), true);
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(() -> logLocalCanvasAdded(view));
      }
    }
  }

  /**
   * With unpublish=true it disables both tracks, unregisters the observer and unpublishes first.
   * Either way the stream is removed from the client, released and detached. Only the sub wrapper
   * is released itself; the big wrapper keeps its id and canvases for a later rebuild. Returns
   * false when there was nothing to release.
   */
  private boolean releaseLocalStream(boolean unpublish, BRTCDef.BRTCVideoStreamType type) {
    LogUtil.i(LOG_IMPL, "Release local stream, unpublish(" + unpublish + ")");
    LocalStreamWrapper streams = localStreams;
    if (streams != null && streams.getVloudStreamByType(type) != null) {
      VloudStream stream = localStreams.getVloudStreamByType(type);
      if (unpublish) {
        stream.enableAudioTrack(false);
        stream.enableVideoTrack(false);
        stream.unregisterObserver();
        stream.unPublish();
      }
      VloudClient vloudClient = client;
      if (vloudClient != null) {
        vloudClient.removeStream(stream);
      }
      stream.release();
      VloudStreamHolder holder = localStreams.findWrapperByType(type);
      if (holder != null) {
        holder.setVloudStream(null);
      }
      if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
        localStreams.releaseStream(type);
      }
      LogUtil.i(LOG_IMPL, "Local stream release finished");
      return true;
    }
    Log.w(LOG_IMPL, "Failed to release local stream because base stream object is null.");
    return false;
  }

  private void switchRemoteStreamType(String userId, int streamType) {
    switchStreamIndex(findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType)), streamType);
  }

  /**
   * Reports with an empty message.
   */
  private void reportErrorCode(int errorCode) {
    reportErrorWithMsg(errorCode, "");
  }

  private void addRemoteCanvas(String userId, int streamType, BRTCVideoView view) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder != null) {
      holder.addCanvas(((RtcVideoContainer) view).getWrappedView());
    } else {
      LogUtil.w(LOG_IMPL, "Not found BRTCVloudStream for the user (" + userId + ", " + streamType
          + "), cannot add new BRTCAdpatCanvas");
    }
  }

  /**
   * Errors always go through currentListener, so they are delivered even before setListener, where
   * the no-op listener swallows them.
   */
  private void reportErrorWithMsg(int errorCode, String message) {
    currentListener().onError(errorCode, message, null);
  }

  /**
   * Only enabling maps to HORIZONTAL. Every other mirror type gives NONE.
   */
  private void setRemoteMirrorInternal(String userId, BRTCDef.BRTCVideoStreamType streamType,
      BRTCDef.BRTCVideoMirrorType mirrorType) {
    VloudStreamHolder holder = findStream(userId, streamType);
    if (holder != null) {
      InternalConstant.BRTC_VIDEO_MIRROR_MODE mode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
      holder.setMirrorMode(mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable
          ? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL : mode, false);
    }
  }

  /**
   * Stopping and restarting preview reopens the camera on the big stream. Both retry paths use
   * this.
   */
  private void resetCameraPreview() {
    LocalStreamWrapper streams = localStreams;
    if (streams == null) {
      return;
    }
    VloudStreamHolder holder = streams.getBigWrapper();
    if (holder != null) {
      VloudStream stream = holder.getVloudStream();
      if (stream != null) {
        LogUtil.w(LOG_IMPL, "Reset camera preview since camera occur error or freezed");
        stream.unPreview();
        stream.preview();
      }
    }
  }

  private void setupAndAddRemoteView(BRTCVideoView view, String userId, int streamType) {
    setupCanvas(view, userId, false);
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> addRemoteCanvas(userId, streamType, view));
    }
  }

  private void setRemoteRotationInternal(String userId, int rotation) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    if (holder == null) {
      return;
    }
    holder.setRenderRotation(rotation);
  }

  /**
   * Halves the image and then rotates it 90 degrees, so width and height swap. A 200x100 bitmap
   * becomes 100x50, then 50x100.
   */
  private Bitmap transformBitmap(Bitmap origin) {
    Matrix matrix = new Matrix();
    matrix.postScale(0.5F, 0.5F);
    matrix.postRotate(90.0F);
    return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
  }

  /**
   * Runs on the work thread as the last task. It unsubscribes and disposes every remote stream,
   * releases local streams, disposes the camera, removes the lifecycle hook, stops the screen
   * thread and tears down the client's global state.
   */
  private void destroyInternal() {
    Map<String, StreamManager> map = participants;
    if (map != null) {
      for (Map.Entry<String, StreamManager> entry : map.entrySet()) {
        StreamManager streamManager = entry.getValue();
        if (streamManager != null) {
          for (VloudStreamHolder holder : streamManager.getStreams()) {
            if (holder != null) {
              unsubscribeStream(holder);
              VloudStream stream = holder.getVloudStream();
              if (stream != null) {
                stream.dispose();
              }
            }
          }
          streamManager.clearStreams();
        }
      }
      participants.clear();
    }
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      streams.releaseAll();
    }
    localStreams = null;
    volumeEvaluationEnabled = false;
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null) {
      capture.dispose();
      cameraCapture = null;
    }
    clearRemoteStreams();
    AppLifecycle.getInstance().unregister(VloudRTC.class);
    stopScreenThread();
    VloudClient.uninitGlobals();
  }

  /**
   * Applied only when a big stream exists. The chosen mode is also stored, so publishLocalStream
   * applies it again.
   */
  private void setEncoderMirrorInternal(boolean mirror) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null) {
        VloudStream.EncMirrorMode mode = VloudStream.EncMirrorMode.NO_MIRROR;
        if (mirror) {
          mode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
        }
        stream.setVideoEncoderMirror(mode);
        encMirrorMode = mode;
      }
    }
  }

  /**
   * Called through invokeAtFrontUninterruptibly on the work thread. Prefers the big stream's
   * record volume, then the sub stream's, and returns 0 when neither exists or the native call
   * fails.
   */
  private Integer getCaptureVolumeInternal() throws Exception {
    LocalStreamWrapper streams = localStreams;
    Integer volume = 0;
    if (streams != null) {
      VloudStream bigStream = streams.getBigWrapper().getVloudStream();
      try {
        if (bigStream != null) {
          return bigStream.getRecordVolume();
        }
        VloudStream subStream = localStreams.getSubWrapper().getVloudStream();
        if (subStream != null) {
          return subStream.getRecordVolume();
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
    return volume;
  }

  /**
   * Always stores the config. If a big stream is live, it is unpublished, released, rebuilt with
   * the new settings and published again, so remote viewers see the stream stop and start.
   */
  private void applyVideoEncoderParam(BRTCSendVideoConfig config) {
    localVideoConfig = config;
    LocalStreamWrapper streams = localStreams;
    if (streams != null && streams.hasBigStream()) {
      BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      releaseLocalStream(true, type);
      try {
        if (createLocalStream(type)) {
          publishLocalStream(localStreams.getVloudStreamByType(type));
        } else {
          LogUtil.e(LOG_IMPL, "Failed to create local video stream");
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Orientation callbacks change the encoder only while a G-sensor mode is active.
   */
  private void onDeviceRotation(BRTCDef.BRTCVideoRotation deviceRotation) {
    if (gsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
      applyGSensorRotation(deviceRotation);
    }
  }

  /**
   * Maps the BRTC rotation to the encoder enum. Any value other than 90, 180 or 270 becomes 0.
   */
  private void setEncoderRotation(BRTCDef.BRTCVideoRotation encoderRotation) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null) {
        VloudStream.EncRotationMode mode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
        if (encoderRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
        } else if (encoderRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
        } else if (encoderRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
        }
        stream.setVideoEncoderRotation(mode);
      }
    }
  }

  /**
   * Runs on the work thread. Rejects a missing user id or token with an error. Otherwise it stores
   * identity and role, builds a new LocalStreamWrapper, clears remote state, fills the JoinConfig
   * from RtcConfig and joins. joined becomes true as soon as the request is sent, before
   * onRoomJoined arrives.
   */
  private void joinRoomInternal(BRTCDef.BRTCParams params) {
    RtcConfig config = (RtcConfig) params;
    String userId = config.userId;
    if (userId == null) {
      reportErrorCode(-3319);
      return;
    }
    if (config.token == null) {
      reportErrorCode(-2001);
      return;
    }
    localUserId = userId;
    roomId = config.roomId;
    roleType = params.role;
    localStreams = new LocalStreamWrapper(userId, client);
    clearRemoteStreams();
    JoinConfig newJoinConfig = new JoinConfig();
    joinConfig = newJoinConfig;
    newJoinConfig.roomId = config.roomId;
    newJoinConfig.userId = config.userId;
    newJoinConfig.platform = "Android";
    newJoinConfig.version = "2.0.14";
    newJoinConfig.customInfo = buildCustomInfo(comments);
    newJoinConfig.videoLoss = config.videoLoss;
    newJoinConfig.audioLoss = config.audioLoss;
    newJoinConfig.downVideoLoss = config.downVideoLoss;
    newJoinConfig.downAudioLoss = config.downAudioLoss;
    newJoinConfig.videoFrameRate = config.videoFps;
    newJoinConfig.videoInterval = config.videoInterval;
    newJoinConfig.audioInterval = config.audioInterval;
    newJoinConfig.retryInterval = config.retryInterval;
    newJoinConfig.retryTimes = config.retryCount;
    newJoinConfig.proxiesInfo = config.proxiesInfo;
    newJoinConfig.timestampDiff = config.timestampDiff;
    newJoinConfig.isSpeedConnect = config.isSpeedConnect;
    newJoinConfig.enableLogReport = config.enableLogReport;
    float redundancy = config.opusRedundancy;
    // A redundancy of zero keeps the value set in setupClient.
    if (redundancy != 0.0F) {
      VloudClient.setOpusEncodeRedundancy(redundancy);
    }
    client.joinRoom(joinConfig, config.token);
    joinTimeMs = System.currentTimeMillis();
    joined = true;
    localStreams.createStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
  }

  /**
   * The image and frame rate are stored only when a big stream takes them, so a call before the
   * stream exists is not applied to streams built later.
   */
  private void setMuteImageInternal(Bitmap image, int fps) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null) {
        stream.setVideoMuteImage(image, fps);
        muteImage = image;
        muteImageFps = fps;
      }
    }
  }

  /**
   * Runs on the work thread. It unsubscribes and disposes all remote streams, releases local
   * streams, and only then clears joined and tells the client to leave. localStreams is nulled
   * even if releasing fails.
   */
  private void leaveRoomNative() {
    for (Map.Entry<String, StreamManager> entry : participants.entrySet()) {
      StreamManager streamManager = entry.getValue();
      if (streamManager != null) {
        for (VloudStreamHolder holder : streamManager.getStreams()) {
          if (holder != null) {
            unsubscribeStream(holder);
            VloudStream stream = holder.getVloudStream();
            if (stream != null) {
              try {
                stream.dispose();
              } catch (IllegalStateException e) {
                e.printStackTrace();
              }
            }
          }
        }
        streamManager.clearStreams();
      }
    }
    participants.clear();
    try {
      LocalStreamWrapper streams = localStreams;
      if (streams != null) {
        streams.releaseAll();
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } finally {
      localStreams = null;
    }
    joined = false;
    client.leaveRoom();
    LogUtil.i(LOG_IMPL, "Native leave room finished");
  }

  /**
   * Must run on the main thread because it builds a view. Each call makes a new renderer and wraps
   * it into the container, replacing any earlier one. Always returns true.
   */
  private boolean setupCanvas(BRTCVideoView view, String name, boolean isLocal) {
    checkMainThread();
    RtcVideoContainer container = (RtcVideoContainer) view;
    container.setAttachedName(name);
    container.setEnableVideoColored(debugViewBackColor);
    VloudVideoView renderer = new VloudVideoView(container.getContext());
    renderer.setLocal(isLocal);
    renderer.setAttachedName(name);
    renderer.setEnableVideoColored(debugViewBackColor);
    LogUtil.i("BRTCVideoView", "Setup a new BRTCVloudCanvas (FrameLayout: " + container.getView().hashCode()
        + ", VloudViewRenderer:" + renderer.getView().hashCode() + ") for " + name);
    renderer.setParentView(container.getView());
    container.setWrappedView(renderer);
    return true;
  }

  /**
   * Runs on the work thread. The local user's stream is looked up by exact type. Remote streams
   * use findStreamByType, also exact, without the big-to-small fallback of findStream. The bitmap
   * reaches the listener tagged with the requested user id.
   */
  private void snapshotInternal(String userId, BRTCDef.BRTCVideoStreamType streamType,
      BRTCListener.BRTCSnapShotListener listener) {
    LocalStreamWrapper streams;
    VloudStream stream;
    // After leave, localStreams is null, so a local request goes on to the participants lookup and
    // ends in the not-found log.
    if (userId != null && userId.equals(localUserId) && (streams = localStreams) != null) {
      stream = streams.getVloudStreamByType(streamType);
    } else {
      StreamManager streamManager = participants.get(userId);
      if (streamManager != null) {
        VloudStreamHolder holder = streamManager.findStreamByType(streamType);
        if (holder != null) {
          stream = holder.getVloudStream();
        } else {
          stream = null;
        }
      } else {
        stream = null;
      }
    }
    if (stream != null) {
      stream.takeSnapshot(bitmap -> listener.onSnapShotVideo(userId, bitmap));
    } else {
      LogUtil.e(LOG_IMPL, "Not found this user: " + userId + ", cannot make a snapshot");
    }
  }

  /**
   * Stores the global flag first, so streams announced later also start muted, then applies it to
   * every holder, screen shares included.
   */
  private void muteAllRemoteAudioInternal(boolean mute) {
    allRemoteAudioMuted = mute;
    for (Map.Entry<String, StreamManager> entry : participants.entrySet()) {
      StreamManager streamManager = entry.getValue();
      if (streamManager != null) {
        for (VloudStreamHolder holder : streamManager.getStreams()) {
          setRemoteAudioMuted(holder, mute);
        }
      }
    }
  }

  /**
   * Stops the orientation listener, preview and canvases, then the camera capture. The stream
   * itself stays, so publishing is not affected.
   */
  private void stopLocalPreviewInternal() {
    orientationListener.disable();
    try {
      LocalStreamWrapper streams = localStreams;
      if (streams != null) {
        VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (stream != null) {
          stream.unPreview();
        }
        localStreams.getBigWrapper().clearCanvases();
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null) {
      capture.stopCapture();
    }
  }

  private void checkAudioPermission() {
    if (!CameraCaptureWrapper.hasAudioPermission(context)) {
      reportErrorCode(-1317);
    }
  }

  private void muteAllRemoteVideoInternal(boolean mute) {
    allRemoteVideoMuted = mute;
    for (Map.Entry<String, StreamManager> entry : participants.entrySet()) {
      StreamManager streamManager = entry.getValue();
      if (streamManager != null) {
        for (VloudStreamHolder holder : streamManager.getStreams()) {
          setRemoteVideoMuted(holder, mute);
        }
      }
    }
  }

  /**
   * Must run on the work thread. The holder is marked subscribed before the native calls, and the
   * observer is registered again in case this object was never observed. Nothing happens while the
   * holder has no native stream.
   */
  private void subscribeStream(VloudStreamHolder holder) {
    checkWorkThread();
    VloudStream stream = holder.getVloudStream();
    if (stream != null) {
      LogUtil.i(LOG_IMPL, "subscribe " + stream.getUserId() + ", " + stream.getStreamId());
      holder.setSubscribed(true);
      stream.registerObserver(streamObserver);
      stream.subscribe();
      stream.startReportStatus();
    }
  }

  private void startLocalAudioInternal() {
    client.startLocalAudio();
  }

  /**
   * Runs on the work thread. Publishing changes only when video is already muted. For example,
   * with both muted, unmuting audio (mute=false differs from true) publishes the stream, and
   * muting audio again while video stays muted unpublishes it. An unmute without audio permission
   * is refused with an error.
   */
  private void muteLocalAudioInternal(boolean mute) {
    if (!mute && !isAudioCaptureAllowed()) {
      reportErrorCode(-1317);
      return;
    }
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      BRTCStream brtcStream = streams.getBrtcStreamByType(type);
      if (brtcStream != null) {
        // publish state only changes when video is muted as well
        if (brtcStream.isMuteVideo() && mute != brtcStream.isMuteAudio()) {
          togglePublishStream(!mute);
        }
        brtcStream.setMuteAudio(mute);
      } else {
        LogUtil.i(LOG_IMPL, "muteLocalAudio BRTCStream is null!!!");
      }
      VloudStream stream = localStreams.getVloudStreamByType(type);
      if (stream != null) {
        try {
          stream.enableAudio(!mute);
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      } else {
        LogUtil.i(LOG_IMPL, "muteLocalAudio VloudStream is null!!!");
      }
    } else {
      LogUtil.i(LOG_IMPL, "muteLocalAudio localStreams is null!!!");
    }
  }

  /**
   * Switches a remote stream between simulcast layers, only when its config has more than one
   * video layer and the type changes. Small selects index 0 with the SUB profile and anything else
   * index 1 with BIG. The holder's type is updated only when the switch happens.
   */
  private void switchStreamIndex(VloudStreamHolder holder, int streamType) {
    checkWorkThread();
    if (holder == null) {
      LogUtil.w(LOG_IMPL, "Not found BRTCVloudStream by type(" + streamType + ")");
      return;
    }
    if (holder.getStreamType().getValue() == streamType) {
      Log.v(LOG_IMPL, "Same stream type(" + streamType + "), skip switch");
      return;
    }
    VloudStream stream = holder.getVloudStream();
    if (stream == null) {
      LogUtil.w(LOG_IMPL, "Not found VloudStream by type(" + streamType + ")");
      return;
    }
    try {
      if (stream.getConfig() != null) {
        int videoStreamCount = stream.getConfig().getVideoStreamCount();
        int index = 1;
        if (videoStreamCount > 1) {
          holder.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(streamType));
          if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall.ordinal()) {
            index = 0;
          }
          LogUtil.i(LOG_IMPL, "Switch stream index to " + index);
          stream.getConfig().setVideoProfile(index == 0 ? VloudStreamConfig.VideoProfile.SUB
              : VloudStreamConfig.VideoProfile.BIG);
          stream.toggleVideoStream(index);
        }
      }
    } catch (IllegalStateException e) {
      LogUtil.e(LOG_IMPL, "Failed to switch stream index for stream id: " + stream.getStreamId());
      e.printStackTrace();
    }
  }

  /**
   * Runs on the work thread. It builds the camera stream if needed, switches camera facing only
   * when it differs, starts preview and binds the view with a first-frame callback tagged with the
   * local user id.
   */
  private void startLocalPreviewInternal(boolean frontCamera, VloudStreamHolder holder, BRTCVideoView view) {
    if (!createLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig)) {
      LogUtil.e(LOG_IMPL, "Failed to create local stream, cannot start preview");
      return;
    }
    CameraCaptureWrapper.CameraFacing facing;
    if (frontCamera) {
      facing = CameraCaptureWrapper.CameraFacing.FRONT;
    } else {
      facing = CameraCaptureWrapper.CameraFacing.BACK;
    }
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null && facing != capture.getFacing()) {
      cameraCapture.setFacing(facing);
      cameraCapture.switchCamera();
    }
    try {
      holder.getVloudStream().preview();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    RtcVideoContainer container = (RtcVideoContainer) view;
    holder.bindCanvas(container.getWrappedView(), new FirstFrameListener(new FirstFrameCallback() {
      @Override
      public void onFirstFrameRendered(int width, int height, RtcVideoContainer frameContainer) {
        currentListener().onFirstVideoFrame(localUserId, holder.getStreamType().ordinal(), width, height);
      }
    }, container));
  }

  /**
   * Runs on the statistics thread. It copies the pending values under the lock, clears the lists
   * and sends the result. Scheduling follows a fixed timeline: a first run at 10000 ms waits 2000
   * ms, and a run that lands at 12050 waits 1950 ms so the next target stays 14000. A run later
   * than a whole period gets delay 0 and catches up.
   */
  private void reportStatistics() {
    Handler handler = statisticsHandler;
    if (handler == null) {
      return;
    }
    // Cancels any queued run, so a direct call from startStatistics cannot leave two chains
    // running.
    handler.removeCallbacks(statisticsRunnable);
    BRTCStatistics statistics = new BRTCStatistics();
    synchronized (statsLock) {
      statistics.appCpu = CpuUtil.getAppCpuUsage();
      BRTCStatistics pending = pendingStatistics;
      statistics.rtt = pending.rtt;
      statistics.upLoss = pending.upLoss;
      statistics.downLoss = pending.downLoss;
      statistics.sendBytes = pending.sendBytes;
      statistics.receiveBytes = pending.receiveBytes;
      // Each per-stream entry is reported once, because the lists are cleared. rtt, loss and byte
      // counts stay until a newer stream report overwrites them.
      statistics.localArray.addAll(pending.localArray);
      statistics.remoteArray.addAll(pendingStatistics.remoteArray);
      pendingStatistics.remoteArray.clear();
      pendingStatistics.localArray.clear();
    }
    Log.v(LOG_STATS, statistics.toString());
    currentListener().onStatistics(statistics);
    if (nextStatsTimeMs == 0L) {
      nextStatsTimeMs = System.currentTimeMillis();
    }
    // schedule against a fixed timeline so that reports do not drift
    long delay = nextStatsTimeMs + STATISTICS_INTERVAL_MS - System.currentTimeMillis();
    statisticsHandler.postDelayed(statisticsRunnable, delay > 0L ? delay : 0L);
    nextStatsTimeMs += STATISTICS_INTERVAL_MS;
  }

  /**
   * Video counterpart of muteLocalAudioInternal. Publishing changes only when audio is already
   * muted, and an unmute without video permission is refused with an error.
   */
  private void muteLocalVideoInternal(boolean mute) {
    if (!mute && !isVideoCaptureAllowed()) {
      reportErrorCode(-1314);
      return;
    }
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      BRTCStream brtcStream = streams.getBrtcStreamByType(type);
      if (brtcStream != null) {
        // publish state only changes when audio is muted as well
        if (brtcStream.isMuteAudio() && mute != brtcStream.isMuteVideo()) {
          togglePublishStream(!mute);
        }
        brtcStream.setMuteVideo(mute);
      } else {
        LogUtil.i(LOG_IMPL, "muteLocalVideo BRTCStream is null!!!");
      }
      VloudStream stream = localStreams.getVloudStreamByType(type);
      if (stream != null) {
        try {
          stream.enableVideo(!mute);
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      } else {
        LogUtil.i(LOG_IMPL, "muteLocalVideo VloudStream is null!!!");
      }
    } else {
      LogUtil.i(LOG_IMPL, "muteLocalVideo localStreams is null!!!");
    }
  }

  /**
   * Must run on the work thread. It builds the camera stream first so there is something to
   * publish. When unpublishing, an anchor keeps the native stream alive with unPublish(false) and
   * only removes it from the client, while an audience releases it completely.
   */
  private void togglePublishStream(boolean publish) {
    checkWorkThread();
    if (localStreams == null) {
      LogUtil.e(LOG_IMPL, "Failed to togglePublishStream because localStreams object is null.");
      return;
    }
    try {
      BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      createLocalStream(type);
      VloudStream stream = localStreams.getVloudStreamByType(type);
      if (stream == null) {
        LogUtil.d(LOG_IMPL, "Failed to togglePublishStream because base vloud stream object is null.");
        return;
      }
      if (publish) {
        LogUtil.i(LOG_IMPL, "Publish stream");
        publishLocalStream(stream);
      } else {
        LogUtil.i(LOG_IMPL, "Unpublish stream");
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAnchor) {
          stream.stopReportStatus();
          stream.stopGetAudioLevel();
          stream.unregisterObserver();
          stream.unPublish(false);
          client.removeStream(stream);
        } else {
          releaseLocalStream(true, type);
        }
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds a local stream to the client and publishes it, then re-applies the stored encoder mirror
   * and starts its status reports.
   */
  private void publishLocalStream(VloudStream stream) {
    client.addStream(stream);
    stream.publish();
    stream.setVideoEncoderMirror(encMirrorMode);
    stream.startReportStatus();
  }

  /**
   * Runs on the main thread to build the canvas, then starts preview on the work thread with the
   * holder chosen in startLocalPreview.
   */
  private void setupAndStartLocalPreview(BRTCVideoView view, VloudStreamHolder holder, boolean frontCamera) {
    setupCanvas(view, "local_" + holder.getUserId(), true);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> startLocalPreviewInternal(frontCamera, holder, view));
  }

  /**
   * Asks the screen thread to quit once queued messages are done and waits up to 2000 ms. If the
   * wait is interrupted, the thread is interrupted as well.
   */
  @RequiresApi(api = 18)
  private void stopScreenThread() {
    HandlerThread thread = screenThread;
    if (thread != null) {
      thread.quitSafely();
      try {
        screenThread.join(2000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
        screenThread.interrupt();
      }
      screenThread = null;
    }
  }

  /**
   * The global mute wins: with allRemoteAudioMuted set, unmuting one user still passes mute=true.
   */
  private void muteRemoteAudioInternal(String userId, boolean mute) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    if (holder == null) {
      LogUtil.w(LOG_IMPL, "Not found this stream(uid:" + userId + "), cannot mute");
      return;
    }
    setRemoteAudioMuted(holder, allRemoteAudioMuted || mute);
  }

  /**
   * Same thread check as startStatisticsAsync. Off the work thread the stop is only posted, so the
   * caller returns before the statistics thread has ended.
   */
  @RequiresApi(api = 18)
  private void stopStatisticsAsync() {
    if (Thread.currentThread() == workThread) {
      stopStatistics();
      return;
    }
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(this::stopStatistics);
    }
  }

  /**
   * Runs on the work thread. Local reports add a local entry and set sendBytes, rtt from the first
   * transport, and upLoss as audio plus video upload loss, so losses of 2 and 3 give 5. Remote
   * reports add a remote entry and set receiveBytes and downLoss the same way. Byte counts are
   * overwritten by each report, not summed across streams. The sample rate is always reported as
   * 48000.
   */
  private void reportStreamStats(StreamInfo streamInfo, VloudStatsReport report) {
    if (streamInfo.getStream() != null && report != null) {
      String userId = streamInfo.getUserId();
      if (userId != null && !userId.isEmpty()) {
        boolean isScreenShare = streamInfo.isScreenShare();
        if (streamInfo.isLocal()) {
          BRTCStatistics.BRTCLocalStatistics localStatistics = new BRTCStatistics.BRTCLocalStatistics();
          // Bitrates for disabled tracks are reported as 0, so a muted camera does not show
          // leftover upload traffic.
          localStatistics.audioBitrate = streamInfo.isAudioEnabled() ? (int) report.bitrate.audioUpload : 0;
          localStatistics.videoBitrate = streamInfo.isVideoEnabled() ? (int) report.bitrate.videoUpload : 0;
          localStatistics.audioSampleRate = 48000;
          localStatistics.frameRate = report.framerate;
          VldStatsResolution resolution = report.resolution;
          localStatistics.height = resolution.height;
          localStatistics.width = resolution.width;
          localStatistics.streamType = (isScreenShare ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
              : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).getValue();
          synchronized (statsLock) {
            pendingStatistics.sendBytes = report.statsStatistics.getAudioBytesSent()
                + report.statsStatistics.getVideoBytesSent();
            VldStatsNewTransport[] transports = report.transport_new;
            if (transports != null && transports.length > 0) {
              pendingStatistics.rtt = (int) transports[0].rtt;
            }
            BRTCStatistics pending = pendingStatistics;
            VldStatsPacketLoss packetLoss = report.packetLoss;
            pending.upLoss = (int) (packetLoss.audioUpload + packetLoss.videoUpload);
            pending.localArray.add(localStatistics);
          }
          // Each local report also refreshes the device rotation, except while screen capture
          // runs, where camera orientation does not apply.
          if (orientationListener != null && !screenCapture.isCapturing()) {
            orientationListener.updateRotation();
          }
        } else {
          BRTCStatistics.BRTCRemoteStatistics remoteStatistics = new BRTCStatistics.BRTCRemoteStatistics();
          remoteStatistics.userId = userId;
          remoteStatistics.finalLoss = (int) report.packetLoss.total;
          VldStatsBitrate bitrate = report.bitrate;
          remoteStatistics.audioBitrate = (int) bitrate.audioDownload;
          remoteStatistics.videoBitrate = (int) bitrate.videoDownload;
          remoteStatistics.audioSampleRate = 48000;
          remoteStatistics.frameRate = report.framerate;
          VldStatsResolution resolution = report.resolution;
          remoteStatistics.height = resolution.height;
          remoteStatistics.width = resolution.width;
          remoteStatistics.jitterBufferDelay = (int) report.statsStatistics.getAudioJitterBufferMs();
          remoteStatistics.streamType = (isScreenShare ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
              : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).getValue();
          synchronized (statsLock) {
            pendingStatistics.receiveBytes = report.statsStatistics.getAudioBytesReceived()
                + report.statsStatistics.getVideoBytesReceived();
            BRTCStatistics pending = pendingStatistics;
            VldStatsPacketLoss packetLoss = report.packetLoss;
            pending.downLoss = (int) (packetLoss.audioDownload + packetLoss.videoDownload);
            pending.remoteArray.add(remoteStatistics);
          }
        }
      }
    }
  }

  private void startPlayMusicInternal(VloudMusicParam param) {
    client.StartPlayMusic(param);
  }

  /**
   * Waits up to 4000 ms for the statistics thread to finish, then drops both references, so
   * reportStatistics returns early on its next run.
   */
  @RequiresApi(api = 18)
  private void stopStatistics() {
    HandlerThread thread = statisticsThread;
    if (thread != null) {
      thread.quitSafely();
      try {
        statisticsThread.join(4000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
        statisticsThread.interrupt();
      }
      statisticsThread = null;
      statisticsHandler = null;
    }
  }

  /**
   * Picks the encoder rotation from device rotation, tablet flag, screen orientation value and
   * camera facing. Tablets: 90 and 270 give 0, and 180 gives 270 when (front and orientation 0) or
   * (back and orientation not 0), otherwise 90. Phones: 90 and 270 stay, and 180 gives 90 (front)
   * or 270 (back) when orientation is 1, otherwise 180. Any other rotation gives 0.
   */
  private void applyGSensorRotation(BRTCDef.BRTCVideoRotation deviceRotation) {
    LocalStreamWrapper streams = localStreams;
    if (streams != null) {
      BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
      if (streams.getVloudStreamByType(type) != null) {
        boolean isTablet = AppLifecycle.isTablet(context);
        int orientation = AppLifecycle.getScreenOrientation(context);
        int degrees = 0;
        switch (deviceRotation) {
          case BRTCVideoRotation_90:
            if (isTablet) {
              break;
            }
            degrees = 90;
            break;
          case BRTCVideoRotation_270:
            if (isTablet) {
              break;
            }
            degrees = 270;
            break;
          case BRTCVideoRotation_180:
            if (isTablet) {
              if (isFrontCamera() ? orientation == 0 : orientation != 0) {
                degrees = 270;
                break;
              }
              degrees = 90;
              break;
            }
            if (orientation == 1) {
              if (isFrontCamera()) {
                degrees = 90;
                break;
              }
              degrees = 270;
              break;
            }
            degrees = 180;
            break;
          default:
            break;
        }
        VloudStream.EncRotationMode mode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
        if (degrees == 90) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
        } else if (degrees == 180) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
        } else if (degrees == 270) {
          mode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
        }
        VloudStream stream = localStreams.getVloudStreamByType(type);
        if (stream != null) {
          stream.setVideoEncoderRotation(mode);
        }
      }
    }
  }

  /**
   * As with audio, the global video mute wins over a per-user unmute.
   */
  private void muteRemoteVideoInternal(String userId, int streamType, boolean mute) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder == null) {
      LogUtil.w(LOG_IMPL, "Not found stream info by id(" + userId + "), cannot set video mute state");
      return;
    }
    setRemoteVideoMuted(holder, allRemoteVideoMuted || mute);
  }

  /**
   * Must run on the work thread. The flag is cleared even when no native stream exists, so a later
   * unmute or startRemoteView subscribes again.
   */
  private void unsubscribeStream(VloudStreamHolder holder) {
    checkWorkThread();
    holder.setSubscribed(false);
    VloudStream stream = holder.getVloudStream();
    if (stream != null) {
      LogUtil.i(LOG_IMPL, "unsubscribe " + stream.getUserId() + ", " + stream.getStreamId());
      stream.stopReportStatus();
      stream.stopGetAudioLevel();
      stream.unSubscribe();
    }
  }

  /**
   * Every view passed in is cast to RtcVideoContainer later, so other view types are rejected here
   * with a log line.
   */
  private boolean checkVideoView(BRTCVideoView view) {
    if (!(view instanceof RtcVideoContainer)) {
      LogUtil.e(LOG_IMPL, "Wrong video view type, use BRTCAdaptCanvas");
      return false;
    }
    return true;
  }

  /**
   * Runs on the work thread. A sub stream is always subscribed. A big or small stream is
   * subscribed here only in manual mode and when audio and video are not both muted, and its
   * requested type is stored first. Muted video is then unmuted, which in auto-receive mode turns
   * the track back on, and the view is bound.
   */
  private void startRemoteVideo(String userId, int streamType, BRTCVideoView view) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder == null) {
      LogUtil.e(LOG_IMPL, "Cannot start remote video view (uid: " + userId + ", type: " + streamType
          + " since stream info not found");
      return;
    }
    boolean isSubStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.ordinal();
    boolean manualSubscribe = true;
    if (isAutoRecvMode() || isSubStream || holder.isAudioMuted() && holder.isVideoMuted()) {
      manualSubscribe = false;
    }
    if (!manualSubscribe) {
      LogUtil.i(LOG_IMPL, "startRemoteView, brtcVloudStream.isMutedAudio():" + holder.isAudioMuted()
          + ", brtcVloudStream.isMutedVideo():" + holder.isVideoMuted() + ", isAutoRecvMode():" + isAutoRecvMode());
    }
    LogUtil.i(LOG_IMPL, "startRemoteView, uid:" + userId + ", type:" + streamType + ", manual_sub:" + manualSubscribe);
    if (isSubStream || manualSubscribe) {
      LogUtil.i(LOG_IMPL, " " + userId);
      if (!isSubStream) {
        holder.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(streamType));
      }
      subscribeStream(holder);
    }
    Logging.report(Logging.Severity.LS_INFO, TAG, "startRemoteView, " + userId + ", " + holder.getStreamId());
    if (holder.isVideoMuted()) {
      setRemoteVideoMuted(holder, false);
    }
    RtcVideoContainer container = (RtcVideoContainer) view;
    holder.bindCanvas(container.getWrappedView(), new FirstFrameListener(new FirstFrameCallback() {
      @Override
      public void onFirstFrameRendered(int width, int height, RtcVideoContainer frameContainer) {
        currentListener().onFirstVideoFrame(userId, streamType, width, height);
      }
    }, container));
  }

  /**
   * Replaces the requested resolution with the camera's closest supported size, changing
   * localVideoConfig in place, so later calls start from the snapped size.
   */
  private void updateCaptureResolution() {
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null) {
      BRTCSendVideoConfig config = localVideoConfig;
      if (config != null) {
        BRTCSendVideoConfig.BRTCVideoResolution resolution = config.resolution;
        if (resolution != null) {
          Size size = capture.getClosestSize(resolution.width, resolution.height);
          LogUtil.i(LOG_IMPL, "Update closest camera capture resolution, request(" + localVideoConfig.resolution.width
              + "x" + localVideoConfig.resolution.height + "), closest(" + size.width + "x" + size.height + ")");
          BRTCSendVideoConfig.BRTCVideoResolution target = localVideoConfig.resolution;
          target.width = size.width;
          target.height = size.height;
        }
      }
    }
  }

  /**
   * Must run on the work thread. It only empties the bookkeeping and never unsubscribes or
   * disposes native streams, so callers with live streams tear those down first.
   */
  private void clearRemoteStreams() {
    checkWorkThread();
    for (StreamManager streamManager : participants.values()) {
      if (streamManager != null) {
        streamManager.clearStreams();
      }
    }
    participants.clear();
  }

  private void pauseMusicInternal(int id) {
    client.PausePlayMusic(id);
  }

  /**
   * Builds the native stream config. Streams whose id contains "screen" carry no audio. With a
   * null audio config, the processing flags default to on except the AEC dump and AGC2, and the
   * codec is Opus at 32. With a null video config the defaults are H264, 15 fps and one 640x360
   * layer at 400. The main layer is added before the optional small layer.
   */
  private VloudStreamConfig buildStreamConfig(String streamId, BRTCSendAudioConfig audio, BRTCSendVideoConfig video,
      BRTCSendVideoConfig smallVideo, BRTCDef.BRTCVideoStreamType type, boolean audioEnabled, boolean videoEnabled) {
    VloudStreamConfig.Builder builder = VloudStreamConfig.Builder.create();
    builder.setStreamId(streamId);
    boolean isScreen = streamId.contains("screen");
    builder.setSubjectHasAudio(!isScreen && isAudioCaptureAllowed());
    builder.setSubjectHasVideo(isVideoCaptureAllowed());
    builder.setSubjectAudioEnable(audioEnabled);
    builder.setSubjectVideoEnable(videoEnabled);
    builder.setVloudDegradationPreference(qosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear
        ? VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION
        : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);
    Map<String, Boolean> processConfig = new HashMap<>();
    processConfig.put("highpass_filter", audio == null || audio.enableHighpassFilter);
    processConfig.put("noise_suppression", audio == null || audio.enableNs);
    processConfig.put("echo_cancellation", audio == null || audio.enableAec);
    processConfig.put("auto_gain_control", audio == null || audio.enableAgc);
    processConfig.put("delay_agnostic_aec", audio == null || audio.enableDaAec);
    processConfig.put("aec_dump_file_enable", audio != null && audio.enableAecDumpFile);
    processConfig.put("auto_gain_control2", audio != null && audio.enableAgc2);
    // Delay-agnostic AEC also forces the external delay estimator and AEC3 on, so enableDaAec
    // alone turns all three on.
    processConfig.put("aec3_use_external_delay_estimator",
        audio == null || audio.enableAEC3ExternalDelayEstimator || audio.enableDaAec);
    processConfig.put("aec3_use_the_ability", audio == null || audio.enableAec3 || audio.enableDaAec);
    Map<String, Integer> processValueConfig = new HashMap<>();
    processValueConfig.put("auto_gain_control2_db", audio != null ? audio.valueAgc2GainDb : 0);
    builder.setVideoStreamType(type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
        ? VloudStreamConfig.VideoStreamType.SCREEN : VloudStreamConfig.VideoStreamType.CAMERA);
    builder.setAudioProcessConfig(processConfig);
    builder.setAudioProcessValueConfig(processValueConfig);
    builder.setAudioNack(true).setAudioProcessing(true);
    if (audio == null) {
      builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name()).setAudioBandWidth(32);
    } else {
      builder.setAudioBandWidth(audio.bitrate).setAudioCodec(audio.codec.name());
    }
    if (video == null) {
      builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name())
          .setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue()).addVideoInfo(640, 360, 400);
    } else {
      BRTCSendVideoConfig.BRTCVideoResolution resolution = video.resolution;
      builder.addVideoInfo(resolution.width, resolution.height, video.bitrate);
      builder.setVideoCodec(video.codec.name()).setFps(video.frameRate);
    }
    if (smallVideo != null) {
      BRTCSendVideoConfig.BRTCVideoResolution resolution = smallVideo.resolution;
      builder.addVideoInfo(resolution.width, resolution.height, smallVideo.bitrate);
    }
    return builder.getConfig();
  }

  /**
   * Canvas setup on the main thread, then subscription and binding on the work thread.
   */
  private void setupAndStartRemoteVideo(BRTCVideoView view, String userId, int streamType) {
    setupCanvas(view, userId, false);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> startRemoteVideo(userId, streamType, view));
  }

  /**
   * Runs on the work thread and removes only the given view's canvas from the big wrapper, leaving
   * preview running.
   */
  private void removeLocalViewInternal(BRTCVideoView view) {
    if (localStreams != null) {
      LogUtil.i(LOG_IMPL, "Remove local preview canvas (" + view + ")");
      LogUtil.i(LOG_IMPL, "After removing local preview canvas, current canvas count: "
          + localStreams.getBigWrapper().removeCanvas(((RtcVideoContainer) view).getWrappedView()));
    }
  }

  private void stopLocalAudioInternal() {
    client.stopLocalAudio();
  }

  private void removeRemoteCanvas(String userId, int streamType, BRTCVideoView view) {
    VloudStreamHolder holder = findStream(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (holder != null) {
      LogUtil.i(LOG_IMPL, "After removing remote canvas for user(" + userId + "), current canvas count : "
          + holder.removeCanvas(((RtcVideoContainer) view).getWrappedView()));
    } else {
      LogUtil.w(LOG_IMPL, "Not found BRTCVloudStream for the user (" + userId + ", " + streamType
          + "), cannot remove BRTCAdpatCanvas");
    }
  }

  private void stopPlayMusicInternal(int id) {
    client.StopPlayMusic(id);
  }

  /**
   * Never returns null, so callbacks can be sent without checks. Before setListener, every event
   * goes to a new NullBRTCListener.
   */
  private BRTCListener currentListener() {
    BRTCListener listener = listenerDispatcher;
    return listener == null ? new NullBRTCListener() : listener;
  }

  private void resumeMusicInternal(int id) {
    client.ResumePlayMusic(id);
  }

  /**
   * Muting by user always targets the Big type, which findStream resolves to the small holder when
   * no big one exists.
   */
  @Override
  public void muteRemoteVideoStream(String userId, boolean mute) {
    muteRemoteVideoByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.ordinal(), userId, mute);
  }

  /**
   * Music queries go straight to the client on the calling thread and return 0 when there is no
   * client.
   */
  public long getMusicCurrentPosInMS(int id) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      return vloudClient.GetMusicCurrentPosInMS(id);
    }
    return 0L;
  }

  @Override
  public int getAudioPlayoutVolume() {
    return VloudClient.getSpeakerVolume(speakerphoneOn);
  }

  public long getMusicDurationInMS(String path) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      return vloudClient.GetMusicDurationInMS(path);
    }
    return 0L;
  }

  /**
   * Ignored completely while a G-sensor mode is active; the rotation is not even stored. Otherwise
   * it is stored and applied on the work thread.
   */
  @Override
  public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation encoderRotation) {
    if (gsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
      return;
    }
    rotation = encoderRotation;
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setEncoderRotation(encoderRotation));
    }
  }

  /**
   * Turning audience mutes local audio and video; the mute calls pass the audience check because
   * they mute. Turning anchor unmutes nothing. The dispatcher is notified directly.
   */
  @Override
  public void switchRole(BRTCDef.BRTCRoleType role) {
    if (role == roleType) {
      return;
    }
    LogUtil.i(LOG_IMPL, "switchRole: " + role);
    roleType = role;
    if (role == BRTCDef.BRTCRoleType.BRTCRoleAudience) {
      muteLocalAudio(true);
      muteLocalVideo(true);
    }
    MainThreadListenerProxy dispatcher = listenerDispatcher;
    if (dispatcher != null) {
      dispatcher.onSwitchRole(0, "");
    }
  }

  public VloudBeautyManager getBeautyManager() {
    return VloudClient.getVloudBeautyManager();
  }

  /**
   * Dump commands are handled first and end the call. Otherwise every top-level key must hold a
   * JSON object, and one that does not throws and stops the rest of the parse. Keys are matched
   * case-insensitively, so {"BRTC.VIDEO.PARAMS":{"codec_name":1}} still selects VP8.
   */
  @Override
  public void setExtraParams(String params) {
    if (params != null && !params.isEmpty()) {
      if (handleDumpCommand(params)) {
        return;
      }
      try {
        JSONObject object = new JSONObject(params);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          JSONObject jsonObject = object.getJSONObject(key);
          LogUtil.i(LOG_IMPL, "extParams, (" + key + ")=(" + jsonObject.toString() + ")");
          // Audio flags change audioConfig, which streams built later read. The builtIn* keys
          // switch platform audio effects globally at once.
          if (key.compareToIgnoreCase("brtc.audio.config") == 0) {
            if (audioConfig == null) {
              audioConfig = new BRTCSendAudioConfig();
            }
            if (jsonObject.has("aec")) {
              audioConfig.enableAec = jsonObject.getBoolean("aec");
            }
            if (jsonObject.has("ns")) {
              audioConfig.enableNs = jsonObject.getBoolean("ns");
            }
            if (jsonObject.has("agc")) {
              audioConfig.enableAgc = jsonObject.getBoolean("agc");
            }
            if (jsonObject.has("highpass_filter")) {
              audioConfig.enableHighpassFilter = jsonObject.getBoolean("highpass_filter");
            }
            if (jsonObject.has("daaec")) {
              audioConfig.enableDaAec = jsonObject.getBoolean("daaec");
            }
            if (jsonObject.has("builtInaec")) {
              VloudClient.setAcousticEchoCanceler(jsonObject.getBoolean("builtInaec"));
            }
            if (jsonObject.has("builtInns")) {
              VloudClient.setNoiseSuppressor(jsonObject.getBoolean("builtInns"));
            }
            if (jsonObject.has("builtInagc")) {
              VloudClient.setAutomaticGainControl(jsonObject.getBoolean("builtInagc"));
            }
            if (jsonObject.has("aec_dump_enable")) {
              audioConfig.enableAecDumpFile = jsonObject.getBoolean("aec_dump_enable");
            }
            if (jsonObject.has("agc2")) {
              audioConfig.enableAgc2 = jsonObject.getBoolean("agc2");
            }
            if (jsonObject.has("agc2_gain_db")) {
              audioConfig.valueAgc2GainDb = jsonObject.getInt("agc2_gain_db");
            }
            // Matches against manufacturer and model joined with no separator. The audio-source
            // list below matches the model alone.
            if (jsonObject.has("android_builtinaec_whitelist")) {
              JSONArray jsonArray = jsonObject.getJSONArray("android_builtinaec_whitelist");
              if (jsonArray instanceof JSONArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                  String model = jsonArray.getString(i);
                  if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                    VloudClient.setAcousticEchoCanceler(true);
                    break;
                  }
                }
              }
            }
            if (jsonObject.has("android_daaec_blacklist")) {
              JSONArray jsonArray = jsonObject.getJSONArray("android_daaec_blacklist");
              if (jsonArray instanceof JSONArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                  String model = jsonArray.getString(i);
                  if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                    audioConfig.enableDaAec = false;
                    break;
                  }
                }
              }
            }
            if (jsonObject.has("android_audio_source_whitelist")) {
              JSONArray jsonArray = jsonObject.getJSONArray("android_audio_source_whitelist");
              if (jsonArray instanceof JSONArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                  String model = jsonArray.getString(i);
                  if (model != null && model.equals(Build.MODEL)) {
                    VloudClient.setToggleAudioSource(true);
                    break;
                  }
                }
              }
            }
            if (jsonObject.has("sdk_default_microphone_volume")) {
              VloudClient.setMicrophoneVolume(jsonObject.getInt("sdk_default_microphone_volume"));
            }
            if (jsonObject.has("sdk_default_speaker_volume")) {
              VloudClient.setSpeakerVolume(jsonObject.getInt("sdk_default_speaker_volume"));
            }
            LogUtil.i(LOG_IMPL, "Set extra audio params, current config: " + audioConfig.toString());
          }
          if (key.compareToIgnoreCase("brtc.video.params") == 0) {
            if (jsonObject.has("local_mirror")) {
              // Out-of-range values are clamped to the enum bounds, so -1 selects NONE and a large
              // number selects HORIZONTAL_VERTICAL.
              int mirror = Math.min(Math.max(jsonObject.getInt("local_mirror"),
                  InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()),
                  InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
              setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mirror]);
            }
            // Values 0 to 3 choose a mirror mode, and any other value keeps the previous one. In
            // every case the stored mode goes to a live big stream again.
            if (jsonObject.has("enc_mirror")) {
              int mirror = jsonObject.getInt("enc_mirror");
              if (mirror == 0) {
                encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
              } else if (mirror == 1) {
                encMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
              } else if (mirror == 2) {
                encMirrorMode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
              } else if (mirror == 3) {
                encMirrorMode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
              }
              LocalStreamWrapper streams = localStreams;
              if (streams != null) {
                VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null) {
                  stream.setVideoEncoderMirror(encMirrorMode);
                }
              }
            }
            // Only 0 (H264) and 1 (VP8) are recognised. Other values leave the codec unchanged.
            if (jsonObject.has("codec_name")) {
              int codec = jsonObject.getInt("codec_name");
              if (codec == 0) {
                videoCodec = BRTCSendVideoConfig.VideoCodec.H264;
              } else if (codec == 1) {
                videoCodec = BRTCSendVideoConfig.VideoCodec.VP8;
              }
            }
            // getJSONArray throws when the key is missing, so a video section without this key
            // always logs the warning. Each listed model is added once to the global H264 hardware
            // exception list.
            try {
              JSONArray blacklist = jsonObject.getJSONArray("android_hardware_encode_blacklist");
              if (blacklist != null) {
                for (int i = 0; i < blacklist.length(); i++) {
                  String model = blacklist.getString(i);
                  List<String> models = HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS;
                  if (!models.contains(model)) {
                    models.add(model);
                  }
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
              LogUtil.w(LOG_IMPL, "Error occurswhen parsing json array: android_hardware_encode_blacklist");
            }
            // A malformed camera_enum_type object falls back to "camera2" with texture output on.
            if (jsonObject.has("camera_enum_type")) {
              try {
                JSONObject enumType = jsonObject.getJSONObject("camera_enum_type");
                cameraEnumType = enumType.getString("type");
                cameraToTexture = enumType.getBoolean("to_texture");
              } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.w(LOG_IMPL, "Error occurs when parsing json value: camera_enum_type");
                cameraEnumType = "camera2";
                cameraToTexture = true;
              }
            }
            if (jsonObject.has("video_hw_decoder_limit")) {
              try {
                JSONObject limit = jsonObject.getJSONObject("video_hw_decoder_limit");
                int width = limit.getInt("width");
                VloudClient.setVideoDecoderWHLimit(width, limit.getInt("height"));
              } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.w(LOG_IMPL, "Error occurs when parsing json value: video_hw_decoder_limit");
              }
            }
          }
          // Each entry is registered as key followed by value with nothing between them, so key
          // "A/" with value "B/" registers "A/B/".
          if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
            Iterator<String> trialKeys = jsonObject.keys();
            while (trialKeys.hasNext()) {
              String trialKey = trialKeys.next();
              if (jsonObject.has(trialKey)) {
                String value = jsonObject.getString(trialKey);
                LogUtil.i(LOG_IMPL, "Add field trial: " + trialKey + ", value:" + value);
                VloudClient.addFieldTrails(trialKey + value);
              }
            }
          }
          // native_log settings change how initLoggable behaves, and it reads them during
          // setupClient, right after the constructor has applied params.extraInfo.
          if (key.compareToIgnoreCase("brtc.global.config") == 0) {
            if (jsonObject.has("native_log")) {
              JSONObject nativeLog = jsonObject.getJSONObject("native_log");
              if (nativeLog instanceof JSONObject) {
                Iterator<String> logKeys = nativeLog.keys();
                while (logKeys.hasNext()) {
                  String logKey = logKeys.next();
                  if (logKey.compareToIgnoreCase("enable") == 0) {
                    nativeLogEnabled = nativeLog.getBoolean(logKey);
                    continue;
                  }
                  if (logKey.compareToIgnoreCase("level") == 0) {
                    logLevel = BrtcLogConverter.levelFromIndex(nativeLog.getInt(logKey));
                  }
                }
              }
            }
            if (jsonObject.has("hw_dec_limit")) {
              JSONArray jsonArray = jsonObject.getJSONArray("hw_dec_limit");
              if (jsonArray instanceof JSONArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject limit = jsonArray.getJSONObject(i);
                  if (limit instanceof JSONObject) {
                    String codec = limit.getString("Codec");
                    int maxCount = limit.getInt("MaxCount");
                    LogUtil.i(LOG_IMPL, "Set video hardware decoder max instance count: " + codec + "," + maxCount);
                    VloudClient.addVideoDecoderLimitInfo(codec, maxCount);
                  }
                }
              }
            }
            if (jsonObject.has("debug_view_back_color")) {
              debugViewBackColor = jsonObject.getBoolean("debug_view_back_color");
            }
          }
          if (key.compareToIgnoreCase("brtc.app.config") == 0 && jsonObject.has("comments")) {
            String newComments = comments = jsonObject.getString("comments");
            VloudClient vloudClient = client;
            if (vloudClient != null) {
              vloudClient.setComments(newComments);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns 0 only when the small layer is strictly smaller than the big one in both width and
   * height: 1280x720 with 640x360 gives 0, and with 1280x360 gives -1. The config is stored even
   * when -1 is returned, and disabling clears it. It takes effect when the next local stream is
   * built.
   */
  @Override
  public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
    LogUtil.i(LOG_IMPL, "enableEncSmallVideoStream, enable:" + enable + ", config:" + config);
    if (workHandler == null) {
      return -1;
    }
    if (enable) {
      smallVideoConfig = config;
      BRTCSendVideoConfig.BRTCVideoResolution bigResolution = localVideoConfig.resolution;
      int width = bigResolution.width;
      BRTCSendVideoConfig.BRTCVideoResolution smallResolution = config.resolution;
      if (width > smallResolution.width && bigResolution.height > smallResolution.height) {
        return 0;
      }
      return -1;
    }
    smallVideoConfig = null;
    return 0;
  }

  /**
   * With no work thread yet, it takes the shared handler and thread from ThreadManager, which
   * later work-thread checks compare against.
   */
  @Override
  public void joinRoom(BRTCDef.BRTCParams params) {
    if (workThread != null) {
      LogUtil.i(LOG_IMPL, "joinRoom, handlerThread = " + workThread + "-" + workThread.getThreadId());
    } else {
      workHandler = ThreadManager.getInstance().getHandler();
      workThread = ThreadManager.getInstance().getHandlerThread();
    }
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> joinRoomInternal(params));
  }

  /**
   * Identity comparison: passing the same config object again, even after changing its fields,
   * does not rebuild the stream.
   */
  @Override
  public void setVideoEncoderParam(BRTCSendVideoConfig config) {
    if (workHandler != null && localVideoConfig != config) {
      LogUtil.i(LOG_IMPL, "setVideoEncoderParam: " + config.toString());
      workHandler.post(() -> applyVideoEncoderParam(config));
    }
  }

  /**
   * The canvas must be built on the main thread, so the whole start is posted there first.
   */
  @Override
  public void startRemoteView(String userId, int streamType, BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setupAndStartRemoteVideo(view, userId, streamType));
  }

  @Override
  public void stopLocalPreview() {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(this::stopLocalPreviewInternal);
    } else {
      LogUtil.w(LOG_IMPL, "Cannot stop local preview because handler thread had beed destroyed");
    }
  }

  /**
   * An interval of 50 enables reporting at the 100 ms minimum. An interval of 0 or less disables
   * reporting and stores 100.
   */
  @Override
  public void enableAudioVolumeEvaluation(int interval) {
    volumeEvaluationEnabled = interval > 0;
    volumeIntervalMs = Math.max(MIN_INTERVAL_MS, interval);
  }

  public boolean isCameraFocusSupported() {
    CameraCaptureWrapper capture = cameraCapture;
    return capture != null && capture.isAutoFocusEnabled();
  }

  @Override
  public void setAudioCaptureVolume(int volume) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setCaptureVolumeInternal(volume));
    }
  }

  /**
   * With no capture wrapper, the camera counts as front-facing.
   */
  public boolean isFrontCamera() {
    CameraCaptureWrapper capture = cameraCapture;
    return (capture == null ? CameraCaptureWrapper.CameraFacing.FRONT : capture.getFacing())
        == CameraCaptureWrapper.CameraFacing.FRONT;
  }

  @Override
  public void muteRemoteVideoStreamType(String userId, int streamType, boolean mute) {
    muteRemoteVideoByType(streamType, userId, mute);
  }

  @Override
  public void setLogLevel(BRTCDef.BRTCLogLevel level) {
    LogUtil.setLevel(BrtcLogConverter.toLogUtilLevel(level));
  }

  public void pauseMusic(int id) {
    if (client != null) {
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(() -> pauseMusicInternal(id));
      }
    }
  }

  /**
   * Runs on the calling thread against the big stream. The logo is halved and rotated a quarter
   * turn, so x and y trade roles. For 1280x720 video, x=0.1, y=0.2 and a 200x100 bitmap (logo
   * 50x100), left = 1280*0.8 - 50 = 974 and top = 720*0.1 = 72.
   */
  @Override
  public void setWatermark(Bitmap bitmap, int streamType, float x, float y, float width) {
    LogUtil.i(LOG_IMPL, "setWatermark: streamType: " + streamType + ", x: " + x + ", y: " + y + ", width: " + width);
    LocalStreamWrapper streams = localStreams;
    if (streams == null) {
      return;
    }
    VloudStream stream = streams.getVloudStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    if (stream != null) {
      if (bitmap == null) {
        if (!logoAdded) {
          return;
        }
        stream.removeLogo(stream.getUserId());
        logoAdded = false;
      } else {
        Bitmap logo = transformBitmap(bitmap);
        // the logo is rotated by 90 degrees, so x and y swap roles
        int left = (int) (localVideoConfig.resolution.width * (1.0F - y) - logo.getWidth());
        int top = (int) (localVideoConfig.resolution.height * x);
        stream.addImageLogo(stream.getUserId(), logo, left, top, 1.0);
        logoAdded = true;
      }
    }
  }

  @Override
  public void setLocalViewRotation(int rotation) {
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setLocalRotationInternal(rotation));
  }

  /**
   * Needs a joined room. It gives the big wrapper a stream id if it has none, ignores a view that
   * is already a canvas, turns on the orientation listener, then builds the canvas on the main
   * thread and starts preview on the work thread.
   */
  @Override
  public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    LocalStreamWrapper streams = localStreams;
    if (streams == null) {
      LogUtil.w(LOG_IMPL, "Start local video preview need to join room first");
      return;
    }
    VloudStreamHolder holder = streams.getBigWrapper();
    if (holder.getStreamId().equals("null")) {
      localStreams.createStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      holder = localStreams.getBigWrapper();
    }
    if (holder.findCanvas(((RtcVideoContainer) view).getWrappedView()) != null) {
      LogUtil.w(LOG_IMPL, "Already set preview video view(" + view + ")");
      return;
    }
    orientationListener.enable();
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    VloudStreamHolder previewHolder = holder;
    handler.post(() -> setupAndStartLocalPreview(view, previewHolder, frontCamera));
  }

  /**
   * reliable and ordered are not passed to the client, and the result is always true. Bytes become
   * text in the platform default charset.
   */
  @Override
  public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
    client.sendMessage(cmdId, null, new String(data));
    return true;
  }

  /**
   * An audience cannot unmute. The call is dropped before anything is posted, while muting still
   * goes through.
   */
  @Override
  public void muteLocalAudio(boolean mute) {
    Logging.report(Logging.Severity.LS_INFO, TAG, "mute local audio: " + mute);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
      return;
    }
    handler.post(() -> muteLocalAudioInternal(mute));
  }

  @Override
  public void addRemoteView(String userId, int streamType, BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setupAndAddRemoteView(view, userId, streamType));
  }

  @Override
  public void removeLocalView(BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> removeLocalViewInternal(view));
    }
  }

  public void resumeMusic(int id) {
    if (client != null) {
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(() -> resumeMusicInternal(id));
      }
    }
  }

  @Override
  public void muteAllRemoteVideoStreams(boolean mute) {
    LogUtil.i(LOG_IMPL, "muteAllRemoteVideoStreams: " + mute);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> muteAllRemoteVideoInternal(mute));
  }

  /**
   * Returns 0 once the switch is posted, before it is known whether the user or layer exists.
   */
  @Override
  public int setRemoteVideoStreamType(String userId, int streamType) {
    Handler handler = workHandler;
    if (handler == null) {
      return -1;
    }
    handler.post(() -> switchRemoteStreamType(userId, streamType));
    return 0;
  }

  public void seekMusicToPosInMS(int id, int position) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SeekMusicToPosInMS(id, position);
    }
  }

  @Override
  public void updateRemoteView(String userId, int streamType, BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setupAndUpdateRemoteView(view, userId, streamType));
  }

  public void setAllMusicVolume(int volume) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetAllMusicVolume(volume);
    }
  }

  public int setCameraFocusPosition(int x, int y) {
    CameraCaptureWrapper capture = cameraCapture;
    return capture == null ? 0 : capture.setFocusPosition(x, y);
  }

  public void setMusicObserver(int id, VloudMusicObserver observer) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetMusicObserver(id, observer);
    }
  }

  @Override
  public void setVideoMuteImage(Bitmap image, int fps) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setMuteImageInternal(image, fps));
    }
  }

  public void setMusicPitch(int id, float pitch) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetMusicPitch(id, pitch);
    }
  }

  @Override
  public void setRemoteAudioVolume(String userId, int volume) {
    LogUtil.i(LOG_IMPL, "setRemoteAudioVolume: uid:" + userId + ", volume:" + volume);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setRemoteVolumeInternal(userId, volume));
  }

  public void setMusicPlayoutVolume(int id, int volume) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetMusicPlayoutVolume(id, volume);
    }
  }

  @Override
  public void setAudioPlayoutVolume(int volume) {
    Logging.report(Logging.Severity.LS_INFO, TAG, "Set audio playout volume: " + volume);
    VloudClient.setSpeakerVolume(volume);
  }

  public void setMusicPublishVolume(int id, int volume) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetMusicPublishVolume(id, volume);
    }
  }

  @Override
  public void stopRemoteView(String userId, int streamType) {
    Handler handler = workHandler;
    if (handler != null && userId != null) {
      handler.post(() -> stopRemoteViewInternal(userId, streamType));
    }
  }

  public void setMusicSpeedRate(int id, float speedRate) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetMusicSpeedRate(id, speedRate);
    }
  }

  /**
   * Stops statistics and screen capture, posts destroyInternal as the last work task, and calls
   * the superclass destroy on API 18 and later.
   */
  @Override
  @RequiresApi(api = 18)
  public void destroy() {
    LogUtil.i(LOG_IMPL, "VloudRTC destroy, handler: " + workHandler + ", handlerThread:" + workThread);
    stopStatisticsAsync();
    BRTCScreenCapture capture = screenCapture;
    if (capture != null) {
      capture.stopCapture();
    }
    if (workThread != null) {
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(this::destroyInternal);
        workHandler.removeCallbacks(statisticsRunnable);
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      super.destroy();
    }
  }

  @Override
  public void setRemoteViewFillMode(String userId, BRTCDef.BRTCVideoFillMode mode) {
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setRemoteFillModeInternal(userId, mode));
  }

  public void setVoiceEarMonitorVolume(int volume) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.SetVoiceEarMonitorVolume(volume);
    }
  }

  @Override
  public boolean enableTorch(boolean enable) {
    CameraCaptureWrapper capture = cameraCapture;
    return capture != null && capture.enableTorch(enable);
  }

  @Override
  public void setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setLocalMirrorInternal(mode));
    }
  }

  @Override
  public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamType,
      BRTCDef.BRTCVideoMirrorType mirrorType) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setRemoteMirrorInternal(userId, streamType, mirrorType));
    }
  }

  public boolean startPlayMusic(VloudMusicParam param) {
    if (client != null) {
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(() -> startPlayMusicInternal(param));
      }
    }
    return true;
  }

  @Override
  public void setVideoEncoderMirror(boolean mirror) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> setEncoderMirrorInternal(mirror));
    }
  }

  @Override
  public boolean sendSEIMsg(byte[] data, int repeatCount) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> sendSeiMessage(data, repeatCount));
    }
    return true;
  }

  public void stopPlayMusic(int id) {
    if (client != null) {
      Handler handler = workHandler;
      if (handler != null) {
        handler.post(() -> stopPlayMusicInternal(id));
      }
    }
  }

  @Override
  public boolean isCameraTorchSupported() {
    CameraCaptureWrapper capture = cameraCapture;
    return capture != null && capture.isTorchSupported();
  }

  @Override
  public boolean isCameraZoomSupported() {
    CameraCaptureWrapper capture = cameraCapture;
    return capture != null && capture.isZoomSupported();
  }

  @Override
  public void setAudioEncoderParam(BRTCSendAudioConfig config) {
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> applyAudioEncoderParam(config));
  }

  /**
   * Screen-share settings are stored before start. Of the possible start results, only
   * OS_VERSION_UNSUPPORT is reported; the two-part condition reduces to that single check.
   */
  @Override
  public void startScreenCapture(BRTCSendVideoConfig config, BRTCScreenShareConfig shareConfig) {
    if (screenCapture == null) {
      return;
    }
    orientationListener.disable();
    if (config != null) {
      screenVideoConfig = config;
    }
    View floatingView = shareConfig.floatingView;
    if (floatingView != null) {
      screenCapture.setFloatingView(floatingView);
    }
    BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE code = screenCapture.start();
    if (BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.NO_ERROR != code
        && code == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
      reportErrorCode(-1309);
    }
  }

  /**
   * Returns 0 when the camera already faces the requested way, otherwise 1 once the switch is
   * posted.
   */
  public int switchCameraFacing(boolean frontCamera) {
    if (isFrontCamera() == frontCamera) {
      LogUtil.w(LOG_IMPL, "Want to switch camera facing but current facing is already is it");
      return 0;
    }
    switchCamera();
    return 1;
  }

  @Override
  public void setRemoteViewRotation(String userId, int rotation) {
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setRemoteRotationInternal(userId, rotation));
  }

  @Override
  @RequiresApi(api = 18)
  public void leaveRoom() {
    leaveRoomInternal(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE);
  }

  /**
   * Blocks the caller until the work thread runs the read at the front of its queue, so the value
   * comes from the thread that owns the streams.
   */
  @Override
  public int getAudioCaptureVolume() {
    Handler handler = workHandler;
    if (handler == null) {
      return 0;
    }
    return ThreadUtils.invokeAtFrontUninterruptibly(handler, this::getCaptureVolumeInternal);
  }

  @Override
  public void muteAllRemoteAudio(boolean mute) {
    LogUtil.i(LOG_IMPL, "muteAllRemoteAudio: " + mute);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> muteAllRemoteAudioInternal(mute));
  }

  @Override
  public void muteRemoteAudio(String userId, boolean mute) {
    LogUtil.i(LOG_IMPL, "muteRemoteAudio: uid:" + userId + ", mute:" + mute + ", isAudioAllMute:" + allRemoteAudioMuted);
    Logging.report(Logging.Severity.LS_INFO, TAG,
        "mute remote audio(" + userId + "): " + mute + ", " + allRemoteAudioMuted);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> muteRemoteAudioInternal(userId, mute));
  }

  @Override
  public void addLocalView(BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> addLocalViewInternal(view));
  }

  @Override
  public void muteLocalVideo(boolean mute) {
    Logging.report(Logging.Severity.LS_INFO, TAG, "mute local video: " + mute);
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
      return;
    }
    handler.post(() -> muteLocalVideoInternal(mute));
  }

  @Override
  public void removeRemoteView(String userId, int streamType, BRTCVideoView view) {
    if (!checkVideoView(view)) {
      return;
    }
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> removeRemoteCanvas(userId, streamType, view));
    }
  }

  @Override
  public void pauseScreenCapture() {
    BRTCScreenCapture capture = screenCapture;
    if (capture != null && capture.isCapturing()) {
      screenCapture.pause();
      currentListener().onScreenCapturePaused();
    }
  }

  @Override
  public void refreshToken(@NonNull String token) {
    client.refreshToken(token);
  }

  /**
   * The permission check is posted to the main thread. The quality is stored before the start is
   * posted, so the camera stream created later reads it.
   */
  @Override
  public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
    LogUtil.i(LOG_IMPL, "startLocalAudio with quality :" + quality);
    Handler handler = mainHandler;
    if (handler == null) {
      return;
    }
    handler.post(this::checkAudioPermission);
    audioQuality = quality;
    Handler work = workHandler;
    if (work != null) {
      work.post(this::startLocalAudioInternal);
    }
  }

  @Override
  public void resumeScreenCapture() {
    BRTCScreenCapture capture = screenCapture;
    if (capture != null && capture.isCapturing()) {
      screenCapture.resume();
      currentListener().onScreenCaptureResumed();
    }
  }

  /**
   * Wraps the listener with the main handler and also hands the wrapper to screen capture, so its
   * events use the same dispatcher.
   */
  @Override
  public void setListener(BRTCListener listener) {
    MainThreadListenerProxy dispatcher = listenerDispatcher = new MainThreadListenerProxy(mainHandler, listener);
    BRTCScreenCapture capture = screenCapture;
    if (capture != null) {
      capture.setListener(dispatcher);
    }
  }

  /**
   * Routes other than speakerphone and earpiece keep the previous flag, but it is still sent to
   * the client again.
   */
  @Override
  public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
    Logging.report(Logging.Severity.LS_INFO, TAG, "setAudioRoute: " + route.name());
    switch (route) {
      case BRTCAudioModeSpeakerphone:
        speakerphoneOn = true;
        break;
      case BRTCAudioModeEarpiece:
        speakerphoneOn = false;
        break;
      default:
        break;
    }
    VloudClient.setSpeakerPhoneOn(speakerphoneOn);
  }

  /**
   * Auto and VOIP share one client value and Media uses another. Any other type changes nothing.
   */
  @Override
  @RequiresApi(api = 21)
  public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
    Logging.report(Logging.Severity.LS_INFO, TAG, "setSystemVolumeType: " + type);
    switch (type) {
      case BRTCSystemVolumeTypeAuto:
      case BRTCSystemVolumeTypeVOIP:
        client.setSystemVolumeType(2);
        break;
      case BRTCSystemVolumeTypeMedia:
        client.setSystemVolumeType(1);
        break;
      default:
        break;
    }
  }

  @Override
  public void setZoom(int zoom) {
    CameraCaptureWrapper capture = cameraCapture;
    if (capture != null) {
      capture.setZoom(zoom);
    }
  }

  @Override
  public void stopScreenCapture() {
    BRTCScreenCapture capture = screenCapture;
    if (capture != null) {
      capture.stopCapture();
      screenCapture.finishProjection();
    }
  }

  @Override
  public void switchCamera() {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(this::cameraSwitchOnThread);
    }
  }

  /**
   * Refused while screen sharing, because rotation there does not come from the camera.
   */
  @Override
  public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
    if (screenCapture.isCapturing()) {
      LogUtil.w(LOG_IMPL, "Not allowed to set gravity sensor mode for screen sharing");
      return;
    }
    gsensorMode = mode;
  }

  @Override
  public void stopLocalAudio() {
    LogUtil.i(LOG_IMPL, "stopLocalAudio");
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(this::stopLocalAudioInternal);
    }
  }

  @Override
  public void snapshotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType,
      BRTCListener.BRTCSnapShotListener listener) {
    Handler handler = workHandler;
    if (handler != null) {
      handler.post(() -> snapshotInternal(userId, streamType, listener));
    }
  }

  @Override
  public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode) {
    Handler handler = workHandler;
    if (handler == null) {
      return;
    }
    handler.post(() -> setFillMode(mode));
  }

  public int enableCameraAutoFocus(boolean enable) {
    CameraCaptureWrapper capture = cameraCapture;
    return capture == null ? 0 : capture.enableAutoFocus(enable);
  }

  @Override
  public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
    qosPreference = param.preference;
  }

  public void enableVoiceEarMonitor(boolean enable) {
    VloudClient vloudClient = client;
    if (vloudClient != null) {
      vloudClient.EnableVoiceEarMonitor(enable);
    }
  }

  /**
   * The listener is installed even when null, which also detaches the previous one. The return
   * value only says whether a listener was given.
   */
  @Override
  public int setLocalVideoRenderListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
    localFrameListener.setFrameListener(listener);
    return listener != null ? 0 : -1;
  }

  public float getCameraZoomMaxRatio() {
    CameraCaptureWrapper capture = cameraCapture;
    return capture == null ? 0.0F : capture.getMaxZoomRatio();
  }

  @Override
  public void setLogDirPath(String path) {
    LogUtil.setLogDirPath(path);
  }

  // snapshot of a VloudStream's state taken when a native callback arrives
  public class StreamInfo {
    private VloudStreamConfig config;
    private String customData;
    private Map<String, String> properties;
    private VloudStream stream;
    private String roomId;
    private String streamId;
    private String userId;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean local;
    private boolean hasAudio;
    private boolean hasVideo;
    private boolean screenShare;

    /**
     * Reads every flag once, on the callback thread, so work-thread handlers act on the state at
     * event time even if the stream changes before they run.
     */
    public StreamInfo(VloudStream vloudStream) {
      stream = vloudStream;
      roomId = vloudStream.getRoomId();
      streamId = vloudStream.getStreamId();
      userId = vloudStream.getUserId();
      audioEnabled = vloudStream.isAudioEnable();
      videoEnabled = vloudStream.isVideoEnable();
      local = vloudStream.isLocal();
      hasAudio = vloudStream.hasAudio();
      hasVideo = vloudStream.hasVideo();
      screenShare = vloudStream.isScreenShare();
    }

    public String getCustomData() {
      return customData;
    }

    public Map<String, String> getProperties() {
      return properties;
    }

    public String getRoomId() {
      return roomId;
    }

    public VloudStream getStream() {
      return stream;
    }

    public String getStreamId() {
      return streamId;
    }

    public String getUserId() {
      return userId;
    }

    public boolean hasAudio() {
      return hasAudio;
    }

    public boolean hasVideo() {
      return hasVideo;
    }

    public boolean isAudioEnabled() {
      return audioEnabled;
    }

    public boolean isLocal() {
      return local;
    }

    public boolean isScreenShare() {
      return screenShare;
    }

    public boolean isVideoEnabled() {
      return videoEnabled;
    }
  }

  /**
   * Track events passed from the stream observer to processTrackChange, which picks video or audio
   * handling by value.
   */
  public enum MEDIATRACK_EVENT_TYPE {
    VIDEO_TRACK_ADDED,
    VIDEO_TRACK_REMOVED,
    AUDIO_TRACK_ADDED,
    AUDIO_TRACK_REMOVED
  }
}
