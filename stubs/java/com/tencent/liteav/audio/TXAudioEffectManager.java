// Stand-in for TXAudioEffectManager of Tencent TRTC (com.tencent.liteav.audio, LiteAVSDK_TRTC). Callers
// only hand it on; no audio effects in this build.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
}
