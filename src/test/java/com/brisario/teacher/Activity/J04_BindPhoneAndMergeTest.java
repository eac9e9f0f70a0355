/*
 * Runs the WeChat-then-phone binding flow from start to end. A user who owns PHONE and one course
 * row is seeded first. WeChat sign-in with a new openid then creates a second user and lands on
 * the phone bind screen. A wrong code is refused. The right code brings up the account-exists
 * dialog, and confirming the merge removes the phone user, gives its phone to the WeChat user and
 * moves the course row across. The real code is read back from server data with
 * SignInRoutes.lastCode, so the test never depends on its value.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.SignInRoutes;

/**
 * J04: a new WeChat account goes on to bind a phone with its code (a wrong code refused); a phone
 * that has an account already brings up the merge dialog, and the merge moves that account into the
 * WeChat one in the back end's stand-in and goes on signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class J04_BindPhoneAndMergeTest extends AccountTestBase {

    private static final String PHONE = "13600136000";

    @Test
    public void J04_aNewWeChatAccountBindsAPhoneAndMergesItsAccount() {
        // Seeding a user for PHONE is what turns binding that phone into a merge rather than a
        // plain bind; the course row is checked after the merge to show it follows the account.
        JsonObject phoneUser = SignInRoutes.newUser(server.data(), PHONE);
        String phoneUserId = phoneUser.get("userId").getAsString();
        JsonObject course = new JsonObject();
        course.addProperty("userId", phoneUserId);
        course.addProperty("courseId", 101);
        server.data().list("userCourses").add(course);

        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("loginType", 1));
        tap(view(login, R.id.cb_login_protocol));
        UMShareAPI.grantAuthorization("wx-openid-new", "wx-access-2");
        tap(view(login, R.id.tv_login_wechat));
        // An unknown openid goes through OauthBindActivity on to the phone bind screen, and the
        // new user is already signed in, so its id can be read from preferences.
        Activity bind = follow(follow(login, OauthBindActivity.class), BindingPhoneActivity.class);
        String weChatUserId = SharedPreferences.getInstance().getString("userId", "");
        assertEquals("wx-openid-new", server.data().find("users", "userId", weChatUserId).get("wxOpenId").getAsString());

        this.<EditText>view(bind, R.id.et_user_phone).setText(PHONE);
        tap(view(bind, R.id.tv_get_code));
        // Requesting a code first shows a verification dialog, and the code is only sent after its
        // completion text is tapped.
        tap(withText(dialog().getWindow().getDecorView(), "点击完成验证"));
        assertTrue(waitFor(() -> !SignInRoutes.lastCode(server.data(), PHONE).isEmpty(), 10000));
        String code = SignInRoutes.lastCode(server.data(), PHONE);
        // Chooses a code that cannot equal the real one: 111111 when the real code is 000000, and
        // 000000 otherwise.
        this.<EditText>view(bind, R.id.et_user_code).setText(code.equals("000000") ? "111111" : "000000");
        tap(view(bind, R.id.tv_login));
        assertTrue(toastShown("验证码错误"));

        this.<EditText>view(bind, R.id.et_user_code).setText(code);
        pause(1100);
        tap(view(bind, R.id.tv_login));
        assertTrue(waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), "账号:" + PHONE + "已被注册") != null, 10000));
        // Runs the main looper's tasks that fall due within the next six seconds of virtual time
        // before the merge button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(withText(dialog().getWindow().getDecorView(), "确定合并"));
        follow(bind, ChoiceOfSubjectsActivity2.class);

        JsonObject merged = server.data().find("users", "userId", weChatUserId);
        assertEquals(PHONE, merged.get("telephone").getAsString());
        assertNull(server.data().find("users", "userId", phoneUserId));
        // course is the same object that was added to userCourses, so this reads the merge's
        // change to that row in place.
        assertEquals(weChatUserId, course.get("userId").getAsString());
    }
}
