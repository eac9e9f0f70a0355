// Stand-in for IAnnouncementModel of Baijiayun's playback SDK (com.baijiayun.playback.bean.models.imodels).
package com.baijiayun.playback.bean.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
