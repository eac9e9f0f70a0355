// Stand-in for VldStatsPacketLoss of the Vloud RTC client (org.jaltavia.webrtc.sdk.stats, renamed vendor
// SDK under BRTC): packet loss of a stream report, in percent.
package org.jaltavia.webrtc.sdk.stats;

public class VldStatsPacketLoss {
    public double audioUpload;
    public double videoUpload;
    public double audioDownload;
    public double videoDownload;
    public double total;
}
