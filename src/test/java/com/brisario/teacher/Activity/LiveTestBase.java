package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.android.controller.ActivityController;

/**
 * For the tests of the live classrooms: user 1 opens a live lesson of the free course 601
 * from its course page, as the app opens it (the lesson's config, then the vendor's room).
 */
public abstract class LiveTestBase extends ReplayTestBase {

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
}
