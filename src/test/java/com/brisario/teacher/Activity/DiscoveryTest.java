/*
 * Drives the discovery screens under Robolectric against the test server. Each test signs in,
 * opens a screen with the intent its caller would build, waits for text loaded from the server,
 * taps rows or buttons, and follows the activity that screen starts. Changes are checked both on
 * screen and in the server's data lists, such as "shortVideoCollections" and "liveSubscriptions",
 * so a label that changes without the matching server write fails. @Config registers the
 * HostMediaPlayer shadow, and the short-video test polls that player for a position that advances.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.shortVideo.MyVideoView;
import com.brisario.teacher.shortVideo.ShortVideoActivity;
import com.brisario.teacher.start.HostMediaPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * J13 famous teachers, J14 short videos, J15 lives and open classes: lists from the stand-in, and
 * the user's collecting and reserving kept by it; a short video plays on the player's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaPlayer.class)
public class DiscoveryTest extends HomeTestBase {

    /**
     * Opens the club screen with no extras. Both teachers and one of their courses must load
     * before a teacher's name is tapped, and that tap must start TeacherEvaluateActivity.
     */
    @Test
    public void J13_theTeacherClubListsTheTeachersAndATeachersPageHisCoursesAndComments() {
        signIn();
        FamousTeacherStudyClubActivity club = open(FamousTeacherStudyClubActivity.class, new Intent());
        assertTrue(shows(club, "王磊") && shows(club, "陈晨"));
        assertTrue("the teachers' courses", shows(club, "2027教师招聘笔试系统班"));
        tapText(club, "王磊");
        Activity teacher = follow(club, TeacherEvaluateActivity.class);
        assertTrue(shows(teacher, "名师详情"));
        // The tab labels carry their counts after a newline, so the searched text includes that
        // newline; withText only trims the view's text before comparing it.
        assertTrue("his courses", shows(teacher, "在售课程\n(2)") && texts(teacher).contains("公共基础知识速成课")
                && texts(teacher).contains("2027上半年教资笔试全程班（小学）"));
        tapText(teacher, "学员评价\n(1)");
        assertTrue("the comments on him", shows(teacher, "框架记忆法很实用"));
        pause(1100);
        // The club activity is still alive, so its "more" entry is tapped directly and the full
        // teacher list it starts is followed.
        tapText(club, "更多名师");
        Activity all = follow(club, FamousTeacherActivity.class);
        assertTrue(shows(all, "赵雪") && texts(all).contains("王磊"));
    }

    /**
     * Builds the list from the server's short videos at indexes 0 and 5 and passes it in the
     * shortVideoList extra. The video at index 0, first in the list, is the one whose view count
     * is checked later.
     */
    @Test
    public void J14_theChosenVideoPlaysIsCountedAndCollectedIntoTheCollection() {
        signIn();
        ArrayList<ShortVideoBean.Data> list = new ArrayList<>();
        list.add(video(0));
        list.add(video(5));
        ShortVideoActivity play = open(ShortVideoActivity.class, new Intent().putExtra("shortVideoList", list));
        assertTrue(shows(play, "三分钟搞懂最近发展区"));
        MyVideoView player = viewOf(play.getWindow().getDecorView(), MyVideoView.class);
        // Polls for up to 60 s until the position passes 3000 ms, so the player has to advance
        // rather than only load.
        assertTrue("it plays", waitFor(() -> player.getCurrentPosition() >= 3000, 60000));
        assertEquals("its length from the stand-in's file", 48000, player.getDuration());
        // The controls are found from the player's grandparent rather than from the activity root.
        View controls = ((View) player.getParent().getParent()).findViewById(R.id.short_video_view);
        assertTrue("the bar follows", ((SeekBar) controls.findViewById(R.id.bottom_seek_progress)).getProgress() > 0);
        // The first tap pauses playback, which shows the start button, and the position must not
        // move over 2 s. The second tap resumes playback.
        tap(controls);
        assertTrue("a tap pauses it", controls.findViewById(R.id.start).isShown());
        long paused = player.getCurrentPosition();
        pause(2000);
        assertEquals("the position holds while paused", paused, player.getCurrentPosition());
        tap(controls);
        assertTrue("and goes on", waitFor(() -> player.getCurrentPosition() > paused, 30000));
        // The view count is written on the server, so the test polls the first video row's
        // visitors field until it reaches the expected total.
        assertTrue("the view is counted", waitFor(() -> server.data().list("shortVideos").get(0).getAsJsonObject()
                .get("visitors").getAsLong() == 8301, 30000));
        // Counting collection rows before and after the tap checks that exactly one row is added,
        // not only that the label changed.
        int before = server.data().list("shortVideoCollections").size();
        tapText(play, "收藏");
        assertTrue(shows(play, "已收藏"));
        assertEquals(before + 1, server.data().list("shortVideoCollections").size());

        // The collection screen is opened fresh and must list the video just collected together
        // with one already in the server's data.
        Activity collection = open(VideoCollectionActivity.class, new Intent());
        assertTrue(shows(collection, "三分钟搞懂最近发展区"));
        assertTrue("with the one collected before", texts(collection).contains("教招面试自我介绍要点"));
    }

    /**
     * The live's row is found by its title, and the status button inside that row is tapped, so
     * the reservation goes to that live and not a neighbour.
     */
    @Test
    public void J15_anUpcomingLiveIsReservedAndTheOpenClassesComeByTag() {
        signIn();
        FeatureLivingMoreActivity lives = open(FeatureLivingMoreActivity.class, new Intent());
        assertTrue(shows(lives, "教招笔试：教育学原理高频考点") && texts(lives).contains("公共基础：时政热点月度串讲"));
        tap(rowWith(lives.findViewById(R.id.rv_featureliving_list), "教招笔试：教育学原理高频考点").findViewById(R.id.id_living_status));
        assertTrue("reserved", shows(lives, "已预约") && texts(lives).contains("96人已预约"));
        // Exactly one subscription row must exist after one reservation, which also requires that
        // the seeded data held none.
        assertEquals(1, server.data().list("liveSubscriptions").size());
        tapText(lives, "往期直播");
        Activity past = follow(lives, FeatureVodMoreActivity.class);
        assertTrue(shows(past, "教招面试：说课环节示范") && texts(past).contains("公共基础知识：时政热点串讲"));

        // After the second tag is tapped, the list must gain that tag's class and drop the first
        // tag's class. Both checks sit in one poll, so a half-updated list does not pass.
        OpenclassActivity open = open(OpenclassActivity.class, new Intent());
        assertTrue(shows(open, "笔试高频") && texts(open).contains("面试技巧"));
        assertTrue(shows(open, "开班导学：教招笔试备考规划") && texts(open).contains("教育学原理：教育的本质与功能"));
        tapText(open, "面试技巧");
        assertTrue("the tag's classes", waitFor(() -> texts(open).contains("结构化面试：综合分析题")
                && !texts(open).contains("开班导学：教招笔试备考规划"), 10000));
    }

    /** The stand-in's short video at index as its list answer gives it, at its address on the stand-in. */
    private ShortVideoBean.Data video(int index) {
        // Copies the row so that rewriting videoUrl leaves the server's own list untouched. The
        // server's base address is then prefixed, because the row holds a path relative to it.
        JsonObject row = server.data().list("shortVideos").get(index).getAsJsonObject().deepCopy();
        row.addProperty("videoUrl", server.url() + row.get("videoUrl").getAsString());
        // Gson maps the JSON row onto the same bean type the player screen receives in its extra.
        return new Gson().fromJson(row, ShortVideoBean.Data.class);
    }

    /**
     * Tapping the replay button inside a row must act like tapping the row itself. The resulting
     * request for that live's replay is refused with a not-purchased toast.
     */
    @Test
    public void J15_aPastLivesReplayButtonActsAsItsRow() {
        signIn();
        Activity past = open(FeatureVodMoreActivity.class, new Intent());
        tapText(past, "观看回放");
        assertTrue("the tapped live's replay is asked for (course 602 is not the user's)",
                toastShown("您还没有购买该课程"));
    }
}
