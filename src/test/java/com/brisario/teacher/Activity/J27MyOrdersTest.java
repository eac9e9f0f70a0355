/*
 * Seeds two orders straight into the test server's data, then drives the order screen and its
 * tabs. Order 620 is unpaid (status 1) and has shipping; order 621 is paid (status 2). The unpaid
 * order gets a new address, is cancelled to status 5, and is then deleted. Paying order 620 from
 * its detail moves it to status 2, and the list stops showing it as unpaid. The helper tab finds a
 * tab's list among the activity's fragments by their "orderType" argument, so tab counts can be
 * checked without switching tabs.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.Fragment.MyOrderFragment;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: the user's orders by state from the stand-in; the unpaid order of an offline class whose
 * books are posted gets another address, is cancelled and deleted; the paid one's detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class J27MyOrdersTest extends ClassesAndOrdersTestBase {

    /**
     * Stores the id under both goodsId and courseId, and payMoney equal to totalMoney. createTime
     * is now minus goodsId, so 620 is 620 ms old and 621 is 621 ms old. With ship set, the order
     * also gets the shipping flag and address id 1.
     */
    private void order(String number, long goodsId, String name, int status, String money, boolean ship) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", "1");
        o.addProperty("orderNumber", number);
        o.addProperty("goodsId", goodsId);
        o.addProperty("courseId", goodsId);
        o.addProperty("goodsName", name);
        o.addProperty("status", status);
        o.addProperty("totalMoney", money);
        o.addProperty("payMoney", money);
        o.addProperty("createTime", System.currentTimeMillis() - goodsId);
        if (ship) {
            o.addProperty("ship", true);
            o.addProperty("userAddressId", 1);
        }
        server.data().list("orders").add(o);
    }

    /**
     * Two orders are seeded: 620 unpaid with shipping and 3230.00, and 621 paid and free without
     * shipping. The order screen opens on them.
     */
    private MyOrderActivity orders() {
        storeSignedInUser("session-1", true);
        order("DD202612160001", 620, "2027广东教招面试线下集训营（广州）", 1, "3230.00", true);
        order("DD202612160002", 621, "教招面试线下公开课（广州）", 2, "0.00", false);
        return open(MyOrderActivity.class, extras());
    }

    @Test
    public void J27_anUnpaidOrderGetsAnotherAddressThenIsCancelledAndDeleted() {
        MyOrderActivity screen = orders();
        assertTrue(shows(screen, "等待支付"));
        // The first tab lists both orders with their state and amount.
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("教招面试线下公开课（广州）", "已支付", "¥3230.00")));

        // The address list hands back the chosen address through returnResult, and the unpaid
        // order's userAddressId becomes 2.
        tapText(screen, "修改地址");
        AddressListActivity addresses = (AddressListActivity) follow(screen, AddressListActivity.class);
        tapText(addresses, "广东省 深圳市 福田区 深南大道6011号学府小学教务处");
        returnResult(screen, addresses);
        assertTrue(waitFor(() -> rows("orders", "orderNumber", "DD202612160001").get(0).get("userAddressId").getAsInt() == 2, 10000));

        // Cancelling sets status 5 and shows the closed state in place of the unpaid one.
        tapText(screen, "取消订单");
        tapInDialog("确定取消");
        assertTrue(shows(screen, "交易关闭"));
        assertEquals(5, rows("orders", "orderNumber", "DD202612160001").get(0).get("status").getAsInt());
        tapText(screen, "删除订单");
        tapInDialog("确定删除");
        // The deleted order leaves tab 0, which keeps one row, while its server row is kept with
        // deleted set to true.
        assertTrue(waitFor(() -> tab(screen, 0).getAdapter().getItemCount() == 1, 10000));
        assertTrue(rows("orders", "orderNumber", "DD202612160001").get(0).get("deleted").getAsBoolean());

        tapText(screen, "教招面试线下公开课（广州）");
        follow(screen, OrderDetailsActivity.class);
    }

    @Test
    public void anOrderPaidFromItsDetailShowsPaidInTheList() {
        MyOrderActivity screen = orders();
        assertTrue(shows(screen, "等待支付"));
        tapText(screen, "2027广东教招面试线下集训营（广州）");
        OrderDetailsActivity detail = (OrderDetailsActivity) follow(screen, OrderDetailsActivity.class);
        assertTrue(shows(detail, "等待付款"));
        // Arms the payment, picks WeChat Pay and pays; wechatAnswers delivers the app's reply, and
        // the status query confirms with a dialog.
        WeChatApp.payNext(server.url() + "/api/granary/trade/notify");
        tap(detail.rlWxpay);
        tap(detail.tvPay);
        wechatAnswers();

        assertTrue("confirmed by the status query", waitFor(() -> dialog() != null, 10000));
        assertEquals(2, rows("orders", "orderNumber", "DD202612160001").get(0).get("status").getAsInt());
        assertTrue("the list shows it paid", waitFor(() -> !texts(screen).contains("等待支付"), 10000));
    }

    /** The list of the tab whose orderType is tab. */
    private static RecyclerView tab(MyOrderActivity screen, int tab) {
        // Returns the rv_list of the MyOrderFragment whose "orderType" argument equals tab; its
        // arguments and view must exist, and an AssertionError is thrown if no fragment matches.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.getArguments().getInt("orderType") == tab) {
                return f.getView().findViewById(com.brisario.teacher.R.id.rv_list);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() {
        MyOrderActivity screen = orders();
        assertTrue(shows(screen, "等待支付"));
        // Each pass has its own t, so each lambda waits on one tab until that tab's adapter is
        // set.
        for (int t : new int[]{0, 1, 2}) {
            assertTrue(waitFor(() -> tab(screen, t).getAdapter() != null, 10000));
        }
        // Tab 0 lists both orders, tab 1 the unpaid 620, and tab 2 the paid 621; tab 3 has no
        // adapter because no orders were sent to it.
        assertEquals(2, tab(screen, 0).getAdapter().getItemCount());
        assertEquals(1, tab(screen, 1).getAdapter().getItemCount());
        assertEquals(1, tab(screen, 2).getAdapter().getItemCount());
        assertEquals("none sent yet", null, tab(screen, 3).getAdapter());
    }

    @Test
    public void theOnlyUnpaidOrderCancelledOnItsTabLeavesThatTabEmpty() {
        MyOrderActivity screen = orders();
        // Tab 1 must hold its one order before the tab is switched, so the cancel button exists.
        assertTrue(waitFor(() -> tab(screen, 1).getAdapter() != null && tab(screen, 1).getAdapter().getItemCount() == 1, 10000));
        tapText(screen, "待付款");
        // The cancel button is searched for only inside tab 1's list, so the tap lands on that
        // tab's row.
        tap(withText(tab(screen, 1), "取消订单"));
        tapInDialog("确定取消");
        assertTrue(waitFor(() -> rows("orders", "orderNumber", "DD202612160001").get(0).get("status").getAsInt() == 5, 10000));
        // After the cancel, the tab reloads and holds no rows.
        assertTrue("the cancelled order leaves the unpaid tab", waitFor(() -> tab(screen, 1).getAdapter().getItemCount() == 0, 10000));
    }
}
