/*
 * Runs the download and offline-playback paths of course 601. The download screen fetches two
 * lessons from the test server through Aria, the offline lists count them, the Duobei package is
 * unpacked and played in DuoBYOfflinePlayerActivity and the Baijiayun recording in
 * BjPlayBackActivity, then one lesson is deleted with its files and its download task. Other tests
 * write a ten-minute Duobei lesson straight to disk and open the offline player on it, to check
 * the check-in course's first tap, a seek past the end and a tap after a drag.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.AbsEntity;
import com.brisario.teacher.BJVideo.BjPlayBackActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.Fragment.CardingCoreDownloadFragment;
import com.brisario.teacher.duobei.DuoBYOfflinePlayerActivity;
import com.brisario.teacher.modle.OffCourseBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AttentV2;
import com.lanberio.util.LanbeRioClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * J42: lessons of course 601 downloaded for real from the stand-in (a Duobei package, a Baijiayun
 * recording), listed as downloaded, opened offline in their players on the clock, one deleted; and
 * the offline player's seek past the end.
 */
@RunWith(RobolectricTestRunner.class)
public class J42_DownloadsTest extends ReplayTestBase {

    /**
     * Both storage permissions are granted to the application before the download screen opens.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Counts Aria's download tasks in state 1 whose extra string carries courseId 601, so tasks of
     * other courses or in other states don't count, and compares the count with count.
     */
    private static boolean downloaded(Activity a, int count) {
        int done = 0;
        for (AbsEntity e : Aria.download(a).getTotleTaskList()) {
            done += e.getState() == 1 && e.getStr() != null && e.getStr().contains("\"courseId\":601") ? 1 : 0;
        }
        return done == count;
    }

    /** Taps the row of the offline lesson list showing name, as the user taps it. */
    private static void tapLesson(OffCourseActivity course, String name) {
        // Only the rows currently laid out are searched, so the lesson must be visible;
        // performItemClick receives the child index as both position and id.
        ListView list = course.rvList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                list.performItemClick(list.getChildAt(i), i, i);
                // Idling the main looper runs the work the click posted before the caller goes on.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no lesson " + name);
    }

    /** The ten-minute Duobei lesson roomId unpacked on the device: its record and its unpacked flag. */
    private static void tenMinuteLesson(String roomId) throws Exception {
        // No download is involved: the folder is made directly, and the player reads the
        // ten-minute duration from this file.
        File lesson = new File(LanbeRioClient.savePath + LanbeRioClient.NORMAL_DIR, roomId);
        lesson.mkdirs();
        Files.write(new File(lesson, "record.json").toPath(), "{\"duration\":\"00:10:00\"}".getBytes("UTF-8"));
        LanbeRioClient.createTxtFlag(roomId);
    }

    /** The offline player opened on the ten-minute lesson 60999 of course 601, once its clock runs. */
    private static DuoBYOfflinePlayerActivity playing() throws Exception {
        tenMinuteLesson("60999");
        DuoBYOfflinePlayerActivity player = open(DuoBYOfflinePlayerActivity.class, new Intent()
                .putExtra("roomId", "60999").putExtra("name", "十分钟的课")
                .putExtra("scheduleId", 60999L).putExtra("courseId", 601L));
        TextView now = player.findViewById(R.id.tv_pb_progress_current_time);
        assertTrue(shows(player, "00:10:00"));
        // A current time of 1 to 9 seconds shows that the clock has started and not yet run past
        // ten seconds when callers act.
        assertTrue(waitFor(() -> now.getText().toString().matches("00:00:0[1-9]"), 10000));
        return player;
    }

