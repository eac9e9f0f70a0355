// Stand-in for LPPlayer of Baijiayun's live SDK (com.baijiayun.livecore.wrapper): plays members' streams.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;

public interface LPPlayer {
    void playVideo(String userId, LPVideoView videoView);

    void playAVClose(String userId);
}
