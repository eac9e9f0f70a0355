/*
 * Takes a guest from choosing an exam target and a city to the guest home, then signs the guest in
 * with one-tap. After each choice the next screen is reached by follow. The tourist record in
 * server data, found by the touristId the app stored, must hold the chosen city. The home screen
 * has to show the target's course, subject and article, together with a login dialog that carries
 * the regional course. Signing in with the token for a phone that has no account must create a
 * user who carries the guest's exam type and city.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * J05: a guest chooses an exam target and a region, kept for the guest by the back end's stand-in,
 * and sees the guest home with the hot courses, articles and subjects of that target and the region's
 * advisor course; signing in later
 * (one-tap, by the test's grant) gives the guest's choices to the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class J05_GuestModeTest extends AccountTestBase {

    @After
    public void noGrantLeft() {
        // Clears the granted one-tap token so that it cannot carry over into the next test.
        JVerificationInterface.grantLoginToken(null);
    }

    @Test
    public void J05_theGuestsChoicesShowTheGuestHomeAndGoToTheAccount() {
        SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
        ChoiceOfSubjectsActivity3 choice = open(ChoiceOfSubjectsActivity3.class, new Intent());
        assertTrue(shows(choice, "教师招聘-笔试"));
        tapText(choice, "教师招聘-笔试");
        tapText(choice, "小学");
        tapText(choice, "语文");
        Activity provinces = follow(choice, SelectionProvincesActivity4.class);
        assertTrue(shows(provinces, "广东"));
        tapText(provinces, "广东");
        Activity cities = follow(provinces, SelectionCityActivity4.class);
        assertTrue(shows(cities, "深圳市"));
        tapText(cities, "深圳市");
        Activity home = follow(cities, TouristModeActivity.class);

        // 440300 is the city id the server data holds for the city tapped above; the tourist row
        // is found by the id the app saved in preferences.
        JsonObject tourist = server.data().find("tourists", "id", SharedPreferences.getInstance().getString("touristId", ""));
        assertEquals("440300", tourist.get("cityId").getAsString());
        assertTrue(shows(home, "教招笔试：教育学原理高频考点"));
        assertTrue(shows(home, "教育综合知识"));
        // The guest login dialog appears without being asked for and carries the region's advisor
        // course; it is dismissed so the article list underneath can be read.
        assertTrue(waitFor(() -> dialog() instanceof app.dialog.TouristLoginDialog
                && withText(dialog().getWindow().getDecorView(), "广东教招笔试冲刺班（广州专场）") != null, 10000));
        dialog().dismiss();
        // The article may be listed with a pinned marker in front of its title, so either text
        // passes; the wait is thirty seconds because this list loads last.
        assertTrue(waitFor(() -> texts(home).contains("2027年广州市教育局直属学校公开招聘教师公告（186人）")
                || texts(home).contains("顶 2027年广州市教育局直属学校公开招聘教师公告（186人）"), 30000));

        // This token belongs to a phone with no account, so one-tap makes a new user, and that
        // user must receive the guest's choices instead of being asked for them again.
        JVerificationInterface.grantLoginToken("op-token-0002");
        tap(view(home, R.id.tv_btn));
        follow(home, OauthTouristLoginActivity.class);
        assertTrue(waitFor(() -> !SharedPreferences.getInstance().getString("userId", "").isEmpty()
                && "深圳市".equals(SharedPreferences.getInstance().getString("examCity", "")), 10000));
        JsonObject user = server.data().find("users", "telephone", "13600136000");
        // An exam type of 2 and the city id 440300 on the new user prove that the guest's choices
        // were carried over.
        assertEquals("2", user.get("examTypeId").getAsString());
        assertEquals("440300", user.get("examCityId").getAsString());
        assertEquals(user.get("userId").getAsString(), SharedPreferences.getInstance().getString("userId", ""));
    }
}
