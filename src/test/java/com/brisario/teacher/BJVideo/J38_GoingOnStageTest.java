package com.brisario.teacher.BJVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.brisario.teacher.Activity.LiveTestBase;
import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J38: in the Baijiayun live room the user raises a hand (camera and microphone allowed) and the
 * teacher invites them on stage; the room's recorder enters the stage through BLive, BRTC, the TRTC
 * adapter and its engine, whose camera's blank frames show in the user's video view; the camera is
 * muted while the room is in the background; leaving the stage stops the local stream.
 */
@RunWith(RobolectricTestRunner.class)
public class J38_GoingOnStageTest extends LiveTestBase {

    /** The colour the engine draws the user's camera frames in, -1 without a camera view. */
    private static int frames(BJNewLivingActivity room) {
        FrameLayout stage = room.findViewById(R.id.fl_small_video2);
        if (stage.getChildCount() == 0 || !(stage.getChildAt(0) instanceof LPCameraView)) {
            return -1;
        }
        SurfaceView surface = surface((ViewGroup) stage.getChildAt(0));
        return surface == null || !(surface.getBackground() instanceof ColorDrawable) ? 0
                : ((ColorDrawable) surface.getBackground()).getColor();
    }

    private static SurfaceView surface(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof SurfaceView) {
                return (SurfaceView) v;
            }
            if (v instanceof ViewGroup && surface((ViewGroup) v) != null) {
                return surface((ViewGroup) v);
            }
        }
        return null;
    }

    @Test
    public void J38_theUserGoesOnStageIsSeenMutedAndLeaves() {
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
        assertTrue("the user's video shows the camera's frames", waitFor(() -> frames(room) == 0xFF808080, 5000));
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_small2).getVisibility());

        controller.pause();
        assertTrue("the camera is muted in the background", waitFor(() -> frames(room) == 0xFF000000, 3000));
        controller.resume();
        assertTrue("and back", waitFor(() -> frames(room) == 0xFF808080, 3000));

        tap(room.findViewById(R.id.iv_hand));
        assertTrue("off the stage: no camera view", waitFor(() -> frames(room) == -1, 3000));
        assertEquals(View.GONE, room.findViewById(R.id.fl_small2).getVisibility());
    }
}
