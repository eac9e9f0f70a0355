// Stand-in for VloudViewRenderer of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC; WebRTC's SurfaceViewRenderer). It is a real SurfaceView that reports the first frame and
// size changes to its RendererEvents. The frames of this build carry no pixels, so nothing is drawn on
// the surface and mirroring and scaling have nothing to act on.
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

import com.baijiayun.RendererCommon;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

public class VloudViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private String name;
    private boolean initialized;
    private boolean isPreview;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public VloudViewRenderer(Context context) {
        super(context);
    }

    public synchronized void init(RendererCommon.RendererEvents rendererEvents, String name) {
        this.rendererEvents = rendererEvents;
        this.name = name;
        this.initialized = true;
        this.firstFrameRendered = false;
    }

    public synchronized void release() {
        initialized = false;
        rendererEvents = null;
    }

    public void setIsPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    @Override
    public boolean isPreview() {
        return isPreview;
    }

    /** Nothing is drawn, so mirroring has no effect. */
    public void setMirror(boolean mirror) {
    }

    public void setMirrorVertically(boolean mirrorVertically) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        requestLayout();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents events;
        boolean first;
        boolean sizeChanged;
        synchronized (this) {
            if (!initialized) {
                return;
            }
            events = rendererEvents;
            first = !firstFrameRendered;
            firstFrameRendered = true;
            sizeChanged = frame.getWidth() != frameWidth || frame.getHeight() != frameHeight
                    || frame.getRotation() != frameRotation;
            frameWidth = frame.getWidth();
            frameHeight = frame.getHeight();
            frameRotation = frame.getRotation();
        }
        if (events != null) {
            if (first) {
                events.onFirstFrameRendered();
            }
            if (sizeChanged) {
                events.onFrameResolutionChanged(frame.getWidth(), frame.getHeight(), frame.getRotation());
            }
        }
    }
}
