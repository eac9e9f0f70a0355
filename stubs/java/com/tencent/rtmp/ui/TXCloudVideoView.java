// Stand-in for TXCloudVideoView of Tencent TRTC (com.tencent.rtmp.ui, LiteAVSDK_TRTC): the FrameLayout
// that hosts TRTC's video surface. It keeps the mirror, render mode and rotation it is given (the
// served 13.2 no longer has those three setters, the in-tree canvas still calls them). No video is
// drawn in this build.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    private boolean mirror;
    private int renderMode;
    private int renderRotation;

    public TXCloudVideoView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.surfaceView = null;
    }

    /** Renders into a surface view owned by the caller. */
    public TXCloudVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
        this.surfaceView = surfaceView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** 0 fill, 1 fit. */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }
}
