/*
 * Signs a user in, opens the gift page for activity 7 and receives the first day's course. It then
 * checks that a second tap opens the course instead of giving it again, and that the second day's
 * tab refuses with a toast.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J33: the new-user gift pack gives the first day's course once; a later day's waits for that day.
 */
@RunWith(RobolectricTestRunner.class)
public class NoviceGiftTest extends HomeTestBase {

    @Test
    public void J33_theFirstDaysCourseIsTheUsersOnceAndTheSecondDayWaits() {
        signIn();
        NoviceGiftActivity gift = open(NoviceGiftActivity.class, new Intent().putExtra("activityId", 7L));
        assertTrue(shows(gift, "公共基础知识速成课"));
        // Course 604 is not the user's before the tap, so its arrival proves that the gift gave
        // it.
        assertNull(userCourse(604));
        tap(gift.findViewById(R.id.iv_receive));
        assertTrue("the course is the user's", waitFor(() -> userCourse(604) != null, 10000));
        assertTrue(waitFor(() -> dialog() != null, 10000));
        dialog().dismiss();
        assertTrue("the page knows it is received", shows(gift, "已有1201人领取"));

        tap(gift.findViewById(R.id.iv_receive));
        assertNotNull("received: the course opens", follow(gift, MyCourseActivity.class));
        // One record in newPersonPrizes after two taps shows that the second tap gave nothing.
        assertEquals("given once", 1, server.data().list("newPersonPrizes").size());

        tap(gift.findViewById(R.id.tv_two_day));
        tap(gift.findViewById(R.id.iv_receive));
        assertTrue(toastShown("第2天登录后可领取哦~"));
        assertNull(userCourse(602));
    }
}
