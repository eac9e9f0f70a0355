// Stand-in for LPVideoView of Baijiayun's live SDK (com.baijiayun.livecore.wrapper.impl): the view a
// member's video is played into. No stream arrives in this build, so it stays black.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

public class LPVideoView extends FrameLayout {
    private LPConstants.LPVideoViewType viewType = LPConstants.LPVideoViewType.TEXTURE_VIEW;

    public LPVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setViewType(LPConstants.LPVideoViewType viewType) {
        this.viewType = viewType;
    }
}
