/*
 * Covers deposit challenge 4 and its period 42 for user 1 against the server's data. In the paid
 * test, WeChatApp.payNext is given the server's pay notify address before paying; the unpaid test
 * leaves that out. The join rows and the order's paid flag show the difference between the two.
 * The tests move the period by rewriting its startDate and endDate in the server's data before a
 * screen loads it, which drives the check-in, the end-of-period result and the countdown.
 * Withdrawal is checked through the withdrawals rows and the toasts shown.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WeChatApp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J67: the deposit challenge's introduction, paying the deposit (unpaid unless the test pays), the
 * daily check-ins, the bonus the stand-in computes for the days kept, and the withdrawal that needs a
 * bound WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class J67DepositChallengeTest extends ChallengeTestBase {

    @Test
    public void J67_aPaidDepositJoinsThePeriodAndTheDaysKeptEarnTheBonus() {
        storeSignedInUser("session-1", true);
        ChallengeContractIntroductionActivity intro = openChallenge(ChallengeContractIntroductionActivity.class, 4, 42);
        assertTrue(shows(intro, "立即报名"));
        tap(intro.findViewById(R.id.tv_start));
        ChallengeContractBuyActivity buy = (ChallengeContractBuyActivity) follow(intro, ChallengeContractBuyActivity.class);
        WeChatApp.payNext(server.url() + "/api/sesame/pay/notify");
        tap(buy.findViewById(R.id.rl_wxpay));
        // The pause after choosing WeChat pay lets that choice take effect before the order is
        // confirmed.
        pause(1100);
        tap(buy.findViewById(R.id.tv_confirm_buy));
        wechatAnswers();
        // The join is polled for up to 10 s, since it appears only after the payment has gone
        // through.
        assertTrue("paid, the user joined period 42", waitFor(() -> mine("challengeJoins", "periodId", 42).size() == 1, 10000));
        // After a successful payment the buy screen finishes by itself.
        assertTrue(waitFor(buy::isFinishing, 6000));

        // The period's one day is today: its questions 4, 5 and 6 answered right keep it.
        JsonObject period = server.data().find("challengePeriods", "id", "42");
        // The dates are rewritten on the server's period object before the details screen opens,
        // so that screen loads today as the period's only day.
        period.addProperty("startDate", "+0");
        period.addProperty("endDate", "+0");
        ChallengeContractDetailsActivity details = openChallenge(ChallengeContractDetailsActivity.class, 4, 42);
        assertTrue(shows(details, "打  卡"));
        tap(details.findViewById(R.id.tv_sign));
        ChallengeItemActivity item = (ChallengeItemActivity) follow(details, ChallengeItemActivity.class);
        assertTrue(shows(item, "“不愤不启，不悱不发”体现的教学原则是（ ）。"));
        // The daily questions test's helper is reused here, and B, C, A match all three keys.
        J66DailyQuestionsTest.answer(item, R.id.rb_btnB);
        J66DailyQuestionsTest.answer(item, R.id.rb_btnC);
        J66DailyQuestionsTest.answer(item, R.id.rb_btnA);
        ChallengeAnswerPaperCardActivity card = (ChallengeAnswerPaperCardActivity) follow(item, ChallengeAnswerPaperCardActivity.class);
        tap(card.findViewById(R.id.relativeLayout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChallengeResultActivity result = (ChallengeResultActivity) follow(card, ChallengeResultActivity.class);
        assertTrue(shows(result, "恭喜你打卡成功"));
        // All three answers right is what keeps the day.
        assertTrue(texts(result).contains("共3道题，答对3道，答错0道"));

        // A day later the period is over: the deposits of the two who joined go to the one who kept every day.
        period.addProperty("startDate", "-1");
        // The period is moved wholly into the past before reopening, so the details screen finds
        // it over and shows the result dialog.
        period.addProperty("endDate", "-1");
        ChallengeContractDetailsActivity over = openChallenge(ChallengeContractDetailsActivity.class, 4, 42);
        assertTrue("the result, shown once", waitFor(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), "挑战成功") != null, 10000));
        // Two deposits of 9.9 make the 19.80 bonus for the one who kept every day.
        assertTrue(withText(dialog().getWindow().getDecorView(), "19.80") != null);
        // The dialog's button leads from the details screen to the cash screen.
        tap(dialog().findViewById(R.id.tv_results_button));
        ChallengeContractCarryCashActivity cash = (ChallengeContractCarryCashActivity) follow(over, ChallengeContractCarryCashActivity.class);
        assertTrue(shows(cash, "19.80"));
        assertTrue(texts(cash).contains("+19.80"));
        tap(cash.findViewById(R.id.tv_carry_cash));
        assertTrue("withdrawn to the user's bound WeChat", toastShown("提现成功"));
        // The withdrawal row stores the amount as the string 19.80.
        assertEquals("19.80", mine("withdrawals", "userId", 1).get(0).get("money").getAsString());
    }

    @Test
    public void whenThePeriodStartsTheCountdownRunsToItsEnd() {
        storeSignedInUser("session-1", true);
        // The period starts tomorrow and ends the day after that.
        JsonObject period = server.data().find("challengePeriods", "id", "42");
        period.addProperty("startDate", "+1");
        // With the start tomorrow and the end the day after, the introduction counts down to the
        // start.
        period.addProperty("endDate", "+2");
        ChallengeContractIntroductionActivity intro = openChallenge(ChallengeContractIntroductionActivity.class, 4, 42);
        assertTrue(shows(intro, "开始倒计时："));
        android.widget.TextView days = intro.findViewById(R.id.tv_day_unit);
        // Less than a full day to the start leaves the day unit at 0.
        assertTrue(waitFor(() -> "0".equals(days.getText().toString()), 5000));

        // A day later the countdown has run out: the page reloads and counts down to the period's end.
        period.addProperty("startDate", "+0");
        period.addProperty("endDate", "+1");
        // Advancing the system clock by a day makes the first countdown run out. The period was
        // rewritten first, so the reload sees it as started.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(1));
        assertTrue(shows(intro, "结束倒计时："));
        // From a start at +0 to an end at +1 is a day or more, so the day unit reads 1.
        assertTrue("a day and more to the end", waitFor(() -> "1".equals(days.getText().toString()), 5000));
    }

    @Test
    public void anUnpaidDepositLeavesTheChallengeUnjoined() {
        storeSignedInUser("session-1", true);
        ChallengeContractIntroductionActivity intro = openChallenge(ChallengeContractIntroductionActivity.class, 4, 42);
        assertTrue(shows(intro, "立即报名"));
        assertTrue("the period's deposit", texts(intro).contains("9.9"));
        tap(intro.findViewById(R.id.tv_start));
        ChallengeContractBuyActivity buy = (ChallengeContractBuyActivity) follow(intro, ChallengeContractBuyActivity.class);

        // Confirming before any way of paying is chosen must be refused with a toast.
        tap(buy.findViewById(R.id.tv_confirm_buy));
        assertTrue("no way of paying chosen", toastShown("请选择支付方式"));
        tap(buy.findViewById(R.id.rl_wxpay));
        pause(1100);
        tap(buy.findViewById(R.id.tv_confirm_buy));
        assertTrue("the deposit order is made", waitFor(() -> mine("challengeOrders", "periodId", 42).size() == 1, 10000));
        // A further 1.5 s gives any payment time to be recorded before the order is checked.
        pause(1500);

        // The order exists but is unpaid, no join row exists for challenge 4, and the buy screen
        // stays open.
        assertFalse(mine("challengeOrders", "periodId", 42).get(0).get("paid").getAsBoolean());
        assertTrue("not joined", mine("challengeJoins", "challengeId", 4).isEmpty());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void withdrawingTheBonusNeedsABoundWeChat() {
        storeSignedInUser("session-1", true);
        // Removing wxOpenId from user 1 makes the cash screen show the account as unbound.
        server.data().find("users", "userId", "1").remove("wxOpenId");
        ChallengeContractCarryCashActivity cash = open(ChallengeContractCarryCashActivity.class, new Intent());
        assertTrue(shows(cash, "未绑定"));
        // WeChat as it is by default: no authorization a test elsewhere granted is left over.
        com.umeng.socialize.UMShareAPI.get(cash).getPlatformInfo(cash, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            public void onStart(SHARE_MEDIA p) { }
            public void onComplete(SHARE_MEDIA p, int action, java.util.Map<String, String> data) { }
            public void onError(SHARE_MEDIA p, int action, Throwable t) { }
            public void onCancel(SHARE_MEDIA p, int action) { }
        });
        // A short pause lets the platform-info call run before the withdrawal is tried.
        pause(300);
        // A withdrawal without a bound WeChat must be refused with a toast.
        tap(cash.findViewById(R.id.tv_carry_cash));
        assertTrue(toastShown("请先绑定微信号"));
        tap(cash.findViewById(R.id.rl_binding));
        // The binding result is polled for up to 30 s. String.valueOf turns a missing toast into
        // text, so startsWith cannot throw while no toast has been shown yet.
        assertTrue("the WeChat stand-in fails and the app says so",
                waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("没有安装微信"), 30000));
        // Neither the refused withdrawal nor the failed binding may leave a withdrawal row.
        assertTrue(mine("withdrawals", "userId", 1).isEmpty());
    }
}
