// Stand-in for LPRoomForbidChatResult of Baijiayun's live SDK (com.baijiayun.livecore.models).
package com.baijiayun.livecore.models;

public class LPRoomForbidChatResult {
    public boolean isForbid;
}
