package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.brisario.teacher.start.HostWebView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * J11: the targets of the stand-in's ads for a 教师招聘 user: the Home banners (a page in the in-app
 * browser, a course, a WeChat mini-program) and the Me tab's ad icon (an article).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class AdTargetTest extends CourseTestBase {

    @Test
    public void J11_aBannerPageOpensInTheInAppBrowserWithItsTitle() {
        MainActivity main = mainWithBanners();
        tapBanner(main, 0);
        AdWebViewActivity page = (AdWebViewActivity) follow(main, AdWebViewActivity.class);
        assertEquals(server.url() + "/pages/ads/recruit-sprint.html", page.getIntent().getStringExtra("url"));
        assertTrue(shows(page, "教招笔试冲刺季\n系统班、冲刺班限时优惠，报名即送真题精讲。"));
    }

    @Test
    public void J11_anAppScreenTargetOpensThatScreenWithItsData() {
        MainActivity main = mainWithBanners();
        tapBanner(main, 1);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(603, course.getLongExtra("courseId", 0));

        main.findViewById(R.id.foot_user).performClick();
        View adIcon = main.findViewById(R.id.iv_more_function);
        assertTrue(waitFor(() -> adIcon.hasOnClickListeners(), 10000));
        adIcon.performClick();
        assertTrue(shows(follow(main, ArticleDetailsActivity.class), "教招笔试教育综合知识高频考点汇总"));
    }

    @Test
    public void aMiniProgramTargetGoesToWeChatWithItsPath() {
        MainActivity main = mainWithBanners();
        tapBanner(main, 3);
        BaseReq last = WeChatApp.requests.get(WeChatApp.requests.size() - 1);
        assertEquals("pages/oneStepJoin/oneStepJoin?id=15", ((WXLaunchMiniProgram.Req) last).path);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The main screen of user 1 with the Home banners of the stand-in (ads 8, 9 for 教师招聘, then 3, 10). */
    private MainActivity mainWithBanners() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> pager(main) != null && pager(main).getAdapter() != null
                && pager(main).getAdapter().getCount() == 6, 10000));
        pause(1100);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened itself
        }
        return main;
    }

    /**
     * Turns the banner to ad index (as a swipe does) and taps the page in sight. The swipe's finger
     * stays down, which holds the banner's auto play, so no turn comes between the swipe and the tap.
     */
    private static void tapBanner(MainActivity main, int index) {
        ViewPager pager = pager(main);
        main.findViewById(R.id.banner).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pager.setCurrentItem(index + 1, false);
        pause(100);
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (position.getInt(page.getLayoutParams()) == pager.getCurrentItem()) {
                    page.performClick();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no banner page in sight");
    }

    private static ViewPager pager(MainActivity main) {
        View banner = main.findViewById(R.id.banner);
        return banner == null ? null : find(banner);
    }

    private static ViewPager find(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
