// Stand-in for JoinConfig of the Vloud RTC client (org.jaltavia.webrtc.sdk.bean, renamed vendor SDK under
// BRTC): what a join request carries.
package org.jaltavia.webrtc.sdk.bean;

public class JoinConfig {
    public String roomId;
    public String userId;
    public String platform;
    public String version;
    public String customInfo;
    public int videoLoss;
    public int audioLoss;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoFrameRate;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval;
    public int retryTimes;
    public String proxiesInfo;
    public long timestampDiff;
    public boolean isSpeedConnect;
    public boolean enableLogReport;
}
