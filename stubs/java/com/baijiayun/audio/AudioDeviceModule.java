// Stand-in for AudioDeviceModule of Baijiayun's WebRTC fork (com.baijiayun.audio, org.webrtc API with the
// fork's volume and routing additions).
package com.baijiayun.audio;

public interface AudioDeviceModule {
    long getNativeAudioDeviceModulePointer();

    void release();

    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);

    void setAudioRecordEnable(boolean enable);

    int getMicrophoneVolume();

    void setMicrophoneVolume(int volume);

    int getSpeakerVolume(boolean isVoiceCall);

    void setSpeakerVolume(int volume);

    void setSpeakerPhoneOn(boolean on);
}
