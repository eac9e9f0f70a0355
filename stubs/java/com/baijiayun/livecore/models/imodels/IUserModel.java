// Stand-in for IUserModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels): a room member.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();
}
