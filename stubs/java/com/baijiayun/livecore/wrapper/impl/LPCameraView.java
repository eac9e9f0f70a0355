// Stand-in for LPCameraView of Baijiayun's live SDK (com.baijiayun.livecore.wrapper.impl): the local
// camera preview. There is no camera capture in this build, so it stays black.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

public class LPCameraView extends FrameLayout {
    private LPConstants.LPVideoViewType viewType = LPConstants.LPVideoViewType.TEXTURE_VIEW;
    private LPConstants.LPAspectRatio aspectRatio = LPConstants.LPAspectRatio.Fill;

    public LPCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setViewType(LPConstants.LPVideoViewType viewType) {
        this.viewType = viewType;
    }


    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
