package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J08: the title bar's entries (messages and region on Home, my courses and search on Course) open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainTitleBarTest extends StoredUserTestBase {

    @Test
    public void J08_theTitleBarEntriesOpenTheirScreens() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(MyNewsActivity.class.getName(), opened(main, R.id.iv_notice).getComponent().getClassName());
        Intent region = opened(main, R.id.rl_city);
        assertEquals(SelectionProvincesActivity2.class.getName(), region.getComponent().getClassName());
        assertEquals(1, region.getIntExtra("type", 0));
        main.findViewById(R.id.foot_course).performClick();
        assertEquals(MyCourseCategoryListActivity.class.getName(), opened(main, R.id.rl_right_text).getComponent().getClassName());
        assertEquals(CourseSearchActivity.class.getName(), opened(main, R.id.tv_course_search).getComponent().getClassName());
    }

    /** Taps the entry (a tap apart from the last, past the app's double-tap guard) and answers what it started. */
    private static Intent opened(MainActivity main, int id) {
        pause(1100);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screen started before
        }
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
