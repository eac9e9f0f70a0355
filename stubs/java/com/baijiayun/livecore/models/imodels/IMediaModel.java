// Stand-in for IMediaModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels): a member's
// published audio/video.
package com.baijiayun.livecore.models.imodels;

public interface IMediaModel {
    String getMediaId();

    IUserModel getUser();

    boolean isAudioOn();

    boolean isVideoOn();

    boolean isKeepAlive();
}
