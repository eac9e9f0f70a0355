/*
 * Tests the class screens of course 601 against the server data: the class summary, the members
 * ordered by flowers, and the flower rules. The rules test checks that one rule group without its
 * list still leaves the others shown. Two tests add rows to the server's lists and check that
 * scrolling to a list's end loads a second page of the class news and of the user's flowers. The
 * news test also checks that a further scroll adds nothing. Each test signs in with
 * signInWithCourses before opening its screen.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J47: my class (MyclassActivity) with its members, the classmates' news and the user's red flowers from
 * the stand-in, and the lists that load their next page when scrolled to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class J47_MyClassTest extends CourseTestBase {

    @Test
    public void J47_myClassShowsTheFlowersTheRankingAndTheNews() {
        signInWithCourses();
        MyclassActivity myClass = open(MyclassActivity.class, 601);

        // The seeded class has five members.
        assertTrue(shows(myClass, "所有成员（5）"));
        // The seeded flowers of the user's two lessons add up to 7.
        assertTrue("the user's flowers of the seed's two lessons", texts(myClass).contains("7"));
        assertTrue(texts(myClass).contains("目标：") && texts(myClass).contains("30"));

        tap(myClass.findViewById(R.id.rl_classNum));
        ClassMembersActivity members = (ClassMembersActivity) follow(myClass, ClassMembersActivity.class);
        assertTrue("most flowers first", shows(members, "小雨老师"));
        // Members are listed by flowers, so the top member's text comes before the other member's.
        assertTrue(texts(members).indexOf("小雨老师") < texts(members).indexOf("晨读打卡"));

        tapText(members, "红花规则");
        AchievementRuleActivity rules = (AchievementRuleActivity) follow(members, AchievementRuleActivity.class);
        // More than three texts means the rules have arrived from the server.
        assertTrue(waitFor(() -> texts(rules).size() > 3, 10000));
    }

    @Test
    public void aRuleGroupWithoutRulesLeavesTheOtherRulesShown() {
        signInWithCourses();
        // Removes the rule list of the "insistLearing" group from the server's "redFlowerRule"
        // object. The group heading and the other groups' rules must still show.
        server.data().get("redFlowerRule").getAsJsonObject().getAsJsonObject("insistLearing").remove("insistLearingInfoiList");
        AchievementRuleActivity rules = open(AchievementRuleActivity.class, 601);
        assertTrue(shows(rules, "累计完成5节课"));
        assertTrue(texts(rules).contains("坚持学习"));
    }

    @Test
    public void theSecondPageOfTheClassNewsJoinsTheFirstUntilNoMoreCome() {
        signInWithCourses();
        for (int i = 1; i <= 12; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("courseId", 601);
            d.addProperty("nickName", "同学" + i);
            d.addProperty("objMessage", "完成了第" + i + "次练习");
            d.addProperty("rewardNum", 1);
            d.addProperty("minutesAgo", i);
            server.data().list("classDynamics").add(d);
        }
        ClassmateNewsActivity news = open(ClassmateNewsActivity.class, 601);
        ListView list = news.findViewById(R.id.lv_list);
        // The first page holds 10 of the 17 news items.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 10000));

        scrollToEnd(list);
        // 12 added, the seed's 3 and the user's 2 flowers: 17 in all
        assertTrue("the second page joins the first", waitFor(() -> list.getAdapter().getCount() == 17, 10000));
        scrollToEnd(list);
        // A third scroll finds nothing further, so the count stays at 17.
        assertTrue(toastShown("没有更多了"));
        assertEquals(17, list.getAdapter().getCount());
    }

    @Test
    public void theSecondPageOfTheUsersFlowersJoinsTheFirst() {
        signInWithCourses();
        // Adds lessons 60501 to 60511 of course 601, each starting one more day in the past, and
        // one flower for user "1" on each.
        for (int i = 1; i <= 11; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("scheduleId", 60500 + i);
            l.addProperty("courseId", 601);
            l.addProperty("scheduleName", "专项练习第" + i + "讲");
            l.addProperty("startInMinutes", -1440 * i);
            l.addProperty("durationMinutes", 60);
            server.data().list("courseSchedules").add(l);
            JsonObject f = new JsonObject();
            f.addProperty("userId", "1");
            f.addProperty("scheduleId", 60500 + i);
            f.addProperty("num", 1);
            server.data().list("redFlowers").add(f);
        }
        UserFlowersActivity flowers = open(UserFlowersActivity.class,
                new Intent().putExtra("courseId", 601L).putExtra("myRedFlower", "18"));
        ListView list = flowers.findViewById(R.id.lv_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 10000));

        scrollToEnd(list);
        // The seed's 2 flowered lessons plus the 11 added give 13 rows: a first page of 10, then
        // 3.
        assertTrue("the second page joins the first", waitFor(() -> list.getAdapter().getCount() == 13, 10000));
    }
}
