package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

/**
 * For the tests of the mock exams: user 1 and the stand-in's mocks, timed around the
 * start of the stand-in: 2 open now (paper 201), 3 not begun (paper 301), 5 missed, ranked by post
 * (paper 501, a make-up for 20 honey); the paper pages answered as the user does.
 */
public abstract class MockTestBase extends QuestionTestBase {

    protected static final int OPEN_MOCK = 2;
    protected static final int LATER_MOCK = 3;
    protected static final int MISSED_MOCK = 5;

    protected List<Long> mockQuestions(int mockId) {
        return ids(server.data().find("mocks", "id", String.valueOf(mockId)).getAsJsonArray("papers").get(0).getAsJsonObject());
    }

    /** The user's paper of the mock in the stand-in (the question practice's exercisePapers, mode mock). */
    protected JsonObject userPaper(int mockId) {
        for (JsonElement e : server.data().list("exercisePapers")) {
            JsonObject p = e.getAsJsonObject();
            if ("mock".equals(p.get("mode").getAsString()) && p.get("mockId").getAsInt() == mockId) {
                return p;
            }
        }
        return null;
    }

    /** The page of the paper showing question number (1 on), as the pager lays it out. */
    protected static View mockPage(Activity paper, int number) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(paper.getWindow().getDecorView(), String.valueOf(number))) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError("no page " + number);
        }
        return found[0];
    }

    private static View find(View v, String number) {
        if (v.getId() == R.id.tv_usednum && v.isShown() && number.equals(((TextView) v).getText().toString())) {
            View page = v;
            while (!(page.getParent() instanceof RecyclerView)) {
                page = (View) page.getParent();
            }
            return page;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), number);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Answers question number (1 on) with letters: a radio button, or the check boxes and then 提交答案. */
    protected static void answerMock(MokaoItemActivity paper, int number, List<String> letters, boolean multiple) {
        ViewPager2 pager = paper.findViewById(R.id.my_viewpager);
        pager.setCurrentItem(number - 1, false);
        answerPage(mockPage(paper, number), letters, multiple);
        // the paper moves on to the next question 100 ms after an answer, on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Hands the paper in from its answer card, confirms, and opens the paper list it goes back to. */
    protected TestPaperActivity handInFromCard(MokaoItemActivity paper) {
        tap(paper.findViewById(R.id.tv_answer_card));
        MokaoTestAnswerPaperActivity card = (MokaoTestAnswerPaperActivity) follow(paper, MokaoTestAnswerPaperActivity.class);
        tapText(card, "交卷");
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("handed in", waitFor(() -> dialog() instanceof AlertDialog
                && "查看成绩".equals(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()), 10000));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (TestPaperActivity) follow(card, TestPaperActivity.class);
    }

    protected static TestPaperActivity papers(int mockId) {
        return open(TestPaperActivity.class, new Intent().putExtra("mockExamId", mockId));
    }
}
