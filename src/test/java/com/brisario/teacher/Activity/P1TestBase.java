package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

/**
 * For the tests of part P1 (accounts and the user centre): the screens' helpers of CourseTestBase,
 * and the pause a second tap on the same list needs (the app's AntiShake drops taps within a second).
 */
public abstract class P1TestBase extends CourseTestBase {

    /** Lets a second pass, past AntiShake's window (it reads the wall clock through Calendar). */
    protected static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The view of the activity with the id, which the test asserts is there. */
    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        if (v == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " has no view " + id);
        }
        return v;
    }
}
