// Stand-in for BRTCSendAudioConfig of the BRTC SDK (org.jaltavia.sdk.model.input, renamed vendor RTC
// SDK): codec, bit rate and audio processing switches of the sent audio. Defaults: Opus at 32 kbps,
// echo cancelling, noise suppression, gain control and high-pass filter on.
package org.jaltavia.sdk.model.input;

public class BRTCSendAudioConfig {
    public enum AudioCodec {
        OPUS, PCMA, PCMU
    }

    public AudioCodec codec = AudioCodec.OPUS;
    /** kbps */
    public int bitrate = 32;
    public boolean enableAec = true;
    public boolean enableNs = true;
    public boolean enableAgc = true;
    public boolean enableHighpassFilter = true;
    public boolean enableDaAec;
    public boolean enableAecDumpFile;
    public boolean enableAgc2;
    public int valueAgc2GainDb;
    public boolean enableAEC3ExternalDelayEstimator;
    public boolean enableAec3;

    @Override
    public String toString() {
        return "BRTCSendAudioConfig{codec=" + codec + ", bitrate=" + bitrate + ", aec=" + enableAec + ", ns=" + enableNs
                + ", agc=" + enableAgc + ", highpass=" + enableHighpassFilter + ", daaec=" + enableDaAec
                + ", aecDump=" + enableAecDumpFile + ", agc2=" + enableAgc2 + ", agc2GainDb=" + valueAgc2GainDb
                + ", aec3ExternalDelay=" + enableAEC3ExternalDelayEstimator + ", aec3=" + enableAec3 + "}";
    }
}
