/*
 * Checks the order and the once-only rule of the Home tab's pop-ups. Each test signs in, may seed
 * the server's data, opens MainActivity and waits for the expected dialog through popUp or the
 * started activity through follow. Which pop-ups have been shown is kept in the server's data, so
 * a second openHome in the same test moves on to the next pop-up. Each button is judged by the
 * screen it starts and the extras that screen receives.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ExamTypeHomeDialog;
import app.dialog.FirstPopDialog;

/**
 * J10: the Home tab's pop-ups come one after the other, each once as the stand-in and the app
 * rule, and each one's button does its job.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest extends HomeTestBase {

    /**
     * The first Home opening shows the exam-target notice, and its modify button opens
     * ChoiceOfSubjectsActivity2 with type 2. The second opening skips the notice and shows the
     * first pop, whose image opens the gift screen for activity 7.
     */
    @Test
    public void J10_theExamTargetNoticeComesOnceThenTheFirstPopOpensTheGiftPack() {
        signIn();
        MainActivity first = openHome();
        ExamTypeHomeDialog notice = popUp(ExamTypeHomeDialog.class);
        assertEquals("2027年广东省教师招聘笔试预计3月开考，广州、深圳已发布公告，备考请抓紧。",
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        tap(notice.findViewById(R.id.tv_modify));
        Activity choice = follow(first, ChoiceOfSubjectsActivity2.class);
        assertEquals("the exam target is changed from Home", 2, choice.getIntent().getIntExtra("type", 0));

        MainActivity again = openHome();
        FirstPopDialog pop = popUp(FirstPopDialog.class);
        tap(pop.findViewById(R.id.iv_imag));
        Activity gift = follow(again, NoviceGiftActivity.class);
        assertEquals(7L, gift.getIntent().getLongExtra("activityId", 0));
        // Exactly two rows are expected in popupsShown: one for the notice and one for the first
        // pop.
        assertEquals("the notice and the first pop are kept as shown", 2, server.data().list("popupsShown").size());
    }

    @Test
    public void J10_thePlatformPopUpStartsOnceWhenNoOtherPopUpIsLeft() {
        signIn();
        // Marks the other pop-ups as shown, leaving only the platform pop-up for this user.
        alreadyShown("examTarget", 1);
        alreadyShown("priority", 1);
        alreadyShown("priority", 2);
        alreadyShown("studyReport", 2);
        alreadyShown("invite", 3);
        MainActivity first = openHome();
        Activity ad = follow(first, AdAndCouponActivity.class);
        assertTrue(ad.findViewById(R.id.iv_main).isShown());

        MainActivity again = openHome();
        // Waits 3 s, then drains every activity the second Home started. None may be
        // AdAndCouponActivity, and no dialog may be showing.
        pause(3000);
        Intent next;
        while ((next = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse("the platform pop-up starts once", AdAndCouponActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertNull(dialog());
    }

    @Test
    public void J10_aNewerVersionIsOfferedUntilTheUserPutsItOffThenThePopUpsGoOn() {
        signIn();
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1.0");
        version.addProperty("updateContent", "错题本按章节整理");
        version.addProperty("mustUpdate", false);
        version.addProperty("downloadUrl", "https://downloads.school-app.example/teacher-1.1.0.apk");
        // Seeds an optional version 2, which Home offers in an AlertDialog whose message is the
        // update content.
        server.data().list("appVersions").add(version);

        openHome();
        AlertDialog offer = popUp(AlertDialog.class);
        assertEquals("错题本按章节整理", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The negative button puts the update off. The server must then record an ignore for
        // versionCode 2, and the next opening goes on to the exam-target notice.
        tap(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue("putting it off skips this version", waitFor(() -> server.data().find("versionIgnores", "versionCode", "2") != null, 10000));

        openHome();
        popUp(ExamTypeHomeDialog.class);
    }

    @Test
    public void J10_withoutExamNewsCategoriesHomeHidesTheNewsAndShowsTheRest() {
        signIn();
        // Empties the server's category list in place, one row at a time, so the app receives no
        // news categories.
        while (server.data().list("articleCategories").size() > 0) {
            server.data().list("articleCategories").remove(0);
        }
        MainActivity home = openHome();
        // Waits for a live title as a sign that Home's data has loaded, then 2 s more before
        // checking that the articles block is GONE.
        assertTrue(waitFor(() -> texts(home).contains("教招笔试：教育学原理高频考点"), 10000));
        pause(2000);
        assertEquals(View.GONE, home.findViewById(R.id.rl_articles).getVisibility());
    }

    @Test
    public void J10_aNewsTabWithoutArticlesKeepsTheRowsAndATapOpensTheOneTapped() {
        signIn();
        // Adds a fourth category. After its tab is tapped, the notice row must still be there, and
        // tapping it opens ArticleDetailsActivity with articleId 104.
        JsonObject interviews = new JsonObject();
        interviews.addProperty("id", 4);
        interviews.addProperty("name", "面试真题");
        interviews.addProperty("categoryType", 2);
        interviews.addProperty("sort", 4);
        server.data().list("articleCategories").add(interviews);
        MainActivity home = openHome();
        String notice = "2027年广州市教育局直属学校公开招聘教师公告（186人）";
        assertTrue(waitFor(() -> texts(home).contains(notice), 10000));
        tapText(home, "面试真题");
        pause(2000);
        tap(rowWith(home.findViewById(R.id.rv_home_articles), notice));
        Activity article = follow(home, ArticleDetailsActivity.class);
        assertEquals(104L, article.getIntent().getLongExtra("articleId", 0));
    }
}
