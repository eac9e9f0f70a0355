package rtc.wrapper;

import android.content.Context;

import org.jaltavia.sdk.BRTCDef;

/**
 * Collection all local settings for BRTC engine.
 */
public class RtcConfig extends BRTCDef.BRTCParams {
    /**
     * Only appId, roomId, userId, sign and role are copied from params. Every field below keeps
     * its default until the caller assigns it.
     */
    public RtcConfig(BRTCDef.BRTCParams params) {
        super(params.appId, params.roomId, params.userId, params.sign, params.role);
    }

    /**
     * This is never set by the constructor and stays null until assigned.
     */
    public Context appContext;

    public boolean enableVideo;
    public boolean enableAudio;

    public long timestamp;

    public String title;
    public String extraInfo;

    public String serverUrl;

    public int videoFps = 30;
    public int screenFps = 30;
    public int bitrate;
    public String cameraId;
    public float zoomLevel;
    public int pixelFormat;

    public int audioFps = 30;
    public boolean enableAec = true;
    public boolean enableAgc = true;
    public String audioDeviceId;

    public int renderFps = 30;
    public int qosMode = 2;
    public int maxBitrate = 600;
    public int minBitrate = 200;

    public int logLevel = 1;
    public int retryCount = 3;

    public String regionCode;
    public String codecName;
    public String token;
    public String secretKey;

    /**
     * Loss rates and intervals handed to the Vloud client's join config; 0 leaves the client's own.
     */
    public int videoLoss;
    public int audioLoss;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval;
    public String proxiesInfo;
    public long timestampDiff;
    public boolean isSpeedConnect;
    public boolean enableLogReport;
    /**
     * 0 keeps the Opus redundancy set when the client was created.
     */
    public float opusRedundancy;

    /**
     * Read by the TRTC adapter.
     */
    public String dataChannelUrl;
    public String callId;
    public int smallStreamMaxFps = 2;
    public int sdkAppId;
}
