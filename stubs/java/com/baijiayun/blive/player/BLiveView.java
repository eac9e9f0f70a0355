// Stand-in for BLiveView of Baijiayun's BLive SDK (com.baijiayun.blive.player): the view a mixed stream
// is played into. No stream is played in this build, so it stays empty.
package com.baijiayun.blive.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLiveView extends FrameLayout {
    public BLiveView(Context context) {
        super(context);
    }

    public BLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
