/*
 * Opens a Duobei replay of course 601 in DuobeiVodActivity, confirming the mobile-data prompt
 * first, and waits for the served page's text. The page's JavaScript bridge is then called
 * directly with the player bar's state, to check that the back bar follows that state only in full
 * screen. The watch time for lesson 60096 is read from the server once on opening and again after
 * pausing.
 */
package com.brisario.teacher.duobei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.brisario.teacher.Activity.ReplayTestBase;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.start.HostWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J41: a Duobei replay of course 601 opens the VOD page the stand-in serves (DuobeiVodActivity); the
 * page's script tells the app through its bridge that the player's bar shows, and the app's back bar
 * follows in full screen; the watching is reported as the replay pages report it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class J41_DuobeiVodTest extends ReplayTestBase {

    @Test
    public void J41_theVodPageLoadsItsBridgeDrivesTheBackBarAndTheWatchingIsReported() throws Exception {
        MyCourseActivity page = replayListOf601();
        tapReplay(page, "教育学原理：教学原则与方法");
        assertTrue("on mobile data the user is asked first", waitFor(() -> dialog() != null, 10000));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        ActivityController<DuobeiVodActivity> controller = started(page, DuobeiVodActivity.class);
        DuobeiVodActivity vod = controller.get();
        assertTrue("the stand-in's page", waitFor(() -> texts(vod).stream().anyMatch(t -> t.startsWith("多贝云回放：教育学原理：教学原则与方法")), 10000));
        // Opening reports zero seconds watched for lesson 60096; pausing later must raise it to
        // 60.
        assertTrue("watching reported", waitFor(() -> watchedSeconds(60096) == 0, 10000));

        // The bridge object is looked up by its JavaScript name and called by reflection, the way
        // the page's script would call setData.
        Object bridge = shadowOf((WebView) vod.findViewById(R.id.webview)).getJavascriptInterface("dbyUIStatusForNative");
        View back = vod.findViewById(R.id.ll_back);
        // The left title puts the player in full screen, where the back bar follows the bar's
        // state: shown at once, hidden about three seconds later, hence the 6-second wait.
        tap(vod.findViewById(R.id.tv_left_title));
        bridge.getClass().getMethod("setData", String.class).invoke(bridge, "{\"progressBarIsVisible\":true}");
        assertTrue("full screen: the back bar shows with the player's bar", waitFor(() -> back.getVisibility() == View.VISIBLE, 2000));
        assertTrue("and hides three seconds later", waitFor(() -> back.getVisibility() == View.GONE, 6000));
        // Once backImage turns the player upright, the same message must leave the back bar
        // hidden; the 500 ms pause gives any change time to land.
        tap(vod.findViewById(R.id.backImage));
        bridge.getClass().getMethod("setData", String.class).invoke(bridge, "{\"progressBarIsVisible\":true}");
        pause(500);
        assertEquals("upright: none", View.GONE, back.getVisibility());

        controller.pause();
        assertTrue("leaving reports the minute", waitFor(() -> watchedSeconds(60096) == 60, 10000));
    }
}
