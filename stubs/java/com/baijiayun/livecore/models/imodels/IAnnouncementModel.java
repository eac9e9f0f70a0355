// Stand-in for IAnnouncementModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels).
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
