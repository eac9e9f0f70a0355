package com.brisario.teacher.BJVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brisario.teacher.Activity.LiveTestBase;
import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J37: the Baijiayun live lesson of course 601 opens the stand-in's room: its teacher's chat and
 * announcement, the treasure box counting down; the user's chat and emoji go into the room's chat,
 * the command joins the lottery and its draw shows; the rating is kept with its stars and tag,
 * attendance is reported, and leaving shows the listening gift's reminder, then closes the room.
 */
@RunWith(RobolectricTestRunner.class)
public class J37_BaijiayunLiveRoomTest extends LiveTestBase {

    @Test
    public void J37_theLiveRoomChatsDrawsRatesAndLeaves() {
        BJNewLivingActivity room = enterLive("直播：教学过程的基本规律", BJNewLivingActivity.class).get();
        assertTrue("the room's chat", shows(room, "陈晨：同学们晚上好，今天讲教学过程"));
        assertTrue("its announcement", dialogShows("今晚讲教学过程的基本规律，课后有口令抽奖，请准备好讲义"));
        dialog().dismiss();
        assertTrue("the treasure box counts down its ten minutes", waitFor(() ->
                ((TextView) room.findViewById(R.id.id_down_time)).getText().toString().startsWith("0"), 10000));
        assertTrue("attendance reported", waitFor(() -> watchedSeconds(60103) == 0, 10000));

        ((EditText) room.findViewById(R.id.et_input)).setText("老师，教学过程的中心环节是什么？");
        tap(room.findViewById(R.id.tv_send));
        assertTrue(shows(room, "备考的小林：老师，教学过程的中心环节是什么？"));
        tap(room.findViewById(R.id.dialog_message_emoji));
        assertTrue("the room's three emojis", waitFor(() -> room.findViewById(R.id.gv_emoji) != null
                && ((GridView) room.findViewById(R.id.gv_emoji)).getChildCount() == 3, 10000));
        tap(((GridView) room.findViewById(R.id.gv_emoji)).getChildAt(1).findViewById(R.id.item_emoji_iv));
        assertTrue(waitFor(() -> rows("liveChats", "content", "[clap]").size() == 1, 10000));

        tap(room.findViewById(R.id.cl_lottery_command));
        assertTrue("the draw among those who joined", shows(room, "恭喜你中奖了！"));
        assertTrue(texts(room).contains("备考的小林：教招必过"));
        tap(room.findViewById(R.id.tv_lottery_close));

        tap(room.findViewById(R.id.tv_teacher_evaluate));
        assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.rating_bar) != null, 10000));
        touch(dialog().findViewById(R.id.rating_bar), 55);
        tapInDialog("讲得一般");
        tap(dialog().findViewById(R.id.bt_confirm));
        assertTrue(waitFor(() -> room.findViewById(R.id.tv_teacher_evaluate).getVisibility() == View.GONE, 10000));
        JsonObject rating = rows("scheduleComments", "scheduleId", "60103").get(0);
        assertEquals(3, rating.get("score").getAsInt());
        assertEquals(31, rating.getAsJsonArray("tagIds").get(0).getAsInt());
        dialog().dismiss();

        // this host keeps no orientation of the manifest: the first back turns the screen upright
        room.onBackPressed();
        room.onBackPressed();
        assertTrue("the listening gift's reminder", dialogShows("再观看15分钟即可领取听课礼包"));
        tap(dialog().findViewById(R.id.tv_cancel));
        assertTrue("back to the course page", room.isFinishing());
    }

    @Test
    public void aTreasureBoxOfTwentyFiveMinutesShowsTwoDigitMinutes() {
        server.data().find("liveRooms", "roomId", "60103").getAsJsonObject("treasure").addProperty("minutes", 25);
        BJNewLivingActivity room = enterLive("直播：教学过程的基本规律", BJNewLivingActivity.class).get();
        TextView box = room.findViewById(R.id.id_down_time);
        assertTrue("e.g. 24:59, not 024:59", waitFor(() -> box.getText().toString().matches("2\\d:\\d\\d"), 10000));
    }
}
