// Stand-in for VloudBeautyManager of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC). No caller uses a member; this build applies no video effects.
package org.jaltavia.webrtc.sdk;

public class VloudBeautyManager {
}
