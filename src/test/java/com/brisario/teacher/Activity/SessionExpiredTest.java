/*
 * Checks that a stored session the server does not know makes MainActivity start
 * DialogFor401Activity, and that confirming the dialog empties the stored sessionId and userId,
 * blanks the sessionId request header, starts OauthLoginActivity and finishes the dialog.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The session-expired rule MainActivity rests on: when the back end no longer knows the stored session,
 * its answer (code 401) opens DialogFor401Activity, and confirming it forgets the session and goes back
 * to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest extends StoredUserTestBase {

    @Test
    public void anExpiredSessionOpensTheDialogWhoseConfirmGoesBackToSignIn() {
        // With known false the session is never added to the server's "sessions" list, so every
        // request carrying it is unknown there.
        storeSignedInUser("session-from-last-year", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent[] dialog = new Intent[1];
        // MainActivity may start other screens before the dialog; the loop drains each queued
        // start until one targets DialogFor401Activity, keeping its intent in a one-element array
        // the lambda can write.
        assertTrue("the 401 dialog opens", waitFor(() -> {
            Intent next;
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (DialogFor401Activity.class.getName().equals(next.getComponent().getClassName())) {
                    dialog[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000));

        // Built from the captured intent, so the dialog gets the extras MainActivity gave it.
        DialogFor401Activity expired = Robolectric.buildActivity(DialogFor401Activity.class, dialog[0]).setup().get();
        expired.findViewById(R.id.comfirmonly).performClick();

        // After confirming, the preferences and the header map are expected to hold empty strings
        // rather than the old session.
        assertEquals("", SharedPreferences.getInstance().getString("sessionId", ""));
        assertEquals("", SharedPreferences.getInstance().getString("userId", ""));
        assertEquals("", OkGo.getInstance().getCommonHeaders().headersMap.get("sessionId"));
        Intent signIn = shadowOf(expired).getNextStartedActivity();
        assertEquals(OauthLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(expired.isFinishing());
    }
}
