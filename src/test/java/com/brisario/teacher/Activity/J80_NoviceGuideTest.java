package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J80: the newbie guide lists the stand-in's guide videos and opens one in its video page.
 */
@RunWith(RobolectricTestRunner.class)
public class J80_NoviceGuideTest extends P7TestBase {

    @Test
    public void J80_theGuideListsItsVideosAndOpensOne() {
        storeSignedInUser("session-1", true);
        NoviceGuideActivity guide = open(NoviceGuideActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = guide.findViewById(R.id.normal_view);
        assertTrue("the stand-in's four guides", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 10000));
        waitFor(() -> list.getChildCount() > 1, 2000);
        tap(list.getChildAt(1));
        NoviceGuideVideoActivity video = started(guide, NoviceGuideVideoActivity.class).get();
        assertTrue(shows(video, "课程"));
        assertTrue("the guide's video from the stand-in", video.getIntent().getStringExtra("videoUrl").endsWith("/guide/video/2.mp4"));
    }
}
