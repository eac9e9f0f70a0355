package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * For the tests of part P4 (offline classes, homework, orders, parcels, addresses, fees, redeem codes):
 * the signed-in user 1, rows of the stand-in's sets, and a result handed back from a screen opened
 * for one, as the host does.
 */
public abstract class P4TestBase extends CourseTestBase {

    /** The rows of the stand-in's set whose field has the value (compared as text). */
    protected List<JsonObject> rows(String set, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data().list(set)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && String.valueOf(value).equals(row.get(field).getAsString())) {
                rows.add(row);
            }
        }
        return rows;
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

    protected static Intent extras() {
        return new Intent();
    }

    /** Taps the view showing text in the dialog showing now (a bottom sheet, a picker), or its clickable parent. */
    protected static void tapInDialog(String text) {
        waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), text) != null, 10000);
        if (dialog() == null || withText(dialog().getWindow().getDecorView(), text) == null) {
            throw new AssertionError("no dialog shows " + text);
        }
        tap(withText(dialog().getWindow().getDecorView(), text));
    }

    /**
     * The user picks the picture file in the PictureSelector screen activity opened: as the start
     * runner's pick step, the screen's selection comes back to activity.
     */
    protected static void pickPicture(Activity activity, File file) {
        Intent[] picker = new Intent[1];
        waitFor(() -> (picker[0] = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
                : shadowOf(activity).getNextStartedActivityForResult().intent) != null, 10000);
        if (picker[0] == null || !picker[0].getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("no picture picker was opened");
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setChooseModel(PictureMimeType.ofImage());
        shadowOf(activity).receiveResult(picker[0], Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
