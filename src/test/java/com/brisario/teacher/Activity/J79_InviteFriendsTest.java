package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J79: the invitation page shows the user's invitation from the back end's stand-in, and its poster
 * goes to the share stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J79_InviteFriendsTest extends AccountTestBase {

    @Test
    public void J79_theUsersPosterIsSharedToWeChat() {
        storeSignedInUser("session-1", true);
        server.data().find("users", "userId", "1").addProperty("registerDate", java.time.LocalDate.now().minusDays(11).toString());
        ShareAction.lastShared = null;
        InvitFriendsForMoneyActivity invite = open(InvitFriendsForMoneyActivity.class, new Intent());
        assertTrue(shows(invite, "已在当老师学习 12 天"));
        assertTrue(texts(invite).contains("备考的小林"));

        // The poster is drawn once its three pictures have loaded; until then a tap asks to wait.
        assertTrue(waitFor(() -> {
            tap(view(invite, R.id.ll_weixin));
            return ShareAction.lastShared != null;
        }, 15000));
        assertTrue(ShareAction.lastShared.startsWith("WEIXIN"));
    }
}
