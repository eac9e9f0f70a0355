/*
 * Callback that receives a video rotation value from the BRTC definitions.
 */
package rtc.stream;

import org.jaltavia.sdk.BRTCDef;

public interface VideoRotationListener {

    void onVideoRotation(BRTCDef.BRTCVideoRotation rotation);
}
