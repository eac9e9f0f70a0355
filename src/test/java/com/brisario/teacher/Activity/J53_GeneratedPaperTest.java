/*
 * Tests PractiseActivity, the generated paper opened with source 1, under Robolectric. openPaper
 * waits for a 10-question pager and the tests then read the paper's ids and answer page by page.
 * The first test answers all ten with the first one wrong, hands in through
 * ExersiseAnswerPaperCardActivity and checks AnswerActivity and the analysis. The second answers
 * only two questions and hands in straight from the practice screen to show how a partial multiple
 * choice and unanswered questions are scored.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J53: a generated paper (智能练习): its questions, the answer card, handing it in, the overall result
 * and each question's analysis; and the scoring rule behind the result.
 */
@RunWith(RobolectricTestRunner.class)
public class J53_GeneratedPaperTest extends QuestionTestBase {

    /**
     * Fails the test if 10 questions are not loaded within 10000 ms.
     */
    private PractiseActivity openPaper() {
        Intent intent = new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION).putExtra("source", 1);
        PractiseActivity practise = open(PractiseActivity.class, intent);
        ViewPager pager = practise.findViewById(R.id.vp_practice);
        assertTrue("the paper's questions", waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10, 10000));
        return practise;
    }

    /**
     * questionType 3 counts as multiple choice in these tests; the flag tells answer to submit
     * several picks.
     */
    private static boolean multiple(JsonObject question) {
        return question.get("questionType").getAsInt() == 3;
    }

    @Test
    public void J53_generatedPaperIsHandedInFromTheAnswerCardAndAnalysed() {
        signIn();
        PractiseActivity practise = openPaper();
        ViewPager pager = practise.findViewById(R.id.vp_practice);
        JsonObject paper = lastPaper("practise");
        List<Long> ids = ids(paper);
        for (int i = 0; i < ids.size(); i++) {
            long id = ids.get(i);
            // Only index 0 gets wrong(id), so 9 of 10 are right.
            answer(pager, i == 0 ? wrong(id) : key(id), multiple(question(id)));
            if (i < ids.size() - 1) {
                assertTrue(movedOn(pager, i));
            }
        }
        ExersiseAnswerPaperCardActivity card = (ExersiseAnswerPaperCardActivity) follow(practise, ExersiseAnswerPaperCardActivity.class);
        tap(card.findViewById(R.id.relativeLayout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AnswerActivity is reached only after the hand-in dialog's positive button is clicked.
        AnswerActivity result = (AnswerActivity) follow(card, AnswerActivity.class);

        assertTrue("the overall result", shows(result, "共10题 答对9题"));
        // The records under the paper id must agree with the 9 shown.
        assertEquals(9, records(paper.get("id").getAsLong()).stream().filter(r -> r.get("right").getAsBoolean()).count());

        tap(result.findViewById(R.id.tv_answer_analysis));
        ExersiseAllResultActivity analysis = (ExersiseAllResultActivity) follow(result, ExersiseAllResultActivity.class);
        long first = ids.get(0);
        assertTrue("the first question's analysis", shows(analysis, question(first).get("analyse").getAsString()));
        // The first question's analysis line must start with its first key letter and name the
        // wrong pick; for a key A and a wrong pick B it starts with "正确答案是：A" and contains
        // "你的答案是：B，你答错了".
        assertTrue("with its key and the wrong answer", texts(analysis).stream().anyMatch(t ->
                t.startsWith("正确答案是：" + key(first).get(0)) && t.contains("你的答案是：" + wrong(first).get(0) + "，你答错了")));
    }

    @Test
    public void aMultipleChoiceCountsOnlyWithAllItsKeysAndAnOpenQuestionIsNotRecorded() {
        signIn();
        PractiseActivity practise = openPaper();
        ViewPager pager = practise.findViewById(R.id.vp_practice);
        JsonObject paper = lastPaper("practise");
        List<Long> ids = ids(paper);
        // The partial answer below only makes sense if the third question's key is A, B and C, so
        // that is asserted first.
        assertEquals("the third question is the multiple choice 教育的基本要素 (A, B, C)", Arrays.asList("A", "B", "C"), key(ids.get(2)));

        answer(pager, key(ids.get(0)), false);
        assertTrue(movedOn(pager, 0));
        // Jumping straight to index 2 leaves index 1 and the seven questions after index 2
        // unanswered.
        pager.setCurrentItem(2);
        // Two of the three keys: this is counted wrong, which leaves 1 right of 10.
        answer(pager, Arrays.asList("A", "B"), true);
        assertTrue(movedOn(pager, 2));
        // tv_assignment hands in from the practice screen without the answer card, behind the same
        // confirmation dialog.
        tap(practise.findViewById(R.id.tv_assignment));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AnswerActivity result = (AnswerActivity) follow(practise, AnswerActivity.class);

        assertTrue(shows(result, "共10题 答对1题"));
        List<JsonObject> records = records(paper.get("id").getAsLong());
        // Only the two answered questions leave records, in answer order: index 0 right, index 2
        // wrong.
        assertEquals("the open questions leave no record", 2, records.size());
        assertTrue(records.get(0).get("right").getAsBoolean());
        assertFalse("A and B of A, B, C is wrong", records.get(1).get("right").getAsBoolean());
    }
}
