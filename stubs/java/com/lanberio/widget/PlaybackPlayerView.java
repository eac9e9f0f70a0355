// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Duobei (lanberio) SDK's PlaybackPlayerView, the frame a PlaybackPlayer shows
 * the recorded board in. A plain frame whose background the screen sets.
 */
public class PlaybackPlayerView extends FrameLayout {

    public PlaybackPlayerView(Context context) {
        super(context);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerBackground(int resId) {
        setBackgroundResource(resId);
    }
}
