/*
 * Puts a FrameLayout in place of the view a BRTCVideoView would create, and forwards display
 * settings to a second BRTCVideoView given to setWrappedView. Each setter first stores its value,
 * in an inherited field or in zOrderOverlay, and forwards it only when a view is wrapped.
 * setWrappedView replays every stored value onto the new view, so settings made before or between
 * wraps are not lost.
 */
package rtc.wrapper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

/**
 * Wraps a {@link BRTCVideoView} inside a {@link FrameLayout} and forwards mirror, render mode,
 * rotation and z-order settings to the wrapped view.
 */
public class RtcVideoContainer extends BRTCVideoView {
    private BRTCVideoView wrappedView;
    // The z-order flag is kept here so it can be re-applied when a new view is wrapped.
    private boolean zOrderOverlay;
    /**
     * Created once and reused; it removes itself from a view when that view detaches.
     */
    private View.OnAttachStateChangeListener attachListener;

    public RtcVideoContainer(Context context) {
        super(context);
    }

    public BRTCVideoView getWrappedView() {
        return wrappedView;
    }

    public Context getHostContext() {
        return context;
    }

    /**
     * Passing null only drops the reference: the old wrapped view keeps its settings, and later
     * setters only store their values.
     */
    public void setWrappedView(BRTCVideoView wrappedView) {
        this.wrappedView = wrappedView;

        if (this.wrappedView == null) {
            return;
        }

        // Replays mirror, render mode, rotation and z-order in that order, from values stored by
        // the setters or by the superclass.
        this.wrappedView.setMirror(horizontalMirror, verticalMirror);
        this.wrappedView.setRenderMode(renderMode);
        this.wrappedView.setRenderRotation(renderRotation);
        this.wrappedView.setZOrderMediaOverlay(zOrderOverlay);
    }

    @Override
    public void init() {
        // Replaces view with a FrameLayout that fills its parent and centers its content.
        view = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        view.setLayoutParams(params);
    }

    @Deprecated
    @Override
    public void setMirror(boolean horizontalMirror, boolean verticalMirror) {
        // Stored even when nothing is wrapped, so setWrappedView can apply it later.
        this.horizontalMirror = horizontalMirror;
        this.verticalMirror = verticalMirror;
        if (wrappedView != null) {
            wrappedView.setMirror(horizontalMirror, verticalMirror);
        }
    }

    @Deprecated
    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
        this.renderMode = mode;
        if (wrappedView != null) {
            wrappedView.setRenderMode(mode);
        }
    }

    @Deprecated
    @Override
    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
        if (wrappedView != null) {
            wrappedView.setRenderRotation(rotation);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.zOrderOverlay = isMediaOverlay;
        if (wrappedView != null) {
            wrappedView.setZOrderMediaOverlay(zOrderOverlay);
        }
    }

    @Override
    public void videoColoredEnableUpdate() {
        // Only sets the background when enableVideoColored is true; turning it off later does not
        // reset the color here.
        if (enableVideoColored) {
            view.setBackgroundColor(0xFF4FACFE);
        }
    }

    /**
     * Internal methods.
     */
    private void bindAttachListener() {
        // Built on the first call only, so repeated calls add the same listener object again.
        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    LogUtil.d("BRTCVideoView", "FrameLayout(" + getAttachView(RtcVideoContainer.this).hashCode() + ") for " + getAttachName(RtcVideoContainer.this) + " [+] to app view");
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogUtil.d("BRTCVideoView", "FrameLayout(" + getDetachView(RtcVideoContainer.this).hashCode() + ") for " + getDetachName(RtcVideoContainer.this) + " [-] to app view");

                    // Removes the listener on detach, so a later attach is not logged unless
                    // bindAttachListener runs again.
                    v.removeOnAttachStateChangeListener(getAttachListener(RtcVideoContainer.this));
                }
            };
        }
        view.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * getAttachView and getDetachView both return view, and the two name getters both return
     * attachedName.
     */
    public static View getAttachView(RtcVideoContainer object) {
        return object.view;
    }

    public static String getAttachName(RtcVideoContainer object) {
        return object.attachedName;
    }

    public static View getDetachView(RtcVideoContainer object) {
        return object.view;
    }

    public static String getDetachName(RtcVideoContainer object) {
        return object.attachedName;
    }

    public static View.OnAttachStateChangeListener getAttachListener(RtcVideoContainer object) {
        return object.attachListener;
    }
}
