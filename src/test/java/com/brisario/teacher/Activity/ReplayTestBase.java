package com.brisario.teacher.Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * For the tests of replays, downloads and offline viewing: user 1's course page and its
 * replay rows, the players started from it with their lifecycle in hand, a finger on a seek bar or
 * rating bar, the user's watch record of a lesson.
 */
public abstract class ReplayTestBase extends CourseTestBase {

    /**
     * Scrolls the list row by row until it shows text (rows past the screen are not laid out): the
     * view showing it, or null.
     */
    protected static View scrollTo(ListView list, String text) {
        View v = withText(list, text);
        for (int i = 0; v == null && i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            v = withText(list, text);
        }
        return v;
    }

    /** User 1, signed in with courses, on course 601's page showing its replay list. */
    protected MyCourseActivity replayListOf601() {
        signInWithCourses();
        MyCourseActivity page = open(MyCourseActivity.class, 601);
        assertTrue(shows(page, "回放列表"));
        tapText(page, "回放列表");
        assertTrue(shows(page, "教育学原理：教育的本质与功能"));
        return page;
    }

    /** Taps the replay row of the course page showing title, as the user taps it. */
    protected static void tapReplay(MyCourseActivity page, String title) {
        tapLesson(page.lvMycourseVod, title);
    }

    /** Taps the lesson row of list (the replays, or the complete timetable's chapters) showing title. */
    protected static void tapLesson(ListView list, String title) {
        View v = scrollTo(list, title);
        if (v == null) {
            throw new AssertionError("no row shows " + title);
        }
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        tap(v.findViewById(R.id.rl_vod));
    }

    /** Opens the screen the activity started last, as the host does, keeping its lifecycle in hand. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && cls.getName().equals(next[0].getComponent().getClassName()), 30000);
        assertNotNull(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName(), next[0]);
        return Robolectric.buildActivity(cls, next[0]).setup();
    }

    /** A finger down and up on the view at percent of its width, half-way down. */
    protected static void touch(View view, float percent) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() * percent / 100f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seconds user 1 watched of the lesson (the stand-in's "playRecords"), -1 without a record. */
    protected long watchedSeconds(long scheduleId) {
        for (JsonElement e : server.data().list("playRecords")) {
            JsonObject r = e.getAsJsonObject();
            if ("1".equals(r.get("userId").getAsString()) && r.get("scheduleId").getAsLong() == scheduleId) {
                return r.get("cumulateSeconds").getAsLong();
            }
        }
        return -1;
    }
}
