package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisario.teacher.R;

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
    public void anUnpaidDepositLeavesTheChallengeUnjoined() {
        storeSignedInUser("session-1", true);
        ChallengeContractIntroductionActivity intro = openChallenge(ChallengeContractIntroductionActivity.class, 4, 42);
        assertTrue(shows(intro, "立即报名"));
        assertTrue("the period's deposit", texts(intro).contains("9.9"));
        tap(intro.findViewById(R.id.tv_start));
        ChallengeContractBuyActivity buy = (ChallengeContractBuyActivity) follow(intro, ChallengeContractBuyActivity.class);

        tap(buy.findViewById(R.id.tv_confirm_buy));
        assertTrue("no way of paying chosen", toastShown("请选择支付方式"));
        tap(buy.findViewById(R.id.rl_wxpay));
        waitFor(() -> false, 1100);
        tap(buy.findViewById(R.id.tv_confirm_buy));
        assertTrue("the deposit order is made", waitFor(() -> mine("challengeOrders", "periodId", 42).size() == 1, 10000));
        waitFor(() -> false, 1500);

        assertFalse(mine("challengeOrders", "periodId", 42).get(0).get("paid").getAsBoolean());
        assertTrue("not joined", mine("challengeJoins", "challengeId", 4).isEmpty());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void withdrawingTheBonusNeedsABoundWeChat() {
        storeSignedInUser("session-1", true);
        ChallengeContractCarryCashActivity cash = open(ChallengeContractCarryCashActivity.class, new Intent());
        assertTrue(shows(cash, "未绑定"));
        tap(cash.findViewById(R.id.tv_carry_cash));
        assertTrue(toastShown("请先绑定微信号"));
        tap(cash.findViewById(R.id.rl_binding));
        assertTrue("the WeChat stand-in fails and the app says so",
                waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("没有安装微信"), 10000));
        assertTrue(mine("withdrawals", "userId", 1).isEmpty());
    }
}
