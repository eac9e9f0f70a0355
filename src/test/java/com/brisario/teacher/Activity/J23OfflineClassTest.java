/*
 * Drives the offline-class screens under Robolectric and checks both what they show and the rows
 * the test server stores. Each test stores a signed-in session, opens the class detail with the
 * intent from offlineClass, then follows each activity the taps start. The listener-card test ends
 * on the web page for the saved card; the free-class test buys through the offline buy screen; the
 * paid-class test counts the requests WeChatApp has recorded before tapping, so it checks only the
 * ones its own tap makes. payNext arms the next payment to notify the server's trade endpoint, and
 * only after that does a purchase complete.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J23: an offline class as the stand-in holds it (price, dates, places left), its listener card
 * taken with the user's details, a paid class left unpaid in WeChat Pay until a test pays, and a free
 * offline class bought through the offline buy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J23OfflineClassTest extends ClassesAndOrdersTestBase {

    /**
     * The detail screen reads the goods id under "courseId"; every offline class in these tests is
     * opened with type 3.
     */
    private static Intent offlineClass(long goodsId) {
        return new Intent().putExtra("courseId", goodsId).putExtra("type", 3);
    }

    @Test
    public void J23_theClassAndItsListenerCardTakenWithTheUsersDetails() {
        storeSignedInUser("session-1", true);
        OffLineCourseDetailsActivity detail = open(OffLineCourseDetailsActivity.class, offlineClass(620));
        assertTrue(shows(detail, "2027广东教招面试线下集训营（广州）"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("3280", "3课时", "86人已购买，还剩34名额")));

        tap(detail.ivCard);
        ListenerCardUserInfoActivity card = (ListenerCardUserInfoActivity) follow(detail, ListenerCardUserInfoActivity.class);
        card.editname.setText("林小雨");
        // With the name filled but the phone still empty, the save layout must stay disabled, so
        // tapping it could not save anything.
        assertFalse("the phone left empty: nothing to save", card.saveLayout.isEnabled());
        card.editTel.setText("13900139000");
        tap(card.saveLayout);

        // The dialog confirms the save, and waiting for it means the listener card row exists
        // before it is read.
        assertTrue(waitFor(() -> dialog() != null, 10000));
        JsonObject saved = rows("listenerCards", "userId", 1).get(0);
        assertEquals("13900139000", saved.get("phone").getAsString());
        assertEquals(620, saved.get("courseId").getAsLong());
        tapInDialog("确定");
        // Confirming the dialog starts AdWebViewActivity on the saved card's page: the server url
        // plus "/listener-card/" and the card id, so a card with id 7 gives <url>/listener-card/7.
        Intent page = shadowOf(card).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/listener-card/" + saved.get("id").getAsLong(), page.getStringExtra("url"));
    }

    @Test
    public void aShortNameIsRefusedAndAFreeOfflineClassIsTheUsersOnceBought() {
        storeSignedInUser("session-1", true);
        OffLineCourseDetailsActivity free = open(OffLineCourseDetailsActivity.class, offlineClass(621));
        assertTrue(shows(free, "教招面试线下公开课（广州）"));
        tap(free.ivCard);
        ListenerCardUserInfoActivity card = (ListenerCardUserInfoActivity) follow(free, ListenerCardUserInfoActivity.class);
        // A one-character name is refused with an error on the name field, and no card row is
        // written even though the phone is valid.
        card.editname.setText("林");
        card.editTel.setText("13900139000");
        tap(card.saveLayout);
        assertNotNull(card.editname.getError());
        assertTrue(rows("listenerCards", "userId", 1).isEmpty());

        // Lets 1100 ms of wall-clock time pass, so the buy tap comes more than a second after the
        // earlier taps.
        pause(1100);
        tap(free.tvBuy);
        OffLineBuyCourseActivity buy = (OffLineBuyCourseActivity) follow(free, OffLineBuyCourseActivity.class);
        assertTrue(shows(buy, "免费获取"));
        // For the free class the price button finishes the purchase with no payment step; its
        // order is stored with status 2, the same value a paid order ends with.
        tap(buy.tvPrice1);
        assertTrue(waitFor(() -> userCourse(621) != null, 10000));
        assertEquals(2, rows("orders", "goodsId", 621).get(0).get("status").getAsInt());
    }

    @Test
    public void aPaidClassIsLeftUnpaidInWeChatPayUntilATestPays() {
        storeSignedInUser("session-1", true);
        OffLineCourseDetailsActivity detail = open(OffLineCourseDetailsActivity.class, offlineClass(506));
        assertTrue(shows(detail, "教资面试线下3天集训（北京）"));
        tap(detail.tvBuy);
        OffLineBuyCourseActivity buy = (OffLineBuyCourseActivity) follow(detail, OffLineBuyCourseActivity.class);
        assertTrue(shows(buy, "确认支付"));
        // Requests recorded before the tap are counted, so index asked is the first request this
        // tap makes.
        int asked = WeChatApp.requests.size();
        tap(buy.tvPrice1);
        assertTrue(waitFor(() -> WeChatApp.requests.size() > asked, 10000));
        assertTrue(WeChatApp.requests.get(asked) instanceof PayReq);
        // Status 1 marks the order unpaid; no user course exists yet and the buy screen is still
        // open.
        assertEquals("left unpaid", 1, rows("orders", "goodsId", 506).get(0).get("status").getAsInt());
        // The user course is looked up by the order's courseId, not by goods id 506.
        long courseId = rows("orders", "goodsId", 506).get(0).get("courseId").getAsLong();
        assertTrue(userCourse(courseId) == null);
        assertFalse(buy.isFinishing());

        pause(1100);
        // Only after payNext does the second tap pay. anyMatch is used because the orders for 506
        // may still include the unpaid one from the first tap.
        WeChatApp.payNext(server.url() + "/api/granary/trade/notify");
        tap(buy.tvPrice1);
        assertTrue(waitFor(() -> userCourse(courseId) != null, 10000));
        assertTrue(rows("orders", "goodsId", 506).stream().anyMatch(o -> o.get("status").getAsInt() == 2));
    }
}
