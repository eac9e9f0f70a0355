package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisario.teacher.R;
import com.brisario.teacher.start.AppRunner;
import com.brisario.teacher.start.HostWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * J01 from the launcher: the consent dialog's links open the policy pages the stand-in serves, and a
 * later start shows the splash ad of the user's exam target, whose tap opens its target and whose
 * skip goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class LaunchTest extends StoredUserTestBase {

    private AppRunner app;

    @Test
    public void J01_aLaterStartShowsTheSplashAdOfTheUsersExamTarget() {
        storeSignedInUser("session-1", true);
        app = new AppRunner(null, System.out).launch();
        until(() -> app.top().findViewById(R.id.iv_guide_image).getVisibility() == View.VISIBLE);

        app.step("tap id:iv_guide_image");
        // ad 7 of the stand-in, for 教师招聘 (examTypeId 2): its page in the in-app browser, over the main screen
        until(() -> app.top() instanceof AdWebViewActivity && app.texts().contains("教招笔试冲刺季"));
        assertTrue(app.texts().contains("教招笔试冲刺季 系统班、冲刺班限时优惠，报名即送真题精讲。"));
        app.step("tap id:iv_back");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void theSkipGoesOnToTheMainScreen() {
        storeSignedInUser("session-1", true);
        app = new AppRunner(null, System.out).launch();
        app.step("tap 跳过");
        until(() -> app.top() instanceof MainActivity);
    }

    @Test
    public void theConsentLinksOpenThePolicyPagesWithTheirText() {
        app = new AppRunner(null, System.out).launch();
        app.step("link 《隐私政策》");
        until(() -> app.top() instanceof Provision2Activity
                && app.texts().contains("用户隐私政策 一、我们收集您的手机号、报考类型与地区，用于登录和推荐本地考试资讯。"
                + " 二、学习记录与做题记录只用于生成您的学习报告。 三、您可以在“设置”中查看、修改或注销您的个人信息。"));
        app.step("tap id:iv_back");
        app.step("link 《用户协议》");
        until(() -> app.top() instanceof ProvisionActivity && app.texts().contains("用户服务协议"));
        assertEquals("用户服务协议", app.texts().get(0));
    }

    /** Lets the app and its requests run until the condition holds (at most 10 s). */
    private void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.settle(100);
        }
        assertTrue("still on " + app.screen() + " " + app.texts(), condition.getAsBoolean());
    }
}
