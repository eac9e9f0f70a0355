/*
 * Buys goods 604 through CourseDetailsActivity and BuyCourseActivity against the test server. It
 * costs 199, and coupon 1, which fits it, brings it down to 149. Without a test's grant WeChat Pay
 * leaves the order at status 1, and the order can then be cancelled to status 5 from its detail.
 * WeChatApp.payNext makes the payment go through: status 2, the course granted and the coupon
 * marked 1. Alipay returns failure after receiving the order string. A coupon for other goods is
 * not applied. A one-option deposit goes straight to checkout.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.AlipayApp;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * J20: a paid course bought in BuyCourseActivity: the stand-in prices the order from the goods and the
 * user's coupon that fits it; WeChat Pay and Alipay leave it unpaid, so its detail says so and it can be
 * cancelled; a test's own call makes WeChat Pay pay, and the course becomes the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class J20_BuyCourseTest extends ShopTestBase {

    /**
     * Waits for the detail to load before tapping sign-up, because the button only leads to
     * checkout once the goods are known.
     */
    private BuyCourseActivity checkout(long goodsId) {
        CourseDetailsActivity detail = detail(goodsId);
        assertTrue(loaded(detail));
        tapText(detail, "立即报名");
        return (BuyCourseActivity) follow(detail, BuyCourseActivity.class);
    }

    @Test
    public void J20_anOrderLeftUnpaidIsUnpaidInItsDetailAndCancelled() {
        signInWithCourses();
        BuyCourseActivity buy = checkout(604);
        // 199 less the 50 coupon gives the 149 shown, with the coupon shown as its own line.
        assertTrue("199 less the 50 coupon", shows(buy, "149"));
        assertTrue(texts(buy).contains("-¥50"));
        tap(buy.findViewById(R.id.rl_wxpay));
        tapText(buy, "确认支付");
        assertTrue("the answer screen closes", wechatAnswers().isFinishing());

        JsonObject order = orders().get(0);
        // Status 1 is the unpaid state; the coupon is already attached to the order, but the
        // course is not granted.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("149.00", order.get("payMoney").getAsString());
        assertEquals(1, order.get("couponId").getAsLong());
        assertNull(userCourse(604));

        // Signing up again for goods with an unpaid order opens that order's detail rather than a
        // new checkout.
        CourseDetailsActivity again = detail(604);
        assertTrue(loaded(again));
        tapText(again, "立即报名");
        OrderDetailsActivity unpaid = (OrderDetailsActivity) follow(again, OrderDetailsActivity.class);
        assertTrue(shows(unpaid, "等待付款"));
        tap(unpaid.findViewById(R.id.tv_cancel_order));
        tapInDialog("确定取消");
        assertTrue(shows(unpaid, "交易关闭"));
        assertFalse("an order never paid shows no pay time", unpaid.tvPayTime.isShown());
        // order is the same object that was read before cancelling, so status 5 is the
        // cancellation written into it.
        assertEquals(5, order.get("status").getAsInt());
    }

    @Test
    public void J20_paidByWechatInATestTheCourseIsTheUsers() {
        signInWithCourses();
        // Makes WeChat Pay pay the next payment and post to the server's trade notification route,
        // which is what moves the order to paid.
        WeChatApp.payNext(server.url() + "/api/granary/trade/notify");
        BuyCourseActivity buy = checkout(604);
        assertTrue(shows(buy, "149"));
        tap(buy.findViewById(R.id.rl_wxpay));
        tapText(buy, "确认支付");
        assertTrue("the answer screen closes", wechatAnswers().isFinishing());

        assertTrue(dialogShows("您已成功购买课程，可在【我的课程】页面进行查看"));
        assertNotNull(userCourse(604));
        assertEquals(2, orders().get(0).get("status").getAsInt());
        assertEquals("the coupon is used", 1, server.data().find("coupons", "id", "1").get("status").getAsInt());
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        signInWithCourses();
        BuyCourseActivity buy = checkout(604);
        assertTrue(shows(buy, "149"));
        tap(buy.findViewById(R.id.rl_alipay));
        tapText(buy, "确认支付");

        assertTrue(toastShown("支付失败"));
        // Alipay is handed the coupon-reduced total of 149.00, yet reports failure, so the order
        // stays at status 1 and no course is granted.
        assertTrue(AlipayApp.orders.get(AlipayApp.orders.size() - 1).contains("total_amount=149.00"));
        assertEquals(1, orders().get(0).get("status").getAsInt());
        assertNull(userCourse(604));
    }

    @Test
    public void aCouponForOtherGoodsIsNotTaken() {
        signInWithCourses();
        // Setting coupon 1 to status 1, the value the paid test shows for a used coupon, leaves
        // only the interview coupon, which fits goods 602 alone.
        server.data().find("coupons", "id", "1").addProperty("status", 1);
        BuyCourseActivity buy = checkout(604);
        assertTrue("the interview coupon is only for goods 602", shows(buy, "199"));
        assertFalse(texts(buy).contains("-¥100"));

        BuyCourseActivity interview = checkout(602);
        assertTrue(shows(interview, "1780"));
    }

    @Test
    public void theDepositButtonWithOneInstallmentOptionGoesStraightToTheOrder() {
        signInWithCourses();
        CourseDetailsActivity detail = detail(604);
        assertTrue(loaded(detail));
        // A goods with a 50 deposit whose installment list holds a single option, as the back end may send it.
        NewCourseDetailBean.DataBean.GoodsBean goods = CourseDetailsActivity.getGoodsBean(detail);
        goods.setIsFrontMoney(true);
        goods.setFrontMoney("50.00");
        goods.setBatchMoneyList(Collections.singletonList(new NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean()));

        // With one option the deposit button opens checkout directly, and checkout shows the
        // deposit line.
        tap(detail.tvByMoney);

        BuyCourseActivity buy = (BuyCourseActivity) follow(detail, BuyCourseActivity.class);
        assertTrue(shows(buy, "定金："));
    }
}
