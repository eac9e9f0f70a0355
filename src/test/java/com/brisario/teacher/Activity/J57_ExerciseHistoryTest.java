/*
 * Tests the exercise history: handedIn seeds handed-in papers with a right flag per question,
 * ExerciseRecordActivity lists them, and ExerciseRecordAnalyzeActivity with its answer card shows
 * one record. The first test checks order, counts, percentages and the jump from the answer card
 * back to a question. The second checks that a judge question shows only two options.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J57: the user's exercise records, newest first, each with its counts; one record's analysis with
 * the user's answers, and its answer card leading to a question.
 */
@RunWith(RobolectricTestRunner.class)
public class J57_ExerciseHistoryTest extends ReviewTestBase {

    @Test
    public void J57_recordsAreListedAndOneIsAnalysedWithItsAnswerCard() {
        signIn();
        // A brush paper on SECTION with 5040 right and 5041 wrong, then a generated paper with 2
        // of 3 right; the later one is the newest.
        handedIn("brush", SECTION, new long[]{5040, 5041}, true, false);
        handedIn("practise", 0, new long[]{5047, 5048, 5044}, false, true, true);
        ExerciseRecordActivity records = open(ExerciseRecordActivity.class,
                new Intent().putExtra("versionId", VERSION).putExtra("subjectId", SUBJECT));
        RecyclerView list = records.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        assertTrue(shows(records, "【智能练习】"));
        // Today's ISO date with "-" replaced by ".", as the rows print it.
        String day = java.time.LocalDate.now().toString().replace("-", ".");
        // Position 1 means the brush paper, handed in first, is the second row.
        assertEquals("newest first", 1, list.getChildAdapterPosition(rowWith(list, "【刷题练习】-第一节 教育与教育学")));
        // 2 of 3 is 66.7%, shown rounded as 67%; 1 of 2 is 50%.
        assertTrue(texts(records).contains(day + "，共3题，做对2题，正确率67%"));
        assertTrue(texts(records).contains(day + "，共2题，做对1题，正确率50%"));

        tapText(records, "【刷题练习】-第一节 教育与教育学");
        ExerciseRecordAnalyzeActivity analysis = (ExerciseRecordAnalyzeActivity) follow(records, ExerciseRecordAnalyzeActivity.class);
        ViewPager pager = analysis.findViewById(R.id.vp_analyze);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 10000));
        assertTrue(shows(analysis, question(5040).get("analyse").getAsString()));

        tap(analysis.tvAnswer);
        ExerciseRecordAnswerCardActivity card = (ExerciseRecordAnswerCardActivity) follow(analysis, ExerciseRecordAnswerCardActivity.class);
        GridView numbers = card.findViewById(R.id.lv_list);
        assertEquals(2, numbers.getCount());
        // Tapping number 2 closes the card; returnResult passes its result to the analysis, which
        // moves the pager to index 1.
        tapText(card, "2");
        assertTrue(card.isFinishing());
        returnResult(analysis, card);
        assertEquals(1, pager.getCurrentItem());
        assertTrue("the second answer was wrong", waitFor(() -> texts(analysis).stream().anyMatch(t -> t.startsWith("正确答案是：" + key(5041).get(0))
                && t.contains("你的答案是：" + wrong(5041).get(0) + "，你答错了")), 5000));
    }

    @Test
    public void aJudgeQuestionInARecordShowsItsTwoOptionsOnly() {
        signIn();
        // 5043 comes first, so the pager opens on the judge question.
        handedIn("practise", 0, new long[]{5043, 5040}, true, false);
        ExerciseRecordActivity records = open(ExerciseRecordActivity.class,
                new Intent().putExtra("versionId", VERSION).putExtra("subjectId", SUBJECT));
        assertTrue(shows(records, "【智能练习】"));
        tapText(records, "【智能练习】");
        ExerciseRecordAnalyzeActivity analysis = (ExerciseRecordAnalyzeActivity) follow(records, ExerciseRecordAnalyzeActivity.class);
        ViewPager pager = analysis.findViewById(R.id.vp_analyze);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 10000));
        assertTrue(shows(analysis, question(5043).get("subject").getAsString()));
        // Option B must be visible while C is GONE, not merely empty.
        assertEquals(View.VISIBLE, page(pager).findViewById(R.id.rb_btnB).getVisibility());
        assertEquals("no third option", View.GONE, page(pager).findViewById(R.id.rb_btnC).getVisibility());
    }
}
