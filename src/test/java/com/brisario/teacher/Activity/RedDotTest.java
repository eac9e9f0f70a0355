package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisario.teacher.EventBusMes.NoticeMessage;
import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message red dot of MainActivity's title bar shows only when the back end says the user has a
 * notice not yet read (the seed data holds notices for everyone).
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest extends StoredUserTestBase {

    @Test
    public void anUnreadNoticeShowsTheDot() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.iv_notice_dot);

        assertTrue(waitFor(() -> dot.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void noDotOnceEveryNoticeIsRead() {
        storeSignedInUser("session-1", true);
        for (com.google.gson.JsonElement notice : server.data().list("notices")) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", "1");
            read.addProperty("noticeId", notice.getAsJsonObject().get("id").getAsLong());
            server.data().list("noticeReads").add(read);
        }
        EventBus.getDefault().removeStickyEvent(NoticeMessage.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.iv_notice_dot);

        // MainActivity posts the answer on to the Me tab as a NoticeMessage; by then the dot is set.
        assertTrue(waitFor(() -> EventBus.getDefault().getStickyEvent(NoticeMessage.class) != null, 10000));
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
