package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J35: the page of the free course 601 (MyCourseActivity): its lessons to come, its replays with
 * the user's watch time and ratings, its services, the user's red flowers and place.
 */
@RunWith(RobolectricTestRunner.class)
public class J35_CoursePageTest extends CourseTestBase {

    @Test
    public void J35_theCoursePageShowsLessonsReplaysAndServices() {
        signInWithCourses();
        MyCourseActivity page = open(MyCourseActivity.class, 601);
        assertTrue(shows(page, "教招笔试：教育学原理高频考点"));
        assertTrue("lessons to come", texts(page).contains("教育心理学：学习理论专题"));
        assertTrue("flowers against the target, place in class",
                texts(page).contains("7") && texts(page).contains("/30") && texts(page).contains("班级排名"));
        assertTrue(texts(page).contains("协议审核"));

        tapText(page, "回放列表");
        assertTrue(shows(page, "教育学原理：教育的本质与功能"));
        assertTrue(texts(page).contains("已观看45分钟") && texts(page).contains("评价（2）"));

        tapText(page, "课程服务");
        assertTrue(shows(page, "资料下载"));

    }
}
