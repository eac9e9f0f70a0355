// Stand-in for TRTCStatistics of Tencent TRTC (com.tencent.trtc, LiteAVSDK_TRTC 13.2): the periodic
// quality report.
package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Carries only part of the SDK's report fields, and both per-stream lists start out empty.
 */
public class TRTCStatistics {
    public static class TRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
        public int audioCaptureState;
    }

    public static class TRTCRemoteStatistics {
        public String userId;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int point2PointDelay;
        public int audioTotalBlockTime;
        public int audioBlockRate;
        public int videoTotalBlockTime;
        public int videoBlockRate;
        public int finalLoss;
        public int streamType;
    }

    public int appCpu;
    public int systemCpu;
    public int upLoss;
    public int downLoss;
    public int rtt;
    public long sendBytes;
    public long receiveBytes;
    public ArrayList<TRTCLocalStatistics> localArray = new ArrayList<>();
    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();
}
