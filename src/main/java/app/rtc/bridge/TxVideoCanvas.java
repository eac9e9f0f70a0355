/*
 * Renders video into a SurfaceView wrapped by a TXCloudVideoView and places that surface inside a
 * FrameLayout parent. For Fill the surface is sized to the parent; for Fit it gets the largest
 * centered box with the video's aspect ratio. init must run first, because the setters cast and
 * use view. Layout work is posted to mainHandler, so sizes are recomputed after the video size,
 * render mode, rotation or parent bounds change.
 */
package app.rtc.bridge;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

public class TxVideoCanvas extends BRTCVideoView {
    private static final String TAG = "BRTCTXCanvas";
    private FrameLayout parentLayout;
    private SurfaceView surfaceView;
    private int videoWidth;
    private int videoHeight;

    public TxVideoCanvas(Context context) {
        super(context);
    }

    /**
     * Scales the video by the smaller of the two parent/video ratios, so it fits both ways.
     * Example: a 1080x1920 parent and a 640x360 video give ratios 1.6875 and 5.33, so 1.6875 is
     * used and the result is 1080x607. A zero video size fills the whole parent.
     */
    private Pair<Integer, Integer> computeFitSize() {
        if (videoWidth == 0 || videoHeight == 0) return new Pair<>(parentLayout.getWidth(),parentLayout.getHeight());
        int layoutWidth = parentLayout.getWidth();
        int layoutHeight = parentLayout.getHeight();
        float ratio = Math.min(layoutWidth*1.0f/videoWidth, layoutHeight*1.0f/videoHeight);
        return new Pair<>((int) (videoWidth*ratio), (int) (videoHeight*ratio));
    }

    private void addSurfaceToParent() {
        parentLayout.addView(surfaceView);
    }

    private void onLayoutChanged(View v, int l, int t, int r,int b, int oldL, int oldT, int oldR, int oldB) {
        // Only an actual change of bounds queues an update, not every layout pass.
        if (l != oldL || t != oldT || r != oldR || b != oldB ) requestLayoutUpdate();
    }

    /**
     * Android applies setZOrderMediaOverlay when a SurfaceView is attached, so the surface is
     * removed and added again. This clears every child of the parent, not only the surface.
     */
    private void applyOverlayOrder(boolean overLay) {
        surfaceView.setZOrderMediaOverlay(overLay);
        parentLayout.removeAllViews();
        parentLayout.addView(surfaceView, surfaceView.getLayoutParams());
    }

    private void updateLayoutParams() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // Null until the surface has been added to a parent, so updates that run before that are
        // skipped.
        if (lp == null) return;
        if (renderMode == BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit) {
            Pair<Integer, Integer> target = computeFitSize();
            lp.width = target.first;
            lp.height = target.second;
            lp.gravity = Gravity.CENTER;
        } else {
            // Fill keeps the gravity last set for Fit.
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        surfaceView.setLayoutParams(lp);
    }

    private void requestLayoutUpdate() {
        mainHandler.post(this::updateLayoutParams);
    }

    @Override
    public void init() {
        // Creates the surface and its view, then re-applies the mirror, render mode and rotation
        // already held by the base class.
        surfaceView = new SurfaceView(context);
        view = new TXCloudVideoView(surfaceView);
        setMirror(verticalMirror, horizontalMirror);
        setRenderMode(renderMode);
        setRenderRotation(renderRotation);
    }

    public void setVideoSize(int width, int height) {
        int oldW = videoWidth;
        int oldH = videoHeight;
        videoWidth = width;
        videoHeight= height;
        // Queues a re-layout only when the size actually changes.
        if (oldW != width || oldH != height) requestLayoutUpdate();
    }

    public void setParentView(View parent) {
        // The parent must be a FrameLayout, or this cast throws. The surface is added through the
        // main handler, while the layout listener is registered on the calling thread.
        parentLayout = (FrameLayout)parent;
        mainHandler.post(this::addSurfaceToParent);
        parentLayout.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    @Override
    public void setMirror(boolean verticalMirror, boolean horizontalMirror) {
        TXCloudVideoView view = ((TXCloudVideoView)this.view);
        LogUtil.i(TAG, "setMirror: "+verticalMirror);
        view.setMirror(verticalMirror);
    }

    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
        this.renderMode = mode;
        TXCloudVideoView view = ((TXCloudVideoView)this.view);
        switch (mode) {
            case BRTCVideoFillMode_Fill:
                view.setRenderMode(0);
                break;
            case BRTCVideoFillMode_Fit:
            default:
                // Fill maps to view render mode 0; Fit and any other mode map to 1. The layout is
                // then recomputed, because Fit and Fill size the surface differently.
                view.setRenderMode(1);
        }
        requestLayoutUpdate();
    }

    @Override
    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
        ((TXCloudVideoView)view).setRenderRotation(rotation);
        requestLayoutUpdate();
    }

    @Override
    public void setZOrderMediaOverlay(boolean overLay) {
        mainHandler.post(()->applyOverlayOrder(overLay));
    }

    @Override
    public void videoColoredEnableUpdate() {
        // Acts only while enableVideoColored is set; turning it off does not reset the background
        // here.
        if (this.enableVideoColored) { view.setBackgroundColor(0xFF4FACFE);}
    }
}
