package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brisario.teacher.BJVideo.BjPlayBackActivity;
import com.brisario.teacher.BJVideo.VideoPlayActivity;
import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J35: the page of the free course 601 (MyCourseActivity): its lessons to come, its replays with
 * the user's watch time and ratings, its services, the user's red flowers and place; a replay
 * handed on to its player, and the lesson completed once watched past 80% (its red flowers); the
 * complete timetable of the free course 605 in its chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class J35_CoursePageTest extends ReplayTestBase {

    private int flowersOf(long scheduleId) {
        int n = 0;
        for (JsonElement e : server.data().list("redFlowers")) {
            JsonObject f = e.getAsJsonObject();
            n += "1".equals(f.get("userId").getAsString()) && f.get("scheduleId").getAsLong() == scheduleId ? f.get("num").getAsInt() : 0;
        }
        return n;
    }

    /** Waits (long enough for a loaded machine) until the page shows all the texts. */
    private static boolean showsAll(MyCourseActivity page, String... shown) {
        return waitFor(() -> texts(page).containsAll(Arrays.asList(shown)), 30000);
    }

    /** Waits until the list's rows have come and scrolls it to the row showing text. */
    private static boolean showsRow(ListView list, String text) {
        return waitFor(() -> scrollTo(list, text) != null, 30000);
    }

    @Test
    public void J35_theCoursePageShowsLessonsReplaysAndServicesAndAWatchedReplayIsCompleted() {
        signInWithCourses();
        ActivityController<MyCourseActivity> controller = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent().setClassName("com.brisario.teacher", MyCourseActivity.class.getName()).putExtra("courseId", 601L)).setup();
        MyCourseActivity page = controller.get();
        // the page's parts come from several answers: wait for each
        assertTrue("lessons to come", showsRow(page.lvMycourseLiving, "教招笔试：教育学原理高频考点"));
        assertTrue(showsRow(page.lvMycourseLiving, "教育心理学：学习理论专题"));
        assertTrue("flowers against the target, place in class", showsAll(page, "7", "/30", "班级排名"));
        assertTrue(shows(page, "协议审核"));
        tapText(page, "教育心理学：学习理论专题");
        assertTrue("a lesson to come opens no room yet", toastShown("课程未开始"));

        tapText(page, "回放列表");
        assertTrue(showsRow(page.lvMycourseVod, "教育学原理：教育的本质与功能"));
        assertTrue(showsAll(page, "已观看45分钟", "评价（2）"));

        pause(1100);
        tapReplay(page, "教育法规：教师法要点精讲（录播）");
        ActivityController<VideoPlayActivity> player = started(page, VideoPlayActivity.class);
        assertEquals("35 of its 45 minutes watched before, not completed", 0, flowersOf(60095));
        // the user leaves the player after a minute more: past 80% of the lesson
        player.pause().stop().destroy();
        assertTrue(waitFor(() -> watchedSeconds(60095) == 2130 + 60, 30000));
        controller.pause().stop().restart().start().resume();
        assertTrue("back on the page, the lesson completed", toastShown("完成课程红花x2"));
        assertEquals(2, flowersOf(60095));
        assertTrue("its flowers in the class total", shows(page, "9"));
        assertTrue("and on the lesson", showsRow(page.lvMycourseVod, "x2"));

        tapText(page, "课程服务");
        assertTrue(shows(page, "资料下载"));
    }

    @Test
    public void theCompleteTimetableListsTheLessonsInTheirChapters() {
        signInWithCourses(605);
        MyCourseActivity page = open(MyCourseActivity.class, 605);
        assertTrue(shows(page, "体验课：真题演练与答疑"));
        tapText(page, "完整课表");
        assertTrue(showsAll(page, "第一章 教招笔试考情导学", "第二章 高频考点与真题演练", "体验课：教招笔试考什么"));

        pause(1100);
        tapLesson(page.findViewById(R.id.lv_myExpandablecourse), "体验课：教招笔试考什么");
        started(page, BjPlayBackActivity.class);
    }
}
