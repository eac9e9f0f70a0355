/*
 * Walks the post tree of offline class 620 (department, company, period, post), searches posts by
 * code, and checks which post reaches the order. The chosen path is shown on the detail screen and
 * carried into the buy screen. The stored order must hold the post's jobId and the address id put
 * in SharedPreferences. Paying takes one place from that post. A sold-out post cannot be
 * confirmed, and buying with no post sends the user into the tree first and writes no order.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J24: the post tree of an offline class (department, company, period) and its search by code from
 * the stand-in; the post confirmed is carried into the class's order, and paying for it takes one of
 * the post's places.
 */
@RunWith(RobolectricTestRunner.class)
public class J24ExamPostTest extends ClassesAndOrdersTestBase {

    /**
     * Opens class 620 and waits until its post row shows, so callers can tap rlStation or tvBuy
     * straight away.
     */
    private OffLineCourseDetailsActivity offlineClass() {
        OffLineCourseDetailsActivity detail = open(OffLineCourseDetailsActivity.class,
                new Intent().putExtra("courseId", 620L).putExtra("type", 3));
        assertTrue(shows(detail, "报考岗位"));
        return detail;
    }

    @Test
    public void J24_thePostChosenDownTheTreeIsCarriedIntoThePaidOrder() {
        storeSignedInUser("session-1", true);
        OffLineCourseDetailsActivity detail = offlineClass();
        // Each level of the tree is followed from the activity the previous level started, so the
        // taps must go in this order.
        tap(detail.rlStation);
        OffLineDepartmentActivity departments = (OffLineDepartmentActivity) follow(detail, OffLineDepartmentActivity.class);
        assertTrue(shows(departments, "剩余8名额"));
        tapText(departments, "广州市教育局");
        OffLineCompanyActivity companies = (OffLineCompanyActivity) follow(departments, OffLineCompanyActivity.class);
        assertTrue(shows(companies, "天河区"));
        tapText(companies, "天河区");
        OffLinePeriodActivity periods = (OffLinePeriodActivity) follow(companies, OffLinePeriodActivity.class);
        assertTrue(shows(periods, "小学"));
        tapText(periods, "小学");
        OffLineConfirmActivity posts = (OffLineConfirmActivity) follow(periods, OffLineConfirmActivity.class);
        // The chosen post shows 3 places left here; once paid, the same list must show 2.
        assertTrue(shows(posts, "剩余3名额"));
        tapText(posts, "小学语文教师");
        tap(posts.subMmit);
        // Confirming closes the tree, and the detail shows the path joined with hyphens as
        // department-company-period-post.
        assertTrue(shows(detail, "广州市教育局-天河区-小学-小学语文教师"));

        // The receiver details and address id 1 go into the app's SharedPreferences before buying;
        // the order is later checked for userAddressId 1.
        SharedPreferences.getInstance().putString("reveiverName", "林小雨");
        SharedPreferences.getInstance().putString("receiverPhone", "13900139000");
        SharedPreferences.getInstance().putString("receiverAddress", "广东省 广州市 天河区 天河路385号太古汇一座12楼");
        SharedPreferences.getInstance().putInt("userAddressId", 1);
        pause(1100);
        tap(detail.tvBuy);
        OffLineBuyCourseActivity buy = (OffLineBuyCourseActivity) follow(detail, OffLineBuyCourseActivity.class);
        assertTrue(shows(buy, "广州市教育局-天河区-小学-小学语文教师"));
        // Arms the payment, so the tap on tvPrice1 below completes it.
        WeChatApp.payNext(server.url() + "/api/granary/trade/notify");
        tap(buy.tvPrice1);

        // Both conditions are polled because the order row may not exist yet; status 2 marks it
        // paid.
        assertTrue(waitFor(() -> !rows("orders", "goodsId", 620).isEmpty()
                && rows("orders", "goodsId", 620).get(0).get("status").getAsInt() == 2, 10000));
        JsonObject order = rows("orders", "goodsId", 620).get(0);
        // The order carries the confirmed post as jobId 9001 and the address set above.
        assertEquals(9001, order.get("jobId").getAsLong());
        assertEquals(1, order.get("userAddressId").getAsLong());
        assertTrue(userCourse(620) != null);
        // Reopening the post list for jobCategoryId 111 directly shows the paid post with one
        // place fewer: 3 before paying, 2 after.
        OffLineConfirmActivity again = open(OffLineConfirmActivity.class,
                new Intent().putExtra("courseId", 620L).putExtra("jobCategoryId", 111L));
        assertTrue("a place of the post taken", shows(again, "剩余2名额"));
    }

    @Test
    public void aPostIsFoundByItsCodeAndAnUnknownCodeFindsNothing() {
        storeSignedInUser("session-1", true);
        OffLineSearchActivity search = open(OffLineSearchActivity.class, new Intent().putExtra("courseId", 620L));
        // An unknown code shows only the no-result toast.
        search.etSearch.setText("GZ0000000");
        tap(search.findViewById(R.id.rl_search));
        assertTrue(toastShown("没有搜索到您要的结果"));

        search.etSearch.setText("SZNS2027002");
        tap(search.findViewById(R.id.rl_search));
        assertTrue(shows(search, "高中物理教师"));
        assertTrue(texts(search).containsAll(java.util.Arrays.asList("深圳市教育局", "南山区", "剩余1名额")));
        RecyclerView found = search.findViewById(R.id.rv_list);
        // The one matching post shows with its department, company and places, and the adapter
        // holds just that row.
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void aSoldOutPostIsNotConfirmedAndTheOrderWantsAPost() {
        storeSignedInUser("session-1", true);
        // The list for jobCategoryId 12 holds a sold-out post; choosing it and submitting must
        // leave the screen open.
        OffLineConfirmActivity posts = open(OffLineConfirmActivity.class,
                new Intent().putExtra("courseId", 620L).putExtra("jobCategoryId", 12L));
        assertTrue(shows(posts, "售罄"));
        tapText(posts, "小学美术教师");
        tap(posts.subMmit);
        assertTrue("nothing confirmed", !posts.isFinishing());

        OffLineCourseDetailsActivity detail = offlineClass();
        // With no post confirmed, buying opens the department screen instead of the buy screen,
        // and no order for 620 is written.
        tap(detail.tvBuy);
        follow(detail, OffLineDepartmentActivity.class);
        assertTrue("signing up without a post asks for one first", rows("orders", "goodsId", 620).isEmpty());
    }
}
