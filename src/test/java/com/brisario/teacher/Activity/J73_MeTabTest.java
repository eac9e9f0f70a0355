package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J73: the Me tab shows the signed-in user's name, honey, course count, open tasks, coupon count and
 * today's lessons of a course the user has joined, all from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J73_MeTabTest extends P1TestBase {

    @Test
    public void J73_profileCardCouponsAndTodaysLessonsOfAJoinedCourse() {
        signInWithCourses(501);
        for (JsonElement e : server.data().list("lives")) {
            JsonObject lesson = e.getAsJsonObject();
            if (lesson.get("scheduleName").getAsString().equals("综合素质：职业理念考点精讲")) {
                lesson.addProperty("startTime", System.currentTimeMillis());
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.foot_user).performClick();

        assertTrue(waitFor(() -> texts(main).contains("我的课程（2）"), 10000));
        assertTrue(texts(main).contains("备考的小林"));
        assertTrue(texts(main).contains("120"));
        assertTrue(texts(main).contains("3个任务待完成"));
        assertTrue(waitFor(() -> texts(main).contains("综合素质：职业理念考点精讲"), 10000));
        android.view.ViewGroup menu = main.findViewById(R.id.id_list_layout);
        assertTrue(waitFor(() -> withText(rowWith(menu, "优惠券"), "2") != null, 10000));
    }
}
