/*
 * Pairs an int id with a note string, both set at construction.
 */
package com.brisario.teacher.EventBusMes;

public class NoteMessage {
    public String note;
    public int id;

    public NoteMessage(int id, String note) {
        this.note = note;
        this.id = id;
    }
}
