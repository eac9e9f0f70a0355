/*
 * Exercises the my-courses screens against the server's record of user 1's courses: the category
 * list and its tabs, hiding a course and unhiding it from the hidden list, the refusal to delete a
 * protected hidden course, today's lessons in the calendar, and the order of the watch history.
 * Tests edit the server's course rows through userCourse before a screen opens, and use waitFor so
 * that each asynchronous request reaches the server before the screen or the row is read.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J34: my courses by category, hiding a course and showing it again from the hidden courses, the
 * course calendar and the watch history, against the stand-in's record of the user's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class J34_MyCoursesTest extends CourseTestBase {

    @Test
    public void J34_aHiddenCourseLeavesTheListAndComesBackFromTheHiddenCourses() {
        signInWithCourses(604, 602);
        MyCourseCategoryListActivity list = open(MyCourseCategoryListActivity.class, 0);

        assertTrue("the written-exam tab lists both written courses",
                shows(list, "公共基础知识速成课") && texts(list).contains("2027教师招聘笔试系统班"));
        // The tab labels are checked together, the first carrying the count of courses, 4.
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("我的课程(4)", "笔试课程", "面试课程", "打卡课程")));
        assertFalse("the interview course is on its own tab", texts(list).contains("2027教师招聘面试全程班"));

        RecyclerView rows = list.findViewById(R.id.rv_list);
        // rowWith finds the list row holding the course name and the hide control inside that row
        // is tapped, so the request names course 604.
        tap(rowWith(rows, "公共基础知识速成课").findViewById(R.id.tv_hide));
        // has is checked first because the hidden property can be absent from a row that was never
        // hidden.
        assertTrue("the stand-in keeps the course hidden", waitFor(() -> userCourse(604).has("hidden") && userCourse(604).get("hidden").getAsBoolean(), 10000));
        assertTrue(waitFor(() -> !texts(list).contains("公共基础知识速成课"), 10000));

        tap(list.findViewById(R.id.tv_my_course_hidden_list));
        MyHiddenCourseActivity hidden = (MyHiddenCourseActivity) follow(list, MyHiddenCourseActivity.class);
        assertTrue(shows(hidden, "公共基础知识速成课"));
        assertFalse(texts(hidden).contains("2027教师招聘笔试系统班"));

        RecyclerView hiddenRows = hidden.findViewById(R.id.rv_hidden_course);
        tap(rowWith(hiddenRows, "公共基础知识速成课").findViewById(R.id.tv_cancel_hide));
        // After unhiding, the hidden flag is false on the server and, with no hidden course left,
        // the empty-state group becomes visible.
        assertTrue("shown again", waitFor(() -> !userCourse(604).get("hidden").getAsBoolean(), 10000));
        assertTrue("the hidden list is empty", waitFor(() -> hidden.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void theDefaultTabsCourseTypeIsStored() {
        signInWithCourses(602);
        // Courses 601 and 701 are hidden on the server before the screen opens, so the interview
        // course 602 decides the default tab and its type 2 is stored.
        userCourse(601).addProperty("hidden", true);
        userCourse(701).addProperty("hidden", true);
        MyCourseCategoryListActivity list = open(MyCourseCategoryListActivity.class, 0);

        assertTrue("the interview tab, the first with a course, is chosen", shows(list, "2027教师招聘面试全程班"));
        // The empty default means an absent key also fails against 2.
        assertEquals("2", SharedPreferences.getInstance().getString("currentCourseType", ""));
    }

    @Test
    public void aCourseThatMayNotBeDeletedStaysAmongTheHiddenCourses() {
        signInWithCourses(604);
        userCourse(604).addProperty("hidden", true);
        MyHiddenCourseActivity hidden = open(MyHiddenCourseActivity.class, 0);
        assertTrue(shows(hidden, "公共基础知识速成课"));

        // The delete control of the hidden row is tapped; the server row must remain and no
        // confirmation dialog may appear.
        tap(rowWith(hidden.findViewById(R.id.rv_hidden_course), "公共基础知识速成课").findViewById(R.id.tv_delete));

        assertTrue(toastShown("该课程不能删除"));
        assertNull("no confirmation is asked", dialog());
        assertTrue(userCourse(604) != null);
    }

    @Test
    public void theCalendarShowsTodaysLessonsOfTheUsersCourses() {
        signInWithCourses(602);
        // A lesson of the user's course 602 that took this day's first minute, and one of a course the
        // user doesn't have.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.data().list("courseSchedules").add(lesson(60299, 602, "结构化面试：晨间热身", midnight));
        server.data().list("courseSchedules").add(lesson(60399, 603, "广东教招：考情分析", midnight));
        MyCalendarActivity calendar = open(MyCalendarActivity.class, 0);

        assertTrue(shows(calendar, "结构化面试：晨间热身"));
        assertTrue(texts(calendar).contains("2027教师招聘面试全程班"));
        assertTrue("over, with its replay", texts(calendar).contains("看回放"));
        // Course 603 isn't among the user's courses, so its lesson stays off the calendar although
        // it is today.
        assertFalse(texts(calendar).contains("广东教招：考情分析"));
    }

    /**
     * Builds one courseSchedules row in the server's format; the one-minute duration makes a
     * lesson that starts at midnight end at 00:01.
     */
    private static JsonObject lesson(long scheduleId, long courseId, String name, long startTime) {
        JsonObject l = new JsonObject();
        l.addProperty("scheduleId", scheduleId);
        l.addProperty("courseId", courseId);
        l.addProperty("scheduleName", name);
        l.addProperty("teacherName", "张敏");
        l.addProperty("startTime", startTime);
        l.addProperty("durationMinutes", 1);
        return l;
    }

    @Test
    public void theWatchHistoryListsTheLastWatchedLessonFirst() {
        signInWithCourses();
        RecordActivity history = open(RecordActivity.class, 0);

        assertTrue(shows(history, "教育学原理：教育的本质与功能"));
        RecyclerView rows = history.findViewById(R.id.normal_view);
        // Three watched lessons are listed, and the last watched comes first, checked by the
        // positions of the two names in the screen's text list.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(history).contains("已观看45分钟"));
        assertTrue(texts(history).indexOf("教育学原理：教育的本质与功能") < texts(history).indexOf("开班导学：教招笔试备考规划"));
    }
}
