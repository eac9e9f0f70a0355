// Stand-in for TXBeautyManager of Tencent TRTC (com.tencent.liteav.beauty, LiteAVSDK_TRTC). Callers only
// hand it on; no video effects in this build.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
