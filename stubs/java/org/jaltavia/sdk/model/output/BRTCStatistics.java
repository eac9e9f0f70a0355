// Stand-in for BRTCStatistics of the BRTC SDK (org.jaltavia.sdk.model.output, renamed vendor RTC SDK):
// the periodic quality report (TRTCStatistics' fields).
package org.jaltavia.sdk.model.output;

import java.util.ArrayList;

public class BRTCStatistics {
    public static class BRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;

        @Override
        public String toString() {
            return "local{" + width + "x" + height + ", fps=" + frameRate + ", vbr=" + videoBitrate + ", asr="
                    + audioSampleRate + ", abr=" + audioBitrate + ", type=" + streamType + "}";
        }
    }

    public static class BRTCRemoteStatistics {
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;

        @Override
        public String toString() {
            return "remote{" + userId + ", loss=" + finalLoss + ", " + width + "x" + height + ", fps=" + frameRate
                    + ", vbr=" + videoBitrate + ", asr=" + audioSampleRate + ", abr=" + audioBitrate + ", jitter="
                    + jitterBufferDelay + ", type=" + streamType + "}";
        }
    }

    public int appCpu;
    public int systemCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public ArrayList<BRTCLocalStatistics> localArray = new ArrayList<>();
    public ArrayList<BRTCRemoteStatistics> remoteArray = new ArrayList<>();

    @Override
    public String toString() {
        return "BRTCStatistics{appCpu=" + appCpu + ", rtt=" + rtt + ", upLoss=" + upLoss + ", downLoss=" + downLoss
                + ", sendBytes=" + sendBytes + ", receiveBytes=" + receiveBytes + ", local=" + localArray
                + ", remote=" + remoteArray + "}";
    }
}
