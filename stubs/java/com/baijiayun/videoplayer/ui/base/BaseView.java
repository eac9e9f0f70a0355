// Stand-in for BaseView of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.base).
package com.baijiayun.videoplayer.ui.base;

public interface BaseView<P extends BasePresenter> {
    void setPresenter(P presenter);
}
