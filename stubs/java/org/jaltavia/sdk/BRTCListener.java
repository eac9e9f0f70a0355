// Stand-in for BRTCListener of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK): the engine's
// event callbacks (TRTC-style), and the frame and snapshot listeners.
package org.jaltavia.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import org.jaltavia.sdk.model.output.BRTCStatistics;

public interface BRTCListener {
    interface BRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(BRTCVideoFrame srcFrame, BRTCVideoFrame dstFrame);

        void onGLContextDestroy();
    }

    interface BRTCSnapShotListener {
        void onSnapShotVideo(String userId, Bitmap bitmap);
    }

    /** result > 0: milliseconds taken to enter; result < 0: the error code. */
    void onEnterRoom(long result);

    void onExitRoom(int reason);

    void onSwitchRole(int errCode, String errMsg);

    void onRemoteUserEnterRoom(String userId);

    void onRemoteUserLeaveRoom(String userId, int reason);

    void onConnectionLost();

    void onTryToReconnect();

    void onConnectionRecovery();

    void onUserAudioAvailable(String userId, boolean available);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserSubStreamAvailable(String userId, boolean available);

    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onFirstAudioFrame(String userId);

    void onSendFirstLocalVideoFrame(int streamType);

    void onSendFirstLocalAudioFrame();

    void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed);

    void onRecvSEIMsg(String userId, byte[] data);

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onStatistics(BRTCStatistics statistics);

    void onScreenCaptureStarted();

    void onScreenCaptureStoped(int reason);

    void onScreenCapturePaused();

    void onScreenCaptureResumed();
}
