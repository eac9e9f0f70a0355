package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.brisario.teacher.BJVideo.BjPlayBackActivity;
import com.brisario.teacher.BJVideo.VideoPlayActivity;
import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
public class J35_CoursePageTest extends P7TestBase {

    private int flowersOf(long scheduleId) {
        int n = 0;
        for (JsonElement e : server.data().list("redFlowers")) {
            JsonObject f = e.getAsJsonObject();
            n += "1".equals(f.get("userId").getAsString()) && f.get("scheduleId").getAsLong() == scheduleId ? f.get("num").getAsInt() : 0;
        }
        return n;
    }

    @Test
    public void J35_theCoursePageShowsLessonsReplaysAndServicesAndAWatchedReplayIsCompleted() {
        signInWithCourses();
        ActivityController<MyCourseActivity> controller = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent().setClassName("com.brisario.teacher", MyCourseActivity.class.getName()).putExtra("courseId", 601L)).setup();
        MyCourseActivity page = controller.get();
        assertTrue(shows(page, "教招笔试：教育学原理高频考点"));
        assertTrue("lessons to come", texts(page).contains("教育心理学：学习理论专题"));
        assertTrue("flowers against the target, place in class",
                texts(page).contains("7") && texts(page).contains("/30") && texts(page).contains("班级排名"));
        assertTrue(texts(page).contains("协议审核"));
        tapText(page, "教育心理学：学习理论专题");
        assertTrue("a lesson to come opens no room yet", toastShown("课程未开始"));

        tapText(page, "回放列表");
        assertTrue(shows(page, "教育学原理：教育的本质与功能"));
        assertTrue(texts(page).contains("已观看45分钟") && texts(page).contains("评价（2）"));

        waitFor(() -> false, 1100);
        tapReplay(page, "教育法规：教师法要点精讲（录播）");
        ActivityController<VideoPlayActivity> player = started(page, VideoPlayActivity.class);
        assertEquals("35 of its 45 minutes watched before, not completed", 0, flowersOf(60095));
        // the user leaves the player after a minute more: past 80% of the lesson
        player.pause().stop().destroy();
        assertTrue(waitFor(() -> watchedSeconds(60095) == 2130 + 60, 10000));
        controller.pause().stop().restart().start().resume();
        assertTrue("back on the page, the lesson completed", toastShown("完成课程红花x2"));
        assertEquals(2, flowersOf(60095));
        assertTrue("its flowers in the class total", shows(page, "9"));
        assertTrue("and on the lesson", waitFor(() -> texts(page).contains("x2"), 5000));

        tapText(page, "课程服务");
        assertTrue(shows(page, "资料下载"));
    }

    @Test
    public void theCompleteTimetableListsTheLessonsInTheirChapters() {
        signInWithCourses(605);
        MyCourseActivity page = open(MyCourseActivity.class, 605);
        assertTrue(shows(page, "体验课：真题演练与答疑"));
        tapText(page, "完整课表");
        assertTrue(shows(page, "第一章 教招笔试考情导学"));
        assertTrue(texts(page).contains("第二章 高频考点与真题演练"));

        ExpandableListView chapters = page.findViewById(R.id.lv_myExpandablecourse);
        View lesson = withText(chapters, "体验课：教招笔试考什么");
        while (lesson.getParent() != chapters) {
            lesson = (View) lesson.getParent();
        }
        waitFor(() -> false, 1100);
        tap(lesson.findViewById(R.id.rl_vod));
        started(page, BjPlayBackActivity.class);
    }
}
