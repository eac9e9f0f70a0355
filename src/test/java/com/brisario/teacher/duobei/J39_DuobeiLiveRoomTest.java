/*
 * Enters the Duobei live lesson of course 601 and checks what the room shows and sends: the slide
 * in the living view, a chat message echoed back, a vote whose answer lands in the server's
 * liveVotes rows, and a rating submitted through the leave dialogs into scheduleComments. A second
 * test drops the active network and broadcasts the change, expecting a toast.
 */
package com.brisario.teacher.duobei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.brisario.teacher.Activity.LiveTestBase;
import com.brisario.teacher.R;
import com.google.gson.JsonObject;
import com.lanberio.widget.PPTDraw.PPTPageView;
import com.lanberio.widget.LivePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J39: the Duobei live lesson of course 601 opens the stand-in's room: the PPT page it shows, its
 * chat (the user's message comes back into the list), its vote answered with the room's count; the
 * comment dialog on leaving submits the rating. Losing the network tells the user.
 */
@RunWith(RobolectricTestRunner.class)
public class J39_DuobeiLiveRoomTest extends LiveTestBase {

    /**
     * The slide is the living view's first child when that child is a PPTPageView. It is null
     * until the room has added one, so callers check for null on each poll.
     */
    private static PPTPageView slide(CustomLiveActivity room) {
        LivePlayerView player = room.findViewById(R.id.id_living_view);
        return player.getChildCount() > 0 && player.getChildAt(0) instanceof PPTPageView ? (PPTPageView) player.getChildAt(0) : null;
    }

    @Test
    public void J39_theLiveRoomShowsItsPageChatsVotesAndIsRated() {
        CustomLiveActivity room = enterLive("直播：教学原则随堂练", CustomLiveActivity.class).get();
        assertTrue("the room's chat", shows(room, "王磊：大家先看第二页的知识框架"));
        // The page path must end with room id 60104 and page 2, matching the chat line about the
        // second page.
        assertTrue("its page 2 on the device", waitFor(() -> slide(room) != null && slide(room).getPptPath() != null
                && slide(room).getPptPath().endsWith("60104-2.png"), 10000));
        // The vote's announcement opens as a dialog, which is dismissed before chatting.
        assertTrue(dialogShows("本节课随堂投票，答对有红花"));
        dialog().dismiss();

        ((EditText) room.findViewById(R.id.et_input)).setText("第二页的框架很清楚");
        tap(room.findViewById(R.id.tv_send));
        // The sent text comes back into the list prefixed with the user's name.
        assertTrue(shows(room, "备考的小林：第二页的框架很清楚"));

        assertTrue(shows(room, "随堂投票：教学过程的中心环节是？"));
        tapText(room, "B");
        // The result line carries the room's count of B answers, and the server row for room 60104
        // must hold B.
        assertTrue("the room's count", shows(room, "你选了B，正确答案：B，1人选B"));
        assertEquals("B", rows("liveVotes", "roomId", "60104").get(0).get("answer").getAsString());

        // Back is pressed twice before the reward prompt is expected; cancelling that prompt leads
        // to the comment dialog.
        room.onBackPressed();
        room.onBackPressed();
        assertTrue(dialogShows("再观看15分钟即可领取听课礼包"));
        tap(dialog().findViewById(R.id.tv_cancel));
        assertTrue("the comment dialog", waitFor(() -> dialog() != null && dialog().findViewById(R.id.rating_bar) != null, 10000));
        // A touch at 95 percent of the bar's width lands on the fifth star, which the score of 5
        // checked below confirms; the tag tapped next is stored as tag id 53.
        touch(dialog().findViewById(R.id.rating_bar), 95);
        tapInDialog("干货满满");
        tap(dialog().findViewById(R.id.bt_confirm));
        assertTrue(waitFor(() -> !rows("scheduleComments", "scheduleId", "60104").isEmpty(), 10000));
        JsonObject rating = rows("scheduleComments", "scheduleId", "60104").get(0);
        assertEquals(5, rating.get("score").getAsInt());
        assertEquals(53, rating.getAsJsonArray("tagIds").get(0).getAsInt());
    }

    @Test
    public void losingTheNetworkTellsTheUser() {
        CustomLiveActivity room = enterLive("直播：教学原则随堂练", CustomLiveActivity.class).get();
        assertTrue(shows(room, "王磊：大家先看第二页的知识框架"));
        // Clearing the active network is followed by the CONNECTIVITY_ACTION broadcast, sent as
        // the host would send it, so the room's receivers learn of the loss.
        ConnectivityManager cm = (ConnectivityManager) room.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(toastShown("亲，断网了，请检查网络"));
    }
}
