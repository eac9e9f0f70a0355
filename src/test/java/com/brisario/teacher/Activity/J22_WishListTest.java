package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: a course added to the wish list from its detail shows in the wish list and its cart with its
 * price less the best of the user's coupons that fit it; a wish deleted leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class J22_WishListTest extends ShopTestBase {

    @Test
    public void J22_aWishedCourseShowsWithItsPriceAndCoupons() {
        storeSignedInUser("session-1", true);
        CourseDetailsActivity detail = detail(602);
        assertTrue(waitFor(() -> detail.findViewById(R.id.iv_wishlist).isShown(), 10000));
        tap(detail.findViewById(R.id.iv_wishlist));
        assertTrue(dialogShows("已加入心愿单"));
        assertEquals(1, server.data().list("wishes").size());
        tapInDialog("去心愿单看看");

        DoubleOneShoppingActivity cart = (DoubleOneShoppingActivity) follow(detail, DoubleOneShoppingActivity.class);
        assertTrue(shows(cart, "2027教师招聘面试全程班"));
        assertTrue("1880 less the interview coupon", shows(cart, "1780"));
        assertTrue(texts(cart).contains("-¥100"));
        assertTrue(texts(cart).contains("已优惠¥100"));
        assertTrue("the coupon for all courses, not applied", texts(cart).contains("100元抵50起"));

        DoubleOneShoppingListActivity list = open(DoubleOneShoppingListActivity.class, new android.content.Intent());
        assertTrue(shows(list, "2027教师招聘面试全程班"));
        assertTrue(texts(list).contains("当前已优惠100元"));

        tapText(cart, "删除");
        tapInDialog("确定");
        assertTrue(waitFor(() -> cart.isFinishing(), 10000));
        assertEquals(0, server.data().list("wishes").size());
    }
}
