/*
 * Drives the past-paper screens under Robolectric against the test server's data. The flow runs
 * from the list or a paper opened by id, through pages answered in the ViewPager, the answer card
 * and its confirm dialog, to the report and the analysis pager. openPaper or the list yields the
 * paper activity, answer moves through its pager, and handIn walks card, dialog and report,
 * returning the report for assertions. Question ids are read from the server's papers record, so
 * keys and wrong picks come from the same data the app is served.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J58: the past papers of the user's exam type by year, a paper answered page by page, the answer
 * card, handing in, the report and the analysis; and the report's scoring rule against the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class J58_PastPapersTest extends QuestionTestBase {

    /** Paper 2 of the stand-in: 2026年北京市教师招聘笔试真题（教育综合知识）, 4 single, 2 multiple, 2 judge questions. */
    private static final int PAPER = 2;
    /**
     * Matched as visible text in the list, so it must equal the paper's name in the server data
     * character for character.
     */
    private static final String TITLE = "2026年北京市教师招聘笔试真题（教育综合知识）";

    /**
     * Looks up the papers record whose id is PAPER; answer pairs index i of this list with page i
     * of the pager.
     */
    private List<Long> paperQuestions() {
        return ids(server.data().find("papers", "id", String.valueOf(PAPER)));
    }

    /**
     * Opens the paper activity directly with the paperId extra, skipping the list, and waits up to
     * ten seconds until the adapter holds all eight questions, since pages asked for earlier may
     * not exist yet.
     */
    private RealTestActivity openPaper() {
        RealTestActivity paper = open(RealTestActivity.class, new Intent().putExtra("paperId", PAPER));
        ViewPager pager = paper.findViewById(R.id.vp_test);
        assertTrue("the paper's questions", waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8, 10000));
        return paper;
    }

    /** Answers question i of the paper (the pager on it) with letters, and waits for the next page. */
    private void answer(ViewPager pager, int i, List<String> letters) {
        // The multiple-choice flag is questionType 3, read from the server's record for that
        // question.
        answerPage(pageAt(pager, i), letters, question(paperQuestions().get(i)).get("questionType").getAsInt() == 3);
        // Fails here if the pager has not left page i, so a page that swallowed the answer is
        // caught at once rather than on a later page.
        assertTrue(movedOn(pager, i));
    }

    /** The page of the pager at i, once it is shown. */
    private static View pageAt(ViewPager pager, int i) {
        // Setting the item first makes the pager lay out that page; page(pager) throws
        // AssertionError until it is shown, so the lambda turns that error into false and retries
        // for up to ten seconds.
        pager.setCurrentItem(i);
        // A one-element array, because the lambda may only capture effectively final locals yet
        // must hand the found view out.
        View[] shown = new View[1];
        assertTrue(waitFor(() -> {
            try {
                shown[0] = page(pager);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }, 10000));
        return shown[0];
    }

    private RealTestAnswerReportActivity handIn(RealTestActivity paper) {
        // Hands in through the answer card: its finish button raises a confirm dialog, the
        // positive button hands in, and the report is followed from the card, not from the paper.
        tap(paper.findViewById(R.id.tv_answer_card));
        RealTestAnswerPaperNewActivity card = (RealTestAnswerPaperNewActivity) follow(paper, RealTestAnswerPaperNewActivity.class);
        tap(card.findViewById(R.id.finishTest));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (RealTestAnswerReportActivity) follow(card, RealTestAnswerReportActivity.class);
    }

    @Test
    public void J58_pastPaperIsAnsweredHandedInAndAnalysed() {
        signIn();
        RealTestListActivity list = open(RealTestListActivity.class, new Intent());
        // shows waits for the title, so the texts snapshot taken next sees a loaded list and the
        // order checks are not run on an empty one.
        assertTrue("the papers of the user's exam type, newest year first", shows(list, TITLE));
        List<String> shown = texts(list);
        // Comparing indexes checks order: the 2026 paper must come before the 2025 one.
        assertTrue(shown.indexOf(TITLE) < shown.indexOf("2025年广东省教师招聘笔试真题（教育综合知识·小学）"));
        assertFalse("not those of another exam type", shown.contains("2026年下半年中小学教师资格考试笔试真题（综合素质·小学）"));
        tapText(list, TITLE);
        RealTestActivity paper = (RealTestActivity) follow(list, RealTestActivity.class);
        ViewPager pager = paper.findViewById(R.id.vp_test);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8, 10000));
        List<Long> ids = paperQuestions();
        // One question right and one wrong, the other six left open, so the report below counts
        // exactly one right of eight.
        answer(pager, 0, key(ids.get(0)));
        answer(pager, 1, wrong(ids.get(1)));

        tap(paper.findViewById(R.id.tv_answer_card));
        RealTestAnswerPaperNewActivity card = (RealTestAnswerPaperNewActivity) follow(paper, RealTestAnswerPaperNewActivity.class);
        // Cells are numbered from 1, so pages 0 and 1 show as "1" and "2"; any other cell selected
        // would break the equality.
        assertEquals("the card marks the two answered questions", Arrays.asList("1", "2"), selectedCells(card.getWindow().getDecorView()));
        tap(card.findViewById(R.id.finishTest));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RealTestAnswerReportActivity report = (RealTestAnswerReportActivity) follow(card, RealTestAnswerReportActivity.class);
        assertTrue("the score against the keys", shows(report, "共8题 答对1题"));

        tap(report.findViewById(R.id.tv_answer_analysis_all));
        RealTestActivity analysis = (RealTestActivity) follow(report, RealTestActivity.class);
        assertTrue(shows(analysis, "全部解析"));
        // The analysis must show the analyse text of the first question as stored on the server.
        assertTrue("each question's analysis", shows(analysis, question(ids.get(0)).get("analyse").getAsString()));

        // The hand-in leaves an exercisePapers record tied to this paper, owned by user 1.
        JsonObject mine = server.data().find("exercisePapers", "realPaperId", String.valueOf(PAPER));
        assertEquals("the stand-in keeps the user's paper", "1", mine.get("userId").getAsString());
        RealTestListActivity again = open(RealTestListActivity.class, new Intent());
        // The practiser count is the text right after the title in the reopened list, so this
        // relies on the row's text order.
        assertTrue("and counts its practisers", waitFor(() -> {
            List<String> t = texts(again);
            int i = t.indexOf(TITLE);
            return i >= 0 && "1人已练习".equals(t.get(i + 1));
        }, 10000));
    }

    @Test
    public void theReportCountsAQuestionRightOnlyWithExactlyItsKeys() {
        signIn();
        RealTestActivity paper = openPaper();
        ViewPager pager = paper.findViewById(R.id.vp_test);
        List<Long> ids = paperQuestions();
        // Checks the fixture before the rest leans on it: index 4 has three keys.
        assertEquals("question 5 is the multiple choice 教育的基本要素 (A, B, C)", Arrays.asList("A", "B", "C"), key(ids.get(4)));
        answer(pager, 0, key(ids.get(0)));
        // Two of three keys counts as wrong. With index 0, 5 and 6 right, index 4 partial and 1,
        // 2, 3 and 7 unanswered, 3 of 8 are right.
        answer(pager, 4, Arrays.asList("A", "B"));
        answer(pager, 5, key(ids.get(5)));
        answer(pager, 6, key(ids.get(6)));
        RealTestAnswerReportActivity report = handIn(paper);
        assertTrue("single, multiple and judge right; a part of the keys and the open questions wrong", shows(report, "共8题 答对3题"));

        tap(report.findViewById(R.id.tv_answer_analysis_mistakes));
        RealTestActivity mistakes = (RealTestActivity) follow(report, RealTestActivity.class);
        ViewPager pages = mistakes.findViewById(R.id.vp_test);
        // The mistakes pager holds the wrong ones only: 8 minus 3 right gives 5 pages, the partial
        // answer and the four unanswered.
        assertTrue("the mistakes: the part answer and the four open questions",
                waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5, 10000));
        assertTrue(shows(mistakes, "错题解析"));
    }

    /** The numbers of the answer card's cells marked answered. */
    private static List<String> selectedCells(View v) {
        // Depth-first over the view tree, so cells are collected in layout order; a view that is
        // neither a selected tv_num TextView nor a group adds nothing.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getId() == R.id.tv_num && v.isSelected()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(selectedCells(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aWrongPickWhoseTextNamesTheKeyLetterIsMarkedWrongInTheAnalysis() {
        signIn();
        // The second question of the paper, page 1.
        long second = paperQuestions().get(1);
        // The question data is altered before openPaper so the paper loads the altered version.
        wrongOptionNamesTheKey(second);
        RealTestActivity paper = openPaper();
        answer(paper.findViewById(R.id.vp_test), 1, wrong(second));
        RealTestAnswerReportActivity report = handIn(paper);
        tap(report.findViewById(R.id.tv_answer_analysis_all));
        RealTestActivity analysis = (RealTestActivity) follow(report, RealTestActivity.class);
        ViewPager pages = analysis.findViewById(R.id.vp_test);
        assertTrue(waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 8, 10000));

        // Page 1 of the analysis pager is the second question; rb_btnA is option A's button on it.
        View picked = pageAt(pages, 1).findViewById(R.id.rb_btnA);
        assertEquals("A is the wrong pick", "A", wrong(second).get(0));
        // The background must be a ColorDrawable or the cast fails; its colour is compared with
        // the app's bg_subject_error resource.
        assertEquals("marked wrong", analysis.getColor(R.color.bg_subject_error), ((ColorDrawable) picked.getBackground()).getColor());
    }
}
