// Stand-in for VideoFrameSaver of the Vloud RTC client (org.jaltavia.webrtc.sdk.video, renamed vendor SDK
// under BRTC): a sink that, once armed with startSave(), writes the next frame it gets to the directory
// as <userId>_<time>.txt. The frames of this build carry no pixels, so what is written is the frame's
// size, rotation and time stamp.
package org.jaltavia.webrtc.sdk.video;

import android.util.Log;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class VideoFrameSaver implements VideoSink {
    private static final String TAG = "VideoFrameSaver";
    private final String dir;
    private final String userId;
    private volatile boolean armed;

    public VideoFrameSaver(String dir, String userId) {
        this.dir = dir;
        this.userId = userId;
    }

    public void startSave() {
        armed = true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!armed) {
            return;
        }
        armed = false;
        File file = new File(dir, userId + "_" + System.currentTimeMillis() + ".txt");
        String line = frame.getWidth() + "x" + frame.getHeight() + " rotation " + frame.getRotation() + " ts "
                + frame.getTimestampNs() + "\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(line.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            Log.e(TAG, "Failed to save frame to " + file, e);
        }
    }

    @Override
    public boolean isPreview() {
        return false;
    }
}
