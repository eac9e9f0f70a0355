/*
 * Drives the share-card screens of challenge 2 and checks what each share leaves on the test
 * server. keptToday seeds a passed day 1 for user 1. openDayCard opens a card for item 2001. share
 * waits for the card to be drawn and taps WeChat. The tests then read ShareAction.lastShared, the
 * honey total and the challengeMaterialShares rows. followFromApp pops the application's started
 * intents until the expected screen appears, so it uses up intents that later checks could
 * otherwise see. The medal test builds its bean by hand and needs no server state.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.MedalTaskBean;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * J68: the challenge card, the daily signature and the result card drawn and handed to the share
 * stand-in; the honey the stand-in gives for sharing a kept day, once; the medal dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class J68ShareCardsTest extends ChallengeTestBase {

    @Test
    public void J68_sharingTheDailySignatureEarnsTheDaysHoney() {
        keptToday();
        ChanllengeDailySignatureActivity card = openDayCard(ChanllengeDailySignatureActivity.class);
        assertTrue(showsPart(card, "已打卡1/14天"));
        // The total is read once the card is open, so the later comparison counts only what the
        // share adds.
        long honey = honey();
        share(card);

        assertTrue("the card went to the share stand-in", String.valueOf(ShareAction.lastShared).startsWith("WEIXIN"));
        // The reward arrives asynchronously, so the test polls for up to ten seconds until the
        // total is exactly five above the baseline.
        assertTrue("the stand-in gave the day's honey", waitFor(() -> honey() == honey + 5, 10000));
        // The honey dialog is found among the application's started intents, not the card's, and
        // is then built with the intent that started it.
        Activity dialog = followFromApp(HoneyDialogActivity.class);
        assertTrue(shows(dialog, "x5"));
        // One share row for item 2001 shows that the share itself was recorded, apart from the
        // honey.
        assertEquals(1, mine("challengeMaterialShares", "challengeMaterialId", 2001).size());
    }

    @Test
    public void theShareHoneyIsGivenOnceADay() {
        keptToday();
        share(openDayCard(ChanllengeDailySignatureActivity.class));
        // The pause lets the first share's reward land before the new baseline is read.
        pause(1500);
        long honey = honey();
        ChanllengeResultShareActivity result = openDayCard(ChanllengeResultShareActivity.class);
        // Once the day's honey has been given, the result card's prompt must leave the visible
        // state, so the test polls its visibility.
        assertTrue("no share-for-honey prompt once it is had",
                waitFor(() -> result.findViewById(R.id.tv_share_prompt).getVisibility() != android.view.View.VISIBLE, 10000));
        share(result);
        pause(1500);

        // Two share rows but an unchanged total: the second share is recorded without a second
        // reward.
        assertEquals(honey, honey());
        assertEquals(2, mine("challengeMaterialShares", "challengeMaterialId", 2001).size());
        // Empties the application's queue of started intents; the body is empty because each call
        // itself removes one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the first share's honey dialog
        }
        assertNull("no honey dialog the second time", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theChallengeCardIsHandedToTheShareStandIn() {
        // This card needs only a signed-in user, not a kept day.
        storeSignedInUser("session-1", true);
        ChallengeShareActivity card = openChallenge(ChallengeShareActivity.class, 2, 0);
        assertTrue(showsPart(card, "14天教育综合每日一练"));
        share(card);
        // The card finishes itself after handing the share over, so the test waits for isFinishing
        // before reading lastShared.
        assertTrue(waitFor(card::isFinishing, 5000));
        assertTrue(String.valueOf(ShareAction.lastShared).startsWith("WEIXIN"));
    }

    @Test
    public void theMedalDialogShowsAMedalEarned() {
        // Seven finished parts out of seven are expected to render as the "(7/7)" after the task
        // description.
        MedalTaskBean.DataBean medal = new MedalTaskBean.DataBean();
        medal.setIsFinished(1);
        medal.setNick("备考的小林");
        medal.setMedalName("坚持之星");
        medal.setTaskDesc("连续打卡7天");
        medal.setPartsNum(7);
        medal.setFinishedParts(7);
        medal.setBonusPoints(20);
        Activity dialog = open(MedalDialogActivity.class, new Intent().putExtra("data", medal));
        assertTrue(shows(dialog, "备考的小林 恭喜你获得新勋章"));
        assertTrue(texts(dialog).containsAll(java.util.Arrays.asList("坚持之星", "连续打卡7天(7/7)", "领取奖励")));
    }

    /** User 1 joined challenge 2 today and kept day 1 (item 2001), as an answered day leaves it. */
    private void keptToday() {
        storeSignedInUser("session-1", true);
        joined(2);
        // The record has the shape an answered day leaves: day 1 of period 0, 3 of 3 correct,
        // counted and passed, and an empty answers array.
        JsonObject r = new JsonObject();
        // nextId keeps the new id unique within challengeRecords.
        r.addProperty("id", server.data().nextId("challengeRecords"));
        r.addProperty("userId", "1");
        r.addProperty("challengeId", 2);
        r.addProperty("periodId", 0);
        r.addProperty("dayNo", 1);
        r.addProperty("correct", 3);
        r.addProperty("total", 3);
        r.addProperty("counted", true);
        r.addProperty("passed", true);
        r.add("answers", new com.google.gson.JsonArray());
        server.data().list("challengeRecords").add(r);
    }

    private static <T extends Activity> T openDayCard(Class<T> cls) {
        // Both ids go in as longs and point at challenge 2 and item 2001, the day that keptToday
        // seeds.
        return open(cls, new Intent().putExtra("challengeId", 2L).putExtra("challengeItemId", 2001L));
    }

    /** Lets the card be drawn, then taps WeChat. */
    private static void share(Activity card) {
        pause(1500);
        tap(card.findViewById(R.id.ll_weixin));
        // The short pause after the tap gives the share call time to reach ShareAction before
        // callers read it.
        pause(300);
    }


    private static Activity followFromApp(Class<? extends Activity> expected) {
        // A one-element array lets the lambda keep the matching intent, since captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each poll pops one intent, and an intent for any other class is dropped.
            if (next != null && expected.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        }, 10000);
        // The result of waitFor is ignored, so this assert gives the readable failure when nothing
        // matched within ten seconds.
        assertFalse(expected.getSimpleName() + " was not started", started[0] == null);
        // setup takes the activity through create, start and resume so its views can be read.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
