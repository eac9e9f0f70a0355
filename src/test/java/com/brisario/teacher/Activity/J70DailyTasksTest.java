/*
 * Covers the task page's daily, novice and mystical lists and the task pop-ups on Home, checking
 * user 1's honey on the test server after each tap. answeredToday seeds an answer dated today so
 * the chapter-practice task counts as done. button finds a row's action view by its title. Before
 * each further tap on a screen there is a pause of at least 1100 ms. The last test counts the rows
 * whose button reads "前往" and expects the Me tab to show the same number.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ExamTypeHomeDialog;
import app.dialog.MysteriousTaskDialog;
import app.dialog.TaskDialog;

/**
 * J70: the daily, novice and mystical tasks with their state; a done task's points taken once, the
 * mystical task's honey; the Home pop-up of a novice task to do, once; the Me tab's count of the same
 * tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class J70DailyTasksTest extends ChallengeTestBase {

    @Test
    public void J70_takingADoneTasksHoneyAddsItToTheTotal() {
        storeSignedInUser("session-1", true);
        answeredToday();
        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "完成一次章节练习"));
        // The novice and mystical lists fill separately from the daily one, so both are polled
        // for.
        assertTrue("novice and mystical tasks", waitFor(() -> texts(tasks).contains("给当老师好评") && texts(tasks).contains("看完一节教育学原理回放"), 10000));
        long before = honey();
        // The header must show the server's total before any reward is taken.
        assertEquals(String.valueOf(before), text(tasks, R.id.tv_honey_num));

        tap(button(tasks, R.id.day_list, "完成一次章节练习"));
        assertTrue("the bonus dialog", waitFor(() -> dialog() != null, 10000));
        // Taking the chapter-practice reward opens the bonus dialog and adds 10 on the server.
        assertTrue(waitFor(() -> honey() == before + 10, 10000));
        pause(1100);
        // The dialog is closed before the header is checked, and the header must then read before
        // + 10.
        tap(dialog().findViewById(R.id.tv_i_know));
        assertTrue("the total shown grows", waitFor(() -> text(tasks, R.id.tv_honey_num).equals(String.valueOf(before + 10)), 10000));

        pause(1100);
        tap(button(tasks, R.id.mysterious_list, "看完一节教育学原理回放"));
        // The replay task adds 15 more, reaching before + 25.
        assertTrue("the mystical task's honey", waitFor(() -> honey() == before + 25, 10000));
    }

    @Test
    public void aTasksPointsAreTakenOnce() {
        storeSignedInUser("session-1", true);
        answeredToday();
        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "完成一次章节练习"));
        // The view is fetched once and tapped twice, so the second tap hits the same row before
        // the list reloads.
        View take = button(tasks, R.id.day_list, "完成一次章节练习");
        long before = honey();
        tap(take);
        pause(1100);
        tap(take);
        assertTrue(waitFor(() -> honey() == before + 10, 10000));
        pause(1500);
        // After the first tap's 10 has arrived and a further 1.5 s has passed, the total must
        // still be before + 10.
        assertEquals("the second tap of the same (not yet reloaded) row is refused", before + 10, honey());
    }

    @Test
    public void J70_theNovicePopUpOnHomeOpensTheTasksOnce() {
        signIn();
        // With wxOpenId removed, the WeChat-binding novice task is still to do, and that is the
        // task the Home pop-up offers.
        server.data().find("users", "userId", "1").remove("wxOpenId");
        MainActivity home = openHome();
        assertTrue("WeChat not bound: its novice task offered", waitFor(() -> dialog() instanceof TaskDialog, 10000));
        tap(dialog().findViewById(R.id.iv_task));
        DailyTasksActivity tasks = (DailyTasksActivity) follow(home, DailyTasksActivity.class);
        assertTrue(shows(tasks, "绑定微信"));
        // "前往" on the button marks the task as still to do, the same text the Me-tab test counts.
        assertEquals("前往", ((TextView) button(tasks, R.id.new_list, "绑定微信")).getText().toString());

        openHome();
        // Opening Home again must not offer the novice task a second time; the chain shows the
        // exam-type dialog instead.
        assertTrue("the next pop-up of the chain instead", waitFor(() -> dialog() instanceof ExamTypeHomeDialog, 10000));
    }

    @Test
    public void J10_theMysticalPopUpOffersATaskNotAnsweredADeclinedOneLeavesTheList() {
        signIn();
        for (JsonElement e : server.data().list("tasks")) {
            // Every seeded task gets a trigger time of zero before Home opens.
            e.getAsJsonObject().addProperty("triggerTime", 0);
        }
        openHome();
        assertTrue("the task not done yet offered (the watched one is)", waitFor(() -> mystical() != null, 10000));
        tap(mystical().findViewById(R.id.iv_close));
        // Closing the pop-up declines task 202, and the server keeps that as a taskRecords row.
        assertTrue(waitFor(() -> !mine("taskRecords", "taskId", 202).isEmpty(), 10000));

        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "看完一节教育学原理回放"));
        // The declined task leaves the page while the other mystical task stays.
        assertTrue("declined", !texts(tasks).contains("看完一节教育心理学回放"));
    }

    /** The mystical task pop-up showing, if any. */
    private static android.app.Dialog mystical() {
        // The shown-dialogs list keeps dialogs that are already closed, so isShowing filters those
        // out.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof MysteriousTaskDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theMeTabCountsTheTasksThePageShows() {
        storeSignedInUser("session-1", true);
        DailyTasksActivity tasks = open(DailyTasksActivity.class, new Intent());
        assertTrue(shows(tasks, "绑定微信"));
        long before = honey();
        tap(button(tasks, R.id.new_list, "绑定微信"));
        assertTrue(waitFor(() -> dialog() != null, 10000));
        pause(1100);
        tap(dialog().findViewById(R.id.tv_i_know));
        pause(1100);
        tap(button(tasks, R.id.mysterious_list, "看完一节教育学原理回放"));
        // The replay gives 15 in the first test, so the binding task gives the other 20 of the 35.
        assertTrue("both rewards taken", waitFor(() -> honey() == before + 35, 10000));
        assertTrue("the day's tasks too", shows(tasks, "每日签到"));
        // Counts the buttons still reading "前往" after both rewards, i.e. the tasks left to do.
        long toDo = texts(tasks).stream().filter("前往"::equals).count();

        // currentTabIndex is static and outlives a test, so it is reset to make Home open on its
        // first tab.
        MainActivity.currentTabIndex = 0;
        MainActivity main = openHome();
        main.findViewById(R.id.foot_user).performClick();
        // The Me tab must carry the same count; for example, 3 to do shows "3个任务待完成".
        assertTrue(waitFor(() -> texts(main).contains(toDo + "个任务待完成"), 10000));
    }

    /**
     * A question answered today, as the practice leaves it (the seed's mystical task of the replay
     * user 1 watched for 45 minutes is done).
     */
    private void answeredToday() {
        JsonObject a = new JsonObject();
        a.addProperty("userId", "1");
        a.addProperty("questionId", 4);
        a.addProperty("right", true);
        // The date is today's ISO string, so the answer counts as today's only on the day the test
        // runs.
        a.addProperty("date", java.time.LocalDate.now().toString());
        server.data().list("answerRecords").add(a);
    }

    /** The action button of the row showing title in the list. */
    private static View button(DailyTasksActivity tasks, int list, String title) {
        // tv_receive inside the matched row is that task's action button.
        return rowWith((RecyclerView) tasks.findViewById(list), title).findViewById(R.id.tv_receive);
    }
}
