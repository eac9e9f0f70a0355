package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.P4ClassRoutes;

/**
 * J45: a joined course's after-class exercises; the objective paper answered and handed in gets the
 * score the stand-in computes against its keys; the result, the analysis and the ranking show it.
 */
@RunWith(RobolectricTestRunner.class)
public class J45HomeworkTest extends P4TestBase {

    @Test
    public void J45_theHandedInPaperIsScoredAgainstTheKeysAndRanked() {
        storeSignedInUser("session-1", true);
        HomeworkActivity homework = open(HomeworkActivity.class, 601);
        assertTrue(shows(homework, "第1讲课后作业：教育学基础"));
        assertTrue(texts(homework).contains("第2讲课后练习：教育心理学"));
        assertFalse("a lesson's homework is on the course page", texts(homework).contains("第2讲课后作业：教学设计（拍照作答）"));

        ListView rows = homework.findViewById(R.id.lv_list);
        rows.performItemClick(rowWith(rows, "第1讲课后作业：教育学基础"), 0, 0);
        ClassItemsActivity paper = (ClassItemsActivity) follow(homework, ClassItemsActivity.class);
        assertTrue(shows(paper, "巩固性原则"));
        tapText(paper, "巩固性原则");
        assertTrue(shows(paper, "传授知识的活动"));
        tapText(paper, "传授知识的活动");
        assertTrue(shows(paper, "单轨学制"));
        tapText(paper, "单轨学制");
        tapText(paper, "分支型学制");
        tap(paper.radiMain2);
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), "交卷成功，查看成绩") != null, 10000));
        tapInDialog("确定");

        ClassResultActivity result = (ClassResultActivity) follow(paper, ClassResultActivity.class);
        assertTrue("two of three right: 10 + 20 of 40", shows(result, "30"));
        assertTrue(texts(result).contains("分/40分"));
        assertEquals(1, rows("exerciseAnswers", "userId", "1").stream().filter(a -> a.get("exerciseId").getAsLong() == 9101).count());

        tapText(result, "成绩排行");
        HomeworkRankActivity rank = (HomeworkRankActivity) follow(result, HomeworkRankActivity.class);
        assertTrue("behind the classmate with all three right", shows(rank, "考编上岸的阿杰"));
        assertEquals("2", rank.tvRank.getText().toString());
    }

    @Test
    public void theScoreRuleTakesExactlyTheKeysLetters() {
        JsonObject multi = JsonParser.parseString("{\"questionId\":1,\"score\":\"20\",\"answer\":[\"B\",\"C\"]}").getAsJsonObject();
        assertTrue("letters in any order", P4ClassRoutes.right(multi, "CB"));
        assertFalse("a part of the key earns nothing", P4ClassRoutes.right(multi, "B"));
        assertFalse("more than the key earns nothing", P4ClassRoutes.right(multi, "ABC"));
        assertFalse(P4ClassRoutes.right(multi, ""));
        JsonObject paper = JsonParser.parseString("{\"questions\":[" + multi + ",{\"questionId\":2,\"score\":\"10\",\"answer\":[\"A\"]},"
                + "{\"questionId\":3,\"score\":\"30\"}]}").getAsJsonObject();
        JsonObject sheet = JsonParser.parseString("{\"answers\":[{\"questionId\":1,\"userAnswer\":\"BC\"},{\"questionId\":2,\"userAnswer\":\"B\"},"
                + "{\"questionId\":3,\"userAnswer\":\"http://x/a.jpg\"}]}").getAsJsonObject();
        assertEquals("a teacher's question earns nothing until marked", 20.0, P4ClassRoutes.score(paper, sheet), 0);
    }
}
