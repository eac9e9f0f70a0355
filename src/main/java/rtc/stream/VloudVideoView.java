/*
 * Wraps a VloudViewRenderer as a BRTCVideoView placed inside a FrameLayout that the caller
 * supplies. init creates the renderer and hooks an attach-state listener: attaching to a window
 * posts renderer initialisation to the main handler, and detaching posts its release. Mirror, fill
 * mode, rotation and z-order are stored on this object and applied on the main thread. Fill mode
 * and rotation are only pushed once setParentView has set a container, and setParentView reapplies
 * the stored values. The expected order is init, then setParentView, after which the setters take
 * effect at once.
 */
package rtc.stream;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.Logging;
import com.baijiayun.RendererCommon;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.webrtc.sdk.VloudViewRenderer;

public class VloudVideoView extends BRTCVideoView {
    private static final int RETRY_LIMIT = 10;

    private View.OnAttachStateChangeListener attachStateListener;
    private FrameLayout viewContainer;
    private boolean mirrorHorizontal;
    private boolean mirrorVertical;
    /**
     * Last z-order flag applied; setParentView pushes it onto the renderer when adding it.
     */
    private boolean zOrderMediaOverlay;

    /**
     * Marks that an init has been posted and not yet followed by a release, so repeated attach
     * callbacks post only one init between detaches.
     */
    private boolean eglContextCreated;

    public VloudVideoView(Context context) {
        super(context);
    }

    /**
     * Runs on the main handler. If the container is on screen, removing all views detaches the
     * renderer, and the detach callback posts its release. The listener is then removed and added
     * again so it stays registered only once, and adding the view back attaches it and posts a
     * fresh init.
     */
    private void updateZOrderMediaOverlay(boolean zOrderMediaOverlay) {
        if (zOrderMediaOverlay != this.zOrderMediaOverlay && view != null && viewContainer != null) {
            VloudViewRenderer container = (VloudViewRenderer) view;
            container.setZOrderMediaOverlay(zOrderMediaOverlay);
            viewContainer.removeAllViews();
            view.removeOnAttachStateChangeListener(attachStateListener);
            view.addOnAttachStateChangeListener(attachStateListener);
            viewContainer.addView(view, container.getLayoutParams());
            LogUtil.i("BRTCVideoView", "VloudViewRenderer (" + view.hashCode() + ") for " + attachedName + " re-add to FrameLayout " + viewContainer.hashCode() + " since z-order media overlay changed to " + zOrderMediaOverlay);
        }
        // Stored even when there is no view or container yet, so setParentView applies it on
        // the next add.
        this.zOrderMediaOverlay = zOrderMediaOverlay;
    }