    @Test
    public void J42_lessonsDownloadedForRealOpenOfflineOnTheClockAndOneIsDeleted() {
        signInWithCourses();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MyCourseActivity page = open(MyCourseActivity.class, 601);
        assertTrue(shows(page, "资料下载"));
        tapText(page, "资料下载");
        CourseDowloadActivity downloads = started(page, CourseDowloadActivity.class).get();
        assertTrue(shows(downloads, "教育心理学：记忆与遗忘规律"));
        assertTrue(texts(downloads).contains("开班导学：教招笔试备考规划"));
        assertFalse("a VOD page has nothing to download", texts(downloads).contains("教育学原理：教学原则与方法"));
        tapText(downloads, "教育心理学：记忆与遗忘规律");
        // The download asks for confirmation before starting, and tv_ok accepts it.
        assertTrue("on mobile data the user is asked first", waitFor(() -> dialog() != null, 5000));
        tap(dialog().findViewById(R.id.tv_ok));
        tapText(downloads, "开班导学：教招笔试备考规划");
        // Both lessons' tasks must reach state 1 with course 601 for the count to equal 2.
        assertTrue("both downloaded", waitFor(() -> downloaded(downloads, 2), 15000));

        tap(downloads.findViewById(R.id.tv_see));
        OffCourseListActivity offline = started(downloads, OffCourseListActivity.class).get();
        tapText(offline, "已下载");
        assertTrue(shows(offline, "2027教师招聘笔试系统班"));
        // The course has four lessons, two of them downloaded.
        assertTrue(texts(offline).contains("共4节/已下载2节"));
        tapText(offline, "2027教师招聘笔试系统班");
        OffCourseActivity course = started(offline, OffCourseActivity.class).get();
        assertTrue(shows(course, "教育心理学：记忆与遗忘规律"));

        // The first tap on the downloaded lesson unpacks it, and the wait on isUnzipSuccess for
        // 60097 holds the second tap back until unpacking has finished.
        tapLesson(course, "教育心理学：记忆与遗忘规律");
        assertTrue("unpacked", waitFor(() -> LanbeRioClient.isUnzipSuccess("60097"), 10000));
        tapLesson(course, "教育心理学：记忆与遗忘规律");
        ActivityController<DuoBYOfflinePlayerActivity> duobei = started(course, DuoBYOfflinePlayerActivity.class);
        TextView now = duobei.get().findViewById(R.id.tv_pb_progress_current_time);
        TextView total = duobei.get().findViewById(R.id.tv_pb_progress_total_time);
        // The total time comes from the unpacked lesson: one hour.
        assertTrue("the lesson's hour", waitFor(() -> total.getText().toString().equals("01:00:00"), 30000));
        // The pattern accepts any position under an hour, and 00:00:00 is excluded, so the clock
        // must have moved.
        assertTrue("plays on the clock", waitFor(() -> now.getText().toString().matches("00:[0-5]\\d:\\d\\d")
                && !now.getText().toString().equals("00:00:00"), 30000));
        // The Duobei player is torn down before the next lesson opens, so only one player runs at
        // a time.
        duobei.pause().stop().destroy();

        // Here too the first tap unpacks, confirmed by the toast, and the second opens the
        // recording's player.
        tapLesson(course, "开班导学：教招笔试备考规划");
        assertTrue(toastShown("视频解压成功"));
        tapLesson(course, "开班导学：教招笔试备考规划");
        ActivityController<BjPlayBackActivity> baijiaPlayer = started(course, BjPlayBackActivity.class);
        BjPlayBackActivity baijia = baijiaPlayer.get();
        TextView time = baijia.findViewById(R.id.bjy_time);
        // bjy_time shows position/total; a total of 60:00 with a position past 00:00 means the
        // recording loaded and is playing, and the screen's texts are added to the message for a
        // failure.
        assertTrue("the recording's hour: " + texts(baijia), waitFor(() -> time.getText().toString().matches("[0-5]\\d:\\d\\d/60:00")
                && !time.getText().toString().startsWith("00:00"), 30000));

        // In edit mode a tap selects a row instead of opening it, and tv_delete removes the
        // selected lesson.
        tapText(course, "编辑");
        tapLesson(course, "教育心理学：记忆与遗忘规律");
        tap(course.findViewById(R.id.tv_delete));
        // Deleting removes the files of lesson 60097 and its Aria task, leaving one finished task
        // of course 601.
        assertFalse("the files go", LanbeRioClient.isResourceExist("60097"));
        assertTrue("and the download", downloaded(course, 1));
        tapText(course, "取消");
        assertFalse(texts(course).contains("教育心理学：记忆与遗忘规律"));
        // A fresh list screen counts again: four lessons, one downloaded.
        OffCourseListActivity again = open(OffCourseListActivity.class, new Intent());
        assertTrue(shows(again, "共4节/已下载1节"));

        // the user's session has ended when the offline watch time is sent: it is kept for the next upload
        server.data().list("sessions").remove(server.data().find("sessions", "sessionId", "session-1"));
        // Pausing the player sends the offline watch time; with session-1 gone, the wait reads the
        // ACache entry attentV2 until it holds exactly one record.
        baijiaPlayer.pause();
        assertTrue("the session's record is kept", waitFor(() -> ACache.get(baijia, "attentV2").getAsObject("attentV2") != null
                && ((AttentV2) ACache.get(baijia, "attentV2").getAsObject("attentV2")).getRecords().size() == 1, 10000));
    }

