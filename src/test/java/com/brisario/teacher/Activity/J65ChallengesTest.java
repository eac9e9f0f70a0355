/*
 * Walks the challenge screens for a signed-in user against the server's data. The list is filtered
 * by exam type, and tapping a row leads to that challenge's introduction. Its start button joins
 * the challenge and opens the details screen, after which the user's own challenge list shows it.
 * The join itself is checked directly in the server's challengeJoins rows.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J65: the challenge list of the user's exam type, a challenge's introduction, joining it, my
 * challenges.
 */
@RunWith(RobolectricTestRunner.class)
public class J65ChallengesTest extends ChallengeTestBase {

    @Test
    public void J65_joiningAChallengePutsItAmongMyOngoingChallenges() {
        // A signed-in session is stored before any screen opens, because the list and the join
        // calls are made as that user.
        storeSignedInUser("session-1", true);
        ChallengeListActivity list = open(ChallengeListActivity.class, new android.content.Intent());
        assertTrue(shows(list, "14天教育综合每日一练"));
        assertTrue("public and deposit challenges of the exam type",
                texts(list).contains("教招笔试冲刺周赛") && texts(list).contains("21天契约金打卡挑战"));
        // A challenge of another exam type must be left out of the list entirely, not just placed
        // lower.
        assertFalse("another exam type's challenge", texts(list).contains("21天综合素质刷题挑战"));

        tap(rowWith((RecyclerView) list.findViewById(R.id.rv_list), "14天教育综合每日一练"));
        ChallengeIntroductionActivity intro = (ChallengeIntroductionActivity) follow(list, ChallengeIntroductionActivity.class);
        assertTrue(shows(intro, "教招笔试教育综合高频考点，每天3题，14天过一遍"));
        // The enrolment count is read on the introduction, before this user joins.
        assertEquals("2", ((android.widget.TextView) intro.findViewById(R.id.tv_enrolmentnum)).getText().toString());

        tap(intro.findViewById(R.id.tv_start));
        ChallengeDetailsActivity details = (ChallengeDetailsActivity) follow(intro, ChallengeDetailsActivity.class);
        // Exactly one join row for challenge 2 belongs to the user, so the start button joined
        // once.
        assertEquals(1, mine("challengeJoins", "challengeId", 2).size());
        assertTrue("today is open to check in", shows(details, "打  卡"));

        ChallengeForMeActivity me = open(ChallengeForMeActivity.class, new android.content.Intent());
        assertTrue(shows(me, "14天教育综合每日一练"));
    }
}