    /**
     * The flag changes when the task is posted, not when it runs. Because init and release go to
     * the same handler, they run in the order the attach and detach callbacks arrived.
     */
    private void createEglContext() {
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglContextCreated + " view: " + view);
        if (!eglContextCreated) {
            mainHandler.post(this::initRendererOnMain);
            eglContextCreated = true;
        }
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglContextCreated + " view: " + view);
    }

    private void destroyEglContext() {
        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglContextCreated + " view: " + view);
        if (eglContextCreated) {
            mainHandler.post(this::releaseRendererOnMain);
            eglContextCreated = false;
        }
        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglContextCreated + " view: " + view);
    }

    private void releaseRenderer(VloudViewRenderer r) {
        if (r != null) {
            LogUtil.i("BRTCVideoView", "release VloudViewRenderer(" + r.hashCode() + ") for " + attachedName);
            r.release();
        }
    }

    private void initRenderer(VloudViewRenderer r) {
        if (r != null) {
            LogUtil.i("BRTCVideoView", "init VloudViewRenderer(" + r.hashCode() + ") for " + attachedName);
            // The callbacks only log and report the first frame and changes in resolution or
            // rotation, tagged with the renderer hash and attachedName.
            r.init(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    String msg = "onFirstFrameRendered(" + r.hashCode() + ") for " + attachedName;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", msg);
                    LogUtil.i("BRTCVideoView", msg);
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth,
                                                     int videoHeight,
                                                     int rotation) {
                    String msg = "onFrameResolutionChanged(" + r.hashCode() + ")(" + videoWidth + "x" + videoHeight + "," + rotation + ") for " + attachedName;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", msg);
                    LogUtil.i("BRTCVideoView", msg);
                }

            }, attachedName);
        }
    }

    /**
     * Removing the views triggers the detach callback, which releases the renderer before the
     * listener is unregistered. After this, later attaches no longer post an init.
     */
    private void clearContainerViews() {
        if (viewContainer != null) {
            viewContainer.removeAllViews();
            view.removeOnAttachStateChangeListener(attachStateListener);
            LogUtil.i("BRTCVideoView", "clearAllViews of FrameLayout(" + viewContainer.hashCode() + ") for " + attachedName);
        }
    }

    /**
     * Reads view when the posted task runs, not when it was posted, so a renderer created by a
     * later init is the one that gets initialised.
     */
    private void initRendererOnMain() {
        VloudViewRenderer r = (VloudViewRenderer) view;
        initRenderer(r);
    }

    private void releaseRendererOnMain() {
        VloudViewRenderer r = (VloudViewRenderer) view;
        releaseRenderer(r);
    }

    public void setIsPreview(boolean isPreview) {
        if (view != null) {
            ((VloudViewRenderer) view).setIsPreview(isPreview);
        }
    }

    /**
     * Anything other than a FrameLayout is ignored. The renderer fills the container, centred,
     * with a 10-pixel inset on each side when video colouring is enabled. viewContainer is set
     * before the stored render mode and rotation are reapplied, so those calls do not return
     * early.
     */
    public void setParentView(View container) {
        // VloudViewRenderer添加到父View中
        if (container instanceof FrameLayout) {
            viewContainer = (FrameLayout) container;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            if (enableVideoColored) {
                params.bottomMargin = 10;
                params.topMargin = 10;
                params.leftMargin = 10;
                params.rightMargin = 10;
            }
            View v = view;
            if (v != null) {
                viewContainer.addView(v, params);
                ((VloudViewRenderer) view).setZOrderMediaOverlay(zOrderMediaOverlay);
                setRenderMode(renderMode);
                setRenderRotation(renderRotation);
                LogUtil.i("BRTCVideoView", "setViewContainer(FrameLayout: " + viewContainer.hashCode() + ") for VloudViewRenderer(" + view.hashCode() + ") of " + attachedName);
            }
        }
    }

    /**
     * Does nothing when mainHandler is null; otherwise the views are removed later, on the main
     * thread.
     */
    public void clearViewContainer() {
        if (mainHandler != null) {
            mainHandler.post(this::clearContainerViews);
        }
    }

    @Override
    public void init() {
        LogUtil.d("EGLDEBUG", "init() " + attachStateListener);
        // Each call creates a new renderer. The listener is built once and reused, and the stored
        // mirror, mode and rotation are reapplied to the new renderer.
        view = new VloudViewRenderer(context);
        if (attachStateListener == null) {
            attachStateListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewAttachedToWindow() " + attachedName + " viewContainer: " + viewContainer);
                    // v为add进去View
                    if (attachedName != null && viewContainer != null) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer(" + view.hashCode() + ") for " + attachedName + " [+] to FrameLayout " + viewContainer.hashCode());
                    }
                    createEglContext();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewDetachedFromWindow() " + attachedName + " viewContainer: " + viewContainer);
                    if (attachedName != null && viewContainer != null) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer(" + view.hashCode() + ") for " + attachedName + " [-] from FrameLayout " + viewContainer.hashCode());
                    }
                    destroyEglContext();
                }
            };
        }
        view.addOnAttachStateChangeListener(attachStateListener);
        setMirror(mirrorHorizontal, mirrorVertical);
        // These two return early unless a container was already set; the mirror change above is
        // posted in any case.
        setRenderMode(renderMode);
        setRenderRotation(renderRotation);
    }

    @Override
    public void videoColoredEnableUpdate() {
        // 不需要增加边框逻辑
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        // Stored first so that init can reapply them to a later renderer. The renderer is captured
        // now, so the posted change goes to the view that exists at call time.
        this.mirrorHorizontal = horizontal;
        this.mirrorVertical = vertical;
        VloudViewRenderer container = (VloudViewRenderer) view;
        mainHandler.post(() -> {
            container.setMirror(horizontal);
            container.setMirrorVertically(vertical);
            container.requestLayout();
        });
    }

    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode renderMode) {
        this.renderMode = renderMode;
        // Returns before posting when no container exists; setParentView applies the stored value
        // later. Every mode other than Fill scales to fit, so Fit gives SCALE_ASPECT_FIT.
        if (viewContainer == null) {
            return;
        }
        VloudViewRenderer container = (VloudViewRenderer) view;
        //刷新渲染模式
        mainHandler.post(() -> {
            switch (renderMode) {
                case BRTCVideoFillMode_Fill:
                    container.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    break;
                case BRTCVideoFillMode_Fit:
                default:
                    container.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    break;
            }
            container.requestLayout();
        });
    }

    @Override
    public void setRenderRotation(int mode) {
        this.renderRotation = mode;
        if (viewContainer == null) {
            return;
        }
        VloudViewRenderer container = (VloudViewRenderer) view;
        // mode indexes BRTCVideoRotation.values(). An out-of-range value throws on the calling
        // thread before anything is posted. Like render mode, it is stored before the container
        // check.
        BRTCDef.BRTCVideoRotation newValue = BRTCDef.BRTCVideoRotation.values()[mode];
        mainHandler.post(() -> {
            switch (newValue) {
                case BRTCVideoRotation_90:
                    container.setRotation(90);
                    break;
                case BRTCVideoRotation_180:
                    container.setRotation(180);
                    break;
                case BRTCVideoRotation_270:
                    container.setRotation(270);
                    break;
                case BRTCVideoRotation_0:
                default:
                    container.setRotation(0);
                    break;
            }
            container.requestLayout();
        });
    }

    @Override
    public void setZOrderMediaOverlay(boolean overlay) {
        // The stored flag is compared and updated only when this task runs, so a setParentView
        // that runs first still uses the previous value.
        mainHandler.post(() -> updateZOrderMediaOverlay(overlay));
    }
}