    @Test
    public void aCheckInCoursesDownloadedLessonOpensOfflineAtTheFirstTap() throws Exception {
        signInWithCourses();
        tenMinuteLesson("60998");
        // the check-in course's downloaded lesson as the downloaded list hands it on (opened as the host would)
        OffCourseBean.DataBean course = new OffCourseBean.DataBean();
        course.setCourseId(701);
        course.setDownloadType(1);
        OffCourseBean.DataBean.ItemBean item = new OffCourseBean.DataBean.ItemBean();
        item.setRoomId("60998");
        item.setName("十分钟的课");
        item.setNum("1");
        item.setUrl("http://127.0.0.1/files/duobei/60998.zip");
        item.setScheduleId("60998");
        item.setThirdLiveType(2);
        course.getItem().add(item);
        OffCardingCourseActivity offline = open(OffCardingCourseActivity.class, new Intent()
                .putExtra("dataBean", course).putExtra("title", "打卡课"));
        // The list lives in the CardingCoreDownloadFragment, found among the screen's fragments by
        // its type.
        ListView list = ((CardingCoreDownloadFragment) offline.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardingCoreDownloadFragment).findFirst().get()).rvList;
        // One child row means the fragment has laid out the single item before it is clicked.
        assertTrue(waitFor(() -> list.getChildCount() == 1, 10000));
        list.performItemClick(list.getChildAt(0), 0, 0);
        DuoBYOfflinePlayerActivity player = started(offline, DuoBYOfflinePlayerActivity.class).get();
        assertTrue(shows(player, "00:10:00"));
    }

    @Test
    public void aSeekPastTheEndStopsAtTheEnd() throws Exception {
        signInWithCourses();
        DuoBYOfflinePlayerActivity player = playing();
        TextView now = player.findViewById(R.id.tv_pb_progress_current_time);
        // The touch on the seek bar at 150 moves the position to the total 00:10:00, and after two
        // more seconds it still shows that time.
        touch(player.findViewById(R.id.sb_pb_progress_main), 150);
        assertEquals("00:10:00", now.getText().toString());
        pause(2000);
        assertEquals("stopped at the end", "00:10:00", now.getText().toString());
    }

    @Test
    public void aTapAfterADragOnTheOfflinePlayerDoesNotSeekAgain() throws Exception {
        signInWithCourses();
        DuoBYOfflinePlayerActivity player = playing();
        TextView now = player.findViewById(R.id.tv_pb_progress_current_time);
        // the finger drags from a tenth to half of the player's width
        View surface = player.dlsView;
        // The moves go in ten steps of 0.04 of the width, 20 ms apart: 0.1 + 10 × 0.04 = 0.5, so
        // the release at half the width comes 20 ms after the last move, at 220 ms.
        float y = surface.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, surface.getWidth() * 0.1f, y, 0));
        for (int step = 1; step <= 10; step++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, surface.getWidth() * (0.1f + step * 0.04f), y, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, surface.getWidth() * 0.5f, y, 0));
        // For example, 00:01:05 gives 0 × 3600 + 1 × 60 + 5 = 65 seconds.
        java.util.function.IntSupplier at = () -> { // the position shown, in seconds (HH:mm:ss)
            String[] hms = now.getText().toString().split(":");
            return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        };
        // The clock started at 1 to 9 seconds, so more than 60 seconds within the wait shows that
        // the drag moved the position forward.
        assertTrue("the drag seeks ahead", waitFor(() -> at.getAsInt() > 60, 10000));
        int dragged = at.getAsInt();
        // A single touch on the same surface at 50 follows the drag.
        touch(surface, 50);
        pause(1000);
        // A difference under 10 seconds leaves room for the clock running through the one-second
        // pause.
        assertTrue("a tap does not seek again: " + dragged + " s, then " + at.getAsInt() + " s", at.getAsInt() - dragged < 10);
    }
}
