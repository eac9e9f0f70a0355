/*
 * Checks redeem codes on the redeem screen. A code issued for two courses lists both, the chosen
 * course becomes the user's, and a second use of the code is refused. Deselecting the only choice
 * blocks the redeem until another course is chosen, and an unknown code is refused with the
 * server's message and no dialog. Codes are issued directly into the server's data through
 * PurchaseRoutes before the screen opens.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dialog.RedeemSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PurchaseRoutes;

/** J31: a redeem code issued for two courses shows them; the one chosen becomes the user's, once. */
@RunWith(RobolectricTestRunner.class)
public class J31RedeemTest extends ClassesAndOrdersTestBase {

    @Test
    public void J31_anIssuedCodeGivesTheChosenCourseOnce() {
        RedeemCenterActivity redeem = enterACodeForTwoCourses();
        assertTrue(texts(redeem).contains("2027教师招聘面试全程班"));
        tapText(redeem, "公共基础知识速成课");
        tapText(redeem, "确认兑换");

        assertTrue(waitFor(() -> dialog() instanceof RedeemSuccessDialog, 10000));
        assertNotNull("the course is the user's", userCourse(604));
        assertNull(userCourse(602));

        // A fresh screen with the same code tests the server's one-use rule; afterwards course 604
        // still has exactly one userCourses row.
        RedeemCenterActivity again = open(RedeemCenterActivity.class, extras());
        again.etRedeemCode.setText("DLS2027KS8848");
        tap(again.btnConfirm);
        assertTrue(toastShown("该兑换码已被使用"));
        assertEquals(1, rows("userCourses", "courseId", 604).size());
    }

    @Test
    public void aDeselectedCourseIsNotRedeemedAndAnotherCanBeChosen() {
        RedeemCenterActivity redeem = enterACodeForTwoCourses();
        // Tapping the same course twice toggles it off again, so confirming finds nothing chosen.
        tapText(redeem, "公共基础知识速成课");
        tapText(redeem, "公共基础知识速成课");
        tapText(redeem, "确认兑换");
        assertTrue(toastShown("请选择课程"));
        assertNull(userCourse(604));

        tapText(redeem, "2027教师招聘面试全程班");
        // The pause keeps this confirm tap more than a second after the previous one.
        pause(1100);
        tapText(redeem, "确认兑换");
        assertTrue(waitFor(() -> dialog() instanceof RedeemSuccessDialog, 10000));
        assertNotNull(userCourse(602));
        assertNull(userCourse(604));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheStandInsMessage() {
        storeSignedInUser("session-1", true);
        PurchaseRoutes.issueRedeemCode(server.data(), "DLS2027KS8848", 604);
        RedeemCenterActivity redeem = open(RedeemCenterActivity.class, extras());
        // The code differs from the issued one only in its last digit, so the server doesn't know
        // it.
        redeem.etRedeemCode.setText("DLS2027KS8849");
        tap(redeem.btnConfirm);

        assertTrue(toastShown("兑换码不存在，请核对后重新输入"));
        assertNull(dialog());
        assertNull(userCourse(604));
    }

    /** Signs in, types a code issued for courses 604 and 602, and waits for them to be offered. */
    private RedeemCenterActivity enterACodeForTwoCourses() {
        // The wait on a course name at the end makes sure the code lookup has answered before
        // callers tap a course.
        storeSignedInUser("session-1", true);
        PurchaseRoutes.issueRedeemCode(server.data(), "DLS2027KS8848", 604, 602);
        RedeemCenterActivity redeem = open(RedeemCenterActivity.class, extras());
        redeem.etRedeemCode.setText("DLS2027KS8848");
        tap(redeem.btnConfirm);
        assertTrue(shows(redeem, "公共基础知识速成课"));
        return redeem;
    }
}
