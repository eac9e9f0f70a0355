// Stand-in for BRTCScreenShareConfig of the BRTC SDK (org.jaltavia.sdk.model.input, renamed vendor RTC
// SDK): the floating view shown while the screen is shared.
package org.jaltavia.sdk.model.input;

import android.view.View;

public class BRTCScreenShareConfig {
    public View floatingView;
}
