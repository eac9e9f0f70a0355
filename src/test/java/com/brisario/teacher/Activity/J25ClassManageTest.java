/*
 * Drives the management screen of the user's offline class 621, and its admission card made with a
 * photo. A photo is picked through the picker screen and uploaded, and the finished card opens as
 * the registration card. Confirming without a photo is refused. A cancelled pick must not upload
 * the camera.jpg an earlier pick left in the picker's save folder. The photo pick is two steps:
 * pickFromHostGallery answers the picker, then returnResult hands its result back to the permit
 * screen, and the upload starts only after that.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brisario.teacher.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * J25: an offline class of the user's: its sessions with their places, the admission card made with
 * a photo picked in the host's gallery and uploaded (refused without one), shown as the registration
 * card.
 */
@RunWith(RobolectricTestRunner.class)
public class J25ClassManageTest extends ClassesAndOrdersTestBase {

    @Test
    public void J25_theAdmissionCardMadeWithAPickedPhotoIsTheRegistrationCard() {
        // The user is signed in owning class 621, so its management screen opens with the sessions
        // and place.
        signInWithCourses(621);
        OffLineClassManageActivity manage = open(OffLineClassManageActivity.class, 621);
        assertTrue(shows(manage, "教招面试流程与评分要点"));
        assertTrue(texts(manage).contains("广州市越秀区中山五路219号中旅商业城8楼"));

        tap(manage.tvCard);
        CreatePermitActivity permit = (CreatePermitActivity) follow(manage, CreatePermitActivity.class);
        // The card number shows once the permit screen has loaded; confirming with a name and
        // phone but no photo is refused with a toast.
        assertTrue(shows(permit, "XY6210001"));
        permit.etName.setText("林小雨");
        permit.etPhone.setText("13900139000");
        tap(permit.btConfirm);
        assertTrue(toastShown("请上传头像"));

        tap(permit.rlPhoto);
        SelectPicDanimicActivity picker = (SelectPicDanimicActivity) follow(permit, SelectPicDanimicActivity.class);
        pickFromHostGallery(picker, new File("stubs/server/data/files/reviews/essay-9103.png"));
        returnResult(permit, picker);
        // The photo is in only once the upload completes and the avatar view becomes visible;
        // exactly one upload row must exist.
        assertTrue("the photo uploaded", waitFor(() -> permit.ivTouxiang.getVisibility() == android.view.View.VISIBLE, 10000));
        assertEquals(1, server.data().list("uploads").size());

        // Lets 1100 ms of wall-clock time pass, so the confirm tap comes more than a second after
        // the earlier one.
        pause(1100);
        tap(permit.btConfirm);
        tapInDialog("确定");
        // After the dialog is confirmed, the certificate row's finished flag is awaited before the
        // registration card is followed.
        assertTrue(waitFor(() -> rows("userCourseCertificates", "userId", 1).get(0).get("finished").getAsBoolean(), 10000));
        RegistrationCardActivity card = (RegistrationCardActivity) follow(permit, RegistrationCardActivity.class);
        assertTrue(texts(card).containsAll(java.util.Arrays.asList("教招面试线下公开课（广州）", "林小雨", "电话：13900139000", "座位：1排1座")));
        JsonObject saved = rows("userCourseCertificates", "userId", 1).get(0);
        // The avatar is stored as a url under the server's /uploads/ path.
        assertTrue(saved.get("avatar").getAsString().startsWith(server.url() + "/uploads/"));
    }

    @Test
    public void aCancelledPickUploadsNoPhotoAnEarlierPickLeft() throws Exception {
        signInWithCourses(621);
        // the photo an earlier pick (the profile's avatar) saved where the picker saves
        Files.copy(new File("stubs/server/data/files/reviews/essay-9103.png").toPath(),
                new File(Utils.getDLSPath(), "camera.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        OffLineClassManageActivity manage = open(OffLineClassManageActivity.class, 621);
        tap(manage.tvCard);
        CreatePermitActivity permit = (CreatePermitActivity) follow(manage, CreatePermitActivity.class);
        assertTrue(shows(permit, "XY6210001"));

        tap(permit.rlPhoto);
        SelectPicDanimicActivity picker = (SelectPicDanimicActivity) follow(permit, SelectPicDanimicActivity.class);
        // Cancelling the picker still returns a result to the permit screen, with the earlier
        // camera.jpg left in place.
        tap(picker.btCancel);
        returnResult(permit, picker);

        // waitFor must time out after 3000 ms with no upload row, and tvTouxiang stays visible
        // where a photo would be.
        assertFalse("nothing uploaded", waitFor(() -> server.data().list("uploads").size() > 0, 3000));
        assertEquals(android.view.View.VISIBLE, permit.tvTouxiang.getVisibility());
    }
}
