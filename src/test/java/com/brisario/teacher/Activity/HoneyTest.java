/*
 * Walks the honey screens under Robolectric against the test server's data. J71 opens the honey
 * page, its guide to earning and the user's history. J72 goes through the mall: a refused
 * exchange, a successful one with a stored address, then the exchange records and one parcel's
 * tracking. The app's balance is never read directly; honeyOf sums the user's honeyLogs rows, and
 * the exchange must leave that sum at 60, which is the 120 shown on the honey page less the item's
 * price of 60. Both tests call signIn first, because every screen reads the signed-in user.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J71 honey and its history, J72 the honey mall: the exchange takes the honey (too little is
 * refused), a parcel asks for an address, the records list the exchange and a parcel's tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class HoneyTest extends HomeTestBase {

    @Test
    public void J71_theWaysToEarnHoneyAndTheHistoryOfTheUsersHoney() {
        signIn();
        HoneyActionActivity honey = open(HoneyActionActivity.class, new Intent());
        assertTrue(shows(honey, "120") && texts(honey).contains("蜂蜜商城兑换"));
        tapText(honey, "获取攻略");
        assertTrue("the ways to earn", shows(honey, "每日签到") && texts(honey).contains("完成每日任务"));
        tap(honey.findViewById(R.id.rl_honey_record));
        Activity history = follow(honey, HoneyRecordActivity.class);
        assertTrue(shows(history, "完成新手任务") && texts(history).contains("+20") && texts(history).contains("新用户注册奖励"));
    }

    @Test
    public void J72_anExchangeTakesTheHoneyAndTooLittleHoneyIsRefused() {
        signIn();
        HoneymallActivity mall = open(HoneymallActivity.class, new Intent());
        assertTrue(shows(mall, "当老师定制笔记本") && texts(mall).contains("教资面试模拟课一节"));

        HoneyMallDetailsActivity dear = open(HoneyMallDetailsActivity.class, new Intent().putExtra("shopItemId", 3L));
        // Item 3 costs 500 and the user has 120, so its detail page shows the refusal before
        // anything is tapped.
        assertTrue("500 honey is more than the user's 120", shows(dear, "蜂蜜不足"));
        HoneyBuyActivity refused = open(HoneyBuyActivity.class, buy(3, 1, "500", "教资面试模拟课一节"));
        tap(refused.findViewById(R.id.tv_price));
        assertTrue(toastShown("蜂蜜不足"));
        // The data already holds one order, so a count that stays at 1 proves the refused tap
        // wrote nothing; the later successful exchange is checked as a count of 2.
        assertEquals("no order", 1, server.data().list("shopOrders").size());

        HoneyMallDetailsActivity notebook = open(HoneyMallDetailsActivity.class, new Intent().putExtra("shopItemId", 6L));
        assertTrue(shows(notebook, "立即兑换"));
        tap(notebook.findViewById(R.id.tv_ok));
        follow(notebook, HoneyAddressActivity.class);

        // Seeds the receiver details that the buy screen shows as the chosen address, so the
        // address screen is never filled in; the address string asserted on the buy screen must
        // match the one stored here.
        SharedPreferences p = SharedPreferences.getInstance();
        p.putString("reveiverName", "林晓");
        p.putString("receiverPhone", "13900139000");
        p.putString("receiverAddress", "广东省 广州市 天河区 天河路385号太古汇一座12楼");
        p.putInt("userAddressId", 1);
        HoneyBuyActivity buy = open(HoneyBuyActivity.class, buy(6, 1, "60", "当老师定制帆布笔袋"));
        assertTrue(shows(buy, "收货地址：广东省 广州市 天河区 天河路385号太古汇一座12楼"));
        tap(buy.findViewById(R.id.tv_price));
        // The order is placed asynchronously, so the count is polled for up to ten seconds instead
        // of being checked once.
        assertTrue("exchanged", waitFor(() -> server.data().list("shopOrders").size() == 2, 10000));
        assertTrue("the honey is taken", waitFor(() -> honeyOf("1") == 60, 10000));

        HoneyExchageRecordActivity records = open(HoneyExchageRecordActivity.class, new Intent());
        assertTrue("the new parcel waits to be sent", shows(records, "修改地址") && texts(records).contains("林晓  13900139000"));
        // Scrolling makes the RecyclerView bind the second row; a row that is not bound has no
        // text in the view tree, and shows would fail.
        records.rvList.scrollToPosition(1);
        assertTrue("the parcel sent before", shows(records, "查看物流"));
        tapText(records, "查看物流");
        Activity tracks = follow(records, HoneyLogisticsDetailsActivity.class);
        assertTrue(shows(tracks, "[广州市]快件交给快递员，正在派送途中") && texts(tracks).contains("快递单号：SF1000000001"));
    }

    /**
     * Builds the extras HoneyBuyActivity is opened with: item id, item type, the price as a
     * string, the title and an empty thumbnail URL.
     */
    private static Intent buy(long shopItemId, int type, String points, String title) {
        return new Intent().putExtra("shopItemId", shopItemId).putExtra("shopItemType", type)
                .putExtra("points", points).putExtra("title", title).putExtra("thumbUrl", "");
    }

    /**
     * Adds up the points of every honeyLogs row whose userId string equals userId, and returns 0
     * when the user has no rows.
     */
    private long honeyOf(String userId) {
        long sum = 0;
        for (com.google.gson.JsonElement e : server.data().list("honeyLogs")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                sum += e.getAsJsonObject().get("points").getAsLong();
            }
        }
        return sum;
    }
}
