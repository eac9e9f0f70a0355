// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Duobei (lanberio) SDK's LiveMessageCallback: loading, connection, status, chat,
 * vote and announcement events of a live room.
 */
public interface LiveMessageCallback {

    void loading();

    void connected();

    void connectFail(String msg);

    void statusCode(int code, String info);

    void kickoff();

    void networkNotConnected();

    void teacherOnline();

    void onlineUserCount(int countnumber);

    void handleAnnounceMessage(String message);

    void handleClearChat();

    void handleContent(ChatBean chatBean);

    void handleContent(ArrayList<ChatBean> arrayList);

    void pptMessage(int currentpage, int totalpage);

    void voteStart(int type);

    void voteInfo(JSONObject jsonObject);

    void voteEnd();

    void voteClose();
}
