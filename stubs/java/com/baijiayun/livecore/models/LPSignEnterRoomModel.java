// Stand-in for LPSignEnterRoomModel of Baijiayun's live SDK (com.baijiayun.livecore.models): the room id,
// the user and the signature that admit the user to a live room.
package com.baijiayun.livecore.models;

public class LPSignEnterRoomModel {
    public final long roomId;
    public final LPUserModel user;
    public final String sign;

    public LPSignEnterRoomModel(long roomId, LPUserModel user, String sign) {
        this.roomId = roomId;
        this.user = user;
        this.sign = sign;
    }
}
