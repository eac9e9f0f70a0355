/*
 * Checks the prep-material screens of a signed-in user: the locked dry-goods tab, its unlock by a
 * command on the clipboard when the home screen opens, a material's page with its praise count,
 * and the page's JS bridge opening a picture in the gallery. The unlock carries across screens, so
 * the second materials screen must show what the first one hid.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J16: the prep materials by category; the dry goods open once the command from the QQ group
 * unlocks them; a material's page, its picture through the page's JS bridge, and its praise.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareMaterialsTest extends HomeTestBase {

    @Test
    public void J16_theCommandUnlocksTheDryGoodsWhosePageShowsItsPictureAndCountsPraise() throws Exception {
        signIn();
        PrepareMaterialActivity materials = open(PrepareMaterialActivity.class, new Intent());
        assertTrue(shows(materials, "2027年广东省教师招聘考试报名指南"));
        tapText(materials, "干 货");
        assertTrue("locked: the QQ groups that give the command", waitFor(() -> dialog() != null
                && withText(dialog().getWindow().getDecorView(), "教招备考交流1群") != null, 10000));
        // While the tab is locked, the dialog lists the groups and the tab's own material stays
        // hidden.
        assertFalse(texts(materials).contains("教育学必背100句"));
        dialog().dismiss();

        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "^DLSGANHUO2027"));
        // Opening the home screen with the command on the clipboard starts the unlock dialog
        // screen that is followed next.
        MainActivity home = openHome();
        Activity unlocked = follow(home, GiveMaterialDialogActivity.class);
        tap(unlocked.findViewById(R.id.tv_open));
        PrepareMaterialActivity again = (PrepareMaterialActivity) follow(unlocked, PrepareMaterialActivity.class);
        assertTrue("the dry goods are open", shows(again, "教育学必背100句") && texts(again).contains("结构化面试答题万能模板"));

        PrepareMaterialDetailActivity page = open(PrepareMaterialDetailActivity.class,
                new Intent().putExtra("materId", 5L).putExtra("mTitle", "干 货"));
        assertTrue(shows(page, "教育学必背100句"));
        tap(page.findViewById(R.id.rl_praise));
        assertTrue("praise counted", shows(page, "521"));
        // One praise tap adds one record to materialLikes and shows the raised count.
        assertEquals(1, server.data().list("materialLikes").size());

        WebView web = page.mWebView;
        PrepareMaterialDetailActivity.JsBridge bridge =
                (PrepareMaterialDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsCallJavaObj");
        // Calls the object the page registered under jsCallJavaObj directly, as the page's script
        // would, with a picture URL on the test server; the gallery gets that URL as its first
        // image.
        bridge.showBigImg(server.url() + "/materials/page-5.png");
        Activity gallery = follow(page, ImageGalleryActivity.class);
        assertEquals(server.url() + "/materials/page-5.png", gallery.getIntent().getStringArrayListExtra("images").get(0));
    }

    @Test
    public void aMaterialNamedWithoutAnExtensionOpensUnderItsName() {
        signIn();
        // Drops the extension from material 1's file name; the page still shows the material under
        // that name.
        server.data().find("materials", "id", "1").addProperty("fileName", "2027年广东省教师招聘考试报名指南");
        PrepareMaterialDetailActivity page = open(PrepareMaterialDetailActivity.class,
                new Intent().putExtra("materId", 1L).putExtra("mTitle", "报考资讯"));
        assertTrue(shows(page, "2027年广东省教师招聘考试报名指南"));
    }
}
