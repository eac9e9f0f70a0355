// Stand-in for VldStatsResolution of the Vloud RTC client (org.jaltavia.webrtc.sdk.stats, renamed vendor
// SDK under BRTC).
package org.jaltavia.webrtc.sdk.stats;

public class VldStatsResolution {
    public int width;
    public int height;
}
