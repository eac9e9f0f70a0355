// Stand-in for PlayerStatus of Baijiayun's video player SDK (com.baijiayun.videoplayer.player).
package com.baijiayun.videoplayer.player;

public enum PlayerStatus {
    STATE_IDLE, STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_STOPPED,
    STATE_PLAYBACK_COMPLETED, STATE_ERROR, STATE_RELEASED
}
