// Stand-in for BRTCDeviceManager of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK). No caller
// uses a member; this build drives no devices.
package org.jaltavia.sdk;

public class BRTCDeviceManager {
}
