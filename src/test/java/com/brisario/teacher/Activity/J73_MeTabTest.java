package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J73: the Me tab shows the signed-in user's name, honey, course count, open tasks, coupon count and
 * today's lessons of a course the user has joined, all from the back end's stand-in; every menu entry
 * opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J73_MeTabTest extends AccountTestBase {

    @Test
    public void J73_profileCardTodaysLessonsCouponsAndTheMenu() {
        signInWithCourses(501);
        for (JsonElement e : server.data().list("lives")) {
            JsonObject lesson = e.getAsJsonObject();
            if (lesson.get("scheduleName").getAsString().equals("综合素质：职业理念考点精讲")) {
                lesson.addProperty("startTime", System.currentTimeMillis());
            }
        }
        MainActivity.currentTabIndex = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.foot_user).performClick();

        int courses = 0;
        for (JsonElement e : server.data().list("userCourses")) {
            courses += e.getAsJsonObject().get("userId").getAsString().equals("1") ? 1 : 0;
        }
        String courseCount = "我的课程（" + courses + "）";
        assertTrue(waitFor(() -> texts(main).contains(courseCount), 10000));
        assertTrue(texts(main).contains("备考的小林"));
        assertTrue(texts(main).contains("120"));
        // the honey tasks' rewards waiting: WeChat bound (a novice task) and a replay watched (a mystical one)
        assertTrue(waitFor(() -> texts(main).contains("2个奖励可领取"), 10000));
        assertTrue(waitFor(() -> texts(main).contains("综合素质：职业理念考点精讲"), 10000));
        android.view.ViewGroup menu = main.findViewById(R.id.id_list_layout);
        assertTrue(waitFor(() -> withText(rowWith(menu, "优惠券"), "2") != null, 10000));

        // every menu entry opens its screen
        Object[][] entries = {
                {"观看记录", RecordActivity.class}, {"我的下载", OffCourseListActivity.class},
                {"视频收藏", VideoCollectionActivity.class}, {"优惠券", CouponActivity.class},
                {"邀请好友", InvitFriendsForMoneyActivity.class}, {"物流信息", LogisticsActivity.class},
                {"我的奖金", ChallengeContractCarryCashActivity.class}, {"我的补费", SupplementaryFeeActivity.class},
                {"兑换中心", RedeemCenterActivity.class}, {"新人必读", NoviceGuideActivity.class},
                {"帮助与反馈", HelpAndFeedbackActivity.class}};
        for (Object[] entry : entries) {
            pause(1100);
            tap(rowWith(menu, (String) entry[0]));
            android.content.Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertTrue(entry[0] + " opens nothing", started != null);
            org.junit.Assert.assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        pause(1100);
        tap(rowWith(menu, "当老师客服"));
        assertTrue(waitFor(() -> dialog() instanceof app.dialog.ServiceDialog, 10000));
    }
}
