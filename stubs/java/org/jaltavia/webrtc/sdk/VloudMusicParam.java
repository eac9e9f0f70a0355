// Stand-in for VloudMusicParam of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): a background-music track to play.
package org.jaltavia.webrtc.sdk;

public class VloudMusicParam {
    public int id;
    public String path;
    public int loopCount;
    public boolean publish;
}
