// Stand-in for PBChatFragment of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.playback.chat):
// the chat of a playback, as a scrolling list of "name: message" lines. The rooms of this build carry no
// chat, so the list says there are no messages.
package com.baijiayun.videoplayer.ui.playback.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baijiayun.playback.PBRoom;

import java.util.List;

public class PBChatFragment extends Fragment {
    private PBRoom room;

    public void setRoom(PBRoom room) {
        this.room = room;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        List<String> messages = room == null ? null : room.getChatMessages();
        if (messages == null || messages.isEmpty()) {
            TextView empty = new TextView(inflater.getContext());
            empty.setText("暂无聊天消息");
            empty.setTextColor(Color.GRAY);
            empty.setGravity(Gravity.CENTER);
            list.addView(empty);
        } else {
            for (String message : messages) {
                TextView line = new TextView(inflater.getContext());
                line.setText(message);
                line.setTextColor(Color.BLACK);
                list.addView(line);
            }
        }
        return scrollView;
    }
}
