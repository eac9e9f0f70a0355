/*
 * Checks the newbie guide's video list and the video page it opens, with the video view and media
 * player replaced by the test's shadows. The page's position is read to prove that the video
 * plays, holds while paused, and goes on after the pause icon is tapped.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.start.HostMediaPlayer;
import com.brisario.teacher.start.HostVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J80: the newbie guide lists the stand-in's guide videos and opens one in its video page, which plays it on
 * the clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostVideoView.class, HostMediaPlayer.class})
public class J80_NoviceGuideTest extends ReplayTestBase {

    @Test
    public void J80_theGuideListsItsVideosAndPlaysOne() {
        storeSignedInUser("session-1", true);
        NoviceGuideActivity guide = open(NoviceGuideActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = guide.findViewById(R.id.normal_view);
        assertTrue("the stand-in's four guides", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 30000));
        // Waits for at least two rows to be laid out, since the second row is the one tapped.
        waitFor(() -> list.getChildCount() > 1, 10000);
        tap(list.getChildAt(1));
        NoviceGuideVideoActivity video = started(guide, NoviceGuideVideoActivity.class).get();
        assertTrue(shows(video, "课程"));
        // The URL ending /guide/video/2.mp4 ties the tapped second row to the page it opened.
        assertTrue("the guide's video from the stand-in", video.getIntent().getStringExtra("videoUrl").endsWith("/guide/video/2.mp4"));
        assertTrue("it plays", waitFor(() -> video.videoView.getCurrentPosition() >= 3000, 60000));
        assertEquals("its length from the stand-in's data", 120000, video.videoView.getDuration());
        // A touch on the player's view shows the pause icon; the position read after that must not
        // change over two seconds.
        touch(video.dlsView, 50);
        assertTrue("a tap pauses it", waitFor(() -> video.ivPause.isShown(), 10000));
        int paused = video.videoView.getCurrentPosition();
        pause(2000);
        assertEquals("the position holds while paused", paused, video.videoView.getCurrentPosition());
        tap(video.ivPause);
        assertTrue("and goes on", waitFor(() -> video.videoView.getCurrentPosition() > paused, 30000));
    }
}
