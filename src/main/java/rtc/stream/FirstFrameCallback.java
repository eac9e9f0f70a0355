/*
 * Receives the rotated width, height and container once a video sink sees its first frame.
 */
package rtc.stream;

import rtc.wrapper.RtcVideoContainer;

public interface FirstFrameCallback {

    void onFirstFrameRendered(int width, int height, RtcVideoContainer container);
}
