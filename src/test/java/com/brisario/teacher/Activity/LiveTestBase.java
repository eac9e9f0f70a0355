package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests of the live classrooms (part P6): user 1 opens a live lesson of the free course 601
 * from its course page, as the app opens it (the lesson's config, then the vendor's room), and the
 * rows the rooms keep in the stand-in.
 */
public abstract class LiveTestBase extends P7TestBase {

    /**
     * Signs user 1 in and opens the live lesson title from the course page of 601: the room the app
     * starts (on this host's mobile network, after the user confirms watching on it).
     */
    protected <T extends Activity> ActivityController<T> enterLive(String title, Class<T> room) {
        signInWithCourses();
        MyCourseActivity page = open(MyCourseActivity.class, 601);
        assertTrue(shows(page, title));
        tapText(page, title);
        waitFor(() -> dialog() != null || org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null, 10000);
        if (dialog() != null && withText(dialog().getWindow().getDecorView(), "您当前处于移动数据网络，是否继续观看？") != null) {
            tapInDialog("确定");
        }
        return started(page, room);
    }

    /** The rows of the stand-in's set whose field has the value. */
    protected List<JsonObject> rows(String set, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data().list(set)) {
            JsonObject r = e.getAsJsonObject();
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Whether a dialog shows text. */
    protected static boolean dialogShows(String text) {
        return waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), text) != null, 10000);
    }

    /** Taps the view showing text in the dialog showing now. */
    protected static void tapInDialog(String text) {
        Dialog d = dialog();
        View v = d == null ? null : withText(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no dialog shows " + text);
        }
        tap(v);
    }
}
