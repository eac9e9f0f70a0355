/*
 * Drives the supplementary-fee screens against the test server: the list of paid fees opens, the
 * confirm screen is reached from it, a fee type, a course and an amount are chosen through
 * dialogs, and the order the server records is checked field by field. The first test also swaps
 * OkGo's HTTP client for one with a counting interceptor, to check that a payment broadcast causes
 * one status query and that none follows once the screen is destroyed. The second test primes
 * AlipayApp with the server's notify address, so that the fee is held paid, then expects the
 * confirm screen to finish and the list to show the new fee.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;

import com.alipay.sdk.app.AlipayApp;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * J30: the user's paid supplementary fees; a new fee (type, one of the user's courses, amount) is
 * ordered from the stand-in and handed to the payment app, which leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class J30SupplementaryFeeTest extends ClassesAndOrdersTestBase {

    @Test
    public void J30_aFeeForACourseIsOrderedAndStaysUnpaid() {
        storeSignedInUser("session-1", true);
        SupplementaryFeeActivity fees = open(SupplementaryFeeActivity.class, extras());
        assertTrue(shows(fees, "BF202610080002"));
        assertTrue(texts(fees).contains("300.00"));
        assertTrue(texts(fees).contains("教材邮寄费"));

        tapText(fees, "我要补费");
        SupplementaryConfirmFeeActivity confirm = (SupplementaryConfirmFeeActivity) follow(fees, SupplementaryConfirmFeeActivity.class);
        tap(confirm.tvTypeContent);
        tapInDialog("课程升级补差价");
        // The course name is read from the server's data for course 601 rather than written out,
        // so the dialog tap and the later assertion use whatever name that course carries.
        String course = server.data().find("courses", "courseId", "601").get("name").getAsString();
        tap(confirm.tvClassName);
        tapInDialog(course);
        assertEquals(course, confirm.tvClassName.getText().toString());
        confirm.etPriceContent.setText("150.5");
        // The number of WeChat pay requests before paying is kept, so the request this payment
        // adds is found at that index whatever earlier tests left in the list.
        int asked = WeChatApp.requests.size();
        tap(confirm.rbWxpay);
        tap(confirm.tvPayConfirm);

        // User 1 already has two renewals, so the new order is the third and sits at index 2; the
        // wait lets the asynchronous order request reach the server.
        assertTrue(waitFor(() -> rows("renewals", "userId", "1").size() == 3, 10000));
        JsonObject order = rows("renewals", "userId", "1").get(2);
        // The amount typed is stored in cents: 150.5 × 100 = 15050.
        assertEquals(15050, order.get("money").getAsInt());
        assertEquals("KC1", order.get("orderNo").getAsString());
        assertEquals("the user chose WeChat Pay", 0, order.get("payType").getAsInt());
        assertTrue(waitFor(() -> WeChatApp.requests.size() > asked, 10000));
        // The prepay id handed to WeChat is the order's orderSn with the prefix wx, which ties the
        // pay request to this order.
        assertEquals("wx" + order.get("orderSn").getAsString(), ((PayReq) WeChatApp.requests.get(asked)).prepayId);
        assertEquals("unpaid: the payment app answered no payment", 0, order.get("status").getAsInt());

        // WeChat reports the payment before the stand-in holds it paid: the screen asks for its status
        AtomicInteger statusAsked = new AtomicInteger();
        // The original client is kept so it can be put back; the interceptor counts only requests
        // whose path ends in /renewal/queryPayStatus and returns every response unchanged.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response answer = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("/renewal/queryPayStatus")) {
                statusAsked.incrementAndGet();
            }
            return answer;
        }).build());
        // The broadcast carries the payment result to the confirm screen, and with status 0 the
        // screen asks the server for the order's status once.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.brisario.teacher.ordersuccessful").putExtra("status", 0));
        assertTrue(waitFor(() -> statusAsked.get() == 1, 10000));
        // the user goes back (the back button finishes the screen) while the answer is on its way,
        // and the host closes the screen
        confirm.finish();
        // Robolectric's instrumentation runs pause, stop and destroy in that order on the finished
        // screen.
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        host.callActivityOnPause(confirm);
        host.callActivityOnStop(confirm);
        host.callActivityOnDestroy(confirm);
        // The three-second pause gives a pending status answer time to arrive, and a repeated
        // query time to be sent, before the count is read.
        pause(3000);
        // The client is restored before the assertion, so a failure doesn't leave the counting
        // interceptor in place for later tests.
        OkGo.getInstance().setOkHttpClient(client);
        assertEquals("no status request after the screen is gone", 1, statusAsked.get());
    }

    @Test
    public void aFeePaidInTheAlipayAppJoinsTheList() {
        storeSignedInUser("session-1", true);
        SupplementaryFeeActivity fees = open(SupplementaryFeeActivity.class, extras());
        assertTrue(shows(fees, "BF202610080002"));
        tapText(fees, "我要补费");
        SupplementaryConfirmFeeActivity confirm = (SupplementaryConfirmFeeActivity) follow(fees, SupplementaryConfirmFeeActivity.class);
        tap(confirm.tvTypeContent);
        tapInDialog("教材邮寄费");
        confirm.etPriceContent.setText("18");
        // payNext is given the server's notify URL, so the Alipay payment is reported to the
        // server and the renewal turns to status 1.
        AlipayApp.payNext(server.url() + "/api/granary/renewal/notify");
        tap(confirm.tvPayConfirm);

        // 18 typed becomes 1800 cents; the wait needs exactly one renewal of that amount and needs
        // it paid.
        assertTrue(waitFor(() -> rows("renewals", "money", 1800).size() == 1
                && rows("renewals", "money", 1800).get(0).get("status").getAsInt() == 1, 10000));
        assertTrue("the fee screen closes once the stand-in holds the fee paid", waitFor(confirm::isFinishing, 10000));
        assertTrue(shows(fees, "18.00"));
    }
}
