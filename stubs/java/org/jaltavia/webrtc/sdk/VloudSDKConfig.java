// Stand-in for VloudSDKConfig of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): global settings of the client (field trials, hardware acceleration, logging) and the local
// audio pipe that receives recorded samples.
package org.jaltavia.webrtc.sdk;

import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.audio.JavaAudioDeviceModule;

public class VloudSDKConfig {
    /** Receives the recorded audio samples, and dumps them while asked to. */
    public static class LocalAudioPipe implements JavaAudioDeviceModule.SamplesReadyCallback {
        private boolean dumping;

        /** No samples are recorded in this build, so there is nothing to dump. */
        @Override
        public synchronized void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        }

        public synchronized void startDumpRawAudioData() {
            dumping = true;
        }

        public synchronized void stopDumpRawAudioData() {
            dumping = false;
        }

        public synchronized void dispose() {
            dumping = false;
        }
    }

    private static final StringBuilder fieldTrials = new StringBuilder();
    private static boolean videoHwAcceleration = true;
    private static VloudClient.VideoLowQualityType videoAdapter = VloudClient.VideoLowQualityType.BALANCED;
    private static float opusEncodeRedundancy;
    private static String loggingStoragePath;
    private static Logging.Severity loggingSeverity = Logging.Severity.LS_INFO;
    private static boolean logInitialized;
    private static LocalAudioPipe localAudioPipe = new LocalAudioPipe();

    public static synchronized String getFieldTrials() {
        return fieldTrials.toString();
    }

    public static synchronized void addFieldTrials(String trials) {
        if (trials != null && fieldTrials.indexOf(trials) < 0) {
            fieldTrials.append(trials);
        }
    }

    public static synchronized boolean getVideoHwAcceleration() {
        return videoHwAcceleration;
    }

    public static synchronized void setVideoHwAcceleration(boolean enabled) {
        videoHwAcceleration = enabled;
    }

    public static synchronized void setVideoAdapter(VloudClient.VideoLowQualityType type) {
        videoAdapter = type;
    }

    public static synchronized void setOpusEncodeRedundancy(float ratio) {
        opusEncodeRedundancy = ratio;
    }

    public static void setLoggable(Loggable loggable, Logging.Severity severity) {
        Logging.injectLoggable(loggable, severity);
    }

    public static synchronized void setLoggingStoragePath(String path, int maxFileSizeBytes, Logging.Severity severity) {
        loggingStoragePath = path;
        loggingSeverity = severity;
    }

    public static synchronized void setLoggingLevel(Logging.Severity severity) {
        loggingSeverity = severity;
        Logging.enableLogToDebugOutput(severity);
    }

    public static synchronized void initLog() {
        if (!logInitialized) {
            Logging.enableLogToDebugOutput(loggingSeverity);
            logInitialized = true;
        }
    }

    public static synchronized void unInitLog() {
        Logging.deleteInjectedLoggable();
        logInitialized = false;
    }

    public static synchronized LocalAudioPipe getLocalAudioPipe() {
        return localAudioPipe;
    }
}
