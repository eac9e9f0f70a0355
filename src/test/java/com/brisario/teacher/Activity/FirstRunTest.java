/*
 * Runs the app from its launcher through AppRunner against a fresh StandInServer for each test.
 * The app is driven by text steps such as "tap X" and "type id:Y value", and until polls between
 * them. setUp points the API at the server through the teacher.api.host property and rebuilds the
 * base URLs. tearDown clears the property and rebuilds them again, so no later test keeps the
 * stopped server's address. Outcomes are checked on both sides: values saved in SharedPreferences,
 * and rows in the server's users, sessions and smsCodes lists.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiUrls;
import app.dialog.ProtocolDialog;

import com.brisario.teacher.start.AppRunner;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.SignInRoutes;
import server.StandInServer;

/**
 * The first run as the user meets it, from the launcher against the back end's stand-in: consent (J01),
 * phone + code sign-in (J03), the exam target (J06) and the region (J07), and the checks sign-in rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * This is the phone typed at sign-in, and also the key for finding the sent code and the user
     * row on the server.
     */
    private static final String PHONE = "13800138000";

    private StandInServer server;
    private AppRunner app;

    @Before
    public void setUp() throws Exception {
        // A free port for each test gives every test its own server and data.
        server = StandInServer.startOnFreePort();
        System.setProperty("teacher.api.host", server.url());
        // Called after the property is set, so the app's base URLs take the server's address.
        ApiUrls.initBaseUrls();
        // Launching in setUp means each test begins at the consent dialog, which
        // consentIsAskedOnce checks for directly.
        app = new AppRunner(null, System.out).launch();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("teacher.api.host");
        ApiUrls.initBaseUrls();
    }

    /**
     * Agreeing sets firstTimeUseNew to false. A second launch in the same test then reads that
     * flag and goes straight to LoginActivity with no dialog.
     */
    @Test
    public void consentIsAskedOnceAndAgreeingGoesOnToSignIn() {
        assertTrue(app.dialog() instanceof ProtocolDialog);
        app.step("tap 同意");
        until(() -> app.top() instanceof LoginActivity);
        assertFalse(SharedPreferences.getInstance().getBoolean("firstTimeUseNew", true));

        app = new AppRunner(null, System.out).launch();
        assertNull(app.dialog());
        until(() -> app.top() instanceof LoginActivity);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        // Refusing leaves no top activity and keeps firstTimeUseNew at its default of true.
        app.step("tap 不同意");
        assertNull(app.top());
        assertTrue(SharedPreferences.getInstance().getBoolean("firstTimeUseNew", true));
    }

    @Test
    public void phoneAndTheSentCodeSignIn() {
        // The saved sessionId must name a server session owned by the saved userId, and that
        // user's telephone must be PHONE.
        signIn();
        String userId = SharedPreferences.getInstance().getString("userId", "");
        JsonObject session = server.data().find("sessions", "sessionId",
                SharedPreferences.getInstance().getString("sessionId", ""));
        assertEquals(userId, session.get("userId").getAsString());
        assertEquals(PHONE, server.data().find("users", "userId", userId).get("telephone").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        toPhonePage();
        sendCode();
        // Picks a code certain to differ from the one sent: 000000, unless that was the sent code,
        // in which case 111111.
        String wrong = SignInRoutes.lastCode(server.data(), PHONE).equals("000000") ? "111111" : "000000";
        app.step("type id:et_user_code " + wrong);
        app.step("tap id:cb_login_protocol");
        app.step("tap 登录");
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.top() instanceof LoginActivity);
        // A refused code leaves no userId saved and no session row on the server.
        assertEquals("", SharedPreferences.getInstance().getString("userId", ""));
        assertTrue(server.data().list("sessions").size() == 0);
    }

    @Test
    public void anEmptyPhoneIsCheckedBeforeAnyRequest() {
        toPhonePage();
        // The code is filled in and the box ticked but the phone is left empty, so the phone is
        // the only missing input.
        app.step("type id:et_user_code 123456");
        app.step("tap id:cb_login_protocol");
        app.step("tap 登录");
        // Read right after the tap without until, and no smsCodes or sessions row may exist, so
        // the phone check runs before any request reaches the server.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(server.data().list("smsCodes").size() == 0 && server.data().list("sessions").size() == 0);
    }

    /**
     * The choices are saved locally as ids and sent to the server, where the user row holds the
     * names alongside the same subject id.
     */
    @Test
    public void theChosenExamTargetIsSavedAndSent() {
        signIn();
        chooseExamTarget();
        assertEquals("2", SharedPreferences.getInstance().getString("examTypeId", ""));
        assertEquals(2, SharedPreferences.getInstance().getInt("paperType", 0));
        assertEquals("3", SharedPreferences.getInstance().getString("examPeriodId", ""));
        assertEquals("303", SharedPreferences.getInstance().getString("subjectId", ""));
        JsonObject user = server.data().find("users", "telephone", PHONE);
        assertEquals("教师招聘", user.get("examType").getAsString());
        assertEquals(2, user.get("paperTypeNum").getAsInt());
        assertEquals("初中", user.get("examPeriod").getAsString());
        assertEquals("303", user.get("subjectId").getAsString());
    }

    @Test
    public void theChosenRegionIsSavedAndShown() {
        signIn();
        chooseExamTarget();
        // Province and city lists load from the server, so each tap waits for the next screen to
        // show its entries, and choosing a city ends on MainActivity.
        app.step("tap 广东");
        until(() -> app.top() instanceof SelectionCityActivity2 && app.texts().contains("深圳市"));
        app.step("tap 深圳市");
        until(() -> app.top() instanceof MainActivity);
        assertEquals("440000", SharedPreferences.getInstance().getString("examProvinceId", ""));
        assertEquals("440300", SharedPreferences.getInstance().getString("examCityId", ""));
        assertEquals("深圳市", SharedPreferences.getInstance().getString("examCity", ""));
        // The city id is also written to the user row on the server, and Home then shows the
        // province's name.
        assertEquals("440300", server.data().find("users", "telephone", PHONE).get("examCityId").getAsString());
        assertTrue(app.texts().contains("广东"));
    }

    private void toPhonePage() {
        app.step("tap 同意");
        until(() -> app.top() instanceof LoginActivity);
    }

    private void sendCode() {
        app.step("type id:et_user_phone " + PHONE);
        app.step("tap 发送验证码");
        app.step("tap 点击完成验证");
        // Returns only once the server has recorded a code for PHONE, so callers can read it with
        // lastCode.
        until(() -> !SignInRoutes.lastCode(server.data(), PHONE).isEmpty());
    }

    /**
     * The full sign-in path: agree to consent, send a code, type the code the server recorded,
     * tick the protocol box and sign in. It returns once the exam-target screen shows its options.
     */
    private void signIn() {
        toPhonePage();
        sendCode();
        app.step("type id:et_user_code " + SignInRoutes.lastCode(server.data(), PHONE));
        app.step("tap id:cb_login_protocol");
        app.step("tap 登录");
        until(() -> app.top() instanceof ChoiceOfSubjectsActivity2 && app.texts().contains("教师招聘-面试"));
    }

    private void chooseExamTarget() {
        app.step("tap 教师招聘-面试");
        app.step("tap 初中");
        app.step("tap 英语");
        until(() -> app.top() instanceof SelectionProvincesActivity2 && app.texts().contains("广东"));
    }

    /** Lets the app and its requests run until the condition holds (at most 10 s). */
    private void until(BooleanSupplier condition) {
        // At most 100 rounds of 100 ms, about 10 s in all. The condition is tested before each
        // round, so one that already holds costs nothing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.settle(100);
        }
        // The failure message names the current screen and its texts, to show where the flow
        // stopped.
        assertTrue("still on " + app.screen() + " " + app.texts(), condition.getAsBoolean());
    }
}
