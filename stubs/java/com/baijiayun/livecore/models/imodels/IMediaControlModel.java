// Stand-in for IMediaControlModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels): the
// teacher's answer to a hand-raise, or a stop of someone's speaking.
package com.baijiayun.livecore.models.imodels;

public interface IMediaControlModel {
    IUserModel getUser();

    boolean isApplyAgreed();
}
