/*
 * Checks the customer-service paths of a stored signed-in user: the service dialog opened from the
 * help screen, the consultation screen's teacher dialog and copied contact, and the closing of a
 * lesson's group bar. The bar is built directly and added to the consultation screen's content
 * view. Its close is checked both on the view and in the test server's records.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.brisario.teacher.Myview.JoinQQGroupView;
import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConsultationDialog;
import app.dialog.ServiceDialog;

/**
 * J78: the service dialog and the consultation screen show the back end's stand-in's service data;
 * the QQ-group bar of a lesson closes and the stand-in keeps that it was closed.
 */
@RunWith(RobolectricTestRunner.class)
public class J78_CustomerServiceTest extends AccountTestBase {

    @Test
    public void J78_serviceListConsultationTeacherAndTheGroupBar() {
        storeSignedInUser("session-1", true);
        CommonProblemActivity help = open(CommonProblemActivity.class, new Intent());
        tap(view(help, R.id.tv_contact_us));
        assertTrue(waitFor(() -> dialog() instanceof ServiceDialog, 10000));
        assertTrue(withText(dialog().getWindow().getDecorView(), "售后服务") != null);
        dialog().dismiss();

        ConsultationActivity consultation = open(ConsultationActivity.class, new Intent().putExtra("categoryId", 2L));
        // Waits until the button has a click listener, since a tap before then would open no
        // dialog.
        assertTrue(waitFor(() -> view(consultation, R.id.rl_btn).hasOnClickListeners(), 10000));
        tap(view(consultation, R.id.rl_btn));
        assertTrue(dialog() instanceof ConsultationDialog);
        assertTrue(withText(dialog().getWindow().getDecorView(), "班主任：刘老师") != null);
        ClipboardManager clipboard = (ClipboardManager) consultation.getSystemService(Context.CLIPBOARD_SERVICE);
        // Opening the dialog also put the teacher's contact on the clipboard, read back here as
        // the first item of the primary clip.
        assertEquals("dls_jiaozhao02", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog().dismiss();

        JoinQQGroupView bar = new JoinQQGroupView(consultation, 101L, 1001L, "k1AndroidGroupKey0001");
        ((FrameLayout) consultation.findViewById(android.R.id.content)).addView(bar);
        tap(bar.findViewById(R.id.id_join_close));
        assertEquals(View.GONE, bar.findViewById(R.id.root_layout).getVisibility());
        // The close reaches the server asynchronously, so the test waits for exactly one record
        // and then checks that it holds the bar's schedule id 1001.
        assertTrue(waitFor(() -> server.data().list("qqGroupClosings").size() == 1, 10000));
        JsonObject closed = server.data().list("qqGroupClosings").get(0).getAsJsonObject();
        assertEquals(1001L, closed.get("scheduleId").getAsLong());
    }
}
