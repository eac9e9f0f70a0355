/*
 * Implements each BRTCListener callback as a no-op that logs a warning with the runtime class
 * name. An instance can fill a slot that requires a listener, and any event that reaches it shows
 * up in the log. No arguments are read or stored and no state is kept.
 */
package rtc.stream;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;

public class NullBRTCListener implements BRTCListener {

    /**
     * The tag is always this class's simple name, while messages use getClass(), so a subclass
     * logs under this tag with its own full class name.
     */
    private static final String TAG = NullBRTCListener.class.getSimpleName();

    @Override
    public void onEnterRoom(long l) {
        // Room entry and exit events are only logged; the arguments are ignored.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onExitRoom(int i) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onSwitchRole(int i, String s) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onRemoteUserEnterRoom(String s) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onRemoteUserLeaveRoom(String s, int i) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onConnectionLost() {
        // Connection loss, retry and recovery are not tracked; each only leaves a warning.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onTryToReconnect() {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onConnectionRecovery() {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onUserAudioAvailable(String s, boolean b) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onUserVideoAvailable(String s, boolean b) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onUserSubStreamAvailable(String s, boolean b) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onFirstVideoFrame(String s, int i, int i1, int i2) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onFirstAudioFrame(String s) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onSendFirstLocalVideoFrame(int i) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> arrayList, int i) {
        // The volume list is neither read nor kept.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
        // The received command bytes are dropped after logging.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onRecvSEIMsg(String s, byte[] bytes) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        // Only the class name is logged, so the error code, message and bundle are lost.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onStatistics(BRTCStatistics brtcStatistics) {
        // Statistics arrive as often as the SDK sends them, and each delivery adds one warning
        // line.
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onScreenCaptureStarted() {
        Log.w(TAG, this.getClass().getName());
    }

    /**
     * Screen-capture state changes are not recorded, and the stop reason is not logged.
     */
    @Override
    public void onScreenCaptureStoped(int i) {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onScreenCapturePaused() {
        Log.w(TAG, this.getClass().getName());
    }

    @Override
    public void onScreenCaptureResumed() {
        Log.w(TAG, this.getClass().getName());
    }
}
