// Stand-in for AudioErrorHandler of the Vloud RTC client (org.jaltavia.webrtc.sdk.audio, renamed vendor
// SDK under BRTC): passes the audio device's record and playout errors on to the callbacks set by the
// app.
package org.jaltavia.webrtc.sdk.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

public class AudioErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback,
        JavaAudioDeviceModule.AudioTrackErrorCallback {
    private volatile JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback;
    private volatile JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback;

    public void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback callback) {
        recordErrorCallback = callback;
    }

    public void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback callback) {
        trackErrorCallback = callback;
    }

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordInitError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordStartError(errorCode, errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) {
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackInitError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackStartError(errorCode, errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackRun() {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackRun();
        }
    }
}
