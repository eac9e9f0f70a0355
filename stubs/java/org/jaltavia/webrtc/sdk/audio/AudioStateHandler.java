// Stand-in for AudioStateHandler of the Vloud RTC client (org.jaltavia.webrtc.sdk.audio, renamed vendor
// SDK under BRTC): passes the audio device's record and playout state changes on to the callbacks set by
// the app.
package org.jaltavia.webrtc.sdk.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

public class AudioStateHandler implements JavaAudioDeviceModule.AudioRecordStateCallback,
        JavaAudioDeviceModule.AudioTrackStateCallback {
    private volatile JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback;
    private volatile JavaAudioDeviceModule.AudioTrackStateCallback trackStateCallback;

    public void setAudioRecordStateCallback(JavaAudioDeviceModule.AudioRecordStateCallback callback) {
        recordStateCallback = callback;
    }

    public void setAudioTrackStateCallback(JavaAudioDeviceModule.AudioTrackStateCallback callback) {
        trackStateCallback = callback;
    }

    @Override
    public void onWebRtcAudioRecordStart() {
        JavaAudioDeviceModule.AudioRecordStateCallback callback = recordStateCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordStart();
        }
    }

    @Override
    public void onWebRtcAudioRecordStop() {
        JavaAudioDeviceModule.AudioRecordStateCallback callback = recordStateCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordStop();
        }
    }

    @Override
    public void onWebRtcAudioRecordMicConflict(int source) {
        JavaAudioDeviceModule.AudioRecordStateCallback callback = recordStateCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordMicConflict(source);
        }
    }

    @Override
    public void onWebRtcAudioTrackStart() {
        JavaAudioDeviceModule.AudioTrackStateCallback callback = trackStateCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackStart();
        }
    }

    @Override
    public void onWebRtcAudioTrackStop() {
        JavaAudioDeviceModule.AudioTrackStateCallback callback = trackStateCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackStop();
        }
    }
}
