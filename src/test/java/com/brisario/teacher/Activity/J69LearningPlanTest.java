/*
 * Walks user 1 through the study-plan screens. Each one is reached by following the intent the
 * previous one started: the plan page, the full match list, a match's start page and today's
 * detail. My matches is then opened on its own. Starting a match must leave exactly one
 * challengeMatchJoins row for match 2.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J69: the study centre's counts and popular matches, the list of matches, starting one, today's
 * detail, my matches.
 */
@RunWith(RobolectricTestRunner.class)
public class J69LearningPlanTest extends ChallengeTestBase {

    @Test
    public void J69_startingAMatchShowsTodayAndAmongMyMatches() {
        storeSignedInUser("session-1", true);
        LearningPlanActivity plan = open(LearningPlanActivity.class, new Intent());
        assertTrue("the popular matches of the exam type", shows(plan, "21天刷题打卡赛"));
        // Only matches of the user's exam type are listed as popular, so a match of another type
        // must be absent.
        assertFalse(texts(plan).contains("教资笔试14天刷题赛"));
        assertTrue("45 + 90 minutes of the study log", waitFor(() -> "135".equals(text(plan, R.id.tv_listening)), 10000));

        tap(plan.findViewById(R.id.tv_all));
        ChallengeMatchActivity all = (ChallengeMatchActivity) follow(plan, ChallengeMatchActivity.class);
        assertTrue(shows(all, "7天听课打卡赛") && texts(all).contains("14天教育综合每日一练"));
        // rowWith finds the list row that shows the title, and tapping it opens that match's start
        // page.
        tap(rowWith((RecyclerView) all.findViewById(R.id.rl_list), "21天刷题打卡赛"));
        LearningPlanStartActivity start = (LearningPlanStartActivity) follow(all, LearningPlanStartActivity.class);
        assertTrue(shows(start, "每天做题20道题"));

        tap(start.findViewById(R.id.tv_start));
        LearningPlanDetailsActivity today = (LearningPlanDetailsActivity) follow(start, LearningPlanDetailsActivity.class);
        // The join is recorded on the server by the time today's detail opens.
        assertEquals(1, mine("challengeMatchJoins", "matchId", 2).size());
        assertTrue(shows(today, "今日未开始学习"));

        // Opened directly; its in-progress count of one comes from the join just made.
        MyChallengeMatchActivity me = open(MyChallengeMatchActivity.class, new Intent());
        assertTrue(shows(me, "进行中（1）"));
        assertTrue(texts(me).contains("21天刷题打卡赛"));
    }
}
