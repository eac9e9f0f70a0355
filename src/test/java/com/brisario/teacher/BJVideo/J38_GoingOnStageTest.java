package com.brisario.teacher.BJVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.brisario.teacher.Activity.LiveTestBase;
import com.brisario.teacher.R;

import org.jaltavia.sdk.adapter.vloudcore.BRTCScreenCapture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * J38: in the Baijiayun live room the user raises a hand (camera and microphone allowed) and the
 * teacher invites them on stage; the room's recorder enters the stage through BLive, BRTC, the TRTC
 * adapter and its engine, whose camera's blank frames show in the user's video view; the camera is
 * muted while the room is in the background; leaving the stage stops the local stream. Asked to share
 * the screen, the camera stops; the host's capture permission is refused and the capture stops: the camera again.
 */
@RunWith(RobolectricTestRunner.class)
public class J38_GoingOnStageTest extends LiveTestBase {

    /** The colour the engine draws the user's camera frames in, -1 without a camera view. */
    private static int frames(BJNewLivingActivity room) {
        FrameLayout stage = room.findViewById(R.id.fl_small_video2);
        if (stage.getChildCount() == 0 || !(stage.getChildAt(0) instanceof LPCameraView)) {
            return -1;
        }
        SurfaceView surface = viewOf(stage.getChildAt(0), SurfaceView.class);
        return surface == null || !(surface.getBackground() instanceof ColorDrawable) ? 0
                : ((ColorDrawable) surface.getBackground()).getColor();
    }

    /** The user raises a hand (camera and microphone allowed) and the teacher invites them on stage. */
    private ActivityController<BJNewLivingActivity> onStage() {
        ActivityController<BJNewLivingActivity> controller = enterLive("直播：教学过程的基本规律", BJNewLivingActivity.class);
        BJNewLivingActivity room = controller.get();
        assertTrue(shows(room, "陈晨：同学们晚上好，今天讲教学过程"));
        if (dialog() != null) {
            dialog().dismiss();
        }

        tap(room.findViewById(R.id.iv_hand));
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        room.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[2]);
        assertTrue("waiting for the teacher", waitFor(() -> !room.findViewById(R.id.iv_hand).isEnabled(), 3000));

        LiveRoom.teacherInvites();
        assertTrue("the user's video shows the camera's frames", waitFor(() -> frames(room) == 0xFF808080, 10000));
        return controller;
    }

    @Test
    public void J38_theUserGoesOnStageIsSeenMutedAndLeaves() {
        ActivityController<BJNewLivingActivity> controller = onStage();
        BJNewLivingActivity room = controller.get();
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_small2).getVisibility());

        controller.pause();
        assertTrue("the camera is muted in the background", waitFor(() -> frames(room) == 0xFF000000, 10000));
        controller.resume();
        assertTrue("and back", waitFor(() -> frames(room) == 0xFF808080, 10000));

        tap(room.findViewById(R.id.iv_hand));
        assertTrue("off the stage: no camera view", waitFor(() -> frames(room) == -1, 10000));
        assertEquals(View.GONE, room.findViewById(R.id.fl_small2).getVisibility());
    }

    @Test
    public void refusingTheScreenCapturePermissionStopsTheCapture() {
        BJNewLivingActivity room = onStage().get();
        LiveRoom.teacherAsksScreenShare();
        assertTrue("the camera stops for the screen", waitFor(() -> frames(room) == 0xFF000000, 10000));
        // the assistant asking for the permission (the application starts it: the started screens are the same for the room)
        BRTCScreenCapture.BRTCScreenCaptureActivity asking =
                (BRTCScreenCapture.BRTCScreenCaptureActivity) follow(room, BRTCScreenCapture.BRTCScreenCaptureActivity.class);
        assertTrue("the host's capture permission asked", waitFor(() -> shadowOf(asking).peekNextStartedActivityForResult() != null, 10000));

        ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        shadowOf(asking).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(asking.isFinishing());
        assertTrue("the capture stopped: the camera again", waitFor(() -> frames(room) == 0xFF808080, 10000));
    }
}
