/*
 * A video sink that reports only the first frame it receives. onFrame reads the rotated size and,
 * one time only, posts a main-thread task. That task logs the view's on-screen visible rectangle
 * and then calls the callback. After notifying, the container reference is cleared, so it is not
 * held past the first report.
 */
package rtc.stream;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCVideoView;

import rtc.wrapper.RtcVideoContainer;

public class FirstFrameListener implements VideoSink {

    private static final String TAG = "FirstRenderListener";

    private Handler mainHandler;
    private boolean firstFrameSent;
    private final FirstFrameCallback callback;
    private RtcVideoContainer viewHolder;

    public FirstFrameListener(FirstFrameCallback callback, RtcVideoContainer viewHolder) {
        this.callback = callback;
        this.viewHolder = viewHolder;
        this.firstFrameSent = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isPreview() {
        return false;
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Rotated dimensions are used, so a 1280x720 buffer with a 90-degree rotation reports
        // 720x1280.
        int width = videoFrame.getRotatedWidth();
        int height = videoFrame.getRotatedHeight();
        if (!firstFrameSent) {
            if (mainHandler != null) {
                mainHandler.post(() -> {
                    // Runs on the main looper because it reads view geometry; width and height are
                    // the values captured when the frame arrived.
                    notifyFirstFrame(width, height);
                });
            }
        }
        // Set on every frame after the check, so only the first call posts and later frames change
        // nothing.
        firstFrameSent = true;
    }

    private void notifyFirstFrame(int width, int height) {
        if (viewHolder != null) {
            BRTCVideoView eglRenderer = (VloudVideoView) viewHolder.getWrappedView();
            Rect visibleRect = new Rect();
            eglRenderer.getView().getGlobalVisibleRect(visibleRect);
            LogUtil.i(TAG, eglRenderer.getAttachedName() + " first frame decoded, surface view visible rect: " + visibleRect);
            // An empty visible rect means the view is off-screen or has zero size, so the decoded
            // frame may not be seen.
            if (visibleRect.isEmpty() || visibleRect.width() == 0 || visibleRect.height() == 0) {
                LogUtil.w(TAG, "!!! Video frame may be looks black since visible rect is empty");
            }
        }
        callback.onFirstFrameRendered(width, height, viewHolder);
        // Cleared after the callback so the container is not kept beyond the first-frame report.
        viewHolder = null;
    }
}
