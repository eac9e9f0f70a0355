/*
 * Tests the scholarship of course 601. It checks the user's flowers and place and opens the red
 * packet, which the server records as a take. Withdrawing asks for a bound account, and the
 * binding attempt leaves the account unbound. The second test checks the class ranking by flowers.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J48: the scholarship of the free course 601: the user's flowers and ranking, the red packet taken
 * (kept by the stand-in), and the withdrawal, which needs a bound WeChat that the WeChat stand-in
 * can't give.
 */
@RunWith(RobolectricTestRunner.class)
public class J48_ScholarshipTest extends CourseTestBase {

    @Test
    public void J48_theRedPacketIsTakenAndWithdrawingAsksForWeChat() {
        signInWithCourses();
        ScholarshipActivity scholarship = open(ScholarshipActivity.class, 601);
        assertTrue(shows(scholarship, "查看排行榜"));
        // The user's 7 flowers and third place must both appear among the screen's texts.
        assertTrue("the user's flowers and place", texts(scholarship).contains("7") && texts(scholarship).contains("3"));

        // No tap comes first, because the scholarship screen starts the red-packet screen on its
        // own.
        Activity packet = follow(scholarship, RedPacketActivity.class);
        tap(packet.findViewById(R.id.iv_btn));
        assertTrue("the packet opens with the user's share", waitFor(
                () -> packet.findViewById(R.id.rl_open).isShown(), 10000));
        // Opening the packet must store exactly one take on the server.
        assertEquals(1, server.data().list("scholarshipTakes").size());

        tap(packet.findViewById(R.id.tv_time_open));
        Activity withdraw = follow(packet, PutforwardActivity.class);
        assertTrue(shows(withdraw, "未绑定"));
        tapText(withdraw, "立即提现");
        assertTrue(toastShown("请先绑定微信号"));
        tapText(withdraw, "未绑定");
        // The label stays unbound, and a different toast replaces the earlier one, showing the
        // binding attempt reported back.
        assertTrue("the WeChat stand-in can't authorise", waitFor(() -> texts(withdraw).contains("未绑定")
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && !"请先绑定微信号".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theRankingListsTheClassByFlowers() {
        signInWithCourses();
        ScholarshipActivity scholarship = open(ScholarshipActivity.class, 601);
        assertTrue(shows(scholarship, "查看排行榜"));
        tapText(scholarship, "查看排行榜");
        Activity rank = follow(scholarship, ScholarshipRankActivity.class);
        assertTrue(shows(rank, "小雨老师"));
        // The top member has 12 flowers, and the screen states the six-flower threshold for a
        // share.
        assertTrue(texts(rank).contains("12朵") && texts(rank).contains("获得6朵红花即可瓜分奖学金"));
    }
}
