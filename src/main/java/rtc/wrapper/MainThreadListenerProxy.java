/*
 * Forwards every BRTCListener callback to a wrapped listener, on the thread of a given Handler.
 * Each on method only posts a lambda and returns at once, and the matching private notify method
 * later logs the event and calls the wrapped listener if it is set, so the listener check happens
 * at delivery time. Events posted to one handler run in the order they were posted, so the
 * listener sees them in the order they were raised on one thread. A null handler drops every event
 * without logging it.
 */
package rtc.wrapper;

import android.os.Bundle;
import android.os.Handler;

import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;

/**
 * A listener proxy working in main/UI thread.
 */
public class MainThreadListenerProxy implements BRTCListener {

    /**
     * Only the constructor assigns these two fields, so a proxy delivers to one listener through
     * one handler for its whole lifetime.
     */
    private Handler handler;
    private BRTCListener listener;

    private static String TAG = "MainThreadProxyEventHan";

    /**
     * Either argument may be null; nothing here dereferences a null handler or a null listener.
     */
    public MainThreadListenerProxy(Handler handler, BRTCListener listener) {
        super();

        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onConnectionLost() {
        if (handler != null) {
            // The lambda runs later on the handler's thread; this method returns before the
            // listener hears of the event.
            handler.post(() -> MainThreadListenerProxy.this.notifyConnectionLost());
        }
    }

    @Override
    public void onConnectionRecovery() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyConnectionRecovery());
        }
    }

    @Override
    public void onEnterRoom(long result) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyEnterRoom(result));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle bundle) {
        if (handler != null) {
            // The Bundle is captured by reference, so the listener receives whatever it holds when
            // the post runs, not a copy.
            handler.post(() -> MainThreadListenerProxy.this.notifyError(errorCode, errorMsg, bundle));
        }
    }

    @Override
    public void onExitRoom(int reason) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyExitRoom(reason));
        }
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        if (handler != null) {
            // userId passes through as is; a null id is still forwarded and is logged as uid-null.
            handler.post(() -> MainThreadListenerProxy.this.notifyFirstAudioFrame(userId));
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        if (handler != null) {
            // Width and height move ahead of streamType for the notify method, which puts
            // streamType back in second place; for example (uid, 1, 640, 360) reaches the listener
            // as (uid, 1, 640, 360).
            handler.post(() -> MainThreadListenerProxy.this.notifyFirstVideoFrame(userId, width, height, streamType));
        }
    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
        if (handler != null) {
            // The third argument, received as errCode, travels in the parameter named sequence and
            // reaches the listener in the same third position.
            handler.post(() -> MainThreadListenerProxy.this.notifyMissCustomCmdMsg(userId, cmdID, errCode, missed));
        }
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        if (handler != null) {
            // message moves to second place for the notify method, which restores the order
            // userId, cmdID, seq, message.
            handler.post(() -> MainThreadListenerProxy.this.notifyRecvCustomCmdMsg(userId, message, cmdID, seq));
        }
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {
        if (handler != null) {
            // Only the array reference is captured; the listener sees its bytes as they are when
            // the post runs.
            handler.post(() -> MainThreadListenerProxy.this.notifyRecvSEIMsg(userId, message));
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyRemoteUserEnterRoom(userId));
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyRemoteUserLeaveRoom(userId, reason));
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyScreenCapturePaused());
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyScreenCaptureResumed());
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyScreenCaptureStarted());
        }
    }

    @Override
    public void onScreenCaptureStoped(int reason) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyScreenCaptureStopped(reason));
        }
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifySendFirstAudioFrame());
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        if (handler != null) {
            // streamType stays a plain int and is forwarded without mapping to any enum.
            handler.post(() -> MainThreadListenerProxy.this.notifySendFirstVideoFrame(streamType));
        }
    }

    @Override
    public void onStatistics(BRTCStatistics statistics) {
        if (handler != null) {
            // Unlike most events, statistics and voice volume reach the listener without a log
            // line.
            handler.post(() -> MainThreadListenerProxy.this.notifyStatistics(statistics));
        }
    }

    @Override
    public void onSwitchRole(int i, String s) {
        // The listener is checked here, at post time, because notifySwitchRole calls it without a
        // check of its own.
        if (handler != null && listener != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifySwitchRole(i, s));
        }
    }

    @Override
    public void onTryToReconnect() {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyTryToReconnect());
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        if (handler != null) {
            // Audio, video and sub-stream availability each post separately, so a listener sees
            // them one by one in posting order.
            handler.post(() -> MainThreadListenerProxy.this.notifyUserAudioAvailable(userId, available));
        }
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyUserSubStreamAvailable(userId, available));
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        if (handler != null) {
            handler.post(() -> MainThreadListenerProxy.this.notifyUserVideoAvailable(userId, available));
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) {
        if (handler != null) {
            // The list is captured by reference; changes made to it before the post runs reach the
            // listener.
            handler.post(() -> MainThreadListenerProxy.this.notifyUserVoiceVolume(userVolumes, totalVolume));
        }
    }

    /**
     * Internal methods.
     */
    private void notifyConnectionLost() {
        // Logged before the null check, so events are logged even when no listener is set.
        LogUtil.i(TAG, "onConnectionLost");

        // Read on the handler's thread; since only the constructor writes listener, the value seen
        // here is the one the proxy was built with.
        if (listener == null) {
            return;
        }

        listener.onConnectionLost();
    }

    private void notifyConnectionRecovery() {
        LogUtil.i(TAG, "onConnectionRecovery");

        if (listener == null) {
            return;
        }

        listener.onConnectionRecovery();
    }

    private void notifyEnterRoom(long result) {
        // For a result of 120 this logs onEnterRoom: result-120.
        LogUtil.i(TAG, "onEnterRoom: result-" + result);

        if (listener == null) {
            return;
        }

        listener.onEnterRoom(result);
    }

    private void notifyError(int errorCode, String errorMsg, Bundle bundle) {
        // Errors are logged at error level, custom command and SEI messages at debug, and the rest
        // at info.
        LogUtil.e(TAG, "onError: errorCode-" + errorCode);

        if (listener == null) {
            return;
        }

        listener.onError(errorCode, errorMsg, bundle);
    }

    private void notifyExitRoom(int reason) {
        LogUtil.i(TAG, "onLeaveRoom: reason-" + reason);

        if (listener == null) {
            return;
        }

        listener.onExitRoom(reason);
    }

    private void notifyFirstAudioFrame(String userId) {
        LogUtil.i(TAG, "onFirstAudioFrame: uid-" + userId);

        if (listener == null) {
            return;
        }

        listener.onFirstAudioFrame(userId);
    }

    private void notifyFirstVideoFrame(String userId, int width, int height, int videoStreamType) {
        // The size is logged as width x height, for example 640x360.
        LogUtil.i(TAG, "onFirstVideoFrame: uid-" + userId + ", " + width + "x" + height);

        if (listener == null) {
            return;
        }

        listener.onFirstVideoFrame(userId, videoStreamType, width, height);
    }

    private void notifyMissCustomCmdMsg(String userId, int command, int sequence, int missed) {
        LogUtil.d(TAG, "onMissCustomCmdMsg: userId-" + userId + ", cmdID-" + command + ", errCode-" + sequence + ", missed-" + missed);

        if (listener == null) {
            return;
        }

        listener.onMissCustomCmdMsg(userId, command, sequence, missed);
    }

    private void notifyRecvCustomCmdMsg(String userId, byte[] message, int command, int sequence) {
        // Arrays.toString prints each byte as a decimal, for example [1, 2, 3], so long payloads
        // make long log lines.
        LogUtil.d(TAG, "onRecvSEIMsg: userId-" + userId + ", data-" + Arrays.toString(message));

        if (listener == null) {
            return;
        }

        listener.onRecvCustomCmdMsg(userId, command, sequence, message);
    }

    private void notifyRecvSEIMsg(String userId, byte[] message) {
        LogUtil.d(TAG, "onRecvSEIMsg: userId-" + userId + ", data-" + Arrays.toString(message));

        if (listener == null) {
            return;
        }

        listener.onRecvSEIMsg(userId, message);
    }

    private void notifyRemoteUserEnterRoom(String userId) {
        LogUtil.i(TAG, "onRemoteUserEnterRoom: uid-" + userId);

        if (listener == null) {
            return;
        }

        listener.onRemoteUserEnterRoom(userId);
    }

    private void notifyRemoteUserLeaveRoom(String userId, int reason) {
        LogUtil.i(TAG, "onUserLeave: userId-" + userId + ", reason-" + reason);

        if (listener == null) {
            return;
        }

        listener.onRemoteUserLeaveRoom(userId, reason);
    }

    private void notifyScreenCapturePaused() {
        LogUtil.i(TAG, "onScreenCapturePaused");

        if (listener == null) {
            return;
        }

        listener.onScreenCapturePaused();
    }

    private void notifyScreenCaptureResumed() {
        LogUtil.i(TAG, "onScreenCaptureResumed");

        if (listener == null) {
            return;
        }

        listener.onScreenCaptureResumed();
    }

    private void notifyScreenCaptureStarted() {
        LogUtil.i(TAG, "onScreenCaptureStarted");

        if (listener == null) {
            return;
        }

        listener.onScreenCaptureStarted();
    }

    private void notifyScreenCaptureStopped(int reason) {
        LogUtil.i(TAG, "onScreenCaptureStopped: reason-" + reason);

        if (listener == null) {
            return;
        }

        // Forwards to onScreenCaptureStoped, the listener's own spelling, with the reason
        // unchanged.
        listener.onScreenCaptureStoped(reason);
    }

    private void notifySendFirstAudioFrame() {
        LogUtil.i(TAG, "onSendFirstLocalAudioFrame");

        if (listener == null) {
            return;
        }

        listener.onSendFirstLocalAudioFrame();
    }

    private void notifySendFirstVideoFrame(int videoStreamType) {
        LogUtil.i(TAG, "onSendFirstLocalVideoFrame: streamType-" + videoStreamType);

        if (listener == null) {
            return;
        }

        listener.onSendFirstLocalVideoFrame(videoStreamType);
    }

    private void notifyStatistics(BRTCStatistics statistics) {
        if (listener == null) {
            return;
        }

        // Passes on the same statistics object that was posted.
        listener.onStatistics(statistics);
    }

    private void notifySwitchRole(int errNo, String errMsg) {
        LogUtil.d(TAG, "onSwitchRole: errCode-" + errNo + ", errMsg-" + errMsg);

        // Safe only because onSwitchRole posts this call when listener is non-null, and listener
        // never changes afterwards.
        listener.onSwitchRole(errNo, errMsg);
    }

    private void notifyTryToReconnect() {
        LogUtil.i(TAG, "onTryToReconnect");

        if (listener == null) {
            return;
        }

        listener.onTryToReconnect();
    }

    private void notifyUserAudioAvailable(String userId, boolean available) {
        // available passes through unchanged; true logs as available-true.
        LogUtil.i(TAG, "onUserAudioAvailable: uid-" + userId + ", available-" + available);

        if (listener == null) {
            return;
        }

        listener.onUserAudioAvailable(userId, available);
    }

    private void notifyUserSubStreamAvailable(String userId, boolean muted) {
        // The flag named muted carries the available value from onUserSubStreamAvailable
        // unchanged, and the log labels it available.
        LogUtil.i(TAG, "onUserSubStreamAvailable: uid-" + userId + ", available-" + muted);

        if (listener == null) {
            return;
        }

        listener.onUserSubStreamAvailable(userId, muted);
    }

    private void notifyUserVideoAvailable(String userId, boolean available) {
        LogUtil.i(TAG, "onUserVideoAvailable: uid-" + userId + ", available-" + available);

        if (listener == null) {
            return;
        }

        listener.onUserVideoAvailable(userId, available);
    }

    /**
     * Takes a raw ArrayList, but the same list object from onUserVoiceVolume reaches the listener.
     */
    private void notifyUserVoiceVolume(ArrayList userVolumes, int totalVolume) {
        if (listener == null) {
            return;
        }

        listener.onUserVoiceVolume(userVolumes, totalVolume);
    }
}
