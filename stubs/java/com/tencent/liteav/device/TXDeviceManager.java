// Stand-in for TXDeviceManager of Tencent TRTC (com.tencent.liteav.device, LiteAVSDK_TRTC). Callers only
// hand it on; no devices are driven in this build.
package com.tencent.liteav.device;

public class TXDeviceManager {
}
