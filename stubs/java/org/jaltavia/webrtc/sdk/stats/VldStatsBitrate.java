// Stand-in for VldStatsBitrate of the Vloud RTC client (org.jaltavia.webrtc.sdk.stats, renamed vendor SDK
// under BRTC): bit rates of a stream report, in kbps.
package org.jaltavia.webrtc.sdk.stats;

public class VldStatsBitrate {
    public double audioUpload;
    public double videoUpload;
    public double audioDownload;
    public double videoDownload;
}
