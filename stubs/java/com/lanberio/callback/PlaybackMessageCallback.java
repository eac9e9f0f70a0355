// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;

/**
 * Stand-in for the Duobei (lanberio) SDK's PlaybackMessageCallback: loading, connection, progress
 * ("HH:mm:ss" strings), status and chat events of an online playback.
 */
public interface PlaybackMessageCallback {

    void loadStart();

    void connected();

    void connectFail(String msg);

    void networkNotConnected();

    void statusCode(int code, String msg);

    void getTotalTime(String time);

    void currentTime(String time);

    void playPuase(boolean isplay);

    void playFinish();

    void kickoff();

    void handleClearChat();

    void handleContent(ChatBean chatBean);

    void handleContent(ArrayList<ChatBean> arrayList);

    void pptMessage(int currentpage, int totalpage);
}
