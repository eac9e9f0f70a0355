// Stand-in for VloudStatsReport of the Vloud RTC client (org.jaltavia.webrtc.sdk.stats, renamed vendor SDK
// under BRTC): one stream's quality report.
package org.jaltavia.webrtc.sdk.stats;

public class VloudStatsReport {
    /** Byte counters of the stream's media. */
    public static class StatsStatistics {
        public long audioBytesSent;
        public long videoBytesSent;
        public long audioBytesReceived;
        public long videoBytesReceived;
        public double audioJitterBufferMs;

        public long getAudioBytesSent() {
            return audioBytesSent;
        }

        public long getVideoBytesSent() {
            return videoBytesSent;
        }

        public long getAudioBytesReceived() {
            return audioBytesReceived;
        }

        public long getVideoBytesReceived() {
            return videoBytesReceived;
        }

        public double getAudioJitterBufferMs() {
            return audioJitterBufferMs;
        }
    }

    /** 0 to 1. */
    public double audioLevel;
    public VldStatsBitrate bitrate = new VldStatsBitrate();
    public int framerate;
    public VldStatsPacketLoss packetLoss = new VldStatsPacketLoss();
    public VldStatsResolution resolution = new VldStatsResolution();
    public StatsStatistics statsStatistics = new StatsStatistics();
    public VldStatsNewTransport[] transport_new = new VldStatsNewTransport[0];
}
