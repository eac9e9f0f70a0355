package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.umeng.socialize.UMShareAPI;

/**
 * J02: one-tap sign-in with the token the operator's gateway hands over (only a test's own call makes
 * it do so) signs in the user of the token's phone, a new one when the phone has none; WeChat
 * sign-in (again only by the test's call) signs in the user of that WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
public class J02_OneTapAndWeChatSignInTest extends AccountTestBase {

    @After
    public void noGrantLeft() {
        JVerificationInterface.grantLoginToken(null);
    }

    @Test
    public void J02_oneTapSignsInTheUserOfTheTokensPhone() {
        JVerificationInterface.grantLoginToken("op-token-0001");
        OauthLoginActivity login = open(OauthLoginActivity.class, new Intent());
        follow(login, MainActivity.class);
        assertEquals("1", SharedPreferences.getInstance().getString("userId", ""));
        assertEquals("1", server.data().find("sessions", "sessionId",
                SharedPreferences.getInstance().getString("sessionId", "")).get("userId").getAsString());
    }

    @Test
    public void oneTapWithANewPhoneMakesTheUserAndAsksTheExamTarget() {
        JVerificationInterface.grantLoginToken("op-token-0002");
        OauthLoginActivity login = open(OauthLoginActivity.class, new Intent());
        follow(login, ChoiceOfSubjectsActivity2.class);
        String userId = SharedPreferences.getInstance().getString("userId", "");
        assertEquals("13600136000", server.data().find("users", "userId", userId).get("telephone").getAsString());
    }

    @Test
    public void weChatSignsInTheUserOfTheWeChatAccount() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("loginType", 1));
        tap(view(login, R.id.cb_login_protocol));
        UMShareAPI.grantAuthorization("wx-openid-xiaolin", "wx-access-1");
        tap(view(login, R.id.tv_login_wechat));
        follow(login, MainActivity.class);
        assertEquals("1", SharedPreferences.getInstance().getString("userId", ""));
        assertEquals("WEIXIN", SharedPreferences.getInstance().getString("oauthType", ""));
    }
}
