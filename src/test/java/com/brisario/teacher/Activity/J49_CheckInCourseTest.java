package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J49: the free check-in course 701 on its third day: the day's core and extra tasks, the core tasks
 * done, the clock-in kept by the stand-in and shown on the page, the check-in card and the ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class J49_CheckInCourseTest extends CourseTestBase {

    private int clockIns() {
        int n = 0;
        for (JsonElement e : server.data().list("checkinClockIns")) {
            n += "1".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private void finishTask(Activity page, String title) {
        tapText(page, title);
        assertTrue(waitFor(() -> dialog() != null, 30000));
        tap(dialog().findViewById(R.id.tv_ok));
        pause(1000);
    }

    @Test
    public void J49_theDaysCoreTasksDoneTheClockInMarksToday() {
        signInWithCourses();
        CourseCardingDetailsActivity page = open(CourseCardingDetailsActivity.class, 701);
        assertTrue(shows(page, "课本练习：教育学第三章"));
        assertTrue(shows(page, "第3天") && shows(page, "拓展阅读：教育政策法规要点"));

        tapText(page, "打 卡");
        assertEquals("not before the core tasks are done", 2, clockIns());

        finishTask(page, "课本练习：教育学第三章");
        finishTask(page, "背诵：教育目的的层次结构");
        tapText(page, "打 卡");
        follow(page, CardingSucActivity.class);
        assertEquals(3, clockIns());
        CourseCardingDetailsActivity today = open(CourseCardingDetailsActivity.class, 701);
        assertTrue(shows(today, "查看日签"));

        tapText(today, "查看日签");
        Activity card = follow(today, CardingShareActivity.class);
        assertTrue(shows(card, "已打卡3/3天"));

        // the ranking's tap answers once the user's course detail (its own answer) has come
        assertTrue(waitFor(() -> today.findViewById(R.id.id_layout_look_rank).hasOnClickListeners(), 30000));
        tap(today.findViewById(R.id.id_layout_look_rank));
        Activity rank = follow(today, CourseRank1Activity.class);
        assertTrue(shows(rank, "备考的小林"));
    }

    @Test
    public void theCalendarIconOpensTheCalendarOfTheDaysClockedIn() {
        signInWithCourses();
        CourseCardingDetailsActivity page = open(CourseCardingDetailsActivity.class, 701);
        assertTrue(shows(page, "课本练习：教育学第三章"));
        // the icon's tap area answers once the user's course detail (its own answer) has come
        assertTrue(waitFor(() -> page.ivCalendarShodow.hasOnClickListeners() && page.ivCalendar.getWidth() > 0, 30000));
        // the user's finger on the calendar icon at the end of the days' strip
        int[] at = new int[2];
        page.ivCalendar.getLocationInWindow(at);
        float x = at[0] + page.ivCalendar.getWidth() / 2f;
        float y = at[1] + page.ivCalendar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        Activity calendar = follow(page, CourseCalenderActivity.class);
        assertTrue(waitFor(() -> texts(calendar).size() > 5, 10000));
        assertFalse(texts(calendar).contains("网络异常"));
    }
}
