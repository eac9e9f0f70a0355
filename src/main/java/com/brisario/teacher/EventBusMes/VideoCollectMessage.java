/*
 * Pairs an int id with an int collectType, both given at construction.
 */
package com.brisario.teacher.EventBusMes;

public class VideoCollectMessage {
    public int id;
    public int collectType;

    public VideoCollectMessage(int id, int collectType) {
        this.id = id;
        this.collectType = collectType;
    }
}
