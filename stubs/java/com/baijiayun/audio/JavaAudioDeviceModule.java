// Stand-in for JavaAudioDeviceModule of Baijiayun's WebRTC fork (com.baijiayun.audio, org.webrtc API).
// It keeps the builder's settings and the volume/mute/route state; it records and plays nothing (no
// media in this build), and it has no native module (pointer 0).
package com.baijiayun.audio;

import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public enum AudioRecordStartErrorCode {
        AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH
    }

    public enum AudioTrackStartErrorCode {
        AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH
    }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);

        void onWebRtcAudioTrackRun();
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();

        void onWebRtcAudioRecordMicConflict(int source);
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class Builder {
        private int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        /**
         * Stored with the error callbacks but never called here. WebRTC's module passes each
         * recorded buffer to it and reports record and track failures.
         */
        private SamplesReadyCallback samplesReadyCallback;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private AudioRecordStateCallback audioRecordStateCallback;
        private AudioTrackStateCallback audioTrackStateCallback;
        private boolean useHardwareAcousticEchoCanceler = isBuiltInAcousticEchoCancelerSupported();
        private boolean useHardwareNoiseSuppressor = isBuiltInNoiseSuppressorSupported();
        private boolean useHardwareAutomaticGainControl;

        private Builder() {
        }

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback samplesReadyCallback) {
            this.samplesReadyCallback = samplesReadyCallback;
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback audioRecordErrorCallback) {
            this.audioRecordErrorCallback = audioRecordErrorCallback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback audioTrackErrorCallback) {
            this.audioTrackErrorCallback = audioTrackErrorCallback;
            return this;
        }

        public Builder setAudioRecordStateCallback(AudioRecordStateCallback audioRecordStateCallback) {
            this.audioRecordStateCallback = audioRecordStateCallback;
            return this;
        }

        public Builder setAudioTrackStateCallback(AudioTrackStateCallback audioTrackStateCallback) {
            this.audioTrackStateCallback = audioTrackStateCallback;
            return this;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setUseHardwareAutomaticGainControl(boolean use) {
            this.useHardwareAutomaticGainControl = use;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            // Only keeps the builder. WebRTC's builder also creates the audio record and track
            // objects that capture and play sound, and nothing like that exists here.
            return new JavaAudioDeviceModule(this);
        }
    }

    private final Builder config;
    private boolean recordEnabled;
    private boolean microphoneMute;
    private boolean speakerMute;
    private boolean speakerPhoneOn;
    private int microphoneVolume = 100;
    private int speakerVolume = 100;

    private JavaAudioDeviceModule(Builder config) {
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static boolean isBuiltInAcousticEchoCancelerSupported() {
        try {
            return AcousticEchoCanceler.isAvailable();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isBuiltInNoiseSuppressorSupported() {
        try {
            return NoiseSuppressor.isAvailable();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public long getNativeAudioDeviceModulePointer() {
        // Always 0. WebRTC's module creates a native module here and returns its pointer.
        return 0;
    }

    @Override
    public void release() {
        // Only turns recording off, which fires the stop callback if recording was on. WebRTC's
        // release frees the native module.
        setAudioRecordEnable(false);
    }

    @Override
    public synchronized void setSpeakerMute(boolean mute) {
        // Only sets a flag that makes getSpeakerVolume report 0. WebRTC's module silences the
        // audio it plays.
        speakerMute = mute;
    }

    @Override
    public synchronized void setMicrophoneMute(boolean mute) {
        // Only sets a flag that makes getMicrophoneVolume report 0. WebRTC's module sends silence
        // in place of the recorded audio.
        microphoneMute = mute;
    }

    @Override
    public void setAudioRecordEnable(boolean enable) {
        AudioRecordStateCallback callback;
        synchronized (this) {
            if (recordEnabled == enable) {
                return;
            }
            recordEnabled = enable;
            callback = config.audioRecordStateCallback;
        }
        if (callback != null) {
            if (enable) {
                callback.onWebRtcAudioRecordStart();
            } else {
                callback.onWebRtcAudioRecordStop();
            }
        }
    }

    @Override
    public synchronized int getMicrophoneVolume() {
        return microphoneMute ? 0 : microphoneVolume;
    }

    @Override
    public synchronized void setMicrophoneVolume(int volume) {
        microphoneVolume = volume;
    }

    @Override
    public synchronized int getSpeakerVolume(boolean isVoiceCall) {
        return speakerMute ? 0 : speakerVolume;
    }

    @Override
    public synchronized void setSpeakerVolume(int volume) {
        speakerVolume = volume;
    }

    @Override
    public synchronized void setSpeakerPhoneOn(boolean on) {
        speakerPhoneOn = on;
    }

    public synchronized boolean isSpeakerPhoneOn() {
        return speakerPhoneOn;
    }
}
