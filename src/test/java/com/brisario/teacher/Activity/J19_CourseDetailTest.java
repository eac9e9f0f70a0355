/*
 * Exercises CourseDetailsActivity and GuiGeChangeActivity for the signed-in user. Free goods 605
 * is joined as an order of 0.00 and then appears among the user's courses. Spec goods 610 shows
 * its price range, and choosing a spec opens the detail at that spec's price; the spec row on the
 * detail leads back to the spec screen. VIP goods 606 is refused until the user's vipUntil is
 * moved into the future in server data. The consult button opens the WeChat service page and
 * records an advisory row.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: the course detail shows the goods from the stand-in; a free course is joined and is then the
 * user's; a spec chosen in GuiGeChangeActivity shows its own price; a VIP goods answers the VIP check.
 */
@RunWith(RobolectricTestRunner.class)
public class J19_CourseDetailTest extends ShopTestBase {

    @Test
    public void J19_aFreeCourseJoinedBecomesTheUsersCourse() {
        storeSignedInUser("session-1", true);
        CourseDetailsActivity detail = detail(605);
        assertTrue(shows(detail, "教招笔试免费体验课"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("免费", "3课时", "立即报名")));
        tap(detail.findViewById(R.id.rb_course));
        assertTrue("the schedule", shows(detail, "体验课：教育学高频考点串讲"));
        tap(detail.findViewById(R.id.rb_teacher));
        assertTrue("the teachers", shows(detail, "王磊"));

        // Joining a free course creates and pays the order at once, with no payment screen in
        // between.
        tapText(detail, "立即报名");

        assertTrue(dialogShows("您已成功购买课程，可在【我的课程】页面进行查看"));
        assertNotNull("the stand-in gives the user the course", userCourse(605));
        // orders().get(0) is the only order, and its payMoney of 0.00 shows the join was recorded
        // as a zero-priced order.
        assertEquals("0.00", orders().get(0).get("payMoney").getAsString());
        tapInDialog("立即查看");
        MyCourseActivity course = (MyCourseActivity) follow(detail, MyCourseActivity.class);
        assertTrue(shows(course, "体验课：真题演练与答疑"));
        MyCourseCategoryListActivity mine = open(MyCourseCategoryListActivity.class, 0);
        assertTrue("my courses list it", shows(mine, "教招笔试免费体验课"));
    }

    @Test
    public void J19_anotherSpecShowsItsOwnPrice() {
        storeSignedInUser("session-1", true);
        GuiGeChangeActivity spec = open(GuiGeChangeActivity.class, new Intent().putExtra("guigeGoodsId", 610L));
        assertTrue(shows(spec, "1380~1480"));
        tapText(spec, "中学");
        // Choosing this spec narrows the range to a single price, 1480, which the detail opened on
        // confirm must repeat.
        assertTrue(shows(spec, "1480"));
        tapText(spec, "确定");

        CourseDetailsActivity detail = (CourseDetailsActivity) follow(spec, CourseDetailsActivity.class);
        assertTrue(shows(detail, "2027教招笔试班（中学）"));
        assertTrue(texts(detail).contains("1480"));
        assertTrue("the chosen spec", texts(detail).contains("中学"));
    }

    @Test
    public void J19_theChosenSpecsRowOpensItsSpecGoodsToChangeIt() {
        storeSignedInUser("session-1", true);
        GuiGeChangeActivity spec = open(GuiGeChangeActivity.class, new Intent().putExtra("guigeGoodsId", 610L));
        tapText(spec, "中学");
        tapText(spec, "确定");
        CourseDetailsActivity detail = (CourseDetailsActivity) follow(spec, CourseDetailsActivity.class);
        assertTrue(shows(detail, "2027教招笔试班（中学）"));

        // The chosen spec's row reopens the spec screen for the same spec goods, which again lists
        // every SKU's range.
        tap(detail.findViewById(R.id.rl_screen));

        GuiGeChangeActivity again = (GuiGeChangeActivity) follow(detail, GuiGeChangeActivity.class);
        assertTrue("the spec goods' SKUs", shows(again, "1380~1480"));
    }

    @Test
    public void J19_aVipGoodsAnswersTheVipCheck() {
        storeSignedInUser("session-1", true);
        CourseDetailsActivity detail = detail(606);
        // The user's VIP status has lapsed, so the detail shows it as expired and the claim is
        // refused without granting the course.
        assertTrue(shows(detail, "已过期"));
        tap(detail.findViewById(R.id.rl_vip));
        assertTrue(dialogShows("您还不是VIP学员，暂时无法领取该课程"));
        assertNull(userCourse(606));

        // Moving vipUntil on user 1 into the future and opening the detail again makes the same
        // check pass; the wait covers the detail reloading.
        server.data().find("users", "id", "1").addProperty("vipUntil", "2099-12-31");
        CourseDetailsActivity again = detail(606);
        assertTrue(waitFor(() -> !texts(again).contains("已过期") && again.findViewById(R.id.rl_vip).isShown(), 10000));
        tap(again.findViewById(R.id.rl_vip));
        assertTrue(dialogShows("课程已加入我的课程"));
        assertNotNull(userCourse(606));
    }

    @Test
    public void J19_consultOpensTheGoodsWechatService() {
        storeSignedInUser("session-1", true);
        CourseDetailsActivity detail = detail(601);
        assertTrue(loaded(detail));
        tapText(detail, "咨询");
        JoinWeChatActivity service = (JoinWeChatActivity) follow(detail, JoinWeChatActivity.class);
        assertTrue(shows(service, "微信号：zhou_teacher_2027"));
        // The advisory record is written asynchronously, so it is polled for after the service
        // page opens.
        assertTrue(waitFor(() -> server.data().find("advisoryRecords", "goodsId", "601") != null, 10000));
    }
}
