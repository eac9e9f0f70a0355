// Stand-in for IMessageModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels): a chat message.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IMessageModel {
    IUserModel getFrom();

    String getContent();

    /** The picture or emoji address, for image and emoji messages. */
    String getUrl();

    LPConstants.MessageType getMessageType();
}
