package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J70: the daily, novice and mystical tasks with their state; a done task's points taken once, the
 * mystical task's honey.
 */
@RunWith(RobolectricTestRunner.class)
public class J70DailyTasksTest extends ChallengeTestBase {

    @Test
    public void J70_takingADoneTasksHoneyAddsItToTheTotal() {
        storeSignedInUser("session-1", true);
        answeredToday();
        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "完成一次章节练习"));
        assertTrue("novice and mystical tasks", texts(tasks).contains("给当老师好评") && texts(tasks).contains("看完一节教育学原理回放"));
        long before = honey();
        assertEquals(String.valueOf(before), text(tasks, R.id.tv_honey_num));

        tap(button(tasks, R.id.day_list, "完成一次章节练习"));
        assertTrue("the bonus dialog", waitFor(() -> dialog() != null, 10000));
        assertTrue(waitFor(() -> honey() == before + 10, 10000));
        waitFor(() -> false, 1100);
        tap(dialog().findViewById(R.id.tv_i_know));
        assertTrue("the total shown grows", waitFor(() -> text(tasks, R.id.tv_honey_num).equals(String.valueOf(before + 10)), 10000));

        waitFor(() -> false, 1100);
        tap(button(tasks, R.id.mysterious_list, "看完一节教育学原理回放"));
        assertTrue("the mystical task's honey", waitFor(() -> honey() == before + 25, 10000));
    }

    @Test
    public void aTasksPointsAreTakenOnce() {
        storeSignedInUser("session-1", true);
        answeredToday();
        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "完成一次章节练习"));
        View take = button(tasks, R.id.day_list, "完成一次章节练习");
        long before = honey();
        tap(take);
        waitFor(() -> false, 1100);
        tap(take);
        assertTrue(waitFor(() -> honey() == before + 10, 10000));
        waitFor(() -> false, 1500);
        assertEquals("the second tap of the same (not yet reloaded) row is refused", before + 10, honey());
    }

    /**
     * A question answered today, as the practice leaves it, and two mystical tasks: one of the replay
     * user 1 watched for 55 minutes, one of a lesson not watched.
     */
    private void answeredToday() {
        server.data().list("mysticalTasks").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 1, \"title\": \"看完一节教育学原理回放\", \"honey\": 15, \"courseId\": 601,"
                        + " \"courseScheduleId\": 60098, \"needSeconds\": 1800}"));
        server.data().list("mysticalTasks").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 2, \"title\": \"看完一节面试结构化回放\", \"honey\": 10, \"courseId\": 602,"
                        + " \"courseScheduleId\": 60201, \"needSeconds\": 1200}"));
        JsonObject a = new JsonObject();
        a.addProperty("userId", "1");
        a.addProperty("questionId", 4);
        a.addProperty("right", true);
        a.addProperty("date", java.time.LocalDate.now().toString());
        server.data().list("answerRecords").add(a);
    }

    /** The action button of the row showing title in the list. */
    private static View button(DailyTasksActivity tasks, int list, String title) {
        return rowWith((RecyclerView) tasks.findViewById(list), title).findViewById(R.id.tv_receive);
    }
}
