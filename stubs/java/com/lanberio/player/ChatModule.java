// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.player;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Duobei (lanberio) SDK's chat module of a player: the chat messages of the
 * teacher and of the assistants, out of the room's chat the player received (a live room's; the
 * playback players receive none, so both lists stay empty there).
 */
public class ChatModule {
    private static final int ROLE_TEACHER = 1;
    private static final int ROLE_ASSISTANT = 4;

    private final List<ChatBean> all = new ArrayList<>();

    /** The room's whole chat, as the player received it last. */
    void setMessages(List<ChatBean> messages) {
        synchronized (all) {
            all.clear();
            all.addAll(messages);
        }
    }

    private ArrayList<ChatBean> ofRole(int role) {
        ArrayList<ChatBean> list = new ArrayList<>();
        synchronized (all) {
            for (ChatBean c : all) {
                if (c.getRole() == role) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    public ArrayList<ChatBean> getAllTeacherChatMsg() {
        return ofRole(ROLE_TEACHER);
    }

    public ArrayList<ChatBean> getAllAssistantrChatMsg() {
        return ofRole(ROLE_ASSISTANT);
    }
}
