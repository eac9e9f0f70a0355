/*
 * Tests the question-bank tab of MainActivity. An answer dated today is added, and the sign-days
 * count and today's calendar mark must match the user's answer dates this month. The test then
 * switches subjects and versions and checks each shows its own chapters, and that the chosen
 * version is saved on the server. It then keeps a custom bank of one subject, which narrows the
 * subjects shown. A second test removes one exam's written subjects and checks that the tab still
 * opens. Both tests destroy the activity at the end.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

/**
 * J51: the question-bank tab: the calendar marks the days the user answered, another subject or
 * version shows its own chapters, and the user's own question bank is kept and narrows the subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class J51_QuestionBankTabTest extends QuestionTestBase {

    /** The calendar cell of a day of this month. */
    private static View dayCell(View root, int day) {
        // Depth-first search for a tv_day text equal to the day number. It returns that text's
        // parent as the cell, and the first match in child order wins.
        if (root instanceof TextView && root.getId() == R.id.tv_day && String.valueOf(day).equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = dayCell(((android.view.ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no day cell with that number is found under root.
        return null;
    }

    @Test
    public void J51_subjectsVersionsAndTheUsersOwnBankChangeTheChaptersAndTheCalendarMarksAnsweredDays() throws Exception {
        signIn();
        // an answer of today, as a handed-in brush leaves it
        JsonObject answer = new JsonObject();
        // The record carries the fields a handed-in answer has, dated today in ISO form.
        answer.addProperty("userId", "1");
        answer.addProperty("questionId", 5040);
        answer.addProperty("subjectVersionId", VERSION);
        answer.addProperty("subEleId", 311101);
        answer.addProperty("right", true);
        answer.addProperty("date", LocalDate.now().toString());
        server.data().list("answerRecords").add(answer);
        // The first eight characters of an ISO date are year, dash, month, dash, so they pick this
        // month's records. The set counts a day with several answers once, which is the figure the
        // sign-days label must show.
        Set<String> daysThisMonth = new HashSet<>();
        for (JsonElement e : server.data().list("answerRecords")) {
            String date = e.getAsJsonObject().get("date").getAsString();
            if (e.getAsJsonObject().get("userId").getAsString().equals("1") && date.startsWith(LocalDate.now().toString().substring(0, 8))) {
                daysThisMonth.add(date);
            }
        }

        // The controller is kept so the test can take the activity through pause, stop and destroy
        // at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.foot_question_bank).performClick();
        assertTrue("the subjects and the first one's chapters",
                waitFor(() -> texts(main).containsAll(java.util.Arrays.asList("教育综合知识", "公共基础知识", "2027版", "第一章 教育学")), 10000));

        TextView signDays = main.findViewById(R.id.tv_sign_days);
        assertTrue(waitFor(() -> String.valueOf(daysThisMonth.size()).equals(signDays.getText().toString()), 5000));
        View today = dayCell(main.findViewById(R.id.vp_calendar), LocalDate.now().getDayOfMonth());
        ImageView mark = today.findViewById(R.id.iv_is_sign);
        // The shadow reports the resource id the mark's drawable was created from, which must be
        // the drawable for today.
        assertEquals("today is marked", R.drawable.bg_question_bank_calendar_today, shadowOf(mark.getDrawable()).getCreatedFromResId());

        tapText(main, "公共基础知识");
        assertTrue("the other subject's chapters", waitFor(() -> texts(main).contains("第一章 政治常识") && !texts(main).contains("第一章 教育学"), 10000));
        tapText(main, "教育综合知识");
        assertTrue(waitFor(() -> texts(main).contains("第一章 教育学"), 10000));

        tap(main.findViewById(R.id.dtv_version_clickable));
        Dialog versions = dialog();
        // Turns the version wheel to its second entry. The server must then store version 310 for
        // subject 31.
        scrollWheelTo(versions.findViewById(R.id.v_my_wheel_view), 1);
        tap(versions.findViewById(R.id.tv_confirm));
        assertTrue("the older version's chapters", waitFor(() -> texts(main).contains("第一章 教育学（2026版）") && texts(main).contains("2026版"), 10000));
        assertEquals(310, server.data().find("userSubjectVersions", "subjectId", "31").get("subjectVersionId").getAsInt());

        // the tab's buttons take one tap a second
        pause(1100);
        tap(main.findViewById(R.id.iv_select_question_bank));
        Dialog sheet = dialog();
        RecyclerView all = sheet.findViewById(R.id.rv_default_question_bank);
        // Both subjects are offered for the user's own bank.
        assertTrue(waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2, 10000));
        tap(rowWith(all, "公共基础知识"));
        tap(sheet.findViewById(R.id.tv_complete));
        assertTrue("only the user's own bank is left", waitFor(() -> texts(main).contains("第一章 政治常识") && !texts(main).contains("教育综合知识"), 10000));
        JsonObject bank = server.data().find("customBanks", "userId", "1");
        // Only the chosen subject, 32, is kept in the user's bank.
        assertEquals("[32]", bank.get("subjectIds").toString());
        assertFalse(sheet.isShowing());
        // the tab's pages stop listening to the app's messages
        controller.pause().stop().destroy();
    }

    @Test
    public void anExamWithoutWrittenSubjectsYetStillShowsTheTab() {
        signIn();
        JsonArray subjects = server.data().list("subjects");
        // Walks backwards so removing an entry doesn't skip the one after it.
        for (int i = subjects.size() - 1; i >= 0; i--) {
            JsonObject subject = subjects.get(i).getAsJsonObject();
            // Removes every subject of exam type "2" with paper type "1".
            if (subject.get("examTypeId").getAsString().equals("2") && subject.get("paperType").getAsString().equals("1")) {
                subjects.remove(i);
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.foot_question_bank).performClick();
        // A fixed wait, because the check that follows is for text that must not appear, so there
        // is nothing to wait for.
        pause(3000);
        assertFalse(texts(main).contains("教育综合知识"));
        assertTrue(main.findViewById(R.id.tv_sign_days).isShown());
        controller.pause().stop().destroy();
    }
}
