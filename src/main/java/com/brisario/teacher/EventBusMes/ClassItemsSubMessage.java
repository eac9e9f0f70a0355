/*
 * Holds a single int count, num, passed in at construction.
 */
package com.brisario.teacher.EventBusMes;

public class ClassItemsSubMessage {
    public int num;

    public ClassItemsSubMessage(int num) {
        this.num = num;
    }
}
