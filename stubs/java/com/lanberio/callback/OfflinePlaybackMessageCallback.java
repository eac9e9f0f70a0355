// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import java.util.List;

/**
 * Stand-in for the Duobei (lanberio) SDK's OfflinePlaybackMessageCallback: loading, progress
 * ("HH:mm:ss" strings), status and chat events of a downloaded (offline) playback.
 */
public interface OfflinePlaybackMessageCallback {

    void loadStart();

    void loadFinish();

    void initPPT(String duration, String totalPage, String currentPage);

    void currentTime(String time, int progress);

    void playFinish();

    void statusCode(int statusCode);

    void handleContentList(List<ChatBean> alllist, boolean isSeeek);

    void handleContent(ChatBean chatBean);

    void handleErrorMessage(Exception e);

    void exit();
}
