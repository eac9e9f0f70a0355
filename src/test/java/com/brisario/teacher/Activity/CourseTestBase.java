package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brisario.teacher.EventBusMes.GlobalInfo;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import server.Rows;

/**
 * For the tests of the user's courses: the signed-in user 1 with courses given by the test
 * (rows of the stand-in's "userCourses", as a purchase leaves them), screens opened with the extras
 * their callers put, and the screens they start, rows found by text and tapped; the Home tab opened
 * past the first-run guide, the dialog on top read and tapped, a result handed back, and a picture
 * picked in the host's gallery.
 */
public abstract class CourseTestBase extends StoredUserTestBase {

    /** Signs user 1 in, with the Home guide already seen, so Home asks for its pop-ups. */
    protected void signIn() {
        storeSignedInUser("session-1", true);
        SharedPreferences.getInstance().putBoolean("isGuideNew", false);
        GlobalInfo.isPopu = true;
        GlobalInfo.isShowNewUserCourseDialog = false;
    }

    /** MainActivity as the launcher opens it for a signed-in user, on its Home tab. */
    protected static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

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
        return rows("userCourses", "userId", "1").stream()
                .filter(row -> row.get("courseId").getAsLong() == courseId).findFirst().orElse(null);
    }

    /** The rows of the stand-in's set whose field has the value (compared as text). */
    protected List<JsonObject> rows(String set, String field, Object value) {
        return Rows.where(server.data(), set, field, String.valueOf(value));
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

    /** WeChat answers the app at its WXPayEntryActivity, which the host opens: that screen. */
    protected static Activity wechatAnswers() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && WXPayEntryActivity.class.getName().equals(started[0].getComponent().getClassName()), 10000);
        return Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup().get();
    }

    /** Waits until child has finished and hands its result to from, which started it for a result. */
    protected static void returnResult(Activity from, Activity child) {
        waitFor(child::isFinishing, 10000);
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user picks file in the host's gallery from picker: the host has a gallery that answers
     * ACTION_PICK for images, the user taps 从相册选择 and the gallery hands the file back to picker.
     */
    protected static void pickFromHostGallery(SelectPicDanimicActivity picker, File file) {
        ComponentName gallery = new ComponentName("host.gallery", "host.gallery.PickActivity");
        ShadowPackageManager pm = shadowOf(picker.getPackageManager());
        pm.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(gallery, filter);
        tap(picker.findViewById(R.id.bt_pick_photo));
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The first view of the type under root (root itself included). */
    protected static <T extends View> T viewOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = viewOf(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The wheel ends on row, as after the user's fling (NumberPicker tells its listener then). */
    protected static void scrollWheelTo(NumberPicker wheel, int row) throws Exception {
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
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

    /** Waits until a dialog shows text. */
    protected static boolean dialogShows(String text) {
        return waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), text) != null, 10000);
    }

    /** Taps the view showing text in the dialog showing now (a bottom sheet, a picker), or its clickable parent. */
    protected static void tapInDialog(String text) {
        if (!dialogShows(text)) {
            throw new AssertionError("no dialog shows " + text);
        }
        tap(withText(dialog().getWindow().getDecorView(), text));
    }

    protected static boolean toastShown(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
