/*
 * Checks the user's coupon list and the courses a coupon fits, using the rows the test server
 * serves. The list must hold usable coupons ahead of used ones. Tapping a coupon that fits a
 * single course opens that course. An exchange code is refused until a test adds it to the
 * server's couponCodes list. After that it is taken once, a new usable coupon is placed ahead of
 * the used one, and a second redemption is refused.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J26: the user's coupons from the stand-in, usable ones first; a coupon's courses; an exchange code
 * gives a coupon once a test issued it, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class J26_CouponsTest extends ShopTestBase {

    /**
     * Reads the coupon name of the item at position through the BaseQuickAdapter; the items must
     * be NewCouponBean.DataBean, or the cast throws ClassCastException.
     */
    private static String name(RecyclerView rows, int position) {
        return ((NewCouponBean.DataBean) ((BaseQuickAdapter) rows.getAdapter()).getItem(position)).getCouponName();
    }

    @Test
    public void J26_theUsersCouponsAndTheCoursesACouponFits() {
        signInWithCourses();
        CouponActivity coupons = open(CouponActivity.class, 0);
        assertTrue(shows(coupons, "新人立减50元券"));
        RecyclerView rows = coupons.findViewById(R.id.rv_list);
        // Three coupons are listed, and the used one sorts last at index 2.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("the used one last", "笔试课立减30元券", name(rows, 2));

        // This coupon fits one course, so tapping it opens that course's detail instead of a
        // course list.
        tap(rowWith(rows, "教招面试课满1000减100"));
        CourseDetailsActivity detail = (CourseDetailsActivity) follow(coupons, CourseDetailsActivity.class);
        assertTrue("the one course it fits", shows(detail, "2027教师招聘面试全程班"));

        CouponcourseListActivity fits = open(CouponcourseListActivity.class, new Intent().putExtra("couponId", 3L));
        assertTrue(shows(fits, "公共基础知识速成课"));
        // The course list for couponId 3 holds the four written-exam courses.
        assertEquals("the written-exam courses 601, 603, 604, 605", 4,
                fits.<RecyclerView>findViewById(R.id.rv_list).getAdapter().getItemCount());
    }

    @Test
    public void aWrongExchangeCodeIsRefusedAndAnIssuedOneTaken() {
        signInWithCourses();
        CouponActivity coupons = open(CouponActivity.class, 0);
        assertTrue(shows(coupons, "新人立减50元券"));
        EditText code = coupons.findViewById(R.id.et_input);
        code.setText("WRONG1");
        tap(coupons.findViewById(R.id.tv_coupon_change));
        assertTrue(toastShown("兑换码不存在"));

        // Issuing a code means adding a row with its code, name and amount to the server's
        // couponCodes list; the same code was refused before this.
        JsonObject issued = new JsonObject();
        issued.addProperty("code", "TEACH2027");
        issued.addProperty("name", "兑换专享20元券");
        issued.addProperty("amount", "20");
        server.data().list("couponCodes").add(issued);
        code.setText("TEACH2027");
        tap(coupons.findViewById(R.id.tv_coupon_change));
        assertTrue(toastShown("兑换成功"));
        // The list grows from 3 to 4, and the new usable coupon takes index 2, ahead of the used
        // one.
        assertTrue(waitFor(() -> coupons.<RecyclerView>findViewById(R.id.rv_list).getAdapter().getItemCount() == 4, 10000));
        assertEquals("usable, before the used one", "兑换专享20元券", name(coupons.findViewById(R.id.rv_list), 2));
        // Redeeming the same code again is refused, so a code gives only one coupon.
        code.setText("TEACH2027");
        tap(coupons.findViewById(R.id.tv_coupon_change));
        assertTrue("taken once", toastShown("兑换码已被使用"));
    }
}
