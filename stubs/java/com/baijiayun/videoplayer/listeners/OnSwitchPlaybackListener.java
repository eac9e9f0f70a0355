// Stand-in for OnSwitchPlaybackListener of Baijiayun's video player SDK (com.baijiayun.videoplayer.listeners).
package com.baijiayun.videoplayer.listeners;

public interface OnSwitchPlaybackListener {
    void onSwitchPlaybackReady();

    void onSwitchPlaybackSuccess();
}
