// Stand-in for VloudRoomInfo of the Vloud RTC client (org.jaltavia.webrtc.sdk.bean, renamed vendor SDK
// under BRTC): a joined room's id and member count.
package org.jaltavia.webrtc.sdk.bean;

public class VloudRoomInfo {
    public String roomId;
    public int userCount;

    public VloudRoomInfo(String roomId, int userCount) {
        this.roomId = roomId;
        this.userCount = userCount;
    }

    @Override
    public String toString() {
        return "VloudRoomInfo{roomId=" + roomId + ", userCount=" + userCount + "}";
    }
}
