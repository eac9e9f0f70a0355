/*
 * Reads user 1's notices from the test server, opens them from the list and checks the noticeReads
 * rows those openings leave. read(id) scans the rows for that notice and user 1. Afterwards a
 * fresh MainActivity must post a NoticeMessage sticky event and keep the red dot invisible.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisario.teacher.EventBusMes.NoticeMessage;
import com.brisario.teacher.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J76: the messages come from the back end's stand-in; opening one marks it read there, and the title
 * bar's red dot goes once none is left unread.
 */
@RunWith(RobolectricTestRunner.class)
public class J76_MessagesTest extends AccountTestBase {

    @Test
    public void J76_openingEveryMessageReadsThemAndTheDotGoes() {
        storeSignedInUser("session-1", true);
        MyNewsActivity news = open(MyNewsActivity.class, new Intent());
        assertTrue(shows(news, "面试备考直播提醒"));
        assertTrue(texts(news).containsAll(java.util.Arrays.asList("优惠券已到账", "教资笔试报名提醒")));

        tapText(news, "面试备考直播提醒");
        Activity notice = follow(news, PersonalNoticeActivity.class);
        assertTrue(texts(notice).contains("今晚19:30结构化面试答题技巧直播，记得准时进入直播间。"));
        assertTrue(waitFor(() -> read(2), 10000));
        // Opening notice 2 marks only that notice; notice 1 stays unread.
        assertFalse(read(1));

        androidx.recyclerview.widget.RecyclerView list = view(news, R.id.normal_view);
        int all = list.getAdapter().getItemCount();
        for (int i = 0; i < all; i++) {
            // Scrolling first binds the row, so findViewHolderForAdapterPosition has a holder to
            // return.
            list.scrollToPosition(i);
            pause(1100);
            tap(list.findViewHolderForAdapterPosition(i).itemView);
        }
        // The read rows must number exactly the items, so opening notice 2 a second time adds no
        // duplicate.
        assertTrue(waitFor(() -> server.data().list("noticeReads").size() == all, 10000));

        // Dropping the old sticky event means the next check can only see the one the new
        // MainActivity posts.
        EventBus.getDefault().removeStickyEvent(NoticeMessage.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> EventBus.getDefault().getStickyEvent(NoticeMessage.class) != null, 10000));
        // The dot is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_notice_dot).getVisibility());
    }

    /** Whether the stand-in keeps notice id as read by user 1. */
    private boolean read(long id) {
        for (com.google.gson.JsonElement e : server.data().list("noticeReads")) {
            // A row counts only if both the notice id and user 1 match.
            if (e.getAsJsonObject().get("noticeId").getAsLong() == id && e.getAsJsonObject().get("userId").getAsString().equals("1")) {
                return true;
            }
        }
        return false;
    }
}
