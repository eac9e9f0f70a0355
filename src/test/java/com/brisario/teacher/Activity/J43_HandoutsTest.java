package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.storage.CacheDirs;

/**
 * J43: the handouts of the free course 601: a file downloaded for real from the stand-in (the Aria
 * stand-in over OkHttp) and shown as done, and a folder's files.
 */
@RunWith(RobolectricTestRunner.class)
public class J43_HandoutsTest extends CourseTestBase {

    @Test
    public void J43_aHandoutIsDownloadedFromTheStandInAndShownDone() {
        signInWithCourses();
        DataDownloadActivity handouts = open(DataDownloadActivity.class, 601);
        assertTrue(shows(handouts, "教招笔试备考手册.pdf"));
        assertTrue(texts(handouts).contains("第一阶段讲义") && texts(handouts).contains("共1个文件"));

        download(handouts, "教招笔试备考手册.pdf");
        String url = server.url() + "/handouts/handbook-601.pdf";
        File file = new File(CacheDirs.getDownloadPath(url) + ".pdf");
        File served = new File("stubs/server/data/files/handouts/handbook-601.pdf");
        assertTrue("the file is fetched", waitFor(() -> file.length() == served.length(), 10000));

        opensWhileTheServerIsUnreachable(handouts, "教招笔试备考手册.pdf");
    }

    @Test
    public void aFolderListsItsFilesAndOneDownloadedOpensWhileTheServerIsUnreachable() {
        signInWithCourses();
        DataDownloadActivity handouts = open(DataDownloadActivity.class, 601);
        assertTrue(shows(handouts, "第一阶段讲义"));
        tapText(handouts, "第一阶段讲义");
        Activity folder = follow(handouts, DataSubDownloadActivity.class);
        assertTrue(shows(folder, "教育学原理讲义.pdf"));
        assertEquals(false, texts(folder).contains("教招笔试备考手册.pdf"));

        download(folder, "教育学原理讲义.pdf");
        opensWhileTheServerIsUnreachable(folder, "教育学原理讲义.pdf");
    }

    /** The user taps the file of the screen's list, confirms its download and waits until its row shows it done. */
    private void download(Activity screen, String name) {
        tapText(screen, name);
        assertTrue(waitFor(() -> dialog() != null, 30000));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        View row = rowWith(screen.findViewById(R.id.ry_list), name);
        assertTrue("shown done", waitFor(() -> row.findViewById(R.id.iv_next).isShown()
                && !row.findViewById(R.id.tv_progress).isShown(), 10000));
    }

    /** With the stand-in stopped, a tap on the downloaded file opens it in a viewer. */
    private void opensWhileTheServerIsUnreachable(Activity screen, String name) {
        server.stop();
        tapText(screen, name);
        Intent[] viewer = new Intent[1];
        assertTrue("the downloaded file opens", waitFor(() -> (viewer[0] = shadowOf(screen).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
    }
}
