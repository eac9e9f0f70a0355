package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * For the tests of offline classes, homework, orders, parcels, addresses, fees and redeem codes:
 * the signed-in user 1, and a picture picked in the PictureSelector screen, as the host hands it back.
 */
public abstract class ClassesAndOrdersTestBase extends CourseTestBase {

    protected static Intent extras() {
        return new Intent();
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
