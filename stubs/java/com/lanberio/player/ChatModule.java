// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.player;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;

/**
 * Stand-in for the Duobei (lanberio) SDK's chat module of a player: the chat messages of the
 * teacher and of the assistants. The stand-in players reach no Duobei service and receive no
 * messages, so both lists are empty.
 */
public class ChatModule {

    public ArrayList<ChatBean> getAllTeacherChatMsg() {
        return new ArrayList<>();
    }

    public ArrayList<ChatBean> getAllAssistantrChatMsg() {
        return new ArrayList<>();
    }
}
