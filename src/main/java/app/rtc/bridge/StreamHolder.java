/*
 * Keeps a stream with its last reported video size and the canvas that shows it, so a canvas
 * attached after the size arrives still receives that size.
 */
package app.rtc.bridge;

import org.jaltavia.sdk.model.output.BRTCStream;

// 缓存视频尺寸，待控件设置后再传给它
public class StreamHolder {
    private BRTCStream stream;
    private int width;
    private int height;
    private TxVideoCanvas canvas;
    public StreamHolder(String userId, String streamId) {
        stream = new BRTCStream(userId, streamId);
    }
    public BRTCStream getStream() { return stream;}
    public void setCanvas(TxVideoCanvas canvas) {
        this.canvas = canvas;
        // A zero width or height counts as not yet reported and is not passed on.
        if (canvas != null && width != 0 && height != 0) {
            this.canvas.setVideoSize(width, height);
        }
    }

    public void setVideoSize(int w, int h) {
        this.width = w;
        this.height = h;
        if (canvas != null) {
            this.canvas.setVideoSize(w, h);
        }
    }
}
