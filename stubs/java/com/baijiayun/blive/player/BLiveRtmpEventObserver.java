// Stand-in for BLiveRtmpEventObserver of Baijiayun's BLive SDK (com.baijiayun.blive.player): the observer of
// the RTMP player that plays mixed streams. Callers only hand it to BLiveRtmpEngine, and no stream is
// played in this build, so it has no callbacks here.
package com.baijiayun.blive.player;

public interface BLiveRtmpEventObserver {
}
