// Stand-in for NativeObserverHold of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC): the native observer pointers returned when a client is made; the last is the client's.
package org.jaltavia.webrtc.sdk;

public class NativeObserverHold {
    public Long[] nativeObservers;

    public NativeObserverHold(Long[] nativeObservers) {
        this.nativeObservers = nativeObservers;
    }
}
