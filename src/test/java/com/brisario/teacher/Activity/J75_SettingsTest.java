/*
 * Checks the settings screens against user 1's record on the test server: the account bindings,
 * logout and the update offer. The switches reflect the seeded bindings, with WeChat and QQ on and
 * Weibo off. Unbinding WeChat must empty wxOpenId and leave the QQ id alone. The update test adds
 * a newer, forced version and follows the intent that the confirm button starts.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisario.teacher.Myview.SwitchButton;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J75: the account-binding screen shows the accounts bound in the back end's stand-in and unbinds one
 * there; logging out leaves the stored session and returns to the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class J75_SettingsTest extends AccountTestBase {

    @Test
    public void J75_boundAccountsUnbindOneAndLogOut() {
        storeSignedInUser("session-1", true);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        tapText(settings, "账号绑定");
        AccountBindingActivity binding = (AccountBindingActivity) follow(settings, AccountBindingActivity.class);
        SwitchButton weixin = view(binding, R.id.switch_button_weixin);
        // The bindings load asynchronously, so the WeChat switch is polled before the others are
        // read.
        assertTrue(waitFor(weixin::isChecked, 10000));
        assertTrue(this.<SwitchButton>view(binding, R.id.switch_button_qq).isChecked());
        assertFalse(this.<SwitchButton>view(binding, R.id.switch_button_weibo).isChecked());

        tap(weixin);
        // Unbinding asks for confirmation first.
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> server.data().find("users", "userId", "1").get("wxOpenId").getAsString().isEmpty(), 10000));
        assertFalse(weixin.isChecked());
        // Only WeChat is unbound; the QQ id keeps its value.
        assertEquals("qq-openid-xiaolin", server.data().find("users", "userId", "1").get("qqOpenId").getAsString());

        assertTrue(shows(settings, "13900139000"));
        tap(view(settings, R.id.bt_logout));
        // Logging out starts the sign-in activity and clears the stored userId and sessionId.
        follow(settings, OauthLoginActivity.class);
        assertEquals("", SharedPreferences.getInstance().getString("userId", ""));
        assertEquals("", SharedPreferences.getInstance().getString("sessionId", ""));
    }

    @Test
    public void J75_theUpdateRowHandsANewerVersionsApkToTheSystem() {
        storeSignedInUser("session-1", true);
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1.0");
        // mustUpdate marks the offer as forced, so its dialog must hide the negative button.
        version.addProperty("mustUpdate", true);
        version.addProperty("downloadUrl", "https://downloads.school-app.example/teacher-1.1.0.apk");
        server.data().list("appVersions").add(version);

        SettingActivity settings = open(SettingActivity.class, new Intent());
        assertTrue(shows(settings, "升级到新版本"));
        tap(view(settings, R.id.rl_update));
        AlertDialog offer = (AlertDialog) dialog();
        assertFalse("a forced update cannot be put off", offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(settings).getNextStartedActivity();
        // The positive button hands the APK link to the system as an ACTION_VIEW intent with that
        // URL as its data.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://downloads.school-app.example/teacher-1.1.0.apk", download.getDataString());
    }
}
