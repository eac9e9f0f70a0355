/*
 * Tests whether audio can actually be captured by opening a 44.1 kHz mono 16-bit PCM recorder on
 * the default source, starting it and reading one buffer of samples. It returns STATUS_OK,
 * STATUS_NOT_RECORDING or STATUS_ERROR, and releases the recorder before each of those returns.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class MicrophoneProbe {

    public static final int STATUS_OK = 1;
    public static final int STATUS_NOT_RECORDING = -1;
    public static final int STATUS_ERROR = -2;

    public static int checkAvailability() {

        int minbuffersize = AudioRecord.getMinBufferSize(
                44100
                , AudioFormat.CHANNEL_IN_MONO
                , AudioFormat.ENCODING_PCM_16BIT
        );

        AudioRecord testAudioRecord = new AudioRecord(
                MediaRecorder.AudioSource.DEFAULT
                , 44100
                , AudioFormat.CHANNEL_IN_MONO
                , AudioFormat.ENCODING_PCM_16BIT
                , 100 * minbuffersize
        );

        // The array is sized in samples from a byte count, so the read asks for twice the minimum
        // number of bytes; the recorder itself was given 100 times the minimum.
        short[] audioData = new short[minbuffersize];

        try {

            testAudioRecord.startRecording();

        } catch(Exception e) {
            testAudioRecord.release();
            return STATUS_ERROR;
        }

        // A start that throws nothing can still leave the recorder idle, so the state is checked
        // explicitly.
        if(testAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            testAudioRecord.stop();
            testAudioRecord.release();
            return STATUS_NOT_RECORDING;
        }

        // read returns the number of samples read or a negative error code, and zero is treated as
        // a failure too.
        int r = testAudioRecord.read(audioData, 0, audioData.length);
        if (r <= 0) {
            testAudioRecord.stop();
            testAudioRecord.release();
            return STATUS_ERROR;
        }

        testAudioRecord.stop();
        testAudioRecord.release();

        return STATUS_OK;
    }
}
