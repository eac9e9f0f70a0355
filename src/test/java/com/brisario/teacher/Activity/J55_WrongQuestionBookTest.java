/*
 * Tests the wrong-question book on top of ReviewTestBase. answeredWrong seeds the answer history,
 * ErroPractiseListActivity shows the counts per chapter, and ErroPractiseItemActivity pages
 * through one section's wrong questions. Removals are checked both on the page and in the
 * faultRemovals list of the server's data. One test runs a generated paper to show how later
 * answers add to the book or take from it, and another changes an option text to check how a wrong
 * pick is coloured.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J55: the wrong-question book: the questions answered wrong listed by chapter, one re-practised
 * on its page and removed by hand; and the book's rule: a question answered right again in a
 * practice leaves it, one removed by hand comes back when answered wrong again.
 */
@RunWith(RobolectricTestRunner.class)
public class J55_WrongQuestionBookTest extends ReviewTestBase {

    /** 5040 and 5041 of section 第一节 教育与教育学, 5047 of chapter 2. */
    private void answeredWrong() {
        // Order matters: 5041 is answered right and then wrong, so its latest answer is wrong,
        // while 5044 is only ever right and stays out of the book; that leaves 2 in the section
        // and 5047 alone in chapter 2.
        answered(5040, false);
        answered(5041, true);
        answered(5041, false);
        answered(5047, false);
        answered(5044, true);
    }

    /**
     * Returns at once without waiting; callers wait on the screen with shows.
     */
    private ErroPractiseListActivity openBook() {
        Intent intent = new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION);
        return open(ErroPractiseListActivity.class, intent);
    }

    /** The page of section SECTION's wrong questions, once its two questions are loaded. */
    private static ErroPractiseItemActivity openSection() {
        // Opened with the section id only; fails unless exactly 2 questions load within 10000 ms.
        ErroPractiseItemActivity page = open(ErroPractiseItemActivity.class, new Intent().putExtra("knowledgeId", SECTION));
        ViewPager pager = page.findViewById(R.id.vp_erro);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 10000));
        return page;
    }

    @Test
    public void J55_wrongQuestionsAreListedByChapterRePractisedAndRemovedByHand() {
        signIn();
        answeredWrong();
        ErroPractiseListActivity book = openBook();
        assertTrue(shows(book, "第一章 教育学"));
        // The whole list of visible texts is compared, so any extra row or changed count fails.
        assertEquals(Arrays.asList("错题练习", "第一章 教育学", "2道", "第二章 教育心理学", "1道"), texts(book));

        ExpandableListView chapters = book.findViewById(R.id.elv_erro);
        // The chapter row is expanded first so that its section row can be tapped.
        tapRow(chapters, "第一章 教育学");
        tapRow(chapters, "第一节 教育与教育学");
        ErroPractiseItemActivity page = (ErroPractiseItemActivity) follow(book, ErroPractiseItemActivity.class);
        ViewPager pager = page.findViewById(R.id.vp_erro);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 10000));
        assertTrue(texts(page).contains(question(5040).get("subject").getAsString()));

        // On this page an answer shows the analysis at once, with no hand-in.
        answer(pager, wrong(5040), false);
        assertTrue("the page shows the key and the analysis", texts(page).contains(question(5040).get("analyse").getAsString()));

        // Removal drops the page shown: the count falls from 2 to 1, 5041 is left showing, and one
        // faultRemovals entry is stored.
        tap(page.findViewById(R.id.ll_remove));
        assertTrue(toastShown("移除成功"));
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(texts(page).contains(question(5041).get("subject").getAsString()));
        assertEquals(1, server.data().list("faultRemovals").size());

        // The book screen, still open behind the page, must update its count from 2道 to 1道.
        assertTrue("the book counts one question less", waitFor(() -> texts(book).contains("1道") && !texts(book).contains("2道"), 5000));
    }

    @Test
    public void theQuestionRemovedGoesAlthoughTheUserSwipedOnBeforeTheAnswer() {
        signIn();
        answeredWrong();
        ErroPractiseItemActivity page = openSection();
        ViewPager pager = page.findViewById(R.id.vp_erro);

        // 5040 removed, and the user is on 5041 before the stand-in answers
        page.findViewById(R.id.ll_remove).performClick();
        // The page changes right after the click, so the removal's reply arrives while index 1 is
        // shown; the question removed must still be 5040, not the one now on screen.
        pager.setCurrentItem(1, false);

        assertTrue(toastShown("移除成功"));
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(texts(page).contains(question(5041).get("subject").getAsString()));
        assertFalse(texts(page).contains(question(5040).get("subject").getAsString()));
    }

    @Test
    public void aQuestionAnsweredRightLeavesTheBookAndOneRemovedComesBackWhenAnsweredWrong() {
        signIn();
        answeredWrong();
        // 5040 removed by hand
        ErroPractiseItemActivity page = openSection();
        tap(page.findViewById(R.id.ll_remove));
        assertTrue(toastShown("移除成功"));

        // a generated paper takes the questions last answered wrong first: 5040, 5041, 5047
        PractiseActivity practise = open(PractiseActivity.class,
                new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION).putExtra("source", 1));
        // Only the first three ids are checked below; the other seven fill out the paper of 10.
        ViewPager paper = practise.findViewById(R.id.vp_practice);
        assertTrue(waitFor(() -> paper.getAdapter() != null && paper.getAdapter().getCount() == 10, 10000));
        assertEquals(Arrays.asList(5040L, 5041L, 5047L), ids(lastPaper("practise")).subList(0, 3));
        // 5040 is wrong again after its removal, 5041 is right, and 5047 is wrong again; only
        // these three are answered before handing in.
        answer(paper, wrong(5040), false);
        assertTrue(movedOn(paper, 0));
        answer(paper, key(5041), false);
        assertTrue(movedOn(paper, 1));
        answer(paper, wrong(5047), false);
        assertTrue(movedOn(paper, 2));
        tap(practise.findViewById(R.id.tv_assignment));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(practise, AnswerActivity.class);

        ErroPractiseListActivity book = openBook();
        assertTrue(shows(book, "第一章 教育学"));
        assertEquals("5041 answered right is gone, 5040 answered wrong is back",
                Arrays.asList("错题练习", "第一章 教育学", "1道", "第二章 教育心理学", "1道"), texts(book));
        // A freshly opened section page must show 5040 and no longer 5041.
        ErroPractiseItemActivity again = open(ErroPractiseItemActivity.class, new Intent().putExtra("knowledgeId", SECTION));
        assertTrue(shows(again, question(5040).get("subject").getAsString()));
        assertFalse(texts(again).contains(question(5041).get("subject").getAsString()));
    }

    @Test
    public void aWrongPickWhoseTextNamesTheKeyLetterIsMarkedWrong() {
        signIn();
        answeredWrong();
        // 5040's wrong option text is changed before the page loads its questions.
        wrongOptionNamesTheKey(5040);
        ErroPractiseItemActivity page = openSection();
        ViewPager pager = page.findViewById(R.id.vp_erro);

        answer(pager, wrong(5040), false);
        // rb_btnA is the picked view because wrong(5040) is A, as the next line checks; its
        // background is read as a ColorDrawable and compared with bg_subject_error.
        View picked = page(pager).findViewById(R.id.rb_btnA);
        assertEquals("A is the wrong pick", "A", wrong(5040).get(0));
        assertEquals("marked wrong", page.getColor(R.color.bg_subject_error), ((ColorDrawable) picked.getBackground()).getColor());
    }
}
