// Stand-in for BRTCBeautyManager of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK). No caller
// uses a member; this build applies no video effects.
package org.jaltavia.sdk;

public class BRTCBeautyManager {
}
