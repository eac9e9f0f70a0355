package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.shortVideo.ShortVideoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * J13 famous teachers, J14 short videos, J15 lives and open classes: lists from the stand-in, and
 * the user's collecting and reserving kept by it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest extends P2TestBase {

    @Test
    public void J13_theTeacherClubListsTheTeachersAndATeachersPageHisCoursesAndComments() {
        signIn();
        FamousTeacherStudyClubActivity club = open(FamousTeacherStudyClubActivity.class, new Intent());
        assertTrue(shows(club, "王磊") && texts(club).contains("陈晨"));
        assertTrue("the teachers' courses", texts(club).contains("2027教师招聘笔试系统班"));
        tapText(club, "王磊");
        Activity teacher = follow(club, TeacherEvaluateActivity.class);
        assertTrue(shows(teacher, "名师详情"));
        assertTrue("his courses", shows(teacher, "在售课程\n(2)") && texts(teacher).contains("公共基础知识速成课")
                && texts(teacher).contains("2027上半年教资笔试全程班（小学）"));
        tapText(teacher, "学员评价\n(1)");
        assertTrue("the comments on him", shows(teacher, "框架记忆法很实用"));
        waitFor(() -> false, 1100);
        tapText(club, "更多名师");
        Activity all = follow(club, FamousTeacherActivity.class);
        assertTrue(shows(all, "赵雪") && texts(all).contains("王磊"));
    }

    @Test
    public void J14_theChosenVideoPlaysIsCountedAndCollectedIntoTheCollection() {
        signIn();
        ArrayList<ShortVideoBean.Data> list = new ArrayList<>();
        list.add(new Gson().fromJson(server.data().list("shortVideos").get(0), ShortVideoBean.Data.class));
        list.add(new Gson().fromJson(server.data().list("shortVideos").get(5), ShortVideoBean.Data.class));
        ShortVideoActivity play = open(ShortVideoActivity.class, new Intent().putExtra("shortVideoList", list));
        assertTrue(shows(play, "三分钟搞懂最近发展区"));
        assertTrue("the view is counted", waitFor(() -> server.data().list("shortVideos").get(0).getAsJsonObject()
                .get("visitors").getAsLong() == 8301, 10000));
        int before = server.data().list("shortVideoCollections").size();
        tapText(play, "收藏");
        assertTrue(shows(play, "已收藏"));
        assertEquals(before + 1, server.data().list("shortVideoCollections").size());

        Activity collection = open(VideoCollectionActivity.class, new Intent());
        assertTrue(shows(collection, "三分钟搞懂最近发展区"));
        assertTrue("with the one collected before", texts(collection).contains("教招面试自我介绍要点"));
    }

    @Test
    public void J15_anUpcomingLiveIsReservedAndTheOpenClassesComeByTag() {
        signIn();
        FeatureLivingMoreActivity lives = open(FeatureLivingMoreActivity.class, new Intent());
        assertTrue(shows(lives, "教招笔试：教育学原理高频考点") && texts(lives).contains("公共基础：时政热点月度串讲"));
        tap(rowWith(lives.findViewById(R.id.rv_featureliving_list), "教招笔试：教育学原理高频考点").findViewById(R.id.id_living_status));
        assertTrue("reserved", shows(lives, "已预约") && texts(lives).contains("96人已预约"));
        assertEquals(1, server.data().list("liveSubscriptions").size());
        tapText(lives, "往期直播");
        Activity past = follow(lives, FeatureVodMoreActivity.class);
        assertTrue(shows(past, "教招面试：说课环节示范") && texts(past).contains("公共基础知识：时政热点串讲"));

        OpenclassActivity open = open(OpenclassActivity.class, new Intent());
        assertTrue(shows(open, "笔试高频") && texts(open).contains("面试技巧"));
        assertTrue(shows(open, "开班导学：教招笔试备考规划") && texts(open).contains("教育学原理：教育的本质与功能"));
        tapText(open, "面试技巧");
        assertTrue("the tag's classes", waitFor(() -> texts(open).contains("结构化面试：综合分析题")
                && !texts(open).contains("开班导学：教招笔试备考规划"), 10000));
    }
}
