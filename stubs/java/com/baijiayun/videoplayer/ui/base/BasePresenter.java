// Stand-in for BasePresenter of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.base).
package com.baijiayun.videoplayer.ui.base;

import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;

public interface BasePresenter {
    void setRouter(PBRoomRouterListener router);
}
