/*
 * Drives BrushActivity through a chapter's practice under Robolectric, checking both the screens
 * and the server's data. openChapter starts the activity with the section, subject and version
 * extras and blocks until the practice pager holds 10 questions, so each test can use the pager
 * right away. The first test answers every page, hands in from the answer card and follows the
 * report and analysis screens. The second leaves after three answers and reopens the chapter to
 * check where it resumes. signIn runs before openChapter in each test.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J52: practising a chapter in brush mode: its questions, the answers checked against the stand-in's
 * keys in the report, the analysis with the keys, favourites, and a practice left half-way and
 * resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class J52_ChapterPracticeTest extends QuestionTestBase {

    /**
     * Waits up to 10000 ms; if the adapter is missing or its count is not exactly 10, the
     * assertion fails the test rather than returning a half-loaded activity.
     */
    private BrushActivity openChapter() {
        Intent intent = new Intent().putExtra("knowledgeId", SECTION).putExtra("subjectId", SUBJECT)
                .putExtra("subjectVersionId", VERSION).putExtra("subEleName", "第一节 教育与教育学");
        BrushActivity brush = open(BrushActivity.class, intent);
        ViewPager pager = brush.findViewById(R.id.vp_practice);
        assertTrue("the chapter's questions", waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10, 10000));
        return brush;
    }

    @Test
    public void J52_answeredChapterIsCheckedAgainstTheKeysAndAnalysed() {
        signIn();
        BrushActivity brush = openChapter();
        ViewPager pager = brush.findViewById(R.id.vp_practice);
        // Read only after the pager is filled, so it is the paper this screen loaded; its ids give
        // the order of the pages.
        JsonObject paper = lastPaper("brush");
        List<Long> ids = ids(paper);
        long first = ids.get(0);
        assertTrue(texts(brush).contains(question(first).get("subject").getAsString()));

        // Favouriting is checked on both sides within 5000 ms: the label must change to "已收藏" and
        // a favItems entry with the first question's id must exist.
        tap(brush.findViewById(R.id.tv_collection));
        assertTrue("the favourite is kept", waitFor(() -> "已收藏".equals(((TextView) brush.findViewById(R.id.tv_collection)).getText().toString())
                && server.data().find("favItems", "questionId", String.valueOf(first)) != null, 5000));

        // every question right but the second
        for (int i = 0; i < ids.size(); i++) {
            long id = ids.get(i);
            // questionType 3 marks a multiple choice, so answer is told to submit several picks;
            // only index 1 gets wrong(id), which gives 9 right of 10.
            answer(pager, i == 1 ? wrong(id) : key(id), question(id).get("questionType").getAsInt() == 3);
            // No move is expected after the last page, since there is no next page; the answer
            // card follows instead.
            if (i < ids.size() - 1) {
                assertTrue(movedOn(pager, i));
            }
        }
        BrushAnswerPaperCardActivity card = (BrushAnswerPaperCardActivity) follow(brush, BrushAnswerPaperCardActivity.class);
        tap(card.findViewById(R.id.relativeLayout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The report appears only after the hand-in dialog's positive button is clicked.
        BrushAnswerActivity report = (BrushAnswerActivity) follow(card, BrushAnswerActivity.class);

        assertTrue("the report counts what the stand-in checked", shows(report, "共10题 答对9题"));
        // The records under the paper id must agree with the report: 10 records, 9 with right
        // true, matching the single wrong answer at index 1.
        List<JsonObject> records = records(paper.get("id").getAsLong());
        assertEquals(10, records.size());
        assertEquals(9, records.stream().filter(r -> r.get("right").getAsBoolean()).count());

        tap(report.findViewById(R.id.tv_answer_analysis));
        ExersiseAllResultActivity analysis = (ExersiseAllResultActivity) follow(report, ExersiseAllResultActivity.class);
        assertTrue("the analysis with the key", shows(analysis, question(first).get("analyse").getAsString()));
        // The favourite set on the practice screen carries over to the analysis; tapping it again
        // must clear the label and delete the favItems entry.
        assertEquals("已收藏", analysis.tvCollection.getText().toString());
        tap(analysis.tvCollection);
        assertTrue("taken off the favourites", waitFor(() -> "收藏".equals(analysis.tvCollection.getText().toString())
                && server.data().find("favItems", "questionId", String.valueOf(first)) == null, 5000));
    }

    @Test
    public void aPracticeLeftHalfWayIsKeptAndResumedAtTheFirstOpenQuestion() {
        signIn();
        BrushActivity brush = openChapter();
        ViewPager pager = brush.findViewById(R.id.vp_practice);
        JsonObject paper = lastPaper("brush");
        List<Long> ids = ids(paper);
        // movedOn is asserted after each of the three answers, so the pager stands on index 3 when
        // the user leaves.
        for (int i = 0; i < 3; i++) {
            answer(pager, key(ids.get(i)), question(ids.get(i)).get("questionType").getAsInt() == 3);
            assertTrue(movedOn(pager, i));
        }
        // Going back asks for confirmation; its positive button keeps the three answers in the
        // paper's answers object and closes the screen.
        brush.onBackPressed();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the three answers are kept", waitFor(() -> paper.getAsJsonObject("answers").size() == 3, 5000));
        assertTrue(brush.isFinishing());
        // Nothing has been handed in, so no records exist under the paper id.
        assertEquals("nothing is handed in yet", 0, records(paper.get("id").getAsLong()).size());

        BrushActivity again = openChapter();
        ViewPager resumed = again.findViewById(R.id.vp_practice);
        // Equality with the earlier JsonObject shows that reopening made no new paper; index 3 is
        // the first question left without an answer.
        assertEquals("the same paper", paper, lastPaper("brush"));
        assertEquals("it opens at the fourth question", 3, resumed.getCurrentItem());
        assertTrue(textsOf(page(resumed)).contains(question(ids.get(3)).get("subject").getAsString()));
    }
}
