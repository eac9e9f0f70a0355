/*
 * Covers the sign-and-enrol path for agreement goods 603. realNameForm goes from the detail
 * through DealBuyActivity, whose button stays disabled until the box is ticked, to
 * PerfectUserInfoActivity. Saving a filled form opens checkout and writes an agreementSigns row
 * with the real name, and ViewProtocolActivity then shows the signer, the masked ID number and the
 * amount. An empty name leaves the save button disabled, puts an error on the name field and
 * writes no row.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J21: a course that needs the agreement asks for it (DealBuyActivity) and for the user's real name
 * (PerfectUserInfoActivity) before the order; an empty name is refused; the signed agreement shows in
 * ViewProtocolActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class J21_AgreementTest extends ShopTestBase {

    /**
     * Asserts the sign button is disabled before the tick, so a change that lets it through
     * without the checkbox fails here.
     */
    private PerfectUserInfoActivity realNameForm() {
        CourseDetailsActivity detail = detail(603);
        assertTrue(shows(detail, "签约报名"));
        tapText(detail, "签约报名");
        DealBuyActivity deal = (DealBuyActivity) follow(detail, DealBuyActivity.class);
        assertFalse("signing waits for the tick", deal.findViewById(R.id.id_deal_bt).isEnabled());
        tap(deal.findViewById(R.id.id_deal_checkbox));
        tap(deal.findViewById(R.id.id_deal_bt));
        return (PerfectUserInfoActivity) follow(deal, PerfectUserInfoActivity.class);
    }

    /**
     * Any argument may be empty, which is how the refusal case leaves the name out.
     */
    private static void fill(PerfectUserInfoActivity form, String name, String id, String phone) {
        form.<EditText>findViewById(R.id.editname).setText(name);
        form.<EditText>findViewById(R.id.id_info).setText(id);
        form.<EditText>findViewById(R.id.editTel).setText(phone);
    }

    @Test
    public void J21_theAgreementIsSignedWithTheRealNameBeforeTheOrder() {
        signInWithCourses();
        PerfectUserInfoActivity form = realNameForm();
        assertTrue(shows(form, "签约报名需填写真实姓名、身份证号与手机号，信息仅用于协议签署。"));
        fill(form, "林小雨", "440106199801011234", "13900139000");
        tap(form.findViewById(R.id.ll_save_info));

        BuyCourseActivity buy = (BuyCourseActivity) follow(form, BuyCourseActivity.class);
        assertTrue(shows(buy, "广东教招笔试冲刺班（广州专场）"));
        // The signature row is found by courseId 603 in server data and must hold the name that
        // was entered.
        JsonObject signed = server.data().find("agreementSigns", "courseId", "603");
        assertEquals("林小雨", signed.get("realName").getAsString());

        ViewProtocolActivity protocol = open(ViewProtocolActivity.class, new Intent().putExtra("courseId", 603L));
        assertTrue(shows(protocol, "签约人：林小雨"));
        // The ID number is masked, keeping only its first four and last four characters, and the
        // signing amount is shown next to it.
        assertTrue(texts(protocol).containsAll(java.util.Arrays.asList("身份证号：4401**********1234", "签约金额：¥699")));
    }

    @Test
    public void anEmptyNameIsRefused() {
        signInWithCourses();
        PerfectUserInfoActivity form = realNameForm();
        fill(form, "", "440106199801011234", "13900139000");
        assertFalse(form.findViewById(R.id.ll_save_info).isEnabled());
        // The button is disabled, but a tap is still sent so the test can check that it shows an
        // error on the name field and writes no signature.
        tap(form.findViewById(R.id.ll_save_info));

        assertEquals("姓名过短", String.valueOf(form.<EditText>findViewById(R.id.editname).getError()));
        assertNull(server.data().find("agreementSigns", "courseId", "603"));
    }
}
