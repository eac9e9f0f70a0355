// Stand-in for VideoPlayerConfig of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.bean): how the
// player is set up for a viewer.
package com.baijiayun.videoplayer.ui.bean;

import com.baijiayun.videoplayer.bean.LPHorseLamp;

import java.io.Serializable;

public class VideoPlayerConfig implements Serializable {
    /** What the background-play notification shows. */
    public static class NotificationConfig implements Serializable {
        public String contentString = "";
        public int largeIcon;
        public int smallIcon;
    }

    public String userName;
    public String userId;
    public boolean supportBackgroundAudio;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
    public boolean supportSeek = true;
    public LPHorseLamp horseLamp;
    public NotificationConfig notification = new NotificationConfig();

    public VideoPlayerConfig() {
    }

    public VideoPlayerConfig(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }
}
