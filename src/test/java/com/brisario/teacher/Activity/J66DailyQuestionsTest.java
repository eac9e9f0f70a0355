/*
 * Drives a joined challenge's daily questions for user 1 and checks what the server records in
 * challengeRecords. answer() taps an option on the fragment of the pager's current page. After the
 * last page the answer card opens, and handing in from the card leads to the result screen.
 * handIn() and handInFromTheCard() reuse this path so one test can hand in several times, and
 * todayCell() finds today's entry in the calendar grid to check the day was kept.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;

import com.brisario.teacher.R;
import com.brisario.teacher.calendar.modle.CalendarDateBean;
import com.brisario.teacher.calendar.view.DCalendarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J66: a joined challenge's questions of the day answered, the result the stand-in computes against
 * its keys, the review of each answer, and today kept in the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class J66DailyQuestionsTest extends ChallengeTestBase {

    @Test
    public void J66_answeringTheDaysQuestionsKeepsTheDay() {
        storeSignedInUser("session-1", true);
        // The user joins challenge 2 before its details screen opens, so the screen offers the
        // check-in button.
        joined(2);
        ChallengeDetailsActivity details = openChallenge(ChallengeDetailsActivity.class, 2, 0);
        assertTrue(shows(details, "打  卡"));
        tap(details.findViewById(R.id.tv_sign));
        ChallengeItemActivity item = (ChallengeItemActivity) follow(details, ChallengeItemActivity.class);

        // Day 1 of challenge 2: questions 4 (key B), 5 (key C) and 6 (key A); the second is answered wrong.
        assertTrue(shows(item, "“不愤不启，不悱不发”体现的教学原则是（ ）。"));
        answer(item, R.id.rb_btnB);
        answer(item, R.id.rb_btnA);
        answer(item, R.id.rb_btnA);
        ChallengeAnswerPaperCardActivity card = (ChallengeAnswerPaperCardActivity) follow(item, ChallengeAnswerPaperCardActivity.class);
        // Handing in from the card asks for confirmation in a dialog, and its positive button
        // sends the answers.
        tap(card.findViewById(R.id.relativeLayout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ChallengeResultActivity result = (ChallengeResultActivity) follow(card, ChallengeResultActivity.class);
        // Answers B, A, A against keys B, C, A get two of three right, and 2/3 is shown rounded as
        // 67%.
        assertTrue(shows(result, "共3题，答对2题，正确率67%，满分：30分"));
        assertTrue(texts(result).contains("恭喜你打卡成功"));
        // The first record for challenge 2 is this hand-in, and counted marks it as the one that
        // keeps the day.
        JsonObject record = mine("challengeRecords", "challengeId", 2).get(0);
        assertEquals(2, record.get("correct").getAsInt());
        assertTrue(record.get("counted").getAsBoolean());

        tap(result.findViewById(R.id.tv_answer_analysis));
        ChallengeAllResultActivity review = (ChallengeAllResultActivity) follow(result, ChallengeAllResultActivity.class);
        assertTrue("the first answer is right", showsPart(review, "你答对了"));
        ((androidx.viewpager.widget.ViewPager) review.findViewById(R.id.vp_analyze)).setCurrentItem(1);
        // After the pager moves to its second page, the review must show the wrong answer together
        // with the option chosen.
        assertTrue("the second is wrong", showsPart(review, "你的答案是：A，你答错了"));

        ChallengeCalendarActivity calendar = openChallenge(ChallengeCalendarActivity.class, 2, 0);
        // The calendar loads its days after it opens, so the test waits until the grid holds an
        // entry for today.
        assertTrue(waitFor(() -> todayCell(calendar) != null, 10000));
        assertTrue("today is kept", todayCell(calendar).isSignin());
    }

    @Test
    public void onlyAFullHandInKeepsTheDayAndALaterOneIsAPractice() {
        storeSignedInUser("session-1", true);
        joined(2);
        // A single answer leaves two questions open, so the hand-in goes through the question
        // screen and must come out as practice.
        assertEquals("one question left open", "恭喜你再次完成练习", handIn(R.id.rb_btnB));
        // That partial hand-in is still recorded, but with passed set to false.
        assertFalse(mine("challengeRecords", "challengeId", 2).get(0).get("passed").getAsBoolean());
        assertEquals("all answered", "恭喜你打卡成功", handIn(R.id.rb_btnB, R.id.rb_btnA, R.id.rb_btnA));
        // A fully right hand-in made after the day is already kept still counts only as practice.
        assertEquals("the day is kept already", "恭喜你再次完成练习", handIn(R.id.rb_btnB, R.id.rb_btnC, R.id.rb_btnA));
        // Of all the records for challenge 2, just one may be counted, however many hand-ins
        // follow.
        assertEquals("the kept record stays the day's", 1,
                mine("challengeRecords", "challengeId", 2).stream().filter(r -> r.get("counted").getAsBoolean()).count());
    }

    @Test
    public void leavingTheFirstCheckInsResultAtOnceOpensNoShareCard() {
        storeSignedInUser("session-1", true);
        joined(2);
        ChallengeResultActivity result = handInFromTheCard(todaysQuestions(), R.id.rb_btnB, R.id.rb_btnA, R.id.rb_btnA);
        assertTrue(shows(result, "恭喜你打卡成功"));

        // the user goes back at once, and the host closes the screen
        tap(result.ivBack);
        // The back tap must finish the result screen before the lifecycle is run.
        assertTrue(result.isFinishing());
        android.app.Instrumentation host = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        // Pause, stop and destroy are driven by hand, so any work the screen had scheduled runs
        // against a destroyed activity.
        host.callActivityOnPause(result);
        host.callActivityOnStop(result);
        host.callActivityOnDestroy(result);
        // Waits 2.5 s so that any delayed start of the share card would already have happened.
        pause(2500);
        android.content.Intent next;
        // Every activity the result screen started is drained and checked, so a share card started
        // at any point is caught.
        while ((next = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity()) != null) {
            assertFalse("no share card opens after the result is left",
                    ChanllengeResultShareActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** Answers today's questions of challenge 2 with the options given, hands them in; the result's status line. */
    private static String handIn(int... options) {
        ChallengeItemActivity item = todaysQuestions();
        // With fewer than three answers the answer card never opens, so the hand-in goes through
        // the question screen's own button.
        if (options.length < 3) {
            for (int option : options) {
                answer(item, option);
            }
            tap(item.findViewById(R.id.tv_assignment));
            ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Gives the app 1.1 s after the confirmation before the result screen is followed.
            pause(1100);
            ChallengeResultActivity result = (ChallengeResultActivity) follow(item, ChallengeResultActivity.class);
            // The status line is filled in later, so it is polled until it has text before being
            // read.
            waitFor(() -> ((android.widget.TextView) result.findViewById(R.id.tv_status)).getText().length() > 0, 10000);
            return text(result, R.id.tv_status);
        }
        ChallengeResultActivity result = handInFromTheCard(item, options);
        waitFor(() -> ((android.widget.TextView) result.findViewById(R.id.tv_status)).getText().length() > 0, 10000);
        // A further pause lets the result screen settle before its status is read.
        pause(1100);
        return text(result, R.id.tv_status);
    }

    /** Today's questions of challenge 2, opened as the details page opens them. */
    private static ChallengeItemActivity todaysQuestions() {
        // Opens the question screen with the extras the details page passes: challenge 2, item
        // 2001 and the title.
        ChallengeItemActivity item = open(ChallengeItemActivity.class, new android.content.Intent()
                .putExtra("challengeId", 2L).putExtra("challengeItemId", 2001L).putExtra("title", "14天教育综合每日一练"));
        // Waiting for the first question's text makes sure the questions have loaded before any
        // answer is tapped.
        assertTrue(shows(item, "“不愤不启，不悱不发”体现的教学原则是（ ）。"));
        return item;
    }

    /** Answers every question with the options given and hands them in from the answer card. */
    private static ChallengeResultActivity handInFromTheCard(ChallengeItemActivity item, int... options) {
        for (int option : options) {
            answer(item, option);
        }
        // The card opens only after the last page is answered, so the options given must cover
        // every question.
        ChallengeAnswerPaperCardActivity card = (ChallengeAnswerPaperCardActivity) follow(item, ChallengeAnswerPaperCardActivity.class);
        tap(card.findViewById(R.id.relativeLayout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (ChallengeResultActivity) follow(card, ChallengeResultActivity.class);
    }

    /** Taps the option of the page showing now, then lets the app move on to the next page. */
    static void answer(ChallengeItemActivity item, int option) {
        androidx.viewpager.widget.ViewPager pager = item.findViewById(R.id.vp_practice);
        // Several pages' fragments can be alive at once. The right one is picked by its currentNo
        // argument matching the current page and by having a view.
        int page = pager.getCurrentItem();
        for (androidx.fragment.app.Fragment f : item.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("currentNo") == page && f.getView() != null) {
                tap(f.getView().findViewById(option));
            }
        }
        // The 600 ms pause lets the app move on to the next page, or open the card, before the
        // next answer.
        pause(600);
    }

    private static CalendarDateBean.DaysBean todayCell(ChallengeCalendarActivity calendar) {
        DCalendarView view = calendar.findViewById(R.id.d_calendar_view);
        // Returns null while the calendar view, its grid or the grid's adapter is not there yet,
        // which the caller's waitFor relies on.
        GridView grid = view == null ? null : findGrid(view);
        if (grid == null || grid.getAdapter() == null) {
            return null;
        }
        // LocalDate.toString() gives yyyy-MM-dd, which is the form today's entry is matched
        // against.
        String today = java.time.LocalDate.now().toString();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CalendarDateBean.DaysBean d = (CalendarDateBean.DaysBean) grid.getAdapter().getItem(i);
            if (today.equals(d.getDateStr())) {
                return d;
            }
        }
        return null;
    }

    private static GridView findGrid(android.view.View v) {
        // Searches depth-first and returns the first GridView whose adapter is a
        // CalendarDateAdapter, skipping any other grids.
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof calendar.CalendarDateAdapter) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }
}
