package com.brisario.teacher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run rule SplashActivity rests on: a missing "firstTimeUseNew" reads as the caller's
 * default (true, a first run), and removeAll (logout, a new login) wipes it together with the
 * session, so only a flag written again afterwards survives.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesTest {

    @Test
    public void removeAllBringsBackTheFirstRunUntilTheFlagIsWrittenAgain() {
        SharedPreferences preferences = SharedPreferences.getInstance();
        assertTrue(preferences.getBoolean("firstTimeUseNew", true));

        preferences.putBoolean("firstTimeUseNew", false);
        preferences.putString("userId", "1001");
        assertFalse(preferences.getBoolean("firstTimeUseNew", true));
        assertEquals("1001", preferences.getString("userId", ""));

        preferences.removeAll();
        assertTrue(preferences.getBoolean("firstTimeUseNew", true));
        assertEquals("", preferences.getString("userId", ""));

        // What the login screens do right after their removeAll.
        preferences.putBoolean("firstTimeUseNew", false);
        assertFalse(SharedPreferences.getInstance().getBoolean("firstTimeUseNew", true));
    }
}
