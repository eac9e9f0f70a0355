// Stand-in for BRTCVideoView of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK): the base of the
// engines' video canvases. It keeps the render settings; subclasses make the Android view in init(),
// which the constructor calls, and apply the settings to it.
package org.jaltavia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BRTCVideoView {
    protected Context context;
    protected View view;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected boolean horizontalMirror;
    protected boolean verticalMirror;
    protected BRTCDef.BRTCVideoFillMode renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
    protected int renderRotation;
    protected boolean enableVideoColored;
    protected String attachedName;
    protected boolean local;

    public BRTCVideoView(Context context) {
        this.context = context;
        init();
    }

    /** Creates {@link #view}. */
    public abstract void init();

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public void setMirror(boolean horizontalMirror, boolean verticalMirror) {
        this.horizontalMirror = horizontalMirror;
        this.verticalMirror = verticalMirror;
    }

    public void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
        this.renderMode = mode;
    }

    public BRTCDef.BRTCVideoFillMode getRenderMode() {
        return renderMode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public abstract void setZOrderMediaOverlay(boolean isMediaOverlay);

    public void setAttachedName(String name) {
        this.attachedName = name;
    }

    public String getAttachedName() {
        return attachedName;
    }

    public void setEnableVideoColored(boolean enable) {
        this.enableVideoColored = enable;
        videoColoredEnableUpdate();
    }

    /** Applies {@link #enableVideoColored} (a debug background colour) to the view. */
    public abstract void videoColoredEnableUpdate();

    public void setLocal(boolean local) {
        this.local = local;
    }
}
