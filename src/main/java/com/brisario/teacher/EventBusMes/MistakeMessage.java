/*
 * Wraps one int id, set by the constructor and publicly mutable.
 */
package com.brisario.teacher.EventBusMes;

public class MistakeMessage {
    public int id;

    public MistakeMessage(int id) {
        this.id = id;
    }
}
