// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;

/**
 * Stand-in for the Duobei (lanberio) SDK's chat refresh callback: hands over the player's whole
 * chat list each time it is refreshed.
 */
public interface ChatMsgRefreshCallback {

    void refresh(ArrayList<ChatBean> list);
}
