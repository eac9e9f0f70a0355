/*
 * Passes capture-side video frames to an application frame listener. Capturer start and stop are
 * forwarded as GL context creation and destruction. Each frame is converted to a BRTCVideoFrame
 * and handed to the listener together with an output frame built from it, and the output is then
 * converted back. With no listener, or when either conversion yields null, the source frame is
 * returned as is.
 */
package rtc.stream;

import com.baijiayun.VideoFrame;

import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoFrame;
import org.jaltavia.sdk.utils.VideoFrameConverter;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;

/**
 * 1、将VideoFrame转换为BRTCVideoFrame,然后回调业务层处理BRTCVideoFrame
 * 2、当用户对视频进行处理，并刷新了纹理，在当前类回写刷新后的纹理
 */
public class VideoFrameForwarder implements IVideoFrameListener {
    private BRTCListener.BRTCVideoFrameListener frameListener;

    public void setFrameListener(BRTCListener.BRTCVideoFrameListener listener) {
        frameListener = listener;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        if (frameListener != null) {
            frameListener.onGLContextCreated();
        }
    }

    @Override
    public void onCapturerStopped() {
        if (frameListener != null) {
            frameListener.onGLContextDestroy();
        }
    }

    @Override
    public VideoFrame onProcessVideoFrame(VideoFrame src) {
        VideoFrame outputFrame = src;
        if (frameListener != null) {
            BRTCVideoFrame processInputFrame = VideoFrameConverter.toBRTCVideoFrame(src);
            if (processInputFrame == null) {
                return outputFrame;
            }

            // The output frame starts from the input frame, so a listener that does not replace
            // the texture leaves the same texture id in place for the check below.
            BRTCVideoFrame processOutputFrame = new BRTCVideoFrame(processInputFrame);
            frameListener.onProcessVideoFrame(processInputFrame, processOutputFrame);
            // listener回调后，如果用了input的纹理做输出，在这里点一下回写
            if (processInputFrame.bufferType == 3 && processInputFrame.texture.textureId == processOutputFrame.texture.textureId) {
                processOutputFrame.texture.textureType = 1;
            }

            VideoFrame dst = VideoFrameConverter.toVideoFrame(processOutputFrame);
            if (dst != null) {
                outputFrame = dst;
            }
        }
        return outputFrame;
    }
}
