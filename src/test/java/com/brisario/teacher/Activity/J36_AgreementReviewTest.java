/*
 * Walks the agreement review of course 601 from the check screen through the choice screen to the
 * rebuild or the refund screen, and checks the status the server keeps in the courseAgreements
 * row: 1 once the rebuild is confirmed, 2 once a refund is asked for. The second test reopens the
 * check screen after the refund and expects the next step to lead to the refund screen, where
 * confirming again leaves the status at 2.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J36: the agreement review of the free course 601 (transcript, red flowers, refund) and the user's
 * choice, rebuild or refund, kept by the stand-in; once one is chosen the other is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class J36_AgreementReviewTest extends CourseTestBase {

    /**
     * The row is looked up again on each call, so every assertion sees the status the server holds
     * at that moment.
     */
    private JsonObject review() {
        return server.data().find("courseAgreements", "courseId", "601");
    }

    @Test
    public void J36_choosingTheRebuildIsKeptAndShowsTheHeadTeacher() {
        signInWithCourses();
        AgreementCheckActivity check = open(AgreementCheckActivity.class, 601);
        assertTrue(shows(check, "很遗憾，你有1科成绩不合格"));
        assertTrue(texts(check).contains("你获得的红花数: 7朵") && texts(check).contains("退费金额：¥790.00"));

        tapText(check, "下一步");
        Activity selection = follow(check, AgreementSelectionActivity.class);
        assertTrue(shows(selection, "我要重修"));
        tap(selection.findViewById(R.id.rl_revisited));
        // Choosing the rebuild opens a confirmation dialog, and only its confirm leads on to the
        // head teacher screen.
        tap(dialog().findViewById(R.id.tv_confirm));
        Activity rebuild = follow(selection, AgreementRevisited2Activity.class);

        assertTrue(shows(rebuild, "班主任：周老师"));
        assertTrue(texts(rebuild).contains("微信号：zhou_teacher_2027"));
        assertEquals(1, review().get("status").getAsInt());
    }

    @Test
    public void aRefundAskedForIsKeptAndAskingAgainIsRefused() {
        signInWithCourses();
        AgreementCheckActivity check = open(AgreementCheckActivity.class, 601);
        assertTrue(shows(check, "下一步"));
        tapText(check, "下一步");
        Activity selection = follow(check, AgreementSelectionActivity.class);
        assertTrue(shows(selection, "我要退款"));
        tapText(selection, "我要退款");
        Activity refund = follow(selection, AgreementRefundActivity.class);
        assertTrue(shows(refund, "¥790.00"));
        tap(refund.findViewById(R.id.tv_ok));

        assertTrue(toastShown("退款申请已提交，请等待审核"));
        assertEquals(2, review().get("status").getAsInt());

        AgreementCheckActivity again = open(AgreementCheckActivity.class, 601);
        assertTrue(shows(again, "下一步"));
        tapText(again, "下一步");
        Activity shown = follow(again, AgreementRefundActivity.class);
        tap(shown.findViewById(R.id.tv_ok));
        // A second refund confirm must not change the stored choice.
        assertEquals(2, review().get("status").getAsInt());
    }
}
