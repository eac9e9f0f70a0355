// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Duobei (lanberio) SDK's OfflinePlayerView, the frame an OfflinePlaybackPlayer
 * shows a downloaded lesson's board in. A plain frame: the stand-in player draws nothing into it.
 */
public class OfflinePlayerView extends FrameLayout {

    public OfflinePlayerView(Context context) {
        super(context);
    }

    public OfflinePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflinePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
