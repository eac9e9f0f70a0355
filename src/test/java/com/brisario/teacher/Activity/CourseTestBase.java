package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * For the tests of the user's courses (part P5): the signed-in user 1 with courses given by the test
 * (rows of the stand-in's "userCourses", as a purchase leaves them), screens opened with the extras
 * their callers put, and the screens they start, rows found by text and tapped.
 */
public abstract class CourseTestBase extends StoredUserTestBase {

    /** Signs user 1 in and gives the user the courses (courseIds of the stand-in's "courses") besides the seed's. */
    protected void signInWithCourses(long... courseIds) {
        storeSignedInUser("session-1", true);
        for (long courseId : courseIds) {
            JsonObject row = new JsonObject();
            row.addProperty("id", server.data().nextId("userCourses"));
            row.addProperty("userId", "1");
            row.addProperty("courseId", courseId);
            row.addProperty("payComplated", true);
            server.data().list("userCourses").add(row);
        }
    }

    /** The user's row of "userCourses" for courseId. */
    protected JsonObject userCourse(long courseId) {
        for (com.google.gson.JsonElement e : server.data().list("userCourses")) {
            JsonObject row = e.getAsJsonObject();
            if ("1".equals(row.get("userId").getAsString()) && row.get("courseId").getAsLong() == courseId) {
                return row;
            }
        }
        return null;
    }

    /** Creates, starts and shows cls with the extra courseId, as the course list opens its screens. */
    protected static <T extends Activity> T open(Class<T> cls, long courseId) {
        return open(cls, new Intent().putExtra("courseId", courseId));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClassName("com.brisario.teacher", cls.getName())).setup().get();
    }

    /** Opens the screen the activity started last (as the host would), after waiting for it to be started. */
    protected static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        }, 30000);
        if (started[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " did not start " + expected.getSimpleName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Waits until the activity shows text. */
    protected static boolean shows(Activity activity, String text) {
        return waitFor(() -> texts(activity).contains(text), 30000);
    }

    /** The shown view of the activity (or its dialog) whose text is text. */
    protected static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The child of parent (a list) holding the text, e.g. one row of a course list. */
    protected static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Taps the view showing text (once it shows: its data may still be coming), or its nearest clickable parent. */
    protected static void tapText(Activity activity, String text) {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null, 10000);
        View v = withText(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        tap(v);
    }

    protected static void tap(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its last row, as a swipe up to the end would. */
    protected static void scrollToEnd(android.widget.ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog showing now, if any. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static boolean toastShown(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
