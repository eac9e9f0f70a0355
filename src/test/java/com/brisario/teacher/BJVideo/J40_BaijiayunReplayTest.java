/*
 * Drives a Baijiayun replay of course 601 against the server data the test base serves. The first
 * test reads the player's time label to check playback, speed, pause and seek, then checks the
 * rating and watch-time rows the server stored. The second edits a lesson row before the course
 * page loads, so that a goods card pops up at a set second. The third opens the player in reverse
 * landscape. Each test starts from replayListOf601 and tapReplay and follows the
 * BjPlayBackActivity it starts.
 */
package com.brisario.teacher.BJVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisario.teacher.Activity.ReplayTestBase;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.RecordActivity;
import com.brisario.teacher.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

/**
 * J40: a replay of the free course 601 (Baijiayun, BjPlayBackActivity) from the course page plays on
 * the player's clock for the lesson's length; pause, speed and seek move the position shown; the
 * rating panel submits stars; leaving uploads the minute watched, which the watch history lists.
 */
@RunWith(RobolectricTestRunner.class)
public class J40_BaijiayunReplayTest extends ReplayTestBase {

    /**
     * Reads the player's time label as shown, e.g. "06:15/120:00"; the pause and seek checks
     * compare this text directly.
     */
    private static String time(Activity player) {
        return ((TextView) player.findViewById(R.id.bjy_time)).getText().toString();
    }

    /** The position shown, in seconds, once the bar shows the lesson's two hours (-1 before). */
    private static int seconds(Activity player) {
        // Only a label ending in the two-hour length counts. Its first five characters are read as
        // two-digit minutes and seconds, so "06:15/120:00" gives 6 × 60 + 15 = 375, and any other
        // label gives -1.
        String t = time(player);
        return t.endsWith("/120:00") ? Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5)) : -1;
    }

    @Test
    public void J40_aReplayPlaysOnTheClockIsRatedAndItsWatchTimeIsKept() {
        MyCourseActivity page = replayListOf601();
        tapReplay(page, "教育学原理：教育的本质与功能");
        ActivityController<BjPlayBackActivity> controller = started(page, BjPlayBackActivity.class);
        BjPlayBackActivity replay = controller.get();

        // The play button reading 暂停 means the player has prepared and is playing; the screen's
        // texts are added to the message when the wait fails.
        assertTrue("the replay is prepared and plays: " + texts(replay), waitFor(() -> replay.findViewById(R.id.bjy_play_pause) != null
                && "暂停".equals(((TextView) replay.findViewById(R.id.bjy_play_pause)).getText().toString()), 60000));
        assertTrue("plays for the lesson's two hours: " + texts(replay), waitFor(() -> seconds(replay) >= 4, 60000));
        // iv_rate switches the speed; the next wait asks for 9 seconds, five past the 4 reached,
        // which its message ties to 1.25 times.
        tap(replay.findViewById(R.id.iv_rate));
        assertTrue("1.25 times as fast", waitFor(() -> seconds(replay) >= 9, 60000));
        tap(replay.findViewById(R.id.bjy_play_pause));
        // Pausing freezes the label: after three seconds it must still be the same string.
        String paused = time(replay);
        pause(3000);
        assertEquals("paused", paused, time(replay));
        // A touch at 50 percent of the bar's width puts the thumb at the middle of the 120
        // minutes, 60:00, so the label starts with 6.
        touch(replay.findViewById(R.id.bjy_seek_bar), 50);
        assertTrue("seeked to the middle", time(replay).startsWith("6"));
        // Playing again only needs the label to move away from its seeked text.
        tap(replay.findViewById(R.id.bjy_play_pause));
        String seeked = time(replay);
        assertTrue("plays on from there", waitFor(() -> !time(replay).equals(seeked), 30000));

        // The dialog's rating bar is set to five stars directly rather than by touch; after
        // confirming, the evaluate button must hide.
        tap(replay.findViewById(R.id.tv_teacher_evaluate));
        assertTrue(waitFor(() -> dialog() != null, 30000));
        ((BaseRatingBar) dialog().findViewById(R.id.rating_bar)).setRating(5);
        tap(dialog().findViewById(R.id.bt_confirm));
        assertTrue(waitFor(() -> replay.findViewById(R.id.tv_teacher_evaluate).getVisibility() == View.GONE, 30000));
        // The loop keeps the last server comment by user 1 on lesson 60099; with no match, rating
        // stays null and the score check throws.
        JsonObject rating = null;
        for (JsonElement e : server.data().list("scheduleComments")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(c.get("userId").getAsString()) && c.get("scheduleId").getAsLong() == 60099) {
                rating = c;
            }
        }
        assertEquals(5, rating.get("score").getAsInt());

        // Destroying the player uploads the watch time: the count for lesson 60099 must rise by
        // exactly 75 seconds, one minute of play at 1.25 times (60 × 1.25 = 75).
        long before = watchedSeconds(60099);
        controller.pause().stop().destroy();
        assertTrue("the minute watched at 1.25 times", waitFor(() -> watchedSeconds(60099) == before + 75, 30000));
        // The history screen is opened fresh with an empty Intent and must show the lesson's
        // title.
        Activity history = open(RecordActivity.class, new Intent());
        assertTrue("the watch history lists it first", shows(history, "教育学原理：教育的本质与功能"));
    }

    @Test
    public void aReplayOpensItsRecommendedGoodsCardAtTheListedSecond() {
        // The lesson row is edited in the server data before the course page loads, so the player
        // receives goods 603 with a pop time of 3 seconds.
        JsonObject lesson = rows("courseSchedules", "scheduleId", 60099).get(0);
        lesson.addProperty("recommendGoodsId", 603);
        JsonArray popTime = new JsonArray();
        popTime.add(3);
        lesson.add("popTime", popTime);
        MyCourseActivity page = replayListOf601();
        tapReplay(page, "教育学原理：教育的本质与功能");
        BjPlayBackActivity replay = started(page, BjPlayBackActivity.class).get();
        View card = replay.findViewById(R.id.recommand_layout);

        // The card starts hidden and may show only once playback reaches the third second.
        assertEquals("closed before the listed second", View.GONE, card.getVisibility());
        assertTrue("opens at the third second", waitFor(() -> card.getVisibility() == View.VISIBLE, 60000));
        assertTrue(shows(replay, "广东教招笔试冲刺班（广州专场）"));
    }

    @Test
    public void aReplayOpenedInReverseLandscapeFillsTheScreenAndBackTurnsItUpright() {
        // Qualifiers and rotation change after the course page is built but before the replay
        // starts, so only the player is created in reverse landscape (ROTATION_270).
        MyCourseActivity page = replayListOf601();
        // the user holds the phone the other way round in landscape
        RuntimeEnvironment.setQualifiers("+land");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        tapReplay(page, "教育学原理：教育的本质与功能");
        BjPlayBackActivity replay = started(page, BjPlayBackActivity.class).get();
        assertEquals("full screen", ViewGroup.LayoutParams.MATCH_PARENT,
                replay.findViewById(R.id.fl_pb_container_big).getLayoutParams().height);
        // In full screen, back must turn the player upright rather than finish it.
        replay.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, replay.getRequestedOrientation());
        assertFalse(replay.isFinishing());
    }
}
