/*
 * Holds one public string path, stored unchanged by its constructor.
 */
package com.brisario.teacher.EventBusMes;

public class AudioPlayMessage {
    public String audioPath;

    public AudioPlayMessage(String audioPath) {
        this.audioPath = audioPath;
    }
}
