// Stand-in for LPCameraView of Baijiayun's live SDK (com.baijiayun.livecore.wrapper.impl): the local
// camera preview. It hosts the RTC engine's render view (an RtcVideoContainer), into which the recorder
// starts the engine's preview; black until the engine draws.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

import rtc.wrapper.RtcVideoContainer;

public class LPCameraView extends FrameLayout {
    private LPConstants.LPVideoViewType viewType = LPConstants.LPVideoViewType.TEXTURE_VIEW;
    private final RtcVideoContainer renderView;
    private LPConstants.LPAspectRatio aspectRatio = LPConstants.LPAspectRatio.Fill;

    public LPCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        renderView = new RtcVideoContainer(context);
        addView(renderView.getView());
    }

    /** The engine's render view this preview hosts. */
    public RtcVideoContainer getRenderView() {
        return renderView;
    }

    public void setViewType(LPConstants.LPVideoViewType viewType) {
        this.viewType = viewType;
    }


    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
