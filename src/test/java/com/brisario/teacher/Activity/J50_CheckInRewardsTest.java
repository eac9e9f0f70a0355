/*
 * Tests the rewards of check-in course 701. It checks the credits still needed and the credit
 * record, then draws and receives gift pack 801 through drawAndReceive. The test then adds a
 * delivery address to the physical prize from the user's address list. prizes counts the user's
 * rows in the server's "prizeRecords", and reopening the pack and the incentive page shows a
 * received pack gives no more prizes. The lucky-winners list opens from the rolling notices.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J50: the rewards of the free check-in course 701: the credits record, the gift pack whose three
 * cards are drawn and whose prizes are received once, and the physical prize listed for its delivery address.
 */
@RunWith(RobolectricTestRunner.class)
public class J50_CheckInRewardsTest extends CourseTestBase {

    /**
     * Each call opens a new gift-pack screen, so a reopened pack shows its state as loaded from
     * the server.
     */
    private static GiftRewardActivity openGiftPack() {
        return open(GiftRewardActivity.class, new Intent().putExtra("giftPackId", 801L)
                .putExtra("courseId", 701L).putExtra("activityId", 81L));
    }

    /**
     * Counts the user's prize records, comparing userId as the string "1".
     */
    private int prizes() {
        int n = 0;
        for (JsonElement e : server.data().list("prizeRecords")) {
            n += "1".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Draws the pack's three cards and receives them. */
    private void drawAndReceive() {
        GiftRewardActivity pack = openGiftPack();
        // The draw button shows once the pack has loaded.
        assertTrue(waitFor(() -> pack.findViewById(R.id.tv_sign).isShown(), 10000));
        tap(pack.findViewById(R.id.tv_sign));
        // The pauses give the screen time between its steps. The start, then each card flip, is
        // followed by a fixed wait before the next tap.
        pause(2500);
        for (int card : new int[]{R.id.flop_root1, R.id.flop_root2, R.id.flop_root3}) {
            tap(pack.findViewById(card));
            pause(1500);
        }
        // The same button appears again to receive the drawn prizes.
        assertTrue(waitFor(() -> pack.findViewById(R.id.tv_sign).isShown(), 10000));
        tap(pack.findViewById(R.id.tv_sign));
        assertTrue(shows(pack, "恭喜您获得实物奖品，请在“我的奖品”中完善地址"));
    }

    @Test
    public void J50_theGiftPackIsDrawnAndItsPhysicalPrizeAwaitsAnAddress() {
        signInWithCourses();
        CourseCardingIncentiveActivity incentive = open(CourseCardingIncentiveActivity.class, 701);
        // The seeded credits leave 10 short of the next pack.
        assertTrue(shows(incentive, "距离领取下一个礼包还差10学分"));

        tap(incentive.findViewById(R.id.ll_my_record));
        Activity credits = follow(incentive, CreditRecordActivity.class);
        assertTrue("the finished tasks' credits", shows(credits, "完成任务：课本练习：教育学第一章"));

        drawAndReceive();
        // Each of the three cards gives one prize record, so three in all.
        assertEquals(3, prizes());

        CourseCardingIncentiveActivity again = open(CourseCardingIncentiveActivity.class, 701);
        // The rewards entry only responds once its listener is set, after the page's data has
        // loaded.
        assertTrue(waitFor(() -> again.findViewById(R.id.ll_reward).hasOnClickListeners(), 10000));
        tap(again.findViewById(R.id.ll_reward));
        Activity rewards = follow(again, CourseMyRewardActivity.class);
        assertTrue("the prizes by kind", shows(rewards, "实物奖品"));
        tapText(rewards, "实物奖品");
        PrizeInKindActivity prizes = (PrizeInKindActivity) follow(rewards, PrizeInKindActivity.class);
        assertTrue("the physical prize drawn, waiting for an address", shows(prizes, "教育学思维导图（纸质版）"));
        tapText(prizes, "填写地址");
        Activity picker = follow(prizes, AddressListActivity.class);
        assertTrue(shows(picker, "林晓"));
        android.widget.ListView addresses = picker.findViewById(R.id.listView);
        tap(rowWith(addresses, "广东省 广州市 天河区 天河路385号太古汇一座12楼"));
        // Hands the picker's chosen address back to the prize list as its result, which then asks
        // for confirmation.
        returnResult(prizes, picker);
        assertTrue("the address chosen, to confirm", waitFor(() -> dialog() != null, 30000));
        tap(dialog().findViewById(R.id.tv_confirm));
        assertTrue(toastShown("填写地址成功"));
        assertTrue("the prize now shows where it goes", shows(prizes, "广东省 广州市 天河区 天河路385号太古汇一座12楼"));
    }

    @Test
    public void theLuckyWinnersAreListed() {
        signInWithCourses();
        CourseCardingIncentiveActivity incentive = open(CourseCardingIncentiveActivity.class, 701);
        assertTrue(shows(incentive, "距离领取下一个礼包还差10学分"));
        android.view.ViewGroup notices = incentive.findViewById(R.id.rollingleftRight);
        assertTrue(waitFor(() -> notices.getChildCount() > 0, 10000));
        // The first rolling notice opens the list of lucky winners.
        tap(notices.getChildAt(0));
        Activity winners = follow(incentive, LuckyuserListActivity.class);
        assertTrue(shows(winners, "早起的鸟"));
    }

    @Test
    public void aGiftPackIsReceivedOnlyOnce() {
        signInWithCourses();
        drawAndReceive();
        GiftRewardActivity again = openGiftPack();
        assertTrue("a received pack shows what it gave", shows(again, "恭喜您获得实物奖品，请在“我的奖品”中完善地址"));
        // A received pack hides its draw button.
        assertFalse(again.findViewById(R.id.tv_sign).isShown());

        CourseCardingIncentiveActivity incentive = open(CourseCardingIncentiveActivity.class, 701);
        androidx.recyclerview.widget.RecyclerView packs = incentive.findViewById(R.id.ry_list);
        assertTrue(waitFor(() -> packs.getChildCount() > 0, 10000));
        tap(packs.getChildAt(0));
        assertTrue(toastShown("您已开过此礼包啦"));
        // Tapping the opened pack again only shows a toast, and the count stays at 3.
        assertEquals(3, prizes());
    }
}
