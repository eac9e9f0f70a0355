/*
 * Signs in, opens the homework list of course 601 and answers the objective paper by tapping
 * options by their text. It then hands the paper in through two confirm dialogs and checks the
 * score on the result screen. The server must hold exactly one answer record for exercise 9101,
 * and the ranking must place the user second.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: a joined course's after-class exercises; the objective paper answered and handed in gets the
 * score the stand-in computes against its keys; the result, the analysis and the ranking show it.
 */
@RunWith(RobolectricTestRunner.class)
public class J45HomeworkTest extends ClassesAndOrdersTestBase {

    @Test
    public void J45_theHandedInPaperIsScoredAgainstTheKeysAndRanked() {
        storeSignedInUser("session-1", true);
        HomeworkActivity homework = open(HomeworkActivity.class, 601);
        assertTrue(shows(homework, "第1讲课后作业：教育学基础"));
        assertTrue(texts(homework).contains("第2讲课后练习：教育心理学"));
        // Homework tied to a single lesson is not listed here, only course-level exercises.
        assertFalse("a lesson's homework is on the course page", texts(homework).contains("第2讲课后作业：教学设计（拍照作答）"));

        ListView rows = homework.findViewById(R.id.lv_list);
        rows.performItemClick(rowWith(rows, "第1讲课后作业：教育学基础"), 0, 0);
        ClassItemsActivity paper = (ClassItemsActivity) follow(homework, ClassItemsActivity.class);
        assertTrue(shows(paper, "巩固性原则"));
        // Options are chosen by their visible text. The last question gets two taps, and by the
        // result only two of the three questions end up right.
        tapText(paper, "巩固性原则");
        assertTrue(shows(paper, "传授知识的活动"));
        tapText(paper, "传授知识的活动");
        assertTrue(shows(paper, "单轨学制"));
        tapText(paper, "单轨学制");
        tapText(paper, "分支型学制");
        // radiMain2 is the paper's hand-in control; its confirm dialog must be accepted before the
        // paper is sent.
        tap(paper.radiMain2);
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        // A second dialog appears only after the server has accepted the hand-in.
        assertTrue(waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), "交卷成功，查看成绩") != null, 10000));
        tapInDialog("确定");

        ClassResultActivity result = (ClassResultActivity) follow(paper, ClassResultActivity.class);
        // Worked number: per the message, the two right questions are worth 10 and 20 on a
        // 40-point paper, so the score is 30.
        assertTrue("two of three right: 10 + 20 of 40", shows(result, "30"));
        assertTrue(texts(result).contains("分/40分"));
        // Exactly one answer record for exercise 9101 by user "1" proves the paper was stored
        // once, not once per tap.
        assertEquals(1, rows("exerciseAnswers", "userId", "1").stream().filter(a -> a.get("exerciseId").getAsLong() == 9101).count());

        tapText(result, "成绩排行");
        HomeworkRankActivity rank = (HomeworkRankActivity) follow(result, HomeworkRankActivity.class);
        assertTrue("behind the classmate with all three right", shows(rank, "考编上岸的阿杰"));
        // The user is second because a classmate scored all three.
        assertEquals("2", rank.tvRank.getText().toString());
    }
}
