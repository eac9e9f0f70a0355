/*
 * Checks how the app handles push messages. The main screen reports the push library's
 * registration id together with the user and an exam-type tag. Each tapped notification is sent as
 * the library's opened broadcast, whose extra holds JSON: the field from.businessType picks the
 * screen, and its data field, itself a JSON string, carries the id passed on. Type 18 opens an
 * article, 20 a web page, 9 a course, 12 a mock exam and 16 the coupons. Started screens are read
 * from the main screen's shadow after earlier starts are drained.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brisario.teacher.start.HostWebView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

/**
 * J09: the push SDK's registration id reaches the back end from the main screen, and a tapped
 * notification opens the target of its businessType with the stand-in's data for the id it carries;
 * an unknown businessType opens nothing, and the "jpushMsg" a launch carries takes the same route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class PushTest extends CourseTestBase {

    /**
     * The data field is itself JSON inside a string, so its quotes are escaped once more inside
     * the outer JSON.
     */
    private static final String ARTICLE = "{\"from\":{\"businessType\":\"18\",\"data\":\"{\\\"articleId\\\":203}\"}}";

    @Test
    public void J09_aNotificationTapOpensTheTargetOfItsBusinessType() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String regId = JPushInterface.getRegistrationID(main);
        assertTrue("registration reported", waitFor(() -> server.data().find("jpushRegistrations", "regId", regId) != null, 10000));
        JsonObject kept = server.data().find("jpushRegistrations", "regId", regId);
        assertEquals("1", kept.get("userId").getAsString());
        // The tags are checked only for containing exam_type_2 somewhere in the array's text.
        assertTrue(kept.getAsJsonArray("tags").toString().contains("exam_type_2"));

        tapNotification(ARTICLE);
        assertTrue(shows(follow(main, ArticleDetailsActivity.class), "教招笔试教育综合知识高频考点汇总"));

        tapNotification("{\"from\":{\"businessType\":\"20\",\"data\":\"{\\\"url\\\":\\\""
                + server.url() + "/pages/ads/interview-guide.html\\\"}\"}}");
        assertTrue(shows(follow(main, AdWebViewActivity.class), "教资面试备考指南"));
    }

    @Test
    public void aCourseAMockExamAndTheCouponsRouteToTheirScreensWithTheIds() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapNotification("{\"from\":{\"businessType\":\"9\",\"data\":\"{\\\"goodsId\\\":603,\\\"online\\\":1}\"}}");
        // The goodsId 603 in the message reaches the course screen as its courseId extra.
        assertEquals(603, started(main, CourseDetailsActivity.class).getLongExtra("courseId", 0));
        tapNotification("{\"from\":{\"businessType\":\"12\",\"data\":\"{\\\"mockId\\\":1}\"}}");
        Intent mock = started(main, MokaoIntroductionActivity.class);
        assertEquals(1, mock.getIntExtra("mockId", 0));
        // Builds the introduction from the started intent to confirm that mock 1's title loads
        // from the server.
        assertTrue("the mock's introduction", shows(Robolectric.buildActivity(MokaoIntroductionActivity.class, mock).setup().get(), "2027上半年教资笔试全国万人模考"));
        tapNotification("{\"from\":{\"businessType\":\"16\"}}");
        assertNotNull(started(main, CouponActivity.class));
    }

    @Test
    public void anUnknownBusinessTypeOpensNothing() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what the screen started during setup, so the check below sees only what the tap
        // started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened itself
        }
        tapNotification("{\"from\":{\"businessType\":\"99\",\"data\":\"{\\\"articleId\\\":203}\"}}");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theJpushMsgOfALaunchTakesTheSameRoute() {
        storeSignedInUser("session-1", true);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("jpushMsg", ARTICLE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // the splash ad's countdown runs out: sign-in finds the stored user and hands the message to the main screen
        Activity signIn = follow(splash, OauthLoginActivity.class);
        Activity main = follow(signIn, MainActivity.class);
        // The message reaches the main screen as its own jpushMsg extra and opens the same article
        // that a tap would.
        assertNotNull(main.getIntent().getStringExtra("jpushMsg"));
        assertTrue(shows(follow(main, ArticleDetailsActivity.class), "教招笔试教育综合知识高频考点汇总"));
    }

    /** The last screen the app started, when it is cls. */
    private static Intent started(Activity main, Class<? extends Activity> cls) {
        Intent last = null;
        Intent next;
        // Drains every pending start and keeps the last one, so earlier starts don't matter; if
        // there is none, last stays null and getComponent throws a NullPointerException.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            last = next;
        }
        assertEquals(cls.getName(), last.getComponent().getClassName());
        return last;
    }

    /** The push SDK hands a tapped notification's extras to the app. */
    private static void tapNotification(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Runs the main looper so the receiver handles the broadcast and any screen it starts is
        // queued before the test reads the starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
