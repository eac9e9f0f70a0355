// Stand-in for RoomState of the Vloud RTC client (org.jaltavia.webrtc.sdk.bean, renamed vendor SDK under BRTC).
// Callers only pass it through the client API.
package org.jaltavia.webrtc.sdk.bean;

public class RoomState {
}
