/*
 * Tests the codes the app reads from the clipboard when the home screen opens. copied puts plain
 * text on the system clipboard, openHome starts MainActivity, and follow catches the screen it
 * starts. A ^ command opens GiveCourseMaterialDialogActivity for its course and is cleared from
 * the clipboard. A ∽ code opens MidFestivalActivity and gives the user its coupons. Unknown codes
 * and commands open neither screen. Data checks go through the server's sets via userCourse and
 * rows.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.ClipboardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: another app's text on the clipboard, read when the app resumes: a ∽code∽ opens the coupon
 * bag, a ^command the gift dialog of its course, whose gift the Home pop-up then hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCodesTest extends HomeTestBase {

    private static void copied(String text) {
        // Uses the application context's clipboard, which is shared by every activity the test
        // opens.
        ClipboardManager m = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        m.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Test
    public void J32_aCourseCommandKeepsTheCourseAsAGiftThatHomeHandsOver() {
        signIn();
        alreadyShown("examTarget", 1);
        alreadyShown("priority", 1);
        alreadyShown("priority", 2);
        alreadyShown("studyReport", 2);
        // The command names course 604, which the dialog must carry as its targetId.
        copied("^DLSKECHENG 604");
        MainActivity home = openHome();
        Activity gift = follow(home, GiveCourseMaterialDialogActivity.class);
        assertEquals(604L, gift.getIntent().getLongExtra("targetId", 0));
        // An empty string, not the command, shows that the text was used up once read.
        assertEquals("the command is used up", "", ClipboardUtils.getText(home).toString());

        // A second home opening hands over the gift kept from the command through
        // GiveCourseDialogActivity.
        Activity take = follow(openHome(), GiveCourseDialogActivity.class);
        assertTrue(shows(take, "公共基础知识速成课"));
        // The course stays unowned until the take button is tapped, so reading the command alone
        // gives nothing.
        assertNull("not the user's before it is taken", userCourse(604));
        tap(take.findViewById(R.id.iv_btn));
        assertTrue("taken: now the user's course", waitFor(() -> userCourse(604) != null, 10000));
        assertTrue(take.isFinishing());
    }

    @Test
    public void J32_aCouponCodeOpensItsCouponsOnceAndAnUnknownCodeOpensNothing() {
        signIn();
        copied("快来领券∽ZQJ2027abc∽复制打开APP");
        Activity mid = follow(openHome(), MidFestivalActivity.class);
        assertTrue(shows(mid, "中秋笔试课立减券") && texts(mid).contains("中秋面试课满减券"));
        // Counts the user's coupons whose name holds the same marker as both coupons shown.
        // Exactly two must match.
        assertEquals("the bag's coupons are the user's", 2, rows("coupons", "userId", "1").stream()
                .filter(c -> c.has("name") && c.get("name").getAsString().contains("中秋")).count());
        CourseDetailsActivity other = open(CourseDetailsActivity.class, new Intent().putExtra("courseId", 604L).putExtra("type", 1));
        assertTrue(waitFor(() -> texts(other).stream().anyMatch(t -> t.endsWith("人已购买")), 10000));
        tapText(other, "立即报名");
        assertTrue("199 less the new-user 50: the bag's coupons are for 601 and 602", shows(follow(other, BuyCourseActivity.class), "149"));

        copied("∽NOSUCHCODE∽");
        MainActivity home = openHome();
        copied("^NOSUCHCOMMAND");
        MainActivity again = openHome();
        // Gives both homes two seconds to react to the unknown texts before their started screens
        // are inspected.
        pause(2000);
        Intent next;
        // Drains the first home's started screens, then the second's. The loop ends only when both
        // are empty, and no started screen may be the coupon screen or any dialog.
        while ((next = shadowOf(home).getNextStartedActivity()) != null || (next = shadowOf(again).getNextStartedActivity()) != null) {
            String started = next.getComponent().getClassName();
            assertTrue(started, !started.endsWith("MidFestivalActivity") && !started.contains("DialogActivity"));
        }
        assertEquals("an unknown command is dropped", "", ClipboardUtils.getText(again).toString());
    }

    @Test
    public void aCouponCodeWhoseBagHasNoCouponsLeftOpensNothingFromItsButton() {
        signIn();
        copied("∽GQ2026done∽");
        Activity mid = follow(openHome(), MidFestivalActivity.class);
        tap(mid.findViewById(R.id.tv_btn));
        // The bag has no coupons left, so tapping its button starts nothing and the screen stays
        // open.
        assertNull(shadowOf(mid).getNextStartedActivity());
        assertTrue(!mid.isFinishing());
    }
}
