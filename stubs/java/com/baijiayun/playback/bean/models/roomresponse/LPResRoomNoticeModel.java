// Stand-in for LPResRoomNoticeModel of Baijiayun's playback SDK
// (com.baijiayun.playback.bean.models.roomresponse): a room notice.
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;

import java.io.Serializable;

public class LPResRoomNoticeModel implements IAnnouncementModel, Serializable {
    public String content;
    public String link;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getLink() {
        return link;
    }
}
