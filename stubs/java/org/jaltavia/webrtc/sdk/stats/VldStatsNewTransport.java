// Stand-in for VldStatsNewTransport of the Vloud RTC client (org.jaltavia.webrtc.sdk.stats, renamed vendor
// SDK under BRTC): one transport of a stream report; rtt in milliseconds.
package org.jaltavia.webrtc.sdk.stats;

public class VldStatsNewTransport {
    public double rtt;
}
