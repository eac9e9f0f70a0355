// Stand-in for VloudDataChannel of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): the channel that carries event and statistics reports to the vendor's server. This build does
// not talk to the vendor, so the channel never connects and send() drops the message.
package org.jaltavia.webrtc.sdk;

import android.content.Context;

public class VloudDataChannel {
    private VloudDataChannel() {
    }

    /** Null when there is no url to connect to. */
    public static VloudDataChannel create(String config, String url, Context context) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new VloudDataChannel();
    }

    public static void destroy(VloudDataChannel channel) {
        if (channel != null) {
            channel.close();
        }
    }

    public void connect() {
    }

    public boolean send(String message) {
        return false;
    }

    public void close() {
    }
}
