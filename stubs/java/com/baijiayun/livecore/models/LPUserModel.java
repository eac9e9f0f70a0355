// Stand-in for LPUserModel of Baijiayun's live SDK (com.baijiayun.livecore.models): a user as the app
// describes itself when entering a room. The user id is the number unless the room assigns one.
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.io.Serializable;

public class LPUserModel implements IUserModel, Serializable {
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public LPConstants.LPUserType type = LPConstants.LPUserType.Student;
    public int groupId;

    @Override
    public String getUserId() {
        return userId != null ? userId : number;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IUserModel)) {
            return false;
        }
        String id = getUserId();
        return id != null && id.equals(((IUserModel) other).getUserId());
    }

    @Override
    public int hashCode() {
        String id = getUserId();
        return id == null ? 0 : id.hashCode();
    }
}
