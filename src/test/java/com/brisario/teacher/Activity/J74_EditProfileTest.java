/*
 * Checks the profile screens against user 1's record on the test server. Each nickname, gender,
 * phone or avatar change is read back through user() after the action on screen. A phone change
 * first passes the verification dialog. SignInRoutes.lastCode then reads the code issued for the
 * new number, which a test either enters or avoids on purpose. The avatar test hands the gallery
 * pick's result to the profile by calling onActivityResult itself.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SignInRoutes;

/**
 * J74: the profile shows the bound phone from the back end's stand-in; a nickname (not an empty one)
 * and the gender are saved there; the phone changes to a new one with the code sent to it; a picture
 * picked from the host's gallery is uploaded and becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class J74_EditProfileTest extends AccountTestBase {

    @Test
    public void J74_nicknameGenderAndPhoneAreSaved() {
        storeSignedInUser("session-1", true);
        MyMessageActivity profile = open(MyMessageActivity.class, new Intent());
        assertTrue(shows(profile, "13900139000"));

        tap(view(profile, R.id.rl_nickname));
        Activity nickname = follow(profile, NicknameActivity.class);
        tap(view(nickname, R.id.tv_left_title));
        // Saving with the field left empty must be refused, with the length error set on the field
        // itself.
        assertEquals("2-8个字", this.<EditText>view(nickname, R.id.et_nickname).getError().toString());
        this.<EditText>view(nickname, R.id.et_nickname).setText("小林老师");
        tap(view(nickname, R.id.tv_left_title));
        assertTrue(toastShown("设置成功"));
        assertEquals("小林老师", user().get("nickname").getAsString());
        // The new nickname is written both to the server and to the local preferences.
        assertEquals("小林老师", SharedPreferences.getInstance().getString("nickname", ""));

        tap(view(profile, R.id.rl_gender));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        // Confirming the gender picker at once saves gender "1", which the profile shows as "男".
        assertTrue(waitFor(() -> "1".equals(user().get("gender").getAsString()), 10000));
        assertTrue(shows(profile, "男"));

        ChangePhoneActivity change = open(ChangePhoneActivity.class, new Intent());
        this.<EditText>view(change, R.id.et_phone).setText("13700137000");
        tap(view(change, R.id.tv_get_verify_code));
        // The verification dialog must be passed before any code is sent.
        tap(withText(dialog().getWindow().getDecorView(), "点击完成验证"));
        assertTrue(waitFor(() -> !SignInRoutes.lastCode(server.data(), "13700137000").isEmpty(), 10000));
        String code = SignInRoutes.lastCode(server.data(), "13700137000");
        // Picks a code sure to differ from the issued one: if the issued code is 000000 it enters
        // 111111, otherwise 000000.
        this.<EditText>view(change, R.id.et_verify_code).setText(code.equals("000000") ? "111111" : "000000");
        tap(view(change, R.id.bt_binding));
        assertTrue(toastShown("验证码错误"));
        // A wrong code leaves the stored telephone unchanged.
        assertEquals("13900139000", user().get("telephone").getAsString());
    }

    @Test
    public void theNewPhoneTakesItsCode() {
        storeSignedInUser("session-1", true);
        ChangePhoneActivity change = open(ChangePhoneActivity.class, new Intent());
        this.<EditText>view(change, R.id.et_phone).setText("13700137000");
        tap(view(change, R.id.tv_get_verify_code));
        tap(withText(dialog().getWindow().getDecorView(), "点击完成验证"));
        assertTrue(waitFor(() -> !SignInRoutes.lastCode(server.data(), "13700137000").isEmpty(), 10000));
        // This time the issued code itself is entered.
        this.<EditText>view(change, R.id.et_verify_code).setText(SignInRoutes.lastCode(server.data(), "13700137000"));
        tap(view(change, R.id.bt_binding));
        assertTrue(toastShown("绑定成功"));
        assertEquals("13700137000", user().get("telephone").getAsString());

        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Settings reads the new number too, so the change holds beyond the phone screen.
        assertTrue(shows(settings, "13700137000"));
        assertEquals("13700137000", this.<TextView>view(settings, R.id.tv_phone_num).getText().toString());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() {
        storeSignedInUser("session-1", true);
        MyMessageActivity profile = open(MyMessageActivity.class, new Intent());
        SelectPicDanimicActivity picker = open(SelectPicDanimicActivity.class, new Intent());
        // The path is relative to the directory the tests run from.
        pickFromHostGallery(picker, new java.io.File("stubs/server/data/files/avatars/teacher.png"));
        assertEquals(1001, shadowOf(picker).getResultCode());

        // The profile did not start the picker here, so the picker's result is delivered by
        // calling onActivityResult directly, with 1001 as the request code too.
        profile.onActivityResult(1001, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload counts as done once the stored avatar URL contains "/uploads/".
        assertTrue(waitFor(() -> SharedPreferences.getInstance().getString("avatar", "").contains("/uploads/"), 10000));
        assertEquals(SharedPreferences.getInstance().getString("avatar", ""), user().get("avatar").getAsString());
    }

    private JsonObject user() {
        // Looks the user up afresh on each call, so every check sees the latest server state.
        return server.data().find("users", "userId", "1");
    }
}
